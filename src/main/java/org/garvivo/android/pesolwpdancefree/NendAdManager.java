/*
 * Keeps one nend banner view per activity and shows it in a non-cancelable dialog. loadBanner must
 * run before showAdDialog, which adds the current adView. The dialog's OK handler,
 * AdCloseListener, then swaps in a freshly loaded view, which is why activity and adView are
 * package-visible.
 */
package org.garvivo.android.pesolwpdancefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import net.nend.android.NendAdView;

/**
 * 広告表示を管理するクラス。<br>
 */
public class NendAdManager {

    // nendの広告枠設定
    static final int NEND_SPOT_ID = 0;
    static final String NEND_API_KEY = "YOUR_NEND_API_KEY";

    Activity activity;
    NendAdView adView;

    public NendAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner() {
        // Replaces any earlier view; AdCloseListener builds its replacements from the same spot id
        // and key.
        adView = new NendAdView(activity, NEND_SPOT_ID, NEND_API_KEY);
        adView.loadAd();
    }

    @SuppressLint("InflateParams")
    public void showAdDialog(AdCloseCallback callback) {

        // ダイアログの構築
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_ad, null);
        ContentDialog dialog = new ContentDialog(activity);
        dialog.setContent(dialogView);
        dialog.show();
        // With cancelable off, the back key and outside touches cannot close the dialog; only the
        // OK button does.
        dialog.setCancelable(false);

        // 広告の表示
        LinearLayout layoutAd = (LinearLayout) dialogView
                .findViewById(R.id.LayoutAd);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // adView must exist by now, either from loadBanner or from an earlier close.
        layoutAd.addView(adView, param);

        // OKボタンのイベント
        ImageButton buttonOk = (ImageButton) dialogView
                .findViewById(R.id.ButtonOk);
        AdCloseListener closeEvent = new AdCloseListener(this, dialog, layoutAd, callback);
        buttonOk.setOnClickListener(closeEvent);
    }

    public void onPause() {

    }

    public void onResume() {

    }

}
