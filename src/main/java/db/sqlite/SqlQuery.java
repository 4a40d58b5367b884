package db.sqlite;

/**
 * A query's SQL and the values it binds to its parameters.
 */
public interface SqlQuery {
    String getSql();

    void bindTo(ParamBinder binder);
}
