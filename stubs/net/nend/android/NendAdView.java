package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the nend ad view: it fetches nothing and shows a plain "Ad" banner once loadAd is
 * called.
 */
public class NendAdView extends TextView {

    public NendAdView(Context context, int spotId, String apiKey) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void loadAd() {
        setText("Ad");
    }
}
