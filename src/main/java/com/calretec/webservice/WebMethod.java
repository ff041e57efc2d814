/*
 * Calls a SOAP 1.1 web service with a file name and returns its response as text, or an empty
 * string if the call fails.
 */
package com.calretec.webservice;

import com.calretec.global.Vars;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class WebMethod {
	public static String GetAudio(String filename) {
		String result = "";
		try {
			SoapObject rpc = new SoapObject(Vars.NAMESPACE, Vars.METHOD_NAME);
			rpc.addProperty("filename", filename);
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Formats the envelope for a .NET service endpoint.
			soapEnvelope.dotNet = true;

			soapEnvelope.setOutputSoapObject(rpc);

			AndroidHttpTransport httpTransport = new AndroidHttpTransport(
					Vars.URL);
			httpTransport.call(Vars.SOAP_ACTION, soapEnvelope);
			
			result = soapEnvelope.getResponse().toString();

		} catch (SoapFault sf) {
			sf.getMessage();
		} catch (Exception e) {
			e.getMessage();
		}
		// The result is set only after a successful call, so any fault or exception returns the
		// empty string.
		return result;
	}
}
