/*
 * Opens one Orma connection over three tables, Check, Score and Memo, and hands out per-table
 * query objects that all share that connection. A caller gets an instance from Builder, which
 * wraps the base builder's options and the static SCHEMAS list in a new OrmaConnection; migrate()
 * can then open the writable database before first use. Every model gets the same set of methods:
 * read a row from a cursor, create a model, or start a relation, selector, updater, deleter or
 * inserter bound to the connection and that model's schema. Transaction helpers run a Runnable
 * through the connection, either directly or inside a lazy RxJava Completable.
 */
package net.veldedor.ipast.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.github.gfx.android.orma.DatabaseHandle;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.ModelFactory;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The OrmaDatabase, OrmaConnection for net.veldedor.ipast.orm.
 */
public class OrmaDatabase implements DatabaseHandle {
    /**
     * Read only through Builder.getSchemaHash, which hands it to the base builder class.
     */
    public static String SCHEMA_HASH = "6257268F5621ECD4BD1C1B22CA8CC2D0C0608BB59806E1ADDD3FAFA461C59374";
    /**
     * The order is Check, Score, Memo. The same list object goes to every connection built by
     * Builder and is returned by getSchemas, so both see identical schemas. Arrays.asList gives a
     * fixed-size list, so add or remove on it throws UnsupportedOperationException.
     */
    public static final List<Schema<?>> SCHEMAS = Arrays.asList(Check_Schema.INSTANCE, Score_Schema.INSTANCE, Memo_Schema.INSTANCE);
    /**
     * The single database access point: every relation, selector, updater, deleter and inserter
     * below is constructed on it, so they all work on the same database.
     */
    private final OrmaConnection connection;
    /**
     * Stores the connection as given; getSchemas reports SCHEMAS whatever schemas the connection
     * was built with.
     */
    public OrmaDatabase(@NonNull OrmaConnection connection) {
        this.connection = connection;
    }
    /** Creates a builder */
    public static Builder builder(@NonNull Context context) {
        // Each call returns a new Builder, so options set on one do not affect another.
        return new Builder(context);
    }
    /**
     * Returns the shared static list itself, so a set() on it is seen by every instance.
     */
    @NonNull
    @Override
    public List<Schema<?>> getSchemas() {
        return SCHEMAS;
    }
    /** Opens the writable database, which runs any pending migration */
    public void migrate() throws SQLiteConstraintException {
        // The returned database is discarded, because only the side effect of opening it matters.
        // SQLiteConstraintException is unchecked, so the throws clause informs callers and does
        // not force a catch.
        connection.getWritableDatabase();
    }
    /** Accesses the underlying connection */
    @Override
    @NonNull
    public OrmaConnection getConnection() {
        return connection;
    }
    @WorkerThread
    public void transactionSync(@NonNull Runnable task) {
        connection.transactionSync(task);
    }
    /**
     * Nothing runs when this returns, because Completable.fromRunnable defers transactionSync
     * until subscription. An exception thrown by task reaches the subscriber as onError. The work
     * runs on the subscribing thread unless the caller adds subscribeOn.
     */
    @CheckResult
    public Completable transactionAsCompletable(@NonNull final Runnable task) {
        return Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                transactionSync(task);
            }
        });
    }
    /**
     * Same as transactionSync, but it calls the connection's non-exclusive transaction method.
     */
    public void transactionNonExclusiveSync(@NonNull Runnable task) {
        connection.transactionNonExclusiveSync(task);
    }
    /**
     * Deferred like transactionAsCompletable, with the non-exclusive transaction inside.
     */
    @CheckResult
    public Completable transactionNonExclusiveAsCompletable(@NonNull final Runnable task) {
        return Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                transactionNonExclusiveSync(task);
            }
        });
    }
    /**
     * Deletes all the contents in the given schemas
     */
    public void deleteAll() {
        connection.deleteAll();
    }
    /**
     * Passes 0 as the column offset, so the Check columns are read starting at the cursor's first
     * column of the current row.
     */
    @NonNull
    public Check newCheckFromCursor(@NonNull Cursor cursor) {
        return Check_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }
    /** Creates an instance of a model that is associated with the DB */
    @NonNull
    @WorkerThread
    public Check createCheck(@NonNull ModelFactory<Check> factory) {
        // Delegates to the connection with Check's schema, and the factory supplies the model to
        // fill.
        return connection.createModel(Check_Schema.INSTANCE, factory);
    }
    /**
     * Each call builds a fresh relation, so conditions chained on one result do not leak into the
     * next call's result.
     */
    @NonNull
    public Check_Relation relationOfCheck() {
        return new Check_Relation(connection, Check_Schema.INSTANCE);
    }
    /**
     * A new selector per call, so filters added to it apply only to that selector.
     */
    @NonNull
    public Check_Selector selectFromCheck() {
        return new Check_Selector(connection, Check_Schema.INSTANCE);
    }
    /**
     * A new updater each call, bound to the Check schema.
     */
    @NonNull
    @WorkerThread
    public Check_Updater updateCheck() {
        return new Check_Updater(connection, Check_Schema.INSTANCE);
    }
    /**
     * A new deleter each call, so its conditions start empty of any earlier chain.
     */
    @NonNull
    @WorkerThread
    public Check_Deleter deleteFromCheck() {
        return new Check_Deleter(connection, Check_Schema.INSTANCE);
    }
    /** Equivalent to prepareInsertIntoCheck().execute() */
    @WorkerThread
    public long insertIntoCheck(@NonNull Check model) {
        // Uses conflict algorithm NONE and withoutAutoId true; call a prepareInsertIntoCheck
        // overload directly for any other combination.
        return prepareInsertIntoCheck().execute(model);
    }
    @WorkerThread
    public Inserter<Check> prepareInsertIntoCheck() {
        // The defaults are conflict algorithm NONE and withoutAutoId true; the other Check
        // overloads fall back to these same values.
        return prepareInsertIntoCheck(OnConflict.NONE, true);
    }
    /**
     * Example: prepareInsertIntoCheck(OnConflict.REPLACE) forwards as (REPLACE, true), keeping
     * withoutAutoId at its default.
     */
    @WorkerThread
    public Inserter<Check> prepareInsertIntoCheck(@OnConflict int onConflictAlgorithm) {
        return prepareInsertIntoCheck(onConflictAlgorithm, true);
    }
    /**
     * Every Check inserter overload either ends here or repeats this construction, giving a new
     * Inserter on the shared connection each time.
     */
    @WorkerThread
    public Inserter<Check> prepareInsertIntoCheck(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        return new Inserter<Check>(connection, Check_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }
    /**
     * Lazy counterpart of prepareInsertIntoCheck(), with the same defaults, but the Inserter is
     * built only on subscription.
     */
    @CheckResult
    public Single<Inserter<Check>> prepareInsertIntoCheckAsSingle() {
        return prepareInsertIntoCheckAsSingle(OnConflict.NONE, true);
    }
    @CheckResult
    public Single<Inserter<Check>> prepareInsertIntoCheckAsSingle(@OnConflict final int onConflictAlgorithm) {
        return prepareInsertIntoCheckAsSingle(onConflictAlgorithm, true);
    }
    @CheckResult
    public Single<Inserter<Check>> prepareInsertIntoCheckAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutAutoId) {
        // Single.fromCallable calls the Callable once per subscription, so each subscriber gets
        // its own Inserter, built on the subscribing thread.
        return Single.fromCallable(new Callable<Inserter<Check>>() {
            @Override
            public Inserter<Check> call() throws Exception {
                return new Inserter<Check>(connection, Check_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }
    /**
     * Score mirrors the Check methods above: cursor reading at offset 0, model creation, fresh
     * query objects per call and the same insert defaults.
     */
    @NonNull
    public Score newScoreFromCursor(@NonNull Cursor cursor) {
        return Score_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }
    /** Creates an instance of a model that is associated with the DB */
    @NonNull
    @WorkerThread
    public Score createScore(@NonNull ModelFactory<Score> factory) {
        return connection.createModel(Score_Schema.INSTANCE, factory);
    }
    @NonNull
    public Score_Relation relationOfScore() {
        return new Score_Relation(connection, Score_Schema.INSTANCE);
    }
    @NonNull
    public Score_Selector selectFromScore() {
        return new Score_Selector(connection, Score_Schema.INSTANCE);
    }
    @NonNull
    @WorkerThread
    public Score_Updater updateScore() {
        return new Score_Updater(connection, Score_Schema.INSTANCE);
    }
    @NonNull
    @WorkerThread
    public Score_Deleter deleteFromScore() {
        return new Score_Deleter(connection, Score_Schema.INSTANCE);
    }
    /** Equivalent to prepareInsertIntoScore().execute() */
    @WorkerThread
    public long insertIntoScore(@NonNull Score model) {
        // Uses conflict algorithm NONE and withoutAutoId true, the same defaults as the Check
        // insert.
        return prepareInsertIntoScore().execute(model);
    }
    @WorkerThread
    public Inserter<Score> prepareInsertIntoScore() {
        return prepareInsertIntoScore(OnConflict.NONE, true);
    }
    @WorkerThread
    public Inserter<Score> prepareInsertIntoScore(@OnConflict int onConflictAlgorithm) {
        return prepareInsertIntoScore(onConflictAlgorithm, true);
    }
    @WorkerThread
    public Inserter<Score> prepareInsertIntoScore(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        return new Inserter<Score>(connection, Score_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }
    @CheckResult
    public Single<Inserter<Score>> prepareInsertIntoScoreAsSingle() {
        return prepareInsertIntoScoreAsSingle(OnConflict.NONE, true);
    }
    @CheckResult
    public Single<Inserter<Score>> prepareInsertIntoScoreAsSingle(@OnConflict final int onConflictAlgorithm) {
        return prepareInsertIntoScoreAsSingle(onConflictAlgorithm, true);
    }
    /**
     * Like the Check version, this builds a new Inserter on every subscription.
     */
    @CheckResult
    public Single<Inserter<Score>> prepareInsertIntoScoreAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutAutoId) {
        return Single.fromCallable(new Callable<Inserter<Score>>() {
            @Override
            public Inserter<Score> call() throws Exception {
                return new Inserter<Score>(connection, Score_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }
    /**
     * Memo follows the same pattern as Check and Score, bound to Memo_Schema.INSTANCE.
     */
    @NonNull
    public Memo newMemoFromCursor(@NonNull Cursor cursor) {
        return Memo_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }
    /** Creates an instance of a model that is associated with the DB */
    @NonNull
    @WorkerThread
    public Memo createMemo(@NonNull ModelFactory<Memo> factory) {
        return connection.createModel(Memo_Schema.INSTANCE, factory);
    }
    @NonNull
    public Memo_Relation relationOfMemo() {
        return new Memo_Relation(connection, Memo_Schema.INSTANCE);
    }
    @NonNull
    public Memo_Selector selectFromMemo() {
        return new Memo_Selector(connection, Memo_Schema.INSTANCE);
    }
    @NonNull
    @WorkerThread
    public Memo_Updater updateMemo() {
        return new Memo_Updater(connection, Memo_Schema.INSTANCE);
    }
    @NonNull
    @WorkerThread
    public Memo_Deleter deleteFromMemo() {
        return new Memo_Deleter(connection, Memo_Schema.INSTANCE);
    }
    /** Equivalent to prepareInsertIntoMemo().execute() */
    @WorkerThread
    public long insertIntoMemo(@NonNull Memo model) {
        // Uses conflict algorithm NONE and withoutAutoId true, the same defaults as the other
        // inserts.
        return prepareInsertIntoMemo().execute(model);
    }
    @WorkerThread
    public Inserter<Memo> prepareInsertIntoMemo() {
        return prepareInsertIntoMemo(OnConflict.NONE, true);
    }
    /**
     * Example: prepareInsertIntoMemo(OnConflict.IGNORE) becomes (IGNORE, true).
     */
    @WorkerThread
    public Inserter<Memo> prepareInsertIntoMemo(@OnConflict int onConflictAlgorithm) {
        return prepareInsertIntoMemo(onConflictAlgorithm, true);
    }
    @WorkerThread
    public Inserter<Memo> prepareInsertIntoMemo(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        return new Inserter<Memo>(connection, Memo_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }
    @CheckResult
    public Single<Inserter<Memo>> prepareInsertIntoMemoAsSingle() {
        return prepareInsertIntoMemoAsSingle(OnConflict.NONE, true);
    }
    @CheckResult
    public Single<Inserter<Memo>> prepareInsertIntoMemoAsSingle(@OnConflict final int onConflictAlgorithm) {
        return prepareInsertIntoMemoAsSingle(onConflictAlgorithm, true);
    }
    /**
     * Each subscription builds its own Memo Inserter on the subscribing thread.
     */
    @CheckResult
    public Single<Inserter<Memo>> prepareInsertIntoMemoAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutAutoId) {
        return Single.fromCallable(new Callable<Inserter<Memo>>() {
            @Override
            public Inserter<Memo> call() throws Exception {
                return new Inserter<Memo>(connection, Memo_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }
    /**
     * Links the base builder to this class's SCHEMA_HASH and SCHEMAS. build may be called more
     * than once, and each call wraps a new OrmaConnection.
     */
    public static class Builder extends OrmaDatabaseBuilderBase<Builder> {
        public Builder(@NonNull Context context) {
            super(context);
        }
        @NonNull
        @Override
        protected String getSchemaHash() {
            // Overrides the base builder's hook so that the base builder receives this class's
            // hash.
            return OrmaDatabase.SCHEMA_HASH;
        }
        /** Builds an OrmaDatabase instance */
        public OrmaDatabase build() {
            // Uses the result of the base builder's fillDefaults() as the options, and SCHEMAS is
            // the same list that getSchemas later returns.
            return new OrmaDatabase(new OrmaConnection(fillDefaults(), SCHEMAS));
        }
    }
}
