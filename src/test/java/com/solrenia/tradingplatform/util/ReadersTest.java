package com.solrenia.tradingplatform.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.solrenia.tradingplatform.pojo.Company;

class ReadersTest {

	@Test
	void createShareholderGivesANewIdEachCall() {
		new ShareholderGenerator();
		int first = ShareholderGenerator.createShareholder();
		int second = ShareholderGenerator.createShareholder();
		assertTrue(first > 0);
		assertTrue(second > first);
	}

	@Test
	void readAllCompaniesGivesTheListedCompaniesAndTheirExchange() {
		List<Company> companies = new CompanyReader().readAllCompanies();
		assertEquals(3, companies.size());
		Company copperleaf = companies.stream()
				.filter(c -> c.getCompanyName().equals("Copperleaf Mining")).findFirst().get();
		assertEquals(7.20, copperleaf.getCompanyPrice());
		assertEquals(50000, copperleaf.getCompanyQuantity());
		assertEquals("Mining", copperleaf.getSector());

		StockExReader stockExReader = new StockExReader();
		assertEquals(2, stockExReader.getStockExId(copperleaf.getCompanyId()));
		assertEquals(0, stockExReader.getStockExId(-1));
	}
}
