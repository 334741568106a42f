/*
 * An immutable holder for one chat message's text, hour, date, status and type. The constructor
 * fills it once and the getters read it back.
 */
package com.mobile.mautoroute;

/**
 * One message of a conversation, as getMessage.php answers it. Type is "Sortant" for a message
 * that this user wrote.
 */
public class Messagerie {
	private String message;
	private String heure;
	private String date;
	private String status;
	private String type;

	/**
	 * Arguments are stored as given, with no checks; a null passes straight through to its getter.
	 */
	public Messagerie(String message, String heure, String date, String status,
			String type) {
		this.message = message;
		this.heure = heure;
		this.date = date;
		this.status = status;
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public String getHeure() {
		return heure;
	}

	public String getDate() {
		return date;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}
}
