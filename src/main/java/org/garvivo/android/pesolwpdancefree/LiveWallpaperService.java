/*
 * Hands drawing to LiveWallpaperEngine and offers a static double-tap check that every engine
 * shares.
 */
package org.garvivo.android.pesolwpdancefree;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

/**
 * ライブ壁紙サービス。描画はLiveWallpaperEngineが行う。<br>
 */
public class LiveWallpaperService extends WallpaperService {

	// ダブルタップとみなす間隔 (ms)
	private static final long DOUBLE_TAP_INTERVAL = 500L;

	// 前回のタップ時刻。ダブルタップの後は次のタップを一回目として数える
	private static long lastTapTime = -DOUBLE_TAP_INTERVAL;

	// The engine posts its frame ticker here.
	final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Two taps under 500 ms apart count as a double tap. After one, lastTapTime moves back 500 ms
	 * so the next tap cannot pair with it. Example: taps at 1000 and 1300 give true, then a tap at
	 * 1400 gives false.
	 */
	static boolean isDoubleTap() {
		long now = SystemClock.uptimeMillis();
		boolean doubleTap = now - lastTapTime < DOUBLE_TAP_INTERVAL;
		lastTapTime = doubleTap ? now - DOUBLE_TAP_INTERVAL : now;
		return doubleTap;
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine(this);
	}
}
