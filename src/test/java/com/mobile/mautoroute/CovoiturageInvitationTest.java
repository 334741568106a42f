/*
 * Drives the invitation screens end to end against the in-memory server. It posts an offer, an
 * invitation and a message, then opens the invitation list as each of the two users and follows
 * the row's button into the conversation. ligne and bulle go through EcranTest.ouvrir and suivant,
 * which run the queued background tasks, so each assertion sees the server's answer.
 */
package com.mobile.mautoroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CovoiturageInvitationTest extends EcranTest {

	// Opens the invitations of the given user and returns the only row of the list given first.
	static View ligne(String token, int id, int autre) {
		// The screen reads the token from this static, so it must be set before ouvrir creates the
		// activity.
		MainActivity.CMD = token;
		CovoiturageInvitation ecran = ouvrir(CovoiturageInvitation.class);
		// An empty second list shows that the row was sorted to one side only.
		assertEquals(0, ((ListView) ecran.findViewById(autre)).getAdapter().getCount());
		ListView liste = (ListView) ecran.findViewById(id);
		assertEquals(1, liste.getAdapter().getCount());
		return liste.getAdapter().getView(0, null, liste);
	}

	// Taps the row's button and returns the first bubble of the conversation that opens.
	static TextView bulle(View ligne) {
		ligne.findViewById(R.id.imageButton).performClick();
		MessageList conversation = suivant((Activity) ligne.getContext(), MessageList.class);
		return (TextView) ((LinearLayout) conversation.findViewById(R.id.layout)).getChildAt(0);
	}

	@Test
	public void anInvitationShowsOnBothSidesAndOpensItsConversation() {
		// Only post is called, on an activity that was never created. The tables are emptied
		// before each test, so this first offer gets Id 1.
		Robolectric.buildActivity(CovoiturageNew.class).get().post("token-A", "Rabat", "Tanger",
				"08:30", "15/03/2027", "100", "oui", "non", "oui", "oui", "oui", "lesdeux", "oui", "oui");
		// MyListAdapterChercheTest shows that the invitation's sender is read from CMD. Here
		// token-B becomes Id_Uti1 and token-A, the driver, becomes Id_Uti2.
		MainActivity.CMD = "token-B";
		new MyListAdapterCherche(null, null, 0, null, null).post("1", "token-A");
		// token-A writes as Token1, so the message is outgoing for A and incoming for B.
		Robolectric.buildActivity(MessageNew.class).get().postMessage("1", "token-A", "token-B", "Bienvenue");

		View ligne = ligne("token-A", R.id.listRecues, R.id.listEnvoyees);
		int[] vues = { R.id.text, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView7 };
		String[] textes = { "15/03/2027", "08:30", "Rabat", "Tanger", "100" };
		for (int i = 0; i < vues.length; i++) {
			assertEquals(textes[i], ((TextView) ligne.findViewById(vues[i])).getText().toString());
		}
		TextView bulle = bulle(ligne);
		assertEquals("receive", MessageList.choix);
		assertEquals("1", MyListAdapterReceive.id);
		assertEquals("token-A", MyListAdapterReceive.tok1);
		assertEquals("token-B", MyListAdapterReceive.tok2);
		assertEquals("Bienvenue", bulle.getText().toString());
		// Orange marks a message written by the viewing user.
		assertEquals(R.drawable.speech_bubble_orange, shadowOf(bulle.getBackground()).getCreatedFromResId());

		// Seen from B, the same invitation lands in the sent list, and the same message is green
		// because it is incoming.
		bulle = bulle(ligne("token-B", R.id.listEnvoyees, R.id.listRecues));
		assertEquals("send", MessageList.choix);
		assertEquals("1", MyListAdapterSend.id2);
		assertEquals("token-B", MyListAdapterSend.tok21);
		assertEquals("token-A", MyListAdapterSend.tok22);
		assertEquals("Bienvenue", bulle.getText().toString());
		assertEquals(R.drawable.speech_bubble_green, shadowOf(bulle.getBackground()).getCreatedFromResId());
	}

	@Test
	public void deleteRowRemovesTheRow() {
		HashMap<String, String> premiere = new HashMap<String, String>();
		HashMap<String, String> seconde = new HashMap<String, String>();
		premiere.put("Id", "1");
		seconde.put("Id", "2");
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		list.add(premiere);
		list.add(seconde);
		// Built with a null context, which deleteRow and getCount are shown to accept. assertSame
		// shows that the remaining row is the same map object.
		MyListAdapter adapter = new MyListAdapter(null, list, R.layout.mescovoiturage, null, null);
		adapter.deleteRow(premiere);
		assertEquals(1, adapter.getCount());
		assertSame(seconde, adapter.getItem(0));
	}
}
