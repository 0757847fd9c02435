/*
 * Works like ShareItemClickListener, but for showShareChooserWithText: the caller's text is added
 * to the message sent to the tapped app.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ShareTextItemClickListener implements AdapterView.OnItemClickListener {

	private final List items;

	private final Activity activity;

	private final String text;

	private final AlertDialog dialog;

	ShareTextItemClickListener(List items, Activity activity, final String text, AlertDialog dialog) {
		this.items = items;
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo item = (AppInfo)items.get(position);

		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage(item.packageName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		// Labels found inside either literal word get only the link, and the text is dropped for
		// them.
		if("Facebook".contains(item.label) || "facebook".contains(item.label)) {
			intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		}
		else {
			// The text is joined with no separator between the app name and the link, so any
			// spacing must come from the text itself.
			intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + text + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		}
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
