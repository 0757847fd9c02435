/*
 * Runs a one-shot capsule animation. play shows frame 0 and schedules a frame step through
 * TaskRunner every 200 ms. Each step advances frameIndex and reschedules itself until frame 7,
 * then clears playing and calls the listener. The locale picks the Japanese or English frame set
 * once per play.
 */
package org.garvivo.android.pesolwpdancefree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays the eight capsule frames once, then tells its GachaCompletionListener.
 */
public class GachaAnimImageView extends ImageView {

	static int[] capsuleImages = {R.drawable.capsule01, R.drawable.capsule02, R.drawable.capsule03,
		R.drawable.capsule04, R.drawable.capsule05, R.drawable.capsule06, R.drawable.capsule07,
		R.drawable.capsule08};
	static int[] capsuleImagesEn = {R.drawable.capsule_en01, R.drawable.capsule_en02,
		R.drawable.capsule_en03, R.drawable.capsule_en04, R.drawable.capsule_en05,
		R.drawable.capsule_en06, R.drawable.capsule_en07, R.drawable.capsule_en08};

	/**
	 * These fields are package-private so the frame-step classes can advance and clear them. The
	 * listener may stay null.
	 */
	int frameIndex = 0;
	boolean playing = false;
	GachaCompletionListener listener = null;

	public GachaAnimImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnListener(GachaCompletionListener listener) {
		this.listener = listener;
	}

	final void scheduleJapaneseAnim() {
		TaskRunner.runAfterDelay(new JapaneseGachaFrameStep(this), 200L);
	}

	final void scheduleEnglishAnim() {
		TaskRunner.runAfterDelay(new EnglishGachaFrameStep(this), 200L);
	}

	/**
	 * Example: seven steps of 200 ms each put the listener call 1400 ms after play.
	 */
	public void play() {
		// Taps while the capsule is playing are ignored.
		if (false == playing) {
			frameIndex = 0;
			playing = true;
			if (Utils.isJapanese()) {
				setImageResource(capsuleImages[0]);
				scheduleJapaneseAnim();
			}else{
				setImageResource(capsuleImagesEn[0]);
				scheduleEnglishAnim();
			}
		}
	}
}
