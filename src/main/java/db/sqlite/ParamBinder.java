/*
 * Parameter-binding callbacks, one per SQL value kind, extending Closeable so that binders can be
 * closed.
 */
package db.sqlite;

import java.io.Closeable;

public interface ParamBinder extends Closeable {

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void bindString(int index, String value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);
}
