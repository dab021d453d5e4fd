-- Tables of the model, part B: the entities of com.privevel.model.entity from NetSaleOut to the end and those
-- of alio2o, each in the database of the alias its DAO passes (egdb -> sfeg, rmsdb -> nsfdata); a schema-qualified
-- name names its own. Columns: what the entities and the given SQL use. The views that the code reads
-- (nsfdata.V_*, v_dic_province, v_t_goodslist) are plain tables here. Unix-second times are BIGINT.

USE sfeg;

CREATE TABLE taobao_shop (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	shop VARCHAR(255),
	name VARCHAR(255),
	url VARCHAR(1000),
	appkey VARCHAR(255),
	secret VARCHAR(1000),
	token VARCHAR(1000),
	code VARCHAR(255),
	shop_from INT,
	safe_num INT,
	percent INT,
	isvalid INT,
	in_use INT DEFAULT 1
);

CREATE TABLE orders (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tid VARCHAR(255),
	shop VARCHAR(255),
	pay_time VARCHAR(255),
	created VARCHAR(255),
	modified VARCHAR(255),
	end_time VARCHAR(255),
	consign_time VARCHAR(255),
	in_erp_time VARCHAR(255),
	in_erp INT,
	add_time VARCHAR(255),
	user_id BIGINT,
	curcusid VARCHAR(255),
	buyer_nick VARCHAR(255),
	seller_nick VARCHAR(255),
	point_fee INT,
	buyer_obtain_point_fee INT,
	real_point_fee INT,
	buyer_memo VARCHAR(255),
	receiver_name VARCHAR(255),
	receiver_mobile VARCHAR(255),
	receiver_phone VARCHAR(255),
	receiver_state VARCHAR(255),
	receiver_city VARCHAR(255),
	receiver_district VARCHAR(255),
	receiver_address VARCHAR(1000),
	receiver_zip VARCHAR(255),
	status VARCHAR(255),
	discount_fee DOUBLE,
	post_fee DOUBLE,
	seller_memo VARCHAR(255),
	coupon_id BIGINT,
	coupon_detail TEXT,
	alipay_no VARCHAR(255),
	pay_type INT,
	pay_name VARCHAR(255),
	type VARCHAR(255),
	commission_fee DOUBLE,
	seller_flag INT,
	num INT,
	trade_from VARCHAR(255),
	promotion VARCHAR(255),
	status_name VARCHAR(255),
	trade_from_name VARCHAR(255),
	statusCode INT,
	received_payment DOUBLE,
	buyer_alipay_no VARCHAR(255),
	seller_alipay_no VARCHAR(255),
	total_fee DOUBLE,
	shop_from INT,
	paid_coupon_fee DOUBLE,
	balance_used DOUBLE,
	whcode VARCHAR(255),
	invoice_kind INT,
	shopna VARCHAR(255),
	shopno VARCHAR(255),
	fromty VARCHAR(255),
	opform VARCHAR(255),
	ordertype VARCHAR(255),
	activetype VARCHAR(255),
	priori VARCHAR(255),
	ordeno VARCHAR(255),
	c_account VARCHAR(255),
	c_price DOUBLE,
	outer_sku_ids VARCHAR(255),
	invoice_name VARCHAR(255),
	invoice_open INT,
	invoice_title VARCHAR(255),
	o2o_guide_id VARCHAR(255),
	o2o_shop_id VARCHAR(255),
	o2o_guide_name VARCHAR(255),
	o2o_shop_name VARCHAR(255),
	o2o_delivery VARCHAR(255),
	payment DOUBLE,
	storeid VARCHAR(255),
	ispick INT,
	omnichannel_param TEXT
);

CREATE TABLE eb_order_info (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_sn VARCHAR(255),
	exchange_sn VARCHAR(255),
	admin_id BIGINT,
	user_id BIGINT,
	curcusid VARCHAR(255),
	order_status INT,
	shipping_status INT,
	pay_status INT,
	return_goods INT,
	return_time INT,
	shipping_fee INT,
	pay_time BIGINT,
	goods_amount DOUBLE,
	user_realname2 VARCHAR(255),
	province2 INT,
	city2 INT,
	area2 INT,
	address2 VARCHAR(255),
	tel2 VARCHAR(255),
	mobile2 VARCHAR(255),
	zipcode2 VARCHAR(255),
	invoice_title VARCHAR(255),
	invoice_open INT,
	pay_id INT,
	coupon_id INT,
	conc_price DOUBLE,
	add_time BIGINT,
	contents TEXT,
	re_contents TEXT,
	promo_id VARCHAR(255),
	shipping_time BIGINT,
	shipping_id INT,
	shipping_name VARCHAR(255),
	shipping_code VARCHAR(255),
	logisticno VARCHAR(255),
	trade_no VARCHAR(255),
	flag INT,
	agents_id BIGINT,
	user_realname VARCHAR(255),
	email VARCHAR(255),
	mobile VARCHAR(255),
	pay_name VARCHAR(255),
	sys VARCHAR(255),
	status VARCHAR(255),
	total_num BIGINT,
	order_type INT,
	referer INT,
	print_status INT,
	num INT,
	shop VARCHAR(255),
	guide VARCHAR(255),
	delivery VARCHAR(255),
	trade_type INT,
	pay_way INT,
	erp_id INT,
	sho_id VARCHAR(255),
	c_account VARCHAR(255),
	pdtime VARCHAR(255),
	pdErrorMsg TEXT,
	btnStatus INT,
	barcode_str VARCHAR(255)
);

CREATE TABLE eb_order_goods (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_id BIGINT,
	order_sn VARCHAR(255),
	share_id BIGINT,
	goods_name VARCHAR(255),
	goods_sn VARCHAR(255),
	barcode VARCHAR(255),
	color VARCHAR(255),
	sizes VARCHAR(255),
	s_img VARCHAR(1000),
	smallpic VARCHAR(1000),
	num INT,
	is_back INT,
	pf_price DOUBLE,
	re_price DOUBLE,
	add_time VARCHAR(255)
);

CREATE TABLE order_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tid VARCHAR(255),
	oid VARCHAR(255),
	num_iid VARCHAR(255),
	outer_iid VARCHAR(255),
	outer_sku_id VARCHAR(255),
	sku_id VARCHAR(255),
	title VARCHAR(1000),
	color VARCHAR(255),
	sizes VARCHAR(255),
	price DOUBLE,
	num INT,
	payment DOUBLE,
	total_fee DOUBLE,
	pf_price DOUBLE,
	re_price DOUBLE,
	status VARCHAR(255),
	refund_id VARCHAR(255),
	refund_status VARCHAR(255),
	pay_time VARCHAR(255),
	end_time VARCHAR(255),
	add_time VARCHAR(255),
	in_erp_time VARCHAR(255)
);

CREATE TABLE order_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE order_refund (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	refund_id VARCHAR(255),
	tid VARCHAR(255),
	oid VARCHAR(255),
	user_id BIGINT,
	curcusid VARCHAR(255),
	split_taobao_fee DOUBLE,
	split_seller_fee DOUBLE,
	alipay_no VARCHAR(255),
	buyer_nick VARCHAR(255),
	seller_nick VARCHAR(255),
	modified VARCHAR(255),
	good_status VARCHAR(255),
	refund_phase VARCHAR(255),
	refund_version VARCHAR(255),
	order_status VARCHAR(255),
	total_fee DOUBLE,
	status VARCHAR(255),
	has_good_return INT,
	created VARCHAR(255),
	payment DOUBLE,
	refund_fee DOUBLE,
	pf_price DOUBLE,
	re_price DOUBLE,
	reason VARCHAR(255),
	refund_desc TEXT,
	remind_type INT,
	exist_timeout INT,
	timeout VARCHAR(255),
	shop VARCHAR(255),
	add_time VARCHAR(255),
	address VARCHAR(1000),
	good_return_time VARCHAR(255),
	sid VARCHAR(255),
	company_name VARCHAR(255),
	title VARCHAR(1000),
	price DOUBLE,
	num INT,
	outer_id VARCHAR(255),
	outer_sku_id VARCHAR(255),
	num_iid VARCHAR(255),
	sku_id VARCHAR(255),
	order_type INT,
	whcode VARCHAR(255),
	expresscode VARCHAR(255),
	storecode VARCHAR(255),
	shopcode VARCHAR(255),
	orderno VARCHAR(255),
	customercode VARCHAR(255),
	customername VARCHAR(255),
	apptime VARCHAR(255),
	zhifufs VARCHAR(255),
	zhifuje DOUBLE,
	zhifufsbeizhu VARCHAR(255),
	in_erp_time VARCHAR(255),
	-- 0 until in_erp_time is stamped (NetOrderSer.refundNetOrder takes in_erp 0, then stamps in_erp_time)
	in_erp INT AS (CASE WHEN in_erp_time IS NULL THEN 0 ELSE 1 END) VIRTUAL
);

CREATE TABLE order_shipping (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tid VARCHAR(255),
	sho_id VARCHAR(255),
	shipping_id INT,
	user_id BIGINT,
	curcusid VARCHAR(255),
	shipping_name VARCHAR(255),
	logisticno VARCHAR(255),
	logprice DOUBLE,
	atime VARCHAR(255),
	shop VARCHAR(255),
	ftime VARCHAR(255),
	msg TEXT,
	utime VARCHAR(255)
);

CREATE TABLE stat_order_day (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	stat_date VARCHAR(255),
	shop VARCHAR(255),
	order_form VARCHAR(255),
	order_users INT,
	order_num INT,
	order_pay_num INT,
	order_no_pay_num INT,
	goods_num INT,
	goods_pay_num INT,
	goods_no_pay_num INT,
	gzw_send_price INT,
	o2o_send_price INT,
	amount DOUBLE,
	amount_pay DOUBLE,
	postfee DOUBLE,
	postfee_pay DOUBLE,
	postfree_num INT,
	postfree_pay_num INT,
	shipping_num INT,
	refund_num INT,
	refund_amount DOUBLE,
	uv INT,
	add_time INT,
	avg_price DOUBLE,
	sales_target INT,
	target_rate DOUBLE,
	conversion_rate INT,
	target_uv INT
);

CREATE TABLE plan (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	modes INT,
	way INT,
	type INT,
	stime VARCHAR(255),
	etime VARCHAR(255),
	cid BIGINT,
	coupon_id VARCHAR(255),
	amount INT,
	sale INT,
	point INT,
	money INT,
	in_use INT,
	add_time VARCHAR(255),
	shop VARCHAR(255),
	url VARCHAR(1000),
	memo TEXT,
	goods_sn VARCHAR(255),
	order_num INT,
	cid_name VARCHAR(255),
	coupon_name VARCHAR(255),
	status INT
);

CREATE TABLE platform_login_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	add_time BIGINT,
	sys VARCHAR(255)
);

USE sfeg_log;

CREATE TABLE price_adjust_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	goods_sn VARCHAR(255),
	add_time BIGINT,
	name VARCHAR(255),
	pf_price DOUBLE,
	mb_price DOUBLE,
	new_pf_price DOUBLE,
	new_mb_price DOUBLE
);

USE sfeg;

CREATE TABLE prize (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	stime BIGINT,
	etime BIGINT,
	add_time BIGINT,
	memo TEXT,
	img VARCHAR(1000),
	url VARCHAR(1000),
	ememo VARCHAR(255),
	permax INT,
	max INT,
	money INT,
	modes INT,
	in_use INT
);

CREATE TABLE prize_items (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	prize_id BIGINT,
	name VARCHAR(255),
	num BIGINT,
	left_num BIGINT,
	chance DOUBLE,
	type INT,
	coupon_id INT,
	money INT,
	drawNum INT
);

CREATE TABLE prize_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	prize_id BIGINT,
	memo TEXT,
	add_time BIGINT,
	prize_items_id BIGINT,
	user_mobile VARCHAR(255),
	user_realname VARCHAR(255),
	user_address VARCHAR(1000),
	curcusid VARCHAR(255),
	type INT
);

CREATE TABLE eb_productMon (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	l_img VARCHAR(1000),
	goods_sn VARCHAR(255),
	cartNum INT,
	saleNum INT,
	returnNum INT,
	priceAvg DOUBLE,
	sc_price DOUBLE,
	collecNum INT,
	totalMoney DOUBLE
);

CREATE TABLE eb_region (
	myself_id INT PRIMARY KEY,
	region_id INT,
	parent_id INT,
	region_type INT,
	agency_id INT,
	region_name VARCHAR(255)
);

CREATE TABLE reqs (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	reqs_flow_id BIGINT,
	user_id BIGINT,
	curcusid VARCHAR(255),
	executor_id_str TEXT,
	title VARCHAR(1000),
	content TEXT,
	add_time INT,
	reqs_flow_items_id BIGINT,
	user_name VARCHAR(255),
	executor_name VARCHAR(255),
	flow_name VARCHAR(255),
	flow_items_name VARCHAR(255)
);

CREATE TABLE reqs_flow (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255)
);

CREATE TABLE reqs_flow_items (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	reqs_flow_id BIGINT,
	executor_id_str TEXT,
	seq INT,
	yes_btn VARCHAR(255),
	no_btn VARCHAR(255),
	flow_items_name VARCHAR(255),
	executor_name VARCHAR(255)
);

CREATE TABLE reqs_items (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	reqs_id BIGINT,
	user_id BIGINT,
	curcusid VARCHAR(255),
	add_time INT,
	content TEXT,
	reqs_flow_items_id BIGINT,
	last_operate VARCHAR(255),
	user_name VARCHAR(255),
	flow_items_name VARCHAR(255),
	flow_items_name2 VARCHAR(255)
);

CREATE TABLE resource (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	pid BIGINT,
	name VARCHAR(255),
	path VARCHAR(1000),
	seq INT,
	add_time VARCHAR(255)
);

CREATE TABLE resource_file (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	resid BIGINT,
	name VARCHAR(255),
	type VARCHAR(255),
	picurl VARCHAR(1000),
	add_time VARCHAR(255),
	seq INT
);

CREATE TABLE eb_return_goods (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goods_type INT,
	order_id BIGINT,
	return_id BIGINT,
	return_sn VARCHAR(255),
	order_goods_id BIGINT,
	goods_id BIGINT,
	goods_name VARCHAR(255),
	goods_sn VARCHAR(255),
	barcode VARCHAR(255),
	speci_id BIGINT,
	color VARCHAR(255),
	sizes VARCHAR(255),
	color_id INT,
	size_id INT,
	num INT,
	sc_price DOUBLE,
	pf_price DOUBLE,
	re_price DOUBLE,
	re_address VARCHAR(1000),
	s_img VARCHAR(1000),
	number INT,
	size VARCHAR(255)
);

CREATE TABLE eb_return_info (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_id BIGINT,
	order_sn VARCHAR(255),
	return_sn VARCHAR(255),
	admin_id BIGINT,
	user_id BIGINT,
	curcusid VARCHAR(255),
	user_email VARCHAR(255),
	order_status INT,
	shipping_fee INT,
	goods_amount DOUBLE,
	return_time INT,
	user_realname VARCHAR(255),
	mobile VARCHAR(255),
	user_realname2 VARCHAR(255),
	tel2 VARCHAR(255),
	mobile2 VARCHAR(255),
	address2 VARCHAR(255),
	zipcode2 VARCHAR(255),
	area2 INT,
	return_cause INT,
	return_shipping VARCHAR(255),
	shipping_single VARCHAR(255),
	exchange_info TEXT,
	add_time BIGINT,
	re_contents TEXT,
	re_address VARCHAR(1000),
	pdtime VARCHAR(255),
	pdErrorMsg TEXT,
	pay_id INT
);

CREATE TABLE eb_sms_set (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	send_name VARCHAR(255),
	state INT,
	to_admin INT,
	sms_text TEXT,
	default_text TEXT
);

CREATE TABLE stat_form_day (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	stat_date VARCHAR(255),
	stat_form VARCHAR(255),
	stat_uv VARCHAR(255),
	stat_download VARCHAR(255),
	stat_live VARCHAR(255),
	addtime BIGINT
);

CREATE TABLE stat_order_amount (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_sn VARCHAR(255),
	xm_price DOUBLE,
	xm_re_price DOUBLE,
	gw_price DOUBLE,
	gw_re_price DOUBLE,
	gw_coupon_price DOUBLE,
	xm_coupon_price DOUBLE,
	gal_income DOUBLE,
	total_exture DOUBLE,
	transaction_refund DOUBLE,
	add_time VARCHAR(255),
	xm_time VARCHAR(255),
	xm_re_time VARCHAR(255),
	gw_time VARCHAR(255),
	gw_re_time VARCHAR(255),
	pay_time VARCHAR(255),
	re_time VARCHAR(255),
	pou_time VARCHAR(255),
	shop VARCHAR(255),
	pay_account VARCHAR(255),
	xm_re_num INT,
	gw_re_num INT,
	re_num INT,
	gw_pay_num INT,
	xm_pay_num INT,
	pay_num INT,
	gw_re_postfee DOUBLE,
	xm_re_postfee DOUBLE,
	poundage DOUBLE,
	gw_buy_postfee DOUBLE,
	xm_buy_postfee DOUBLE,
	trading_number VARCHAR(255),
	in_commission_fee DOUBLE,
	out_commission_fee DOUBLE,
	in_point_fee INT,
	out_point_fee INT
);

CREATE TABLE stock (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goods_sn VARCHAR(255),
	barcode VARCHAR(255),
	gzw_num INT,
	o2o_num INT,
	edit_time BIGINT,
	in_use INT,
	type INT,
	safe_num INT,
	percent INT,
	percent_type INT,
	add_time BIGINT,
	increment_num INT,
	num INT,
	num_iid VARCHAR(255),
	sku_id VARCHAR(255),
	shop_num INT,
	tableType VARCHAR(255),
	isvalid INT
);

CREATE TABLE stock_form_stat (
	sku_id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goods_sn VARCHAR(255),
	barcode VARCHAR(255),
	shop VARCHAR(255),
	num INT,
	isvalid INT,
	utime VARCHAR(255),
	uErrorMsg TEXT,
	is_not VARCHAR(255),
	brand VARCHAR(255),
	pattern VARCHAR(255),
	specs VARCHAR(255),
	season VARCHAR(255),
	category VARCHAR(255),
	gzw_num INT,
	o2o_num INT,
	type VARCHAR(255),
	feedtime VARCHAR(255),
	remark TEXT
);

CREATE TABLE store (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	sho_id VARCHAR(255),
	city_id BIGINT,
	address VARCHAR(1000),
	activity VARCHAR(255),
	lat VARCHAR(255),
	lng VARCHAR(255)
);

CREATE TABLE store_activity (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	store_id BIGINT,
	activity VARCHAR(255)
);

CREATE TABLE store_city (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255)
);

CREATE TABLE store_coupon (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	coupon_id BIGINT,
	store_id VARCHAR(255)
);

CREATE TABLE store_guide (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	name VARCHAR(255),
	oto_guide_id BIGINT,
	erp_id VARCHAR(255),
	activity2 VARCHAR(255),
	mobile VARCHAR(255),
	store_id BIGINT,
	daily_sales DOUBLE,
	daily_num INT,
	monthly_sales DOUBLE,
	monthly_num INT,
	total_sales DOUBLE,
	total_num INT,
	sho_id VARCHAR(255),
	store_name VARCHAR(255),
	add_time VARCHAR(255)
);

CREATE TABLE store_shelf (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	seq INT,
	shelf VARCHAR(255)
);

CREATE TABLE store_shelf_goods (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	shelf_id BIGINT,
	goods_sn VARCHAR(255),
	barcode VARCHAR(255),
	num INT
);

CREATE TABLE subscribe_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	openid VARCHAR(255),
	curcusid VARCHAR(255),
	add_time BIGINT,
	type VARCHAR(255)
);

CREATE TABLE system_role (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	powers TEXT
);

CREATE TABLE system_table (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	action VARCHAR(255),
	url VARCHAR(1000),
	add_time INT,
	icon VARCHAR(1000),
	update_node VARCHAR(255),
	is_show INT,
	seq VARCHAR(255),
	is_table INT,
	table_name VARCHAR(255),
	pid VARCHAR(255),
	query_id BIGINT
);

CREATE TABLE system_table_fields (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	table_id BIGINT,
	q_key VARCHAR(255),
	q_value VARCHAR(255),
	q_type INT,
	for_tb INT,
	for_dl INT,
	for_query INT,
	seq INT,
	th_lock INT,
	th_seq INT,
	type_name VARCHAR(255)
);

CREATE TABLE taobao_exchange (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	shop VARCHAR(255),
	exchange_id VARCHAR(255),
	order_sn VARCHAR(255),
	exchange_info TEXT,
	goods_sn VARCHAR(255),
	old_barcode VARCHAR(255),
	new_barcode VARCHAR(255),
	num INT
);

CREATE TABLE taobao_order_goods (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tid VARCHAR(255),
	refund_id VARCHAR(255),
	barcode VARCHAR(255),
	num INT,
	pf_price DOUBLE,
	re_price DOUBLE
);

CREATE TABLE taobao_order_info (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE template (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE template_module (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	template_id BIGINT,
	in_use INT,
	serial INT,
	cname VARCHAR(255)
);

CREATE TABLE template_module_place (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	module_id BIGINT,
	img VARCHAR(1000),
	in_use INT,
	serial INT,
	type_key INT,
	type_value VARCHAR(255),
	title VARCHAR(1000),
	rurl VARCHAR(1000)
);

CREATE TABLE eb_users (
	user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
	curcusid VARCHAR(255),
	verify VARCHAR(255),
	user_email VARCHAR(255),
	user_mobile VARCHAR(255),
	mobilecode VARCHAR(255),
	email VARCHAR(255),
	user_password VARCHAR(255),
	user_realname VARCHAR(255),
	user_birthday BIGINT,
	user_regdate INT,
	user_gender INT,
	user_ip VARCHAR(255),
	role_type VARCHAR(255),
	role_id INT,
	user_job VARCHAR(255),
	user_teach INT,
	user_alive INT,
	user_rank INT,
	role VARCHAR(255),
	user_lastvisit BIGINT,
	sys VARCHAR(255),
	openid VARCHAR(255),
	twocode_cusid VARCHAR(255),
	user_year VARCHAR(255),
	user_month VARCHAR(255),
	user_day VARCHAR(255),
	newPassword VARCHAR(255),
	user_province INT,
	user_city INT,
	user_area INT,
	user_address VARCHAR(1000),
	user_phone VARCHAR(255),
	user_point INT,
	user_xf_point INT,
	id BIGINT
);

CREATE TABLE user_coupon (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	account VARCHAR(255),
	coupon_id INT,
	coupon_name VARCHAR(255),
	curcusid VARCHAR(255),
	amount DOUBLE,
	price DOUBLE,
	in_use INT,
	use_time VARCHAR(255),
	order_sn VARCHAR(255),
	start_time VARCHAR(255),
	end_time VARCHAR(255),
	add_time VARCHAR(255),
	isuse INT,
	usetime VARCHAR(255),
	order_id BIGINT
);

CREATE TABLE eb_users_extra (
	user_id BIGINT PRIMARY KEY,
	money INT,
	total_money INT,
	add_time INT
);

CREATE TABLE eb_users_money (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	plan_id BIGINT,
	type INT,
	way INT,
	point INT,
	money INT,
	mark VARCHAR(255),
	memo TEXT,
	order_sn VARCHAR(255),
	add_time BIGINT
);

USE sfeg_log;

CREATE TABLE user_operation_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	add_time BIGINT,
	url VARCHAR(1000),
	params TEXT
);

USE sfeg;

CREATE TABLE eb_users_point (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	order_id BIGINT,
	add_point INT,
	reduce_point INT,
	addtime BIGINT,
	point_left INT,
	logtype INT,
	log_mark VARCHAR(255)
);

CREATE TABLE user_share (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	name VARCHAR(255),
	commission DOUBLE,
	c_point DOUBLE,
	sale DOUBLE,
	add_time VARCHAR(255),
	startTime BIGINT,
	endTime BIGINT
);

CREATE TABLE stat_users_day (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	stat_date VARCHAR(255),
	stat_rank INT,
	stat_reg_num INT,
	stat_total_num INT,
	stat_form VARCHAR(255),
	stat_addtime VARCHAR(255)
);

CREATE TABLE stat_users_statistics (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	nickname VARCHAR(255),
	user_money INT,
	user_xf_money INT,
	type INT,
	add_time BIGINT
);

CREATE TABLE eb_users_address (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	consignee VARCHAR(255),
	mobile VARCHAR(255),
	province_id INT,
	city_id INT,
	area_id INT,
	address VARCHAR(1000),
	zipcode INT,
	isdefault INT
);

CREATE TABLE vcode_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	sid VARCHAR(255),
	user_ip VARCHAR(255),
	vcode VARCHAR(255),
	type INT,
	memo TEXT,
	add_time VARCHAR(255)
);

CREATE TABLE verify_code (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_ip VARCHAR(255),
	user_mobile VARCHAR(255),
	sid VARCHAR(255),
	vcode VARCHAR(255),
	edit_time VARCHAR(255),
	add_time VARCHAR(255),
	sys VARCHAR(255),
	memo TEXT,
	type INT
);

CREATE TABLE wechat_auth (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	state VARCHAR(255),
	url VARCHAR(1000),
	add_time VARCHAR(255),
	type INT
);

CREATE TABLE wechat_auto_message (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	parent_id BIGINT,
	keyvalue VARCHAR(255),
	type INT,
	msgType VARCHAR(255),
	contents TEXT,
	url VARCHAR(1000),
	seq INT,
	isuse INT,
	add_time BIGINT
);

CREATE TABLE wechat_bandlist (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	old_user_id BIGINT,
	new_user_id BIGINT,
	old_cusid VARCHAR(255),
	new_cusid VARCHAR(255),
	edit_time BIGINT
);

CREATE TABLE wechat_coupon_send (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE wechat_group (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	group_id BIGINT,
	name VARCHAR(255),
	status INT,
	add_time VARCHAR(255)
);

CREATE TABLE wechat_group_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	pid BIGINT,
	group_id BIGINT,
	curcusid VARCHAR(255),
	openid VARCHAR(255),
	add_time VARCHAR(255)
);

CREATE TABLE wechat_key_word (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	wechat_msg_id BIGINT,
	add_time BIGINT
);

CREATE TABLE wechat_material (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	media_id VARCHAR(255)
);

CREATE TABLE wechat_material_label (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	material_id BIGINT,
	label_id VARCHAR(255),
	value_id VARCHAR(255)
);

CREATE TABLE wechat_menu (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	seq VARCHAR(255),
	name VARCHAR(255),
	url VARCHAR(1000),
	keyvalue VARCHAR(255),
	media_id VARCHAR(255),
	type VARCHAR(255),
	levels INT
);

CREATE TABLE wechat_message_type (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE wechat_msg_label (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	message_id BIGINT,
	label_id VARCHAR(255),
	value_id VARCHAR(255)
);

CREATE TABLE wechat_msg_read_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	openid VARCHAR(255),
	msg_id BIGINT,
	add_time BIGINT
);

CREATE TABLE wechat_payid (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE wechat_task_record (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	group_id BIGINT,
	group_name VARCHAR(255),
	msg_id VARCHAR(255),
	all_num BIGINT,
	suc_num BIGINT,
	status INT,
	task_flag INT,
	add_time VARCHAR(255),
	rmv_time VARCHAR(255),
	end_time VARCHAR(255),
	seq BIGINT,
	isuse INT
);

CREATE TABLE wechat_templatemsg (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	template_id VARCHAR(255),
	in_use INT
);

CREATE TABLE wechat_templatemsg_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	openid VARCHAR(255),
	template_id VARCHAR(255),
	url VARCHAR(1000),
	data TEXT,
	message TEXT,
	add_time VARCHAR(255)
);

CREATE TABLE wechat_templatemsg_task (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	task_name VARCHAR(255),
	task_main_id VARCHAR(255),
	task_snum BIGINT,
	task_enum BIGINT,
	task_status VARCHAR(255),
	task_finishtime VARCHAR(255),
	add_time VARCHAR(255),
	deadline VARCHAR(255),
	overtime VARCHAR(255),
	task_type VARCHAR(255)
);

CREATE TABLE wechat_user (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	openid VARCHAR(255),
	unionid VARCHAR(255),
	curcusid VARCHAR(255),
	nickname VARCHAR(255),
	headimgurl VARCHAR(1000),
	add_time BIGINT
);

CREATE TABLE wechat_user_demo (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE wechat_user_grouping (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	group_id BIGINT,
	open_id VARCHAR(255),
	seq BIGINT
);

CREATE TABLE wechat_user_grouping_task (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	task_name VARCHAR(255),
	task_main_id VARCHAR(255),
	task_snum BIGINT,
	task_enum BIGINT,
	task_status INT,
	task_finishtime VARCHAR(255),
	add_time VARCHAR(255),
	deadline VARCHAR(255),
	overtime VARCHAR(255),
	task_type INT,
	group_id BIGINT,
	isuse INT
);

CREATE TABLE wechat_whitelist (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	wechat_id BIGINT,
	name VARCHAR(255),
	store_id VARCHAR(255),
	department VARCHAR(255),
	add_time BIGINT
);

CREATE TABLE wechat_share_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	share_id INT,
	share_openid VARCHAR(255),
	openid VARCHAR(255)
);

USE nsfdata;

CREATE TABLE netsale_out (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tb_ord_id VARCHAR(255),
	mallid VARCHAR(255),
	tabletype VARCHAR(255),
	return_id VARCHAR(255),
	order_status VARCHAR(255),
	reasontype VARCHAR(255),
	returntype VARCHAR(255),
	returndes VARCHAR(255),
	createtime VARCHAR(255),
	modifiedtime VARCHAR(255),
	endtime VARCHAR(255),
	nickname VARCHAR(255),
	cus_memo VARCHAR(255),
	cusservicememo VARCHAR(255),
	consignee VARCHAR(255),
	mobile VARCHAR(255),
	telephone VARCHAR(255),
	province VARCHAR(255),
	city VARCHAR(255),
	county VARCHAR(255),
	street VARCHAR(255),
	address VARCHAR(1000),
	postcode VARCHAR(255),
	orderstatusid VARCHAR(255),
	discount_fee DOUBLE,
	logprice DOUBLE,
	payedmoney DOUBLE,
	total_fee DOUBLE,
	order_seller_price DOUBLE,
	type VARCHAR(255),
	urgency INT,
	trade_from VARCHAR(255),
	invoice_kind INT,
	invoice_name VARCHAR(255),
	sendtype INT,
	sendsho_id VARCHAR(255),
	store_id VARCHAR(255),
	store_name VARCHAR(255),
	store_order_state VARCHAR(255),
	o2o VARCHAR(255),
	guiderid VARCHAR(255),
	origin_storeid VARCHAR(255),
	omnichannel_param TEXT
);

CREATE TABLE v_dic_province (
	provinceId BIGINT,
	province VARCHAR(255),
	pause INT
);

CREATE TABLE PushStock_Log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tableType VARCHAR(255),
	goodsid VARCHAR(255),
	whenDate VARCHAR(255),
	stockAmount INT,
	lastSyscTime VARCHAR(255),
	err_date VARCHAR(255),
	err_message TEXT
);

CREATE TABLE scancode (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	scantime VARCHAR(255),
	barcode VARCHAR(255),
	sho_id VARCHAR(255),
	goodsid VARCHAR(255),
	goo_id VARCHAR(255),
	cus_id VARCHAR(255),
	collecttime VARCHAR(255),
	carttime VARCHAR(255),
	tb_ord_id VARCHAR(255),
	actiontype INT
);

CREATE TABLE V_TABLETYPELIST (
	tabletype VARCHAR(255),
	tabletypename VARCHAR(255),
	mac_id VARCHAR(255),
	appkey VARCHAR(255),
	refresh_token VARCHAR(1000),
	token VARCHAR(1000),
	secret VARCHAR(1000),
	url VARCHAR(1000),
	percent BIGINT,
	safe_num BIGINT,
	mallid VARCHAR(255),
	lastpushtime DATETIME,
	tablecode VARCHAR(255),
	sellerid VARCHAR(255),
	in_use INT,
	incStock_lock INT,
	allStock_lock INT,
	isvalid INT,
	shop_from INT
);

CREATE TABLE V_O2OSHOP_USERS (
	userId VARCHAR(255),
	username VARCHAR(255),
	sho_id VARCHAR(255),
	sho_name VARCHAR(255),
	cus_id VARCHAR(255),
	curcusid VARCHAR(255),
	address VARCHAR(1000),
	mobile VARCHAR(255),
	provinceId BIGINT,
	cityNo BIGINT,
	countyId BIGINT
);

CREATE TABLE V_NETSALELOGISTIC (
	mallid VARCHAR(255),
	tabletype VARCHAR(255),
	tb_ord_id VARCHAR(255),
	sho_id VARCHAR(255),
	logisticcorpno VARCHAR(255),
	logisticcorpname VARCHAR(255),
	finishtime VARCHAR(255),
	logisticno VARCHAR(255),
	isseparate BIGINT,
	oids VARCHAR(255)
);

CREATE TABLE V_PUSHSTOCK (
	tabletype VARCHAR(255),
	mallid VARCHAR(255),
	push_datetime DATETIME,
	goodsid VARCHAR(255),
	isalio2o INT,
	saleamount INT,
	itemid VARCHAR(255)
);

CREATE TABLE stat_order_amount (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_sn VARCHAR(255),
	xm_re_price DOUBLE,
	gw_re_price DOUBLE,
	pf_price DOUBLE,
	re_price DOUBLE,
	shop VARCHAR(255),
	order_type INT,
	order_status VARCHAR(255),
	shipping_fee DOUBLE,
	return_sn VARCHAR(255),
	time VARCHAR(255),
	add_time BIGINT,
	xm_re_time BIGINT,
	gw_re_time BIGINT,
	diff_price DOUBLE,
	num INT
);

CREATE TABLE v_t_goodslist (
	goo_id VARCHAR(255),
	goodsId VARCHAR(255),
	barcode VARCHAR(255),
	itemId VARCHAR(255),
	sku_id VARCHAR(255),
	isvalid INT,
	tableType VARCHAR(255),
	memo TEXT
);

CREATE TABLE V_ALI_GOODS (
	goodsId VARCHAR(255),
	barcode VARCHAR(255),
	itemId VARCHAR(255),
	sku_id VARCHAR(255)
);

CREATE TABLE V_ALI_O2OSHOP_ADD (
	storeId VARCHAR(255),
	storeCode VARCHAR(255),
	storeName VARCHAR(255),
	storeType VARCHAR(255),
	storeStatus VARCHAR(255),
	province VARCHAR(255),
	city VARCHAR(255),
	area VARCHAR(255),
	address VARCHAR(1000)
);

CREATE TABLE V_ALI_O2OSHOP_DEL LIKE V_ALI_O2OSHOP_ADD;

CREATE TABLE V_ALI_O2OSHOP_UP (
	storeId VARCHAR(255),
	storeCode VARCHAR(255),
	storeName VARCHAR(255),
	storeType VARCHAR(255),
	storeStatus VARCHAR(255),
	province VARCHAR(255),
	city VARCHAR(255),
	area VARCHAR(255),
	address VARCHAR(1000),
	isGet INT,
	syncMsg TEXT
);

CREATE TABLE V_ALI_O2OGOODS_ADD (
	itemId VARCHAR(255),
	goo_id VARCHAR(255),
	storeIds VARCHAR(255),
	sho_ids VARCHAR(255)
);

CREATE TABLE V_ALI_O2OGOODS_DEL LIKE V_ALI_O2OGOODS_ADD;

CREATE TABLE V_ALI_CORP_STOCK (
	warehouseType VARCHAR(255),
	warehouseId VARCHAR(255),
	itemId VARCHAR(255),
	outerId VARCHAR(255),
	skuId VARCHAR(255),
	inventoryType VARCHAR(255),
	quantity INT,
	storeCode VARCHAR(255)
);

CREATE TABLE V_ALI_SHOP_STOCK (
	warehouseType VARCHAR(255),
	warehouseId VARCHAR(255),
	itemId VARCHAR(255),
	outerId VARCHAR(255),
	skuId VARCHAR(255),
	inventoryType VARCHAR(255),
	quantity INT,
	storeCode VARCHAR(255)
);
