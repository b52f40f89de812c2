/*
 * Loads shopping places from Shopping.json in the ExHyd folder on external storage into parallel
 * lists and shows them with their distance from the device's last known network location. An
 * autocomplete box can narrow the list to one chosen entry, whose fields are copied into the *0
 * lists, and the picked flag tells the item click handler which set of lists the list view is
 * showing. Tapping a row writes that entry's fields to the "Content" preferences and then starts
 * Datadescription. The map button writes only the State key before starting GroupMapView. The
 * location must be read before the JSON loop, because each distance is computed while the entry is
 * loaded.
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

public class Shopping extends Fragment implements LocationListener {
	Context context;
	Button grpmapbtn;
	ProgressDialog pd;
	ListView listViewmain;
	AutoCompleteTextView searches;
	/** True while the list shows the entry picked from the search suggestions. */
	boolean picked;
	/**
	 * Image URLs of every loaded entry, given to the full-list adapter and reused by the key
	 * listener to restore the full list.
	 */
	String[] datast;
	/**
	 * The unsuffixed lists are parallel: index i in each holds a field of the i-th object of the
	 * JSON "Shopping" array.
	 */
	ArrayList<String> NAME = new ArrayList<String>();
	/**
	 * The *0 lists mirror the unsuffixed ones but hold only the entry picked from the search
	 * suggestions.
	 */
	ArrayList<String> NAME0 = new ArrayList<String>();
	
	ArrayList<String> URLS = new ArrayList<String>();
	ArrayList<String> URLS0 = new ArrayList<String>();
	
ArrayList<String> URLS1 = new ArrayList<String>();
ArrayList<String> URLS20 = new ArrayList<String>();
ArrayList<String> URLS10 = new ArrayList<String>();
ArrayList<String> URLS2 = new ArrayList<String>();
ArrayList<String> URLS30 = new ArrayList<String>();
ArrayList<String> URLS3 = new ArrayList<String>();

	ArrayList<String> LATITUDE = new ArrayList<String>();
	ArrayList<String> LATITUDE0 = new ArrayList<String>();
	ArrayList<String> LONGITUDE = new ArrayList<String>();
	ArrayList<String> LONGITUDE0 = new ArrayList<String>();
	ArrayList<String> DATA = new ArrayList<String>();
	ArrayList<String> DATA0 = new ArrayList<String>();
	ArrayList<String> PRICE = new ArrayList<String>();
	ArrayList<String> PRICE0 = new ArrayList<String>();
	ArrayList<String> DIST = new ArrayList<String>();
	ArrayList<String> DIST0 = new ArrayList<String>();
	ArrayList<String> ADDRESS = new ArrayList<String>();
	ArrayList<String> ADDRESS0 = new ArrayList<String>();
	ArrayList<String> TIME = new ArrayList<String>();
	ArrayList<String> TIME0 = new ArrayList<String>();
	ArrayList<String> TYPE = new ArrayList<String>();
	ArrayList<String> TYPE0 = new ArrayList<String>();
	ArrayList<String> CONTACT = new ArrayList<String>();
	ArrayList<String> CONTACT0 = new ArrayList<String>();
	ArrayList<String> CATAGORY = new ArrayList<String>();
	ArrayList<String> CATAGORY0 = new ArrayList<String>();
	ArrayList<String> VENUE = new ArrayList<String>();
	ArrayList<String> VENUE0 = new ArrayList<String>();
	 String SOAP_ACTION= "";
	 String METHOD_NAME= "";
	 String response;
	 LatLng latlng;
		private Activity activity;
		/**
		 * Static, so the coordinates are shared by every Shopping instance and keep an earlier
		 * value if a later read fails; 0.0 for both means no location is known.
		 */
		static double clati;
		static double clongi;
		LatLng hyd;
		/**
		 * Built when the fragment object is created, so the file location is fixed before
		 * onCreateView runs.
		 */
		String path = Environment.getExternalStorageDirectory().toString()+""+File.separator+"ExHyd";
		File directory = new File(path);
		File jsonFile = new File(path,"Shopping.json");
		LocationManager locationManager;
  		/**
  		 * Reads the location first, then wires the map button, loads the file, fills the lists and
  		 * sets up the search and row listeners, in that order.
  		 */
  		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_commonlist, container, false);
			context=rootView.getContext();
			activity=getActivity();
			searches=(AutoCompleteTextView)rootView.findViewById(R.id.searchedit);
			grpmapbtn=(Button)rootView.findViewById(R.id.grpmapbtn);
			
			// The location is read only when a network is up; otherwise clati and clongi keep
			// their current values.
			if(isNetConnected())
		     {
		     try {
		     locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		     Location locations = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
		    
		     locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 0, 0, this);
		     
		     // If no last known location exists, locations is null and this line throws; the empty
		     // catch swallows it after updates have already been requested.
		     latlng = new LatLng(locations.getLatitude(),locations.getLongitude());
		     
		     clati = locations.getLatitude();
		     clongi = locations.getLongitude();
		     
		     }catch(Exception pe) {}
		    }
			
			
			// Sends only the State key, so the map screen is told which category to show but gets
			// no single entry.
			grpmapbtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(isNetConnected())
					 {
					SharedPreferences spdd = context.getSharedPreferences("Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State", "Shopping");
					eddd.commit();
				Intent inte=new Intent(context,GroupMapView.class);
	    		startActivity(inte);
	    		
					 }
	    		else {
					Toast.makeText(context,"No Internet connection",Toast.LENGTH_LONG).show();
					}
				}
			});
			
			listViewmain=(ListView)rootView.findViewById(R.id.listmain);
			// Any read or parse failure skips the whole loading block, which leaves the lists
			// empty and the search box without an adapter or listeners.
			try (BufferedReader br1 = new BufferedReader(new FileReader(jsonFile))) {
				
				JSONParser parser1=new JSONParser();
				JSONObject jos=(JSONObject) parser1.parse(br1);
				JSONArray arr = (JSONArray) jos.get("Shopping");
				// Each pass appends exactly one value to every unsuffixed list, which keeps them
				// aligned by index.
				for(int i = 0; i< arr.size(); i++){
					JSONObject jo1 =(JSONObject) arr.get(i);
					String name =(String) jo1.get("name");
					String time = (String) jo1.get("timings");
					String url =(String) jo1.get("imageurls");
					String data = (String) jo1.get("data");
					// Latitude and longitude must be written with a decimal part, because
					// json-simple gives a Long for whole numbers and this cast to Double would
					// then throw a ClassCastException that none of the catches below handles.
					double longi = (Double) jo1.get("longitude");
					double latti = (Double) jo1.get("latitude");
					String url1 = (String) jo1.get("imageurls1");
					String url2 = (String) jo1.get("imageurls2");
					String url3 = (String) jo1.get("imageurls3");
					String address = (String) jo1.get("address");
					String contact = (String) jo1.get("contact");
					String lat = String.valueOf(latti);
					String lon = String.valueOf(longi);
					hyd = new LatLng(latti, longi);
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
					System.out.println("images........................."+url);
					// Yields an empty string when no location is known, so the row then shows no
					// distance instead of " km".
					String temp_distance=CalculationByDistance(hyd,"K");
					if(!temp_distance.equals(null) && !temp_distance.equals("")) {
						temp_distance=temp_distance.concat(" km");
						}
					else {
							temp_distance="";
					}
					DIST.add(temp_distance);
					// The adapter is replaced on each pass, and the one left after the last pass
					// covers all entries.
					datast= URLS.toArray(new String[URLS.size()]);
					
					listViewmain.setAdapter(new CustomListAdapter(NAME,DIST,datast,getActivity()));
					}
				String[] namest = NAME.toArray(new String[NAME.size()]);
				if (namest.length > 0) {
					System.out.println("namest.........."+namest[0]);
				}
				// Suggestions are the names in file order; a chosen suggestion puts its text in
				// the box, which the click handler below matches.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						context, android.R.layout.simple_dropdown_item_1line,
						namest);
				
				// Suggestions appear after one typed character.
				searches.setThreshold(1);
				searches.setAdapter(adapter);
				searches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						
						// Matches by exact name; if several entries share a name, each match
						// overwrites the *0 lists, so the last one in file order is shown.
						String nam=searches.getText().toString();
						for(int i=0;i<NAME.size();i++) {
							if(NAME.get(i).equals(nam)) {
								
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
								TIME0.clear();
								DIST0.clear();
								
								// Copies every field of entry i so that position 0 of the *0 lists
								// describes the one row now shown.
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
								TIME0.add(TIME.get(i));
								DIST0.add(DIST.get(i));
								                              
								String[] dats = URLS0.toArray(new String[URLS0.size()]);
								listViewmain.setAdapter(new CustomListAdapter(NAME0,DIST0,dats,getActivity()));
								picked = true;
							}
						}
							
					}
				});
				// Fires when Delete goes down while exactly one character remains, that is, as the
				// box is about to become empty, and brings back the full list.
				searches.setOnKeyListener(new View.OnKeyListener() {
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						if(searches.getText().toString().length() == 1)
						{

						if ((event.getAction() == KeyEvent.ACTION_DOWN) && 
								      (keyCode == KeyEvent.KEYCODE_DEL))
						{
							hideSoftKeyboard(activity);
							listViewmain.setAdapter(new CustomListAdapter(NAME,DIST,datast,getActivity()));
							picked = false;
						}
						}
						// Returning false lets the key event go on, so the character is still
						// deleted.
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

			listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
					  hideSoftKeyboard(activity);
					// Unless a picked entry shows, the full list is shown, so position indexes the
					// main lists. Otherwise the one-row filtered list is shown and position
					// indexes the *0 lists.
					if(!picked) {
						SharedPreferences spdd = context.getSharedPreferences("Content", Context.MODE_PRIVATE);
			        	SharedPreferences.Editor eddd = spdd.edit();
			        	eddd.putString("State", "Shopping"); 
			        	eddd.putString("Name", NAME.get(position)); 
			        	eddd.putString("Url", URLS.get(position));
			        	eddd.putString("latt", LATITUDE.get(position));
			        	eddd.putString("long", LONGITUDE.get(position));
			        	eddd.putString("data", DATA.get(position));   
			        	eddd.putString("address",ADDRESS.get(position)); 
			        	eddd.putString("time", TIME.get(position));
			        	eddd.putString("contact", CONTACT.get(position)); 
			        	eddd.putString("Url1", URLS1.get(position));
			        	eddd.putString("Url2", URLS2.get(position));
			        	eddd.putString("Url3", URLS3.get(position));
			        	// commit writes synchronously, so the values are stored before
			        	// Datadescription starts.
			        	eddd.commit();
			        	Intent inte=new Intent(context,Datadescription.class);
			    		startActivity(inte);
					}
					else {
						SharedPreferences spdd = context.getSharedPreferences("Content", Context.MODE_PRIVATE);
			        	SharedPreferences.Editor eddd = spdd.edit();
			        	eddd.putString("State", "Shopping");
			        	eddd.putString("Name", NAME0.get(position));  
			        	eddd.putString("Url", URLS0.get(position)); 
			        	eddd.putString("latt", LATITUDE0.get(position));
			        	eddd.putString("long", LONGITUDE0.get(position));
			        	eddd.putString("data", DATA0.get(position)); 
			        	eddd.putString("address",ADDRESS0.get(position)); 
			        	eddd.putString("time", TIME0.get(position));
			        	eddd.putString("contact", CONTACT0.get(position)); 
			        	eddd.putString("Url1", URLS10.get(position));
			        	eddd.putString("Url2", URLS20.get(position));
			        	eddd.putString("Url3", URLS30.get(position));
			        	eddd.commit();
			        	Intent inte=new Intent(context,Datadescription.class);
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
  		 * Left empty, so clati and clongi never change after onCreateView and distances use the
  		 * location read then.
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
		 * Returns the great-circle distance from (clati, clongi) to hyd2, formatted to at most two
		 * decimals. Example: a point exactly one degree of latitude away at the same longitude
		 * gives an arc of 1 degree, times 60 times 1.1515 is 69.09 miles, and with "K" that
		 * becomes 111.19.
		 */
		public String CalculationByDistance(LatLng hyd2, String unit) {
			
			System.out.println("lat and long"+hyd2.longitude+ "  "+hyd2.latitude);
			System.out.println("lat and long1"+clati+ "  "+clongi);
			String dis = "";
			
			 
			// Both coordinates at 0.0 are treated as no location, and an empty string is returned.
			if(clati==0.0 && clongi==0.0){
			dis = "";}
			else
			{
			    // great-circle distance in miles, then converted to the requested unit
			    double theta = clongi - hyd2.longitude;
			    double dist = Math.sin(deg2rad(clati)) 
			                    * Math.sin(deg2rad(hyd2.latitude))
			                    + Math.cos(deg2rad(clati)) 
			                    * Math.cos(deg2rad(hyd2.latitude)) 
			                    * Math.cos(deg2rad(theta));
			    
			    dist = Math.acos(Math.min(dist, 1.0)); // rounding can put the cosine just above 1
			    
			    dist = rad2deg(dist);
			   
			    
			    // One degree of arc is 60 nautical miles, and 1.1515 turns those into statute
			    // miles.
			    dist = dist * 60 * 1.1515;
			    
			    if (unit == "K") {
			            dist = dist * 1.609344;
			        } else if (unit == "N") {
			        	dist = dist * 0.8684;
			        }
			    // "#.##" drops trailing zeros, so 2.50 prints as "2.5" and 3.00 as "3".
			    DecimalFormat df = new DecimalFormat("#.##");
			    System.out.println("distance"+dist);
			    dis = df.format(dist);
			}
			    return dis;
			}

		private double deg2rad(double deg) {
			return (deg * Math.PI / 180.0);
			}
			
		private double rad2deg(double rad) {
			return (rad * 180.0 / Math.PI);
			}
				
		/**
		 * A network that is still connecting also counts as connected.
		 */
		boolean isNetConnected()
		{
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting())
		{
		return true;
		}
		else {
		return false;
		}
		}

		/**
		 * Does nothing when there is no activity, no focused view, or no window token, so it can
		 * be called at any time.
		 */
		public static void hideSoftKeyboard(Activity activity) { 
			if(activity!=null){
				if(activity.getCurrentFocus()!=null){
					if(activity.getCurrentFocus().getWindowToken()!=null){
						InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
						inputMethodManager.hideSoftInputFromWindow(
				activity.getCurrentFocus().getWindowToken(), 0); 
					}
				}
			}
		}
}
