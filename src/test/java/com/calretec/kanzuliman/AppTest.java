/*
 * Base for the app's Robolectric tests: helpers that walk the app one screen at a time. next polls
 * for the intent that the last screen started, and open builds the activity that intent names with
 * that intent, so a test moves forward only by pairing the two. read chains these steps from the
 * main menu to an ayah list, and row, text and the dialog helpers read what a screen shows.
 */
package com.calretec.kanzuliman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the app as a device does: started from SplashActivity, with /data/data/<package> (here
 * $ANDROID_DATA/data/<package>) as the app's data folder, and each screen opened from the intent
 * that the screen before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void linkDataFolder() throws Exception {
		// Needs ANDROID_DATA in the environment. Any earlier link is deleted first, because
		// createSymbolicLink fails on a path that exists, and each test gets a fresh data folder.
		Path link = Paths.get(System.getenv("ANDROID_DATA"), "data", app.getPackageName());
		Files.createDirectories(link.getParent());
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, app.getDataDir().toPath());
	}

	/** Starts the app from its launcher and returns the main menu that it opens. */
	protected MainActivity start() throws Exception {
		// setup runs create, start and resume, so the splash screen goes as far as starting the
		// main menu.
		Robolectric.buildActivity(SplashActivity.class).setup();
		return (MainActivity) open(next());
	}

	/** The next screen started, waiting up to 5 s for one that a timer or thread starts. */
	protected Intent next() throws InterruptedException {
		// One hundred tries 50 ms apart make the 5 s. Each try first runs the work queued on the
		// main thread.
		for (int i = 0; i < 100; i++) {
			idle();
			// Taking the intent also removes it from the queue, so each started screen is returned
			// once.
			Intent intent = shadowOf(app).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no screen was started");
	}

	protected static Activity open(Intent intent) throws ClassNotFoundException {
		// The activity class comes from the intent's component, and the intent is passed along so
		// the screen's getIntent sees its extras.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** From the main menu: a reading's button, a juz and a surah, to that surah's ayah list. */
	protected AyahList read(MainActivity main, int button, int juz, int surah) throws Exception {
		// Positions are 0-based rows. The screen that the surah tap starts is opened only so that
		// it starts the ayah list, the fourth screen.
		main.findViewById(button).performClick();
		pick(open(next()), R.id.juzlist, juz);
		pick(open(next()), R.id.surahlist, surah);
		open(next());
		return (AyahList) open(next());
	}

	protected static void pick(Activity screen, int list, int position) {
		shadowOf(list(screen, list)).performItemClick(position);
	}

	protected static ListView list(Activity screen, int list) {
		return screen.findViewById(list);
	}

	/** A list's row as the list shows it. */
	protected static View row(Activity screen, int list, int position) {
		ListView view = list(screen, list);
		// Asks the adapter for a new view instead of a laid-out child, so a row works even when it
		// is off screen.
		return view.getAdapter().getView(position, null, view);
	}

	protected static String text(Object view, int id) {
		// An activity is searched from its window's decor view, and a row from itself.
		View root = view instanceof Activity ? ((Activity) view).getWindow().getDecorView() : (View) view;
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void press(int button) {
		dialog().getButton(button).performClick();
		// Idling after the click runs the handler's queued work, so its effect is in place before
		// the test checks it.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
