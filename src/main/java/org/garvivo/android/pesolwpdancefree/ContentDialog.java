/*
 * Themed dialog whose fixed layout has a root LinearLayout that shows one caller-supplied view at
 * a time.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 任意のビューをコンテンツとして表示するダイアログ。<br>
 */
public class ContentDialog extends Dialog {

    private LinearLayout container;

    public ContentDialog(Context context) {
        super(context, R.style.Garvivo_Dialog);
        setContentView(R.layout.garvivo_dialog);
        // Looked up right after setContentView, so setContent works even before show().
        container = (LinearLayout)findViewById(R.id.LayoutRoot);
    }

    public void setContent(View view) {
        // Clearing first means a second call replaces the content instead of stacking views.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
