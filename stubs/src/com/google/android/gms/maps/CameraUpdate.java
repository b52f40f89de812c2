// Stand-in for Google Play services maps (not served by any registry): a camera move, applied to
// the camera position the map holds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	private final LatLng target;
	private final float zoom;
	private final CameraPosition position;

	CameraUpdate(LatLng target, float zoom, CameraPosition position) {
		this.target = target;
		this.zoom = zoom;
		this.position = position;
	}

	CameraPosition applyTo(CameraPosition current) {
		if (position != null) {
			return position;
		}
		return new CameraPosition(target != null ? target : current.target,
				Float.isNaN(zoom) ? current.zoom : zoom, current.tilt, current.bearing);
	}
}
