/*
 * Builds delete statements for Check rows through chained conditions. An instance is made from a
 * connection and a Check_Schema, copied from another deleter, or taken from a Check_Relation.
 * Every condition method then passes a Check_Schema column, an SQL operator and the argument to
 * the inherited where, in or whereBetween, and returns the result as a Check_Deleter so calls can
 * chain. Only id and the five indexed BaseOrm columns get condition methods; checked, c1 to c5 and
 * created have none.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings("all")
public  class Check_Deleter extends Deleter<Check, Check_Deleter> {
    
    /**
     * Column source for every condition method; each constructor sets it, from the schema
     * argument, the copied deleter's getSchema or the relation's getSchema.
     */
    final Check_Schema schema;
    
    public Check_Deleter(OrmaConnection conn, Check_Schema schema) {
        super(conn);
        this.schema = schema;
    }
    
    /**
     * Copy constructor used by clone; it shares the original's schema object rather than building
     * a new one.
     */
    public Check_Deleter(Check_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }
    
    /**
     * Builds a deleter from a relation, reusing the relation's schema.
     */
    public Check_Deleter(Check_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }
    
    /**
     * Returns a new deleter through the copy constructor, so the clone and the original use the
     * same schema object.
     */
    @Override
    public Check_Deleter clone() {
        return new Check_Deleter(this);
    }
    
    @Override
    @NonNull
    public Check_Schema getSchema() {
        return schema;
    }
    
    
    /**
     * Plain = test on category; the NotEq variant uses SQL <>, and in SQL a row whose column is
     * NULL matches neither.
     */
    public Check_Deleter categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }

    public Check_Deleter categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    /**
     * The boolean passed to in picks IN when false and NOT IN when true; the varargs overloads
     * below wrap their arguments with Arrays.asList and call these.
     */
    public Check_Deleter categoryIn(@NonNull Collection<String> values) {
        return in(false, schema.category, values);
    }

    public Check_Deleter categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    public final Check_Deleter categoryIn(@NonNull String... values) {
        return categoryIn(Arrays.asList(values));
    }

    public final Check_Deleter categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    /**
     * String columns compare as text in SQL, so Lt, Le, Gt and Ge order values character by
     * character.
     */
    public Check_Deleter categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    public Check_Deleter categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    public Check_Deleter categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    public Check_Deleter categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    public Check_Deleter yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }

    public Check_Deleter yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }

    public Check_Deleter yearIn(@NonNull Collection<String> values) {
        return in(false, schema.year, values);
    }

    public Check_Deleter yearNotIn(@NonNull Collection<String> values) {
        return in(true, schema.year, values);
    }

    public final Check_Deleter yearIn(@NonNull String... values) {
        return yearIn(Arrays.asList(values));
    }

    public final Check_Deleter yearNotIn(@NonNull String... values) {
        return yearNotIn(Arrays.asList(values));
    }

    /**
     * Text order agrees with number order only while years have the same width: yearGe("2019")
     * matches "2019" and "2021" but not "2018".
     */
    public Check_Deleter yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }

    public Check_Deleter yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }

    public Check_Deleter yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }

    public Check_Deleter yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    /**
     * seasonEq("01") narrows the delete to rows that BaseOrm labels 春期.
     */
    public Check_Deleter seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }

    public Check_Deleter seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }

    public Check_Deleter seasonIn(@NonNull Collection<String> values) {
        return in(false, schema.season, values);
    }

    public Check_Deleter seasonNotIn(@NonNull Collection<String> values) {
        return in(true, schema.season, values);
    }

    public final Check_Deleter seasonIn(@NonNull String... values) {
        return seasonIn(Arrays.asList(values));
    }

    public final Check_Deleter seasonNotIn(@NonNull String... values) {
        return seasonNotIn(Arrays.asList(values));
    }

    /**
     * With zero-padded values, seasonLt("02") matches "01" but not "02".
     */
    public Check_Deleter seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }

    public Check_Deleter seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }

    public Check_Deleter seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }

    public Check_Deleter seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    /**
     * timezoneEq("02") matches rows that BaseOrm titles 午前II.
     */
    public Check_Deleter timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }

    public Check_Deleter timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }

    public Check_Deleter timezoneIn(@NonNull Collection<String> values) {
        return in(false, schema.timezone, values);
    }

    public Check_Deleter timezoneNotIn(@NonNull Collection<String> values) {
        return in(true, schema.timezone, values);
    }

    public final Check_Deleter timezoneIn(@NonNull String... values) {
        return timezoneIn(Arrays.asList(values));
    }

    public final Check_Deleter timezoneNotIn(@NonNull String... values) {
        return timezoneNotIn(Arrays.asList(values));
    }

    /**
     * timezoneLe("01") matches only "01" among the "01" and "02" values the paper classes use.
     */
    public Check_Deleter timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }

    public Check_Deleter timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }

    public Check_Deleter timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }

    public Check_Deleter timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    /**
     * question is an int column, so comparisons here are numeric: questionGt(9) matches 10 but not
     * 2.
     */
    public Check_Deleter questionEq(int question) {
        return where(schema.question, "=", question);
    }

    public Check_Deleter questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }

    public Check_Deleter questionIn(@NonNull Collection<Integer> values) {
        return in(false, schema.question, values);
    }

    public Check_Deleter questionNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.question, values);
    }

    public final Check_Deleter questionIn(@NonNull Integer... values) {
        return questionIn(Arrays.asList(values));
    }

    public final Check_Deleter questionNotIn(@NonNull Integer... values) {
        return questionNotIn(Arrays.asList(values));
    }

    public Check_Deleter questionLt(int question) {
        return where(schema.question, "<", question);
    }

    public Check_Deleter questionLe(int question) {
        return where(schema.question, "<=", question);
    }

    public Check_Deleter questionGt(int question) {
        return where(schema.question, ">", question);
    }

    public Check_Deleter questionGe(int question) {
        return where(schema.question, ">=", question);
    }

    /**
     * SQL BETWEEN includes both ends: questionBetween(1, 10) matches questions 1 through 10, and
     * when the first bound is above the second it matches nothing.
     */
    public Check_Deleter questionBetween(int questionA, int questionB) {
        return whereBetween(schema.question, questionA, questionB);
    }

    /**
     * id is the autoincrement primary key, so idEq targets at most one row.
     */
    public Check_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Check_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Check_Deleter idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Check_Deleter idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * The boxed Long varargs delegate to the Collection overload, like the other In methods.
     */
    public final Check_Deleter idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Check_Deleter idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * Strictly below the bound: idLt(5) matches ids under 5 but not 5 itself.
     */
    public Check_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Check_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Check_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Check_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Inclusive on both ends, as with questionBetween, so idBetween(3, 3) is the same as idEq(3).
     */
    public Check_Deleter idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }
}
