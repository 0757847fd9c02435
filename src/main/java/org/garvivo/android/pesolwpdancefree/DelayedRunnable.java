/*
 * Wraps a DelayedAction as a Runnable so the main Handler can post it with a delay.
 */
package org.garvivo.android.pesolwpdancefree;

class DelayedRunnable implements Runnable {

    private final DelayedAction action;

    DelayedRunnable(DelayedAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.execute();
    }
}
