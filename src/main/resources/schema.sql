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
