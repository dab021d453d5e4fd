/*
 * Data access for community posts keyed by Long through the generic Dao, and for their images,
 * comments, ranks, games, thumbs, prizes, prize items and prize logs. Every listing takes Params
 * and returns a Result, and every single get takes Params and returns the entity.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;
import com.privevel.model.entity.CommunityGame;
import com.privevel.model.entity.CommunityImg;
import com.privevel.model.entity.CommunityRank;
import com.privevel.model.entity.CommunityThumbs;
import com.privevel.model.entity.Prize;
import com.privevel.model.entity.PrizeItems;
import com.privevel.model.entity.PrizeLog;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Throughout, saves return String and edits return long. Deletes return int and take a long
 * id.
 */
public interface ICommunityDao extends Dao<Community,Long>{

	public Result communitylist(Params params);

	public Community getCommunity(Params params);

	public String saveCommunity(Community community);

	public long editCommunity(Community community);

	public int delCommunity(long id);

	/**
	 * Images have list, get, save and delete, but no edit method.
	 */
	public Result communityImglist(Params params);

	public CommunityImg getCommunityImg(Params params);

	public String saveCommunityImg(CommunityImg communityImg);

	public int delCommunityImg(long id);

	public Result communityCommentslist(Params params);

	public CommunityComments getCommunityComments(Params params);

	public String saveCommunityComments(CommunityComments communityComments);

	public int delCommunityComments(long id);

	/**
	 * Ranks have list, get and save here, with no edit or delete.
	 */
	public Result communityRanklist(Params params);

	public CommunityRank getCommunityRank(Params params);

	public String saveCommunityRank(CommunityRank communityRank);

	/**
	 * Game records can only be read through this interface, by a list and a get.
	 */
	public Result communityGamelist(Params params);

	public CommunityGame getCommunityGame(Params params);

	public Result prizelist(Params params);

	public Prize getPrize(Params params);

	public long editPrize(Prize prize);

	public String savePrize(Prize prize);

	/**
	 * Naming changes to an underscore form from here on (prize_del rather than delPrize), so
	 * callers must use each name exactly as declared.
	 */
	public int prize_del(long id);

	public Result prizeItemslist(Params params);

	public PrizeItems getPrizeItems(Params params);

	public long editPrizeItems(PrizeItems prizeItems);

	public String savePrizeItems(PrizeItems prizeItems);

	public int prizeItems_del(long id);
	
	/**
	 * Prize logs have save, list, get and edit, but no delete.
	 */
	public String savePrizeLog(PrizeLog prizeLog);
	
	public Result prizeLoglist(Params params);

	public PrizeLog getPrizeLog(Params params);

	public long prizeLog_edit(PrizeLog prizeLog);
	
	/**
	 * Thumbs use the underscore naming throughout and have get, save, delete and list, with no
	 * edit.
	 */
	public CommunityThumbs communityThumbs_get(Params params);
	
	public String communityThumbs_save(CommunityThumbs communityThumbs);
	
	public int communityThumbs_del(long id);
	
	public Result communityThumbs_list(Params params);

}
