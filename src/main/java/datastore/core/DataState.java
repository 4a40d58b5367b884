/*
 * Empty abstract base extended by ReadExceptionState and FinalExceptionState.
 */
package datastore.core;

public abstract class DataState {
    public DataState() {
    }
}
