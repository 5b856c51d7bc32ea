/*
 * Builds a delete condition for the Score table. Each filter method adds one comparison on a Score
 * column through the Deleter base class's where, in or whereBetween, and returns a Score_Deleter
 * so that calls chain. Conditions accumulate on one object, and clone makes a copy so that later
 * filters on the copy leave the original unchanged. The schema field supplies the column objects,
 * so every filter targets the columns of the schema given at construction.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * The Deleter for net.veldedor.ipast.orm.Score.
 */
@SuppressWarnings("all")
public class Score_Deleter extends Deleter<Score, Score_Deleter> {
    /**
     * The source of every column reference below. It is fixed at construction, and each of the
     * three constructors sets it.
     */
    final Score_Schema schema;
    /**
     * Used by OrmaDatabase.deleteFromScore with the shared connection and Score_Schema.INSTANCE.
     */
    public Score_Deleter(OrmaConnection conn, Score_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    /**
     * Copy constructor behind clone: the schema comes from that.getSchema(), and the rest is
     * handled by super(that).
     */
    public Score_Deleter(Score_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }
    /**
     * Takes the schema from the relation, not from a separate argument.
     */
    public Score_Deleter(Score_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }
    /**
     * Creates a clone of this Deleter. Future modifications to one of the copies will only affect that copy.
     */
    @Override
    public Score_Deleter clone() {
        return new Score_Deleter(this);
    }
    /**
     * Returns the narrower Score_Schema type so that callers reach the typed column fields without
     * a cast.
     */
    @Override
    @NonNull
    public Score_Schema getSchema() {
        return schema;
    }
    /**
     * Pairs the category column with the SQL operator "=". Each Eq, NotEq, Lt, Le, Gt and Ge
     * method below follows this pattern with =, <>, <, <=, > and >=.
     */
    public Score_Deleter categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }
    public Score_Deleter categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }
    /**
     * The first argument of in is the NOT flag: false here gives IN, and true in categoryNotIn
     * gives NOT IN.
     */
    public Score_Deleter categoryIn(@NonNull Collection<String> values) {
        return in(false, schema.category, values);
    }
    public Score_Deleter categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }
    /**
     * Arrays.asList wraps the array without copying it and hands it to the Collection overload. A
     * null array throws NullPointerException there.
     */
    public final Score_Deleter categoryIn(@NonNull String... values) {
        return categoryIn(Arrays.<String>asList(values));
    }
    public final Score_Deleter categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.<String>asList(values));
    }
    public Score_Deleter categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }
    public Score_Deleter categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }
    public Score_Deleter categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }
    public Score_Deleter categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }
    /**
     * Same operator set as for category, applied to the year column.
     */
    public Score_Deleter yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }
    public Score_Deleter yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }
    public Score_Deleter yearIn(@NonNull Collection<String> values) {
        return in(false, schema.year, values);
    }
    public Score_Deleter yearNotIn(@NonNull Collection<String> values) {
        return in(true, schema.year, values);
    }
    public final Score_Deleter yearIn(@NonNull String... values) {
        return yearIn(Arrays.<String>asList(values));
    }
    public final Score_Deleter yearNotIn(@NonNull String... values) {
        return yearNotIn(Arrays.<String>asList(values));
    }
    /**
     * The value is a String, so ordering is by text, not by number. Under SQLite's default text
     * comparison, yearLt("2010") matches "10" because '1' sorts before '2', but it does not match
     * "9".
     */
    public Score_Deleter yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }
    public Score_Deleter yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }
    public Score_Deleter yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }
    public Score_Deleter yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }
    /**
     * The season filters repeat the category pattern on the season column.
     */
    public Score_Deleter seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }
    public Score_Deleter seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }
    public Score_Deleter seasonIn(@NonNull Collection<String> values) {
        return in(false, schema.season, values);
    }
    public Score_Deleter seasonNotIn(@NonNull Collection<String> values) {
        return in(true, schema.season, values);
    }
    public final Score_Deleter seasonIn(@NonNull String... values) {
        return seasonIn(Arrays.<String>asList(values));
    }
    public final Score_Deleter seasonNotIn(@NonNull String... values) {
        return seasonNotIn(Arrays.<String>asList(values));
    }
    public Score_Deleter seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }
    public Score_Deleter seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }
    public Score_Deleter seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }
    public Score_Deleter seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }
    /**
     * The timezone filters repeat the pattern on the timezone column, and as with year the
     * ordering comparisons are textual.
     */
    public Score_Deleter timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }
    public Score_Deleter timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }
    public Score_Deleter timezoneIn(@NonNull Collection<String> values) {
        return in(false, schema.timezone, values);
    }
    public Score_Deleter timezoneNotIn(@NonNull Collection<String> values) {
        return in(true, schema.timezone, values);
    }
    public final Score_Deleter timezoneIn(@NonNull String... values) {
        return timezoneIn(Arrays.<String>asList(values));
    }
    public final Score_Deleter timezoneNotIn(@NonNull String... values) {
        return timezoneNotIn(Arrays.<String>asList(values));
    }
    public Score_Deleter timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }
    public Score_Deleter timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }
    public Score_Deleter timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }
    public Score_Deleter timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }
    /**
     * The question column takes int values, which compare numerically, so questionLt(10) matches 9
     * but not 10.
     */
    public Score_Deleter questionEq(int question) {
        return where(schema.question, "=", question);
    }
    public Score_Deleter questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }
    /**
     * Uses boxed Integer because collections cannot hold int, and the varargs form below uses
     * Integer... for the same reason.
     */
    public Score_Deleter questionIn(@NonNull Collection<Integer> values) {
        return in(false, schema.question, values);
    }
    public Score_Deleter questionNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.question, values);
    }
    public final Score_Deleter questionIn(@NonNull Integer... values) {
        return questionIn(Arrays.<Integer>asList(values));
    }
    public final Score_Deleter questionNotIn(@NonNull Integer... values) {
        return questionNotIn(Arrays.<Integer>asList(values));
    }
    public Score_Deleter questionLt(int question) {
        return where(schema.question, "<", question);
    }
    public Score_Deleter questionLe(int question) {
        return where(schema.question, "<=", question);
    }
    public Score_Deleter questionGt(int question) {
        return where(schema.question, ">", question);
    }
    public Score_Deleter questionGe(int question) {
        return where(schema.question, ">=", question);
    }
    /**
     * whereBetween maps to SQL BETWEEN, which includes both ends. questionBetween(3, 5) matches 3,
     * 4 and 5, while questionBetween(5, 3) matches nothing because the bounds are passed in the
     * given order.
     */
    public Score_Deleter questionBetween(int questionA, int questionB) {
        return whereBetween(schema.question, questionA, questionB);
    }
    /**
     * The id filters take long values and follow the same operator pattern as question.
     */
    public Score_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }
    public Score_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }
    /**
     * Needs Long values, so an int list such as Arrays.asList(1, 2) is a List<Integer> and will
     * not compile here; write 1L, 2L.
     */
    public Score_Deleter idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }
    public Score_Deleter idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }
    public final Score_Deleter idIn(@NonNull Long... values) {
        return idIn(Arrays.<Long>asList(values));
    }
    public final Score_Deleter idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.<Long>asList(values));
    }
    public Score_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }
    public Score_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }
    public Score_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }
    public Score_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }
    /**
     * Includes both ends like questionBetween, so idBetween(10, 12) matches ids 10, 11 and 12.
     */
    public Score_Deleter idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }
}
