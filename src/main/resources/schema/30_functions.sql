-- Functions that the given SQL calls and MariaDB lacks, in each database where that SQL runs.
-- MariaDB 10.11 in Oracle mode has no TO_DATE and no TRUNC(date); a stored function has one arity
-- only, so TRUNC is the one-argument form (the day), and trunc(date, 'MM') can't be served.

DELIMITER //

USE sfeg//

-- sfeg.FROM_UNIXTIME(seconds): the date of Unix seconds (OrderDao, StoreDao); the built-in inside.
CREATE OR REPLACE FUNCTION FROM_UNIXTIME(p_seconds IN NUMBER) RETURN DATE AS
BEGIN
	RETURN FROM_UNIXTIME(p_seconds);
END;
//

-- TRUNC(date): midnight of the date (StoreDao.guideSalesByDay_list).
CREATE OR REPLACE FUNCTION trunc(p_date IN DATE) RETURN DATE AS
BEGIN
	RETURN CAST(CAST(p_date AS DATE) AS DATETIME);
END;
//

-- TO_DATE(text, Oracle format) in sfeg (GoodsDao.promolist); the same function follows in nsfdata and hub.
CREATE OR REPLACE FUNCTION to_date(p_value IN VARCHAR2, p_format IN VARCHAR2) RETURN DATE AS
	f VARCHAR2(100) := UPPER(p_format);
BEGIN
	f := REPLACE(REPLACE(REPLACE(REPLACE(f, 'HH24', '%H'), 'YYYY', '%Y'), 'MM', '%m'), 'DD', '%d');
	RETURN STR_TO_DATE(p_value, REPLACE(REPLACE(REPLACE(f, 'MI', '%i'), 'SS', '%s'), 'HH', '%h'));
END;
//

-- GETNETSALEPRICE(client type, goods_sn): the goods' price for the client type, as NetSaleCartServer picks
-- it: pf_price for PC (3), mb_price for the others, sc_price when that is not above 0.
CREATE OR REPLACE FUNCTION GETNETSALEPRICE(p_clienttype IN NUMBER, p_goods_sn IN VARCHAR2) RETURN DOUBLE AS
	v_price DOUBLE;
	v_sc_price DOUBLE;
BEGIN
	SELECT MAX(CASE WHEN p_clienttype = 3 THEN pf_price ELSE mb_price END), MAX(sc_price)
		INTO v_price, v_sc_price FROM eb_goods WHERE goods_sn = p_goods_sn;
	RETURN CASE WHEN v_price > 0 THEN v_price ELSE v_sc_price END;
END;
//

-- getChildLst(id): the id and the ids of all its descendants in category, comma separated
-- (GoodsDao.category_list_children).
CREATE OR REPLACE FUNCTION getChildLst(p_id IN NUMBER) RETURN VARCHAR2 AS
	v_all VARCHAR2(4000) := p_id;
	v_level VARCHAR2(4000) := p_id;
BEGIN
	WHILE v_level IS NOT NULL LOOP
		SELECT GROUP_CONCAT(id) INTO v_level FROM category
			WHERE FIND_IN_SET(pid, v_level) > 0 AND FIND_IN_SET(id, v_all) = 0;
		IF v_level IS NOT NULL THEN
			v_all := v_all || ',' || v_level;
		END IF;
	END LOOP;
	RETURN v_all;
END;
//

USE nsfdata//

-- TO_DATE in nsfdata (CustomerDao, UserDao, WechatDao).
CREATE OR REPLACE FUNCTION to_date(p_value IN VARCHAR2, p_format IN VARCHAR2) RETURN DATE AS
	f VARCHAR2(100) := UPPER(p_format);
BEGIN
	f := REPLACE(REPLACE(REPLACE(REPLACE(f, 'HH24', '%H'), 'YYYY', '%Y'), 'MM', '%m'), 'DD', '%d');
	RETURN STR_TO_DATE(p_value, REPLACE(REPLACE(REPLACE(f, 'MI', '%i'), 'SS', '%s'), 'HH', '%h'));
END;
//

USE hub//

-- TO_DATE in hub (TaobaoDao).
CREATE OR REPLACE FUNCTION to_date(p_value IN VARCHAR2, p_format IN VARCHAR2) RETURN DATE AS
	f VARCHAR2(100) := UPPER(p_format);
BEGIN
	f := REPLACE(REPLACE(REPLACE(REPLACE(f, 'HH24', '%H'), 'YYYY', '%Y'), 'MM', '%m'), 'DD', '%d');
	RETURN STR_TO_DATE(p_value, REPLACE(REPLACE(REPLACE(f, 'MI', '%i'), 'SS', '%s'), 'HH', '%h'));
END;
//

DELIMITER ;
USE sfeg;
