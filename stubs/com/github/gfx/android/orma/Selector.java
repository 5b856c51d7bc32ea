// Stand-in for the Orma runtime, which no reachable registry serves: the SELECT that the generated
// *_Selector classes build.
package com.github.gfx.android.orma;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public abstract class Selector<Model, S extends Selector<Model, ?>> extends OrmaConditionBase<Model, S> {
    public Selector(OrmaConnection conn) {
        super(conn);
    }

    public Selector(Selector<Model, ?> that) {
        super(that);
    }

    public Selector(Relation<Model, ?> relation) {
        super(relation);
    }

    /**
     * Runs the query with the given result columns; the caller closes the cursor.
     */
    public Cursor executeWithColumns(String... columns) {
        return conn.getReadableDatabase().query(getSchema().getSelectFromTableClause(), columns, whereClause,
                getWhereArgs(), null, null, orderBy);
    }

    public List<Model> toList() {
        List<Model> models = new ArrayList<Model>();
        Cursor cursor = executeWithColumns(getSchema().getDefaultResultColumns());
        try {
            while (cursor.moveToNext()) {
                models.add(getSchema().newModelFromCursor(conn, cursor, 0));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first matching model, or null when no row matches.
     */
    public Model value() {
        // Orma's value() throws NoValueException when no row matches; this stub returns null
        // instead.
        List<Model> models = toList();
        return models.isEmpty() ? null : models.get(0);
    }
}
