/*
 * Action that TaskRunner.runAfterDelay runs on the main thread after a delay.
 */
package org.garvivo.android.pesolwpdancefree;

public interface DelayedAction {

    public void execute();

}
