/*
 * Base for the screen tests. Before each test it starts the HTTPS server on port 443, empties the
 * server's tables and routes every AsyncTask's background step into the enAttente queue. ouvrir
 * builds an activity through its whole start-up and then runs the queue. suivant follows the
 * intent that a screen started last.
 */
package com.mobile.mautoroute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import devmarocauto.Serveur;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the screens against the server stand-in. An AsyncTask's background work waits until fond()
 * runs it, as a background thread would run it later.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EcranTest {

	static final List<Runnable> enAttente = new ArrayList<Runnable>();

	@Before
	public void serveur() throws Exception {
		// demarrer does nothing when the server already runs. A test that called arreter gets it
		// back here for the next test.
		Serveur.demarrer(443);
		enAttente.clear();
		Serveur.covoiturages.clear();
		Serveur.invitations.clear();
		Serveur.messages.clear();
		// The executor only records the task, so background work runs when the test calls fond,
		// not at execute().
		ShadowPausedAsyncTask.overrideExecutor(enAttente::add);
	}

	static void fond() {
		// A task may queue another while it runs, so the list is reread until it is empty.
		while (!enAttente.isEmpty()) {
			enAttente.remove(0).run();
		}
		// Idling the main looper delivers onPostExecute and anything else the tasks posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T ouvrir(Class<T> ecran, Intent intent) {
		T activity = Robolectric.buildActivity(ecran, intent).setup().get();
		fond();
		return activity;
	}

	static <T extends Activity> T ouvrir(Class<T> ecran) {
		return ouvrir(ecran, null);
	}

	// Opens the screen that the given one started last, checking that it is the expected one.
	static <T extends Activity> T suivant(Activity depuis, Class<T> ecran) {
		// getNextStartedActivity also removes the intent, so each started screen can be followed
		// only once.
		Intent intent = shadowOf(depuis).getNextStartedActivity();
		assertEquals(ecran.getName(), intent.getComponent().getClassName());
		return ouvrir(ecran, intent);
	}

	static int image(ImageView vue) {
		return shadowOf(vue.getDrawable()).getCreatedFromResId();
	}
}
