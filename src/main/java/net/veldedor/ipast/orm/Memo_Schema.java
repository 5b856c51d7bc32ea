/*
 * Maps the Memo model onto an SQLite table named Memo for the Orma library. Each ColumnDef field
 * pairs one column's name, Java type, SQL type and flags with code that reads that value from a
 * Memo or from a Cursor. The constructor builds the thirteen column definitions and then the
 * default result column list. The shared INSTANCE is registered once when the class loads.
 * getInsertStatement produces the SQL whose placeholders convertToArgs and bindArgs fill, and
 * newModelFromCursor turns query rows back into models. All of them use one fixed column order,
 * category through memo and then id, so adding, removing or reordering a column means changing
 * every one of these places together.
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

/**
 * Implements Orma's Schema contract for Memo. One instance serves plain queries through INSTANCE,
 * and further instances can be built with a column path so the table can appear under an alias.
 */
public class Memo_Schema implements Schema<Memo> {
    /**
     * The default, unaliased schema, built with the no-argument constructor and passed through
     * Schemas.register when the class is initialised.
     */
    public static final Memo_Schema INSTANCE = Schemas.register(new Memo_Schema());
    @Nullable
    private final String alias;

    /**
     * The only column with PRIMARY_KEY, AUTO_VALUE and AUTOINCREMENT. It is placed last
     * everywhere, so inserts that omit it only drop the final slot.
     */
    public final ColumnDef<Memo, Long> id;

    public final ColumnDef<Memo, String> category;

    public final ColumnDef<Memo, String> year;

    public final ColumnDef<Memo, String> season;

    public final ColumnDef<Memo, String> timezone;

    public final ColumnDef<Memo, Integer> question;

    /**
     * c1 to c5 and memo are the six NULLABLE columns. Every other column is NOT NULL in the CREATE
     * TABLE statement.
     */
    public final ColumnDef<Memo, String> c1;

    public final ColumnDef<Memo, String> c2;

    public final ColumnDef<Memo, String> c3;

    public final ColumnDef<Memo, String> c4;

    public final ColumnDef<Memo, String> c5;

    public final ColumnDef<Memo, Long> created;

    public final ColumnDef<Memo, String> memo;

    /**
     * Qualified column names in the same order as getColumns. newModelFromCursor depends on this
     * order because it reads columns by position.
     */
    private final String[] defaultResultColumns;

    /**
     * Builds a schema with no alias, the form used for INSTANCE.
     */
    public Memo_Schema() {
        this(null);
    }

    /**
     * A null column path gives the same result as the no-argument constructor.
     */
    public Memo_Schema(@Nullable Aliases.ColumnPath currentColumnPath) {
        // Set before any ColumnDef is created, because each ColumnDef is handed this schema while
        // the constructor is still running.
        this.alias = currentColumnPath != null ? currentColumnPath.getAlias() : null;
        // The flags are combined with bitwise OR into a single int, so one column can carry
        // several properties.
        this.id = new ColumnDef<Memo, Long>(this,
                "id",
                long.class,
                "INTEGER",
                ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @Override
            @NonNull
            public Long get(@NonNull Memo model) {
                return model.id;
            }

            @Override
            @NonNull
            public Long getSerialized(@NonNull Memo model) {
                return model.id;
            }

            @Override
            @NonNull
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                // Read without an isNull check, as for every non-nullable column here.
                return cursor.getLong(columnIndex);
            }
        };
        // INDEXED here goes with the matching CREATE INDEX entry in getCreateIndexStatements.
        // Changing the flag without changing that list leaves the two out of step.
        this.category = new ColumnDef<Memo, String>(this,
                "category",
                String.class,
                "TEXT",
                ColumnDef.INDEXED) {
            @Override
            @NonNull
            public String get(@NonNull Memo model) {
                return model.category;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Memo model) {
                return model.category;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.year = new ColumnDef<Memo, String>(this,
                "year",
                String.class,
                "TEXT",
                ColumnDef.INDEXED) {
            @Override
            @NonNull
            public String get(@NonNull Memo model) {
                return model.year;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Memo model) {
                return model.year;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.season = new ColumnDef<Memo, String>(this,
                "season",
                String.class,
                "TEXT",
                ColumnDef.INDEXED) {
            @Override
            @NonNull
            public String get(@NonNull Memo model) {
                return model.season;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Memo model) {
                return model.season;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.timezone = new ColumnDef<Memo, String>(this,
                "timezone",
                String.class,
                "TEXT",
                ColumnDef.INDEXED) {
            @Override
            @NonNull
            public String get(@NonNull Memo model) {
                return model.timezone;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Memo model) {
                return model.timezone;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // Declared with int.class, read back with getInt and bound with bindLong, while the SQL
        // column type is INTEGER.
        this.question = new ColumnDef<Memo, Integer>(this,
                "question",
                int.class,
                "INTEGER",
                ColumnDef.INDEXED) {
            @Override
            @NonNull
            public Integer get(@NonNull Memo model) {
                return model.question;
            }

            @Override
            @NonNull
            public Integer getSerialized(@NonNull Memo model) {
                return model.question;
            }

            @Override
            @NonNull
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getInt(columnIndex);
            }
        };
        // NULLABLE columns get no NOT NULL in CREATE TABLE, and all three accessors here are
        // marked @Nullable.
        this.c1 = new ColumnDef<Memo, String>(this,
                "c1",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull Memo model) {
                return model.c1;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull Memo model) {
                return model.c1;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                // The isNull check turns SQL NULL into Java null instead of asking getString for a
                // value. c2 to c5 and memo repeat this pattern.
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        this.c2 = new ColumnDef<Memo, String>(this,
                "c2",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull Memo model) {
                return model.c2;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull Memo model) {
                return model.c2;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        this.c3 = new ColumnDef<Memo, String>(this,
                "c3",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull Memo model) {
                return model.c3;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull Memo model) {
                return model.c3;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        this.c4 = new ColumnDef<Memo, String>(this,
                "c4",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull Memo model) {
                return model.c4;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull Memo model) {
                return model.c4;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        this.c5 = new ColumnDef<Memo, String>(this,
                "c5",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull Memo model) {
                return model.c5;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull Memo model) {
                return model.c5;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        // A flags value of 0 means no index and no NULLABLE, so the column is INTEGER NOT NULL
        // with no CREATE INDEX entry.
        this.created = new ColumnDef<Memo, Long>(this,
                "created",
                long.class,
                "INTEGER",
                0) {
            @Override
            @NonNull
            public Long get(@NonNull Memo model) {
                return model.created;
            }

            @Override
            @NonNull
            public Long getSerialized(@NonNull Memo model) {
                return model.created;
            }

            @Override
            @NonNull
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };
        this.memo = new ColumnDef<Memo, String>(this,
                "memo",
                String.class,
                "TEXT",
                ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull Memo model) {
                return model.memo;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull Memo model) {
                return model.memo;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        // Built only after all thirteen fields are assigned, because getQualifiedName is called on
        // each one. Moving this above any column's creation would dereference a null field.
        this.defaultResultColumns = new String[] {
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
                memo.getQualifiedName(),
                id.getQualifiedName() };
    }

    @Override
    @NonNull
    public Class<Memo> getModelClass() {
        return Memo.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "Memo";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`Memo`";
    }

    @Override
    @Nullable
    public String getTableAlias() {
        return alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // With alias m1 this returns `m1` with backticks. With no alias it returns null rather
        // than an empty string.
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // With no alias this yields `Memo`. With alias m1 it yields `Memo` AS `m1`.
        return "`Memo`" + (alias != null ? (" AS `" + alias + "`") : "");
    }

    @Override
    @NonNull
    public ColumnDef<Memo, Long> getPrimaryKey() {
        return this.id;
    }

    @Override
    @NonNull
    public List<ColumnDef<Memo, ?>> getColumns() {
        // Builds a new fixed-size list on each call, in the same order as defaultResultColumns and
        // the cursor reads.
        return Arrays.asList(
                category,
                year,
                season,
                timezone,
                question,
                c1,
                c2,
                c3,
                c4,
                c5,
                created,
                memo,
                id);
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        // Returns the array held by this schema itself, so writing into the result changes what
        // later callers receive.
        return this.defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Column order and nullability match the ColumnDef flags. id comes last, as INTEGER
        // PRIMARY KEY AUTOINCREMENT without a NOT NULL clause.
        return "CREATE TABLE `Memo` (`category` TEXT NOT NULL, `year` TEXT NOT NULL, `season` TEXT NOT NULL, `timezone` TEXT NOT NULL, `question` INTEGER NOT NULL, `c1` TEXT , `c2` TEXT , `c3` TEXT , `c4` TEXT , `c5` TEXT , `created` INTEGER NOT NULL, `memo` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // Five indexes, one for each column flagged INDEXED: category, year, season, timezone and
        // question.
        return Arrays.asList(
        "CREATE INDEX `index_category_on_Memo` ON `Memo` (`category`)",
        "CREATE INDEX `index_year_on_Memo` ON `Memo` (`year`)",
        "CREATE INDEX `index_season_on_Memo` ON `Memo` (`season`)",
        "CREATE INDEX `index_timezone_on_Memo` ON `Memo` (`timezone`)",
        "CREATE INDEX `index_question_on_Memo` ON `Memo` (`question`)");
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets this run without error when the table was never created.
        return "DROP TABLE IF EXISTS `Memo`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean insertWithoutAutoId) {
        StringBuilder sb = new StringBuilder();

        sb.append("INSERT");

        // Adds the SQLite conflict clause after INSERT. For example, OnConflict.IGNORE with
        // insertWithoutAutoId true gives INSERT OR IGNORE INTO `Memo` with twelve columns and
        // twelve placeholders.
        switch (onConflictAlgorithm) {
        case OnConflict.NONE:
            break;
        case OnConflict.ROLLBACK:
            sb.append(" OR ROLLBACK");
            break;
        case OnConflict.ABORT:
            sb.append(" OR ABORT");
            break;
        case OnConflict.FAIL:
            sb.append(" OR FAIL");
            break;
        case OnConflict.IGNORE:
            sb.append(" OR IGNORE");
            break;
        case OnConflict.REPLACE:
            sb.append(" OR REPLACE");
            break;
        default:
            // Any value outside the six known constants fails here, before any SQL text is
            // returned.
            throw new java.lang.IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }

        // Leaving id out of the column list makes SQLite assign the key itself. With id included,
        // the value bound for the thirteenth placeholder is stored as given.
        if (insertWithoutAutoId) {
            sb.append(" INTO `Memo` (`category`,`year`,`season`,`timezone`,`question`,`c1`,`c2`,`c3`,`c4`,`c5`,`created`,`memo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            sb.append(" INTO `Memo` (`category`,`year`,`season`,`timezone`,`question`,`c1`,`c2`,`c3`,`c4`,`c5`,`created`,`memo`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Memo model, boolean insertWithoutAutoId) {
        // Sized to match the placeholder count of the insert statement built with the same flag:
        // 12 without id, or 13 with it in the last slot.
        Object[] args = new Object[insertWithoutAutoId ? 12 : 13];
        // Each NOT NULL text column is checked in order, so the first null among category, year,
        // season and timezone throws, and no array is returned.
        if (model.category == null) {
            throw new java.lang.IllegalArgumentException("Memo.category must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.category;

        if (model.year == null) {
            throw new java.lang.IllegalArgumentException("Memo.year must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.year;

        if (model.season == null) {
            throw new java.lang.IllegalArgumentException("Memo.season must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.season;

        if (model.timezone == null) {
            throw new java.lang.IllegalArgumentException("Memo.timezone must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model.timezone;

        // question and created are copied without a null check, unlike the four text columns
        // above.
        args[4] = model.question;

        // A null nullable field is simply skipped. Its slot keeps the default null of a new Object
        // array, which stands for SQL NULL.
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

        if (model.memo != null) {
            args[11] = model.memo;
        }

        // Index 12 exists only in the 13-element array, so this write must stay tied to the same
        // flag that sized it.
        if (!insertWithoutAutoId) {
            args[12] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull Memo model, boolean insertWithoutAutoId) {
        // SQLiteStatement parameters are numbered from 1, so each index here is the convertToArgs
        // array position plus one. For example, category sits at args[0] and bind index 1.
        stmt.bindString(1, model.category);
        stmt.bindString(2, model.year);
        stmt.bindString(3, model.season);
        stmt.bindString(4, model.timezone);
        stmt.bindLong(5, model.question);
        // Nullable columns are bound explicitly to NULL when the field is null, so that parameter
        // is given SQL NULL rather than left unassigned.
        if (model.c1 != null) {
            stmt.bindString(6, model.c1);
        } else {
            stmt.bindNull(6);
        }

        if (model.c2 != null) {
            stmt.bindString(7, model.c2);
        } else {
            stmt.bindNull(7);
        }

        if (model.c3 != null) {
            stmt.bindString(8, model.c3);
        } else {
            stmt.bindNull(8);
        }

        if (model.c4 != null) {
            stmt.bindString(9, model.c4);
        } else {
            stmt.bindNull(9);
        }

        if (model.c5 != null) {
            stmt.bindString(10, model.c5);
        } else {
            stmt.bindNull(10);
        }

        stmt.bindLong(11, model.created);
        if (model.memo != null) {
            stmt.bindString(12, model.memo);
        } else {
            stmt.bindNull(12);
        }

        // When id is omitted, the statement from getInsertStatement has only twelve placeholders,
        // so binding index 13 must be skipped. The flag passed here has to match the one used to
        // build the statement.
        if (!insertWithoutAutoId) {
            stmt.bindLong(13, model.id);
        }
    }

    @NonNull
    @Override
    public Memo newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin. With offset 5, category is
        // read from column 5 and id from column 17. The cursor must list the columns in
        // defaultResultColumns order.
        Memo model = new Memo();
        model.category = cursor.getString(offset + 0);
        model.year = cursor.getString(offset + 1);
        model.season = cursor.getString(offset + 2);
        model.timezone = cursor.getString(offset + 3);
        model.question = cursor.getInt(offset + 4);
        // Same null mapping as the c1 ColumnDef's getFromCursor, applied at the position offset +
        // 5.
        model.c1 = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        model.c2 = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        model.c3 = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        model.c4 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        model.c5 = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        model.created = cursor.getLong(offset + 10);
        model.memo = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        // id is read last, at offset + 12, because it is the thirteenth entry in the default
        // result column order.
        model.id = cursor.getLong(offset + 12);
        return model;
    }
}
