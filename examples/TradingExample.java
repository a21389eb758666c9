// The README's example: a new shareholder with a buyer's and a seller's account, a buy and a sell
// request on a listed company, matched by RequestMatcher; prints the requests and the trade.
// Run it from the project's root on the database that ./setup-db.sh made (see README.md).
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import com.solrenia.jdbc.DBConnector;
import com.solrenia.jdbc.SQLProperties;
import com.solrenia.tradingplatform.dao.AccountDAO;
import com.solrenia.tradingplatform.dao.RequestDAO;
import com.solrenia.tradingplatform.dao.TradeDAO;
import com.solrenia.tradingplatform.enums.RequestBuySellType;
import com.solrenia.tradingplatform.enums.RequestStatus;
import com.solrenia.tradingplatform.enums.TimeInForce;
import com.solrenia.tradingplatform.pojo.Account;
import com.solrenia.tradingplatform.pojo.Company;
import com.solrenia.tradingplatform.pojo.Request;
import com.solrenia.tradingplatform.pojo.Trade;
import com.solrenia.tradingplatform.util.CompanyReader;
import com.solrenia.tradingplatform.util.RequestMatcher;
import com.solrenia.tradingplatform.util.ShareholderGenerator;

public class TradingExample {

	public static void main(String[] args) throws Exception {
		// The generator is constructed before the static createShareholder call, as the tests do
		// too; the instance itself is not kept.
		new ShareholderGenerator();
		int shareholderId = ShareholderGenerator.createShareholder();
		CompanyReader companyReader = new CompanyReader();
		// Takes whichever company readAllCompanies lists first; with no companies, get(0) throws
		// before anything is created.
		Company company = companyReader.readAllCompanies().get(0);
		companyReader.close();
		AccountDAO accountDAO = new AccountDAO();
		RequestDAO requestDAO = new RequestDAO();
		List<Integer> requestIds = new ArrayList<>();

		// Runs once per side in declaration order, BUY then SELL, so requestIds.get(0) is the buy
		// request's id.
		for (RequestBuySellType type : RequestBuySellType.values()) {
			Account account = new Account();
			// Gives names such as buyer42 and seller42 for shareholder 42.
			account.setUsername(type.name().toLowerCase() + "er" + shareholderId);
			account.setPassword("secret");
			account.setBalance(1000);
			account.setShareholderId(shareholderId);
			accountDAO.create(account);

			Request request = new Request();
			// create leaves accountId unset on the object, so the account is read back by username
			// for the id the database gave it.
			request.setAccountId(accountDAO.read(account.getUsername()).getAccountId());
			request.setCompanyId(company.getCompanyId());
			request.setType(type);
			// Both sides ask the company's current price for 10 shares, so the buy and the sell
			// can meet in full.
			request.setPrice(company.getCompanyPrice());
			request.setQuantity(10);
			request.setStatus(RequestStatus.PENDING);
			request.setTimeInForce(TimeInForce.DAY);
			requestDAO.create(request);
			// Each account is new and holds only this request, so the first element of readAll is
			// the one just created.
			requestIds.add(requestDAO.readAll(request.getAccountId()).get(0).getRequestId());
		}

		RequestMatcher requestMatcher = new RequestMatcher();
		requestMatcher.matchTrades();
		requestMatcher.close();

		for (Integer requestId : requestIds) {
			// Read again from the database, where matching has lowered the quantity and may have
			// set the status.
			Request request = requestDAO.read(requestId);
			System.out.println(request.getType() + " request " + requestId + " of " + company.getCompanyName()
					+ ": " + request.getStatus() + ", " + request.getQuantity() + " left");
		}
		accountDAO.close();
		requestDAO.close();
		TradeDAO tradeDAO = new TradeDAO();
		// DBConnector turns auto-commit off; this query only reads, so nothing needs committing
		// before the connection closes.
		try (Connection connection = DBConnector.connect(SQLProperties.getDbProperties())) {
			PreparedStatement statement = connection.prepareStatement("SELECT trade_id FROM trade WHERE buy_request_id = ?");
			// Index 0 holds the buy request's id, so each trade that filled the buy side is
			// printed.
			statement.setInt(1, requestIds.get(0));
			ResultSet rs = statement.executeQuery();
			while (rs.next()) {
				Trade trade = tradeDAO.read(rs.getInt(1));
				System.out.println("trade " + trade.getTradeId() + ": " + trade.getQuantity() + " shares at "
						+ trade.getPrice() + ", " + trade.getTimestamp());
			}
		}
		tradeDAO.close();
	}
}
