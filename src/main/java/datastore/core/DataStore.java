/*
 * Interface with updateData, taking a Function2 transform and a Continuation, and getStorageState,
 * returning a Flow.
 */
package datastore.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataStore {
    Object updateData(Function2 transform, Continuation continuation);

    Flow getStorageState();
}
