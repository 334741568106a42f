/*
 * Holds one record of twenty-one String fields, each with a getter and a setter, filled either all
 * at once by the long constructor or field by field after the no-argument constructor. No method
 * parses, checks or combines values, so each getter returns exactly what was last stored, null
 * included, and fields such as Heure, Date and Prix stay as whatever text the caller gave.
 */
package com.mobile.mautoroute;

public class Covoitur {
	 /**
	  * Every field starts null and is written only by its setter or by the full constructor;
	  * nothing here requires any field to be set.
	  */
	 private String Id;
	 private String Villed;
	 private String Villea;
	 private String Heure;
	 private String Date;
	 private String Prix;
	 private String Autoroute;
	 private String Fumeur;
	 private String BlaBla;
	 private String Musique;
	 private String Bagage;
	 private String Sexe;
	 private String Clim;
	 private String Pause;
	 private String Nom;
	 private String Prenom;
	 private String PhotoFb;
	 private String Birthday;
	 private String Tel;
	 private String Link;
	 private String Token;
	 public String getId() {
		 return Id;
	 }
	 public void setId(String id) {
		 Id = id;
	 }
	public String getVilled() {
		return Villed;
	}
	
	public void setVilled(String villed) {
		Villed = villed;
	}
	public String getVillea() {
		return Villea;
	}
	public void setVillea(String villea) {
		Villea = villea;
	}
	public String getHeure() {
		return Heure;
	}
	public void setHeure(String heure) {
		Heure = heure;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getPrix() {
		return Prix;
	}
	public void setPrix(String prix) {
		Prix = prix;
	}
	public String getAutoroute() {
		return Autoroute;
	}
	public void setAutoroute(String autoroute) {
		Autoroute = autoroute;
	}
	public String getFumeur() {
		return Fumeur;
	}
	public void setFumeur(String fumeur) {
		Fumeur = fumeur;
	}
	public String getBlaBla() {
		return BlaBla;
	}
	public void setBlaBla(String blaBla) {
		BlaBla = blaBla;
	}
	public String getMusique() {
		return Musique;
	}
	public void setMusique(String musique) {
		Musique = musique;
	}
	public String getBagage() {
		return Bagage;
	}
	public void setBagage(String bagage) {
		Bagage = bagage;
	}
	public String getSexe() {
		return Sexe;
	}
	public void setSexe(String sexe) {
		Sexe = sexe;
	}
	public String getClim() {
		return Clim;
	}
	public void setClim(String clim) {
		Clim = clim;
	}
	public String getPause() {
		return Pause;
	}
	public void setPause(String pause) {
		Pause = pause;
	}
	public String getNom() {
		return Nom;
	}
	public void setNom(String nom) {
		Nom = nom;
	}
	public String getPrenom() {
		return Prenom;
	}
	public void setPrenom(String prenom) {
		Prenom = prenom;
	}
	public String getPhotoFb() {
		return PhotoFb;
	}
	public void setPhotoFb(String photoFb) {
		PhotoFb = photoFb;
	}
	public String getBirthday() {
		return Birthday;
	}
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}
	public String getTel() {
		return Tel;
	}
	public void setTel(String tel) {
		Tel = tel;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}
	public String getToken() {
		return Token;
	}
	public void setToken(String token) {
		Token = token;
	}
	/**
	 * The parameters are all String and positional, in the same order as the fields are declared,
	 * so two swapped arguments still compile and silently land in the wrong fields; for example,
	 * passing the values for Villed and Villea in reverse order stores each in the other field.
	 */
	public Covoitur( String id,String villed, String villea, String heure,String date,
			String prix, String autoroute, String fumeur, String blaBla,String musique, String bagage, 
	        String sexe, String clim, String pause, String nom, String prenom,String photoFb, String birthday, String tel, String link, String token ){
    	     super();
		     Id = id;
             Villed = villed;
			 Villea = villea;
			 Heure = heure;
			 Date = date;
			 Prix = prix;
			 Autoroute = autoroute;
			 Fumeur = fumeur;
			 BlaBla = blaBla;
			 Musique = musique;
			 Bagage = bagage;
			 Sexe = sexe;
			 Clim = clim;
			 Pause = pause;
			 Nom = nom;
			 Prenom = prenom;
			 PhotoFb = photoFb;
			 Birthday= birthday;
			 Tel=tel;
			 Link=link;
			 Token=token;
		}
    /**
     * Leaves all twenty-one fields null until setters run, so a getter read before its setter
     * returns null rather than an empty string.
     */
    public Covoitur(){ }
}
