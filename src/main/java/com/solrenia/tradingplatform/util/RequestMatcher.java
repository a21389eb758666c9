package com.solrenia.tradingplatform.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

public class RequestMatcher{
	
	private CallableStatement cs;
	private Properties properties;
	private Connection connection;
	private String path;
	
	public RequestMatcher() {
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
	 * Runs the stored procedure in one call and commits its changes; failures are printed and
	 * reported as false.
	 */
	public Boolean matchTrades() {
		
		try {
			cs = connection.prepareCall("{CALL Trade_Matching_Procedure()}");
			cs.execute();
			connection.commit();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Closes the connection that the constructor opened.
	 */
	public void close() throws SQLException {
		connection.close();
	}
}
