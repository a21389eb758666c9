/*
 * Looks up which stock exchange a company belongs to, using a connection opened in the constructor
 * and released by close().
 */
package com.solrenia.tradingplatform.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

public class StockExReader {
	
	private Connection connection;
	private ResultSet rs;

	public StockExReader() {
		
		try {
			Properties properties = SQLProperties.getDbProperties();
			connection = DBConnector.connect(properties);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot connect to the database", e);
		}
	}

	public Integer getStockExId(Integer companyID) {

		// 0 is returned when no company row matches or an SQLException occurs, so callers can't
		// tell these apart from a stored 0.
		Integer stockExId = 0;
		PreparedStatement preparedStatement;
		String SQL_getStockExId = "SELECT stock_ex_id FROM company WHERE company_id = ?";
		try {
			preparedStatement = connection.prepareStatement(SQL_getStockExId);
			preparedStatement.setInt(1, companyID);
			rs=preparedStatement.executeQuery();
			// If several rows match, the last one's value is kept, and an SQL NULL reads as 0
			// through getInt.
			while (rs.next()) {
				stockExId = rs.getInt(1);
			}
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return stockExId;
	}

	/**
	 * Closes the connection that the constructor opened.
	 */
	public void close() throws SQLException {
		connection.close();
	}
}
