// Stand-in for Google Play services maps (not served by any registry): a placed marker. Its info
// window is only flagged as shown or hidden; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
	private final String id;
	private final MarkerOptions options;
	private boolean infoWindowShown;

	public Marker(String id, MarkerOptions options) {
		this.id = id;
		this.options = options;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return options.getTitle();
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public BitmapDescriptor getIcon() {
		return options.getIcon();
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}
}
