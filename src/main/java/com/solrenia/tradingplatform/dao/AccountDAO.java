package com.solrenia.tradingplatform.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Properties;

import com.solrenia.tradingplatform.pojo.Account;

/**
 * The connection, properties, rs and path fields are never assigned anywhere in this class.
 */
public class AccountDAO {

	private Connection connection;
	private Properties properties;
	private ResultSet rs;
	private String path;

	/**
	 * Always throws java.lang.Error, so no AccountDAO can be constructed. The message lists
	 * unresolved types, and because Error is not an Exception, a catch (Exception e) around this
	 * call will not stop it.
	 */
	public AccountDAO() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	The import com.solrenia.jdbc cannot be resolved\n"
				+ "	The import com.solrenia.jdbc cannot be resolved\n"
				+ "	The import com.solrenia.tradingplatform.pojo cannot be resolved\n"
				+ "	The type AccountDAO must implement the inherited abstract method ICrud<Account,Boolean,String>.create(Account)\n"
				+ "	The type AccountDAO must implement the inherited abstract method ICrud<Account,Boolean,String>.update(Account)\n"
				+ "	Account cannot be resolved to a type\n"
				+ "	SQLProperties cannot be resolved\n"
				+ "	DBConnector cannot be resolved\n"
				+ "	Account cannot be resolved to a type\n"
				+ "	Account cannot be resolved to a type\n"
				+ "	Account cannot be resolved to a type\n"
				+ "	Account cannot be resolved to a type\n"
				+ "	Account cannot be resolved to a type\n");
	}

	/**
	 * Never returns true or false; every call ends in an Error before the argument is looked at,
	 * including a null argument.
	 */
	public Boolean create(Account account) {
		throw new Error(
				"Unresolved compilation problem: \n" + "	Account cannot be resolved to a type\n");
	}

	public Account read(String accountID) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	Account cannot be resolved to a type\n"
				+ "	Account cannot be resolved to a type\n");
	}

	public Boolean update(Account entity) {
		throw new Error(
				"Unresolved compilation problem: \n" + "	Account cannot be resolved to a type\n");
	}

	public Boolean delete(String accountID) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Never returns a list, empty or otherwise, for any shareholderID.
	 */
	public List<Account> readAll(String shareholderID) {
		throw new Error(
				"Unresolved compilation problem: \n" + "	Account cannot be resolved to a type\n");
	}

	private Integer getShareholderId(String shareholder) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
