package com.syterio.ExploreHyd;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DatadescriptionTest extends AppTestBase {

	@Test
	public void attractionShowsNameAddressAndContact() {
		RuntimeEnvironment.getApplication().getSharedPreferences("Content", Context.MODE_PRIVATE).edit()
				.putString("State", "Attractions").putString("Name", "Charminar")
				.putString("address", "Char Kaman, Hyderabad").putString("contact", "040 2345 6701")
				.putString("data", "Monument of 1591").putString("time", "9:30 AM - 5:30 PM").commit();

		Datadescription details = Robolectric.setupActivity(Datadescription.class);

		assertEquals("Charminar", text(details, R.id.datatitle));
		assertEquals("Char Kaman, Hyderabad", text(details, R.id.dataaddress));
		assertEquals("040 2345 6701", text(details, R.id.datacontact));
		assertEquals(View.GONE, details.findViewById(R.id.dataprice).getVisibility());
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
