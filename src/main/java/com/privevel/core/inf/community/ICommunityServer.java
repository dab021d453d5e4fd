package com.privevel.core.inf.community;

import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;

import professor.common.util.Params;
import professor.utils.bean.Returned;

/**
 * Every operation reports its outcome through a Returned value and declares no checked exception.
 */
public interface ICommunityServer {
	public Returned communityList(Params params);
	public Returned upload(String userId,int status, String files);
	public Returned share(String userId, Community community, String files);
	public Returned myFound(String userId);
	public Returned thumbsup(String userId,long communityId);
	public Returned reply(String userId,CommunityComments comment);
	public Returned delCommunityComments(String userId,long id);
	public Returned detail(String userId,long communityId);
	/**
	 * Here the community id arrives as a String, unlike the long communityId in thumbsup and
	 * detail.
	 */
	public Returned addGoodsSn(String goodsSn,String commuityId);
}
