-- Package NSFDATA.SF_WX (WechatDao.maturityDetail_setissend and the maturity reads) with the coupon maturity
-- notices that it and the given SQL of WechatMsgServer work on, and package SFEG.SF_WECHAT_LABEL
-- (WechatDao.wechatUserAndGroupTask_del and the label sends).

USE nsfdata;

-- A notice of coupons coming to maturity (the columns of MaturityHead); status 1 once its send tasks exist.
CREATE TABLE coupon_maturity_head (
	mat_id VARCHAR(255) NOT NULL PRIMARY KEY,
	theme VARCHAR(255),
	memo TEXT,
	coupon_id VARCHAR(255),
	coupon_name VARCHAR(255),
	start_remain_date DATETIME,
	validbegin DATETIME,
	validend DATETIME,
	pause INT DEFAULT 0,
	status INT DEFAULT 0
);

-- Its members, numbered by seqno (the columns of MaturityDetail); start_issend 0 until sent, then the
-- code that P_UPDATEMATURITY writes (1 sent, -1, -2, -3 not deliverable).
CREATE TABLE coupon_maturity_detail (
	mat_id VARCHAR(255) NOT NULL,
	seqno BIGINT NOT NULL,
	curcusid VARCHAR(255),
	openid VARCHAR(255),
	code VARCHAR(255),
	start_issend INT DEFAULT 0,
	PRIMARY KEY (mat_id, seqno),
	KEY (mat_id, curcusid)
);

DELIMITER //

CREATE OR REPLACE PACKAGE SF_WX AS
	PROCEDURE P_UPDATEMATURITY(PI_MAT_ID IN VARCHAR2, PI_CURCUSID IN VARCHAR2, PI_CODE IN NUMBER,
		PO_RESULT OUT VARCHAR2);
	-- table(GETMaturity_head()) and table(GETMaturity_detail(mat_id)): the maturity reads of WechatDao.
	PROCEDURE GETMATURITY_HEAD;
	PROCEDURE GETMATURITY_DETAIL(PI_MAT_ID IN VARCHAR2);
END;
//

CREATE OR REPLACE PACKAGE BODY SF_WX AS
	-- Marks the member's notice with the send code; PO_RESULT '0', or why nothing was marked.
	PROCEDURE P_UPDATEMATURITY(PI_MAT_ID IN VARCHAR2, PI_CURCUSID IN VARCHAR2, PI_CODE IN NUMBER,
		PO_RESULT OUT VARCHAR2) AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM coupon_maturity_detail WHERE mat_id = PI_MAT_ID AND curcusid = PI_CURCUSID;
		IF n = 0 THEN
			PO_RESULT := 'no notice ' || PI_MAT_ID || ' for card ' || PI_CURCUSID;
			RETURN;
		END IF;
		UPDATE coupon_maturity_detail SET start_issend = PI_CODE WHERE mat_id = PI_MAT_ID AND curcusid = PI_CURCUSID;
		PO_RESULT := '0';
	END;

	-- The notices.
	PROCEDURE GETMATURITY_HEAD AS
	BEGIN
		CREATE OR REPLACE TEMPORARY TABLE GETMATURITY_HEAD AS
			SELECT mat_id, theme, memo, coupon_id, coupon_name, start_remain_date, validbegin, validend, pause, status
			FROM coupon_maturity_head;
	END;

	-- The members of notice PI_MAT_ID, by seqno.
	PROCEDURE GETMATURITY_DETAIL(PI_MAT_ID IN VARCHAR2) AS
	BEGIN
		CREATE OR REPLACE TEMPORARY TABLE GETMATURITY_DETAIL AS
			SELECT mat_id, seqno, curcusid, openid, code, start_issend FROM coupon_maturity_detail
			WHERE mat_id = PI_MAT_ID ORDER BY seqno;
	END;
END;
//

DELIMITER ;

USE sfeg;

DELIMITER //

CREATE OR REPLACE PACKAGE SF_WECHAT_LABEL AS
	PROCEDURE DELUSERANDGROUPTASK(P_RESULT OUT NUMBER);
	-- The label sends of WechatDao (getWechaMsgByUserLabel, getWechaMsgSendNum,
	-- saveWechatUserOpenIdByMsg, getWechaMaterialSendNum).
	FUNCTION GETWECHATMSGBYUSERLABEL(p_openid VARCHAR2, p_keyvalue VARCHAR2) RETURN VARCHAR2;
	FUNCTION GETWECHATMSGSENDNUM(p_msg_id VARCHAR2) RETURN NUMBER;
	FUNCTION SAVEWECHATUSEROPENIDBYMSG(p_msg_id VARCHAR2, p_group_id NUMBER) RETURN NUMBER;
	FUNCTION GETWECHATMATERIALSENDNUM(p_material_id VARCHAR2) RETURN NUMBER;
END;
//

CREATE OR REPLACE PACKAGE BODY SF_WECHAT_LABEL AS
	-- Removes the grouping tasks that have run (task_status other than 0, waiting) and the members listed
	-- for a group once none of its tasks waits and no task record is preparing it (status 1): P_RESULT 0.
	PROCEDURE DELUSERANDGROUPTASK(P_RESULT OUT NUMBER) AS
	BEGIN
		DELETE FROM wechat_user_grouping_task WHERE task_status <> 0;
		DELETE FROM wechat_user_grouping
			WHERE group_id NOT IN (SELECT group_id FROM wechat_user_grouping_task WHERE group_id IS NOT NULL)
			AND group_id NOT IN (SELECT group_id FROM wechat_task_record WHERE status = 1 AND group_id IS NOT NULL);
		P_RESULT := 0;
	END;

	-- The users a message or material is for are the views wechat_msg_user and wechat_material_user.
	-- The ids of the messages under keyvalue that are for the user, by seq, comma-separated; NULL for none.
	FUNCTION GETWECHATMSGBYUSERLABEL(p_openid VARCHAR2, p_keyvalue VARCHAR2) RETURN VARCHAR2 AS
		v_msg_id VARCHAR2(4000);
	BEGIN
		SELECT GROUP_CONCAT(m.id ORDER BY m.seq, m.id) INTO v_msg_id FROM wechat_auto_message m
			JOIN wechat_msg_user u ON u.message_id = m.id WHERE m.keyvalue = p_keyvalue AND u.openid = p_openid;
		RETURN v_msg_id;
	END;

	-- How many users the message is for.
	FUNCTION GETWECHATMSGSENDNUM(p_msg_id VARCHAR2) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM wechat_msg_user WHERE message_id = p_msg_id;
		RETURN n;
	END;

	-- Lists the users the message is for as the members of group p_group_id (wechat_user_grouping, seq
	-- 1..n by openid, in place of the group's earlier members); returns n.
	FUNCTION SAVEWECHATUSEROPENIDBYMSG(p_msg_id VARCHAR2, p_group_id NUMBER) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		DELETE FROM wechat_user_grouping WHERE group_id = p_group_id;
		INSERT INTO wechat_user_grouping (group_id, open_id, seq)
			SELECT p_group_id, openid, ROW_NUMBER() OVER (ORDER BY openid) FROM wechat_msg_user
			WHERE message_id = p_msg_id;
		n := SQL%ROWCOUNT;
		RETURN n;
	END;

	-- How many users the material is for.
	FUNCTION GETWECHATMATERIALSENDNUM(p_material_id VARCHAR2) RETURN NUMBER AS
		n NUMBER;
	BEGIN
		SELECT COUNT(*) INTO n FROM wechat_material_user WHERE material_id = p_material_id;
		RETURN n;
	END;
END;
//

DELIMITER ;
