/*
 * Converts between XML text or streams and DOM documents. Parsing uses the builder from XmlHelper.
 * Serializing writes the document through an identity transform with indentation switched on.
 */
package com.tibco.governance.pa.action.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class DomHelper {

	private static DocumentBuilder getDocumentBuilder() throws Exception {
		DocumentBuilder documentBuilder = XmlHelper.getDocumentBuilder();
		if (documentBuilder == null)
			return null;
		return documentBuilder;
	}

	/**
	 * Any parse failure, or a null builder that makes the parse call throw, is caught here and
	 * turns into a null result rather than an exception.
	 */
	public static Document toDocument(InputStream bais) throws Exception {
		try {
			return getDocumentBuilder().parse(bais);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The string is encoded with the platform default charset before parsing, so a null result can
	 * mean null input or unparsable XML.
	 */
	public static Document toDocument(String xml) throws Exception {
		if (xml == null) {
			return null;
		}

		InputStream is = new ByteArrayInputStream(xml.getBytes());
		Document document = toDocument(is);
		is.close();
		return document;
	}

	/**
	 * The writer must be closed before reading the buffer; PrintWriter buffers output, and
	 * skipping close could return truncated text.
	 */
	public static synchronized String toXml(Document doc) throws Exception {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Writer w = new PrintWriter(baos);
		serializeDOM(doc, w);
		w.close();
		baos.close();
		return baos.toString();
	}

	/**
	 * A new factory and transformer are created on each call, so no transformer state is shared
	 * between serializations.
	 */
	private static void serializeDOM(Document doc, Writer w)
			throws Exception {
		TransformerFactory transFactory = TransformerFactory.newInstance();
		Transformer idTransform = transFactory.newTransformer();
		idTransform.setOutputProperty(OutputKeys.METHOD, "xml");
		idTransform.setOutputProperty(OutputKeys.INDENT, "yes");
		Source input = new DOMSource(doc);
		Result output = new StreamResult(w);
		idTransform.transform(input, output);
	}

}
