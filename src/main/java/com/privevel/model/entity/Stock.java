/*
 * Holds one stock row for a goods code and barcode, with warehouse counts, safety settings and
 * times. Two getters derive values: getAdd_timeStr formats edit_time, and getNum works out the
 * sellable quantity for the current platform by asking the stock service on each call, keeping the
 * result in num. For getNum, barcode and tableType must be set first, since they are the lookup
 * keys.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IStockService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

/**
 * 
 * @ClassName: Stock
 * 
 */
@Table(name = "stock")
public class Stock implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "stock";
	private long id;
	private String goods_sn;
	private String barcode; // 条码
	private int gzw_num;
	private int o2o_num; // 其他仓
	private long edit_time;
	private int in_use;
	private int type; // 库存类型
	private int safe_num; // 安全库存
	private int percent; // O2O安全库存
	private int percent_type; // 安全库存计算方式
	private long add_time;
	private int increment_num; // 不变的平台递增库存
	/**
	 * Written by getNum for types 1 and 2; getNum never returns a value given through setNum.
	 */
	private int num;	//用于临时存放核算后的可售库存
	private String num_iid;
	private String add_timeStr;
	private String sku_id;
	private int shop_num;
	private String tableType; //主表标识
	private int isvalid;
	
	
	

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public int getGzw_num() {
		return gzw_num;
	}

	public void setGzw_num(int gzw_num) {
		this.gzw_num = gzw_num;
	}

	public int getO2o_num() {
		return o2o_num;
	}

	public void setO2o_num(int o2o_num) {
		this.o2o_num = o2o_num;
	}

	public long getEdit_time() {
		return edit_time;
	}

	public void setEdit_time(long edit_time) {
		this.edit_time = edit_time;
	}

	public int getIn_use() {
		return in_use;
	}

	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSafe_num() {
		return safe_num;
	}

	public void setSafe_num(int safe_num) {
		this.safe_num = safe_num;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public String getAdd_timeStr() {
		// Uses edit_time rather than add_time: a nonzero edit_time is formatted, and 0 falls back
		// to add_timeStr as given by its setter.
		if (edit_time != 0) {
			return DTUtil.fmtLongTime(this.edit_time, "yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}

	public void setAdd_timeStr(String add_timeStr) {
		this.add_timeStr = add_timeStr;
	}

	public int getIncrement_num() {
		return increment_num;
	}

	public void setIncrement_num(int increment_num) {
		this.increment_num = increment_num;
	}

	// 计算当前平台的可售
	public int getNum() {
		// isvalid 1 makes the result 0 whatever the type.
		if (isvalid == 1) return 0;
		if (type == 1 || type == 2) {
			try {
				IStockService stockSer = ZDirectServiceManager.getStockService();
				// A service lookup on every call, so reading num for many rows issues one lookup
				// per row.
				num = stockSer.getO2oSku(tableType, barcode);
			} catch (Exception e) {
				e.printStackTrace();
				num = o2o_num;
			}
			// Negatives clamp to 0, e.g. a lookup giving -3 returns 0.
			num = num < 0 ? 0 : num;
			return num;
		}
		// Type 3, like every type other than 1 and 2, returns 0 and leaves num untouched.
		if (type == 3) {
			return 0;
		}
		return 0;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getNum_iid() {
		return num_iid;
	}

	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}

	public int getPercent_type() {
		return percent_type;
	}

	public void setPercent_type(int percent_type) {
		this.percent_type = percent_type;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public int getShop_num() {
		return shop_num;
	}

	public void setShop_num(int shop_num) {
		this.shop_num = shop_num;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getTableType() {
		return tableType;
	}
	

	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}

	public int getIsvalid() {
		return isvalid;
	}

	
}
