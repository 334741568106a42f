/*
 * Checks the motorway list: the number of rows and the texts of the fourth row. Tapping that row
 * should open Autoroute_suivant with the motorway's number as a string extra and its map. A number
 * outside the range should leave the image empty.
 */
package com.mobile.mautoroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class AutorouteTest extends EcranTest {

	@Test
	public void tappingAMotorwayShowsItsMap() {
		Autoroute autoroute = ouvrir(Autoroute.class);
		ListView liste = (ListView) autoroute.findViewById(R.id.listview1);
		// Position 3 is the fourth row, expected to be A4. Its click passes the extra "4".
		assertEquals(7, liste.getAdapter().getCount());
		View ligne = liste.getAdapter().getView(3, null, liste);
		assertEquals("Autoroute A4", ((TextView) ligne.findViewById(R.id.titre)).getText().toString());
		assertEquals("Tanger-Tenger Med", ((TextView) ligne.findViewById(R.id.description)).getText().toString());
		assertEquals("54 km", ((TextView) ligne.findViewById(R.id.km)).getText().toString());

		liste.performItemClick(ligne, 3, 3);
		Autoroute_suivant carte = suivant(autoroute, Autoroute_suivant.class);
		assertEquals("4", carte.getIntent().getStringExtra("passInfo"));
		assertEquals(R.drawable.a4k, image((ImageView) carte.findViewById(R.id.imageView2)));
	}

	@Test
	public void aNumberOutsideOneToSevenShowsNoMap() {
		// The screen is opened directly with an extra, because the seven-row list can't produce
		// "8".
		Autoroute_suivant carte = ouvrir(Autoroute_suivant.class,
				new Intent().putExtra("passInfo", "8"));
		assertNull(((ImageView) carte.findViewById(R.id.imageView2)).getDrawable());
	}
}
