/*
 * Shows a list of theaters read from a JSON file on external storage. Each entry shows its
 * distance from the device's last known network location, and the screen also has a name search
 * box and a group-map button. onCreateView parses the file into parallel lists that share one
 * index per entry, then binds a CustomListAdapter over names, distances and image URLs. Picking a
 * search suggestion copies the matching entry into the single-entry lists ending in 0 and sets
 * picked; deleting the last search character restores the full list. Tapping a row writes that
 * entry's fields into the "Content" shared preferences and then opens Datadescription.
 */
package com.syterio.ExploreHyd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Implements LocationListener so it can be passed to requestLocationUpdates in onCreateView.
 */
@SuppressLint("NewApi")
public class Theaters extends Fragment implements
LocationListener {
	Button grpmapbtn;
	private Activity activity;
	LocationManager locationManager;
	/**
	 * Current coordinates; static, so every instance shares them and they outlive a single view.
	 * Both at 0, the default, means no location, and CalculationByDistance then returns an empty
	 * string.
	 */
	static double clati;
	static double clongi;
	LatLng latlng;
	LatLng hyd;
	Context context;
	AutoCompleteTextView searches;
	/** True while the list shows the entry picked from the search suggestions. */
	boolean picked;
	ProgressDialog pd;
	/**
	 * Full-list data, filled in the parse loop: entry k of each filled list belongs to the k-th
	 * object of the file's Movies array, so a row position indexes all of them alike.
	 */
	ArrayList<String> NAME = new ArrayList<String>();
	ArrayList<String> URLS = new ArrayList<String>();
	ArrayList<String> URLS1 = new ArrayList<String>();
	ArrayList<String> URLS2 = new ArrayList<String>();
	ArrayList<String> URLS3 = new ArrayList<String>();
	ArrayList<String> LATITUDE = new ArrayList<String>();
	ArrayList<String> LONGITUDE = new ArrayList<String>();
	ArrayList<String> DATA = new ArrayList<String>();
	ArrayList<String> PRICE = new ArrayList<String>();
	ArrayList<String> DIST = new ArrayList<String>();
	ArrayList<String> ADDRESS = new ArrayList<String>();
	ArrayList<String> TIME = new ArrayList<String>();
	ArrayList<String> TYPE = new ArrayList<String>();
	ArrayList<String> CONTACT = new ArrayList<String>();
	ArrayList<String> CATAGORY = new ArrayList<String>();
	ArrayList<String> VENUE = new ArrayList<String>();

	/**
	 * Copies of the one entry chosen from the search suggestions; the list binds to these while
	 * picked is true.
	 */
	ArrayList<String> NAME0 = new ArrayList<String>();
	ArrayList<String> URLS0 = new ArrayList<String>();
	ArrayList<String> URLS10 = new ArrayList<String>();
	ArrayList<String> URLS20 = new ArrayList<String>();
	ArrayList<String> URLS30 = new ArrayList<String>();
	ArrayList<String> LATITUDE0 = new ArrayList<String>();
	ArrayList<String> LONGITUDE0 = new ArrayList<String>();
	ArrayList<String> DATA0 = new ArrayList<String>();
	ArrayList<String> PRICE0 = new ArrayList<String>();
	ArrayList<String> DIST0 = new ArrayList<String>();
	ArrayList<String> ADDRESS0 = new ArrayList<String>();
	ArrayList<String> TIME0 = new ArrayList<String>();
	ArrayList<String> TYPE0 = new ArrayList<String>();
	ArrayList<String> CONTACT0 = new ArrayList<String>();
	ArrayList<String> CATAGORY0 = new ArrayList<String>();
	ArrayList<String> VENUE0 = new ArrayList<String>();

	ListView listViewmain;
	/**
	 * Image URLs of the full list, kept so the key listener can rebind the full list without
	 * rebuilding it.
	 */
	String[] datast;

	String response;
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	/**
	 * Resolved when the fragment is constructed; the data file is ExHyd/Theaters.json under the
	 * external storage directory.
	 */
	String path = Environment.getExternalStorageDirectory().toString() + File.separator + "ExHyd";
	File directory = new File(path);
	File theatersFile = new File(path, "Theaters.json");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_commonlist, container, false);
		context = rootView.getContext();
		activity = getActivity();

		searches = (AutoCompleteTextView) rootView.findViewById(R.id.searchedit);
		grpmapbtn = (Button) rootView.findViewById(R.id.grpmapbtn);

		// Location is read only when a network is up; otherwise clati and clongi keep whatever
		// values they already held.
		if (isNetConnected()) {
			try {

				// Getting LocationManager object from System Service LOCATION_SERVICE
				locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
				String provider = "network";
				// Last known location from the network provider
				Location location = locationManager.getLastKnownLocation(provider);

				// Updates are requested with no minimum time or distance, but onLocationChanged
				// ignores them, so coordinates come only from the last known location read above.
				locationManager.requestLocationUpdates(provider, 0, 0, this);
				// Getting latitude of the current location
				latlng = new LatLng(location.getLatitude(), location.getLongitude());
				// Reached only when a last known location exists; a null location throws on the
				// line above, and the empty catch leaves the old values in place.
				clati = location.getLatitude();
				clongi = location.getLongitude();
			}

			catch (Exception e) {
			}
		}

		grpmapbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (isNetConnected()) {

					// commit writes the state synchronously, so it is stored before GroupMapView
					// starts.
					SharedPreferences spdd = context.getSharedPreferences("Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "Theaters");
					eddd.commit();
					Intent inte = new Intent(context, GroupMapView.class);
					startActivity(inte);
				} else {
					Toast.makeText(context, "No Internet connection", Toast.LENGTH_LONG).show();
				}

			}
		});
		listViewmain = (ListView) rootView.findViewById(R.id.listmain);
		// try-with-resources closes the reader. A missing or unparsable file only prints the stack
		// trace, leaving the list without an adapter and the search box without suggestions or
		// listeners.
		try (BufferedReader br1 = new BufferedReader(new FileReader(theatersFile))) {

			JSONParser parserForFetchingdata = new JSONParser();

			JSONObject jos = (JSONObject) parserForFetchingdata.parse(br1);

			// Each object's latitude and longitude are cast to Double and unboxed, so they must be
			// present as decimal numbers.
			JSONArray arr = (JSONArray) jos.get("Movies");

			for (int k = 0; k < arr.size(); k++) {
				JSONObject jo1 = (JSONObject) arr.get(k);

				String name = (String) jo1.get("name");
				String url = (String) jo1.get("imageurls");
				String data = (String) jo1.get("data");
				double longi = (Double) jo1.get("longitude");
				double latti = (Double) jo1.get("latitude");
				String url1 = (String) jo1.get("imageurls1");
				String url2 = (String) jo1.get("imageurls2");
				String url3 = (String) jo1.get("imageurls3");
				String address = (String) jo1.get("address");
				String contact = (String) jo1.get("contact");
				System.out.println("venueeeeeeeeeeeeeeeeeeee /..........." + contact);

				// hyd is overwritten for every entry and holds that entry's position for the
				// distance call below.
				hyd = new LatLng(latti, longi);

				String lat = String.valueOf(latti);
				String lon = String.valueOf(longi);

				NAME.add(name);
				URLS.add(url);
				URLS1.add(url1);
				URLS2.add(url2);
				URLS3.add(url3);
				LATITUDE.add(lat);
				LONGITUDE.add(lon);
				DATA.add(data);
				ADDRESS.add(address);
				CONTACT.add(contact);
				System.out.println("Address........................." + address);

				// Example: an entry one degree of arc away yields "111.19", stored as "111.19 km".
				// With no current location an empty string is stored, so DIST keeps one element
				// per entry.
				String temp_distance = CalculationByDistance(hyd, "K");
				if (!temp_distance.equals(null) && !temp_distance.equals("")) {
					temp_distance = temp_distance + " km";
				} else
					temp_distance = "";

				DIST.add(temp_distance);

				// The adapter is rebuilt after every entry, so the last build covers all of them.
				datast = URLS.toArray(new String[URLS.size()]);

				listViewmain.setAdapter(new CustomListAdapter(NAME, DIST, datast, getActivity()));
			}
			String[] namest = NAME.toArray(new String[NAME.size()]);

			if (namest.length > 0) {
				System.out.println("namest.........." + namest[0]);
			}

			// Suggestions are the entry names; a threshold of 1 starts suggesting after one typed
			// character.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, namest);

			searches.setThreshold(1);
			searches.setAdapter(adapter);

			searches.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

					// The chosen suggestion's text is compared with every name. With duplicate
					// names, each match clears and refills the 0-lists, so the last match is the
					// one shown.
					String nam = searches.getText().toString();

					for (int i = 0; i < NAME.size(); i++) {
						if (NAME.get(i).equals(nam)) {

							NAME0.remove(NAME0);
							URLS0.remove(URLS0);
							URLS10.remove(URLS10);
							URLS20.remove(URLS20);
							URLS30.remove(URLS30);
							LATITUDE0.remove(LATITUDE0);
							LONGITUDE0.remove(LONGITUDE0);
							DATA0.remove(DATA0);
							ADDRESS0.remove(ADDRESS0);
							CONTACT0.remove(CONTACT0);
							DIST0.remove(DIST0);

							// Clearing first keeps each 0-list at exactly one element, so position
							// 0 lines up across them.
							NAME0.clear();
							URLS0.clear();
							URLS10.clear();
							URLS20.clear();
							URLS30.clear();
							LATITUDE0.clear();
							LONGITUDE0.clear();
							DATA0.clear();
							ADDRESS0.clear();
							CONTACT0.clear();
							DIST0.clear();

							NAME0.add(NAME.get(i));
							URLS0.add(URLS.get(i));
							URLS10.add(URLS1.get(i));
							URLS20.add(URLS2.get(i));
							URLS30.add(URLS3.get(i));
							LATITUDE0.add(LATITUDE.get(i));
							LONGITUDE0.add(LONGITUDE.get(i));
							DATA0.add(DATA.get(i));
							ADDRESS0.add(ADDRESS.get(i));
							CONTACT0.add(CONTACT.get(i));
							DIST0.add(DIST.get(i));

							String[] dats = URLS0.toArray(new String[URLS0.size()]);
							listViewmain.setAdapter(new CustomListAdapter(NAME0, DIST0, dats, getActivity()));
							picked = true;

						}
					}

				}
			});

			searches.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Deleting the last character of the search restores the full list
					if (searches.getText().toString().length() == 1 && event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DEL)) {

						hideSoftKeyboard(activity);

						listViewmain.setAdapter(new CustomListAdapter(NAME, DIST, datast, getActivity()));
						picked = false;

					}
					// Returning false lets the delete key still remove the character from the box.
					return false;
				}
			});

		} catch (ParseException e) {

			e.printStackTrace();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// Registered even when the file could not be read; with no adapter there are no rows to
		// click.
		listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Hides the keyboard before leaving for the detail screen.
				hideSoftKeyboard(activity);

				// While a picked entry shows, the list shows the filtered single-entry lists, so
				// arg2 indexes the lists ending in 0; otherwise it indexes the full lists.
				if (picked) {
					// Each field is stored under a fixed key and committed before Datadescription
					// starts; the else branch uses the same keys for the full lists.
					SharedPreferences spdd = context.getSharedPreferences("Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "Theaters");
					eddd.putString("Name", NAME0.get(arg2));
					eddd.putString("Url", URLS0.get(arg2));
					eddd.putString("latt", LATITUDE0.get(arg2));
					eddd.putString("long", LONGITUDE0.get(arg2));
					eddd.putString("data", DATA0.get(arg2));
					eddd.putString("address", ADDRESS0.get(arg2));
					eddd.putString("contact", CONTACT0.get(arg2));
					eddd.putString("Url1", URLS10.get(arg2));
					eddd.putString("Url2", URLS20.get(arg2));
					eddd.putString("Url3", URLS30.get(arg2));
					eddd.commit();
					Intent inte = new Intent(context, Datadescription.class);
					startActivity(inte);

				} else {
					SharedPreferences spdd = context.getSharedPreferences("Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "Theaters");
					eddd.putString("Name", NAME.get(arg2));
					eddd.putString("Url", URLS.get(arg2));
					eddd.putString("latt", LATITUDE.get(arg2));
					eddd.putString("long", LONGITUDE.get(arg2));
					eddd.putString("data", DATA.get(arg2));
					eddd.putString("address", ADDRESS.get(arg2));
					eddd.putString("contact", CONTACT.get(arg2));
					eddd.putString("Url1", URLS1.get(arg2));
					eddd.putString("Url2", URLS2.get(arg2));
					eddd.putString("Url3", URLS3.get(arg2));
					eddd.commit();
					Intent inte = new Intent(context, Datadescription.class);

					startActivity(inte);
				}
			}
		});

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// stops the location updates requested in onCreateView
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * Left empty, so later updates never refresh clati, clongi or the shown distances.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Uses the spherical law of cosines between the current location and hyd. It returns the
	 * distance with up to two decimals, or an empty string when clati and clongi are both 0.
	 */
	public String CalculationByDistance(LatLng hyd, String unit) {
		System.out.println("lat and long" + hyd.longitude + "  " + hyd.latitude);
		System.out.println("lat and long1" + clati + "  " + clongi);
		String s = "";
		// No distance when the current location is unknown
		if (clati != 0 || clongi != 0) {

			double theta = clongi - hyd.longitude;
			double dist = Math.sin(deg2rad(clati)) * Math.sin(deg2rad(hyd.latitude)) + Math.cos(deg2rad(clati)) * Math.cos(deg2rad(hyd.latitude)) * Math.cos(deg2rad(theta));
			dist = Math.acos(Math.min(dist, 1.0)); // rounding can put the cosine just above 1
			dist = rad2deg(dist);
			// Degrees of arc times 60 give nautical miles, and times 1.1515 statute miles, so 1
			// degree becomes 69.09 miles.
			dist = dist * 60 * 1.1515;
			// K converts miles to kilometres (69.09 becomes 111.19) and N to nautical miles (69.09
			// becomes about 60); any other unit leaves statute miles.
			if (unit == "K") {
				dist = dist * 1.609344;
			} else if (unit == "N") {
				dist = dist * 0.8684;
			}
			// #.## drops trailing zeros, so 5.0 prints as "5", and uses the default locale's
			// decimal separator.
			DecimalFormat df = new DecimalFormat("#.##");
			System.out.println("distance" + dist);

			s = df.format(dist);

		}
		return s;

	}

	private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private double rad2deg(double rad) {
		return (rad * 180.0 / Math.PI);
	}

	/**
	 * True when an active network is connected or connecting; false when there is no active
	 * network.
	 */
	boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;

	}

	/**
	 * Does nothing unless there is an activity, a focused view and a window token; being static,
	 * it takes the activity as a parameter.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		if (activity != null) {
			if (activity.getCurrentFocus() != null) {
				if (activity.getCurrentFocus().getWindowToken() != null) {
					InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
				}
			}
		}
	}

}
