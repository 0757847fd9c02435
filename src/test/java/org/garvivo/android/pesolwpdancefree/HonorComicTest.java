/*
 * Opens the honor and comic screens from the main screen's buttons and checks what each one shows.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HonorComicTest {

	/**
	 * The screen is built from the intent the main button actually started, so its component and
	 * extras come from the real click.
	 */
	private Intent openFromMain(int buttonId) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(buttonId).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void honorShowsEarnedTitlesAndLocksTheRest() {
		// 120 reaches the thresholds 0, 30 and 100 but not 200, hence three titles and five locked
		// rows.
		PrefsHelper.getInstance().putInt("pref_key_level_point", 120);
		HonorActivity honor = Robolectric.buildActivity(HonorActivity.class, openFromMain(R.id.ButtonHonor)).setup().get();
		LinearLayout list = honor.findViewById(R.id.LayoutHonor);
		String[] expected = {"Level 1: Beginner", "Level 2: Apprentice", "Level 3: Dancer", "???", "???", "???", "???", "???"};
		assertEquals(expected.length, list.getChildCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], AppStartTest.text(list.getChildAt(i)));
		}
		honor.findViewById(R.id.ButtonBack).performClick();
		// isFinishing turns true once the Back handler calls finish.
		assertTrue(honor.isFinishing());
	}

	@Test
	public void comicLoadsItsPageWithTheWaitToast() {
		ComicActivity comic = Robolectric.buildActivity(ComicActivity.class, openFromMain(R.id.ButtonComic)).setup().get();
		// This runs the posted wait-toast runnable. Before it runs, no toast has been shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ComicActivity.COMIC_URL, shadowOf((WebView)comic.findViewById(R.id.WebComic)).getLastLoadedUrl());
		// The wait toast text is expected in Japanese, even though the other strings here are
		// English.
		assertEquals("しばらくお待ちください", ShadowToast.getTextOfLatestToast());
	}
}
