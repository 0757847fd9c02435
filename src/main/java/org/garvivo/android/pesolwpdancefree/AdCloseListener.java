/*
 * Handles the ad dialog's OK button: it closes the dialog, removes the ad view shown in it, starts
 * loading a fresh ad into the shared manager for the next display, then runs the optional
 * callback.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;
import android.widget.LinearLayout;

import net.nend.android.NendAdView;

class AdCloseListener implements View.OnClickListener {

    private final LinearLayout container;
    private final ContentDialog dialog;
    final NendAdManager adManager;
    private final AdCloseCallback closeCallback;

    AdCloseListener(NendAdManager manager, ContentDialog contentDialog, LinearLayout layout, AdCloseCallback callback) {
        adManager = manager;
        dialog = contentDialog;
        container = layout;
        closeCallback = callback;
    }

    @Override
    public void onClick(View v) {

        // cancel() runs any cancel listener set on the dialog before dismissing it.
        dialog.cancel();

        // 表示していた広告ビューを外す
        container.removeAllViews();

        // 次回表示用に広告を読み込み直す
        adManager.adView = new NendAdView(adManager.activity,
                NendAdManager.NEND_SPOT_ID, NendAdManager.NEND_API_KEY);
        // The manager's adView is replaced, so the next showAdDialog adds this new, not yet
        // attached view.
        adManager.adView.loadAd();

        // コールバック (none is given by More games)
        if (closeCallback != null) {
            closeCallback.onClosed();
        }
    }
}
