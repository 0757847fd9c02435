/*
 * One step of the switch-off animation: advances the view's frameIndex and shows that OFF_FRAMES
 * image. Below index 2 it calls startOffAnimation again; at 2 it clears animating.
 */
package org.garvivo.android.pesolwpdancefree;

class SwitchOffFrameStep implements DelayedAction {

	final PesoSwitchImageView view;

	SwitchOffFrameStep(PesoSwitchImageView view) {
		this.view = view;
	}

	@Override
	public void execute() {
		view.frameIndex++;
		view.setImageResource(PesoSwitchImageView.OFF_FRAMES[view.frameIndex]);
		if(view.frameIndex >= 2) {
			view.animating = false;
		}
		else {
			view.setImageResource(PesoSwitchImageView.OFF_FRAMES[view.frameIndex]);
			view.startOffAnimation();
		}
	}
}
