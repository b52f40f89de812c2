// Small replacement for ksoap2-android (not served by any registry): a SOAP 1.1 envelope, the
// object sent (bodyOut) and the answer read back (bodyIn).
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public Object bodyOut;

	/**
	 * Version ignored; ksoap2 keeps it.
	 */
	public SoapEnvelope(int version) {
	}
}
