// Small replacement for ksoap2-android (not served by any registry): POSTs a SOAP 1.1 envelope over
// HttpURLConnection and reads the answer into the envelope. A fault answer is thrown as SoapFault.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the envelope's text and parses the answer into it, always as text/xml, whereas ksoap2 uses
 * application/soap+xml for SOAP 1.2 envelopes.
 */
public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
		byte[] request = soap.write().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction);
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			// A SOAP fault comes with status 500 and its envelope in the error stream.
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream()
					: connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			try {
				soap.parse(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
		if (envelope.bodyIn instanceof IOException) {
			throw (IOException) envelope.bodyIn;
		}
	}
}
