// Stand-in for Google Play services maps (not served by any registry).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	public static final float HUE_CYAN = 180.0f;

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}

	public static BitmapDescriptor defaultMarker(float hue) {
		// Hue ignored; the real default marker is tinted by it.
		return new BitmapDescriptor(0);
	}
}
