// Stand-in for the Orma runtime, which no reachable registry serves: one column of a schema, as the
// generated *_Schema classes build it.
package com.github.gfx.android.orma;

import android.database.Cursor;

public abstract class ColumnDef<Model, Type> {
    public static final int PRIMARY_KEY = 1;
    public static final int AUTO_VALUE = 2;
    public static final int AUTOINCREMENT = 4;
    public static final int INDEXED = 8;
    public static final int NULLABLE = 16;

    final Schema<Model> schema;
    final String name;

    /**
     * The type, storage type and flags are already written into the schema's SQL, so only the
     * table and the name are kept.
     */
    public ColumnDef(Schema<Model> schema, String name, Class<?> type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
    }

    public abstract Type get(Model model);

    public abstract Object getSerialized(Model model);

    public abstract Type getFromCursor(OrmaConnection conn, Cursor cursor, int index);

    /**
     * The escaped column name behind its table's alias, or the table name when there is none, e.g.
     * `Check`.`question`.
     */
    public String getQualifiedName() {
        String table = schema.getEscapedTableAlias();
        return (table != null ? table : schema.getEscapedTableName()) + ".`" + name + "`";
    }

    public String orderInAscending() {
        return getQualifiedName() + " ASC";
    }

    public String orderInDescending() {
        return getQualifiedName() + " DESC";
    }

    /**
     * An SQL function over this column, e.g. MAX(`Check`.`question`).
     */
    public String buildCallExpr(String function) {
        return function + "(" + getQualifiedName() + ")";
    }
}
