/*
 * Yes button of the rating prompt: closes the dialog, vibrates if enabled, then opens this app's
 * market detail page through Utils.openUrl.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class RateYesClickListener implements View.OnClickListener {

	final BaseActivity activity;

	private final ContentDialog dialog;

	RateYesClickListener(BaseActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.vibrateIfEnabled();
		Utils.openUrl(activity, "http://market.example/lite/market.php?from=pesolwpdancefree&type=detail&val=org.garvivo.android.pesolwpdancefree");
	}
}
