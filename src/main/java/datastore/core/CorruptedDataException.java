/*
 * IOException signalling stored data that cannot be read, carrying a message and a cause.
 */
package datastore.core;

import java.io.IOException;

public final class CorruptedDataException extends IOException {

    public CorruptedDataException(String message, Throwable cause) {
        super(message, cause);
    }

}
