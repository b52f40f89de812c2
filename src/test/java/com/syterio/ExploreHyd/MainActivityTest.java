/*
 * Tests of the section lists driven through MainActivity. They cover the first-start data copy,
 * distance texts with and without a known location, search, sorting and bookmarks. Rows are read
 * as name and distance text. Taps are checked through the values they leave in the "Content"
 * preferences and through the details screen they start.
 */
package com.syterio.ExploreHyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

	@Test
	public void firstStartPlacesTheDataAndListsAttractionsWithDistances() {
		locate();
		MainActivity main = open("Attractions");

		for (String name : Arrays.asList("Attractions", "Accommodation", "Fooddining", "Shopping", "Nightlife", "Theaters")) {
			// These are file names, which differ from the section titles, e.g. Fooddining for Food
			// & Dining.
			assertTrue(name, exHyd(name + ".json").isFile());
		}
		List<String> rows = rows(list(main));
		assertEquals(5, rows.size());
		assertEquals("Charminar|2.9 km", rows.get(0));
		for (String row : rows) {
			assertTrue(row, row.endsWith(" km"));
		}
	}

	@Test
	public void withoutALocationNoDistanceIsShown() {
		// No locate here, so the distance text is empty and the row ends at the separator.
		assertEquals("Charminar|", rows(list(open("Attractions"))).get(0));
	}

	@Test
	public void choosingASectionShowsItsRows() {
		locate();
		assertEquals(Arrays.asList("Prasads IMAX|3.83 km", "INOX GVK One|5.57 km", "Tivoli Cinemas|6.72 km"),
				rows(list(open("Theaters"))));
	}

	@Test
	public void searchShowsThePickedEntryAndDeletingTheLastCharacterRestoresTheList() {
		MainActivity main = open("Food & Dining");
		ListView list = list(main);
		AutoCompleteTextView search = (AutoCompleteTextView) main.findViewById(R.id.searchedit);

		search.setText("Bawarchi", false);
		// Calls the suggestion listener directly, as picking the first suggestion would.
		search.getOnItemClickListener().onItemClick(null, null, 0, 0);
		assertEquals(Arrays.asList("Bawarchi|"), rows(list));

		tap(list, 0);
		assertEquals("Bawarchi", content().getString("Name", null));
		assertEquals("Food & Dining", content().getString("State", null));
		assertEquals("Bawarchi", text(follow(Datadescription.class), R.id.datatitle));

		search.setText("B", false);
		// Deleting the only character empties the box, and the full list of four entries returns.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		assertEquals(4, rows(list).size());
	}

	@Test
	public void textTypedWithoutPickingASuggestionLeavesTheFullListToTap() {
		for (String section : Arrays.asList("Attractions", "Accommodation", "Food & Dining", "Shopping", "NightLife", "Theaters")) {
			MainActivity main = open(section);
			((AutoCompleteTextView) main.findViewById(R.id.searchedit)).setText("Go", false);
			String row = rows(list(main)).get(1);
			tap(list(main), 1);
			// The tapped row's name, cut at the separator, must be the name "Content" stores; the
			// section name serves as the failure message.
			assertEquals(section, row.substring(0, row.indexOf('|')), content().getString("Name", null));
		}
	}

	@Test
	public void sortingAttractionsFiltersByCategoryAndRemembersTheChoice() {
		MainActivity main = open("Attractions");
		ListView list = list(main);

		main.findViewById(R.id.sortbtn).performClick();
		// Picks item 2 of the sort dialog; the choice is saved in the activity's preferences under
		// sorts.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Religious
		assertEquals(Arrays.asList("Chilkur Balaji Temple|", "Ashtalakshmi Temple|"), rows(list));
		assertEquals(2, main.getPreferences(0).getInt("sorts", 0));

		tap(list, 1);
		assertEquals("Ashtalakshmi Temple", content().getString("Name", null));
		assertEquals("Vasavi Colony, Kothapet, Hyderabad 500035", content().getString("address", null));

		AutoCompleteTextView search = (AutoCompleteTextView) main.findViewById(R.id.searchedit);
		search.setText("C", false);
		// Cursor after the C, so the delete removes it and leaves the box empty.
		search.setSelection(1);
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		// Emptying the search also lifts the category filter and gives back all five attractions.
		assertEquals(5, rows(list).size());
		assertEquals("", search.getText().toString());
		tap(list, 0);
		assertEquals("Charminar", content().getString("Name", null));

		main.findViewById(R.id.sortbtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // All
		assertEquals(5, rows(list).size());
	}

	@Test
	public void aSavedBookmarkIsListedAndOpensFromBookmarks() {
		tap(list(open("Shopping")), 1);
		Datadescription details = follow(Datadescription.class);
		// Bookmarks the second Shopping entry from its details screen.
		details.findViewById(R.id.descbookbtnd).performClick();
		assertEquals("Saved as your favorite", ShadowToast.getTextOfLatestToast());

		MainActivity main = open("Bookmarks");
		assertEquals(Arrays.asList("GVK One|"), rows(list(main)));
		tap(list(main), 0);
		Datadescription bookmark = follow(Datadescription.class);
		assertEquals("GVK One", text(bookmark, R.id.datatitle));
		// The bookmark keeps the address and contact, not only the name.
		assertEquals("Road No. 1, Banjara Hills, Hyderabad 500034", text(bookmark, R.id.dataaddress));
		assertEquals("040 2345 6732", text(bookmark, R.id.datacontact));
	}

	@Test
	public void withNoBookmarksTheToastSaysSo() {
		open("Bookmarks");
		assertEquals("No one selected as Your Favourite", ShadowToast.getTextOfLatestToast());
	}
}
