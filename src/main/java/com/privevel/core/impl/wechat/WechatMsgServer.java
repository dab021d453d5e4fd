/*
 * Sends WeChat messages and runs the scheduled batch jobs behind coupon-expiry reminders and user
 * tagging. Passive replies look up auto-message records through the cached service, rewrite each
 * record's link into an OAuth authorize URL, and hand the record to the DAO, which builds the
 * reply XML. Template sends and tag or untag calls fetch an access token, POST a JSON body, and
 * turn a nonzero errcode into a failed Returned that carries the code. The create-task methods
 * split work into numbered ranges (500 coupon details, or 50 openids, per task), and the implement
 * methods later claim those tasks. Jobs coordinate only through status columns in the database,
 * where conditional UPDATEs such as "where status = 0" decide which caller claims a row.
 */
package com.privevel.core.impl.wechat;

import com.privevel.core.inf.wechat.IWechatMsgServer;
import com.privevel.core.inf.wechat.IWechatServer;
import com.privevel.model.entity.Config;
import com.privevel.model.entity.WechatAutoMessage;
import com.privevel.model.entity.WechatGroup;
import com.privevel.model.entity.WechatKeyWord;
import com.privevel.model.entity.WechatTaskRecord;
import com.privevel.model.entity.WechatTemplateMsg;
import com.privevel.model.entity.WechatTemplateMsgTask;
import com.privevel.model.entity.WechatUserGrouping;
import com.privevel.model.entity.WechatUserGroupingTask;
import com.privevel.model.entity.oracle.MaturityDetail;
import com.privevel.model.entity.oracle.MaturityHead;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.IWechatService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.dao.wechat.WechatMsgDao;
import com.dalvetec.core.inf.wechat.IWechatMsgDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.json.JSONObject;

import professor.cfg4u.instance.ConstInstance;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.format.JsonFormat;
import professor.utils.http.UrlUtil;
import professor.utils.http.WebClient;
import professor.utils.wechat.WechatUtil;

public class WechatMsgServer implements IWechatMsgServer{

	/**
	 * DAO that sends group messages and renders passive replies from a WechatAutoMessage tree.
	 */
	private IWechatMsgDao wechatMsgDao = new WechatMsgDao();
	/**
	 * The passive-reply methods read through this handle from ZCacheServiceManager.
	 */
	private IWechatService wechatSerCache=ZCacheServiceManager.getWechatService();
	/**
	 * The batch jobs read and write task, record and detail rows through this handle from
	 * ZDirectServiceManager.
	 */
	private IWechatService wechatSer=ZDirectServiceManager.getWechatService();
	
	/*
	 * 根据按组推送业务规则推送消息
	 */
	@Override
	public Returned sendWechatImageText_byGroup(String media_id,
			String group_id, String accessToken) throws Exception {
		//把业务参数转成JSONObject
		JSONObject obj = new JSONObject();
		// Builds the mass-send body. For example, media_id "m1" and group_id "5" give
		// {"filter":{"is_to_all":false,"group_id":"5"},"mpnews":{"media_id":"m1"},"msgtype":"mpnews"}.
		JSONObject filter = new JSONObject();
		filter.put("is_to_all", false);
		filter.put("group_id", group_id);
		obj.put("filter", filter);
		JSONObject mpnews = new JSONObject();
		mpnews.put("media_id", media_id);
		obj.put("mpnews", mpnews);
		obj.put("msgtype", "mpnews");
		//发送消息
		JSONObject jsonObject=wechatMsgDao.sendWechatMsg_byGroup(obj.toString(), accessToken);
		// 定义返回结果
		boolean success=false;		//调用结果是否成功
		String msg="";				//调用信息
		// Success here only means the DAO returned a JSON object. The message carries the raw
		// response, so an errcode inside it is not checked here and callers must read it
		// themselves.
		if(jsonObject!=null){
			success=true;
			msg=jsonObject.toString();
		}else{
			success=false;
			msg="数据获取异常！";
		}
		Returned returned = new Returned(success, msg);
		return returned;
	}

	/*
	 * 根据用户发送的关键字返回相应的消息
	 */
	@Override
	public Returned sendPassiveWechatMsg_bykeyvalue(String keyvalue,String fromUserName,String toUserName) throws Exception  {
		WechatAutoMessage wechatMsg=null;
		Result result2=null;
		//查询图文/文字消息
		Params params = new Params();
		params.setPage(-1);
	    // Only top-level messages (parent_id "0") carrying this keyvalue qualify. When several
	    // match, the first one in list order becomes the reply head.
	    params.add("parent_id", 1, "0"); //查询大分类，即父id值为0的图文
	    params.add("keyvalue", 1, keyvalue);//图文标签
	    Result result =this.wechatSerCache.wechatAutoMessage_list(params);
	    if(result.getListSize() != 0){
	    WechatAutoMessage wam = (WechatAutoMessage) result.getList().get(0);
	    //拼接待访问图文消息详情页的url
	    String newUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ConstInstance.getValuedByKeyd("wechat", "appid")+"&redirect_uri="+ConstInstance.getValuedByKeyd("wechat", "redirect_uri")+"/"+ConstInstance.getValuedByKeyd("projectname", "wechat")+"/"+ConstInstance.getValuedByKeyd("wechat", "redirect_uri_part")+"/imageText.htm?wechatMsg.id="+wam.getId()+"&response_type=code&scope=snsapi_base";
	    wam.setUrl(newUrl);
	    
	        // This is the same object as wam, so the head already carries the rewritten link.
	        wechatMsg = (WechatAutoMessage) result.getList().get(0);
	        
	        long parentId = wechatMsg.getId();
	        
	        // Params is reused, so clearing it drops the keyvalue and parent_id "0" filters before
	        // the children of the found head are queried.
	        params.clear();
	        params.setPage(-1);
	        params.add("parent_id", 1, parentId+"");//查询图文子标签详情：根据父id是否等于前面找到的大分类id值做匹配
	        
	        result2 = this.wechatSerCache.wechatAutoMessage_list(params);
	        //循环拼接图文消息url
	        Iterator iter2=result2.getList().iterator();
	        // Every child gets the same link form with its own id. setMsgList then attaches the
	        // children in the order the list query returned them.
	        while(iter2.hasNext()){
	        	Object obj=iter2.next();
	        	WechatAutoMessage wams = (WechatAutoMessage) obj;
	        	String newUrl1 = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ConstInstance.getValuedByKeyd("wechat", "appid")+"&redirect_uri="+ConstInstance.getValuedByKeyd("wechat", "redirect_uri")+"/"+ConstInstance.getValuedByKeyd("projectname", "wechat")+"/"+ConstInstance.getValuedByKeyd("wechat", "redirect_uri_part")+"/imageText.htm?wechatMsg.id="+wams.getId()+"&response_type=code&scope=snsapi_base";
	            wams.setUrl(newUrl1);
	        }
	        
	        wechatMsg.setMsgList(result2.getList());
	    }
		//被动返回消息
		String xml = wechatMsgDao.sendWechatMsg_byPassive(wechatMsg,fromUserName,toUserName);
		Returned returned = new Returned(true, xml);
		return returned;
	}
	
	//根据用户标签情况发送微信消息
	@Override
	public Returned sendPassiveWechatMsg_byUserLabel(String keyvalue,String fromUserName,String toUserName) throws Exception{
		WechatAutoMessage wechatMsg=null;
		Result result2=null;
		Returned returned = null;
		//查询图文/文字消息
		Params params = new Params();
		// Holds the ids found for this user as a comma-separated string, for example "12,15".
		String allMsgId = ""; //查询到的该用户需访问的图文id值，以逗号分隔
		// The five slots default to "0". With "12,15", msgId1 is 12, msgId2 is 15, and the later
		// query asks for ids "15,0,0,0". Ids after the fifth are ignored.
		String msgId1="0";
		String msgId2="0";
		String msgId3="0";
		String msgId4="0";
		String msgId5="0";
		
		// The lookup uses the sender's openid together with the keyvalue.
		allMsgId = this.wechatSerCache.getWechaMsgByUserLabel(fromUserName, keyvalue);
		
		// A null or empty result falls back to the keyvalue plus "def", so "promo" becomes
		// "promodef". The reply is then answered entirely by sendPassiveWechatMsg_bykeyvalue.
		if(allMsgId==null||allMsgId.equals("")){//判断是否取到
			String defKeyValue = keyvalue+"def";//拼接默认图文的keyvalue值
			returned = sendPassiveWechatMsg_bykeyvalue(defKeyValue,fromUserName,toUserName);
		}else{
			String[] msgIds = allMsgId.split(",");
			if(msgIds.length>0){
				msgId1=msgIds[0];
			}
			if(msgIds.length>1){
				msgId2=msgIds[1];
			}
			if(msgIds.length>2){
				msgId3=msgIds[2];
			}
			if(msgIds.length>3){
				msgId4=msgIds[3];
			}
			if(msgIds.length>4){
				msgId5=msgIds[4];
			}
			
			params.setPage(-1);
			// The first id becomes the head of the reply.
			params.add("id", 1, msgId1); //查询第1个图文，即取id值为msgId1的图文
		    Result result =this.wechatSerCache.wechatAutoMessage_list(params);
		    if(result.getListSize() != 0){
		    WechatAutoMessage wam = (WechatAutoMessage) result.getList().get(0);
		    //拼接待访问图文消息详情页的url
		    String newUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ConstInstance.getValuedByKeyd("wechat", "appid")+"&redirect_uri="+ConstInstance.getValuedByKeyd("wechat", "redirect_uri")+"/"+"wechat"+"/"+ConstInstance.getValuedByKeyd("wechat", "redirect_uri_part")+"/imageText.htm?wechatMsg.id="+wam.getId()+"&response_type=code&scope=snsapi_base";
		    wam.setUrl(newUrl);
		    
		        wechatMsg = (WechatAutoMessage) result.getList().get(0);
		        
		        params.setPage(-1);
		        // The remaining ids are fetched together and ordered by seq ascending. The
		        // children's order therefore comes from seq, not from their position in the label
		        // string.
		        params.add("id", 8, msgId2+","+msgId3+","+msgId4+","+msgId5);//查询剩余的图文，即id为msgId2至msgId5的，按seq排序
		        params.add("seq", 0,"ASC");
		        
		        result2 = this.wechatSerCache.wechatAutoMessage_list(params);
		        //循环拼接图文消息url
		        Iterator iter2=result2.getList().iterator();
		        while(iter2.hasNext()){
		        	Object obj=iter2.next();
		        	WechatAutoMessage wams = (WechatAutoMessage) obj;
		            String newUrl1 = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ConstInstance.getValuedByKeyd("wechat", "appid")+"&redirect_uri="+ConstInstance.getValuedByKeyd("wechat", "redirect_uri")+"/"+"wechat"+"/"+ConstInstance.getValuedByKeyd("wechat", "redirect_uri_part")+"/imageText.htm?wechatMsg.id="+wams.getId()+"&response_type=code&scope=snsapi_base";
		            wams.setUrl(newUrl1);
		        }
		        
		        wechatMsg.setMsgList(result2.getList());
		    }
			//被动返回消息
			String xml = wechatMsgDao.sendWechatMsg_byPassive(wechatMsg,fromUserName,toUserName);
			returned = new Returned(true, xml);
		}
		
		return returned;
	}
	
	/**
	 * 根据用户发送的关键字返回相应的消息
	 * @param keyword
	 * @return
	 * @throws Exception
	 */
	@Override
	public Returned sendPassiveWechatMsg_bykeyword(String keyword,String fromUserName,String toUserName) throws Exception {
		WechatAutoMessage wechatMsg=null;
		WechatKeyWord wechatKeyWord=null;
		Result result2=null;
		//查询图文/文字消息
		Params params = new Params();
		params.setPage(-1);
	    String xml="";
	    boolean flag=false;
	    // Keywords are listed by id in descending order. When a message contains two keywords, the
	    // one with the higher id wins.
	    params.add("id", 0,  "DESC");
	    Result result =this.wechatSerCache.wechatKeyWord_list(params);//找出关键词
	    if(result.getListSize() != 0){
		    Iterator iter=result.getList().iterator();
		    while(iter.hasNext()){
		    	Object obj=iter.next();
		    	WechatKeyWord tempwechatKeyWord=(WechatKeyWord)obj;
		    	// Matching is substring containment on the trimmed text. "please send promo code"
		    	// matches a keyword "promo", and the loop stops at the first hit.
		    	if (keyword.trim().contains(tempwechatKeyWord.getName())) {
		    		wechatKeyWord= tempwechatKeyWord ;	
		    		break;
		    	}
		    }
	    }
  
	    if(wechatKeyWord!=null){
	    	// The matched keyword points at one auto-message by id.
	    	params.add("id", 1, wechatKeyWord.getWechat_msg_id()+"");//图文id
	 	    result =this.wechatSerCache.wechatAutoMessage_list(params);//找出对应的类型 
	    }
	    // Only msgType "text" or "news" produces XML. Any other type leaves xml empty while flag
	    // is still true.
	    if(wechatKeyWord!=null && result.getListSize() != 0){
		    wechatMsg= (WechatAutoMessage)result.getList().get(0);
		    flag=true;
		    // Text replies go straight to the DAO without any link rewriting.
		    if(wechatMsg.getMsgType().equals("text")){//文字
		    	xml = wechatMsgDao.sendWechatMsg_byPassive(wechatMsg,fromUserName,toUserName);
		    	
		    }else if(wechatMsg.getMsgType().equals("news")){//图文消息
		    	WechatAutoMessage wam = (WechatAutoMessage) result.getList().get(0);
		        //拼接待访问图文消息详情页的url
		    	String newUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ConstInstance.getValuedByKeyd("wechat", "appid")+"&redirect_uri="+ConstInstance.getValuedByKeyd("wechat", "redirect_uri")+"/"+ConstInstance.getValuedByKeyd("projectname", "wechat")+"/"+"imageText.htm?wechatMsg.id="+wam.getId()+"&response_type=code&scope=snsapi_base";
		        wam.setUrl(newUrl);
		        
		        if(result.getListSize() != 0){
		            wechatMsg = (WechatAutoMessage) result.getList().get(0);
		            
		            long parentId = wechatMsg.getId();
		            
		            // Children are found by parent_id equal to the matched message's id, the same
		            // way as in the keyvalue method.
		            params.clear();
		            params.setPage(-1);
		            params.add("parent_id", 1, parentId+"");//查询图文子标签详情：根据父id是否等于前面找到的大分类id值做匹配
		            
		            result2 = this.wechatSerCache.wechatAutoMessage_list(params);
		            //循环拼接图文消息url
		            Iterator iter2=result2.getList().iterator();
		            while(iter2.hasNext()){
		            	Object obj=iter2.next();
		            	WechatAutoMessage wams = (WechatAutoMessage) obj;
		            	String newUrl1 = "https://open.weixin.qq.com/connect/oauth2/authorize?appid="+ConstInstance.getValuedByKeyd("wechat", "appid")+"&redirect_uri="+ConstInstance.getValuedByKeyd("wechat", "redirect_uri")+"/"+ConstInstance.getValuedByKeyd("projectname", "wechat")+"/"+"imageText.htm?wechatMsg.id="+wams.getId()+"&response_type=code&scope=snsapi_base";
		                wams.setUrl(newUrl1);
		            }		        
		            wechatMsg.setMsgList(result2.getList());
		        }
		        //被动返回消息
				xml = wechatMsgDao.sendWechatMsg_byPassive(wechatMsg,fromUserName,toUserName);
		    }
	    }else{
	    	// When no keyword matches, or the message is not found, the result is false with empty
	    	// XML.
	    	flag=false;
	    	
	    }
		Returned returned = new Returned(flag, xml);
		return returned;
	}
	
	/**
	 * Builds a template message, fetches an access token, and POSTs the message to the
	 * template-send endpoint. A nonzero errcode comes back as a failed Returned whose code is that
	 * errcode, and the coupon job uses this code to decide how to mark each recipient.
	 */
	@Override
	public Returned sendTemplateWechatMsg(String openid, String id, String url,Map<String,Object> urlparam, Map<String, Object> dataparam)
			throws Exception {
		String message="发送成功";
		boolean flag=false;
		 JSONObject wechatmsg=new JSONObject();
		 wechatmsg.put("touser", openid);
		 wechatmsg.put("template_id", id);
		 // urlparam is appended to the link as query parameters by UrlUtil.getUrlParamsByMap.
		 wechatmsg.put("url", url+UrlUtil.getUrlParamsByMap(urlparam));
		 JSONObject data=new JSONObject();
		 // Every data entry gets a fixed color. For example, "code"→"A1" becomes data.code =
		 // {"value":"A1","color":"#173177"}.
		 for (Map.Entry<String, Object> entry: dataparam.entrySet()) {
			 JSONObject datachild=new JSONObject();
			
			 datachild.put("value", entry.getValue());
			 datachild.put("color", "#173177"); 
			 data.put(entry.getKey(), datachild);
		}
		 wechatmsg.put("data", data);

		//模板消息发送
		String accessToken = null;
		// A failed token fetch is only printed. The null check below then returns false with
		// "accessToken错误", and no request is sent.
		try {
			IWechatServer wechatServer = ZDirectServiceManager.getWechatServer();
			Returned returned1 = wechatServer.getAccessToken();
			accessToken = WechatUtil.parseAccessToken(returned1);
		} catch (Exception e1) {
			e1.printStackTrace();				
		}
		if(accessToken==null){
			message="accessToken错误";
			Returned returned = new Returned(flag, message);
			return returned;
		}
         	
		String wechaturl="https://api.weixin.qq.com/cgi-bin/message/template/send?access_token="+accessToken;				
		String result = WebClient.httpRequestPost(wechatmsg.toString(), wechaturl);	
		
		// Only a response that is a JSON object is parsed. Any other response shape leaves
		// jsonObject null.
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject  = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT)) {
			jsonObject = JSONObject.fromObject(result);		
		}
		// Only a parsed, nonzero errcode fails the call. A response that is not a JSON object
		// still falls through to success.
		if (jsonObject != null && jsonObject.getInt("errcode") != 0){
			System.out.println("errcode:" + jsonObject.getInt("errcode"));
			message="模板消息发送错误，错误代码"+jsonObject.getInt("errcode");
			
			Returned returned = new Returned(flag, message);
			returned.setCode(jsonObject.getInt("errcode"));
			return returned;
			
		}
		flag=true;
		Returned returned = new Returned(flag, message);
				
		return returned;
		
	} 
	
	/*
	 * 自动任务：发送优惠券到期提醒模板消息
	 */
	@Override
	public Returned sendTemplateWechatMsg_ForCouponRemind_InAutoTask() throws Exception{
		// Runs at most one coupon-reminder task per call. It loads the template and checks the
		// send window, then claims the first pending task whose maturity head is not paused. It
		// sends one template message for each unsent detail in that task's range and records
		// status 2 or 3 on the task.
		Params params = new Params();
		boolean flag=false;
		String message="";
		String start_sendtime="";
		String end_sendtime="";
		long sendNum=0;
		boolean isDoTask = false;
		SimpleDateFormat aformat = new SimpleDateFormat("HH:mm");
		SimpleDateFormat bformat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat cformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// 获取到要发送消息的模板
			IWechatService wechatSerCache=ZDirectServiceManager.getWechatService();
			params.add("id", 1,"2");
			WechatTemplateMsg wTemplateMsg = wechatSerCache.wechatTemplateMsg_get(params);
			// 模板是否存在
			if(wTemplateMsg==null){
				message="该模板不存在";
				Returned returned = new Returned(flag, message);
				return returned;
			}
			
			// 模板是否停用
			if(wTemplateMsg.getIn_use()==0){
				message="该模板已停用";
				Returned returned = new Returned(flag, message);
				return returned;
			}
			

			// 获取当前配置
			String[] strs = getNowtimeConfig();
			start_sendtime=strs[0];
			end_sendtime=strs[1];
	
			// All three values are parsed with HH:mm only, so they share one date and compare by
			// time of day. The bounds are exclusive: for 09:00–21:00, a run at 09:00 sends nothing
			// while 09:01 does. A window that crosses midnight, such as 22:00–06:00, never
			// matches.
			Date tragetdate=null,tragetdate1=null,tragetdate2=null;
			tragetdate1 = aformat.parse(start_sendtime);
			tragetdate2 = aformat.parse(end_sendtime);
			
			Date nowTime = new Date();
			String nowTimeStr=aformat.format(nowTime);		//当前时间
			tragetdate = aformat.parse(nowTimeStr);
			
			// 判断是否是发送时间段之内
			if(tragetdate.before(tragetdate2)
			 &&tragetdate.after(tragetdate1)){
				// 在发送时间段之内，查询未执行的任务
				params.clear();
				// Fetches up to 10 tasks with task_status "0", filtered on deadline against
				// today's yyyy-MM-dd and ordered by earliest deadline.
				params.setPageSize(10);
				params.add("task_status", 1,"0");
				String nowStr = bformat.format(nowTime);
				params.add("deadline", 4, nowStr);
				params.add("deadline", 0,  "ASC");
				
				Result result = wechatSer.wechatTemplateMsgTask_list(params);
				//执行任务
				Iterator iter=result.getList().iterator();
		    	while(iter.hasNext()){
		    		Object obj=iter.next();
		    		WechatTemplateMsgTask wechatTemplateMsgTask=(WechatTemplateMsgTask) obj;
		    		//判断消息是否已经是暂停状态, 是就过滤
		    		params.clear();
		    		// Clearing leaves only the mat_id filter for this task's head lookup.
		    		params.add("mat_id", 1, wechatTemplateMsgTask.getTask_main_id());
		        	// Tasks whose head is missing or has pause set to a nonzero value are skipped
		        	// without being claimed.
		        	MaturityHead maturityHead = wechatSer.maturityHead_get(params);
		        	if(maturityHead != null && maturityHead.getPause() == 0){
		        		// 修改为执行状态
			    		Calendar ca=Calendar.getInstance();
			    		ca.setTime(new Date());
			    		ca.add(Calendar.MINUTE, 50);
			    		wechatTemplateMsgTask.setOvertime(cformat.format(ca.getTime()));					// 设置执行超时时间
			    		wechatTemplateMsgTask.setTask_status("1");											// 执行中
			    		long isGetTask = wechatSer.wechatTemplateMsgTask_getTask(wechatTemplateMsgTask);	
			    		if(isGetTask > 0){
			    			// 获取任务成功，查出所取的任务
			    			params.add("mat_id", 1, maturityHead.getMat_id());
			        		params.add("start_issend", 1, "0");
			        		params.add("seqno", 12, wechatTemplateMsgTask.getTask_snum() + "," + wechatTemplateMsgTask.getTask_enum());
			        		Result result1 = wechatSer.maturityDetail_list(params, maturityHead.getMat_id());
			        		// 循环查到的优惠券明细
			        		boolean isHaveError = false;
			        		System.out.println("单据号："+maturityHead.getMat_id() + "，该次总数："+ result1.getList().size());
			        		Iterator iter1 = result1.getList().iterator();
			        		while(iter1.hasNext()){
			        			// 判断该任务是否超时
			        			Date Otime = cformat.parse(wechatTemplateMsgTask.getOvertime());
			        			Date Ntime = new Date();
			        			if(!Ntime.before(Otime)){
			        				// 任务超时
			        				isHaveError = true;
			        				break;
			        			}
			        			Object obj1 = iter1.next();
			        			// 发送消息
			    	        	MaturityDetail maturityDetail = (MaturityDetail)obj1;
			    	        	// map标签参数
			    	        	Map<String,Object> urlparam = new HashMap<String,Object>();
			    	        	// The detail's code is used both in the page link and as the
			    	        	// template's code field.
			    	        	urlparam.put("offLineCoupon.CODE", maturityDetail.getCode());
			    	        	// map 模板参数
			    				Map<String,Object> dataparam = new HashMap<String,Object>();
			    				dataparam.put("first", maturityHead.getCoupon_name());
			    				dataparam.put("theme", maturityHead.getTheme());
			    				dataparam.put("code", maturityDetail.getCode());
			    				// The link points at twoCode.htm under the configured domain and
			    				// project name.
			    				String url = ConstInstance.getValuedByKeyd("domain", "wechat")+ConstInstance.getValuedByKeyd("projectname", "wechat")+"/twoCode.htm";
			    				// 有效期
			    				String validbegin = bformat.format(maturityHead.getValidbegin());
			    				String validend = bformat.format(maturityHead.getValidend());
			    				dataparam.put("date", validbegin + "至" + validend);
			    				// 备注
			    				dataparam.put("remark", maturityHead.getMemo());
			    				Returned sreturned = sendTemplateWechatMsg(maturityDetail.getOpenid(), wTemplateMsg.getTemplate_id(), url, urlparam, dataparam);
			    				// Each success increments sendNum and writes flag 1 back to the
			    				// detail. A write-back result other than "0" is only printed.
			    				if(sreturned.isSuccess()){
			    					sendNum ++;
			    					String po_result = wechatSer.maturityDetail_setissend(maturityDetail.getMat_id(), maturityDetail.getCurcusid(), 1);
			    					if(!po_result.equals("0")){
			    						System.out.println("回写标记出错：" + po_result);
			    					}
			    	    		} else {
			    	    			// Known errcodes write a negative flag to the detail: 43004
			    	    			// gives -2, 48002 gives -1 and 40003 gives -3, as the inline
			    	    			// notes describe. None of these marks the task as failed.
			    	    			if(sreturned.getCode() == 43004){
			    	    				// -2用户已经取消关注
			    	    				System.out.println("模板消息发送错误  卡号："+maturityDetail.getCurcusid() + "已取消关注");
			    	    				String po_result = wechatSer.maturityDetail_setissend(maturityDetail.getMat_id(), maturityDetail.getCurcusid(), -2);
			    	    				if(!po_result.equals("0")){
			    	    					System.out.println("回写标记出错：" + po_result);
			    	    				}
			    	        		} else if(sreturned.getCode() == 48002){
			    	        			// -1用户关闭了接收消息
			    	        			System.out.println("模板消息发送错误  卡号："+maturityDetail.getCurcusid() + "关闭了接收消息");
			    	        			String po_result = wechatSer.maturityDetail_setissend(maturityDetail.getMat_id(), maturityDetail.getCurcusid(), -1);
			    	        			if(!po_result.equals("0")){
			    	        				System.out.println("回写标记出错：" + po_result);
			    	        			}
			    	        		} else if(sreturned.getCode() == 40003){
			    	        			// -3 openid不正确
			    	        			System.out.println("模板消息发送错误  卡号："+maturityDetail.getCurcusid() + " openid错误，openid："+maturityDetail.getOpenid());
			    	        			String po_result = wechatSer.maturityDetail_setissend(maturityDetail.getMat_id(), maturityDetail.getCurcusid(), -3);
			    	        			if(!po_result.equals("0")){
			    	        				System.out.println("回写标记出错：" + po_result);
			    	        			}
			    	        		} else {
			    	        			// Any other errcode leaves the detail unmarked and marks
			    	        			// the whole task as failed, but sending continues with the
			    	        			// next detail.
			    	        			System.out.println("模板消息发送错误  卡号："+maturityDetail.getCurcusid() + " "+sreturned.getCode());
			    	        			// 其他错误，标记该任务出错并继续发送
			    	        			isHaveError = true;
			    	        		}
			    	    		} 
			    			}
			    			// A clean pass ends at status 2 and an error or timeout at status 3,
			    			// and both record a finish time. The break that follows stops the loop
			    			// after this one claimed task.
			    			if(!isHaveError){
				    			// 执行任务成功
				    			wechatTemplateMsgTask.setTask_status("2");							// 成功
				    			String nowStr1 = cformat.format(new Date());
				    			wechatTemplateMsgTask.setTask_finishtime(nowStr1);					// 完成时间
				    			wechatSer.wechatTemplateMsgTask_edit(wechatTemplateMsgTask);
				    			message = " 任务id:"+wechatTemplateMsgTask.getId()+"实际执行个数:"+sendNum+" 任务状态:2 ";
				    			isDoTask = true;
				    		} else {
				    			// 执行任务超时或出错
				    			wechatTemplateMsgTask.setTask_status("3");
				    			String nowStr1 = cformat.format(new Date());
				    			wechatTemplateMsgTask.setTask_finishtime(nowStr1);					// 完成时间
				    			wechatSer.wechatTemplateMsgTask_edit(wechatTemplateMsgTask);
				    			message = " 任务id:"+wechatTemplateMsgTask.getId()+"实际执行个数:"+sendNum+" 任务状态:3 ";
				    			isDoTask = true;
				    		}
			    			// 执行任务结束
			    			break;
			    		}
		        	}
		    		
		    	}
			}
		    // The result is true even when no task ran; the message tells whether one did. Any
		    // exception, including a parse error in the configured times, returns false with the
		    // exception text.
		    flag=true;
		    message = message + "执行完成,是否有任务执行:" + isDoTask;
		} catch (Exception e) {
			flag = false;
			message = message + e.getMessage();
			e.printStackTrace();
		}
    	Returned returned = new Returned(flag, message);
    	return returned;
	}
	
	
	/**
	 * Returns {start, end} from the config rows wechat_tempmsg_sendtime_start<flag> and
	 * wechat_tempmsg_sendtime_end<flag>. On a Saturday, for example, these are the rows ending in
	 * "2". The values must be HH:mm strings because the caller parses them with that pattern.
	 */
	public String[] getNowtimeConfig(){
		String start_sendtime="";
		String end_sendtime="";
		String config_flag="1";
		Date nowTime = new Date();							//当前时间    
		config_flag = getNowtimeConfigFlag(nowTime);
		Params params = new Params();
		IGoodsService goodsSer = ZDirectServiceManager.getGoodsService();
		
		params.add("config_name", 1, "wechat_tempmsg_sendtime_start"+config_flag);
        Config start1_config = goodsSer.getConfig(params);
        start_sendtime = start1_config.getConfig_value();
        
        params.add("config_name", 1, "wechat_tempmsg_sendtime_end"+config_flag);
        Config end1_config = goodsSer.getConfig(params);
        end_sendtime = end1_config.getConfig_value();
        
        String[] str = new String[2];
        str[0]=start_sendtime;
        str[1]=end_sendtime;
        return str;
	}
	
	/**
	 * 获取配置时间段的标记：周末为2，其余为1
	 * @return
	 */
	public String getNowtimeConfigFlag(Date nowTime){
		// A null date yields "1". The weekday comes from a Calendar in the default time zone.
		String config_flag="1";
		if (nowTime != null) {
			Calendar cal = Calendar.getInstance();
	        cal.setTime(nowTime);

	        if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY 
	        	|| cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
	        	){
	        	config_flag = "2";
	        } else {
	        	config_flag = "1";
	        }
		}
		return config_flag;
	}
	
	
	/*
	 * 创建优惠券到期提醒的发送任务
	 */
	@Override
	public Returned sendTemplateWechatMsg_ForCouponRemind_createTask(String task_type) throws Exception {
		Params params = new Params();
		Result result = null;
		boolean isSuccess = true;
		int createTaskNum = 0;
		String message = "执行完成";
		String sql="";
		SimpleDateFormat cformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// 将已超时的推送任务状态改为未执行
			String Itime=cformat.format(new Date());
			// Puts tasks with status 1 or 3 whose overtime has passed back to 0 and clears their
			// overtime, so timed-out or failed tasks are run again. Overtime is compared as a
			// "yyyy-MM-dd HH:mm:ss" string, and its fixed width keeps the text order the same as
			// the time order.
			sql = "update wechat_templatemsg_task set task_status = 0, overtime = '' where overtime < '" + Itime +"' and task_status in ('1','3')";
			wechatSer.wechatTemplateMsgTask_edit(sql);
			System.out.println(" restart_job: " + sql);
			// 获取当前系统日期
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        Date date = new Date();							
	    	String dateStr = sdf.format(date);
			// 取单据头表，开始提醒日期不晚于今天
	    	String dateParam = "";
	    	// Selects maturity heads whose start_remain_date is on or before today.
	    	dateParam = "start_remain_date <=";
	    	params.setNeedpage(false);
	    	result = wechatSer.maturityHead_list(params, dateParam, dateStr);
			
			//循环new任务
	    	Iterator iter=result.getList().iterator();
	    	while(iter.hasNext()){
	    		Object obj=iter.next();
	    		MaturityHead maturityHead = (MaturityHead) obj;
	        	// 查询明细个数
	        	params.clear();
	        	params.setNeedpage(false);
	        	MaturityDetail maturityDetail = wechatSer.maturityDetail_count(params, maturityHead.getMat_id());
	        	long countnum = maturityDetail.getNum();
	        	// Uses ceiling division into 500-detail tasks. For 1234 details, 1234/500 is 2
	        	// with remainder 234, giving 3 tasks covering 1–500, 501–1000 and 1001–1500. Zero
	        	// details create no tasks, but the head is still marked below.
	        	int pageSize = 500;	
	        	long taskNum = 0;
	        	if(countnum % pageSize == 0){
	        		taskNum = countnum / pageSize;
	        	} else {
	        		taskNum = countnum / pageSize + 1;
	        	}
	        	// 根据任务数量new执行任务
	        	System.out.println("create_matId:" + maturityHead.getMat_id() + " number: " + countnum);
	        	for(int i = 0;i < taskNum; i++){
	        		long task_snum = i * pageSize + 1;
	        		long task_enum = (i + 1) * pageSize;
	        		// 先查询是否已存在该任务
	        		params.add("task_main_id", 1, maturityHead.getMat_id());
	        		params.add("task_snum", 1, task_snum + "");
	        		params.add("task_enum", 1, task_enum + "");
	        		params.add("task_type", 1, task_type);
	        		Result taskresult = wechatSer.wechatTemplateMsgTask_list(params);
	        		if(taskresult.getListSize() == 0){
	        			// 未存在该任务，new新任务
	        			WechatTemplateMsgTask wechatTemplateMsgTask = new WechatTemplateMsgTask();
	        			wechatTemplateMsgTask.setTask_name("CouponRemind");			// 任务名称
	        			wechatTemplateMsgTask.setTask_main_id(maturityHead.getMat_id());	// 单据号
	        			wechatTemplateMsgTask.setTask_snum(task_snum);				// 起始序号
	        			wechatTemplateMsgTask.setTask_enum(task_enum);				// 结束序号
	        			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
	        			// The deadline is the head's validend as yyyy-MM-dd, which the auto-task
	        			// filters on when it picks tasks.
	        			String deadline = sdf1.format(maturityHead.getValidend());
	        			wechatTemplateMsgTask.setDeadline(deadline);				// 到期时间
	        			wechatTemplateMsgTask.setTask_type(task_type);					// 执行类型
	        			wechatTemplateMsgTask.setTask_status("0");					// 未执行
	        			wechatTemplateMsgTask.setOvertime("");						// 任务开始后超时时间
	        			String id = wechatSer.wechatTemplateMsgTask_save(wechatTemplateMsgTask);
	        			System.out.println(DTUtil.getTodayString2() + " create_job: " + id + " from " + task_snum + " to " + task_enum);
	        			createTaskNum ++;
	        		}
	        	}
	        	
	        	// 单据任务创建完成后改为推送过
	        	sql = "UPDATE nsfdata.coupon_maturity_head SET status = 1 where mat_id = '" + maturityHead.getMat_id() + "' and status = 0";
	        	System.out.println(" update_matId: " + sql);
	        	wechatSer.maturityHead_edit(sql);
	        	
	    	}
	    	message = message + " 创建任务数量:"+ createTaskNum;
		} catch (Exception e) {
			// On an exception, the message becomes the exception text. Tasks saved before the
			// failure stay saved.
			message = e.getMessage();
			isSuccess = false;
			e.printStackTrace();
		}
    	Returned returned = new Returned(isSuccess, message);
		return returned;
	}
	
	
	@Override
	public Returned sendWechatGroupUser_createTask() throws Exception {
		String message = "微信群发分组任务创建完成";
		boolean isSuccess = true;
		long countnum = 0;
		long createTaskNum = 0;
		long pageSize = 50;
		long taskNum = 0;
		long recordId = 0;
		String msgId="";
		String sql="";
		int taskflag = 0;
		long group_id = 0;
		long editResult = 0;
		boolean isDoTask = false;
		WechatTaskRecord wechattaskrecord = null;
		WechatGroup wg = null;
		Params params = new Params();
		try {
			// 判断是否已经有群发轮询任务
			params.add("status", 1, "1");
			params.add("isuse", 1, "1");
			Result result = wechatSer.wechatTaskRecord_list(params);
			if(result != null && result.getListSize() > 0){
				// 已有轮询任务。任务在执行中
				System.out.println("wait......");
			} else {
				// 未有轮询任务，认领新任务
				params.setPage(-1);
				params.add("status", 1, "0");
				params.add("isuse", 1, "1");
				params.add("seq", 0,  "ASC");
				Result taskresult = wechatSer.wechatTaskRecord_list(params);			
				if(taskresult != null && taskresult.getListSize() > 0){
					// 存在可用任务
					for(int k=0 ;k < taskresult.getListSize(); k++){
						wechattaskrecord = (WechatTaskRecord) taskresult.getList().get(k);
						recordId = wechattaskrecord.getId();
						msgId = wechattaskrecord.getMsg_id(); 	 	
						taskflag = wechattaskrecord.getTask_flag();
						group_id = wechattaskrecord.getGroup_id();
						// 更改状态为执行中
						sql = "UPDATE wechat_task_record SET status = 1 where id = " + recordId + " and status = 0";
						editResult = wechatSer.wechatTaskRecord_edit(sql);
						if(editResult > 0){
							// 生成明细
							countnum = wechatSer.saveWechatUserOpenIdByMsg(msgId, group_id);
						}
						if(editResult > 0 && countnum > 0){
							// 存在用户明细，开始new任务	
							if(countnum % pageSize == 0){
								taskNum = countnum / pageSize;
					    	} else {
					    		taskNum = countnum / pageSize + 1;
					    	}
							
							for(int i = 0;i < taskNum; i++){
								long task_snum = i * pageSize + 1;
								long task_enum = (i + 1) * pageSize;
								// 创建新任务
				    			WechatUserGroupingTask wugt = new WechatUserGroupingTask();
				    			// A task_flag of 0 makes a "GroupUser" task that tags users. Any
				    			// other value makes a "RemoveUser" task, which implementTask runs
				    			// as untagging.
				    			if(taskflag == 0){
				    				wugt.setTask_name("GroupUser");														// 任务名
				    			} else {
				    				wugt.setTask_name("RemoveUser");													// 任务名
				    			}
				    			wugt.setTask_snum(task_snum);															// 起始序号
				    			wugt.setTask_enum(task_enum);															// 结束序号
				    			wugt.setTask_type(taskflag);															// 任务类型 0标签 1反标签
				    			wugt.setTask_status(0);																// 未执行
				    			wugt.setGroup_id(group_id);														// 分组id
				    			wechatSer.wechatUserGroupingTask_save(wugt);									// 保存
				    			createTaskNum += 1;
							}
							isDoTask = true;
							System.out.println("分组 " + group_id + " 创建任务数量:"+ createTaskNum);
							message = "创建任务成功,isDoTask:" + isDoTask;
						}
						// A claimed record moves from 1 to 3 once its tasks are saved, even if it
						// produced no user rows.
						if(editResult > 0){
							// 设置任务状态为已完成
							sql = "UPDATE wechat_task_record SET status = 3 where id = " + recordId + " and status = 1";
							editResult = wechatSer.wechatTaskRecord_edit(sql);
						}
						// The counter is reset for each record, so the log line above shows tasks
						// per group.
						createTaskNum=0;
					}
				} else {
					// 未执行创建任务
					message = "未执行创建任务,isDoTask:" + isDoTask;
				}
	    	}
		} catch (Exception e) {
			// On an exception, the record being processed moves from status 1 to 2 and its group's
			// status is set to 7. recordId and group_id hold the values of the record that was
			// current when the exception was thrown.
			sql = "UPDATE wechat_task_record SET status = 2 where id = " + recordId + " and status = 1";
			wechatSer.wechatTaskRecord_edit(sql);
			params.clear();
			params.add("group_id", 1, group_id + "");
			wg = wechatSer.wechatGroup_get(params);
			wg.setStatus(7);
			wechatSer.wechatGroup_edit(wg);
			message = e.getMessage();
			isSuccess = false;
			e.printStackTrace();
		}
		
    	Returned returned = new Returned(isSuccess, message);
		return returned;
	}
	
	
	/**
	 * 发送微信为人员分组
	 * @param group_id
	 * @param openid
	 * @return
	 * @throws Exception
	 */
	@Override
	public Returned sendWechatGroupUser_grouping(long group_id, String[] openid) throws Exception {
		String message = "微信人员分组接口调用成功";
		boolean flag=false;
		// 调用微信分组接口
		JSONObject wechatmsg = new JSONObject();
		// The body is {"tagid": group_id, "openid_list": [...]}, so the group id is used directly
		// as the tag id. The tasks that feed this method hold at most 50 openids each.
		wechatmsg.put("tagid", group_id);
		wechatmsg.put("openid_list", openid);
		String accessToken = null;
		try {
			IWechatServer wechatServer = ZDirectServiceManager.getWechatServer();
			Returned returned1 = wechatServer.getAccessToken();
			accessToken = WechatUtil.parseAccessToken(returned1);
		} catch (Exception e1) {
			e1.printStackTrace();				
		}
		if(accessToken==null){
			message="accessToken错误";
			Returned returned = new Returned(flag, message);
			return returned;
		}
         	
		String wechaturl="https://api.weixin.qq.com/cgi-bin/tags/members/batchtagging?access_token="+accessToken;				
		String result = WebClient.httpRequestPost(wechatmsg.toString(), wechaturl);	
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject  = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT)) {
			jsonObject = JSONObject.fromObject(result);		
		}
		// Response handling matches sendTemplateWechatMsg. On failure the message is just
		// ",errcode:N", and implementTask appends it to the task name.
		if (jsonObject != null && jsonObject.getInt("errcode") != 0){
			message=",errcode:" + jsonObject.getInt("errcode");
			Returned returned = new Returned(flag, message);
			returned.setCode(jsonObject.getInt("errcode"));
			return returned;
		}
		flag=true;
		Returned returned = new Returned(flag, message);	
		return returned;
	}
	
	/**
	 * 执行微信分组的任务
	 * @return
	 * @throws Exception
	 */
	@Override
	public Returned sendWechatGroupUser_implementTask() throws Exception {
		Params params = new Params();
		Result result=null;
		boolean flag=false;
		String message="";
		long start_seq = 0;
		long end_seq = 0;
		boolean isDoTask = false;
		long group_id = 0;
		long groupFlag = 0;
		boolean isSuccess = false;
		String taskNameId="";
		long taskId = 0;
		String sql = "";
		WechatTaskRecord wtr = null;
		WechatGroup wg = null;
		
		try {
			// 查询是否有进行中的任务记录
			params.setPage(-1);
			// Any task record matched by this status filter means a grouping run is still in
			// progress, and the call only reports isDoTask false.
			params.add("status", 2, "3");
			Result taskresult = wechatSer.wechatTaskRecord_list(params);
			if(taskresult.getListSize() == 0){
				// 没有进行中的任务
				// 查出未执行的任务 0 未执行 1 执行中 2 执行超时
				params.setPageSize(50);
				params.add("id", 0,  "ASC");
				params.add("task_status", 1,"0");
				result = wechatSer.userGroupingTask_list(params);
				if(result != null && result.getListSize() > 0){
					// 存在未完成任务 循环执行任务
					Iterator iter=result.getList().iterator();
			    	while(iter.hasNext()){
			    		// 获取任务
			    		Object obj=iter.next();
			    		WechatUserGroupingTask wugt=(WechatUserGroupingTask) obj;
			    		groupFlag = wugt.getTask_type();
			    		group_id = wugt.getGroup_id();
			    		taskId = wugt.getId();
			    		taskNameId = wugt.getTask_name() + "_" + wugt.getId();
			    		// 修改任务状态为执行进行中
			    		sql = "UPDATE wechat_user_grouping_task SET task_status = 1 where id = " + taskId + " and task_status = 0";
			    		long editResult = wechatSer.wechatUserGroupingTask_edit(sql);
			    		if(editResult > 0){
			    			start_seq = wugt.getTask_snum();
				    		end_seq = wugt.getTask_enum();
			    			// Users in the task's group whose seq falls within the task's start
			    			// and end numbers become the openid list for one API call.
			    			params.add("group_id", 1, group_id + "");
			    			params.add("seq", 12, start_seq + "," + end_seq);
			    			Result result1 = wechatSer.userGrouping_list(params);
			    			// 实现每一条任务
			    			if(result1 != null && result1.getListSize() > 0){
			    				// 调用微信为人员分组接口
			    				String[] openid = new String[result1.getListSize()];
			    				for(int i=0; i<result1.getListSize(); i++){
			    					WechatUserGrouping wug = (WechatUserGrouping)result1.getList().get(i);
			    					openid[i] = wug.getOpen_id();
			    				}
			    				Returned sreturned;
			    				// 微信为人员分组接口
			    				if(groupFlag == 0){
			    					sreturned = this.sendWechatGroupUser_grouping(group_id, openid);
			    				}else{
			    					sreturned = this.sendWechatGroupUser_cancelGrouping(group_id, openid);
			    				}
			    				
			    				// A successful call leaves the task at status 1 and stops the
			    				// loop. Each run therefore makes at most one tag or untag call,
			    				// and the next run picks up the next pending task.
			    				if(sreturned.isSuccess()){
			    					isSuccess = true;
			    					// 调用成功
			    					message = taskNameId + ",isSuccess:" + isSuccess;
			    					isDoTask = true;
			    					break;
				    			}else{
			    					// 调用失败
			    					if(sreturned.getCode() == -1){
			    						message = taskNameId + sreturned.getMsg() + "-系统繁忙";
			    					}else if(sreturned.getCode() == 40032){
			    						message = taskNameId + sreturned.getMsg() + "-每次传入的openid列表个数不能超过50个";
			    					}else if(sreturned.getCode() == 45159){
			    						message = taskNameId + sreturned.getMsg() + "-非法的标签";
			    					}else if(sreturned.getCode() == 45059){
			    						message = taskNameId + sreturned.getMsg() + "-有粉丝身上的标签数已经超过限制";
			    					}else if(sreturned.getCode() == 40003){
			    						message = taskNameId + sreturned.getMsg() + "-传入非法的openid";
			    					}else if(sreturned.getCode() == 49003){
			    						message = taskNameId + sreturned.getMsg() + "-传入的openid不属于此AppID";
			    					}else{
			    						message = taskNameId + sreturned.getMsg() + "-用户标签设置错误:" + sreturned.getCode();
			    					}
			    				}
			    				// 回写失败标记
			    				sql = "UPDATE wechat_user_grouping_task SET task_status = 2 where id = " + taskId + " and task_status = 1";
					    		wechatSer.wechatUserGroupingTask_edit(sql);
					    		break;
			    			}else{
			    				// 未查询到任何数据
				    			// 设置任务执行超时或失败 2 执行超时
					    		sql = "UPDATE wechat_user_grouping_task SET task_status = 2 where id = " + taskId + " and task_status = 1";
					    		wechatSer.wechatUserGroupingTask_edit(sql);
					    		message = taskNameId + ",找不到对应openid";
					    		break;
			    			}
			    		}
			    	}
			    	flag=true;
			    	message = message + ",isDoTask:" + isDoTask;
				}else{
					// 分组任务全部执行完成
					params.setPage(-1);
					params.add("status", 1, "3");
					result = wechatSer.wechatTaskRecord_list(params);
					if(result != null && result.getListSize() > 0){
						wtr = (WechatTaskRecord) result.getList().get(0);
						//如果是群发任务，设置群发任务完成
						if(wtr.getTask_flag() == 0){
							for(int s=0 ;s < result.getListSize(); s++){
								wtr = (WechatTaskRecord) result.getList().get(s);
								wtr.setStatus(5);
								wtr.setEnd_time(DTUtil.getTodayString2());
								wechatSer.wechatTaskRecord_edit(wtr);
								// 修改群发分组表状态为已完成
								params.clear();
								params.add("group_id", 1, wtr.getGroup_id()+"");
								wg = wechatSer.wechatGroup_get(params);
								wg.setStatus(3);
								wechatSer.wechatGroup_edit(wg);
							}
						}
						
					}
				}
		    	
			}else{
				// 分组任务未执行完成，需等待分组完成
				message = "isDoTask:" + isDoTask;
			}
		} catch (Exception e) {
			// Any exception makes the result false and appends the exception text to the message.
			flag = false;
			message = message + e.getMessage();
			e.printStackTrace();
		}
		
		Returned returned = new Returned(flag, message);
		return returned;
	}
	
	/**
	 * 取消微信人员分组
	 * @param group_id
	 * @param openid
	 * @return
	 * @throws Exception
	 */
	@Override
	public Returned sendWechatGroupUser_cancelGrouping(long group_id, String[] openid) throws Exception {
		// Mirrors sendWechatGroupUser_grouping, but calls the batch untag endpoint. implementTask
		// uses it for tasks whose type is not 0.
		String message = "微信取消人员分组接口调用成功";
		boolean flag=false;
		// 调用微信取消分组接口
		JSONObject wechatmsg = new JSONObject();
		wechatmsg.put("tagid", group_id);
		wechatmsg.put("openid_list", openid);
		String accessToken = null;
		try {
			IWechatServer wechatServer = ZDirectServiceManager.getWechatServer();
			Returned returned1 = wechatServer.getAccessToken();
			accessToken = WechatUtil.parseAccessToken(returned1);
		} catch (Exception e1) {
			e1.printStackTrace();				
		}
		if(accessToken==null){
			message="accessToken错误";
			Returned returned = new Returned(flag, message);
			return returned;
		}
         	
		String wechaturl="https://api.weixin.qq.com/cgi-bin/tags/members/batchuntagging?access_token="+accessToken;
		String result = WebClient.httpRequestPost(wechatmsg.toString(), wechaturl);	
		
		JsonFormat.JSON_TYPE type = JsonFormat.getJSONType(result);
		JSONObject jsonObject  = null;
		if (type.equals(JsonFormat.JSON_TYPE.JSON_TYPE_OBJECT)) {
			jsonObject = JSONObject.fromObject(result);		
		}
		if (jsonObject != null && jsonObject.getInt("errcode") != 0){
			message=",errcode:" + jsonObject.getInt("errcode");
			Returned returned = new Returned(flag, message);
			returned.setCode(jsonObject.getInt("errcode"));
			return returned;
		}
		flag=true;
		Returned returned = new Returned(flag, message);	
		return returned;
		
	}
	
}
