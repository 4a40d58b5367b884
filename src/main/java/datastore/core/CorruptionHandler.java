/*
 * Single-method callback taking a CorruptedDataException and a Kotlin Continuation, returning
 * Object.
 */
package datastore.core;

import kotlin.coroutines.Continuation;

public interface CorruptionHandler {
    Object handleCorruption(CorruptedDataException corruptedDataException, Continuation continuation);
}
