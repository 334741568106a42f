/*
 * Exercises the offer form. Opened from the launcher, its wheels are moved by touch or by
 * setCurrentItem, and each button is expected to show the picked value. The add button posts the
 * offer through a background task that fond() then runs. The second test taps each on/off image
 * twice and the gender button through its three states.
 */
package com.mobile.mautoroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageButton;

import devmarocauto.Serveur;

import java.util.Map;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CovoiturageNewTest extends EcranTest {

	CovoiturageNew ecran;

	WheelView roue(int id) {
		return (WheelView) ecran.findViewById(id);
	}

	String texte(int id) {
		return ((Button) ecran.findViewById(id)).getText().toString();
	}

	void toucher(WheelView roue, int action, float y) {
		long t = SystemClock.uptimeMillis();
		// A single-pointer event at x 10. Only y matters to the vertical wheel.
		MotionEvent event = MotionEvent.obtain(t, t, action, 10, y, 0);
		roue.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void theWheelsFillTheOfferThatIsPosted() {
		MainActivity main = ouvrir(MainActivity.class);
		main.findViewById(R.id.buttonCovoiturage).performClick();
		ecran = suivant(main, CovoiturageNew.class);

		// A drag up by five rows moves the city wheel from Agadir to Fès.
		ecran.findViewById(R.id.buttonC1).performClick();
		// The test takes a wheel row as 40 dp. Five rows up is 5 × 40 × density pixels: at density
		// 1 the drag goes from 300 to 100.
		float ligne = 40 * ecran.getResources().getDisplayMetrics().density;
		toucher(roue(R.id.p6), MotionEvent.ACTION_DOWN, 300);
		toucher(roue(R.id.p6), MotionEvent.ACTION_MOVE, 300 - 5 * ligne);
		// While the finger is still down the button keeps its placeholder. It changes only after
		// ACTION_UP.
		assertEquals("Provenance", texte(R.id.buttonC1));
		toucher(roue(R.id.p6), MotionEvent.ACTION_UP, 300 - 5 * ligne);
		assertEquals("Fès", texte(R.id.buttonC1));

		ecran.findViewById(R.id.buttonC2).performClick();
		// Index 14 of the city list is Salé.
		roue(R.id.p7).setCurrentItem(14);
		ecran.findViewById(R.id.buttonC3).performClick();
		// Day index 14 is 15, month index 2 is MARS and year index 1 is 2027.
		roue(R.id.p1).setCurrentItem(14);
		roue(R.id.p2).setCurrentItem(2);
		roue(R.id.p3).setCurrentItem(1);
		ecran.findViewById(R.id.buttonC4).performClick();
		// Hour index 15 is 15 and minute index 6 is 30.
		roue(R.id.p4).setCurrentItem(15);
		roue(R.id.p5).setCurrentItem(6);
		ecran.findViewById(R.id.buttonC5).performClick();
		// Only two digit wheels are moved, to 1 and 5. The button is expected to read 150, the
		// untouched wheel staying at 0.
		roue(R.id.p8).setCurrentItem(1);
		roue(R.id.p9).setCurrentItem(5);
		assertEquals("Salé", texte(R.id.buttonC2));
		assertEquals("15/MARS/2027", texte(R.id.buttonC3));
		assertEquals("15:30", texte(R.id.buttonC4));
		assertEquals("150", texte(R.id.buttonC5));

		// One tap takes music from its starting value to "non", as the posted Musique field shows.
		ecran.findViewById(R.id.imageB1).performClick();
		ecran.findViewById(R.id.iBAdd).performClick();
		// The click leaves the post to a background task.
		assertTrue(Serveur.covoiturages.isEmpty());
		// fond runs the queued post and then the main looper, so a toast posted after the request
		// is shown before it is read.
		fond();
		assertEquals("Covoiturage Ajouter", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Serveur.covoiturages.size());
		Map<String, String> offre = Serveur.covoiturages.get(0);
		assertEquals(MainActivity.CMD, offre.get("Token"));
		assertEquals("Fès", offre.get("Villed"));
		assertEquals("Salé", offre.get("Villea"));
		// The button shows the month's name, but the posted date uses its two-digit number.
		assertEquals("15/03/2027", offre.get("Date"));
		assertEquals("15:30", offre.get("Heure"));
		assertEquals("150", offre.get("Prix"));
		assertEquals("non", offre.get("Musique"));
		// Gender was never tapped, so lesdeux is the form's starting value.
		assertEquals("lesdeux", offre.get("Sexe"));

		// With the server stopped, the same click must end in the other toast rather than an
		// exception out of fond.
		Serveur.arreter();
		ecran.findViewById(R.id.iBAdd).performClick();
		fond();
		assertEquals("Covoiturage non ajouté", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachToggleSwitchesItsImageAndTheGenderGoesThroughThree() {
		ecran = ouvrir(CovoiturageNew.class);
		// Each row lists a button, then the image expected after the first tap and after the
		// second.
		int[][] bascules = { { R.id.imageB1, R.drawable.musiquen, R.drawable.musiqueo },
				{ R.id.imageB2, R.drawable.blablan, R.drawable.blablao },
				{ R.id.imageB3, R.drawable.fume2, R.drawable.fume1 },
				{ R.id.imageB5, R.drawable.auton, R.drawable.autoo },
				{ R.id.imageB6, R.drawable.bagagen, R.drawable.bagageo },
				{ R.id.imageB7, R.drawable.pausen, R.drawable.pauseo },
				{ R.id.imageB8, R.drawable.climn, R.drawable.climo } };
		for (int[] bascule : bascules) {
			ImageButton bouton = (ImageButton) ecran.findViewById(bascule[0]);
			bouton.performClick();
			assertEquals(bascule[1], image(bouton));
			bouton.performClick();
			assertEquals(bascule[2], image(bouton));
		}
		// Gender cycles oui, non, lesdeux. The field sexe, read directly, holds the value that
		// gets posted.
		ImageButton sexe = (ImageButton) ecran.findViewById(R.id.imageB4);
		sexe.performClick();
		assertEquals(R.drawable.garcon, image(sexe));
		assertEquals("oui", ecran.sexe);
		sexe.performClick();
		assertEquals(R.drawable.fille, image(sexe));
		assertEquals("non", ecran.sexe);
		sexe.performClick();
		assertEquals(R.drawable.deux, image(sexe));
		assertEquals("lesdeux", ecran.sexe);
	}
}
