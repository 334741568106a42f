/*
 * Loads one conversation from the server and draws it as speech bubbles. onCreate starts Charge,
 * whose doInBackground calls getMessage on a worker thread. getMessage picks an id and two tokens
 * from MyListAdapterSend or MyListAdapterReceive according to the static choix, posts them, and
 * parses the JSON reply into vectorMessage. Charge.onPostExecute then reads that vector on the UI
 * thread and draws each entry with paint or paint2. The add button opens MessageNew, and back
 * returns to CovoiturageInvitation.
 */
package com.mobile.mautoroute;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageList extends Activity {

	/**
	 * Replaced by a new Vector at every getMessage call. It is written only on the worker thread
	 * and read in onPostExecute, which AsyncTask runs after doInBackground returns, so every read
	 * comes after the writes.
	 */
	Vector<Messagerie> vectorMessage;
	/**
	 * Static, so it always holds the container of the most recently created instance; onCreate
	 * reassigns it before Charge starts.
	 */
	static LinearLayout layout;
	ImageButton button;
	String pre="vide";
	/**
	 * Read by getMessage here and by MessageNew to choose whose static id and tokens belong to the
	 * open conversation. It must already be set when this activity starts; any value other than
	 * "send" or "receive" leaves the request fields at "-".
	 */
	static String choix;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		
		layout = (LinearLayout) findViewById(R.id.layout);
		button = (ImageButton) findViewById(R.id.iBAdd);

		Charge charge = new Charge();
		
		// execute returns at once, so the prints below run before any message has arrived; bubbles
		// are drawn only in onPostExecute.
		charge.execute();
		System.out.println(choix);
		System.out.println(MyListAdapterReceive.id + "<==");
		System.out.println(MyListAdapterSend.id2 + "<==");

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MessageList.this, MessageNew.class);
				startActivity(intent);
				pre = "plein";

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.message_list, menu);
		return true;
	}

	/**
	 * Draws one bubble with left default alignment: an orange bubble with a 5 px top margin,
	 * followed by a 12 sp caption in the form "heure @ date, etat". For example, heure "09:05" and
	 * etat "Lu" give the caption "09:05 @ <date>, Lu" followed by padding spaces.
	 */
	public void paint(String message, LinearLayout layout, String date,
			String heure, String etat) {
		TextView valueTV = new TextView(this);
		valueTV.setText(message);
		valueTV.setBackgroundResource(R.drawable.speech_bubble_orange);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		params.setMargins(0, 5, 0, 0);
		valueTV.setTextColor(Color.BLACK);
		valueTV.setLayoutParams(params);
		layout.addView(valueTV);

		TextView valueTV2 = new TextView(this);

		valueTV2.setText(heure + " @ " + date + ", " + etat + "                     ");
		valueTV2.setTextSize(12);

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		params2.setMargins(0, 5, 0, 0);
		valueTV2.setLayoutParams(params2);
		layout.addView(valueTV2);

	}

	/**
	 * Mirror of paint with a green bubble. Layout gravity RIGHT pushes both views to the right
	 * edge, and a 7 px bottom margin on the caption separates it from the next message.
	 */
	public void paint2(String message, LinearLayout layout, String date,
			String heure, String etat) {

		TextView valueTV = new TextView(this);
		valueTV.setText(message);
		valueTV.setBackgroundResource(R.drawable.speech_bubble_green);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		valueTV.setTextColor(Color.BLACK);
		params.gravity = Gravity.RIGHT;
		valueTV.setLayoutParams(params);
		layout.addView(valueTV);

		TextView valueTV2 = new TextView(this);

		valueTV2.setText(heure + " @ " + date + ", " + etat);
		valueTV2.setTextSize(12);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		params2.setMargins(0, 0, 0, 7);
		params2.gravity = Gravity.RIGHT;
		valueTV2.setLayoutParams(params2);
		layout.addView(valueTV2);

	}
	
	/**
	 * A non-static inner class, so it can call getMessage, paint and paint2 on the enclosing
	 * activity.
	 */
	public class Charge extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Messages are drawn in the order the server returned them. Only a Type exactly equal
			// to "Sortant" goes to paint; every other value, including a different letter case,
			// goes to paint2.
			for (int i = 0; i < vectorMessage.size(); i++) {
				if (vectorMessage.get(i).getType().compareTo("Sortant") == 0) {

					paint(vectorMessage.get(i).getMessage(), layout,
							vectorMessage.get(i).getDate(), vectorMessage
									.get(i).getHeure(), vectorMessage.get(i)
									.getStatus());
				} else {

					paint2(vectorMessage.get(i).getMessage(), layout,
							vectorMessage.get(i).getDate(), vectorMessage
									.get(i).getHeure(), vectorMessage.get(i)
									.getStatus());
				}

			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Runs on the worker thread because getMessage blocks on the network.
			getMessage();

			System.out.println("hello=======" + vectorMessage.size());
			return null;
		}

	}

	/**
	 * Sends Id_Inv, Token1 and Token2 as a form post, reads the whole body as text, and expects a
	 * top-level JSON array. If one object lacks any of the five keys, a JSONException ends the
	 * loop and the earlier messages stay in the vector. A protocol or I/O failure leaves the
	 * vector empty.
	 */
	public void getMessage() {

		vectorMessage = new Vector<Messagerie>();

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"https://carpool.example/devmarocauto/getMessage.php");
		// These "-" defaults are sent whenever choix matches neither branch.
		String id ="-";
		String tokA ="-";
		String tokB ="-";
		System.out.println("hahouwa choix"+choix);
		if (choix.compareTo("send") ==0 ){
			 id = MyListAdapterSend.id2;
			 tokA = MyListAdapterSend.tok21;
			 tokB = MyListAdapterSend.tok22;
		}
		else if (choix.compareTo("receive") ==0 ){
			 id = MyListAdapterReceive.id;
			 tokA = MyListAdapterReceive.tok1;
			 tokB = MyListAdapterReceive.tok2;		}
		
		
		
		
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			
			
			nameValuePairs.add(new BasicNameValuePair("Id_Inv", id));

			nameValuePairs.add(new BasicNameValuePair("Token1", tokA));
			nameValuePairs.add(new BasicNameValuePair("Token2", tokB));
		

			System.out.println(MyListAdapterReceive.id);
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String resultat = convertStreamToString(response.getEntity()
					.getContent());
			JSONArray mainJson;

			// A body that is not a JSON array, such as an object or empty text, throws here before
			// anything is added.
			mainJson = new JSONArray(resultat);

			int n = mainJson.length();
			for (int i = 0; i < n; i++) {
				JSONObject jo = mainJson.getJSONObject(i);

				String Message = jo.getString("Message");
				String Heure = jo.getString("Heure");
				String Date = jo.getString("Date");
				String Status = jo.getString("Status");
				String Type = jo.getString("Type");

				// The argument order Message, Heure, Date, Status, Type must match the Messagerie
				// constructor's parameter order.
				Messagerie message = new Messagerie(Message, Heure, Date,
						Status, Type);
				vectorMessage.add(message);

			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the stream as UTF-8 lines through an 8 KB buffer and appends "\n" after each line, so
	 * "ab\r\ncd" becomes "ab\ncd\n". On an IOException it returns whatever was read so far. The
	 * stream is closed in every case.
	 */
	public static String convertStreamToString(InputStream is) {

		BufferedReader reader;
		StringBuilder sb = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8192);
			String lineBuffer;

			while ((lineBuffer = reader.readLine()) != null)
				sb.append(lineBuffer + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	/**
	 * Replaces the default back action: it starts CovoiturageInvitation with CLEAR_TOP, which
	 * removes the activities stacked above an existing instance of it.
	 */
	public void onBackPressed() {
		 
		Intent intent = new Intent(this, CovoiturageInvitation.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	 
	}

}
