/*
 * Maps one community_thumbs row recording a thumb by a user on a community entry. Its ...Str
 * getters build display strings: a formatted add time, the entry title fetched from the community
 * service, and a decoded nickname.
 */
package com.privevel.model.entity;

import com.privevel.model.service.ICommunityService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;
import professor.utils.encrypt.Unicode;

@Table(name="community_thumbs")
public class CommunityThumbs implements Serializable{
	private static final long serialVersionUID = 1L;
	public static String TB = "community_thumbs";
	private long id;
	private long user_id;
	private String curcusid;
	private long community_id;
	private int add_time;
	private String add_timeStr;
	private String communityStr;
	private String nickname;
	private String headimgurl;
	private String nicknameStr;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long userId) {
		user_id = userId;
	}
	public long getCommunity_id() {
		return community_id;
	}
	public void setCommunity_id(long communityId) {
		community_id = communityId;
	}
	public int getAdd_time() {
		return add_time;
	}
	public void setAdd_time(int addTime) {
		add_time = addTime;
	}
	public String getAdd_timeStr() {
		if(this.add_time != 0){
			// A nonzero add_time is formatted with the yyyy-MM-dd HH:mm:ss pattern; zero falls
			// back to whatever add_timeStr holds.
			return DTUtil.fmtLongTime(this.add_time, "yyyy-MM-dd HH:mm:ss");
		}
		return add_timeStr;
	}
	public String getCommunityStr() {
		// Fetches the community by community_id on each call and returns its title string, or an
		// empty string when none is found.
		ICommunityService communitySer = ZDirectServiceManager.getCommunityService();
		Params pm = new Params();
		pm.add("id", 1, community_id+"");
		Community community = communitySer.getCommunity(pm);
		return community == null ? "" : community.getTitleStr();
	}
	public String getHeadimgurl() {
		return headimgurl;
	}
	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
	public void setCurcusid(String curcusid) {
		this.curcusid = curcusid;
	}
	public String getCurcusid() {
		return curcusid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getNicknameStr() {
		// The decoded nickname is saved in nicknameStr. When isStr rejects nickname, the last
		// saved value is returned instead, or null if there is none.
		if(CheckFunc.isStr(this.nickname)){
			this.nicknameStr = Unicode.unicode2string(this.nickname);
		}
		return nicknameStr;
	}
	
}
