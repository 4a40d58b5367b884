/*
 * DataState subclass that records a read exception, readable from the public field or the getter.
 */
package datastore.core;

public final class ReadExceptionState extends DataState {
    public final Throwable readException;

    public ReadExceptionState(Throwable readException) {
        super();
        this.readException = readException;
    }

    public final Throwable getReadException() {
        return this.readException;
    }
}
