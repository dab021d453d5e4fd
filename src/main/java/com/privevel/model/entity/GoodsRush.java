/*
 * Holds one goods_rush row, a time-limited sale whose start, end and creation times are stored as
 * ints. getStatus does not return a stored value; it works out the sale's phase from the current
 * time on each call. The *Str getters format those ints for display through DTUtil.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.common.util.DTUtil;
import professor.database.orm.anotation.Table;

@Table(name = "goods_rush")
public class GoodsRush implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String TB = "goods_rush";

	private long id;
	private String title;
	private int show_time;
	private int end_time;
	private int add_time;
	private int in_use;//0:可用 1:禁用
	private int invernum;
	private int status; // 1:已结束 2:进行中 3:预告中

	private String show_timeStr;// 活动开始时间(全)
	private String end_timeStr;// 活动结束时间(全)
	private String add_timeStr;// 加入时间(全)
	
	/**
	 * The checks run in order, so the end time wins. With show_time 100 and end_time 200, now 150
	 * gives 2, now 200 or later gives 1, and now 99 gives 3. The three branches cover every value
	 * of now, so status is always set before it is returned.
	 */
	public int getStatus(){
		long now = DTUtil.getNowLongTime();

			if(now>=end_time){
					status=1;
				}else if(now>=show_time && now < end_time){
					status=2;
				}else if(now < show_time){
					status=3;
				}
		return status;
	}
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getShow_time() {
		return show_time;
	}

	public void setShow_time(int showTime) {
		show_time = showTime;
	}

	public int getAdd_time() {
		return add_time;
	}

	public void setAdd_time(int addTime) {
		add_time = addTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setEnd_time(int end_time) {
		this.end_time = end_time;
	}

	public int getEnd_time() {
		return end_time;
	}

	public void setIn_use(int in_use) {
		this.in_use = in_use;
	}

	public int getIn_use() {
		return in_use;
	}

	public void setInvernum(int invernum) {
		this.invernum = invernum;
	}

	public int getInvernum() {
		return invernum;
	}

	/**
	 * A zero show_time returns the stored show_timeStr field instead. The local variable in the
	 * branch hides that field and is never written back to it.
	 */
	public String getShow_timeStr() {
		if (show_time != 0) {
			String show_timeStr = DTUtil
					.fmtLongTime(show_time, "yyyy-MM-dd HH:mm:ss");
			return show_timeStr;
		}

		return show_timeStr;
	}

	public String getEnd_timeStr() {
		if (end_time != 0) {
			String end_timeStr = DTUtil.fmtLongTime(end_time,
					"yyyy-MM-dd HH:mm:ss");
			return end_timeStr;
		}

		return end_timeStr;
	}

	public String getAdd_timeStr() {
		if (add_time != 0) {
			String add_timeStr = DTUtil.fmtLongTime(add_time,
					"yyyy-MM-dd HH:mm:ss");
			return add_timeStr;
		}

		return add_timeStr;
	}

}
