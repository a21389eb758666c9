package com.solrenia.tradingplatform.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

/**
 * Only opens a connection; the connection failure is printed and leaves it null.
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
			e.printStackTrace();
		}
	}
}
