/*
 * Taps care actions on a MainActivity kept in a controller and follows the started intent into
 * LevelUpActivity. It then checks the point, the line, the timed reveal and the cooldown dialog.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {

	private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

	/**
	 * A tap that starts nothing gives null here, so the test fails on the component check.
	 */
	private LevelUpActivity tap(int viewId) {
		main.get().findViewById(viewId).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(LevelUpActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(LevelUpActivity.class, intent).setup().get();
	}

	@Test
	public void praiseEarnsAPointShowsALineThenOkClosesTheScreen() {
		LevelUpActivity levelUp = tap(R.id.ImageHomeru);
		assertEquals(1, levelUp.getIntent().getIntExtra("action", 0));
		// The point is saved in onCreate before any delay, so it is already 1.
		assertEquals(1, PrefsHelper.getInstance().getInt("pref_key_level_point", 0));
		assertTrue(Arrays.asList(LevelUpTables.praiseTextsEn).contains(AppStartTest.text(levelUp, R.id.TextAction)));
		// The OK button is expected to stay hidden until the reveal at 3 s.
		assertEquals(View.INVISIBLE, levelUp.findViewById(R.id.ButtonOK).getVisibility());

		// Three seconds reach the last of the posts made at 1, 2 and 3 s after onCreate.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.VISIBLE, levelUp.findViewById(R.id.TextAction).getVisibility());
		assertEquals(View.VISIBLE, levelUp.findViewById(R.id.TextCurrentLevelPoint).getVisibility());
		assertEquals("Level points: 1", AppStartTest.text(levelUp, R.id.TextCurrentLevelPoint));
		levelUp.findViewById(R.id.ButtonOK).performClick();
		// The first click opens the points dialog; that dialog's OK is what finishes the screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();
		assertTrue(levelUp.isFinishing());
	}

	@Test
	public void scoldPlaysScoldingFramesWithAScoldLine() {
		LevelUpActivity levelUp = tap(R.id.ImageSikaru);
		ImageView gif = levelUp.findViewById(R.id.GifPeso);
		// setFrames sets frame 0 directly, so the first scold frame shows before any delay.
		assertEquals(R.drawable.shikaru01, shadowOf(gif.getDrawable()).getCreatedFromResId());
		assertTrue(Arrays.asList(LevelUpTables.scoldTextsEn).contains(AppStartTest.text(levelUp, R.id.TextAction)));
	}

	@Test
	public void secondTapWithinTheCooldownShowsPlayAgain() {
		tap(R.id.ImageJuice);
		// Pausing and resuming main stands for returning from the level-up screen before the
		// second tap.
		main.pause().resume();
		main.get().findViewById(R.id.ImageJuice).performClick();
		// Within the cooldown no level-up screen starts; a dialog reports the wait instead.
		assertNull(shadowOf(main.get()).getNextStartedActivity());
		assertEquals("Please wait 40 minutes before doing this again.",
				AppStartTest.text(ShadowDialog.getLatestDialog().findViewById(R.id.TextMessage)));
	}
}
