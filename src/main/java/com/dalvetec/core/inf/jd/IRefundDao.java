/*
 * Declares JD refund and after-sales queries in two styles: the methods without the jd_ prefix
 * take a TaobaoShop and return JD SDK types or OrderRefund entities directly, while the
 * jd_-prefixed methods take a TableTypeList shop and wrap every result in a Returned. Time bounds,
 * time types and standalone order ids are passed as strings throughout, and every service id is an
 * int.
 */
package com.dalvetec.core.inf.jd;

import com.jd.open.api.sdk.domain.afsservice.AfsServiceProcessFacade.AfsServiceHistory;
import com.jd.open.api.sdk.response.afsservice.AfsServiceDetail;
import com.jd.open.api.sdk.response.afsservice.AfsServiceMessage;
import com.jd.open.api.sdk.response.afsservice.AfsServiceOut;
import com.privevel.model.entity.Order;
import com.privevel.model.entity.OrderRefund;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.TaobaoShop;

import java.util.List;

import professor.utils.bean.Returned;

/**
 * 京东退货管理
 */
public interface IRefundDao {
    /**
     * Refund id, order id, time type and time range are all strings. Their parsing and format are
     * left to the implementation.
     */
    List<OrderRefund> jdRefundsList(TaobaoShop taobaoShop, String refund_id, String tid, String timeType, String stime, String etime);

    /**
     * Unlike jdRefundsList, which takes the refund id as a string, this lookup takes it as a long.
     */
    OrderRefund jdRefundGet(TaobaoShop taobaoShop, long refund_id);

    /**
     * Takes a whole Order rather than an order id, and returns the SDK's AfsServiceHistory type
     * directly.
     */
    AfsServiceHistory jdAfsservice(Order order, TaobaoShop taobaoShop);

    List<AfsServiceDetail> jdServicedetail(TaobaoShop taobaoShop, int serviceId);

    List<AfsServiceMessage> afsserviceAlltask(TaobaoShop taobaoShop, int serviceId, String customerPin, String tid, String type, String stime , String etime);

    AfsServiceOut jdServiceinfo(TaobaoShop taobaoShop, int serviceId);

    Returned jd_RefundapplyQueryPageList(TableTypeList platformShop, String stime, String etime , String orderid);

    Returned jd_ServiceInfoProviderQueryServicePage(TableTypeList platformShop, String stime, String etime, String timetype, String orderid);

    Returned jd_ServiceDetailProviderFindServiceDetail(TableTypeList platformShop , int serviceId);

    Returned jd_AfsserviceFreightmessageGet(TableTypeList platformShop, int serviceId);

    Returned jd_AfsserviceHistoryGet(TableTypeList platformShop, String orderid);
}
