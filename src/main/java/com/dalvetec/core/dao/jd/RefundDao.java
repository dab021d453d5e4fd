/*
 * Fetches refund applications and after-sales service records for a JD shop and turns them into
 * OrderRefund or NetSaleOut records. Methods that take a TaobaoShop call the JD SDK client, log
 * each call through saveJobFromLog, and return null on an SDK error after posting a track message.
 * Methods that take a TableTypeList wrap their outcome in a Returned. Three of them skip the SDK,
 * call the JSON router over HTTP GET and parse the reply with fastjson. Both NetSaleOut parsers
 * fetch the original order through the trade DAO from ZCacheSyncManager to copy its line items.
 * The service parser also runs a freight lookup per matching line, so one record can cost several
 * remote calls.
 */
package com.dalvetec.core.dao.jd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.jd.open.api.sdk.domain.afsservice.AfsServiceProcessFacade.AfsServiceHistory;
import com.jd.open.api.sdk.domain.refundapply.RefundApplySoaService.QueryResult;
import com.jd.open.api.sdk.domain.refundapply.RefundApplySoaService.RefundApplyVo;
import com.jd.open.api.sdk.request.afsservice.AfsserviceAlltaskGetRequest;
import com.jd.open.api.sdk.request.afsservice.AfsserviceHistoryGetRequest;
import com.jd.open.api.sdk.request.afsservice.AfsserviceServicedetailListRequest;
import com.jd.open.api.sdk.request.afsservice.AfsserviceServiceinfoGetRequest;
import com.jd.open.api.sdk.request.refundapply.PopAfsSoaRefundapplyQueryByIdRequest;
import com.jd.open.api.sdk.request.refundapply.PopAfsSoaRefundapplyQueryPageListRequest;
import com.jd.open.api.sdk.response.afsservice.AfsServiceDetail;
import com.jd.open.api.sdk.response.afsservice.AfsServiceMessage;
import com.jd.open.api.sdk.response.afsservice.AfsServiceOut;
import com.jd.open.api.sdk.response.afsservice.AfsserviceAlltaskGetResponse;
import com.jd.open.api.sdk.response.afsservice.AfsserviceHistoryGetResponse;
import com.jd.open.api.sdk.response.afsservice.AfsserviceServicedetailListResponse;
import com.jd.open.api.sdk.response.afsservice.AfsserviceServiceinfoGetResponse;
import com.jd.open.api.sdk.response.refundapply.PopAfsSoaRefundapplyQueryByIdResponse;
import com.jd.open.api.sdk.response.refundapply.PopAfsSoaRefundapplyQueryPageListResponse;
import com.privevel.consts.SysConsts;
import com.privevel.model.entity.NetSaleOut;
import com.privevel.model.entity.NetSalesOut;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.JobFromLog;
import com.privevel.spring.ZDirectServiceManager;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;
import com.dalvetec.core.inf.jd.IRefundDao;
import com.dalvetec.core.inf.jd.ITradeDao;
import com.dalvetec.spring.ZCacheSyncManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.utils.bean.Returned;
import professor.utils.comet.SingtonTrackMsg;
import professor.utils.comet.TrackMsg;
import professor.utils.http.WebClient;

/**
 * Holds no fields. Each method builds its own JdClient or request URL from the shop credentials,
 * so calls share no state beyond the log service and the track-message singleton.
 */
public class RefundDao implements IRefundDao {

	/**
	 * Pages through refund applications 50 at a time and maps each to an OrderRefund. Id and order
	 * filters are added only when non-blank, and the time window applies only when both stime and
	 * etime are given. An SDK error or an unsuccessful page returns null and drops pages already
	 * gathered, so callers must read null as failure, not as an empty result.
	 */
	@Override
	public List<OrderRefund> jdRefundsList(TaobaoShop taobaoShop, String refund_id, String tid, String timeType,
			String stime, String etime) {
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());
		List<OrderRefund> ordersRefunds = new ArrayList<OrderRefund>();
		int page = 1;
		while (true) {
			try {
				// Taken before each request, so each page's log entry records when that page's
				// call began.
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				PopAfsSoaRefundapplyQueryPageListRequest request = new PopAfsSoaRefundapplyQueryPageListRequest();
				if (CheckFunc.isStr(refund_id))
					request.setIds(refund_id);
				if (CheckFunc.isStr(tid))
					request.setOrderId(tid);
				// A blank or 'apply' timeType filters by apply time and 'check' filters by check
				// time. Any other value sends no time filter at all: for example, timeType
				// 'modified' with both times set queries without a time window.
				if (CheckFunc.isStr(stime) && CheckFunc.isStr(etime)) {
					if (CheckFunc.isStr(timeType) && !timeType.equals("apply")) {
						if (CheckFunc.isStr(timeType) && timeType.equals("check")) {
							request.setCheckTimeStart(stime);
							request.setCheckTimeEnd(etime);
						}
					} else {
						request.setApplyTimeStart(stime);
						request.setApplyTimeEnd(etime);
					}
				}

				request.setPageIndex(page);
				// Must stay equal to the 50 in the stop test below, or pages would be skipped or
				// requested past the end.
				request.setPageSize(50);
				PopAfsSoaRefundapplyQueryPageListResponse response = client.execute(request);
				// The response is logged before its result is checked, so unsuccessful pages are
				// logged as well.
				saveJobFromLog(startTime, taobaoShop.getShop(), "jingdong.pop.afs.soa.refundapply.queryPageList",
						response.toString(), JSON.toJSONString(request));
				QueryResult result = response.getQueryResult();
				long total = result.getTotalCount();
				Boolean success = result.getSuccess();
				if (!success)
					return null;
				// An empty result list adds nothing, and the stop test below still ends the loop
				// once total is covered.
				for (RefundApplyVo rav : result.getResult()) {
					OrderRefund or = new OrderRefund();
					or.setBuyer_nick(rav.getBuyerName());
					or.setCreated(rav.getApplyTime());
					or.setModified(rav.getCheckTime());
					or.setRefund_id(rav.getId() + "");
					or.setTid(rav.getOrderId());
					or.setRefund_fee(rav.getApplyRefundSum());
					// 将京东退款申请状态映射为订单状态
					switch (Integer.parseInt(rav.getStatus() + "")) {
					// Statuses outside 0 to 9 leave status unset. Only 6, 7 and 8 set
					// has_good_return, and 8 is the only case that sets it to true.
					case 0:
						or.setStatus(SysConsts.ORDER_STAT.WAIT_SELLER_AGREE.name());
						break;
					case 1:
						or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
						break;
					case 2:
						or.setStatus(SysConsts.ORDER_STAT.SELLER_REFUSE_BUYER.name());
						break;
					case 3:
						or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
						break;
					case 4:
						or.setStatus(SysConsts.ORDER_STAT.SELLER_REFUSE_BUYER.name());
						break;
					case 5:
						or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
						break;
					case 6:
						or.setStatus(SysConsts.ORDER_STAT.SUCCESS.name());
						or.setHas_good_return(false);
						break;
					case 7:
						or.setStatus(SysConsts.ORDER_STAT.WAIT_SELLER_CONFIRM_GOODS.name());
						or.setHas_good_return(false);
						break;
					case 8:
						or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
						or.setHas_good_return(true);
						break;
					case 9:
						or.setStatus(SysConsts.ORDER_STAT.SUCCESS.name());
						break;
					}
					ordersRefunds.add(or);
				}
				// Stops once the fetched pages cover total. With total 120 the calls are pages 1,
				// 2 and 3, stopping after page 3 since 120 <= 150. A total of 0 stops after the
				// first call.
				if (total <= page * 50)
					break;
				page++;
			} catch (JdException e) {
				e.printStackTrace();
				// Publishes the error message through the shared SingtonTrackMsg instance before
				// giving up on every page.
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
				return null;
			}
		}
		return ordersRefunds;
	}

	/**
	 * Fetches one refund application by id and maps it with the same status table as
	 * jdRefundsList, so the two switches must be kept in step. A zero id returns null without a
	 * remote call, a totalCount of 0 also yields null, and an SDK error yields null after a track
	 * message.
	 */
	@Override
	public OrderRefund jdRefundGet(TaobaoShop taobaoShop, long refund_id) {
		if (refund_id == 0) {
			return null;
		}
		OrderRefund or = new OrderRefund();
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());
		PopAfsSoaRefundapplyQueryByIdRequest request = new PopAfsSoaRefundapplyQueryByIdRequest();
		request.setId(refund_id);
		try {
			String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
			PopAfsSoaRefundapplyQueryByIdResponse response = client.execute(request);
			saveJobFromLog(startTime, taobaoShop.getShop(), "jingdong.pop.afs.soa.refundapply.queryById",
					response.toString(), JSON.toJSONString(request));
			QueryResult result = response.getQueryResult();
			boolean success = result.getSuccess();
			long total = result.getTotalCount();
			if (total == 0) {
				return null;
			}
			// Only the first application in the result is mapped; any further entries are ignored.
			RefundApplyVo rav = result.getResult().get(0);
			or.setBuyer_nick(rav.getBuyerName());
			or.setCreated(rav.getApplyTime());
			or.setModified(rav.getCheckTime());
			or.setRefund_id(rav.getId() + "");
			or.setTid(rav.getOrderId());
			or.setRefund_fee(rav.getApplyRefundSum());
			// 将京东退款申请状态映射为订单状态
			switch (Integer.parseInt(rav.getStatus() + "")) {
			case 0:
				or.setStatus(SysConsts.ORDER_STAT.WAIT_SELLER_AGREE.name());
				break;
			case 1:
				or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
				break;
			case 2:
				or.setStatus(SysConsts.ORDER_STAT.SELLER_REFUSE_BUYER.name());
				break;
			case 3:
				or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
				break;
			case 4:
				or.setStatus(SysConsts.ORDER_STAT.SELLER_REFUSE_BUYER.name());
				break;
			case 5:
				or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
				break;
			case 6:
				or.setStatus(SysConsts.ORDER_STAT.SUCCESS.name());
				or.setHas_good_return(false);
				break;
			case 7:
				or.setStatus(SysConsts.ORDER_STAT.WAIT_SELLER_CONFIRM_GOODS.name());
				or.setHas_good_return(false);
				break;
			case 8:
				or.setStatus(SysConsts.ORDER_STAT.WAIT_BUYER_RETURN_GOODS.name());
				or.setHas_good_return(true);
				break;
			case 9:
				or.setStatus(SysConsts.ORDER_STAT.SUCCESS.name());
				break;
			}
			return or;
		} catch (JdException e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
			return null;
		}
	}

	/**
	 * Returns only the first after-sales history entry for the order, or null when tid is blank,
	 * the list is null or empty, or the SDK throws. A tid that is not a decimal long makes
	 * Long.parseLong throw NumberFormatException, which reaches the caller because only
	 * JdException is caught.
	 */
	@Override
	public AfsServiceHistory jdAfsservice(Order order, TaobaoShop taobaoShop) {
		if (!CheckFunc.isStr(order.getTid())) {
			return null;
		}
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());
		AfsserviceHistoryGetRequest request = new AfsserviceHistoryGetRequest();
		request.setOrderId(Long.parseLong(order.getTid()));
		try {
			AfsserviceHistoryGetResponse response = client.execute(request);
			// Unlike the paged methods, the start time here is formatted after the call returns,
			// so it is close to the end time the log records.
			saveJobFromLog(DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss"), taobaoShop.getShop(),
					"jingdong.afsservice.history.get", response.toString(), JSON.toJSONString(request));
			if (response.getPublicResultList().getAfsServiceHistoryList() == null
					|| response.getPublicResultList().getAfsServiceHistoryList().isEmpty()) {
				return null;
			}
			AfsServiceHistory ash = response.getPublicResultList().getAfsServiceHistoryList().get(0);
			return ash;
		} catch (JdException e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
			return null;
		}
	}

	/**
	 * Returns the service detail list exactly as the SDK gives it, which may be empty. Null means
	 * one of three things: a zero serviceId (no remote call), a null model list, or an SDK error.
	 */
	@Override
	public List<AfsServiceDetail> jdServicedetail(TaobaoShop taobaoShop, int serviceId) {
		if (serviceId == 0) {
			return null;
		}
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());
		AfsserviceServicedetailListRequest request = new AfsserviceServicedetailListRequest();
		request.setAfsServiceId(serviceId);
		try {
			AfsserviceServicedetailListResponse response = client.execute(request);
			saveJobFromLog(DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss"), taobaoShop.getShop(),
					"jingdong.afsservice.servicedetail.list", response.toString(), JSON.toJSONString(request));
			if (response.getPublicResultList().getModelList() == null) {
				return null;
			}
			List<AfsServiceDetail> listDetail = response.getPublicResultList().getModelList();
			return listDetail;
		} catch (JdException e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
			return null;
		}
	}

	/**
	 * Pages through after-sales tasks 20 at a time, reusing one request object and setting its
	 * filters again on each pass. On a date parse error or SDK error it stops and returns what
	 * earlier pages gathered. Unlike jdRefundsList, a failure therefore yields a partial or empty
	 * list rather than null.
	 */
	@Override
	public List<AfsServiceMessage> afsserviceAlltask(TaobaoShop taobaoShop, int serviceId, String customerPin,
			String tid, String type, String stime, String etime) {
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());
		AfsserviceAlltaskGetRequest request = new AfsserviceAlltaskGetRequest();
		// stime and etime must be written as yyyy-MM-dd HH:mm:ss; this format only parses them
		// into Date filters.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		List<AfsServiceMessage> list = new ArrayList<AfsServiceMessage>();
		int page = 1;
		// Taken once before the loop, so every page's log entry shares the same start time.
		String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
		while (true) {
			try {
				request.setPageNumber(page);
				request.setPageSize(20);
				if (CheckFunc.isStr(stime) && CheckFunc.isStr(etime)) {
					// Any type other than 'apply' filters by approval date. A null type with both
					// times set throws NullPointerException, which neither catch block handles.
					if (type.equals("apply")) {
						request.setAfsApplyTimeBegin(sdf.parse(stime));
						request.setAfsApplyTimeEnd(sdf.parse(etime));
					} else {
						request.setApprovedDateBegin(sdf.parse(stime));
						request.setApprovedDateEnd(sdf.parse(etime));
					}
				}
				// A zero serviceId, blank customerPin or blank tid leaves that field unfiltered.
				if (serviceId != 0)
					request.setAfsServiceId(serviceId);
				if (CheckFunc.isStr(customerPin))
					request.setCustomerPin(customerPin);
				if (CheckFunc.isStr(tid))
					request.setOrderId(Long.parseLong(tid));
				AfsserviceAlltaskGetResponse response = client.execute(request);
				saveJobFromLog(startTime, taobaoShop.getShop(), "jingdong.afsservice.alltask.get", response.toString(),
						JSON.toJSONString(request));
				System.out.println(response.getMsg());
				list.addAll(response.getPublicResultObject().getAllAfsService().getResult());
				// With a totalCount of 45 the pages fetched are 1, 2 and 3, stopping when 60 >=
				// 45.
				if (page * 20 >= response.getPublicResultObject().getAllAfsService().getTotalCount()) {
					break;
				}
				page++;
			} catch (ParseException e) {
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
				break;
			} catch (JdException e) {
				e.printStackTrace();
				SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
				break;
			}
		}
		return list;
	}

	/**
	 * Unlike jdServicedetail there is no zero check, so serviceId 0 is sent to the platform as is.
	 */
	@Override
	public AfsServiceOut jdServiceinfo(TaobaoShop taobaoShop, int serviceId) {
		JdClient client = new DefaultJdClient(taobaoShop.getUrl(), taobaoShop.getToken(), taobaoShop.getAppkey(),
				taobaoShop.getSecret());
		AfsserviceServiceinfoGetRequest request = new AfsserviceServiceinfoGetRequest();
		request.setAfsServiceId(serviceId);
		AfsserviceServiceinfoGetResponse response = null;
		String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
		try {
			response = client.execute(request);
			saveJobFromLog(startTime, taobaoShop.getShop(), "jingdong.afsservice.serviceinfo.get", response.toString(),
					JSON.toJSONString(request));
			// Exceptions other than JdException, such as a null public result object, are not
			// caught here and reach the caller.
			return response.getPublicResultObject().getAfsServiceOut();
		} catch (JdException e) {
			e.printStackTrace();
			SingtonTrackMsg.INSTANCE.setTrackMsg(new TrackMsg(true, true, e.getMessage()));
			return null;
		}
	}

	/**
	 * Records one platform call with these fields: the caller's start time, the end time taken
	 * here, the shop name or table type the caller passes, the method name, the raw response text,
	 * and the request serialized to JSON. Every SDK-based method in this class calls it right
	 * after client.execute returns; the HTTP-based methods do not.
	 */
	void saveJobFromLog(String startTime, String shop, String name, String response, String req) {
		JobFromLog jobFromLog = new JobFromLog();
		jobFromLog.setStart_time(startTime);
		jobFromLog.setEnd_time(DTUtil.getTodayString2());
		jobFromLog.setShop(shop);
		jobFromLog.setMethod_name(name);
		jobFromLog.setResult_data(response);
		jobFromLog.setParams(req);
		ZDirectServiceManager.getLogService().jobFromLog_add(jobFromLog);
	}

	/**
	 * Uses the same paging as jdRefundsList, but for a TableTypeList shop, and turns each refund
	 * application into a NetSaleOut with type 'T'. The Returned holds either success with the list
	 * or failure with a message. Any exception, including one raised during the per-refund order
	 * lookup, discards the whole list and reports 'Exception:' followed by its message.
	 */
	@Override
	public Returned jd_RefundapplyQueryPageList(TableTypeList platformShop, String stime, String etime, String orderid) {
		Returned result = new Returned();
		boolean isSuccess = false;
		try {
			final String url = platformShop.getUrl();
			final String appkey = platformShop.getAppkey();
			final String secret = platformShop.getSecret();
			final String token = platformShop.getToken();
			final String tabletype = platformShop.getTabletype();
			List<NetSaleOut> netSaleOut_list = new ArrayList<NetSaleOut>();
			JdClient client = new DefaultJdClient(url, token, appkey, secret);
			int page = 1;
			while (true) {
				String startTime = DTUtil.fmtLongTime(DTUtil.getNowIntTime(), "yyyy-MM-dd HH:mm:ss");
				PopAfsSoaRefundapplyQueryPageListRequest request = new PopAfsSoaRefundapplyQueryPageListRequest();
				if (CheckFunc.isStr(orderid)) {
					request.setOrderId(orderid);
				}
				// Fixed to 'apply', so when both times are given the request always filters by
				// apply time and the check-time branch is not reached here.
				String timeType = "apply";
				if (CheckFunc.isStr(stime) && CheckFunc.isStr(etime)) {
					if (CheckFunc.isStr(timeType) && !timeType.equals("apply")) {
						if (CheckFunc.isStr(timeType) && timeType.equals("check")) {
							request.setCheckTimeStart(stime);
							request.setCheckTimeEnd(etime);
						}
					} else {
						request.setApplyTimeStart(stime);
						request.setApplyTimeEnd(etime);
					}
				}

				request.setPageIndex(page);
				request.setPageSize(50);
				PopAfsSoaRefundapplyQueryPageListResponse response = client.execute(request);
				// Logged under the table type, where the SDK methods above pass the shop name.
				saveJobFromLog(startTime, tabletype, "jingdong.pop.afs.soa.refundapply.queryPageList",
						response.toString(), JSON.toJSONString(request));
				QueryResult queryResult = response.getQueryResult();
				long total = queryResult.getTotalCount();
				Boolean success = queryResult.getSuccess();
				// An unsuccessful page ends the whole call with a fixed failure message and no
				// list, even if earlier pages succeeded.
				if (!success) {
					isSuccess = false;
					result.setSuccess(isSuccess);
					result.setMsg("查询失败");
					return result;
				}
				for (RefundApplyVo rav : queryResult.getResult()) {
					NetSaleOut netSaleOut = new NetSaleOut();
					// The parser makes a remote order lookup for every refund, so a full page of
					// 50 refunds costs up to 50 extra calls.
					parseJdRefundNetTempSale(platformShop, rav, netSaleOut);
					netSaleOut_list.add(netSaleOut);
				}
				if (total <= page * 50)
					break;
				page++;
			}
			isSuccess = true;
			result.setSuccess(isSuccess);
			result.setList(netSaleOut_list);
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(new StringBuilder("Exception:").append(e.getMessage()).toString());
		}
		return result;
	}

	/**
	 * Pages through after-sales service records 50 at a time with raw HTTP GET calls to the JSON
	 * router, and converts each record into a NetSaleOut with type 'S'. The shop's tablecode is
	 * sent as buId. A reply that carries error_response ends the call with a failure result. Any
	 * exception raised while parsing records, including in the order lookups, discards the list
	 * and reports the exception message.
	 */
	@Override
	public Returned jd_ServiceInfoProviderQueryServicePage(TableTypeList platformShop, String stime, String etime,
			String timetype, String orderid) {
		Returned result = new Returned();
		boolean isSuccess = false;
		// Must match the 'pageSize':'50' written into the parameter text below, since the stop
		// test relies on it.
		final long pageSize = 50;
		try {
			final String url = platformShop.getUrl();
			final String appkey = platformShop.getAppkey();
			final String secret = platformShop.getSecret();
			final String token = platformShop.getToken();
			final String tablecode = platformShop.getTablecode();
			final String tabletype = platformShop.getTabletype();
			List<NetSaleOut> netSaleOut_list = new ArrayList<NetSaleOut>();
			long page = 1;
			long total = 0;
			while (true) {
				// A new timestamp is formatted for each page request.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				String timestamp = sdf.format(new Date());
				String timeStr = "";
				// Both times are required. 'apply' filters by apply time and any other timetype by
				// approval date. The values go into the parameter text exactly as given.
				if (CheckFunc.isStr(stime) && CheckFunc.isStr(etime)) {
					if (timetype.equals("apply")) {
						timeStr = (new StringBuilder(",'afsApplyTimeBegin':'")).append(stime)
								.append("','afsApplyTimeEnd':'").append(etime).append("'").toString();
					} else {
						timeStr = (new StringBuilder(",'approvedDateBegin':'")).append(stime)
								.append("','approvedDateEnd':'").append(etime).append("'").toString();
					}
				}
				String orderidStr = "";
				if (CheckFunc.isStr(orderid)) {
					orderidStr = (new StringBuilder(",'orderId':'")).append(orderid).append("'").toString();
				}
				// The parameter JSON uses single quotes and is placed in the query string as built
				// here. For example, page 2 with orderid 9 and no times gives
				// {'buId':…,'pageSize':'50','pageIndex':'2','orderId':'9'}; any time fields come
				// just before orderId.
				String posturl = (new StringBuilder(
						"https://api.jd.com/routerjson?v=2.0&method=jingdong.ServiceInfoProvider.queryServicePage&app_key="))
								.append(appkey).append("&access_token=").append(token)
								.append("&360buy_param_json={'buId':'").append(tablecode)
								.append("','pageSize':'50','pageIndex':'").append(page).append("'").append(timeStr)
								.append(orderidStr).append("}").append("&timestamp=").append(timestamp).toString();
				// The reply is decoded as GBK before fastjson parses it.
				String response = WebClient.httpRequestGet(posturl, "GBK");
				System.out.println(response);
				JSONObject body = JSONObject.parseObject(response);
				JSONObject error_response = (JSONObject) body.get("error_response");
				if (error_response != null) {
					isSuccess = false;
					result.setSuccess(isSuccess);
					// The message is set only when code, zh_desc and en_desc are all present;
					// otherwise the failure result carries no message.
					if (error_response.containsKey("code") && error_response.containsKey("zh_desc")
							&& error_response.containsKey("en_desc")) {
						result.setMsg(new StringBuilder("code:").append(error_response.get("code")).append(";zh_desc:")
								.append(error_response.get("zh_desc")).append(";en_desc:")
								.append(error_response.get("en_desc")).toString());
					}
					return result;
				}
				// Read under the key spelled exactly as here. A missing key gives null, so the
				// containsKey call below throws NullPointerException, which the catch block
				// reports as a failure.
				JSONObject jingdong_ServiceInfoProvider_queryServicePage_responce = (JSONObject) body
						.get("jingdong_ServiceInfoProvider_queryServicePage_responce");
				// Without resultExport, total keeps its value from the previous page (0 on the
				// first page), and the stop test below uses that value.
				if (jingdong_ServiceInfoProvider_queryServicePage_responce.containsKey("resultExport")) {
					JSONObject resultExport = (JSONObject) jingdong_ServiceInfoProvider_queryServicePage_responce
							.get("resultExport");
					JSONObject data = (JSONObject) resultExport.get("data");
					if (data.containsKey("totalNum")) {
						total = data.getLong("totalNum");
					}
					if (data.containsKey("pageNumer")) {
						data.getLong("pageNumer").longValue();
					}
					if (data.containsKey("pageSize")) {
						data.getLong("pageSize").longValue();
					}
					if (data.containsKey("serviceExportList")) {
						JSONArray serviceExportList = data.getJSONArray("serviceExportList");
						for (Object object : serviceExportList) {
							JSONObject jo = (JSONObject) object;
							NetSaleOut netSaleOut = new NetSaleOut();
							parseJdServiceNetTempSale(platformShop, jo, netSaleOut);
							netSaleOut_list.add(netSaleOut);
						}
					}
				}
				// With a totalNum of 101 the pages are 1, 2 and 3, stopping after page 3 since 101
				// <= 150.
				if (total <= page * pageSize)
					break;
				page++;
			}
			isSuccess = true;
			result.setSuccess(isSuccess);
			result.setList(netSaleOut_list);
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(new StringBuilder("Exception:").append(e.getMessage()).toString());
		}
		return result;
	}

	/**
	 * Fetches one service's details over HTTP GET and converts them with the same parser as the
	 * paged service list, returning the NetSaleOut as the result object. If resultExport or data
	 * is missing, neither success nor object is set on the result.
	 */
	@Override
	public Returned jd_ServiceDetailProviderFindServiceDetail(TableTypeList platformShop, int serviceId) {
		Returned result = new Returned();
		boolean isSuccess = false;
		try {
			final String url = platformShop.getUrl();
			final String appkey = platformShop.getAppkey();
			final String secret = platformShop.getSecret();
			final String token = platformShop.getToken();
			final String tablecode = platformShop.getTablecode();
			final String tabletype = platformShop.getTabletype();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			String timestamp = sdf.format(new Date());
			String posturl = (new StringBuilder(
					"https://api.jd.com/routerjson?v=2.0&method=jingdong.ServiceDetailProvider.findServiceDetail&app_key="))
							.append(appkey).append("&access_token=").append(token)
							.append("&360buy_param_json={'afsServiceId':'").append(serviceId).append("'}")
							.append("&timestamp=").append(timestamp).toString();
			String response = WebClient.httpRequestGet(posturl, "GBK");
			System.out.println(response);
			JSONObject body = JSONObject.parseObject(response);
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if (error_response.containsKey("code") && error_response.containsKey("zh_desc")
						&& error_response.containsKey("en_desc")) {
					result.setMsg(new StringBuilder("code:").append(error_response.get("code")).append(";zh_desc:")
							.append(error_response.get("zh_desc")).append(";en_desc:")
							.append(error_response.get("en_desc")).toString());
				}
				return result;
			}
			JSONObject jingdong_ServiceDetailProvider_findServiceDetail_responce = (JSONObject) body
					.get("jingdong_ServiceDetailProvider_findServiceDetail_responce");
			if (jingdong_ServiceDetailProvider_findServiceDetail_responce.containsKey("resultExport")) {
				JSONObject resultExport = (JSONObject) jingdong_ServiceDetailProvider_findServiceDetail_responce
						.get("resultExport");
				if (resultExport.containsKey("data")) {
					JSONObject jo = (JSONObject) resultExport.get("data");
					NetSaleOut netSaleOut = new NetSaleOut();
					parseJdServiceNetTempSale(platformShop, jo, netSaleOut);
					// Success is set only after the parser has run, so a parse exception ends in
					// the catch block's failure result instead.
					isSuccess = true;
					result.setSuccess(isSuccess);
					result.setObject(netSaleOut);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(new StringBuilder("Exception:").append(e.getMessage()).toString());
		}
		return result;
	}

	/**
	 * Fills a NetSaleOut header from a refund application with type 'T' and blank reason,
	 * description and address fields. It stores the raw platform status as orderstatusid, plus
	 * mall id and table type when non-blank. It then fetches the original order through the trade
	 * DAO. On success it takes that order's status and copies every non-null line with its full
	 * sale amount; otherwise order_status stays blank and no line list is set.
	 */
	private void parseJdRefundNetTempSale(TableTypeList platformShop, RefundApplyVo rav, NetSaleOut netSaleOut) {
		// The header key and each copied line's tb_ord_id use the same expression of order id and
		// refund id, which is what ties the lines to this header.
		netSaleOut.setTb_ord_id(rav.getOrderId() + rav.getId());
		netSaleOut.setReturn_id(rav.getOrderId());
		netSaleOut.setOrder_status("");// 订单状态
		netSaleOut.setReturntype("T");
		netSaleOut.setReasontype("");
		netSaleOut.setReturndes("");
		if (platformShop != null) {
			if (CheckFunc.isStr(platformShop.getMallid())) {
				netSaleOut.setMallid(platformShop.getMallid());
			}
			if (CheckFunc.isStr(platformShop.getTabletype())) {
				netSaleOut.setTabletype(platformShop.getTabletype());
			}
		}
		netSaleOut.setCreatetime(rav.getApplyTime());
		netSaleOut.setModifiedtime(rav.getCheckTime());
		netSaleOut.setNickname(rav.getBuyerName());
		netSaleOut.setConsignee("");
		netSaleOut.setMobile("");
		netSaleOut.setTelephone("");
		netSaleOut.setProvince("");
		netSaleOut.setCity("");
		netSaleOut.setCounty("");
		netSaleOut.setStreet("");
		netSaleOut.setAddress("");
		netSaleOut.setPostcode("");
		netSaleOut.setOrderstatusid(String.valueOf(rav.getStatus()));

		// 根据订单id查询原订单
		ITradeDao jTradeDao = ZCacheSyncManager.getJTradeDao();
		// One remote order lookup per refund. The cast below expects the Returned to hold a
		// NetSaleOut whose line list is non-null.
		Returned order_returned = jTradeDao.jd_orderGet(platformShop, rav.getOrderId());
		if (order_returned.isSuccess()) {
			List<NetSalesOut> netTempSales_list_all = new ArrayList<NetSalesOut>();
			NetSaleOut orderNetSaleOut = (NetSaleOut) order_returned.getObject();
			netSaleOut.setOrder_status(orderNetSaleOut.getOrderstatusid());
			for (NetSalesOut netSalesOut : orderNetSaleOut.getNetTempSales_list()) {
				NetSalesOut netTempSales = new NetSalesOut();
				if (netSalesOut != null) {
					netTempSales.setMallid(platformShop.getMallid());
					netTempSales.setOid(netSalesOut.getTb_ord_id() + rav.getId() + netSalesOut.getNum_iid());
					netTempSales.setTb_ord_id(rav.getOrderId() + rav.getId());
					netTempSales.setReturntype("T");
					netTempSales.setGoo_id(netSalesOut.getGoo_id());
					netTempSales.setGoodsid(netSalesOut.getGoodsid());
					netTempSales.setSaleamount(netSalesOut.getSaleamount());
					netTempSales.setTitle(netSalesOut.getTitle());
					netTempSales.setSaleprice(netSalesOut.getSaleprice());
					netTempSales.setRealprice(netSalesOut.getRealprice());
					netTempSales.setNum_iid(netSalesOut.getNum_iid());
					netTempSales_list_all.add(netTempSales);
				}
			}
			netSaleOut.setNetTempSales_list(netTempSales_list_all);
		}

	}

	/**
	 * Fills a NetSaleOut header from one service record, whether it comes from a list page or a
	 * single-detail reply. Optional fields are copied only when their keys exist. Line items are
	 * copied from the original order, limited to lines whose num_iid equals a record wareId, each
	 * with quantity 1 and freight details from jd_AfsserviceFreightmessageGet.
	 */
	private void parseJdServiceNetTempSale(TableTypeList platformShop, JSONObject jo, NetSaleOut netSaleOut) {
		if (jo.containsKey("afsServiceId")) {
			// Joins orderId and afsServiceId as strings, e.g. '1001' and '77' give '100177'.
			// Without afsServiceId, neither the key nor the return id is set.
			netSaleOut.setTb_ord_id(jo.getString("orderId") + jo.getString("afsServiceId"));
			netSaleOut.setReturn_id(jo.getString("orderId"));
		}
		netSaleOut.setOrder_status("");// 订单状态
		netSaleOut.setReturntype("S");
		if (jo.containsKey("processResultName")) {
			netSaleOut.setReasontype(jo.getString("processResultName"));
		}
		if (jo.containsKey("questionDesc")) {
			netSaleOut.setReturndes(jo.getString("questionDesc"));
		}
		if (platformShop != null) {
			if (CheckFunc.isStr(platformShop.getMallid())) {
				netSaleOut.setMallid(platformShop.getMallid());
			}
			if (CheckFunc.isStr(platformShop.getTabletype())) {
				netSaleOut.setTabletype(platformShop.getTabletype());
			}
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		if (jo.containsKey("afsApplyTime")) {
			// Timestamps are divided by 1000 before formatting, e.g. 1500000000123 becomes
			// 1500000000.
			netSaleOut.setCreatetime(DTUtil.fmtLongTime(jo.getLong("afsApplyTime") / 1000, "yyyy-MM-dd HH:mm:ss"));
		}
		if (jo.containsKey("approveDate")) {
			netSaleOut.setModifiedtime(DTUtil.fmtLongTime(jo.getLong("approveDate") / 1000, "yyyy-MM-dd HH:mm:ss"));
		}
		// Checked after approveDate, so approvedDate wins when a record has both.
		if (jo.containsKey("approvedDate")) {
			netSaleOut.setModifiedtime(DTUtil.fmtLongTime(jo.getLong("approvedDate") / 1000, "yyyy-MM-dd HH:mm:ss"));
		}
		if (jo.containsKey("customerName")) {
			netSaleOut.setNickname(jo.getString("customerName"));
		}
		// When present, customerPin replaces customerName as the nickname.
		if (jo.containsKey("serviceCustomerInfoExport")) {
			JSONObject serviceCustomerInfoExport = (JSONObject) jo.get("serviceCustomerInfoExport");
			if (serviceCustomerInfoExport.containsKey("customerPin")) {
				netSaleOut.setNickname(serviceCustomerInfoExport.getString("customerPin"));
			}
		}
		netSaleOut.setConsignee("");
		netSaleOut.setMobile("");
		netSaleOut.setTelephone("");
		netSaleOut.setProvince("");
		netSaleOut.setCity("");
		netSaleOut.setCounty("");
		netSaleOut.setStreet("");
		netSaleOut.setAddress("");
		netSaleOut.setPostcode("");
		if (jo.containsKey("afsServiceStatusName")) {
			netSaleOut.setOrderstatusid(jo.getString("afsServiceStatusName"));
		}
		// Handles a single product named on the record itself. Each matching order line is copied,
		// and the list is set only if the order lookup succeeds.
		if (jo.containsKey("wareId")) {
			// 根据订单id查询原订单
			ITradeDao jTradeDao = ZCacheSyncManager.getJTradeDao();
			Returned order_returned = jTradeDao.jd_orderGet(platformShop, jo.getString("orderId"));
			if (order_returned.isSuccess()) {
				List<NetSalesOut> netTempSales_list_all = new ArrayList<NetSalesOut>();
				NetSaleOut orderNetSaleOut = (NetSaleOut) order_returned.getObject();
				netSaleOut.setOrder_status(orderNetSaleOut.getOrderstatusid());
				for (NetSalesOut netSalesOut : orderNetSaleOut.getNetTempSales_list()) {
					NetSalesOut netTempSales = new NetSalesOut();
					// Lines match by string equality of num_iid and wareId. A line with a null
					// num_iid throws here, and the calling method reports that through its catch
					// block.
					if (netSalesOut != null && netSalesOut.getNum_iid().equals(jo.getString("wareId"))) {
						netTempSales.setMallid(platformShop.getMallid());
						netTempSales.setOid(netSalesOut.getTb_ord_id() + jo.getString("afsServiceId")
								+ netSalesOut.getNum_iid());
						netTempSales.setTb_ord_id(netSalesOut.getTb_ord_id() + jo.getString("afsServiceId"));
						netTempSales.setReturntype("S");
						netTempSales.setGoo_id(netSalesOut.getGoo_id());
						netTempSales.setGoodsid(netSalesOut.getGoodsid());
						netTempSales.setSaleamount(1L);
						netTempSales.setTitle(netSalesOut.getTitle());
						netTempSales.setSaleprice(netSalesOut.getSaleprice());
						netTempSales.setRealprice(netSalesOut.getRealprice());
						netTempSales.setNum_iid(netSalesOut.getNum_iid());
						// One freight call per matching line. A failed lookup leaves the logistics
						// code and name unset but still keeps the line.
						Returned res = this.jd_AfsserviceFreightmessageGet(platformShop,
								jo.getInteger("afsServiceId"));
						if (res.isSuccess()) {
							Map<String, String> m = (Map<String, String>) res.getMap();
							if (m.containsKey("expressCode")) {
								netTempSales.setLogistics_code((new StringBuilder(m.get("expressCode") + "")).toString());
							}
							if (m.containsKey("expressCompany")) {
								netTempSales.setLogistics_name((new StringBuilder(m.get("expressCompany") + "")).toString());
							}
						}
						netTempSales_list_all.add(netTempSales);
					}
				}
				netSaleOut.setNetTempSales_list(netTempSales_list_all);
			}

		}
		// When the record lists several products, the list built here replaces any list from the
		// wareId branch above, as soon as one of the order lookups succeeds. Unlike that branch,
		// this one does not set order_status.
		if (jo.containsKey("serviceDetailInfoExports")) {
			// 可能有多个商品
			JSONArray serviceDetailInfoExports = (JSONArray) jo.get("serviceDetailInfoExports");
			// Shared across all detail entries and set again after each successful lookup, so the
			// final list holds the matches for every entry. The order is fetched again for each
			// entry that has a wareId.
			List<NetSalesOut> netTempSales_list_all = new ArrayList<NetSalesOut>();
			for (Object object : serviceDetailInfoExports) {
				JSONObject jo1 = (JSONObject) object;
				if (jo1.containsKey("wareId")) {
					// 根据订单id查询原订单
					ITradeDao jTradeDao = ZCacheSyncManager.getJTradeDao();
					Returned order_returned = jTradeDao.jd_orderGet(platformShop, jo.getString("orderId"));
					if (order_returned.isSuccess()) {
						NetSaleOut orderNetSaleOut = (NetSaleOut) order_returned.getObject();
						for (NetSalesOut netSalesOut : orderNetSaleOut.getNetTempSales_list()) {
							NetSalesOut netTempSales = new NetSalesOut();
							if (netSalesOut != null && netSalesOut.getNum_iid().equals(jo1.getString("wareId"))) {
								netTempSales.setMallid(platformShop.getMallid());
								netTempSales.setOid(netSalesOut.getTb_ord_id() + jo.getString("afsServiceId")
										+ netSalesOut.getNum_iid());
								netTempSales.setTb_ord_id(netSalesOut.getTb_ord_id() + jo.getString("afsServiceId"));
								netTempSales.setReturntype("S");
								netTempSales.setGoo_id(netSalesOut.getGoo_id());
								netTempSales.setGoodsid(netSalesOut.getGoodsid());
								netTempSales.setSaleamount(1L);
								netTempSales.setTitle(netSalesOut.getTitle());
								netTempSales.setSaleprice(netSalesOut.getSaleprice());
								netTempSales.setRealprice(netSalesOut.getRealprice());
								netTempSales.setNum_iid(netSalesOut.getNum_iid());
								Returned res = this.jd_AfsserviceFreightmessageGet(platformShop,
										jo.getInteger("afsServiceId"));
								if (res.isSuccess()) {
									Map<String, String> m = (Map<String, String>) res.getMap();
									if (m.containsKey("expressCode")) {
										netTempSales.setLogistics_code((new StringBuilder(m.get("expressCode") + ""))
												.toString());
									}
									if (m.containsKey("expressCompany")) {
										netTempSales
												.setLogistics_name((new StringBuilder(m.get("expressCompany") + ""))
														.toString());
									}
								}
								netTempSales_list_all.add(netTempSales);
							}
						}
						netSaleOut.setNetTempSales_list(netTempSales_list_all);
					}

				}
			}
		}
	}

	/**
	 * Fetches freight details for one service over HTTP GET and returns them as a string map. The
	 * keys afsServiceId, expressCode, expressCompany and freightMoney each appear only if the
	 * reply has them. Success is false with no message when publicResultObject or result is
	 * missing. It is also false when error_response is present, with the platform's code and
	 * descriptions as the message if all three are given.
	 */
	@Override
	public Returned jd_AfsserviceFreightmessageGet(TableTypeList platformShop, int serviceId) {
		Returned result = new Returned();
		boolean isSuccess = false;
		try {
			final String url = platformShop.getUrl();
			final String appkey = platformShop.getAppkey();
			final String secret = platformShop.getSecret();
			final String token = platformShop.getToken();
			final String tablecode = platformShop.getTablecode();
			final String tabletype = platformShop.getTabletype();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			String timestamp = sdf.format(new Date());
			String posturl = (new StringBuilder(
					"https://api.jd.com/routerjson?v=2.0&method=jingdong.afsservice.freightmessage.get&app_key="))
							.append(appkey).append("&access_token=").append(token)
							.append("&360buy_param_json={'afsServiceId':'").append(serviceId).append("'}")
							.append("&timestamp=").append(timestamp).toString();
			// parseJdServiceNetTempSale also calls this once per matching line item, so during
			// service paging it runs inside that loop.
			String response = WebClient.httpRequestGet(posturl, "GBK");
			System.out.println(response);
			JSONObject body = JSONObject.parseObject(response);
			JSONObject error_response = (JSONObject) body.get("error_response");
			if (error_response != null) {
				isSuccess = false;
				result.setSuccess(isSuccess);
				if (error_response.containsKey("code") && error_response.containsKey("zh_desc")
						&& error_response.containsKey("en_desc")) {
					result.setMsg(new StringBuilder("code:").append(error_response.get("code")).append(";zh_desc:")
							.append(error_response.get("zh_desc")).append(";en_desc:")
							.append(error_response.get("en_desc")).toString());
				}
				return result;
			}
			JSONObject jingdong_afsservice_freightmessage_get_responce = (JSONObject) body
					.get("jingdong_afsservice_freightmessage_get_responce");
			if (jingdong_afsservice_freightmessage_get_responce.containsKey("publicResultObject")) {
				JSONObject publicResultObject = (JSONObject) jingdong_afsservice_freightmessage_get_responce
						.get("publicResultObject");
				if (publicResultObject.containsKey("result")) {
					JSONObject jo = (JSONObject) publicResultObject.get("result");
					Map<String, String> map = new HashMap<String, String>();
					if (jo.containsKey("afsServiceId")) {
						map.put("afsServiceId", jo.getString("afsServiceId"));
					}
					if (jo.containsKey("expressCode")) {
						map.put("expressCode", jo.getString("expressCode"));
					}
					if (jo.containsKey("expressCompany")) {
						map.put("expressCompany", jo.getString("expressCompany"));
					}
					if (jo.containsKey("freightMoney")) {
						map.put("freightMoney", jo.getString("freightMoney"));
					}
					isSuccess = true;
					result.setSuccess(isSuccess);
					result.setMap(map);
				} else {
					isSuccess = false;
					result.setSuccess(isSuccess);
				}
			} else {
				isSuccess = false;
				result.setSuccess(isSuccess);
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
			result.setSuccess(isSuccess);
			result.setMsg(new StringBuilder("Exception:").append(e.getMessage()).toString());
		}
		return result;
	}

	@Override
	public Returned jd_AfsserviceHistoryGet(TableTypeList platformShop, String orderid) {
		return null;
	}

}
