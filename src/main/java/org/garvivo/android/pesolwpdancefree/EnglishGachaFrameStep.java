/*
 * Advances the English capsule animation by one frame and shows that image; below index 7 it
 * schedules the next step, so the steps form a chain.
 */
package org.garvivo.android.pesolwpdancefree;

class EnglishGachaFrameStep implements DelayedAction {

    final GachaAnimImageView view;

    EnglishGachaFrameStep(GachaAnimImageView view) {
        this.view = view;
    }

    @Override
    public void execute() {
        view.frameIndex++;
        view.setImageResource(GachaAnimImageView.capsuleImagesEn[view.frameIndex]);
        // At index 7 the chain stops: playing is cleared, then the listener, if set, is notified.
        if(view.frameIndex >= 7) {
            view.playing = false;
            if(view.listener != null) {
                view.listener.onComplete();
            }
        }else {
            view.setImageResource(GachaAnimImageView.capsuleImagesEn[view.frameIndex]);
            // Schedules the next English frame, mirroring JapaneseGachaFrameStep.
            view.scheduleEnglishAnim();
        }
    }
}
