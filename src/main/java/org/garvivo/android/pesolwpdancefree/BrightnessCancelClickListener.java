package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class BrightnessCancelClickListener implements View.OnClickListener {

	final MainActivity activity;

	private final ContentDialog dialog;

	BrightnessCancelClickListener(MainActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Drops the slider value. The stored brightness preference is left unchanged.
		dialog.cancel();
		activity.vibrateIfEnabled();
	}
}
