/*
 * Converts text to and from JDBC Blobs using UTF-8. getBlob wraps the encoded bytes in an
 * in-memory SerialBlob, and getString reads a whole Blob back into a String, returning null if
 * reading fails.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class BlobUtils {
	public static Blob getBlob(String content) throws Exception{
		return new javax.sql.rowset.serial.SerialBlob(content.getBytes("UTF-8"));
	}
	public static String getString(Blob blob){
		try {
			InputStream is = blob.getBinaryStream();
 			byte[] bytes = new byte[(int)blob.length()];
			int cnt = 0;
			int total = 0;
			 // One read may return fewer bytes than asked for, so reading repeats until the buffer
			 // is full or a read returns nothing.
			 do{
				 cnt = is.read(bytes,total,bytes.length-total);
				 total+=cnt;
			 }while(total<bytes.length && cnt>0);
			 return new String(bytes,"UTF-8");
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}
}
