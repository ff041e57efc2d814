/*
 * Turns a string into a DOM document through the default JAXP parser. Any parse or setup error
 * reaches the caller.
 */
package com.calretec.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XMLfunctions {
	/**
	 * Parses XML text, such as an asset file read into a string, into a DOM document.
	 */
	public static Document XMLfromString(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
	}
}
