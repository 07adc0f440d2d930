/*
 * Converts between dates and java.sql.Timestamp text in both directions, passing null through
 * unchanged; getDate throws IllegalArgumentException on text not in Timestamp escape format.
 */
package com.tibco.governance.agent.prs.orm;

import java.sql.Timestamp;
import java.util.Date;

public class ORMUtils {

	public static Date getDate(String timeString) {
		// parse the string
		Date date = null;
		if (timeString != null) {
			Timestamp timestamp = Timestamp.valueOf(timeString);
			long time = timestamp.getTime();
			date = new Date(time);
		}
		return date;
	}

	public static String getDateString(Date date) {
		String dateString = null;
		if (date != null) {
			Timestamp timestamp = new Timestamp(date.getTime());
			dateString = timestamp.toString();
		}
		return dateString;
	}
}
