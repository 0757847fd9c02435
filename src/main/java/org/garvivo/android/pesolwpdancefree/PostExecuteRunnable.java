package org.garvivo.android.pesolwpdancefree;

class PostExecuteRunnable implements Runnable {

    final BackgroundTaskRunnable runner;
    private final BackgroundTask task;

    PostExecuteRunnable(BackgroundTaskRunnable r, BackgroundTask t) {
        this.runner = r;
        this.task = t;
    }

    @Override
    public void run() {
        // Runs on the main thread, after doInBackground has finished on the worker thread.
        task.onPostExecute();
    }
}
