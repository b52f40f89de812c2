// Stand-in for Google Play services maps (not served by any registry).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, zoom, null);
	}

	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom, null);
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(null, Float.NaN, position);
	}
}
