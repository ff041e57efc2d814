/*
 * Opens surah.sqlite at version 1 with nothing in create or upgrade, so every table it is queried
 * for has to come from the file itself.
 */
package com.calretec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the surah.sqlite file. SplashActivity copies res/raw/surah over it, table and rows included, so
 * onCreate creates nothing.
 */
public class SurahDatabaseHelper extends SQLiteOpenHelper {

	  public static final String DATABASE_NAME = "surah.sqlite";
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	public SurahDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
		
	}

}
