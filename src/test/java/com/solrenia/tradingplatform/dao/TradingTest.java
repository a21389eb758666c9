/*
 * Integration tests that run the DAOs and RequestMatcher against the database named in
 * db.properties. Each test makes fresh rows, with new shareholders from ShareholderGenerator and
 * usernames ending in System.nanoTime(), so runs do not clash with earlier data. rows() opens its
 * own connection with auto-commit on, to seed and check the tables straight in SQL; ReadersTest
 * uses it too. Requests go on company 1, except one on company 2 that shows matching stays within
 * a company.
 */
package com.solrenia.tradingplatform.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;
import com.solrenia.tradingplatform.enums.RequestBuySellType;
import com.solrenia.tradingplatform.enums.RequestStatus;
import com.solrenia.tradingplatform.enums.TimeInForce;
import com.solrenia.tradingplatform.pojo.Account;
import com.solrenia.tradingplatform.pojo.Request;
import com.solrenia.tradingplatform.pojo.Trade;
import com.solrenia.tradingplatform.util.RequestMatcher;
import com.solrenia.tradingplatform.util.ShareholderGenerator;

public class TradingTest {

	// The first company that schema.sql lists.
	private static final int COMPANY_ID = 1;

	/**
	 * JUnit Jupiter builds a new test instance for each test method by default, so each test gets
	 * its own DAOs.
	 */
	private final AccountDAO accountDAO = new AccountDAO();
	private final RequestDAO requestDAO = new RequestDAO();

	/**
	 * Builds an unsaved account with fixed password, balance 100.0, mobile number and address;
	 * landline stays null so the update test can set it.
	 */
	private static Account account(String username, int shareholderId) {
		Account account = new Account();
		account.setUsername(username);
		account.setPassword("secret");
		account.setBalance(100.0);
		account.setShareholderId(shareholderId);
		account.setMobileNo("0700 000000");
		account.setAddress("1 Quay Street");
		return account;
	}

	/**
	 * A nanoTime suffix keeps the username new; reading back by username gives the
	 * database-assigned accountId that create leaves unset.
	 */
	private Account newAccount() {
		new ShareholderGenerator();
		String username = "trader" + System.nanoTime();
		accountDAO.create(account(username, ShareholderGenerator.createShareholder()));
		return accountDAO.read(username);
	}

	private Request place(int accountId, RequestBuySellType type, double price, int quantity) {
		return place(accountId, COMPANY_ID, type, price, quantity);
	}

	/**
	 * Returns the last of the account's requests, which relies on readAll listing them in creation
	 * order, as the matching test's expected list also does.
	 */
	private Request place(int accountId, int companyId, RequestBuySellType type, double price, int quantity) {
		Request request = new Request();
		request.setAccountId(accountId);
		request.setCompanyId(companyId);
		request.setType(type);
		request.setPrice(price);
		request.setQuantity(quantity);
		request.setStatus(RequestStatus.PENDING);
		request.setTimeInForce(TimeInForce.DAY);
		// create returns false on failure, which stops the test here rather than at a later read.
		assertTrue(requestDAO.create(request));
		List<Request> requests = requestDAO.readAll(accountId);
		return requests.get(requests.size() - 1);
	}

	/** The first column of each row that the statement gives, run with auto-commit on. */
	public static List<String> rows(String sql, Object... parameters) throws Exception {
		try (Connection connection = DBConnector.connect(SQLProperties.getDbProperties())) {
			// DBConnector turns auto-commit off; turning it back on makes each DELETE take effect
			// at once and lets VACUUM run, as PostgreSQL refuses VACUUM inside a transaction
			// block.
			connection.setAutoCommit(true);
			PreparedStatement statement = connection.prepareStatement(sql);
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i]);
			}
			// execute gives false for statements without a result set, such as DELETE or VACUUM,
			// and those yield an empty list.
			ResultSet rs = statement.execute() ? statement.getResultSet() : null;
			List<String> rows = new ArrayList<>();
			while (rs != null && rs.next()) {
				// Reads every value as text, so callers parse counts and ids, for example
				// Integer.parseInt on "17".
				rows.add(rs.getString(1));
			}
			return rows;
		}
	}

	@Test
	void accountsOfOneShareholder() {
		new ShareholderGenerator();
		int shareholderId = ShareholderGenerator.createShareholder();
		String first = "alice" + System.nanoTime();
		String second = first + "b";
		assertTrue(accountDAO.create(account(first, shareholderId)));
		assertTrue(accountDAO.create(account(second, shareholderId)));
		// Same username again, so create returns false.
		assertFalse(accountDAO.create(account(first, shareholderId)));

		Account account = accountDAO.read(first);
		assertEquals(shareholderId, account.getShareholderId());
		assertEquals("1 Quay Street", account.getAddress());
		account.setBalance(250.5);
		account.setLandlineNo("020 0000000");
		assertTrue(accountDAO.update(account));
		account = accountDAO.read(first);
		assertEquals(250.5, account.getBalance());
		assertEquals("020 0000000", account.getLandlineNo());

		// readAll takes the shareholder id as a String and lists that shareholder's accounts in
		// creation order.
		List<Account> accounts = accountDAO.readAll(String.valueOf(shareholderId));
		assertEquals(List.of(first, second), accounts.stream().map(Account::getUsername).toList());
		assertTrue(accountDAO.delete(first));
		assertNull(accountDAO.read(first));
		// After deleting the first account, only the second is left for this shareholder.
		assertEquals(1, accountDAO.readAll(String.valueOf(shareholderId)).size());
	}

	@Test
	void requestsOfOneAccount() {
		int accountId = newAccount().getAccountId();
		// A fresh account starts with no requests.
		assertTrue(requestDAO.readAll(accountId).isEmpty());
		Request buy = place(accountId, RequestBuySellType.BUY, 10.0, 5);
		Request sell = place(accountId, RequestBuySellType.SELL, 12.0, 3);

		sell = requestDAO.read(sell.getRequestId());
		assertEquals(RequestBuySellType.SELL, sell.getType());
		assertEquals(RequestStatus.PENDING, sell.getStatus());
		assertEquals(TimeInForce.DAY, sell.getTimeInForce());
		assertEquals(COMPANY_ID, sell.getCompanyId());
		assertEquals(12.0, sell.getPrice());
		// Changes all four mutable values at once, each checked after reading the row again.
		sell.setPrice(11.0);
		sell.setQuantity(2);
		sell.setStatus(RequestStatus.COMPLETED);
		sell.setTimeInForce(TimeInForce.GTC);
		assertTrue(requestDAO.update(sell));
		sell = requestDAO.read(sell.getRequestId());
		assertEquals(11.0, sell.getPrice());
		assertEquals(2, sell.getQuantity());
		assertEquals(RequestStatus.COMPLETED, sell.getStatus());
		assertEquals(TimeInForce.GTC, sell.getTimeInForce());

		assertEquals(2, requestDAO.readAll(accountId).size());
		assertTrue(requestDAO.delete(sell.getRequestId()));
		assertTrue(requestDAO.delete(buy.getRequestId()));
		assertNull(requestDAO.read(sell.getRequestId()));
		assertTrue(requestDAO.readAll(accountId).isEmpty());
	}

	@Test
	void tradeRoundTrip() throws Exception {
		TradeDAO tradeDAO = new TradeDAO();
		Trade trade = new Trade();
		trade.setQuantity(7);
		trade.setPrice(42.5);
		trade.setTimestamp(Timestamp.valueOf("2026-01-05 10:30:00"));
		assertTrue(tradeDAO.create(trade));

		// create leaves tradeId unset, so the highest trade_id is taken, which holds only while no
		// other trade is inserted between these calls.
		int tradeId = Integer.parseInt(rows("SELECT max(trade_id) FROM trade").get(0));
		trade = tradeDAO.read(tradeId);
		assertEquals(7, trade.getQuantity());
		assertEquals(42.5, trade.getPrice());
		// The timestamp comes back equal to the one stored, to the second.
		assertEquals(Timestamp.valueOf("2026-01-05 10:30:00"), trade.getTimestamp());
		trade.setQuantity(9);
		assertTrue(tradeDAO.update(trade));
		assertEquals(9, tradeDAO.read(tradeId).getQuantity());
		assertTrue(tradeDAO.delete(tradeId));
		assertNull(tradeDAO.read(tradeId));
	}

	@Test
	void matchTradesMeetsABuyWithTheCheapestSellsOfItsCompany() throws Exception {
		int accountId = newAccount().getAccountId();
		// Buy 8 at 10.0 against sells of 5 at 9.5, 5 at 9.0 and 4 at 11.0, plus 8 at 1.0 on
		// another company: 5 fill at 9.0, the remaining 3 at 9.5, the 11.0 sell is above the buy's
		// price and the cheapest sell is of the wrong company.
		Request buy = place(accountId, RequestBuySellType.BUY, 10.0, 8);
		Request dearer = place(accountId, RequestBuySellType.SELL, 9.5, 5);
		Request cheaper = place(accountId, RequestBuySellType.SELL, 9.0, 5);
		Request tooHigh = place(accountId, RequestBuySellType.SELL, 11.0, 4);
		Request otherCompany = place(accountId, COMPANY_ID + 1, RequestBuySellType.SELL, 1.0, 8);

		new RequestMatcher().matchTrades();

		// Each trade row is expected as sell request id, quantity and price joined by spaces, in
		// trade_id order: cheaper sell first, then dearer.
		assertEquals(List.of(cheaper.getRequestId() + " 5 9", dearer.getRequestId() + " 3 9.5"),
				rows("SELECT concat_ws(' ', sell_request_id, quantity, price) FROM trade"
						+ " WHERE buy_request_id = ? ORDER BY trade_id", buy.getRequestId()));
		List<Request> requests = requestDAO.readAll(accountId);
		// In creation order buy, dearer, cheaper, tooHigh, otherCompany: the buy and the cheaper
		// sell drop to 0 and complete, dearer keeps 2, the others keep all.
		assertEquals(List.of("0 COMPLETED", "2 PENDING", "0 COMPLETED", "4 PENDING", "8 PENDING"),
				requests.stream().map(r -> r.getQuantity() + " " + r.getStatus()).toList());
		// Removes the placed requests so they cannot be matched in later runs.
		requests.forEach(request -> requestDAO.delete(request.getRequestId()));
	}
}
