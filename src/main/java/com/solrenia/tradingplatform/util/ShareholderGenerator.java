package com.solrenia.tradingplatform.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;

/**
 * The connection is static, so each new instance replaces (and closes) the one used by
 * createShareholder, which throws if no instance was ever built.
 */
public class ShareholderGenerator {

	static private Connection connection;
	static private Properties properties;
	static private ResultSet rs;
	static private String path;
	
	public ShareholderGenerator() {
		path =System.getProperty("user.dir");
		properties = null;
		
		try {
			properties = SQLProperties.getDbProperties();
			Connection previous = connection;
			connection = DBConnector.connect(properties);
			if (previous != null) {
				previous.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot connect to the database", e);
		}
	}

	class PropLoader {

		PropLoader() {
			Properties prop = new Properties();
			InputStream input = null;
		
			String fileName = "hibernate-master.properties";
			input = getClass().getClassLoader().getResourceAsStream(fileName);
		
			try {
				// load a properties file
				prop.load(input);
		
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}

		public URL getDBProperties() throws URISyntaxException {
			URL url = getClass().getClassLoader().getResource(
					"com/solrenia/projects/shareholdermanagement/util/hibernate-master.properties");
			return url;
		}
	}
	
	/**
	 * Synchronized because the insert and the read-back share the static connection and result
	 * set.
	 */
	public static synchronized int createShareholder() {
		// inserts a new shareholder and returns its shareholder_id read back
		int shareholderId = 0;
		PreparedStatement preparedStatement;
		// The PIN is derived in SQL from the next value of the sh_pin sequence.
		String SQL_SHAREHOLDER_INSERT = "INSERT INTO shareholder ( shareholder_pin ) VALUES ( nextval('sh_pin') * 43758.5453::int);";
		try {
			preparedStatement = connection.prepareStatement(SQL_SHAREHOLDER_INSERT);
			preparedStatement.execute();
			// DBConnector.connect already turned auto-commit off, so this commit is what commits
			// the insert.
			connection.setAutoCommit(false);
			connection.commit();
			
			Statement st = connection.createStatement();
			// Reads back the row with this session's last shareholder_id; 0 is returned on error.
			rs = st.executeQuery("select shareholder_id, shareholder_pin from shareholder"
					+ " where shareholder_id = currval(pg_get_serial_sequence('shareholder', 'shareholder_id'))");
			
			while (rs.next()) {
				shareholderId = rs.getInt("shareholder_id");
			}
			
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return shareholderId;
	}
}
