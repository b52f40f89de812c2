/*
 * Reuses the category map's layout for a single entry. onCreate goes fullscreen, titles the screen
 * with the stored name, hides the nearby button and makes the list button finish. It then places
 * the marker. Every value is read once in onCreate, so the map shows the "Content" values as they
 * were when it opened.
 */
package com.syterio.ExploreHyd;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map of the one entry shown on the details screen: the "latt", "long" and "Name" values of the
 * "Content" preferences become one marker, and the camera centres on it.
 */
public class Places extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.groupmapview);

		SharedPreferences spdd = getSharedPreferences("Content", MODE_PRIVATE);
		String name = spdd.getString("Name", "");
		// The coordinates are stored as strings; a missing key reads as "0", which puts the point
		// at latitude and longitude 0.
		LatLng point = new LatLng(Double.parseDouble(spdd.getString("latt", "0")),
				Double.parseDouble(spdd.getString("long", "0")));

		TextView grptitle = (TextView) findViewById(R.id.grpdatatitle);
		grptitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Times.ttf"));
		grptitle.setText(name);
		// The shared layout's nearby action is not offered for a single entry.
		findViewById(R.id.nearbybtn).setVisibility(View.GONE);
		((Button) findViewById(R.id.listvbtn)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the map and returns to the screen beneath it.
				finish();
			}
		});

		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google);
		GoogleMap googleMap = fm.getMap();
		googleMap.getUiSettings().setZoomControlsEnabled(true);
		googleMap.addMarker(new MarkerOptions().position(point).title(name));
		// Zoom 15 is the street-level view used for the single marker.
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
	}
}
