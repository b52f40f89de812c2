// Small replacement for ksoap2-android (not served by any registry): writes the request object as
// a SOAP 1.1 envelope and reads the answer's body into a SoapObject (or a SoapFault).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Writes only a flat request, one plain-text element per property with no xsi:type attributes, and
 * reads back one level of child elements.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The first property of the answer, the method's return value. */
	public Object getResponse() {
		// ksoap2 throws the stored SoapFault here, but this stub's cast fails on a fault instead.
		SoapObject answer = (SoapObject) bodyIn;
		return answer.getPropertyCount() == 0 ? null : answer.getProperty(0);
	}

	public String write() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>")
				.append("<n0:").append(request.name).append(" xmlns:n0=\"").append(escape(request.namespace)).append("\">");
		for (int i = 0; i < request.names.size(); i++) {
			String name = request.names.get(i);
			xml.append('<').append(name).append('>').append(escape(String.valueOf(request.values.get(i))))
					.append("</").append(name).append('>');
		}
		return xml.append("</n0:").append(request.name).append("></v:Body></v:Envelope>").toString();
	}

	public void parse(InputStream in) throws IOException {
		Document document;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			document = factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IOException("not a SOAP envelope: " + e.getMessage());
		}
		Element answer = firstElement(firstElement(document.getDocumentElement()));
		if (answer == null) {
			throw new IOException("empty SOAP body");
		}
		if ("Fault".equals(answer.getLocalName()) && ENV.equals(answer.getNamespaceURI())) {
			bodyIn = new SoapFault(childText(answer, "faultcode"), childText(answer, "faultstring"));
			return;
		}
		SoapObject result = new SoapObject(answer.getNamespaceURI(), answer.getLocalName());
		for (Node n = answer.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				// Values are kept as text strings, whereas ksoap2 gives SoapPrimitive objects and
				// nested SoapObjects.
				result.addProperty(n.getLocalName(), n.getTextContent());
			}
		}
		bodyIn = result;
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String childText(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(n.getLocalName())) {
				return n.getTextContent();
			}
		}
		return null;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
