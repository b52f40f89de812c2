/*
 * Tests of the Events section and of picture loading against the stub host server. Each test
 * starts a HostServer on an events file and the After method stops it. The server records every
 * request, so tests can count the POST calls the Events list makes and look for picture GETs.
 * events() opens the section and waits for its loading dialog to close before the list is read.
 */
package com.syterio.ExploreHyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubs.HostServer;

/** Events and pictures, from the small server in stubs/ reached through the proxy setting. */
public class EventsTest extends AppTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Every test must assign it, because stopHosts stops it unconditionally.
	 */
	HostServer hosts;

	@After
	public void stopHosts() {
		hosts.stop();
	}

	ListView events() throws Exception {
		ListView list = list(open("Events"));
		// The rows are only in place once the Events screen's loading dialog has closed.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		return list;
	}

	long soapCalls() {
		// Picture fetches are GETs, so filtering on POST leaves only the event calls.
		return hosts.requests.stream().filter(r -> r.startsWith("POST")).count();
	}

	@Test
	public void eventsAreListedWithTimeAndDistanceAndOpenTheirDetails() throws Exception {
		hosts = new HostServer(new File("stubs/server/events.json"), null).proxy();
		locate();
		ListView list = events();

		assertEquals(Arrays.asList("New Year Eve Concert|15.39 km", "International Kite Festival|6.23 km", "Numaish|1.91 km"),
				rows(list));
		// Row 2's date is checked separately because rows() reads only the name and distance.
		assertEquals("1 Jan - 15 Feb 2027, 4:00 PM - 10:30 PM",
				((android.widget.TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.date_app)).getText().toString());

		tap(list, 1);
		// The tap stores the section in "Content" under State before the details screen starts.
		assertEquals("Events", content().getString("State", null));
		Datadescription details = follow(Datadescription.class);
		assertEquals("International Kite Festival", text(details, R.id.datatitle));
		assertEquals("Parade Grounds, Secunderabad", text(details, R.id.dataaddress));
		assertEquals("13 - 15 Jan 2027, 10:00 AM - 6:00 PM", text(details, R.id.datatimings));
		// Events carry no contact or price, so those fields are hidden.
		assertEquals(View.GONE, details.findViewById(R.id.datacontact).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.dataprice).getVisibility());
	}

	@Test
	public void aListThatIsLeftStopsItsLocationUpdates() throws Exception {
		hosts = new HostServer(new File("stubs/server/events.json"), null).proxy();
		locate();
		MainActivity main = open("Attractions");
		ShadowLocationManager location = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
		// Each list section registers one location listener and drops the one it replaces, so the
		// count stays at one. Helpline registers none, so after it the count falls to 0.
		for (String next : Arrays.asList("Accommodation", "Food & Dining", "Shopping", "NightLife", "Theaters", "Events", "Helpline")) {
			assertEquals(1, location.getLocationUpdateListeners().size());
			show(main, next);
			// The next section opens only once no dialog is showing, so the Events loading dialog
			// cannot overlap the switch.
			await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		}
		assertEquals(0, location.getLocationUpdateListeners().size());
	}

	@Test
	public void noEventsLeaveTheListEmpty() throws Exception {
		File none = folder.newFile("events.json");
		// A JSON object with no Events array.
		Files.write(none.toPath(), "{}".getBytes("UTF-8"));
		hosts = new HostServer(none, null).proxy();

		// No events leave the list without an adapter, after exactly one call.
		assertNull(events().getAdapter());
		assertEquals(1, soapCalls());
	}

	@Test
	public void anEventWithWholeNumberCoordinatesIsListed() throws Exception {
		File events = folder.newFile("events.json");
		// Latitude and longitude are JSON integers here, not decimals. The row is still built, and
		// with no location set its distance is empty.
		Files.write(events.toPath(), ("{\"Events\":[{\"name\":\"Bonalu\",\"timings\":\"July\",\"imageurls\":\"http://media.example/images/events/bonalu.jpg\","
				+ "\"latitude\":17,\"longitude\":78}]}").getBytes("UTF-8"));
		hosts = new HostServer(events, null).proxy();
		assertEquals(Arrays.asList("Bonalu|"), rows(events()));
	}

	@Test
	public void offlineEventsSaysSoAndSendsNothing() throws Exception {
		hosts = new HostServer(new File("stubs/server/events.json"), null).proxy();
		offline();

		open("Events");
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		// With no POST at all, the app did not contact the server while offline.
		assertEquals(0, soapCalls());
	}

	@Test
	public void aRowShowsThePictureServedForItAndTheLoadingPictureWhereThereIsNone() throws Exception {
		File picture = new File(folder.getRoot(), "images/attractions/charminar1.png");
		picture.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", picture);
		hosts = new HostServer(new File("stubs/server/events.json"), folder.getRoot()).proxy();

		ListView list = list(open("Attractions"));
		// Row 0's picture is served from the folder. Row 1's picture is requested but absent.
		ImageView served = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.image_app);
		ImageView missing = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.image_app);
		await(() -> served.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) served.getDrawable()).getBitmap().getWidth() == 7
				&& hosts.requests.size() >= 2);
		idle();

		assertEquals(5, ((BitmapDrawable) served.getDrawable()).getBitmap().getHeight());
		assertTrue(hosts.requests.contains("GET http://guide.example/images/attractions/golconda1.jpg"));
		Drawable placeholder = missing.getDrawable();
		// The loading drawable is also the failure image set in ImageLoader, so it stays after the
		// missing picture fails.
		assertEquals(R.drawable.loading, shadowOf(placeholder).getCreatedFromResId());
	}
}
