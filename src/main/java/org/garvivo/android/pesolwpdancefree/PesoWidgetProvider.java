/*
 * Home-screen widget that swaps between two images every second. onUpdate sets a one-second
 * repeating alarm for each widget id. Each alarm sends an update broadcast with a custom scheme,
 * which onReceive routes to updateWidget. A delete broadcast cancels that widget's alarm.
 * buildUpdateIntent must produce the same intent for scheduling and for cancelling.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.Date;

public class PesoWidgetProvider extends AppWidgetProvider {

	/**
	 * Rebuilds the intent used for scheduling, so getBroadcast returns a matching PendingIntent
	 * that AlarmManager.cancel can remove.
	 */
	public static void cancelAlarm(final Context context, final int appWidgetId){
		// INVALID_APPWIDGET_ID is the default when a delete broadcast has no widget id.
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			return;
		}
		final AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, 
				buildUpdateIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pendingIntent);
	}
	
	private static void scheduleAlarms(Context context, int[] appWidgetIds){
		for (final int currentAppWidgetId : appWidgetIds) {
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			// RTC does not wake the device, so ticks are held while it sleeps; the first tick is
			// due at once, then every 1000 ms.
			alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 1000L, 
					PendingIntent.getBroadcast(context,
							0,
							buildUpdateIntent(context, currentAppWidgetId),
							PendingIntent.FLAG_UPDATE_CURRENT));
		}
	}
	
	private static Intent buildUpdateIntent(Context context, int appWidgetId){
		Intent intent = new Intent(context, PesoWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// The per-widget data URI keeps each widget's intent distinct, since request code 0 is
		// shared and extras are ignored when PendingIntents are matched. Without it, every widget
		// would share one alarm.
		intent.setData(Uri.parse("pesolwpdancefree://update/" + appWidgetId));
		return intent;
	}
	
	public void updateWidget(Context context, int appWidgetId){
		// ウィジェットの見た目を設定
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
		// 画像切り替え
		if (new Date().getSeconds()%2 == 0) {
			// Even seconds show wid01 and odd seconds show wid02, so 12 s gives wid01 and 13 s
			// gives wid02.
			remoteViews.setImageViewResource(R.id.ImagePeso, R.drawable.wid01);
		}else{
			remoteViews.setImageViewResource(R.id.ImagePeso, R.drawable.wid02);
		}
		// ボタン押下時の処理を設定
		PendingIntent pendingIntent = PendingIntent.getActivity(
				context,
				0,
				new Intent(context, MainActivity.class),
				0);
		remoteViews.setOnClickPendingIntent(R.id.ImagePeso, pendingIntent);
		
		// ウィジェットを更新
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		final String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			cancelAlarm(context, appWidgetId);
			
		}else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) && "pesolwpdancefree".equals(intent.getScheme())) {
			// Reached only for alarm broadcasts carrying the custom scheme; system update
			// broadcasts, which super.onReceive passes to onUpdate, fail that check.
			final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			updateWidget(context, appWidgetId);
			
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// ウィジェットを更新
		scheduleAlarms(context, appWidgetIds);
	}
}
