/*
 * Loads every row of the company table into Company objects through a connection opened once in
 * the constructor and released by close().
 */
package com.solrenia.tradingplatform.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

import com.solrenia.tradingplatform.pojo.Company;

public class CompanyReader {
	
	private Connection connection;
	private Properties properties;
	private ResultSet rs;
	private String path;

	public CompanyReader() {
		path =System.getProperty("user.dir");
		properties = null;
		
		try {
			properties = SQLProperties.getDbProperties();
			connection = DBConnector.connect(properties);
		} catch (Exception e) {
			// Any failure in loading properties or connecting aborts construction, so no reader is
			// built after a failed connect.
			throw new IllegalStateException("Cannot connect to the database", e);
		}
	}

	public List<Company> readAllCompanies() {
		try {
			
			String sql = "SELECT * FROM company";
			
			PreparedStatement pstmt = connection.prepareStatement(sql);
			// Each call stores its result set in the rs field, replacing the one from the previous
			// call.
			rs = pstmt.executeQuery();
			connection.commit();	
			
			List<Company> companies = new ArrayList<>();
			
			while (rs.next()) {
				Company company = new Company();
				company.setCompanyId(rs.getInt("company_id"));
				company.setCompanyName(rs.getString("company_name"));
				company.setCompanyPrice(rs.getDouble("price"));
				company.setCompanyQuantity(rs.getInt("quantity"));
				company.setSector(rs.getString("sector"));
				companies.add(company);
			}
			// An empty table gives an empty list, while an SQLException gives null, so callers
			// must tell the two apart.
			return companies;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}		
	}

	/**
	 * Closes the connection that the constructor opened.
	 */
	public void close() throws SQLException {
		connection.close();
	}
}
