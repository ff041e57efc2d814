/*
 * Checks the listen path: tapping an ayah plays storage's Quran/SSSAAA.mp3, where 001003 is surah
 * 1, ayah 3, and fetches that file from the audio service first when it is absent. Each test
 * serves a temporary folder through QuranAudioService on a free port and points Vars.URL at it.
 * The bytes are only compared, never played; playable tells ShadowMediaPlayer which path counts as
 * media.
 */
package com.calretec.kanzuliman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import com.calretec.global.Vars;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import quranservice.QuranAudioService;

/** Listen, with the audio service's stand-in on a free loopback port. */
public class ListenTest extends AppTest {
	static final byte[] MP3 = { 'I', 'D', '3', 4, 0, 1, 2, 3 };

	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	HttpServer service;

	@Before
	public void startService() throws Exception {
		Files.write(served.newFile("001003.mp3").toPath(), MP3);
		// Port 0 lets the system choose a free port, which url then reads back.
		service = QuranAudioService.start(served.getRoot(), 0);
		Vars.URL = QuranAudioService.url(service);
	}

	@After
	public void stopService() {
		service.stop(0);
	}

	/** Storage's Quran/SSSAAA.mp3, which the device plays once it is there. */
	private File playable(String name) {
		String path = Environment.getExternalStorageDirectory() + "/Quran/" + name;
		File file = new File(path);
		// The player can play only this path, and only once the file exists; for any other source
		// the provider gives null, so there is nothing to play.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> file.exists() && source.equals(DataSource.toDataSource(path)) ? new ShadowMediaPlayer.MediaInfo(3000, 0) : null);
		return file;
	}

	/** Waits for the download's progress dialog to close. */
	private void downloaded() throws InterruptedException {
		// Up to 5 s. Each pass sleeps so that work off the main thread can go on, then idles so
		// its result reaches the dialog.
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	@Test
	public void anAyahNotOnStorageIsFetchedSavedAndPlayed() throws Exception {
		File audio = playable("001003.mp3");
		// Row 2 is ayah 3, the one file the service holds.
		AyahList fatiha = read(start(), R.id.btn_listen, 0, 0);
		pick(fatiha, R.id.list_aya, 2);
		downloaded();
		assertArrayEquals(MP3, Files.readAllBytes(audio.toPath()));
		assertTrue(fatiha.player.isPlaying());
	}

	@Test
	public void anAyahOnStoragePlaysWithNoRequest() throws Exception {
		File audio = playable("001002.mp3");
		AyahList fatiha = read(start(), R.id.btn_listen, 0, 0);
		audio.getParentFile().mkdirs();
		Files.write(audio.toPath(), MP3);
		// The file is written after the list opens. The same latest dialog after the tap shows
		// that no download dialog was opened.
		Dialog before = ShadowDialog.getLatestDialog();
		pick(fatiha, R.id.list_aya, 1);
		assertTrue(fatiha.player.isPlaying());
		assertSame(before, ShadowDialog.getLatestDialog());
	}

	@Test
	public void anAyahTheServiceLacksLeavesNothingSaved() throws Exception {
		File audio = playable("001005.mp3");
		AyahList fatiha = read(start(), R.id.btn_listen, 0, 0);
		// Row 4 is ayah 5, which the service lacks, so it answers a fault. Once the file is
		// written by hand, the same tap plays it from storage.
		pick(fatiha, R.id.list_aya, 4);
		downloaded();
		assertFalse(audio.exists());
		assertFalse(fatiha.player.isPlaying());
		Files.write(audio.toPath(), MP3);
		pick(fatiha, R.id.list_aya, 4);
		assertTrue(fatiha.player.isPlaying());
	}
}
