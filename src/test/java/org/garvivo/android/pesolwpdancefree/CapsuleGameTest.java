/*
 * Exercises the capsule game and the ads on a MainActivity built for each test. The capsule plays
 * its English frames, hides, and shows an ad dialog whose OK awards a point. The more-games dialog
 * closes without awarding one. The banner ends up in LayoutAd.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CapsuleGameTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void capsuleFramesThenAdDialogWhoseOkAddsALevelPoint() {
		// 29 is one below the Level 2 threshold of 30, so the awarded point must change both the
		// count and the title.
		PrefsHelper.getInstance().putInt("pref_key_level_point", 29);
		activity.findViewById(R.id.ButtonGameGacha).performClick();
		View capsule = activity.findViewById(R.id.GachaAnimView);
		assertEquals(View.VISIBLE, capsule.getVisibility());
		assertEquals(R.drawable.capsule_en01, shadowOf(((GachaAnimImageView)capsule).getDrawable()).getCreatedFromResId());

		// 1500 ms covers the seven 200 ms frame steps (1400 ms). After them the completion handler
		// hides the capsule and opens the ad dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(View.GONE, capsule.getVisibility());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.ButtonOk).performClick();

		assertFalse(dialog.isShowing());
		assertEquals(30, PrefsHelper.getInstance().getInt("pref_key_level_point", 0));
		assertEquals("Level points: 30", AppStartTest.text(activity, R.id.TextLevel));
		assertEquals("Level 2: Apprentice", AppStartTest.text(activity, R.id.TextLevelTitle));
	}

	@Test
	public void moreGamesAdDialogClosesOnOk() {
		activity.findViewById(R.id.ButtonMoreGames).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ButtonOk).performClick();
		assertFalse(dialog.isShowing());
		// Closing this dialog awards nothing, unlike the capsule ad.
		assertEquals(0, PrefsHelper.getInstance().getInt("pref_key_level_point", 0));
	}

	@Test
	public void bannerLandsInLayoutAd() {
		LinearLayout layoutAd = activity.findViewById(R.id.LayoutAd);
		// A child exists only if AdBannerListener.onAdLoaded ran during setup.
		assertEquals(1, layoutAd.getChildCount());
		assertTrue(layoutAd.getChildAt(0) instanceof AdView);
	}
}
