-- Rows the start (com.Test) needs: the remote configuration read by ConstInstance and the customer
-- rows that CustomerDao.customer_curcusid_list pages through.

USE sfeg;

-- Remote configuration: valued is a JSON object; getValuedByKeyd(keyd, sub) picks member sub.
-- server.img is itself an object, read by ConfigDeal (tempPath) and CpFile (res, userCuspic).
-- The addresses point at this machine (the web app runs on port 8080).
INSERT INTO cfg_param_config (keyd, valued, name) VALUES
('wechat', '{"appid":"wx0000000000000000","secret":"00000000000000000000000000000000","redirect_uri":"http://localhost:8080","redirect_uri_part":"mob","auth_url":"https://open.weixin.qq.com/connect/oauth2/authorize?appid=MYAPPID&redirect_uri=MYAUTHURI&response_type=code&scope=snsapi_base&state=MYSTATE#wechat_redirect"}', '微信公众号'),
('domain', '{"mob":"http://localhost:8080/","image":"http://localhost:8080/","wechat":"http://localhost:8080/","web":"http://localhost:8080/"}', '域名'),
('projectname', '{"wechat":"wechat"}', '项目名'),
('image', '{"res":"res/","userCuspic":"cuspic/"}', '图片路径'),
('server', '{"img":{"tempPath":"/tmp/shop/img/temp/","res":"/tmp/shop/img/res/","userCuspic":"/tmp/shop/img/cuspic/"}}', '服务器目录'),
('wechatauth', '{"common":"/wechatAuth.htm","coupon":"/wechatAuthCoupon.htm"}', '微信授权路径');

-- Customer tag facts, read by CustomerDao.customer_curcusid_list. Its given SQL pages by Oracle's
-- rowid, which MariaDB lacks: the table carries a column of that name that identifies each row.
CREATE TABLE Base_Customer_Tag_Fact (
	rowid BIGINT AUTO_INCREMENT PRIMARY KEY,
	curcusid VARCHAR(255),
	openid VARCHAR(255)
);

INSERT INTO Base_Customer_Tag_Fact (curcusid, openid) VALUES
('C90000001', 'o-local-0001'),
('C90000002', 'o-local-0002'),
('C90000003', NULL);
