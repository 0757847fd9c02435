/*
 * Drives two screens reached from MainActivity's buttons: the screen that stops background apps
 * and the preference screen. openFromMain opens each one from the main screen, and launchable
 * gives the package manager launcher entries for the first screen to find. The tests then read
 * results through shadows and the PrefsHelper singleton.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Clicks the button and checks which class the captured intent names, failing at once on the
	 * wrong screen. The target is then built from that same intent, so any extras MainActivity put
	 * on it reach the screen.
	 */
	private static Activity openFromMain(int buttonId, Class<? extends Activity> screen) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(buttonId).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Each call adds one more answer to the MAIN/LAUNCHER query, so repeated calls build a list.
	 * Flags sit on the entry's ApplicationInfo, so a check such as FLAG_PERSISTENT sees a value
	 * for each app.
	 */
	private static void launchable(String packageName, int flags) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.processName = packageName;
		info.activityInfo.name = packageName + ".Main";
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.flags = flags;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
	}

	@Test
	public void taskKillStopsKillableAppsAndShowsTheEndMessage() throws Exception {
		launchable("com.android.phone", ApplicationInfo.FLAG_ALLOW_BACKUP);
		launchable("com.example.persistent", ApplicationInfo.FLAG_PERSISTENT | ApplicationInfo.FLAG_ALLOW_BACKUP);
		launchable("com.example.game", ApplicationInfo.FLAG_ALLOW_BACKUP);
		Activity taskKill = openFromMain(R.id.ButtonTaskKill, TaskKillActivity.class);
		assertEquals(View.GONE, taskKill.findViewById(R.id.LayoutEnd).getVisibility());

		// The end layout appears from posted work, so the loop sleeps in real time and drains the
		// main looper every 100 ms. It gives up after 10 s, and the next check demands that at
		// least 3.9 s passed first.
		long started = System.currentTimeMillis();
		while (taskKill.findViewById(R.id.LayoutEnd).getVisibility() != View.VISIBLE
				&& System.currentTimeMillis() - started < 10000) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(System.currentTimeMillis() - started >= 3900);
		assertEquals("Background apps were stopped.", AppStartTest.text(taskKill, R.id.TextEndMessage));
		assertEquals(View.GONE, taskKill.findViewById(R.id.LayoutDuaring).getVisibility());
		ActivityManager am = (ActivityManager)taskKill.getSystemService(Context.ACTIVITY_SERVICE);
		// The shadow keeps only the package of the latest background kill, so this shows the
		// ordinary game, registered last, was the last one stopped.
		assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
	}

	@Test
	public void preferenceSwitchesStoreAtOnceAndVibrationGivesTapFeedback() {
		Activity pref = openFromMain(R.id.ButtonPref, PrefActivity.class);
		ImageView notification = pref.findViewById(R.id.ImageStatusBarOnOff);
		ImageView vibration = pref.findViewById(R.id.ImageVibrationOnOff);
		Vibrator vibrator = (Vibrator)pref.getSystemService(Context.VIBRATOR_SERVICE);

		// Each click stores its preference before any looper work runs; the switch images are
		// checked only after 500 ms of posted work.
		notification.performClick();
		assertFalse(PrefsHelper.getInstance().isNotification());
		vibration.performClick();
		assertTrue(PrefsHelper.getInstance().isVibration());
		// The tap that turns vibration on gives no buzz, while the next tap, made with vibration
		// on, buzzes for 25 ms.
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(R.drawable.btn_switch_off, shadowOf(notification.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.btn_switch_on, shadowOf(vibration.getDrawable()).getCreatedFromResId());

		notification.performClick();
		assertTrue(PrefsHelper.getInstance().isNotification());
		assertEquals(25, shadowOf(vibrator).getMilliseconds());
	}
}
