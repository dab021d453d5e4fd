-- The ERP's salable stock that the stock jobs read (StockDao: o2oSkulist, gzwSkulist, and the stock functions
-- SF_NETSALE_OUT.GETSTOCK / GETSTOCKITEM): views of the ERP, plain tables here, one row a barcode.
USE nsfdata;

-- The company's salable stock of each barcode (GOO_ID the goods it belongs to).
CREATE TABLE v_netcropsalablestockitem (
	BARCODE VARCHAR(255),
	GOO_ID VARCHAR(255),
	SALABLESTOCKAMOUNT INT
);

-- The salable stock of each barcode at the e-commerce warehouse.
CREATE TABLE v_netsalablestockgoodsid_jd LIKE v_netcropsalablestockitem;

-- The goods specs put up on the platforms (TaobaoDao.v_upGoods_list), as GoodsSpeci rows.
CREATE TABLE sfeg.V_UPGOODS_LIST (
	goods_sn VARCHAR(255),
	barcode VARCHAR(255),
	isvalid INT
);
