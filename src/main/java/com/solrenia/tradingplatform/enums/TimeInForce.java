/*
 * Time-in-force value stored with each request, either DAY or GTC.
 */
package com.solrenia.tradingplatform.enums;

public enum TimeInForce {
	DAY, GTC
}
