/*
 * Checks the rules the app's lists depend on: the distance text built from the static current
 * position, one bookmark per name, a save that survives a missing folder or unmounted storage and
 * reports an empty file, and empty lists for missing or empty category files. Tests reach screens
 * through the base class's open, tap and follow helpers, then read back the saved file or the
 * latest toast.
 */
package com.syterio.ExploreHyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the lists rest on. */
public class RulesTest extends AppTestBase {

	@Test
	public void distanceIsInKilometresByKWithTwoDecimalsAtMostAndBlankWithoutAPosition() {
		Attractions attractions = new Attractions();
		LatLng oneDegreeNorth = new LatLng(18.0, 78.0);
		// Comes before clati and clongi are assigned below, so it checks the text for a state with
		// no position.
		assertEquals("", attractions.CalculationByDistance(oneDegreeNorth, "K"));

		Attractions.clati = 17.0;
		Attractions.clongi = 78.0;
		// The points are one degree of latitude apart: 60 nautical miles, 60 × 1.1515 = 69.09
		// miles, and 69.09 × 1.609 ≈ 111.19 km, so all three units are checked against one pair of
		// points.
		assertEquals("111.19", attractions.CalculationByDistance(oneDegreeNorth, "K"));
		// This prints "60", not "60.00": trailing zeros are dropped, so two decimals is only an
		// upper bound.
		assertEquals("60", attractions.CalculationByDistance(oneDegreeNorth, "N"));
		assertEquals("69.09", attractions.CalculationByDistance(oneDegreeNorth, "M"));
	}

	@Test
	public void aBookmarkIsAddedOncePerName() throws Exception {
		MainActivity main = open("Accommodation");
		// Row 0 is bookmarked twice; the expected list has it once, in the place of its first
		// save.
		for (int position : new int[] { 0, 2, 0 }) {
			tap(list(main), position);
			follow(Datadescription.class).findViewById(R.id.descbookbtnd).performClick();
		}
		// Bookmarks.json holds one object whose Bookmarks array lists entries with a Name field.
		JSONArray saved = (JSONArray) ((JSONObject) new JSONParser().parse(new FileReader(exHyd("Bookmarks.json"))))
				.get("Bookmarks");
		List<Object> names = new ArrayList<Object>();
		for (Object bookmark : saved) {
			names.add(((JSONObject) bookmark).get("Name"));
		}
		assertEquals(Arrays.asList("Taj Falaknuma Palace", "Park Hyatt"), names);
	}

	@Test
	public void aBookmarkIsSavedWithoutItsFolderOrExternalStorageAndAFailedSaveSaysSo() throws Exception {
		tap(list(open("Theaters")), 0);
		Datadescription details = follow(Datadescription.class);
		// The folder is emptied first because File.delete removes only an empty directory; the
		// click must then recreate both the folder and the file.
		File folder = exHyd("Bookmarks.json").getParentFile();
		for (File file : folder.listFiles()) {
			assertTrue(file.delete());
		}
		assertTrue(folder.delete());
		details.findViewById(R.id.descbookbtnd).performClick();
		assertEquals("Saved as your favorite", ShadowToast.getTextOfLatestToast());
		assertTrue(exHyd("Bookmarks.json").isFile());

		// An empty Bookmarks.json holds no JSON object, and the click must then show the failure
		// toast.
		Files.write(exHyd("Bookmarks.json").toPath(), new byte[0]);
		details.findViewById(R.id.descbookbtnd).performClick();
		assertEquals("Could not save as your favorite", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		details.findViewById(R.id.descbookbtnd).performClick();
		assertEquals("Saved as your favorite", ShadowToast.getTextOfLatestToast());
		MainActivity bookmarks = open("Bookmarks");
		// This is one row, though the theatre was saved with success twice in this test; the row
		// leads back to its address.
		assertEquals(Arrays.asList("Prasads IMAX|"), rows(list(bookmarks)));
		tap(list(bookmarks), 0);
		assertEquals("NTR Marg, Khairatabad, Hyderabad 500063", text(follow(Datadescription.class), R.id.dataaddress));
	}

	@Test
	public void aMissingOrEmptyCategoryFileLeavesItsListEmpty() throws Exception {
		MainActivity main = open("Attractions");
		assertTrue(exHyd("Shopping.json").delete());
		assertEquals(0, rows(list(show(main, "Shopping"))).size());

		// Each row gives the file name, the top-level array key inside that file, and the section
		// title; key and file name differ for Fooddining and Theaters.
		String[][] files = { { "Attractions", "Attractions", "Attractions" }, { "Fooddining", "FoodDining", "Food & Dining" },
				{ "Shopping", "Shopping", "Shopping" }, { "Theaters", "Movies", "Theaters" } };
		for (String[] file : files) {
			Files.write(exHyd(file[0] + ".json").toPath(), ("{\"" + file[1] + "\":[]}").getBytes("UTF-8"));
			assertEquals(file[0], 0, rows(list(show(main, file[2]))).size());
		}
	}
}
