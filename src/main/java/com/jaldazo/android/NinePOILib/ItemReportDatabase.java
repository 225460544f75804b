/*
 * Stores PoiRecord reports in one SQLite table, item_reports, inside the database "NinePOI" at
 * schema version 1. insertItem and updateItem copy a record's getters into ContentValues keyed by
 * column name. getItem, getAllItems and getItemsByType rebuild records by column position 0 to 38.
 * Because of that, the column order in onCreate's CREATE TABLE, the projection in getItem and the
 * PoiRecord constructor arguments must stay in step. Each data method opens the database on its
 * own call through getWritableDatabase or getReadableDatabase. A version bump goes through
 * onUpgrade, which drops the table and recreates it.
 */
package com.jaldazo.android.NinePOILib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.ArrayList;
import java.util.List;

public final class ItemReportDatabase extends SQLiteOpenHelper {

	/**
	 * Uses the file name "NinePOI", the default cursor factory (null) and version 1.
	 * SQLiteOpenHelper calls onCreate on first open and onUpgrade when this version rises above
	 * the stored one.
	 */
	public ItemReportDatabase (Context context) {
		super (context, "NinePOI", null, 1);
	}

	/**
	 * Writes every non-key column from record and returns the new row id, or -1 if
	 * SQLiteDatabase.insert fails. ID_COLUMN is left out, so SQLite assigns it as the next rowid,
	 * e.g. 1 for the first report in an empty table.
	 */
	public final long insertItem (PoiRecord record) {
		SQLiteDatabase db = getWritableDatabase();
		
		ContentValues values = new ContentValues();
		// Keys must spell the CREATE TABLE column names exactly, including BIN_PHOTO_WHAT without
		// the _COLUMN suffix; an unknown key makes insert return -1.
		values.put("ITEM_TYPE_COLUMN", record.getType());
		values.put("RATING_COLUMN", record.getRating());
		values.put("ITEM_DESCRIPTION_COLUMN", record.getDescription());
		values.put("LOCATION_DESCRIPTION_COLUMN", record.getLocationDescription());
		values.put("POSTAL_ADDRESS_COLUMN", record.getPostalAddress());
		values.put("ROUTE_COLUMN", record.getRoute());
		values.put("PHOTO_ITEM_PATH_COLUMN", record.getPhotoWhatPath());
		values.put("PHOTO_WHERE_PATH_COLUMN", record.getPhotoWherePath());
		values.put("FORM_LATITUDE_COLUMN", record.getFormLatitude());
		values.put("FORM_LONGITUDE_COLUMN", record.getFormLongitude()); 
		values.put("FORM_ACCURACY_COLUMN", record.getFormAccuracy()); 
		values.put("ITEM_PHOTO_LATITUDE_COLUMN", record.getItemPhotoLatitude());
		values.put("ITEM_PHOTO_LONGITUDE_COLUMN", record.getItemPhotoLongitude());
		values.put("PHOTO_ITEM_ACCURACY_COLUMN", record.getPhotoItemAccuracy());
		values.put("LOC_PHOTO_LATITUDE_COLUMN", record.getLocPhotoLatitude());
		values.put("LOC_PHOTO_LONGITUDE_COLUMN", record.getLocPhotoLongitude());
		values.put("LOC_PHOTO_ACCURACY_COLUMN", record.getLocPhotoAccuracy());
		values.put("MAPLAT_COLUMN", record.getMapLatitude());
		values.put("MAPLNG_COLUMN", record.getMapLongitude());
		values.put("MAP_ACCURACY_COLUMN", record.getMapAccuracy());
		values.put("PINLAT_COLUMN", record.getPinLatitude());
		values.put("PINLNG_COLUMN", record.getPinLongitude());
		values.put("MAPURL_COLUMN", record.getMapUrl());
		values.put("MAP_URL_LOCATION_COMMENT_COLUMN", record.getMapUrlComment());
		values.put("LOCATION_BASE_ON_COLUMN", record.getLocationBasedOn());
		values.put("USED_LATITUDE_COLUMN", record.getUsedLatitude());
		values.put("USED_LONGITUDE_COLUMN", record.getUsedLongitude());
		values.put("USED_ACCURACY_COLUMN", record.getUsedAccuracy());
		values.put("DB_CSV_FILE_PATH_COLUMN", record.getDbCsvFilePath());
		values.put("ANDROID_TIME_COLUMN", record.getAndroidTime());
		values.put("MRT_COLUMN", record.getMrt());
		values.put("USEDID_COLUMN", record.getUserId());
		values.put("BIN_PHOTO_WHAT", record.getBinPhotoWhat());
		values.put("BIN_PHOTO_WHERE_COLUMN", record.getBinPhotoWhere());
		values.put("FLAGS_COLUMN", record.getFlags());
		values.put("IMPORT_TIME_COLUMN", record.getImportTime());
		values.put("DISTANCE_COLUMN", record.getDistance());
		values.put("LAST_EDIT_COLUMN", record.getLastEdit());
		
		long rowId = db.insert("item_reports", null, values);
		// After this close, the next call reopens the database through getWritableDatabase or
		// getReadableDatabase.
		db.close();
		return rowId;
	}

	/**
	 * Returns the row whose ID_COLUMN equals id as a PoiRecord, or null when there is none.
	 */
	public final PoiRecord getItem (long id) {
		
		SQLiteDatabase db = getReadableDatabase();
		// The projection lists all 39 columns in schema order, so index 0 is ID_COLUMN and index
		// 38 is LAST_EDIT_COLUMN, matching the positional reads below.
		Cursor cursor = db.query("item_reports",
								 new String[] {
									 "ID_COLUMN", "ITEM_TYPE_COLUMN", "RATING_COLUMN", "ITEM_DESCRIPTION_COLUMN",
									 "LOCATION_DESCRIPTION_COLUMN", "POSTAL_ADDRESS_COLUMN", "ROUTE_COLUMN", "PHOTO_ITEM_PATH_COLUMN",
									 "PHOTO_WHERE_PATH_COLUMN", "FORM_LATITUDE_COLUMN", "FORM_LONGITUDE_COLUMN", "FORM_ACCURACY_COLUMN",
									 "ITEM_PHOTO_LATITUDE_COLUMN", "ITEM_PHOTO_LONGITUDE_COLUMN", "PHOTO_ITEM_ACCURACY_COLUMN",
									 "LOC_PHOTO_LATITUDE_COLUMN", "LOC_PHOTO_LONGITUDE_COLUMN", "LOC_PHOTO_ACCURACY_COLUMN", "MAPLAT_COLUMN",
									 "MAPLNG_COLUMN", "MAP_ACCURACY_COLUMN", "PINLAT_COLUMN", "PINLNG_COLUMN", "MAPURL_COLUMN",
									 "MAP_URL_LOCATION_COMMENT_COLUMN", "LOCATION_BASE_ON_COLUMN", "USED_LATITUDE_COLUMN",
									 "USED_LONGITUDE_COLUMN", "USED_ACCURACY_COLUMN", "DB_CSV_FILE_PATH_COLUMN", "ANDROID_TIME_COLUMN",
									 "MRT_COLUMN", "USEDID_COLUMN", "BIN_PHOTO_WHAT", "BIN_PHOTO_WHERE_COLUMN", "FLAGS_COLUMN",
									 "IMPORT_TIME_COLUMN", "DISTANCE_COLUMN", "LAST_EDIT_COLUMN"
								 },
								 "ID_COLUMN=?",
								 new String[] {
									 String.valueOf(id)
								 },
								 null, null, null, null);
		if (cursor != null) {
			// If no row has this id, moveToFirst returns false and null is returned.
			if (!cursor.moveToFirst()) {
				cursor.close();
				db.close();
				return null;
			}
		}
		// The id is read as text and parsed, so a row needs it set. The other numeric columns use the
		// typed getters, which keep a REAL's full precision.
		PoiRecord record = new PoiRecord(Integer.parseInt(cursor.getString(0)),
										 cursor.getString(1),
										 cursor.getFloat(2),
										 cursor.getString(3),
										 cursor.getString(4),
										 cursor.getString(5),
										 cursor.getString(6),
										 cursor.getString(7),
										 cursor.getString(8),
										 cursor.getDouble(9),
										 cursor.getDouble(10),
										 cursor.getFloat(11),
										 cursor.getDouble(12),
										 cursor.getDouble(13),
										 cursor.getFloat(14),
										 cursor.getDouble(15),
										 cursor.getDouble(16),
										 cursor.getFloat(17) ,   
										 
										 cursor.getDouble(18),
										 cursor.getDouble(19),
										 
										 cursor.getFloat(20) ,   
										 cursor.getDouble(21),
										 cursor.getDouble(22),
										 
										 cursor.getString(23),
										 cursor.getString(24),
										 cursor.getString(25),
										 
										 cursor.getDouble(26),
										 cursor.getDouble(27),
										 cursor.getFloat(28) ,   
										 
										 cursor.getString(29),
										 cursor.getLong(30),
										 cursor.getString(31) ,   
										 cursor.getString(32),
										 cursor.getString(33) ,   
										 cursor.getString(34),
										 
										 cursor.getLong(35) ,   
										 cursor.getLong(36) ,   
										 cursor.getFloat(37) ,   
										 cursor.getLong(38) 
				); 
		cursor.close();
		db.close();
		return record;
	}

	/**
	 * Returns every stored report as a PoiRecord, in whatever row order SQLite yields, since the
	 * query sets none; an empty table gives an empty list.
	 */
	public final List getAllItems () {
		List itemList = new ArrayList();
		// SELECT * takes its column order from the CREATE TABLE statement, so the indices below
		// are right only while that order is unchanged.
		String selectQuery = "SELECT  * FROM item_reports";
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				
			// Uses the same positional mapping as getItem, so a column that is added or moved must
			// be changed in all three readers.
			PoiRecord record = new PoiRecord(Integer.parseInt(cursor.getString(0)),
											 cursor.getString(1),
											 cursor.getFloat(2),
											 cursor.getString(3),
											 cursor.getString(4),
											 cursor.getString(5),
											 cursor.getString(6),
											 cursor.getString(7),
											 cursor.getString(8),
											 cursor.getDouble(9),
											 cursor.getDouble(10),
											 cursor.getFloat(11),
											 cursor.getDouble(12),
											 cursor.getDouble(13),
											 cursor.getFloat(14),
											 cursor.getDouble(15),
											 cursor.getDouble(16),
											 cursor.getFloat(17) ,   
											 
											 cursor.getDouble(18),
											 cursor.getDouble(19),
											 
											 cursor.getFloat(20) ,   
											 cursor.getDouble(21),
											 cursor.getDouble(22),
											 
											 cursor.getString(23),
											 cursor.getString(24),
											 cursor.getString(25),
											 
											 cursor.getDouble(26),
											 cursor.getDouble(27),
											 cursor.getFloat(28) ,   
											 
											 cursor.getString(29),
											 cursor.getLong(30),
											 cursor.getString(31) ,   
											 cursor.getString(32),
											 cursor.getString(33) ,   
											 cursor.getString(34),
											 
											 cursor.getLong(35) ,   
											 cursor.getLong(36) ,   
											 cursor.getFloat(37) ,   
											 cursor.getLong(38) 
					); 
				itemList.add(record);
			} while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return itemList;
	}

	/**
	 * Returns the reports whose ITEM_TYPE_COLUMN equals menuLabel exactly, using SQLite's default
	 * case-sensitive text comparison; if none match, the list is empty.
	 */
	public final List getItemsByType (String menuLabel) {
		  List itemList = new ArrayList();
		  String selectQuery = "SELECT  * FROM item_reports WHERE ITEM_TYPE_COLUMN = ?";
		  SQLiteDatabase db = getWritableDatabase();
		  // String.valueOf turns a null menuLabel into the text "null", so it matches rows typed
		  // "null" and never rows whose type is NULL.
		  Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(menuLabel) });
		  if (cursor.moveToFirst()) {
			  do {
					PoiRecord record = new PoiRecord(Integer.parseInt(cursor.getString(0)),
													 cursor.getString(1),
													 cursor.getFloat(2),
													 cursor.getString(3),
													 cursor.getString(4),
													 cursor.getString(5),
													 cursor.getString(6),
													 cursor.getString(7),
													 cursor.getString(8),
													 cursor.getDouble(9),
													 cursor.getDouble(10),
													 cursor.getFloat(11),
													 cursor.getDouble(12),
													 cursor.getDouble(13),
													 cursor.getFloat(14),
													 cursor.getDouble(15),
													 cursor.getDouble(16),
													 cursor.getFloat(17) ,   
													 
													 cursor.getDouble(18),
													 cursor.getDouble(19),
													 
													 cursor.getFloat(20) ,   
													 cursor.getDouble(21),
													 cursor.getDouble(22),
													 
													 cursor.getString(23),
													 cursor.getString(24),
													 cursor.getString(25),
													 
													 cursor.getDouble(26),
													 cursor.getDouble(27),
													 cursor.getFloat(28) ,   
													 
													 cursor.getString(29),
													 cursor.getLong(30),
													 cursor.getString(31) ,   
													 cursor.getString(32),
													 cursor.getString(33) ,   
													 cursor.getString(34),
													 
													 cursor.getLong(35) ,   
													 cursor.getLong(36) ,   
													 cursor.getFloat(37) ,   
													 cursor.getLong(38) 
							); 
						itemList.add(record);
				} while(cursor.moveToNext());
			}
			cursor.close();
			db.close();
			return itemList;
	}

	/**
	 * Deletes the row whose ID_COLUMN equals itemId; an id with no row changes nothing.
	 */
	public final void deleteItem (int itemId) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete("item_reports", "ID_COLUMN = ?", new String[] { String.valueOf(itemId) });
		db.close();
	}

	/**
	 * Returns the number of rows changed. This is 0 when no row's ID_COLUMN equals
	 * record.getId(), which is the value used as the key.
	 */
	public final int updateItem (PoiRecord record) {
		// Every non-key column is overwritten from record. A record loaded with getItem and then
		// changed keeps its other fields, while a partly filled record replaces stored values with
		// whatever its getters return.
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("ITEM_TYPE_COLUMN", record.getType());
		values.put("RATING_COLUMN", record.getRating());
		values.put("ITEM_DESCRIPTION_COLUMN", record.getDescription());
		values.put("LOCATION_DESCRIPTION_COLUMN", record.getLocationDescription());
		values.put("POSTAL_ADDRESS_COLUMN", record.getPostalAddress());
		values.put("ROUTE_COLUMN", record.getRoute());
		values.put("PHOTO_ITEM_PATH_COLUMN", record.getPhotoWhatPath());
		values.put("PHOTO_WHERE_PATH_COLUMN", record.getPhotoWherePath());
		values.put("FORM_LATITUDE_COLUMN", record.getFormLatitude());
		values.put("FORM_LONGITUDE_COLUMN", record.getFormLongitude()); 
		values.put("FORM_ACCURACY_COLUMN", record.getFormAccuracy()); 
		values.put("ITEM_PHOTO_LATITUDE_COLUMN", record.getItemPhotoLatitude());
		values.put("ITEM_PHOTO_LONGITUDE_COLUMN", record.getItemPhotoLongitude());
		values.put("PHOTO_ITEM_ACCURACY_COLUMN", record.getPhotoItemAccuracy());
		values.put("LOC_PHOTO_LATITUDE_COLUMN", record.getLocPhotoLatitude());
		values.put("LOC_PHOTO_LONGITUDE_COLUMN", record.getLocPhotoLongitude());
		values.put("LOC_PHOTO_ACCURACY_COLUMN", record.getLocPhotoAccuracy());
		values.put("MAPLAT_COLUMN", record.getMapLatitude());
		values.put("MAPLNG_COLUMN", record.getMapLongitude());
		values.put("MAP_ACCURACY_COLUMN", record.getMapAccuracy());
		values.put("PINLAT_COLUMN", record.getPinLatitude());
		values.put("PINLNG_COLUMN", record.getPinLongitude());
		values.put("MAPURL_COLUMN", record.getMapUrl());
		values.put("MAP_URL_LOCATION_COMMENT_COLUMN", record.getMapUrlComment());
		values.put("LOCATION_BASE_ON_COLUMN", record.getLocationBasedOn());
		values.put("USED_LATITUDE_COLUMN", record.getUsedLatitude());
		values.put("USED_LONGITUDE_COLUMN", record.getUsedLongitude());
		values.put("USED_ACCURACY_COLUMN", record.getUsedAccuracy());
		values.put("DB_CSV_FILE_PATH_COLUMN", record.getDbCsvFilePath());
		values.put("ANDROID_TIME_COLUMN", record.getAndroidTime());
		values.put("MRT_COLUMN", record.getMrt());
		values.put("USEDID_COLUMN", record.getUserId());
		values.put("BIN_PHOTO_WHAT", record.getBinPhotoWhat());
		values.put("BIN_PHOTO_WHERE_COLUMN", record.getBinPhotoWhere());
		values.put("FLAGS_COLUMN", record.getFlags());
		values.put("IMPORT_TIME_COLUMN", record.getImportTime());
		values.put("DISTANCE_COLUMN", record.getDistance());
		values.put("LAST_EDIT_COLUMN", record.getLastEdit());
		// The WHERE clause uses record.getId(), so the id must belong to a stored row, e.g. one
		// returned by insertItem or read by getItem.
		int i = db.update ("item_reports", values, "ID_COLUMN = ?",  new String[] { String.valueOf(record.getId()) });
		db.close();
		return i;
	}

	/**
	 * Returns each distinct, non-empty ITEM_TYPE_COLUMN value once, in the order SQLite returns
	 * them. For stored types "Bench", "Bench", "" and NULL, the result is ["Bench"].
	 */
	public final ArrayList getItemTypes () {
		 ArrayList<String> types = new ArrayList<>();
			 SQLiteDatabase db = getWritableDatabase();
			  String selectQuery = "SELECT DISTINCT ITEM_TYPE_COLUMN from item_reports";
			  Cursor c = db.rawQuery(selectQuery, null);
			  int type = c.getColumnIndex("ITEM_TYPE_COLUMN");

			  if (c.moveToFirst())
			  {
				String label=c.getString(type);
				do
				  {
					label=c.getString(type);
					// TextUtils.isEmpty is true for both null and "", so rows without a type never
					// reach the list.
					if (!TextUtils.isEmpty(label))
					{
						types.add(label);
					}
				  } while (c.moveToNext());
			  }
			  c.close();
			  db.close();
			  return types;
	}
	
	/**
	 * Counts rows by running SELECT * and taking the cursor's row count; an empty table gives 0.
	 */
	public final int getItemCount () {
		String selectQuery = "SELECT  * FROM item_reports";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		int size = cursor.getCount();
		cursor.close();
		return size;
	}

	@Override
	public final void onCreate (SQLiteDatabase db) {
		// Declared types follow SQLite's affinity rules. "double" gets REAL affinity, and "long"
		// gets NUMERIC because it contains none of the INT, TEXT, REAL or BLOB markers. ID_COLUMN
		// INTEGER PRIMARY KEY is the rowid alias that inserts fill in, and IF NOT EXISTS keeps a
		// repeated run from failing.
		db.execSQL ("CREATE TABLE IF NOT EXISTS item_reports(ID_COLUMN INTEGER PRIMARY KEY,ITEM_TYPE_COLUMN TEXT ,RATING_COLUMN REAL, ITEM_DESCRIPTION_COLUMN TEXT ,LOCATION_DESCRIPTION_COLUMN TEXT ,POSTAL_ADDRESS_COLUMN TEXT ,ROUTE_COLUMN TEXT ,PHOTO_ITEM_PATH_COLUMN TEXT ,PHOTO_WHERE_PATH_COLUMN TEXT ,FORM_LATITUDE_COLUMN double , FORM_LONGITUDE_COLUMN double , FORM_ACCURACY_COLUMN REAL, ITEM_PHOTO_LATITUDE_COLUMN double , ITEM_PHOTO_LONGITUDE_COLUMN double , PHOTO_ITEM_ACCURACY_COLUMN REAL, LOC_PHOTO_LATITUDE_COLUMN double , LOC_PHOTO_LONGITUDE_COLUMN double , LOC_PHOTO_ACCURACY_COLUMN REAL, MAPLAT_COLUMN double , MAPLNG_COLUMN double , MAP_ACCURACY_COLUMN REAL, PINLAT_COLUMN double , PINLNG_COLUMN double , MAPURL_COLUMN TEXT ,MAP_URL_LOCATION_COMMENT_COLUMN TEXT ,LOCATION_BASE_ON_COLUMN TEXT ,USED_LATITUDE_COLUMN double , USED_LONGITUDE_COLUMN double , USED_ACCURACY_COLUMN REAL, DB_CSV_FILE_PATH_COLUMN TEXT ,ANDROID_TIME_COLUMN long, MRT_COLUMN TEXT ,USEDID_COLUMN TEXT, BIN_PHOTO_WHAT TEXT, BIN_PHOTO_WHERE_COLUMN TEXT, FLAGS_COLUMN long, IMPORT_TIME_COLUMN long, DISTANCE_COLUMN REAL, LAST_EDIT_COLUMN long )");
	}

	/**
	 * Discards every stored report: whenever the version passed to the constructor is raised, the
	 * table is dropped and recreated empty through onCreate.
	 */
	@Override
	public final void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL ("DROP TABLE IF EXISTS item_reports");
		onCreate(db);
	}

}
