// Stand-in for the Orma runtime, which no reachable registry serves: the WHERE and ORDER BY that
// Relation, Selector, Updater and Deleter collect, with the values as parameters.
package com.github.gfx.android.orma;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, ?>> {
    protected final OrmaConnection conn;
    /**
     * Empty while there is no condition or order; SQLiteDatabase then leaves the clause out.
     */
    String whereClause = "";
    List<String> whereArgs = new ArrayList<String>();
    String orderBy = "";

    public OrmaConditionBase(OrmaConnection conn) {
        this.conn = conn;
    }

    /**
     * Takes over the other's conditions and order, so a selector, updater or deleter made from a
     * relation acts on the same rows.
     */
    public OrmaConditionBase(OrmaConditionBase<Model, ?> that) {
        conn = that.conn;
        whereClause = that.whereClause;
        whereArgs.addAll(that.whereArgs);
        orderBy = that.orderBy;
    }

    public abstract Schema<Model> getSchema();

    protected C where(ColumnDef<Model, ?> column, String operator, Object value) {
        whereArgs.add(String.valueOf(value));
        return and(column.getQualifiedName() + " " + operator + " ?");
    }

    protected C whereBetween(ColumnDef<Model, ?> column, Object low, Object high) {
        whereArgs.add(String.valueOf(low));
        whereArgs.add(String.valueOf(high));
        return and(column.getQualifiedName() + " BETWEEN ? AND ?");
    }

    /**
     * IN, or NOT IN when not is true, over the given values.
     */
    protected C in(boolean not, ColumnDef<Model, ?> column, Collection<?> values) {
        StringBuilder marks = new StringBuilder();
        for (Object value : values) {
            marks.append(marks.length() == 0 ? "?" : ",?");
            whereArgs.add(String.valueOf(value));
        }
        return and(column.getQualifiedName() + (not ? " NOT IN (" : " IN (") + marks + ")");
    }

    @SuppressWarnings("unchecked")
    private C and(String condition) {
        whereClause = whereClause.isEmpty() ? condition : whereClause + " AND " + condition;
        return (C) this;
    }

    /**
     * Each call adds a sort key after the earlier ones.
     */
    @SuppressWarnings("unchecked")
    protected C orderBy(String orderingTerm) {
        orderBy = orderBy.isEmpty() ? orderingTerm : orderBy + ", " + orderingTerm;
        return (C) this;
    }

    String[] getWhereArgs() {
        return whereArgs.toArray(new String[0]);
    }
}
