// Stand-in for Google Play services (not served by any registry): the stand-ins in stubs/ are
// always there, so services are reported available.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		// Always SUCCESS; the real check inspects the device.
		return ConnectionResult.SUCCESS;
	}
}
