/*
 * Carries one buy or sell order as RequestDAO stores it and RequestMatcher works on it. requestId
 * comes from the database, so callers read it back after create. Matching lowers quantity by each
 * trade and sets status to COMPLETED when it reaches zero.
 */
package com.solrenia.tradingplatform.pojo;

import com.solrenia.tradingplatform.enums.RequestBuySellType;
import com.solrenia.tradingplatform.enums.RequestStatus;
import com.solrenia.tradingplatform.enums.TimeInForce;

public class Request {

	private int requestId;
	private int accountId;
	private int companyId;
	private RequestBuySellType type;
	/**
	 * For a buy, the most it pays; a sell at or below it can meet it, and the trade is priced at
	 * the sell's price.
	 */
	private double price;
	/**
	 * What is left unmatched: a buy of 8 meeting sells of 5 and 5 leaves 0 on the buy and on one
	 * sell, and 2 on the other sell.
	 */
	private int quantity;
	private RequestStatus status;
	private TimeInForce timeInForce;

	public int getRequestId() {
		return requestId;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public RequestBuySellType getType() {
		return type;
	}

	public void setType(RequestBuySellType type) {
		this.type = type;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public RequestStatus getStatus() {
		return status;
	}

	public void setStatus(RequestStatus status) {
		this.status = status;
	}

	public TimeInForce getTimeInForce() {
		return timeInForce;
	}

	public void setTimeInForce(TimeInForce timeInForce) {
		this.timeInForce = timeInForce;
	}
}
