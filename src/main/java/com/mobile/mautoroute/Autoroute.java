package com.mobile.mautoroute;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen listing seven motorways. Tapping a row opens Autoroute_suivant with the row's number, 1
 * to 7, sent as a string under the "passInfo" key.
 */
public class Autoroute extends Activity implements Parcelable {
	
	  /**
	   * Number of the last tapped row, 1 to 7. It starts at 0 and keeps its previous value when a
	   * tapped title matches none of the seven.
	   */
	  int indice;
	  private ListView liste;
	  ArrayList<HashMap<String, String>> listItem;

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autoroute);		
		
		System.out.println(MainActivity.latitude+"ppppppppppp");
		
		Charge c=new Charge();
	 	c.execute();
     }
	
	/**
	 * doInBackground fills listItem and attaches the click listener. onPostExecute runs after it,
	 * so the adapter is only built once listItem and liste are set.
	 */
	public class Charge extends AsyncTask<Void, Void, Void>
	{       
			    protected void onPostExecute(Void result) {
			    	
			    	    /*"Création" d’un SimpleAdapter comme contenu de la liste*/
			            SimpleAdapter mSchedule = new SimpleAdapter (Autoroute.this.getBaseContext(), listItem, R.layout.affichageitem,new String[] {"img", "titre", "description","km" }, new int[] {R.id.img, R.id.titre, R.id.description, R.id.km });
			            /*On attribut à notre listeView l’adapter que l’on vient de créer*/
			            liste.setAdapter(mSchedule);
			        super.onPostExecute(result);
			    }
	
			    @Override
			    protected Void doInBackground(Void... arg0) {
			    
			    	// Liste déroulante des autoroutes
			    	   liste=(ListView)findViewById(R.id.listview1);
			            /*"Création" de notre liste*/
			            listItem = new ArrayList<HashMap<String, String>>();
			            /*Ajout d'informations à notre liste*/
			            HashMap<String, String> map; 
			            // Each row uses the keys "img", "titre", "description" and "km", which
			            // must match the from array of the SimpleAdapter. "img" holds a drawable
			            // resource id as text, for example String.valueOf(R.drawable.logoauto).
			            map = new HashMap<String, String>();
			            map.put("titre", "Autoroute A1");
			            map.put("km", "254 km");
			            map.put("description", "Rabat-Tanger");
			            map.put("img", String.valueOf(R.drawable.logoauto));
			            listItem.add(map);//On ajoute cette HashMap à notre ArrayList
			            // Autr HashMap
			            map = new HashMap<String, String>();
			            map.put("titre","Autoroute A2");
			            map.put("km", "502 km");
			            map.put("description", "Rabat-Fès-Oujda");
			            map.put("img", String.valueOf(R.drawable.logoauto));
			            listItem.add(map);//On ajoute cette HashMap à notre ArrayList
			            map = new HashMap<String, String>();
			            map.put("titre","Autoroute A3");
			            map.put("km", "86 km");
			            map.put("description", "Rabat-Tanger");
			            map.put("img", String.valueOf(R.drawable.logoauto));
			            listItem.add(map);//On ajoute cette HashMap à notre ArrayList
			            map = new HashMap<String, String>();
			            map.put("titre","Autoroute A4");
			            map.put("km", "54 km");
			            map.put("description", "Tanger-Tenger Med");
			            map.put("img", String.valueOf(R.drawable.logoauto));
			            listItem.add(map);//On ajoute cette HashMap à notre ArrayList
			            map = new HashMap<String, String>();
			            map.put("titre","Autoroute A5");
			            map.put("km", "85 km");
			            map.put("description", "Casablanca-EL jadida");
			            map.put("img", String.valueOf(R.drawable.logoauto));
			            listItem.add(map);//On ajoute cette HashMap à notre ArrayList
			            map = new HashMap<String, String>();
			            map.put("titre","Autoroute A6");
			            map.put("km", "28 km");
			            map.put("description", "Tetouan-Fnidek");
			            map.put("img", String.valueOf(R.drawable.logoauto));
			            listItem.add(map);//On ajoute cette HashMap à notre ArrayList
			            map = new HashMap<String, String>();
			            map.put("titre","Autoroute A7");
			            map.put("km", "440 km");
			            map.put("description", "Casablanca-Marrakeche-agadir");
			            map.put("img", String.valueOf(R.drawable.logoauto));
			            listItem.add(map);//On ajoute cette HashMap à notre ArrayList
			            
			            
			    		// The listener reads the row back from the list, so it depends on the
			    		// titles put in the maps above.
			    		liste.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				    		 {      

			    			    	@Override
			    				public void onItemClick(AdapterView<?> arg0, View v,
			    						int position, long arg3) {
			    					//Get liste
			    					 HashMap<String,String> map =(HashMap<String, String>)liste.getItemAtPosition(position);
				    			 // Titles must match the map values exactly. Renaming "Autoroute
				    			 // A1" in one place and not the other leaves indice unchanged for
				    			 // that row.
				    			 if(map.get("titre").equals("Autoroute A1"))
				    			 {setIndice(1);}
			    			     
			    			     if(map.get("titre").equals("Autoroute A2"))
				    			 {setIndice(2);}
			    			     
			    			     if(map.get("titre").equals("Autoroute A3"))
				    			 {setIndice(3);}
			    			     
			    			     if(map.get("titre").equals("Autoroute A4"))
					    		 {setIndice(4);}
			    			     
			    			     if(map.get("titre").equals("Autoroute A5"))
					    		 {setIndice(5);}
			    			     
			    			     // Sets the same field that setIndice sets.
			    			     if(map.get("titre").equals("Autoroute A6"))
					    		 {indice=6;}
			    			     
			    			     if(map.get("titre").equals("Autoroute A7"))
					    		 {setIndice(7);}
								 // Send bundonné
			  	   				String autoroute = String.valueOf(indice);
			  	   				// Autoroute_suivant reads "passInfo" and compares it with "1" to
			  	   				// "7". Any other value shows no matching image.
			  	   				Intent defineIntent = new Intent(Autoroute.this,Autoroute_suivant.class);
			  	   				Bundle objetbunble = new Bundle();
			      	  	   		//Here a little string to pass to Activity2
			      	  	   		objetbunble.putString("passInfo", autoroute);
			      	  	   		//Put the bundle on your intent
			      	  	   		defineIntent.putExtras(objetbunble);
			      	  	   		startActivity(defineIntent);
			    	    		      };
				    		});
					// The task's type is Void, so there is no result to return.
					return null;
			    }
	}
	
	// Putrer l'indice
	  public void setIndice(int i){
	  indice=i;
	  
	  } 
	 public int getIndice() {
	  return indice;
	 }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.autoroute, menu);
		return true;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel arg0, int arg1) {
		
	}	

}
