// Stand-in for the Orma runtime, which no reachable registry serves: inserts models through their
// schema's insert statement.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

public class Inserter<Model> {
    final OrmaConnection conn;
    final Schema<Model> schema;
    final int onConflictAlgorithm;
    final boolean withoutAutoId;

    public Inserter(OrmaConnection conn, Schema<Model> schema, int onConflictAlgorithm, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.onConflictAlgorithm = onConflictAlgorithm;
        this.withoutAutoId = withoutAutoId;
    }

    /**
     * Returns the new row's id.
     */
    public long execute(Model model) {
        SQLiteStatement statement = conn.getWritableDatabase()
                .compileStatement(schema.getInsertStatement(onConflictAlgorithm, withoutAutoId));
        try {
            schema.bindArgs(conn, statement, model, withoutAutoId);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
