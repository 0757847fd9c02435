/*
 * One step of the switch-on animation: advances the view's frameIndex and shows that ON_FRAMES
 * image. Below index 2 it calls startOnAnimation again; at 2 it clears animating.
 */
package org.garvivo.android.pesolwpdancefree;

class SwitchOnFrameStep implements DelayedAction {

	final PesoSwitchImageView view;

	SwitchOnFrameStep(PesoSwitchImageView view) {
		this.view = view;
	}

	@Override
	public void execute() {
		view.frameIndex++;
		view.setImageResource(PesoSwitchImageView.ON_FRAMES[view.frameIndex]);
		if(view.frameIndex >= 2) {
			view.animating = false;
		}
		else {
			view.setImageResource(PesoSwitchImageView.ON_FRAMES[view.frameIndex]);
			view.startOnAnimation();
		}
	}
}
