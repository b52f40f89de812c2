// Small stand-in for the hosts the app reaches, which can't be had: server.example's
// XHyderabadService (SOAP 1.1; the method "Events" answers the JSON text of the events file it is
// given, any other method a SOAP fault) and the picture hosts guide.example and media.example (GET
// serves the files under the folder it is given, 404 for anything else). It listens on loopback;
// proxy() points the JVM's HTTP proxy setting at it, so the app's own host names reach it.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HostServer implements HttpHandler {
	static final String SERVICE = "/Services/services/XHyderabadService";
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Each request seen, as "METHOD absolute-uri". */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final File events;
	private final File files;
	private final HttpServer server;

	/** events: the JSON file the "Events" method answers; files: the pictures' root, or null. */
	public HostServer(File events, File files) throws IOException {
		this.events = events;
		this.files = files;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public HostServer proxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return this;
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
		String path = exchange.getRequestURI().getPath();
		try {
			if ("POST".equals(exchange.getRequestMethod()) && SERVICE.equals(path)) {
				soap(exchange);
			} else if ("GET".equals(exchange.getRequestMethod()) && files != null && new File(files, path).isFile()) {
				File file = new File(files, path);
				String type = URLConnection.guessContentTypeFromName(file.getName());
				exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
				send(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				send(exchange, 404, ("not found: " + path).getBytes("UTF-8"));
			}
		} finally {
			exchange.close();
		}
	}

	private void soap(HttpExchange exchange) throws IOException {
		String method;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			method = firstElement(firstElement(envelope)).getLocalName();
		} catch (Exception e) {
			fault(exchange, "soapenv:Client", "Malformed SOAP request");
			return;
		}
		if (!"Events".equals(method)) {
			fault(exchange, "soapenv:Client", "Unknown method " + method);
			return;
		}
		String json = new String(Files.readAllBytes(events.toPath()), "UTF-8");
		answer(exchange, 200, "<ns:EventsResponse xmlns:ns=\"http://services.com/xsd\"><ns:return>" + escape(json)
				+ "</ns:return></ns:EventsResponse>");
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("no element in " + parent.getNodeName());
	}

	private static void fault(HttpExchange exchange, String code, String reason) throws IOException {
		answer(exchange, 500, "<soapenv:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(reason)
				+ "</faultstring></soapenv:Fault>");
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
		send(exchange, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + ENV
				+ "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>").getBytes("UTF-8"));
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
