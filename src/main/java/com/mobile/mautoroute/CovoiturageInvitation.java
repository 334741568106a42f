/*
 * Shows the current user's carpool invitations in two lists, received and sent. onCreate starts
 * Charge. Its background step calls getInvitation, which posts the token, parses the JSON array
 * answer and sorts each row into recues or envoyees. onPostExecute then binds each list to its
 * adapter on the UI thread. It reads the two fields only after doInBackground has returned.
 */
package com.mobile.mautoroute;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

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

/**
 * The invitations of this user: those received for his offers above, those he sent below.
 */
public class CovoiturageInvitation extends Activity {

	ListView listeRecues, listeEnvoyees;
	/**
	 * Each row is one invitation as string pairs copied from the server's JSON. Both lists are
	 * replaced on every load.
	 */
	ArrayList<HashMap<String, String>> recues, envoyees;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_covoiturage_invitation);

		listeRecues = (ListView) findViewById(R.id.listRecues);
		listeEnvoyees = (ListView) findViewById(R.id.listEnvoyees);

		// The request can't run on the UI thread, so it goes through the task. The lists stay
		// without adapters until it finishes.
		Charge charge = new Charge();
		charge.execute();
	}

	public class Charge extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Both lists use the same row layout. Only the adapter class decides which side's
			// tokens a tap hands on to the conversation.
			listeRecues.setAdapter(new MyListAdapterReceive(
					CovoiturageInvitation.this, recues, R.layout.mescovoiturage,
					null, null));
			listeEnvoyees.setAdapter(new MyListAdapterSend(
					CovoiturageInvitation.this, envoyees, R.layout.mescovoiturage,
					null, null));
		}

		@Override
		protected Void doInBackground(Void... params) {
			getInvitation();
			return null;
		}
	}

	public void getInvitation() {

		// New lists are made before the request, so a failed request still gives onPostExecute
		// empty lists rather than null.
		recues = new ArrayList<HashMap<String, String>>();
		envoyees = new ArrayList<HashMap<String, String>>();

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"https://www.carpool.example/devmarocauto/getInvitation.php");

		// A failed request or unreadable answer ends the work quietly. Rows already sorted stay in
		// the lists.
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			// The single field is the user's token. The answer holds both the invitations this
			// token sent and those it received.
			nameValuePairs.add(new BasicNameValuePair("Token", MainActivity.CMD));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			// The whole body is read as one string and must parse as a JSON array, one object per
			// invitation.
			JSONArray mainJson = new JSONArray(MessageList
					.convertStreamToString(response.getEntity().getContent()));

			for (int i = 0; i < mainJson.length(); i++) {
				JSONObject jo = mainJson.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				// Every key of the object is copied as a string, so fields the server adds reach
				// the adapters with no change here.
				Iterator<String> keys = jo.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					map.put(key, jo.getString(key));
				}
				// Id_Uti1 sent the invitation, Id_Uti2 offers the carpool and receives it.
				if (map.get("Id_Uti2").equals(MainActivity.CMD)) {
					recues.add(map);
				} else {
					envoyees.add(map);
				}
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
