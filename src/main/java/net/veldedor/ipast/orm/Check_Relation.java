/*
 * Builds filtered, ordered queries and upserts for the Check table on top of Orma's Relation base
 * class. Each filter method pairs one column from the shared Check_Schema with an SQL operator and
 * passes it to where, in or whereBetween, returning a Check_Relation so calls can be chained.
 * selector, updater and deleter are each handed this relation. upsertWithoutTransaction copies a
 * model's columns into ContentValues, tries an update by id, and falls back to an insert when no
 * row was updated.
 */
package net.veldedor.ipast.orm;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.annotation.OnConflict;

import java.util.Arrays;
import java.util.Collection;

public class Check_Relation
		extends Relation<Check, Check_Relation> {


	/**
	 * Column descriptors used by every filter and ordering method. The field is set once in a
	 * constructor and is never reassigned.
	 */
	final Check_Schema schema;

	public Check_Relation(OrmaConnection conn, Check_Schema schema) {
		super(conn);
		this.schema = schema;
	}

	/**
	 * The copy constructor passes that to the base constructor. It takes the schema reference from
	 * that, so both relations use the same Check_Schema instance.
	 */
	public Check_Relation(Check_Relation that) {
		super(that);
		this.schema = that.getSchema();
	}

	@Override
	public Check_Relation clone() {
		// Builds the copy through the copy constructor above, so the clone keeps the same schema
		// object.
		return new Check_Relation(this);
	}


	@Override
	@NonNull
	public Check_Schema getSchema() {
		return schema;
	}

	/**
	 * Method for reloading a model that is fetched in the past.
	 * Refetch the model by {@link #idEq(long)}.
	 *
	 * @param model a model object to be updated.
	 * @return an updated model.
	 */
	@CheckResult
	@NonNull
	public Check reload(@NonNull Check model) {
		// Looks the row up again by the model's id through a new selector. The passed model is
		// only read, never changed, so callers must use the returned object.
		return selector().idEq(model.id).value();
	}


	/**
	 * Updates the row with the model's id, or inserts the model if no row was updated.
	 */
	@Override
	@NonNull
	public Check upsertWithoutTransaction(@NonNull Check model) {
		// Every persisted column except id goes into the values. An update therefore never changes
		// the id, and an insert does not take model.id as the new row's key.
		ContentValues values = new ContentValues();
		values.put("`category`", model.category);
		values.put("`year`", model.year);
		values.put("`season`", model.season);
		values.put("`timezone`", model.timezone);
		values.put("`question`", model.question);
		values.put("`c1`", model.c1 != null ? model.c1 : null);
		values.put("`c2`", model.c2 != null ? model.c2 : null);
		values.put("`c3`", model.c3 != null ? model.c3 : null);
		values.put("`c4`", model.c4 != null ? model.c4 : null);
		values.put("`c5`", model.c5 != null ? model.c5 : null);
		values.put("`created`", model.created);
		values.put("`checked`", model.checked);

		// An id of 0 is treated as a model that is not yet stored. It skips the update and goes
		// straight to the insert.
		if (model.id != 0) {
			int updated = updater().idEq(model.id).putAll(values).execute();
			// Zero updated rows means no row matched the id, for example a model with id 7 whose
			// row was deleted. Control then falls through to the insert below instead of
			// returning.
			if (updated != 0) {
				// Rereads the row so the returned object holds what the database now stores rather
				// than the caller's model.
				return selector().idEq(model.id).value();
			}
		}

		// Inserts with OnConflict.NONE, then uses the returned row id to read the stored row back.
		// In the id 7 case above, the returned Check carries the new row's id, which is not taken
		// from model.id.
		long rowId = conn.insert(schema, values, OnConflict.NONE);
		return conn.findByRowId(schema, rowId);
	}

	/**
	 * Methods for selecting multiple records.
	 */
	@Override
	@NonNull
	public Check_Selector selector() {
		// Hands this relation, with the conditions chained on it so far, to a new selector.
		return new Check_Selector(this);
	}

	/**
	 * A method for updating records.
	 */
	@Override
	@NonNull
	public Check_Updater updater() {
		// Hands this relation to a new updater; upsertWithoutTransaction uses one to narrow the
		// update with idEq.
		return new Check_Updater(this);
	}

	/**
	 * A method for deleting records.
	 */
	@Override
	@NonNull
	public Check_Deleter deleter() {
		// Hands this relation to a new deleter, in the same way as selector and updater.
		return new Check_Deleter(this);
	}

	// category
	public Check_Relation categoryEq(@NonNull String category) {
		// Equality filter on category. NotEq uses the SQL operator <>, and Lt, Le, Gt and Ge map
		// to <, <=, > and >=. The year, season and timezone groups below repeat this pattern with
		// String values.
		return where(schema.category, "=", category);
	}

	public Check_Relation categoryNotEq(@NonNull String category) {
		return where(schema.category, "<>", category);
	}

	public Check_Relation categoryIn(@NonNull Collection<String> category) {
		// categoryIn passes false and categoryNotIn passes true as the first argument to in. That
		// flag is the only difference between the two methods.
		return in(false, schema.category, category);
	}

	public Check_Relation categoryNotIn(@NonNull Collection<String> category) {
		return in(true, schema.category, category);
	}

	public final Check_Relation categoryIn(@NonNull String... category) {
		// The varargs overloads wrap their arguments with Arrays.asList and delegate to the
		// Collection versions, so both forms build the same condition.
		return categoryIn(Arrays.asList(category));
	}

	public final Check_Relation categoryNotIn(@NonNull String... category) {
		return categoryNotIn(Arrays.asList(category));
	}

	public Check_Relation categoryLt(@NonNull String category) {
		return where(schema.category, "<", category);
	}

	public Check_Relation categoryLe(@NonNull String category) {
		return where(schema.category, "<=", category);
	}

	public Check_Relation categoryGt(@NonNull String category) {
		return where(schema.category, ">", category);
	}

	public Check_Relation categoryGe(@NonNull String category) {
		return where(schema.category, ">=", category);
	}

	// year
	public Check_Relation yearEq(@NonNull String year) {
		// Same operator set as category, applied to the year column and taking the value as a
		// String.
		return where(schema.year, "=", year);
	}

	public Check_Relation yearNotEq(@NonNull String year) {
		return where(schema.year, "<>", year);
	}

	public Check_Relation yearIn(@NonNull Collection<String> year) {
		return in(false, schema.year, year);
	}

	public Check_Relation yearNotIn(@NonNull Collection<String> year) {
		return in(true, schema.year, year);
	}

	public final Check_Relation yearIn(@NonNull String... year) {
		return yearIn(Arrays.asList(year));
	}

	public final Check_Relation yearNotIn(@NonNull String... year) {
		return yearNotIn(Arrays.asList(year));
	}

	public Check_Relation yearLt(@NonNull String year) {
		return where(schema.year, "<", year);
	}

	public Check_Relation yearLe(@NonNull String year) {
		return where(schema.year, "<=", year);
	}

	public Check_Relation yearGt(@NonNull String year) {
		return where(schema.year, ">", year);
	}

	public Check_Relation yearGe(@NonNull String year) {
		return where(schema.year, ">=", year);
	}

	// season
	public Check_Relation seasonEq(@NonNull String season) {
		// Same operator set as category, applied to the season column.
		return where(schema.season, "=", season);
	}

	public Check_Relation seasonNotEq(@NonNull String season) {
		return where(schema.season, "<>", season);
	}

	public Check_Relation seasonIn(@NonNull Collection<String> season) {
		return in(false, schema.season, season);
	}

	public Check_Relation seasonNotIn(@NonNull Collection<String> season) {
		return in(true, schema.season, season);
	}

	public final Check_Relation seasonIn(@NonNull String... season) {
		return seasonIn(Arrays.asList(season));
	}

	public final Check_Relation seasonNotIn(@NonNull String... season) {
		return seasonNotIn(Arrays.asList(season));
	}

	public Check_Relation seasonLt(@NonNull String season) {
		return where(schema.season, "<", season);
	}

	public Check_Relation seasonLe(@NonNull String season) {
		return where(schema.season, "<=", season);
	}

	public Check_Relation seasonGt(@NonNull String season) {
		return where(schema.season, ">", season);
	}

	public Check_Relation seasonGe(@NonNull String season) {
		return where(schema.season, ">=", season);
	}

	// timezone
	public Check_Relation timezoneEq(@NonNull String timezone) {
		// Same operator set as category, applied to the timezone column.
		return where(schema.timezone, "=", timezone);
	}

	public Check_Relation timezoneNotEq(@NonNull String timezone) {
		return where(schema.timezone, "<>", timezone);
	}

	public Check_Relation timezoneIn(@NonNull Collection<String> timezone) {
		return in(false, schema.timezone, timezone);
	}

	public Check_Relation timezoneNotIn(@NonNull Collection<String> timezone) {
		return in(true, schema.timezone, timezone);
	}

	public final Check_Relation timezoneIn(@NonNull String... timezone) {
		return timezoneIn(Arrays.asList(timezone));
	}

	public final Check_Relation timezoneNotIn(@NonNull String... timezone) {
		return timezoneNotIn(Arrays.asList(timezone));
	}

	public Check_Relation timezoneLt(@NonNull String timezone) {
		return where(schema.timezone, "<", timezone);
	}

	public Check_Relation timezoneLe(@NonNull String timezone) {
		return where(schema.timezone, "<=", timezone);
	}

	public Check_Relation timezoneGt(@NonNull String timezone) {
		return where(schema.timezone, ">", timezone);
	}

	public Check_Relation timezoneGe(@NonNull String timezone) {
		return where(schema.timezone, ">=", timezone);
	}

	// question
	public Check_Relation questionEq(int question) {
		// question takes a primitive int, so the single-value filters cannot receive null. The In
		// forms below take boxed Integer collections and arrays instead.
		return where(schema.question, "=", question);
	}

	public Check_Relation questionNotEq(int question) {
		return where(schema.question, "<>", question);
	}

	public Check_Relation questionIn(@NonNull Collection<Integer> question) {
		return in(false, schema.question, question);
	}

	public Check_Relation questionNotIn(@NonNull Collection<Integer> question) {
		return in(true, schema.question, question);
	}

	public final Check_Relation questionIn(@NonNull Integer... question) {
		return questionIn(Arrays.asList(question));
	}

	public final Check_Relation questionNotIn(@NonNull Integer... question) {
		return questionNotIn(Arrays.asList(question));
	}

	public Check_Relation questionLt(int question) {
		return where(schema.question, "<", question);
	}

	public Check_Relation questionLe(int question) {
		return where(schema.question, "<=", question);
	}

	public Check_Relation questionGt(int question) {
		return where(schema.question, ">", question);
	}

	public Check_Relation questionGe(int question) {
		return where(schema.question, ">=", question);
	}

	/**
	 * Only question and id have a Between method. Both delegate to whereBetween with the two
	 * bounds in the order given.
	 */
	public Check_Relation questionBetween(int a, int b) {
		return whereBetween(schema.question, a, b);
	}

	// id
	public Check_Relation idEq(long id) {
		// id filters take a long, matching model.id. reload and upsertWithoutTransaction locate
		// rows through this same idEq.
		return where(schema.id, "=", id);
	}

	public Check_Relation idNotEq(long id) {
		return where(schema.id, "<>", id);
	}

	public Check_Relation idIn(@NonNull Collection<Long> id) {
		return in(false, schema.id, id);
	}

	public Check_Relation idNotIn(@NonNull Collection<Long> id) {
		return in(true, schema.id, id);
	}

	/**
	 * Boxed Long varargs are wrapped into a list and passed to idIn, like the other varargs
	 * overloads.
	 */
	public final Check_Relation idIn(@NonNull Long... id) {
		return idIn(Arrays.asList(id));
	}

	public final Check_Relation idNotIn(@NonNull Long... id) {
		return idNotIn(Arrays.asList(id));
	}

	public Check_Relation idLt(long id) {
		return where(schema.id, "<", id);
	}

	public Check_Relation idLe(long id) {
		return where(schema.id, "<=", id);
	}

	public Check_Relation idGt(long id) {
		return where(schema.id, ">", id);
	}

	public Check_Relation idGe(long id) {
		return where(schema.id, ">=", id);
	}

	public Check_Relation idBetween(long a, long b) {
		return whereBetween(schema.id, a, b);
	}

	// ordering
	public Check_Relation orderByCategoryAsc() {
		// Each ordering method passes one column's ascending or descending order term to orderBy.
		// Only category, year, season, timezone, question and id have these methods. created,
		// checked and c1 to c5 are written by the upsert but have no filter or ordering methods in
		// this class.
		return orderBy(schema.category.orderInAscending());
	}

	public Check_Relation orderByCategoryDesc() {
		return orderBy(schema.category.orderInDescending());
	}

	public Check_Relation orderByYearAsc() {
		return orderBy(schema.year.orderInAscending());
	}

	public Check_Relation orderByYearDesc() {
		return orderBy(schema.year.orderInDescending());
	}

	public Check_Relation orderBySeasonAsc() {
		return orderBy(schema.season.orderInAscending());
	}

	public Check_Relation orderBySeasonDesc() {
		return orderBy(schema.season.orderInDescending());
	}

	public Check_Relation orderByTimezoneAsc() {
		return orderBy(schema.timezone.orderInAscending());
	}

	public Check_Relation orderByTimezoneDesc() {
		return orderBy(schema.timezone.orderInDescending());
	}

	public Check_Relation orderByQuestionAsc() {
		return orderBy(schema.question.orderInAscending());
	}

	public Check_Relation orderByQuestionDesc() {
		return orderBy(schema.question.orderInDescending());
	}

	public Check_Relation orderByIdAsc() {
		return orderBy(schema.id.orderInAscending());
	}

	public Check_Relation orderByIdDesc() {
		return orderBy(schema.id.orderInDescending());
	}
}
