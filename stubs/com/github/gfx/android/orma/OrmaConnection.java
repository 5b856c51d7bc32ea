// Stand-in for the Orma runtime, which no reachable registry serves: one SQLite database file of the
// app, holding a table for each schema.
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Opens one SQLite file at version 1, creating each schema's table and indexes on the first open,
 * and runs transactions, inserts and row lookups on it; onUpgrade does nothing, so a changed
 * schema is never applied to an existing file.
 */
public class OrmaConnection {
    final List<Schema<?>> schemas;
    final SQLiteOpenHelper helper;

    public OrmaConnection(OrmaDatabaseBuilderBase<?> builder, final List<Schema<?>> schemas) {
        this.schemas = schemas;
        helper = new SQLiteOpenHelper(builder.context, builder.context.getPackageName() + ".orma.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String statement : schema.getCreateIndexStatements()) {
                        db.execSQL(statement);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    public void transactionSync(Runnable task) {
        getWritableDatabase().beginTransaction();
        runInTransaction(task);
    }

    public void transactionNonExclusiveSync(Runnable task) {
        getWritableDatabase().beginTransactionNonExclusive();
        runInTransaction(task);
    }

    private void runInTransaction(Runnable task) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        transactionSync(new Runnable() {
            @Override
            public void run() {
                for (Schema<?> schema : schemas) {
                    getWritableDatabase().delete(schema.getEscapedTableName(), null, null);
                }
            }
        });
    }

    /**
     * Stores the factory's model and returns it as read back from the database.
     */
    public <Model> Model createModel(Schema<Model> schema, ModelFactory<Model> factory) {
        long rowId = new Inserter<Model>(this, schema, 0, true).execute(factory.create());
        return findByRowId(schema, rowId);
    }

    /**
     * Returns the new row's id; onConflictAlgorithm takes SQLiteDatabase's CONFLICT_* values, as
     * OnConflict's do.
     */
    public long insert(Schema<?> schema, ContentValues values, int onConflictAlgorithm) {
        return getWritableDatabase().insertWithOnConflict(schema.getEscapedTableName(), null, values, onConflictAlgorithm);
    }

    /**
     * The model of the given row, or null when there is none.
     */
    public <Model> Model findByRowId(Schema<Model> schema, long rowId) {
        Cursor cursor = getReadableDatabase().query(schema.getSelectFromTableClause(), schema.getDefaultResultColumns(),
                "_rowid_ = ?", new String[]{String.valueOf(rowId)}, null, null, null);
        try {
            return cursor.moveToFirst() ? schema.newModelFromCursor(this, cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }
}
