/*
 * Shows the attractions read from a JSON file on external storage as a list, with each entry's
 * distance from the device's last known network position, a category filter and a name search.
 * onCreateView loads every attraction once into a group of parallel lists that share an index. Two
 * more groups of parallel lists hold the rows of the current category filter and the single row
 * picked from the search suggestions. The picked flag and sortcompare record which group the list
 * is showing, and the item-click handler reads from that same group. Tapping an entry copies its
 * fields into the "Content" shared preferences and then starts Datadescription.
 */
package com.syterio.ExploreHyd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

@SuppressLint("NewApi")
public class Attractions extends Fragment implements LocationListener {


		/**
		 * Full data set in file order. The lists filled in the load loop share one index, so index
		 * i in each of them describes the same attraction.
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
		 * Rows whose category matches sortcompare, copied from the full lists with their indices
		 * aligned among themselves. They are rebuilt on each choice other than "All" in the sort
		 * dialog.
		 */
		ArrayList<String> NAMES = new ArrayList<String>();
		ArrayList<String> URLSS = new ArrayList<String>();
		ArrayList<String> URLS1S = new ArrayList<String>();
		ArrayList<String> URLS2S = new ArrayList<String>();
		ArrayList<String> URLS3S = new ArrayList<String>();
		ArrayList<String> LATITUDES = new ArrayList<String>();
		ArrayList<String> LONGITUDES = new ArrayList<String>();
		ArrayList<String> DATAS = new ArrayList<String>();
		ArrayList<String> PRICES = new ArrayList<String>();
		ArrayList<String> DISTS = new ArrayList<String>();
		ArrayList<String> ADDRESSS = new ArrayList<String>();
		ArrayList<String> TIMES = new ArrayList<String>();
		ArrayList<String> TYPES = new ArrayList<String>();
		ArrayList<String> CONTACTS= new ArrayList<String>();
		ArrayList<String> CATAGORYS = new ArrayList<String>();
		ArrayList<String> VENUES = new ArrayList<String>();

		/**
		 * The attraction chosen from the search suggestions. These lists are cleared and refilled
		 * on each pick, so they hold one row.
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

		// datast starts empty, so a file with no attractions still gets an (empty) list adapter
		String[] datasts, datast = {};
		AutoCompleteTextView searches;
		ListView listViewmain;
		String SOAP_ACTION = "",METHOD_NAME = "";
		/**
		 * Category of the active filter, or "" while the full list is shown. The list click
		 * handler treats any non-empty value as "read the filtered lists".
		 */
		String sortcompare = "";
		/** True while the list shows the attraction picked from the search suggestions. */
		boolean picked;
		/**
		 * Current position, set in onCreateView. The fields are static, so every instance shares
		 * them and they keep their value after this fragment is gone. Both stay 0 until a
		 * last-known location is read, and CalculationByDistance treats that as unknown.
		 */
		static double clati,clongi;
		String response;

		/**
		 * The ExHyd folder under the external storage root; f2 is the attractions JSON that
		 * onCreateView parses.
		 */
		String path = Environment.getExternalStorageDirectory().toString() 
				+ File.separator + "ExHyd";
		File f1 = new File(path);
		File f2 = new File(path, "Attractions.json");

		ProgressDialog pd;
		Context context;
		private Activity activity;
		LatLng hyd,latlng;
		Button grpmapbtn,sortbtn;
		LocationManager locationManager;
		
		/**
		 * Sort dialog choices. The chosen index is saved as "sorts". Index 0 means no filter, and
		 * 1 to 3 supply the category text matched against each entry.
		 */
		CharSequence items[] = { "All","Must Visit" , "Religious" , "Parks"};

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(
					R.layout.fragment_attraction, container, false);
			
			context = rootView.getContext();
			activity = getActivity();
			 searches = (AutoCompleteTextView) rootView.findViewById(R.id.searchedit);
			 grpmapbtn = (Button) rootView.findViewById(R.id.grpmapbtn);
			 sortbtn = (Button) rootView.findViewById(R.id.sortbtn);
			 
			 // The location is read only when a network is up. Any failure is swallowed and leaves
			 // clati and clongi as they were, for example no last-known fix (a null location) or a
			 // missing location permission. Distances then come out empty while the position is
			 // still 0,0.
			 if(isNetConnected())
			 {
				 try
				 {
					 locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
						Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						
						// Updates are registered before location is dereferenced. They stay
						// registered even when location is null and the next line throws, and
						// onDestroyView removes them.
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
						 latlng = new LatLng(location.getLatitude(), location.getLongitude());
						clati = location.getLatitude();
						clongi = location.getLongitude();
					 
				 }
				 catch(Exception e){
					
				 }
			 }
				 grpmapbtn.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v) {
							// Opening the group map needs a network. Only the State key is written
							// here; the other Content keys keep whatever the last list tap stored.
							if(isNetConnected())
							{
								SharedPreferences spdd = context.getSharedPreferences(
									"Content", Context.MODE_PRIVATE);
						SharedPreferences.Editor eddd = spdd.edit();
						eddd.putString("State","Attractions");
						eddd.commit();
					Intent inte = new Intent(Attractions.this.context, GroupMapView.class);
					startActivity(inte);
							}
							else
							{
								Toast.makeText(context, "No Internet connection", Toast.LENGTH_LONG).show();
							}
						
						}

						
					});
				
					sortbtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
					
						// The saved choice only preselects the dialog item. The list itself is
						// rebuilt from the choice made now.
						int wh = getActivity().getPreferences(Context.MODE_PRIVATE).getInt("sorts", 0);
						AlertDialog.Builder ad = new AlertDialog.Builder(context);
						ad.setSingleChoiceItems(items ,wh, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
								SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
								SharedPreferences.Editor edt = pref.edit();
								edt.putInt("sorts", which);
								edt.commit();
								dialog.cancel();
								// Leaves search mode, so list taps read the filtered or full lists
								// instead of the picked row.
								picked = false;
								if (which != 0) {
									datasts = null;
							
									if (which ==1) {
										sortcompare = "Must Visit";
									} else if (which == 2) {
										sortcompare = "Religious";
									} else if (which == 3) {
										sortcompare = "Parks";
									}
									NAME0.remove(NAME0);
									URLSS.remove(URLS0);
									URLS1S.remove(URLS10);
									URLS2S.remove(URLS20);
									URLS3S.remove(URLS30);
									LATITUDES.remove(LATITUDE0);
									LONGITUDES.remove(LONGITUDE0);
									DATAS.remove(DATA0);
									ADDRESSS.remove(ADDRESS0);
									CONTACTS.remove(CONTACT0);
									CATAGORYS.remove(CATAGORY0);
									TIMES.remove(TIME0);
									DISTS.remove(DIST0);
									NAMES.clear();
									URLSS.clear();
									URLS1S.clear();
									URLS2S.clear();
									URLS3S.clear();
									LATITUDES.clear();
									LONGITUDES.clear();
									DATAS.clear();
									ADDRESSS.clear();
									CONTACTS.clear();
									CATAGORYS.clear();
									TIMES.clear();
									DISTS.clear();
									
									// Example: with categories [Parks, Religious, parks] and
									// choice 3, the comparison ignores case, so rows 0 and 2 are
									// copied and list position 1 maps to full index 2. A null
									// category never matches.
									for(int i=0; i < NAME.size();i++)
									{
									

										if(sortcompare.equalsIgnoreCase(CATAGORY.get(i)))
										{
										
											NAMES.add(NAME.get(i));	
											URLSS.add(URLS.get(i));
											URLS1S.add(URLS1.get(i));
											URLS2S.add(URLS2.get(i));
											URLS3S.add(URLS3.get(i));
											LATITUDES.add(LATITUDE.get(i));
											LONGITUDES.add(LONGITUDE.get(i));
											DATAS.add(DATA.get(i));
											ADDRESSS.add(ADDRESS.get(i));
											CONTACTS.add(CONTACT.get(i));
											CATAGORYS.add(CATAGORY.get(i));
											TIMES.add(TIME.get(i));
											DISTS.add(DIST.get(i));
									}
									
					}
									
									// Built after the loop so that it lines up with NAMES and
									// DISTS. If nothing matches, the list is empty.
									datasts = URLSS.toArray(new String[URLSS.size()]);;
									listViewmain.setAdapter(new CustomListAdapter(NAMES,DISTS,datasts,getActivity()));
														
								} 
								else 
								{
									// An empty sortcompare makes taps index the full lists, which
									// matches the adapter set below.
									sortcompare = "";
									listViewmain.setAdapter(new CustomListAdapter(
											NAME,DIST,  datast,getActivity()));

								}
								
							}
						});
						
						AlertDialog alb = ad.create();
						alb.show();
							
						}

						});
			
				 // Assigned after the button listeners are attached. They only use it when
				 // clicked, and no click can happen before onCreateView returns.
				 listViewmain = (ListView)rootView. findViewById(R.id.listmain);
											
				// Try-with-resources closes the reader. A missing file or malformed JSON lands in
				// the catches below, which leave the list and the search box without adapters. The
				// list click listener further down is still attached.
				try (BufferedReader br1 = new BufferedReader(new FileReader(f2))) {

						JSONObject jos = (JSONObject) new JSONParser().parse(br1);
						JSONArray arr = (JSONArray) jos.get("Attractions");

						for (int i = 0; i < arr.size(); i++) {
							JSONObject jo1 = (JSONObject) arr.get(i);
											
									String name = (String) jo1.get("name");
									String url = (String) jo1.get("imageurls");
									
								String data = (String) jo1.get("data");
									
											// Coordinates must be written with a fraction part.
											// json-simple returns Double only for such numbers,
											// and a whole number comes back as Long, so this cast
											// throws ClassCastException, which the catches below
											// do not handle.
											double longi =  (Double) jo1.get("longitude");
									double latti =  (Double) jo1.get("latitude");
									String url1 = (String) jo1.get("imageurls1");
									String url2 = (String) jo1.get("imageurls2");
									String url3 = (String) jo1.get("imageurls3");
								String address = (String) jo1.get("address");
								String contact = (String) jo1.get("contact");
								String category = (String) jo1.get("categories");
								String timings = (String) jo1.get("timings");
												
												// hyd holds this entry's position only long enough
												// to measure its distance.
												hyd = new LatLng(latti,longi);
												// Coordinates are kept as text because they are
												// later written as strings to the Content
												// preferences.
												String lat = String.valueOf(latti);
												String lon = String.valueOf(longi);
												
												 System.out.println("venue /..........."+category);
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
											 // Distance from the current position in km, e.g.
											 // "3.4" becomes "3.4 km". While the position is
											 // unknown the result is "" and the row shows no
											 // distance.
											 String temp_distance = CalculationByDistance(hyd, "K");
											 if (!temp_distance.equals(null) && !temp_distance.equals("")) {
													temp_distance = temp_distance.concat(" km");
												} else {
													temp_distance = "";
												}
											 DIST.add(temp_distance);
											 // Rebuilt on every pass. After the loop it holds all
											 // image URLs in file order, aligned with NAME and
											 // DIST.
											 datast = URLS.toArray(new String[URLS.size()]);
									}
									listViewmain.setAdapter(new CustomListAdapter(NAME,DIST,datast,getActivity()));
									String[] namest = NAME.toArray(new String[NAME.size()]);
									if (namest.length > 0) {
										System.out.println("namest.........."+namest[0]);
									}
									// Suggestions come from all names. A threshold of 1 shows them
									// after the first typed character.
									ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line,namest);
									searches.setThreshold(1);
									searches.setAdapter(adapter);
									searches.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(AdapterView<?> parent,  View view,
												int position, long id) {
											hideSoftKeyboard(activity);
											// The chosen suggestion text is matched against the
											// full names by exact equality. Each match clears and
											// refills the picked lists, so with duplicate names
											// only the last match remains and the list shows a
											// single row.
											String nam = searches.getText().toString();
											for(int i= 0; i<NAME.size();i++)
											{
												if(NAME.get(i).equals(nam))
												{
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
																													 
																									 String[] dats = URLS0.toArray(new String[URLS0.size()]);
																								 	listViewmain.setAdapter(new CustomListAdapter(NAME0,DIST0,dats,getActivity()));
																								 	// picked makes list taps read the picked lists,
																								 	// where position can only be 0.
																								 	picked = true;
													
															
											
												}
											}
											
											
										}
									});
									searches.setOnKeyListener(new View.OnKeyListener() {

										@Override
										public boolean onKey(View v, int keyCode, KeyEvent event) {
											
									        // A delete key-down with one character left means the
									        // box is about to become empty. The full list is
									        // restored, and both the search pick and the category
									        // filter are dropped.
									        if (searches.getText().toString().length() == 1 && event.getAction() == KeyEvent.ACTION_DOWN)
									        {
									        	if (keyCode == KeyEvent.KEYCODE_DEL) {
									        	hideSoftKeyboard(activity);
									        	listViewmain.setAdapter(new CustomListAdapter(NAME,DIST,datast,getActivity()));
									        	picked = false;
									        	sortcompare = "";
			        				}
							       }
										
										// Returning false lets the text box still handle the key,
										// so the character is actually deleted.
										return false;
									} });
					
				}  catch (ParseException e1) {
					e1.printStackTrace();
				} 
				catch (IOException e1) {
					e1.printStackTrace();
				}
						
			listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					hideSoftKeyboard(activity);
					// The source list must match the adapter on screen: picked means the picked
					// entry, a non-empty sortcompare means the filtered lists, otherwise the full
					// lists. Position indexes whichever applies.
					if(picked)
					{
					SharedPreferences spdd = context.getSharedPreferences(
							"Content", Context.MODE_PRIVATE);
					SharedPreferences.Editor eddd = spdd.edit();
					eddd.putString("State","Attractions");

					eddd.putString("Name", NAME0.get(position));
					eddd.putString("Url", URLS0.get(position));
					eddd.putString("latt", LATITUDE0.get(position));
					eddd.putString("long", LONGITUDE0.get(position));
					eddd.putString("data", DATA0.get(position));
					eddd.putString("address", ADDRESS0.get(position));
					eddd.putString("contact", CONTACT0.get(position));
					eddd.putString("Url1", URLS10.get(position));
					eddd.putString("Url2", URLS20.get(position));
					eddd.putString("Url3", URLS30.get(position));
					eddd.putString("time", TIME0.get(position));
				// commit writes synchronously, so these values are stored before Datadescription
				// starts.
				eddd.commit();
				Intent inte = new Intent(Attractions.this.context,
						Datadescription.class);
				startActivity(inte);		
					}
					else
					{

						if(!sortcompare.equals(""))
						{
							SharedPreferences spdd = context.getSharedPreferences(
									"Content", Context.MODE_PRIVATE);
							SharedPreferences.Editor eddd = spdd.edit();
							eddd.putString("State","Attractions");

							eddd.putString("Name", NAMES.get(position));
							eddd.putString("Url", URLSS.get(position));
							eddd.putString("latt", LATITUDES.get(position));
							eddd.putString("long", LONGITUDES.get(position));
							eddd.putString("data", DATAS.get(position));
							eddd.putString("address", ADDRESSS.get(position));
							eddd.putString("contact", CONTACTS.get(position));
							eddd.putString("Url1", URLS1S.get(position));
							eddd.putString("Url2", URLS2S.get(position));
							eddd.putString("Url3", URLS3S.get(position));
							eddd.putString("time", TIMES.get(position));
						eddd.commit();
						
						}
						else
						{
							SharedPreferences spdd = context.getSharedPreferences(
									"Content", Context.MODE_PRIVATE);
							SharedPreferences.Editor eddd = spdd.edit();
							eddd.putString("State","Attractions");

							// The full lists apply after choosing "All", after clearing the search
							// box, and before any filter or pick; in each of these cases the
							// adapter shows NAME.
							eddd.putString("Name", NAME.get(position));
							eddd.putString("Url", URLS.get(position));
							eddd.putString("latt", LATITUDE.get(position));
							eddd.putString("long", LONGITUDE.get(position));
							eddd.putString("data", DATA.get(position));
							eddd.putString("address", ADDRESS.get(position));
							eddd.putString("contact", CONTACT.get(position));
							eddd.putString("Url1", URLS1.get(position));
							eddd.putString("Url2", URLS2.get(position));
							eddd.putString("Url3", URLS3.get(position));
							eddd.putString("time", TIME.get(position));
						eddd.commit();
						
						}
						
						
						
					Intent inte = new Intent(Attractions.this.context, Datadescription.class);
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
		 * Updates arrive here but are ignored, so clati and clongi keep the single reading taken
		 * in onCreateView.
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
		 * Great-circle distance from the current position to lay, by the spherical law of cosines,
		 * formatted with at most two decimals. Unit "K" gives km, "N" gives nautical miles and any
		 * other unit gives statute miles. Returns "" while the current position is 0,0.
		 */
		public String CalculationByDistance(LatLng lay, String unit) {
			System.out.println("lat and long" + lay.longitude + "  " + lay.latitude);
			System.out.println("lat and long1" + clati + "  " + clongi);
			String s;

			// No distance while the current position is still unknown (0,0)
			if (clati != 0 || clongi != 0) {
				// theta is the longitude difference; the cosine sum below is the cosine of the
				// central angle between the two points.
				double theta = clongi - lay.longitude;
				double dist = Math.sin(deg2rad(clati))
						* Math.sin(deg2rad(lay.latitude))
						+ Math.cos(deg2rad(clati))
						* Math.cos(deg2rad(lay.latitude)) * Math.cos(deg2rad(theta));
				dist = Math.acos(Math.min(dist, 1.0)); // rounding can put the cosine just above 1
				// The central angle in degrees times 60 gives nautical miles (one per minute of
				// arc), and times 1.1515 gives statute miles. Example: points 1 degree of latitude
				// apart give 60 * 1.1515 = 69.09 miles, then 69.09 * 1.609344 = 111.19 km.
				dist = rad2deg(dist);
				dist = dist * 60 * 1.1515;
				if (unit == "K") {
					dist = dist * 1.609344;
				} else if (unit == "N") {
					dist = dist * 0.8684;
				}

				// "#.##" drops trailing zeros, so 2.50 formats as "2.5". It uses the default
				// locale's decimal separator.
				DecimalFormat df = new DecimalFormat("#.##");
				System.out.println("distance" + dist);
				s = df.format(dist);
				return s;
			} else {
				s = "";
				return s;
			}

		}


		/**
		 * Degrees to radians, as Math's trig functions expect; 180 gives pi.
		 */
		private double deg2rad(double deg) {
			return (deg * Math.PI / 180.0);
		}

		private double rad2deg(double rad) {
			return (rad * 180.0 / Math.PI);
		}


		/**
		 * True when an active network exists and is connected or still connecting. No active
		 * network (null info) gives false.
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
		 * Hides the keyboard through the focused view's window token. It does nothing when the
		 * activity is null or nothing has focus.
		 */
		public static void hideSoftKeyboard(Activity activity) {

	        if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
	            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	        }
	    }
	
}
