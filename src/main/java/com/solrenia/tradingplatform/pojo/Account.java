/*
 * Carries one account row as AccountDAO writes and reads it. accountId is given by the database
 * and is known only after reading the account back by username, while shareholderId lets several
 * accounts belong to one shareholder. A username can be created once; a second create with the
 * same name returns false.
 */
package com.solrenia.tradingplatform.pojo;

public class Account {

	private int accountId;
	private String username;
	private String password;
	/**
	 * Kept as a double; the tests update it to 250.5 and read the same value back.
	 */
	private double balance;
	private int shareholderId;
	private String mobileNo;
	private String landlineNo;
	private String address;

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public int getShareholderId() {
		return shareholderId;
	}

	public void setShareholderId(int shareholderId) {
		this.shareholderId = shareholderId;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getLandlineNo() {
		return landlineNo;
	}

	public void setLandlineNo(String landlineNo) {
		this.landlineNo = landlineNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
