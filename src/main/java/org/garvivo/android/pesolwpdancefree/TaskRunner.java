/*
 * Runs BackgroundTask work on one shared worker thread, one task at a time in post order, and runs
 * DelayedAction work on the main thread after a delay. The static block must start the thread
 * before workerHandler reads its Looper, which is null for an unstarted thread.
 */
package org.garvivo.android.pesolwpdancefree;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * ワーカースレッドとメインスレッドでタスクを実行する。<br>
 */
public class TaskRunner {

    private final static HandlerThread workerThread =
            new HandlerThread("PesoWorkerThread");

    static {
        workerThread.start();
    }

    private final static Handler workerHandler = new Handler(workerThread.getLooper());
    final static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runInBackground(BackgroundTask task) {
        workerHandler.post(new BackgroundTaskRunnable(task));
    }

    public static void runAfterDelay(DelayedAction action, long delay) {
        mainHandler.postDelayed(new DelayedRunnable(action), delay);
    }
}
