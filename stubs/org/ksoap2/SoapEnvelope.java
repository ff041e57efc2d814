/*
 * Stand-in for the ksoap2-android class of this name, which no registry here serves: only the
 * members that this app calls.
 */
package org.ksoap2;

public class SoapEnvelope {
	/** SOAP 1.1 */
	public static final int VER11 = 110;

	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
