package org.garvivo.android.pesolwpdancefree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the battery level, clamped to 0-100, in MainService.batteryLevel. It refreshes the low
 * battery notification only when notifications are enabled.
 */
class BatteryReceiver extends BroadcastReceiver {

	final MainService service;

	BatteryReceiver(MainService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			// 電池残量を取得
			MainService.batteryLevel = intent.getIntExtra("level", 0);

			// 0-100 の範囲に収める
			if(MainService.batteryLevel < 0) {
				MainService.batteryLevel = 0;
			}
			if(MainService.batteryLevel > 100) {
				MainService.batteryLevel = 100;
			}

			// 設定に従い、通知を出力。使用しない場合は通知を出さない
			if(PrefsHelper.getInstance().isNotification()) {
				LowBatteryNotifier.updateLowBatteryNotification(service.getApplicationContext());
			}
		}
	}
}
