/*
 * When the gacha animation finishes, hides its view and shows an ad dialog whose close callback
 * adds one level point.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class GachaCompleteHandler implements GachaCompletionListener {

	final MainActivity activity;

	GachaCompleteHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.gachaAnimView.setVisibility(View.GONE);

		activity.adBanner.showAdDialog(new LevelPointIncrementer(this));
	}
}
