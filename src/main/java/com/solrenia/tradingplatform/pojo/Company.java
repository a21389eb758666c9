/*
 * Carries a listed company as CompanyReader returns it; the example places requests with its
 * companyId at its companyPrice and prints its companyName.
 */
package com.solrenia.tradingplatform.pojo;

public class Company {

	private int companyId;
	private String companyName;
	private double companyPrice;
	/**
	 * A share count, such as 50000 for one company in the tests, not a price.
	 */
	private int companyQuantity;
	private String sector;

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public double getCompanyPrice() {
		return companyPrice;
	}

	public void setCompanyPrice(double companyPrice) {
		this.companyPrice = companyPrice;
	}

	public int getCompanyQuantity() {
		return companyQuantity;
	}

	public void setCompanyQuantity(int companyQuantity) {
		this.companyQuantity = companyQuantity;
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}
}
