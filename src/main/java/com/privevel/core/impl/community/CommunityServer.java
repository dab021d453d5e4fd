/*
 * Serves the community share feature: listing posts, a member's own page, image upload, posting,
 * thumbs-up, comments, post detail and goods-number checks. Most methods resolve the member from
 * the session id through userServer, build Params filters, read or write through communitySer, and
 * wrap the outcome in a Returned. When a WechatUser is found by curcusid, its nickname and avatar
 * are copied onto the post, thumb or comment being saved. share takes its image URLs as one
 * comma-separated string and stores each as a separate CommunityImg row. Posts saved by share get
 * status 1, which is the status communityList filters on.
 */
package com.privevel.core.impl.community;

import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.community.ICommunityServer;
import com.privevel.core.inf.money.IMoneyServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;
import com.privevel.model.entity.CommunityImg;
import com.privevel.model.entity.CommunityThumbs;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.WechatUser;
import com.privevel.model.service.ICommunityService;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IUserService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

import professor.cfg4u.instance.ConstInstance;
import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.config.ConfigDeal;
import professor.utils.encrypt.EmojiFilter;
import professor.utils.encrypt.Unicode;
import professor.utils.filehandler.CpFile;
import professor.utils.filehandler.FileHandler;
import professor.utils.img.ImgHander;
import professor.utils.lang.StringUtil;

public class CommunityServer extends BaseServer implements ICommunityServer {
	/**
	 * Service handles are fetched once per instance; the WeChat and goods services come from
	 * ZCacheServiceManager, the rest from ZDirectServiceManager.
	 */
	private ICommunityService communitySer = ZDirectServiceManager.getCommunityService();
	private IWechatService wechatSer = ZCacheServiceManager.getWechatService();
	private IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();
	private IUserService userSer = ZDirectServiceManager.getUserService();
	private IUserServer userServer = ZDirectServiceManager.getUserServer();
	private IMoneyServer moneyServer =  ZDirectServiceManager.getMoneyServer();
	
	@Override
	public Returned communityList(Params params) {
		Returned returned  = new Returned();
		// Adds to the caller's params, so its paging and other filters are kept; only status-1
		// posts are listed, newest add_time first.
		params.add("status",1,"1");
		params.add("add_time",0,"DESC");
		Result result = communitySer.communitylist(params);
		returned.setResult(result);
		return returned;
	}
	@Override
	public Returned myFound(String sid) {
		Returned returned  = new Returned();
		// Member comes back in object, WeChat profile in object2, and the member's posts in
		// result.
		Customer customer = userServer.getSessionCustomer(sid); //会员基本信息
		returned.setObject(customer);
		Params params = new Params();
		params.add("curcusid",1,customer.getCurcusid());
		WechatUser wechatUser = wechatSer.getUserWechat(params);
		returned.setObject2(wechatUser);
		
		// Reuses the Params that found the WeChat user, setting page to -1 and adding newest-first
		// ordering to list this member's posts.
		params.setPage(-1);
		params.add("curcusid",1,customer.getCurcusid());
		params.add("add_time",0,"DESC");
		Result result = communitySer.communitylist(params);
		returned.setResult(result);
		return returned;
	}

	@Override
	public Returned upload(String imgBase64Str, int degree, String keyd) {
		// Rejects a null or empty image string before any file is written.
		if( !CheckFunc.isStr(imgBase64Str) ){
			return new Returned(false,"至少晒出一张图片哦~");
		}
		String tempPath = 	ConfigDeal.getConfig("tempPath",ConstInstance.getValuedByKeyd("server", "img") );
		// Temp file name is the current milliseconds followed by FileHandler.getRandomNum(4),
		// which keeps two uploads in the same millisecond apart.
		String saveName = new StringBuilder().append(System.currentTimeMillis()).append(FileHandler.getRandomNum(4)).toString();
		ImgHander imgHander = new ImgHander();
		// GenerateImage writes the decoded image into tempPath and returns the name it used, which
		// replaces saveName for every later path.
		saveName = imgHander.GenerateImage(imgBase64Str,tempPath,saveName);
		BufferedImage bufferedimage = null;
		try {
			// The path is tempPath and saveName joined with no separator, so tempPath must already
			// end in one.
			bufferedimage = ImageIO.read(new File(new StringBuilder(String.valueOf(tempPath)).append(saveName).toString()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			return new Returned(false,e.getMessage());
		}
		// EXIF 方向值转换为旋转角度
		int degree2 = 0;
		// Maps EXIF orientation to a rotation angle; for example degree 6 gives 90 and degree 8
		// gives -90, and any other value, mirrored orientations included, leaves degree2 at 0.
		switch(degree){
		case 1: degree2 = 0;//#1 top left
				break;
		case 3: degree2 = 180;//#3 bottom right
				break;
		case 6: degree2 = 90;//#6 right top
				break;
		case 8: degree2 = -90;//#8 left bottom
				break;
		default:
				break;
		}
		// Rotate runs only when a turn is needed; it gets the temp file path along with the image.
		if( degree2!=0 )
			bufferedimage = ImgHander.Rotate(bufferedimage, degree2,  new StringBuilder(String.valueOf(tempPath)).append(saveName).toString() );
		// Copies the temp file under type "img" with the caller's keyd into a folder named from
		// the current date as yyMM, and returns cpImg's Returned unchanged.
		CpFile cpFile = new CpFile(new File( new StringBuilder(String.valueOf(tempPath)).append(saveName).toString() ),saveName,"img",keyd);
		Returned returned = cpFile.cpImg("image",new String[]{FileHandler.namedBydate("yyMM")});
		return returned;
	}
	@Override
	public Returned share(String sid, Community community,String imgUrlStr) {
		Customer customer = userServer.getSessionCustomer(sid); //会员基本信息
		// Both checks run before anything is saved, so a post with no text or no images leaves no
		// rows behind.
		if( !CheckFunc.isStr(community.getContent()) ) {
			return new Returned(false,"别忘了写上你的搭配心得哦~");
		}
		if( !CheckFunc.isStr(imgUrlStr) ){
			return new Returned(false,"至少晒出一张图片哦~");
		}
		String cli =  TickHelper.getClientSys(sid);
		String content = "";
		// Content from clients TickHelper reports as "ip" or "ad" is kept as typed; content from
		// any other client has the listed punctuation removed.
		if( StringUtil.isThisStr(cli, "ip") || StringUtil.isThisStr(cli, "ad") ){
			content = community.getContent();
		}else{//其他客户端去除特殊字符
			content = StringUtil.stringFilter(community.getContent(),"[%--`~!@#$^&*()=|{}':;',\\[\\].<>/?#&*|{}]", "");
		}
		// In both branches, emoji are removed and the text is converted to Unicode escapes before
		// storage.
		content = Unicode.string2unicode( EmojiFilter.filterEmoji( content ) );
		community.setContent(content);
		community.setCurcusid(customer.getCurcusid());
		community.setAdd_time( DTUtil.getNowLongTime() );
		// Status 1 makes the post visible to communityList.
		community.setStatus(1);
		community.setType(1);
		// The first URL becomes the cover image; for "a.jpg,b.jpg" the cover is "a.jpg" and both
		// URLs get CommunityImg rows in the loop below.
		String[] arr = imgUrlStr.split(",");
		community.setImg(arr[0]);
		
		Params params = new Params();
		community.setUser_mobile(customer.getMobile());
		community.setUser_email(customer.getEmail());
		// Falls back to the member's filtered name; a WeChat profile found below overwrites it.
		community.setNickname(Unicode.string2unicode( EmojiFilter.filterEmoji( customer.getCus_name() ) ));
		params.add("curcusid",1,customer.getCurcusid());
		WechatUser wechatUser = wechatSer.getUserWechat(params);
		if( wechatUser!=null ){
			community.setNickname(wechatUser.getNickname());
			community.setHeadimgurl(wechatUser.getHeadimgurl());
		}
		// saveCommunity must return a numeric id, because each image row parses it with
		// Long.valueOf.
		String id = communitySer.saveCommunity(community);
		for (String img : arr) {
			CommunityImg communityImg = new CommunityImg();
			communityImg.setCommunity_id(Long.valueOf(id));
			communityImg.setImg(img);
			communitySer.saveCommunityImg(communityImg);
		}
		
		// The new post's id is returned as the message text.
		return new Returned(true,id);
	}
	@Override
	public Returned thumbsup(String sid, long community_id) {
		Customer customer = userServer.getSessionCustomer(sid);
		Params params =new Params();
		params.add("community_id", 1, new StringBuilder().append(community_id).toString());
		params.add("curcusid",1, customer.getCurcusid());
		// Looks for an existing thumb by this member on this post; the result is checked only
		// after the post itself is found.
		CommunityThumbs communityThumbs = communitySer.communityThumbs_get(params);
		
		Params communityParams = new Params();
		communityParams.add("id", 1, new StringBuilder().append(community_id).toString());
		Community community = communitySer.getCommunity(communityParams);
		if( community == null ){
			return new Returned(false,"未查到该晒单");
		}
		
		// Checks run in order: missing post, then an existing thumb, then the member's own post.
		if( communityThumbs !=null ){
			return new Returned(false,"您已赞过该晒单");
		}
		if(  StringUtil.isThisStr(customer.getCurcusid(), community.getCurcusid() ) ){
			return new Returned(false,"您不能赞自己的晒单");
		}
		communityThumbs = new CommunityThumbs();
		communityThumbs.setCommunity_id(community.getId());
		communityThumbs.setCurcusid(customer.getCurcusid());
		communityThumbs.setAdd_time(DTUtil.getNowIntTime());
		// Reuses the thumb lookup params, which already carry community_id and curcusid, for the
		// WeChat profile query.
		params.add("curcusid",1,customer.getCurcusid());
		WechatUser wechatUser = wechatSer.getUserWechat(params);
		if( wechatUser!=null ){
			communityThumbs.setNickname(wechatUser.getNickname());
			communityThumbs.setHeadimgurl(wechatUser.getHeadimgurl());
		}
		String id = communitySer.communityThumbs_save(communityThumbs);
		
		// The saved thumb id is parsed as an Integer and set back so the response carries it.
		communityThumbs.setId(Integer.valueOf(id));
		
		// Reads the counter, adds one and saves the whole post again through saveCommunity.
		community.setThumbs( community.getThumbs() + 1  );
		communitySer.saveCommunity(community);
		
		// The post's author, not the member giving the thumb, is passed to savePromoMoney.
		moneyServer.savePromoMoney(community.getCurcusid(),1,5);
		Returned returned1 =new  Returned(true,"点赞成功");
		returned1.setObject(communityThumbs);
		return returned1;
	}
	@Override
	public Returned reply(String sid, CommunityComments communityComments) {
		Customer customer = userServer.getSessionCustomer(sid);
		Params params = new Params();
		// Unlike share, comments always have the listed punctuation removed, whatever the client.
		String content = StringUtil.stringFilter(communityComments.getContent(),"[%--`~!@#$^&*()=|{}':;',\\[\\].<>/?#&*|{}]", "");
		communityComments.setContent( Unicode.string2unicode( EmojiFilter.filterEmoji( content ) ) );
		communityComments.setAdd_time(DTUtil.getNowLongTime());
		communityComments.setCurcusid(customer.getCurcusid());
		params.add("curcusid",1,customer.getCurcusid());
		WechatUser wechatUser = wechatSer.getUserWechat(params);
		if( wechatUser!=null ){
			communityComments.setNickname(wechatUser.getNickname());
			communityComments.setHeadimgurl(wechatUser.getHeadimgurl());
		}
		String i = communitySer.saveCommunityComments(communityComments);
		// The saved id is parsed and set back so the returned comment carries it.
		communityComments.setId(Long.parseLong(i));
		
		Returned returned = new Returned();
		returned.setObject(communityComments);
		return returned;
	}
	@Override
	public Returned delCommunityComments(String sid, long communityComments_id) {
		Customer customer = userServer.getSessionCustomer(sid);
		Params params = new Params();
		params.add("id",1,new StringBuilder().append(communityComments_id).toString() );
		// Filtering on the caller's curcusid as well as the id means only the commenter's own
		// comment can be found; any other gets "未查到该评论".
		params.add("curcusid",1,customer.getCurcusid() );
		CommunityComments communityComments = communitySer.getCommunityComments(params);
		if( communityComments!=null  ){
			communitySer.delCommunityComments(communityComments.getId());
			return new Returned(true,"删除成功");
		}
		return new Returned(false,"未查到该评论");
	}
	
	@Override
	public Returned detail(String sid, long community_id) {
	
		Customer customer = userServer.getSessionCustomer(sid);
		
		Returned returned = new Returned();
		// The response packs the member in object, the post in object2, images in result, matching
		// goods in result2, comments in result3, the thumb flag in msg and thumbs in result4.
		returned.setObject(customer);
		
		Params params = new Params();
		params.add("id",1,new StringBuilder().append(community_id).toString() );
		Community community = communitySer.getCommunity(params);
		if( community == null ){
			return new Returned(false,"未查到该晒单");
		}
		returned.setObject2(community);
		
		params.clear();
		params.add("community_id", 1,new StringBuilder().append( community.getId() ).toString());
		Result result = communitySer.communityImglist(params);
		returned.setResult(result);
		
		Params goodsParams = new Params();
		goodsParams.add("goods_sn",8,community.getGoods_sn());
		// The goods list is chosen for the client type that SysConsts derives from the session's
		// client system.
		Result result2 = goodsSer.goods_list(goodsParams,SysConsts.getClientType( TickHelper.getClientSys(sid) ));
		returned.setResult2(result2);
		
		// params is not cleared after the image query, so the comment list keeps its community_id
		// filter and adds id-descending order.
		params.add("id", 0, "DESC");
		params.add("community_id", 1,new StringBuilder().append( community.getId() ).toString());
		Result result3 = communitySer.communityCommentslist(params);
		returned.setResult3(result3);

		params.add("community_id", 1,new StringBuilder().append( community.getId() ).toString());
		params.add("curcusid",1, customer.getCurcusid());
		CommunityThumbs communityThumbs = communitySer.communityThumbs_get(params);
		// msg is "1" if the current member has given this post a thumb, otherwise "0".
		int isThumbup = communityThumbs==null?0:1;
		returned.setMsg( new StringBuilder().append(isThumbup) .toString() );
		
		// Cleared so the thumbs list carries only newest-first order and the post id.
		params.clear();
		params.add("add_time", 0, "DESC");
		params.add("community_id", 1,new StringBuilder().append( community.getId() ).toString());
		Result result4= communitySer.communityThumbs_list(params);
		returned.setResult4(result4);
		
		return returned;
	}
	@Override
	public Returned addGoodsSn(String sid, String goodsSnStr) {
		Params params = new Params();
		params.add("goods_sn", 1, goodsSnStr);
		// Looks up the goods by exact goods number for the session's client type.
		Goods goods = goodsSer.goods_get(params,SysConsts.getClientType( TickHelper.getClientSys(sid) ));
		if( goods==null ){
			return new Returned(false,"该商品货号并不存在,或者已下架哦~");
		}else{
			// On success the message is the goods number and small image joined by a comma, for
			// example "A100,a.jpg".
			return new Returned(true,new StringBuilder().append( goods.getGoods_sn() ).append(",").append( goods.getS_img() ).toString() );
		}
	}
}
