/*
 * Builds typed queries over the Check table. Each filter method pairs one column of the shared
 * Check_Schema with an operator and a value and hands them to the inherited where, in or
 * whereBetween helpers. Each orderBy method adds a sort term for one column. Each aggregate method
 * runs a single MIN, MAX, SUM or AVG over one column and reads back the one result row. Filters
 * and sorts return a Check_Selector, so calls chain before rows are fetched. The schema is fixed
 * at construction: each constructor takes it directly or from the selector or relation it is built
 * from, so copies read the same column definitions.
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
 * The second type argument is the class itself, so inherited chaining calls also come back as
 * Check_Selector and keep the column methods below in reach.
 */
public class Check_Selector extends Selector<Check, Check_Selector> {

    /**
     * Column definitions read by every filter, sort and aggregate method here; final and assigned
     * in each constructor, so it cannot change after construction.
     */
    final Check_Schema schema;

    /**
     * Entry constructor pairing a connection with the Check columns; a null schema would not fail
     * here but in the first column method that dereferences it.
     */
    public Check_Selector(OrmaConnection conn, Check_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone(): the source goes to the parent's copy constructor and its
     * schema is reused through getSchema().
     */
    public Check_Selector(Check_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts a selector from a relation and takes the relation's schema, so conditions written
     * against either name the same columns.
     */
    public Check_Selector(Check_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Narrows the return type to Check_Selector and builds the copy through the copy constructor
     * instead of Object.clone, so the final schema field is set by normal construction.
     */
    @Override
    public Check_Selector clone() {
        return new Check_Selector(this);
    }

    /**
     * Returns the concrete schema type, which lets the copy constructor and callers reach Check
     * columns without a cast.
     */
    @NonNull
    @Override
    public Check_Schema getSchema() {
        return schema;
    }

    

    /**
     * Each comparison method passes a column, an SQL operator string and the argument to where;
     * categoryEq(x) asks for rows whose category equals x.
     */
    public Check_Selector categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }

    /**
     * Uses the SQL <> operator; under SQL rules a NULL column matches neither = nor <>, so such
     * rows drop out of both filters.
     */
    public Check_Selector categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    /**
     * The boolean picks the form: false gives IN, true gives NOT IN over the listed values.
     */
    public Check_Selector categoryIn(@NonNull Collection<String> values) {
        return in(false, schema.category, values);
    }

    public Check_Selector categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    /**
     * Varargs form: Arrays.asList wraps the array as a fixed-size list view and the Collection
     * overload does the work; final, so it cannot be overridden.
     */
    public final Check_Selector categoryIn(@NonNull String... values) {
        return categoryIn(Arrays.asList(values));
    }

    public final Check_Selector categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    

    /**
     * Ordered comparisons on a text column compare strings. Under SQLite's default binary
     * collation, categoryLt("b") matches "a" and "abc" but not "b" or "ba".
     */
    public Check_Selector categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    public Check_Selector categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    public Check_Selector categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    public Check_Selector categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    

    /**
     * Matches only identical strings; the value is compared as text, not parsed.
     */
    public Check_Selector yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }

    public Check_Selector yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }

    public Check_Selector yearIn(@NonNull Collection<String> values) {
        return in(false, schema.year, values);
    }

    public Check_Selector yearNotIn(@NonNull Collection<String> values) {
        return in(true, schema.year, values);
    }

    public final Check_Selector yearIn(@NonNull String... values) {
        return yearIn(Arrays.asList(values));
    }

    public final Check_Selector yearNotIn(@NonNull String... values) {
        return yearNotIn(Arrays.asList(values));
    }

    

    /**
     * year is text, so ordering is character by character. For four-digit years this equals
     * numeric order, but "999" counts as greater than "2020" because '9' > '2'.
     */
    public Check_Selector yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }

    public Check_Selector yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }

    public Check_Selector yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }

    public Check_Selector yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    

    /**
     * Exact-string filters on season, following the same operator mapping as category.
     */
    public Check_Selector seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }

    public Check_Selector seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }

    public Check_Selector seasonIn(@NonNull Collection<String> values) {
        return in(false, schema.season, values);
    }

    public Check_Selector seasonNotIn(@NonNull Collection<String> values) {
        return in(true, schema.season, values);
    }

    public final Check_Selector seasonIn(@NonNull String... values) {
        return seasonIn(Arrays.asList(values));
    }

    public final Check_Selector seasonNotIn(@NonNull String... values) {
        return seasonNotIn(Arrays.asList(values));
    }

    

    /**
     * With text values these bounds follow string order, so a season range is alphabetical rather
     * than any calendar order.
     */
    public Check_Selector seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }

    public Check_Selector seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }

    public Check_Selector seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }

    public Check_Selector seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    

    /**
     * The stored timezone text is compared as given; nothing here normalises it, so two spellings
     * of one zone are two different values.
     */
    public Check_Selector timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }

    public Check_Selector timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }

    public Check_Selector timezoneIn(@NonNull Collection<String> values) {
        return in(false, schema.timezone, values);
    }

    public Check_Selector timezoneNotIn(@NonNull Collection<String> values) {
        return in(true, schema.timezone, values);
    }

    public final Check_Selector timezoneIn(@NonNull String... values) {
        return timezoneIn(Arrays.asList(values));
    }

    public final Check_Selector timezoneNotIn(@NonNull String... values) {
        return timezoneNotIn(Arrays.asList(values));
    }

    

    /**
     * String-order bounds on timezone, under the same rules as category.
     */
    public Check_Selector timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }

    public Check_Selector timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }

    public Check_Selector timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }

    public Check_Selector timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    

    /**
     * question is an int column, so unlike the text filters its comparisons are numeric.
     */
    public Check_Selector questionEq(int question) {
        return where(schema.question, "=", question);
    }

    public Check_Selector questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }

    public Check_Selector questionIn(@NonNull Collection<Integer> values) {
        return in(false, schema.question, values);
    }

    public Check_Selector questionNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.question, values);
    }

    public final Check_Selector questionIn(@NonNull Integer... values) {
        return questionIn(Arrays.asList(values));
    }

    public final Check_Selector questionNotIn(@NonNull Integer... values) {
        return questionNotIn(Arrays.asList(values));
    }

    

    /**
     * Strictly less: questionLt(10) matches 9 but not 10, while questionLe(10) matches both.
     */
    public Check_Selector questionLt(int question) {
        return where(schema.question, "<", question);
    }

    public Check_Selector questionLe(int question) {
        return where(schema.question, "<=", question);
    }

    public Check_Selector questionGt(int question) {
        return where(schema.question, ">", question);
    }

    public Check_Selector questionGe(int question) {
        return where(schema.question, ">=", question);
    }

    

    /**
     * SQL BETWEEN includes both ends and needs the lower bound first. questionBetween(3, 5)
     * matches 3, 4 and 5; questionBetween(5, 3) means question >= 5 AND question <= 3 and matches
     * nothing.
     */
    public Check_Selector questionBetween(int questionA, int questionB) {
        return whereBetween(schema.question, questionA, questionB);
    }

    

    /**
     * id filters take long, so values outside the int range are accepted.
     */
    public Check_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Check_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Selects a known set of rows; for example idIn(1L, 2L, 3L) through the varargs overload asks
     * for those three ids.
     */
    public Check_Selector idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Check_Selector idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final Check_Selector idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Check_Selector idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    

    public Check_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Check_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Check_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Check_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    

    /**
     * Inclusive on both ends: idBetween(10, 20) covers 10 through 20, and a reversed pair matches
     * nothing.
     */
    public Check_Selector idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }

    

    /**
     * Each sort method passes that column's ascending or descending term to orderBy. Category
     * sorts by its text value, using the same string order as the comparisons.
     */
    public Check_Selector orderByCategoryAsc() {
        return orderBy(schema.category.orderInAscending());
    }

    public Check_Selector orderByCategoryDesc() {
        return orderBy(schema.category.orderInDescending());
    }

    

    /**
     * Text sort, so "999" lands after "2020" in ascending order.
     */
    public Check_Selector orderByYearAsc() {
        return orderBy(schema.year.orderInAscending());
    }

    public Check_Selector orderByYearDesc() {
        return orderBy(schema.year.orderInDescending());
    }

    

    public Check_Selector orderBySeasonAsc() {
        return orderBy(schema.season.orderInAscending());
    }

    public Check_Selector orderBySeasonDesc() {
        return orderBy(schema.season.orderInDescending());
    }

    

    public Check_Selector orderByTimezoneAsc() {
        return orderBy(schema.timezone.orderInAscending());
    }

    public Check_Selector orderByTimezoneDesc() {
        return orderBy(schema.timezone.orderInDescending());
    }

    

    /**
     * Numeric sort, because question is an int column.
     */
    public Check_Selector orderByQuestionAsc() {
        return orderBy(schema.question.orderInAscending());
    }

    public Check_Selector orderByQuestionDesc() {
        return orderBy(schema.question.orderInDescending());
    }

    

    /**
     * Sorts by the long id value.
     */
    public Check_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public Check_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    

    /**
     * Runs MIN over question through executeWithColumns and turns the one cell back into an
     * Integer with the column's own reader. MIN over zero matching rows is SQL NULL, so the method
     * returns null rather than 0.
     */
    @Nullable
    public Integer minByQuestion() {
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("MIN"));
        try {
            // An aggregate without GROUP BY yields one row, so moveToFirst lands on it; index 0 is
            // the only column requested.
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.question.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when reading the value throws.
            cursor.close();
        }
    }

    /**
     * Same flow with MAX; for question values 2, 3 and 4 it returns 4, and null when nothing
     * matches.
     */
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
     * The total is read with getLong instead of the Integer column reader, because a sum of many
     * int values can exceed int range. For 2, 3 and 4 the result is 9L.
     */
    @Nullable
    public Long sumByQuestion() {
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // SQL SUM over no rows is NULL, not 0, so an empty match gives null.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG is fractional even on an int column, so it is read with getDouble: 2, 3 and 4 give 3.0,
     * while 2 and 3 give 2.5.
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
     * created has aggregates here but no filter or sort methods. MIN and MAX read it back as Long
     * through its column reader.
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
     * The sum comes straight from column 0 as a long, with null for an empty match.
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
     * Mean of created as a double; values 100 and 200 give 150.0.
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

    /**
     * checked is read back as Integer through its column reader, like question.
     */
    @Nullable
    public Integer minByChecked() {
        Cursor cursor = executeWithColumns(schema.checked.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.checked.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    @Nullable
    public Integer maxByChecked() {
        Cursor cursor = executeWithColumns(schema.checked.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.checked.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts up the checked values as a long; with checked values 1, 0 and 1 the result is 2L.
     */
    @Nullable
    public Long sumByChecked() {
        Cursor cursor = executeWithColumns(schema.checked.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Fractional mean of checked; values 1, 0 and 1 give about 0.667.
     */
    @Nullable
    public Double avgByChecked() {
        Cursor cursor = executeWithColumns(schema.checked.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}
