// Stand-in for Google Play services maps (not served by any registry).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, zoom, null);
	}

	/** Like the map's own, a move to a null target fails. */
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		if (target == null) {
			throw new NullPointerException("newLatLngZoom needs a target");
		}
		return new CameraUpdate(target, zoom, null);
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(null, Float.NaN, position);
	}
}
