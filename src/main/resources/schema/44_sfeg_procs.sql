-- Bare procedure SFEG.P_ORDER_CHANGE (NetGoodsDao.update_change_order, egdb): sets the return state
-- (eb_order_info.return_goods, e.g. 6 refund applied) of the order P_ORDER_SN, which is the order's own
-- number or the number of one of its returns (eb_return_info.return_sn).
USE sfeg;

DELIMITER //

CREATE OR REPLACE PROCEDURE P_ORDER_CHANGE(P_ORDER_SN IN VARCHAR2, P_NEW_STATUS IN VARCHAR2) AS
BEGIN
	UPDATE eb_order_info SET return_goods = P_NEW_STATUS
	WHERE order_sn = P_ORDER_SN
		OR order_sn IN (SELECT r.order_sn FROM eb_return_info r WHERE r.return_sn = P_ORDER_SN);
END;
//

DELIMITER ;
