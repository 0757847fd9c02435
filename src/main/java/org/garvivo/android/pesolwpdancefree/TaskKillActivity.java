/*
 * Screen that plays a six-frame star animation and starts a KillTask, given this activity, on a
 * background thread through TaskRunner. On Japanese locales a Nend banner is added to LayoutAd;
 * otherwise an AdBannerLoader banner is used. showEndMessage and pauseAnimation are
 * package-visible, so other classes in the package can call them. The animation stops in onPause
 * and restarts in onResume.
 */
package org.garvivo.android.pesolwpdancefree;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.nend.android.NendAdView;

public class TaskKillActivity extends BaseActivity implements View.OnClickListener {

	static final int[] frameIds = new int[] {R.drawable.img_saku_01, R.drawable.img_saku_02, R.drawable.img_saku_03, R.drawable.img_saku_04, R.drawable.img_saku_05, R.drawable.img_saku_06};
	/**
	 * One delay per entry of frameIds; the two arrays must stay the same length.
	 */
	static final int[] frameDelays = new int[] {100, 100, 100, 100, 100, 100};

	private ArtsGifImageView gifView = null;

	private void setupView(){
		setContentView(R.layout.task_kill);

		gifView = (ArtsGifImageView)findViewById(R.id.ImageStar);
		gifView.setFrames(frameIds, frameDelays);

		// バックボタン
		final ImageButton buttonBack = (ImageButton)findViewById(R.id.ButtonBack);
		buttonBack.setOnClickListener(this);
		if (Utils.isJapanese()) {
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector);				
		}else{
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector);
		}

	}

	/**
	 * From API 22 (LOLLIPOP_MR1) up, the message shows no count. Below that, killedCount is
	 * formatted into task_kill_end, so 5 fills its placeholder with 5. The method sets a TextView,
	 * so it must run on the main thread.
	 */
	final void showEndMessage(int killedCount){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			final String endMessage = getString(R.string.task_kill_end_for_m);
			final TextView textView = (TextView)findViewById(R.id.TextEndMessage);
			textView.setText(endMessage);
		}else{
			final String endMessage = getString(R.string.task_kill_end);
			final TextView textView = (TextView)findViewById(R.id.TextEndMessage);
			textView.setText(String.format(endMessage,  killedCount));
		}
	}

	private void scheduleEndMessage(){
		// TaskRunner runs the task off the main thread, so any call it makes back into the views,
		// such as showEndMessage, must reach the main thread.
		KillTask killTask = new KillTask(this);
		TaskRunner.runInBackground(killTask);
	}

	private void resumeAnimation(){
		if (gifView != null) {
			gifView.start();
		}
	}

	final void pauseAnimation(){
		if (gifView != null) {
			gifView.stop();
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.ButtonBack) {
			vibrateIfEnabled();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
		if (Utils.isJapanese()) {
			final LinearLayout layout = (LinearLayout)findViewById(R.id.LayoutAd);
			final NendAdView nendAdView = new NendAdView(this, NendAdManager.NEND_SPOT_ID, NendAdManager.NEND_API_KEY);
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.addView(nendAdView, params);
			nendAdView.loadAd();
		}else{
			new AdBannerLoader(this).load();
		}
		// Started last, after the layout and ad view exist, so the end-message TextView is already
		// present.
		scheduleEndMessage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseAnimation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeAnimation();
	}
}
