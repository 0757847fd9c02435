/*
 * Shows a long "please wait" toast through the activity's application context; it must be called
 * on the main thread.
 */
package org.garvivo.android.pesolwpdancefree;

import android.widget.Toast;

class WaitToastRunnable implements Runnable {

    final ComicActivity activity;

    WaitToastRunnable(ComicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), "しばらくお待ちください", Toast.LENGTH_LONG).show();
    }
}
