-- Package NSFDATA.SF_NETSALE_TB: the web shop's cart, orders, returns, addresses and comments, as the DAOs
-- call it (NetSaleCartDao, NetSaleDao, CustomerAddDao, GoodsDao, UserAddDao, NetSaleOutDao), with the
-- parameter names that the callers put into the map and read back. PO_RESULT 0 means done; otherwise
-- PO_MESSAGE tells why. P_ADDCART also serves NetSaleCartDao's own prepareCall of 13 parameters.
-- A cart row belongs to cus_id, or to session_id while cus_id is empty (a guest).
-- Orders (NetSale, lines NetSales with sub_ord_id = tb_ord_id): orderStatusId 1 unpaid, 2 paid, 3 shipped,
-- 4 finished, 0 cancelled, 7 return order; in_orderstatusid 1 unpaid (address may change), 2 paid,
-- 5 received, 0 cancelled, 21 return applied, 24 return goods sent back.
-- A return order is tb_ord_id of the order plus two digits, with return_id the order; its lines are
-- chosen among the order's NETSALES_RETURN rows not yet submitted (out_orderStatusId empty).
-- The table() readers of this package (GETCARDDETATIL, GETNETSALESDETAIL, ...) have no MariaDB form.

USE nsfdata;

CREATE SEQUENCE seq_netsale START WITH 1 MINVALUE 1 NOCYCLE;

-- Who thumbed which comment up (1) or down (2): P_COMMENTSTHUMB, GetThumb.
CREATE TABLE comments_thumb (
	sub_ord_id VARCHAR(255) NOT NULL,
	goodsid VARCHAR(255) NOT NULL,
	cus_id VARCHAR(255) NOT NULL,
	thumbtype INT,
	createtime DATETIME,
	PRIMARY KEY (sub_ord_id, goodsid, cus_id)
);

-- Waybill number pattern of each Taobao logistics company code: P_UPDATELOGREGEXP.
CREATE TABLE net_logisticcorp_regexp (
	tb_logisticcorpno VARCHAR(255) NOT NULL PRIMARY KEY,
	regexp_string VARCHAR(1000),
	updatetime DATETIME
);

DELIMITER //

CREATE OR REPLACE PACKAGE SF_NETSALE_TB AS
	PROCEDURE P_ADDCART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOO_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_AMOUNT IN NUMBER, PI_CARTSTATUS IN NUMBER, PI_IMG_PATH IN VARCHAR2,
		PI_CLIENTTYPEID IN NUMBER, PI_PRICE IN NUMBER, PI_PICTURE IN BLOB, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_MERGECART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_DELETECART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATECART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_GOODSID_NEW IN VARCHAR2, PI_AMOUNT IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATESTATUS(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_CARTSTATUS IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATEREALPRICE(PI_CUS_ID IN VARCHAR2, PI_GOO_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_REALPRICE IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_SUBMITNETSALE(PI_MALLID IN NUMBER, PI_TABLETYPE IN VARCHAR2, PI_CUS_ID IN VARCHAR2,
		PI_LOGPRICE IN NUMBER, PI_CONSIGNEE IN VARCHAR2, PI_TELEPHONE IN VARCHAR2, PI_MOBILE IN VARCHAR2,
		PI_PROVINCEID IN NUMBER, PI_CITYNO IN NUMBER, PI_COUNTYID IN NUMBER, PI_ADDRESS IN VARCHAR2,
		PI_STREET IN VARCHAR2, PI_CUS_MEMO IN VARCHAR2, PI_PROMOTEID IN VARCHAR2, PI_COUPONCODE IN VARCHAR2,
		PI_DIS_MONEY IN NUMBER, PI_INVOICE_TITLE IN VARCHAR2, PI_GUIDERID IN VARCHAR2, PI_ORIGIN_SHO_ID IN VARCHAR2,
		PI_SENDSHO_ID IN VARCHAR2, PI_TOTALMONEY IN NUMBER, PI_SENDTYPE IN NUMBER, PI_CLIENTTYPEID IN NUMBER,
		PI_ORDERTYPEID IN NUMBER, PO_TB_ORD_ID OUT VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_CANCELNETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_RECEIPTNETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_PAYNETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_PAYMODEID IN NUMBER,
		PI_PAYMONEY IN NUMBER, PI_PAYSERIALNO IN VARCHAR2, PI_CORPACCOUNT IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATENETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_CONSIGNEE IN VARCHAR2,
		PI_MOBILE IN VARCHAR2, PI_TELEPHONE IN VARCHAR2, PI_PROVINCEID IN NUMBER, PI_CITYNO IN NUMBER,
		PI_COUNTYID IN NUMBER, PI_ADDRESS IN VARCHAR2, PI_CUS_MEMO IN VARCHAR2, PI_INVOICE_TITLE IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_APPLYRETURN(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATERETURNDETAIL(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_AMOUNT IN NUMBER, PI_ISSELECT IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_SUBMITNETRETURN(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_RETURNTYPEID IN NUMBER,
		PI_RETURNDES IN VARCHAR2, PI_RETURNWAY_ID IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_SUBMITNETRETURN_ALL(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_RETURNTYPEID IN NUMBER,
		PI_RETURNDES IN VARCHAR2, PI_RETURNWAY_ID IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_SUBMITLOGISTICS(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_LOGISTICCORPNO IN NUMBER,
		PI_LOGISTICNO IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_INSERTADDRESS(PI_CUS_ID IN VARCHAR2, PI_SEQNO IN NUMBER, PI_CONSIGNEE IN VARCHAR2,
		PI_MOBILE IN VARCHAR2, PI_PHONE IN VARCHAR2, PI_EMAIL IN VARCHAR2, PI_POSTCODE IN VARCHAR2,
		PI_PROVINCEID IN NUMBER, PI_CITYNO IN NUMBER, PI_COUNTYID IN NUMBER, PI_ADDRESS IN VARCHAR2,
		PO_SEQNO OUT INT, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_DELETEADDRESS(PI_CUS_ID IN VARCHAR2, PI_SEQNO IN NUMBER, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATEDEFAULTADDRESS(PI_CUS_ID IN VARCHAR2, PI_SEQNO IN NUMBER, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_ORDERCOMMENT(PI_SUB_ORD_ID IN VARCHAR2, PI_CLEAN_SCORE IN NUMBER, PI_SPEED_SCORE IN NUMBER,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_GOODSCOMMENT(PI_SUB_ORD_ID IN VARCHAR2, PI_GOO_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_CONTENT IN VARCHAR2, PI_PATTERN_SCORE IN NUMBER, PI_QUALITY_SCORE IN NUMBER,
		PI_PICTURE1 IN VARCHAR2, PI_PICTURE2 IN VARCHAR2, PI_PICTURE3 IN VARCHAR2, PI_PICTURE4 IN VARCHAR2,
		PI_PICTURE5 IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_ADDGOODSCOMMENT(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_ADD_CONTENT IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_COMMENTSTHUMB(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_THUMBTYPE IN NUMBER,
		PI_CUS_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATEINTOP(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_ACTIONTYPE IN NUMBER,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_REPLYCOMMENTS(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_REPLY_CONTENT IN VARCHAR2,
		PI_REPLYER IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_SCANCODE(PI_CUS_ID IN VARCHAR2, PI_SCANTIME IN VARCHAR2, PI_GOO_ID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_ACTIONTYPE IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_SHO_ID IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	PROCEDURE P_UPDATELOGREGEXP(PI_TB_LOGISTICCORPNO IN VARCHAR2, PI_REGEXP_STRING IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2);
	FUNCTION ISGETRETURN(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2) RETURN VARCHAR2;
	FUNCTION CheckBeforePay(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2) RETURN VARCHAR2;
	FUNCTION GetComType(PI_TB_ORD_ID IN VARCHAR2) RETURN VARCHAR2;
	FUNCTION GetThumb(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_CUS_ID IN VARCHAR2) RETURN VARCHAR2;
END;
//

CREATE OR REPLACE PACKAGE BODY SF_NETSALE_TB AS

	FUNCTION now_text RETURN VARCHAR2 AS
	BEGIN
		RETURN TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS');
	END;

	-- The number of cart rows of the owner (with goodsid, or all when it is empty).
	FUNCTION cart_rows(p_cus_id VARCHAR2, p_session_id VARCHAR2, p_goodsid VARCHAR2) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NetSaleCart WHERE (goodsid = p_goodsid OR p_goodsid IS NULL)
			AND (cus_id = p_cus_id OR (p_cus_id IS NULL AND cus_id IS NULL AND session_id = p_session_id));
		RETURN n;
	END;

	-- The comments of a sub order's goods (0 or 1).
	FUNCTION comment_rows(p_sub_ord_id VARCHAR2, p_goodsid VARCHAR2) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM sfeg.comments WHERE sub_ord_id = p_sub_ord_id AND goodsid = p_goodsid;
		RETURN n;
	END;

	PROCEDURE P_ADDCART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOO_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_AMOUNT IN NUMBER, PI_CARTSTATUS IN NUMBER, PI_IMG_PATH IN VARCHAR2,
		PI_CLIENTTYPEID IN NUMBER, PI_PRICE IN NUMBER, PI_PICTURE IN BLOB, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF PI_GOODSID IS NULL OR NVL(PI_AMOUNT, 0) <= 0 OR (PI_CUS_ID IS NULL AND PI_SESSION_ID IS NULL) THEN
			PO_RESULT := 1;
			PO_MESSAGE := '商品或数量有误';
			RETURN;
		END IF;
		IF cart_rows(PI_CUS_ID, PI_SESSION_ID, PI_GOODSID) > 0 THEN
			UPDATE NetSaleCart SET amount = amount + PI_AMOUNT, cartStatus = NVL(PI_CARTSTATUS, cartStatus),
				price = NVL(PI_PRICE, price), img_path = NVL(PI_IMG_PATH, img_path), createTime = now_text()
				WHERE goodsid = PI_GOODSID
				AND (cus_id = PI_CUS_ID OR (PI_CUS_ID IS NULL AND cus_id IS NULL AND session_id = PI_SESSION_ID));
		ELSE
			INSERT INTO NetSaleCart (cus_id, session_id, goodsid, goo_id, barcode, amount, createTime, cartStatus,
				clientTypeId, img_path, price)
				VALUES (PI_CUS_ID, PI_SESSION_ID, PI_GOODSID, PI_GOO_ID, NVL(PI_BARCODE, PI_GOODSID), PI_AMOUNT,
				now_text(), NVL(PI_CARTSTATUS, 0), PI_CLIENTTYPEID, PI_IMG_PATH, PI_PRICE);
		END IF;
		PO_RESULT := 0;
		PO_MESSAGE := '加入购物车成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The guest cart of the session goes to the customer; a goods both hold is summed into one row.
	PROCEDURE P_MERGECART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF PI_CUS_ID IS NULL THEN
			PO_RESULT := 1;
			PO_MESSAGE := '客户未登录';
			RETURN;
		END IF;
		FOR r IN (SELECT id, goodsid, amount FROM NetSaleCart WHERE cus_id IS NULL AND session_id = PI_SESSION_ID) LOOP
			IF cart_rows(PI_CUS_ID, NULL, r.goodsid) > 0 THEN
				UPDATE NetSaleCart SET amount = amount + r.amount WHERE cus_id = PI_CUS_ID AND goodsid = r.goodsid;
				DELETE FROM NetSaleCart WHERE id = r.id;
			ELSE
				UPDATE NetSaleCart SET cus_id = PI_CUS_ID WHERE id = r.id;
			END IF;
		END LOOP;
		PO_RESULT := 0;
		PO_MESSAGE := '合并购物车成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_DELETECART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		DELETE FROM NetSaleCart WHERE goodsid = PI_GOODSID
			AND (cus_id = PI_CUS_ID OR (PI_CUS_ID IS NULL AND cus_id IS NULL AND session_id = PI_SESSION_ID));
		IF SQL%ROWCOUNT = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '购物车中没有该商品';
		ELSE
			PO_RESULT := 0;
			PO_MESSAGE := '删除成功';
		END IF;
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- Sets the amount and, when PI_GOODSID_NEW names another colour/size, moves the row to it (summed into
	-- the row of that goods when the cart already holds it).
	PROCEDURE P_UPDATECART(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_GOODSID_NEW IN VARCHAR2, PI_AMOUNT IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		v_goodsid VARCHAR2(255) := NVL(PI_GOODSID_NEW, PI_GOODSID);
	BEGIN
		IF cart_rows(PI_CUS_ID, PI_SESSION_ID, PI_GOODSID) = 0 OR NVL(PI_AMOUNT, 0) <= 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '购物车中没有该商品或数量有误';
			RETURN;
		END IF;
		IF v_goodsid <> PI_GOODSID AND cart_rows(PI_CUS_ID, PI_SESSION_ID, v_goodsid) > 0 THEN
			DELETE FROM NetSaleCart WHERE goodsid = PI_GOODSID
				AND (cus_id = PI_CUS_ID OR (PI_CUS_ID IS NULL AND cus_id IS NULL AND session_id = PI_SESSION_ID));
			UPDATE NetSaleCart SET amount = amount + PI_AMOUNT WHERE goodsid = v_goodsid
				AND (cus_id = PI_CUS_ID OR (PI_CUS_ID IS NULL AND cus_id IS NULL AND session_id = PI_SESSION_ID));
		ELSE
			UPDATE NetSaleCart SET amount = PI_AMOUNT, goodsid = v_goodsid,
				barcode = CASE WHEN v_goodsid = PI_GOODSID THEN barcode ELSE v_goodsid END
				WHERE goodsid = PI_GOODSID
				AND (cus_id = PI_CUS_ID OR (PI_CUS_ID IS NULL AND cus_id IS NULL AND session_id = PI_SESSION_ID));
		END IF;
		PO_RESULT := 0;
		PO_MESSAGE := '更新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- Checks (1) or unchecks (0) a goods of the cart, or every goods when PI_GOODSID is empty.
	PROCEDURE P_UPDATESTATUS(PI_CUS_ID IN VARCHAR2, PI_SESSION_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_CARTSTATUS IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF cart_rows(PI_CUS_ID, PI_SESSION_ID, PI_GOODSID) = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '购物车中没有该商品';
			RETURN;
		END IF;
		UPDATE NetSaleCart SET cartStatus = NVL(PI_CARTSTATUS, 0) WHERE (goodsid = PI_GOODSID OR PI_GOODSID IS NULL)
			AND (cus_id = PI_CUS_ID OR (PI_CUS_ID IS NULL AND cus_id IS NULL AND session_id = PI_SESSION_ID));
		PO_RESULT := 0;
		PO_MESSAGE := '更新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The price a checked cart line is sold at.
	PROCEDURE P_UPDATEREALPRICE(PI_CUS_ID IN VARCHAR2, PI_GOO_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_REALPRICE IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NetSaleCart WHERE cus_id = PI_CUS_ID AND goodsid = PI_GOODSID AND cartStatus = 1;
		IF n = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '购物车中没有选中该商品';
			RETURN;
		END IF;
		UPDATE NetSaleCart SET realPrice = PI_REALPRICE WHERE cus_id = PI_CUS_ID AND goodsid = PI_GOODSID AND cartStatus = 1;
		PO_RESULT := 0;
		PO_MESSAGE := '更新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The customer's checked cart lines become a new unpaid order; they leave the cart.
	PROCEDURE P_SUBMITNETSALE(PI_MALLID IN NUMBER, PI_TABLETYPE IN VARCHAR2, PI_CUS_ID IN VARCHAR2,
		PI_LOGPRICE IN NUMBER, PI_CONSIGNEE IN VARCHAR2, PI_TELEPHONE IN VARCHAR2, PI_MOBILE IN VARCHAR2,
		PI_PROVINCEID IN NUMBER, PI_CITYNO IN NUMBER, PI_COUNTYID IN NUMBER, PI_ADDRESS IN VARCHAR2,
		PI_STREET IN VARCHAR2, PI_CUS_MEMO IN VARCHAR2, PI_PROMOTEID IN VARCHAR2, PI_COUPONCODE IN VARCHAR2,
		PI_DIS_MONEY IN NUMBER, PI_INVOICE_TITLE IN VARCHAR2, PI_GUIDERID IN VARCHAR2, PI_ORIGIN_SHO_ID IN VARCHAR2,
		PI_SENDSHO_ID IN VARCHAR2, PI_TOTALMONEY IN NUMBER, PI_SENDTYPE IN NUMBER, PI_CLIENTTYPEID IN NUMBER,
		PI_ORDERTYPEID IN NUMBER, PO_TB_ORD_ID OUT VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NetSaleCart WHERE cus_id = PI_CUS_ID AND cartStatus = 1;
		IF n = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '购物车里没有选中的商品';
			RETURN;
		END IF;
		PO_TB_ORD_ID := TO_CHAR(SYSDATE, 'YYMMDD') || LPAD(seq_netsale.NEXTVAL, 6, '0');
		INSERT INTO NetSale (mallId, tabletype, tb_ord_id, cus_id, promoteId, couponcode, dis_money, createTime, logprice,
			invoice_title, orderStatusId, in_orderstatusid, out_statusName, consignee, mobile, telephone, provinceId,
			cityNo, countyId, province, city, county, address, street, cus_memo, guiderId, origin_sho_id, sendShop,
			sendType, totalMoney, payedMoney, clientTypeId, orderTypeId)
			VALUES (PI_MALLID, PI_TABLETYPE, PO_TB_ORD_ID, PI_CUS_ID, PI_PROMOTEID, PI_COUPONCODE, PI_DIS_MONEY,
			now_text(), PI_LOGPRICE, PI_INVOICE_TITLE, 1, 1, '待付款', PI_CONSIGNEE, PI_MOBILE, PI_TELEPHONE,
			PI_PROVINCEID, PI_CITYNO, PI_COUNTYID,
			(SELECT MAX(province) FROM v_dic_province WHERE provinceId = PI_PROVINCEID),
			(SELECT MAX(city) FROM dic_city WHERE cityNo = PI_CITYNO),
			(SELECT MAX(county) FROM dic_county WHERE countyId = PI_COUNTYID),
			PI_ADDRESS, PI_STREET, PI_CUS_MEMO, PI_GUIDERID, PI_ORIGIN_SHO_ID, PI_SENDSHO_ID, PI_SENDTYPE,
			PI_TOTALMONEY, 0, PI_CLIENTTYPEID, PI_ORDERTYPEID);
		INSERT INTO NetSales (tb_ord_id, tabletype, sub_ord_id, goodsid, goo_id, barcode, price, salePrice, realPrice,
			saleAmount, applyReturnAmount, missAmount, lostAmount, statusId, goods_name, img_path, color_name,
			size_name, s_img, goods_type)
			SELECT PO_TB_ORD_ID, PI_TABLETYPE, PO_TB_ORD_ID, goodsid, goo_id, barcode, price, price, NVL(realPrice, price),
			amount, 0, 0, 0, 0, goods_name, img_path, color_name, size_name, s_img, goods_type
			FROM NetSaleCart WHERE cus_id = PI_CUS_ID AND cartStatus = 1;
		DELETE FROM NetSaleCart WHERE cus_id = PI_CUS_ID AND cartStatus = 1;
		PO_RESULT := 0;
		PO_MESSAGE := '下单成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- Moves an order of status p_from to p_to; 1 with a message when it is not in p_from.
	PROCEDURE set_status(p_mallid NUMBER, p_tb_ord_id VARCHAR2, p_from NUMBER, p_to NUMBER, p_in_to NUMBER,
		p_name VARCHAR2, p_result OUT INT, p_message OUT VARCHAR2) AS
	BEGIN
		UPDATE NetSale SET orderStatusId = p_to, in_orderstatusid = p_in_to, out_statusName = p_name
			WHERE mallId = p_mallid AND tb_ord_id = p_tb_ord_id AND orderStatusId = p_from AND return_id IS NULL;
		IF SQL%ROWCOUNT = 0 THEN
			p_result := 1;
			p_message := '订单不存在或状态已改变';
		ELSE
			p_result := 0;
			p_message := p_name;
		END IF;
	END;

	PROCEDURE P_CANCELNETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		set_status(PI_MALLID, PI_TB_ORD_ID, 1, 0, 0, '取消订单', PO_RESULT, PO_MESSAGE);
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_RECEIPTNETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		set_status(PI_MALLID, PI_TB_ORD_ID, 3, 4, 5, '交易成功', PO_RESULT, PO_MESSAGE);
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_PAYNETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_PAYMODEID IN NUMBER,
		PI_PAYMONEY IN NUMBER, PI_PAYSERIALNO IN VARCHAR2, PI_CORPACCOUNT IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		set_status(PI_MALLID, PI_TB_ORD_ID, 1, 2, 2, '待发货', PO_RESULT, PO_MESSAGE);
		IF PO_RESULT = 0 THEN
			UPDATE NetSale SET payModeId = PI_PAYMODEID, payMoney = PI_PAYMONEY, paySerialNo = PI_PAYSERIALNO,
				corpaccount = PI_CORPACCOUNT, payedMoney = NVL(payedMoney, 0) + NVL(PI_PAYMONEY, 0)
				WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID;
		END IF;
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The delivery address of an unpaid order.
	PROCEDURE P_UPDATENETSALE(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_CONSIGNEE IN VARCHAR2,
		PI_MOBILE IN VARCHAR2, PI_TELEPHONE IN VARCHAR2, PI_PROVINCEID IN NUMBER, PI_CITYNO IN NUMBER,
		PI_COUNTYID IN NUMBER, PI_ADDRESS IN VARCHAR2, PI_CUS_MEMO IN VARCHAR2, PI_INVOICE_TITLE IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NetSale WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID AND in_orderstatusid = 1;
		IF n = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '订单不存在或已付款，不能修改';
			RETURN;
		END IF;
		UPDATE NetSale SET consignee = PI_CONSIGNEE, mobile = PI_MOBILE, telephone = PI_TELEPHONE,
			provinceId = PI_PROVINCEID, cityNo = PI_CITYNO, countyId = PI_COUNTYID, address = PI_ADDRESS,
			province = (SELECT MAX(province) FROM v_dic_province WHERE provinceId = PI_PROVINCEID),
			city = (SELECT MAX(city) FROM dic_city WHERE cityNo = PI_CITYNO),
			county = (SELECT MAX(county) FROM dic_county WHERE countyId = PI_COUNTYID),
			cus_memo = PI_CUS_MEMO, invoice_title = PI_INVOICE_TITLE
			WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID;
		PO_RESULT := 0;
		PO_MESSAGE := '更新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- '1' when the shipped or finished order still has units that no return took, else '0'.
	FUNCTION ISGETRETURN(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2) RETURN VARCHAR2 AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NetSale o JOIN NetSales s ON s.tb_ord_id = o.tb_ord_id
			WHERE o.mallId = PI_MALLID AND o.tb_ord_id = PI_TB_ORD_ID AND o.return_id IS NULL
			AND o.orderStatusId IN (3, 4) AND s.saleAmount > NVL(s.applyReturnAmount, 0);
		RETURN CASE WHEN n > 0 THEN '1' ELSE '0' END;
	END;

	-- Lists the order's returnable goods as unselected return lines, replacing those not submitted.
	PROCEDURE P_APPLYRETURN(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF ISGETRETURN(PI_MALLID, PI_TB_ORD_ID) = '0' THEN
			PO_RESULT := 1;
			PO_MESSAGE := '该订单暂无可退的商品';
			RETURN;
		END IF;
		DELETE FROM NETSALES_RETURN WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID AND out_orderStatusId IS NULL;
		INSERT INTO NETSALES_RETURN (mallId, tb_ord_id, goodsid, amount, isSelect, goo_id, goods_name, img_path,
			color_name, size_name, s_img, realPrice)
			SELECT PI_MALLID, PI_TB_ORD_ID, goodsid, saleAmount - NVL(applyReturnAmount, 0), 0, goo_id, goods_name,
			img_path, color_name, size_name, s_img, realPrice
			FROM NetSales WHERE tb_ord_id = PI_TB_ORD_ID AND saleAmount > NVL(applyReturnAmount, 0);
		PO_RESULT := 0;
		PO_MESSAGE := '申请成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_UPDATERETURNDETAIL(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_AMOUNT IN NUMBER, PI_ISSELECT IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NETSALES_RETURN r JOIN NetSales s ON s.tb_ord_id = r.tb_ord_id AND s.goodsid = r.goodsid
			WHERE r.mallId = PI_MALLID AND r.tb_ord_id = PI_TB_ORD_ID AND r.goodsid = PI_GOODSID
			AND r.out_orderStatusId IS NULL AND PI_AMOUNT BETWEEN 1 AND s.saleAmount - NVL(s.applyReturnAmount, 0);
		IF n = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '退货商品不存在或数量超出可退数量';
			RETURN;
		END IF;
		UPDATE NETSALES_RETURN SET amount = PI_AMOUNT, isSelect = NVL(PI_ISSELECT, 0)
			WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID AND goodsid = PI_GOODSID AND out_orderStatusId IS NULL;
		PO_RESULT := 0;
		PO_MESSAGE := '更新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The selected return lines of the order become a return order; the order's lines count them as returned.
	PROCEDURE submit_return(PI_MALLID NUMBER, PI_TB_ORD_ID VARCHAR2, PI_RETURNTYPEID NUMBER, PI_RETURNDES VARCHAR2,
		PI_RETURNWAY_ID NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
		v_total NUMBER;
		v_rid VARCHAR2(255);
	BEGIN
		SELECT COUNT(*), SUM(amount * NVL(realPrice, 0)) INTO n, v_total FROM NETSALES_RETURN
			WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID AND out_orderStatusId IS NULL AND isSelect = 1 AND amount > 0;
		IF n = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '请选择退货商品';
			RETURN;
		END IF;
		SELECT COUNT(*) INTO n FROM NetSale WHERE return_id = PI_TB_ORD_ID;
		v_rid := PI_TB_ORD_ID || LPAD(n + 1, 2, '0');
		INSERT INTO NetSale (mallId, tabletype, tb_ord_id, return_id, return_ord_id, returnTypeId, returnDes, cus_id,
			createTime, orderStatusId, in_orderstatusid, out_statusName, consignee, mobile, telephone, provinceId, cityNo,
			countyId, province, city, county, address, street, sendShop, totalMoney, payedMoney, clientTypeId, orderTypeId)
			SELECT mallId, tabletype, v_rid, tb_ord_id, v_rid, PI_RETURNTYPEID, PI_RETURNDES, cus_id, now_text(), 7, 21,
			'退货中', consignee, mobile, telephone, provinceId, cityNo, countyId, province, city, county, address, street,
			sendShop, v_total, 0, clientTypeId, orderTypeId
			FROM NetSale WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID;
		INSERT INTO NetSales (tb_ord_id, tabletype, sub_ord_id, goodsid, goo_id, barcode, price, salePrice, realPrice,
			saleAmount, applyReturnAmount, missAmount, lostAmount, statusId, goods_name, img_path, color_name, size_name,
			s_img, goods_type)
			SELECT v_rid, s.tabletype, v_rid, s.goodsid, s.goo_id, s.barcode, s.price, s.salePrice, s.realPrice, r.amount,
			0, 0, 0, 0, s.goods_name, s.img_path, s.color_name, s.size_name, s.s_img, s.goods_type
			FROM NETSALES_RETURN r JOIN NetSales s ON s.tb_ord_id = r.tb_ord_id AND s.goodsid = r.goodsid
			WHERE r.mallId = PI_MALLID AND r.tb_ord_id = PI_TB_ORD_ID AND r.out_orderStatusId IS NULL
			AND r.isSelect = 1 AND r.amount > 0;
		UPDATE NetSales s SET applyReturnAmount = NVL(applyReturnAmount, 0) + (SELECT SUM(r.amount) FROM NETSALES_RETURN r
			WHERE r.mallId = PI_MALLID AND r.tb_ord_id = s.tb_ord_id AND r.goodsid = s.goodsid
			AND r.out_orderStatusId IS NULL AND r.isSelect = 1 AND r.amount > 0)
			WHERE s.tb_ord_id = PI_TB_ORD_ID AND EXISTS (SELECT 1 FROM NETSALES_RETURN r WHERE r.mallId = PI_MALLID
			AND r.tb_ord_id = s.tb_ord_id AND r.goodsid = s.goodsid AND r.out_orderStatusId IS NULL AND r.isSelect = 1
			AND r.amount > 0);
		DELETE FROM NETSALES_RETURN WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID AND out_orderStatusId IS NULL
			AND (isSelect <> 1 OR isSelect IS NULL OR amount <= 0);
		UPDATE NETSALES_RETURN SET returnTypeId = PI_RETURNTYPEID, returndes = PI_RETURNDES, returnway_id = PI_RETURNWAY_ID,
			out_orderStatusId = 21
			WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID AND out_orderStatusId IS NULL;
		PO_RESULT := 0;
		PO_MESSAGE := '退货申请已提交';
	END;

	PROCEDURE P_SUBMITNETRETURN(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_RETURNTYPEID IN NUMBER,
		PI_RETURNDES IN VARCHAR2, PI_RETURNWAY_ID IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		submit_return(PI_MALLID, PI_TB_ORD_ID, PI_RETURNTYPEID, PI_RETURNDES, PI_RETURNWAY_ID, PO_RESULT, PO_MESSAGE);
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- Every returnable unit of the order.
	PROCEDURE P_SUBMITNETRETURN_ALL(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_RETURNTYPEID IN NUMBER,
		PI_RETURNDES IN VARCHAR2, PI_RETURNWAY_ID IN NUMBER, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		P_APPLYRETURN(PI_MALLID, PI_TB_ORD_ID, PO_RESULT, PO_MESSAGE);
		IF PO_RESULT = 0 THEN
			UPDATE NETSALES_RETURN SET isSelect = 1
				WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID AND out_orderStatusId IS NULL;
			submit_return(PI_MALLID, PI_TB_ORD_ID, PI_RETURNTYPEID, PI_RETURNDES, PI_RETURNWAY_ID, PO_RESULT, PO_MESSAGE);
		END IF;
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The waybill of the goods that the customer sends back for a return order.
	PROCEDURE P_SUBMITLOGISTICS(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_LOGISTICCORPNO IN NUMBER,
		PI_LOGISTICNO IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NetSale WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID
			AND return_id IS NOT NULL AND in_orderstatusid BETWEEN 21 AND 23;
		IF n = 0 OR PI_LOGISTICCORPNO IS NULL OR PI_LOGISTICNO IS NULL THEN
			PO_RESULT := 1;
			PO_MESSAGE := '退货单不存在或物流信息不全';
			RETURN;
		END IF;
		UPDATE NetSale SET logisticcorpno = PI_LOGISTICCORPNO, logisticno = PI_LOGISTICNO, in_orderstatusid = 24,
			out_statusName = '买家已经退货，等待卖家确认收货'
			WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID;
		PO_RESULT := 0;
		PO_MESSAGE := '更新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- '0' when the order may be paid, else why not.
	FUNCTION CheckBeforePay(PI_MALLID IN NUMBER, PI_TB_ORD_ID IN VARCHAR2) RETURN VARCHAR2 AS
		v_status NUMBER;
	BEGIN
		SELECT MAX(orderStatusId) INTO v_status FROM NetSale WHERE mallId = PI_MALLID AND tb_ord_id = PI_TB_ORD_ID;
		RETURN CASE WHEN v_status IS NULL THEN '订单不存在' WHEN v_status <> 1 THEN '该订单不是待付款状态' ELSE '0' END;
	END;

	-- A new address (PI_SEQNO empty: the next seqNo, the default when it is the first) or a change of one;
	-- every field but phone, email and postcode is required.
	PROCEDURE P_INSERTADDRESS(PI_CUS_ID IN VARCHAR2, PI_SEQNO IN NUMBER, PI_CONSIGNEE IN VARCHAR2,
		PI_MOBILE IN VARCHAR2, PI_PHONE IN VARCHAR2, PI_EMAIL IN VARCHAR2, PI_POSTCODE IN VARCHAR2,
		PI_PROVINCEID IN NUMBER, PI_CITYNO IN NUMBER, PI_COUNTYID IN NUMBER, PI_ADDRESS IN VARCHAR2,
		PO_SEQNO OUT INT, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		IF PI_CUS_ID IS NULL THEN
			PO_RESULT := 1;
			PO_MESSAGE := '客户未登录';
			RETURN;
		END IF;
		IF PI_CONSIGNEE IS NULL OR PI_MOBILE IS NULL OR PI_ADDRESS IS NULL OR NVL(PI_PROVINCEID, 0) = 0
			OR NVL(PI_CITYNO, 0) = 0 OR NVL(PI_COUNTYID, 0) = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '收货人、手机、省市区和详细地址不能为空';
			RETURN;
		END IF;
		IF PI_SEQNO IS NULL THEN
			SELECT NVL(MAX(seqNo), 0) + 1, COUNT(*) INTO PO_SEQNO, n FROM v_customer_address WHERE cus_id = PI_CUS_ID;
			INSERT INTO v_customer_address (cus_id, seqNo, consignee, mobile, phone, email, postcode, provinceId, cityNo,
				countyId, address, isdefault, createTime)
				VALUES (PI_CUS_ID, PO_SEQNO, PI_CONSIGNEE, PI_MOBILE, PI_PHONE, PI_EMAIL, PI_POSTCODE, PI_PROVINCEID,
				PI_CITYNO, PI_COUNTYID, PI_ADDRESS, CASE WHEN n = 0 THEN 1 ELSE 0 END, SYSDATE);
		ELSE
			SELECT COUNT(*) INTO n FROM v_customer_address WHERE cus_id = PI_CUS_ID AND seqNo = PI_SEQNO;
			IF n = 0 THEN
				PO_RESULT := 1;
				PO_MESSAGE := '地址不存在';
				RETURN;
			END IF;
			UPDATE v_customer_address SET consignee = PI_CONSIGNEE, mobile = PI_MOBILE, phone = PI_PHONE, email = PI_EMAIL,
				postcode = PI_POSTCODE, provinceId = PI_PROVINCEID, cityNo = PI_CITYNO, countyId = PI_COUNTYID,
				address = PI_ADDRESS
				WHERE cus_id = PI_CUS_ID AND seqNo = PI_SEQNO;
			PO_SEQNO := PI_SEQNO;
		END IF;
		PO_RESULT := 0;
		PO_MESSAGE := '保存成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_DELETEADDRESS(PI_CUS_ID IN VARCHAR2, PI_SEQNO IN NUMBER, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		DELETE FROM v_customer_address WHERE cus_id = PI_CUS_ID AND seqNo = PI_SEQNO;
		IF SQL%ROWCOUNT = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '地址不存在';
		ELSE
			PO_RESULT := 0;
			PO_MESSAGE := '删除成功';
		END IF;
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_UPDATEDEFAULTADDRESS(PI_CUS_ID IN VARCHAR2, PI_SEQNO IN NUMBER, PO_RESULT OUT INT,
		PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM v_customer_address WHERE cus_id = PI_CUS_ID AND seqNo = PI_SEQNO;
		IF n = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '地址不存在';
			RETURN;
		END IF;
		UPDATE v_customer_address SET isdefault = CASE WHEN seqNo = PI_SEQNO THEN 1 ELSE 0 END WHERE cus_id = PI_CUS_ID;
		PO_RESULT := 0;
		PO_MESSAGE := '设置成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The sub order's delivery scores (PI_SPEED_SCORE: sending, PI_CLEAN_SCORE: logistics), kept per order in
	-- NetSaleComments and copied into each goods comment.
	PROCEDURE P_ORDERCOMMENT(PI_SUB_ORD_ID IN VARCHAR2, PI_CLEAN_SCORE IN NUMBER, PI_SPEED_SCORE IN NUMBER,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		v_tb_ord_id VARCHAR2(255);
		n NUMBER;
	BEGIN
		SELECT MAX(tb_ord_id) INTO v_tb_ord_id FROM NetSales WHERE sub_ord_id = PI_SUB_ORD_ID;
		IF v_tb_ord_id IS NULL THEN
			PO_RESULT := 1;
			PO_MESSAGE := '订单不存在';
			RETURN;
		END IF;
		SELECT COUNT(*) INTO n FROM NetSaleComments WHERE tb_ord_id = v_tb_ord_id;
		IF n = 0 THEN
			INSERT INTO NetSaleComments (tb_ord_id, mallId, createTime, isShow, sendspeed_score, logspeed_score)
				SELECT v_tb_ord_id, MAX(mallId), now_text(), 1, PI_SPEED_SCORE, PI_CLEAN_SCORE
				FROM NetSale WHERE tb_ord_id = v_tb_ord_id;
		ELSE
			UPDATE NetSaleComments SET sendspeed_score = PI_SPEED_SCORE, logspeed_score = PI_CLEAN_SCORE
				WHERE tb_ord_id = v_tb_ord_id;
		END IF;
		PO_RESULT := 0;
		PO_MESSAGE := '评价成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The comment of one goods of a sub order, shown at once, in sfeg.comments (V_NETSALE_COMMENT).
	PROCEDURE P_GOODSCOMMENT(PI_SUB_ORD_ID IN VARCHAR2, PI_GOO_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_CONTENT IN VARCHAR2, PI_PATTERN_SCORE IN NUMBER, PI_QUALITY_SCORE IN NUMBER,
		PI_PICTURE1 IN VARCHAR2, PI_PICTURE2 IN VARCHAR2, PI_PICTURE3 IN VARCHAR2, PI_PICTURE4 IN VARCHAR2,
		PI_PICTURE5 IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM NetSales WHERE sub_ord_id = PI_SUB_ORD_ID AND goodsid = PI_GOODSID;
		IF n = 0 OR comment_rows(PI_SUB_ORD_ID, PI_GOODSID) > 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '订单中没有该商品或已评价';
			RETURN;
		END IF;
		INSERT INTO sfeg.comments (tb_ord_id, sub_ord_id, goo_id, goodsid, barcode, designsatisfy, qualitysatisfy,
			whentime, content, isdisplay, colorname, sizename, cus_id, nickname, headimgurl, imgs, sendspeed_score,
			logspeed_score, sho_id, thumbUp, thumbDown)
			SELECT s.tb_ord_id, PI_SUB_ORD_ID, NVL(PI_GOO_ID, s.goo_id), PI_GOODSID, NVL(PI_BARCODE, s.barcode),
			PI_PATTERN_SCORE, PI_QUALITY_SCORE, now_text(), PI_CONTENT, 1, s.color_name, s.size_name, o.cus_id,
			c.nickname, c.headimgurl,
			NULLIF(CONCAT_WS(',', PI_PICTURE1, PI_PICTURE2, PI_PICTURE3, PI_PICTURE4, PI_PICTURE5), ''),
			oc.sendspeed_score, oc.logspeed_score, o.sendShop, 0, 0
			FROM NetSales s JOIN NetSale o ON o.tb_ord_id = s.tb_ord_id
			LEFT JOIN customer c ON c.curcusid = o.cus_id
			LEFT JOIN NetSaleComments oc ON oc.tb_ord_id = s.tb_ord_id
			WHERE s.sub_ord_id = PI_SUB_ORD_ID AND s.goodsid = PI_GOODSID;
		PO_RESULT := 0;
		PO_MESSAGE := '评价成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_ADDGOODSCOMMENT(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_ADD_CONTENT IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		UPDATE sfeg.comments SET add_content = PI_ADD_CONTENT, add_whentime = now_text()
			WHERE sub_ord_id = PI_SUB_ORD_ID AND goodsid = PI_GOODSID AND add_content IS NULL AND PI_ADD_CONTENT IS NOT NULL;
		IF SQL%ROWCOUNT = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '评价不存在或已追加';
		ELSE
			PO_RESULT := 0;
			PO_MESSAGE := '追加评价成功';
		END IF;
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- One thumb per customer and comment: 1 up, otherwise down.
	PROCEDURE P_COMMENTSTHUMB(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_THUMBTYPE IN NUMBER,
		PI_CUS_ID IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF comment_rows(PI_SUB_ORD_ID, PI_GOODSID) = 0 OR PI_CUS_ID IS NULL
			OR GetThumb(PI_SUB_ORD_ID, PI_GOODSID, PI_CUS_ID) <> '0' THEN
			PO_RESULT := 1;
			PO_MESSAGE := '评价不存在或已点过';
			RETURN;
		END IF;
		INSERT INTO comments_thumb (sub_ord_id, goodsid, cus_id, thumbtype, createtime)
			VALUES (PI_SUB_ORD_ID, PI_GOODSID, PI_CUS_ID, CASE WHEN PI_THUMBTYPE = 1 THEN 1 ELSE 2 END, SYSDATE);
		UPDATE sfeg.comments SET thumbUp = NVL(thumbUp, 0) + CASE WHEN PI_THUMBTYPE = 1 THEN 1 ELSE 0 END,
			thumbDown = NVL(thumbDown, 0) + CASE WHEN PI_THUMBTYPE = 1 THEN 0 ELSE 1 END
			WHERE sub_ord_id = PI_SUB_ORD_ID AND goodsid = PI_GOODSID;
		PO_RESULT := 0;
		PO_MESSAGE := '操作成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- Puts a comment on top (1) or takes it down (other).
	PROCEDURE P_UPDATEINTOP(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_ACTIONTYPE IN NUMBER,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF comment_rows(PI_SUB_ORD_ID, PI_GOODSID) = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '评价不存在';
			RETURN;
		END IF;
		UPDATE sfeg.comments SET intoptime = CASE WHEN PI_ACTIONTYPE = 1 THEN SYSDATE END
			WHERE sub_ord_id = PI_SUB_ORD_ID AND goodsid = PI_GOODSID;
		PO_RESULT := 0;
		PO_MESSAGE := '操作成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- The shop's reply (comments has no column for the replier).
	PROCEDURE P_REPLYCOMMENTS(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_REPLY_CONTENT IN VARCHAR2,
		PI_REPLYER IN VARCHAR2, PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF comment_rows(PI_SUB_ORD_ID, PI_GOODSID) = 0 THEN
			PO_RESULT := 1;
			PO_MESSAGE := '评价不存在';
			RETURN;
		END IF;
		UPDATE sfeg.comments SET reply_content = PI_REPLY_CONTENT, reply_time = now_text()
			WHERE sub_ord_id = PI_SUB_ORD_ID AND goodsid = PI_GOODSID;
		PO_RESULT := 0;
		PO_MESSAGE := '回复成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	-- '0' when no comment, '1' when commented, '2' when a comment was added to as well.
	FUNCTION GetComType(PI_TB_ORD_ID IN VARCHAR2) RETURN VARCHAR2 AS
		n NUMBER;
		v_added NUMBER;
	BEGIN
		SELECT COUNT(*), COUNT(add_content) INTO n, v_added FROM sfeg.comments WHERE tb_ord_id = PI_TB_ORD_ID;
		RETURN CASE WHEN v_added > 0 THEN '2' WHEN n > 0 THEN '1' ELSE '0' END;
	END;

	-- The customer's thumb on the comment: '1' up, '2' down, '0' none.
	FUNCTION GetThumb(PI_SUB_ORD_ID IN VARCHAR2, PI_GOODSID IN VARCHAR2, PI_CUS_ID IN VARCHAR2) RETURN VARCHAR2 AS
		v_type INT;
	BEGIN
		SELECT MAX(thumbtype) INTO v_type FROM comments_thumb
			WHERE sub_ord_id = PI_SUB_ORD_ID AND goodsid = PI_GOODSID AND cus_id = PI_CUS_ID;
		RETURN CAST(NVL(v_type, 0) AS CHAR);
	END;

	-- A scan of a goods code in a shop, then what the customer did after it (actiontype: 0 scan, 1 collect,
	-- 3 cart, 4 pay, ...), on the row of the same customer and scan time.
	PROCEDURE P_SCANCODE(PI_CUS_ID IN VARCHAR2, PI_SCANTIME IN VARCHAR2, PI_GOO_ID IN VARCHAR2,
		PI_BARCODE IN VARCHAR2, PI_ACTIONTYPE IN NUMBER, PI_TB_ORD_ID IN VARCHAR2, PI_SHO_ID IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM scancode WHERE cus_id = PI_CUS_ID AND scantime = PI_SCANTIME;
		IF n = 0 THEN
			INSERT INTO scancode (scantime, barcode, sho_id, goodsid, goo_id, cus_id, collecttime, carttime, tb_ord_id,
				actiontype)
				VALUES (NVL(PI_SCANTIME, now_text()), PI_BARCODE, PI_SHO_ID, PI_BARCODE, PI_GOO_ID, PI_CUS_ID,
				CASE WHEN PI_ACTIONTYPE = 1 THEN now_text() END, CASE WHEN PI_ACTIONTYPE = 3 THEN now_text() END,
				PI_TB_ORD_ID, NVL(PI_ACTIONTYPE, 0));
		ELSE
			UPDATE scancode SET actiontype = NVL(PI_ACTIONTYPE, actiontype), barcode = NVL(PI_BARCODE, barcode),
				goodsid = NVL(PI_BARCODE, goodsid), goo_id = NVL(PI_GOO_ID, goo_id), sho_id = NVL(PI_SHO_ID, sho_id),
				tb_ord_id = NVL(PI_TB_ORD_ID, tb_ord_id),
				collecttime = CASE WHEN PI_ACTIONTYPE = 1 THEN now_text() ELSE collecttime END,
				carttime = CASE WHEN PI_ACTIONTYPE = 3 THEN now_text() ELSE carttime END
				WHERE cus_id = PI_CUS_ID AND scantime = PI_SCANTIME;
		END IF;
		PO_RESULT := 0;
		PO_MESSAGE := '保存成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;

	PROCEDURE P_UPDATELOGREGEXP(PI_TB_LOGISTICCORPNO IN VARCHAR2, PI_REGEXP_STRING IN VARCHAR2,
		PO_RESULT OUT INT, PO_MESSAGE OUT VARCHAR2) AS
	BEGIN
		IF PI_TB_LOGISTICCORPNO IS NULL THEN
			PO_RESULT := 1;
			PO_MESSAGE := '物流公司编码为空';
			RETURN;
		END IF;
		INSERT INTO net_logisticcorp_regexp (tb_logisticcorpno, regexp_string, updatetime)
			VALUES (PI_TB_LOGISTICCORPNO, PI_REGEXP_STRING, SYSDATE)
			ON DUPLICATE KEY UPDATE regexp_string = PI_REGEXP_STRING, updatetime = SYSDATE;
		PO_RESULT := 0;
		PO_MESSAGE := '更新成功';
	EXCEPTION WHEN OTHERS THEN
		PO_RESULT := -1;
		PO_MESSAGE := SQLERRM;
	END;
END;
//

DELIMITER ;
USE sfeg;
