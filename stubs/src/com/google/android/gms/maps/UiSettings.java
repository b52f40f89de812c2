// Stand-in for Google Play services maps (not served by any registry): the map's controls.
package com.google.android.gms.maps;

public final class UiSettings {
	boolean zoomControls, compass, myLocationButton, gestures;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControls = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButton = enabled;
	}

	public void setAllGesturesEnabled(boolean enabled) {
		gestures = enabled;
	}
}
