/*
 * Worker-thread step of TaskRunner.runInBackground.
 */
package org.garvivo.android.pesolwpdancefree;

class BackgroundTaskRunnable implements Runnable {

    private final BackgroundTask task;

    BackgroundTaskRunnable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // False skips onPostExecute; true posts it to the main looper, where UI work is allowed.
        if(task.doInBackground()) {
            TaskRunner.mainHandler.post(new PostExecuteRunnable(task));
        }
    }
}
