/*
 * Checks what a launch leaves behind and where the main menu's buttons lead. The first test opens
 * the three database files directly from the app's database folder: the copied juz and surah
 * tables and an empty bookmark table. The second follows each button's intent without opening it,
 * then tries the exit prompt on a separate menu.
 */
package com.calretec.kanzuliman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

	@Test
	public void splashCopiesTheDataAndOpensTheMainMenu() throws Exception {
		start();
		try (SQLiteDatabase juz = open("juz.sqlite"); SQLiteDatabase surah = open("surah.sqlite");
				SQLiteDatabase bookmark = open("bookmark.sqlite")) {
			assertEquals(3, DatabaseUtils.queryNumEntries(juz, "Juz"));
			// Juz rows are keyed by labels such as 'Juz 3' in JuzD.
			assertEquals("Tilka ar-Rusul", DatabaseUtils.stringForQuery(juz, "SELECT JuzEnglish FROM Juz WHERE JuzD = 'Juz 3'", null));
			assertEquals(3, DatabaseUtils.queryNumEntries(surah, "Surah"));
			assertEquals(7, DatabaseUtils.longForQuery(surah, "SELECT TotalVerses FROM Surah WHERE SurahID = 1", null));
			assertEquals(0, DatabaseUtils.queryNumEntries(bookmark, "BookMark"));
		}
	}

	private SQLiteDatabase open(String name) {
		// Read-only, so the checks cannot alter the files the app uses.
		return SQLiteDatabase.openDatabase(app.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	@Test
	public void eachButtonOpensItsScreenAndBackAsksBeforeExit() throws Exception {
		MainActivity main = start();
		// Each row holds a button, its expected read and its expected listen. btn_listen is the
		// only one with listen 1, and it uses read 1.
		int[][] readings = { { R.id.btn_read, 1, 0 }, { R.id.btn_read_eng, 2, 0 }, { R.id.btn_read_urdu, 3, 0 },
				{ R.id.btn_listen, 1, 1 } };
		for (int[] reading : readings) {
			main.findViewById(reading[0]).performClick();
			// Intents are checked but not opened, so main stays the screen every click runs on.
			Intent juzList = next();
			assertEquals(MainPage.class.getName(), juzList.getComponent().getClassName());
			assertEquals(reading[1], juzList.getIntExtra("read", -1));
			assertEquals(reading[2], juzList.getIntExtra("listen", -1));
		}
		main.findViewById(R.id.btn_ayah).performClick();
		assertEquals(AyahActivity.class.getName(), next().getComponent().getClassName());
		main.findViewById(R.id.btn_bookmark).performClick();
		assertEquals(BookmarkActivity.class.getName(), next().getComponent().getClassName());

		// A fresh menu gets the exit prompt. Cancel must leave it running, and OK must finish it.
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.onBackPressed();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog()).getMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
