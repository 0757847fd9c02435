/*
 * Save button of the brightness dialog: vibrates if enabled, stores the value
 * BrightnessSeekListener last wrote to activity.brightness, then closes the dialog.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class BrightnessSaveClickListener implements View.OnClickListener {

	final MainActivity activity;

	private final ContentDialog dialog;

	BrightnessSaveClickListener(MainActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.vibrateIfEnabled();
		PrefsHelper.getInstance().putInt("pref_key_brightness", activity.brightness);
		dialog.cancel();
	}
}
