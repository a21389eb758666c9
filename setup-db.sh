#!/usr/bin/env bash
# Installs PostgreSQL from Debian's packages when it is missing, starts it, creates afresh the
# role and database that src/main/resources/db.properties names, and loads schema.sql into it.
set -euo pipefail
cd "$(dirname "$0")/src/main/resources"
prop() { sed -n "s/^$1=//p" db.properties; }
url=$(prop url) user=$(prop user) password=$(prop password)
database=${url##*/}

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
version=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_lsclusters -h | grep -q "^$version main .* online" || pg_ctlcluster "$version" main start

runuser -u postgres -- psql -v ON_ERROR_STOP=1 -q <<SQL
DROP DATABASE IF EXISTS $database WITH (FORCE);
DROP ROLE IF EXISTS $user;
CREATE ROLE $user LOGIN PASSWORD '$password';
CREATE DATABASE $database OWNER $user;
SQL
PGPASSWORD=$password psql -h localhost -U "$user" -d "$database" -v ON_ERROR_STOP=1 -q -f schema.sql
