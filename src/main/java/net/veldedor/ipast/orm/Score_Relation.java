/*
 * Builds chained queries over stored Score rows: each filter or ordering method hands one column
 * from the shared Score_Schema, an operator and a value to the inherited where, in, whereBetween
 * or orderBy, and returns Score_Relation so calls can be chained. The schema reference is the one
 * piece of state, and it is carried unchanged into every copy. selector, updater and deleter each
 * wrap this relation in a new executor, and reload and upsertWithoutTransaction use them to read
 * rows back by id. Filters exist only for category, year, season, timezone, question and id. The
 * c1 to c5, created, answer and myAnswer columns are written by the upsert but have no filter or
 * ordering methods here.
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
 * Passing Score_Relation as the second type argument makes the inherited builder methods return
 * this concrete type, so the column-specific methods below can follow any of them in one chain.
 */
public class Score_Relation extends Relation<Score, Score_Relation> {

    /**
     * Holds the column objects that every condition and ordering method reads. It is final and set
     * in both constructors, so one relation never switches schema partway through a chain.
     */
    final Score_Schema schema;

    public Score_Relation(OrmaConnection conn, Score_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies through the base class and reuses the source's schema via getSchema, so the copy and
     * the original point to the same Score_Schema instance.
     */
    public Score_Relation(Score_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public Score_Relation clone() {
        // Goes through the copy constructor rather than Object.clone, so the result is a
        // Score_Relation built by the base-class copy path.
        return new Score_Relation(this);
    }

    @NonNull
    @Override
    public Score_Schema getSchema() {
        return schema;
    }

    /**
     * Uses only model.id to look the row up again and returns the object read from storage. The
     * model passed in is not changed, so callers must use the return value.
     */
    @CheckResult
    @NonNull
    public Score reload(@NonNull final Score model) {
        return selector().idEq(model.id).value();
    }

    @NonNull
    @Override
    public Score upsertWithoutTransaction(@NonNull Score model) {
        // Both the update path and the insert path use this same map. Its keys are backtick-quoted
        // column names, and id is not among them, so neither path writes the id column from the
        // model.
        ContentValues values = new ContentValues();
        values.put("`category`", model.category);
        values.put("`year`", model.year);
        values.put("`season`", model.season);
        values.put("`timezone`", model.timezone);
        values.put("`question`", model.question);
        // Each ternary yields the field itself, so a null c1 goes into the map as an explicit
        // null. An update therefore clears that column instead of leaving the old value in place.
        values.put("`c1`", (model.c1 != null) ? model.c1 : null);
        values.put("`c2`", (model.c2 != null) ? model.c2 : null);
        values.put("`c3`", (model.c3 != null) ? model.c3 : null);
        values.put("`c4`", (model.c4 != null) ? model.c4 : null);
        values.put("`c5`", (model.c5 != null) ? model.c5 : null);
        values.put("`created`", model.created);
        values.put("`answer`", (model.answer != null) ? model.answer : null);
        values.put("`myAnswer`", (model.myAnswer != null) ? model.myAnswer : null);
        // rowId is assigned only on the insert path; the update path returns before it is used.
        long rowId;
        // An id of 0 skips the update, so the model goes straight to insert. For example, a new
        // Score with id 0 produces one INSERT and is read back by its new row id.
        if (model.id != 0L) {
            int updatedRows = updater().idEq(model.id).putAll(values).execute();
            // A count of zero means no stored row has that id. Control then falls through to the
            // insert. Because the map has no id entry, the stored row gets whatever id the
            // database assigns, not model.id. For example, id 7 with no matching row can be saved
            // under a different id.
            if (updatedRows != 0) {
                // Reading the row back after a successful update returns the stored state, not the
                // caller's object.
                return selector().idEq(model.id).value();
            }
        }
        // The third argument is passed through as OnConflict.NONE to conn.insert. The row id it
        // returns is used at once to fetch the stored row.
        rowId = conn.insert(schema, values, OnConflict.NONE);
        return conn.findByRowId(schema, rowId);
    }

    @NonNull
    @Override
    public Score_Selector selector() {
        // Each call creates a new executor wrapping this relation, so executors obtained from the
        // same relation are separate objects.
        return new Score_Selector(this);
    }

    @NonNull
    @Override
    public Score_Updater updater() {
        // Used by upsertWithoutTransaction with idEq so that the update targets only the model's
        // row.
        return new Score_Updater(this);
    }

    @NonNull
    @Override
    public Score_Deleter deleter() {
        // A new deleter each call, built from this relation like the selector and updater.
        return new Score_Deleter(this);
    }

    /** category = `category` */
    public Score_Relation categoryEq(@NonNull String category) {
        // Passes the column, the operator text and the value to where. For example,
        // categoryEq("x") gives the condition category = x on the returned relation.
        return where(schema.category, "=", category);
    }
    /** category != `category` */
    public Score_Relation categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }
    /** category IN ( `category`  ) */
    public Score_Relation categoryIn(@NonNull Collection<String> category) {
        // The boolean passed to in chooses the form: false gives IN here and true gives NOT IN in
        // the method below. The values are handed over as the collection passed in.
        return in(false, schema.category, category);
    }
    /** category NOT IN ( `category`  ) */
    public Score_Relation categoryNotIn(@NonNull Collection<String> category) {
        return in(true, schema.category, category);
    }
    /** category IN ( `category`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation categoryIn(@NonNull String... category) {
        // The varargs form wraps the array with Arrays.asList and delegates to the Collection
        // overload, so both forms share one path. For example, categoryIn("a", "b") passes a
        // two-element list.
        return categoryIn(Arrays.asList((String[])category));
    }
    /** category NOT IN ( `category`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation categoryNotIn(@NonNull String... category) {
        return categoryNotIn(Arrays.asList((String[])category));
    }

    /** category < `category` */
    public Score_Relation categoryLt(@NonNull String category) {
        // The ordering comparisons take the same String parameter as equality, so the bound value
        // is text.
        return where(schema.category, "<", category);
    }
    /** category <= `category` */
    public Score_Relation categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }
    /** category > `category` */
    public Score_Relation categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }
    /** category >= `category` */
    public Score_Relation categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    /** year = `year` */
    public Score_Relation yearEq(@NonNull String year) {
        // year takes a String rather than a number, so callers pass text such as "2020" to every
        // year filter.
        return where(schema.year, "=", year);
    }
    /** year != `year` */
    public Score_Relation yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }
    /** year IN ( `year`  ) */
    public Score_Relation yearIn(@NonNull Collection<String> year) {
        return in(false, schema.year, year);
    }
    /** year NOT IN ( `year`  ) */
    public Score_Relation yearNotIn(@NonNull Collection<String> year) {
        return in(true, schema.year, year);
    }
    /** year IN ( `year`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation yearIn(@NonNull String... year) {
        return yearIn(Arrays.asList((String[])year));
    }
    /** year NOT IN ( `year`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation yearNotIn(@NonNull String... year) {
        return yearNotIn(Arrays.asList((String[])year));
    }

    /** year < `year` */
    public Score_Relation yearLt(@NonNull String year) {
        // yearLt and the other year comparisons bind the String parameter in the same way as the
        // equality filter.
        return where(schema.year, "<", year);
    }
    /** year <= `year` */
    public Score_Relation yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }
    /** year > `year` */
    public Score_Relation yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }
    /** year >= `year` */
    public Score_Relation yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    /** season = `season` */
    public Score_Relation seasonEq(@NonNull String season) {
        // season filters follow the same pattern as category, each mapping one operator to one
        // where call on schema.season.
        return where(schema.season, "=", season);
    }
    /** season != `season` */
    public Score_Relation seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }
    /** season IN ( `season`  ) */
    public Score_Relation seasonIn(@NonNull Collection<String> season) {
        return in(false, schema.season, season);
    }
    /** season NOT IN ( `season`  ) */
    public Score_Relation seasonNotIn(@NonNull Collection<String> season) {
        return in(true, schema.season, season);
    }
    /** season IN ( `season`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation seasonIn(@NonNull String... season) {
        return seasonIn(Arrays.asList((String[])season));
    }
    /** season NOT IN ( `season`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation seasonNotIn(@NonNull String... season) {
        return seasonNotIn(Arrays.asList((String[])season));
    }

    /** season < `season` */
    public Score_Relation seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }
    /** season <= `season` */
    public Score_Relation seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }
    /** season > `season` */
    public Score_Relation seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }
    /** season >= `season` */
    public Score_Relation seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    /** timezone = `timezone` */
    public Score_Relation timezoneEq(@NonNull String timezone) {
        // timezone filters are also String-typed and mirror the category methods operator for
        // operator.
        return where(schema.timezone, "=", timezone);
    }
    /** timezone != `timezone` */
    public Score_Relation timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }
    /** timezone IN ( `timezone`  ) */
    public Score_Relation timezoneIn(@NonNull Collection<String> timezone) {
        return in(false, schema.timezone, timezone);
    }
    /** timezone NOT IN ( `timezone`  ) */
    public Score_Relation timezoneNotIn(@NonNull Collection<String> timezone) {
        return in(true, schema.timezone, timezone);
    }
    /** timezone IN ( `timezone`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation timezoneIn(@NonNull String... timezone) {
        return timezoneIn(Arrays.asList((String[])timezone));
    }
    /** timezone NOT IN ( `timezone`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation timezoneNotIn(@NonNull String... timezone) {
        return timezoneNotIn(Arrays.asList((String[])timezone));
    }

    /** timezone < `timezone` */
    public Score_Relation timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }
    /** timezone <= `timezone` */
    public Score_Relation timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }
    /** timezone > `timezone` */
    public Score_Relation timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }
    /** timezone >= `timezone` */
    public Score_Relation timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    /** question = `question` */
    public Score_Relation questionEq(int question) {
        // question is an int, so the scalar filters cannot receive null; the IN forms take boxed
        // Integer values.
        return where(schema.question, "=", question);
    }
    /** question != `question` */
    public Score_Relation questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }
    /** question IN ( `question`  ) */
    public Score_Relation questionIn(@NonNull Collection<Integer> question) {
        return in(false, schema.question, question);
    }
    /** question NOT IN ( `question`  ) */
    public Score_Relation questionNotIn(@NonNull Collection<Integer> question) {
        return in(true, schema.question, question);
    }
    /** question IN ( `question`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation questionIn(@NonNull Integer... question) {
        // Delegates to the Collection overload in the same way as the String varargs forms, with
        // the array wrapped as a list of Integer.
        return questionIn(Arrays.asList((Integer[])question));
    }
    /** question NOT IN ( `question`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation questionNotIn(@NonNull Integer... question) {
        return questionNotIn(Arrays.asList((Integer[])question));
    }

    /** question < `question` */
    public Score_Relation questionLt(int question) {
        return where(schema.question, "<", question);
    }
    /** question <= `question` */
    public Score_Relation questionLe(int question) {
        return where(schema.question, "<=", question);
    }
    /** question > `question` */
    public Score_Relation questionGt(int question) {
        return where(schema.question, ">", question);
    }
    /** question >= `question` */
    public Score_Relation questionGe(int question) {
        return where(schema.question, ">=", question);
    }
    /** question BETWEEN `questionA` AND `questionB` */
    public Score_Relation questionBetween(int questionA, int questionB) {
        // Both bounds go to whereBetween in the order given, and nothing here swaps them.
        // questionBetween(5, 1) passes 5 and then 1 unchanged.
        return whereBetween(schema.question, questionA, questionB);
    }

    /** id = `id` */
    public Score_Relation idEq(long id) {
        // Takes a long, matching the type of model.id used by reload and the upsert.
        return where(schema.id, "=", id);
    }
    /** id != `id` */
    public Score_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }
    /** id IN ( `id`  ) */
    public Score_Relation idIn(@NonNull Collection<Long> id) {
        return in(false, schema.id, id);
    }
    /** id NOT IN ( `id`  ) */
    public Score_Relation idNotIn(@NonNull Collection<Long> id) {
        return in(true, schema.id, id);
    }
    /** id IN ( `id`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation idIn(@NonNull Long... id) {
        // idIn(1L, 2L) wraps the Long array as a two-element list and delegates to the Collection
        // form.
        return idIn(Arrays.asList((Long[])id));
    }
    /** id NOT IN ( `id`  ) */
    @SuppressWarnings({"cast"})
    public final Score_Relation idNotIn(@NonNull Long... id) {
        return idNotIn(Arrays.asList((Long[])id));
    }

    /** id < `id` */
    public Score_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }
    /** id <= `id` */
    public Score_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }
    /** id > `id` */
    public Score_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }
    /** id >= `id` */
    public Score_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }
    /** id BETWEEN `idA` AND `idB` */
    public Score_Relation idBetween(long idA, long idB) {
        // Like questionBetween, the two bounds are forwarded in call order to whereBetween.
        return whereBetween(schema.id, idA, idB);
    }

    /** ORDER BY category ASC */
    public Score_Relation orderByCategoryAsc() {
        // Each ordering method adds one term built from the column's orderInAscending or
        // orderInDescending and returns the relation for further chaining.
        return orderBy(schema.category.orderInAscending());
    }
    /** ORDER BY category DESC */
    public Score_Relation orderByCategoryDesc() {
        return orderBy(schema.category.orderInDescending());
    }
    /** ORDER BY year ASC */
    public Score_Relation orderByYearAsc() {
        return orderBy(schema.year.orderInAscending());
    }
    /** ORDER BY year DESC */
    public Score_Relation orderByYearDesc() {
        return orderBy(schema.year.orderInDescending());
    }
    /** ORDER BY season ASC */
    public Score_Relation orderBySeasonAsc() {
        return orderBy(schema.season.orderInAscending());
    }
    /** ORDER BY season DESC */
    public Score_Relation orderBySeasonDesc() {
        return orderBy(schema.season.orderInDescending());
    }
    /** ORDER BY timezone ASC */
    public Score_Relation orderByTimezoneAsc() {
        return orderBy(schema.timezone.orderInAscending());
    }
    /** ORDER BY timezone DESC */
    public Score_Relation orderByTimezoneDesc() {
        return orderBy(schema.timezone.orderInDescending());
    }
    /** ORDER BY question ASC */
    public Score_Relation orderByQuestionAsc() {
        // question ordering works on the int column, unlike the String columns above.
        return orderBy(schema.question.orderInAscending());
    }
    /** ORDER BY question DESC */
    public Score_Relation orderByQuestionDesc() {
        return orderBy(schema.question.orderInDescending());
    }
    /** ORDER BY id ASC */
    public Score_Relation orderByIdAsc() {
        // Ascending id ordering uses the same id column object that the idEq lookup filters on.
        return orderBy(schema.id.orderInAscending());
    }
    /** ORDER BY id DESC */
    public Score_Relation orderByIdDesc() {
        // The last ordering method; only the six filterable columns have orderBy methods here.
        return orderBy(schema.id.orderInDescending());
    }
}
