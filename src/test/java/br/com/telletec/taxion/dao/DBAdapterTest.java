/*
 * Runs DBAdapter under Robolectric against a real SQLite file, reading its shared static database
 * and open flag directly. A fresh install and upgrades from versions 1 and 8 must each end at
 * version 9 with just the columns of the current CREATE strings, and existing rows must gain the
 * new columns' defaults. The close tests show one connection shared by every adapter, closed only
 * once each open has its close.
 */
package br.com.telletec.taxion.dao;

import static br.com.telletec.taxion.dao.DBAdapter.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	/** An adapter as the app makes them: a subclass of DBAdapter. */
	static class TestAdapter extends DBAdapter {
		TestAdapter(Context c) {
			super(c);
		}
	}

	/**
	 * TABLES and CREATES are parallel: index i of each names the same table, and the loops pair
	 * them by index.
	 */
	private static final String[] TABLES = {DATABASE_USER, DATABASE_CONFIG, DATABASE_RIDE, DATABASE_ROUTE, DATABASE_FAVORITE};
	private static final String[] CREATES = {tableUser, tableConfig, tableRide, tableRoute, tableFavorite};

	private final Context context = RuntimeEnvironment.getApplication();
	private final DBAdapter adapter = new TestAdapter(context);

	/** Each test has its own application, so its first open() makes a new helper. */
	@Before
	public void forgetHelper() {
		ourDB = false;
	}

	/** The column names of a CREATE string, _id first. */
	private static List<String> columns(String create) {
		List<String> names = new ArrayList<>();
		// Takes the text between the first '(' and the last ')', splits on ", " and keeps each
		// piece's first word, so "(_id INTEGER PRIMARY KEY, name TEXT)" gives [_id, name].
		for (String column : create.substring(create.indexOf('(') + 1, create.lastIndexOf(')')).split(", ")) {
			names.add(column.split(" ")[0]);
		}
		return names;
	}

	/** A CREATE string less the given columns. */
	private static String strip(String create, String... columns) {
		for (String column : columns) {
			// A column goes only when it follows ", " and matches with its type exactly, so the
			// first column can't be stripped.
			create = create.replace(", " + column, "");
		}
		return create;
	}

	private static long select(String sql) {
		return DatabaseUtils.longForQuery(ourDatabase, sql, null);
	}

	@Test
	public void freshInstallCreatesEveryTableAtVersion9() {
		adapter.open();
		assertEquals(9, ourDatabase.getVersion());
		for (int i = 0; i < TABLES.length; i++) {
			ContentValues row = new ContentValues();
			List<String> names = columns(CREATES[i]);
			// _id is skipped so SQLite assigns it; every other column stores its own name, so
			// reading it back proves the column exists.
			for (String column : names.subList(1, names.size())) {
				row.put(column, column);
			}
			long id = ourDatabase.insertOrThrow(TABLES[i], null, row);
			Cursor cursor = ourDatabase.query(TABLES[i], null, "_id = ?", new String[] {String.valueOf(id)}, null, null, null);
			assertTrue(cursor.moveToFirst());
			for (String column : row.keySet()) {
				assertEquals(column, cursor.getString(cursor.getColumnIndexOrThrow(column)));
			}
			cursor.close();
		}
		adapter.close();
	}

	/** Makes taxion.db at the given version from the given CREATE strings, with a row in Ride and Config. */
	private void createAt(int version, String... creates) {
		// Built through the Context rather than the adapter, so the file already exists and open()
		// has to upgrade it.
		SQLiteDatabase db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
		for (String create : creates) {
			db.execSQL(create);
		}
		// These rows predate the upgrade, so the checks can see added columns fill existing rows
		// with their defaults.
		db.execSQL("INSERT INTO Ride (corridaId) VALUES (?)", new Object[] {1});
		db.execSQL("INSERT INTO Config (lat) VALUES (?)", new Object[] {"0"});
		db.setVersion(version);
		db.close();
	}

	private void assertUpgraded() {
		adapter.open();
		assertEquals(9, ourDatabase.getVersion());
		for (int i = 0; i < TABLES.length; i++) {
			// A limit of "0" returns no rows yet still gives the column names; sets are compared
			// because added columns come after the original ones.
			Cursor cursor = ourDatabase.query(TABLES[i], null, null, null, null, null, null, "0");
			assertEquals(new HashSet<>(columns(CREATES[i])), new HashSet<>(Arrays.asList(cursor.getColumnNames())));
			cursor.close();
		}
		assertEquals(1, select("SELECT COUNT(*) FROM Config WHERE language = 0"));
	}

	@Test
	public void upgradeAddsTheColumnsOfEachLaterVersion() {
		createAt(1,
				strip(tableUser, "photo BLOB", "registerGCM TEXT"),
				strip(tableConfig, "dateSyncFavorite TEXT", "language INTEGER"),
				strip(tableRide, "formaPGTO TEXT", "code TEXT", "codeName TEXT", "m_phone_1 TEXT", "prog TEXT", "rating INTEGER"),
				tableRoute,
				strip(tableFavorite, "favoriteId INTEGER", "reference TEXT", "active INTEGER", "formaPGTO TEXT", "code TEXT", "codeName TEXT"));
		assertUpgraded();
		assertEquals(1, select("SELECT COUNT(*) FROM Ride WHERE rating = 0"));
		adapter.close();

		// At version 8 only the block for 9 runs: an earlier block would add an existing column.
		context.deleteDatabase(DATABASE_NAME);
		createAt(8, tableUser, strip(tableConfig, "language INTEGER"), tableRide, tableRoute, tableFavorite);
		assertUpgraded();
		adapter.close();
	}

	@Test
	public void closeKeepsTheConnectionUntilEveryOpenIsClosed() {
		adapter.open();
		adapter.open();
		// Two opens need two closes, so after this first close the shared connection is still
		// open.
		adapter.close();
		assertTrue(ourDatabase.isOpen());
		adapter.close();
		assertFalse(ourDatabase.isOpen());

		adapter.open();
		// close(true) after a single open leaves the connection open; only the later close() shuts
		// it.
		adapter.close(true);
		assertTrue(ourDatabase.isOpen());
		adapter.close();
		assertFalse(ourDatabase.isOpen());

		// Two adapters share one connection, so the last close closes what the first opened.
		adapter.open();
		SQLiteDatabase first = ourDatabase;
		DBAdapter other = new TestAdapter(context);
		other.open();
		other.close();
		adapter.close();
		assertFalse(first.isOpen());
	}
}
