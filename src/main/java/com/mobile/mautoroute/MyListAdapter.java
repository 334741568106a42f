/*
 * Adapts a caller-owned list of ride maps to a list view. getView inflates mescovoiturage only
 * when there is no view to recycle, fills five text views from the keys date, heure, villeD,
 * villeA and prix, and tags the image button with the row map. deleteRow changes that same list
 * without notifying, so the view refreshes only after notifyDataSetChanged.
 */
package com.mobile.mautoroute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyListAdapter extends BaseAdapter {

	final ArrayList<HashMap<String, String>> list;

	/**
	 * Only the list reference is kept; context, resource, from and to are ignored.
	 */
	public MyListAdapter(Context context,
			ArrayList<HashMap<String, String>> list, int resource, String[] from,
			int[] to) {
		this.list = list;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift after a row is deleted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		HashMap<String, String> row = list.get(position);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.mescovoiturage, null);
		}

		TextView txtId = (TextView) convertView.findViewById(R.id.text);

		txtId.setText(row.get("date"));

		TextView txtId2 = (TextView) convertView.findViewById(R.id.textView2);

		txtId2.setText(row.get("heure"));

		TextView txtId3 = (TextView) convertView.findViewById(R.id.textView3);

		txtId3.setText(row.get("villeD"));

		TextView txtId4 = (TextView) convertView.findViewById(R.id.textView4);

		txtId4.setText(row.get("villeA"));

		TextView txtId5 = (TextView) convertView.findViewById(R.id.textView7);

		txtId5.setText(row.get("prix"));

	
		ImageButton imgButton = (ImageButton) convertView
				.findViewById(R.id.imageButton);
		imgButton.setTag(row);
		
		
	
		

		return convertView;
	}

	/**
	 * contains and remove compare HashMaps by their entries, so the first map with equal contents
	 * is removed, not necessarily the same instance.
	 */
	public void deleteRow(final HashMap<String, String> row) {
		if (list.contains(row)) {
			list.remove(row);
		}
	}

}
