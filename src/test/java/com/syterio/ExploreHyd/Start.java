package com.syterio.ExploreHyd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.HostServer;

/**
 * The start command (README): launches MainActivity as a phone would have it, opens the section
 * named by -Dsection (the first one by default) and prints what the screen shows. The app's hosts
 * are the small server from stubs/, reached through the JVM's proxy setting. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(17.3850); // Abids, Hyderabad
		here.setLongitude(78.4867);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

		HostServer hosts = new HostServer(new File("stubs/server/events.json"), null).proxy();
		try {
			show(System.getProperty("section", MainActivity.SECTIONS[0]));
		} finally {
			hosts.stop();
		}
	}

	private static void show(String section) throws InterruptedException {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		int position = Arrays.asList(MainActivity.SECTIONS).indexOf(section);
		main.onNavigationItemSelected(position, position); // as the action bar's list does
		shadowOf(Looper.getMainLooper()).idle();
		View screen = main.findViewById(android.R.id.content);
		// Events loads its list in the background: wait for it to arrive
		for (int waited = 0; "Events".equals(section) && ((ListView) screen.findViewById(R.id.listmain)).getAdapter() == null
				&& waited < 10000; waited += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("\n=== ExploreHyd  sections: " + String.join(" | ", MainActivity.SECTIONS));
		System.out.println("=== " + section);
		print(screen);
	}

	private static void print(View view) {
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				StringBuilder line = new StringBuilder();
				collect(list.getAdapter().getView(i, null, list), line);
				System.out.println("  " + line);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
	}

	private static void collect(View view, StringBuilder line) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), line);
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE
				&& ((TextView) view).getText().length() > 0) {
			line.append(line.length() == 0 ? "" : "  ").append(((TextView) view).getText());
		}
	}
}
