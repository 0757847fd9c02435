/*
 * Cancels its MainActivity dialog, then vibrates if the vibration preference is on, and takes no
 * other action.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class SetLwpNoClickListener implements View.OnClickListener {

	final MainActivity activity;

	private final ContentDialog dialog;

	SetLwpNoClickListener(MainActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.vibrateIfEnabled();
	}
}
