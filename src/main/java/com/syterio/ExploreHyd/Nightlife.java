/*
 * Loads nightlife venues from a JSON file on external storage into parallel lists, one per field.
 * It also works out each venue's distance from the last known network location, then lists names
 * with distances. A search box suggests names: picking one copies that venue into the "0" lists
 * and shows only it, and deleting the last character brings the full list back. Tapping a row
 * writes the venue's fields to the "Content" shared preferences and then opens Datadescription;
 * the map button stores only "State" before opening GroupMapView. The picked flag decides which
 * set of lists row positions index.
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

@SuppressLint("NewApi")
public class Nightlife extends Fragment implements LocationListener {

	ListView listViewmain;
	Context context;
	LatLng latlng, hyd;
	/**
	 * Static, so the last location read survives into later instances of this fragment; both stay
	 * 0.0 until a location is read, and CalculationByDistance treats that as no location.
	 */
	static double clati, clongi;
	LocationManager locationManager;
	String[] datast;
	Button grpmapbtn;
	AutoCompleteTextView searches;
	/** True while the list shows the entry picked from the search suggestions. */
	boolean picked;
	ProgressDialog pd;
	/**
	 * Filled together in the read loop, so index i of each filled list describes the same venue,
	 * in file order.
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
	 * Copies holding only the venue picked from the suggestions; each pick clears them and adds
	 * one entry, so they hold at most one.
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
	private Activity activity;
	String response;

	String SOAP_ACTION = "", METHOD_NAME = "";

	/**
	 * The venues file is ExHyd/Nightlife.json on external storage; if it is absent, the read below
	 * fails with FileNotFoundException and the list stays empty.
	 */
	String path = Environment.getExternalStorageDirectory().toString()
			+ File.separator + "ExHyd";
	File f1 = new File(path);
	File f2 = new File(path, "Nightlife.json");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_commonlist,
				container, false);

		context = rootView.getContext();
		activity = getActivity();
		searches = (AutoCompleteTextView) rootView.findViewById(R.id.searchedit);
		grpmapbtn = (Button) rootView.findViewById(R.id.grpmapbtn);
		// The location is read only while a network is connected. getLastKnownLocation can return
		// null; the NullPointerException that follows is swallowed by the empty catch, and clati
		// and clongi keep their earlier values.
		if (isNetConnected()) {
			try {
				locationManager = (LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE);
				Location location = locationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				// Zero minimum time and distance ask for every update; they are removed in
				// onDestroyView.
				locationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 0, 0, this);
				latlng = new LatLng(location.getLatitude(),
						location.getLongitude());
				clati = location.getLatitude();
				clongi = location.getLongitude();
			} catch (Exception e) {
			}

		}
		grpmapbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isNetConnected()) {
					// Only "State" is written here; other keys keep whatever the last row tap
					// stored.
					SharedPreferences spdd = context.getSharedPreferences(
							"Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "NightLife");
					eddd.commit();
					final Intent inte = new Intent(context,
							GroupMapView.class);
					startActivity(inte);

				} else {
					Toast.makeText(context, "No Internet connection", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		listViewmain = (ListView) rootView.findViewById(R.id.listmain);

		// The file must hold an object whose "NightLife" array has string fields and numeric
		// "latitude" and "longitude". The coordinates need a fractional part, such as 17.385,
		// because json-simple parses whole numbers as Long and the Double casts below need Double.
		try (BufferedReader br1 = new BufferedReader(new FileReader(f2))) {
			JSONObject jos = (JSONObject) new JSONParser().parse(br1);
			JSONArray arr = (JSONArray) jos.get("NightLife");

			for (int i = 0; i < arr.size(); i++) {
				JSONObject jo1 = (JSONObject) arr.get(i);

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
				String category = (String) jo1.get("category");
				String timings = (String) jo1.get("timings");

				String lat, lon;
				lat = String.valueOf(latti);
				lon = String.valueOf(longi);

				System.out
						.println("venueeeeeeeeeeeeeeeeeeee /..........."
								+ contact);

				// hyd is reused as scratch space for the current venue's point, only to feed the
				// distance calculation.
				hyd = new LatLng(latti, longi);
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

				CATAGORY.add(category);
				TIME.add(timings);
				String temp_distance;
				// Returns "" when no location is known; otherwise a value such as "3.47" becomes
				// "3.47 km".
				temp_distance = CalculationByDistance(hyd, "K");
				if (!(temp_distance).equals(null) && !temp_distance.equals("")) {
					temp_distance = temp_distance.concat(" km");
				} else {
					temp_distance = "";
				}

				DIST.add(temp_distance);
			

				// Rebuilt on each pass, so the last pass leaves an adapter over every entry.
				// datast then holds every image address, and the key listener reuses it to restore
				// the full list.
				datast = URLS.toArray(new String[URLS.size()]);

				listViewmain.setAdapter(new CustomListAdapter(NAME, DIST,
						datast, getActivity()));

			}

			String[] namest = NAME.toArray(new String[NAME.size()]);
			if (namest.length > 0) {
				System.out.println("namest.........." + namest[0]);
			}
			// Suggestions cover every name; a threshold of 1 shows them after one typed character.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_dropdown_item_1line, namest);

			searches.setThreshold(1);
			searches.setAdapter(adapter);

			searches.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Matched by the chosen text rather than by position, because position counts
					// rows in the filtered suggestion list, not in NAME.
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
							CATAGORY0.remove(CATAGORY0);
							TIME0.remove(TIME0);
							DIST0.remove(DIST0);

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
							CATAGORY0.clear();
							TIME0.clear();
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
							CATAGORY0.add(CATAGORY.get(i));
							TIME0.add(TIME.get(i));
							DIST0.add(DIST.get(i));

							// The list now shows only the picked venue, so its single row has
							// position 0 in the "0" lists.
							String[] dats = URLS0.toArray(new String[URLS0.size()]);
							listViewmain.setAdapter(new CustomListAdapter(
									NAME0, DIST0, dats, getActivity()));
							picked = true;
						}
					}
				}
			});

			searches.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Deleting the last character restores the full list
					if (searches.getText().toString().length() == 1
							&& event.getAction() == KeyEvent.ACTION_DOWN
							&& keyCode == KeyEvent.KEYCODE_DEL) {
						// The check runs on key down, before the delete takes effect, so a length
						// of 1 means the box is about to become empty.
						hideSoftKeyboard(activity);
						listViewmain.setAdapter(new CustomListAdapter(NAME,
								DIST, datast, getActivity()));
						picked = false;
					}

					// Returning false leaves the key to the text box, so the character is still
					// deleted.
					return false;
				}
			});

		} catch (ParseException e) {
			// A missing or malformed file leaves the lists empty and the search box without an
			// adapter or listeners. Only the row listener below is still attached.
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				hideSoftKeyboard(activity);

				// While a picked entry shows, row positions index the filtered "0" lists.
				// Otherwise they index the full lists.
				if (picked) {
					SharedPreferences spdd = context.getSharedPreferences(
							"Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "NightLife");
					eddd.putString("Name", NAME0.get(position));
					eddd.putString("Url", URLS0.get(position));
					eddd.putString("latt", LATITUDE0.get(position));
					eddd.putString("long", LONGITUDE0.get(position));
					eddd.putString("data", DATA0.get(position));
					eddd.putString("address", ADDRESS0.get(position));
					eddd.putString("time", TIME0.get(position));
					eddd.putString("contact", CONTACT0.get(position));
					eddd.putString("Url1", URLS10.get(position));

					eddd.putString("Url2", URLS20.get(position));
					eddd.putString("Url3", URLS30.get(position));
					eddd.commit();

					// Datadescription is started without extras and gets the venue only through
					// the preferences committed just above, so the commit must come before
					// startActivity.
					final Intent inte = new Intent(context, Datadescription.class);

					startActivity(inte);

				} else {
					SharedPreferences spdd = context.getSharedPreferences(
							"Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "NightLife");
					eddd.putString("Name", NAME.get(position));
					eddd.putString("Url", URLS.get(position));
					eddd.putString("latt", LATITUDE.get(position));
					eddd.putString("long", LONGITUDE.get(position));
					eddd.putString("data", DATA.get(position));
					eddd.putString("address", ADDRESS.get(position));
					eddd.putString("time", TIME.get(position));
					eddd.putString("contact", CONTACT.get(position));
					eddd.putString("Url1", URLS1.get(position));

					eddd.putString("Url2", URLS2.get(position));
					eddd.putString("Url3", URLS3.get(position));
					eddd.commit();

					eddd.commit();

					final Intent inte = new Intent(context, Datadescription.class);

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
			// locationManager is set only when a network was connected at creation, hence the null
			// check.
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * Updates are ignored, so clati and clongi keep the location read at creation, and distances
	 * are not recomputed.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	/**
	 * LocationListener requires these callbacks; they do nothing here.
	 */
	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	// Great-circle distance from the current location, formatted to two
	// decimals; empty when no current location is known.
	public String CalculationByDistance(LatLng hyd, String unit) {
		System.out.println("lat and long" + hyd.longitude + "  " + hyd.latitude);
		System.out.println("lat and long1" + clati + "  " + clongi);
		String res1 = "";
		// Exactly 0.0 for both is read as "no location" because those are the static defaults.
		if (clati == 0.0 && clongi == 0.0) {

		} else {
			double lat1 = clati;
			double lon1 = clongi;
			double lat2 = hyd.latitude;
			double lon2 = hyd.longitude;

			// Spherical law of cosines: the central angle in degrees times 60 gives nautical
			// miles, and times 1.1515 gives statute miles. For example, two points one degree of
			// latitude apart on one meridian give 1°, then 69.09 miles, then about 111.19 km for
			// unit "K".
			double theta = lon1 - lon2;
			double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
					+ Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
					* Math.cos(deg2rad(theta));
			dist = Math.acos(Math.min(dist, 1.0)); // rounding can put the cosine just above 1
			dist = rad2deg(dist);
			dist = dist * 60 * 1.1515;

			// Compared by reference: the literal "K" passed from the read loop is the same
			// interned string, so it matches. Any other unit leaves the result in statute miles.
			if (unit == "K") {
				dist = dist * 1.609344;
			} else if (unit == "N") {
				dist = dist * 0.8684;
			}
			// "#.##" drops trailing zeros, so 3.50 prints as "3.5" and 2.0 as "2", with the
			// default locale's decimal separator.
			DecimalFormat df = new DecimalFormat("#.##");
			System.out.println("distance" + dist);
			res1 = df.format(dist);
		}
		return res1;
	}

	private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private double rad2deg(double rad) {
		return (rad * 180.0 / Math.PI);
	}

	/**
	 * True when a network is connected or connecting; context must be set before this is called.
	 */
	boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		boolean isConnected = netInfo != null
				&& netInfo.isConnectedOrConnecting();
		return isConnected;
	}

	/**
	 * Does nothing when there is no activity, no focused view, or the focused view has no window
	 * token.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		if (activity != null) {
			if (activity.getCurrentFocus() != null) {
				if (activity.getCurrentFocus().getWindowToken() != null) {
					InputMethodManager inputMethodManager = (InputMethodManager) activity
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(activity
							.getCurrentFocus().getWindowToken(), 0);
				}
			}
		}
	}
}
