/*
 * Drives MainActivity's controls with preset preference values. Visit and level points decide
 * which stages, speeds and titles are open. A locked choice shows a message dialog, and a
 * full-version choice offers the store. Confirm screens store the stage and size, and further
 * dialogs cover brightness, the wallpaper chooser, the fifth-launch prompt and sharing. Each start
 * builds a new activity and runs it to resume, which counts one visit.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Prefix of the store detail links; the tests append a package name.
	 */
	private static final String STORE = "http://market.example/lite/market.php?from=pesolwpdancefree&type=detail&val=";

	private final PrefsHelper prefs = PrefsHelper.getInstance();

	/**
	 * Kept so a test can pause and resume the most recently started activity.
	 */
	private ActivityController<MainActivity> controller;

	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	/**
	 * Reads the resource id the shown drawable was created from, so images are compared as ids.
	 */
	private static int imageOf(Activity activity, int id) {
		return shadowOf(((ImageView)activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Returns the latest dialog shown, which is an earlier one if this click showed none.
	 */
	private static Dialog click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static String message(Dialog dialog) {
		return AppStartTest.text(dialog.findViewById(R.id.TextMessage));
	}

	/**
	 * Consumes the next started intent, so a later call sees the one after it.
	 */
	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void resumeCountsAVisitAndShowsWhatVisitsAndPointsUnlock() {
		// The stored 29 becomes 30 on start, which opens stage 3 but not stage 4.
		prefs.putInt("pref_key_visit_point", 29);
		// 500 points gives Level 6 and opens speed 4, but speed 5 needs 1000 and stays locked.
		prefs.putInt("pref_key_level_point", 500);
		prefs.putInt("pref_key_size", 2);
		MainActivity activity = start();
		assertEquals("Visit points: 30", AppStartTest.text(activity, R.id.TextVisitPoint));
		assertEquals(R.drawable.thumb_bg_free03, imageOf(activity, R.id.ImageBack03));
		assertEquals(R.drawable.hatena, imageOf(activity, R.id.ImageBack04));
		assertEquals("Level 6: Star", AppStartTest.text(activity, R.id.TextLevelTitle));
		assertEquals(R.drawable.sp04, imageOf(activity, R.id.ImageSpeed4));
		assertEquals(R.drawable.sp05_b, imageOf(activity, R.id.ImageSpeed5));
		assertEquals("Size: big", AppStartTest.text(activity, R.id.TextSize));
		// A pause and resume counts one more visit, taking 30 to 31.
		controller.pause().resume();
		assertEquals(31, prefs.getInt("pref_key_visit_point", 0));
	}

	@Test
	public void stageNeedsItsVisitsAndTheConfirmScreenStoresIt() {
		// 28 becomes 29 on start, one short of what stage 3 needs.
		prefs.putInt("pref_key_visit_point", 28);
		MainActivity activity = start();
		assertEquals("This stage needs more visit points.", message(click(activity, R.id.LayoutBack03)));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The resume raises the count to 30, so the same tap now opens the confirm screen.
		controller.pause().resume();
		activity.findViewById(R.id.LayoutBack03).performClick();
		Intent intent = next(activity, StageConfirmActivity.class);
		assertEquals(3, intent.getIntExtra("screenId", 0));
		Activity no = Robolectric.buildActivity(StageConfirmActivity.class, intent).setup().get();
		// No finishes without storing anything, so the stage stays at its unset 1.
		no.findViewById(R.id.ButtonNo).performClick();
		assertTrue(no.isFinishing());
		assertEquals(1, prefs.getInt("pref_key_stage", 1));
		// A second confirm screen is built from the same intent, and its Yes stores screenId 3.
		Robolectric.buildActivity(StageConfirmActivity.class, intent).setup().get().findViewById(R.id.ButtonYes).performClick();
		assertEquals(3, prefs.getInt("pref_key_stage", 1));
	}

	@Test
	public void fullVersionStageOpensTheStoreOnYes() {
		MainActivity activity = start();
		Dialog dialog = click(activity, R.id.LayoutBack16);
		assertEquals("This stage is in the full version. Open the full version?", message(dialog));
		// Yes opens the full version's store page and closes the dialog.
		dialog.findViewById(R.id.ButtonYes).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE + "org.garvivo.android.pesolwpdance", intent.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void fastSpeedsNeedTheirPoints() {
		MainActivity activity = start();
		// With no points the tap shows the amount needed, and the speed stays at its unset 3.
		assertEquals("Speed 4 needs 500 level points.", message(click(activity, R.id.ImageSpeed4)));
		assertEquals(3, prefs.getInt("pref_key_speed", 3));
		// The points are set after start, and the next tap reads the new value. It stores speed 4
		// and refreshes the label.
		prefs.putInt("pref_key_level_point", 500);
		activity.findViewById(R.id.ImageSpeed4).performClick();
		assertEquals(4, prefs.getInt("pref_key_speed", 3));
		assertEquals("Dance speed: 4", AppStartTest.text(activity, R.id.TextSpeed));
		assertEquals("Speed 5 needs 1000 level points.", message(click(activity, R.id.ImageSpeed5)));
	}

	@Test
	public void normalSizeIsConfirmedAndBigOpensTheFullVersionDialog() {
		prefs.putInt("pref_key_size", 2);
		MainActivity activity = start();
		// Choosing normal while big is stored opens the size confirm screen with size 1.
		activity.findViewById(R.id.ImageNormal).performClick();
		Intent intent = next(activity, SizeConfirmActivity.class);
		assertEquals(1, intent.getIntExtra("size", 0));
		// Yes on the confirm screen stores that size.
		Robolectric.buildActivity(SizeConfirmActivity.class, intent).setup().get().findViewById(R.id.ButtonYes).performClick();
		assertEquals(1, prefs.getInt("pref_key_size", 0));
		assertEquals("The big size is in the full version. Open the full version?", message(click(activity, R.id.ImageBig)));
	}

	@Test
	public void brightnessStartsFromTheStoredValueAndOkStoresTheNewOne() {
		MainActivity activity = start();
		// With nothing stored, the slider opens at 200.
		SeekBar unset = click(activity, R.id.ButtonLight).findViewById(R.id.seekbar);
		assertEquals(200, unset.getProgress());

		prefs.putInt("pref_key_brightness", 120);
		// A new activity is built after 120 is stored, and its slider opens at that value.
		activity = start();
		Dialog dialog = click(activity, R.id.ButtonLight);
		SeekBar seekBar = dialog.findViewById(R.id.seekbar);
		assertEquals(120, seekBar.getProgress());
		seekBar.setProgress(50);
		// OK stores the slider's progress and closes the dialog.
		dialog.findViewById(R.id.ButtonOk).performClick();
		assertEquals(50, prefs.getInt("pref_key_brightness", 0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void setWallpaperYesOpensTheChooserAndNoOnlyCloses() {
		MainActivity activity = start();
		// Yes starts the live wallpaper chooser action.
		click(activity, R.id.ButtonSetLwp).findViewById(R.id.ButtonYes).performClick();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
		Dialog dialog = click(activity, R.id.ButtonSetLwp);
		dialog.findViewById(R.id.ButtonNo).performClick();
		assertFalse(dialog.isShowing());
		// No only closes the dialog; nothing is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void linksOpenTheirUrls() {
		MainActivity activity = start();
		String links = "http://store-links.example/lite/market.php?from=pesolwpdancefree&type=";
		Object[][] buttons = {
			{R.id.ButtonNews, "https://www.facebook.com/pages/sample-page/100000000000000"},
			{R.id.ButtonReview, links + "detail&val=org.garvivo.android.pesolwpdancefree"},
			{R.id.ButtonMoerApps, links + "pub&val=peso.apps.pub.arts"},
			{R.id.ButtonFull, links + "detail&val=org.garvivo.android.pesolwpdance"}};
		// getNextStartedActivity consumes each intent, so every click is checked against its own
		// link.
		for (Object[] button : buttons) {
			activity.findViewById((Integer)button[0]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(button[1], intent.getDataString());
		}
	}

	@Test
	public void fifthLaunchAsksForAReviewOnce() {
		// Each start is a new launch of MainActivity; the first four launches show no dialog.
		for (int launch = 1; launch <= 4; launch++) {
			start();
			assertNull("launch " + launch, ShadowDialog.getLatestDialog());
		}
		// The fifth launch shows a dialog whose Yes opens this app's store page.
		start();
		Dialog review = ShadowDialog.getLatestDialog();
		assertTrue(review.isShowing());
		review.findViewById(R.id.ButtonYes).performClick();
		assertEquals(STORE + "org.garvivo.android.pesolwpdancefree",
				shadowOf(controller.get()).getNextStartedActivity().getDataString());
		// reset clears the recorded dialogs, so a null on the sixth launch means the dialog did
		// not appear again.
		ShadowDialog.reset();
		start();
		assertNull(ShadowDialog.getLatestDialog());
	}

	/**
	 * Builds a share target from a label and a package; the activity name is the package plus a
	 * suffix.
	 */
	private static ResolveInfo shareTarget(CharSequence label, String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.nonLocalizedLabel = label;
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Share";
		return info;
	}

	/**
	 * Clicks the row at position in the latest dialog and returns the ACTION_SEND intent it
	 * started.
	 */
	private static Intent pick(Activity activity, int position) {
		ListView list = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		list.performItemClick(null, position, position);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		return sent;
	}

	@Test
	public void shareListsTextTargetsByNameAndSendsTheStoreLink() {
		Intent query = new Intent(Intent.ACTION_SEND).setType("text/plain");
		// Two text targets are registered, the mail one first and with a SpannableString label, so
		// the list must accept any CharSequence label.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(query, shareTarget(new SpannableString("Mail"), "com.example.mail"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(query, shareTarget("Facebook", "com.example.fb"));
		MainActivity activity = start();
		String link = "https://play.google.com/store/apps/details?id=org.garvivo.android.pesolwpdancefree";

		click(activity, R.id.ButtonShare);
		ListView list = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Targets are listed by name, so the second-registered target is expected at row 0.
		assertEquals("Facebook", ((AppInfo)list.getAdapter().getItem(0)).label);
		// Row 1 is the mail target, which receives a fixed title, a space and the link.
		Intent sent = pick(activity, 1);
		assertEquals("com.example.mail", sent.getPackage());
		assertEquals("Dancing Live Wallpaper " + link, sent.getStringExtra(Intent.EXTRA_TEXT));

		click(activity, R.id.ButtonShare);
		// Row 0 receives only the link.
		assertEquals(link, pick(activity, 0).getStringExtra(Intent.EXTRA_TEXT));

		// For row 1 the passed text replaces the space between the title and the link.
		ShareHelper.showShareChooserWithText(activity, " dances ");
		assertEquals("Dancing Live Wallpaper dances " + link, pick(activity, 1).getStringExtra(Intent.EXTRA_TEXT));
	}
}
