/*
 * Gives queries over Memo rows a typed entry point. The relation holds a Memo_Schema, chains
 * filters and orderings on category, year, season, timezone, question and id, and passes itself to
 * new Memo_Selector, Memo_Updater and Memo_Deleter instances so those builders share its schema.
 * upsertWithoutTransaction first tries an update by id through updater() and reads the row back
 * through selector(). It falls back to an insert on the connection when the id is 0 or the update
 * changed no row. reload reads a Memo back by id through the same selector path.
 */
package net.veldedor.ipast.orm;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.annotation.OnConflict;

import java.util.Arrays;
import java.util.Collection;

/**
 * The type parameters bind the base Relation to Memo and to this class, so chained filters and
 * orderings keep returning Memo_Relation.
 */
public class Memo_Relation extends Relation<Memo, Memo_Relation> {

    /**
     * Supplies the columns for every filter and ordering here, and is handed on through
     * getSchema() to the selectors, updaters and deleters this relation creates.
     */
    final Memo_Schema schema;

    /**
     * The caller must pass the schema that matches Memo, because filters, orderings and inserts
     * all read their columns and table from it.
     */
    public Memo_Relation(OrmaConnection conn, Memo_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor: super(that) copies the base state, then the schema is taken from
     * that.getSchema().
     */
    public Memo_Relation(Memo_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Uses the copy constructor, so the clone carries the same schema by reference.
     */
    @Override
    public Memo_Relation clone() {
        return new Memo_Relation(this);
    }

    @Override
    @NonNull
    public Memo_Schema getSchema() {
        return schema;
    }

    @CheckResult
    @NonNull
    public Memo reload(@NonNull Memo model) {
        return selector().idEq(model.id).value();
    }

    /**
     * Updates the row with the model's id, or inserts a new row if no row was updated,
     * without a transaction.
     *
     * @param model {@link Memo} to upsert
     * @return the {@link Memo} as stored after the update or insert
     */
    @Override
    @NonNull
    public Memo upsertWithoutTransaction(@NonNull Memo model) {
        // One ContentValues holds every stored column except id, and the same map serves both the
        // update and the insert. A column added to Memo must be put here, or both paths will leave
        // it out.
        ContentValues contentValues = new ContentValues();
        // Keys are wrapped in backticks, the SQLite identifier quote, so each column name reaches
        // SQL exactly as written.
        contentValues.put("`category`", model.category);
        contentValues.put("`year`", model.year);
        contentValues.put("`season`", model.season);
        contentValues.put("`timezone`", model.timezone);
        contentValues.put("`question`", model.question);
        // c1 through c5 and memo may be null; a null is put as-is and is written as SQL NULL.
        contentValues.put("`c1`", (model.c1 != null ? model.c1 : null));
        contentValues.put("`c2`", (model.c2 != null ? model.c2 : null));
        contentValues.put("`c3`", (model.c3 != null ? model.c3 : null));
        contentValues.put("`c4`", (model.c4 != null ? model.c4 : null));
        contentValues.put("`c5`", (model.c5 != null ? model.c5 : null));
        contentValues.put("`created`", model.created);
        contentValues.put("`memo`", model.memo != null ? model.memo : null);

        // An id of 0 is treated as a model that was never stored, so the update is skipped and
        // control goes straight to the insert.
        if (model.id != 0) {
            // The update is limited to rows whose id equals model.id, and result is the number of
            // rows changed: 1 when that row exists, 0 when it does not.
            int result = updater().idEq(model.id).putAll(contentValues).execute();
            if (result != 0) {
                // Reads the row back so the caller gets the values as stored.
                return selector().idEq(model.id).value();
            }
        }

        // Reached when id is 0 or no row matched. Because contentValues carries no id, the new
        // row's id comes from the database, not from model.id; a model with id 7 whose row is gone
        // comes back with a fresh id. findByRowId then reads the new row by the row id insert
        // returned.
        long rowId = conn.insert(schema, contentValues, OnConflict.NONE);
        return conn.findByRowId(schema, rowId);
    }

    /**
     * Passes this so the selector is built from this relation and its schema; reload and the
     * upsert read-back both go through here.
     */
    @Override
    @NonNull
    public Memo_Selector selector() {
        return new Memo_Selector(this);
    }

    /**
     * Passes this so the updater shares the schema; upsertWithoutTransaction builds its update
     * through it.
     */
    @Override
    @NonNull
    public Memo_Updater updater() {
        return new Memo_Updater(this);
    }

    /**
     * Goes through the Memo_Deleter(Memo_Relation) constructor, which takes the schema via
     * getSchema().
     */
    @Override
    @NonNull
    public Memo_Deleter deleter() {
        return new Memo_Deleter(this);
    }


    /**
     * These filters mirror Memo_Deleter but return Memo_Relation, so chains keep access to the
     * orderings, selector() and the upsert.
     */
    public Memo_Relation categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }

    public Memo_Relation categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    /**
     * As in the deleter, false gives IN and true gives NOT IN.
     */
    public Memo_Relation categoryIn(@NonNull Collection<String> category) {
        return in(false, schema.category, category);
    }

    public Memo_Relation categoryNotIn(@NonNull Collection<String> category) {
        return in(true, schema.category, category);
    }

    /**
     * Wraps the array with Arrays.asList and delegates; a null array throws NullPointerException
     * there.
     */
    public final Memo_Relation categoryIn(@NonNull String... category) {
        return categoryIn(Arrays.asList(category));
    }

    public final Memo_Relation categoryNotIn(@NonNull String... category) {
        return categoryNotIn(Arrays.asList(category));
    }

    /**
     * category is text, so range filters compare strings; Le and Ge keep equal values.
     */
    public Memo_Relation categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    public Memo_Relation categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    public Memo_Relation categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    public Memo_Relation categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    /**
     * year is a String column, so yearGt("9") does not match "10", because "10" sorts before "9"
     * character by character.
     */
    public Memo_Relation yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }

    public Memo_Relation yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }

    public Memo_Relation yearIn(@NonNull Collection<String> year) {
        return in(false, schema.year, year);
    }

    public Memo_Relation yearNotIn(@NonNull Collection<String> year) {
        return in(true, schema.year, year);
    }

    public final Memo_Relation yearIn(@NonNull String... year) {
        return yearIn(Arrays.asList(year));
    }

    public final Memo_Relation yearNotIn(@NonNull String... year) {
        return yearNotIn(Arrays.asList(year));
    }

    public Memo_Relation yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }

    public Memo_Relation yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }

    public Memo_Relation yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }

    public Memo_Relation yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    /**
     * season follows the same string operators as category and year.
     */
    public Memo_Relation seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }

    public Memo_Relation seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }

    public Memo_Relation seasonIn(@NonNull Collection<String> season) {
        return in(false, schema.season, season);
    }

    public Memo_Relation seasonNotIn(@NonNull Collection<String> season) {
        return in(true, schema.season, season);
    }

    public final Memo_Relation seasonIn(@NonNull String... season) {
        return seasonIn(Arrays.asList(season));
    }

    public final Memo_Relation seasonNotIn(@NonNull String... season) {
        return seasonNotIn(Arrays.asList(season));
    }

    public Memo_Relation seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }

    public Memo_Relation seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }

    public Memo_Relation seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }

    public Memo_Relation seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    /**
     * timezone ranges follow character order as well, not any offset value.
     */
    public Memo_Relation timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }

    public Memo_Relation timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }

    public Memo_Relation timezoneIn(@NonNull Collection<String> timezone) {
        return in(false, schema.timezone, timezone);
    }

    public Memo_Relation timezoneNotIn(@NonNull Collection<String> timezone) {
        return in(true, schema.timezone, timezone);
    }

    public final Memo_Relation timezoneIn(@NonNull String... timezone) {
        return timezoneIn(Arrays.asList(timezone));
    }

    public final Memo_Relation timezoneNotIn(@NonNull String... timezone) {
        return timezoneNotIn(Arrays.asList(timezone));
    }

    public Memo_Relation timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }

    public Memo_Relation timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }

    public Memo_Relation timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }

    public Memo_Relation timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    /**
     * question takes a primitive int, so these comparisons are numeric and never receive null.
     */
    public Memo_Relation questionEq(int question) {
        return where(schema.question, "=", question);
    }

    public Memo_Relation questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }

    public Memo_Relation questionIn(@NonNull Collection<Integer> question) {
        return in(false, schema.question, question);
    }

    public Memo_Relation questionNotIn(@NonNull Collection<Integer> question) {
        return in(true, schema.question, question);
    }

    public final Memo_Relation questionIn(@NonNull Integer... question) {
        return questionIn(Arrays.asList(question));
    }

    public final Memo_Relation questionNotIn(@NonNull Integer... question) {
        return questionNotIn(Arrays.asList(question));
    }

    public Memo_Relation questionLt(int question) {
        return where(schema.question, "<", question);
    }

    public Memo_Relation questionLe(int question) {
        return where(schema.question, "<=", question);
    }

    public Memo_Relation questionGt(int question) {
        return where(schema.question, ">", question);
    }

    public Memo_Relation questionGe(int question) {
        return where(schema.question, ">=", question);
    }

    /**
     * Bounds go to whereBetween in order. Under SQL BETWEEN, questionBetween(1, 3) keeps 1, 2 and
     * 3, and reversed bounds match nothing.
     */
    public Memo_Relation questionBetween(int a, int b) {
        return whereBetween(schema.question, a, b);
    }

    /**
     * id is the key matched by reload and upsertWithoutTransaction; idEq selects at most the one
     * row with that id.
     */
    public Memo_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Memo_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Memo_Relation idIn(@NonNull Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public Memo_Relation idNotIn(@NonNull Collection<Long> id) {
        return in(true, schema.id, id);
    }

    public final Memo_Relation idIn(@NonNull Long... id) {
        return idIn(Arrays.asList(id));
    }

    public final Memo_Relation idNotIn(@NonNull Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    public Memo_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Memo_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Memo_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Memo_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Uses the same inclusive range rule as questionBetween, on id.
     */
    public Memo_Relation idBetween(long a, long b) {
        return whereBetween(schema.id, a, b);
    }


    /**
     * Each ordering method passes the column's ascending or descending term to the base orderBy;
     * category sorts by string comparison.
     */
    public Memo_Relation orderByCategoryAsc() {
        return orderBy(schema.category.orderInAscending());
    }

    public Memo_Relation orderByCategoryDesc() {
        return orderBy(schema.category.orderInDescending());
    }

    /**
     * year sorts as text, so ascending puts "10" before "9".
     */
    public Memo_Relation orderByYearAsc() {
        return orderBy(schema.year.orderInAscending());
    }

    public Memo_Relation orderByYearDesc() {
        return orderBy(schema.year.orderInDescending());
    }

    public Memo_Relation orderBySeasonAsc() {
        return orderBy(schema.season.orderInAscending());
    }

    public Memo_Relation orderBySeasonDesc() {
        return orderBy(schema.season.orderInDescending());
    }

    /**
     * timezone likewise sorts in character order.
     */
    public Memo_Relation orderByTimezoneAsc() {
        return orderBy(schema.timezone.orderInAscending());
    }

    public Memo_Relation orderByTimezoneDesc() {
        return orderBy(schema.timezone.orderInDescending());
    }

    /**
     * question sorts numerically, since it is an int column.
     */
    public Memo_Relation orderByQuestionAsc() {
        return orderBy(schema.question.orderInAscending());
    }

    public Memo_Relation orderByQuestionDesc() {
        return orderBy(schema.question.orderInDescending());
    }

    /**
     * Ordering by id gives a stable order by key, which the text columns cannot guarantee when
     * values repeat.
     */
    public Memo_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public Memo_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }



}
