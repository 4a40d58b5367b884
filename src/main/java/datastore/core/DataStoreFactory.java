/*
 * Builds a FileDataStore from a serializer, an optional corruption handler, migrations, a
 * coroutine scope and a produceFile function, reached through the shared INSTANCE. The migrations
 * are not passed on directly: they are folded into one initializer, and only that initializer is
 * wrapped in a list for the store.
 */
package datastore.core;

import java.util.List;

import handlers.DefaultCorruptionHandler;
import handlers.ReplaceFileCorruptionHandler;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Creates DataStore instances through the create() function.
 */
public final class DataStoreFactory {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();

    public final DataStore create(
            DataSerializer serializer,
            ReplaceFileCorruptionHandler corruptionHandler,
            List migrations,
            CoroutineScope scope,
            Function0 produceFile) {

        // Fall back to a default handler when no corruptionHandler is given.
        CorruptionHandler handler = corruptionHandler != null ? corruptionHandler : new DefaultCorruptionHandler();
        List list = CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));

        // produceFile is only handed on to the store; it is not invoked here.
        return new FileDataStore(produceFile, serializer, list, handler, scope);
    }
}
