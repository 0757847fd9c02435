package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class MessageOkClickListener implements View.OnClickListener {

	final MainActivity activity;

	private final ContentDialog dialog;

	MessageOkClickListener(MainActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Closes the message dialog, then gives haptic feedback if vibration is enabled.
		dialog.cancel();
		activity.vibrateIfEnabled();
	}
}
