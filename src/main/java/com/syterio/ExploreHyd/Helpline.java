/*
 * Reads a bundled JSON resource of helpline names and contact numbers into two parallel lists and
 * shows them in a list. Tapping a row opens a dialog with that entry's name and number. The
 * dialog's "call" button hands the number to the phone dialer. Row position i picks index i of
 * both lists, so the two lists must stay the same length and order. The field con carries the
 * tapped number from the row listener to the button listener, which runs later.
 */
package com.syterio.ExploreHyd;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

@SuppressLint("NewApi")

public class Helpline extends Fragment {

	ListView listViewmain;
	Context context;
	LatLng latlng, hyd;
	static double clati, clongi;
	String con;
	ArrayList<String> NAME = new ArrayList<String>();
	ArrayList<String> CONTACT = new ArrayList<String>();
	String[] slr;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_helpline, container,
				false);

		context = rootView.getContext();
		listViewmain = (ListView) rootView.findViewById(R.id.listmain);

		// The resource must hold an object whose "Helpline" array has string "Name" and
		// "Contactno" fields. If reading fails, the entries read so far are kept and the rest are
		// skipped. The lists are emptied first, since a fragment can make its view again.
		NAME.clear();
		CONTACT.clear();
		try (InputStream isi = getResources().openRawResource(R.raw.helplinedemo);
				BufferedReader br = new BufferedReader(new InputStreamReader(isi))) {
			JSONObject robj1 = (JSONObject) new JSONParser().parse(br);

			JSONArray rarry1 = (JSONArray) robj1.get("Helpline");

			for (int i = 0; i < rarry1.size(); i++) {
				JSONObject ob1 = (JSONObject) rarry1.get(i);
				String name = (String) ob1.get("Name");
				String contactnum = (String) ob1.get("Contactno");

				System.out.println("numbers are" + contactnum);

				NAME.add(name);
				CONTACT.add(contactnum);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Eighteen identical image addresses, one per row handed to the adapter; the count is
		// fixed here and does not follow the number of entries read.
		String[] dat = { "http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user",
				"http://media.example/images/call-user" };

		// The adapter gets names as row titles and contact numbers as the second text, both
		// matched by index.
		listViewmain.setAdapter(new CustomListAdapter(NAME, CONTACT, dat,
				getActivity()));

		
		
		listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each tap builds a fresh dialog, so titles and messages from an earlier tap never
				// carry over.
				AlertDialog.Builder alertDialog1=new AlertDialog.Builder(context);
				alertDialog1.setTitle(NAME.get(position));
				alertDialog1.setMessage(CONTACT.get(position));
				
				// Stored in a field because the button listener below runs only when the user
				// presses it; each row tap overwrites the value.
				con=CONTACT.get(position);
				alertDialog1.setIcon(R.drawable.tele);
				alertDialog1.setPositiveButton("call",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// ACTION_DIAL only opens the dialer with the number filled in, for
								// example "tel:100"; the user still places the call there.
								Intent i33 = new Intent(Intent.ACTION_DIAL, Uri
										.parse("tel:" + con));
								startActivity(i33);
							}
						});
				alertDialog1.setNegativeButton("cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Cancelling just closes the dialog; con keeps the last tapped
								// number until the next row tap.
								dialog.cancel();
							}
						});
				alertDialog1.create();
				alertDialog1.show();
				}
		});

		return rootView;
	}

}
