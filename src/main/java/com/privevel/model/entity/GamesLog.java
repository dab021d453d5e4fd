/*
 * Represents one score entry of games_log, a table named with a sfeg_log schema prefix in both
 * @Table and TB. Most members are plain accessors. The customer's name is not stored;
 * getUser_realnameStr looks it up through the customer service on every call, using curcusid as
 * the key.
 */
package com.privevel.model.entity;

import com.privevel.spring.ZDirectServiceManager;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name = "sfeg_log.games_log")
public class GamesLog {
	public static String TB = "sfeg_log.games_log";

	private long id;

	private long game_id;

	/** 微商系统用户id */
	private long user_id;

	/** 会员号 */
	private String curcusid;

	private long score;

	private String add_time;

	private String user_realnameStr;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getGame_id() {
		return game_id;
	}

	public void setGame_id(long game_id) {
		this.game_id = game_id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public long getScore() {
		return score;
	}

	public void setScore(long score) {
		this.score = score;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	/**
	 * Runs a customer_get query on every call, so reading this value for a list of entries costs
	 * one lookup per entry. A missing customer gives an empty string rather than null.
	 */
	public String getUser_realnameStr() {
		Params params = new Params();
		params.add("curcusid", 1, curcusid);
		Customer customer = ZDirectServiceManager.getCustomerService().customer_get(params);
		return customer == null ? "" : customer.getCus_name();
	}

	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}

	public String getCurcusid() {
		return curcusid;
	}

}
