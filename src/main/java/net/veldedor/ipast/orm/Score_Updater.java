/*
 * Builds UPDATE statements for Score rows. The setter methods record new column values in the
 * inherited contents collection under backtick-quoted column names and return this for chaining.
 * The filter methods add conditions through the inherited where, in and whereBetween calls, which
 * limit the rows that change. Setter calls and filter calls touch separate state here, contents on
 * one side and the inherited conditions on the other. The schema field, set once by each
 * constructor, supplies column descriptors only to the conditions; the setters use literal names.
 */
package net.veldedor.ipast.orm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class Score_Updater
        extends Updater<Score, Score_Updater>
{
    /**
     * Read only by the condition methods. The setters write literal column names, so renaming a
     * column means changing both the schema and those strings.
     */
    final Score_Schema schema;

    /**
     * Creates {@link Updater}
     *
     * @param conn The connection
     */
    public Score_Updater(OrmaConnection conn, Score_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies base state through super(that) and shares the source's schema object.
     */
    public Score_Updater(Score_Updater that)
    {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Takes its schema from the relation, so conditions name the same columns that relation uses.
     */
    public Score_Updater(Score_Relation relation)
    {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Score_Updater clone()
    {
        // Builds through the copy constructor so the final schema field is assigned normally.
        return new Score_Updater(this);
    }

    @Override
    public @NonNull
    Score_Schema getSchema()
    {
        return schema;
    }

    public Score_Updater category(@NonNull String category)
    {
        // The key must match the stored column name including its backticks, because nothing here
        // maps it through the schema. This setter takes no null branch, unlike c1 through c5,
        // answer and myAnswer.
        contents.put("`category`", category);
        return this;
    }

    public Score_Updater year(@NonNull String year)
    {
        contents.put("`year`", year);
        return this;
    }

    public Score_Updater season(@NonNull String season)
    {
        contents.put("`season`", season);
        return this;
    }

    public Score_Updater timezone(@NonNull String timezone)
    {
        contents.put("`timezone`", timezone);
        return this;
    }

    public Score_Updater question(int question)
    {
        // Stored as an int value, not text, so the column receives a number.
        contents.put("`question`", question);
        return this;
    }

    public Score_Updater c1(@Nullable String c1)
    {
        // A null argument is written with putNull, so the update sets this column to SQL NULL. The
        // same null-to-putNull branch recurs in c2 through c5, answer and myAnswer.
        if (c1 == null) {
            contents.putNull("`c1`");
        }
        else {
            contents.put("`c1`", c1);
        }
        return this;
    }

    public Score_Updater c2(@Nullable String c2)
    {
        if (c2 == null) {
            contents.putNull("`c2`");
        }
        else {
            contents.put("`c2`", c2);
        }
        return this;
    }

    public Score_Updater c3(@Nullable String c3)
    {
        if (c3 == null) {
            contents.putNull("`c3`");
        }
        else {
            contents.put("`c3`", c3);
        }
        return this;
    }

    public Score_Updater c4(@Nullable String c4)
    {
        if (c4 == null) {
            contents.putNull("`c4`");
        }
        else {
            contents.put("`c4`", c4);
        }
        return this;
    }

    public Score_Updater c5(@Nullable String c5)
    {
        if (c5 == null) {
            contents.putNull("`c5`");
        }
        else {
            contents.put("`c5`", c5);
        }
        return this;
    }

    public Score_Updater created(long created)
    {
        // Written as a long, so a value past int range is kept whole.
        contents.put("`created`", created);
        return this;
    }

    public Score_Updater answer(@Nullable String answer)
    {
        if (answer == null) {
            contents.putNull("`answer`");
        }
        else {
            contents.put("`answer`", answer);
        }
        return this;
    }

    public Score_Updater myAnswer(@Nullable String myAnswer)
    {
        if (myAnswer == null) {
            contents.putNull("`myAnswer`");
        }
        else {
            contents.put("`myAnswer`", myAnswer);
        }
        return this;
    }

    public Score_Updater categoryEq(@NonNull String category)
    {
        // These conditions choose which rows receive the recorded contents. Under SQL comparison a
        // NULL category matches neither categoryEq nor categoryNotEq.
        return where(schema.category, "=", category);
    }

    public Score_Updater categoryNotEq(@NonNull String category)
    {
        return where(schema.category, "<>", category);
    }

    public Score_Updater categoryIn(@NonNull Collection<String> values)
    {
        // false selects IN and true, in categoryNotIn, selects NOT IN; the same flag pattern holds
        // for every column below.
        return in(false, schema.category, values);
    }

    public Score_Updater categoryNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.category, values);
    }

    public final Score_Updater categoryIn(@NonNull String... values)
    {
        // Arrays.asList wraps the varargs array without copying it before handing it to the
        // Collection overload.
        return categoryIn(Arrays.asList(values));
    }

    public final Score_Updater categoryNotIn(@NonNull String... values)
    {
        return categoryNotIn(Arrays.asList(values));
    }

    public Score_Updater categoryLt(@NonNull String category)
    {
        return where(schema.category, "<", category);
    }

    public Score_Updater categoryLe(@NonNull String category)
    {
        return where(schema.category, "<=", category);
    }

    public Score_Updater categoryGt(@NonNull String category)
    {
        return where(schema.category, ">", category);
    }

    public Score_Updater categoryGe(@NonNull String category)
    {
        return where(schema.category, ">=", category);
    }

    public Score_Updater yearEq(@NonNull String year)
    {
        return where(schema.year, "=", year);
    }

    public Score_Updater yearNotEq(@NonNull String year)
    {
        return where(schema.year, "<>", year);
    }

    public Score_Updater yearIn(@NonNull Collection<String> values)
    {
        return in(false, schema.year, values);
    }

    public Score_Updater yearNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.year, values);
    }

    public final Score_Updater yearIn(@NonNull String... values)
    {
        return yearIn(Arrays.asList(values));
    }

    public final Score_Updater yearNotIn(@NonNull String... values)
    {
        return yearNotIn(Arrays.asList(values));
    }

    public Score_Updater yearLt(@NonNull String year)
    {
        // The bound value is a String, so when the stored years are text the comparison is by
        // character order: yearLt("9") also matches "10".
        return where(schema.year, "<", year);
    }

    public Score_Updater yearLe(@NonNull String year)
    {
        return where(schema.year, "<=", year);
    }

    public Score_Updater yearGt(@NonNull String year)
    {
        return where(schema.year, ">", year);
    }

    public Score_Updater yearGe(@NonNull String year)
    {
        return where(schema.year, ">=", year);
    }

    public Score_Updater seasonEq(@NonNull String season)
    {
        return where(schema.season, "=", season);
    }

    public Score_Updater seasonNotEq(@NonNull String season)
    {
        return where(schema.season, "<>", season);
    }

    public Score_Updater seasonIn(@NonNull Collection<String> values)
    {
        return in(false, schema.season, values);
    }

    public Score_Updater seasonNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.season, values);
    }

    public final Score_Updater seasonIn(@NonNull String... values)
    {
        return seasonIn(Arrays.asList(values));
    }

    public final Score_Updater seasonNotIn(@NonNull String... values)
    {
        return seasonNotIn(Arrays.asList(values));
    }

    public Score_Updater seasonLt(@NonNull String season)
    {
        return where(schema.season, "<", season);
    }

    public Score_Updater seasonLe(@NonNull String season)
    {
        return where(schema.season, "<=", season);
    }

    public Score_Updater seasonGt(@NonNull String season)
    {
        return where(schema.season, ">", season);
    }

    public Score_Updater seasonGe(@NonNull String season)
    {
        return where(schema.season, ">=", season);
    }

    public Score_Updater timezoneEq(@NonNull String timezone)
    {
        return where(schema.timezone, "=", timezone);
    }

    public Score_Updater timezoneNotEq(@NonNull String timezone)
    {
        return where(schema.timezone, "<>", timezone);
    }

    public Score_Updater timezoneIn(@NonNull Collection<String> values)
    {
        return in(false, schema.timezone, values);
    }

    public Score_Updater timezoneNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.timezone, values);
    }

    public final Score_Updater timezoneIn(@NonNull String... values)
    {
        return timezoneIn(Arrays.asList(values));
    }

    public final Score_Updater timezoneNotIn(@NonNull String... values)
    {
        return timezoneNotIn(Arrays.asList(values));
    }

    public Score_Updater timezoneLt(@NonNull String timezone)
    {
        return where(schema.timezone, "<", timezone);
    }

    public Score_Updater timezoneLe(@NonNull String timezone)
    {
        return where(schema.timezone, "<=", timezone);
    }

    public Score_Updater timezoneGt(@NonNull String timezone)
    {
        return where(schema.timezone, ">", timezone);
    }

    public Score_Updater timezoneGe(@NonNull String timezone)
    {
        return where(schema.timezone, ">=", timezone);
    }

    public Score_Updater questionEq(int question)
    {
        // Numeric comparison on an int, so questionGe(10) matches 10 and 12 but not 9.
        return where(schema.question, "=", question);
    }

    public Score_Updater questionNotEq(int question)
    {
        return where(schema.question, "<>", question);
    }

    public Score_Updater questionIn(@NonNull Collection<Integer> values)
    {
        return in(false, schema.question, values);
    }

    public Score_Updater questionNotIn(@NonNull Collection<Integer> values)
    {
        return in(true, schema.question, values);
    }

    public final Score_Updater questionIn(@NonNull Integer... values)
    {
        return questionIn(Arrays.asList(values));
    }

    public final Score_Updater questionNotIn(@NonNull Integer... values)
    {
        return questionNotIn(Arrays.asList(values));
    }

    public Score_Updater questionLt(int question)
    {
        return where(schema.question, "<", question);
    }

    public Score_Updater questionLe(int question)
    {
        return where(schema.question, "<=", question);
    }

    public Score_Updater questionGt(int question)
    {
        return where(schema.question, ">", question);
    }

    public Score_Updater questionGe(int question)
    {
        return where(schema.question, ">=", question);
    }

    public Score_Updater questionBetween(int questionA, int questionB)
    {
        // Both bounds pass to whereBetween unchanged. Nothing here swaps or checks them, so a
        // reversed pair reaches the base class as given.
        return whereBetween(schema.question, questionA, questionB);
    }

    public Score_Updater idEq(long id)
    {
        // id is bound as a long. Each call adds one more condition, so the update applies only to
        // rows meeting it together with any others already added.
        return where(schema.id, "=", id);
    }

    public Score_Updater idNotEq(long id)
    {
        return where(schema.id, "<>", id);
    }

    public Score_Updater idIn(@NonNull Collection<Long> values)
    {
        return in(false, schema.id, values);
    }

    public Score_Updater idNotIn(@NonNull Collection<Long> values)
    {
        return in(true, schema.id, values);
    }

    public final Score_Updater idIn(@NonNull Long... values)
    {
        return idIn(Arrays.asList(values));
    }

    public final Score_Updater idNotIn(@NonNull Long... values)
    {
        return idNotIn(Arrays.asList(values));
    }

    public Score_Updater idLt(long id)
    {
        return where(schema.id, "<", id);
    }

    public Score_Updater idLe(long id)
    {
        return where(schema.id, "<=", id);
    }

    public Score_Updater idGt(long id)
    {
        return where(schema.id, ">", id);
    }

    public Score_Updater idGe(long id)
    {
        return where(schema.id, ">=", id);
    }

    public Score_Updater idBetween(long idA, long idB)
    {
        return whereBetween(schema.id, idA, idB);
    }
}
