/*
 * Gives the app its bookmark database at version 1, with a single table, BookMark, whose rows pair
 * a name with a bookmark string under an id that SQLite assigns.
 */
package com.calretec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the bookmark.sqlite file. onCreate runs only when that file does not exist yet.
 */
public class BookmarkDatabaseHelper extends SQLiteOpenHelper {

	  public static final String DATABASE_NAME = "bookmark.sqlite";
	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT keeps ids rising, so an id freed by a deleted row is never handed out
		// again.
		String bookmarkTable = "CREATE TABLE BookMark (BookMarkID INTEGER PRIMARY KEY AUTOINCREMENT, BookMarkName TEXT, BookMark TEXT)";
		
		db.execSQL(bookmarkTable);
	}

	/**
	 * Empty, so raising the version number recreates nothing and migrates nothing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	public BookmarkDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
		
	}

}
