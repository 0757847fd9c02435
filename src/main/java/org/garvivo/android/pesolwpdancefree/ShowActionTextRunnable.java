/*
 * Makes the level-up activity's TextAction view visible; since it touches a view, it must be
 * posted to the main thread.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class ShowActionTextRunnable implements Runnable {

    final LevelUpActivity activity;

    ShowActionTextRunnable(LevelUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.TextAction).setVisibility(View.VISIBLE);
    }
}
