/*
 * Checks the reading screens against data of three juz and three surahs. It covers the juz list in
 * each language, a juz's surah list and the intents it starts, the ayah text each reading button
 * shows, and the ayah picker leading to the view screen. AR_3_2, EN_3_2 and UR_3_2 are ayah 2 of
 * surah 3 in Arabic, English and Urdu.
 */
package com.calretec.kanzuliman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReadTest extends AppTest {
	static final String AR_3_2 = "الله لا إله إلا هو الحي القيوم";
	static final String EN_3_2 = "Allah: there is no god but He, the Ever-Living, the Sustainer of all.";
	static final String UR_3_2 = "اللہ، اس کے سوا کوئی معبود نہیں، وہ آپ زندہ اور سب کا قائم رکھنے والا ہے";

	@Test
	public void juzListInTheChosenLanguageOpensAJuz() throws Exception {
		// btn_read_eng starts the juz list with read 2, so the English name is the first label.
		start().findViewById(R.id.btn_read_eng).performClick();
		Activity juzList = open(next());
		assertEquals(3, list(juzList, R.id.juzlist).getCount());
		View third = row(juzList, R.id.juzlist, 2);
		assertEquals("3 Tilka ar-Rusul", text(third, R.id.label));
		assertEquals("3 تلك الرسل", text(third, R.id.lable2));

		pick(juzList, R.id.juzlist, 2);
		Intent surahs = next();
		assertEquals(SurahActivity.class.getName(), surahs.getComponent().getClassName());
		assertEquals(2, surahs.getIntExtra("read", 0));
		// The read buttons pass listen 0, and the juz list passes it on unchanged.
		assertEquals(0, surahs.getIntExtra("listen", -1));
		assertEquals(3, surahs.getIntExtra("juz_id", 0));
	}

	@Test
	public void aJuzListsItsSurahsAndBackComesToTheJuzList() throws Exception {
		start().findViewById(R.id.btn_read).performClick();
		// Juz 1 holds surahs 1 and 2. With read 1 its title uses the Arabic name.
		pick(open(next()), R.id.juzlist, 0);
		Activity surahs = open(next());
		assertEquals("1 الم", text(surahs, R.id.txt_surah));
		assertEquals(2, list(surahs, R.id.surahlist).getCount());
		assertEquals("2 Al-Baqarah", text(row(surahs, R.id.surahlist, 1), R.id.lable2));

		pick(surahs, R.id.surahlist, 1);
		Intent read = next();
		assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
		assertEquals(2, read.getIntExtra("surah_id", 0));
		// ttl is the surah's number and Arabic name.
		assertEquals("2 البقرة", read.getStringExtra("ttl"));

		// Back starts MainPage with the same read type and the juz shown, so that list opens at
		// this juz again.
		surahs.onBackPressed();
		Intent back = next();
		assertEquals(MainPage.class.getName(), back.getComponent().getClassName());
		assertEquals(1, back.getIntExtra("read", 0));
		assertEquals(1, back.getIntExtra("juz_id", 0));
	}

	@Test
	public void theLastSurahOpensInEachReading() throws Exception {
		MainActivity main = start();
		// btn_read shows the Arabic alone. The other two add a blank line and then the
		// translation.
		String[] expected = { AR_3_2, AR_3_2 + "\n\n" + EN_3_2, AR_3_2 + "\n\n" + UR_3_2 };
		int[] buttons = { R.id.btn_read, R.id.btn_read_eng, R.id.btn_read_urdu };
		for (int i = 0; i < 3; i++) {
			// Juz row 2, surah row 0 is surah 3, with three ayahs.
			AyahList ayahs = read(main, buttons[i], 2, 0);
			assertEquals(3, list(ayahs, R.id.list_aya).getCount());
			View second = row(ayahs, R.id.list_aya, 1);
			assertEquals("2", text(second, R.id.tv_ayaID));
			assertEquals(expected[i], text(second, R.id.tv_aya));
		}
		// No reading showed a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aJuzWithNoSurahGoesBackToTheJuzList() throws Exception {
		// Juz 2 has no surah here, so SurahActivity finishes at once and starts MainPage again at
		// juz 2 with read 3.
		start().findViewById(R.id.btn_read_urdu).performClick();
		pick(open(next()), R.id.juzlist, 1);
		Activity surahs = open(next());
		assertTrue(surahs.isFinishing());
		Intent back = next();
		assertEquals(MainPage.class.getName(), back.getComponent().getClassName());
		assertEquals(3, back.getIntExtra("read", 0));
		assertEquals(2, back.getIntExtra("juz_id", 0));
	}

	@Test
	public void ayahPickerShowsThePickedAyahInThreeLanguages() throws Exception {
		start().findViewById(R.id.btn_ayah).performClick();
		Activity picker = open(next());
		((Spinner) picker.findViewById(R.id.juz)).setSelection(2);
		idle();
		Spinner surah = picker.findViewById(R.id.surah);
		assertEquals(1, surah.getCount());
		assertEquals("3", surah.getSelectedItem());
		Spinner ayah = picker.findViewById(R.id.ayah);
		assertEquals(3, ayah.getCount());
		ayah.setSelection(1);
		idle();

		picker.findViewById(R.id.btn_aya_done).performClick();
		Intent show = next();
		assertEquals(3, show.getIntExtra("soyahId", 0));
		assertEquals(2, show.getIntExtra("ayahId", 0));
		// The picker's intent opens ReadBookmark, which starts the screen that shows the ayah,
		// hence the two opens.
		open(show);
		Activity view = open(next());
		assertEquals(" Surah : 3  Ayah : 2", text(view, R.id.tv_bookmarkName));
		assertEquals(AR_3_2, text(view, R.id.tv_bookmarkedAyah1));
		assertEquals(UR_3_2, text(view, R.id.tv_bookmarkedAyah2));
		assertEquals(EN_3_2, text(view, R.id.tv_bookmarkedAyah3));
	}
}
