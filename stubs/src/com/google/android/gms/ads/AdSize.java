// Stand-in for Google Mobile Ads (not served by any registry; ad services are not rebuilt).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
