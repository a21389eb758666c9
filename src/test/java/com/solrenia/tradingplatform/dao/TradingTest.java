package com.solrenia.tradingplatform.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.solrenia.tradingplatform.enums.RequestBuySellType;
import com.solrenia.tradingplatform.enums.RequestStatus;
import com.solrenia.tradingplatform.enums.TimeInForce;
import com.solrenia.tradingplatform.pojo.Account;
import com.solrenia.tradingplatform.pojo.Request;
import com.solrenia.tradingplatform.util.ShareholderGenerator;

class TradingTest {

	// The first company that schema.sql lists.
	private static final int COMPANY_ID = 1;

	private final AccountDAO accountDAO = new AccountDAO();
	private final RequestDAO requestDAO = new RequestDAO();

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

	private Account newAccount() {
		new ShareholderGenerator();
		String username = "trader" + System.nanoTime();
		accountDAO.create(account(username, ShareholderGenerator.createShareholder()));
		return accountDAO.read(username);
	}

	private Request place(int accountId, RequestBuySellType type, double price, int quantity) {
		Request request = new Request();
		request.setAccountId(accountId);
		request.setCompanyId(COMPANY_ID);
		request.setType(type);
		request.setPrice(price);
		request.setQuantity(quantity);
		request.setStatus(RequestStatus.PENDING);
		request.setTimeInForce(TimeInForce.DAY);
		assertTrue(requestDAO.create(request));
		List<Request> requests = requestDAO.readAll(accountId);
		return requests.get(requests.size() - 1);
	}

	@Test
	void accountsOfOneShareholder() {
		new ShareholderGenerator();
		int shareholderId = ShareholderGenerator.createShareholder();
		String first = "alice" + System.nanoTime();
		String second = first + "b";
		assertTrue(accountDAO.create(account(first, shareholderId)));
		assertTrue(accountDAO.create(account(second, shareholderId)));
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

		List<Account> accounts = accountDAO.readAll(String.valueOf(shareholderId));
		assertEquals(List.of(first, second), accounts.stream().map(Account::getUsername).toList());
		assertTrue(accountDAO.delete(first));
		assertNull(accountDAO.read(first));
		assertEquals(1, accountDAO.readAll(String.valueOf(shareholderId)).size());
	}

	@Test
	void requestsOfOneAccount() {
		int accountId = newAccount().getAccountId();
		assertTrue(requestDAO.readAll(accountId).isEmpty());
		Request buy = place(accountId, RequestBuySellType.BUY, 10.0, 5);
		Request sell = place(accountId, RequestBuySellType.SELL, 12.0, 3);

		sell = requestDAO.read(sell.getRequestId());
		assertEquals(RequestBuySellType.SELL, sell.getType());
		assertEquals(RequestStatus.PENDING, sell.getStatus());
		assertEquals(TimeInForce.DAY, sell.getTimeInForce());
		assertEquals(COMPANY_ID, sell.getCompanyId());
		assertEquals(12.0, sell.getPrice());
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
}
