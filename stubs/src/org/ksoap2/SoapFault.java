// Small replacement for ksoap2-android (not served by any registry): a SOAP fault the server
// answered with.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	public SoapFault(String faultcode, String faultstring) {
		super(faultcode + ": " + faultstring);
	}
}
