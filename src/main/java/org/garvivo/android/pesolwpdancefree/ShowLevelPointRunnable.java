/*
 * Makes both level-point text views of the activity visible in one step; since it touches views,
 * it must be posted to the main thread.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class ShowLevelPointRunnable implements Runnable {

    final LevelUpActivity activity;

    ShowLevelPointRunnable(LevelUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.TextLevelPoint).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.TextCurrentLevelPoint).setVisibility(View.VISIBLE);
    }
}
