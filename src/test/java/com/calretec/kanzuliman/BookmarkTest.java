/*
 * Drives saving, viewing, sharing, deleting and resetting bookmarks through the screens, and
 * checks both the screens and the rows DatabaseCommons.getBookmarks returns. Some bookmarks are
 * saved straight through saveBookmark with an empty name and a "surah,ayah" string. They read back
 * as ";3,2", the name and the string on either side of a semicolon.
 */
package com.calretec.kanzuliman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.calretec.database.DatabaseCommons;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BookmarkTest extends AppTest {

	@Test
	public void pickingAnAyahAsksThenOkSavesItsBookmark() throws Exception {
		// btn_read, juz row 0 and surah row 0 lead to the ayah list of surah 1.
		AyahList fatiha = read(start(), R.id.btn_read, 0, 0);
		// Row 2 is ayah 3, so a save stores 1,3.
		pick(fatiha, R.id.list_aya, 2);
		assertEquals("Are you sure you would like to Bookmark this Verse?", shadowOf(dialog()).getTitle());
		// Cancel must leave the table empty before OK is tried on the same row.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(DatabaseCommons.getBookmarks(app).isEmpty());

		pick(fatiha, R.id.list_aya, 2);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(";1,3"), DatabaseCommons.getBookmarks(app));
		assertEquals("Bookmark Created Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBookmarkIsViewedAndSharedAsPlainText() throws Exception {
		MainActivity main = start();
		// The list is read when its screen opens, so the row is saved before the button is
		// clicked.
		DatabaseCommons.saveBookmark(app, "", "2,4");
		main.findViewById(R.id.btn_bookmark).performClick();
		Activity bookmarks = open(next());
		View first = row(bookmarks, R.id.list_bookmarks, 0);
		assertEquals("2", text(first, R.id.tv_suraId));
		assertEquals("4", text(first, R.id.tv_ayaId));

		pick(bookmarks, R.id.list_bookmarks, 0);
		// Item 0 views the bookmark. The screen it starts opens the view in turn, hence the two
		// opens.
		shadowOf(dialog()).clickOnItem(0);
		open(next());
		Activity view = open(next());
		assertEquals(" Surah : 2  Ayah : 4", text(view, R.id.tv_bookmarkName));
		assertEquals("والذين يؤمنون بما أنزل إليك وما أنزل من قبلك وبالآخرة هم يوقنون", text(view, R.id.tv_bookmarkedAyah1));
		String english = "who believe in what has been sent down to you and what was sent down before you, and are certain of the Hereafter.";
		assertEquals(english, text(view, R.id.tv_bookmarkedAyah3));

		view.findViewById(R.id.btn_share).performClick();
		// Item 2 shares the English text, sent as plain text inside a chooser.
		shadowOf(dialog()).clickOnItem(2);
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(english, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void deleteRemovesOneBookmarkAndResetRemovesAll() throws Exception {
		MainActivity main = start();
		DatabaseCommons.saveBookmark(app, "", "1,1");
		DatabaseCommons.saveBookmark(app, "", "3,2");
		main.findViewById(R.id.btn_bookmark).performClick();
		// Row 0 is the older bookmark, 1,1. Item 1 deletes it, and the list screen is then started
		// again with only 3,2.
		pick(open(next()), R.id.list_bookmarks, 0);
		shadowOf(dialog()).clickOnItem(1);
		assertEquals(Arrays.asList(";3,2"), DatabaseCommons.getBookmarks(app));
		Activity bookmarks = open(next());
		assertEquals(1, list(bookmarks, R.id.list_bookmarks).getCount());
		assertEquals("3", text(row(bookmarks, R.id.list_bookmarks, 0), R.id.tv_suraId));

		// Reset asks first. OK clears the whole table and starts the bookmark list again.
		bookmarks.findViewById(R.id.btn_reset).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(DatabaseCommons.getBookmarks(app).isEmpty());
		assertEquals(BookmarkActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void withNoBookmarkItSaysSoAndOkGoesToTheMainMenu() throws Exception {
		start().findViewById(R.id.btn_bookmark).performClick();
		Activity bookmarks = open(next());
		// With an empty table the list screen opens straight into this message.
		assertEquals("You don't have any Bookmark.", shadowOf(dialog()).getMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(bookmarks.isFinishing());
		assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
	}
}
