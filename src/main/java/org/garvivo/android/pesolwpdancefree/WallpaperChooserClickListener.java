/*
 * Vibrates if enabled, then opens the system live wallpaper chooser as a new task. If starting it
 * throws, the exception is swallowed, so the dialog still closes afterwards.
 */
package org.garvivo.android.pesolwpdancefree;

import android.content.Intent;
import android.view.View;

class WallpaperChooserClickListener implements View.OnClickListener {

	final MainActivity activity;

	private final ContentDialog dialog;

	WallpaperChooserClickListener(MainActivity activity, ContentDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.vibrateIfEnabled();
		try {
			final Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
		catch(Exception e) {
		}
		dialog.cancel();
	}
}
