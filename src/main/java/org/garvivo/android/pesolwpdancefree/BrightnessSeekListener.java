/*
 * Copies every progress change, from the user or set in code, into MainActivity.brightness;
 * nothing is saved here, since BrightnessSaveClickListener stores the value.
 */
package org.garvivo.android.pesolwpdancefree;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

	final MainActivity activity;

	BrightnessSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.brightness = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
