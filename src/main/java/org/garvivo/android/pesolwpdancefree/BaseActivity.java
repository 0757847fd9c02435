/*
 * Base activity that gives its subclasses two shared behaviors: a short vibration gated by the
 * vibration preference, and a rating prompt driven by a launch counter kept in preferences. The
 * prompt's Yes and No buttons hand the dialog to RateYesClickListener and RateNoClickListener,
 * which close it and vibrate if enabled.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

public class BaseActivity extends Activity {

	protected boolean isVibrationEnabled() {
		PrefsHelper helper = PrefsHelper.getInstance();
		return helper.isVibration();
	}

	protected void vibrateIfEnabled() {
		if(isVibrationEnabled()) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// A 25 ms pulse, which the click listeners call as tap feedback.
			vibrator.vibrate(25L);
		}
	}

	// 5回目の起動時に一度だけ評価を促すダイアログを表示する
	protected void showReviewDialogIfDue() {
		// A missing counter reads as 1, so the first call counts as launch 1 and the dialog
		// appears on the fifth call; each call counts as one launch.
		int launchCount = PrefsHelper.getInstance().getInt("pref_key_launch_count", 1);
		// The count is this launch's number: 1-4 are incremented. Count 5 shows the dialog once and
		// moves the count to 6. Above 5, the count is no longer written.
		if(launchCount > 5) {
			return;
		}
		else if(launchCount == 5) {
			View reviewView = LayoutInflater.from(this).inflate(R.layout.dialog_review, null);
			final ContentDialog reviewDialog = new ContentDialog(this);
			reviewDialog.setContent(reviewView);
			reviewDialog.show();

			ImageButton btnYes = (ImageButton)reviewView.findViewById(R.id.ButtonYes);
			ImageButton btnNo = (ImageButton)reviewView.findViewById(R.id.ButtonNo);

			// The button images come in a Japanese set and an English set, chosen by
			// Utils.isJapanese.
			if(Utils.isJapanese()) {
				btnYes.setBackgroundResource(R.drawable.btn_yes_selector);
				btnNo.setBackgroundResource(R.drawable.btn_no_selector);
			}
			else {
				btnYes.setBackgroundResource(R.drawable.btn_yes_en_selector);
				btnNo.setBackgroundResource(R.drawable.btn_no_en_selector);
			}

			btnYes.setOnClickListener(new RateYesClickListener(this, reviewDialog));
			btnNo.setOnClickListener(new RateNoClickListener(this, reviewDialog));

			// 二度と出さない
			PrefsHelper.getInstance().putInt("pref_key_launch_count", launchCount + 1);
		}
		else {
			// 起動回数を数える
			PrefsHelper.getInstance().putInt("pref_key_launch_count", launchCount + 1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result =  super.onKeyDown(keyCode, event);
		if(keyCode == KeyEvent.KEYCODE_MENU) {
			// A long press of the menu key is reported as handled; any other key returns the
			// superclass result unchanged.
			return event.isLongPress() ? true : result;
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
