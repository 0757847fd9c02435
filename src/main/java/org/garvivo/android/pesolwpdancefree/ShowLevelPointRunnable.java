package org.garvivo.android.pesolwpdancefree;

import android.view.View;
import android.widget.TextView;

/**
 * Reveals both level point texts together. It must run on the main thread.
 */
class ShowLevelPointRunnable implements Runnable {

    final LevelUpActivity activity;

    ShowLevelPointRunnable(LevelUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((TextView)activity.findViewById(R.id.TextLevelPoint)).setVisibility(View.VISIBLE);
        ((TextView)activity.findViewById(R.id.TextCurrentLevelPoint)).setVisibility(View.VISIBLE);
    }
}
