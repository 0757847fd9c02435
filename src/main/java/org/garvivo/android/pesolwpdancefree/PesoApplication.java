/*
 * Process-wide startup: it initialises the PrefsHelper singleton before any activity uses it, then
 * starts MainService.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Application;
import android.content.Intent;

public class PesoApplication extends Application {
	
	public PesoApplication(){
		super();
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		// The application context is passed, so the singleton holds no activity.
		PrefsHelper.getInstance().init(getApplicationContext());
		final Intent intent = new Intent(getApplicationContext(), MainService.class);
		startService(intent);
	}
	
	@Override
	public void onTerminate(){
		super.onTerminate();
	}
}
