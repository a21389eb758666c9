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
 * Each instance opens its own connection in the constructor; if that fails the connection stays
 * null and every method then throws.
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
			e.printStackTrace();
		}

	}

	public Boolean create(Trade trade) {
		try {
			// TODO - insert into trade table, review SQL
			String sql = "INSERT INTO company (username, password, balance, shareholder_id, mobile_no, landline_no, address) VALUES (?,?,?,?,?,?,?)";
//			?! how to insert timestamp
			String findAccSql = "SELECT * FROM company WHERE username = ?";

			PreparedStatement pstmt = connection.prepareStatement(sql);
			PreparedStatement accStmt = connection.prepareStatement(findAccSql);

			return false;
		} catch (SQLException e) {
			
			return false;
		}
	}

	/**
	 * Rows are iterated but never mapped, so this returns null whether or not the id exists.
	 */
	public Trade read(Integer id) {
		try{
			
			String sql = "SELECT * FROM trade t WHERE trade_id = ?";
			System.out.println(sql);
			
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, id);
			// The result set is held in a field, so concurrent calls on one instance overwrite
			// each other's cursor.
			rs = pstmt.executeQuery();
						
			while (rs.next()) {
				Trade trade= new Trade();
			}
			
			return null;
			
		}catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns true even when no row has the given trade_id, since the update count is ignored.
	 */
	public Boolean update(Trade trade) {
		String sql = "UPDATE trade SET quantity = ?, price = ?, timestamp=? WHERE trade_id = ?;";

		try {
			PreparedStatement pstmt = connection.prepareStatement(sql);

			pstmt.setInt(1, trade.getQuantity());
			pstmt.setDouble(2, trade.getPrice());
			pstmt.setTimestamp(3, trade.getTimestamp());
			pstmt.setInt(4, trade.getTradeId());

			pstmt.executeUpdate();
			// Commits explicitly; under auto-commit the driver may reject this call and it then
			// reports false.
			connection.commit();
			return true;

		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * True means the statement ran, not that a row was removed; an unknown id also yields true.
	 */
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
}
