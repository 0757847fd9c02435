/*
 * No button of the rating prompt: closes the dialog, then vibrates if enabled; the launch counter
 * already moved past 5 when the dialog opened.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class RateNoClickListener implements View.OnClickListener {

	final BaseActivity activity;

	private final ContentDialog dialog;

	RateNoClickListener(BaseActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.vibrateIfEnabled();
	}
}
