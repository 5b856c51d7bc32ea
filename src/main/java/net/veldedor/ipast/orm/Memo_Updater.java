/*
 * Builds UPDATE statements for the memo table on top of Orma's Updater. The setter methods record
 * a column value in the inherited contents under the backtick-quoted column name, and the filter
 * methods add conditions through the inherited where, in and whereBetween to pick which rows
 * change. Setters and filters both return the updater, so the two kinds of call chain in any order
 * before the base class runs the update. The schema field supplies the column definitions for the
 * filters.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Self-typed like the selector, so inherited builder calls return Memo_Updater.
 */
public class Memo_Updater
        extends Updater<Memo, Memo_Updater> {

    /**
     * Used only by the filter methods; the setters name their columns with literal strings
     * instead.
     */
    final Memo_Schema schema;

    /**
     * Starts an updater on the connection for the given schema.
     */
    public Memo_Updater(OrmaConnection conn, Memo_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from that, so both updaters share the same column definitions.
     */
    public Memo_Updater(Memo_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    public Memo_Updater(Memo_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * The clone goes through the copy constructor and so keeps this updater's schema.
     */
    @Override
    public Memo_Updater clone() {
        return new Memo_Updater(this);
    }

    @NonNull
    @Override
    public Memo_Schema getSchema() {
        return schema;
    }

    /**
     * The key includes the backticks; calling this again replaces the earlier value, since
     * contents keeps one entry per key.
     */
    public Memo_Updater category(@NonNull String category) {
        contents.put("`category`", category);
        return this;
    }

    public Memo_Updater year(@NonNull String year) {
        contents.put("`year`", year);
        return this;
    }

    public Memo_Updater season(@NonNull String season) {
        contents.put("`season`", season);
        return this;
    }

    public Memo_Updater timezone(@NonNull String timezone) {
        contents.put("`timezone`", timezone);
        return this;
    }

    /**
     * The int is stored as an integer value, so the column is written as a number.
     */
    public Memo_Updater question(int question) {
        contents.put("`question`", question);
        return this;
    }

    /**
     * Nullable column: a null argument is recorded with putNull, which sets the column to NULL in
     * the update. The same branch is used for c2 to c5 and memo.
     */
    public Memo_Updater c1(@Nullable String c1) {
        if (c1 == null) {
            contents.putNull("`c1`");
        } else {
            contents.put("`c1`", c1);
        }
        return this;
    }

    public Memo_Updater c2(@Nullable String c2) {
        if (c2 == null) {
            contents.putNull("`c2`");
        } else {
            contents.put("`c2`", c2);
        }
        return this;
    }

    public Memo_Updater c3(@Nullable String c3) {
        if (c3 == null) {
            contents.putNull("`c3`");
        } else {
            contents.put("`c3`", c3);
        }
        return this;
    }

    public Memo_Updater c4(@Nullable String c4) {
        if (c4 == null) {
            contents.putNull("`c4`");
        } else {
            contents.put("`c4`", c4);
        }
        return this;
    }

    public Memo_Updater c5(@Nullable String c5) {
        if (c5 == null) {
            contents.putNull("`c5`");
        } else {
            contents.put("`c5`", c5);
        }
        return this;
    }

    /**
     * Takes a primitive long, so this setter cannot clear created to NULL.
     */
    public Memo_Updater created(long created) {
        contents.put("`created`", created);
        return this;
    }

    public Memo_Updater memo(@Nullable String memo) {
        if (memo == null) {
            contents.putNull("`memo`");
        } else {
            contents.put("`memo`", memo);
        }
        return this;
    }

    /**
     * Conditions limit which rows the update touches: categoryEq("x") with category("y") changes x
     * to y on the matching rows only. Filters cover category, year, season, timezone, question and
     * id; c1 to c5, created and memo can be set but not filtered here.
     */
    public Memo_Updater categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }

    public Memo_Updater categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    /**
     * The boolean selects IN (false) or NOT IN (true) for the given values.
     */
    public Memo_Updater categoryIn(@NonNull Collection<String> values) {
        return in(false, schema.category, values);
    }

    public Memo_Updater categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    /**
     * Delegates to the collection form through Arrays.asList, so both forms build the same
     * condition.
     */
    public final Memo_Updater categoryIn(@NonNull String... values) {
        return categoryIn(Arrays.asList(values));
    }

    public final Memo_Updater categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    public Memo_Updater categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    public Memo_Updater categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    public Memo_Updater categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    public Memo_Updater categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    public Memo_Updater yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }

    public Memo_Updater yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }

    public Memo_Updater yearIn(@NonNull Collection<String> values) {
        return in(false, schema.year, values);
    }

    public Memo_Updater yearNotIn(@NonNull Collection<String> values) {
        return in(true, schema.year, values);
    }

    public final Memo_Updater yearIn(@NonNull String... values) {
        return yearIn(Arrays.asList(values));
    }

    public final Memo_Updater yearNotIn(@NonNull String... values) {
        return yearNotIn(Arrays.asList(values));
    }

    public Memo_Updater yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }

    public Memo_Updater yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }

    public Memo_Updater yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }

    public Memo_Updater yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    public Memo_Updater seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }

    public Memo_Updater seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }

    public Memo_Updater seasonIn(@NonNull Collection<String> values) {
        return in(false, schema.season, values);
    }

    public Memo_Updater seasonNotIn(@NonNull Collection<String> values) {
        return in(true, schema.season, values);
    }

    public final Memo_Updater seasonIn(@NonNull String... values) {
        return seasonIn(Arrays.asList(values));
    }

    public final Memo_Updater seasonNotIn(@NonNull String... values) {
        return seasonNotIn(Arrays.asList(values));
    }

    public Memo_Updater seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }

    public Memo_Updater seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }

    public Memo_Updater seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }

    public Memo_Updater seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    /**
     * Timezone conditions compare the stored value with the given String, using the same operators
     * as category.
     */
    public Memo_Updater timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }

    public Memo_Updater timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }

    public Memo_Updater timezoneIn(@NonNull Collection<String> values) {
        return in(false, schema.timezone, values);
    }

    public Memo_Updater timezoneNotIn(@NonNull Collection<String> values) {
        return in(true, schema.timezone, values);
    }

    public final Memo_Updater timezoneIn(@NonNull String... values) {
        return timezoneIn(Arrays.asList(values));
    }

    public final Memo_Updater timezoneNotIn(@NonNull String... values) {
        return timezoneNotIn(Arrays.asList(values));
    }

    public Memo_Updater timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }

    public Memo_Updater timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }

    public Memo_Updater timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }

    public Memo_Updater timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    /**
     * Can be combined with the question setter: questionEq(1) with question(2) moves the matching
     * memos from question 1 to question 2.
     */
    public Memo_Updater questionEq(int question) {
        return where(schema.question, "=", question);
    }

    public Memo_Updater questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }

    public Memo_Updater questionIn(@NonNull Collection<Integer> values) {
        return in(false, schema.question, values);
    }

    public Memo_Updater questionNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.question, values);
    }

    /**
     * Boxed Integer varargs, so Arrays.asList yields a Collection<Integer> instead of a list
     * holding one int array.
     */
    public final Memo_Updater questionIn(@NonNull Integer... values) {
        return questionIn(Arrays.asList(values));
    }

    public final Memo_Updater questionNotIn(@NonNull Integer... values) {
        return questionNotIn(Arrays.asList(values));
    }

    public Memo_Updater questionLt(int question) {
        return where(schema.question, "<", question);
    }

    public Memo_Updater questionLe(int question) {
        return where(schema.question, "<=", question);
    }

    public Memo_Updater questionGt(int question) {
        return where(schema.question, ">", question);
    }

    public Memo_Updater questionGe(int question) {
        return where(schema.question, ">=", question);
    }

    /**
     * Inclusive on both ends, as in SQL BETWEEN: 2 and 4 match questions 2, 3 and 4.
     */
    public Memo_Updater questionBetween(int min, int max) {
        return whereBetween(schema.question, min, max);
    }

    /**
     * idEq(5) together with memo(null) clears the memo text of the row whose id is 5 and leaves
     * other rows unchanged.
     */
    public Memo_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Memo_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public Memo_Updater idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Memo_Updater idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final Memo_Updater idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Memo_Updater idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Memo_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Memo_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Memo_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Memo_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * The id range is inclusive too: idBetween(10, 12) selects ids 10, 11 and 12.
     */
    public Memo_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }
}
