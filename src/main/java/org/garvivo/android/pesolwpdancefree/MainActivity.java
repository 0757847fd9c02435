/*
 * Runs one screen where the user picks stage backgrounds, a speed level and a size, taps four
 * timed actions and opens other screens, dialogs and links. Every tappable view registers this
 * activity as its listener, and onClick branches on the view id. PrefsHelper holds all persistent
 * state: visit points, level points, speed, size, brightness and the last-use time of each action.
 * Each onResume adds one visit point, then redraws the unlock thumbnails, level title, animation
 * frames, speed icons and action cooldown icons from the stored values. Taps on locked stages or
 * speeds check the same thresholds the redraw uses, so a locked icon and a refused tap agree.
 */
package org.garvivo.android.pesolwpdancefree;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Date;

/**
 * Implementing View.OnClickListener lets initViews pass `this` to every clickable view, so all tap
 * handling ends up in the single onClick below.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Stays null until initViews looks it up, which is why updateLevel, onPause and onResume each
	 * check it for null before use.
	 */
	private ArtsGifImageView gifView = null;
	
	/**
	 * Cooldown flags, one per action icon. refreshActionButtons rewrites all four on each
	 * onResume, and onClick reads them to choose between starting LevelUpActivity and showing the
	 * wait message. The initial true only matters before the first refresh.
	 */
	private boolean homeruReady = true;
	private boolean onigiriReady = true;
	private boolean juiceReady = true;
	private boolean sikaruReady = true;
	
	/**
	 * Loaded from "pref_key_brightness" in onCreate, with 200 as the default. It seeds the seek
	 * bar, whose maximum is also 200, so the stored value is expected to fall in 0..200.
	 */
	int brightness = 200;
	
	/**
	 * Created in onCreate and used only by the dialog builders, so every dialog opened after
	 * onCreate has a non-null inflater.
	 */
	private LayoutInflater inflater = null;
	
	// GachaAnim関連
	private ImageView gachaMissView = null;
	/**
	 * Starts its animation when the gacha button is tapped; the handler attached in initViews
	 * receives the completion callback.
	 */
	GachaAnimImageView gachaAnimView = null;
	
	private void initViews(){
		// The layout must be set before any findViewById call below; otherwise every lookup
		// returns null and the listener registrations fail.
		setContentView(R.layout.setting);
		
		findViewById(R.id.ButtonLight).setOnClickListener(this);
		
		gachaMissView = (ImageView)findViewById(R.id.ImageGachaMiss);
		gachaMissView.setOnClickListener(this);
		
		gachaAnimView = (GachaAnimImageView)findViewById(R.id.GachaAnimView);
		gachaAnimView.setOnListener(new GachaCompleteHandler(this));
		
		// Twenty-six stage tiles share this listener. onClick maps tiles 01 to 15 to selectStage
		// and sends 16 to 26 straight to the recommend dialog.
		findViewById(R.id.LayoutBack01).setOnClickListener(this);
		findViewById(R.id.LayoutBack02).setOnClickListener(this);
		findViewById(R.id.LayoutBack03).setOnClickListener(this);
		findViewById(R.id.LayoutBack04).setOnClickListener(this);
		findViewById(R.id.LayoutBack05).setOnClickListener(this);
		findViewById(R.id.LayoutBack06).setOnClickListener(this);
		findViewById(R.id.LayoutBack07).setOnClickListener(this);
		findViewById(R.id.LayoutBack08).setOnClickListener(this);
		findViewById(R.id.LayoutBack09).setOnClickListener(this);
		findViewById(R.id.LayoutBack10).setOnClickListener(this);
		findViewById(R.id.LayoutBack11).setOnClickListener(this);
		findViewById(R.id.LayoutBack12).setOnClickListener(this);
		findViewById(R.id.LayoutBack13).setOnClickListener(this);
		findViewById(R.id.LayoutBack14).setOnClickListener(this);
		findViewById(R.id.LayoutBack15).setOnClickListener(this);
		findViewById(R.id.LayoutBack16).setOnClickListener(this);
		findViewById(R.id.LayoutBack17).setOnClickListener(this);
		findViewById(R.id.LayoutBack18).setOnClickListener(this);
		findViewById(R.id.LayoutBack19).setOnClickListener(this);
		findViewById(R.id.LayoutBack20).setOnClickListener(this);
		findViewById(R.id.LayoutBack21).setOnClickListener(this);
		findViewById(R.id.LayoutBack22).setOnClickListener(this);
		findViewById(R.id.LayoutBack23).setOnClickListener(this);
		findViewById(R.id.LayoutBack24).setOnClickListener(this);
		findViewById(R.id.LayoutBack25).setOnClickListener(this);
		findViewById(R.id.LayoutBack26).setOnClickListener(this);
		
		findViewById(R.id.ImageHomeru).setOnClickListener(this);
		
		findViewById(R.id.ImageOnigiri).setOnClickListener(this);
		findViewById(R.id.ImageJuice).setOnClickListener(this);
		findViewById(R.id.ImageSikaru).setOnClickListener(this);
		findViewById(R.id.ImageHoney).setOnClickListener(this);
		findViewById(R.id.ImagePesoko).setOnClickListener(this);
		
		findViewById(R.id.ImageSpeed1).setOnClickListener(this);
                findViewById(R.id.ImageSpeed2).setOnClickListener(this);
                findViewById(R.id.ImageSpeed3).setOnClickListener(this);
                findViewById(R.id.ImageSpeed4).setOnClickListener(this);
               findViewById(R.id.ImageSpeed5).setOnClickListener(this);
               findViewById(R.id.ImageSpeed6).setOnClickListener(this);

		findViewById(R.id.ImageNormal).setOnClickListener(this);
		findViewById(R.id.ImageBig).setOnClickListener(this);
		
		ImageView logo = (ImageView)findViewById(R.id.ImageLwpLogo);
		
		ImageButton buttonHonor = (ImageButton) findViewById(R.id.ButtonHonor);
		ImageButton buttonGameGacha = (ImageButton) findViewById(R.id.ButtonGameGacha);

		ImageButton buttonTaskKill = (ImageButton) findViewById(R.id.ButtonTaskKill);
		ImageButton buttonSetLwp = (ImageButton)findViewById(R.id.ButtonSetLwp);
		ImageButton buttonNews = (ImageButton)findViewById(R.id.ButtonNews);
		ImageButton buttonPref = (ImageButton)findViewById(R.id.ButtonPref);
		ImageButton buttonComic = (ImageButton)findViewById(R.id.ButtonComic);
		ImageButton buttonShare = (ImageButton)findViewById(R.id.ButtonShare);
		ImageButton buttonReview = (ImageButton)findViewById(R.id.ButtonReview);
		ImageButton buttonMoreApps = (ImageButton) findViewById(R.id.ButtonMoerApps);
                ImageButton buttonMoreGames = (ImageButton) findViewById(R.id.ButtonMoreGames);
		ImageButton buttonFull = (ImageButton)findViewById(R.id.ButtonFull);
		
		// The locale picks which drawable set to use. Both branches set the same thirteen views
		// (twelve buttons plus the miss image and the logo), so no button keeps its layout default
		// in either language.
		if(Utils.isJapanese()){
			buttonHonor.setBackgroundResource(R.drawable.btn_honor_selector);
			buttonGameGacha.setBackgroundResource(R.drawable.btn_game_gacha_selector);
			
			buttonTaskKill.setBackgroundResource(R.drawable.btn_task_kill_selector);
			logo.setImageResource(R.drawable.img_live_wallpaper_rogo);
			buttonSetLwp.setBackgroundResource(R.drawable.btn_set_lwp_selector);
			buttonNews.setBackgroundResource(R.drawable.btn_info_selector);
			buttonPref.setBackgroundResource(R.drawable.btn_setting_selector);
			buttonReview.setBackgroundResource(R.drawable.btn_review_selector);
			buttonMoreApps.setBackgroundResource(R.drawable.btn_more_apps_selector);
			buttonMoreGames.setBackgroundResource(R.drawable.btn_more_game_selector);

			buttonFull.setBackgroundResource(R.drawable.btn_full_selector);
			buttonComic.setBackgroundResource(R.drawable.btn_comic_selector);
			buttonShare.setBackgroundResource(R.drawable.btn_share_selector);
			gachaMissView.setImageResource(R.drawable.img_gachya_lose);
		}
		else{
			buttonHonor.setBackgroundResource(R.drawable.btn_honor_selector_en);
			buttonGameGacha.setBackgroundResource(R.drawable.btn_game_gacha_en_selector);
			
			buttonTaskKill.setBackgroundResource(R.drawable.btn_task_kill_en_selector);
			logo.setImageResource(R.drawable.img_live_wallpaper_rogo_en);
			buttonSetLwp.setBackgroundResource(R.drawable.btn_set_lwp_en_selector);
			buttonNews.setBackgroundResource(R.drawable.btn_info_en_selector);
			buttonPref.setBackgroundResource(R.drawable.btn_setting_en_selector);
			buttonReview.setBackgroundResource(R.drawable.btn_review_en_selector);
			buttonMoreApps.setBackgroundResource(R.drawable.btn_more_apps_en_selector);
			buttonMoreGames.setBackgroundResource(R.drawable.btn_more_game_en_selector);
			buttonFull.setBackgroundResource(R.drawable.btn_full_en_selector);
			buttonComic.setBackgroundResource(R.drawable.btn_comic_en_selector);
			buttonShare.setBackgroundResource(R.drawable.btn_share_en_selector);
			gachaMissView.setImageResource(R.drawable.img_gachya_lose_en);
		}
		
		// Listeners are attached after the backgrounds are chosen, and this does not depend on the
		// locale branch.
		buttonHonor.setOnClickListener(this);
		buttonGameGacha.setOnClickListener(this);
		buttonTaskKill.setOnClickListener(this);
		buttonSetLwp.setOnClickListener(this);
		buttonNews.setOnClickListener(this);
		buttonPref.setOnClickListener(this);
		buttonReview.setOnClickListener(this);
		buttonMoreApps.setOnClickListener(this);
		buttonMoreGames.setOnClickListener(this);
		buttonFull.setOnClickListener(this);
		buttonComic.setOnClickListener(this);
		buttonShare.setOnClickListener(this);
		// gifView is assigned last, and onResume starts it only after updateLevel has given it
		// frames.
		gifView = (ArtsGifImageView) findViewById(R.id.GifPeso);
	}
	
	/**
	 * Shows the point total and reveals one thumbnail per 30 points, from background 03 at 30 up
	 * to 15 at 390. For visitPoint 95, thumbnails 03, 04 and 05 (30, 60, 90) show their image, and
	 * 06 (120) onward show the hatena placeholder.
	 */
	private void updateVisitPoint(int visitPoint){
		TextView textVisitPoint = (TextView)findViewById(R.id.TextVisitPoint);
		textVisitPoint.setText(getString(R.string.visit_point) + visitPoint);
		
		setImageIfReached(visitPoint, 30, R.id.ImageBack03, R.drawable.thumb_bg_free03);
		setImageIfReached(visitPoint, 60, R.id.ImageBack04, R.drawable.thumb_bg_free04);
		setImageIfReached(visitPoint, 90, R.id.ImageBack05, R.drawable.thumb_bg_free05);
		setImageIfReached(visitPoint, 120, R.id.ImageBack06, R.drawable.thumb_bg_free06);
		setImageIfReached(visitPoint, 150, R.id.ImageBack07, R.drawable.thumb_bg_free07);
		setImageIfReached(visitPoint, 180, R.id.ImageBack08, R.drawable.thumb_bg_free08);
		setImageIfReached(visitPoint, 210, R.id.ImageBack09, R.drawable.thumb_bg_free09);
		setImageIfReached(visitPoint, 240, R.id.ImageBack10, R.drawable.thumb_bg_free10);
		setImageIfReached(visitPoint, 270, R.id.ImageBack11, R.drawable.thumb_bg_free11);
		setImageIfReached(visitPoint, 300, R.id.ImageBack12, R.drawable.thumb_bg_free12);
		setImageIfReached(visitPoint, 330, R.id.ImageBack13, R.drawable.thumb_bg_free13);
		setImageIfReached(visitPoint, 360, R.id.ImageBack14, R.drawable.thumb_bg_free14);
		setImageIfReached(visitPoint, 390, R.id.ImageBack15, R.drawable.thumb_bg_free15);
	}

	
	
	
	/**
	 * Redraws the speed label and the three gated speed icons. The 500, 1000 and 3000 thresholds
	 * are the same ones selectSpeed checks, so an icon drawn in its normal state always accepts
	 * the tap.
	 */
	private void updateSpeed(int pointLevel,int speedLevel){
                TextView textSpeed = (TextView)findViewById(R.id.TextSpeed);
                textSpeed.setText(getString(R.string.dance_speed)+speedLevel);
		
		setImageIfReachedOrElse(pointLevel,500, R.id.ImageSpeed4,R.drawable.sp04,R.drawable.sp04_b);
                setImageIfReachedOrElse(pointLevel,1000, R.id.ImageSpeed5,R.drawable.sp05,R.drawable.sp05_b);
                setImageIfReachedOrElse(pointLevel,3000, R.id.ImageSpeed6,R.drawable.sp06,R.drawable.sp06_b);
	}


	
	/**
	 * Each call resets the image in both directions, so a thumbnail returns to hatena if the value
	 * drops below the threshold. The boundary counts as reached (value 30 against compare 30 shows
	 * the image).
	 */
	private void setImageIfReached(int value,int compare,int imageId,int resourceId){
		if(value>=compare){
			ImageView image = (ImageView)findViewById(imageId);
			image.setImageResource(resourceId);
		}
		else{
			ImageView image = (ImageView)findViewById(imageId);
			image.setImageResource(R.drawable.hatena);
		}
	}
	
	/**
	 * Same as setImageIfReached, but the caller supplies the fallback drawable instead of hatena.
	 * Here it is the "_b" variant of each speed icon.
	 */
	private void setImageIfReachedOrElse(int value,int compare,int imageId,int resourceId,int elseResourceId){
                if(value>=compare){
                        ImageView image = (ImageView)findViewById(imageId);
                        image.setImageResource(resourceId);
                }
                else{
                        ImageView image = (ImageView)findViewById(imageId);
                        image.setImageResource(elseResourceId);
                }
        }

	
	/**
	 * Builds a one-button dialog from dialog_common. The OK listener gets both the activity and
	 * the dialog, so it can close this dialog instance. It needs inflater, so it must not run
	 * before onCreate.
	 */
	private void showMessageDialog(String message){
		ContentDialog dialog = new ContentDialog(this);
		View view = inflater.inflate(R.layout.dialog_common, null);
		TextView tv = (TextView)view.findViewById(R.id.TextMessage);
		tv.setText(message);
		ImageButton button = (ImageButton) view.findViewById(R.id.ButtonOk);
		button.setOnClickListener(new MessageOkClickListener(this,dialog));
		dialog.setContent(view);
		dialog.show();
	}
	
	/**
	 * Reads the four last-use timestamps (0 if the action was never used) and compares each with
	 * the current time against its own cooldown: 10, 60, 40 and 20 minutes. A stored 0 puts the
	 * gap far beyond any window, so an action never used starts ready.
	 */
	private void refreshActionButtons(){
		Date now = new Date();
		long nowTime = now.getTime();
		
		long homeruTime = PrefsHelper.getInstance().getLong("homeru", 0l);
                long onigiriTime = PrefsHelper.getInstance().getLong("onigiri", 0l);
                long juiceTime = PrefsHelper.getInstance().getLong("juice", 0l);
                long sikaruTime = PrefsHelper.getInstance().getLong("sikaru", 0l);
		
		ImageView imageHomeru = (ImageView)findViewById(R.id.ImageHomeru);
		// 10*60*1000 = 600000 ms. Used 9 minutes ago means a gap of 540000, not greater than the
		// window, so the action is disabled. At 11 minutes it is ready. Math.abs also treats a
		// stored time in the future as elapsed once it is more than the window away.
		if(Math.abs(nowTime-homeruTime)>(10*60*1000)){
			homeruReady = true;
			imageHomeru.setImageResource(R.drawable.homeru);
		}
		else{
			homeruReady = false;
			imageHomeru.setImageResource(R.drawable.homeru_disable);
		}

		ImageView imageOnigiri = (ImageView)findViewById(R.id.ImageOnigiri);
		if(Math.abs(nowTime-onigiriTime)>(60*60*1000)){
                        onigiriReady = true;
                        imageOnigiri.setImageResource(R.drawable.onigiri);
                }
                else{
                        onigiriReady = false;
                        imageOnigiri.setImageResource(R.drawable.onigiri_disable);
                }
		
		 ImageView imageJuice = (ImageView)findViewById(R.id.ImageJuice);
		 if(Math.abs(nowTime-juiceTime)>(40*60*1000)){
                        juiceReady = true;
                        imageJuice.setImageResource(R.drawable.juice);
                }
                else{
                        juiceReady = false;
                        imageJuice.setImageResource(R.drawable.juice_disable);
                }
		
		ImageView imageSikaru = (ImageView)findViewById(R.id.ImageSikaru);
		if(Math.abs(nowTime-sikaruTime)>(20*60*1000)){
                        sikaruReady = true;
                        imageSikaru.setImageResource(R.drawable.sikaru);
                }
                else{
                        sikaruReady = false;
                        imageSikaru.setImageResource(R.drawable.sikaru_disable);
                }
	}
	

	// LEVEL計算
        void updateLevel(int levelPoint){
                // Maps level points to a title string and a frame table for gifView, then writes
                // the title and the point total to the screen.
                String levelTitle = null;

                // The bands are half-open: [0,30), [30,100), [100,200), [200,300), [300,500),
                // [500,1000), [1000,3000). For example, 250 lands in the fourth band and gets
                // level4 with frames4.
                if(levelPoint >= 0 && levelPoint < 30){
                        levelTitle = getString(R.string.level1);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames1,LevelUpTables.durations1);
                        }
                }
                else if(levelPoint >= 30 && levelPoint < 100){
                        levelTitle = getString(R.string.level2);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames2,LevelUpTables.durations2);
                        }
                }
                else if(levelPoint >= 100 && levelPoint < 200){
                        levelTitle = getString(R.string.level3);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames3,LevelUpTables.durations3);
                        }
                }
                else if(levelPoint >= 200 && levelPoint < 300){
                        levelTitle = getString(R.string.level4);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames4,LevelUpTables.durations4);
                        }
                }
		else if(levelPoint >= 300 && levelPoint < 500){
                        levelTitle = getString(R.string.level5);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames5,LevelUpTables.durations5);
                        }
                }
		else if(levelPoint >= 500 && levelPoint < 1000){
                        levelTitle = getString(R.string.level6);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames5,LevelUpTables.durations5);
                        }
                }
		else if(levelPoint >= 1000 && levelPoint < 3000){
                        levelTitle = getString(R.string.level7);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames5,LevelUpTables.durations5);
                        }
                }
		else {
                        // Catches 3000 and above. A negative value also ends up here, because
                        // every earlier branch requires levelPoint >= 0.
                        levelTitle = getString(R.string.level8);

                        if(gifView!=null){
                                gifView.setFrames(LevelUpTables.frames5,LevelUpTables.durations5);
                        }
                }

                TextView textLevelTitle = (TextView)findViewById(R.id.TextLevelTitle);
                textLevelTitle.setText(levelTitle);

                TextView textLevelPoint = (TextView)findViewById(R.id.TextLevel);
                textLevelPoint.setText(getString(R.string.level_point)+levelPoint);

        }

	/**
	 * Builds the yes/no dialog used for features that are locked in this build. Yes attaches
	 * MarketLinkClickListener and No attaches RecommendNoClickListener; both listeners also
	 * receive the dialog.
	 */
	private void showRecommendDialog(String message){
		ContentDialog dialog = new ContentDialog(this);

		View view = inflater.inflate(R.layout.dialog_recommend_full,null);

		TextView tv = (TextView)view.findViewById(R.id.TextMessage);
		tv.setText(message);

		ImageButton buttonYes = (ImageButton)view.findViewById(R.id.ButtonYes);
		ImageButton buttonNo = (ImageButton)view.findViewById(R.id.ButtonNo);

		// The locale picks the yes/no artwork, as in initViews.
		if(Utils.isJapanese()){
			buttonYes.setBackgroundResource(R.drawable.btn_yes_selector);
			buttonNo.setBackgroundResource(R.drawable.btn_no_selector);
		}
		else{
			buttonYes.setBackgroundResource(R.drawable.btn_yes_en_selector);
			buttonNo.setBackgroundResource(R.drawable.btn_no_en_selector);
		}

		buttonYes.setOnClickListener(new MarketLinkClickListener(this,dialog));
		buttonNo.setOnClickListener(new RecommendNoClickListener(this,dialog));

		dialog.setContent(view);
		dialog.show();
	}
	/**
	 * Only sizes 1 and 2 have labels. Any other stored value leaves the TextSize text as it was.
	 */
	private void updateSizeLabel(int currentSize){
                if(currentSize == 1){
                        TextView textSize =  (TextView)findViewById(R.id.TextSize);
                        textSize.setText(getString(R.string.normal_size));
                }
                else if(currentSize == 2){
                        TextView textSize =  (TextView)findViewById(R.id.TextSize);
                        textSize.setText(getString(R.string.big_size));
                }
        }
	
	// stages after the first two unlock every 30 visits
	private void selectStage(int stage){

                // Stage n (n >= 3) needs (n-2)*30 visit points. For stage 5 that is 90, so a count
                // of 89 shows the point error and 90 opens the confirm screen. The count is read
                // again here rather than taken from the screen, so it reflects the latest onResume
                // increment.
                if (!(stage==1||stage==2)){
                        int visitPoint = PrefsHelper.getInstance().getInt("pref_key_visit_point", 0);
                        if (visitPoint >= (stage-2)*30){
                                startStageConfirm(stage);
                        }
                        else{
                                showMessageRes(R.string.select_stage_point_error);
                        }
                }
                else{
			startStageConfirm(stage);
                }
	}

	/**
	 * Hands the stage number to StageConfirmActivity as the "screenId" extra. This method does not
	 * save the stage itself.
	 */
	private void startStageConfirm(int stage){
		Intent intent = new Intent(this, StageConfirmActivity.class);
                intent.putExtra("screenId", stage);
                startActivity(intent);
	}
        private void showMessageRes(int resourceId){
                String message = getString(resourceId);
                showMessageDialog(message);
        }

	private void showRecommendRes(int resourceId){
                String message = getString(resourceId);
                showRecommendDialog(message);
        }
	
	/**
	 * Speeds 1 to 3 are always allowed. Speeds 4, 5 and 6 need 500, 1000 and 3000 level points,
	 * and each has its own error string. A value outside 1 to 6 matches no branch and does
	 * nothing.
	 */
	private void selectSpeed(int speed){
                if(speed==1||speed==2||speed==3){
                        applySpeed(speed);
                }
                else{
                        int levelPoint = PrefsHelper.getInstance().getInt("pref_key_level_point", 0);
                        if(speed==4){
                                if(levelPoint >= 500){
                                        applySpeed(speed);
                                }
                                else{
                                        showMessageRes(R.string.select_speed_error4);
                                }
                        }
                        else if (speed==5){
                                if(levelPoint >= 1000){
                                        applySpeed(speed);
                                }
                                else{
                                        showMessageRes(R.string.select_speed_error5);
                                }
                        }
                        else if (speed==6){
                                if(levelPoint >= 3000){
                                        applySpeed(speed);
                                }
                                else{
                                        showMessageRes(R.string.select_speed_error6);
                                }
                        }
                }
        }
	/**
	 * Saves the speed right away and updates only the label. The gated icons keep the state drawn
	 * by updateSpeed.
	 */
	private void applySpeed(int speed){
		PrefsHelper.getInstance().putInt("pref_key_speed", speed);

		TextView textSpeed = (TextView)findViewById(R.id.TextSpeed);
		textSpeed.setText(getString(R.string.dance_speed)+speed);
	}
	
	/**
	 * Size is not saved here. The id is passed as the "size" extra to SizeConfirmActivity, and
	 * updateSizeLabel reflects "pref_key_size" on the next onResume.
	 */
	private void selectSize(int id){
		Intent intent = new Intent(this,SizeConfirmActivity.class);
		intent.putExtra("size", id);
		startActivity(intent);
	}
	
	/**
	 * onClick sends 1 to 4 for the four timed actions, in the order homeru, onigiri, juice,
	 * sikaru.
	 */
	private void startLevelUp(int type){
		Intent intent = new Intent(this, LevelUpActivity.class);
		intent.putExtra("action", type);
                startActivity(intent);
        }
	

	/**
	 * Fills the minutes into the play_again_msg format string. Callers pass the same minute count
	 * as the matching cooldown in refreshActionButtons.
	 */
	private void showPlayAgain(int minutes){
		String format = getString(R.string.play_again_msg);
		String message = String.format(format, minutes);
		showMessageDialog(message);
	}
	
	@Override
	public boolean dispatchKeyEvent( KeyEvent event ){
		switch(event.getAction()){
                case KeyEvent.ACTION_DOWN:
                        switch(event.getKeyCode()){
                        case KeyEvent.KEYCODE_BACK:
                                if(gachaMissView.getVisibility()==ImageView.VISIBLE){
                                        gachaMissView.setVisibility(ImageView.GONE);
                                        return true;
                                }
                                break;
                        }
                        break;
                }

                return super.dispatchKeyEvent(event);
        }


	
	@Override
	public void onClick(View view){
		// Every tap first gets vibrateIfEnabled, before any branch runs, including taps that only
		// lead to a refusal dialog.
		int targetViewId =view.getId();

		vibrateIfEnabled();

		if(targetViewId == R.id.ButtonGameGacha){
			// The animation view is made visible before play starts. Its completion is handled by
			// the listener set in initViews.
			gachaAnimView.setVisibility(ImageView.VISIBLE);
			gachaAnimView.play();
		}

		else if(targetViewId == R.id.ImageGachaMiss){
			gachaMissView.setVisibility(ImageView.GONE);
		}

		else if(targetViewId == R.id.ButtonTaskKill){

                        Intent taskKillIntent = new Intent(getApplicationContext(),TaskKillActivity.class);
                        startActivity(taskKillIntent);
                }


		else if(targetViewId==R.id.ButtonSetLwp){
			// The dialog is shown before its buttons get their artwork and listeners. This works
			// because all of it runs in the same click callback, before the dialog is drawn.
			View dialogView = inflater.inflate(R.layout.dialog_set_lwp, null);

			ContentDialog dialog = new ContentDialog(this);
			dialog.setContent(dialogView);
			dialog.show();

			ImageButton buttonYes = (ImageButton)dialogView.findViewById(R.id.ButtonYes);
                        ImageButton buttonNo = (ImageButton)dialogView.findViewById(R.id.ButtonNo);

                        if(Utils.isJapanese()){
                                buttonYes.setBackgroundResource(R.drawable.btn_yes_selector);
                                buttonNo.setBackgroundResource(R.drawable.btn_no_selector);
                        }
                        else{
                                buttonYes.setBackgroundResource(R.drawable.btn_yes_en_selector);
                                buttonNo.setBackgroundResource(R.drawable.btn_no_en_selector);
                        }


			buttonYes.setOnClickListener(new WallpaperChooserClickListener(this,dialog));
                        buttonNo.setOnClickListener(new SetLwpNoClickListener(this,dialog));
		}

		else if(targetViewId == R.id.ButtonNews){
                        // Opens a fixed web page through Utils.openUrl with the application
                        // context.
                        String facebookUrl = "https://www.facebook.com/pages/sample-page/100000000000000";
                        Utils.openUrl(getApplicationContext(),facebookUrl);
                }

		else if(targetViewId == R.id.ButtonPref){
			Intent intent = new Intent(getApplicationContext(),PrefActivity.class);
			startActivity(intent);
		}


		else if(targetViewId == R.id.LayoutBack01){

			// Tiles 01 to 15 go through selectStage. Only tiles 01 and 02 skip the visit-point
			// check.
			selectStage(1);
		}

		else if(targetViewId == R.id.LayoutBack02){

			selectStage(2);
		}

		else if(targetViewId == R.id.LayoutBack03){

			selectStage(3);
		}

		else if(targetViewId == R.id.LayoutBack04){

			selectStage(4);
		}
		else if(targetViewId == R.id.LayoutBack05){

			selectStage(5);
		}
		else if(targetViewId == R.id.LayoutBack06){

			selectStage(6);
		}
		else if(targetViewId == R.id.LayoutBack07){

			selectStage(7);
		}
		else if(targetViewId == R.id.LayoutBack08){

			selectStage(8);
		}
		else if(targetViewId == R.id.LayoutBack09){

			selectStage(9);
		}
		else if(targetViewId == R.id.LayoutBack10){

			selectStage(10);
		}
		else if(targetViewId == R.id.LayoutBack11){

			selectStage(11);
		}
		else if(targetViewId == R.id.LayoutBack12){

			selectStage(12);
		}
		else if(targetViewId == R.id.LayoutBack13){

			selectStage(13);
		}
		else if(targetViewId == R.id.LayoutBack14){

			selectStage(14);
		}
		else if(targetViewId == R.id.LayoutBack15){

			selectStage(15);
		}
		else if(targetViewId == R.id.LayoutBack16){

			// Tiles 16 to 26 never check points. They always open the recommend dialog with
			// select_stage_error.
			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack17){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack18){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack19){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack20){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack21){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack22){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack23){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack24){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack25){

			showRecommendRes(R.string.select_stage_error);
		}
		else if(targetViewId == R.id.LayoutBack26){

			showRecommendRes(R.string.select_stage_error);
		}


		else if(targetViewId == R.id.ImageHomeru){
				// When ready, the current time is saved before LevelUpActivity opens. On return,
				// onResume calls refreshActionButtons, which sees the fresh timestamp and draws
				// the disabled icon for the next 10 minutes. When not ready, the wait message
				// shows 10 minutes. The three branches below follow the same pattern with 60, 40
				// and 20 minutes.
				if(homeruReady){
                                        Date now = new Date();
                                        PrefsHelper.getInstance().putLong("homeru", now.getTime());

                                        startLevelUp(1);
                                }
                                else{
                                        showPlayAgain(10);
                                }
		}

		else if(targetViewId == R.id.ImageOnigiri){
				if(onigiriReady){
                                        Date now = new Date();
                                        PrefsHelper.getInstance().putLong("onigiri", now.getTime());

                                        startLevelUp(2);
                                }
                                else{
                                	showPlayAgain(60);
                                }
		}

		else if(targetViewId == R.id.ImageJuice){
				if(juiceReady){
                                        Date now = new Date();
                                        PrefsHelper.getInstance().putLong("juice", now.getTime());

                                        startLevelUp(3);
                                }
                                else{
                                        showPlayAgain(40);
                                }
		}

		else if(targetViewId == R.id.ImageSikaru){
				if(sikaruReady){
                                        Date now = new Date();
                                        PrefsHelper.getInstance().putLong("sikaru", now.getTime());

					startLevelUp(4);
                                }
                                else{
                                        showPlayAgain(20);
                                }
		}

		else if(targetViewId == R.id.ImageHoney){
			// The honey and pesoko actions have no cooldown. They always lead to the recommend
			// dialog.
			showRecommendRes(R.string.select_action_error);
		}

		else if(targetViewId == R.id.ImagePesoko){
			showRecommendRes(R.string.select_action_error);
		}


		else if(targetViewId == R.id.ImageSpeed1){
               		// Speed taps pass the icon number straight through, and selectSpeed does the
               		// gating.
               		selectSpeed(1);
        	}

		else if(targetViewId == R.id.ImageSpeed2){
                        selectSpeed(2);
                }
		else if(targetViewId == R.id.ImageSpeed3){
                        selectSpeed(3);
                }
		else if(targetViewId == R.id.ImageSpeed4){
                        selectSpeed(4);
                }
		else if(targetViewId == R.id.ImageSpeed5){
                        selectSpeed(5);
                }
		else if(targetViewId == R.id.ImageSpeed6){
                        selectSpeed(6);
                }

		else if(targetViewId == R.id.ImageNormal){
			// Only the normal size is selectable here. The big size tap always shows the recommend
			// dialog.
			selectSize(1);
		}

		else if(targetViewId == R.id.ImageBig){
			showRecommendRes(R.string.select_size_error);
		}

		else if(targetViewId == R.id.ButtonLight){
			// The seek bar range is 0..200 and starts at the stored brightness.
			// BrightnessSeekListener and BrightnessSaveClickListener both receive this activity,
			// and the save listener also gets the dialog so it can act on it when OK is tapped.
			ContentDialog dialog = new ContentDialog(this);
			View dialogView = inflater.inflate(R.layout.seekdialog, null);
			SeekBar seekBar = (SeekBar)dialogView.findViewById(R.id.seekbar);
			seekBar.setMax(200);
			seekBar.setProgress(brightness);
			seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
			View buttonOk = dialogView.findViewById(R.id.ButtonOk);
			buttonOk.setOnClickListener(new BrightnessSaveClickListener(this,dialog));
		
			dialog.setContent(dialogView);
			dialog.show();
		}

		else if(targetViewId == R.id.ButtonHonor){
			Intent intent = new Intent(this, HonorActivity.class);
			startActivity(intent);
		}
		else if(targetViewId == R.id.ButtonComic){
                        Intent comicIntent = new Intent(getApplicationContext(),ComicActivity.class);
                        startActivity(comicIntent);
                }

		else if(targetViewId == R.id.ButtonShare){
			ShareHelper.showShareChooser(this);
		}

		else if(targetViewId == R.id.ButtonReview){
			// Opens a store detail link through Utils.openUrl.
			Utils.openUrl(this, "http://store-links.example/lite/market.php?from=pesolwpdancefree&type=detail&val=org.garvivo.android.pesolwpdancefree");
		} 
		else if(targetViewId == R.id.ButtonMoerApps){
			Utils.openUrl(this, "http://store-links.example/lite/market.php?from=pesolwpdancefree&type=pub&val=peso.apps.pub.arts");
		}
                else if(targetViewId == R.id.ButtonMoreGames){
                        // The Japanese locale opens GameFeatLauncher. Other locales use adBanner,
                        // which onCreate has already created.
                        if(Utils.isJapanese()){
                                GameFeatLauncher.showGameFeat(this);
                        }
                        else{
                                adBanner.showAdDialog(null);
                        }
                }
		else if(targetViewId == R.id.ButtonFull){
			// Opens a store detail link through Utils.openUrl.
			Utils.openUrl(this, 
			"http://store-links.example/lite/market.php?from=pesolwpdancefree&type=detail&val=org.garvivo.android.pesolwpdance");
		}

	}

	/**
	 * Created in onCreate. The onStart and onDestroy overrides call it, and the ButtonMoreGames
	 * branch also uses it.
	 */
	NendAdManager adBanner;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		inflater = LayoutInflater.from(this);
		
		brightness = PrefsHelper.getInstance().getInt("pref_key_brightness", 200);
	    	
		initViews();
		
		AdBannerLoader adBannerLoader = new AdBannerLoader(this);
		adBannerLoader.load();

                adBanner = new NendAdManager(this);
                adBanner.loadBanner();

		
		showReviewDialogIfDue();
	}
	
	@Override
	protected void onDestroy(){
		// adBanner.onPause is called before super.onDestroy.
		adBanner.onPause();
		super.onDestroy();
	}

	
	@Override
	public void onPause(){
		// The animation stops while the screen is paused, and onResume starts it again.
		if(gifView!=null){
			gifView.stop();
		}
		super.onPause();
	}
	
	@Override
	public void onResume(){
		// Each resume counts as one visit. Returning from any child activity, such as
		// LevelUpActivity or a confirm screen, also adds a point, and the new total is saved
		// before anything is redrawn.
		super.onResume();

		int visitPoint =PrefsHelper.getInstance().getInt("pref_key_visit_point", 0);

		visitPoint +=1;
		PrefsHelper.getInstance().putInt("pref_key_visit_point", visitPoint);

		updateVisitPoint(visitPoint);

		int pointLevel = PrefsHelper.getInstance().getInt("pref_key_level_point", 0);

		// Frames are set before gifView.start below, so the animation resumes with the table for
		// the current level. refreshActionButtons runs here so the ready flags match the icons
		// before any tap.
		updateLevel(pointLevel);
		refreshActionButtons();

		// The speed defaults to 3 and the size to 1 when nothing has been stored.
		int speedLevel = PrefsHelper.getInstance().getInt("pref_key_speed", 3);
		updateSpeed(pointLevel,speedLevel);
		int currentSize = PrefsHelper.getInstance().getInt("pref_key_size", 1);
		updateSizeLabel(currentSize);

		if(gifView!=null){
			gifView.start();
		}
	}
	
    @Override
    public void onStart() {
        // adBanner.onResume is called in onStart, after the superclass call; onCreate has already
        // created adBanner by this point.
        super.onStart();
        adBanner.onResume();
    }
}
