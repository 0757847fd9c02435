/*
 * Handles a tap in the chooser from ShareHelper.showShareChooser: sends a text/plain share to the
 * tapped app's package, with the app name as subject and a store link as text, then dismisses the
 * chooser.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

	private final List items;

	private final Activity activity;

	private final AlertDialog dialog;

	ShareItemClickListener(List items, Activity activity, AlertDialog dialog) {
		this.items = items;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions line up with items because the adapter shows this same list in the same order.
		AppInfo item = (AppInfo)items.get(position);

		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage(item.packageName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		// The test checks whether the label occurs inside either literal word, not the reverse; a
		// label equal to that word gets the bare link without the app name.
		if("Facebook".contains(item.label) || "facebook".contains(item.label)) {
			intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		}
		else {
			intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		}
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
