/*
 * Exercises LiveWallpaperEngine and MainActivity's dance animation with native graphics, so
 * drawing gives real pixels. visibleEngine takes an engine through create, a 720x1280 surface and
 * becoming visible, which is when it reads the stored preferences. To make it read them again, the
 * tests change a preference and call onVisibilityChanged(true). Private state is reached by
 * reflection: field reads an engine field, and drawFrame is invoked straight onto a bitmap.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	private final PrefsHelper prefs = PrefsHelper.getInstance();

	private LiveWallpaperEngine visibleEngine() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		LiveWallpaperEngine engine = (LiveWallpaperEngine)service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 720, 1280);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/**
	 * The lookup is on LiveWallpaperEngine itself, so only fields declared there can be read, not
	 * inherited ones.
	 */
	private static Object field(Object target, String name) throws Exception {
		Field f = LiveWallpaperEngine.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	@Test
	public void engineDrawsStoredStageAndDanceFrameDimmedAtTheSpeedsDelay() throws Exception {
		prefs.putInt("pref_key_stage", 3);
		prefs.putInt("pref_key_brightness", 100);
		prefs.putInt("pref_key_level_point", 120);
		prefs.putInt("pref_key_speed", 5);
		LiveWallpaperEngine engine = visibleEngine();

		// speed 5 ticks every 60 ms
		assertEquals(SystemClock.uptimeMillis() + 60,
				shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
		// 120 points falls in the 30 to 199 band, so the frame order must be the third set object
		// itself, as assertSame checks.
		assertSame(LevelUpTables.kindsSet3, field(engine, "frameOrder"));

		// The bitmap matches the surface size given in visibleEngine, so the sampled points lie
		// inside the area the engine was told about.
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		Method drawFrame = LiveWallpaperEngine.class.getDeclaredMethod("drawFrame", Canvas.class, boolean.class);
		drawFrame.setAccessible(true);
		drawFrame.invoke(engine, new Canvas(bitmap), true);

		// stage 3 is #6a1b9a and the first dance frame #f48fb1, both under a black of alpha 100
		assertColor(0x6a, 0x1b, 0x9a, bitmap.getPixel(10, 300));
		assertColor(0xf4, 0x8f, 0xb1, bitmap.getPixel(290, 640));

		// brightness above the bar's 200 leaves the picture undimmed
		prefs.putInt("pref_key_brightness", 255);
		engine.onVisibilityChanged(true);
		drawFrame.invoke(engine, new Canvas(bitmap), true);
		assertEquals(Color.rgb(0x6a, 0x1b, 0x9a), bitmap.getPixel(10, 300));
		engine.onDestroy();
	}

	/**
	 * A black layer of alpha 100 keeps 155/255 of each channel. For example, 0x6a is 106, and 106
	 * × 155 / 255 ≈ 64.4, so red must read within 2 of 64.4 to allow for rounding.
	 */
	private static void assertColor(int r, int g, int b, int pixel) {
		float keep = 155f / 255f;
		assertEquals(r * keep, Color.red(pixel), 2);
		assertEquals(g * keep, Color.green(pixel), 2);
		assertEquals(b * keep, Color.blue(pixel), 2);
	}

	@Test
	public void frameSetFollowsLevelPointBands() throws Exception {
		// Each pair is a point total and the 1-based set it must select, placed on both sides of
		// each boundary: 29/30, 199/200 and 299/300.
		int[][] bands = {{29, 1}, {30, 2}, {199, 3}, {200, 4}, {299, 4}, {300, 5}};
		int[][] sets = {LevelUpTables.kindsSet1, LevelUpTables.kindsSet2, LevelUpTables.kindsSet3,
				LevelUpTables.kindsSet4, LevelUpTables.kindsSet5};
		LiveWallpaperEngine engine = visibleEngine();
		for (int[] band : bands) {
			prefs.putInt("pref_key_level_point", band[0]);
			engine.onVisibilityChanged(true);
			assertSame("points " + band[0], sets[band[1] - 1], field(engine, "frameOrder"));
		}
	}

	@Test
	public void doubleTapOpensMainActivityAndSingleTapDoesNot() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		LiveWallpaperEngine engine = (LiveWallpaperEngine)service.onCreateEngine();
		ShadowService shadow = shadowOf(service);
		// This first tap and the one-second wait after it let any pending pair lapse, so the next
		// tap counts as a lone first tap.
		engine.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		while (shadow.getNextStartedActivity() != null) {
			// forget what an earlier test's tap left
		}

		engine.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
		assertNull(shadow.getNextStartedActivity());

		// A second tap 200 ms after the first counts as a double tap. FLAG_ACTIVITY_NEW_TASK is
		// needed because the activity is started from the service's context, not from an activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		engine.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
		Intent started = shadow.getNextStartedActivity();
		assertNotNull(started);
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// the tap after a double tap starts a new pair
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		engine.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void danceAnimationStepsWithTheClockAndHoldsAfterStop() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ImageView gif = controller.get().findViewById(R.id.GifPeso);
		assertEquals(R.drawable.s010001, shadowOf(gif.getDrawable()).getCreatedFromResId());
		// 100 ms moves the animation one frame, and 900 ms more completes the ten-frame loop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(LevelUpTables.frames1[1], shadowOf(gif.getDrawable()).getCreatedFromResId());
		// ten frames loop back to the first
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals(LevelUpTables.frames1[0], shadowOf(gif.getDrawable()).getCreatedFromResId());

		// After pause the frame stays where it was, so the animation stops stepping along with the
		// activity.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(LevelUpTables.frames1[0], shadowOf(gif.getDrawable()).getCreatedFromResId());
	}
}
