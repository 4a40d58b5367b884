/*
 * Data state holding the throwable passed at construction, exposed both as a public final field
 * and through a getter.
 */
package datastore.core;

public final class FinalExceptionState extends DataState {
    public final Throwable finalException;

    public FinalExceptionState(Throwable finalException) {
        super();
        this.finalException = finalException;
    }

    public final Throwable getFinalException() {
        return this.finalException;
    }
}
