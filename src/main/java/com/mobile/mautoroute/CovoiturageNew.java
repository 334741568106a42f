/*
 * Lets the user compose a carpool offer and post it to a server. Each field button (origin,
 * destination, date, time, price) shows its own set of wheels and hides the rest, and any wheel
 * change rewrites every button's text through updateStatus. Eight image buttons flip trip
 * preferences held in string fields. The add button reads the button texts back, rewrites the
 * accented letters and the month name, and hands the fourteen values to an Envoi task. Envoi calls
 * post off the main thread and shows a toast with the result.
 */
package com.mobile.mautoroute;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * The wheel item lists all come from static arrays on Covoiturage. Each wheel's current index must
 * stay within the array that updateStatus reads for that wheel.
 */
public class CovoiturageNew extends Activity {
	
	/**
	 * Set by each field button's handler to "villeCA", "villeCD", "date", "heure" or "prix",
	 * marking which field was last opened for editing.
	 */
	static String picker;
	
	// Scrolling flag
	private boolean wheelScrolled = false;
	/**
	 * Starting labels for the origin, destination, date and time buttons. They are static, so
	 * every instance of the activity shares them.
	 */
	static String Adate="date",Aheure="heure",AvilleA="Provenance",AvilleD="destination";
	/**
	 * Static, so updateStatus and the send handler always use the views bound by the most recent
	 * onCreate.
	 */
	static Button button1,button2,button5,button4,button3;
	static ImageButton button6;
	/**
	 * The eight preference toggles. Each one swaps its own image and flips one of the string
	 * fields below.
	 */
	ImageButton ib1,ib2,ib3,ib4,ib5,ib6,ib7,ib8;
	static String Prix;
	String ville1,ville2,date,heure,prix;
	LinearLayout linear;
	/**
	 * Preference values sent with the offer. All start at "oui" except sexe, which cycles through
	 * three values, starting at "lesdeux".
	 */
	String musique="oui",blabla="oui",fumeur="oui",sexe= "lesdeux",autoroute="oui",bagage="oui",pause="oui",clim="oui";

	// Scrolling listener
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener()
	{
		// Raised while the user drags a wheel, so changedListener skips the many intermediate
		// steps.
		public void onScrollStarts( WheelView wheel )
		{
			wheelScrolled = true;
		}

		// Clears the flag first, then refreshes the buttons once with the wheel's final position.
		public void onScrollEnds( WheelView wheel )
		{
			wheelScrolled = false;
			updateStatus();
		}
	};

	// Wheel changed listener
	private final OnWheelChangedListener changedListener = new OnWheelChangedListener()
	{
		public void onChanged( WheelView wheel, int oldValue, int newValue )
		{
			// Index changes that happen outside a drag refresh the buttons at once. During a drag,
			// the refresh waits for onScrollEnds.
			if ( !wheelScrolled )
			{
				updateStatus();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_covoiturage_new);
		ib1 = (ImageButton) findViewById(R.id.imageB1);
		ib2 = (ImageButton) findViewById(R.id.imageB2);
		ib3 = (ImageButton) findViewById(R.id.imageB3);
		ib4 = (ImageButton) findViewById(R.id.imageB4);
		ib5 = (ImageButton) findViewById(R.id.imageB5);
		ib6 = (ImageButton) findViewById(R.id.imageB6);
		ib7 = (ImageButton) findViewById(R.id.imageB7);
		ib8 = (ImageButton) findViewById(R.id.imageB8);
		// Two-state toggle: "oui" becomes "non" and "non" becomes "oui", with the icon changed to
		// match. ib2, ib3 and ib5 to ib8 follow the same pattern for their own fields.
		ib1.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(musique.compareTo("oui") == 0)
		    	{
		    		ib1.setImageResource(R.drawable.musiquen);
		    		musique="non";
		    	}
		    	else
		    	{
		    		ib1.setImageResource(R.drawable.musiqueo);
		    		musique="oui";
		    	}
		    }
		});
		ib2.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(blabla.compareTo("oui") == 0)
		    	{
		    		ib2.setImageResource(R.drawable.blablan);
		    		blabla="non";
		    	}
		    	else
		    	{
		    		ib2.setImageResource(R.drawable.blablao);
		    		blabla="oui";
		    	}
		    }
		});
		ib3.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(fumeur.compareTo("oui") == 0)
		    	{
		    		ib3.setImageResource(R.drawable.fume2);
		    		fumeur="non";
		    	}
		    	else
		    	{
		    		ib3.setImageResource(R.drawable.fume1);
		    		fumeur="oui";
		    	}
		    }
		});
		// Three-state cycle instead of a toggle: "lesdeux" goes to "oui" (garcon icon), then to
		// "non" (fille icon), then back to "lesdeux" (deux icon). Any other value also resets to
		// "lesdeux".
		ib4.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(sexe.compareTo("lesdeux") == 0)
		    	{
		    		ib4.setImageResource(R.drawable.garcon);
		    		sexe="oui";
		    	}
		    	else if(sexe.compareTo("oui") == 0)
		    	{
		    		ib4.setImageResource(R.drawable.fille);
		    		sexe="non";
		    	}
		    	else
		    	{
		    		ib4.setImageResource(R.drawable.deux);
		    		sexe="lesdeux";
		    	}
		    }
		});
		ib5.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(autoroute.compareTo("oui") == 0)
		    	{
		    		ib5.setImageResource(R.drawable.auton);
		    		autoroute="non";
		    	}
		    	else
		    	{
		    		ib5.setImageResource(R.drawable.autoo);
		    		autoroute="oui";
		    	}
		    }
		});
		ib6.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(bagage.compareTo("oui") == 0)
		    	{
		    		ib6.setImageResource(R.drawable.bagagen);
		    		bagage="non";
		    	}
		    	else
		    	{
		    		ib6.setImageResource(R.drawable.bagageo);
		    		bagage="oui";
		    	}
		    }
		});
		ib7.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(pause.compareTo("oui") == 0)
		    	{
		    		ib7.setImageResource(R.drawable.pausen);
		    		pause="non";
		    	}
		    	else
		    	{
		    		ib7.setImageResource(R.drawable.pauseo);
		    		pause="oui";
		    	}
		    }
		});
		ib8.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	if(clim.compareTo("oui") == 0)
		    	{
		    		ib8.setImageResource(R.drawable.climn);
		    		clim="non";
		    	}
		    	else
		    	{
		    		ib8.setImageResource(R.drawable.climo);
		    		clim="oui";
		    	}
		    }
		});
		
		// Every wheel gets an adapter and index 0 here, before any button is pressed. updateStatus
		// reads all ten wheels on every change, so none may be left without an adapter.
		initWheel1( R.id.p1 );
		initWheel2( R.id.p2 );
		initWheel3( R.id.p3 );
		initWheelH1( R.id.p4 );
		initWheelH2( R.id.p5 );
		initWheelV( R.id.p6 );
		initWheelV2( R.id.p7 );
		initWheelP( R.id.p8 );
		initWheelP1( R.id.p9 );
		initWheelP2( R.id.p10 );
		
		// Held in final locals so the click handlers below can capture them and switch which
		// wheels are on screen.
		final WheelView whell = ((WheelView)findViewById(R.id.p1));
		final WheelView whell2 = ((WheelView)findViewById(R.id.p2));
		final WheelView whell3 = ((WheelView)findViewById(R.id.p3));
		final WheelView whell4 = ((WheelView)findViewById(R.id.p4));
		final WheelView whell5 = ((WheelView)findViewById(R.id.p5));
		final WheelView whell6 = ((WheelView)findViewById(R.id.p6));
		final WheelView whell7 = ((WheelView)findViewById(R.id.p7));
		final WheelView whell8 = ((WheelView)findViewById(R.id.p8));
		final WheelView whell9 = ((WheelView)findViewById(R.id.p9));
		final WheelView whell10 = ((WheelView)findViewById(R.id.p10));
		button1 = (Button)findViewById(R.id.buttonC1);
		button2 = (Button)findViewById(R.id.buttonC2);
		button5 = (Button)findViewById(R.id.buttonC5);
		button6 = (ImageButton)findViewById(R.id.iBAdd);
		button4 = (Button)findViewById(R.id.buttonC4);
		button3 = (Button) findViewById(R.id.buttonC3);
		// When MainActivity.x is below 900, the five field buttons get wrap-content sizing and a
		// 4-pixel bottom margin. This replaces whatever layout params the XML gave them.
		if(MainActivity.x < 900)
		{
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 4);
			button1.setLayoutParams(params);
			button2.setLayoutParams(params);
			button3.setLayoutParams(params);
			button4.setLayoutParams(params);
			button5.setLayoutParams(params);
		}
		// The buttons start with the static labels. From then on they hold the values assembled by
		// updateStatus, which the send handler later reads back.
		button1.setText(AvilleA);
		button2.setText(AvilleD);
		button3.setText(Adate);
		button4.setText(Aheure);
		button5.setText("prix");
		linear = (LinearLayout) findViewById(R.id.linea);
		// Origin field: clears the container padding, reinitializes wheel p6 to index 0 and hides
		// every other wheel with GONE. The handlers that follow do the same for their own wheels.
		button1.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	linear.setPadding(0,0, 0, 0);
		    	picker="villeCA";
		    	
		    	whell6.setVisibility(3);
		    	initWheelV2( R.id.p6 );
		    	whell.setVisibility(View.GONE);
	    		whell2.setVisibility(View.GONE);
	    		whell3.setVisibility(View.GONE);
	    		whell5.setVisibility(View.GONE);
	    		whell4.setVisibility(View.GONE);
	    		whell7.setVisibility(View.GONE);
	    		whell8.setVisibility(View.GONE);
	    		whell9.setVisibility(View.GONE);
	    		whell10.setVisibility(View.GONE);
		    }
		});
		button2.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	picker="villeCD";
		    	linear.setPadding(0,0, 0, 0);
		    	// Destination uses wheel p7, reinitialized from wheelMenuV through initWheelV.
		    	whell7.setVisibility(1);
	    		initWheelV( R.id.p7 );
	    		whell.setVisibility(View.GONE);
	    		whell2.setVisibility(View.GONE);
	    		whell3.setVisibility(View.GONE);
	    		whell5.setVisibility(View.GONE);
	    		whell4.setVisibility(View.GONE);
	    		whell6.setVisibility(View.GONE);
	    		whell8.setVisibility(View.GONE);
	    		whell9.setVisibility(View.GONE);
	    		whell10.setVisibility(View.GONE);
		    }
		});
		// Date uses three wheels (p1, p2, p3), centred in the container, each reset to its first
		// item.
		button3.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	linear.setGravity(Gravity.CENTER);
		    	picker="date";
		    	whell.setVisibility(1);
	    		whell2.setVisibility(2);
	    		whell3.setVisibility(3);
		    	initWheel1( R.id.p1 );
				initWheel2( R.id.p2 );
				initWheel3( R.id.p3 );
	    		whell4.setVisibility(View.GONE);
	    		whell5.setVisibility(View.GONE);
	    		whell6.setVisibility(View.GONE);
	    		whell7.setVisibility(View.GONE);
	    		whell8.setVisibility(View.GONE);
	    		whell9.setVisibility(View.GONE);
	    		whell10.setVisibility(View.GONE);
		    }
		});
		// Time uses the two wheels p4 and p5, which updateStatus joins with a colon.
		button4.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	picker="heure";
		    	linear.setGravity(Gravity.CENTER);
		    	whell4.setVisibility(1);
	    		whell5.setVisibility(2);
	    		initWheelH1( R.id.p4 );
				initWheelH2( R.id.p5 );
				whell.setVisibility(View.GONE);
	    		whell2.setVisibility(View.GONE);
	    		whell3.setVisibility(View.GONE);
	    		whell6.setVisibility(View.GONE);
	    		whell7.setVisibility(View.GONE);
	    		whell8.setVisibility(View.GONE);
	    		whell9.setVisibility(View.GONE);
	    		whell10.setVisibility(View.GONE);
		    }
		});
		// Price uses wheels p8, p9 and p10, which updateStatus concatenates with no separator.
		button5.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	picker="prix";
		    	linear.setGravity(Gravity.CENTER);
		    	whell8.setVisibility(1);
		    	whell9.setVisibility(2);
		    	whell10.setVisibility(3);
		    	initWheelP( R.id.p8 );
				initWheelP1( R.id.p9 );
				initWheelP2( R.id.p10 );
				whell.setVisibility(View.GONE);
	    		whell2.setVisibility(View.GONE);
	    		whell3.setVisibility(View.GONE);
	    		whell6.setVisibility(View.GONE);
	    		whell7.setVisibility(View.GONE);
	    		whell4.setVisibility(View.GONE);
	    		whell5.setVisibility(View.GONE);
		    }
		});
		// Sends the offer. It reads the current button texts, so whatever labels are showing,
		// including the untouched starting ones, are what get posted.
		button6.setOnClickListener(new OnClickListener (){
		    public void onClick(View view) {
		    	System.out.println( button1.getText()+" "+button2.getText()+" "+button3.getText()+button4.getText()+button5.getText());

		    	System.out.println(MainActivity.CMD);
		    	String ville1=button1.getText().toString();
		    	String ville2=button2.getText().toString();
		    	String Date=button3.getText().toString();
		    	// Each é and è in both city names is swapped for the two-character sequence given
		    	// in the replacement. ville1 is the origin button's text, ville2 the
		    	// destination's.
		    	if(ville1.contains("\u00e9"))
	    		{
		    		ville1=ville1.replace("\u00e9", "\u00c3\u00a9");
		    		ville1=ville1.replaceAll("\u00e9", "\u00c3\u00a9");
	    			System.out.println("oui");
	    		}
	    		if(ville1.contains("\u00e8"))
	    		{
	    			ville1=ville1.replace("\u00e8", "\u00c3\u00a8");
	    			ville1=ville1.replaceAll("\u00e8", "\u00c3\u00a8");
	    			System.out.println("oui2");
	    		}
	    		if(ville2.contains("\u00e9"))
	    		{
	    			ville2 =ville2.replace("\u00e9", "\u00c3\u00a9");
	    			ville2=ville2.replaceAll("\u00e9", "\u00c3\u00a9");
	    			System.out.println("oui");
	    		}
	    		if(ville2.contains("\u00e8"))
	    		{
	    			ville2 =ville2.replace("\u00e8", "\u00c3\u00a8");
	    			ville2=ville2.replaceAll("\u00e8", "\u00c3\u00a8");
	    			System.out.println("oui2");
	    		}
	    		// Only the first month name found is replaced, because the tests form an else-if
	    		// chain. A text with no uppercase month name passes through unchanged.
	    		if(Date.contains("JANVIER"))
	    			Date=Date.replaceAll("JANVIER", "01");
	    		else if(Date.contains("FEVRIER"))
	    			Date=Date.replaceAll("FEVRIER", "02");
	    		else if(Date.contains("MARS"))
	    			Date=Date.replaceAll("MARS", "03");
	    		else if(Date.contains("AVRIL"))
	    			Date=Date.replaceAll("AVRIL", "04");
	    		else if(Date.contains("MAI"))
	    			Date=Date.replaceAll("MAI", "05");
	    		else if(Date.contains("JUIN"))
	    			Date=Date.replaceAll("JUIN", "06");
	    		else if(Date.contains("JUILLET"))
	    			Date=Date.replaceAll("JUILLET", "07");
	    		else if(Date.contains("AOUT"))
	    			Date=Date.replaceAll("AOUT", "08");
	    		else if(Date.contains("SEPTEMBRE"))
	    			Date=Date.replaceAll("SEPTEMBRE", "09");
	    		else if(Date.contains("OCTOBRE"))
	    			Date=Date.replaceAll("OCTOBRE", "10");
	    		else if(Date.contains("NOVEMBRE"))
	    			Date=Date.replaceAll("NOVEMBRE", "11");
	    		else if(Date.contains("DECEMBRE"))
	    			Date=Date.replaceAll("DECEMBRE", "12");
	    		
	    		// All spaces go after the month swap, so a text of the form "day / MARS / year"
	    		// ends up as "day/03/year".
	    		Date=Date.replaceAll(" ", "");
		    	System.out.println(ville1);
		    	System.out.println(ville2);
		    	System.out.println(Date);
		    	System.out.println(musique+"-"+blabla+"-"+fumeur+"-"+sexe+"-"+autoroute+"-"+bagage+"-"+pause+"-"+clim);
		    	// Arguments are passed in the exact order of post's parameters: token, origin,
		    	// destination, time, date, price, then autoroute, fumeur, blabla, musique, bagage,
		    	// sexe, clim, pause.
		    	new Envoi().execute(MainActivity.CMD,ville1,ville2,button4.getText().toString(),Date,button5.getText().toString(),autoroute,fumeur,blabla,musique,bagage,sexe,clim,pause);
		    	 
		    }
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.covoiturage_new, menu);
		return true;
	}
	
	/**
	 * Updates entire state of the widget
	 */
	private void updateStatus()
	{
		// Rebuilds all five button texts from the current index of every wheel, not only the wheel
		// that moved. A wheel whose index is past the end of its array throws
		// ArrayIndexOutOfBoundsException here.
		button1.setText ( Covoiturage.wheelMenuV[ getWheel( R.id.p6 ).getCurrentItem() ] );
		
		button2.setText ( Covoiturage.wheelMenuV2[ getWheel( R.id.p7 ).getCurrentItem() ] );
		
		// The date is the three selected items joined with "/", in wheel order p1, p2, p3. This is
		// the text the send handler later converts.
		button3.setText ( ""+Covoiturage.wheelMenuD1[ getWheel( R.id.p1 ).getCurrentItem() ]+"/"+Covoiturage.wheelMenuD2[ getWheel( R.id.p2 ).getCurrentItem() ]+"/"+Covoiturage.wheelMenuD3[ getWheel( R.id.p3 ).getCurrentItem() ]);
		
		button4.setText(""+Covoiturage.wheelMenuH1[ getWheel( R.id.p4 ).getCurrentItem() ]+":"+Covoiturage.wheelMenuH2[ getWheel( R.id.p5 ).getCurrentItem() ]);
		
		// The three price items are joined directly. For example, items "1", "5" and "0" give
		// "150".
		button5.setText(""+Covoiturage.wheelMenuP[ getWheel( R.id.p8 ).getCurrentItem() ]+Covoiturage.wheelMenuP2[ getWheel( R.id.p9 ).getCurrentItem() ]+Covoiturage.wheelMenuP3[ getWheel( R.id.p10 ).getCurrentItem() ]);
		

	}
	
	/**
	 * Initializes wheel 
	 * @param id the wheel widget Id
	 */
	private void initWheel1(int id)
	{
		// Each initWheel method binds one Covoiturage array, shows two rows, selects the first
		// item and attaches both shared listeners. Only the array differs between them.
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuD1 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	/**
	 * Sets up a wheel with wheelMenuD1, in the same way as initWheel1.
	 */
	private void init(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuD1 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheel2(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuD2 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheel3(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuD3 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheelH1(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuH1 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheelP(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuP ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheelP1(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuP2 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheelP2(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuP3 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheelH2(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuH2 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheelV(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuV ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}
	
	private void initWheelV2(int id)
	{
		WheelView wheel = getWheel( id );
		wheel.setAdapter( new ArrayWheelAdapter<String>( Covoiturage.wheelMenuV2 ) );
		wheel.setVisibleItems( 2 );
		wheel.setCurrentItem(0);
		wheel.addChangingListener( changedListener );

		wheel.addScrollingListener( scrolledListener );
	}

	/**
	 * Returns wheel by Id
	 * @param id the wheel Id
	 * @return the wheel with passed Id
	 */
	private WheelView getWheel(int id)
	{
		// The id must refer to a WheelView in the current layout, or the cast fails.
		return (WheelView) findViewById( id );
	}

	/**
	 * Returns wheel current value
	 * @param id the wheel Id
	 * @return the wheel current value
	 */
	private int getWheelValue(int id)
	{
		// Returns the index of the selected item, not the item's text.
		return getWheel( id ).getCurrentItem();
	}
	/**
	 * Hides the soft keyboard for the activity's focused view. The activity must have a focused
	 * view, since its window token is dereferenced.
	 */
	public static void hideKeyBoard(Activity act){
	    //Hide:
	    InputMethodManager imm = (InputMethodManager)
	    act.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(
	    act.getCurrentFocus().getWindowToken(),0);
	}
	public static void showKeyBoard(Activity act){
	    //Show:
	    InputMethodManager imm = (InputMethodManager)
	    act.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, and the request targets
	    // whatever view currently has focus.
	    imm.showSoftInput(act.getCurrentFocus(),InputMethodManager.SHOW_FORCED);
	}

	// Posts the offer off the main thread, then tells whether the server took it.
	class Envoi extends AsyncTask<String, Void, Boolean> {
		/**
		 * Expects at least fourteen strings in post's parameter order. Fewer throws
		 * ArrayIndexOutOfBoundsException on the background thread.
		 */
		@Override
		protected Boolean doInBackground(String... p) {
			return post(p[0],p[1],p[2],p[3],p[4],p[5],p[6],p[7],p[8],p[9],p[10],p[11],p[12],p[13]);
		}

		@Override
		protected void onPostExecute(Boolean ajoute) {
			// Runs on the UI thread. post returns a primitive, so the boxed result is never null
			// here.
			Toast.makeText(getApplicationContext(), ajoute ? "Covoiturage Ajouter" : "Covoiturage non ajout\u00e9", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends the offer as a form-encoded POST, one field per parameter, and reports only whether
	 * the request went through without an exception.
	 */
	public boolean post(String regId,String Villed,String VilleA,String Heure,String Date,String Prix,String Autoroute,String Fumeur,String Blabla,String Musique,String Bagage,String Sexe,String Clim,String Pause) {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"https://www.covoiturage.example/devmarocauto/Covoiturage.php");

		try {
			// The field names are the keys the server reads. The origin value goes under "Villed"
			// and the destination under "Villea".
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("Token", regId));
			System.out.println("new==>"+regId);
			nameValuePairs.add(new BasicNameValuePair("Villed", Villed));
			nameValuePairs.add(new BasicNameValuePair("Villea", VilleA));
			nameValuePairs.add(new BasicNameValuePair("Heure", Heure));
			nameValuePairs.add(new BasicNameValuePair("Date", Date));
			nameValuePairs.add(new BasicNameValuePair("Prix", Prix));
			nameValuePairs.add(new BasicNameValuePair("Autoroute", Autoroute));
			nameValuePairs.add(new BasicNameValuePair("Fumeur", Fumeur));
			nameValuePairs.add(new BasicNameValuePair("BlaBla", Blabla));
			nameValuePairs.add(new BasicNameValuePair("Musique", Musique));
			nameValuePairs.add(new BasicNameValuePair("Bagage", Bagage));
			nameValuePairs.add(new BasicNameValuePair("Sexe", Sexe));
			nameValuePairs.add(new BasicNameValuePair("Clim", Clim));			
			nameValuePairs.add(new BasicNameValuePair("Pause", Pause));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			System.out.println("oui");
			// The response is neither read nor checked.
			httpclient.execute(httppost);
			// True as soon as execute returns, whatever HTTP status the server sent.
			return true;
		} catch (ClientProtocolException e) {
		} catch (IOException e) {

		}
		// Reached only after a ClientProtocolException or IOException. Other runtime exceptions
		// propagate to the task.
		return false;
	}
}
