package org.garvivo.android.pesolwpdancefree;

import android.view.View;
import android.widget.TextView;

/**
 * Posted to reveal the action text. It must run on the main thread.
 */
class ShowActionTextRunnable implements Runnable {

    final LevelUpActivity activity;

    ShowActionTextRunnable(LevelUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((TextView)activity.findViewById(R.id.TextAction)).setVisibility(View.VISIBLE);
    }
}
