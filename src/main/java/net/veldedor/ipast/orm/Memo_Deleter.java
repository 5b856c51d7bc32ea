/*
 * Builds the condition part of a delete on Memo rows. Each filter method turns one comparison on
 * the category, year, season, timezone, question or id column into a where, in or whereBetween
 * call on the library Deleter base, and returns the Memo_Deleter that call yields, so filters can
 * be chained before the delete runs. The columns come from the Memo_Schema held in schema, which
 * every constructor sets: given directly, copied from another deleter, or taken from a
 * Memo_Relation. Only these six columns have filters here.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * The type parameters tie the base's fluent methods to Memo rows and to this class, so chained
 * calls keep returning Memo_Deleter and the column-specific filters below stay reachable.
 */
public class Memo_Deleter extends Deleter<Memo, Memo_Deleter> {

    /**
     * Supplies the column objects named in every condition; it is set once in each constructor and
     * shared by reference with clones.
     */
    final Memo_Schema schema;

    /**
     * Used when a deleter is built straight from a connection; the caller must pass the schema
     * that matches Memo, since every filter reads its columns from it.
     */
    public Memo_Deleter(OrmaConnection conn, Memo_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone: the base state is copied first by super(that), then the
     * schema is taken through that.getSchema().
     */
    public Memo_Deleter(Memo_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Lets a relation hand out a deleter on the same schema, as Memo_Relation.deleter() does by
     * passing itself.
     */
    public Memo_Deleter(Memo_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Goes through the copy constructor, so the result is a Memo_Deleter carrying the same schema.
     */
    @Override
    public Memo_Deleter clone() {
        return new Memo_Deleter(this);
    }

    /**
     * Narrows the base accessor to Memo_Schema; the copy and relation constructors read the schema
     * through it.
     */
    @Override
    @NonNull
    public Memo_Schema getSchema() {
        return schema;
    }


    /**
     * Equality on category compares text; a null argument breaks the NonNull contract the
     * signature declares.
     */
    public Memo_Deleter categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }

    public Memo_Deleter categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    /**
     * The boolean first argument of in selects negation: false gives IN, and true gives NOT IN, as
     * the NotIn partner below passes.
     */
    public Memo_Deleter categoryIn(@NonNull Collection<String> category) {
        return in(false, schema.category, category);
    }

    public Memo_Deleter categoryNotIn(@NonNull Collection<String> category) {
        return in(true, schema.category, category);
    }

    /**
     * Wraps the array with Arrays.asList and delegates, so callers can write categoryIn("a", "b").
     * Being final, it always routes through the Collection overload. A null array makes
     * Arrays.asList throw NullPointerException.
     */
    public final Memo_Deleter categoryIn(@NonNull String... category) {
        return categoryIn(Arrays.asList(category));
    }

    public final Memo_Deleter categoryNotIn(@NonNull String... category) {
        return categoryNotIn(Arrays.asList(category));
    }

    /**
     * category is a text column, so Lt, Le, Gt and Ge order by string comparison; Le and Ge also
     * keep equal values.
     */
    public Memo_Deleter categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    public Memo_Deleter categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    public Memo_Deleter categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    public Memo_Deleter categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    /**
     * year is held as a String, so its range filters compare text. For example, yearLt("10") does
     * not match "9", because "9" sorts after "10" character by character.
     */
    public Memo_Deleter yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }

    public Memo_Deleter yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }

    public Memo_Deleter yearIn(@NonNull Collection<String> year) {
        return in(false, schema.year, year);
    }

    public Memo_Deleter yearNotIn(@NonNull Collection<String> year) {
        return in(true, schema.year, year);
    }

    public final Memo_Deleter yearIn(@NonNull String... year) {
        return yearIn(Arrays.asList(year));
    }

    public final Memo_Deleter yearNotIn(@NonNull String... year) {
        return yearNotIn(Arrays.asList(year));
    }

    public Memo_Deleter yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }

    public Memo_Deleter yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }

    public Memo_Deleter yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }

    public Memo_Deleter yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    /**
     * season uses the same operators and string comparison as category and year.
     */
    public Memo_Deleter seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }

    public Memo_Deleter seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }

    public Memo_Deleter seasonIn(@NonNull Collection<String> season) {
        return in(false, schema.season, season);
    }

    public Memo_Deleter seasonNotIn(@NonNull Collection<String> season) {
        return in(true, schema.season, season);
    }

    public final Memo_Deleter seasonIn(@NonNull String... season) {
        return seasonIn(Arrays.asList(season));
    }

    public final Memo_Deleter seasonNotIn(@NonNull String... season) {
        return seasonNotIn(Arrays.asList(season));
    }

    public Memo_Deleter seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }

    public Memo_Deleter seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }

    public Memo_Deleter seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }

    public Memo_Deleter seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    /**
     * timezone is also compared as text, so its ranges follow character order, not any offset
     * value.
     */
    public Memo_Deleter timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }

    public Memo_Deleter timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }

    public Memo_Deleter timezoneIn(@NonNull Collection<String> timezone) {
        return in(false, schema.timezone, timezone);
    }

    public Memo_Deleter timezoneNotIn(@NonNull Collection<String> timezone) {
        return in(true, schema.timezone, timezone);
    }

    public final Memo_Deleter timezoneIn(@NonNull String... timezone) {
        return timezoneIn(Arrays.asList(timezone));
    }

    public final Memo_Deleter timezoneNotIn(@NonNull String... timezone) {
        return timezoneNotIn(Arrays.asList(timezone));
    }

    public Memo_Deleter timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }

    public Memo_Deleter timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }

    public Memo_Deleter timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }

    public Memo_Deleter timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    /**
     * question filters take a primitive int, so no null can reach these comparisons, while the In
     * forms take boxed Integer collections.
     */
    public Memo_Deleter questionEq(int question) {
        return where(schema.question, "=", question);
    }

    public Memo_Deleter questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }

    public Memo_Deleter questionIn(@NonNull Collection<Integer> question) {
        return in(false, schema.question, question);
    }

    public Memo_Deleter questionNotIn(@NonNull Collection<Integer> question) {
        return in(true, schema.question, question);
    }

    public final Memo_Deleter questionIn(@NonNull Integer... question) {
        return questionIn(Arrays.asList(question));
    }

    public final Memo_Deleter questionNotIn(@NonNull Integer... question) {
        return questionNotIn(Arrays.asList(question));
    }

    public Memo_Deleter questionLt(int question) {
        return where(schema.question, "<", question);
    }

    public Memo_Deleter questionLe(int question) {
        return where(schema.question, "<=", question);
    }

    public Memo_Deleter questionGt(int question) {
        return where(schema.question, ">", question);
    }

    public Memo_Deleter questionGe(int question) {
        return where(schema.question, ">=", question);
    }

    /**
     * Both bounds go to whereBetween in the order given. Under SQL BETWEEN the range is inclusive,
     * so questionBetween(2, 4) keeps 2, 3 and 4, and a first bound above the second matches
     * nothing.
     */
    public Memo_Deleter questionBetween(int a, int b) {
        return whereBetween(schema.question, a, b);
    }

    /**
     * id filters take a long, the same id that Memo_Relation.upsertWithoutTransaction and reload
     * match on.
     */
    public Memo_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Memo_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Memo_Deleter idIn(@NonNull Collection<Long> id) {
        return in(false, schema.id, id);
    }

    public Memo_Deleter idNotIn(@NonNull Collection<Long> id) {
        return in(true, schema.id, id);
    }

    /**
     * Mirrors the Collection form for Long values; duplicate ids in the list do not change what IN
     * matches.
     */
    public final Memo_Deleter idIn(@NonNull Long... id) {
        return idIn(Arrays.asList(id));
    }

    public final Memo_Deleter idNotIn(@NonNull Long... id) {
        return idNotIn(Arrays.asList(id));
    }

    public Memo_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Memo_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Memo_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Memo_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * Uses the same inclusive range rule as questionBetween, applied to the id column.
     */
    public Memo_Deleter idBetween(long a, long b) {
        return whereBetween(schema.id, a, b);
    }


}
