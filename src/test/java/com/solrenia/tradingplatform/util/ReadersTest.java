package com.solrenia.tradingplatform.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.solrenia.tradingplatform.dao.TradingTest.rows;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.solrenia.tradingplatform.pojo.Company;

class ReadersTest {

	/** The other sessions whose last query starts with the text, polled for up to 5 s until they number expected. */
	private static int sessions(String query, int expected) throws Exception {
		int count = -1;
		// At most 50 polls 100 ms apart, about 5 s in all. Returns the last count even if it never
		// reaches expected.
		for (int wait = 0; wait < 50 && count != expected; wait++) {
			Thread.sleep(100);
			count = Integer.parseInt(rows("SELECT count(*) FROM pg_stat_activity WHERE query LIKE ? AND pid <> pg_backend_pid()",
					query + "%").get(0));
		}
		return count;
	}

	@Test
	void createShareholderGivesANewIdEachCall() throws Exception {
		new ShareholderGenerator();
		int first = ShareholderGenerator.createShareholder();
		int second = ShareholderGenerator.createShareholder();
		assertTrue(first > 0);
		assertTrue(second > first);

		// Vacuum frees the removed row's slot, so the next row is stored ahead of the second.
		rows("DELETE FROM shareholder WHERE shareholder_id = ?", first);
		rows("VACUUM (INDEX_CLEANUP ON) shareholder");
		assertEquals(second + 1, ShareholderGenerator.createShareholder());

		// A new generator closes the connection that it replaces.
		new ShareholderGenerator();
		ShareholderGenerator.createShareholder();
		assertEquals(1, sessions("select shareholder_id, shareholder_pin from shareholder", 1));
	}

	@Test
	void readAllCompaniesGivesTheListedCompaniesAndTheirExchange() throws Exception {
		List<Company> companies = new CompanyReader().readAllCompanies();
		// The database as set up lists three companies.
		assertEquals(3, companies.size());
		Company copperleaf = companies.stream()
				.filter(c -> c.getCompanyName().equals("Copperleaf Mining")).findFirst().get();
		assertEquals(7.20, copperleaf.getCompanyPrice());
		assertEquals(50000, copperleaf.getCompanyQuantity());
		assertEquals("Mining", copperleaf.getSector());

		StockExReader stockExReader = new StockExReader();
		assertEquals(2, stockExReader.getStockExId(copperleaf.getCompanyId()));
		// An unknown company id gives 0.
		assertEquals(0, stockExReader.getStockExId(-1));
		stockExReader.close();
		// Closing the reader leaves no session whose last query was its lookup.
		assertEquals(0, sessions("SELECT stock_ex_id FROM company", 0));
	}
}
