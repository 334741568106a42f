/*
 * Sends a typed message into the conversation chosen by MessageList.choix. A click copies the text
 * into the static message field, then an AsyncTask calls postMessage off the main thread with the
 * matching adapter's id and tokens. postMessage stamps the message with the local time and the
 * sender's names from MainActivity. On success the task reopens MessageList with CLEAR_TOP; on
 * failure it shows a toast and stays on this screen.
 */
package com.mobile.mautoroute;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class MessageNew extends Activity {

	Button button;
	EditText edit;
	/**
	 * Overwritten on each click before the task starts, and read inside doInBackground.
	 */
	static String message = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_new);
		
		button = (Button) findViewById(R.id.button1);
		edit = (EditText) findViewById(R.id.editText1);
		System.out.println(MyListAdapterReceive.id);
		System.out.println(MyListAdapterReceive.tok1);
		System.out.println(MyListAdapterReceive.tok2);

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println(MessageList.choix);
				message = edit.getText().toString();
				// Posts off the main thread; the list opens once the server has the message.
				new AsyncTask<Void, Void, Boolean>() {
					@Override
					protected Boolean doInBackground(Void... params) {
						// Starts as true, so when choix is neither "send" nor "receive", nothing
						// is posted and MessageList still opens.
						boolean envoye = true;
						if(MessageList.choix.compareTo("send") ==0 ){
							envoye = postMessage(MyListAdapterSend.id2, MyListAdapterSend.tok21, MyListAdapterSend.tok22, message);
						}
						else if (MessageList.choix.compareTo("receive") ==0 ){
							envoye = postMessage(MyListAdapterReceive.id, MyListAdapterReceive.tok1, MyListAdapterReceive.tok2,
								message);
						}
						return envoye;
					}

					@Override
					protected void onPostExecute(Boolean envoye) {
						// A failed post keeps this screen and the typed text, so the user can tap
						// again.
						if (!envoye) {
							Toast.makeText(MessageNew.this, "Message non envoy\u00e9", Toast.LENGTH_SHORT).show();
							return;
						}
						Intent intent = new Intent(MessageNew.this, MessageList.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				}.execute();
			}
		});
		
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.message_new, menu);
		return true;
	}

	/**
	 * Returns true as soon as execute returns, whatever the HTTP status, and false on a protocol
	 * or I/O error. Single-digit fields are zero-padded. For example, 9:05 on day 3 of month index
	 * 2 gives h "09", m "05", j "03" and mo "03", so hour is "09:05" and dat is "03/03/<year>".
	 */
	public boolean postMessage(String Id_Inv, String Token1, String Token2,
			String Message) {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"https://www.carpool.example/devmarocauto/ajouterMessage.php");
		Calendar c = Calendar.getInstance();

		String h = "" + c.get(Calendar.HOUR_OF_DAY);
		String m = "" + c.get(Calendar.MINUTE);
		String j = "" + c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based
		String mo = "" + (c.get(Calendar.MONTH) + 1);
		if (h.length() == 1) {
			h = "0" + h;
		}
		if (m.length() == 1) {
			m = "0" + m;
		}
		if (j.length() == 1) {
			j = "0" + j;
		}
		if (mo.length() == 1) {
			mo = "0" + mo;
		}
		String hour = h + ":" + m;
		String dat = j + "/" + mo + "/" + c.get(Calendar.YEAR);
		System.out.println(hour);
		System.out.println(dat);

		try {
			// The capacity of 8 matches the eight fields added below.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(8);
		

			nameValuePairs.add(new BasicNameValuePair("Id_Inv", Id_Inv));
			nameValuePairs.add(new BasicNameValuePair("Nom", MainActivity.Dataname));
			nameValuePairs
					.add(new BasicNameValuePair("Prenom", MainActivity.Dataname2));
			nameValuePairs.add(new BasicNameValuePair("Token1", Token1));
			nameValuePairs.add(new BasicNameValuePair("Token2", Token2));
			nameValuePairs.add(new BasicNameValuePair("Message", Message));
			nameValuePairs.add(new BasicNameValuePair("Date", dat));
			nameValuePairs.add(new BasicNameValuePair("Heure", hour));
			// Encodes the form as UTF-8 rather than the entity's default charset, so accented
			// characters in the message and names reach the server as UTF-8 bytes.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			httpclient.execute(httppost);
			System.out.println("c bon");
			return true;

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		return false;

	}
	/**
	 * Back goes to MessageList with CLEAR_TOP instead of simply finishing this screen.
	 */
	public void onBackPressed() {
		 
		Intent intent = new Intent(this, MessageList.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	 
	}
}
