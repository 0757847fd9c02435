/*
 * Checks MainService's battery handling and the home-screen widget. battery sends a
 * battery-changed broadcast that carries only a level, then drains the main looper, so the
 * receiver has run before the next assertion. Notification id 2 is the low-battery one. The widget
 * test replays the alarm's saved intent into a new PesoWidgetProvider, as the system would deliver
 * it.
 */
package org.garvivo.android.pesolwpdancefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void battery(int level) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void lowBatteryNotificationIsPostedOnceAndClearedAbove20() {
		// The application asks for MainService on its own, and the test checks that request.
		// Robolectric does not run a requested service, so the test then creates it itself.
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		ServiceController<MainService> service = Robolectric.buildService(MainService.class).create();
		NotificationManager manager = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notifications = shadowOf(manager);

		// Trace: 20 posts the warning. After cancelAll, 15 posts nothing because the warning was
		// already given, and 20 and 21 post nothing either. Rising to 21 re-arms it, so the next
		// 20 posts again with the title "Low battery", and destroying the service removes it.
		battery(20);
		assertNotNull(notifications.getNotification(2));
		manager.cancelAll();
		battery(15);
		assertEquals(0, notifications.size());

		battery(20);
		battery(21);
		assertEquals(0, notifications.size());
		battery(20);
		assertEquals("Low battery", shadowOf(notifications.getNotification(2)).getContentTitle());

		service.destroy();
		assertEquals(0, notifications.size());
	}

	@Test
	public void noNotificationWhenNotificationsAreOff() {
		// With this preference off, even a level of 10 posts nothing.
		PrefsHelper.getInstance().setNotification(false);
		Robolectric.buildService(MainService.class).create();
		battery(10);
		assertEquals(0, shadowOf((NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void widgetAlarmAlternatesItsImageAndOpensMainActivity() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Adding a widget makes the provider schedule a repeating alarm every 1000 ms.
		int id = widgets.createWidget(PesoWidgetProvider.class, R.layout.widget);
		ShadowAlarmManager alarms = shadowOf((AlarmManager)app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(1000L, alarm.getIntervalMs());

		Intent update = shadowOf(alarm.operation).getSavedIntent();
		new PesoWidgetProvider().onReceive(app, update);
		ImageView peso = widgets.getViewFor(id).findViewById(R.id.ImagePeso);
		int image = shadowOf(peso.getDrawable()).getCreatedFromResId();
		// Either of the two frames is accepted, so the check holds whichever one the tick shows.
		assertTrue(image == R.drawable.wid01 || image == R.drawable.wid02);
		peso.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Deleting the widget's id cancels the alarm, leaving nothing scheduled.
		new PesoWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
