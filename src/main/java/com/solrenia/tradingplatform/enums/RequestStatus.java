/*
 * State of a request; matching sets COMPLETED once its quantity reaches zero.
 */
package com.solrenia.tradingplatform.enums;

public enum RequestStatus {
	PENDING, COMPLETED
}
