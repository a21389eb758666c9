package com.solrenia.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class DBConnector {

	/**
	 * Opens a connection to the url in the properties, as its user and password. Auto-commit is
	 * off, since every caller commits by itself.
	 */
	public static Connection connect(Properties properties) throws SQLException {
		// The whole properties set is passed, so the driver gets the user and password along with
		// the url.
		Connection connection = DriverManager.getConnection(properties.getProperty("url"), properties);
		connection.setAutoCommit(false);
		return connection;
	}
}
