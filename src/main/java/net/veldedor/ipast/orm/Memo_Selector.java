/*
 * Builds read queries over the memo table on top of Orma's Selector. Each filter method adds a
 * condition on one column through the inherited where, in or whereBetween, and each orderBy method
 * adds a sort term; all of them return the selector so calls chain. Column metadata comes from the
 * Memo_Schema held in schema, which every constructor fills, either directly, from a copied
 * selector or from a relation. The aggregate methods run the built query with a single MIN, MAX,
 * SUM or AVG column, read one value back from the cursor and close it before returning.
 */
package net.veldedor.ipast.orm;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Typed over Memo and itself so that inherited builder methods return Memo_Selector rather than
 * the base type.
 */
public class Memo_Selector
        extends Selector<Memo, Memo_Selector> {

    /**
     * Column definitions used by every filter, sort and aggregate below; it is final and set once
     * by whichever constructor runs.
     */
    final Memo_Schema schema;

    /**
     * The connection is handed to the base class and is used again as the inherited conn when
     * aggregate values are read back from a cursor.
     */
    public Memo_Selector(OrmaConnection conn, Memo_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The base class takes its state from that, and the schema comes from that's getSchema, so
     * both selectors use the same column definitions.
     */
    public Memo_Selector(Memo_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Takes the relation's schema so that filters on the selector name the same columns.
     */
    public Memo_Selector(Memo_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Goes through the copy constructor, so the clone has the same schema as this selector.
     */
    @Override
    public Memo_Selector clone() {
        return new Memo_Selector(this);
    }

    @NonNull
    @Override
    public Memo_Schema getSchema() {
        return schema;
    }

    /**
     * The operator string goes to the inherited where as is; every comparison method in this class
     * follows this pattern with '=', '<>', '<', '<=', '>' or '>='.
     */
    public Memo_Selector categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }

    public Memo_Selector categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    /**
     * The false flag asks in for a plain IN list, while the NotIn variants pass true to negate it;
     * categoryIn(["a", "b"]) matches rows whose category is a or b.
     */
    public Memo_Selector categoryIn(@NonNull Collection<String> values) {
        return in(false, schema.category, values);
    }

    public Memo_Selector categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    /**
     * Wraps the array with Arrays.asList and delegates to the collection overload, so both forms
     * build the same condition.
     */
    public final Memo_Selector categoryIn(@NonNull String... values) {
        return categoryIn(Arrays.asList(values));
    }

    public final Memo_Selector categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    public Memo_Selector categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    public Memo_Selector categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    public Memo_Selector categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    public Memo_Selector categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    public Memo_Selector yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }

    public Memo_Selector yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }

    public Memo_Selector yearIn(@NonNull Collection<String> values) {
        return in(false, schema.year, values);
    }

    public Memo_Selector yearNotIn(@NonNull Collection<String> values) {
        return in(true, schema.year, values);
    }

    public final Memo_Selector yearIn(@NonNull String... values) {
        return yearIn(Arrays.asList(values));
    }

    public final Memo_Selector yearNotIn(@NonNull String... values) {
        return yearNotIn(Arrays.asList(values));
    }

    public Memo_Selector yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }

    public Memo_Selector yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }

    public Memo_Selector yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }

    public Memo_Selector yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    public Memo_Selector seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }

    public Memo_Selector seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }

    public Memo_Selector seasonIn(@NonNull Collection<String> values) {
        return in(false, schema.season, values);
    }

    public Memo_Selector seasonNotIn(@NonNull Collection<String> values) {
        return in(true, schema.season, values);
    }

    public final Memo_Selector seasonIn(@NonNull String... values) {
        return seasonIn(Arrays.asList(values));
    }

    public final Memo_Selector seasonNotIn(@NonNull String... values) {
        return seasonNotIn(Arrays.asList(values));
    }

    public Memo_Selector seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }

    public Memo_Selector seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }

    public Memo_Selector seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }

    public Memo_Selector seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    public Memo_Selector timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }

    public Memo_Selector timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }

    public Memo_Selector timezoneIn(@NonNull Collection<String> values) {
        return in(false, schema.timezone, values);
    }

    public Memo_Selector timezoneNotIn(@NonNull Collection<String> values) {
        return in(true, schema.timezone, values);
    }

    public final Memo_Selector timezoneIn(@NonNull String... values) {
        return timezoneIn(Arrays.asList(values));
    }

    public final Memo_Selector timezoneNotIn(@NonNull String... values) {
        return timezoneNotIn(Arrays.asList(values));
    }

    public Memo_Selector timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }

    public Memo_Selector timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }

    public Memo_Selector timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }

    public Memo_Selector timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    public Memo_Selector questionEq(int question) {
        return where(schema.question, "=", question);
    }

    public Memo_Selector questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }

    public Memo_Selector questionIn(@NonNull Collection<Integer> values) {
        return in(false, schema.question, values);
    }

    public Memo_Selector questionNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.question, values);
    }

    /**
     * Takes boxed Integer values because Arrays.asList on an int array would yield a list holding
     * one array, not a Collection<Integer>.
     */
    public final Memo_Selector questionIn(@NonNull Integer... values) {
        return questionIn(Arrays.asList(values));
    }

    public final Memo_Selector questionNotIn(@NonNull Integer... values) {
        return questionNotIn(Arrays.asList(values));
    }

    public Memo_Selector questionLt(int question) {
        return where(schema.question, "<", question);
    }

    public Memo_Selector questionLe(int question) {
        return where(schema.question, "<=", question);
    }

    public Memo_Selector questionGt(int question) {
        return where(schema.question, ">", question);
    }

    public Memo_Selector questionGe(int question) {
        return where(schema.question, ">=", question);
    }

    /**
     * SQL BETWEEN includes both ends: min 3 and max 5 match 3, 4 and 5, while a min greater than
     * max matches nothing.
     */
    public Memo_Selector questionBetween(int min, int max) {
        return whereBetween(schema.question, min, max);
    }

    public Memo_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Memo_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Memo_Selector idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Memo_Selector idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final Memo_Selector idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Memo_Selector idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Memo_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Memo_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Memo_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Memo_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public Memo_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * Each orderBy call adds one sort term, so call order matters: orderByCategoryAsc then
     * orderByIdDesc sorts by category first and breaks ties by id.
     */
    public Memo_Selector orderByCategoryAsc() {
        return orderBy(schema.category.orderInAscending());
    }

    public Memo_Selector orderByCategoryDesc() {
        return orderBy(schema.category.orderInDescending());
    }

    public Memo_Selector orderByYearAsc() {
        return orderBy(schema.year.orderInAscending());
    }

    public Memo_Selector orderByYearDesc() {
        return orderBy(schema.year.orderInDescending());
    }

    public Memo_Selector orderBySeasonAsc() {
        return orderBy(schema.season.orderInAscending());
    }

    public Memo_Selector orderBySeasonDesc() {
        return orderBy(schema.season.orderInDescending());
    }

    public Memo_Selector orderByTimezoneAsc() {
        return orderBy(schema.timezone.orderInAscending());
    }

    public Memo_Selector orderByTimezoneDesc() {
        return orderBy(schema.timezone.orderInDescending());
    }

    public Memo_Selector orderByQuestionAsc() {
        return orderBy(schema.question.orderInAscending());
    }

    public Memo_Selector orderByQuestionDesc() {
        return orderBy(schema.question.orderInDescending());
    }

    public Memo_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public Memo_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    /**
     * Returns the smallest question among rows matching the current conditions, or null when none
     * match, because SQL MIN over no rows yields NULL.
     */
    @Nullable
    public Integer minByQuestion() {
        // Runs the selector's query with MIN(question) as its only column, so the cursor holds one
        // value at index 0.
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("MIN"));
        try {
            // An aggregate without grouping yields exactly one row, so moving to the first row
            // lands on the result.
            cursor.moveToFirst();
            // The null check comes before the read so that an empty match returns null rather than
            // a value read from a NULL cell.
            return cursor.isNull(0) ? null : schema.question.getFromCursor(conn, cursor, 0);
        } finally {
            // Closed in finally so the cursor is released even when reading throws.
            cursor.close();
        }
    }

    @Nullable
    public Integer maxByQuestion() {
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.question.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Read with getLong rather than the column's Integer reader, so a total above
     * Integer.MAX_VALUE is kept: two rows of 2000000000 give 4000000000.
     */
    @Nullable
    public Long sumByQuestion() {
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG gives a fractional value, read with getDouble: questions 1, 2 and 4 give 7 / 3, about
     * 2.33.
     */
    @Nullable
    public Double avgByQuestion() {
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same cursor pattern on the created column, read back as a Long through that column's own
     * reader; null when no rows match.
     */
    @Nullable
    public Long minByCreated() {
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.created.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    @Nullable
    public Long maxByCreated() {
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.created.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Null when no rows match; otherwise the total is read directly as a long.
     */
    @Nullable
    public Long sumByCreated() {
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Read with getDouble so the mean keeps its fraction: created values 10 and 15 give 12.5.
     */
    @Nullable
    public Double avgByCreated() {
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
