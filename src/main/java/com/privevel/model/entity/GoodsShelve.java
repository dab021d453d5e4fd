/*
 * Holds one row of the goods_shelve table as a mutable bean, tracking an item through five
 * workflow stages by the int status field. The two nested enums pair each stage code with its
 * Chinese label, and each builds a code-to-label map the first time its map() is called.
 * Shop_Status_Types keeps only the last two stages, codes 4 and 5. getSt_nameStr works out the
 * label from status with its own switch rather than through the enums, so adding or renaming a
 * stage means editing both places. Most other columns, prices and times included, are held as
 * Strings, and apart from that getter the class has no logic.
 */
package com.privevel.model.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import professor.database.orm.anotation.Table;

@Table(name = "goods_shelve")
public class GoodsShelve implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stage codes 1 to 5 in order: awaiting sample garment, awaiting photo shoot, awaiting image
	 * work, awaiting listing, listed. Each code is unique, so map() ends up with exactly five
	 * entries.
	 */
	public static enum Status_Types {
		STATUS_1(1, "待样衣"),
		STATUS_2(2, "待拍摄"),
		STATUS_3(3, "待作图"),
		STATUS_4(4, "待上架"),
		STATUS_5(5, "已上架"),;
		private String desc;
		private int code;

		Status_Types(int code, String desc) {
			this.code = code;
			this.desc = desc;
		}

		public int getCode() {
			return this.code;
		}

		public String getDesc() {
			return this.desc;
		}

		/**
		 * Cache for map(), which stays null until the first call fills it.
		 */
		private static Map<Integer, String> map;

		/**
		 * On the first call this walks values() in declaration order, puts code to label into a
		 * new HashMap and stores that map in the static field. Later calls skip the loop and
		 * return the same instance. For example, map().get(3) gives "待作图", and map().get(6) gives
		 * null because no stage has that code.
		 */
		public static Map<Integer, String> map() {
			if (map == null) {
				Status_Types[] values = values();
				// This local name shadows the static field, so the field is assigned only after
				// the loop has filled the map completely.
				Map<Integer, String> map = new HashMap<Integer, String>();
				for (Status_Types s : values) {
					map.put(s.getCode(), s.getDesc());
				}
				GoodsShelve.Status_Types.map = map;
			}
			// The local variable is out of scope here, so this returns the static field.
			return map;
		}

	}


	/**
	 * Same codes and labels as STATUS_4 and STATUS_5 of Status_Types, so its map() holds only two
	 * entries: 4 and 5.
	 */
	public static enum Shop_Status_Types {
		STATUS_4(4, "待上架"),
		STATUS_5(5, "已上架"),;
		private String desc;
		private int code;

		Shop_Status_Types(int code, String desc) {
			this.code = code;
			this.desc = desc;
		}

		public int getCode() {
			return this.code;
		}

		public String getDesc() {
			return this.desc;
		}

		private static Map<Integer, String> map;

		/**
		 * Uses the same lazy scheme as Status_Types.map() but with its own cache, so the two maps
		 * never share entries.
		 */
		public static Map<Integer, String> map() {
			if (map == null) {
				Shop_Status_Types[] values = values();
				Map<Integer, String> map = new HashMap<Integer, String>();
				for (Shop_Status_Types s : values) {
					map.put(s.getCode(), s.getDesc());
				}
				GoodsShelve.Shop_Status_Types.map = map;
			}
			return map;
		}
	}


	public static String TB = "goods_shelve";
	private long id;
	private String part;
	private String periods;
	/**
	 * The stage code, matching the codes of Status_Types. A new instance has 0, which
	 * getSt_nameStr reports as "全部".
	 */
	private int status;
	private String goods_sn;
	private String self_bar;
	private String same_goods_sn;
	private String season;
	private String style;
	private String type_name;
	private String is_privevel;
	private String cht;
	private String recom_bar;
	/**
	 * All four prices are Strings, so this class does no numeric parsing, rounding or range check
	 * on them.
	 */
	private String sc_price;
	private String pf_price;
	private String fixed_price;
	private String sl_price;
	private String ps_time;
	private String ea_time;
	private String ac_time;
	private String is_presell;
	private String is_speci;
	private String is_rec;
	private String is_o2o;
	private String mt_goods_sn;
	private String is_mt_sl;
	private String mt_time;
	private String sale_platform;
	private String num;
	private String trans_num;
	private String temp_time;
	private String main_time;
	private String detail_time;
	private String img;
	private String pic_time;
	private String pser;
	private String sl_time;


	private int e_status;
	private int t_status;
	private int ts_status;
	private int j_status;
	private int jg_status;
	private int c_status;

	private String comments;
	/**
	 * Unlike the String *_time fields above, edit_time is an int.
	 */
	private int edit_time;

	/**
	 * Each getSt_nameStr call overwrites this field, so it always ends up matching status,
	 * whatever setSt_name stored.
	 */
	private String st_nameStr;


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}


	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getPeriods() {
		return periods;
	}

	public void setPeriods(String periods) {
		this.periods = periods;
	}

	public String getGoods_sn() {
		return goods_sn;
	}

	public void setGoods_sn(String goods_sn) {
		this.goods_sn = goods_sn;
	}

	public String getSame_goods_sn() {
		return same_goods_sn;
	}

	public void setSame_goods_sn(String same_goods_sn) {
		this.same_goods_sn = same_goods_sn;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getIs_privevel() {
		return is_privevel;
	}

	public void setIs_privevel(String is_privevel) {
		this.is_privevel = is_privevel;
	}

	public String getCht() {
		return cht;
	}

	public void setCht(String cht) {
		this.cht = cht;
	}

	public String getRecom_bar() {
		return recom_bar;
	}

	public void setRecom_bar(String recom_bar) {
		this.recom_bar = recom_bar;
	}

	public String getSl_price() {
		return sl_price;
	}

	public void setSl_price(String sl_price) {
		this.sl_price = sl_price;
	}

	public String getPs_time() {
		return ps_time;
	}

	public void setPs_time(String ps_time) {
		this.ps_time = ps_time;
	}

	public String getEa_time() {
		return ea_time;
	}

	public void setEa_time(String ea_time) {
		this.ea_time = ea_time;
	}

	public String getIs_presell() {
		return is_presell;
	}

	public void setIs_presell(String is_presell) {
		this.is_presell = is_presell;
	}

	public String getIs_speci() {
		return is_speci;
	}

	public void setIs_speci(String is_speci) {
		this.is_speci = is_speci;
	}

	public String getIs_rec() {
		return is_rec;
	}

	public void setIs_rec(String is_rec) {
		this.is_rec = is_rec;
	}

	public String getIs_o2o() {
		return is_o2o;
	}

	public void setIs_o2o(String is_o2o) {
		this.is_o2o = is_o2o;
	}

	public String getMt_goods_sn() {
		return mt_goods_sn;
	}

	public void setMt_goods_sn(String mt_goods_sn) {
		this.mt_goods_sn = mt_goods_sn;
	}

	public String getIs_mt_sl() {
		return is_mt_sl;
	}

	public void setIs_mt_sl(String is_mt_sl) {
		this.is_mt_sl = is_mt_sl;
	}

	public String getMt_time() {
		return mt_time;
	}

	public void setMt_time(String mt_time) {
		this.mt_time = mt_time;
	}

	public String getSale_platform() {
		return sale_platform;
	}

	public void setSale_platform(String sale_platform) {
		this.sale_platform = sale_platform;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getTrans_num() {
		return trans_num;
	}

	public void setTrans_num(String trans_num) {
		this.trans_num = trans_num;
	}

	public String getTemp_time() {
		return temp_time;
	}

	public void setTemp_time(String temp_time) {
		this.temp_time = temp_time;
	}

	public String getMain_time() {
		return main_time;
	}

	public void setMain_time(String main_time) {
		this.main_time = main_time;
	}

	public String getDetail_time() {
		return detail_time;
	}

	public void setDetail_time(String detail_time) {
		this.detail_time = detail_time;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getPic_time() {
		return pic_time;
	}

	public void setPic_time(String pic_time) {
		this.pic_time = pic_time;
	}

	public String getSl_time() {
		return sl_time;
	}

	public void setSl_time(String sl_time) {
		this.sl_time = sl_time;
	}

	public int getE_status() {
		return e_status;
	}

	public void setE_status(int e_status) {
		this.e_status = e_status;
	}

	public int getT_status() {
		return t_status;
	}

	public void setT_status(int t_status) {
		this.t_status = t_status;
	}

	public int getTs_status() {
		return ts_status;
	}

	public void setTs_status(int ts_status) {
		this.ts_status = ts_status;
	}

	public int getJ_status() {
		return j_status;
	}

	public void setJ_status(int j_status) {
		this.j_status = j_status;
	}

	public int getJg_status() {
		return jg_status;
	}

	public void setJg_status(int jg_status) {
		this.jg_status = jg_status;
	}


	public int getC_status() {
		return c_status;
	}

	public void setC_status(int c_status) {
		this.c_status = c_status;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getSc_price() {
		return sc_price;
	}

	public void setSc_price(String sc_price) {
		this.sc_price = sc_price;
	}


	public String getPser() {
		return pser;
	}

	public void setPser(String pser) {
		this.pser = pser;
	}

	/**
	 * The setter is named setSt_name while the getter is getSt_nameStr. The value it stores lasts
	 * only until getSt_nameStr runs next.
	 */
	public void setSt_name(String st_nameStr) {
		this.st_nameStr = st_nameStr;
	}


	/**
	 * Maps status 1 to 5 to the same labels as Status_Types and any other value to "全部" (all).
	 * Status 2 gives "待拍摄", and 0 or 9 give "全部". The result is written into st_nameStr before it
	 * is returned, so reading this property also changes the field.
	 */
	public String getSt_nameStr() {
		switch (status) {
			case 1:
				st_nameStr = "待样衣";
				break;
			case 2:
				st_nameStr = "待拍摄";
				break;
			case 3:
				st_nameStr = "待作图";
				break;
			case 4:
				st_nameStr = "待上架";
				break;
			case 5:
				st_nameStr = "已上架";
				break;
			// Catches 0, the value of a new instance, and any code outside 1 to 5.
			default:
				st_nameStr = "全部";
				break;
		}
		return st_nameStr;
	}

	public void setSelf_bar(String self_bar) {
		this.self_bar = self_bar;
	}

	public String getSelf_bar() {
		return this.self_bar;
	}

	public void setFixed_price(String fixed_price) {
		this.fixed_price = fixed_price;
	}

	public String getFixed_price() {
		return this.fixed_price;
	}

	public void setPf_price(String pf_price) {
		this.pf_price = pf_price;
	}

	public String getPf_price() {
		return this.pf_price;
	}

	public void setEdit_time(int edit_time) {
		this.edit_time = edit_time;
	}

	public int getEdit_time() {
		return this.edit_time;
	}

	public void setAc_time(String ac_time) {
		this.ac_time = ac_time;
	}

	public String getAc_time() {
		return this.ac_time;
	}

}
