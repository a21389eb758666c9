package com.solrenia.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SQLProperties {

	/**
	 * Loads url, user and password from db.properties on the classpath.
	 */
	public static Properties getDbProperties() throws IOException {
		Properties properties = new Properties();
		// If db.properties is not on the classpath, the stream is null and load throws a
		// NullPointerException.
		try (InputStream input = SQLProperties.class.getClassLoader().getResourceAsStream("db.properties")) {
			properties.load(input);
		}
		return properties;
	}
}
