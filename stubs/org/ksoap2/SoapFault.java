/*
 * Stand-in for the ksoap2-android class of this name, which no registry here serves: the fault that
 * a SOAP service answers, with its faultstring as the message.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
	public SoapFault(String faultstring) {
		super(faultstring);
	}
}
