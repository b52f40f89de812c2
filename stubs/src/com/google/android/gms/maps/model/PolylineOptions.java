// Stand-in for Google Play services maps (not served by any registry); the app only declares one.
package com.google.android.gms.maps.model;

public final class PolylineOptions {
}
