// Stand-in for the Orma runtime, which no reachable registry serves: the UPDATE that the generated
// *_Updater classes build.
package com.github.gfx.android.orma;

import android.content.ContentValues;

public abstract class Updater<Model, U extends Updater<Model, ?>> extends OrmaConditionBase<Model, U> {
    /**
     * The new values, keyed by escaped column name.
     */
    protected final ContentValues contents = new ContentValues();

    public Updater(OrmaConnection conn) {
        super(conn);
    }

    public Updater(Updater<Model, ?> that) {
        super(that);
    }

    public Updater(Relation<Model, ?> relation) {
        super(relation);
    }

    @SuppressWarnings("unchecked")
    public U putAll(ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    /**
     * Returns how many rows were changed.
     */
    public int execute() {
        return conn.getWritableDatabase().update(getSchema().getEscapedTableName(), contents, whereClause, getWhereArgs());
    }
}
