/*
 * Tests the conversation screens. MessageList is expected to draw each message as a bubble
 * followed by a line of hour, date and status, coloured and placed by who wrote it. MessageNew is
 * expected to post the message with the sender's names and the local date and 24-hour time. It
 * should go on to MessageList only after a successful post, and return to it on back.
 */
package com.mobile.mautoroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import devmarocauto.Serveur;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends EcranTest {

	static TextView vue(MessageList liste, int index) {
		LinearLayout layout = (LinearLayout) liste.findViewById(R.id.layout);
		// A negative index counts from the end. With two children per message, -2 is the last
		// message's bubble.
		return (TextView) layout.getChildAt(index < 0 ? layout.getChildCount() + index : index);
	}

	@Test
	public void eachSideIsPaintedOnItsOwnSide() {
		// Only postMessage is used, so the activity is built but never created.
		MessageNew ecriture = Robolectric.buildActivity(MessageNew.class).get();
		ecriture.postMessage("7", "moi", "lui", "Bonjour");
		ecriture.postMessage("7", "lui", "moi", "Salut");
		// tok1 is "moi", so what moi wrote is outgoing and what lui wrote is incoming.
		MessageList.choix = "receive";
		MyListAdapterReceive.id = "7";
		MyListAdapterReceive.tok1 = "moi";
		MyListAdapterReceive.tok2 = "lui";
		MessageList liste = ouvrir(MessageList.class);

		TextView moi = vue(liste, 0);
		assertEquals("Bonjour", moi.getText().toString());
		assertEquals(R.drawable.speech_bubble_orange, shadowOf(moi.getBackground()).getCreatedFromResId());
		Map<String, String> message = Serveur.messages.get(0);
		// Child 1 is the first message's status line: the hour, " @ ", the date, then the status
		// the server sets on storing.
		assertTrue(vue(liste, 1).getText().toString().startsWith(
				message.get("Heure") + " @ " + message.get("Date") + ", Envoyé"));
		TextView lui = vue(liste, 2);
		assertEquals("Salut", lui.getText().toString());
		assertEquals(R.drawable.speech_bubble_green, shadowOf(lui.getBackground()).getCreatedFromResId());
		// Incoming bubbles are green and sit on the right.
		assertEquals(Gravity.RIGHT, ((LinearLayout.LayoutParams) lui.getLayoutParams()).gravity);

		liste.findViewById(R.id.iBAdd).performClick();
		suivant(liste, MessageNew.class);
		// Back is expected to start the invitation list.
		liste.onBackPressed();
		suivant(liste, CovoiturageInvitation.class);
	}

	@Test
	public void aSentMessageIsStoredAsTypedWithTheHourOfTheDayAndShownLast() throws Exception {
		TimeZone avant = TimeZone.getDefault();
		// A zone where it is now 15 o'clock, which the 12-hour clock would stamp 03.
		int decalage = 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset is 15 minus the UTC hour. At 09 UTC it gives +6 and the zone GMT+06:00; at 20
		// UTC it gives -5 and GMT-05:00.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", decalage)));
		try {
			// The launcher runs first so that the token and name statics are set for MessageNew.
			MainActivity main = ouvrir(MainActivity.class);
			((EditText) main.findViewById(R.id.editNom)).setText("Alaoui");
			((EditText) main.findViewById(R.id.editPrenom)).setText("Samir");
			main.findViewById(R.id.buttonInvitation).performClick();
			suivant(main, CovoiturageInvitation.class);
			// These statics make the message go from this user to lui in invitation 9.
			MessageList.choix = "send";
			MyListAdapterSend.id2 = "9";
			MyListAdapterSend.tok21 = MainActivity.CMD;
			MyListAdapterSend.tok22 = "lui";

			MessageNew nouveau = ouvrir(MessageNew.class);
			((EditText) nouveau.findViewById(R.id.editText1)).setText("À demain");
			// With the server down, the message stays on its screen.
			Serveur.arreter();
			// No next activity means MessageNew did not go on to the list after the failed post.
			nouveau.findViewById(R.id.button1).performClick();
			fond();
			assertEquals("Message non envoyé", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(nouveau).getNextStartedActivity());
			Serveur.demarrer(443);
			nouveau.findViewById(R.id.button1).performClick();
			// The click only queues the post; nothing reaches the server before fond.
			assertTrue(Serveur.messages.isEmpty());
			fond();
			Map<String, String> message = Serveur.messages.get(0);
			assertEquals("9", message.get("Id_Inv"));
			assertEquals(MainActivity.CMD, message.get("Token1"));
			assertEquals("lui", message.get("Token2"));
			assertEquals("À demain", message.get("Message"));
			assertEquals("Alaoui", message.get("Nom"));
			assertEquals("Samir", message.get("Prenom"));
			// The date is day/month/year in the shifted default zone.
			assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), message.get("Date"));
			// 15 rather than 03 shows that a 24-hour format is used.
			assertTrue(message.get("Heure").startsWith("15:"));

			MessageList liste = suivant(nouveau, MessageList.class);
			// The new message is last, so its bubble is second from the end.
			assertEquals("À demain", vue(liste, -2).getText().toString());
			nouveau.onBackPressed();
			suivant(nouveau, MessageList.class);
		} finally {
			// The zone is restored so that later tests don't run in the shifted one.
			TimeZone.setDefault(avant);
		}
	}
}
