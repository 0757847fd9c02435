package org.garvivo.android.pesolwpdancefree;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Adds the banner to the LayoutAd container once its ad has loaded.
 */
class AdBannerListener extends AdListener {

	private final LinearLayout layout;
	private final AdView adView;

	AdBannerListener(LinearLayout layout, AdView adView) {
		this.layout = layout;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		layout.addView(adView);
	}
}
