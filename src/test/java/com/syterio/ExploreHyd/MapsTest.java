/*
 * Tests of the two map screens: the category map opened from a list's map button, and the
 * single-entry Places map opened from the details screen. They read markers, circles, camera and
 * map type back from the GoogleMap held by the fragment with id google. They also follow the
 * intents that info-window clicks and buttons start.
 */
package com.syterio.ExploreHyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MapsTest extends AppTestBase {

	/** The category's map, opened with its list's map button. */
	static GroupMapView groupMap(String section) {
		// Starts a new MainActivity on the section and taps its map button; follow checks that
		// GroupMapView was started.
		open(section).findViewById(R.id.grpmapbtn).performClick();
		return follow(GroupMapView.class);
	}

	static GoogleMap map(FragmentActivity screen) {
		return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.google)).getMap();
	}

	@Test
	public void aCategoryMapHasAMarkerPerEntryAndItsInfoWindowOpensTheEntry() {
		locate();
		GroupMapView screen = groupMap("NightLife");
		GoogleMap map = map(screen);

		assertEquals("NightLife", text(screen, R.id.grpdatatitle));
		List<String> titles = new ArrayList<String>();
		for (Marker marker : map.getMarkers()) {
			titles.add(marker.getTitle());
			assertEquals(R.drawable.pubmarker, marker.getIcon().resourceId);
		}
		assertEquals(Arrays.asList("Hard Rock Cafe", "Kismet", "10 Downing Street"), titles);

		Marker kismet = map.getMarkers().get(1);
		// The map's info window adapter builds the window, and its title view shows the marker's
		// title.
		View window = map.getInfoWindowAdapter().getInfoWindow(kismet);
		assertEquals("Kismet", ((TextView) window.findViewById(R.id.title)).getText().toString());

		map.getOnInfoWindowClickListener().onInfoWindowClick(kismet);
		// Clicking the window stores the entry's values in "Content" before the details screen
		// starts.
		assertEquals("http://guide.example/images/nightlife images/kismet1.jpg", content().getString("Url1", null));
		Datadescription details = follow(Datadescription.class);
		assertEquals("Kismet", text(details, R.id.datatitle));
		assertEquals("The Park, Somajiguda, Hyderabad 500082", text(details, R.id.dataaddress));
	}

	@Test
	public void nearbyDrawsTwoCirclesAroundTheCurrentLocation() {
		locate();
		open("Shopping").findViewById(R.id.grpmapbtn).performClick();
		// Keeps the controller so the test can destroy the screen later.
		ActivityController<GroupMapView> opened = opening(GroupMapView.class);
		GroupMapView screen = opened.get();
		screen.findViewById(R.id.nearbybtn).performClick();

		LatLng here = new LatLng(17.3850, 78.4867);
		List<Circle> circles = map(screen).getCircles();
		assertEquals(2, circles.size());
		assertEquals(here, circles.get(0).getCenter());
		// Radii are in metres, so the circles are 10 km and 15 km.
		assertEquals(10000.0, circles.get(0).getRadius(), 0);
		assertEquals(15000.0, circles.get(1).getRadius(), 0);
		assertEquals(here, map(screen).getCameraPosition().target);

		// Finishing alone leaves the location listener registered; only destroying the activity
		// removes it.
		screen.findViewById(R.id.listvbtn).performClick();
		assertTrue(screen.isFinishing());
		LocationManager location = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		assertTrue(shadowOf(location).getLocationUpdateListeners().contains(screen));
		opened.destroy();
		assertFalse(shadowOf(location).getLocationUpdateListeners().contains(screen));
	}

	@Test
	public void withoutALocationNearbyShowsTheToastAndAnInfoWindowStillOpensItsEntry() {
		GroupMapView screen = groupMap("Shopping");
		screen.findViewById(R.id.nearbybtn).performClick();
		// With no known location, the nearby button reports the failure in a toast.
		assertEquals("Exception occured null", ShadowToast.getTextOfLatestToast());

		// Marker 1 is the same entry as Shopping's list row 1.
		map(screen).getOnInfoWindowClickListener().onInfoWindowClick(map(screen).getMarkers().get(1));
		assertEquals("GVK One", text(follow(Datadescription.class), R.id.datatitle));
	}

	@Test
	public void theMenuChoosesTheMapType() {
		GroupMapView screen = groupMap("Theaters");
		// A PopupMenu supplies a real Menu to inflate into, because the screen has no options menu
		// in the test.
		Menu menu = new PopupMenu(screen, null).getMenu();
		screen.onCreateOptionsMenu(menu);
		screen.onOptionsItemSelected(menu.findItem(R.id.satellite_map));
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(screen).getMapType());
	}

	@Test
	public void theDetailsMapButtonShowsTheEntryAndNeedsANetwork() {
		// Row 1 of Attractions is Golconda Fort, and its stored coordinates become the single
		// marker.
		tap(list(open("Attractions")), 1);
		Datadescription details = follow(Datadescription.class);
		details.findViewById(R.id.descmapbtnd).performClick();
		Places places = follow(Places.class);

		List<Marker> markers = map(places).getMarkers();
		assertEquals(1, markers.size());
		assertEquals("Golconda Fort", markers.get(0).getTitle());
		assertEquals(new LatLng(17.3833, 78.4011), markers.get(0).getPosition());

		offline();
		// While offline, the same button only shows a toast.
		details.findViewById(R.id.descmapbtnd).performClick();
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		// follow already took the earlier Places intent, so an empty queue shows that nothing new
		// was started.
		assertNull(started());
	}
}
