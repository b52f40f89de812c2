/*
 * Hosts every section as a fragment under list navigation in the action bar. onCreate first copies
 * the bundled category data to external storage and then installs the list. Each choice in the
 * list swaps the fragment shown in android.R.id.content. The copy runs on every start but writes
 * only the files that are missing.
 */
package com.syterio.ExploreHyd;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The start: the action bar's list picks a section, whose fragment fills the screen below it. The
 * first start places the category files shipped in assets/ExHyd into ExHyd on external storage.
 */
public class MainActivity extends Activity implements ActionBar.OnNavigationListener {

	/** Order matters: onNavigationItemSelected maps each position to its fragment. */
	static final String[] SECTIONS = { "Attractions", "Accommodation", "Food & Dining", "Shopping",
			"NightLife", "Theaters", "Events", "Bookmarks", "Helpline", "Feedback", "About us" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the navigation list is installed, so the data is in place before any section
		// fragment is created.
		placeData();
		ActionBar bar = getActionBar();
		bar.setDisplayShowTitleEnabled(false);
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		bar.setListNavigationCallbacks(new ArrayAdapter<String>(bar.getThemedContext(),
				android.R.layout.simple_spinner_dropdown_item, SECTIONS), this);
	}

	@Override
	public boolean onNavigationItemSelected(int position, long id) {
		Fragment fragment;
		// Positions follow SECTIONS. Any position past 9, or -1, falls to the default and shows
		// Aboutus, so a new section needs a case here in the same order.
		switch (position) {
		case 0: fragment = new Attractions(); break;
		case 1: fragment = new Accommodation(); break;
		case 2: fragment = new Fooddining(); break;
		case 3: fragment = new Shopping(); break;
		case 4: fragment = new Nightlife(); break;
		case 5: fragment = new Theaters(); break;
		case 6: fragment = new Events(); break;
		case 7: fragment = new Bookmarks(); break;
		case 8: fragment = new Helpline(); break;
		case 9: fragment = new FeedbackFrag(); break;
		default: fragment = new Aboutus(); break;
		}
		// replace drops the previous section's fragment, so only one section is on screen at a
		// time.
		getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
		return true;
	}

	/** Makes the ExHyd folder and copies each shipped category file that is not there yet. */
	void placeData() {
		File folder = new File(Environment.getExternalStorageDirectory(), "ExHyd");
		folder.mkdirs();
		try {
			// An IOException from the listing or from any copy ends the whole loop, so any
			// remaining files wait for the next start.
			for (String name : getAssets().list("ExHyd")) {
				File file = new File(folder, name);
				// Files already on storage are never overwritten, even when the shipped asset
				// differs.
				if (!file.exists()) {
					try (InputStream in = getAssets().open("ExHyd/" + name);
							OutputStream out = new FileOutputStream(file)) {
						byte[] buffer = new byte[8192];
						// read returns -1 at the end of the asset, which ends the loop; each pass
						// writes only the n bytes just read.
						for (int n; (n = in.read(buffer)) > 0;) {
							out.write(buffer, 0, n);
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
