/*
 * Adapts ride search results to a list. Each row shows the ride details, the driver's name and
 * city, a Facebook profile picture and eight preference icons. Tapping the picture opens the row's
 * "link" with ACTION_VIEW. Tapping imageButtonY asks for confirmation, then calls post on a worker
 * thread to send an invitation, showing a toast if it fails. The constructor keeps the caller's
 * list by reference, and deleteRow edits that same list.
 */
package com.mobile.mautoroute;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.widget.ProfilePictureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class MyListAdapterCherche extends BaseAdapter {

	final ArrayList<HashMap<String, String>> list;

	/**
	 * context, resource, from and to are ignored; only the list is stored.
	 */
	public MyListAdapterCherche(Context context,
			ArrayList<HashMap<String, String>> list, int resource, String[] from,
			int[] to) {
		this.list = list;
		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		// Final so the click listeners below capture this row. The listeners are set again on
		// every call, so a recycled view always acts on its current row.
		final HashMap<String, String> row = list.get(position);

		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listcovoiturage, null);
		}

		ImageButton image1 = (ImageButton) convertView.findViewById(R.id.imageButton1);
		ImageButton image2 = (ImageButton) convertView.findViewById(R.id.imageButton2);
		ImageButton image3 = (ImageButton) convertView.findViewById(R.id.imageButton3);
		ImageButton image4 = (ImageButton) convertView.findViewById(R.id.imageButton4);
		ImageButton image5 = (ImageButton) convertView.findViewById(R.id.imageButton5);
		ImageButton image6 = (ImageButton) convertView.findViewById(R.id.imageButton6);
		ImageButton image7 = (ImageButton) convertView.findViewById(R.id.imageButton7);
		ImageButton image8 = (ImageButton) convertView.findViewById(R.id.imageButton8);
		System.out.println(row.get("Autoroute")+"==Autoroute");
     	System.out.println(row.get("Fumeur")+"==Fumeur");
     	System.out.println(row.get("BlaBla")+"==BlaBla");
     	System.out.println(row.get("Musique")+"==Musique");
     	System.out.println(row.get("Bagage")+"==Bagage");
     	System.out.println(row.get("Sexe")+"==Sexe");
     	System.out.println(row.get("Clim")+"==Clim");
     	System.out.println(row.get("Pause")+"==Pause");
		// Reset first: a recycled row still shows the images of the row it held before.
		image1.setImageResource(R.drawable.autoo);
		image2.setImageResource(R.drawable.fume1);
		image3.setImageResource(R.drawable.blablao);
		image4.setImageResource(R.drawable.musiqueo);
		image5.setImageResource(R.drawable.bagageo);
		image6.setImageResource(R.drawable.deux);
		image7.setImageResource(R.drawable.climo);
		image8.setImageResource(R.drawable.pauseo);
		// Only an exact "non" swaps in the alternate icon; any other value keeps the default set
		// just above.
		if (row.get("Autoroute").compareTo("non") == 0) {
			image1.setImageResource(R.drawable.auto2);
		}
		
		if (row.get("Fumeur").compareTo("non") == 0) {
			image2.setImageResource(R.drawable.fumme2);
		}
		
		if (row.get("BlaBla").compareTo("non") == 0) {
			image3.setImageResource(R.drawable.dialog2);
		}
		
		if (row.get("Musique").compareTo("non") == 0) {
			image4.setImageResource(R.drawable.zik2);
		}
		
		if (row.get("Bagage").compareTo("non") == 0) {
			image5.setImageResource(R.drawable.bag2);
		}
	
		if (row.get("Clim").compareTo("non") == 0) {
			image7.setImageResource(R.drawable.clim1);
		}
		
		if (row.get("Pause").compareTo("non") == 0) {
			image8.setImageResource(R.drawable.pause2);
		}
	
		// Sexe has three display states: "non" shows sexe1, "oui" shows sexe2, and any other value
		// keeps deux.
		if (row.get("Sexe").compareTo("non") == 0) {
			image6.setImageResource(R.drawable.sexe1);
		}
		
		if (row.get("Sexe").compareTo("oui") == 0) {
			image6.setImageResource(R.drawable.sexe2);
		}
		
	

		
		
		
		TextView txtId = (TextView) convertView.findViewById(R.id.text);

		txtId.setText(row.get("date"));

		TextView txtId2 = (TextView) convertView.findViewById(R.id.textView2);

		txtId2.setText(row.get("heure"));

		TextView txtId3 = (TextView) convertView.findViewById(R.id.textView3);

		txtId3.setText(row.get("villeD"));


		TextView txtId4 = (TextView) convertView.findViewById(R.id.textView4);

		txtId4.setText(row.get("villeA"));

		TextView txtId5 = (TextView) convertView.findViewById(R.id.textView7);

		
		txtId5.setText(row.get("prix"));
		
		TextView txtId6 = (TextView) convertView.findViewById(R.id.textView5);
		
		txtId6.setText(row.get("nom"));
		
		TextView txtId7 = (TextView) convertView.findViewById(R.id.textView6);
		
		txtId7.setText(row.get("prenom"));
		
		TextView txtId8 = (TextView) convertView.findViewById(R.id.textVille);
		
		txtId8.setText(row.get("ville"));
		
		
	
		ProfilePictureView imgButton = (ProfilePictureView) convertView
				.findViewById(R.id.iBAdd);
		imgButton.setTag(row);
		// The row's photoProfile value is passed to the SDK view as the profile id whose picture
		// it loads.
		imgButton.setProfileId(row.get("photoProfile"));
		
	
		

		imgButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW on the parsed link lets the system choose which app opens it.
				v.getContext().startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse(row.get("link"))));
			}
		});
		
		ImageButton imgButton2 = (ImageButton) convertView
				.findViewById(R.id.imageButtonY);
		imgButton2.setTag(row);
		
		imgButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Built on the tapped view's context, so the dialog belongs to the activity that
				// hosts the list.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());			 
				// set title
				alertDialogBuilder.setTitle("Confirmation");			 
				// set dialog message
				alertDialogBuilder
					.setMessage("etes vous sur de vouloir envoye l invitation ?")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// if this button is clicked, send the invitation
							// and close the dialog box
							System.out.println("OUI");
							
							// The post blocks on the network, so it runs in an AsyncTask. The
							// dialog is cancelled straight away without waiting for the result,
							// and only a failure gives feedback.
							new AsyncTask<Void, Void, Boolean>() {
								@Override
								protected Boolean doInBackground(Void... params) {
									// The row's Id is sent as Id_Cov and its IdC as Id_Uti2.
									return post(row.get("Id"),row.get("IdC"));
								}

								@Override
								protected void onPostExecute(Boolean envoye) {
									if (!envoye) {
										Toast.makeText(v.getContext(), "Invitation non envoy\u00e9e", Toast.LENGTH_SHORT).show();
									}
								}
							}.execute();
							dialog.cancel();
						
						}
					  })
					.setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// if this button is clicked, just close
							// the dialog box and do nothing
							System.out.println("NON");
							dialog.cancel();
						}
					});
		 
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
			 
					// show it
					alertDialog.show();
			
			}
		});
		

		return convertView;
	}

	public void deleteRow(final HashMap<String, String> row) {
		if (list.contains(row)) {
			list.remove(row);
		}
	}
	/**
	 * Posts the invitation with Id_Uti1 taken from MainActivity.CMD and Status fixed to "En
	 * Attente". Returns true once any response comes back, whatever its status, and false on a
	 * protocol or I/O error.
	 */
	public boolean post(final String id, final String idConducteur) {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"https://www.carpool.example/devmarocauto/invitation.php");
		

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
			nameValuePairs.add(new BasicNameValuePair("Id_Uti1", MainActivity.CMD));
			nameValuePairs.add(new BasicNameValuePair("Id_Uti2", idConducteur));			
			nameValuePairs.add(new BasicNameValuePair("Status", "En Attente"));
			nameValuePairs.add(new BasicNameValuePair("Id_Cov", id));
			// No charset is given here, unlike MessageNew.postMessage, so the entity's default
			// charset applies.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			httpclient.execute(httppost);
			System.out.println("c bon");
			return true;

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		return false;
	}

}
