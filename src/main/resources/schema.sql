-- Schema of the trading platform's database; setup-db.sh loads it into a new database.

CREATE TABLE company (
	company_id serial PRIMARY KEY,
	company_name varchar(100) NOT NULL,
	price double precision NOT NULL,
	quantity integer NOT NULL,
	sector varchar(50),
	stock_ex_id integer
);

CREATE SEQUENCE sh_pin;

CREATE TABLE shareholder (
	shareholder_id serial PRIMARY KEY,
	shareholder_pin bigint NOT NULL
);

CREATE TABLE account (
	account_id serial PRIMARY KEY,
	username varchar(50) NOT NULL UNIQUE,
	password varchar(100) NOT NULL,
	balance double precision NOT NULL,
	shareholder_id integer NOT NULL,
	mobile_no varchar(20),
	landline_no varchar(20),
	address varchar(200)
);

CREATE TABLE request (
	request_id serial PRIMARY KEY,
	account_id integer NOT NULL,
	company_id integer NOT NULL,
	type varchar(4) NOT NULL,
	price double precision NOT NULL,
	quantity integer NOT NULL,
	status varchar(9) NOT NULL,
	time_in_force varchar(3) NOT NULL
);

CREATE TABLE trade (
	trade_id serial PRIMARY KEY,
	buy_request_id integer,
	sell_request_id integer,
	quantity integer NOT NULL,
	price double precision NOT NULL,
	timestamp timestamp NOT NULL
);

INSERT INTO company (company_name, price, quantity, sector, stock_ex_id) VALUES
	('Harbour Freight Lines', 42.50, 10000, 'Transport', 1),
	('Greenfield Energy', 18.75, 25000, 'Energy', 1),
	('Copperleaf Mining', 7.20, 50000, 'Mining', 2);

-- Matches each PENDING BUY request, oldest first, with the PENDING SELL requests of its company
-- priced at most its own, lowest price first, then oldest. Each meeting is one trade at the sell
-- price for the smaller remaining quantity; a request left with none is COMPLETED.
-- A function, not a procedure: the driver runs {CALL f()} as SELECT * FROM f().
CREATE FUNCTION Trade_Matching_Procedure() RETURNS void AS $$
DECLARE
	buy request%ROWTYPE;
	sell request%ROWTYPE;
	matched integer;
BEGIN
	FOR buy IN SELECT * FROM request WHERE type = 'BUY' AND status = 'PENDING' ORDER BY request_id LOOP
		FOR sell IN SELECT * FROM request WHERE type = 'SELL' AND status = 'PENDING'
				AND company_id = buy.company_id AND price <= buy.price ORDER BY price, request_id LOOP
			EXIT WHEN buy.quantity = 0;
			matched := LEAST(buy.quantity, sell.quantity);
			INSERT INTO trade (buy_request_id, sell_request_id, quantity, price, timestamp)
				VALUES (buy.request_id, sell.request_id, matched, sell.price, now());
			UPDATE request SET quantity = quantity - matched,
					status = CASE WHEN quantity = matched THEN 'COMPLETED' ELSE status END
				WHERE request_id IN (buy.request_id, sell.request_id);
			buy.quantity := buy.quantity - matched;
		END LOOP;
	END LOOP;
END;
$$ LANGUAGE plpgsql;
