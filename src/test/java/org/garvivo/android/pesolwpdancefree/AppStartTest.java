/*
 * Launches MainActivity through the package manager's launch intent with nothing stored and checks
 * the main labels against their defaults, in English under the test locale. The decor view is then
 * laid out at a fixed 720 by 1280 and drawn into a bitmap. Native graphics mode makes the saved
 * PNG hold real pixels. The two text helpers are also used by the other test classes.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the manifest's launcher intent, PesoApplication, then
 * MainActivity. Also saves a picture of the main screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void launcherIntentShowsTheMainScreen() throws Exception {
		// This fails if the manifest names a different application class.
		assertTrue(RuntimeEnvironment.getApplication() instanceof PesoApplication);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.garvivo.android.pesolwpdancefree");
		Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals("Level 1: Beginner", text(activity, R.id.TextLevelTitle));
		assertEquals("Level points: 0", text(activity, R.id.TextLevel));
		// One visit is expected because setup runs onResume once.
		assertEquals("Visit points: 1", text(activity, R.id.TextVisitPoint));
		assertEquals("Dance speed: 3", text(activity, R.id.TextSpeed));
		assertEquals("Size: normal", text(activity, R.id.TextSize));

		View root = activity.getWindow().getDecorView();
		// EXACTLY specs force the size, so the picture does not depend on the emulated display.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must already exist, or the stream constructor throws.
		try (FileOutputStream out = new FileOutputStream(new File("target/main-screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	static String text(View view) {
		// This throws ClassCastException if the view is not a TextView.
		return ((TextView)view).getText().toString();
	}
}
