/*
 * Drives the care-action result screen. onCreate adds one to the stored level point total and
 * saves it before building the view, so the screen shows the new total. setupView picks the stage
 * background, the scold or joy frames and a random line for the action. Delayed runnables then
 * reveal the parts of the screen in turn. The animation runs only between onResume and onPause,
 * and OK opens a dialog showing the total.
 */
package org.garvivo.android.pesolwpdancefree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

/**
 * Shows Peso's answer to a care action (the "action" extra: 1 homeru, 2 onigiri, 3 juice,
 * 4 sikaru) and awards one level point for it.
 */
public class LevelUpActivity extends BaseActivity implements View.OnClickListener {

	private static final Random random = new Random();

	private ArtsGifImageView gifView = null;
	private int levelPoint = 0;

	// Each list is picked from by its own length, since a Japanese list and its English twin differ.
	private static String[] actionTexts(int action) {
		// Any action other than 2, 3 or 4, including the default 1, gets the praise lines. No list
		// may be empty, because nextInt(0) throws.
		final boolean jp = Utils.isJapanese();
		switch (action) {
			case 2: return jp ? LevelUpTables.riceBallTextsJa : LevelUpTables.riceBallTextsEn;
			case 3: return jp ? LevelUpTables.juiceTextsJa : LevelUpTables.juiceTextsEn;
			case 4: return jp ? LevelUpTables.scoldTextsJa : LevelUpTables.scoldTextsEn;
			default: return jp ? LevelUpTables.praiseTextsJa : LevelUpTables.praiseTextsEn;
		}
	}

	private void setupView(int action) {
		setContentView(R.layout.level_up);

		// An unset stage reads as 1.
		final int stage = PrefsHelper.getInstance().getInt("pref_key_stage", 1);
		final RelativeLayout layoutBack = (RelativeLayout)findViewById(R.id.LayoutBack);
		layoutBack.setBackgroundResource(LevelUpTables.getBackground(stage));

		// 叱る時は叱られるアニメーション、それ以外は喜ぶアニメーション
		final int[] frames = (action == 4) ? LevelUpTables.shikaruFrames : LevelUpTables.yorokobiFrames;
		// Every frame gets 100 ms, so one loop lasts 100 ms times the frame count.
		final int[] durations = new int[frames.length];
		Arrays.fill(durations, 100);
		gifView = (ArtsGifImageView)findViewById(R.id.GifPeso);
		gifView.setFrames(frames, durations);

		final String[] texts = actionTexts(action);
		((TextView)findViewById(R.id.TextAction)).setText(texts[random.nextInt(texts.length)]);
		((TextView)findViewById(R.id.TextLevelPoint)).setText("+1");
		((TextView)findViewById(R.id.TextCurrentLevelPoint)).setText(getString(R.string.level_point) + levelPoint);
		findViewById(R.id.ButtonOK).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		vibrateIfEnabled();
		// The view is inflated without a parent and handed to the dialog. The dialog's OK gets a
		// LevelUpBackClickListener holding both this activity and the dialog.
		final View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
		((TextView)view.findViewById(R.id.TextMessage)).setText(getString(R.string.level_point) + levelPoint);
		final ContentDialog dialog = new ContentDialog(this);
		view.findViewById(R.id.ButtonOk).setOnClickListener(new LevelUpBackClickListener(this, dialog));
		dialog.setContent(view);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The point is stored at once, as a closed capsule-game ad stores its point.
		levelPoint = PrefsHelper.getInstance().getInt("pref_key_level_point", 0) + 1;
		PrefsHelper.getInstance().putInt("pref_key_level_point", levelPoint);

		setupView(getIntent().getIntExtra("action", 1));

		// セリフ、ポイント、OKボタンの順に表示する
		TaskRunner.mainHandler.postDelayed(new ShowActionTextRunnable(this), 1000L);
		// All three delays count from onCreate, not from each other: the line appears at 1 s, the
		// points at 2 s and OK at 3 s.
		TaskRunner.mainHandler.postDelayed(new ShowLevelPointRunnable(this), 2000L);
		TaskRunner.mainHandler.postDelayed(new LevelUpOkRunnable(this), 3000L);
	}

	@Override
	protected void onPause() {
		super.onPause();
		gifView.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// start removes any pending frame task before posting, so repeated resumes keep a single
		// chain. Playback continues from the current frame.
		gifView.start();
	}
}
