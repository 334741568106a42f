/*
 * Holds the fixed string lists that CovoiturageNew puts on its picker wheels: cities, day, month,
 * year, hour, minute and price digits. No copies are made here, so wheelMenuV2 is the same array
 * object as wheelMenuV, and wheelMenuP2 and P3 are the same object as wheelMenuP.
 */
package com.mobile.mautoroute;

/**
 * The values offered by the wheels of CovoiturageNew.
 */
public class Covoiturage {

	// Villes de départ et d'arrivée
	static String[] wheelMenuV = { "Agadir", "Béni Mellal", "Casablanca",
			"El Jadida", "Essaouira", "Fès", "Kénitra", "Marrakech", "Meknès",
			"Nador", "Ouarzazate", "Oujda", "Rabat", "Safi", "Salé", "Tanger",
			"Tétouan" };
	// CovoiturageNew shows one of the two lists on a wheel and reads the other back, so both
	// hold the same cities.
	static String[] wheelMenuV2 = wheelMenuV;

	// Date
	static String[] wheelMenuD1 = { "01", "02", "03", "04", "05", "06", "07",
			"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18",
			"19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
			"30", "31" };
	/**
	 * Order matters: CovoiturageNewTest picks index 2 (MARS) and expects the offer to post month
	 * 03.
	 */
	static String[] wheelMenuD2 = { "JANVIER", "FEVRIER", "MARS", "AVRIL",
			"MAI", "JUIN", "JUILLET", "AOUT", "SEPTEMBRE", "OCTOBRE",
			"NOVEMBRE", "DECEMBRE" };
	/**
	 * Only these five years can be chosen; index 1 gives 2027.
	 */
	static String[] wheelMenuD3 = { "2026", "2027", "2028", "2029", "2030" };

	// Heure
	static String[] wheelMenuH1 = { "00", "01", "02", "03", "04", "05", "06",
			"07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17",
			"18", "19", "20", "21", "22", "23" };
	/**
	 * Minutes go in steps of five, so index 6 is 30 and a minute such as 32 can't be picked.
	 */
	static String[] wheelMenuH2 = { "00", "05", "10", "15", "20", "25", "30",
			"35", "40", "45", "50", "55" };

	// Prix: centaines, dizaines, unités
	static String[] wheelMenuP = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9" };
	/**
	 * With the digit wheels at 1, 5 and 0 the price reads 150.
	 */
	static String[] wheelMenuP2 = wheelMenuP;
	static String[] wheelMenuP3 = wheelMenuP;
}
