/*
 * Carries one executed match: the number of shares, their price and when it happened. Its database
 * row also links the buy and the sell request, which this object does not carry.
 */
package com.solrenia.tradingplatform.pojo;

import java.sql.Timestamp;

public class Trade {

	private int tradeId;
	private int quantity;
	private double price;
	private Timestamp timestamp;

	public int getTradeId() {
		return tradeId;
	}

	public void setTradeId(int tradeId) {
		this.tradeId = tradeId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}
}
