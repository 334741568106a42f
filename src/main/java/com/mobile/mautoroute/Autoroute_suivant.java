package com.mobile.mautoroute;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

/**
 * Shows the image for the motorway number received under "passInfo".
 */
public class Autoroute_suivant extends Activity {
	       
	      // Declaration
	       private  ImageView imagev;
	       String InfoPasse;
	      
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Called before the layout is set so the entry animation applies to this screen.
			overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);   
			setContentView(R.layout.activity_autoroute_suivant);
			Charge c=new Charge();
		 	c.execute();
		 }
	  public class Charge extends AsyncTask<Void, Void, Void>
		{       
				    /**
				     * Runs on the main thread, which alone may touch imagev, after doInBackground has
				     * set InfoPasse. Values "1" to "7" pick a1k to a7k. Any other string leaves the
				     * image unchanged, and a null InfoPasse throws at compareTo.
				     */
				    protected void onPostExecute(Void result) {
				    	imagev=(ImageView)findViewById(R.id.imageView2);
					    imagev.setScaleType(ImageView.ScaleType.FIT_CENTER);
				    	if(InfoPasse.compareTo("1")==0){
				    	imagev.setImageResource(R.drawable.a1k);}
				    	if(InfoPasse.compareTo("2")==0){
					    imagev.setImageResource(R.drawable.a2k);}
				    	if(InfoPasse.compareTo("3")==0){
						imagev.setImageResource(R.drawable.a3k);
						}

					    if(InfoPasse.compareTo("4")==0){
					    imagev.setImageResource(R.drawable.a4k);}
				    	if(InfoPasse.compareTo("5")==0){
						imagev.setImageResource(R.drawable.a5k);
						}
					    if(InfoPasse.compareTo("6")==0){
					    imagev.setImageResource(R.drawable.a6k);}
				    	if(InfoPasse.compareTo("7")==0){
						imagev.setImageResource(R.drawable.a7k);
						}

				        super.onPostExecute(result);
				    }
		
				    @Override
				    protected Void doInBackground(Void... arg0) {
				    	
					    //Create bundone
					    Bundle objetbunble  = Autoroute_suivant.this.getIntent().getExtras();
				      	// getExtras returns null when the intent has no extras, which would throw
				      	// here.
				      	InfoPasse = objetbunble.getString("passInfo");
					    
						return null;
				    }
		}
		         // Menu
		        
				
				@Override
				public boolean onCreateOptionsMenu(Menu menu) {
					// Inflate the menu; this adds items to the action bar if it is present.
					getMenuInflater().inflate(R.menu.autoroute_suivant, menu);
					return true;
				}

}
