/*
 * Maps the Check model onto an SQLite table named Check through Orma's Schema interface. One
 * ColumnDef per column reads a model field, its value for storage, or its value from a Cursor, and
 * the schema also supplies the CREATE, INDEX, DROP and INSERT SQL. Writes go through
 * getInsertStatement, whose placeholder order must match both convertToArgs and bindArgs. Reads
 * rely on getDefaultResultColumns, getColumns and newModelFromCursor all using one column order,
 * the twelve data columns first and id last. A shared instance with no alias is kept in INSTANCE,
 * and the alias constructor lets the same table appear under a name in joined queries.
 */
package net.veldedor.ipast.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public class Check_Schema implements Schema<Check> {

    public final ColumnDef<Check, Long> id;

    public final ColumnDef<Check, String> category;

    public final ColumnDef<Check, String> year;

    public final ColumnDef<Check, String> season;

    public final ColumnDef<Check, String> timezone;

    public final ColumnDef<Check, Integer> question;

    public final ColumnDef<Check, String> c1;

    public final ColumnDef<Check, String> c2;

    public final ColumnDef<Check, String> c3;

    public final ColumnDef<Check, String> c4;

    public final ColumnDef<Check, String> c5;

    public final ColumnDef<Check, Long> created;

    public final ColumnDef<Check, Integer> checked;

    /**
     * Holds the table alias, or null when the schema was built without a ColumnPath; the escaped
     * alias and the FROM clause are both derived from it.
     */
    @Nullable private final String $alias;

    /**
     * Builds a schema with no alias, so getSelectFromTableClause yields just the escaped table
     * name.
     */
    public Check_Schema() {
        this(null);
    }

    /**
     * Creates each column as an anonymous ColumnDef, then snapshots their qualified names into
     * $defaultResultColumns. That snapshot must come last because it dereferences every column
     * field.
     */
    public Check_Schema(@Nullable Aliases.ColumnPath current) {
        // the alias must be set before the columns compute their qualified names
        $alias = current != null ? current.getAlias() : null;
        // The id column carries PRIMARY_KEY, AUTO_VALUE and AUTOINCREMENT, which matches the
        // "INTEGER PRIMARY KEY AUTOINCREMENT" clause in getCreateTableStatement. Both get and
        // getSerialized return the raw field boxed to Long.
        id = new ColumnDef<Check, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @NonNull
            @Override
            public Long get(@NonNull Check model) {
                return model.id;
            }

            @Override
            @NonNull
            public Long getSerialized(@NonNull Check model) {
                return model.id;
            }

            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };

        // category is INDEXED but not NULLABLE. Its cursor read therefore skips the null check,
        // and the column is declared NOT NULL with its own index. year, season and timezone below
        // follow the same pattern.
        category = new ColumnDef<Check, String>(this, "category", String.class, "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Check model) {
                return model.category;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Check model) {
                return model.category;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        year = new ColumnDef<Check, String>(this, "year", String.class, "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Check model) {
                return model.year;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Check model) {
                return model.year;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        season = new ColumnDef<Check, String>(this, "season", String.class, "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Check model) {
                return model.season;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Check model) {
                return model.season;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        timezone = new ColumnDef<Check, String>(this, "timezone", String.class, "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Check model) {
                return model.timezone;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Check model) {
                return model.timezone;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // question is stored as INTEGER and read back with getInt. Its INDEXED flag is why one of
        // the five CREATE INDEX statements targets it.
        question = new ColumnDef<Check, Integer>(this, "question", int.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Integer get(@NonNull Check model) {
                return model.question;
            }

            @NonNull
            @Override
            public Integer getSerialized(@NonNull Check model) {
                return model.question;
            }

            @NonNull
            @Override
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };

        // c1 is flagged NULLABLE, so getFromCursor tests isNull before reading. A NULL cell then
        // comes back as Java null, and the CREATE TABLE statement gives the column no NOT NULL
        // constraint.
        c1 = new ColumnDef<Check, String>(this, "c1", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Check model) {
                return model.c1;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Check model) {
                return model.c1;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        // c2 through c5 repeat the c1 pattern: nullable TEXT columns with no index.
        c2 = new ColumnDef<Check, String>(this, "c2", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Check model) {
                return model.c2;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Check model) {
                return model.c2;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        c3 = new ColumnDef<Check, String>(this, "c3", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Check model) {
                return model.c3;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Check model) {
                return model.c3;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        c4 = new ColumnDef<Check, String>(this, "c4", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Check model) {
                return model.c4;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Check model) {
                return model.c4;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        c5 = new ColumnDef<Check, String>(this, "c5", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Check model) {
                return model.c5;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Check model) {
                return model.c5;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        // Flags of 0 mean created is neither indexed nor nullable. It is therefore declared NOT
        // NULL but gets no CREATE INDEX statement.
        created = new ColumnDef<Check, Long>(this, "created", long.class, "INTEGER", 0) {
            @NonNull
            @Override
            public Long get(@NonNull Check model) {
                return model.created;
            }

            @Override
            @NonNull
            public Long getSerialized(@NonNull Check model) {
                return model.created;
            }

            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };

        // checked is a nullable INTEGER. A NULL cell is turned into a null Integer instead of the
        // 0 that getInt would give.
        checked = new ColumnDef<Check, Integer>(this, "checked", int.class, "INTEGER", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public Integer get(@NonNull Check model) {
                return model.checked;
            }

            @Nullable
            @Override
            public Integer getSerialized(@NonNull Check model) {
                return model.checked;
            }

            @Nullable
            @Override
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getInt(index);
            }
        };

        // The order here is the twelve data columns and then id. newModelFromCursor reads from
        // offsets 0 to 12 in exactly this order, so reordering this array without changing that
        // method would load values into the wrong fields.
        $defaultResultColumns = new String[] {
            category.getQualifiedName(),
            year.getQualifiedName(),
            season.getQualifiedName(),
            timezone.getQualifiedName(),
            question.getQualifiedName(),
            c1.getQualifiedName(),
            c2.getQualifiedName(),
            c3.getQualifiedName(),
            c4.getQualifiedName(),
            c5.getQualifiedName(),
            created.getQualifiedName(),
            checked.getQualifiedName(),
            id.getQualifiedName()
        };
    }

    @NonNull
    @Override
    public Class<Check> getModelClass() {
        return Check.class;
    }

    @NonNull
    @Override
    public String getTableName() { return "Check"; }

    /**
     * The table name is wrapped in backticks wherever it goes into SQL, since CHECK is an SQL
     * keyword and could not be used bare.
     */
    @NonNull
    @Override
    public String getEscapedTableName() { return "`Check`"; }

    @Nullable
    @Override
    public String getTableAlias() { return $alias; }

    /**
     * Returns null when there is no alias, rather than an empty pair of backticks.
     */
    @Nullable
    @Override
    public String getEscapedTableAlias() { return $alias != null ? "`" + $alias + "`" : null; }

    /**
     * With alias "c" this gives "`Check` AS `c`". Without an alias it gives "`Check`".
     */
    @NonNull
    @Override
    public String getSelectFromTableClause() {
        return "`Check`" +
            ($alias != null ? " AS `" + $alias + "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<Check, Long> getPrimaryKey() { return id; }

    /**
     * Builds a fresh fixed-size list on each call, in the same order as $defaultResultColumns,
     * with id last.
     */
    @NonNull
    @Override
    public List<ColumnDef<Check, ?>> getColumns() { return Arrays.asList(category, year, season, timezone, question, c1, c2, c3, c4, c5, created, checked, id); }

    /**
     * Built with no alias and passed through Schemas.register. The value that call returns is what
     * INSTANCE holds.
     */
    public static final Check_Schema INSTANCE = Schemas.register(new Check_Schema());

    /**
     * getDefaultResultColumns returns this array itself, not a copy, so every caller sees the same
     * array.
     */
    private final String[] $defaultResultColumns;

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Only the NULLABLE columns (c1 to c5 and checked) lack NOT NULL. The column order matches
        // the insert column list, with id last.
        return "CREATE TABLE `Check` (`category` TEXT NOT NULL, `year` TEXT NOT NULL, `season` TEXT NOT NULL, `timezone` TEXT NOT NULL, `question` INTEGER NOT NULL, `c1` TEXT , `c2` TEXT , `c3` TEXT , `c4` TEXT , `c5` TEXT , `created` INTEGER NOT NULL, `checked` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each INDEXED column: category, year, season, timezone and question.
        return Arrays.asList(
                "CREATE INDEX `index_category_on_Check` ON `Check` (`category`)",
                "CREATE INDEX `index_year_on_Check` ON `Check` (`year`)",
                "CREATE INDEX `index_season_on_Check` ON `Check` (`season`)",
                "CREATE INDEX `index_timezone_on_Check` ON `Check` (`timezone`)",
                "CREATE INDEX `index_question_on_Check` ON `Check` (`question`)");
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `Check`";
    }

    /**
     * Maps the OnConflict constant to SQLite's "INSERT OR ..." form. NONE gives a plain INSERT,
     * and any other value throws IllegalArgumentException before any SQL is built. For example,
     * REPLACE with withoutAutoId false gives "INSERT OR REPLACE INTO `Check` (...,`id`) VALUES"
     * followed by thirteen placeholders.
     */
    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        switch (onConflictAlgorithm) {
        case OnConflict.NONE:
            break;
        case OnConflict.ROLLBACK:
            s.append(" OR ROLLBACK");
            break;
        case OnConflict.ABORT:
            s.append(" OR ABORT");
            break;
        case OnConflict.FAIL:
            s.append(" OR FAIL");
            break;
        case OnConflict.IGNORE:
            s.append(" OR IGNORE");
            break;
        case OnConflict.REPLACE:
            s.append(" OR REPLACE");
            break;
        default:
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // Leaving id out of the column list lets SQLite's AUTOINCREMENT assign it, so only twelve
        // placeholders follow. Otherwise the caller's id is inserted as the thirteenth value.
        if (withoutAutoId) {
            s.append(" INTO `Check` (`category`,`year`,`season`,`timezone`,`question`,`c1`,`c2`,`c3`,`c4`,`c5`,`created`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        else {
            s.append(" INTO `Check` (`category`,`year`,`season`,`timezone`,`question`,`c1`,`c2`,`c3`,`c4`,`c5`,`created`,`checked`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return s.toString();
    }

    /**
     * Fills an argument array whose index i lines up with placeholder i+1 of getInsertStatement
     * called with the same withoutAutoId. The array has 12 slots without id and 13 with it. The
     * four required text columns throw with the field name when null. The nullable ones leave
     * their slot null, which stands for SQL NULL.
     */
    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Check model, boolean withoutAutoId) {
        Object[] args = new Object[withoutAutoId ? 12 : 13];
        if (model.category != null) {
            args[0] = model.category;
        }
        else {
            throw new IllegalArgumentException("Check.category must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.year != null) {
            args[1] = model.year;
        }
        else {
            throw new IllegalArgumentException("Check.year must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.season != null) {
            args[2] = model.season;
        }
        else {
            throw new IllegalArgumentException("Check.season must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.timezone != null) {
            args[3] = model.timezone;
        }
        else {
            throw new IllegalArgumentException("Check.timezone must not be null, or use @Nullable to declare it as NULL");
        }
        // question, created and checked are copied without a null check. They are autoboxed into
        // the array.
        args[4] = model.question;
        if (model.c1 != null) {
            args[5] = model.c1;
        }
        if (model.c2 != null) {
            args[6] = model.c2;
        }
        if (model.c3 != null) {
            args[7] = model.c3;
        }
        if (model.c4 != null) {
            args[8] = model.c4;
        }
        if (model.c5 != null) {
            args[9] = model.c5;
        }
        args[10] = model.created;
        args[11] = model.checked;
        // The id slot exists only when the array was sized for 13, so this guard matches the
        // sizing above.
        if (!withoutAutoId) {
            args[12] = model.id;
        }
        return args;
    }

    /**
     * Binds straight into a statement compiled from getInsertStatement with the same
     * withoutAutoId. SQLiteStatement indexes start at 1, so each index here is the convertToArgs
     * array position plus one. Null c1 to c5 are bound as NULL explicitly.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull Check model, boolean withoutAutoId) {
        statement.bindString(1, model.category);
        statement.bindString(2, model.year);
        statement.bindString(3, model.season);
        statement.bindString(4, model.timezone);
        statement.bindLong(5, model.question);
        if (model.c1 != null) statement.bindString(6, model.c1);
        else statement.bindNull(6);

        if (model.c2 != null) statement.bindString(7, model.c2);
        else statement.bindNull(7);

        if (model.c3 != null) statement.bindString(8, model.c3);
        else statement.bindNull(8);

        if (model.c4 != null) statement.bindString(9, model.c4);
        else statement.bindNull(9);

        if (model.c5 != null) statement.bindString(10, model.c5);
        else statement.bindNull(10);

        statement.bindLong(11, model.created);

        statement.bindLong(12, model.checked);
        // Index 13 exists only in the statement form that lists id, so binding it otherwise would
        // go past the last placeholder.
        if (!withoutAutoId) {
            statement.bindLong(13, model.id);
        }
    }

    /**
     * Reads consecutive columns starting at offset, in the order of getDefaultResultColumns. A
     * nonzero offset lets this table's columns follow another table's in a joined row. For
     * example, with offset 5, category is read from column 5 and id from column 17.
     */
    @NonNull
    @Override
    public Check newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        Check model = new Check();
        model.category = cursor.getString(offset + 0);
        model.year = cursor.getString(offset + 1);
        model.season = cursor.getString(offset + 2);
        model.timezone = cursor.getString(offset + 3);
        model.question = cursor.getInt(offset + 4);
        model.c1 = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        model.c2 = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        model.c3 = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        model.c4 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        model.c5 = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        model.created = cursor.getLong(offset + 10);
        // checked keeps SQL NULL as null, matching its NULLABLE column definition. created, read
        // above, has no such check because it is NOT NULL.
        model.checked = cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11);
        model.id = cursor.getLong(offset + 12);
        return model;
    }
}
