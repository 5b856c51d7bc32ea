/*
 * Builds read queries over Score rows. Each filter method adds one condition on a single column
 * through the inherited where, in or whereBetween calls, and each orderBy method passes one
 * ascending or descending term for a column. The aggregate methods run the query built so far with
 * a single MIN, MAX, SUM or AVG expression as the only result column. Every column reference comes
 * from the final schema field, which each constructor sets once. All builder methods return
 * Score_Selector so they can be chained before a terminal read such as the aggregates, and each
 * aggregate opens its own cursor and closes it before returning.
 */
package net.veldedor.ipast.orm;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class Score_Selector
        extends Selector<Score, Score_Selector>
{
    /**
     * Supplies the column descriptors for every condition, ordering and aggregate below. A null
     * schema passed to the first constructor would fail only later, at the first method that reads
     * a column from it.
     */
    final Score_Schema schema;

    /**
     * Creates {@link Selector}
     *
     * @param conn The connection
     */
    public Score_Selector(OrmaConnection conn, Score_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies base state through the base class's copy constructor and takes the schema from the
     * source's getSchema, so the copy refers to the same schema object.
     */
    public Score_Selector(Score_Selector that)
    {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts from a relation and reuses that relation's schema, so conditions built here name the
     * same columns the relation uses.
     */
    public Score_Selector(Score_Relation relation)
    {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public Score_Selector clone()
    {
        // Goes through the copy constructor rather than Object.clone, so the final schema field is
        // assigned in the normal way.
        return new Score_Selector(this);
    }

    @Override
    public @NonNull
    Score_Schema getSchema()
    {
        return schema;
    }

    public Score_Selector categoryEq(@NonNull String category)
    {
        // Uses SQL comparison, so a row whose category is NULL matches neither categoryEq nor
        // categoryNotEq.
        return where(schema.category, "=", category);
    }

    public Score_Selector categoryNotEq(@NonNull String category)
    {
        return where(schema.category, "<>", category);
    }

    /**
     * The boolean passed to in chooses negation: false here gives IN, and true in categoryNotIn
     * gives NOT IN. The Collection and varargs overloads differ only in how the values arrive.
     */
    public Score_Selector categoryIn(@NonNull Collection<String> values)
    {
        return in(false, schema.category, values);
    }

    public Score_Selector categoryNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.category, values);
    }

    public final Score_Selector categoryIn(@NonNull String... values)
    {
        // Arrays.asList wraps the varargs array without copying it, so the list holds exactly the
        // elements the caller passed.
        return categoryIn(Arrays.asList(values));
    }

    public final Score_Selector categoryNotIn(@NonNull String... values)
    {
        return categoryNotIn(Arrays.asList(values));
    }

    public Score_Selector categoryLt(@NonNull String category)
    {
        return where(schema.category, "<", category);
    }

    public Score_Selector categoryLe(@NonNull String category)
    {
        return where(schema.category, "<=", category);
    }

    public Score_Selector categoryGt(@NonNull String category)
    {
        return where(schema.category, ">", category);
    }

    public Score_Selector categoryGe(@NonNull String category)
    {
        return where(schema.category, ">=", category);
    }

    public Score_Selector yearEq(@NonNull String year)
    {
        return where(schema.year, "=", year);
    }

    public Score_Selector yearNotEq(@NonNull String year)
    {
        return where(schema.year, "<>", year);
    }

    public Score_Selector yearIn(@NonNull Collection<String> values)
    {
        return in(false, schema.year, values);
    }

    public Score_Selector yearNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.year, values);
    }

    public final Score_Selector yearIn(@NonNull String... values)
    {
        return yearIn(Arrays.asList(values));
    }

    public final Score_Selector yearNotIn(@NonNull String... values)
    {
        return yearNotIn(Arrays.asList(values));
    }

    /**
     * The bound value is a String, so when the stored values are text the comparison follows
     * character order, not numeric value: "10" sorts before "9", and yearLt("9") therefore keeps
     * "10".
     */
    public Score_Selector yearLt(@NonNull String year)
    {
        return where(schema.year, "<", year);
    }

    public Score_Selector yearLe(@NonNull String year)
    {
        return where(schema.year, "<=", year);
    }

    public Score_Selector yearGt(@NonNull String year)
    {
        return where(schema.year, ">", year);
    }

    public Score_Selector yearGe(@NonNull String year)
    {
        return where(schema.year, ">=", year);
    }

    public Score_Selector seasonEq(@NonNull String season)
    {
        return where(schema.season, "=", season);
    }

    public Score_Selector seasonNotEq(@NonNull String season)
    {
        return where(schema.season, "<>", season);
    }

    public Score_Selector seasonIn(@NonNull Collection<String> values)
    {
        return in(false, schema.season, values);
    }

    public Score_Selector seasonNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.season, values);
    }

    public final Score_Selector seasonIn(@NonNull String... values)
    {
        return seasonIn(Arrays.asList(values));
    }

    public final Score_Selector seasonNotIn(@NonNull String... values)
    {
        return seasonNotIn(Arrays.asList(values));
    }

    public Score_Selector seasonLt(@NonNull String season)
    {
        return where(schema.season, "<", season);
    }

    public Score_Selector seasonLe(@NonNull String season)
    {
        return where(schema.season, "<=", season);
    }

    public Score_Selector seasonGt(@NonNull String season)
    {
        return where(schema.season, ">", season);
    }

    public Score_Selector seasonGe(@NonNull String season)
    {
        return where(schema.season, ">=", season);
    }

    public Score_Selector timezoneEq(@NonNull String timezone)
    {
        return where(schema.timezone, "=", timezone);
    }

    public Score_Selector timezoneNotEq(@NonNull String timezone)
    {
        return where(schema.timezone, "<>", timezone);
    }

    public Score_Selector timezoneIn(@NonNull Collection<String> values)
    {
        return in(false, schema.timezone, values);
    }

    public Score_Selector timezoneNotIn(@NonNull Collection<String> values)
    {
        return in(true, schema.timezone, values);
    }

    public final Score_Selector timezoneIn(@NonNull String... values)
    {
        return timezoneIn(Arrays.asList(values));
    }

    public final Score_Selector timezoneNotIn(@NonNull String... values)
    {
        return timezoneNotIn(Arrays.asList(values));
    }

    public Score_Selector timezoneLt(@NonNull String timezone)
    {
        return where(schema.timezone, "<", timezone);
    }

    public Score_Selector timezoneLe(@NonNull String timezone)
    {
        return where(schema.timezone, "<=", timezone);
    }

    public Score_Selector timezoneGt(@NonNull String timezone)
    {
        return where(schema.timezone, ">", timezone);
    }

    public Score_Selector timezoneGe(@NonNull String timezone)
    {
        return where(schema.timezone, ">=", timezone);
    }

    /**
     * question is bound as an int, so unlike the text columns above these comparisons are numeric:
     * questionGt(9) keeps 10.
     */
    public Score_Selector questionEq(int question)
    {
        return where(schema.question, "=", question);
    }

    public Score_Selector questionNotEq(int question)
    {
        return where(schema.question, "<>", question);
    }

    public Score_Selector questionIn(@NonNull Collection<Integer> values)
    {
        return in(false, schema.question, values);
    }

    public Score_Selector questionNotIn(@NonNull Collection<Integer> values)
    {
        return in(true, schema.question, values);
    }

    public final Score_Selector questionIn(@NonNull Integer... values)
    {
        return questionIn(Arrays.asList(values));
    }

    public final Score_Selector questionNotIn(@NonNull Integer... values)
    {
        return questionNotIn(Arrays.asList(values));
    }

    public Score_Selector questionLt(int question)
    {
        return where(schema.question, "<", question);
    }

    public Score_Selector questionLe(int question)
    {
        return where(schema.question, "<=", question);
    }

    public Score_Selector questionGt(int question)
    {
        return where(schema.question, ">", question);
    }

    public Score_Selector questionGe(int question)
    {
        return where(schema.question, ">=", question);
    }

    public Score_Selector questionBetween(int questionA, int questionB)
    {
        // Both bounds go to whereBetween unchanged. Nothing here swaps or checks them, so a
        // reversed pair reaches the base class exactly as given.
        return whereBetween(schema.question, questionA, questionB);
    }

    public Score_Selector idEq(long id)
    {
        // id is bound as a long, so a value beyond int range such as 3000000000 is passed without
        // narrowing.
        return where(schema.id, "=", id);
    }

    public Score_Selector idNotEq(long id)
    {
        return where(schema.id, "<>", id);
    }

    public Score_Selector idIn(@NonNull Collection<Long> values)
    {
        return in(false, schema.id, values);
    }

    public Score_Selector idNotIn(@NonNull Collection<Long> values)
    {
        return in(true, schema.id, values);
    }

    public final Score_Selector idIn(@NonNull Long... values)
    {
        return idIn(Arrays.asList(values));
    }

    public final Score_Selector idNotIn(@NonNull Long... values)
    {
        return idNotIn(Arrays.asList(values));
    }

    public Score_Selector idLt(long id)
    {
        return where(schema.id, "<", id);
    }

    public Score_Selector idLe(long id)
    {
        return where(schema.id, "<=", id);
    }

    public Score_Selector idGt(long id)
    {
        return where(schema.id, ">", id);
    }

    public Score_Selector idGe(long id)
    {
        return where(schema.id, ">=", id);
    }

    public Score_Selector idBetween(long idA, long idB)
    {
        return whereBetween(schema.id, idA, idB);
    }

    public Score_Selector orderByCategoryAsc()
    {
        // The direction comes from the schema column's orderInAscending or orderInDescending term,
        // and this class only forwards that term to orderBy.
        return orderBy(schema.category.orderInAscending());
    }

    public Score_Selector orderByCategoryDesc()
    {
        return orderBy(schema.category.orderInDescending());
    }

    public Score_Selector orderByYearAsc()
    {
        return orderBy(schema.year.orderInAscending());
    }

    public Score_Selector orderByYearDesc()
    {
        return orderBy(schema.year.orderInDescending());
    }

    public Score_Selector orderBySeasonAsc()
    {
        return orderBy(schema.season.orderInAscending());
    }

    public Score_Selector orderBySeasonDesc()
    {
        return orderBy(schema.season.orderInDescending());
    }

    public Score_Selector orderByTimezoneAsc()
    {
        return orderBy(schema.timezone.orderInAscending());
    }

    public Score_Selector orderByTimezoneDesc()
    {
        return orderBy(schema.timezone.orderInDescending());
    }

    public Score_Selector orderByQuestionAsc()
    {
        return orderBy(schema.question.orderInAscending());
    }

    public Score_Selector orderByQuestionDesc()
    {
        return orderBy(schema.question.orderInDescending());
    }

    public Score_Selector orderByIdAsc()
    {
        return orderBy(schema.id.orderInAscending());
    }

    public Score_Selector orderByIdDesc()
    {
        return orderBy(schema.id.orderInDescending());
    }

    public @Nullable
    Integer minByQuestion()
    {
        // Runs the current query with MIN(question) as the only column. The aggregate produces one
        // row, which moveToFirst positions on. When no rows match, MIN yields SQL NULL and the
        // method returns null instead of a number. For question values 3, 5 and 10 the result is
        // 3, read through the column's own getFromCursor so it comes back as an Integer.
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return schema.question.getFromCursor(conn, cursor, 0);
        }
        finally {
            // Closing in finally releases the cursor on every path, including the early null
            // return and any exception thrown while reading.
            cursor.close();
        }
    }

    public @Nullable
    Integer maxByQuestion()
    {
        // Same single-row read as minByQuestion: for 3, 5 and 10 it returns 10, and it returns
        // null when no row matches.
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return schema.question.getFromCursor(conn, cursor, 0);
        }
        finally {
            cursor.close();
        }
    }

    public @Nullable
    Long sumByQuestion()
    {
        // Read with getLong rather than the column's Integer reader, so a total of many int values
        // can exceed Integer.MAX_VALUE without being cut: 3, 5 and 10 give 18. SUM over no rows is
        // SQL NULL, which is returned as null, not 0.
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return cursor.getLong(0);
        }
        finally {
            cursor.close();
        }
    }

    public @Nullable
    Double avgByQuestion()
    {
        // AVG is read as a double, so 3, 5 and 10 give 6.0, and 3 and 4 give 3.5 rather than a
        // truncated integer. No matching rows gives null.
        Cursor cursor = executeWithColumns(schema.question.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return cursor.getDouble(0);
        }
        finally {
            cursor.close();
        }
    }

    public @Nullable
    Long minByCreated()
    {
        // Same single-row aggregate read as the question methods, but over the created column.
        // getFromCursor returns the value as a Long, and an empty match gives null.
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return schema.created.getFromCursor(conn, cursor, 0);
        }
        finally {
            cursor.close();
        }
    }

    public @Nullable
    Long maxByCreated()
    {
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return schema.created.getFromCursor(conn, cursor, 0);
        }
        finally {
            cursor.close();
        }
    }

    public @Nullable
    Long sumByCreated()
    {
        // created values are already longs, so the total is read with getLong. An empty match
        // returns null rather than 0.
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return cursor.getLong(0);
        }
        finally {
            cursor.close();
        }
    }

    public @Nullable
    Double avgByCreated()
    {
        // Returns the mean as a double, so created values 100 and 201 give 150.5.
        Cursor cursor = executeWithColumns(schema.created.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return cursor.getDouble(0);
        }
        finally {
            cursor.close();
        }
    }
}
