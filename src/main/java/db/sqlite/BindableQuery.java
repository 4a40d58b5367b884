/*
 * Holds an SQL string with optional positional arguments and binds them to a ParamBinder by Java
 * type. bindTo hands the stored array to bindAll, which calls bind for each element with a
 * one-based index. bind picks the binder method from the argument's runtime class.
 */
package db.sqlite;

public final class BindableQuery implements SqlQuery {
    public final Object[] bindArgs;
    public final String sql;

    public BindableQuery(String sql) {
        // With no arguments, bindArgs stays null, so bindTo binds nothing.
        this(sql, null);
    }

    public BindableQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    /**
     * Floats widen to double, Integer, Short and Byte widen to long, and Boolean becomes 1 or 0;
     * for example, true at index 2 calls bindLong(2, 1). Any other type, such as a Character,
     * throws IllegalArgumentException.
     */
    public static void bind(ParamBinder binder, int index, Object arg) {
        if (arg == null) {
            binder.bindNull(index);
        } else if (arg instanceof byte[]) {
            binder.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            binder.bindDouble(index, ((Float) arg).floatValue());
        } else if (arg instanceof Double) {
            binder.bindDouble(index, ((Double) arg).doubleValue());
        } else if (arg instanceof Long) {
            binder.bindLong(index, ((Long) arg).longValue());
        } else if (arg instanceof Integer) {
            binder.bindLong(index, ((Integer) arg).longValue());
        } else if (arg instanceof Short) {
            binder.bindLong(index, ((Short) arg).longValue());
        } else if (arg instanceof Byte) {
            binder.bindLong(index, ((Byte) arg).longValue());
        } else if (arg instanceof String) {
            binder.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            binder.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
        } else {
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                    + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
    }

    public static void bindAll(ParamBinder binder, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            // bind positions start at 1
            bind(binder, i + 1, args[i]);
        }
    }

    @Override
    public void bindTo(ParamBinder binder) {
        bindAll(binder, this.bindArgs);
    }

    @Override
    public String getSql() {
        return this.sql;
    }


}
