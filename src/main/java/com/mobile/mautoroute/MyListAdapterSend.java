/*
 * Reuses the drawing and the click handling of received rows. It overrides only choisir, which
 * fills its own statics and marks the conversation as sent.
 */
package com.mobile.mautoroute;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of the sent invitations: drawn as the received ones, a row's button opens its
 * conversation from the sender's side.
 */
public class MyListAdapterSend extends MyListAdapterReceive {

	// The invitation opened last, this user's token and the driver's
	static String id2, tok21, tok22;

	public MyListAdapterSend(Context context,
			ArrayList<HashMap<String, String>> list, int resource, String[] from,
			int[] to) {
		super(context, list, resource, from, to);
	}

	@Override
	void choisir(HashMap<String, String> row) {
		// On sent rows this user is Id_Uti1, so that id fills tok21; MessagesTest sets these with
		// choix "send".
		id2 = row.get("Id");
		tok21 = row.get("Id_Uti1");
		tok22 = row.get("Id_Uti2");
		MessageList.choix = "send";
	}
}
