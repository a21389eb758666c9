/*
 * Maps rows of the trade table to and from Trade objects over the instance's own connection:
 * create, update and delete each run one prepared statement and then commit, while read builds a
 * Trade from a matching row. SQL errors are caught inside each method and turned into false or
 * null, so callers learn of failure only from the result.
 */
package com.solrenia.tradingplatform.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

import com.solrenia.tradingplatform.pojo.Trade;

/**
 * Each instance opens its own connection in the constructor, which throws if that fails; close()
 * releases it.
 */
public class TradeDAO {

	private Connection connection;
	private Properties properties;
	private ResultSet rs;
	private String path;
	
	public TradeDAO() {

		properties = null;
		path =System.getProperty("user.dir");


		connection = null;

		try {
			properties = SQLProperties.getDbProperties();
			connection = DBConnector.connect(properties);
		} catch (Exception e) {
			// Any failure, including loading the properties, aborts construction with an unchecked
			// exception.
			throw new IllegalStateException("Cannot connect to the database", e);
		}

	}

	public Boolean create(Trade trade) {
		try {
			// trade_id is not in the column list, so any id already set on the Trade is ignored
			// here.
			String sql = "INSERT INTO trade (quantity, price, timestamp) VALUES (?,?,?)";

			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, trade.getQuantity());
			pstmt.setDouble(2, trade.getPrice());
			pstmt.setTimestamp(3, trade.getTimestamp());
			pstmt.executeUpdate();
			connection.commit();

			return true;
		} catch (SQLException e) {
			
			// This is the only method whose error is not printed, so a false here leaves no trace.
			return false;
		}
	}

	public Trade read(Integer id) {
		try{
			
			String sql = "SELECT * FROM trade t WHERE trade_id = ?";
			System.out.println(sql);
			
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, id);
			rs = pstmt.executeQuery();
						
			// The loop returns on its first row, so it acts as an if: null after it means no trade
			// has that id.
			while (rs.next()) {
				Trade trade= new Trade();
				trade.setTradeId(rs.getInt("trade_id"));
				trade.setQuantity(rs.getInt("quantity"));
				trade.setPrice(rs.getDouble("price"));
				trade.setTimestamp(rs.getTimestamp("timestamp"));
				return trade;
			}
			
			return null;
			
		}catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Boolean update(Trade trade) {
		String sql = "UPDATE trade SET quantity = ?, price = ?, timestamp=? WHERE trade_id = ?;";

		try {
			PreparedStatement pstmt = connection.prepareStatement(sql);

			pstmt.setInt(1, trade.getQuantity());
			pstmt.setDouble(2, trade.getPrice());
			pstmt.setTimestamp(3, trade.getTimestamp());
			pstmt.setInt(4, trade.getTradeId());

			// The row count is ignored, so true comes back even when no row has this trade_id;
			// delete behaves the same way.
			pstmt.executeUpdate();
			connection.commit();
			return true;

		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public Boolean delete(Integer id) {
		try{	
			String sql = "DELETE FROM trade WHERE trade_id = ?";

			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, id);
			pstmt.executeUpdate();
			connection.commit();

		return true;
		
	}catch (SQLException e) {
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
