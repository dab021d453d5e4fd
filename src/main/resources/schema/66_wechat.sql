-- What the WeChat jobs read beside the entity tables: the label values a message or material is sent to, the
-- users' own labels and the views of the users each is for (read by package SFEG.SF_WECHAT_LABEL), and the time
-- windows in which WechatMsgServer sends the coupon reminder template messages.

USE sfeg;

-- A label is a label_id with its values (label_value); a message or material names the values it is
-- for (wechat_msg_label, wechat_material_label), and a user holds values of the labels (wechat_user_label).

CREATE TABLE wechat_user_label (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	openid VARCHAR(255),
	label_id VARCHAR(255),
	value_id VARCHAR(255),
	KEY (openid)
);

-- The users a message or material is for: those who hold, for each of its labels, one of the values it names
-- (so none for one without labels).
CREATE VIEW wechat_msg_user AS
	SELECT ml.message_id, ul.openid FROM wechat_msg_label ml JOIN wechat_user_label ul
		ON ul.label_id = ml.label_id AND ul.value_id = ml.value_id
	GROUP BY ml.message_id, ul.openid
	HAVING COUNT(DISTINCT ml.label_id) = (SELECT COUNT(DISTINCT x.label_id) FROM wechat_msg_label x
		WHERE x.message_id = ml.message_id);

CREATE VIEW wechat_material_user AS
	SELECT wl.material_id, ul.openid FROM wechat_material_label wl JOIN wechat_user_label ul
		ON ul.label_id = wl.label_id AND ul.value_id = wl.value_id
	GROUP BY wl.material_id, ul.openid
	HAVING COUNT(DISTINCT wl.label_id) = (SELECT COUNT(DISTINCT x.label_id) FROM wechat_material_label x
		WHERE x.material_id = wl.material_id);

-- Send windows ("HH:mm", both ends excluded): 1 Monday to Friday, 2 Saturday and Sunday.
INSERT INTO eb_config (config_name, config_value) VALUES
('wechat_tempmsg_sendtime_start1', '09:00'),
('wechat_tempmsg_sendtime_end1', '21:00'),
('wechat_tempmsg_sendtime_start2', '10:00'),
('wechat_tempmsg_sendtime_end2', '20:00');
