/*
 * Shows a custom share chooser. It finds every app with an activity that accepts a text/plain
 * ACTION_SEND, sorts them by display name, lists them in an AlertDialog through AppListAdapter,
 * and hands the tapped entry to a listener that sends the share. Both methods build the same
 * dialog; the second also passes the caller's text to ShareTextItemClickListener.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareHelper {

	public static void showShareChooser(Activity activity) {
		final List<AppInfo> items = new ArrayList<AppInfo>();
		PackageManager pm = activity.getPackageManager();

		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		// MATCH_DEFAULT_ONLY keeps only activities that also accept the default category, the same
		// set an implicit startActivity could reach.
		final List<ResolveInfo> packages = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		// The sorted order becomes the row order, and the listeners index items by the tapped
		// position, so items must be built in this same order.
		Collections.sort(packages, new ResolveInfo.DisplayNameComparator(pm));
		for(int i = 0; i < packages.size(); i++) {
			final AppInfo item = new AppInfo();
			ResolveInfo packageInfo = packages.get(i);
			item.label = packageInfo.loadLabel(pm).toString();
			item.icon = packageInfo.loadIcon(pm);
			item.packageName = packageInfo.activityInfo.packageName;
			items.add(item);
		}

		View view = activity.getLayoutInflater().inflate(R.layout.dialog_list, null, false);
		ListView listView = (ListView)view.findViewById(android.R.id.list);
		// The divider is drawn at alpha 80 out of 255 to soften it.
		listView.getDivider().setAlpha(80);
		AppListAdapter adapter = new AppListAdapter(activity, items);
		listView.setAdapter(adapter);

		String title = "Complete action using";
		// The title is in Japanese when Utils.isJapanese says so, and in English otherwise.
		if(Utils.isJapanese()) {
			title = "アプリケーションを選択";
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setIcon(R.drawable.icon);
		builder.setView(view);

		final AlertDialog dialog = builder.create();
		dialog.show();
		// The listener gets the same items list the adapter shows, plus the dialog, so it can
		// dismiss the dialog after sending.
		listView.setOnItemClickListener(new ShareItemClickListener(items, activity, dialog));
	}

	// 与えられた文字列を渡す
	public static void showShareChooserWithText(Activity activity, final String text) {
		final List<AppInfo> items = new ArrayList<AppInfo>();
		PackageManager pm = activity.getPackageManager();

		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		final List<ResolveInfo> packages = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		Collections.sort(packages, new ResolveInfo.DisplayNameComparator(pm));
		for(int i = 0; i < packages.size(); i++) {
			final AppInfo item = new AppInfo();
			ResolveInfo packageInfo = packages.get(i);
			item.label = packageInfo.loadLabel(pm).toString();
			item.icon = packageInfo.loadIcon(pm);
			item.packageName = packageInfo.activityInfo.packageName;
			items.add(item);
		}

		View view = activity.getLayoutInflater().inflate(R.layout.dialog_list, null, false);
		ListView listView = (ListView)view.findViewById(android.R.id.list);
		listView.getDivider().setAlpha(80);
		AppListAdapter adapter = new AppListAdapter(activity, items);
		listView.setAdapter(adapter);

		String title = "Complete action using";
		if(Utils.isJapanese()) {
			title = "アプリケーションを選択";
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setIcon(R.drawable.icon);
		builder.setView(view);

		final AlertDialog dialog = builder.create();
		dialog.show();
		// The only difference from showShareChooser: this listener also carries the text.
		listView.setOnItemClickListener(new ShareTextItemClickListener(items, activity, text, dialog));
	}
}
