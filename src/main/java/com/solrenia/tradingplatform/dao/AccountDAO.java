/*
 * Stores and loads Account rows in the account table over one JDBC connection that the constructor
 * opens and close releases. Lookups and deletes match the username column, update matches
 * account_id, and readAll matches shareholder_id. Each write commits right after its statement.
 * SQL failures are printed and returned as false or null instead of being thrown. setFields and
 * toAccount keep the column-to-property mapping in one place for writes and reads.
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

import com.solrenia.tradingplatform.pojo.Account;

public class AccountDAO implements ICrud<Account, Boolean, String> {

	private Connection connection;
	private Properties properties;
	/**
	 * Holds the result set of the most recent query; each query method replaces it.
	 */
	private ResultSet rs;
	private String path;

	public AccountDAO() {

		properties = null;
		path =System.getProperty("user.dir");

		connection = null;

		// Any failure while loading the properties or connecting is rethrown as
		// IllegalStateException with the original as its cause.
		try {
			properties = SQLProperties.getDbProperties();
			connection = DBConnector.connect(properties);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot connect to the database", e);
		}
	}

	/**
	 * Returns false when the username is already taken.
	 */
	public Boolean create(Account account) {
		// A matching username returns false before any insert, and a SQLException also returns
		// false, so a caller cannot tell the two cases apart from the result.
		try {
			String findAccSql = "SELECT * FROM account WHERE username = ?";
			PreparedStatement accStmt = connection.prepareStatement(findAccSql);
			accStmt.setString(1, account.getUsername());
			rs = accStmt.executeQuery();
			if (rs.next()) {
				return false;
			}

			String sql = "INSERT INTO account (username, password, balance, shareholder_id, mobile_no, landline_no, address) VALUES (?,?,?,?,?,?,?)";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			// setFields fills the seven placeholders in the same column order as this INSERT.
			setFields(pstmt, account);
			pstmt.executeUpdate();
			connection.commit();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public Account read(String accountID) {
		try {
			// The argument is matched against username, not account_id; no matching row gives
			// null, and so does a SQLException.
			String sql = "SELECT * FROM account WHERE username = ?";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, accountID);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				return toAccount(rs);
			}
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Boolean update(Account entity) {
		String sql = "UPDATE account SET username = ?, password = ?, balance = ?, shareholder_id = ?, mobile_no = ?, landline_no = ?, address = ? WHERE account_id = ?";

		try {
			PreparedStatement pstmt = connection.prepareStatement(sql);
			// All seven columns are rewritten, username included; setFields binds 1 to 7 and index
			// 8 is the key, so an Account with id 5 updates the row WHERE account_id = 5. The
			// update count is not checked, so true comes back even when no row had that id.
			setFields(pstmt, entity);
			pstmt.setInt(8, entity.getAccountId());
			pstmt.executeUpdate();
			connection.commit();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public Boolean delete(String accountID) {
		try {
			// Deletes by username; true means the statement ran, not that a row existed.
			String sql = "DELETE FROM account WHERE username = ?";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, accountID);
			pstmt.executeUpdate();
			connection.commit();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public List<Account> readAll(String shareholderID) {
		try {
			String sql = "SELECT * FROM account WHERE shareholder_id = ? ORDER BY account_id";
			PreparedStatement pstmt = connection.prepareStatement(sql);
			// getShareholderId parses with Integer.valueOf, so "12" binds 12, while a non-numeric
			// or null string throws NumberFormatException, which the SQLException catch does not
			// handle.
			pstmt.setInt(1, getShareholderId(shareholderID));
			rs = pstmt.executeQuery();

			// An empty list means the shareholder has no accounts; null means the query failed.
			List<Account> accounts = new ArrayList<>();
			while (rs.next()) {
				accounts.add(toAccount(rs));
			}
			return accounts;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	private Integer getShareholderId(String shareholder) {
		return Integer.valueOf(shareholder);
	}

	/** Sets the first seven parameters: username, password, balance, shareholder_id, mobile_no, landline_no, address. */
	private void setFields(PreparedStatement pstmt, Account account) throws SQLException {
		pstmt.setString(1, account.getUsername());
		pstmt.setString(2, account.getPassword());
		pstmt.setDouble(3, account.getBalance());
		pstmt.setInt(4, account.getShareholderId());
		pstmt.setString(5, account.getMobileNo());
		pstmt.setString(6, account.getLandlineNo());
		pstmt.setString(7, account.getAddress());
	}

	/**
	 * Maps the row the cursor is on, so the caller must already have called next(); SQL NULL in
	 * the int or double columns comes back as 0.
	 */
	private Account toAccount(ResultSet rs) throws SQLException {
		Account account = new Account();
		account.setAccountId(rs.getInt("account_id"));
		account.setUsername(rs.getString("username"));
		account.setPassword(rs.getString("password"));
		account.setBalance(rs.getDouble("balance"));
		account.setShareholderId(rs.getInt("shareholder_id"));
		account.setMobileNo(rs.getString("mobile_no"));
		account.setLandlineNo(rs.getString("landline_no"));
		account.setAddress(rs.getString("address"));
		return account;
	}

	/**
	 * Closes the connection that the constructor opened.
	 */
	public void close() throws SQLException {
		// After this, the other methods fail with SQLException and so return false or null.
		connection.close();
	}
}
