/*
 * Tests the search-result adapter on a bare Activity. ligne builds a one-row list from a map of
 * preferences, gender and offer fields and returns the row's view. The first test checks the
 * texts, the image chosen for each preference and that the profile button opens the row's link.
 * The second checks that the invite button asks for confirmation and posts only on the positive
 * answer.
 */
package com.mobile.mautoroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import devmarocauto.Serveur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyListAdapterChercheTest extends EcranTest {

	Activity activity = ouvrir(Activity.class);
	ListView liste = new ListView(activity);

	/**
	 * Every preference key gets the same value, so one call sets them all. recyclee is passed as
	 * convertView to test reuse.
	 */
	View ligne(String preferences, String sexe, View recyclee) {
		String[] noms = { "Autoroute", "Fumeur", "BlaBla", "Musique", "Bagage", "Clim", "Pause" };
		HashMap<String, String> row = new HashMap<String, String>();
		for (String nom : noms) {
			row.put(nom, preferences);
		}
		row.put("Sexe", sexe);
		String[][] valeurs = { { "date", "15/03/2027" }, { "heure", "15:30" }, { "villeD", "Rabat" },
				{ "villeA", "Tanger" }, { "prix", "100" }, { "nom", "Alaoui" }, { "prenom", "Samir" },
				{ "ville", "Rabat" }, { "link", "http://profil.example/samir" }, { "Id", "3" },
				{ "IdC", "token-du-conducteur" } };
		for (String[] valeur : valeurs) {
			row.put(valeur[0], valeur[1]);
		}
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		list.add(row);
		// A new adapter each time but the same ListView, so an earlier row can be handed back as
		// convertView.
		liste.setAdapter(new MyListAdapterCherche(activity, list, R.layout.listcovoiturage, null, null));
		return liste.getAdapter().getView(0, recyclee, liste);
	}

	static int image(View ligne, int id) {
		return image((ImageButton) ligne.findViewById(id));
	}

	static String texte(View ligne, int id) {
		return ((TextView) ligne.findViewById(id)).getText().toString();
	}

	@Test
	public void aRowShowsTheOfferAndTheImagesOfWhatIsRefused() {
		View ligne = ligne("non", "non", null);
		assertEquals("15/03/2027", texte(ligne, R.id.text));
		assertEquals("15:30", texte(ligne, R.id.textView2));
		assertEquals("Rabat", texte(ligne, R.id.textView3));
		assertEquals("Tanger", texte(ligne, R.id.textView4));
		assertEquals("100", texte(ligne, R.id.textView7));
		assertEquals("Alaoui", texte(ligne, R.id.textView5));
		assertEquals("Samir", texte(ligne, R.id.textView6));
		assertEquals("Rabat", texte(ligne, R.id.textVille));
		// With every preference "non", each button should show its refused image; gender "non"
		// shows sexe1.
		int[][] images = { { R.id.imageButton1, R.drawable.auto2 }, { R.id.imageButton2, R.drawable.fumme2 },
				{ R.id.imageButton3, R.drawable.dialog2 }, { R.id.imageButton4, R.drawable.zik2 },
				{ R.id.imageButton5, R.drawable.bag2 }, { R.id.imageButton6, R.drawable.sexe1 },
				{ R.id.imageButton7, R.drawable.clim1 }, { R.id.imageButton8, R.drawable.pause2 } };
		for (int[] paire : images) {
			assertEquals(paire[1], image(ligne, paire[0]));
		}

		// Handing back the earlier row checks that a reused row has its images set for the new
		// values.
		ligne = ligne("oui", "oui", ligne);
		assertEquals(R.drawable.autoo, image(ligne, R.id.imageButton1));
		assertEquals(R.drawable.sexe2, image(ligne, R.id.imageButton6));

		// The profile button is expected to open the row's link with ACTION_VIEW.
		ligne.findViewById(R.id.iBAdd).performClick();
		Intent profil = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, profil.getAction());
		assertEquals("http://profil.example/samir", profil.getDataString());
	}

	@Test
	public void anInvitationIsSentOnlyOnceConfirmed() {
		// The invitation's sender is read from this static.
		MainActivity.CMD = "token-du-passager";
		View ligne = ligne("oui", "lesdeux", null);

		ligne.findViewById(R.id.imageButtonY).performClick();
		AlertDialog dialogue = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialogue.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks are posted to the main looper, so it is idled before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Serveur.invitations.isEmpty());

		ligne.findViewById(R.id.imageButtonY).performClick();
		dialogue = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialogue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Even after confirming, the post waits in the queue until fond runs it.
		assertTrue(Serveur.invitations.isEmpty());
		fond();
		assertEquals(1, Serveur.invitations.size());
		Map<String, String> invitation = Serveur.invitations.get(0);
		assertEquals("token-du-passager", invitation.get("Id_Uti1"));
		assertEquals("token-du-conducteur", invitation.get("Id_Uti2"));
		// A new invitation starts as pending and points at its offer's Id.
		assertEquals("En Attente", invitation.get("Status"));
		assertEquals("3", invitation.get("Id_Cov"));
	}
}
