// Stand-in for Google Play services maps (not served by any registry): a marker icon, kept as the
// drawable resource it was made from (0 for the default marker).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
