/*
 * Started service that keeps a battery-change receiver registered for as long as it lives, and
 * clears the low-battery notification when it is destroyed. onBind returns null, so it cannot be
 * bound. Registration in onCreate and unregistration in onDestroy must stay paired.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class MainService extends Service {
	
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	
	/**
	 * Static so other classes can read it without a reference to the service; it holds 0 until
	 * something writes it.
	 */
	public static int batteryLevel = 0;
	
	private void registerBatteryReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryReceiver, intentFilter);
	}
	
	private void unregisterBatteryReceiver(){
		unregisterReceiver(batteryReceiver);
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		registerBatteryReceiver();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		unregisterBatteryReceiver();
		LowBatteryNotifier.cancelLowBatteryNotification(getApplicationContext());
	}
}
