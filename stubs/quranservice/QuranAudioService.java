/*
 * Stand-in for the Quran audio SOAP web service that Vars.URL names, which can't be had here. An
 * HTTP server on loopback that answers GetAudioFile (SOAP 1.1, namespace http://tempuri.org/, the
 * filename parameter in that namespace, as an ASP.NET web service reads it) with the base64 of the
 * named file from the folder that it is given, and a SOAP fault for a file that it doesn't hold.
 *
 * java -cp target/classes quranservice.QuranAudioService FOLDER [PORT]
 * prints the URL to give the app as -Dquran.service.url=...
 */
package quranservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class QuranAudioService {
	static final String NS = "http://tempuri.org/";
	public static final String PATH = "/QuranWebService/QuranService.asmx";

	/** Starts the service on the given loopback port, 0 for a free one. */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, exchange -> answer(exchange, folder));
		server.start();
		return server;
	}

	public static String url(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	static void answer(HttpExchange exchange, File folder) throws IOException {
		String filename = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node call = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(NS, "GetAudioFile").item(0);
			filename = call == null ? null : ((Element) call).getElementsByTagNameNS(NS, "filename").item(0).getTextContent();
		} catch (Exception e) {
			// a request that is not GetAudioFile with a filename gets a fault
		}
		File file = filename == null ? null : new File(folder, filename);
		String body;
		int status;
		if (file != null && file.isFile()) {
			status = HttpURLConnection.HTTP_OK;
			body = "<GetAudioFileResponse xmlns=\"" + NS + "\"><GetAudioFileResult>"
					+ Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()))
					+ "</GetAudioFileResult></GetAudioFileResponse>";
		} else {
			status = HttpURLConnection.HTTP_INTERNAL_ERROR;
			body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>No audio file: " + filename
					+ "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println(url(server));
	}
}
