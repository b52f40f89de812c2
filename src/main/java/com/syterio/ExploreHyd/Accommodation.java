/*
 * Lists accommodations read from a local JSON file, each with its distance from the device's last
 * known network location. onCreateView first tries to get that location into the static
 * clati/clongi, because the parse loop calls CalculationByDistance for each entry. Each entry is
 * spread across parallel lists at the same index, which feed the list view and the search
 * suggestions. Picking a suggestion copies one entry into the 0-lists and sets picked. The
 * row-click handler reads picked to know which set of lists the row position refers to. Tapping a
 * row stores that entry's fields in the "Content" preferences and opens Datadescription; the map
 * button opens GroupMapView.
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

public class Accommodation extends Fragment implements LocationListener{

	
	ProgressDialog pd;
	Context context;
	/**
	 * URL array for the full list. It is rebuilt on each parse pass, so after the loop it covers
	 * every entry, and the key listener reuses it to restore the full list.
	 */
	String[] datast;
	ListView listViewmain;
	
	AutoCompleteTextView searches;
	/** True while the list shows the entry picked from the search suggestions. */
	boolean picked;
	/**
	 * Each list filled in the parse loop gets one value per JSON entry, so index i in each of them
	 * belongs to the same accommodation and to row i of the full list.
	 */
	ArrayList<String> NAME=new ArrayList<String>();
	ArrayList<String> URLS=new ArrayList<String>();
	ArrayList<String> URLS1=new ArrayList<String>();
	ArrayList<String> URLS2=new ArrayList<String>();
	ArrayList<String> URLS3=new ArrayList<String>();
	ArrayList<String> LATITUDE=new ArrayList<String>();
	ArrayList<String> LONGITUDE=new ArrayList<String>();
	ArrayList<String> DATA=new ArrayList<String>();
	ArrayList<String> PRICE=new ArrayList<String>();
	ArrayList<String> DIST=new ArrayList<String>();
	ArrayList<String> ADDRESS=new ArrayList<String>();
	ArrayList<String> TIME=new ArrayList<String>();
	ArrayList<String> TYPE=new ArrayList<String>();
	ArrayList<String> CONTACT=new ArrayList<String>();
	ArrayList<String> CATAGORY=new ArrayList<String>();
	ArrayList<String> VENUE=new ArrayList<String>();
	
	/**
	 * Each of these lists holds at most one entry, the one picked from the suggestions, because a
	 * pick clears them before adding.
	 */
	ArrayList<String> NAME0=new ArrayList<String>();
	ArrayList<String> URLS0=new ArrayList<String>();
	ArrayList<String> URLS10=new ArrayList<String>();
	ArrayList<String> URLS20=new ArrayList<String>();
	ArrayList<String> URLS30=new ArrayList<String>();
	ArrayList<String> LATITUDE0=new ArrayList<String>();
	ArrayList<String> LONGITUDE0=new ArrayList<String>();
	ArrayList<String> DATA0=new ArrayList<String>();
	ArrayList<String> PRICE0=new ArrayList<String>();
	ArrayList<String> DIST0=new ArrayList<String>();
	ArrayList<String> ADDRESS0=new ArrayList<String>();
	ArrayList<String> TIME0=new ArrayList<String>();
	ArrayList<String> TYPE0=new ArrayList<String>();
	ArrayList<String> CONTACT0=new ArrayList<String>();
	ArrayList<String> CATAGORY0=new ArrayList<String>();
	ArrayList<String> VENUE0=new ArrayList<String>();
	
	
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	private Activity activity;
	LatLng latlng;
	Button grpmapbtn;
	/**
	 * Static, so the values are shared by every instance and kept across views; 0.0/0.0 means no
	 * known location, and CalculationByDistance then returns an empty string.
	 */
	static double clati,clongi;
	LocationManager locationManager;
	LatLng hyd;
	String response;
	
	
	/**
	 * The file is only read from this folder on external storage; nothing here downloads it.
	 */
	String path = Environment.getExternalStorageDirectory().toString()
			+ File.separator + "ExHyd";
	File f1 = new File(path);
	File f2 = new File(path,"Accommodation.json");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(
				R.layout.fragment_commonlist, container, false);
		
		context=rootView.getContext();		
		searches=(AutoCompleteTextView)rootView.findViewById(R.id.searchedit);	
		grpmapbtn=(Button)rootView.findViewById(R.id.grpmapbtn);
		activity = getActivity();
		
		// The location lookup runs only while a network is up, since it asks NETWORK_PROVIDER.
		if (isNetConnected() == true){
		try {	
		
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Getting the current location
				Location location = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
				// Getting Current Location
				locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 0, 0, this);
				latlng = new LatLng(location.getLatitude(), location.getLongitude());
				clati=location.getLatitude();
				clongi=location.getLongitude();
		} catch (Exception e) {
		}
		}	
		
		grpmapbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isNetConnected() == true){
					
					// commit() writes synchronously, so State is stored before GroupMapView
					// starts.
					SharedPreferences spdd=context.getSharedPreferences("Content",Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd=spdd.edit();
					eddd.putString("State","Accommodation");
					eddd.commit();
					
					Intent  inte=new Intent(context,GroupMapView.class);
					startActivity(inte);
					
					}else{
						Toast.makeText(context, "No Internet connection", Toast.LENGTH_LONG).show();
					}
				
			}
		});
		
		
		listViewmain = (ListView)rootView. findViewById(R.id.listmain);
		
		// try-with-resources closes the reader. If the file is missing, FileNotFoundException is
		// caught, the list stays empty and no suggestion adapter is set.
		try (BufferedReader br1=new BufferedReader(new FileReader(f2))) {
			JSONParser parser = new JSONParser();
			JSONObject jos=(JSONObject)parser.parse(br1);
			JSONArray arr=(JSONArray)jos.get("Accommodations");
			
			
			for (int i = 0; i < arr.size(); i++) {

				JSONObject jo1 = (JSONObject) arr.get(i);
				
				
				String name=(String)jo1.get("name");
				String url=(String)jo1.get("imageurls");
				String data=(String)jo1.get("data");
				// Latitude and longitude must be decimal numbers. json-simple gives a Long for
				// whole numbers, and that cast throws a ClassCastException that none of the catch
				// blocks handle.
				double longi=(Double)jo1.get("longitude");
				double latti=(Double)jo1.get("latitude");				
				String price=(String)jo1.get("price");
				String url1=(String)jo1.get("imageurls1");
				String url2=(String)jo1.get("imageurls2");
				String url3=(String)jo1.get("imageurls3");
				String address=(String)jo1.get("address");
				String contact=(String)jo1.get("contact");
				System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."+contact);
				
				String lat=String.valueOf(latti);
				String lon=String.valueOf(longi);
				
				URLS.add(url);
				URLS1.add(url1);
				URLS2.add(url2);
				URLS3.add(url3);
				NAME.add(name);
				LATITUDE.add(lat);
				LONGITUDE.add(lon);
				DATA.add(data);
				ADDRESS.add(address);
				CONTACT.add(contact);
				PRICE.add(price);
				System.out.println("name........................."+name);
				System.out.println("Address........................."+data);
				
				//Distance calculation===========================================================================

				hyd=new LatLng(latti,(longi));
				// Example: a place 1° of latitude from the device on the same longitude gives
				// "111.19", which becomes "111.19 km"; with no location the value stays empty.
				String temp_distance = CalculationByDistance(hyd, "K");
		         if (!temp_distance.equals(null)&& !temp_distance.equals("")) {
		        	 temp_distance=temp_distance.concat(" km");
		     	} else {
		     		temp_distance="";
		    	 }
		       
				 DIST.add(temp_distance);
				
				 
				 datast = URLS.toArray(new String[URLS.size()]);
				
				// The adapter is replaced on every pass, so the list ends up showing every entry
				// once the loop finishes.
				listViewmain .setAdapter(new CustomListAdapter(NAME,DIST,datast, getActivity()));
							
			}
			
			String[] namest = NAME.toArray(new String[NAME.size()]);
			if (namest.length > 0) {
				System.out.println("namest.........."+namest[0]);
			}
			 ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, namest);
	            // A threshold of 1 shows suggestions as soon as one character is typed.
	            searches.setThreshold(1);
	            searches.setAdapter(adapter);
	            
	            searches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

					// After a pick, the box holds the chosen name, which is matched against NAME.
					// If two entries share a name, the last one wins, because each match clears
					// the 0-lists first.
					String nam =searches.getText().toString();
					
					for (int i = 0; i < NAME.size(); i++) {
						
						if(NAME.get(i).equals(nam) ){
							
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
							PRICE0.remove(PRICE0);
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
							PRICE0.clear();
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
							PRICE0.add(PRICE.get(i));
							DIST0.add(DIST.get(i));
							 
							
							String[] dats = URLS0.toArray(new String[URLS0.size()]);
							
							listViewmain .setAdapter(new CustomListAdapter(NAME0,DIST0,dats, getActivity()));
							picked = true;
						}								
					}
				}});
	            
	            
	            searches.setOnKeyListener(new View.OnKeyListener() {
					
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						
						
						
						// The key arrives before the deletion is applied, so a delete with one
						// character left means the box is about to be empty; the full list and its
						// indexing are then restored. Returning false lets the delete go ahead.
						if (searches.getText().toString().length() == 1&& event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
							hideSoftKeyboard(activity);
							listViewmain .setAdapter(new CustomListAdapter(NAME,DIST,datast, getActivity()));
							picked = false;
						}						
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

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				hideSoftKeyboard(activity);
				
				// Unless a picked entry is showing, the full lists are, so the row position indexes
				// them. Otherwise it indexes the 0-lists.
				if(!picked)
				{				
							// Every field of the tapped entry goes under fixed keys in "Content",
							// and Datadescription is started only after the commit.
							SharedPreferences spdd=context.getSharedPreferences("Content",Context.MODE_PRIVATE);
							SharedPreferences.Editor eddd=spdd.edit();
							eddd.putString("State","Accommodation");
							eddd.putString("Name", NAME.get(arg2));
							eddd.putString("Url", URLS.get(arg2));
							eddd.putString("latt", LATITUDE.get(arg2));
							eddd.putString("long", LONGITUDE.get(arg2));
							eddd.putString("data", DATA.get(arg2));
							eddd.putString("address", ADDRESS.get(arg2));
							eddd.putString("price", PRICE.get(arg2));
							eddd.putString("contact", CONTACT.get(arg2));
							eddd.putString("Url1", URLS1.get(arg2));
							eddd.putString("Url2", URLS2.get(arg2));
							eddd.putString("Url3", URLS3.get(arg2));							
							eddd.commit();
							eddd.commit();
						
							Intent  inte=new Intent(context,Datadescription.class);
							startActivity(inte);
				
				}else{									
							
							
							// Row 0 is the only row here, so arg2 is 0 and selects the single
							// picked entry.
							SharedPreferences spdd=context.getSharedPreferences("Content",Context.MODE_PRIVATE);
							SharedPreferences.Editor eddd=spdd.edit();
							eddd.putString("State","Accommodation");
							eddd.putString("Name", NAME0.get(arg2));
							eddd.putString("Url", URLS0.get(arg2));
							eddd.putString("latt", LATITUDE0.get(arg2));
							eddd.putString("long", LONGITUDE0.get(arg2));
							eddd.putString("data", DATA0.get(arg2));
							eddd.putString("address", ADDRESS0.get(arg2));
							eddd.putString("price", PRICE0.get(arg2));
							eddd.putString("contact", CONTACT0.get(arg2));
							eddd.putString("Url1", URLS10.get(arg2));
							eddd.putString("Url2", URLS20.get(arg2));
							eddd.putString("Url3", URLS30.get(arg2));							
							eddd.commit();
							eddd.commit();
							
							Intent  inte=new Intent(context,Datadescription.class);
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
 * Uses the spherical law of cosines on the angle between the device and hyd, then converts it to
 * miles. "K" turns miles into kilometres and "N" into nautical miles; any other unit stays in
 * miles.
 */
public String CalculationByDistance(LatLng hyd, String unit) {
		
		System.out.println("lat and long"+hyd.longitude+"  "+hyd.latitude);
		System.out.println("lat and long1"+clati+"  "+clongi);
		String temp;
		double distance;
		
		if(clati == 0.0 && clongi == 0.0)
		{
			temp="";
		}else{
		double theta = clongi - hyd.longitude;
		// With theta 0 this reduces to cos(lat1 − lat2). For example, a 1° difference gives cos
		// 1°, which acos turns back into 1°.
		distance = Math.sin(deg2rad(clati)) * Math.sin(deg2rad(hyd.latitude)) + Math.cos(deg2rad(clati)) * Math.cos(deg2rad(hyd.latitude)) * Math.cos(deg2rad(theta));
		distance = Math.acos(Math.min(distance, 1.0)); // rounding can put the cosine just above 1
		distance = rad2deg(distance);
		// 60 nautical miles per degree times 1.1515 statute miles per nautical mile gives miles;
		// for example, 1° becomes 69.09 miles, and 69.09 × 1.609344 ≈ 111.19 km.
		distance = distance * 60 * 1.1515;
		if (unit == "K") {
			distance = distance * 1.609344;
		} 
		else if (unit == "N")
		{
			distance = distance * 0.8684;
		}
		// "#.##" keeps at most two decimals and drops trailing zeros, so 111.1899 becomes "111.19"
		// and 5.0 becomes "5".
		DecimalFormat df = new  DecimalFormat("#.##");
		System.out.println("distance"+distance);
		temp = df.format(distance);
		}
		return temp;
		
		}
		
		private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
		}

		private double rad2deg(double rad) {
		return (rad * 180.0 / Math.PI);
		}
	
	/**
	 * Returns true only when an active network exists and is connected or connecting; with no
	 * active network, getActiveNetworkInfo gives null and the result is false.
	 */
	boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo(); 
              if (netInfo != null && netInfo.isConnectedOrConnecting()) 
            return true; 
      return false; 

}
	
	/**
	 * Hiding the keyboard needs the focused view's window token, so this does nothing when the
	 * activity is null, nothing has focus, or the token is not yet attached.
	 */
	public static void hideSoftKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

}
