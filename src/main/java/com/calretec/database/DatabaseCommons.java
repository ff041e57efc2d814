package com.calretec.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calretec.global.Vars;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Query helpers over three SQLite helpers. Every method opens its own helper and closes its cursor
 * and database before it returns.
 */
public class DatabaseCommons {
	/**
	 * Returns the SurahID of every Surah row whose Juz column equals JuzID, in cursor order, one
	 * array slot per row. The array is sized from getCount before the loop, so each row fills
	 * exactly one slot. If the query matches no rows, the first getString throws, the catch
	 * swallows it, and the zero-length array is returned.
	 */
	public static String[] getJuzID(Context context, int JuzID) {
		String temp[] = null; 
		SurahDatabaseHelper dh =new SurahDatabaseHelper(context);
		Cursor c = null;
		try {
			
			SQLiteDatabase db = dh.getReadableDatabase();
			// JuzID is concatenated straight into the SQL text, so it is an int literal in the
			// WHERE clause rather than a bound argument.
			c = db.rawQuery("SELECT SurahID,SurahArabic from Surah WHERE Juz=" + JuzID ,null);
			temp = new String[c.getCount()];
			int i=0;
			c.moveToFirst();
			do{
				// Only SurahID is read; SurahArabic is selected but not used in this method.
				temp[i] = new String(c.getString(c.getColumnIndex("SurahID"))); 
				i++;
			}while(c.moveToNext());
		}
		catch (Exception e) {
			e.getMessage();
		}
		finally {
			// The finally block runs on both the normal and the exception path, so the cursor and
			// helper are closed even when the loop throws.
			if (c != null) c.close();
			dh.close();
		}
		return temp;
	}
	/**
	 * Runs the same Juz query as getJuzID but keeps only SurahArabic. Each pass of the loop
	 * overwrites temp, so the result is the name from the last row. For rows A, B, C it returns C.
	 */
	public static String getSurahName(Context context, int JuzID) {
		String temp = null; 
		SurahDatabaseHelper dh =new SurahDatabaseHelper(context);
		Cursor c = null;
		try {
			
			SQLiteDatabase db = dh.getReadableDatabase();
			c = db.rawQuery("SELECT SurahID,SurahArabic from Surah WHERE Juz=" + JuzID ,null);
			temp = new String();
			c.moveToFirst();
			do{
				// Assignment, not accumulation: earlier rows are discarded.
				temp = new String(c.getString(c.getColumnIndex("SurahArabic"))); 
			}while(c.moveToNext());
		}
		catch (Exception e) {
			e.getMessage();
		}
		finally {
			if (c != null) c.close();
			dh.close();
		}
		return temp;
	}
	/**
	 * Turns a Surah's TotalVerses into labels "1" through N for picking an ayah. For example,
	 * TotalVerses 7 gives {"1","2","3","4","5","6","7"}. If no row matches, the read throws before
	 * temp is allocated and null is returned.
	 */
	public static String[] getAyahCount(Context context, int SurahID) {
		String temp[] = null;
		SurahDatabaseHelper dh =new SurahDatabaseHelper(context);
		Cursor c = null;
		try {
			
			SQLiteDatabase db = dh.getReadableDatabase();
			c = db.rawQuery("SELECT TotalVerses from Surah WHERE SurahID=" + SurahID,null);
			c.moveToFirst();
			int i =0;
			do{
				// When several rows match, the last row's TotalVerses wins.
				i= c.getInt(c.getColumnIndex("TotalVerses"));
			}while(c.moveToNext());
			// A count of zero yields an empty array, and the loop below never runs.
			temp = new String[i];
			for (int j=0;j<i;j++) {
				temp[j]= new String("" + (j+1));
			}
		}
		catch (Exception e) {
			e.getMessage();
		}
		finally {
			if (c != null) c.close();
			dh.close();
		}
		return temp;
	}
	/**
	 * Rebuilds the shared Vars.juz list with one map per Juz row. Each value is prefixed with a
	 * 1-based running row number. Callers read Vars.juz after this returns rather than getting a
	 * return value. A language value other than 1, 2 or 3 matches no case, leaving Vars.juz empty
	 * and c null.
	 */
	public static void getJuz(Context context, int language) {
		JuzDatabaseHelper dh =new JuzDatabaseHelper(context);
		Cursor c = null;
		try {

			int cnt =0;
			SQLiteDatabase db = dh.getReadableDatabase();

			// The list is replaced before querying, so any failure below leaves an empty or partly
			// filled list instead of the previous contents.
			Vars.juz  = new ArrayList<HashMap<String,String>>();
		
			switch (language) {
        	case 1:  c = db.rawQuery("SELECT JuzArabic,JuzEnglish,JuzD FROM Juz",null);
	      			c.moveToFirst();
			       do{
					   // cnt is incremented before use, so the first row is numbered 1. The second
					   // row's "juzA" is "2 " followed by its JuzArabic text.
					   cnt++;
					   // Vars.map is a shared static field that gets a fresh map each row. Each
					   // list element is therefore a distinct map, and Vars.map ends up pointing
					   // at the last one added.
					   Vars.map = new HashMap<String,String>();
					   Vars.map.put("juzA", cnt +" "+ c.getString(c.getColumnIndex("JuzArabic")));
					   Vars.map.put("juzE", cnt +" "+ c.getString(c.getColumnIndex("JuzEnglish")));
					   // Only language 1 selects JuzD and fills "juzid"; maps built for languages
					   // 2 and 3 have just "juzA" and "juzE".
					   Vars.map.put("juzid", cnt +" "+ c.getString(c.getColumnIndex("JuzD")));
					   Vars.juz.add(Vars.map);
			       }while(c.moveToNext());

				   break;
        	// Cases 2 and 3 build identical maps.
        	case 2:  c = db.rawQuery("SELECT JuzArabic,JuzEnglish FROM Juz",null);
	      			c.moveToFirst();
			       do{
			    	   cnt++;
					   Vars.map = new HashMap<String,String>();
					   Vars.map.put("juzA", cnt + " " + c.getString(c.getColumnIndex("JuzArabic")));
					   Vars.map.put("juzE",cnt +" "+ c.getString(c.getColumnIndex("JuzEnglish")));
					   Vars.juz.add(Vars.map);
			       }while(c.moveToNext());

					break;
        	case 3:   c = db.rawQuery("SELECT JuzArabic,JuzEnglish FROM Juz", null);
	      			   c.moveToFirst();
			       do{
			    	   cnt++;
						Vars.map = new HashMap<String,String>();
					   Vars.map.put("juzA",cnt +" "+ c.getString(c.getColumnIndex("JuzArabic")));
					   Vars.map.put("juzE",cnt +" "+ c.getString(c.getColumnIndex("JuzEnglish")));
					   Vars.juz.add(Vars.map);
			       }while(c.moveToNext());

					break;
			}
		}
		catch (Exception e) {
			e.getMessage();
		}
		finally {
			if (c != null) c.close();
			dh.close();
		}
	}

	/**
	 * Rebuilds Vars.surah with the Surahs of one Juz. In every case, "surahA" and "surahE" are
	 * each the SurahID followed by one name. The two-line "surah" entry differs by language: 1 and
	 * 3 put the Arabic line first, while 2 puts the English line first.
	 */
	public static void getSurah(Context context, int language,int juz) {
		SurahDatabaseHelper dh =new SurahDatabaseHelper(context);
		Cursor c = null;
		try {

			SQLiteDatabase db = dh.getReadableDatabase();

			Vars.surah  = new ArrayList<HashMap<String,String>>();
		
			switch (language) {
        	case 1:  c = db.rawQuery("SELECT SurahArabic,SurahEnglish,SurahID FROM Surah where Juz="+juz,null);
	      			c.moveToFirst();
			       do{
						Vars.map = new HashMap<String,String>();
					   Vars.map.put("surahid", c.getString(c.getColumnIndex("SurahID")));
					   // "surahnm", the bare Arabic name without the ID prefix, is only set for
					   // language 1.
					   Vars.map.put("surahnm", c.getString(c.getColumnIndex("SurahArabic")));
					   // The combined label has two lines split by "\n", each led by the SurahID,
					   // for example "2 <Arabic>\n2 <English>".
					   Vars.map.put("surah",  c.getString(c.getColumnIndex("SurahID")) +  " " +
							   c.getString(c.getColumnIndex("SurahArabic")) + "\n" +
							   c.getString(c.getColumnIndex("SurahID")) +" "+
							   c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.map.put("surahA", c.getString(c.getColumnIndex("SurahID"))+ " " +c.getString(c.getColumnIndex("SurahArabic")));
					   Vars.map.put("surahE", c.getString(c.getColumnIndex("SurahID")) +" "+ c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.surah.add(Vars.map);
			       }while(c.moveToNext());

				   break;
        	case 2:  c = db.rawQuery("SELECT SurahArabic,SurahEnglish,SurahID FROM Surah where Juz="+juz,null);
	      			c.moveToFirst();
			       do{
						Vars.map = new HashMap<String,String>();
					   Vars.map.put("surahid", c.getString(c.getColumnIndex("SurahID")));
					   Vars.map.put("surah", c.getString(c.getColumnIndex("SurahID")) +  " "+
							   c.getString(c.getColumnIndex("SurahEnglish")) +"\n" +
							   c.getString(c.getColumnIndex("SurahID")) + " " +
							   c.getString(c.getColumnIndex("SurahArabic")));
					   Vars.map.put("surahA", c.getString(c.getColumnIndex("SurahID"))+ " " +c.getString(c.getColumnIndex("SurahArabic")));
					   Vars.map.put("surahE", c.getString(c.getColumnIndex("SurahID")) +" "+ c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.surah.add(Vars.map);
			       }while(c.moveToNext());

					break;
        	case 3:   c = db.rawQuery("SELECT SurahArabic,SurahEnglish,SurahID FROM Surah where Juz="+juz,null);
	      			   c.moveToFirst();
			       do{
						Vars.map = new HashMap<String,String>();
					   Vars.map.put("surahid", c.getString(c.getColumnIndex("SurahID")));
					   Vars.map.put("surah", c.getString(c.getColumnIndex("SurahID")) +  " "+	c.getString(c.getColumnIndex("SurahArabic")) +"\n" +
							   c.getString(c.getColumnIndex("SurahID")) + " "+ c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.map.put("surahA", c.getString(c.getColumnIndex("SurahID"))+ " " +c.getString(c.getColumnIndex("SurahArabic")));
					   Vars.map.put("surahE", c.getString(c.getColumnIndex("SurahID")) +" "+ c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.surah.add(Vars.map);
			       }while(c.moveToNext());

					break;
			}
		}
		catch (Exception e) {
			e.getMessage();
		}
		finally {
			if (c != null) c.close();
			dh.close();
		}
	}
	/**
	 * Same as the Juz-filtered getSurah, but over every Surah row. All three language cases
	 * produce the same three keys, "surahid", "surahA" and "surahE", with no combined "surah"
	 * entry.
	 */
	public static void getSurah(Context context, int language) {
		SurahDatabaseHelper dh =new SurahDatabaseHelper(context);
		Cursor c = null;
		try {

			SQLiteDatabase db = dh.getReadableDatabase();

			Vars.surah  = new ArrayList<HashMap<String,String>>();
		
			switch (language) {
        	case 1:  c = db.rawQuery("SELECT SurahArabic,SurahEnglish,SurahID FROM Surah",null);
	      			c.moveToFirst();
			       do{
						Vars.map = new HashMap<String,String>();
					   Vars.map.put("surahid", c.getString(c.getColumnIndex("SurahID")));
					   Vars.map.put("surahA", c.getString(c.getColumnIndex("SurahID"))+ " " +c.getString(c.getColumnIndex("SurahArabic")));
					   Vars.map.put("surahE", c.getString(c.getColumnIndex("SurahID")) +" "+ c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.surah.add(Vars.map);
			       }while(c.moveToNext());
					break;
        	case 2:  c = db.rawQuery("SELECT SurahArabic,SurahEnglish,SurahID FROM Surah",null);
	      			c.moveToFirst();
			       do{
						Vars.map = new HashMap<String,String>();
					   Vars.map.put("surahid", c.getString(c.getColumnIndex("SurahID")));
					   Vars.map.put("surahA", c.getString(c.getColumnIndex("SurahID"))+ " " +c.getString(c.getColumnIndex("SurahArabic")));
					   Vars.map.put("surahE", c.getString(c.getColumnIndex("SurahID")) +" "+ c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.surah.add(Vars.map);
			       }while(c.moveToNext());

					break;
        	case 3:   c = db.rawQuery("SELECT SurahArabic,SurahEnglish,SurahID FROM Surah",null);
	      			   c.moveToFirst();
			       do{
						Vars.map = new HashMap<String,String>();
					   Vars.map.put("surahid", c.getString(c.getColumnIndex("SurahID")));
					   Vars.map.put("surahA", c.getString(c.getColumnIndex("SurahID"))+ " " +c.getString(c.getColumnIndex("SurahArabic")));
					   Vars.map.put("surahE", c.getString(c.getColumnIndex("SurahID")) +" "+ c.getString(c.getColumnIndex("SurahEnglish")));
					   Vars.surah.add(Vars.map);
			       }while(c.moveToNext());

					break;
			}
		}
		catch (Exception e) {
		}
		finally {
			if (c != null) c.close();
			dh.close();
		}
	}
	/**
	 * Inserts one row into BookMark from the two strings. Any other columns are left to the
	 * table's defaults.
	 */
	public static void saveBookmark(Context context,String bookmarkName,String bookmark) {
		BookmarkDatabaseHelper dh = new BookmarkDatabaseHelper(context);
		SQLiteDatabase db = dh.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("BookMarkName", bookmarkName);
		cv.put("BookMark", bookmark);
		db.insert("BookMark", null, cv);
		db.close();
		dh.close();
	}
	/**
	 * Returns every bookmark as "name;bookmark", joined with a semicolon, in the cursor's order.
	 * The for loop tests isAfterLast before reading, so an empty table yields an empty list.
	 */
	public static ArrayList<String> getBookmarks(Context context) {
		BookmarkDatabaseHelper dh = new BookmarkDatabaseHelper(context);
    	SQLiteDatabase db = dh.getReadableDatabase();
	    String [] column= {"BookMarkName","BookMark"};
	    Cursor c=db.query("BookMark", column, null, null, null, null, null);
	    ArrayList<String>  arrayOfResult = new ArrayList<String>();
	    // Column indexes are looked up once and reused for every row.
	    int nameColumn=c.getColumnIndex("BookMarkName");
	    int bookmarkColumn=c.getColumnIndex("BookMark");
	    for(c.moveToFirst();!(c.isAfterLast());c.moveToNext()){
	    	arrayOfResult.add(c.getString(nameColumn) + ";" + c.getString(bookmarkColumn));
	    }
	    c.close();
	    dh.close();
	    return arrayOfResult;
	}
	public static void deleteBookmarks(Context context){
		BookmarkDatabaseHelper dh = new BookmarkDatabaseHelper(context);
		SQLiteDatabase db = dh.getWritableDatabase();
		db.delete("BookMark", null,null);
		db.close();
		dh.close();
	}
	/**
	 * Collects every BookMarkID as an int. The first loop only counts the rows to size the array;
	 * the second rewinds and parses each ID. For three rows with IDs 4, 7 and 9, cnt is 3 and the
	 * result is {4, 7, 9}. None of these calls is inside a try, so any cursor or parse exception
	 * propagates to the caller.
	 */
	public static int[] getBookmarkID(Context context) {
		int cnt=0;
		BookmarkDatabaseHelper dh = new BookmarkDatabaseHelper(context);
    	SQLiteDatabase db = dh.getReadableDatabase(); 
    	Cursor c=db.rawQuery("SELECT BookMarkID FROM BookMark", null);
		c.moveToFirst();
		do{
			cnt++;
		}while(c.moveToNext());
		int j=0;
		int[] temp=new int[cnt];
		c.moveToFirst();
		do{
			 temp[j]=Integer.parseInt(c.getString(c.getColumnIndex("BookMarkID")));
			 j++;
		}while(c.moveToNext());
		c.close();
		dh.close();
		return temp;
	}
	/**
	 * pos is matched against the BookMarkId column, so it must be an ID value, such as those
	 * getBookmarkID returns, rather than a list position.
	 */
	public static void deleteSingleBookmark(Context context,int pos){
		BookmarkDatabaseHelper dh = new BookmarkDatabaseHelper(context);
		SQLiteDatabase db = dh.getWritableDatabase();
		db.delete("BookMark", "BookMarkId=" + pos,null);
		db.close();
		dh.close();
	}
}
