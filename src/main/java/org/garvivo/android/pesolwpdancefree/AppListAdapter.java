/*
 * Feeds a list of AppInfo entries to a ListView; each row is inflated from dialog_list_at and
 * shows the entry's label and icon. The list is held by reference, and getItemId returns the
 * position itself, so an id names a row only while the list keeps its order.
 */
package org.garvivo.android.pesolwpdancefree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class AppListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private List<AppInfo> items = null;

	public AppListAdapter(Context context, List<AppInfo> items) {
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A recycled row is reused and only rebound, so scrolling does not inflate a new layout
		// for every position; if the label or icon view is missing, the row is returned unbound.
		if(convertView == null) {
			view = inflater.inflate(R.layout.dialog_list_at, null);
		}
		else {
			view = convertView;
		}

		AppInfo item = (AppInfo)getItem(position);
		TextView label = (TextView)view.findViewById(R.id.label);
		ImageView icon = (ImageView)view.findViewById(R.id.icon);
		if(null != item && null != label && null != icon) {
			label.setText(item.label);
			icon.setImageDrawable(item.icon);
		}
		return view;
	}
}
