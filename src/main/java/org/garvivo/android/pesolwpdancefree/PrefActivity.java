/*
 * Settings screen with two switches, status-bar notification and vibration. initViews reads both
 * flags from PrefsHelper to pick each switch's still image. A tap flips the local flag, plays that
 * switch's frame animation and writes the new value back. Labels and the back button use Japanese
 * or English drawables by locale, and a banner ad loads after the layout is set.
 */
package org.garvivo.android.pesolwpdancefree;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class PrefActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * These mirror the stored settings so a tap knows which way to flip; initViews overwrites the
	 * defaults.
	 */
	private boolean statusBarOn = true;
	private boolean vibrationOn = true;
	
	private PesoSwitchImageView statusBarSwitch = null;
	private PesoSwitchImageView vibrationSwitch = null;
	
	private PrefsHelper settings = null;
	
	private void initViews() {
		setContentView(R.layout.pref);
		final ImageView imageNotificationTitle = (ImageView)this.findViewById(R.id.ImageNotificationTitle);
		final ImageView imageVibrationTitle = (ImageView)this.findViewById(R.id.ImageVibrationTitle);
		final ImageButton buttonBack = (ImageButton)this.findViewById(R.id.ButtonBack);
		if (Utils.isJapanese()) {
			imageNotificationTitle.setImageResource(R.drawable.img_setting_status);
			imageVibrationTitle.setImageResource(R.drawable.img_setting_vibration);
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector);
		}else{
			imageNotificationTitle.setImageResource(R.drawable.img_setting_status_en);
			imageVibrationTitle.setImageResource(R.drawable.img_setting_vibration_en);
			buttonBack.setBackgroundResource(R.drawable.btn_back_selector_en);
		}
		buttonBack.setOnClickListener(this);
		
		statusBarOn = settings.isNotification();
		this.statusBarSwitch = (PesoSwitchImageView)this.findViewById(R.id.ImageStatusBarOnOff);
		if (statusBarOn) {
			this.statusBarSwitch.setOnImage();
		}else{
			this.statusBarSwitch.setOffImage();
		}
		this.statusBarSwitch.setOnClickListener(this);
		
		vibrationOn = settings.isVibration();
		this.vibrationSwitch = (PesoSwitchImageView)this.findViewById(R.id.ImageVibrationOnOff);
		if (vibrationOn) {
			this.vibrationSwitch.setOnImage();
		}else{
			this.vibrationSwitch.setOffImage();
		}
		this.vibrationSwitch.setOnClickListener(this);
	}
	
	private void refreshState() {
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		
		vibrateIfEnabled();
		
		if (id == R.id.ImageStatusBarOnOff) {
			// Turning the setting off calls animateToOn; ON_FRAMES, by its order, runs from the on
			// image to the off image.
			if (statusBarOn) {
				statusBarOn = false;
				statusBarSwitch.animateToOn();
				settings.setNotification(false);
			}else{
				statusBarOn = true;
				statusBarSwitch.animateToOff();
				settings.setNotification(true);
			}
		}else if(id == R.id.ImageVibrationOnOff){
			if (vibrationOn) {
				vibrationOn = false;
				vibrationSwitch.animateToOn();
				settings.setVibration(false);
			}else{
				vibrationOn = true;
				vibrationSwitch.animateToOff();
				settings.setVibration(true);
			}
		}else if(id == R.id.ButtonBack){
			this.finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// settings must be assigned before initViews, which reads both flags from it.
		this.settings = PrefsHelper.getInstance();
		initViews();
		// Loaded after initViews so that LayoutAd exists in the content view.
		new AdBannerLoader(this).load();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshState();
	}
}
