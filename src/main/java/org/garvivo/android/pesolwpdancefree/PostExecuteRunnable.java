/*
 * Main-thread step that runs a task's onPostExecute once its background part has returned true.
 */
package org.garvivo.android.pesolwpdancefree;

class PostExecuteRunnable implements Runnable {

    private final BackgroundTask task;

    PostExecuteRunnable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onPostExecute();
    }
}
