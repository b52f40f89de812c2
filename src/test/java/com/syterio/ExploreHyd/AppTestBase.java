/*
 * Shared setup and helpers for the Robolectric tests. Before each test the last positions kept in
 * statics are cleared. After each test the image loader singleton is torn down, so no
 * configuration or cache carries into the next test. The static helpers drive the app as a user
 * would: open a section, read and tap list rows, follow the intent the last action started, and
 * run the main looper until background work is done.
 */
package com.syterio.ExploreHyd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Runs the app as a phone would have it: external storage mounted, online. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void phone() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the screens keep the last position in statics; each test starts from none
		Attractions.clati = Attractions.clongi = Accommodation.clati = Accommodation.clongi = 0;
		Fooddining.clati = Fooddining.clongi = Shopping.clati = Shopping.clongi = 0;
		Nightlife.clati = Nightlife.clongi = Theaters.clati = Theaters.clongi = 0;
		Events.clati = Events.clongi = GroupMapView.clati = GroupMapView.clongi = 0;
	}

	@After
	public void releaseImageLoader() {
		// destroy runs only when the loader was initialised; the next ImageLoader then initialises
		// it afresh.
		if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
		}
	}

	/** Sets the last known network location, in Hyderabad (Abids) by default. */
	static void locate() {
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(17.3850);
		here.setLongitude(78.4867);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
	}

	static File exHyd(String name) {
		return new File(new File(Environment.getExternalStorageDirectory(), "ExHyd"), name);
	}

	static SharedPreferences content() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Content", Context.MODE_PRIVATE);
	}

	/**
	 * Starts the app and opens a section, as the action bar's list does when it is chosen (the
	 * list's own setSelection calls it twice under Robolectric).
	 */
	static MainActivity open(String section) {
		return show(Robolectric.setupActivity(MainActivity.class), section);
	}

	static MainActivity show(MainActivity main, String section) {
		// indexOf gives -1 for an unknown name, and onNavigationItemSelected's default turns that
		// into Aboutus, so a misspelt section quietly opens About us.
		int position = Arrays.asList(MainActivity.SECTIONS).indexOf(section);
		// Called directly rather than through the action bar list, so the fragment is replaced
		// exactly once.
		main.onNavigationItemSelected(position, position);
		// A fragment transaction commit is only scheduled, so the looper must run before the
		// section's views exist.
		idle();
		return main;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background work (the Events task, image loads) finish, for at most ten seconds. */
	static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Polls every 50 ms. After 10000 ms it returns without failing and leaves the caller's own
		// assertion to report the timeout.
		for (int waited = 0; !done.getAsBoolean() && waited < 10000; waited += 50) {
			Thread.sleep(50);
			idle();
		}
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.listmain);
	}

	/** The rows on screen, each as its name and distance text. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// A list with no adapter yields no rows instead of failing.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// Each row view is built fresh with no convertView, so its texts come from the
			// adapter's data and not from a recycled view.
			android.view.View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.name_app)).getText() + "|"
					+ ((TextView) row.findViewById(R.id.dist_app)).getText());
		}
		return rows;
	}

	static void tap(ListView list, int position) {
		// Goes through performItemClick so the list's item click listener runs as it would for a
		// real tap.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Takes the phone's network away. */
	static void offline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** The next intent the app started, or null. */
	static Intent started() {
		// Each call takes one intent from the queue, so a second call returns the next intent, or
		// null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Presses the call dialog's positive button and checks that the dialler opens on the number. */
	static void dials(AlertDialog dialog, String number) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent dial = started();
		org.junit.Assert.assertEquals(Intent.ACTION_DIAL, dial.getAction());
		org.junit.Assert.assertEquals("tel:" + number, dial.getDataString());
	}

	/** Opens the activity the last tap started, as the system would. */
	static <T extends Activity> T follow(Class<T> type) {
		return opening(type).get();
	}

	/** Like follow, keeping the activity's controller so a test can end its life. */
	static <T extends Activity> ActivityController<T> opening(Class<T> type) {
		Intent next = started();
		// Checks the started component, so a test cannot follow an intent meant for a different
		// screen.
		org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
		// setup creates, starts, resumes and shows the activity, and delivers the started intent
		// to it.
		return Robolectric.buildActivity(type, next).setup();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
