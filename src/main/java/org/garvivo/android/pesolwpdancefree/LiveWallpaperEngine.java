/*
 * Live wallpaper engine that draws a scrolling background, a looping dancer sprite on top, and a
 * black dim layer over both. Scroll offset and visibility changes trigger full redraws. Between
 * them, a FrameTicker posted on the service handler redraws only the sprite rectangle and advances
 * the frame. Stage, speed, level points and brightness are read from PrefsHelper at creation and
 * each time the wallpaper becomes visible. All positions stay 0 until onSurfaceChanged computes
 * them from the surface and bitmap sizes.
 */
package org.garvivo.android.pesolwpdancefree;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallpaperEngine extends WallpaperService.Engine {

	// 壁紙スクロール量 (0.0-1.0)
	private float scrollFraction = 0.5f;
	private Bitmap background;
	/**
	 * Holds the 14 sprite images; the entries of frameOrder index into this array, so they must
	 * stay within 0-13.
	 */
	private Bitmap[] frames;

	private int stage = 1;
	private int surfaceWidth = 0;
	private int surfaceHeight = 0;
	private int spriteWidth = 0;
	private int spriteHeight = 0;
	/**
	 * Background width minus surface width; as the home screen scrolls, the background shifts left
	 * by a fraction of this amount.
	 */
	private int backgroundOverflow = 0;
	private int backgroundTop = 0;
	/**
	 * Horizontal distance the sprite travels over the full 0.0-1.0 scroll.
	 */
	private int scrollRange = 0;
	private int spriteBaseX = 0;
	private int spriteTop = 0;

	private int frameIndex = 0;
	// アニメーション間隔 (ms)
	private int frameDelay = 80;
	// フレームパターン
	private int[] frameOrder;
	// 暗さレベル (0: 真っ暗 - 255: くっきり)
	private int brightness = 255;
	// 表示状態
	private boolean visible;

	private Rect bounds;

	// re-draw the wallpaper over and over again.
	private final Runnable frameTicker = new FrameTicker(this);

	final LiveWallpaperService service;

	public LiveWallpaperEngine(LiveWallpaperService service) {
		service.super();
		this.service = service;

		frameOrder = LevelUpTables.kindsSet1;
		frames = new Bitmap[14];
	}

	private int speedToDelay(int speed) {
		// Speed 3, or any value not listed, gives 100 ms; higher speeds give shorter delays, e.g.
		// speed 5 gives 60 ms per frame.
		int delay = 100;
		switch (speed) {
			case 1: delay = 200; break;
			case 2: delay = 150; break;
			case 4: delay = 80; break;
			case 5: delay = 60; break;
			case 6: delay = 40; break;
		}
		return delay;
	}

	private Bitmap loadStageBitmap(Context context, int resolvedStage) {
		Resources res = context.getResources();
		Bitmap bmp = BitmapFactory.decodeResource(res, LevelUpTables.getBackground(resolvedStage));
		return bmp;
	}

	private Rect computeSpriteRect() {
		// Uses the same x formula as drawFrame, so the locked rectangle covers the sprite.
		// Example: width 720 and a sprite 300 wide give spriteBaseX 210 and scrollRange 620; left
		// is -100 at scroll 0 and 520 at scroll 1.
		int left = (int)((scrollFraction - 0.5f) * scrollRange + spriteBaseX);
		int right = left + spriteWidth;
		int top = spriteTop;
		int bottom = top + spriteHeight;
		Rect ret = new Rect(left, top, right, bottom);
		return ret;
	}

	private void drawFrame(Canvas c, boolean isFull) {
		Paint paint = new Paint();
		// Alpha is 255 - brightness - 55, floored at 0. Brightness 200 (the default) or above
		// gives no dimming; brightness 100 gives alpha 100.
		paint.setARGB(Math.max(0, 255 - brightness - 55), 0, 0, 0);

		// draw background
		if (this.surfaceWidth > this.surfaceHeight) {
			// but not for landscape mode
			c.drawBitmap(background, -0.5f * backgroundOverflow, backgroundTop, null);
		}
		else {
			// In portrait the background slides left by scrollFraction of its overflow; e.g.
			// overflow 720 at 0.5 gives x = -360.
			c.drawBitmap(background, -scrollFraction * backgroundOverflow, backgroundTop, null);
		}

		// draw foreground
		if(frameIndex >= frameOrder.length) {
			// Wrapping before the lookup makes the pattern loop.
			frameIndex = 0;
		}
		c.drawBitmap(frames[frameOrder[frameIndex]], (scrollFraction - 0.5f) * scrollRange + spriteBaseX, spriteTop, null);
		// Full redraws leave the frame unchanged, so scrolling does not speed up the dance.
		if(!isFull) {
			frameIndex++;
		}

		// The dim layer is drawn last so it darkens both the background and the sprite.
		c.drawRect(bounds, paint);
	}

	// Runnable から描画処理を呼び出す
	static void redrawFrom(LiveWallpaperEngine engine, boolean isFull) {
		// Static package-level entry point, so that FrameTicker, a separate class, can reach the
		// private redraw.
		engine.redraw(isFull);
	}

	// 背景描画とレイヤー合成を行う
	private void redraw(boolean isFull) {
		final SurfaceHolder holder = getSurfaceHolder();
		Canvas c = null;
		try {
			// A full redraw locks the whole surface. A tick locks only the sprite rectangle, so
			// everything outside it keeps what the last full redraw drew.
			if(isFull) {
				c = holder.lockCanvas(getBounds());
			}
			else {
				c = holder.lockCanvas(computeSpriteRect());
			}
			if (c != null) {
				drawFrame(c, isFull);
			}
		}
		catch(Exception e) {
		}
		finally {
			// Only a canvas that was actually locked is unlocked; drawing exceptions are
			// swallowed, so the unlock and the rescheduling below still run.
			if (c != null) {
				holder.unlockCanvasAndPost(c);
			}
		}

		// Removing any pending tick before posting keeps at most one tick queued, even when full
		// redraws from scrolling arrive between ticks.
		this.service.handler.removeCallbacks(frameTicker);
		if (this.visible) {
			// Nothing is posted while hidden, which ends the animation loop.
			this.service.handler.postDelayed(frameTicker, this.frameDelay);
		}
	}

	private Rect getBounds() {
		return this.bounds;
	}

	@Override
	public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested)
	{
		if(action.equals("android.wallpaper.tap")) {
			// これは何度呼ばれているのかログ出力しながらデバッグ処理が必要かも
			if(LiveWallpaperService.isDoubleTap()) {
				// ダブルクリックされた場合のみアプリを起動
				Intent intent = new Intent(this.service, MainActivity.class);
				// NEW_TASK is needed to start an activity from the service context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.service.startActivity(intent);
			}
		}
		return super.onCommand(action, x, y, z, extras, resultRequested);
	}

	// 起動時に一度だけ呼ばれる
	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		// we don't need touch events.
		setTouchEventsEnabled(false);

		// 全体の設定を読み取る
		this.brightness = PrefsHelper.getInstance().getInt("pref_key_brightness", 200);
		// These defaults (brightness 200, stage 1) match the ones read again in
		// onVisibilityChanged.
		this.stage = PrefsHelper.getInstance().getInt("pref_key_stage", 1);

		// ステージ用の背景リソースを読み込み
		this.background = loadStageBitmap(this.service, this.stage);

		// フレーム読み込み
		this.frames[0] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010001);
		this.frames[1] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010002);
		this.frames[2] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010003);
		this.frames[3] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010004);
		this.frames[4] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010005);
		this.frames[5] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010006);
		this.frames[6] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010007);
		this.frames[7] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010008);
		this.frames[8] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010010);
		this.frames[9] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010011);
		this.frames[10] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010016);
		this.frames[11] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010017);
		this.frames[12] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010023);
		this.frames[13] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s010026);
	}

	@Override
	public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
		super.onDesiredSizeChanged(desiredWidth, desiredHeight);
	}

	// 終了時に一度だけ呼ばれる
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Frees the memory of the background and of all 14 frame bitmaps loaded in onCreate.
		this.background.recycle();
		for(int i = 0; i < this.frames.length; i++) {
			this.frames[i].recycle();
		}
	}

	// 画面スクロールが行われるたびに呼ばれる
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
								 float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);

		if (isPreview()) {
			this.scrollFraction = 0.5f;
		}
		else {
			// preview以外の時のみ、実際の移動量を保存
			this.scrollFraction = xOffset;
		}
		// A full redraw is needed because the background moves with the offset, not just the
		// sprite.
		redraw(true);
	}

	// 起動時に行われ、最初にonSurfaceChangedが呼ばれる
	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);

		this.surfaceWidth = width;
		this.surfaceHeight = height;

		// The full-surface rectangle, used both for full redraw locks and for the dim layer.
		this.bounds = new Rect(0, 0, width, height);

		// background 中央を表示
		if(this.background != null) {
			// Centering example: a 1440x1000 background on a 720x1280 surface gives overflow 720
			// and top (1280-1000)/2 = 140.
			this.backgroundOverflow = this.background.getWidth() - width;
			this.backgroundTop = (height - this.background.getHeight()) / 2;
		}

		// frames
		if(this.frames[0] != null) {
			// The sprite size comes from the first frame and is used for every frame. scrollRange
			// is the width minus a third of the sprite width, using integer division.
			this.spriteWidth = this.frames[0].getWidth();
			this.spriteHeight = this.frames[0].getHeight();
			// 中央配置
			this.spriteBaseX = (width - this.spriteWidth) / 2;
			// スクロールレンジ
			this.scrollRange = width - this.spriteWidth / 3;
			// 中央配置
			this.spriteTop = (height - this.spriteHeight) / 2;
		}
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
	}

	// surface破棄時に呼ばれる
	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		// Clearing visible and removing the tick keeps redraw from posting onto a surface that no
		// longer exists.
		this.visible = false;
		this.service.handler.removeCallbacks(frameTicker);
	}

	// 表示状態が切り替わった際に呼ばれる。
	// 非表示になる場合であっても、インスタンスが消されるとも限らない様子
	@Override
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;

		if (visible) {
			// 設定値の取得
			int currentStage = PrefsHelper.getInstance().getInt("pref_key_stage", 1);	// 使用ステージを取得
			// The background is reloaded only when the stage changed, and the old bitmap is
			// recycled first to free its memory.
			if(currentStage != this.stage) {
				this.stage = currentStage;
				this.background.recycle();
				this.background = loadStageBitmap(this.service, this.stage);
			}

			// The default speed 3 maps to 100 ms.
			int speed = PrefsHelper.getInstance().getInt("pref_key_speed", 3);
			this.frameDelay = speedToDelay(speed);

			int levelPoint = PrefsHelper.getInstance().getInt("pref_key_level_point", 0);
			if(levelPoint < 30) {	// 0-29
				frameOrder = LevelUpTables.kindsSet1;
			}
			else if(levelPoint < 100) {	// 30-99
				frameOrder = LevelUpTables.kindsSet2;
			}
			else if(levelPoint < 200) {	// 100-199
				frameOrder = LevelUpTables.kindsSet3;
			}
			else if(levelPoint < 300) {	// 200-299
				frameOrder = LevelUpTables.kindsSet4;
			}
			else {	// 300-
				frameOrder = LevelUpTables.kindsSet5;
			}

			// Restart from the first frame, since the newly chosen pattern may be shorter.
			this.frameIndex = 0;
			this.brightness = PrefsHelper.getInstance().getInt("pref_key_brightness", 200);

			// Redraws the whole surface with the new settings; this also posts the first tick,
			// which starts the animation loop.
			redraw(true);
		} else {
			// While hidden, cancel the pending tick; the loop stays stopped until the wallpaper
			// becomes visible again.
			this.service.handler.removeCallbacks(frameTicker);
		}
	}
}
