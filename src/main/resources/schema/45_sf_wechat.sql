-- Package NSFDATA.SF_WECHAT: the member card procedures that CustomerDao, UserDao, WechatDao and NetGoodsDao
-- call through CallProc (parameter names as the callers put them into the map and read them back).
-- Result codes are those of com.privevel.consts.ErrConsts.getMsg; 0 means done.
-- A card is a row of nsfdata.customer; its points are AddMoney plus the ConsumeMoney less the ExchangeMoney
-- of its nsfdata.Consumes rows.

USE nsfdata;

-- Numbers of the virtual cards that P_ACTCARD hands out (channel code and 8 digits); when it runs out: 104.
CREATE SEQUENCE seq_virtual_card START WITH 1 MINVALUE 1 MAXVALUE 99999999 NOCYCLE;
-- Codes of the coupons that P_SENDDISCOUPONS issues.
CREATE SEQUENCE seq_dis_coupon START WITH 1 MINVALUE 1 NOCYCLE;

-- Staff discount coupons: for each staff account (V_O2OSHOP_USERS.userId), year, quarter and discount,
-- the coupons granted (amount) and those still to take (availablemount).
CREATE TABLE dis_users (
	userid VARCHAR(255) NOT NULL,
	ayear INT NOT NULL,
	aquarter INT NOT NULL,
	dis_id VARCHAR(255) NOT NULL,
	dis_name VARCHAR(255),
	amount INT,
	availablemount INT,
	PRIMARY KEY (userid, ayear, aquarter, dis_id)
);

-- The coupon types (coupontype) that a discount offers in a year and quarter, one of which P_SENDDISCOUPONS issues.
CREATE TABLE dis_coupons (
	ayear INT NOT NULL,
	aquarter INT NOT NULL,
	dis_id VARCHAR(255) NOT NULL,
	coupontypeid VARCHAR(255) NOT NULL,
	PRIMARY KEY (ayear, aquarter, dis_id, coupontypeid)
);

DELIMITER //

CREATE OR REPLACE PACKAGE SF_WECHAT AS
	PROCEDURE P_ACTCARD(P_CHANNELID IN VARCHAR2, P_CUS_ID OUT VARCHAR2, P_RESULT OUT NUMBER);
	PROCEDURE PUPDATECUSTOMER(P_CUS_ID IN VARCHAR2, P_CUS_NAME IN VARCHAR2, P_SEX IN VARCHAR2, P_BIRTH IN VARCHAR2,
		P_MOBILE IN VARCHAR2, P_EDU_NO IN VARCHAR2, P_OCCUPATION IN VARCHAR2, P_EMAIL IN VARCHAR2, P_WX_ID IN VARCHAR2,
		P_CHANNELID IN VARCHAR2, P_NICKNAME IN VARCHAR2, P_HEADIMGURL IN VARCHAR2, P_UNIONID IN VARCHAR2,
		P_ROLE_ID IN NUMBER, P_SYS IN VARCHAR2, P_USER_PASSWORD IN VARCHAR2, P_ERRNO OUT NUMBER);
	PROCEDURE P_UPDATECARDINFO(P_CUS_ID IN VARCHAR2, P_CUS_NAME IN VARCHAR2, P_SEX IN VARCHAR2, P_BIRTH IN VARCHAR2,
		P_MOBILE IN VARCHAR2, P_EDU_NO IN VARCHAR2, P_OCCUPATION IN VARCHAR2, P_EMAIL IN VARCHAR2, PO_ERRNO OUT NUMBER);
	PROCEDURE PBINDENTITYCARD(P_VITUAL_CUSID IN VARCHAR2, P_ENTITY_CUSID IN VARCHAR2, P_ERRNO OUT NUMBER);
	PROCEDURE P_UPDATEPASSWORD(PI_CURCUSID IN VARCHAR2, PI_USER_PASSWORD IN VARCHAR2, PO_RESULT OUT NUMBER);
	PROCEDURE P_UPDATEROLEID(PI_CURCUSID IN VARCHAR2, PI_ROLE_ID IN NUMBER, PO_RESULT OUT NUMBER);
	PROCEDURE P_UPDATEWECHATINFO(PI_CURCUSID IN VARCHAR2, PI_NICKNAME IN VARCHAR2, PI_HEADIMGURL IN VARCHAR2,
		PO_RESULT OUT NUMBER);
	PROCEDURE P_INSERTLOGININFO(PI_CUS_ID IN VARCHAR2, PI_IP IN VARCHAR2, PI_LOGINWAY IN VARCHAR2, PO_RESULT OUT NUMBER);
	PROCEDURE IMPORTSALEGIFTS(P_CUS_ID IN VARCHAR2, P_GIFTPRICE IN NUMBER, P_AMOUNT IN NUMBER, P_WHENTIME IN VARCHAR2,
		P_ERRNO OUT NUMBER);
	PROCEDURE P_SENDDISCOUPONS(PI_CURCUSID IN VARCHAR2, PI_AYEAR IN NUMBER, PI_AQUARTER IN NUMBER, PI_DIS_ID IN VARCHAR2,
		PI_COUPONTYPEID IN VARCHAR2, PO_COUPONCODE OUT VARCHAR2, PO_RESULT OUT NUMBER);
	-- login, password and points
	FUNCTION CHECKPASSWORD(PI_CURCUSID IN VARCHAR2, PI_PASSWORD IN VARCHAR2) RETURN NUMBER;
	FUNCTION GETCARDMONEYS(PI_CUS_ID IN VARCHAR2) RETURN VARCHAR2;
	-- the staff account of a card (NetGoodsDao.is_inner_employee) and whether a coupon is used
	-- (WechatDao.offlineCouponIsUsedByCode)
	FUNCTION GETUSERID(PI_CURCUSID IN VARCHAR2) RETURN VARCHAR2;
	FUNCTION GETCOUPONUSE(PI_CODE IN VARCHAR2) RETURN NUMBER;
	-- The table() reads: isGetGifts for UserDao.offlinePoint, GETDISUSERS and GETDISCOUPONS for NetGoodsDao's
	-- inner_employee_coupons_list and _detail.
	PROCEDURE ISGETGIFTS(PI_CUS_ID IN VARCHAR2, PI_BEGIN IN DATE, PI_END IN DATE);
	PROCEDURE GETDISUSERS(PI_USERID IN VARCHAR2);
	PROCEDURE GETDISCOUPONS(PI_AYEAR IN NUMBER, PI_AQUARTER IN NUMBER, PI_DIS_ID IN VARCHAR2);
END;
//

CREATE OR REPLACE PACKAGE BODY SF_WECHAT AS

	-- 0 when the card exists, else 101 (no such card).
	FUNCTION card_errno(p_cus_id VARCHAR2) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM customer WHERE curcusid = p_cus_id;
		RETURN CASE WHEN n > 0 THEN 0 ELSE 101 END;
	END;

	-- The gender code of User.Gender_Types from its text ("男", "女") or the code itself.
	FUNCTION sex_code(p_sex VARCHAR2) RETURN NUMBER AS
	BEGIN
		RETURN CASE p_sex WHEN '男' THEN 1 WHEN '女' THEN 2 ELSE p_sex END;
	END;

	-- The occupation code of User.Job_Types from its text or the code itself.
	FUNCTION occupation_code(p_occupation VARCHAR2) RETURN NUMBER AS
	BEGIN
		RETURN DECODE(p_occupation, '初高中学生', 1, '高职/大学在校生', 2, '企业单位一般职员', 3, '工人', 4,
			'教育工作者', 5, '企业管理人员', 6, '国家机关/公务员', 7, '媒体/演艺人员', 8, '自由职业者', 9,
			'私营业主', 10, '服务员/营业员', 11, p_occupation);
	END;

	-- A new virtual card: the next free number, filed with its registration times.
	PROCEDURE P_ACTCARD(P_CHANNELID IN VARCHAR2, P_CUS_ID OUT VARCHAR2, P_RESULT OUT NUMBER) AS
		n NUMBER;
	BEGIN
		LOOP
			BEGIN
				n := seq_virtual_card.NEXTVAL;
			EXCEPTION WHEN OTHERS THEN
				P_CUS_ID := NULL;
				P_RESULT := 104;
				RETURN;
			END;
			P_CUS_ID := P_CHANNELID || LPAD(n, 8, '0');
			EXIT WHEN card_errno(P_CUS_ID) <> 0;
		END LOOP;
		INSERT INTO customer (curcusid, role_id, invalid, ordernum, createtime, netregistertime, lastupdatetime)
			VALUES (P_CUS_ID, 0, 0, 0, SYSDATE, SYSDATE, SYSDATE);
		P_RESULT := 0;
	END;

	-- The card holder's personal data; an empty value keeps what the card holds.
	PROCEDURE P_UPDATECARDINFO(P_CUS_ID IN VARCHAR2, P_CUS_NAME IN VARCHAR2, P_SEX IN VARCHAR2, P_BIRTH IN VARCHAR2,
		P_MOBILE IN VARCHAR2, P_EDU_NO IN VARCHAR2, P_OCCUPATION IN VARCHAR2, P_EMAIL IN VARCHAR2, PO_ERRNO OUT NUMBER) AS
	BEGIN
		UPDATE customer SET cus_name = NVL(P_CUS_NAME, cus_name), sex = NVL(sex_code(P_SEX), sex),
			birth = NVL(P_BIRTH, birth), mobile = NVL(P_MOBILE, mobile), email = NVL(P_EMAIL, email),
			occupation = NVL(occupation_code(P_OCCUPATION), occupation), lastupdatetime = SYSDATE
			WHERE curcusid = P_CUS_ID;
		PO_ERRNO := card_errno(P_CUS_ID);
	END;

	-- The personal data as P_UPDATECARDINFO, and the member's WeChat and login data; an empty value keeps what
	-- the card holds.
	PROCEDURE PUPDATECUSTOMER(P_CUS_ID IN VARCHAR2, P_CUS_NAME IN VARCHAR2, P_SEX IN VARCHAR2, P_BIRTH IN VARCHAR2,
		P_MOBILE IN VARCHAR2, P_EDU_NO IN VARCHAR2, P_OCCUPATION IN VARCHAR2, P_EMAIL IN VARCHAR2, P_WX_ID IN VARCHAR2,
		P_CHANNELID IN VARCHAR2, P_NICKNAME IN VARCHAR2, P_HEADIMGURL IN VARCHAR2, P_UNIONID IN VARCHAR2,
		P_ROLE_ID IN NUMBER, P_SYS IN VARCHAR2, P_USER_PASSWORD IN VARCHAR2, P_ERRNO OUT NUMBER) AS
	BEGIN
		P_UPDATECARDINFO(P_CUS_ID, P_CUS_NAME, P_SEX, P_BIRTH, P_MOBILE, P_EDU_NO, P_OCCUPATION, P_EMAIL, P_ERRNO);
		UPDATE customer SET wx_id = NVL(P_WX_ID, wx_id), nickname = NVL(P_NICKNAME, nickname),
			headimgurl = NVL(P_HEADIMGURL, headimgurl), unionid = NVL(P_UNIONID, unionid), role_id = NVL(P_ROLE_ID, role_id),
			sys = NVL(P_SYS, sys), user_password = NVL(P_USER_PASSWORD, user_password) WHERE curcusid = P_CUS_ID;
	END;

	-- Moves the WeChat member of the virtual card onto an entity card that has bought something and is
	-- bound to no one; the virtual card is then invalid.
	PROCEDURE PBINDENTITYCARD(P_VITUAL_CUSID IN VARCHAR2, P_ENTITY_CUSID IN VARCHAR2, P_ERRNO OUT NUMBER) AS
		v customer%ROWTYPE;
		e customer%ROWTYPE;
		n NUMBER;
	BEGIN
		SELECT * INTO v FROM customer WHERE curcusid = P_VITUAL_CUSID;
		SELECT * INTO e FROM customer WHERE curcusid = P_ENTITY_CUSID;
		IF e.wx_id IS NOT NULL OR e.unionid IS NOT NULL OR e.curcusid = v.curcusid THEN
			P_ERRNO := 109;
			RETURN;
		END IF;
		SELECT COUNT(*) INTO n FROM Consumes WHERE CurCusID = P_ENTITY_CUSID;
		IF n = 0 THEN
			P_ERRNO := 506;
			RETURN;
		END IF;
		UPDATE customer SET wx_id = v.wx_id, unionid = v.unionid, nickname = v.nickname, headimgurl = v.headimgurl,
			user_password = NVL(v.user_password, user_password), role_id = v.role_id, sys = v.sys,
			netregistertime = v.netregistertime, lastupdatetime = SYSDATE
			WHERE curcusid = P_ENTITY_CUSID;
		UPDATE customer SET wx_id = NULL, unionid = NULL, invalid = 1, lastupdatetime = SYSDATE
			WHERE curcusid = P_VITUAL_CUSID;
		P_ERRNO := 0;
	EXCEPTION WHEN NO_DATA_FOUND THEN
		P_ERRNO := 101;
	END;

	PROCEDURE P_UPDATEPASSWORD(PI_CURCUSID IN VARCHAR2, PI_USER_PASSWORD IN VARCHAR2, PO_RESULT OUT NUMBER) AS
	BEGIN
		UPDATE customer SET user_password = PI_USER_PASSWORD, lastupdatetime = SYSDATE WHERE curcusid = PI_CURCUSID;
		PO_RESULT := card_errno(PI_CURCUSID);
	END;

	PROCEDURE P_UPDATEROLEID(PI_CURCUSID IN VARCHAR2, PI_ROLE_ID IN NUMBER, PO_RESULT OUT NUMBER) AS
	BEGIN
		UPDATE customer SET role_id = PI_ROLE_ID, lastupdatetime = SYSDATE WHERE curcusid = PI_CURCUSID;
		PO_RESULT := card_errno(PI_CURCUSID);
	END;

	-- The WeChat nickname and head image; an empty value keeps what the card holds.
	PROCEDURE P_UPDATEWECHATINFO(PI_CURCUSID IN VARCHAR2, PI_NICKNAME IN VARCHAR2, PI_HEADIMGURL IN VARCHAR2,
		PO_RESULT OUT NUMBER) AS
	BEGIN
		UPDATE customer SET nickname = NVL(PI_NICKNAME, nickname), headimgurl = NVL(PI_HEADIMGURL, headimgurl),
			lastupdatetime = SYSDATE WHERE curcusid = PI_CURCUSID;
		PO_RESULT := card_errno(PI_CURCUSID);
	END;

	PROCEDURE P_INSERTLOGININFO(PI_CUS_ID IN VARCHAR2, PI_IP IN VARCHAR2, PI_LOGINWAY IN VARCHAR2, PO_RESULT OUT NUMBER) AS
	BEGIN
		INSERT INTO customer_logininfo (curcusid, ip, logintime, loginway)
			VALUES (PI_CUS_ID, PI_IP, TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), PI_LOGINWAY);
		PO_RESULT := 0;
	END;

	-- P_AMOUNT gifts at P_GIFTPRICE points each, paid with the card's points (an exchange in Consumes).
	PROCEDURE IMPORTSALEGIFTS(P_CUS_ID IN VARCHAR2, P_GIFTPRICE IN NUMBER, P_AMOUNT IN NUMBER, P_WHENTIME IN VARCHAR2,
		P_ERRNO OUT NUMBER) AS
		points NUMBER;
	BEGIN
		P_ERRNO := card_errno(P_CUS_ID);
		IF P_ERRNO <> 0 THEN
			RETURN;
		END IF;
		IF NVL(P_AMOUNT, 0) <= 0 THEN
			P_ERRNO := 302;
			RETURN;
		END IF;
		SELECT NVL(MAX(c.AddMoney), 0) + NVL(SUM(s.ConsumeMoney), 0) - NVL(SUM(s.ExchangeMoney), 0) INTO points
			FROM customer c LEFT JOIN Consumes s ON s.CurCusID = c.curcusid WHERE c.curcusid = P_CUS_ID;
		IF points < NVL(P_GIFTPRICE, 0) * P_AMOUNT THEN
			P_ERRNO := 303;
			RETURN;
		END IF;
		INSERT INTO Consumes (CurCusID, ConsumeMoney, ExchangeMoney) VALUES (P_CUS_ID, 0, NVL(P_GIFTPRICE, 0) * P_AMOUNT);
		P_ERRNO := 0;
	END;

	-- One discount coupon for a staff member out of the quarter's grant, valid in that quarter.
	PROCEDURE P_SENDDISCOUPONS(PI_CURCUSID IN VARCHAR2, PI_AYEAR IN NUMBER, PI_AQUARTER IN NUMBER, PI_DIS_ID IN VARCHAR2,
		PI_COUPONTYPEID IN VARCHAR2, PO_COUPONCODE OUT VARCHAR2, PO_RESULT OUT NUMBER) AS
		account VARCHAR2(255);
		qstart DATE;
	BEGIN
		account := GETUSERID(PI_CURCUSID);
		IF account IS NULL THEN
			PO_RESULT := 607;
			RETURN;
		END IF;
		UPDATE dis_users SET availablemount = availablemount - 1
			WHERE userid = account AND ayear = PI_AYEAR AND aquarter = PI_AQUARTER AND dis_id = PI_DIS_ID
			AND availablemount > 0;
		IF SQL%ROWCOUNT = 0 THEN
			PO_RESULT := 608;
			RETURN;
		END IF;
		qstart := MAKEDATE(PI_AYEAR, 1) + INTERVAL (PI_AQUARTER - 1) QUARTER;
		PO_COUPONCODE := 'D' || LPAD(seq_dis_coupon.NEXTVAL, 11, '0');
		INSERT INTO COUPON (code, typeId, sendTime, createTime, deleted, validBegin, validEnd, sendSolutionId,
			receiptCustomerId)
			VALUES (PO_COUPONCODE, PI_COUPONTYPEID, TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'),
			TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), 0, TO_CHAR(qstart, 'YYYY-MM-DD') || ' 00:00:00',
			TO_CHAR(qstart + INTERVAL 1 QUARTER - INTERVAL 1 DAY, 'YYYY-MM-DD') || ' 23:59:59', PI_DIS_ID, PI_CURCUSID);
		PO_RESULT := 0;
	END;

	-- login, password and points
	-- 0 when the card's password is PI_PASSWORD (an MD5 digest, either case), 1 no such card, 2 another password.
	FUNCTION CHECKPASSWORD(PI_CURCUSID IN VARCHAR2, PI_PASSWORD IN VARCHAR2) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		IF card_errno(PI_CURCUSID) <> 0 THEN
			RETURN 1;
		END IF;
		SELECT COUNT(*) INTO n FROM customer WHERE curcusid = PI_CURCUSID AND UPPER(user_password) = UPPER(PI_PASSWORD);
		RETURN CASE WHEN n > 0 THEN 0 ELSE 2 END;
	END;

	-- "points,coins": the card's points and the coin balance (sfeg.eb_users_extra.money) of the web user of that card.
	FUNCTION GETCARDMONEYS(PI_CUS_ID IN VARCHAR2) RETURN VARCHAR2 AS
		points NUMBER;
		coins NUMBER;
	BEGIN
		SELECT NVL(MAX(c.AddMoney), 0) + NVL(SUM(s.ConsumeMoney), 0) - NVL(SUM(s.ExchangeMoney), 0) INTO points
			FROM customer c LEFT JOIN Consumes s ON s.CurCusID = c.curcusid WHERE c.curcusid = PI_CUS_ID;
		SELECT NVL(SUM(x.money), 0) INTO coins FROM sfeg.eb_users u JOIN sfeg.eb_users_extra x ON x.user_id = u.user_id
			WHERE u.curcusid = PI_CUS_ID;
		RETURN points || ',' || coins;
	END;

	-- The staff account (V_O2OSHOP_USERS.userId) whose card is PI_CURCUSID, null when none.
	FUNCTION GETUSERID(PI_CURCUSID IN VARCHAR2) RETURN VARCHAR2 AS
		account VARCHAR2(255);
	BEGIN
		SELECT MAX(userId) INTO account FROM V_O2OSHOP_USERS WHERE curcusid = PI_CURCUSID;
		RETURN account;
	END;

	-- 1 when the coupon of that code has been used (usedTime set), else 0.
	FUNCTION GETCOUPONUSE(PI_CODE IN VARCHAR2) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM COUPON WHERE code = PI_CODE AND usedTime IS NOT NULL;
		RETURN CASE WHEN n > 0 THEN 1 ELSE 0 END;
	END;

	-- The card's purchases that earned points (ConsumeMoney) at a shop from day PI_BEGIN to day PI_END.
	PROCEDURE ISGETGIFTS(PI_CUS_ID IN VARCHAR2, PI_BEGIN IN DATE, PI_END IN DATE) AS
	BEGIN
		CREATE OR REPLACE TEMPORARY TABLE ISGETGIFTS AS
			SELECT CurCusID CUS_ID, WHENDATE, SHO_ID, ConsumeMoney SALEMONEY FROM Consumes
			WHERE CurCusID = PI_CUS_ID AND ConsumeMoney > 0 AND WHENDATE >= PI_BEGIN
			AND WHENDATE < PI_END + INTERVAL 1 DAY ORDER BY WHENDATE;
	END;

	-- The staff account's discount grants, each year and quarter.
	PROCEDURE GETDISUSERS(PI_USERID IN VARCHAR2) AS
	BEGIN
		CREATE OR REPLACE TEMPORARY TABLE GETDISUSERS AS
			SELECT ayear AYEAR, aquarter AQUARTER, dis_id DIS_ID, dis_name DIS_NAME, amount AMOUNT,
			availablemount AVAILABLEMOUNT FROM dis_users WHERE userid = PI_USERID;
	END;

	-- The coupon types that the discount offers in that year and quarter.
	PROCEDURE GETDISCOUPONS(PI_AYEAR IN NUMBER, PI_AQUARTER IN NUMBER, PI_DIS_ID IN VARCHAR2) AS
	BEGIN
		CREATE OR REPLACE TEMPORARY TABLE GETDISCOUPONS AS
			SELECT d.ayear AYEAR, d.aquarter AQUARTER, d.coupontypeid COUPONTYPEID, t.name NAME
			FROM dis_coupons d JOIN coupontype t ON t.typeId = d.coupontypeid
			WHERE d.ayear = PI_AYEAR AND d.aquarter = PI_AQUARTER AND d.dis_id = PI_DIS_ID ORDER BY d.coupontypeid;
	END;
END;
//

DELIMITER ;
