/*
 * Advances an ArtsGifImageView's frame index by one and has it show that frame.
 */
package org.garvivo.android.pesolwpdancefree;

class GifFrameTask implements Runnable {

    final ArtsGifImageView view;

    GifFrameTask(ArtsGifImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.frameIndex++;
        view.showNextFrame();
    }
}
