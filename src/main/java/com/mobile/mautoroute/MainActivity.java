/*
 * Launcher screen. It records the screen width and a per-installation token in statics, then wires
 * three buttons. Each button copies the two typed names into statics and opens its screen. Other
 * screens read CMD, Dataname and Dataname2 directly, so those hold values only after this onCreate
 * has run and a button was pressed.
 */
package com.mobile.mautoroute;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.UUID;

/**
 * The launcher. The app's sign-in service is not rebuilt here: this screen stands in for it with
 * two fields for the user's names and a token made once for this installation.
 */
public class MainActivity extends Activity {

	static double latitude;
	// Largeur de l'écran en pixels
	static int x;
	// Token de l'utilisateur
	static String CMD;
	// Nom et prénom
	static String Dataname, Dataname2;
	EditText nom, prenom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		x = getResources().getDisplayMetrics().widthPixels;
		SharedPreferences preferences = getSharedPreferences("utilisateur", MODE_PRIVATE);
		// The token is read back on every launch and only made when absent, so it stays the same
		// across runs.
		CMD = preferences.getString("token", null);
		if (CMD == null) {
			CMD = UUID.randomUUID().toString();
			preferences.edit().putString("token", CMD).apply();
		}

		nom = (EditText) findViewById(R.id.editNom);
		prenom = (EditText) findViewById(R.id.editPrenom);
		ouvrir(R.id.buttonAutoroute, Autoroute.class);
		ouvrir(R.id.buttonCovoiturage, CovoiturageNew.class);
		ouvrir(R.id.buttonInvitation, CovoiturageInvitation.class);
	}

	/**
	 * The names are read at click time, not in onCreate, so the next screen sees text typed after
	 * this one opened.
	 */
	private void ouvrir(int id, final Class<? extends Activity> ecran) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dataname = nom.getText().toString();
				Dataname2 = prenom.getText().toString();
				startActivity(new Intent(MainActivity.this, ecran));
			}
		});
	}
}
