/*
 * Advances the Japanese capsule animation by one frame and shows that image, repeating through the
 * view's scheduler until index 7.
 */
package org.garvivo.android.pesolwpdancefree;

class JapaneseGachaFrameStep implements DelayedAction {

    final GachaAnimImageView view;

    JapaneseGachaFrameStep(GachaAnimImageView view) {
        this.view = view;
    }

    @Override
    public void execute() {
        view.frameIndex++;
        view.setImageResource(GachaAnimImageView.capsuleImages[view.frameIndex]);
        if(view.frameIndex >= 7) {
            view.playing = false;
            if(view.listener != null) {
                view.listener.onComplete();
            }
        }else {
            view.setImageResource(GachaAnimImageView.capsuleImages[view.frameIndex]);
            // Scheduling only in this branch is what ends the chain once index 7 is reached.
            view.scheduleJapaneseAnim();
        }
    }
}
