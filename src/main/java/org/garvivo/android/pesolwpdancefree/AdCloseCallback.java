/*
 * Notified once the ad dialog has been closed by its OK button.
 */
package org.garvivo.android.pesolwpdancefree;

public interface AdCloseCallback {

    void onClosed();
}
