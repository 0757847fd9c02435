/*
 * Builds the honor list. It reads the stored level point total and adds one TextView per title. A
 * row shows its title once the total reaches that title's threshold, and a locked string
 * otherwise. Back finishes the screen, and a banner ad is loaded after the view is set.
 */
package org.garvivo.android.pesolwpdancefree;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the level titles earned so far, by the bands of MainActivity.updateLevel.
 */
public class HonorActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * This array matches levelTitles by index. The loop walks levelTitles, so this array needs at
	 * least as many entries.
	 */
	static final int[] levelPoints = new int[] {0, 30, 100, 200, 300, 500, 1000, 3000};
	static final int[] levelTitles = new int[] {R.string.level1, R.string.level2, R.string.level3,
		R.string.level4, R.string.level5, R.string.level6, R.string.level7, R.string.level8};

	private void setupView() {
		setContentView(R.layout.honor);

		final ImageButton buttonBack = (ImageButton)findViewById(R.id.ButtonBack);
		buttonBack.setOnClickListener(this);
		if (Utils.isJapanese()) {
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector);
		}else{
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector_en);
		}

		// 獲得していない称号は伏せて表示する
		final int levelPoint = PrefsHelper.getInstance().getInt("pref_key_level_point", 0);
		final LinearLayout layoutHonor = (LinearLayout)findViewById(R.id.LayoutHonor);
		for (int i = 0; i < levelTitles.length; i++) {
			final TextView textView = new TextView(this);
			// Example: 120 points passes the thresholds 0, 30 and 100, so three titles show and
			// five rows are locked.
			textView.setText(levelPoint >= levelPoints[i] ? levelTitles[i] : R.string.honor_locked);
			layoutHonor.addView(textView);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ButtonBack) {
			vibrateIfEnabled();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
		new AdBannerLoader(this).load();
	}
}
