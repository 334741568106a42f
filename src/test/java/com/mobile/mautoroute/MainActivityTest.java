/*
 * Checks that the manifest's launcher is MainActivity and that each of its buttons opens its
 * screen and copies the typed names. It also checks that the token survives a restart.
 */
package com.mobile.mautoroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends EcranTest {

	@Test
	public void theLauncherKeepsItsTokenAndOpensEachScreen() {
		// Going through the package manager tests the manifest entry, not just the class.
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mobile.mautoroute");
		assertEquals(MainActivity.class.getName(), lanceur.getComponent().getClassName());
		MainActivity main = ouvrir(MainActivity.class, lanceur);
		String token = MainActivity.CMD;
		assertNotNull(token);
		((EditText) main.findViewById(R.id.editNom)).setText("Alaoui");
		((EditText) main.findViewById(R.id.editPrenom)).setText("Samir");

		main.findViewById(R.id.buttonAutoroute).performClick();
		suivant(main, Autoroute.class);
		assertEquals("Alaoui", MainActivity.Dataname);
		assertEquals("Samir", MainActivity.Dataname2);
		main.findViewById(R.id.buttonCovoiturage).performClick();
		suivant(main, CovoiturageNew.class);
		main.findViewById(R.id.buttonInvitation).performClick();
		suivant(main, CovoiturageInvitation.class);

		// Clearing the static and reopening makes onCreate read the token from the preferences.
		// Getting the same value back shows that none was newly made.
		MainActivity.CMD = null;
		ouvrir(MainActivity.class);
		assertEquals(token, MainActivity.CMD);
	}
}
