/*
 * Maps the Score model onto an SQLite table for the Orma library. It holds one ColumnDef per field
 * and the table, index and INSERT SQL, and it converts a Score into bind arguments and back from a
 * cursor row. Column order is a shared contract: the CREATE TABLE list, the INSERT column list,
 * the convertToArgs indexes, the bindArgs positions, the newModelFromCursor offsets, getColumns
 * and defaultResultColumns all run category through myAnswer and end with id. The same
 * withoutAutoId value has to go to getInsertStatement and to convertToArgs or bindArgs, so the 13
 * or 14 placeholders match the arguments.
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

public class Score_Schema implements Schema<Score> {
    /**
     * Holds whatever Schemas.register returns for a new schema built with no column path, so this
     * shared instance has a null alias.
     */
    public static final Score_Schema INSTANCE = Schemas.register(new Score_Schema());

    /**
     * A null alias means unaliased column names and a FROM clause without AS; getEscapedTableAlias
     * and getSelectFromTableClause both branch on it.
     */
    @Nullable
    private final String alias;

    /**
     * Primary key column; the remaining ColumnDef fields each map one Score field to a column of
     * the same name.
     */
    public final ColumnDef<Score, Long> id;

    public final ColumnDef<Score, String> category;

    public final ColumnDef<Score, String> year;

    public final ColumnDef<Score, String> season;

    public final ColumnDef<Score, String> timezone;

    public final ColumnDef<Score, Integer> question;

    public final ColumnDef<Score, String> c1;

    public final ColumnDef<Score, String> c2;

    public final ColumnDef<Score, String> c3;

    public final ColumnDef<Score, String> c4;

    public final ColumnDef<Score, String> c5;

    public final ColumnDef<Score, Long> created;

    public final ColumnDef<Score, String> answer;

    public final ColumnDef<Score, String> myAnswer;

    /**
     * Qualified column names worked out once in the constructor. Their order matches the offsets
     * newModelFromCursor reads, so index 0 is category and index 13 is id.
     */
    private final String[] defaultResultColumns;

    /**
     * Builds an unaliased schema, the same as passing a null column path.
     */
    public Score_Schema() {
        this(null);
    }

    /**
     * A null path leaves alias null; otherwise the path's alias is used to qualify every column
     * built below.
     */
    public Score_Schema(@Nullable Aliases.ColumnPath current) {
        // The alias must be set before the columns are built, since qualified names depend on it
        this.alias = (current != null) ? current.getAlias() : null;

        // Flags mark id as primary key, auto value and autoincrement. The field is a primitive
        // long, so get and getSerialized box it and never return null.
        id = new ColumnDef<Score, Long>(this, "id",long.class,
                "INTEGER", ColumnDef.PRIMARY_KEY|ColumnDef.AUTO_VALUE|ColumnDef.AUTOINCREMENT) {
            @NonNull
            @Override
            public Long get(@NonNull Score model) {
                return model.id;
            }

            @NonNull
            @Override
            public Long getSerialized(@NonNull Score model) {
                return model.id;
            }

            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };

        // Indexed text column without the NULLABLE flag, which matches the NOT NULL in the CREATE
        // TABLE statement and the null check in convertToArgs. year, season and timezone below
        // follow the same pattern.
        category = new ColumnDef<Score, String>(this, "category",String.class,
                "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Score model) {
                return model.category;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.category;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        year = new ColumnDef<Score, String>(this, "year",String.class,
                "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Score model) {
                return model.year;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.year;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        season = new ColumnDef<Score, String>(this, "season",String.class,
                "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Score model) {
                return model.season;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.season;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        timezone = new ColumnDef<Score, String>(this, "timezone",String.class,
                "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String get(@NonNull Score model) {
                return model.timezone;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.timezone;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // Indexed integer column backed by a primitive int, read with getInt and boxed to Integer.
        question = new ColumnDef<Score, Integer>(this, "question",int.class,
                "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Integer get(@NonNull Score model) {
                return model.question;
            }

            @NonNull
            @Override
            public Integer getSerialized(@NonNull Score model) {
                return model.question;
            }

            @NonNull
            @Override
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };

        // NULLABLE text column: getFromCursor tests isNull first so an SQL NULL becomes a Java
        // null. c2 to c5, answer and myAnswer repeat this pattern.
        c1 = new ColumnDef<Score, String>(this, "c1",String.class,
                "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Score model) {
                return model.c1;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.c1;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        c2 = new ColumnDef<Score, String>(this, "c2",String.class,
                "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Score model) {
                return model.c2;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.c2;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        c3 = new ColumnDef<Score, String>(this, "c3",String.class,
                "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Score model) {
                return model.c3;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.c3;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        c4 = new ColumnDef<Score, String>(this, "c4",String.class,
                "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Score model) {
                return model.c4;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.c4;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        c5 = new ColumnDef<Score, String>(this, "c5",String.class,
                "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Score model) {
                return model.c5;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.c5;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        // Flags of 0 mean no index and no NULLABLE, so the column is NOT NULL. It is backed by a
        // primitive long and read with getLong.
        created = new ColumnDef<Score, Long>(this, "created",long.class,
                "INTEGER", 0) {
            @NonNull
            @Override
            public Long get(@NonNull Score model) {
                return model.created;
            }

            @NonNull
            @Override
            public Long getSerialized(@NonNull Score model) {
                return model.created;
            }

            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getLong(index);
            }
        };

        answer = new ColumnDef<Score, String>(this, "answer",String.class,
                "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Score model) {
                return model.answer;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.answer;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        myAnswer = new ColumnDef<Score, String>(this, "myAnswer",String.class,
                "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull Score model) {
                return model.myAnswer;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull Score model) {
                return model.myAnswer;
            }

            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }
        };

        // Built only after every ColumnDef exists, because each getQualifiedName call reads a
        // column built above; id stays last, as in every other column list here.
        defaultResultColumns = new String[] {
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
                answer.getQualifiedName(),
                myAnswer.getQualifiedName(),
                id.getQualifiedName()
        };
    }

    @NonNull
    @Override
    public Class<Score> getModelClass() {
        return Score.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "Score";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`Score`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // With alias "s" this gives "`s`"; with no alias it gives null.
        return alias != null ? "`" + alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With alias "s" this gives "`Score` AS `s`"; with no alias it gives just "`Score`".
        return "`Score`" + (alias != null ? " AS `" + alias + "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<Score, Long> getPrimaryKey() {
        return id;
    }

    @Override
    @NonNull
    public List<ColumnDef<Score, ?>> getColumns() {
        // Builds a new fixed-size list on each call, in the same order as defaultResultColumns.
        return Arrays.asList(
               category, year, season, timezone, question, c1, c2, c3, c4, c5, created, answer, myAnswer, id
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        // Returns the array field itself, so every call sees the same array built in the
        // constructor.
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Non-nullable fields get NOT NULL. id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // assigns it when an insert leaves it out.
        return "CREATE TABLE `Score` (`category` TEXT NOT NULL, `year` TEXT NOT NULL, `season` TEXT NOT NULL, `timezone` TEXT NOT NULL, `question` INTEGER NOT NULL, `c1` TEXT , `c2` TEXT , `c3` TEXT , `c4` TEXT , `c5` TEXT , `created` INTEGER NOT NULL, `answer` TEXT , `myAnswer` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // One index for each column built with the INDEXED flag, five in all; c1 to c5, created,
        // answer and myAnswer have none.
        return Arrays.asList(
                "CREATE INDEX `index_category_on_Score` ON `Score` (`category`)" ,
                "CREATE INDEX `index_year_on_Score` ON `Score` (`year`)" ,
                "CREATE INDEX `index_season_on_Score` ON `Score` (`season`)" ,
                "CREATE INDEX `index_timezone_on_Score` ON `Score` (`timezone`)" ,
                "CREATE INDEX `index_question_on_Score` ON `Score` (`question`)"
        );
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets the drop succeed even when the table is absent.
        return "DROP TABLE IF EXISTS `Score`";
    }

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
        // Leaving id out lets the AUTOINCREMENT key assign it; otherwise the model's own id is
        // inserted as the 14th value.
        if (withoutAutoId) {
            s.append(" INTO `Score` (`category`,`year`,`season`,`timezone`,`question`,`c1`,`c2`,`c3`,`c4`,`c5`,`created`,`answer`,`myAnswer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            s.append(" INTO `Score` (`category`,`year`,`season`,`timezone`,`question`,`c1`,`c2`,`c3`,`c4`,`c5`,`created`,`answer`,`myAnswer`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return s.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Score model, boolean withoutAutoId) {
        // Slot i holds the value for the i-th column of the INSERT list, so the size must equal
        // the placeholder count: 13 without id, 14 with it.
        Object[] args = new Object[withoutAutoId ? 13: 14];
        // Required text fields are checked in column order; the first null one throws, and no
        // array is returned.
        if (model.category != null) {
            args[0] = model.category;
        } else {
            throw new IllegalArgumentException("Score.category must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.year != null) {
            args[1] = model.year;
        } else {
            throw new IllegalArgumentException("Score.year must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.season != null) {
            args[2] = model.season;
        } else {
            throw new IllegalArgumentException("Score.season must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.timezone != null) {
            args[3] = model.timezone;
        } else {
            throw new IllegalArgumentException("Score.timezone must not be null, or use @Nullable to declare it as NULL");
        }
        // Primitive int, boxed into the array, so this slot is never null.
        args[4] = model.question;
        // A null nullable field is just skipped, which leaves its slot as the array's default
        // null.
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
        // Primitive long, boxed, so this slot is never null.
        args[10] = model.created;
        if (model.answer != null) {
            args[11] = model.answer;
        } 
        if (model.myAnswer != null) {
            args[12] = model.myAnswer;
        } 
        // id goes into the last slot only when the array was sized 14 for it.
        if (!withoutAutoId) {
            args[13] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull Score model, boolean withoutAutoId) {
        // Statement positions are 1-based, so each position is the matching convertToArgs index
        // plus one, from category at 1 to myAnswer at 13.
        statement.bindString(1, model.category);
        statement.bindString(2, model.year);
        statement.bindString(3, model.season);
        statement.bindString(4, model.timezone);
        statement.bindLong(5, model.question);
        // Nullable fields bind an explicit NULL when absent, so every position up to 13 gets a
        // value on each call.
        if (model.c1 != null) {
            statement.bindString(6, model.c1);
        } else {
            statement.bindNull(6);
        }
        if (model.c2 != null) {
            statement.bindString(7, model.c2);
        } else {
            statement.bindNull(7);
        }
        if (model.c3 != null) {
            statement.bindString(8, model.c3);
        } else {
            statement.bindNull(8);
        }
        if (model.c4 != null) {
            statement.bindString(9, model.c4);
        } else {
            statement.bindNull(9);
        }
        if (model.c5 != null) {
            statement.bindString(10, model.c5);
        } else {
            statement.bindNull(10);
        }
        statement.bindLong(11, model.created);
        if (model.answer != null) {
            statement.bindString(12, model.answer);
        } else {
            statement.bindNull(12);
        }
        if (model.myAnswer != null) {
            statement.bindString(13, model.myAnswer);
        } else {
            statement.bindNull(13);
        }
        // Position 14 exists only in the statement getInsertStatement builds with the same
        // withoutAutoId set to false.
        if (!withoutAutoId) {
            statement.bindLong(14, model.id);
        }
    }

    @NonNull
    @Override
    public Score newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        Score model = new Score();
        // Required columns are read directly, with no isNull check.
        model.category = cursor.getString(offset + 0);
        model.year = cursor.getString(offset + 1);
        model.season = cursor.getString(offset + 2);
        model.timezone = cursor.getString(offset + 3);
        model.question = cursor.getInt(offset + 4);
        // Nullable columns check isNull before getString, the same as their ColumnDef
        // getFromCursor.
        model.c1 = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        model.c2 = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        model.c3 = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        model.c4 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        model.c5 = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        model.created = cursor.getLong(offset + 10);
        model.answer = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        model.myAnswer = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        // id is the last of the 14 columns, at offset + 13.
        model.id = cursor.getLong(offset + 13);
        return model;
    }
}
