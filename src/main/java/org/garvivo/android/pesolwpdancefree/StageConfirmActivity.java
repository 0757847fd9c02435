/*
 * Confirmation dialog for a stage passed in the intent extra screenId: Yes stores it under
 * pref_key_stage and closes, and No just closes. The background previews the stage being chosen.
 * The dancing animation is picked from saved level points using the same bands as the size
 * confirmation. The back key is swallowed, and pausing finishes the screen without saving.
 */
package org.garvivo.android.pesolwpdancefree;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Locale;

public class StageConfirmActivity extends BaseActivity implements View.OnClickListener {
	private ArtsGifImageView gifView = null;
	/**
	 * Defaults to 1 when the intent carries no screenId extra; this value is both previewed and,
	 * on Yes, saved.
	 */
	private int selectedStage = 1;

	private void setupView(){
		setContentView(R.layout.select_confirm);

		final boolean jp = Locale.JAPAN.equals(Locale.getDefault());
		final ImageView imageYes = (ImageView)findViewById(R.id.ButtonYes);
		final ImageView imageNo = (ImageView)findViewById(R.id.ButtonNo);
		imageYes.setOnClickListener(this);
		imageNo.setOnClickListener(this);
		if (jp) {
			imageYes.setImageResource(R.drawable.yes);
			imageNo.setImageResource(R.drawable.no);
		}else{
			imageYes.setImageResource(R.drawable.yes_en);
			imageNo.setImageResource(R.drawable.no_en);
		}
		
		final Intent intent = getIntent();
		if (intent != null) {
			selectedStage = intent.getIntExtra("screenId", 1);
		}

		final RelativeLayout layoutBack = (RelativeLayout)findViewById(R.id.LayoutBack);
		// Uses the candidate stage from the intent, so the user sees the result before confirming.
		layoutBack.setBackgroundResource(LevelUpTables.getBackground(selectedStage));
		
		final int levelPoint = PrefsHelper.getInstance().getInt("pref_key_level_point", 0);
		gifView = (ArtsGifImageView)findViewById(R.id.GifPeso);
		// For example, 250 points falls in 200-299 and gets frames4; everything from 300 up, and
		// any negative value, gets frames5.
		if (levelPoint >= 0 && levelPoint < 30) {
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames1, LevelUpTables.durations1);
			}
		}else if(levelPoint >= 30 && levelPoint < 100){
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames2, LevelUpTables.durations2);
			}
		}else if(levelPoint >= 100 && levelPoint < 200){
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames3, LevelUpTables.durations3);
			}
		}else if(levelPoint >= 200 && levelPoint < 300){
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames4, LevelUpTables.durations4);
			}
		}else if(levelPoint >= 300 && levelPoint < 500) {
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames5, LevelUpTables.durations5);
			}
		}else if(levelPoint >= 500 && levelPoint < 1000){
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames5, LevelUpTables.durations5);
			}
		}else if(levelPoint >= 1000 && levelPoint < 3000){
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames5, LevelUpTables.durations5);
			}
		}else{
			if (gifView != null) {
				gifView.setFrames(LevelUpTables.frames5, LevelUpTables.durations5);
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key's ACTION_DOWN is consumed; other keys go to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.ButtonYes) {
			vibrateIfEnabled();
			final PrefsHelper prefsHelper = PrefsHelper.getInstance();
			// Saved only on Yes; No or leaving the screen keeps the previous stage.
			prefsHelper.putInt("pref_key_stage", selectedStage);
			finish();
		}else if(id == R.id.ButtonNo){
			vibrateIfEnabled();
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
		new AdBannerLoader(this).load();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (gifView != null) {
			gifView.stop();
		}
		// Finishing here closes the dialog whenever it leaves the foreground, so it can never be
		// resumed later.
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (gifView != null) {
			gifView.start();
		}
	}
}
