/*
 * Back-button handler for a level-up dialog: it vibrates if enabled, cancels the dialog, then
 * finishes the LevelUpActivity that showed it.
 */
package org.garvivo.android.pesolwpdancefree;

import android.view.View;

class LevelUpBackClickListener implements View.OnClickListener {
    final LevelUpActivity activity;
    private final ContentDialog dialog;

    LevelUpBackClickListener(LevelUpActivity levelUpActivity, ContentDialog contentDialog) {
        this.activity = levelUpActivity;
        dialog = contentDialog;
    }

    public void onClick(View view) {
        this.activity.vibrateIfEnabled();
        // The dialog is cancelled before finish, so it is not left showing while its activity
        // closes.
        dialog.cancel();
        this.activity.finish();
    }
}
