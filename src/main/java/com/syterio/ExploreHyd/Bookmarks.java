/*
 * Shows the user's saved bookmarks as a list. onCreateView first finds Bookmarks.json: it looks
 * under ExHyd when external storage is mounted, and otherwise in the app cache directory. It
 * parses the file's "Bookmarks" array with json-simple into parallel lists indexed by entry.
 * Names, distance strings from CalculationByDistance and main image URLs go to CustomListAdapter.
 * A row tap writes the entry's name into the "Content" shared preferences and opens
 * Datadescription. If the file does not exist, a toast is shown and the list gets no adapter.
 */
package com.syterio.ExploreHyd;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

@SuppressLint("NewApi")
public class Bookmarks extends Fragment {
	String response;
	Button grpmapbtn;
	LatLng latlng;
	ListView listViewmain;
	LocationManager locationManager;
	/**
	 * Static, so shared by all Bookmarks instances and 0.0 until assigned; CalculationByDistance
	 * treats the pair 0.0, 0.0 as no known position and returns an empty distance.
	 */
	static double clati,clongi;
	Context context;
	LatLng hyd;
	/**
	 * Parallel lists: index i in NAME, LATITUDE, LONGITUDE, DATA, ADDRESS, CONTACT, URLS to URLS3
	 * and DIST all describe the i-th bookmark, and a row's list position is that same index.
	 */
	ArrayList<String> NAME = new ArrayList<String>();
	ArrayList<String> URLS = new ArrayList<String>();
	ArrayList<String> URLS1 = new ArrayList<String>();
	ArrayList<String> URLS2 = new ArrayList<String>();
	ArrayList<String> URLS3 = new ArrayList<String>();
	
	ArrayList<String> LATITUDE = new ArrayList<String>();
	ArrayList<String> LONGITUDE = new ArrayList<String>();
	ArrayList<String> DATA=new ArrayList<String>();
	ArrayList<String> PRICE=new ArrayList<String>();
	ArrayList<String> DIST = new ArrayList<String>();
	ArrayList<String> ADDRESS = new ArrayList<String>();
	ArrayList<String> TIME = new ArrayList<String>();
	ArrayList<String> TYPE = new ArrayList<String>();
	ArrayList<String> CONTACT = new ArrayList<String>();
	ArrayList<String> CATAGORY = new ArrayList<String>();
	ArrayList<String> VENUE = new ArrayList<String>();
	
	String SOAP_ACTION="",METHOD_NAME="";
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_events,container, false);
		context=rootView.getContext();
        		
		//loading listview
		listViewmain = (ListView) rootView.findViewById(R.id.listmain);
		File f = null;
		//reading from external storage and showing JSon data directly
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// The file read is ExHyd/Bookmarks.json under the shared storage root; the
					// ExHyd folder is not created here, so a missing folder just means f does not
					// exist.
					String path = Environment.getExternalStorageDirectory()
							.toString() + File.separator + "ExHyd";

					 f = new File(path, "Bookmarks" + ".json");
					System.out.println("cachedirectory" + f.toString());
				} else {
					// Without external storage, f is Bookmarks.json in the app cache directory,
					// which is created if missing.
					f = context.getApplicationContext().getCacheDir();
					if (!f.exists()) {
						f.mkdirs();
					}
					f = new File(f, "Bookmarks.json");
					System.out.println("cachedirectory" + f.toString());
				}
				if (f.exists()) {
					JSONParser parser1 = new JSONParser();
					JSONObject robj1;
					try (BufferedReader br1 = new BufferedReader(new FileReader(
								f))) {
						// Expected shape: an object whose "Bookmarks" key holds an array of
						// objects with string fields Name, Lattitude, Longitude, Data, Address,
						// Contactno, Url and Url1 to Url3.
						robj1 = (JSONObject) parser1.parse(br1);
						JSONArray rarry1 = (JSONArray) robj1.get("Bookmarks");
						//fetching data from json file
						
						System.out.println("check......................................"
								+ rarry1);

						// Coordinates are strings in the file and go through Double.parseDouble,
						// so a null or non-numeric value throws; any exception jumps to the catch
						// and stops reading, while entries read before it stay in the lists and
						// the adapter is still set below.
						for (int i = 0; i < rarry1.size(); i++) {
							JSONObject ob1 = (JSONObject) rarry1.get(i);

							String name = (String) ob1.get("Name");
							String latitude = (String) ob1.get("Lattitude");
							String longitude = (String) ob1.get("Longitude");
							String data = (String) ob1.get("Data");
							String address = (String) ob1.get("Address");
							String contactnum = (String) ob1.get("Contactno");
							String urlsbook = (String) ob1.get("Url");
							String url1= (String) ob1.get("Url1");
							String url2 = (String) ob1.get("Url2");
							String url3 = (String) ob1.get("Url3");
							

							NAME.add(name);
							LATITUDE.add(latitude);
							LONGITUDE.add(longitude);
							DATA.add(data);
							ADDRESS.add(address);
							CONTACT.add(contactnum);
							URLS.add(urlsbook);
							URLS1.add(url1);
							URLS2.add(url2);
							URLS3.add(url3);
							
							//calculating distance
							hyd = new LatLng(Double.parseDouble(latitude),
									Double.parseDouble(longitude));

							// Example: with clati 17, clongi 78 and a bookmark at 18, 78 this
							// returns "111.19", which becomes "111.19 km"; with no known position
							// it returns "" and the row shows no distance.
							String temp_distance = CalculationByDistance(hyd,
									"K");
							if (!(temp_distance.equals(null)) && !(temp_distance.equals(""))) {
								temp_distance = temp_distance.concat(" km");
							} else {
								temp_distance = "";
							}
							DIST.add(temp_distance);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					String[] datast = URLS.toArray(new String[URLS.size()]);
					//seting adapter
					listViewmain.setAdapter(new CustomListAdapter(NAME,DIST
							, datast, getActivity()));
					//setting item click listener
					listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						
						public void onItemClick(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							
							 // Only the bookmark name is handed over; the other detail keys are
							 // overwritten with empty strings, so values left in the "Content"
							 // preferences by an earlier write are replaced.
							 SharedPreferences spdd=context.getSharedPreferences("Content", Context.MODE_PRIVATE);
			                  SharedPreferences.Editor eddd=spdd.edit();
			                  eddd.putString("State","Bookmarks");
			                  eddd.putString("Name",NAME.get(arg2));
			                  eddd.putString("Url","");
			                  eddd.putString("latt","");
			                  eddd.putString("long","");
			                  eddd.putString("data","");
			                	eddd.putString("address","");
			                	eddd.putString("contact","");
			                	eddd.putString("Url1","");
			                	eddd.putString("Url2","");
			                	eddd.putString("Url3","");
			                	eddd.putString("time","");
								
			                  // commit() writes synchronously, so the preferences are stored
			                  // before Datadescription starts.
			                  eddd.commit();
		                      Intent inte=new Intent(context,Datadescription.class);
			                      startActivity(inte);
						}
					});
				} else {
					//toast "no one is selected as Your Favorite"
					Toast.makeText(getActivity(), "No one selected as Your Favourite", Toast.LENGTH_LONG).show();
				}
				
				return rootView;

	}

	// calculating distance with current location
	public String CalculationByDistance(LatLng hyd, String unit) {
		// Uses the spherical law of cosines: acos of the summed sin/cos products gives the central
		// angle, which is turned into degrees and then statute miles (60 times 1.1515 per degree).
		// "K" converts to kilometres and "N" to nautical miles; any other unit leaves miles.
		// Output has at most two decimals, so a one-degree gap gives 69.09 miles, "111.19" km.
		System.out.println("lat and long" + hyd.longitude + "  "
				+ hyd.latitude);
		System.out.println("lat and long1" + clati + "  " + clongi);
		String s;
		if(clati==0.0 && clongi==0.0){
			s = "";
		}
		else{
		double theta = clongi - hyd.longitude;

		double dist = Math.sin(deg2rad(clati))
				* Math.sin(deg2rad(hyd.latitude))
				+ Math.cos(deg2rad(clati))
				* Math.cos(deg2rad(hyd.latitude))
				* Math.cos(deg2rad(theta));

		dist = Math.acos(Math.min(dist, 1.0)); // rounding can put the cosine just above 1
		dist = rad2deg(dist);
		dist = dist * 60 * 1.1515;

		if (unit == "K") {
			dist = dist * 1.609344;
		} else if (unit == "N") {
			dist = dist * 0.8684;
		}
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

}
