#!/bin/sh
# The project's own MariaDB server (Oracle mode, case-blind names, READ COMMITTED as on Oracle: a read never waits
# for another connection's uncommitted writes) for runs and tests.
#   scripts/db.sh start   make the data folder if missing and start the server on 127.0.0.1:$DB_PORT
#   scripts/db.sh load    (re)create the databases and load src/main/resources/schema/*.sql in name order
#   scripts/db.sh stop    stop the server
#   scripts/db.sh         start, then load
set -e
cd "$(dirname "$0")/.."
DB_PORT=${DB_PORT:-3307}
DIR=$(pwd)/target/mariadb
SOCK=$DIR/mysqld.sock
DATABASES="sfeg sfeg_log nsfdata hub"
client() { mariadb --no-defaults -uroot -h127.0.0.1 -P"$DB_PORT" "$@"; }

start() {
	if client -e 'SELECT 1' >/dev/null 2>&1; then return 0; fi
	if [ ! -d "$DIR/data/mysql" ]; then
		mkdir -p "$DIR"
		mariadb-install-db --no-defaults --datadir="$DIR/data" --lower-case-table-names=1 \
			--auth-root-authentication-method=normal --user="$(id -un)" >"$DIR/install.log" 2>&1
	fi
	mariadbd --no-defaults --datadir="$DIR/data" --socket="$SOCK" --pid-file="$DIR/mysqld.pid" \
		--bind-address=127.0.0.1 --port="$DB_PORT" --lower-case-table-names=1 --sql-mode=ORACLE \
		--transaction-isolation=READ-COMMITTED \
		--default-time-zone=+08:00 --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci \
		--log-error="$DIR/error.log" --user="$(id -un)" >/dev/null 2>&1 &
	i=0
	until client -e 'SELECT 1' >/dev/null 2>&1; do
		i=$((i + 1)); [ $i -gt 60 ] && { cat "$DIR/error.log"; exit 1; }; sleep 0.5
	done
}

load() {
	for d in $DATABASES; do client -e "DROP DATABASE IF EXISTS $d; CREATE DATABASE $d"; done
	for f in src/main/resources/schema/*.sql; do
		client --default-character-set=utf8mb4 sfeg < "$f" || { echo "schema: $f failed" >&2; exit 1; }
	done
}

case "${1:-all}" in
	start) start ;;
	load) load ;;
	stop) [ -f "$DIR/mysqld.pid" ] && kill "$(cat "$DIR/mysqld.pid")" || true ;;
	all) start; load ;;
	*) echo "usage: $0 [start|load|stop]" >&2; exit 2 ;;
esac
