/*
 * Community posts, their comments, images, thumbs, ranks and games, plus prizes, prize items and
 * prize logs, are all handled by passing each call to a single CommunityDao. No method adds checks
 * or combines calls, so behaviour on null, missing or duplicate input is whatever the DAO does.
 * Across the types, save returns a String, edit a long, delete an int and list a Result.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ICommunityDao;
import com.privevel.model.dao.impl.CommunityDao;
import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;
import com.privevel.model.entity.CommunityGame;
import com.privevel.model.entity.CommunityImg;
import com.privevel.model.entity.CommunityRank;
import com.privevel.model.entity.CommunityThumbs;
import com.privevel.model.entity.Prize;
import com.privevel.model.entity.PrizeItems;
import com.privevel.model.entity.PrizeLog;
import com.privevel.model.service.ICommunityService;

import professor.common.util.Params;
import professor.common.util.Result;

public class CommunityService implements ICommunityService {

	/**
	 * One CommunityDao per service instance, created here and shared by every method.
	 */
	private ICommunityDao dao=new CommunityDao();
	@Override
	public Result communitylist(Params params) {
		
		return dao.communitylist(params);
	}

	@Override
	public long editCommunity(Community community) {
		
		return dao.editCommunity(community);
	}

	@Override
	public Community getCommunity(Params params) {
		
		return dao.getCommunity(params);
	}

	@Override
	public String saveCommunity(Community community) {
		
		return dao.saveCommunity(community);
	}

	@Override
	public Result communityCommentslist(Params params) {
		
		return dao.communityCommentslist(params);
	}

	@Override
	public Result communityImglist(Params params) {
		
		return dao.communityImglist(params);
	}

	/**
	 * Deletes a post by id only; comments and images have their own id-keyed deletes below, and
	 * none of these calls the others.
	 */
	@Override
	public int delCommunity(long id) {
		return dao.delCommunity(id);
	}

	@Override
	public int delCommunityComments(long id) {
		return dao.delCommunityComments(id);
	}

	@Override
	public int delCommunityImg(long id) {
		return dao.delCommunityImg(id);
	}

	/**
	 * Comments and images are read by Params, as posts are, not by id.
	 */
	@Override
	public CommunityComments getCommunityComments(Params params) {
		return dao.getCommunityComments(params);
	}

	@Override
	public CommunityImg getCommunityImg(Params params) {

		return dao.getCommunityImg(params);
	}

	@Override
	public String saveCommunityComments(CommunityComments communityComments) {
		return dao.saveCommunityComments(communityComments);
	}

	@Override
	public String saveCommunityImg(CommunityImg communityImg) {
		return dao.saveCommunityImg(communityImg);
	}

	/**
	 * Ranks can be listed, read and saved here, with no edit or delete in this class.
	 */
	@Override
	public Result communityRanklist(Params params) {
		return dao.communityRanklist(params);
	}

	@Override
	public CommunityRank getCommunityRank(Params params) {
		return dao.getCommunityRank(params);
	}

	@Override
	public String saveCommunityRank(CommunityRank communityRank) {
		return dao.saveCommunityRank(communityRank);
	}

	/**
	 * Games are read-only through this service: only a list and a single get are offered.
	 */
	@Override
	public Result communityGamelist(Params params) {
		return dao.communityGamelist(params);	}

	@Override
	public CommunityGame getCommunityGame(Params params) {
		return dao.getCommunityGame(params);
	}

	/**
	 * Prize methods mix naming styles (editPrize, prize_del); each still maps one-to-one onto the
	 * DAO method of the same name.
	 */
	@Override
	public long editPrize(Prize prize) {
		return dao.editPrize(prize);
	}

	@Override
	public Prize getPrize(Params params) {
		return dao.getPrize(params);
	}

	@Override
	public Result prizelist(Params params) {
		return dao.prizelist(params);
	}

	@Override
	public String savePrize(Prize prize) {
		return dao.savePrize(prize);
	}

	@Override
	public int prize_del(long id) {
		return dao.prize_del(id);
	}

	@Override
	public long editPrizeItems(PrizeItems prizeItems) {
		return dao.editPrizeItems(prizeItems);
	}

	@Override
	public PrizeItems getPrizeItems(Params params) {
		return dao.getPrizeItems(params);
	}

	@Override
	public Result prizeItemslist(Params params) {
		return dao.prizeItemslist(params);
	}
	
	@Override
	public String savePrizeItems(PrizeItems prizeItems) {
		return dao.savePrizeItems(prizeItems);
	}

	@Override
	public int prizeItems_del(long id) {
		return dao.prizeItems_del(id);
	}

	/**
	 * Prize logs can be saved, listed, read and edited, but not deleted through this class.
	 */
	@Override
	public String savePrizeLog(PrizeLog prizeLog) {
		return dao.savePrizeLog(prizeLog);
	}
	
	@Override
	public Result prizeLoglist(Params params) {
		return dao.prizeLoglist(params);
	}

	@Override
	public PrizeLog getPrizeLog(Params params) {
		return dao.getPrizeLog(params);
	}
	
	@Override
	public long prizeLog_edit(PrizeLog prizeLog) {
		return dao.prizeLog_edit(prizeLog);
	}

	/**
	 * Thumbs use the underscore style and offer delete, get, save and list, with no edit.
	 */
	@Override
	public int communityThumbs_del(long id) {
		return dao.communityThumbs_del(id);
	}

	@Override
	public CommunityThumbs communityThumbs_get(Params params) {
		return dao.communityThumbs_get(params);
	}

	@Override
	public String communityThumbs_save(CommunityThumbs communityThumbs) {
		return dao.communityThumbs_save(communityThumbs);
	}

	@Override
	public Result communityThumbs_list(Params params) {
		return dao.communityThumbs_list(params);
	}
}
