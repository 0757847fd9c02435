/*
 * Told once the capsule animation reaches its last frame.
 */
package org.garvivo.android.pesolwpdancefree;

/**
 * ガチャのアニメーションの終了を感知させるリスナ。<br>
 *
 */
public interface GachaCompletionListener {

    void onComplete();

}
