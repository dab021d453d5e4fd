-- Tables of the model, part A: the entities of com.privevel.model.entity from A to N and those of
-- its oracle, oms and stat packages, each in the database of the alias its DAO passes
-- (egdb -> sfeg, rmsdb -> nsfdata, hub -> hub); a schema-qualified name names its own.
-- Unix-second times are BIGINT/INT, Oracle DATE columns DATETIME.

USE sfeg;

-- AliLogisticsCompanies
CREATE TABLE ali_logistics_companies (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	logistics_id BIGINT,
	code VARCHAR(255),
	name VARCHAR(255),
	reg_mail_no VARCHAR(255)
);

-- BarcodeInv
CREATE TABLE eb_n_barcode_inv (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	barcode VARCHAR(255),
	goods_sn VARCHAR(255),
	inv_qty INT,
	size VARCHAR(255),
	color VARCHAR(255),
	is_virtual INT
);

-- Cart
CREATE TABLE eb_cart (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	session_id VARCHAR(255),
	goods_id BIGINT,
	goods_name VARCHAR(255),
	goods_sn VARCHAR(255),
	barcode VARCHAR(255),
	color_id INT,
	color_name VARCHAR(255),
	size_id INT,
	size_name VARCHAR(255),
	speci_id BIGINT,
	num INT,
	pf_price DOUBLE,
	sc_price DOUBLE,
	s_img VARCHAR(255),
	path_img VARCHAR(255),
	sys VARCHAR(255),
	cart_time BIGINT,
	cart_status INT,
	goods_type INT,
	cid VARCHAR(255),
	off INT,
	conc_price DOUBLE,
	re_price DOUBLE
);

-- Category
CREATE TABLE category (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	pid BIGINT,
	name VARCHAR(255),
	type INT,
	seq INT,
	in_use INT
);

-- CategoryGoods
CREATE TABLE category_goods (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	cid BIGINT,
	goods_id BIGINT,
	goods_sn VARCHAR(255),
	goods_name VARCHAR(255),
	s_img VARCHAR(255),
	l_img VARCHAR(255),
	sc_price DOUBLE,
	pf_price DOUBLE,
	mb_price DOUBLE,
	seq INT
);

-- Collect
CREATE TABLE eb_collect (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	session_id VARCHAR(255),
	user_id BIGINT,
	curcusid VARCHAR(255),
	goods_id BIGINT,
	addtime BIGINT,
	goods_name VARCHAR(255),
	smallpic VARCHAR(255),
	cats_name VARCHAR(255),
	pf_price DOUBLE,
	mb_price DOUBLE,
	sc_price DOUBLE,
	clickdot INT,
	isvalid INT,
	s_img VARCHAR(255),
	l_img VARCHAR(255)
);

-- Comments
CREATE TABLE comments (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tb_ord_id VARCHAR(255),
	sub_ord_id VARCHAR(255),
	goo_id VARCHAR(255),
	goodsid VARCHAR(255),
	barcode VARCHAR(255),
	designsatisfy INT,
	qualitysatisfy INT,
	whentime VARCHAR(255),
	content TEXT,
	add_whentime VARCHAR(255),
	add_content TEXT,
	reply_time VARCHAR(255),
	reply_content TEXT,
	isdisplay INT,
	colorname VARCHAR(255),
	sizename VARCHAR(255),
	cus_id VARCHAR(255),
	nickname VARCHAR(255),
	headimgurl VARCHAR(255),
	imgs TEXT,
	sendspeed_score INT,
	logspeed_score INT,
	sho_id VARCHAR(255),
	thumbUp INT,
	thumbDown INT,
	intoptime DATETIME
);

-- CommentsImg
CREATE TABLE comments_img (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- Community
CREATE TABLE community (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	curcusid VARCHAR(255),
	content TEXT,
	add_time BIGINT,
	status INT,
	type INT,
	img VARCHAR(255),
	user_mobile VARCHAR(255),
	user_email VARCHAR(255),
	nickname VARCHAR(255),
	headimgurl VARCHAR(255),
	thumbs INT,
	goods_sn VARCHAR(255)
);

-- CommunityComments
CREATE TABLE community_comments (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	community_id BIGINT,
	content TEXT,
	add_time BIGINT,
	curcusid VARCHAR(255),
	nickname VARCHAR(255),
	headimgurl VARCHAR(255)
);

-- CommunityGame
CREATE TABLE community_game (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255)
);

-- CommunityImg
CREATE TABLE community_img (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	community_id BIGINT,
	img VARCHAR(255)
);

-- CommunityRank
CREATE TABLE community_rank (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	game_id BIGINT,
	user_id BIGINT,
	curcusid VARCHAR(255),
	score INT
);

-- CommunityThumbs
CREATE TABLE community_thumbs (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	community_id BIGINT,
	add_time INT,
	nickname VARCHAR(255),
	headimgurl VARCHAR(255)
);

-- Config
CREATE TABLE eb_config (
	config_name VARCHAR(255) NOT NULL PRIMARY KEY,
	config_value VARCHAR(255)
);

-- Coupon
CREATE TABLE eb_coupon (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	coupon_name VARCHAR(255),
	amount DOUBLE,
	price INT,
	conc_price DOUBLE,
	stime VARCHAR(255),
	etime VARCHAR(255),
	ltime INT,
	plan_num INT,
	use_num INT,
	used_num INT
);

-- CouponAccount
CREATE TABLE eb_coupon_account (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	account VARCHAR(255),
	coupon_id BIGINT,
	isvalid INT,
	use_time INT,
	used_count INT
);

-- CouponItem
CREATE TABLE eb_coupon_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	coupon_id BIGINT,
	account VARCHAR(255),
	curcusid VARCHAR(255),
	order_sn VARCHAR(255),
	add_time VARCHAR(255),
	start_time VARCHAR(255),
	end_time VARCHAR(255),
	use_time VARCHAR(255)
);

-- DressShow
CREATE TABLE eb_dressshow (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	curcusid VARCHAR(255),
	goods_sn VARCHAR(255),
	re_user_realname VARCHAR(255),
	user_realname VARCHAR(255),
	contents TEXT,
	addtime BIGINT,
	imgs TEXT,
	erp_id VARCHAR(255),
	guideName VARCHAR(255)
);

-- ErrorLog
CREATE TABLE error_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	code INT,
	msg VARCHAR(255),
	add_time BIGINT,
	logs TEXT
);

-- GoodsProps, GooProps
CREATE TABLE goods_props (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goods_id BIGINT,
	goods_sn VARCHAR(255),
	lifedays INT,
	planshelfdate VARCHAR(255),
	category VARCHAR(255),
	pattern VARCHAR(255),
	brand VARCHAR(255),
	firstsubtype VARCHAR(255),
	goodssubtype VARCHAR(255),
	weartype VARCHAR(255),
	netcollection VARCHAR(255),
	season VARCHAR(255),
	goostyle VARCHAR(255),
	material VARCHAR(255),
	thinlevel VARCHAR(255),
	lengthlevel VARCHAR(255),
	softlevel VARCHAR(255),
	givelevel VARCHAR(255),
	modeltype VARCHAR(255),
	colors VARCHAR(255),
	sizes VARCHAR(255),
	washSTD VARCHAR(255),
	specs VARCHAR(255),
	tips VARCHAR(255),
	remark VARCHAR(255),
	bra_name VARCHAR(255),
	cus_group_name VARCHAR(255),
	categories VARCHAR(255),
	goo_style_name VARCHAR(255),
	thumbnail VARCHAR(255),
	picture VARCHAR(255),
	element_name_list VARCHAR(255),
	short_amount DOUBLE,
	apply_amount DOUBLE,
	feed_amount DOUBLE,
	apply_date BIGINT,
	feed_time BIGINT,
	new_deliver_date BIGINT,
	deliver_date BIGINT,
	series VARCHAR(255),
	in_price DOUBLE,
	price DOUBLE,
	stock_amount DOUBLE,
	road_stock_amount DOUBLE,
	color_name VARCHAR(255),
	compos_name VARCHAR(255),
	first_time BIGINT,
	feedtime VARCHAR(255)
);

-- Goods
CREATE TABLE eb_goods (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	class_id INT,
	sort_id INT,
	genre_id INT,
	goods_name VARCHAR(255),
	goods_sn VARCHAR(255),
	model VARCHAR(255),
	num INT,
	sc_price DOUBLE,
	pf_price DOUBLE,
	mb_price DOUBLE,
	smallpic VARCHAR(255),
	is_new INT,
	is_best INT,
	is_hot INT,
	is_disc INT,
	keywords VARCHAR(255),
	search_words VARCHAR(255),
	start_time BIGINT,
	shelf_time INT,
	store_time VARCHAR(255),
	cats_name VARCHAR(255),
	description TEXT,
	m_goods_id BIGINT,
	isvalid INT,
	addtime BIGINT,
	s_img VARCHAR(255),
	l_img VARCHAR(255),
	c_img VARCHAR(255),
	brand_id BIGINT,
	season VARCHAR(255),
	pattern VARCHAR(255),
	category_id BIGINT,
	goods_type INT,
	start_presell VARCHAR(255),
	end_presell VARCHAR(255),
	clickdot INT
);

-- GoodsGift
CREATE TABLE goods_gift (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goods_sn VARCHAR(255),
	min_amount DOUBLE,
	max_amount DOUBLE,
	num INT,
	stime VARCHAR(255),
	etime VARCHAR(255),
	add_time VARCHAR(255),
	in_use INT,
	shop VARCHAR(255),
	sale_num INT,
	limit_num INT,
	sell_num INT
);

-- GoodsGroup
CREATE TABLE goods_group (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- GoodsGroupItem
CREATE TABLE goods_group_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goodsn_id BIGINT,
	color VARCHAR(255),
	size_name VARCHAR(255),
	name VARCHAR(255)
);

-- GoodsGroupSpeci
CREATE TABLE goods_group_speci (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- GoodsHotword
CREATE TABLE goods_hotword (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	add_time VARCHAR(255)
);

-- GoodsMatch
CREATE TABLE goods_match (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	sc_price DOUBLE,
	pf_price DOUBLE,
	vip_price DOUBLE,
	discount INT,
	description TEXT,
	is_use INT,
	goods_img VARCHAR(255),
	add_time VARCHAR(255)
);

-- GoodsMatchItem
CREATE TABLE goods_match_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	pid BIGINT,
	goods_id BIGINT,
	goods_sn VARCHAR(255),
	add_time BIGINT,
	buy_number VARCHAR(255)
);

-- GoodsMatchTxt
CREATE TABLE goods_match_txt (
	id BIGINT NOT NULL PRIMARY KEY,
	contents TEXT,
	mcontents TEXT
);

-- GoodsPhoto
CREATE TABLE eb_goods_photo (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goods_id BIGINT,
	s_img VARCHAR(255),
	m_img VARCHAR(255),
	b_img VARCHAR(255),
	base_img VARCHAR(255),
	tiny_img VARCHAR(255),
	isdefault INT,
	full_s_img VARCHAR(255),
	full_m_img VARCHAR(255),
	full_b_img VARCHAR(255),
	full_base_img VARCHAR(255)
);

-- GoodsRush
CREATE TABLE goods_rush (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(255),
	show_time INT,
	end_time INT,
	add_time INT,
	in_use INT,
	invernum INT,
	status INT
);

-- GoodsRushItems
CREATE TABLE goods_rush_items (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	rush_id BIGINT,
	goods_sn VARCHAR(255),
	goods_name VARCHAR(255),
	r_pf_price DOUBLE,
	r_mb_price DOUBLE,
	pf_price DOUBLE,
	mb_price DOUBLE,
	s_img VARCHAR(255),
	l_img VARCHAR(255),
	numd INT,
	num INT,
	add_time INT
);

-- GoodsShelve
CREATE TABLE goods_shelve (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	part VARCHAR(255),
	periods VARCHAR(255),
	status INT,
	goods_sn VARCHAR(255),
	self_bar VARCHAR(255),
	same_goods_sn VARCHAR(255),
	season VARCHAR(255),
	style VARCHAR(255),
	type_name VARCHAR(255),
	is_privevel VARCHAR(255),
	cht VARCHAR(255),
	recom_bar VARCHAR(255),
	sc_price VARCHAR(255),
	pf_price VARCHAR(255),
	fixed_price VARCHAR(255),
	sl_price VARCHAR(255),
	ps_time VARCHAR(255),
	ea_time VARCHAR(255),
	ac_time VARCHAR(255),
	is_presell VARCHAR(255),
	is_speci VARCHAR(255),
	is_rec VARCHAR(255),
	is_o2o VARCHAR(255),
	mt_goods_sn VARCHAR(255),
	is_mt_sl VARCHAR(255),
	mt_time VARCHAR(255),
	sale_platform VARCHAR(255),
	num VARCHAR(255),
	trans_num VARCHAR(255),
	temp_time VARCHAR(255),
	main_time VARCHAR(255),
	detail_time VARCHAR(255),
	img VARCHAR(255),
	pic_time VARCHAR(255),
	pser VARCHAR(255),
	sl_time VARCHAR(255),
	e_status INT,
	t_status INT,
	ts_status INT,
	j_status INT,
	jg_status INT,
	c_status INT,
	comments VARCHAR(255),
	edit_time INT
);

-- GoodsSpeci
CREATE TABLE eb_goods_speci (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	goods_id BIGINT,
	barcode VARCHAR(255),
	color_name VARCHAR(255),
	size_name VARCHAR(255),
	color_id INT,
	size_id INT,
	isvalid INT,
	goods_sn INT,
	photo_id BIGINT,
	num INT,
	flag VARCHAR(255),
	edit_time VARCHAR(255),
	store_time VARCHAR(255),
	number INT,
	goods_name VARCHAR(255),
	class_id INT,
	sort_id INT,
	genre_id INT
);

-- GoodsTxt
CREATE TABLE eb_goods_txt (
	id BIGINT NOT NULL PRIMARY KEY,
	contents TEXT,
	mcontents TEXT
);

-- JdCity
CREATE TABLE jd_city (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	area_id INT,
	city_name VARCHAR(255),
	parent_id INT
);

-- JdCounty
CREATE TABLE jd_county (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	area_id INT,
	county_name VARCHAR(255),
	parent_id INT
);

-- JdProvince
CREATE TABLE jd_province (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	area_id INT,
	province_name VARCHAR(255)
);

-- JdTown
CREATE TABLE jd_town (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	area_id INT,
	town_name VARCHAR(255),
	parent_id INT
);

-- LabelSelect
CREATE TABLE label_select (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- LabelValue
CREATE TABLE label_value (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	value_id VARCHAR(255),
	value_name VARCHAR(255),
	label_id VARCHAR(255),
	isuse INT,
	seq INT
);

-- LoginLog
CREATE TABLE login_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	login_date INT
);

-- Logistics
CREATE TABLE logistics (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	tb_code VARCHAR(255),
	logistics_id VARCHAR(255)
);

-- Message
CREATE TABLE message (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- StatOrderDay
CREATE TABLE order_stat_day (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	stat_date VARCHAR(255),
	shop VARCHAR(255),
	order_num INT,
	order_pay_num INT,
	goods_num INT,
	goods_pay_num INT,
	amount DOUBLE,
	amount_pay DOUBLE,
	postfee DOUBLE,
	postfee_pay DOUBLE,
	postfree_num INT,
	postfree_pay_num INT,
	shipping_num INT,
	refund_num INT,
	refund_amount DOUBLE,
	add_time BIGINT
);

-- ChangeCouponLog
CREATE TABLE sfeg_log.change_coupon_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	curcusid VARCHAR(255),
	coupon_id BIGINT,
	money INT,
	atime VARCHAR(255),
	memo TEXT
);

-- GamesLog
CREATE TABLE sfeg_log.games_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	game_id BIGINT,
	user_id BIGINT,
	curcusid VARCHAR(255),
	score BIGINT,
	add_time VARCHAR(255)
);

-- JobFromLog
CREATE TABLE sfeg_log.job_from_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	start_time VARCHAR(255),
	end_time VARCHAR(255),
	shop VARCHAR(255),
	method_name VARCHAR(255),
	result_data TEXT,
	versions VARCHAR(255),
	params TEXT
);

-- JobProcLog
CREATE TABLE sfeg_log.job_proc_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- JobTaskLog
CREATE TABLE sfeg_log.job_task_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- OmsLogs
CREATE TABLE sfeg_log.oms_logs (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	add_time VARCHAR(255),
	times_tamp BIGINT
);

-- OmsQuartzLogs
CREATE TABLE sfeg_log.oms_quartz_logs (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

USE nsfdata;

-- City
CREATE TABLE dic_city (
	cityNo BIGINT NOT NULL PRIMARY KEY,
	city VARCHAR(255),
	provinceId BIGINT,
	pause INT
);

-- County
CREATE TABLE dic_county (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	countyId BIGINT,
	county VARCHAR(255),
	cityNo BIGINT,
	pause INT,
	districtId INT,
	temperatureZoneId INT
);

-- Cuspic
CREATE TABLE cuspic (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- CuspicItems
CREATE TABLE cuspic_items (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- CustomPlay
CREATE TABLE custom_play (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	atime VARCHAR(255)
);

-- Customer
CREATE TABLE customer (
	curcusid VARCHAR(255) NOT NULL PRIMARY KEY,
	cus_name VARCHAR(255),
	sex INT,
	birth DATETIME,
	mobile VARCHAR(255),
	email VARCHAR(255),
	occupation INT,
	wx_id VARCHAR(255),
	nickname VARCHAR(255),
	headimgurl VARCHAR(255),
	unionid VARCHAR(255),
	role_id INT,
	sys VARCHAR(255),
	user_password VARCHAR(255),
	idcard VARCHAR(255),
	invalid INT,
	ordernum INT,
	createtime DATETIME,
	lastupdatetime DATETIME,
	netregistertime DATETIME,
	registertime DATETIME,
	AddMoney DOUBLE
);

-- CustomerAddress
CREATE TABLE NSFDATA.v_customer_address (
	cus_id VARCHAR(255),
	seqNo INT NOT NULL,
	consignee VARCHAR(255),
	mobile VARCHAR(255),
	phone VARCHAR(255),
	email VARCHAR(255),
	postcode VARCHAR(255),
	provinceId BIGINT,
	cityNo BIGINT,
	countyId BIGINT,
	address VARCHAR(255),
	isdefault INT,
	createTime DATETIME,
	PRIMARY KEY (cus_id, seqNo)
);

-- CustomerLoginInfo
CREATE TABLE customer_logininfo (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	curcusid VARCHAR(255),
	ip VARCHAR(255),
	logintime VARCHAR(255),
	loginway VARCHAR(255),
	memo TEXT
);

-- Express
CREATE TABLE express (
	sub_ord_id VARCHAR(255) NOT NULL PRIMARY KEY,
	subscribeStatus INT,
	updateTime VARCHAR(255),
	expressContent TEXT,
	reason VARCHAR(255),
	status VARCHAR(255)
);

-- NetCoupon
CREATE TABLE NSFDATA.COUPON (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(255),
	typeId VARCHAR(255),
	sendTime VARCHAR(255),
	deleted INT,
	validBegin VARCHAR(255),
	validEnd VARCHAR(255),
	usedTime VARCHAR(255),
	createTime VARCHAR(255),
	receiptOperator VARCHAR(255),
	receiptShopId VARCHAR(255),
	sendSolutionId VARCHAR(255),
	sendShopId VARCHAR(255),
	receiptCustomerId VARCHAR(255),
	sendCustomerId VARCHAR(255),
	delUserId VARCHAR(255),
	delTime VARCHAR(255),
	wechatNoticeCnt INT
);

-- NetCustomerCoupon
CREATE TABLE NSFDATA.V_COUPON (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	code VARCHAR(255),
	money INT,
	leastMoney INT,
	validBegin VARCHAR(255),
	validEnd VARCHAR(255),
	usedTime VARCHAR(255),
	delTime VARCHAR(255),
	memo TEXT,
	sendTime VARCHAR(255),
	sendCustomerId VARCHAR(255),
	receiptCustomerId VARCHAR(255),
	receiptShopId VARCHAR(255),
	validBeginLong BIGINT,
	validEndLong BIGINT
);

-- NetDicMail
CREATE TABLE nsfdata.net_dic_mail (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
);

-- NetLogisticcorp
CREATE TABLE NSFDATA.v_net_dic_logisticcorp (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	logisticcorpno INT,
	logisticcorpname VARCHAR(255),
	pause INT
);

-- NetSale
CREATE TABLE NetSale (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	mallId INT,
	tabletype VARCHAR(255),
	tb_ord_id VARCHAR(255),
	ord_id VARCHAR(255),
	return_id VARCHAR(255),
	return_ord_id VARCHAR(255),
	returnTypeId INT,
	returnDes VARCHAR(255),
	refundTime VARCHAR(255),
	cus_id VARCHAR(255),
	promoteId VARCHAR(255),
	couponcode VARCHAR(255),
	dis_money DOUBLE,
	createTime VARCHAR(255),
	logprice INT,
	invoice_title VARCHAR(255),
	orderStatusId INT,
	consignee VARCHAR(255),
	mobile VARCHAR(255),
	telephone VARCHAR(255),
	postcode VARCHAR(255),
	province VARCHAR(255),
	city VARCHAR(255),
	county VARCHAR(255),
	provinceId BIGINT,
	cityNo BIGINT,
	countyId BIGINT,
	address VARCHAR(255),
	street VARCHAR(255),
	cusservicememo TEXT,
	cus_memo TEXT,
	guiderId VARCHAR(255),
	origin_sho_id VARCHAR(255),
	sendShop VARCHAR(255),
	sendType INT,
	totalMoney DOUBLE,
	payedMoney DOUBLE,
	clientTypeId INT,
	orderTypeId INT,
	nickname VARCHAR(255),
	payMoney DOUBLE,
	paySerialNo VARCHAR(255),
	corpaccount VARCHAR(255),
	payModeId INT,
	isGetReturn INT,
	out_statusName VARCHAR(255),
	totalAmount VARCHAR(255),
	in_orderstatusid INT,
	logisticcorpno INT,
	logisticno VARCHAR(255),
	isComments INT,
	couponMoney DOUBLE
);

-- NetSaleCart
CREATE TABLE NetSaleCart (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	cus_id VARCHAR(255),
	session_id VARCHAR(255),
	goodsid VARCHAR(255),
	goo_id VARCHAR(255),
	barcode VARCHAR(255),
	amount INT,
	createTime VARCHAR(255),
	cartStatus INT,
	clientTypeId INT,
	img_path VARCHAR(255),
	price DOUBLE,
	newGoodsid VARCHAR(255),
	re_price DOUBLE,
	goods_type INT,
	s_img VARCHAR(255),
	goods_name VARCHAR(255),
	color_name VARCHAR(255),
	size_name VARCHAR(255),
	cid VARCHAR(255),
	off INT,
	conc_price DOUBLE,
	realPrice DOUBLE
);

-- NetSaleComments
CREATE TABLE NetSaleComments (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tb_ord_id VARCHAR(255),
	mallId INT,
	createTime VARCHAR(255),
	content TEXT,
	add_createTime VARCHAR(255),
	add_content TEXT,
	reply_time VARCHAR(255),
	reply_contents TEXT,
	isShow INT,
	cusservice_score INT,
	sendspeed_score INT,
	logspeed_score INT,
	memo TEXT
);

-- NetSalePaysItemOut
CREATE TABLE netsalepaysitem_out (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tb_ord_id VARCHAR(255),
	mallid VARCHAR(255),
	payserialno VARCHAR(255),
	paymodeid INT,
	paytime VARCHAR(255),
	paymoney DOUBLE,
	corpaccount VARCHAR(255),
	payaccount VARCHAR(255)
);

-- NetSalePaysOut
CREATE TABLE netsalepays_out (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tb_ord_id VARCHAR(255),
	mallid VARCHAR(255),
	createtime VARCHAR(255)
);

-- NetSales
CREATE TABLE NetSales (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tb_ord_id VARCHAR(255),
	tabletype VARCHAR(255),
	sub_ord_id VARCHAR(255),
	goodsid VARCHAR(255),
	goo_id VARCHAR(255),
	barcode VARCHAR(255),
	inprice DOUBLE,
	price DOUBLE,
	salePrice DOUBLE,
	realPrice DOUBLE,
	saleAmount INT,
	applyReturnAmount INT,
	missAmount INT,
	lostAmount INT,
	statusId INT,
	goods_name VARCHAR(255),
	img_path VARCHAR(255),
	color_name VARCHAR(255),
	size_name VARCHAR(255),
	s_img VARCHAR(255),
	goods_type INT
);

-- NetSalesComments
CREATE TABLE NetSalesComments (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tb_ord_id VARCHAR(255),
	mallId INT,
	goodsid VARCHAR(255),
	goo_id VARCHAR(255),
	barcode VARCHAR(255),
	goods_score INT,
	isShow INT,
	createTime VARCHAR(255),
	reply_time VARCHAR(255),
	reply_contents TEXT,
	memo TEXT
);

-- NetSalesOut
CREATE TABLE netsales_out (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	oid VARCHAR(255),
	mallid VARCHAR(255),
	tb_ord_id VARCHAR(255),
	returntype VARCHAR(255),
	goo_id VARCHAR(255),
	goodsid VARCHAR(255),
	saleamount BIGINT,
	title VARCHAR(255),
	num_iid VARCHAR(255),
	payment DOUBLE,
	discount_fee DOUBLE,
	adjust_fee DOUBLE,
	saleprice DOUBLE,
	realprice DOUBLE,
	refund_fee DOUBLE,
	total_fee DOUBLE,
	logistics_name VARCHAR(255),
	logistics_code VARCHAR(255),
	refund_id VARCHAR(255)
);

-- NetSalesReturn
CREATE TABLE NETSALES_RETURN (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	mallId INT,
	tb_ord_id VARCHAR(255),
	goodsid VARCHAR(255),
	amount INT,
	isSelect INT,
	returnTypeId INT,
	returndes VARCHAR(255),
	out_orderStatusId INT,
	goo_id VARCHAR(255),
	goods_name VARCHAR(255),
	img_path VARCHAR(255),
	color_name VARCHAR(255),
	size_name VARCHAR(255),
	s_img VARCHAR(255),
	realPrice DOUBLE,
	returnway_id INT
);

-- NetOrderAssignedUnSend
CREATE TABLE nsfdata.v_NetOrderAssignedUnSend (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	ORD_ID VARCHAR(255),
	TB_ORD_ID VARCHAR(255),
	SHO_ID VARCHAR(255),
	GOODSID VARCHAR(255),
	GOO_ID VARCHAR(255),
	BARCODE VARCHAR(255),
	PRICE DOUBLE,
	SALEPRICE DOUBLE,
	REALPRICE DOUBLE,
	SALEAMOUNT INT,
	STOCKAMOUNT INT
);

-- NetOrderLogistic
CREATE TABLE nsfdata.V_NETORDERLOGISTIC (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	TB_ORD_ID VARCHAR(255),
	LOGISTICCORPNAME VARCHAR(255),
	LOGISTICCORPNO INT,
	LOGISTICNO VARCHAR(255),
	UPDATETIME DATETIME,
	SHO_ID VARCHAR(255),
	TABLETYPE VARCHAR(255)
);

-- NetShelfGoods
CREATE TABLE nsfdata.NETSHELFGOODS (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	SHO_ID VARCHAR(255),
	GOO_ID VARCHAR(255),
	SHELFCODE1 VARCHAR(255),
	SHELFCODE2 VARCHAR(255),
	SHELFCODE3 VARCHAR(255),
	LASTUPDATETIME DATETIME,
	OPERATORID VARCHAR(255)
);

-- Netorder
CREATE TABLE nsfdata.NETORDER (
	ORD_ID VARCHAR(255) NOT NULL PRIMARY KEY,
	SHO_ID VARCHAR(255),
	TB_ORD_ID VARCHAR(255),
	LOGPRICE DOUBLE,
	CUS_ID VARCHAR(255),
	DIS_ID VARCHAR(255),
	CUSTYPENO DOUBLE,
	SELLERID VARCHAR(255),
	SALETIME DATETIME,
	SHIPPINGID VARCHAR(255),
	SHIPPINGTIME DATETIME,
	CONFIRMSALERID VARCHAR(255),
	CONFIRMSALETIME DATETIME,
	CHECKERID VARCHAR(255),
	CHECKTIME DATETIME,
	QUIT_ID VARCHAR(255),
	QUIT_TIME DATETIME,
	STATUSID DOUBLE,
	MEMO TEXT,
	LOGBYBUYER DOUBLE,
	TABLETYPE VARCHAR(255),
	SEATNO DOUBLE,
	ONLINEQUIT_ID VARCHAR(255),
	INSERTTIME DATETIME,
	INVOICE_TITLE VARCHAR(255),
	PAY_ACCOUNT VARCHAR(255),
	CONSIGNEE VARCHAR(255),
	CONSIGNEEPHONE VARCHAR(255),
	CONSIGNEEADDRESS VARCHAR(255),
	POSTALCODE VARCHAR(255),
	MAXASSIGNVERSION DOUBLE,
	QUITBFSTATUSID DOUBLE,
	NSTATUSID DOUBLE,
	CONSIGNEEADDCOUNTYID DOUBLE,
	ONLINEQUITORDID VARCHAR(255),
	BFSTATUSID DOUBLE,
	CUSSERVICEMEMO TEXT,
	NETQUITTYPE VARCHAR(255),
	CONSIGNEEMOBILE VARCHAR(255),
	CONSIGNEEEMAIL VARCHAR(255),
	ONLINECHANGE_ID VARCHAR(255),
	CHANGEBFSTATUSID DOUBLE,
	ONLINECHANGEORDID VARCHAR(255),
	GUIDEUSERID VARCHAR(255),
	DELIVERYTYPE VARCHAR(255),
	ORIGIN_SHO_ID VARCHAR(255),
	TB_PAY_TIME DATETIME,
	CONSIGNEE_LASTUPDATETIME DATETIME,
	CONSIGNEEPROVINCEID VARCHAR(255),
	CONSIGNEECITYNO VARCHAR(255),
	CONSIGNEECOUNTYID VARCHAR(255),
	LASTASSIGNTIME DATETIME,
	ASSIGNCOUNT DOUBLE,
	LASTASSIGNMESSAGE VARCHAR(255),
	ADDRESSPROVINCES VARCHAR(255),
	ADDRESSCITY VARCHAR(255),
	ADDRESSCOUNTY VARCHAR(255),
	REFUNDTIME DATETIME
);

-- Netorders
CREATE TABLE nsfdata.NETORDERS (
	ORD_ID VARCHAR(255) NOT NULL,
	GOODSID VARCHAR(255),
	GOO_ID1 VARCHAR(255),
	BARCODE1 VARCHAR(255),
	DEAL_ID VARCHAR(255),
	BRA_ID VARCHAR(255),
	INPRICE DOUBLE,
	PRICE DOUBLE,
	SALEPRICE DOUBLE,
	REALPRICE DOUBLE,
	SALEAMOUNT DOUBLE,
	WHENTIME DATETIME,
	ONLINEQUITAMOUNT DOUBLE,
	OFFLINEQUITAMOUNT DOUBLE,
	ASSIGNEDAMOUNT DOUBLE,
	STATUSID DOUBLE,
	KEY (ORD_ID)
);

-- OffLineCoupon
CREATE TABLE nsfdata.V_GETSENDCOUPON (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	CUS_ID VARCHAR(255),
	CODE VARCHAR(255),
	MONEY INT,
	VALIDBEGIN VARCHAR(255),
	LEASTMONEY INT,
	VALIDEND VARCHAR(255),
	USETIME VARCHAR(255),
	MEMO TEXT,
	NAME VARCHAR(255),
	VALIDENDLONG BIGINT,
	DELETED INT,
	DELTIME VARCHAR(255)
);

-- P_SENDDISCOUPONS
CREATE TABLE nsfdata.P_SENDDISCOUPONS (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	pi_curcusid VARCHAR(255),
	pi_ayear INT,
	pi_aquarter INT,
	pi_dis_id VARCHAR(255),
	pi_coupontypeid VARCHAR(255),
	po_couponcode VARCHAR(255),
	po_result INT
);

-- StockGoodsGzw
CREATE TABLE nsfdata.V_STOCKGOODS_GZW (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	BRA_NAME VARCHAR(255),
	GOO_ID VARCHAR(255),
	PATTERN VARCHAR(255),
	SEASON VARCHAR(255),
	CUS_GROUP_NAME VARCHAR(255),
	CATEGORIES VARCHAR(255),
	GOO_STYLE_NAME VARCHAR(255),
	SPECS VARCHAR(255),
	THUMBNAIL VARCHAR(255),
	PICTURE VARCHAR(255),
	MATERIAL VARCHAR(255),
	ELEMENT_NAME_LIST VARCHAR(255),
	SHORT_AMOUNT DOUBLE,
	APPLY_AMOUNT DOUBLE,
	FEED_AMOUNT DOUBLE,
	APPLY_DATE BIGINT,
	FEED_TIME BIGINT,
	NEW_DELIVER_DATE BIGINT,
	DELIVER_DATE BIGINT,
	SERIES VARCHAR(255),
	IN_PRICE DOUBLE,
	PRICE DOUBLE,
	STOCK_AMOUNT DOUBLE,
	ROAD_STOCK_AMOUNT DOUBLE,
	COLOR_NAME VARCHAR(255),
	COMPOS_NAME VARCHAR(255),
	FIRST_TIME BIGINT
);

-- VNetarticle
CREATE TABLE nsfdata.VNetarticle (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	GOODS_SN VARCHAR(255),
	COLORNAME VARCHAR(255),
	SIZENAME VARCHAR(255),
	COLORVALUE INT,
	SIZEVALUE INT,
	PRICE DOUBLE,
	STOCKAMOUNT INT,
	BARCODE VARCHAR(255),
	WEIGHT DOUBLE,
	WEIGHT_UNIT VARCHAR(255)
);

-- VNetgoods
CREATE TABLE nsfdata.VNetgoods (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	GOODS_SN VARCHAR(255),
	CATEGORY VARCHAR(255),
	WEARTYPE VARCHAR(255),
	GOOSTYLE VARCHAR(255),
	PATTERN VARCHAR(255),
	BRAND VARCHAR(255),
	NETCOLLECTION VARCHAR(255),
	MATERIAL VARCHAR(255),
	SPECS VARCHAR(255),
	PRICE DOUBLE,
	DESCRIPTION TEXT,
	STOCKAMOUNT INT,
	MATCHGOODS VARCHAR(255),
	WEIGHT DOUBLE,
	MODELTYPE VARCHAR(255),
	THINLEVEL VARCHAR(255),
	SOFTLEVEL VARCHAR(255),
	GIVELEVEL VARCHAR(255),
	LIFEDAYS INT,
	PLANSHELFDATE VARCHAR(255),
	SEASON VARCHAR(255),
	NETGOOTYPENAMESLEVEL VARCHAR(255),
	NETGOOTYPENAMEFLEVEL VARCHAR(255)
);

-- NetStockOfSku (no @Table; TaobaoDao reads its TB)
CREATE TABLE NSFDATA.NetStockOfSku (
	tabletype VARCHAR(255),
	goo_id VARCHAR(255),
	goodsid VARCHAR(255),
	barcode VARCHAR(255),
	goo_id_out VARCHAR(255),
	goodsid_out VARCHAR(255),
	isvalid INT,
	stockAmount INT,
	lastUpdateTime DATETIME
);

-- The views that the DAOs read instead of the tables above
CREATE VIEW v_dic_city AS SELECT * FROM dic_city;
CREATE VIEW v_dic_county AS SELECT * FROM dic_county;
CREATE VIEW v_netsale_e AS SELECT * FROM NetSale;

-- Comments as GoodsDao.commentlist reads them: the rows of sfeg.comments (GoodsDao.comments_del), with the
-- web-shop id of their goods (goo_id is its goods_sn), by which com.sytavia.GoodsSer.display filters them
CREATE VIEW V_NETSALE_COMMENT AS SELECT c.*, g.id goods_id FROM sfeg.comments c LEFT JOIN sfeg.eb_goods g ON g.goods_sn = c.goo_id;

-- The coupon a customer has selected for payment (CouponDao.getSelectedCoupon)
CREATE TABLE V_SELECTEDCOUPON (
	CUS_ID VARCHAR(255),
	couponcode VARCHAR(255),
	selectedtime DATETIME,
	couponmoney INT,
	leastmoney INT
);

-- Consumption of a customer, summed by GoodsDao.promolist: a purchase at shop SHO_ID on WHENDATE (ConsumeMoney,
-- points earned) or points spent (ExchangeMoney)
CREATE TABLE Consumes (
	CurCusID VARCHAR(255),
	ConsumeMoney DOUBLE,
	ExchangeMoney DOUBLE,
	SHO_ID VARCHAR(255),
	WHENDATE DATETIME
);

-- The shops (UserDao.offlinePoint names a purchase's shop)
CREATE TABLE shop (
	SHO_ID VARCHAR(255) NOT NULL PRIMARY KEY,
	SHO_NAME VARCHAR(255)
);

USE hub;

-- CMX_ASNOUT_DETAIL_IF_HUB
CREATE TABLE CMX_ASNOUT_DETAIL_IF_HUB (
	BOL_NO VARCHAR(255) NOT NULL,
	ITEM VARCHAR(255),
	ITEM_PARENT VARCHAR(255),
	SHIP_QTY VARCHAR(255),
	KEY (BOL_NO)
);

-- CMX_ASNOUT_HEAD_IF_HUB
CREATE TABLE CMX_ASNOUT_HEAD_IF_HUB (
	BOL_NO VARCHAR(255) NOT NULL PRIMARY KEY,
	TO_LOC VARCHAR(255),
	CREATION_DATE DATETIME,
	LAST_UPDATE_DATE DATETIME
);

-- CMX_CHANGEGOODITEM_IF_HUB
CREATE TABLE CMX_CHANGEGOODITEM_IF_HUB (
	TB_ORD_ID VARCHAR(255) NOT NULL,
	GOO_ID1 VARCHAR(255),
	GOODSID VARCHAR(255),
	SALEPRICE VARCHAR(255),
	REALPRICE VARCHAR(255),
	SALEAMOUNT VARCHAR(255),
	WHENTIME DATETIME,
	MOD_TYPE VARCHAR(255),
	BATCH_STATUS VARCHAR(255),
	BATCH_ID VARCHAR(255),
	KEY (TB_ORD_ID)
);

-- CMX_CHANGEGOOD_IF_HUB
CREATE TABLE CMX_CHANGEGOOD_IF_HUB (
	TABLETYPE VARCHAR(255),
	TB_ORD_ID VARCHAR(255) NOT NULL PRIMARY KEY,
	CUS_ID VARCHAR(255),
	ONLINECHANGE_ID VARCHAR(255),
	ONLINEQUIT_ID VARCHAR(255),
	LOGPRICE DOUBLE,
	CONSIGNEE VARCHAR(255),
	CONSIGNEEPHONE VARCHAR(255),
	CONSIGNEEADDRESS VARCHAR(255),
	POSTALCODE VARCHAR(255),
	INVOICE_TITLE VARCHAR(255),
	PAY_ACCOUNT VARCHAR(255),
	MEMO TEXT,
	NETQUITTYPE VARCHAR(255),
	CONSIGNEEEMAIL VARCHAR(255),
	CONSIGNEEMOBILE VARCHAR(255),
	GUIDEUSERID VARCHAR(255),
	DELIVERYTYPE VARCHAR(255),
	TB_PAY_TIME DATETIME,
	ORIGIN_SHO_ID VARCHAR(255),
	SHO_ID VARCHAR(255),
	MOD_TYPE VARCHAR(255),
	BATCH_ID VARCHAR(255),
	BATCH_STATUS VARCHAR(255),
	IMPORT_TYPE VARCHAR(255)
);

-- CMX_MOVED_IF_HUB
CREATE TABLE CMX_MOVED_IF_HUB (
	EG_MOV_ID VARCHAR(255) NOT NULL PRIMARY KEY,
	BRA_ID VARCHAR(255),
	FROMSHOPID VARCHAR(255),
	OPERATORID VARCHAR(255),
	ACCEPTERID VARCHAR(255),
	STATUSID INT,
	CREATETIME DATETIME,
	MOD_TYPE VARCHAR(255),
	BATCH_ID INT,
	BATCH_STATUS VARCHAR(255)
);

-- CMX_MOVESITEM_IF_HUB
CREATE TABLE CMX_MOVESITEM_IF_HUB (
	EG_MOV_ID VARCHAR(255) NOT NULL,
	GOO_ID VARCHAR(255),
	BARCODE VARCHAR(255),
	MOVEAMOUNT INT,
	MOD_TYPE VARCHAR(255),
	BATCH_ID INT,
	BATCH_STATUS VARCHAR(255),
	ACCEPTAMOUNT VARCHAR(255),
	ORIGINALAMOUNT VARCHAR(255),
	RACCEPTAMOUNT VARCHAR(255),
	KEY (EG_MOV_ID)
);

-- CMX_MOVES_IF_HUB
CREATE TABLE CMX_MOVES_IF_HUB (
	EG_MOV_ID VARCHAR(255) NOT NULL,
	GOO_ID VARCHAR(255),
	MOVEAMOUNT INT,
	CREATETIME DATETIME,
	ISNEWGOODS INT,
	MOD_TYPE VARCHAR(255),
	BATCH_ID INT,
	BATCH_STATUS VARCHAR(255),
	ACCEPTAMOUNT INT,
	ORIGINALAMOUNT INT,
	RACCEPTAMOUNT INT,
	KEY (EG_MOV_ID)
);

-- CMX_NETORDERS_IF_HUB
CREATE TABLE CMX_NETORDERS_IF_HUB (
	TB_ORD_ID VARCHAR(255) NOT NULL,
	GOO_ID1 VARCHAR(255),
	GOODSID VARCHAR(255),
	SALEPRICE VARCHAR(255),
	REALPRICE VARCHAR(255),
	SALEAMOUNT VARCHAR(255),
	WHENTIME DATETIME,
	MOD_TYPE VARCHAR(255),
	BATCH_STATUS VARCHAR(255),
	BATCH_ID VARCHAR(255),
	KEY (TB_ORD_ID)
);

-- CMX_NETORDER_IF_HUB
CREATE TABLE CMX_NETORDER_IF_HUB (
	TABLETYPE VARCHAR(255),
	TB_ORD_ID VARCHAR(255) NOT NULL PRIMARY KEY,
	CUS_ID VARCHAR(255),
	ONLINEQUIT_ID VARCHAR(255),
	LOGPRICE DOUBLE,
	CONSIGNEE VARCHAR(255),
	CONSIGNEEPHONE VARCHAR(255),
	CONSIGNEEADDRESS VARCHAR(255),
	POSTALCODE VARCHAR(255),
	INVOICE_TITLE VARCHAR(255),
	PAY_ACCOUNT VARCHAR(255),
	MEMO TEXT,
	NETQUITTYPE VARCHAR(255),
	CONSIGNEEEMAIL VARCHAR(255),
	CONSIGNEEMOBILE VARCHAR(255),
	GUIDEUSERID VARCHAR(255),
	DELIVERYTYPE VARCHAR(255),
	TB_PAY_TIME DATETIME,
	ORIGIN_SHO_ID VARCHAR(255),
	SHO_ID VARCHAR(255),
	MOD_TYPE VARCHAR(255),
	BATCH_ID VARCHAR(255),
	BATCH_STATUS VARCHAR(255),
	IMPORT_TYPE VARCHAR(255)
);
