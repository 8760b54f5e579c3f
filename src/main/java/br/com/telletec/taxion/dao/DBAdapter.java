package br.com.telletec.taxion.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Abstract base whose subclasses all share one static helper and database through these static
 * fields. A counter of open() calls decides when the helper is actually closed.
 */
public abstract class DBAdapter {
	/**
	 * DATABASE [NAME, VERSION, TABLE]
	 */
	public static String DATABASE_NAME = "taxion.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs. Each new version
	 * needs a matching "oldVersion < N" block there and the same column in the CREATE strings.
	 */
	public static final int DATABASE_VERSION = 9;

	public static final String 
			DATABASE_USER = "User",
			DATABASE_CONFIG = "Config",
			DATABASE_RIDE = "Ride",
			DATABASE_ROUTE = "Route",
			DATABASE_FAVORITE = "Favorite"
			;
	
	// ------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------
	// TABLES
	// ------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------
	
	/*
	 *	USER
	 *	- id INTEGER
	 * 	- name TEXT
	 * 	- email TEXT
	 * 	- password  TEXT
	 * 	- cellphone TEXT
	 * 	- fbid TEXT
	 * 	- photo BLOB
	 * 	- registerGCM TEXT
	 */
	
	public static final String tableUser = "CREATE TABLE " + DATABASE_USER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, email TEXT, password TEXT, cellphone TEXT, fbid TEXT, photo BLOB, registerGCM TEXT" + ");";
	
	/*
	 *	CONFIG
	 *	- id INTEGER
	 *  - iv TEXT
	 *  - lat TEXT
	 *  - lng TEXT
	 *  - dateSyncFavorite TEXT
	 *  - language INTEGER
	 */
	
	public static final String tableConfig = "CREATE TABLE " + DATABASE_CONFIG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, iv TEXT, lat TEXT, lng TEXT, dateSyncFavorite TEXT, language INTEGER);";
	
	/*
	 *	RIDE
	 *	- id INTEGER
	 * 	- corridaId INTEGER
	 * 	- os TEXT
	 * 	- businessName  TEXT
	 * 	- coopName TEXT
	 * 	- passenger TEXT
	 * 	- address TEXT
	 * 	- addressNumber TEXT
	 * 	- addressComplement TEXT
	 * 	- neighborhood TEXT
	 * 	- city TEXT
	 * 	- state TEXT
	 * 	- reference TEXT
	 * 	- phone_1 TEXT
	 * 	- phone_2 TEXT
	 * 	- cellphone TEXT
	 * 	- userName TEXT
	 * 	- destiny TEXT
	 * 	- voucher TEXT
	 * 	- payment TEXT
	 * 	- cc TEXT
	 * 	- registration TEXT
	 * 	- flgStatus TEXT
	 * 	- previsionDate TEXT
	 * 	- solicityDate TEXT
	 * 	- pa TEXT
	 * 	- time TEXT
	 * 	- error TEXT
	 * 	- errorNumber TEXT
	 * 	- lat TEXT
	 * 	- lng TEXT
	 * 	- vtr TEXT
	 * 	- driversName TEXT
	 * 	- placa TEXT
	 * 	- coopPhone TEXT
	 *  - formaPGTO TEXT
	 *  - code TEXT
	 *  - codeName TEXT
	 *  - m_phone_1 TEXT
	 * 	- prog TEXT
	 * 	- rating INTEGER
	 */
	
	public static final String tableRide = "CREATE TABLE " + DATABASE_RIDE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, corridaId INTEGER, os TEXT, businessName TEXT, coopName TEXTbusinessName TEXT, passenger TEXT, address TEXT, addressNumber TEXT, addressComplement TEXT, neighborhood TEXT, city TEXT, state TEXT, reference TEXT, phone_1 TEXT, phone_2 TEXT, cellphone TEXT, userName TEXT, destiny TEXT, voucher TEXT, payment TEXT, cc TEXT, registration TEXT, flgStatus TEXT, previsionDate TEXT, solicityDate TEXT, pa TEXT, time TEXT, error TEXT, errorNumber TEXT, lat TEXT, lng TEXT, vtr TEXT, driversName TEXT, placa TEXT, coopPhone TEXT, formaPGTO TEXT, code TEXT, codeName TEXT, m_phone_1 TEXT, prog TEXT, rating INTEGER" + ");";
	
	/*
	 *	ROUTE
	 *	- id INTEGER
	 * 	- corridaId INTEGER
	 * 	- date TEXT
	 * 	- lat  TEXT
	 * 	- lng TEXT
	 * 	- status TEXT
	 */
	
	public static final String tableRoute = "CREATE TABLE " + DATABASE_ROUTE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, corridaId INTEGER, date TEXT, lat TEXT, lng TEXT, status TEXT);";
	
	/*
	 *	FAVORITE
	 *	- id INTEGER
	 * 	- favoriteId INTEGER
	 *  - active INTEGER
	 * 	- name TEXT
	 * 	- address TEXT
	 * 	- addressNumber TEXT
	 * 	- Complement TEXT
	 * 	- neighborhood TEXT
	 * 	- city TEXT
	 * 	- state TEXT
	 * 	- reference TEXT
	 * 	- lat  TEXT
	 * 	- lng TEXT
	 *  - formaPGTO TEXT
	 *  - code TEXT
	 *  - codeName TEXT
	 */
	
	public static final String tableFavorite = "CREATE TABLE " + DATABASE_FAVORITE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, favoriteId INTEGER, name TEXT, address TEXT, addressNumber TEXT, Complement TEXT, neighborhood TEXT, city TEXT, state TEXT, reference TEXT, lat TEXT, lng TEXT, active INTEGER, formaPGTO TEXT, code TEXT, codeName TEXT);";
	
	// ------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------
	
	public static Context ourContext;
	/**
	 * Static, so every adapter instance shares the same helper and database.
	 */
	public static DbHelper ourHelper;
	public static SQLiteDatabase ourDatabase;
	
	/**
	 * Counts open() calls not yet matched by close(). The helper closes only when this reaches 0.
	 * For example, two opens and one close leave 1, so the database stays open.
	 */
	private static int countConnectionOpen = 0;
	
	boolean ourConstructorBool = false; 
	static boolean ourDB = false;
	
	/** @category constructor of class */
	public DBAdapter(Context c){
		
		if(ourConstructorBool ==false){
			ourContext = c;
			ourConstructorBool = true;
		}
	}
	
	/** @category connection of database */
	public DBAdapter open() throws SQLException {
		
		// ourDB is shared, so the first open() of any adapter instance creates the one helper.
		if(ourDB== false){
			ourHelper = new DbHelper(ourContext);
			ourDB = true;
		}
		
		countConnectionOpen++;
		// The first call on a device may run onCreate or onUpgrade before returning.
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Needs an earlier open(), because ourDatabase is read here. Each open() should be paired with
	 * one close().
	 */
	public void close(){
        countConnectionOpen--;

        if (countConnectionOpen == 0 && ourDatabase.isOpen()) {
            ourHelper.close();
        }
	}
	
	/**
	 * close(true) leaves the counter unchanged. It closes the helper only if the count is already
	 * 0.
	 */
	public void close(boolean keepConnectionOpen) {
        if(!keepConnectionOpen) {
            countConnectionOpen--;
        }

        if (countConnectionOpen == 0 && ourDatabase.isOpen()) {
            ourHelper.close();
        }
    }
	
	
	/** @category constructor database*/
	public static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs only on a fresh install and builds the full current schema at once. onUpgrade is
		 * not run then, so every column added there must also appear in these CREATE strings.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			
			db.execSQL(tableUser);
			db.execSQL(tableConfig);
			db.execSQL(tableRide);
			db.execSQL(tableRoute);
			db.execSQL(tableFavorite);
		}

		/**
		 * The blocks are cumulative and run in order. For example, a database at version 3 runs
		 * the blocks for 4 through 9. Each block must add only what its version introduced, since
		 * ADD COLUMN fails on a column that already exists.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
			if(oldVersion < 2) {
				db.execSQL("ALTER TABLE Config ADD COLUMN dateSyncFavorite TEXT;");
				db.execSQL("ALTER TABLE Favorite ADD COLUMN favoriteId INTEGER;");
				db.execSQL("ALTER TABLE Favorite ADD COLUMN reference TEXT;");
				db.execSQL("ALTER TABLE Favorite ADD COLUMN active INTEGER;");
			}

			if(oldVersion < 3) {
				db.execSQL("ALTER TABLE Ride ADD COLUMN formaPGTO TEXT;");
				db.execSQL("ALTER TABLE Ride ADD COLUMN code TEXT;");
				db.execSQL("ALTER TABLE Ride ADD COLUMN codeName TEXT;");
				db.execSQL("ALTER TABLE Favorite ADD COLUMN formaPGTO TEXT;");
				db.execSQL("ALTER TABLE Favorite ADD COLUMN code TEXT;");
				db.execSQL("ALTER TABLE Favorite ADD COLUMN codeName TEXT;");
			}

			if(oldVersion < 4) {
				db.execSQL("ALTER TABLE User ADD COLUMN photo BLOB;");
			}

			if(oldVersion < 5) {
				db.execSQL("ALTER TABLE Ride ADD COLUMN m_phone_1 TEXT;");
			}

			if(oldVersion < 6) {
				db.execSQL("ALTER TABLE User ADD COLUMN registerGCM TEXT;");
			}

			if(oldVersion < 7) {
				db.execSQL("ALTER TABLE Ride ADD COLUMN prog TEXT;");
			}

			if(oldVersion < 8) {
				db.execSQL("ALTER TABLE Ride ADD COLUMN rating INTEGER;");
				// ADD COLUMN leaves existing rows NULL, so they are set to 0 here. The column has
				// no DEFAULT, so later inserts leave it NULL unless they supply a value.
				db.execSQL("UPDATE Ride SET rating = 0");
			}

			if(oldVersion < 9) {
				db.execSQL("ALTER TABLE Config ADD COLUMN language INTEGER;");
				// Same as rating: existing Config rows get 0, and the column has no DEFAULT for
				// later inserts.
				db.execSQL("UPDATE Config SET language = 0");
			}

		}
	}
}
