package com.solrenia.tradingplatform.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

/**
 * Only opens a connection, and close() releases it; a connection failure is thrown.
 */
public class PortfolioReader {
	
	private Connection connection;
	private Properties properties;
	private ResultSet rs;
	private String path;

	public PortfolioReader() {
		path =System.getProperty("user.dir");
		properties = null;
		
		try {
			properties = SQLProperties.getDbProperties();
			connection = DBConnector.connect(properties);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot connect to the database", e);
		}
	}

	/**
	 * Closes the connection that the constructor opened.
	 */
	public void close() throws SQLException {
		connection.close();
	}
}
