/*
 * ImageView for an on/off switch that can either jump to a still image or play a short frame
 * sequence. animateToOn and animateToOff reset frameIndex, set animating and schedule the first
 * frame step 200 ms later through TaskRunner. A call made while animating is true is ignored.
 */
package org.garvivo.android.pesolwpdancefree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PesoSwitchImageView extends ImageView {
	/**
	 * ON_FRAMES runs from the on drawable through the middle frame to the off drawable; OFF_FRAMES
	 * is the reverse.
	 */
	static final int[] ON_FRAMES = new int[] {R.drawable.btn_switch_on, R.drawable.btn_switch_01, R.drawable.btn_switch_off};
	static final int[] OFF_FRAMES = new int[] {R.drawable.btn_switch_off, R.drawable.btn_switch_01, R.drawable.btn_switch_on};
	
	int frameIndex = 0;
	boolean animating = false;
	
	public PesoSwitchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	final void startOnAnimation(){
		TaskRunner.runAfterDelay(new SwitchOnFrameStep(this), 200L);
	}
	
	final void startOffAnimation(){
		TaskRunner.runAfterDelay(new SwitchOffFrameStep(this), 200L);
	}
	
	public void setOffImage(){
		setImageResource(R.drawable.btn_switch_off);
	}
	
	public void setOnImage(){
		setImageResource(R.drawable.btn_switch_on);
	}
	
	public void animateToOn(){
		if (false == animating) {
			frameIndex = 0;
			animating = true;
			startOnAnimation();
		}
	}
	
	public void animateToOff(){
		if (false == animating) {
			frameIndex = 0;
			animating = true;
			startOffAnimation();
		}
	}
}
