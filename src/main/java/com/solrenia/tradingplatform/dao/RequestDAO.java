/*
 * Persists and loads trade Request rows in the request table through one JDBC connection opened in
 * the constructor and held until close. The three enum fields are stored as their constant names
 * and rebuilt with valueOf in toRequest, so the column text must match a constant exactly. Each
 * write commits at once. SQL errors are printed and reported as false, or as null for reads.
 */
package com.solrenia.tradingplatform.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

import com.solrenia.tradingplatform.enums.RequestBuySellType;
import com.solrenia.tradingplatform.enums.RequestStatus;
import com.solrenia.tradingplatform.enums.TimeInForce;
import com.solrenia.tradingplatform.pojo.Request;

public class RequestDAO implements ICrud<Request, Boolean, Integer> {

	private Connection connection;
	private Properties properties;
	/**
	 * Holds the result set of the latest query; read and readAll each replace it.
	 */
	private ResultSet rs;
	private String path;

	public RequestDAO() {

		properties = null;
		path =System.getProperty("user.dir");

		connection = null;

		// Any failure loading properties or connecting is rethrown as IllegalStateException
		// carrying the original cause.
		try {
			properties = SQLProperties.getDbProperties();
			connection = DBConnector.connect(properties);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot connect to the database", e);
		}
	}

	public Boolean create(Request request) {
		try {
			// request_id is not in the column list, so the object's id is neither written nor set
			// back on it after the insert.
			String sql = "INSERT INTO request (account_id, company_id, type, price, quantity, status, time_in_force) VALUES (?,?,?,?,?,?,?)";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, request.getAccountId());
			pstmt.setInt(2, request.getCompanyId());
			// A null type, status or time-in-force throws NullPointerException here, which the
			// SQLException catch does not handle.
			pstmt.setString(3, request.getType().name());
			pstmt.setDouble(4, request.getPrice());
			pstmt.setInt(5, request.getQuantity());
			pstmt.setString(6, request.getStatus().name());
			pstmt.setString(7, request.getTimeInForce().name());
			pstmt.executeUpdate();
			connection.commit();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public Request read(Integer requestID) {
		try {
			String sql = "SELECT * FROM request WHERE request_id = ?";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			// setInt unboxes the Integer, so a null id throws NullPointerException before the
			// query runs.
			pstmt.setInt(1, requestID);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				return toRequest(rs);
			}
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Boolean update(Request entity) {
		// Only price, quantity, status and time_in_force change; account, company and type keep
		// their inserted values. The row is chosen by request_id, and true is returned even when
		// no row matched.
		String sql = "UPDATE request SET price = ?, quantity = ?, status = ?, time_in_force = ? WHERE request_id = ?";

		try {
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setDouble(1, entity.getPrice());
			pstmt.setInt(2, entity.getQuantity());
			pstmt.setString(3, entity.getStatus().name());
			pstmt.setString(4, entity.getTimeInForce().name());
			pstmt.setInt(5, entity.getRequestId());
			pstmt.executeUpdate();
			connection.commit();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public Boolean delete(Integer requestID) {
		try {
			// true means the statement ran, not that a request with this id existed.
			String sql = "DELETE FROM request WHERE request_id = ?";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, requestID);
			pstmt.executeUpdate();
			connection.commit();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public List<Request> readAll(Integer accountID) {
		try {
			// Rows come back in request_id order; an account with no requests yields an empty
			// list, and a failed query yields null.
			String sql = "SELECT * FROM request WHERE account_id = ? ORDER BY request_id";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, accountID);
			rs = pstmt.executeQuery();

			List<Request> requests = new ArrayList<>();
			while (rs.next()) {
				requests.add(toRequest(rs));
			}
			return requests;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	private Request toRequest(ResultSet rs) throws SQLException {
		Request request = new Request();
		request.setRequestId(rs.getInt("request_id"));
		request.setAccountId(rs.getInt("account_id"));
		request.setCompanyId(rs.getInt("company_id"));
		// valueOf throws IllegalArgumentException for text that names no constant and
		// NullPointerException for a SQL NULL, and neither is caught by the callers' SQLException
		// handlers.
		request.setType(RequestBuySellType.valueOf(rs.getString("type")));
		request.setPrice(rs.getDouble("price"));
		request.setQuantity(rs.getInt("quantity"));
		request.setStatus(RequestStatus.valueOf(rs.getString("status")));
		request.setTimeInForce(TimeInForce.valueOf(rs.getString("time_in_force")));
		return request;
	}

	/**
	 * Closes the connection that the constructor opened.
	 */
	public void close() throws SQLException {
		// After this, the other methods fail with SQLException and return false or null.
		connection.close();
	}
}
