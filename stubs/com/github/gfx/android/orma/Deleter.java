// Stand-in for the Orma runtime, which no reachable registry serves: the DELETE that the generated
// *_Deleter classes build.
package com.github.gfx.android.orma;

public abstract class Deleter<Model, D extends Deleter<Model, ?>> extends OrmaConditionBase<Model, D> {
    public Deleter(OrmaConnection conn) {
        super(conn);
    }

    public Deleter(Deleter<Model, ?> that) {
        super(that);
    }

    public Deleter(Relation<Model, ?> relation) {
        super(relation);
    }

    /**
     * Returns how many rows were deleted.
     */
    public int execute() {
        return conn.getWritableDatabase().delete(getSchema().getEscapedTableName(), whereClause, getWhereArgs());
    }
}
