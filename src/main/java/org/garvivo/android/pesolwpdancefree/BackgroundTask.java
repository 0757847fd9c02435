/*
 * Work run by TaskRunner: doInBackground runs on the worker thread, then onPostExecute runs on the
 * main thread.
 */
package org.garvivo.android.pesolwpdancefree;

public interface BackgroundTask {

    public boolean doInBackground();

    public void onPostExecute();

}
