-- Package NSFDATA.SF_COUPON: the web shop's coupons as CouponDao and UserDao call it (PO_RESULT 0 means done,
-- otherwise PO_MESSAGE tells why), and procedure sfeg.PAddCoupon that UserDao.sendCoupon calls on egdb.
-- A coupon sent to a customer is a row of NSFDATA.V_COUPON (what getCustomerCoupon reads), made from its
-- type in coupontype; the coupon chosen for payment is the customer's row of V_SELECTEDCOUPON.

USE nsfdata;

CREATE SEQUENCE seq_coupon START WITH 1 MINVALUE 1 NOCYCLE;

-- Coupon types: value (money), least payment (leastMoney), validity (a window, or validDays from the day
-- of sending, within the window), and payMoney: an order paid at this total or more earns one.
CREATE TABLE coupontype (
	typeId VARCHAR(255) NOT NULL PRIMARY KEY,
	name VARCHAR(255),
	money INT,
	leastMoney INT,
	validBegin DATETIME,
	validEnd DATETIME,
	validDays INT,
	payMoney DOUBLE,
	memo TEXT
);

-- The coupons that an order's payment sent (P_PAYSENDCOUPON sends each type once per order).
CREATE TABLE coupon_paysend (
	tb_ord_id VARCHAR(255) NOT NULL,
	typeId VARCHAR(255) NOT NULL,
	couponcode VARCHAR(255),
	sendtime DATETIME,
	PRIMARY KEY (tb_ord_id, typeId)
);

DELIMITER //

CREATE OR REPLACE PACKAGE SF_COUPON AS
	PROCEDURE P_LINKSENDCOUPON(PI_CUS_ID IN VARCHAR2, PI_COUPONTYPEID IN VARCHAR2, PI_SHO_ID IN VARCHAR2,
		PO_COUPONCODE OUT VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_PAYSENDCOUPON(PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_SELECTEDCOUPON(PI_CUS_ID IN VARCHAR2, PI_COUPONCODE IN VARCHAR2, PI_PAYMONEY IN NUMBER,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_REFRESHCOUPON(PI_CUS_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	-- The table() reads: GETAVAILABLECOUPON(cus_id) for CouponDao.getAvailableCoupon, GetSendCoupon(cus_id) for
	-- UserDao.offlineCouponByCusid.
	PROCEDURE GETAVAILABLECOUPON(PI_CUS_ID IN VARCHAR2);
	PROCEDURE GETSENDCOUPON(PI_CUS_ID IN VARCHAR2);
END;
//

CREATE OR REPLACE PACKAGE BODY SF_COUPON AS

	-- One coupon of the type for the customer, valid from now (or the type's start) for validDays, at most
	-- to the type's end.
	PROCEDURE send_coupon(p_cus_id VARCHAR2, p_typeid VARCHAR2, p_sho_id VARCHAR2, p_code OUT VARCHAR2,
		p_result OUT INT, p_message OUT VARCHAR2) AS
		n NUMBER;
		v_begin DATE;
		v_end DATE;
		v_days NUMBER;
	BEGIN
		SELECT COUNT(*), MAX(validBegin), MAX(validEnd), MAX(validDays) INTO n, v_begin, v_end, v_days
			FROM coupontype WHERE typeId = p_typeid;
		IF v_begin IS NULL OR v_begin < SYSDATE THEN
			v_begin := SYSDATE;
		END IF;
		IF v_days IS NOT NULL AND (v_end IS NULL OR v_begin + INTERVAL v_days DAY < v_end) THEN
			v_end := v_begin + INTERVAL v_days DAY;
		END IF;
		IF p_cus_id IS NULL OR n = 0 OR v_end IS NULL OR v_end < SYSDATE THEN
			p_result := 1;
			p_message := '客户或优惠券类型不存在，或已过期';
			RETURN;
		END IF;
		p_code := 'C' || LPAD(seq_coupon.NEXTVAL, 11, '0');
		INSERT INTO V_COUPON (name, code, money, leastMoney, validBegin, validEnd, memo, sendTime, sendCustomerId,
			receiptCustomerId, receiptShopId)
			SELECT name, p_code, money, leastMoney, TO_CHAR(v_begin, 'YYYY-MM-DD HH24:MI:SS'),
			TO_CHAR(v_end, 'YYYY-MM-DD HH24:MI:SS'), memo, TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), p_cus_id,
			p_cus_id, p_sho_id
			FROM coupontype WHERE typeId = p_typeid;
		p_result := 0;
		p_message := '发券成功';
	END;

	PROCEDURE P_LINKSENDCOUPON(PI_CUS_ID IN VARCHAR2, PI_COUPONTYPEID IN VARCHAR2, PI_SHO_ID IN VARCHAR2,
		PO_COUPONCODE OUT VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		send_coupon(PI_CUS_ID, PI_COUPONTYPEID, PI_SHO_ID, PO_COUPONCODE, PO_RESULT, PO_MESSAGE);
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The coupons that the paid order's total earns, each type once per order.
	PROCEDURE P_PAYSENDCOUPON(PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		v_cus_id VARCHAR2(255);
		v_total NUMBER;
		v_code VARCHAR2(255);
		v_sent NUMBER := 0;
	BEGIN
		SELECT MAX(cus_id), MAX(totalMoney) INTO v_cus_id, v_total FROM NetSale
			WHERE tb_ord_id = PI_TB_ORD_ID AND return_id IS NULL AND orderStatusId IN (2, 3, 4);
		FOR t IN (SELECT typeId FROM coupontype c WHERE payMoney <= v_total AND NOT EXISTS
			(SELECT 1 FROM coupon_paysend p WHERE p.tb_ord_id = PI_TB_ORD_ID AND p.typeId = c.typeId)) LOOP
			send_coupon(v_cus_id, t.typeId, NULL, v_code, PO_RESULT, PO_MESSAGE);
			IF PO_RESULT = 0 THEN
				INSERT INTO coupon_paysend (tb_ord_id, typeId, couponcode, sendtime)
					VALUES (PI_TB_ORD_ID, t.typeId, v_code, SYSDATE);
				v_sent := v_sent + 1;
			END IF;
		END LOOP;
		IF v_sent = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '订单未付款或没有可发的优惠券';
		ELSE
			PO_RESULT := 0;
			PO_MESSAGE := '发券成功';
		END IF;
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- Chooses the customer's coupon for payment, when it is usable now and PI_PAYMONEY (if given) reaches
	-- its least payment.
	PROCEDURE P_SELECTEDCOUPON(PI_CUS_ID IN VARCHAR2, PI_COUPONCODE IN VARCHAR2, PI_PAYMONEY IN NUMBER,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
		v_money NUMBER;
		v_least NUMBER;
		v_now VARCHAR2(19) := TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS');
	BEGIN
		SELECT COUNT(*), MAX(money), MAX(leastMoney) INTO n, v_money, v_least FROM V_COUPON
			WHERE code = PI_COUPONCODE AND sendCustomerId = PI_CUS_ID AND usedTime IS NULL AND delTime IS NULL
			AND validBegin <= v_now AND validEnd >= v_now;
		IF n = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '优惠券不存在或不可用';
			RETURN;
		END IF;
		IF PI_PAYMONEY < v_least THEN
			PO_RESULT := 2;
			PO_MESSAGE := '支付金额低于' || v_least || '元，不能使用该优惠券';
			RETURN;
		END IF;
		DELETE FROM V_SELECTEDCOUPON WHERE CUS_ID = PI_CUS_ID;
		INSERT INTO V_SELECTEDCOUPON (CUS_ID, couponcode, selectedtime, couponmoney, leastmoney)
			VALUES (PI_CUS_ID, PI_COUPONCODE, SYSDATE, v_money, v_least);
		PO_RESULT := 0;
		PO_MESSAGE := '验证成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- Clears the customer's chosen coupon.
	PROCEDURE P_REFRESHCOUPON(PI_CUS_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		DELETE FROM V_SELECTEDCOUPON WHERE CUS_ID = PI_CUS_ID;
		PO_RESULT := 0;
		PO_MESSAGE := '优惠券刷新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The customer's coupons usable now (those that P_SELECTEDCOUPON accepts), soonest to expire first.
	PROCEDURE GETAVAILABLECOUPON(PI_CUS_ID IN VARCHAR2) AS
		v_now VARCHAR2(19) := TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS');
	BEGIN
		CREATE OR REPLACE TEMPORARY TABLE GETAVAILABLECOUPON AS
			SELECT * FROM V_COUPON WHERE sendCustomerId = PI_CUS_ID AND usedTime IS NULL AND delTime IS NULL
			AND validBegin <= v_now AND validEnd >= v_now ORDER BY validEnd, code;
	END;

	-- Every coupon sent to the customer, used, expired and deleted ones included, as OffLineCoupon reads them.
	PROCEDURE GETSENDCOUPON(PI_CUS_ID IN VARCHAR2) AS
	BEGIN
		CREATE OR REPLACE TEMPORARY TABLE GETSENDCOUPON AS
			SELECT sendCustomerId CUS_ID, code CODE, money MONEY, validBegin VALIDBEGIN, leastMoney LEASTMONEY,
			validEnd VALIDEND, usedTime USETIME, memo MEMO, name NAME, NVL2(delTime, 1, 0) DELETED, delTime DELTIME
			FROM V_COUPON WHERE sendCustomerId = PI_CUS_ID ORDER BY sendTime, code;
	END;
END;
//

USE sfeg//

-- PAddCoupon(coupon id, customer, OUT errno, OUT message): one coupon of eb_coupon for the customer, as
-- CouponServer.createCouponItem makes it: an eb_coupon_item and a user_coupon with the account (the id in
-- three digits and 13 random ones), valid from now (or the coupon's stime) for ltime days, at most to etime.
-- errno 0 done (the message is then the account), 1 no such coupon, 2 the planned number is used up.
CREATE OR REPLACE PROCEDURE PAddCoupon(p_coupon_id IN NUMBER, p_curcusid IN VARCHAR2, p_errno OUT INT,
	p_errmsg OUT VARCHAR2) AS
	n NUMBER;
	v_left NUMBER;
	v_start VARCHAR2(19) := TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS');
	v_end VARCHAR2(19);
	v_account VARCHAR2(16) := LPAD(p_coupon_id, 3, '0') || LPAD(FLOOR(RAND() * 10000000000000), 13, '0');
BEGIN
	SELECT COUNT(*), MAX(NVL(plan_num, 0) - NVL(use_num, 0)), MAX(GREATEST(v_start, NVL(stime, v_start)))
		INTO n, v_left, v_start FROM eb_coupon WHERE id = p_coupon_id;
	IF n = 0 THEN
		p_errno := 1;
		p_errmsg := '优惠券不存在';
		RETURN;
	ELSIF v_left <= 0 THEN
		p_errno := 2;
		p_errmsg := '使用数量超出计划数量';
		RETURN;
	END IF;
	SELECT TO_CHAR(CASE WHEN etime IS NULL OR DATE_ADD(v_start, INTERVAL NVL(ltime, 0) DAY) < etime
		THEN DATE_ADD(v_start, INTERVAL NVL(ltime, 0) DAY) ELSE CAST(etime AS DATETIME) END, 'YYYY-MM-DD HH24:MI:SS')
		INTO v_end FROM eb_coupon WHERE id = p_coupon_id;
	INSERT INTO eb_coupon_item (coupon_id, account, curcusid, add_time, start_time, end_time)
		VALUES (p_coupon_id, v_account, p_curcusid, TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), v_start, v_end);
	INSERT INTO user_coupon (account, coupon_id, coupon_name, curcusid, amount, price, in_use, start_time, end_time,
		add_time)
		SELECT v_account, id, coupon_name, p_curcusid, amount, price, 0, v_start, v_end,
		TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS') FROM eb_coupon WHERE id = p_coupon_id;
	UPDATE eb_coupon SET use_num = NVL(use_num, 0) + 1 WHERE id = p_coupon_id;
	p_errno := 0;
	p_errmsg := v_account;
END;
//

DELIMITER ;
