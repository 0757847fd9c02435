/*
 * Click handler that vibrates if enabled, closes its dialog, then opens a fixed market detail page
 * through Utils.openUrl.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class MarketLinkClickListener implements View.OnClickListener {

	final MainActivity activity;

	private final ContentDialog dialog;

	MarketLinkClickListener(MainActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.vibrateIfEnabled();
		dialog.cancel();
		Utils.openUrl(activity, "http://market.example/lite/market.php?from=pesolwpdancefree&type=detail&val=org.garvivo.android.pesolwpdance");
	}
}
