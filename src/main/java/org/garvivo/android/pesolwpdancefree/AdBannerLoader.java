/*
 * Builds a banner-sized AdView for an activity and starts an ad request. It hands two things to an
 * AdBannerListener: the LinearLayout with id LayoutAd from the activity's current content, and the
 * new view. Call load only after setContentView, because the layout is looked up among the
 * activity's views.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBannerLoader {

	private Activity activity = null;
	private int layoutId = R.id.LayoutAd;

	public AdBannerLoader(Activity activity){
		super();
		this.activity = activity;
		this.layoutId = R.id.LayoutAd;
	}

	private void loadBannerOnce(){
		attachBanner();
	}

	private void attachBanner(){
		final LinearLayout layout = (LinearLayout)activity.findViewById(layoutId);
		AdView mAdView = new AdView(activity);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
		mAdView.setAdListener(new AdBannerListener(layout, mAdView));
		mAdView.loadAd((new AdRequest.Builder().build()));
	}

	public void load(){
		loadBannerOnce();
	}

}
