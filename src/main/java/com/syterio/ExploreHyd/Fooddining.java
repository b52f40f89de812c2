/*
 * Lists food and dining venues read from Fooddining.json in an ExHyd folder on external storage.
 * Each venue is shown with its distance from the device's last known network location. The
 * autocomplete box can narrow the list to one venue. Tapping a row writes that venue's fields to
 * the "Content" SharedPreferences and opens Datadescription. Venue data lives in parallel lists
 * indexed alike, and the "0" lists hold a one-venue copy used while `picked` is true. Location
 * updates requested in onCreateView are removed in onDestroyView.
 */
package com.syterio.ExploreHyd;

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

public class Fooddining extends Fragment implements LocationListener{
	/**
	 * These lists are filled in JSON order, one entry per venue each, so a single index names the
	 * same venue across all of them.
	 */
	ArrayList<String> NAME=new ArrayList<String>();
	ArrayList<String> URLS= new ArrayList<String>();
	ArrayList<String> URLS1= new ArrayList<String>();
	ArrayList<String> URLS2= new ArrayList<String>();
	ArrayList<String> URLS3= new ArrayList<String>();
    ArrayList<String> LATITUDE= new ArrayList<String>();
   ArrayList<String> LONGITUDE= new ArrayList<String>();

	ArrayList<String> DATA= new ArrayList<String>();
	ArrayList<String> PRICE= new ArrayList<String>();

	
	ArrayList<String> DIST= new ArrayList<String>();
	ArrayList<String> ADDRESS= new ArrayList<String>();
	ArrayList<String> TIME= new ArrayList<String>();
	ArrayList<String> TYPE= new ArrayList<String>();
	ArrayList<String> CONTACT= new ArrayList<String>();

	/**
	 * Image URLs for the full-list adapter; also reused when deleting the search text restores the
	 * full list.
	 */
	String datast[];
	ArrayList<String> CATAGORY= new ArrayList<String>();
	ArrayList<String> VENUE= new ArrayList<String>();
	/**
	 * The "0" lists mirror the full lists but hold only the venue picked from the search
	 * suggestions.
	 */
	ArrayList<String> NAME0=new ArrayList<String>();
	ArrayList<String> URLS0= new ArrayList<String>();
	ArrayList<String> URLS10= new ArrayList<String>();
	ArrayList<String> URLS20= new ArrayList<String>();
	ArrayList<String> URLS30= new ArrayList<String>();
    ArrayList<String> LATITUDE0= new ArrayList<String>();
   ArrayList<String> LONGITUDE0= new ArrayList<String>();

	ArrayList<String> DATA0= new ArrayList<String>();
	ArrayList<String> PRICE0= new ArrayList<String>();

	
	ArrayList<String> DIST0= new ArrayList<String>();
	ArrayList<String> ADDRESS0= new ArrayList<String>();
	ArrayList<String> TIME0= new ArrayList<String>();
	ArrayList<String> TYPE0= new ArrayList<String>();
	ArrayList<String> CONTACT0= new ArrayList<String>();

	ArrayList<String> CATAGORY0= new ArrayList<String>();
	ArrayList<String> VENUE0= new ArrayList<String>();
	ProgressDialog pd;
	String response;
	
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	ListView listViewmain;
	AutoCompleteTextView searches;
	/** True while the list shows the entry picked from the search suggestions. */
	boolean picked;
	Button grpmapbtn;
private	Activity activity;
	
	Context context;
	LatLng latlng;
	/**
	 * Static, so the values are shared across instances; 0.0/0.0 is treated as "no location" by
	 * CalculationByDistance.
	 */
	static double clati;
	static double clongi;
	LocationManager locationManager;
	LatLng hyd;
	/**
	 * Computed when the fragment is constructed, from the external storage directory plus the
	 * ExHyd folder.
	 */
	String path=Environment.getExternalStorageDirectory().toString()
            +File.separator+"ExHyd";
	File folder = new File(path);

	File jsonFile = new File(path, "Fooddining.json");
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_commonlist, container, false);
		
		context=rootView.getContext();
		activity = getActivity();
		searches=(AutoCompleteTextView)rootView.findViewById(R.id.searchedit);
		grpmapbtn=(Button)rootView.findViewById(R.id.grpmapbtn);
		
		grpmapbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isNetConnected()){
					
					SharedPreferences spdd = context.getSharedPreferences(
							"Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					// Only the category key is written before the map screen opens.
					eddd.putString("State", "Food & Dining");
					eddd.commit();
					Intent inte=new Intent(context,GroupMapView.class);
					startActivity(inte);
					
				}else{
					Toast.makeText(context,"No Internet connection", Toast.LENGTH_LONG).show();

				}
				
			}
		});
		// The location lookup runs only with a network. If getLastKnownLocation returns null, the
		// exception from getLatitude is caught below and clati/clongi keep their previous values.
		if(isNetConnected()){
		try {
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			// Zero time and distance thresholds are used, but onLocationChanged is empty, so these
			// updates never change clati/clongi.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
					0, 0, this);
			latlng = new LatLng(location.getLatitude(),
					location.getLongitude());
			clati = location.getLatitude();
			clongi = location.getLongitude();

		} catch (Exception e) {
			
		}
		}
		listViewmain = (ListView) rootView.findViewById(R.id.listmain);
		
		
		// Try-with-resources closes the reader. A missing file or bad JSON is caught below, which
		// leaves the list empty and the search box without suggestions.
		try (BufferedReader br1 = new BufferedReader(new FileReader(jsonFile))) {
			JSONParser parser = new JSONParser();

			JSONObject jos = (JSONObject) parser.parse(br1);
			// The file must hold a top-level object with a "FoodDining" array.
			JSONArray arr = (JSONArray) jos.get("FoodDining");
		
		
			for (int i = 0; i < arr.size(); i++) {

				JSONObject jo1 = (JSONObject) arr.get(i);
				String name = (String) jo1.get("name");
				String time = (String) jo1.get("timings");
				String url = (String) jo1.get("imageurls");
				String data = (String) jo1.get("data");
				// Coordinates must be JSON numbers with a fractional part, because json-simple
				// returns Long for integral numbers and this cast expects Double.
				double longi = (Double) jo1.get("longitude");
				double latti = (Double) jo1.get("latitude");
				String price = (String) jo1.get("price");
				String url1 = (String) jo1.get("imageurls1");
				String url2 = (String) jo1.get("imageurls2");
				String url3 = (String) jo1.get("imageurls3");
				String address = (String) jo1.get("address");
				String contact = (String) jo1.get("contact");
				String type = (String) jo1.get("type");
				System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."
						+ contact);

				// Coordinates are kept as strings, for example 17.385 becomes "17.385", and are
				// passed on in that form through the preferences.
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
				TIME.add(time);
				ADDRESS.add(address);
				CONTACT.add(contact);
				PRICE.add(price);
				TYPE.add(type);
				hyd = new LatLng(latti, longi);

				// A result of "3.42" becomes "3.42 km"; an empty result, meaning no known
				// location, stays empty.
				String temp_distance = CalculationByDistance(hyd, "K");
				if (!temp_distance.equals(null)
						&& !temp_distance.equals("")) {
					temp_distance = (temp_distance.concat(" km"));

				} else {
					temp_distance = "";
				}

				DIST.add(temp_distance);
				// The adapter is rebuilt on every iteration, so after the loop it shows every
				// venue read.
				datast = URLS.toArray(new String[URLS.size()]);

				listViewmain.setAdapter(new CustomListAdapter(NAME, DIST, datast, getActivity()));

			}

			
			String namest[] = NAME.toArray(new String[NAME.size()]);
			if (namest.length > 0) {
				System.out.println("namest.........." + namest[0]);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_dropdown_item_1line, namest);

			// Suggestions come from venue names and appear after one typed character.
			searches.setThreshold(1);
			searches.setAdapter(adapter);
			searches.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Matches the box text exactly against each name; if names repeat, each match
					// refills the "0" lists, so the last match is the one shown.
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
							TIME0.remove(TIME0);
							ADDRESS0.remove(ADDRESS0);
							CONTACT0.remove(CONTACT0);
							PRICE0.remove(PRICE0);
							TYPE0.remove(TYPE0);
							DIST0.remove(DIST0);

							

							// Clearing first keeps the "0" lists at exactly one venue.
							NAME0.clear();
							URLS0.clear();
							URLS10.clear();
							URLS20.clear();
							URLS30.clear();
							LATITUDE0.clear();
							LONGITUDE0.clear();
							DATA0.clear();
							TIME0.clear();
							ADDRESS0.clear();
							CONTACT0.clear();
							PRICE0.clear();
							TYPE0.clear();
							DIST0.clear();

							NAME0.add(NAME.get(i));
							URLS0.add(URLS.get(i));
							URLS10.add(URLS1.get(i));
							URLS20.add(URLS2.get(i));
							URLS30.add(URLS3.get(i));
							LATITUDE0.add(LATITUDE.get(i));
							LONGITUDE0.add(LONGITUDE.get(i));
							DATA0.add(DATA.get(i));
							TIME0.add(TIME.get(i));
							ADDRESS0.add(ADDRESS.get(i));
							CONTACT0.add(CONTACT.get(i));
							PRICE0.add(PRICE.get(i));
							TYPE0.add(TYPE.get(i));
							DIST0.add(DIST.get(i));

							String dats[] = URLS0.toArray(new String[URLS0
									.size()]);
							listViewmain.setAdapter(new CustomListAdapter(NAME0, DIST0, dats, getActivity()));
							// From now on, row clicks index the "0" lists instead of the full
							// lists.
							picked = true;

						}

					}
				}

			});

			searches.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					// deleting the last character restores the full list
					if (searches.getText().toString().length() == 1
							&& event.getAction() == KeyEvent.ACTION_DOWN
							&& keyCode == KeyEvent.KEYCODE_DEL) {

						// Deleting the only remaining character restores the full list and resets
						// `picked`. Returning false lets the delete key still edit the text.
						hideSoftKeyboard(activity);
						listViewmain.setAdapter(new CustomListAdapter(NAME, DIST, datast, getActivity()));
						picked = false;

					}
					return false;
				}

			});

			}catch (ParseException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Registered even when loading failed, in which case the list is empty and cannot be
		// clicked.
		listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				hideSoftKeyboard(activity);
				
// While a picked entry shows, the list shows the "0" lists, so position indexes those; otherwise
// it indexes the full lists.
if (picked) {
					
					SharedPreferences spdd = context.getSharedPreferences(
							"Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "Food & Dining");
					// Each key is written with the value at the same index in the matching list,
					// so the lists must stay in step.
					eddd.putString("Name", NAME0.get(position));
					eddd.putString("Url", URLS0.get(position));
					eddd.putString("latt", LATITUDE0.get(position));
					eddd.putString("long", LONGITUDE0.get(position));
					eddd.putString("data", DATA0.get(position));
					eddd.putString("address", ADDRESS0.get(position));
					eddd.putString("price", PRICE0.get(position));
					eddd.putString("contact", CONTACT0.get(position));
					eddd.putString("Url1", URLS10.get(position));
					eddd.putString("Url2", URLS20.get(position));
					eddd.putString("Url3", URLS30.get(position));
					eddd.putString("types", TYPE0.get(position));
					eddd.putString("time", TIME0.get(position));

					eddd.commit();
					eddd.commit();					
					Intent inte = new Intent(context, Datadescription.class);

					startActivity(inte);
					
				} else {
					
					
					SharedPreferences spdd = context.getSharedPreferences(
							"Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "Food & Dining");
					eddd.putString("Name", NAME.get(position));
					eddd.putString("Url", URLS.get(position));
					eddd.putString("latt", LATITUDE.get(position));
					eddd.putString("long", LONGITUDE.get(position));
					eddd.putString("data", DATA.get(position));
					eddd.putString("address", ADDRESS.get(position));
					eddd.putString("price", PRICE.get(position));
					eddd.putString("contact", CONTACT.get(position));
					eddd.putString("Url1", URLS1.get(position));
					eddd.putString("Url2", URLS2.get(position));
					eddd.putString("Url3", URLS3.get(position));
					eddd.putString("types", TYPE.get(position));
					eddd.putString("time", TIME.get(position));

					eddd.commit();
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
			// Guarded because the location manager is only set when the network check passed and
			// the lookup ran.
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * Returns the distance from clati/clongi to StartP, or "" when both are 0.0. "K" gives
	 * kilometres, "N" nautical miles, anything else statute miles. For example, points one degree
	 * of arc apart give 60 × 1.1515 = 69.09 miles, times 1.609344, which is 111.19 km.
	 */
	public String CalculationByDistance(LatLng StartP, String unit) {

		System.out.println("lat and long" + StartP.longitude + "  "
				+ StartP.latitude);
		String diststring = "";

		System.out.println("lat and long1" + clati + "  " + clongi);
		if (clati==0.0 && clongi==0.0) {
			// no current location known
		} else {
			// Longitude difference in degrees; together with both latitudes it feeds the cosine of
			// the central angle.
			double theta = clongi - StartP.longitude;

			// spherical law of cosines, result in statute miles
			double dist = Math.sin(deg2rad(clati)) 
		             * Math.sin(deg2rad(StartP.latitude)) 
		             + Math.cos(deg2rad(clati)) 
		             * Math.cos(deg2rad(StartP.latitude)) 
		             * Math.cos(deg2rad(theta));
			dist = Math.acos(Math.min(dist, 1.0)); // rounding can put the cosine just above 1
			dist = rad2deg(dist);
			// Degrees to statute miles: 60 nautical miles per degree, times 1.1515 statute miles
			// per nautical mile.
			dist = dist * 60 * 1.1515;

			if (unit == "K") {
				dist = dist * 1.609344;

			} else if (unit == "N") {
				dist = dist * 0.8684;
			}
			
		
			
			// Shows at most two decimals and drops trailing zeros, so 2.50 becomes "2.5".
			DecimalFormat df = new DecimalFormat("#.##");
			System.out.println("distance" + dist);
			diststring = df.format(dist);

		}

		return diststring;
	}
	private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private double rad2deg(double rad) {
		return (rad * 180.0 / Math.PI);
	}
	/**
	 * A network that is still connecting counts as connected.
	 */
	boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	/**
	 * Left empty, so the distances stay based on the location read in onCreateView.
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
	 * Static and taking the activity, so listeners can call it; it does nothing when no view has
	 * focus.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		  if(activity!=null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
		      InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		      imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		    }
		}
	
}
