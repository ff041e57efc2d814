/*
 * Opens juz.sqlite at version 1 with empty create and upgrade steps, so the helper adds no schema
 * of its own and the table must already be in the file.
 */
package com.calretec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the juz.sqlite file. SplashActivity copies res/raw/juz over it, table and rows included, so
 * onCreate creates nothing.
 */
public class JuzDatabaseHelper extends SQLiteOpenHelper {

	  public static final String DATABASE_NAME = "juz.sqlite";
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	public JuzDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
		
	}

}
