/*
 * Side of a request; BUY requests are matched against SELL requests.
 */
package com.solrenia.tradingplatform.enums;

public enum RequestBuySellType {
	BUY, SELL
}
