/*
 * Shows the places of one category on a Google map. onCreate reads the category from the "State"
 * key of the "Content" shared preferences. It parses the matching JSON file under the ExHyd folder
 * of external storage into parallel lists, where index i of every list describes the same place,
 * and adds one marker per place, remembering each marker's first image URL by marker id. Clicking
 * a marker's info window copies that place's fields back into "Content" and starts
 * Datadescription. A custom info window adapter fetches the image with Universal Image Loader and
 * shows the window again when a download finishes; the nearby button rings the last known network
 * location with two circles.
 */
package com.syterio.ExploreHyd;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Registers itself for network location updates in onCreate, but the callbacks below do nothing;
 * the position used by the nearby button is the last known one, read once at start.
 */
public class GroupMapView extends FragmentActivity implements LocationListener {

	/**
	 * The marker whose info window was last built by CustomInfoWindowAdapter; getInfoContents uses
	 * it to redraw that window after an image arrives.
	 */
	Marker marker;
	int i = 0;
	/**
	 * Last known network location from onCreate, or null when there was no network or no known
	 * location; the nearby button centres on it.
	 */
	LatLng latlng;
	LatLng hyd;
	public static double time;
	private GoogleMap mGoogleMap;
	Circle mCircle;
	Marker mMarker;
	PolylineOptions polylineOptions;
	protected LocationManager locationManager;
	public static double lati;
	public static double longi;
	/**
	 * Same position as latlng, as plain numbers. These are static, so they keep any value set by
	 * an earlier instance of this screen; otherwise they are 0 until the lookup in onCreate
	 * succeeds.
	 */
	static double clati;
	static double clongi;
	JSONObject ob;
	JSONObject js1;
	JSONArray ar;
	File f;
	int Theme;
	BufferedReader brs;
	String url,url1,url2,url3;
	JSONParser parser1;
	String response;
	String address;
	/**
	 * Map type chosen from the options menu; it starts as normal and is reapplied on each menu
	 * selection.
	 */
	private int mapType = GoogleMap.MAP_TYPE_NORMAL;
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	String type;
	ProgressDialog Dialog;
	Button nearbtn,listback;
	/**
	 * Parallel lists filled by the JSON branch in onCreate: entry i of each list belongs to the
	 * place NAME.get(i). Which lists are filled depends on the category: TIME for Food & Dining,
	 * Shopping, Attractions and NightLife; PRICE for Accommodation and Food & Dining; TYPE for
	 * Food & Dining; CATAGORY for Attractions and NightLife. The info window click handler reads,
	 * per category, only lists its branch filled, so a new field must be added in both places.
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
	ArrayList<String> ADDRESS =new ArrayList<String>();
	ArrayList<String> TIME =new ArrayList<String>();
	ArrayList<String> TYPE =new ArrayList<String>();
	ArrayList<String> CONTACT =new ArrayList<String>();
	ArrayList<String> CATAGORY =new ArrayList<String>();
	ArrayList<String> VENUE =new ArrayList<String>();
	String name,latitude,longitude,data,price,timings,state,contactnum,categ,venue;
	TextView grptitle;

	/**
	 * Built when the activity object is constructed; the six category files below are resolved
	 * against this folder.
	 */
	String path = Environment.getExternalStorageDirectory().toString()+File.separator+"ExHyd";
	File exHydDir = new File(path);

	/**
	 * One JSON file per category; onCreate opens only the one matching the stored state, and a
	 * missing file leaves every list empty.
	 */
	File attractionsFile = new File(path, "Attractions.json");
	File accommodationFile = new File(path, "Accommodation.json");
	File foodDiningFile = new File(path, "Fooddining.json");
	File shoppingFile = new File(path, "Shopping.json");
	File nightLifeFile = new File(path, "Nightlife.json");	
	File theatersFile = new File(path, "Theaters.json");

	String[] uris;
	private ImageLoader imageLoader;
	/**
	 * Maps a marker id to the first image URL of its place, filled as markers are added; the info
	 * window adapter looks images up here.
	 */
	private Hashtable<String, String> markers;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; Android throws if it is called
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.groupmapview);

		nearbtn = (Button)findViewById(R.id.nearbybtn);
		listback = (Button)findViewById(R.id.listvbtn);
		grptitle = (TextView)findViewById(R.id.grpdatatitle);

		String fonthead="fonts/Times.ttf";

		Typeface tfs=Typeface.createFromAsset(getAssets(),fonthead);
		grptitle.setTypeface(tfs);

		// ImageLoader.displayImage needs the singleton initialised first, so this runs before any
		// info window can be drawn.
		initImageLoader();
		markers = new Hashtable<String, String>();
		imageLoader = ImageLoader.getInstance();
		// While an image loads, or when its URL is empty, the loading drawable is shown; RGB_565
		// uses 2 bytes per pixel instead of 4, halving the memory each cached bitmap takes.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.loading)
		.showImageForEmptyUri(R.drawable.loading)
		.cacheInMemory()
		.cacheOnDisc()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

		nearbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {	 
					// If latlng is null, or no map was obtained because no places were loaded, the
					// calls here throw and the catch shows the toast, whose text then ends in
					// "null".
					drawMarkerWithCircle(latlng);

					// Zoom level 11 over the current position, the same zoom drawMarkerWithCircle
					// has just animated to.
					CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latlng, 11);
					mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					mGoogleMap.animateCamera(cu);

				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Exception occured "+latlng,5000).show();
				}
			}
		});

		listback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The map centres on hyd, whether or not the current location is known.
		hyd= new LatLng(17.395036, 78.468633);
		// Location is looked up only while a network is connected or connecting. Otherwise latlng
		// stays null and clati and clongi stay 0.
		if(isNetConnected())
		{
			try {
				locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
				// minTime 0 and minDistance 0 ask for every update, but onLocationChanged is
				// empty, so only the last known fix below is used. If there is none,
				// getLastKnownLocation returns null, the next line throws, the empty catch
				// swallows it, and latlng, clati and clongi keep their earlier values.
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,0L, 0.0f,this);
				Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				latlng =new LatLng(location.getLatitude(), location.getLongitude());
				GroupMapView.clati=location.getLatitude();
				GroupMapView.clongi=location.getLongitude();
			}
			catch(Exception e)
			{

			}

		}

		// The category chosen on an earlier screen; with the default "" no branch below matches,
		// every list stays empty, no marker is added and mGoogleMap stays null.
		SharedPreferences gettypes= getSharedPreferences("Content", MODE_PRIVATE);
		state=gettypes.getString("State", "");

		grptitle.setText(state);

		// The six category strings are compared case-insensitively here, again in the marker loop
		// and again in the info window click handler; all three chains must agree for a category
		// to be both shown and opened.
		if(state.equalsIgnoreCase("Accommodation"))
		{

			// try-with-resources closes the reader on every path. The whole file is parsed before
			// the loop starts, so a ParseException or IOException means nothing from this file was
			// added.
			try (BufferedReader br1 = new BufferedReader(new FileReader(accommodationFile))) {
				JSONParser jp1 = new JSONParser();
				JSONObject jos = (JSONObject)jp1.parse(br1);
				JSONArray arr = (JSONArray) jos.get("Accommodations");
				for(int i=0;i<arr.size();i++)
				{
					JSONObject jo1= (JSONObject)arr.get(i);

					String name = (String) jo1.get("name");
					String url = (String) jo1.get("imageurls");
					String data = (String) jo1.get("data");
					// json-simple returns numbers without a fraction or exponent as Long, so each
					// latitude and longitude must be written as a decimal; otherwise this cast
					// throws ClassCastException, which is not among the exceptions caught below
					// and leaves onCreate.
					double longi = (Double) jo1.get("longitude");
					double latti = (Double) jo1.get("latitude");
					String price = (String) jo1.get("price");
					String url1 = (String) jo1.get("imageurls1");
					String url2 = (String) jo1.get("imageurls2");
					String url3 = (String) jo1.get("imageurls3");
					String address =(String)jo1.get("address");
					String contact =(String)jo1.get("contact");
					System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."+contact);

					// Coordinates are kept as text, for example 17.4 becomes "17.4"; the marker
					// loop parses them back and the click handler stores them as strings.
					String lat=String.valueOf(latti);
					String lon=String.valueOf(longi);

					// Every list gets exactly one add per entry, in the same order, which keeps
					// index i aligned across lists; a text value missing from the JSON is added as
					// null rather than skipped.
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
					PRICE.add(price);
				}


			} catch (ParseException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		else if(state.equalsIgnoreCase("Food & Dining"))
		{
			try (BufferedReader br1 = new BufferedReader(new FileReader(foodDiningFile))) {
				JSONParser jp1 = new JSONParser();
				JSONObject jos = (JSONObject)jp1.parse(br1);
				JSONArray arr = (JSONArray) jos.get("FoodDining");
				for(int i=0;i<arr.size();i++)
				{
					JSONObject jo1= (JSONObject)arr.get(i);

					String name = (String) jo1.get("name");
					// Food & Dining also records opening times and a type for each place.
					String time = (String) jo1.get("timings");
					String url = (String) jo1.get("imageurls");
					String data = (String) jo1.get("data");
					double longi = (Double) jo1.get("longitude");
					double latti = (Double) jo1.get("latitude");
					String price = (String) jo1.get("price");
					String url1 = (String) jo1.get("imageurls1");
					String url2 = (String) jo1.get("imageurls2");
					String url3 = (String) jo1.get("imageurls3");
					String address =(String)jo1.get("address");
					String contact =(String)jo1.get("contact");
					String type =(String)jo1.get("type");
					System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."+contact);

					String lat=String.valueOf(latti);
					String lon=String.valueOf(longi);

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
				}


			} catch (ParseException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else if(state.equalsIgnoreCase("Shopping"))
		{
			try (BufferedReader br1 = new BufferedReader(new FileReader(shoppingFile))) {
				JSONParser jp1 = new JSONParser();
				JSONObject jos = (JSONObject)jp1.parse(br1);
				JSONArray arr = (JSONArray) jos.get("Shopping");
				for(int i=0;i<arr.size();i++)
				{
					JSONObject jo1= (JSONObject)arr.get(i);

					String name = (String) jo1.get("name");
					String time = (String) jo1.get("timings");
					String url = (String) jo1.get("imageurls");
					String data = (String) jo1.get("data");
					double longi = (Double) jo1.get("longitude");
					double latti = (Double) jo1.get("latitude");
					String url1 = (String) jo1.get("imageurls1");
					String url2 = (String) jo1.get("imageurls2");
					String url3 = (String) jo1.get("imageurls3");				
					String address =(String)jo1.get("address");
					String contact =(String)jo1.get("contact");
					System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."+contact);

					String lat=String.valueOf(latti);
					String lon=String.valueOf(longi);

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
				}


			} catch (ParseException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else if(state.equalsIgnoreCase("Theaters"))
		{
			try (BufferedReader br1 = new BufferedReader(new FileReader(theatersFile))) {
				JSONParser jp1 = new JSONParser();
				JSONObject jos = (JSONObject)jp1.parse(br1);
				// The theaters file keeps its array under "Movies", not under the category name.
				JSONArray arr = (JSONArray) jos.get("Movies");
				for(int i=0;i<arr.size();i++)
				{
					JSONObject jo1= (JSONObject)arr.get(i);

					String name = (String) jo1.get("name");
					String url = (String) jo1.get("imageurls");
					String data = (String) jo1.get("data");
					double longi = (Double) jo1.get("longitude");
					double latti = (Double) jo1.get("latitude");
					String url1 = (String) jo1.get("imageurls1");
					String url2 = (String) jo1.get("imageurls2");
					String url3 = (String) jo1.get("imageurls3");
					String address =(String)jo1.get("address");
					String contact =(String)jo1.get("contact");
					System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."+contact);

					String lat=String.valueOf(latti);
					String lon=String.valueOf(longi);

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
				}


			} catch (ParseException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		else if(state.equalsIgnoreCase("Attractions"))
		{
			try (BufferedReader br1 = new BufferedReader(new FileReader(attractionsFile))) {
				JSONParser jp1 = new JSONParser();
				JSONObject jos = (JSONObject)jp1.parse(br1);
				JSONArray arr = (JSONArray) jos.get("Attractions");
				for(int i=0;i<arr.size();i++)
				{
					JSONObject jo1= (JSONObject)arr.get(i);
					String name = (String) jo1.get("name");
					String url = (String) jo1.get("imageurls");
					String data = (String) jo1.get("data");
					double longi = (Double) jo1.get("longitude");
					double latti = (Double) jo1.get("latitude");
					String url1 = (String) jo1.get("imageurls1");
					String url2 = (String) jo1.get("imageurls2");
					String url3 = (String) jo1.get("imageurls3");
					String address =(String)jo1.get("address");
					String contact =(String)jo1.get("contact");
					// Attractions store their category under the key "categories", NightLife under
					// "category"; both end up in CATAGORY.
					String category =(String)jo1.get("categories");
					String timings =(String)jo1.get("timings");
					String lat=String.valueOf(latti);
					String lon=String.valueOf(longi);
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
				}

				System.out.println("Latitude length "+LATITUDE.size());
				System.out.println("Longitude length "+LONGITUDE.size());

			} catch (ParseException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace(); 
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		else if(state.equalsIgnoreCase("NightLife"))
		{
			try (BufferedReader br1 = new BufferedReader(new FileReader(nightLifeFile))) {
				JSONParser jp1 = new JSONParser();
				JSONObject jos = (JSONObject)jp1.parse(br1);
				JSONArray arr = (JSONArray) jos.get("NightLife");
				for(int i=0;i<arr.size();i++)
				{
					JSONObject jo1= (JSONObject)arr.get(i);

					String name = (String) jo1.get("name");
					String url = (String) jo1.get("imageurls");
					String data = (String) jo1.get("data");
					double longi = (Double) jo1.get("longitude");
					double latti = (Double) jo1.get("latitude");
					String url1 = (String) jo1.get("imageurls1");
					String url2 = (String) jo1.get("imageurls2");
					String url3 = (String) jo1.get("imageurls3");
					String address =(String)jo1.get("address");
					String contact =(String)jo1.get("contact");
					String category =(String)jo1.get("category");
					String timings =(String)jo1.get("timings");
					String lat=String.valueOf(latti);
					String lon=String.valueOf(longi);

					System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."+contact);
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
				}


			} catch (ParseException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Snapshot of URLS as an array with the same indexing, used to attach an image URL to each
		// marker.
		uris = URLS.toArray(new String[URLS.size()]);

		int i;
		// Each pass fetches the map fragment and reapplies the same settings, camera and click
		// listener, then adds one marker. The catch is inside the loop, so a failure in any step
		// skips only that place.
		for (i = 0; i < NAME.size(); i++) {

			try {				

				SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google);
				// getMap returns null when Google Play services cannot supply a map; the next call
				// then throws and every place is skipped.
				mGoogleMap=fm.getMap();
				mGoogleMap.setMyLocationEnabled(true);
				mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
				mGoogleMap.getUiSettings().setCompassEnabled(true);
				mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
				mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
				mGoogleMap.setTrafficEnabled(true);
				mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(10.0f));
				LatLng point;
				point=new LatLng(Double.parseDouble(LATITUDE.get(i)),Double.parseDouble(LONGITUDE.get(i)));
				System.out.println("the values are "+point);

				if(state.equalsIgnoreCase("Food & Dining"))
				{
					Marker entryMarker = mGoogleMap.addMarker(new MarkerOptions().position(point).title(NAME.get(i))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.hotelmark)));
					// The marker id, not the title, keys the image URL, so places sharing a name
					// still get their own image in the info window.
					markers.put(entryMarker.getId(), uris[i]);
				}

				else if(state.equalsIgnoreCase("Accommodation"))
				{
					Marker entryMarker = mGoogleMap.addMarker(new MarkerOptions().position(point).title(NAME.get(i))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.lodgemark)));
					markers.put(entryMarker.getId(), uris[i]);
				}

				else if(state.equalsIgnoreCase("Shopping"))
				{
					Marker entryMarker = mGoogleMap.addMarker(new MarkerOptions().position(point).title(NAME.get(i))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.shopmark)));
					markers.put(entryMarker.getId(), uris[i]);
				}

				else if(state.equalsIgnoreCase("Attractions"))
				{
					Marker entryMarker = mGoogleMap.addMarker(new MarkerOptions().position(point).title(NAME.get(i))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.attractmarker)));
					markers.put(entryMarker.getId(), uris[i]);
				}

				else if(state.equalsIgnoreCase("NightLife"))
				{
					Marker entryMarker = mGoogleMap.addMarker(new MarkerOptions().position(point).title(NAME.get(i))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.pubmarker)));
					markers.put(entryMarker.getId(), uris[i]);
				}

				else if(state.equalsIgnoreCase("Theaters"))
				{
					// Theaters reuse the attractions marker icon.
					Marker entryMarker = mGoogleMap.addMarker(new MarkerOptions().position(point).title(NAME.get(i))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.attractmarker)));
					markers.put(entryMarker.getId(), uris[i]);
				}

				// Each pass moves the camera back to hyd at zoom 10, so after the loop the view is
				// centred there whatever zoomTo did above.
				CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(hyd, 10);
				mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				mGoogleMap.animateCamera(cu);

				CircleOptions circleOptions = new CircleOptions()
				.center(
						new LatLng(GroupMapView.clati,
								GroupMapView.clongi)).radius(1000)
								.fillColor(0x40ccccff).strokeColor(0x10000000)
								.strokeWidth(5);

				// Registered again on every pass; the map keeps only the last listener, and all of
				// them behave the same.
				mGoogleMap.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {

					@Override
					public void onInfoWindowClick(Marker marker) 
					{
						// Matches by title, ignoring case, and does not stop at the first hit: if
						// two places share a name, the last one in the list is what gets saved.
						// Datadescription is started even when no name matched, and then reads
						// whatever "Content" already held.
						for(int j=0;j<NAME.size();j++)
						{
							if(NAME.get(j).equalsIgnoreCase(marker.getTitle()))
							{
								// Each category writes a different set of keys, matching the lists
								// its JSON branch filled; Attractions store the category under
								// "type" while Food & Dining uses "types".
								if(state.equalsIgnoreCase("Attractions"))
								{
									SharedPreferences sp= getSharedPreferences("Content", MODE_PRIVATE);
									final SharedPreferences.Editor eddd=sp.edit();
									eddd.putString("Name", NAME.get(j));
									eddd.putString("Url", URLS.get(j));
									eddd.putString("latt", LATITUDE.get(j));
									eddd.putString("long", LONGITUDE.get(j));
									eddd.putString("data", DATA.get(j));
									eddd.putString("address", ADDRESS.get(j));
									eddd.putString("contact", CONTACT.get(j));
									eddd.putString("Url1", URLS1.get(j));
									eddd.putString("Url2", URLS2.get(j));
									eddd.putString("Url3", URLS3.get(j));
									eddd.putString("type", CATAGORY.get(j));
									eddd.putString("time",TIME.get(j));
									// commit writes synchronously, so the values are stored before
									// Datadescription is started below.
									eddd.commit();

								}
								else if(state.equalsIgnoreCase("Food & Dining"))
								{
									SharedPreferences sp= getSharedPreferences("Content", MODE_PRIVATE);
									final SharedPreferences.Editor eddd=sp.edit();
									eddd.putString("Name", NAME.get(j));
									eddd.putString("Url", URLS.get(j));
									eddd.putString("latt", LATITUDE.get(j));
									eddd.putString("long", LONGITUDE.get(j));
									eddd.putString("data", DATA.get(j));
									eddd.putString("address", ADDRESS.get(j));
									eddd.putString("price", PRICE.get(j));
									eddd.putString("contact", CONTACT.get(j));
									eddd.putString("Url1", URLS1.get(j));
									eddd.putString("Url2", URLS2.get(j));
									eddd.putString("Url3", URLS3.get(j));
									eddd.putString("types", TYPE.get(j));
									eddd.putString("time", TIME.get(j));

									eddd.commit();
								}
								else if(state.equalsIgnoreCase("Accommodation"))
								{
									SharedPreferences spdd= getSharedPreferences("Content", MODE_PRIVATE);
									final SharedPreferences.Editor eddd=spdd.edit();
									eddd.putString("Name", NAME.get(j));
									eddd.putString("Url", URLS.get(j));
									eddd.putString("latt", LATITUDE.get(j));
									eddd.putString("long", LONGITUDE.get(j));
									eddd.putString("data", DATA.get(j));
									eddd.putString("address", ADDRESS.get(j));
									eddd.putString("price", PRICE.get(j));
									eddd.putString("contact", CONTACT.get(j));
									eddd.putString("Url1", URLS1.get(j));
									eddd.putString("Url2", URLS2.get(j));
									eddd.putString("Url3", URLS3.get(j));

									eddd.commit();
								}
								else if(state.equalsIgnoreCase("Shopping"))
								{
									SharedPreferences spdd= getSharedPreferences("Content", MODE_PRIVATE);
									final SharedPreferences.Editor eddd=spdd.edit();
									eddd.putString("Name", NAME.get(j));
									eddd.putString("Url", URLS.get(j));
									eddd.putString("latt", LATITUDE.get(j));
									eddd.putString("long", LONGITUDE.get(j));
									eddd.putString("data", DATA.get(j));
									eddd.putString("address", ADDRESS.get(j));

									eddd.putString("time", TIME.get(j));
									eddd.putString("contact", CONTACT.get(j));
									eddd.putString("Url1", URLS1.get(j));
									eddd.putString("Url2", URLS2.get(j));
									eddd.putString("Url3", URLS3.get(j));
									eddd.commit();
								}
								else if(state.equalsIgnoreCase("NightLife"))
								{
									SharedPreferences spdd= getSharedPreferences("Content", MODE_PRIVATE);
									final SharedPreferences.Editor eddd=spdd.edit();
									eddd.putString("Name", NAME.get(j));
									eddd.putString("Url", URLS.get(j));
									eddd.putString("latt", LATITUDE.get(j));
									eddd.putString("long", LONGITUDE.get(j));
									eddd.putString("data", DATA.get(j));
									eddd.putString("address", ADDRESS.get(j));

									eddd.putString("time", TIME.get(j));
									eddd.putString("contact", CONTACT.get(j));
									eddd.putString("Url1", URLS1.get(j));
									eddd.putString("Url2", URLS2.get(j));
									eddd.putString("Url3", URLS3.get(j));
									eddd.commit();
								}
								else if(state.equalsIgnoreCase("Theaters"))
								{
									SharedPreferences spdd= getSharedPreferences("Content", MODE_PRIVATE);
									final SharedPreferences.Editor eddd=spdd.edit();
									eddd.putString("Name", NAME.get(j));
									eddd.putString("Url", URLS.get(j));
									eddd.putString("latt", LATITUDE.get(j));
									eddd.putString("long", LONGITUDE.get(j));
									eddd.putString("data", DATA.get(j));
									eddd.putString("address", ADDRESS.get(j));

									eddd.putString("contact", CONTACT.get(j));
									eddd.putString("Url1", URLS1.get(j));
									eddd.putString("Url2", URLS2.get(j));
									eddd.putString("Url3", URLS3.get(j));
									eddd.commit();
								}
							}

						}
						Intent next = new Intent(GroupMapView.this,Datadescription.class);
						// Request code 0; no onActivityResult is defined in this activity.
						startActivityForResult(next,0);

					}
				});

			}


			catch(Exception e)
			{
			}
		}

		// The custom info window is installed only when Google Play services reports SUCCESS;
		// otherwise markers use the map's default info window.
		int res = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		System.out.println("res value   "+res);
		// the map is only obtained inside the loop above, so it stays null when there are no entries
		if(res == ConnectionResult.SUCCESS && mGoogleMap != null)
		{
			mGoogleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stops the location updates requested in onCreate
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * Updates registered in onCreate arrive here but are not used.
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



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.groupmap, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Item ids other than the four map types leave mapType unchanged and reapply it.
		// mGoogleMap is only set by the marker loop, so this needs at least one place to have been
		// loaded.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.normal_map:
			mapType = GoogleMap.MAP_TYPE_NORMAL;
			break;
		case R.id.satellite_map:
			mapType = GoogleMap.MAP_TYPE_SATELLITE;
			break;
		case R.id.terrain_map:
			mapType = GoogleMap.MAP_TYPE_TERRAIN;
			break;
		case R.id.hybrid_map:
			mapType = GoogleMap.MAP_TYPE_HYBRID;
			break;
		}
		mGoogleMap.setMapType(mapType);

		return true;
	}

	/**
	 * Draws two concentric circles around position, of 10 km and 15 km, with the same faint fill
	 * and different outlines, then tilts the camera over it. mCircle ends up holding only the 15
	 * km circle. Each press of the nearby button adds two more circles, and earlier ones stay on
	 * the map.
	 */
	private void drawMarkerWithCircle(LatLng position){
		double radiusInMeters = 10000.0;
		int shadeColor1 = 0x11e0ffff;
		int strokeColor1 = Color.BLUE;
		int strokeColor2 = 0xff000fff;

		// radius is in metres, so 10000.0 is 10 km.
		CircleOptions circleOptions = new CircleOptions().center(position).radius(radiusInMeters).fillColor(shadeColor1).strokeColor(strokeColor2).strokeWidth(3);
		mCircle = mGoogleMap.addCircle(circleOptions);
		MarkerOptions markerOptions = new MarkerOptions().position(position).title(address).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN));;
		CameraPosition cameraPosition = new CameraPosition.Builder().target(position).zoom(11).bearing(50).tilt(80).build();

		CircleOptions circleOptions1 = new CircleOptions().center(position).radius(15000.0).fillColor(shadeColor1).strokeColor(strokeColor1).strokeWidth(3);
		mCircle = mGoogleMap.addCircle(circleOptions1);
		MarkerOptions markerOptions1 = new MarkerOptions().position(position).title(address).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN));;
		CameraPosition cameraPosition1 = new CameraPosition.Builder().target(position).zoom(11).bearing(50).tilt(80).build();

		// Zoom 11, bearing 50 degrees clockwise from north and tilt 80 degrees from straight down,
		// centred on position.
		mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition1));

	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, which counts as not connected;
	 * a network still connecting counts as connected.
	 */
	boolean isNetConnected(){
		ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed(){
		finish();
	}

	/**
	 * Sizes the memory cache from the app's per-process memory class in MB. A class of 64 gives
	 * (64 / 8) * 1024 * 1024 = 8388608 bytes, and the FIFO cache is capped at 8388608 - 1000000 =
	 * 7388608. Integer division happens first, so a class of 20 gives 2 MB, not 2.5.
	 */
	private void initImageLoader() {

		int memoryCacheSize;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			int memClass = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
			memoryCacheSize = (memClass / 8) * 1024 * 1024;
		} else {
			// Before Eclair the fixed 2 MB gives a FIFO cap of 2097152 - 1000000 = 1097152 bytes.
			memoryCacheSize = 2 * 1024 * 1024;
		}
		// LIFO serves the newest request first, so the image for the info window just opened is
		// fetched ahead of older ones; the MD5 of each URL names its disc cache file.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
		.threadPoolSize(5)
		.threadPriority(Thread.MIN_PRIORITY + 2)
		.memoryCacheSize(memoryCacheSize)
		.memoryCache(new FIFOLimitedMemoryCache(memoryCacheSize - 1000000))
		.denyCacheImageMultipleSizesInMemory()
		.discCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.enableLogging()
		.build();
		ImageLoader.getInstance().init(config);
	}


	/**
	 * Builds the whole info window for every marker from one inflated view, filled with the
	 * marker's title and the image stored for its id.
	 */
	private class CustomInfoWindowAdapter implements InfoWindowAdapter {
		private View view;
		/** True while displayImage runs: an image from the memory cache is set before it returns. */
		private boolean displaying;

		public CustomInfoWindowAdapter() {
			// Inflated once, without a parent, and reused for every marker, so every field must be
			// set on each call to getInfoWindow.
			view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
		}

		@Override
		public View getInfoContents(Marker marker) {
			if (GroupMapView.this.marker != null
					&& GroupMapView.this.marker.isInfoWindowShown()) {
				GroupMapView.this.marker.hideInfoWindow();
				GroupMapView.this.marker.showInfoWindow();
			}
			return null;
		}

		@Override
		public View getInfoWindow(final Marker marker) {
			GroupMapView.this.marker = marker;
			String urlsd = null;
			// A marker without a stored URL leaves urlsd null and falls through to the loading
			// drawable.
			if (marker.getId() != null && markers != null && markers.size() > 0) {
				if (markers.get(marker.getId()) != null) {
					urlsd = markers.get(marker.getId());
				}
			}
			final ImageView image = ((ImageView) view.findViewById(R.id.badge));
			// Null, empty and the text "null" all count as no image and show the loading drawable.
			if (urlsd != null && !urlsd.equalsIgnoreCase("null") && !urlsd.equalsIgnoreCase("")) {
				displaying = true;
				imageLoader.displayImage(urlsd, image, options,
						new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						// A cached image is already in the returned view; only a later load
						// needs the window shown again, which would else repeat without end.
						if (!displaying) {
							getInfoContents(marker);
						}
					}
				});
				// Cleared as soon as displayImage returns, so a download that finishes later finds
				// it false and refreshes the window.
				displaying = false;
			} else {
				image.setImageResource(R.drawable.loading);
			}

			String title = marker.getTitle();
			TextView titleUi = ((TextView) view.findViewById(R.id.title));
			// Setting "" for a missing title matters because the view is shared; otherwise the
			// previous marker's title would remain.
			if (title != null) {
				titleUi.setText(title);
			} else {
				titleUi.setText("");
			}
			// A non-null view replaces the map's whole default window frame, not just its
			// contents.
			return view;
		}
	}



}
