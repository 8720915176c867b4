/*
 * Keeps an on-device SQLite database that ships as an app asset and serves its rows to the app
 * through CommonClass static fields. The constructor first deletes the stored database when the
 * app's version name parses to a larger float than the one saved in preferences. If a file still
 * exists it is probed; otherwise an empty file is created and then overwritten by the asset copy.
 * Reads go through opendatabase, which lazily opens myDataBase, lets selectItemDetails pick a
 * query from CommonClass.search_criteria, and passes the cursor to getData to fill CommonClass.
 * Callers therefore set search_criteria, and cat_id or search_string where used, before calling
 * opendatabase.
 */
package com.torneNor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torneNor.CommonClass;
import com.torneNor.List_item;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_TABLE_HEALTH_PEDIA = "Healthpedia";
	public static final String DATABASE_TABLE_MUSIC_1 = "QuizMusic";
	/**
	 * Schema template whose DATABASE_TABLE_NAME placeholder createTables replaces; onCreate
	 * applies it when the helper creates a new, empty file.
	 */
	private static final String DATABASE_CREATE = "create table DATABASE_TABLE_NAME("
			+ "BotanicalName text not null,Cat_ID text not null, LocalName_details text not null, Item_ID integer primary key autoincrement, EngName text not null, GenName text not null, UsedAs text not null, LocalName_title text not null,"
			+ "OverViewTitles text not null, OverViewDetails text not null,HealthBTitles text not null, HealthBDetails text not null, CommonUse text not null, SocialText text not null,IsFavoriteItem text not null);";

	private static String DB_NAME = "HealthPedia.db";
	private String DB_PATH;
	private Context mycontext;

	/**
	 * Raw connection kept apart from the helper's own connections; opendatabase opens it, close()
	 * closes it, and getTotalRecord resets it to null.
	 */
	public SQLiteDatabase myDataBase = null;
	/**
	 * Stays null when the constructor throws IOException, so getInstance then returns null and the
	 * next call tries again.
	 */
	private static DataBaseHelper _dbHelper = null;

	public DataBaseHelper(Context myContext) throws IOException {
		super(myContext, DB_NAME, null, 1);
		this.mycontext = myContext;

		// Absolute path in the app's databases directory, used both by the raw openDatabase calls
		// and as the copy target.
		DB_PATH = mycontext.getDatabasePath(DB_NAME).getPath();
		// The version check runs before the existence check, so a database deleted here falls into
		// the copy branch during this same construction.
		checkAppVersion();
		boolean dbexist = checkDataBase();
		if (dbexist) {

			// Opens the file and runs a count; the result is discarded and any failure is only
			// logged.
			getTotalRecord();
		} else {
			System.out.println("Database doesn't exist");
			// Opening the helper creates the databases directory and an empty file (running
			// onCreate), which the asset copy below then overwrites once that connection is closed.
			this.getReadableDatabase();
			this.close();
			copydatabase();
		}

	}

	// Deletes the database when the app version grows so that a fresh copy is installed
	@SuppressLint({"WorldWriteableFiles", "WorldReadableFiles"})
	private void checkAppVersion() {
		SharedPreferences settings = mycontext.getSharedPreferences("myPrefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor preferencesEditor = settings.edit();
		try {
			PackageInfo pInfo = this.mycontext.getPackageManager()
					.getPackageInfo(this.mycontext.getPackageName(), 0);
			// A version name such as "1.2" parses to 1.2, which beats the stored default 0.0 on
			// first run; a name like "1.2.3" throws here and is caught below, so nothing is
			// deleted.
			float manifest_version = Float.parseFloat(pInfo.versionName);
			float version = settings.getFloat("manifest_version", 0.0f);
			if (manifest_version > version && preferencesEditor != null) {
				preferencesEditor.putFloat("manifest_version", manifest_version);
				// The new version is committed before deletion, so each higher version triggers
				// the delete once.
				preferencesEditor.commit();
				this.mycontext.deleteDatabase(DB_NAME);
			}
		} catch (Exception e) {
			Log.e("DataBaseHelper ", "" + e);
			e.printStackTrace();
		}
	}

	public static DataBaseHelper getInstance(Context mContext) {
		if (_dbHelper == null) {
			try {
				_dbHelper = new DataBaseHelper(mContext);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return _dbHelper;
	}

	private void getTotalRecord() {
		String sql;
		Cursor mCursor;
		try {

			// Opened independently of the helper and closed again, leaving myDataBase null so
			// opendatabase reopens it later.
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
			sql = "select count(*) from " + DATABASE_TABLE_HEALTH_PEDIA;

			mCursor = myDataBase.rawQuery(sql, null);
			mCursor.moveToFirst();
			mCursor.close();
			myDataBase.close();
			myDataBase = null;
		} catch (Exception e) {
			Log.e("getTotalRecord : ", "Exception : " + e);
		}

	}

	// Check if database already exists

	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;

		try {

			// Opening read-only fails with SQLiteException when the file is missing; that is
			// caught, checkDB stays null and false is returned.
			checkDB = SQLiteDatabase.openDatabase(DB_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database does't exist yet.
			Log.e("database does't exist yet : ", "" + e);
		}

		if (checkDB != null) {

			checkDB.close();
		}

		return checkDB != null;

	}

	public void copydatabase() throws IOException {
		// Open your local db as the input stream
		try {

			// The asset carries the same name as the database file; any exception during the copy
			// is logged and not rethrown.
			InputStream myinput = mycontext.getAssets().open(DB_NAME);

			// Open the just created empty db as the output stream
			OutputStream myoutput = new FileOutputStream(DB_PATH);

			// transfer byte to inputfile to outputfile
			byte[] buffer = new byte[1024];
			int length;

			// read returns -1 at end of stream, which ends the loop.
			while ((length = myinput.read(buffer)) > 0) {

				myoutput.write(buffer, 0, length);
			}

			myoutput.flush();
			myoutput.close();
			myinput.close();
		} catch (Exception e) {
			Log.e("Copydatabase : ", "" + e);
		}

	}

	public void opendatabase(int number) throws SQLException {
		Cursor cursor;

		// Open the database
		if (myDataBase == null) {

			// Opened once and reused by later calls until close().
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
		}
		// getData closes this cursor after reading it.
		cursor = selectItemDetails(number);
		getData(cursor);
	}

	@Override
	public synchronized void close() {

		if (myDataBase != null) {

			myDataBase.close();
		}
		super.close();

	}

	private String createTables(String tableName) {
		// For example, createTables("Healthpedia") yields "create table Healthpedia(" followed by
		// the column list.
		return DATABASE_CREATE.replace("DATABASE_TABLE_NAME", tableName);
	}

	// ################ now fetch data from database############

	public Cursor selectItemDetails(int number) {
		Cursor cursor;

		// SEARCH_ITEMS selects only Item_ID, EngName, GenName and CommonUse. These are exactly the
		// columns getData reads when the criteria is not SEARCH_ITEM_DETAILS.
		switch (CommonClass.search_criteria) {
		case CommonClass.SEARCH_FAV_ITEMS:// search criteria for favorite item
			// Favorite status is stored as the text "true", not as a boolean.
			cursor = myDataBase.rawQuery("SELECT * FROM " + DATABASE_TABLE_HEALTH_PEDIA + " WHERE IsFavoriteItem=\"true\"", null);
			break;
		case CommonClass.SEARCH_ITEMS:// search criteria is for category
			cursor = myDataBase.rawQuery("SELECT Item_ID, EngName,GenName,CommonUse FROM " + DATABASE_TABLE_HEALTH_PEDIA
					+ " WHERE " + "Cat_ID=?", new String[] { String.valueOf(CommonClass.cat_id) });
			break;
		case CommonClass.SEARCH_ITEM_DETAILS:// single item by id
			// number is an int, so the appended text holds only digits and an optional sign.
			cursor = myDataBase.rawQuery("SELECT * FROM " + DATABASE_TABLE_HEALTH_PEDIA + " WHERE " + "Item_ID="
					+ number, null);
			break;
		default:// search criteria is for searchbox
			// Prefix match: a search_string of "gin" matches rows whose EngName or GenName starts
			// with "gin".
			cursor = myDataBase.rawQuery(
					"SELECT * FROM " + DATABASE_TABLE_HEALTH_PEDIA + " WHERE " + "EngName like ?"
							+ " or GenName like ?",
					new String[] { CommonClass.search_string + "%", CommonClass.search_string + "%" });
			break;
		}
		return cursor;
	}

	/**
	 * With SEARCH_ITEM_DETAILS each row overwrites the single-item fields, so the last row wins.
	 * Otherwise rows are appended to arrayList and item_id in step, and neither list is cleared here.
	 */
	public void getData(Cursor c) {
		String mid;
		if (c.moveToFirst()) {
			do {
				// Passing values
				CommonClass.engName = c.getString(c.getColumnIndex("EngName"));
				CommonClass.genName = c.getString(c.getColumnIndex("GenName"));
				CommonClass.common_use = c.getString(c.getColumnIndex("CommonUse"));

				if (CommonClass.search_criteria == CommonClass.SEARCH_ITEM_DETAILS) {
					CommonClass.botanicalName = c.getString(c.getColumnIndex("BotanicalName"));
					CommonClass.social_text = c.getString(c.getColumnIndex("SocialText"));
					CommonClass.isFavoriteItem = "true".equals(c.getString(c.getColumnIndex("IsFavoriteItem")));
					CommonClass.used_as_str = c.getString(c.getColumnIndex("UsedAs"));

					// Splits on a literal pipe, so "A|B" becomes ["A","B"]; titles and details
					// pair up by index only if both columns hold the same number of parts.
					CommonClass.healthBTitles = c.getString(c.getColumnIndex("HealthBTitles")).split("\\|");
					CommonClass.healthBDetails = c.getString(c.getColumnIndex("HealthBDetails")).split("\\|");
				} else {
					mid = c.getString(c.getColumnIndex("Item_ID"));
					// Item_ID is the integer primary key, so its text form parses as an int.
					int midnumber = Integer.parseInt(mid);
					CommonClass.arrayList.add(get(CommonClass.engName, CommonClass.genName, CommonClass.common_use,
							getItemImage(midnumber)));
					CommonClass.item_id.add(midnumber + "");
				}
			} while (c.moveToNext());
		}

		c.close();

	}

	private List_item get(String engName, String genName, String commonUse, int image) {

		return new List_item(engName, genName, commonUse, image);
	}

	private int getItemImage(int itemId) {

		String uri;

		// picture location url
		uri = mycontext.getPackageName() + ":drawable/";
		// For item 12 this builds "<package>:drawable/healthpedia_12"; getIdentifier returns 0
		// when no such drawable exists.
		uri += (DATABASE_TABLE_HEALTH_PEDIA.toLowerCase()) + "_" + (itemId);
		return mycontext.getResources().getIdentifier(uri, null, null);
	}

	private SQLiteDatabase getDataBase(boolean write) {

		if (!write) {
			// These are the helper-managed connections, separate from myDataBase.
			return this.getReadableDatabase();
		} else {

			return this.getWritableDatabase();
		}

	}

	public int update(String table, ContentValues values, String where,
			String[] whereArgs) {
		// Runs on the helper's writable connection and returns the number of rows changed.
		SQLiteDatabase db = getDataBase(true);
		return db.update(table, values, where, whereArgs);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 Log.e("onCreate :" , "Exception :" );
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Runs only when the helper creates a new file, which in the constructor happens just
			// before copydatabase overwrites it.
			db.execSQL(createTables(DATABASE_TABLE_HEALTH_PEDIA));
		} catch (Exception e) {
			Log.e("onCreate :", "Exception :" + e);
		}

	}
}
