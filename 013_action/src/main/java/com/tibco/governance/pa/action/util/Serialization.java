package com.tibco.governance.pa.action.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * Utility to serialize and deserialize objects.
 *
 */
public class Serialization {
	
	/**
	 * Deserialize the object in the given String, with an optional unzip
	 * @param b64, the serialize object in a base 64 String
	 * @param unzip, where or not to unzip the object before deserializing it
	 * @return the Object, or null on failure
	 * @throws ClassNotFoundException
	 * @throws IOException
	 * @throws OptionalDataException
	 */
	public static Object deserialize(String b64, boolean unzip) throws ClassNotFoundException, IOException, OptionalDataException {
		try {
			// A null string, bad Base64, a corrupt stream or an unknown class is all caught here,
			// so callers get null rather than the declared exceptions.
			byte[] decoded = org.apache.commons.codec.binary.Base64.decodeBase64(b64.getBytes());
			return deserialize(decoded,unzip);
		} catch (Throwable e) {
			e.printStackTrace();
			if (e.getCause() != null)
				e.getCause().printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Deserialize the object from the given input byte array, with an optional unzip
	 * @param b, the serialized byte array
	 * @param unzip, where or not to unzip the object before deserializing it
	 * @return the Object
	 * @throws ClassNotFoundException
	 * @throws IOException
	 * @throws OptionalDataException
	 */
	public static Object deserialize(byte[] b, boolean unzip) throws ClassNotFoundException, IOException, OptionalDataException {
		if (b == null)
			return null;
		
		ByteArrayInputStream buffer = new ByteArrayInputStream(b);
		ObjectInputStream in = null;
		// The unzip flag must match the zip flag given to serialize. A mismatch fails when the
		// stream header is read.
		if (unzip)
			in = new ObjectInputStream(new GZIPInputStream(buffer));
		else
			in = new ObjectInputStream(buffer);
		
		Object o = in.readObject();
		// The stream is closed only on success. An exception from readObject leaves it open.
		in.close();
		return o;
	}
	
	/**
	 * Serialize an object, returning the b64 encoded string
	 * @param o
	 * @param zip
	 * @return the base 64 encoded serialized object, or null for a null object
	 * @throws IOException
	 */
	public static String serialize(Object o, boolean zip) throws IOException {
		if (o == null)
			return null;
		
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		ObjectOutputStream out = null;
		if (zip)
			out = new ObjectOutputStream(new GZIPOutputStream(buffer));
		else 
			out = new ObjectOutputStream(buffer);
		
		out.writeObject(o);
		out.flush();
		// close, not just flush, finishes the GZIP trailer. Without it, zipped output could not be
		// read back.
		out.close();
		
		// Base64 output is ASCII, so the platform default charset is enough to build the string.
		return new String(Base64.encodeBase64(buffer.toByteArray()));
	}
	
}
