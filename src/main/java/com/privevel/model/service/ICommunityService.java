/*
 * Declares persistence operations for community posts and their images, comments, ranks, games and
 * thumbs, plus prizes, prize items and prize logs. Each group follows one shape: lists take Params
 * and return Result, single lookups take Params and return the entity, saves return a String,
 * edits return long, and deletes take a long id and return int. Not every group has all five;
 * games are read-only here, and ranks and prize logs have no delete.
 */
package com.privevel.model.service;

import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;
import com.privevel.model.entity.CommunityGame;
import com.privevel.model.entity.CommunityImg;
import com.privevel.model.entity.CommunityRank;
import com.privevel.model.entity.CommunityThumbs;
import com.privevel.model.entity.Prize;
import com.privevel.model.entity.PrizeItems;
import com.privevel.model.entity.PrizeLog;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ICommunityService {
	Result communitylist(Params params);
	Community getCommunity(Params params);
	String saveCommunity(Community community);
	long editCommunity(Community community);
	int delCommunity(long id);
	
	Result communityImglist(Params params);
	Result communityCommentslist(Params params);
	
	CommunityImg getCommunityImg(Params params);
	String saveCommunityImg(CommunityImg communityImg);
	/**
	 * Deletes a prize item by id although it is declared among the image methods; its edit and
	 * save counterparts sit further down with the other prize item methods.
	 */
	int prizeItems_del(long id);
	int delCommunityImg(long id);
	
	CommunityComments getCommunityComments(Params params);
	String saveCommunityComments(CommunityComments communityComments);
	int delCommunityComments(long id);
	
	Result communityRanklist(Params params);
	CommunityRank getCommunityRank(Params params);
	String saveCommunityRank(CommunityRank communityRank);
	
	Result communityGamelist(Params params);
	CommunityGame getCommunityGame(Params params);
	
	Result prizelist(Params params);
	Prize getPrize(Params params);
	int prize_del(long id);
	long editPrize(Prize prize);
	String savePrize(Prize prize);
	
	Result prizeItemslist(Params params);
	PrizeItems getPrizeItems(Params params);
	long editPrizeItems(PrizeItems prizeItems);
	String savePrizeItems(PrizeItems prizeItems);
	
	String savePrizeLog(PrizeLog prizeLog);
	Result prizeLoglist(Params params);
	PrizeLog getPrizeLog(Params params);
	long prizeLog_edit(PrizeLog prizeLog);
	
    CommunityThumbs communityThumbs_get(Params params);
    String communityThumbs_save(CommunityThumbs communityThumbs);
    int communityThumbs_del(long id);
    Result communityThumbs_list(Params params);
}
