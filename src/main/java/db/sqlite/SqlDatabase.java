/*
 * Interface for an SQL database: path and open checks, transaction begin, success marking and end,
 * statement execution with or without bind arguments, queries via SqlQuery or raw SQL, and
 * statement compilation.
 */
package db.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    String getPath();

    boolean isOpen();

    void beginTransaction();

    void endTransaction();

    void execute(String sql);

    void execSql(String sql, Object[] bindArgs);

    boolean inTransaction();

    Cursor query(SqlQuery query);

    Cursor query(SqlQuery query, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();

    CompiledStatement compileStatement(String sql);

    List getAttachedDatabases();

    Cursor rawQuery(String sql);
}
