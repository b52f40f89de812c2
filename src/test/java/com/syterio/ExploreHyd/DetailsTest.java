/*
 * Tests of the details screen reached from a section's first row. They cover which fields each
 * category shows, the share, call and picture buttons, the ad banner, and stepping through the
 * gallery. The gallery test serves pictures of distinct widths from a temporary folder through the
 * stub host server. The width of the shown bitmap then tells which picture is on screen.
 */
package com.syterio.ExploreHyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.HostServer;

public class DetailsTest extends AppTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static final int[] FIELDS = { R.id.datacontent, R.id.dataaddress, R.id.datacontact, R.id.dataprice, R.id.datatype,
			R.id.datatimings };

	/** The first entry of a section, opened from its list. */
	static Datadescription details(MainActivity main, String section) {
		// show reuses the running MainActivity, so one test can open several categories without a
		// new start.
		tap(list(show(main, section)), 0);
		return follow(Datadescription.class);
	}

	static List<String> shown(Datadescription details) {
		List<String> shown = new ArrayList<String>();
		for (int id : FIELDS) {
			if (details.findViewById(id).getVisibility() == View.VISIBLE) {
				// substring(4) strips the shared four-letter prefix, so R.id.datatimings is
				// reported as timings.
				shown.add(details.getResources().getResourceEntryName(id).substring(4));
			}
		}
		return shown;
	}

	@Test
	public void eachCategoryShowsItsOwnFields() {
		MainActivity main = open("Attractions");
		// Accommodation first: it shows the type only when an earlier entry left one in "Content"
		assertEquals(Arrays.asList("content", "address", "contact", "price"), shown(details(main, "Accommodation")));
		Datadescription attraction = details(main, "Attractions");
		assertEquals(Arrays.asList("content", "address", "contact", "timings"), shown(attraction));
		assertEquals("Charminar", text(attraction, R.id.datatitle));
		assertEquals("040 2345 6701", text(attraction, R.id.datacontact));
		assertEquals(Arrays.asList("content", "address", "contact", "price", "type", "timings"),
				shown(details(main, "Food & Dining")));
		assertEquals("Biryani", text(details(main, "Food & Dining"), R.id.datatype));
		assertEquals(Arrays.asList("content", "address", "contact", "timings"), shown(details(main, "Shopping")));
		assertEquals(Arrays.asList("content", "address", "contact", "timings"), shown(details(main, "NightLife")));
		assertEquals(Arrays.asList("content", "address", "contact"), shown(details(main, "Theaters")));
	}

	@Test
	public void shareCallAndPicturesLeaveTheDetailsScreen() {
		Datadescription details = details(open("Theaters"), "Theaters");

		// Each button leaves one intent in the queue and started() takes them in order, so the
		// share intent must be read before the call.
		details.findViewById(R.id.descsharebtnd).performClick();
		Intent share = started();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Hi, I would like to share some information with you about -Prasads IMAX",
				share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Prasads IMAX-\nIMAX and multiplex screens by Hussain Sagar.040 2345 6751\n"
				+ "Address:NTR Marg, Khairatabad, Hyderabad 500063\n\n- Explore Hyderabad\n- Acme Apps Ltd",
				share.getStringExtra(Intent.EXTRA_TEXT));

		details.findViewById(R.id.datacontact).performClick();
		// The contact opens a confirmation dialog first; only its positive button starts the
		// dialler.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("040 2345 6751", shadowOf(dialog).getMessage().toString());
		dials(dialog, "040 2345 6751");

		details.findViewById(R.id.descimagebtnd).performClick();
		follow(GalleryActivity.class);
	}

	@Test
	public void theAdBannerShowsOnlyOnline() {
		Datadescription online = details(open("Shopping"), "Shopping");
		ViewGroup banner = (ViewGroup) online.findViewById(R.id.add_layout1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// Lays the screen out at a fixed 480 by 800 pixels, so heights can be compared without a
		// real display.
		View screen = ((ViewGroup) online.findViewById(android.R.id.content)).getChildAt(0);
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		float density = online.getResources().getDisplayMetrics().density;
		// The banner is 50 dp converted with the screen density, e.g. 100 pixels at density 2.
		assertEquals(Math.round(50 * density), banner.getChildAt(0).getHeight());
		assertTrue(((ViewGroup) screen).getChildAt(0).getHeight() > 0); // the details' ScrollView

		// The network is removed after the app starts but before the details screen opens, yet the
		// banner is hidden, so connectivity is read when the details screen is created.
		MainActivity main = open("Shopping");
		offline();
		assertEquals(View.GONE, details(main, "Shopping").findViewById(R.id.add_layout1).getVisibility());
	}

	@Test
	public void theGalleryShowsTheThreePicturesOneStepAtATime() throws Exception {
		for (int i = 1; i <= 3; i++) { // charminar1.png is 3 pixels wide, charminar2.png 4, charminar3.png 5
			File picture = new File(folder.getRoot(), "images/attractions/charminar" + i + ".png");
			picture.getParentFile().mkdirs();
			// Two pixels tall; only the width varies, and the width is what shows compares.
			ImageIO.write(new BufferedImage(i + 2, 2, BufferedImage.TYPE_INT_RGB), "png", picture);
		}
		// Started before the app so the picture requests reach it; the finally stops it even when
		// an assertion fails.
		HostServer hosts = new HostServer(new File("stubs/server/events.json"), folder.getRoot()).proxy();
		try {
			details(open("Attractions"), "Attractions").findViewById(R.id.descimagebtnd).performClick();
			GalleryActivity gallery = follow(GalleryActivity.class);
			ImageView large = (ImageView) gallery.findViewById(R.id.imageviewgal);
			Gallery thumbnails = (Gallery) gallery.findViewById(R.id.Gallery1);
			assertEquals(3, thumbnails.getAdapter().getCount());
			shows(large, 3);

			// With a null view the click selects by position alone; position 2 is the third
			// picture.
			thumbnails.performItemClick(null, 2, 2);
			shows(large, 5);
			thumbnails.performItemClick(null, 0, 0);
			shows(large, 3);

			// A left swipe from x 300 to x 100 steps forward once. At the last picture it stays
			// put, so the widths go 4, then 5, then 5 again.
			int[] afterEachSwipeLeft = { 4, 5, 5 };
			for (int width : afterEachSwipeLeft) {
				swipe(gallery, 300, 100);
				shows(large, width);
			}
			// Right swipes step back and stop at the first picture: 4, 3, then 3.
			int[] afterEachSwipeRight = { 4, 3, 3 };
			for (int width : afterEachSwipeRight) {
				swipe(gallery, 100, 300);
				shows(large, width);
			}
		} finally {
			hosts.stop();
		}
	}

	static void swipe(GalleryActivity gallery, float fromX, float toX) {
		// Only the down and up events are sent, 10 ms apart at y 200; the 200-pixel horizontal
		// travel is what the activity takes as a swipe.
		gallery.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		gallery.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	static void shows(ImageView view, int width) throws InterruptedException {
		// Waits for the bitmap to change, because the loader decodes in the background and the old
		// picture stays until then.
		await(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width);
		assertEquals(width, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
	}
}
