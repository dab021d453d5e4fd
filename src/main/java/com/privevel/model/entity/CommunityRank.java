/*
 * Maps one community_rank score row for a game and a player. The two ...Str getters ignore their
 * fields and build display text on demand by querying the customer and community services through
 * ZDirectServiceManager on every call.
 */
package com.privevel.model.entity;

import com.privevel.model.service.ICommunityService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.util.Params;
import professor.database.orm.anotation.Table;

@Table(name="community_rank")
public class CommunityRank implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "community_rank";
	private long id;
	private long game_id;
	private long user_id;
	private String curcusid;
	private int score;
	private String game_nameStr;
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
	public void setGame_id(long gameId) {
		game_id = gameId;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long userId) {
		user_id = userId;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public String getUser_realnameStr() {
		// Looks up the customer by curcusid and returns an empty string when no customer matches.
		// Each call makes a fresh service query.
		Params pm = new Params();
		pm.add("curcusid", 1, this.curcusid);
		Customer customer = ZDirectServiceManager.getCustomerService().customer_get(pm);
		return customer == null ? "" : customer.getCus_name();
	}
	public String getGame_nameStr() {
		ICommunityService communitySer = ZDirectServiceManager.getCommunityService();
		Params pm = new Params();
		// game_id is turned into a String by concatenation before the lookup, so 42 becomes "42".
		// A missing game yields an empty string.
		pm.add("id", 1, this.game_id+"");
		CommunityGame communityGame = communitySer.getCommunityGame(pm);
		return communityGame == null ? "" : communityGame.getName();
	}
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	public String getCurcusid() {
		return curcusid;
	}
	
}
