/*
 * Holds one product review row from the comments table. It has order and goods keys; design,
 * quality, shipping and logistics scores; and string times. It also holds the review text with its
 * follow-up and reply, a display flag, size and color names, author info and vote counts. Most
 * accessors are plain. getIsThumb asks the goods service from ZDirectServiceManager for the
 * viewer's vote state, and getNickname decodes the stored nickname.
 */
package com.privevel.model.entity;

import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;

import professor.common.func.CheckFunc;
import professor.database.orm.anotation.Table;
import professor.utils.encrypt.Unicode;

/**
 * 商品评论
 * @ClassName: Comments 
 */
@Table(name="comments")
public class Comments  implements Serializable{
	private static final long serialVersionUID = -3787196156034054345L;
	public static String TB = "comments";
	private long id;
	private String tb_ord_id;
	private String sub_ord_id;
	private String goo_id;
	private String goodsid;
	private String barcode;
	/** 设计满意度 */
	private int designsatisfy;
	/** 品质满意度 */
	private int qualitysatisfy;
	/** 评论创建时间 */
	private String whentime;
	/** 评论内容 */
	private String content;
	/** 追评时间 */
	private String add_whentime;
	/** 追评内容 */
	private String add_content;
	/** 回复时间 */
	private String reply_time;
	/** 回复内容 */
	private String reply_content;
	/** 是否显示 */
	private int isdisplay;
	/** 颜色名称 */
	private String colorname;
	/** 尺码名称 */
	private String sizename;
	/** customer id  */
	private String cus_id;
	/** 昵称 */
	private String nickname;
	/** 头像 */
	private String headimgurl;
	/** 此评论的图片 */
	private String imgs;
	/** 发货速度满意度 */
	private int sendspeed_score;
	/** 物流速度满意度 */
	private int logspeed_score;
	/** 门店ID */
	private String sho_id;
	/** 当前用户的点赞状态 */
	private int isThumb;
	/** 点赞数 */
	private int thumbUp;
	/** 踩数 */
	private int thumbDown;
	
	/**
	 * Customer id that getIsThumb passes to the goods service; it is separate from cus_id. Set it
	 * with setCurrentCusId before reading that getter.
	 */
	private String currentCusId;

	public String getCurrentCusId() {
		return currentCusId;
	}

	public void setCurrentCusId(String currentCusId) {
		this.currentCusId = currentCusId;
	}
	

	/**
	 * Vote counts are plain stored ints, and nothing in this class updates them.
	 */
	public int getThumbUp() {
		return thumbUp;
	}

	public void setThumbUp(int thumbUp) {
		this.thumbUp = thumbUp;
	}

	public int getThumbDown() {
		return thumbDown;
	}

	public void setThumbDown(int thumbDown) {
		this.thumbDown = thumbDown;
	}

	public int getIsThumb() {
		// Computed on every call from sub_ord_id, goodsid and currentCusId through the goods
		// service. The value given to setIsThumb is stored in isThumb but never returned here.
		// Nothing is cached, so each read makes a service call.
		return ZDirectServiceManager.getGoodsService().isThumb(sub_ord_id, goodsid, currentCusId);
	}

	public void setIsThumb(int isThumb) {
		this.isThumb = isThumb;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getColorname() {
		return colorname;
	}

	public void setColorname(String colorname) {
		this.colorname = colorname;
	}

	public String getSizename() {
		return sizename;
	}

	public void setSizename(String sizename) {
		this.sizename = sizename;
	}

	public String getNickname() {
		// Returns an empty string when CheckFunc.isStr rejects the stored nickname. Otherwise the
		// stored text goes through Unicode.unicode2string, so the raw stored value is never
		// returned directly.
		return CheckFunc.isStr(this.nickname) ? Unicode.unicode2string(this.nickname):"";
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}


	public String getSho_id() {
		return sho_id;
	}

	public void setSho_id(String shoId) {
		sho_id = shoId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTb_ord_id() {
		return tb_ord_id;
	}

	public void setTb_ord_id(String tbOrdId) {
		tb_ord_id = tbOrdId;
	}

	public String getSub_ord_id() {
		return sub_ord_id;
	}

	public void setSub_ord_id(String subOrdId) {
		sub_ord_id = subOrdId;
	}

	public String getGoo_id() {
		return goo_id;
	}

	public void setGoo_id(String gooId) {
		goo_id = gooId;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public int getDesignsatisfy() {
		return designsatisfy;
	}

	/**
	 * Scores are stored as given; no range is checked here.
	 */
	public void setDesignsatisfy(int designsatisfy) {
		this.designsatisfy = designsatisfy;
	}

	public int getQualitysatisfy() {
		return qualitysatisfy;
	}

	public void setQualitysatisfy(int qualitysatisfy) {
		this.qualitysatisfy = qualitysatisfy;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAdd_content() {
		return add_content;
	}

	public void setAdd_content(String addContent) {
		add_content = addContent;
	}

	public String getWhentime() {
		return whentime;
	}

	/**
	 * Times are Strings passed through unchanged, with no parsing or format check in this class.
	 */
	public void setWhentime(String whentime) {
		this.whentime = whentime;
	}

	public String getAdd_whentime() {
		return add_whentime;
	}

	public void setAdd_whentime(String addWhentime) {
		add_whentime = addWhentime;
	}

	public String getReply_time() {
		return reply_time;
	}

	public void setReply_time(String replyTime) {
		reply_time = replyTime;
	}

	public String getReply_content() {
		return reply_content;
	}

	public void setReply_content(String replyContent) {
		reply_content = replyContent;
	}

	public int getIsdisplay() {
		return isdisplay;
	}

	public void setIsdisplay(int isdisplay) {
		this.isdisplay = isdisplay;
	}

	public String getCus_id() {
		return cus_id;
	}

	public void setCus_id(String cusId) {
		cus_id = cusId;
	}

	public String getImgs() {
		return imgs;
	}

	/**
	 * Held as a single String, with no splitting in this class.
	 */
	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public int getSendspeed_score() {
		return sendspeed_score;
	}

	public void setSendspeed_score(int sendspeedScore) {
		sendspeed_score = sendspeedScore;
	}

	public int getLogspeed_score() {
		return logspeed_score;
	}

	public void setLogspeed_score(int logspeedScore) {
		logspeed_score = logspeedScore;
	}

}
