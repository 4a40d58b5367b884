package datastore.core;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

/**
 * Writes stored values to an output stream and reads them back from an input stream.
 */
public interface DataSerializer {
    /**
     * Returns the value to use when nothing has been read.
     */
    Object createDefaultValue();

    Object writeTo(Object t, OutputStream output, Continuation continuation);

    /**
     * Throws CorruptedDataException when the input cannot be read back as a value.
     */
    Object readFrom(InputStream input, Continuation continuation) throws CorruptedDataException;
}
