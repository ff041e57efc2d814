/*
 * Stand-in for the kobjects class of this name, which no registry here serves: decodes base64
 * text through java.util.Base64.
 */
package org.kobjects.base64;

public class Base64 {
	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}
}
