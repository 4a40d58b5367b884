/*
 * Compiled statement that binds parameters and runs either as a query for a long or as an
 * update/delete.
 */
package db.sqlite;

public interface CompiledStatement extends ParamBinder {
    long simpleQueryForLong();

    int executeUpdateDelete();
}
