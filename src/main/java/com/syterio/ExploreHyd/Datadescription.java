/*
 * Shows the detail screen for one item picked on an earlier screen, reading its fields from the
 * "Content" shared preferences. The stored "State" value picks a category branch that decides
 * which labeled fields are shown and which are hidden. In the "Bookmarks" state it first finds the
 * saved entry in Bookmarks.json by name and copies its fields into "Content" before drawing them.
 * Each field that is shown is also added to a text buffer, and the share button sends that buffer.
 * Other buttons open the gallery, the map screen, the dialer, or write the current item into
 * Bookmarks.json, and a banner ad loads only when a network is available.
 */
package com.syterio.ExploreHyd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Datadescription extends Activity{
	
	/**
	 * Created in onCreate and used once per branch to load the item's first image URL into img.
	 */
	public ImageLoaderForGallery imageLoadergallery;
	/**
	 * The fields come in pairs: the unsuffixed view holds the value and the "1" view is its label.
	 * timing1 gets "Time" and price1 gets "Price for two" in some branches. When a value is empty,
	 * both views of the pair are hidden together.
	 */
	TextView title,address,cont,price,type,timing,contact,address1,cont1,price1,type1,timing1,contact1;
	ImageButton img;
	int Theme;
	Button mapv,shared,bookmrk;
	private AdView adView;
	/**
	 * state holds the category read from "Content" and selects the branch. status holds the
	 * displayed name, and the bookmark click handler later overwrites it from the "State"
	 * preferences file.
	 */
	String status,state;
	/**
	 * Collects the text of every shown field, in display order, for the share intent. It starts
	 * empty, so the first field present becomes its first text.
	 */
	String sharedata = "";
	String sharetitle = "";
	SharedPreferences contentPrefs;
	/**
	 * Resolved separately in the Bookmarks branch and in the bookmark click handler. Both use the
	 * same directory choice, so they point at the same file.
	 */
	File bookmarkFile;
	BufferedReader reader;
	InputStream inputStream;
	String data;

	/**
	 * Each branch adds exactly one entry, the "Url" preference, so datas[0] is always that value.
	 * It is "" when the key was never stored.
	 */
	ArrayList<String> url_list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; calling it after content is set
		// throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.datadesc);

		// Labels are looked up before values; all of these ids must exist in the datadesc layout
		// or the typeface and visibility calls below throw NullPointerException.
		cont1 = (TextView) findViewById(R.id.datacontent1);
		timing1 = (TextView) findViewById(R.id.datatimings1);
		contact1 = (TextView) findViewById(R.id.datacontact1);
		price1 = (TextView) findViewById(R.id.dataprice1);
		type1 = (TextView) findViewById(R.id.datatype1);
		address1 = (TextView) findViewById(R.id.dataaddress1);
		title = (TextView) findViewById(R.id.datatitle);
		cont = (TextView) findViewById(R.id.datacontent);
		timing = (TextView) findViewById(R.id.datatimings);
		contact = (TextView) findViewById(R.id.datacontact);
		price = (TextView) findViewById(R.id.dataprice);
		type = (TextView) findViewById(R.id.datatype);
		address = (TextView) findViewById(R.id.dataaddress);
		img = (ImageButton) findViewById(R.id.descimagebtnd);
		mapv = (Button) findViewById(R.id.descmapbtnd);
		shared = (Button) findViewById(R.id.descsharebtnd);
		bookmrk = (Button) findViewById(R.id.descbookbtnd);

		imageLoadergallery = new ImageLoaderForGallery(this);
		
		// The body font goes on the values and buttons, and the title gets a separate heading
		// font. The label views keep the font from the layout.
		String fontPath = "fonts/georgia.TTF";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		cont.setTypeface(tf);
		timing.setTypeface(tf);
		contact.setTypeface(tf);
		price.setTypeface(tf);
		type.setTypeface(tf);
		address.setTypeface(tf);
		mapv.setTypeface(tf);
		shared.setTypeface(tf);
		bookmrk.setTypeface(tf);

		String fonthead = "fonts/Times.ttf";
		Typeface tfs = Typeface.createFromAsset(getAssets(), fonthead);

		title.setTypeface(tfs);

		// The ad container is only made visible and filled when a network is present; otherwise it
		// keeps its layout visibility.
		LinearLayout layout = (LinearLayout) findViewById(R.id.add_layout1);

		if (isNetConnected()) {

			layout.setVisibility(View.VISIBLE);
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);

			adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			layout.addView(adView);
			// The emulator is registered as a test device, so it receives test ads instead of live
			// ones.
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

			adView.loadAd(adRequest);
		}

		// The screen's content depends on this value. An unknown state matches no branch, so the
		// fields keep their layout text and no image is loaded.
		SharedPreferences typess = getSharedPreferences("Content", MODE_PRIVATE);
		state = typess.getString("State", "");

		if (state.equalsIgnoreCase("Bookmarks")) {
			// Picks the same location the bookmark handler writes to: an "ExHyd" folder on
			// external storage when it is mounted, else the app cache dir. The folder is not
			// created here, so if no bookmark was ever saved, FileReader throws and the catch
			// below leaves "Content" as it was.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory()
						.toString() + File.separator + "ExHyd";
				bookmarkFile = new File(path,
						"Bookmarks.json");
				System.out.println("cachedirectory"
						+ bookmarkFile.toString());

			} else {
				// getCacheDir yields the directory itself, which is then replaced by the
				// Bookmarks.json file inside it.
				bookmarkFile = getApplicationContext().getCacheDir();
				if (!bookmarkFile.exists()) {
					bookmarkFile.mkdirs();
				}
				bookmarkFile = new File(bookmarkFile, "Bookmarks.json");
				System.out.println("cachedirectory"
						+ bookmarkFile.toString());
			}
			contentPrefs = getSharedPreferences("Content",
					MODE_PRIVATE);
			SharedPreferences.Editor eds = contentPrefs.edit();
			// The name chosen on the earlier screen; entries are matched against it ignoring case.
			String nam = contentPrefs.getString("Name", "");
			// Copy the fields of the matching saved bookmark into the "Content" preferences
			try (BufferedReader br1 = new BufferedReader(new FileReader(bookmarkFile))) {
				JSONParser parser1=new JSONParser();
				// The file's root object holds the entry array under the state's own text, which
				// in this branch is the "Bookmarks" key written by the bookmark handler.
				JSONObject robj1 = (JSONObject) parser1.parse(br1);
				JSONArray rarry1 = (JSONArray) robj1.get(state);

				// Every entry whose name matches commits its fields. If two entries share a name,
				// the later one's values are the ones left in the preferences.
				for (int i = 0; i < rarry1.size(); i++) {
					JSONObject ob1 = (JSONObject) rarry1.get(i);
					String name = (String) ob1.get("Name");
					System.out.println("name " + name);
					// An entry with no "Name" key gives null here; the exception ends the loop at
					// the catch, and entries already committed stay in place.
					if (name.equalsIgnoreCase(nam)) {
						String longitude = (String) ob1.get("Longitude");
						String lattitude = (String) ob1.get("Lattitude");
						// Read before the containsKey test; the test below decides whether this
						// value or "" is stored.
						String data = (String) ob1.get("Data");
						System.out.println("name " + name);
						// JSON keys are mapped to different preference keys: Lattitude to latt,
						// Longitude to long, Timings to time, Contactno to contact, and Type to
						// types.
						eds.putString("Name", name);
						eds.putString("latt", lattitude);
						eds.putString("long", longitude);
						if(ob1.containsKey("Data")){
							eds.putString("data", data);
						}else{
							eds.putString("data", "");
						}
						// The Url keys are only written when present. There is no else branch, so
						// a missing Url leaves the value from an earlier item in the preferences.
						if(ob1.containsKey("Url")){
							String ur = (String) ob1.get("Url");
							eds.putString("Url",ur );
						}
						
						if(ob1.containsKey("Url1")){
							String ur = (String) ob1.get("Url1");
							eds.putString("Url1",ur );
						}
						if(ob1.containsKey("Url2")){
							String ur = (String) ob1.get("Url2");
							eds.putString("Url2",ur );
						}
						if(ob1.containsKey("Url3")){
							String ur = (String) ob1.get("Url3");
							eds.putString("Url3",ur );
						}

						if(ob1.containsKey("Timings")){
							String timings = (String) ob1.get("Timings");
							eds.putString("time",timings );
						}else{
							eds.putString("time","" );
						}
						if(ob1.containsKey("Price")){
							String price = (String) ob1.get("Price");
							eds.putString("price",price );
						}else{
							eds.putString("price","" );
						}
						if(ob1.containsKey("Address")){
							String address = (String) ob1.get("Address");
							eds.putString("address", address);
						}else{
							eds.putString("address", "");
						}
						if(ob1.containsKey("Contactno")){
							String contactnum = (String) ob1.get("Contactno");
							eds.putString("contact",contactnum );
						}else{
							eds.putString("contact", "");
						}
						if(ob1.containsKey("Type")){
							String types = (String) ob1.get("Type");
							eds.putString("types",types );

						}else{
							eds.putString("types", "");
						}

						// commit writes the edits synchronously, so the reads from "Content" below
						// see the bookmark's copied values.
						eds.commit();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Re-read after the copy, so this branch draws the same way the category branches do.
			SharedPreferences sp = getSharedPreferences("Content", MODE_PRIVATE);
			status = sp.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			// Each field follows the same pattern: trim it, then either show it and append it to
			// sharedata, or hide both value and label. Data is appended with no newline. For
			// example, data "Old fort" followed by contact "123" gives sharedata "Old fort123\n".
			String dataset = sp.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			// Contact is not trimmed here, so a value of spaces only is still shown.
			String contactset = sp.getString("contact", "");
			if ((!contactset.equals("")) && (!contactset.equals(null))) {
				contact.setText(contactset);

				sharedata = sharedata.concat(contactset + "\n");
			} else {
				contact.setVisibility(View.GONE);
				contact1.setVisibility(View.GONE);
			}

			// Cleared first so no layout placeholder text is left if the value is shown empty.
			timing.setText("");
			String timeset = sp.getString("time", "");
			timeset = timeset.trim();
			if (!timeset.equals("")) {
				timing.setText(timeset);
				timing1.setText("Time");
				sharedata =  sharedata.concat("Time:" + timeset + "\n");
			} else {
				timing.setVisibility(View.GONE);
				timing1.setVisibility(View.GONE);
			}

			price.setText("");
			String priceset = sp.getString("price", "");
			priceset = priceset.trim();
			if (!priceset.equals("")) {
				// Only this branch labels the price "Price for two" on screen. Accommodation and
				// Food & Dining keep the layout label and use "Price:" in the shared text.
				price1.setText("Price for two");
				price.setText(priceset);
				sharedata = sharedata.concat("Price for two :" + priceset + "\n");
			} else {
				price.setVisibility(View.GONE);
				price1.setVisibility(View.GONE);
			}

			address.setText("");
			String addressset = sp.getString("address", "");
			if ((!addressset.equals("")) && (!addressset.equals(null))) {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			} else {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			}

			type.setText("");
			String typeset = sp.getString("types", "");
			typeset = typeset.trim();
			if (!typeset.equals("")) {
				type.setText(typeset);
				sharedata = sharedata.concat("Type:" + typeset
						+ "\n");
			} else {
				type.setVisibility(View.GONE);
				type1.setVisibility(View.GONE);
			}

			
			
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			// The loader is given "" when no Url was stored for the item.
			imageLoadergallery.DisplayImage(datas[0], img);

		}
		else if (state.equalsIgnoreCase("Events")){
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			status = spdd.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			String dataset = spdd.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			contact.setVisibility(View.GONE);
			contact1.setVisibility(View.GONE);
			
			
			timing.setText("");
			String timeset = spdd.getString("time", "");
			timeset = timeset.trim();
			// The order of checks is reversed from the Bookmarks branch, but the outcome is the
			// same: an empty trimmed time hides the pair.
			if ((timeset.equals("")) || (timeset.equals(null))) {
				timing.setVisibility(View.GONE);
				timing1.setVisibility(View.GONE);
			} else {
				timing.setText(timeset);
				timing1.setText("Time");
				sharedata = sharedata.concat("Time:" + timeset + "\n");
			}

			price.setVisibility(View.GONE);
			price1.setVisibility(View.GONE);

			address.setText("");
			// Only this branch reads "venue"; an item stored with an "address" key shows no
			// address here.
			String addressset = spdd.getString("venue", "");
			if ((addressset.equals("")) || (addressset.equals(null))) {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			} else {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			}

			type.setText("");
			String typeset = spdd.getString("types", "");
			typeset = typeset.trim();
			if (!typeset.equals("")) {
				type.setText(typeset);
				sharedata = sharedata.concat("Type:" + typeset
						+ "\n");
			} else {
				type.setVisibility(View.GONE);
				type1.setVisibility(View.GONE);
			}
			
			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			imageLoadergallery.DisplayImage(datas[0], img);
			
		}
		else if(state.equalsIgnoreCase("Attractions")){
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			status = spdd.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			String dataset = spdd.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			String contactset = spdd.getString("contact", "");
			contactset.trim();
			if (!contactset.equals("")) {
				contact.setText(contactset);
				sharedata = sharedata.concat(contactset + "\n");
			} else {
				contact.setVisibility(View.GONE);
				contact1.setVisibility(View.GONE);
			}

			timing.setText("");
			String timeset = spdd.getString("time", "");
			timeset = timeset.trim();
			if ((timeset.equals("")) || (timeset.equals(null))) {
				timing.setVisibility(View.GONE);
				timing1.setVisibility(View.GONE);
			} else {
				// Unlike the Bookmarks and Events branches, timing1 is not relabeled here.
				timing.setText(timeset);
				sharedata = sharedata.concat("Time:" + timeset + "\n");
			}
			
			address.setText("");
			String addressset = spdd.getString("address", "");
			if ((addressset.equals("")) || (addressset.equals(null))) {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			} else {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			}

			type.setVisibility(View.GONE);
			type1.setVisibility(View.GONE);

			price.setVisibility(View.GONE);
			price1.setVisibility(View.GONE);
			
			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			imageLoadergallery.DisplayImage(datas[0], img);
			
			
		}
		else if(state.equalsIgnoreCase("Accommodation")){
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			status = spdd.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			String dataset = spdd.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			String contactset = spdd.getString("contact", "");
			contactset.trim();
			if (!contactset.equals("")) {
				contact.setText(contactset);
				sharedata = sharedata.concat(contactset + "\n");
			} else {
				contact.setVisibility(View.GONE);
				contact1.setVisibility(View.GONE);
			}

			address.setText("");
			String addressset = spdd.getString("address", "");
			if ((addressset.equals("")) || (addressset.equals(null))) {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			} else {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			}
			
			type.setText("");
			String typeset = spdd.getString("types", "");
			typeset = typeset.trim();
			if (!typeset.equals("")) {
				type.setText(typeset);
				sharedata = sharedata.concat("Type:" + typeset + "\n");
			} else {
				type.setVisibility(View.GONE);
				type1.setVisibility(View.GONE);
			}
			
			price.setText("");
			String priceset = spdd.getString("price", "");
			priceset = priceset.trim();
			if (!priceset.equals("")) {
				price.setText(priceset);
				sharedata = sharedata.concat("Price:" + priceset
						+ "\n");
			} else {
				price.setVisibility(View.GONE);
				price1.setVisibility(View.GONE);
			}
			
			timing.setVisibility(View.GONE);
			timing1.setVisibility(View.GONE);
			
			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			imageLoadergallery.DisplayImage(datas[0], img);
			
		}
		else if(state.equalsIgnoreCase("Food & Dining")){
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			status = spdd.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			String dataset = spdd.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			String contactset = spdd.getString("contact", "");
			contactset.trim();
			if (!contactset.equals("")) {
				contact.setText(contactset);
				sharedata = sharedata.concat(contactset + "\n");
			} else {
				contact.setVisibility(View.GONE);
				contact1.setVisibility(View.GONE);
			}

			

			address.setText("");
			String addressset = spdd.getString("address", "");
			if ((addressset.equals("")) || (addressset.equals(null))) {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			} else {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			}
			
			type.setText("");
			String typeset = spdd.getString("types", "");
			typeset = typeset.trim();
			if (!typeset.equals("")) {
				type.setText(typeset);
				sharedata = sharedata.concat("Type:" + typeset + "\n");
			} else {
				type.setVisibility(View.GONE);
				type1.setVisibility(View.GONE);
			}
			
			price.setText("");
			String priceset = spdd.getString("price", "");
			priceset = priceset.trim();
			if (!priceset.equals("")) {
				price.setText(priceset);
				sharedata = sharedata.concat("Price:" + priceset
						+ "\n");
			} else {
				price.setVisibility(View.GONE);
				price1.setVisibility(View.GONE);
			}
			
			timing.setText("");
			String timeset = spdd.getString("time", "");
			timeset = timeset.trim();
			if (!timeset.equals("")) {
				timing.setText(timeset);
				// Food & Dining, Shopping and NightLife share the time with the prefix "Timings:",
				// while other branches use "Time:".
				sharedata = sharedata.concat("Timings:" + timeset + "\n");
			} else {
				timing.setVisibility(View.GONE);
				timing1.setVisibility(View.GONE);
			}

			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			imageLoadergallery.DisplayImage(datas[0], img);
			
		}
		else if(state.equalsIgnoreCase("Shopping")){
			
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			status = spdd.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			String dataset = spdd.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			String contactset = spdd.getString("contact", "");
			contactset.trim();
			if (!contactset.equals("")) {
				contact.setText(contactset);
				sharedata = sharedata.concat(contactset + "\n");
			} else {
				contact.setVisibility(View.GONE);
				contact1.setVisibility(View.GONE);
			}

			

			address.setText("");
			String addressset = spdd.getString("address", "");
			if ((addressset.equals("")) || (addressset.equals(null))) {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			} else {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			}
			
			type.setVisibility(View.GONE);
			price.setVisibility(View.GONE);
			
			type1.setVisibility(View.GONE);
			price1.setVisibility(View.GONE);
			
			timing.setText("");
			String timeset = spdd.getString("time", "");
			timeset = timeset.trim();
			if (!timeset.equals("")) {
				timing.setText(timeset);
				sharedata = sharedata.concat("Timings:" + timeset + "\n");
			} else {
				timing.setVisibility(View.GONE);
				timing1.setVisibility(View.GONE);
			}

			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			imageLoadergallery.DisplayImage(datas[0], img);
			
			
		}
		else if(state.equalsIgnoreCase("NightLife")){
			
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			status = spdd.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			String dataset = spdd.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			String contactset = spdd.getString("contact", "");
			contactset.trim();
			if (!contactset.equals("")) {
				contact.setText(contactset);
				sharedata = sharedata.concat(contactset + "\n");
			} else {
				contact.setVisibility(View.GONE);
				contact1.setVisibility(View.GONE);
			}

			

			address.setText("");
			String addressset = spdd.getString("address", "");
			if ((addressset.equals("")) || (addressset.equals(null))) {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			} else {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			}
			type.setVisibility(View.GONE);
			price.setVisibility(View.GONE);
			
			type1.setVisibility(View.GONE);
			price1.setVisibility(View.GONE);
			
			timing.setText("");
			String timeset = spdd.getString("time", "");
			timeset = timeset.trim();
			if (!timeset.equals("")) {
				timing.setText(timeset);
				sharedata = sharedata.concat("Timings:" + timeset + "\n");
			} else {
				timing.setVisibility(View.GONE);
				timing1.setVisibility(View.GONE);
			}

			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			imageLoadergallery.DisplayImage(datas[0], img);
			
			
		}
		else if(state.equalsIgnoreCase("Theaters")){
			
			
			SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
			status = spdd.getString("Name", "");
			title.setText(status);

			if ((!status.equals("")) || (!status.equals(null))) {
				sharetitle = status;
			}

			String dataset = spdd.getString("data", "");
			dataset = dataset.trim();
			if (!dataset.equals("")) {
				cont.setText("\t"+dataset);
				sharedata = sharedata.concat(dataset);
			} else {
				cont.setVisibility(View.GONE);
				cont1.setVisibility(View.GONE);
			}

			String contactset = spdd.getString("contact", "");
			contactset.trim();
			if (!contactset.equals("")) {
				contact.setText(contactset);
				sharedata = sharedata.concat(contactset + "\n");
			} else {
				contact.setVisibility(View.GONE);
				contact1.setVisibility(View.GONE);
			}

			

			address.setText("");
			String addressset = spdd.getString("address", "");
			if ((addressset.equals("")) || (addressset.equals(null))) {
				address.setVisibility(View.GONE);
				address1.setVisibility(View.GONE);
			} else {
				address.setText(addressset);
				sharedata = sharedata.concat("Address:" + addressset
						+ "\n");
			}
			type.setVisibility(View.GONE);
			price.setVisibility(View.GONE);
			
			type1.setVisibility(View.GONE);
			price1.setVisibility(View.GONE);
			
			timing.setVisibility(View.GONE);
			timing1.setVisibility(View.GONE);

			String src = spdd.getString("Url","");
			url_list.add(src);
			
			String datas[] = url_list.toArray(new String[url_list.size()]);
			imageLoadergallery.DisplayImage(datas[0], img);
			
			
		}
		
		
		
		

		// Opens the gallery with no extras, so the gallery screen must find its images on its own.
		img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Datadescription.this,GalleryActivity.class); 
				startActivity(i);

			}
		});

		// The map screen opens only when isNetConnected reports a network. Otherwise a toast is
		// shown and nothing starts.
		mapv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isNetConnected()) {
					try {
						
						
						Intent i = new Intent(Datadescription.this,Places.class);
						startActivity(i);
						

					} catch (ActivityNotFoundException e) {

						Toast.makeText(Datadescription.this,
								"Please install a maps application",
								Toast.LENGTH_LONG).show();

					}

				}

				else {
					Toast.makeText(getApplicationContext(),
							"No Internet Connection",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		shared.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Builds a plain-text ACTION_SEND. The subject carries the title, and the body is
				// title, "-", newline, the collected sharedata, then two signature lines.
				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "" });
				emailIntent
						.putExtra(
								android.content.Intent.EXTRA_SUBJECT,
								"Hi, I would like to share some information with you about -"
										+ sharetitle);

				emailIntent
						.putExtra(
								android.content.Intent.EXTRA_TEXT,

								sharetitle + "-" + "\n" + sharedata
										+ "\n" + "- Explore Hyderabad"
										+ "\n" + "- Acme Apps Ltd");
				emailIntent.setType("text/plain");
				
				
				startActivity(emailIntent);
			}
		});

		// Tapping the contact number opens a dialog showing the number, with a button to dial it.
		// A contact pair hidden for an empty value cannot be tapped.
		contact.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
						Datadescription.this);
				alertDialog1.setTitle(title.getText().toString());
				alertDialog1.setMessage(contact.getText().toString());

				alertDialog1.setPositiveButton("call",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								String con = contact.getText().toString();
								// ACTION_DIAL only pre-fills the dialer with the tel: URI; the
								// user still places the call, so no call permission is involved.
								Intent i33 = new Intent(Intent.ACTION_DIAL,
										Uri.parse("tel:" + con));
								startActivity(i33);
							}
						});
				alertDialog1.setNegativeButton("cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				alertDialog1.create();
				alertDialog1.show();
			}
		});

		// Saves the item currently in "Content" into Bookmarks.json, so it can be reopened later
		// through the Bookmarks state.
		bookmrk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// status is overwritten from a separate "State" preferences file, not from
				// "Content".
				SharedPreferences sp1 = getSharedPreferences("State", MODE_PRIVATE);
				status = sp1.getString("State", "");
				SharedPreferences sp = getSharedPreferences("Content", MODE_PRIVATE);
				String data = sp.getString("data", "");
				String time = sp.getString("time", "");
				String price = sp.getString("price", "");
				String address = sp.getString("address", "");
				String types = sp.getString("type", "");
				String name = sp.getString("Name", "");
				String contact = sp.getString("contact", "");
				String url = sp.getString("Url", "");	
				String  url1 = sp.getString("Url1", "");
				String  url2 = sp.getString("Url2", "");
				String  url3 = sp.getString("Url3", "");
				String latitude = sp.getString("latt", "");
				String longitude = sp.getString("long", "");

				// The whole save runs in one try block, so any parse, cast or I/O failure jumps to
				// the failure toast.
				try {
					

					// Same directory choice as onCreate, except here the "ExHyd" folder is created
					// first so the file can be written.
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						String path = Environment.getExternalStorageDirectory()
								.toString() + File.separator + "ExHyd";
						File file = new File(path);
						file.mkdirs();
						bookmarkFile = new File(path,
								"Bookmarks.json");
						System.out.println("cachedirectory"
								+ bookmarkFile.toString());

					} else {
						bookmarkFile = getApplicationContext().getCacheDir();
						if (!bookmarkFile.exists()) {
							bookmarkFile.mkdirs();
						}
						bookmarkFile = new File(bookmarkFile, "Bookmarks.json");
						System.out.println("cachedirectory"
								+ bookmarkFile.toString());
					}

					// An existing file is parsed, checked for the name, and rewritten. A missing
					// file is created with a single entry.
					if (bookmarkFile.exists()) {
						// Append the entry unless a bookmark with the same name is already stored
						boolean alreadySaved = false;
						JSONParser p = new JSONParser();
						JSONObject lobj;
						try (BufferedReader br2 = new BufferedReader(new FileReader(
								bookmarkFile))) {
							lobj = (JSONObject) p.parse(br2);
						}
						// The root must hold a "Bookmarks" array; if the key is missing, larry1 is
						// null and the size call throws into the catch.
						JSONArray larry1 = (JSONArray) lobj.get("Bookmarks");
						for (int j = 0; j < larry1.size(); j++) {
							JSONObject lobj1 = (JSONObject) larry1.get(j);
							if (lobj1.containsKey("Name")) {
								String Name = (String) lobj1.get("Name");
								System.out.println("name in json" + Name);
								// The duplicate check is case-sensitive. onCreate's lookup ignores
								// case, so "Charminar" and "charminar" can both be saved, but
								// reopening either one finds both.
								if (Name.equals(name)) {
									alreadySaved = true;
								}

							}

						}

						if (alreadySaved == false) {
							// The stored entry has Name, coordinates, Address, Data, Contactno and
							// Url to Url3. Timings, Price and Type are not saved, so reopening a
							// bookmark stores "" for time, price and types and hides those pairs.
							JSONObject obj4 = new JSONObject();
							JSONObject obj5 = new JSONObject();
							obj4.put("Name", name);
							obj4.put("Lattitude", latitude);
							obj4.put("Longitude", longitude);
							obj4.put("Address", address);
							obj4.put("Data", data);
							obj4.put("Contactno", contact);
							obj4.put("Url", url);
							obj4.put("Url1", url1);
							obj4.put("Url2", url2);
							obj4.put("Url3", url3);
							larry1.add(obj4);
							System.out.println("array is: " + larry1.toString());
							obj5.put("Bookmarks", larry1);
							// The file is rewritten from scratch with a new root object holding
							// the extended array, replacing the previous contents.
							FileOutputStream fos2 = new FileOutputStream(
									bookmarkFile);
							OutputStreamWriter fwr2 = new OutputStreamWriter(
									fos2);
							fwr2.write(obj5.toString());
							fwr2.flush();
							fwr2.close();

						}

					} else {

						// First bookmark: the file is created with a root object whose "Bookmarks"
						// array holds just this entry.
						FileOutputStream fos1 = new FileOutputStream(
								bookmarkFile);
						OutputStreamWriter osw1 = new OutputStreamWriter(fos1);
						JSONObject obj4 = new JSONObject();
						JSONObject obj5 = new JSONObject();

						JSONArray arr2 = new JSONArray();
						obj4.put("Name", name);
						obj4.put("Lattitude", latitude);
						obj4.put("Longitude", longitude);
						obj4.put("Address", address);
						obj4.put("Data", data);
						obj4.put("Contactno", contact);
						obj4.put("Url", url);
						obj4.put("Url1", url1);
						obj4.put("Url2", url2);
						obj4.put("Url3", url3);
						arr2.add(obj4);
						System.out.println("array is: " + arr2.toString());
						obj5.put("Bookmarks", arr2);
						osw1.write(obj5.toString());
						osw1.flush();
						osw1.close();
					}

				}

				catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(Datadescription.this, "Could not save as your favorite", Toast.LENGTH_LONG).show();
					return;
				}
				// This toast is shown when the entry was added and when the name was already present.
				Toast.makeText(Datadescription.this, "Saved as your favorite", Toast.LENGTH_LONG).show();

			}
		});

	}

	/**
	 * Returns true when the active network is connected or connecting. getActiveNetworkInfo
	 * returns null when there is no active network, which yields false.
	 */
	boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Closes only this screen, returning to whichever activity started it.
	 */
	@Override
	public void onBackPressed() {
		Datadescription.this.finish();
	} 
}
