/*
 * Lists events fetched from a SOAP service. When a network is up, onCreateView reads the last
 * known network location into the static clati/clongi and registers for location updates, which
 * onDestroyView removes. It then starts myAsyncTask1, which shows a progress dialog and runs
 * sendDetails on a background thread to fill the response field. Back on the UI thread, the task
 * parses the "Events" array into parallel lists and sets a CustomListAdapterforEvents. A row tap
 * copies that event's fields into the "Content" shared preferences and opens Datadescription.
 */
package com.syterio.ExploreHyd;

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
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Events extends Fragment implements LocationListener {
	String response;
	Button grpmapbtn;
	LatLng latlng;
	ListView listViewmain;
	LocationManager locationManager;
	/**
	 * Static, so shared by all Events instances; they stay 0.0 until a location is read, and 0.0,
	 * 0.0 makes CalculationByDistance return an empty distance.
	 */
	static double clati,clongi;
	Context context;
	LatLng hyd;
	ProgressDialog pd;
	/**
	 * Parallel lists filled together in onPostExecute: index i in each is the i-th event, and the
	 * clicked row position indexes them directly.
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
	
	//using SOAP
	String SOAP_ACTION="",METHOD_NAME="";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_events,container, false);
		context=rootView.getContext();
        if(isNetConnected()){
    		try {

   			 locationManager = (LocationManager) context
   					.getSystemService(Context.LOCATION_SERVICE);
   			// getLastKnownLocation can return null; the resulting exception is swallowed and
   			// clati/clongi keep their old values, though the update request just below has by then
   			// been registered.
   			Location location = locationManager
   					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
   			// A minTime and minDistance of 0 ask for every update, but onLocationChanged ignores
   			// them, so only the last known location read here is used.
   			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
   					0, 0, this);
   			//setting latitude and longitude
   			latlng = new LatLng(location.getLatitude(), location.getLongitude());
   			clati = location.getLatitude();
   			clongi = location.getLongitude();
   		} catch (Exception e1) {

   		}
        }
		//loading listview
		listViewmain = (ListView) rootView.findViewById(R.id.listmain);
		//fetching data from webservice or server
		if(isNetConnected()){
		// isNetConnected is checked again; with no network, only a toast appears and the list
		// stays empty.
		myAsyncTask1 myWebFetch = new myAsyncTask1();
		myWebFetch.execute();
		}
		else{
			Toast.makeText(getActivity(), "No Internet Connection", 2500).show();
		}
		//setting item click listener 
		listViewmain.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				//shared preferences for storing some data which is used furhter
                SharedPreferences spdd=context.getSharedPreferences("Content", Context.MODE_PRIVATE);
                  // All values come from index arg2 of the parallel lists; these line up with
                  // adapter rows because onPostExecute appends to each list once per event.
                  SharedPreferences.Editor eddd=spdd.edit();
                  eddd.putString("State","Events");
                  eddd.putString("Name",NAME.get(arg2));
                  eddd.putString("Url",URLS.get(arg2)); 
                  eddd.putString("latt",LATITUDE.get(arg2));
                  eddd.putString("long",LONGITUDE.get(arg2));
                  eddd.putString("data",DATA.get(arg2));
                  eddd.putString("types",CATAGORY.get(arg2));
                  eddd.putString("venue",VENUE.get(arg2));
                  eddd.putString("time",TIME.get(arg2));
                  eddd.putString("Url1",URLS1.get(arg2));
                  eddd.putString("Url2",URLS2.get(arg2));
                  eddd.putString("Url3",URLS3.get(arg2));
                  
                  
                  // commit() writes synchronously, so the values are stored before Datadescription
                  // is started.
                  eddd.commit();
                  //intent to next page
                  Intent inte=new Intent(context,Datadescription.class);
                      startActivity(inte);
				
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

	//Asyncktask for loading things in thread
	class myAsyncTask1 extends AsyncTask<Void, Void, Void> {
		String profile;
		int notiesid;
		//constructor
		public myAsyncTask1() {

		}

		/**
		 * The flow: onPreExecute shows pd, and doInBackground calls sendDetails, which leaves its
		 * result in the outer response field for onPostExecute to read. onPostExecute then
		 * dismisses pd before parsing.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println("PRE");
			pd = ProgressDialog.show(context, "Loading Data", "Please Wait...");

		}

		@Override
		protected Void doInBackground(Void... params) {

			sendDetails();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			System.out.println("response..." + response);
			// Parsing is skipped when response is null (no result body, or a failed call before
			// any response arrived) or is the literal "{}", leaving the list as it was.
			if (response != null && (!response.equals("{}"))) {

				JSONParser parser = new JSONParser();
				try {
					// Expected shape: an object whose "Events" array holds objects with string
					// fields name, timings, category, data, venue and imageurls to imageurls3, and
					// numeric latitude and longitude. Only ParseException is caught here.
					JSONObject jos = (JSONObject) parser.parse(response);
					JSONArray arr = (JSONArray) jos.get("Events");

					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo1 = (JSONObject) arr.get(i);
						String name = (String) jo1.get("name");
						String time = (String) jo1.get("timings");
						String category = (String) jo1.get("category");
						String url = (String) jo1.get("imageurls");
						String data = (String) jo1.get("data");
								
					
						// Coordinates are JSON numbers. json-simple returns Double for those
						// with a fraction part but Long for whole numbers, so both are read as
						// Number.
						double longi = ((Number) jo1.get("longitude")).doubleValue();
						double latti = ((Number) jo1.get("latitude")).doubleValue();
						String venue = (String) jo1.get("venue");
						String url1=(String) jo1.get("imageurls1");
						String url2=(String) jo1.get("imageurls2");
						String url3=(String) jo1.get("imageurls3");
						System.out.println("venueeeeeeeeeeeeeeeeeeee /..........."+time);

						
						
						// Kept as strings so they can be put into SharedPreferences on click; e.g.
						// 17.4 becomes "17.4".
						String lat = String.valueOf(latti);
						String lon = String.valueOf(longi);
						
						//calculating distance
						hyd = new LatLng(latti, longi);
						//seting Extracted variables to arraylist
						NAME.add(name);
						URLS.add(url);
						URLS1.add(url1);
						URLS2.add(url2);
						URLS3.add(url3);
						LATITUDE.add(lat);
						LONGITUDE.add(lon);
						VENUE.add(venue);
						CATAGORY.add(category);
						DATA.add(data);
						TIME.add(time);

						// Same rule as in the bookmarks list: "111.19" becomes "111.19 km", and an
						// empty result stays empty.
						String temp_distance = CalculationByDistance(hyd, "K");
						if (!(temp_distance.equals(null)) && !(temp_distance.equals("")))
						{
							temp_distance = temp_distance.concat(" km");
						} else {
							temp_distance = "";
						}
						DIST.add(temp_distance);
						
						//setting adapter
						String[] datast = URLS.toArray(new String[URLS.size()]);

						// Rebuilt after each event from the URLS gathered so far, so once the loop
						// ends the adapter holds all events.
						listViewmain.setAdapter(new CustomListAdapterforEvents(NAME,TIME,DIST
								, datast, getActivity()));
						}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
			}

		}
	}

	// Webservices coding 
	public String sendDetails() {
		// Sends a SOAP 1.1 request for method Events, with one property Events set to "Events",
		// and stores the response's string form in the response field. A null bodyIn sets response
		// to null. An exception is printed and leaves response at whatever value it held before.
		SOAP_ACTION = "urn:Events";
		METHOD_NAME = "Events";
		String NAMESPACE = "http://services.com/xsd";
		String URL = "http://server.example/Services/services/XHyderabadService?wsdl";
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("Events", "Events");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		envelope.setOutputSoapObject(request);

		try {

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			androidHttpTransport.call(SOAP_ACTION, envelope);
			SoapObject result = (SoapObject) envelope.bodyIn;

			System.out.println("........................" + result);

			if (result != null) {

				response = envelope.getResponse().toString();
				System.out.println("Response in client:" + response);

			} else {
				response = null;
				System.out.println("Response in client null:" + response);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

 // location based services
	public void onLocationChanged(Location arg0) {

	}

	/**
	 * Like onLocationChanged above, these callbacks are empty, so updates requested in
	 * onCreateView never change clati/clongi.
	 */
	public void onProviderDisabled(String provider) {

	}

	public void onProviderEnabled(String provider) {

	}

	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	// calculating distance with current location
	public String CalculationByDistance(LatLng hyd, String unit) {
		// Same great-circle calculation as in Bookmarks: the spherical law of cosines gives the
		// central angle, then degrees times 60 times 1.1515 give statute miles, times 1.609344 for
		// "K". Example: from 17, 78 to 18, 78 the angle is 1 degree, giving 69.09 miles and
		// "111.19".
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
	
	
	//Checking the internet connection
boolean isNetConnected()
{
	   // True while a network is connected or connecting; getActiveNetworkInfo returns null with
	   // no active network, which counts as offline. It needs context, so it is only called after
	   // onCreateView sets it.
	   ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	   NetworkInfo netInfo = connManager.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
}
}
