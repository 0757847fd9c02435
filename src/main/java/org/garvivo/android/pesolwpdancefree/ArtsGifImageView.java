package org.garvivo.android.pesolwpdancefree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays a list of drawables in a loop, each for its own duration, like an animated GIF.
 */
public class ArtsGifImageView extends ImageView {

	private int[] frameIds;
	private int[] durations;

	int frameIndex = 0;
	private boolean started = false;

	private final GifFrameTask frameTask = new GifFrameTask(this);

	public ArtsGifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 最初のフレームを表示する
	public void setFrames(int[] drawableIds, int[] durations) {
		this.frameIds = drawableIds;
		this.durations = durations;
		frameIndex = 0;
		setImageResource(drawableIds[0]);
	}

	public void start() {
		removeCallbacks(frameTask);
		started = true;
		postDelayed(frameTask, durations[frameIndex]);
	}

	public void stop() {
		started = false;
		removeCallbacks(frameTask);
	}

	// GifFrameTask has already advanced frameIndex; past the last frame it wraps to 0.
	void showNextFrame() {
		if (frameIndex >= frameIds.length) {
			frameIndex = 0;
		}
		setImageResource(frameIds[frameIndex]);
		if (started) {
			postDelayed(frameTask, durations[frameIndex]);
		}
	}
}
