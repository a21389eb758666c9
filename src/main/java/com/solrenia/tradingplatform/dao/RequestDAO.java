package com.solrenia.tradingplatform.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Properties;

import com.solrenia.tradingplatform.pojo.Request;

/**
 * None of the four fields is ever assigned. Nothing here opens a Connection or ResultSet, so
 * nothing here needs closing.
 */
public class RequestDAO {

	private Connection connection;
	private Properties properties;
	private ResultSet rs;
	private String path;

	/**
	 * Always throws java.lang.Error with a long list of unresolved types, so no RequestDAO
	 * instance can exist. Callers that catch only Exception or SQLException will not intercept it,
	 * and the Error propagates up through them.
	 */
	public RequestDAO() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	The import com.solrenia.jdbc cannot be resolved\n"
				+ "	The import com.solrenia.jdbc cannot be resolved\n"
				+ "	The import com.solrenia.tradingplatform.enums cannot be resolved\n"
				+ "	The import com.solrenia.tradingplatform.enums cannot be resolved\n"
				+ "	The import com.solrenia.tradingplatform.enums cannot be resolved\n"
				+ "	The import com.solrenia.tradingplatform.pojo cannot be resolved\n"
				+ "	The type RequestDAO must implement the inherited abstract method ICrud<Request,Boolean,Integer>.create(Request)\n"
				+ "	The type RequestDAO must implement the inherited abstract method ICrud<Request,Boolean,Integer>.update(Request)\n"
				+ "	Request cannot be resolved to a type\n" + "	SQLProperties cannot be resolved\n"
				+ "	DBConnector cannot be resolved\n" + "	Request cannot be resolved to a type\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved to a type\n"
				+ "	RequestStatus cannot be resolved to a type\n"
				+ "	TimeInForce cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved\n"
				+ "	RequestStatus cannot be resolved\n" + "	TimeInForce cannot be resolved\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved to a type\n"
				+ "	RequestStatus cannot be resolved to a type\n"
				+ "	TimeInForce cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved\n"
				+ "	RequestStatus cannot be resolved\n" + "	TimeInForce cannot be resolved\n"
				+ "	Request cannot be resolved to a type\n");
	}

	public Boolean create(Request request) {
		throw new Error(
				"Unresolved compilation problem: \n" + "	Request cannot be resolved to a type\n");
	}

	/**
	 * Never returns a Request or null, whatever the requestID, null included; the Error comes
	 * first.
	 */
	public Request read(Integer requestID) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	Request cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved to a type\n"
				+ "	RequestStatus cannot be resolved to a type\n"
				+ "	TimeInForce cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved\n"
				+ "	RequestStatus cannot be resolved\n" + "	TimeInForce cannot be resolved\n"
				+ "	Request cannot be resolved to a type\n");
	}

	public Boolean update(Request entity) {
		throw new Error(
				"Unresolved compilation problem: \n" + "	Request cannot be resolved to a type\n");
	}

	/**
	 * The Error message names no type, unlike the other methods. Like them, it never returns and
	 * never touches the requestID.
	 */
	public Boolean delete(Integer requestID) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Never returns a list, so callers cannot rely on an empty result for an account with no
	 * requests. Every call throws before accountID is used.
	 */
	public List<Request> readAll(Integer accountID) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	Request cannot be resolved to a type\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	Request cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved to a type\n"
				+ "	RequestStatus cannot be resolved to a type\n"
				+ "	TimeInForce cannot be resolved to a type\n"
				+ "	RequestBuySellType cannot be resolved\n"
				+ "	RequestStatus cannot be resolved\n" + "	TimeInForce cannot be resolved\n"
				+ "	Request cannot be resolved to a type\n");
	}

}
