/*
 * Extends MyListAdapter so that tapping a row's image button copies that row's invitation into
 * static fields and opens MessageList. The adapter itself is the one listener for every row.
 * onClick tells rows apart only by the button's tag, which it expects to be the row's map.
 */
package com.mobile.mautoroute;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of the received invitations. A row's button opens its conversation.
 */
public class MyListAdapterReceive extends MyListAdapter implements View.OnClickListener {

	// The invitation opened last, this user's token and the sender's
	static String id, tok1, tok2;

	public MyListAdapterReceive(Context context,
			ArrayList<HashMap<String, String>> list, int resource, String[] from,
			int[] to) {
		super(context, list, resource, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The listener is set on every call, recycled views included, so a reused row is always
		// wired.
		view.findViewById(R.id.imageButton).setOnClickListener(this);
		return view;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// choisir runs before the start so that MessageList finds the statics already set;
		// subclasses change only choisir.
		choisir((HashMap<String, String>) v.getTag());
		v.getContext().startActivity(new Intent(v.getContext(), MessageList.class));
	}

	// Hands the row's invitation on to MessageList and MessageNew.
	void choisir(HashMap<String, String> row) {
		// Received rows are those where this user is Id_Uti2, so that id goes to tok1.
		id = row.get("Id");
		tok1 = row.get("Id_Uti2");
		tok2 = row.get("Id_Uti1");
		MessageList.choix = "receive";
	}
}
