/*
 * Kills other apps' background processes on the worker thread, then on the main thread swaps the
 * activity's in-progress layout for its end layout showing the kill count.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * タスク終了を実行するクラス。<br>
 */
class KillTask implements BackgroundTask {

    final  TaskKillActivity activity;
    private int killedCount;

    KillTask(TaskKillActivity activity) {
        this.activity = activity;
        this.killedCount = 0;
    }

    @Override
    public boolean doInBackground() {
        try {
            List<String> excludedPackages = new ArrayList<>();
            // This app's own package is excluded so it does not kill itself.
            excludedPackages.add(activity.getApplicationContext().getPackageName());
            killedCount = ProcessUtils.killBackgroundApps(activity.getApplicationContext(), excludedPackages);
            // Holds the worker for 4 s after killing, so onPostExecute runs no sooner than that.
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Returns true even after an interruption, so the end screen is always shown.
        return true;
    }

    @Override
    public void onPostExecute() {
        activity.findViewById(R.id.LayoutDuaring).setVisibility(View.GONE);
        activity.pauseAnimation();
        activity.showEndMessage(killedCount);
        activity.findViewById(R.id.LayoutEnd).setVisibility(View.VISIBLE);
    }
}
