/*
 * Task that makes the level-up activity's OK button visible; it touches a view, so it must run on
 * the main thread.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class LevelUpOkRunnable implements Runnable {
    final LevelUpActivity activity;

    LevelUpOkRunnable(LevelUpActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.findViewById(R.id.ButtonOK).setVisibility(View.VISIBLE);
    }
}
