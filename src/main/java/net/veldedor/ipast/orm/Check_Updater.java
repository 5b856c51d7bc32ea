/*
 * Collects column assignments and row conditions for an update of the Check table. Each setter
 * writes a backtick-quoted column name and its value into the inherited contents and returns this
 * same updater, so several assignments chain into one change. The condition methods mirror the
 * selector's and pass schema columns to where, in and whereBetween to limit which rows change. The
 * nullable text columns c1 to c5 store an explicit NULL when given null; the other setters take
 * non-null or primitive values.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Typed on itself like the selector, so inherited where and in calls return Check_Updater and
 * setters and conditions mix in one chain.
 */
public class Check_Updater extends Updater<Check, Check_Updater> {

    /**
     * Used only by the condition methods. The setters name columns by literal strings, so renaming
     * a column means changing both places.
     */
    final Check_Schema schema;

    /**
     * Entry constructor pairing a connection with the Check columns.
     */
    public Check_Updater(OrmaConnection conn, Check_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the schema comes from the source's getSchema().
     */
    public Check_Updater(Check_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Builds an updater from a relation and reuses the relation's schema for its conditions.
     */
    public Check_Updater(Check_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a typed copy built through the copy constructor.
     */
    @Override
    public Check_Updater clone() {
        return new Check_Updater(this);
    }

    @NonNull
    @Override
    public Check_Schema getSchema() {
        return schema;
    }

    /**
     * The key is the quoted column name typed out by hand and must match the category column in
     * the schema; the setter mutates this updater and returns it.
     */
    public Check_Updater category(@NonNull String category) {
        contents.put("`category`", category);
        return this;
    }

    public Check_Updater year(@NonNull String year) {
        contents.put("`year`", year);
        return this;
    }

    public Check_Updater season(@NonNull String season) {
        contents.put("`season`", season);
        return this;
    }

    public Check_Updater timezone(@NonNull String timezone) {
        contents.put("`timezone`", timezone);
        return this;
    }

    /**
     * The int is boxed when stored; unlike c1 to c5 there is no null case.
     */
    public Check_Updater question(int question) {
        contents.put("`question`", question);
        return this;
    }

    /**
     * A null argument stores an explicit SQL NULL through putNull, so c1(null) clears the column.
     * Leaving the call out keeps c1 as it is.
     */
    public Check_Updater c1(@Nullable String c1) {
        if (c1 == null) {
            contents.putNull("`c1`");
        } else {
            contents.put("`c1`", c1);
        }
        return this;
    }

    public Check_Updater c2(@Nullable String c2) {
        if (c2 == null) {
            contents.putNull("`c2`");
        } else {
            contents.put("`c2`", c2);
        }
        return this;
    }

    public Check_Updater c3(@Nullable String c3) {
        if (c3 == null) {
            contents.putNull("`c3`");
        } else {
            contents.put("`c3`", c3);
        }
        return this;
    }

    public Check_Updater c4(@Nullable String c4) {
        if (c4 == null) {
            contents.putNull("`c4`");
        } else {
            contents.put("`c4`", c4);
        }
        return this;
    }

    /**
     * Same null rule as c1 to c4: null clears the column, anything else is stored as given.
     */
    public Check_Updater c5(@Nullable String c5) {
        if (c5 == null) {
            contents.putNull("`c5`");
        } else {
            contents.put("`c5`", c5);
        }
        return this;
    }

    /**
     * Takes a primitive long, so this updater cannot set created to NULL.
     */
    public Check_Updater created(long created) {
        contents.put("`created`", created);
        return this;
    }

    /**
     * Primitive int with no range check; the value is written exactly as passed.
     */
    public Check_Updater checked(int checked) {
        contents.put("`checked`", checked);
        return this;
    }

    /**
     * Conditions pick which rows receive the assignments; each maps to the same operator as the
     * selector method of the same name.
     */
    public Check_Updater categoryEq(@NonNull String category) {
        return where(schema.category, "=", category);
    }

    public Check_Updater categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    /**
     * false builds IN and true builds NOT IN over the collection.
     */
    public Check_Updater categoryIn(@NonNull Collection<String> values) {
        return in(false, schema.category, values);
    }

    public Check_Updater categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    /**
     * Varargs form wrapped by Arrays.asList and handed to the Collection overload.
     */
    public final Check_Updater categoryIn(@NonNull String... values) {
        return categoryIn(Arrays.asList(values));
    }

    public final Check_Updater categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    

    /**
     * Text comparison, so ordering follows string order rather than any numeric meaning.
     */
    public Check_Updater categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    public Check_Updater categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    public Check_Updater categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    public Check_Updater categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    

    /**
     * Matches only identical year strings.
     */
    public Check_Updater yearEq(@NonNull String year) {
        return where(schema.year, "=", year);
    }

    public Check_Updater yearNotEq(@NonNull String year) {
        return where(schema.year, "<>", year);
    }

    public Check_Updater yearIn(@NonNull Collection<String> values) {
        return in(false, schema.year, values);
    }

    public Check_Updater yearNotIn(@NonNull Collection<String> values) {
        return in(true, schema.year, values);
    }

    public final Check_Updater yearIn(@NonNull String... values) {
        return yearIn(Arrays.asList(values));
    }

    public final Check_Updater yearNotIn(@NonNull String... values) {
        return yearNotIn(Arrays.asList(values));
    }

    

    /**
     * String order again: "999" counts as greater than "2020".
     */
    public Check_Updater yearLt(@NonNull String year) {
        return where(schema.year, "<", year);
    }

    public Check_Updater yearLe(@NonNull String year) {
        return where(schema.year, "<=", year);
    }

    public Check_Updater yearGt(@NonNull String year) {
        return where(schema.year, ">", year);
    }

    public Check_Updater yearGe(@NonNull String year) {
        return where(schema.year, ">=", year);
    }

    

    public Check_Updater seasonEq(@NonNull String season) {
        return where(schema.season, "=", season);
    }

    public Check_Updater seasonNotEq(@NonNull String season) {
        return where(schema.season, "<>", season);
    }

    public Check_Updater seasonIn(@NonNull Collection<String> values) {
        return in(false, schema.season, values);
    }

    public Check_Updater seasonNotIn(@NonNull Collection<String> values) {
        return in(true, schema.season, values);
    }

    public final Check_Updater seasonIn(@NonNull String... values) {
        return seasonIn(Arrays.asList(values));
    }

    public final Check_Updater seasonNotIn(@NonNull String... values) {
        return seasonNotIn(Arrays.asList(values));
    }

    

    /**
     * season bounds follow alphabetical string order.
     */
    public Check_Updater seasonLt(@NonNull String season) {
        return where(schema.season, "<", season);
    }

    public Check_Updater seasonLe(@NonNull String season) {
        return where(schema.season, "<=", season);
    }

    public Check_Updater seasonGt(@NonNull String season) {
        return where(schema.season, ">", season);
    }

    public Check_Updater seasonGe(@NonNull String season) {
        return where(schema.season, ">=", season);
    }

    

    /**
     * timezone is compared as stored text, with no normalising.
     */
    public Check_Updater timezoneEq(@NonNull String timezone) {
        return where(schema.timezone, "=", timezone);
    }

    public Check_Updater timezoneNotEq(@NonNull String timezone) {
        return where(schema.timezone, "<>", timezone);
    }

    public Check_Updater timezoneIn(@NonNull Collection<String> values) {
        return in(false, schema.timezone, values);
    }

    public Check_Updater timezoneNotIn(@NonNull Collection<String> values) {
        return in(true, schema.timezone, values);
    }

    public final Check_Updater timezoneIn(@NonNull String... values) {
        return timezoneIn(Arrays.asList(values));
    }

    public final Check_Updater timezoneNotIn(@NonNull String... values) {
        return timezoneNotIn(Arrays.asList(values));
    }

    

    public Check_Updater timezoneLt(@NonNull String timezone) {
        return where(schema.timezone, "<", timezone);
    }

    public Check_Updater timezoneLe(@NonNull String timezone) {
        return where(schema.timezone, "<=", timezone);
    }

    public Check_Updater timezoneGt(@NonNull String timezone) {
        return where(schema.timezone, ">", timezone);
    }

    public Check_Updater timezoneGe(@NonNull String timezone) {
        return where(schema.timezone, ">=", timezone);
    }

    

    /**
     * Numeric comparisons, because question is an int.
     */
    public Check_Updater questionEq(int question) {
        return where(schema.question, "=", question);
    }

    public Check_Updater questionNotEq(int question) {
        return where(schema.question, "<>", question);
    }

    public Check_Updater questionIn(@NonNull Collection<Integer> values) {
        return in(false, schema.question, values);
    }

    public Check_Updater questionNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.question, values);
    }

    public final Check_Updater questionIn(@NonNull Integer... values) {
        return questionIn(Arrays.asList(values));
    }

    public final Check_Updater questionNotIn(@NonNull Integer... values) {
        return questionNotIn(Arrays.asList(values));
    }

    

    public Check_Updater questionLt(int question) {
        return where(schema.question, "<", question);
    }

    public Check_Updater questionLe(int question) {
        return where(schema.question, "<=", question);
    }

    public Check_Updater questionGt(int question) {
        return where(schema.question, ">", question);
    }

    public Check_Updater questionGe(int question) {
        return where(schema.question, ">=", question);
    }

    

    /**
     * Inclusive range with the lower bound first; questionBetween(3, 5) limits the update to
     * questions 3, 4 and 5.
     */
    public Check_Updater questionBetween(int questionA, int questionB) {
        return whereBetween(schema.question, questionA, questionB);
    }

    

    /**
     * The narrowest condition here; for example updater.idEq(7L).checked(1) chains a condition and
     * an assignment for the row with id 7.
     */
    public Check_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Check_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Limits the update to the listed ids, or excludes them when the NOT IN form is used.
     */
    public Check_Updater idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Check_Updater idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final Check_Updater idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final Check_Updater idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    

    public Check_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Check_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Check_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public Check_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    

    /**
     * idBetween(10, 20) targets ids 10 through 20, both included; a reversed pair matches no rows.
     */
    public Check_Updater idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }
}
