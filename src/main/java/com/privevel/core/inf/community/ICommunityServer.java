/*
 * Declares the community operations, each returning a Returned result; all but communityList and
 * upload take a sid string first, with posts and comments picked out by long ids and images and
 * goods numbers passed as strings.
 */
package com.privevel.core.inf.community;

import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface ICommunityServer {
	public Returned communityList(Params params);
	public Returned upload(String imgBase64Str,int degree, String keyd);
	public Returned share(String sid, Community community, String imgUrlStr);
	public Returned myFound(String sid);
	public Returned thumbsup(String sid,long community_id);
	public Returned reply(String sid,CommunityComments communityComments);
	public Returned delCommunityComments(String sid,long communityComments_id);
	public Returned detail(String sid,long community_id);
	public Returned addGoodsSn(String sid,String goodsSnStr);
}
