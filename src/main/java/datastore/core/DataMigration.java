/*
 * Single-method interface whose migrate takes a Kotlin Function2 block and a Continuation.
 */
package datastore.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataMigration {
    Object migrate(Function2 block, Continuation continuation);
}
