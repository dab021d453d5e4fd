/*
 * Gives the rest of the program row access to community posts and their images, comments, thumbs,
 * ranks and games, and to prizes, prize items and prize logs, all in e_db_egdb. Every method is
 * one call into AbstractDao with the entity class as mapping token. list and get take caller-built
 * Params, and save stores a new entity and returns a String. update writes an entity back keyed by
 * its own id, and delete builds an "and id=" condition from a long. No state is kept between
 * calls.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.ICommunityDao;
import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;
import com.privevel.model.entity.CommunityGame;
import com.privevel.model.entity.CommunityImg;
import com.privevel.model.entity.CommunityRank;
import com.privevel.model.entity.CommunityThumbs;
import com.privevel.model.entity.Prize;
import com.privevel.model.entity.PrizeItems;
import com.privevel.model.entity.PrizeLog;

import professor.common.dao.impl.AbstractDao;
import professor.common.util.Params;
import professor.common.util.Result;

public class CommunityDao extends AbstractDao<Community, Long> implements ICommunityDao {
	
	@Override
	public Result communitylist(Params params) {
		return list(Community.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editCommunity(Community community) {
		// The row to change is picked by community.getId(), so the caller must fill the id before
		// calling.
		return update(Community.class,community,community.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveCommunity(Community community) {
		return save(Community.class,community,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Community getCommunity(Params params) {
		return get(Community.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result communityImglist(Params params) {
		return list(CommunityImg.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result communityCommentslist(Params params) {
		return list(CommunityComments.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delCommunity(long id) {
		// id is a long, so the condition holds only digits and an optional minus sign: id 42 gives
		// "and id=42".
		String condition = "and id=" + id;
		return delete(Community.class,condition,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delCommunityComments(long id) {
		String condition = "and id=" + id;
		// Deletes only the comment row with that id.
		return delete(CommunityComments.class,condition,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int delCommunityImg(long id) {
		String condition = "and id=" + id;
		// Same id-only condition form, applied to images.
		return delete(CommunityImg.class,condition,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public CommunityComments getCommunityComments(Params params) {
		return get(CommunityComments.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public CommunityImg getCommunityImg(Params params) {
		return get(CommunityImg.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveCommunityComments(CommunityComments communityComments) {
		return save(CommunityComments.class,communityComments,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String saveCommunityImg(CommunityImg communityImg) {
		return save(CommunityImg.class,communityImg,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public Result communityRanklist(Params params) {
		// Ranks can be listed, fetched and saved here, but this class has no edit or delete for
		// them.
		return list(CommunityRank.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public CommunityRank getCommunityRank(Params params) {
		return get(CommunityRank.class,params,E_DB_Name.e_db_egdb.value());
	}
	
	@Override
	public String saveCommunityRank(CommunityRank communityRank) {
		return save(CommunityRank.class,communityRank,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result communityGamelist(Params params) {
		// Games are read-only here: only list and get exist for CommunityGame.
		return list(CommunityGame.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public CommunityGame getCommunityGame(Params params) {
		return get(CommunityGame.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Prize getPrize(Params params) {
		return get(Prize.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result prizelist(Params params) {
		return list(Prize.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String savePrize(Prize prize) {
		return save(Prize.class,prize,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int prize_del(long id) {
		String condition = "and id=" + id;
		// Removes only the Prize row; PrizeItems rows go through prizeItems_del on their own.
		return delete(Prize.class,condition,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editPrize(Prize prize) {
		return update(Prize.class,prize,prize.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long editPrizeItems(PrizeItems prizeItems) {
		// Keyed by prizeItems.getId(); the entity's fields are written to that row.
		return update(PrizeItems.class,prizeItems,prizeItems.getId(),E_DB_Name.e_db_egdb.value());
	}

	@Override
	public PrizeItems getPrizeItems(Params params) {
		return get(PrizeItems.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result prizeItemslist(Params params) {
		return list(PrizeItems.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String savePrizeItems(PrizeItems prizeItems) {
		return save(PrizeItems.class,prizeItems,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public int prizeItems_del(long id) {
		String condition = "and id=" + id;
		return delete(PrizeItems.class,condition,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public String savePrizeLog(PrizeLog prizeLog) {
		// PrizeLog rows are saved, listed, fetched and edited through this class, with no delete
		// method.
		return save(PrizeLog.class,prizeLog,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public Result prizeLoglist(Params params) {
		return list(PrizeLog.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public PrizeLog getPrizeLog(Params params) {
		return get(PrizeLog.class,params,E_DB_Name.e_db_egdb.value());
	}

	@Override
	public long prizeLog_edit(PrizeLog prizeLog) {
		return update(PrizeLog.class,prizeLog,prizeLog.getId(),E_DB_Name.e_db_egdb.value());
	}


	@Override
	public int communityThumbs_del(long id) {
		String condition = "and id=" + id;
		// Thumbs use the same id-only delete; there is no edit method for them.
		return delete(CommunityThumbs.class,condition,E_DB_Name.e_db_egdb.value());		
	}


	@Override
	public CommunityThumbs communityThumbs_get(Params params) {
		// As with the other getters, the Params filters pick the row that is returned.
		return get(CommunityThumbs.class,params,E_DB_Name.e_db_egdb.value());		
	}


	@Override
	public String communityThumbs_save(CommunityThumbs communityThumbs) {
		return save(CommunityThumbs.class,communityThumbs,E_DB_Name.e_db_egdb.value());
	}


	@Override
	public Result communityThumbs_list(Params params) {
		// Listing thumbs follows the same pattern, with filters and paging taken from the caller's
		// Params.
		return list(CommunityThumbs.class,params,E_DB_Name.e_db_egdb.value());
	}
	
}
