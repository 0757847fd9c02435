/*
 * Runnable that LiveWallpaperEngine posts on the service handler; each run draws one partial,
 * frame-advancing redraw.
 */
package org.garvivo.android.pesolwpdancefree;

class FrameTicker implements Runnable {

	final LiveWallpaperEngine engine;

	FrameTicker(LiveWallpaperEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		LiveWallpaperEngine.redrawFrom(engine, false);
	}
}
