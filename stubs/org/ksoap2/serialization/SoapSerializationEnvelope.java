/*
 * Stand-in for the ksoap2-android class of this name, which no registry here serves: writes the
 * SOAP 1.1 request for its SoapObject and reads the service's answer or fault.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Parameters in the method's namespace, as .NET services read them. */
	public boolean dotNet;

	private SoapObject bodyOut;
	private Object response;
	private SoapFault fault;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The text of the answer's first element, or the fault that the service sent. */
	public Object getResponse() throws SoapFault {
		if (fault != null) {
			throw fault;
		}
		// The response here is the answer's text as a String. ksoap2 gives a SoapPrimitive for
		// such a simple result, and its toString is that same text.
		return response;
	}

	public String toXml() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
				+ ENV + "\"><soap:Body>");
		String method = (dotNet ? "" : "n0:") + bodyOut.name;
		xml.append('<').append(method).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(bodyOut.namespace).append("\">");
		for (Map.Entry<String, Object> p : bodyOut.properties.entrySet()) {
			String value = String.valueOf(p.getValue()).replace("&", "&amp;").replace("<", "&lt;");
			xml.append('<').append(p.getKey()).append('>').append(value).append("</").append(p.getKey()).append('>');
		}
		return xml.append("</").append(method).append("></soap:Body></soap:Envelope>").toString();
	}

	public void parse(InputStream in) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
		} catch (Exception e) {
			throw new IOException("not a SOAP answer: " + e.getMessage());
		}
		Element answer = firstElement(body);
		if (answer != null && "Fault".equals(answer.getLocalName())) {
			Node faultstring = answer.getElementsByTagName("faultstring").item(0);
			fault = new SoapFault(faultstring == null ? "SOAP fault" : faultstring.getTextContent());
		} else {
			Element result = firstElement(answer);
			response = result == null ? null : result.getTextContent();
		}
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}
}
