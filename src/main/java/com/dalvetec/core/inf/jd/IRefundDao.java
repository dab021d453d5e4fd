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
     * Page count, page index, time range and states are all strings. Their parsing and format are
     * left to the implementation.
     */
    List<OrderRefund> jdRefundsList(TaobaoShop taobaoShop, String pageCount, String pageIndex, String startTime, String endTime, String states);

    OrderRefund jdRefundGet(TaobaoShop taobaoShop, long id);

    AfsServiceHistory jdAfsservice(Order order, TaobaoShop shop);

    List<AfsServiceDetail> jdServicedetail(TaobaoShop shop, int applyid);

    List<AfsServiceMessage> afsserviceAlltask(TaobaoShop shop, int applyid, String top, String head, String stateCode, String sortColumn , String sortType);

    AfsServiceOut jdServiceinfo(TaobaoShop shop, int applyid);

    /**
     * From here on the jd_ methods take a TableTypeList and return Returned. The earlier methods
     * take a TaobaoShop and return JD SDK or entity types.
     */
    Returned jd_RefundapplyQueryPageList(TableTypeList typeOrder, String jdPageState, String pageNo , String pageSize);

    Returned jd_ServiceInfoProviderQueryServicePage(TableTypeList typeOrder, String refundStatus, String refundState, String pageIndex, String pageSize);

    Returned jd_ServiceDetailProviderFindServiceDetail(TableTypeList typeOrder , int jdRefundId);

    Returned jd_AfsserviceFreightmessageGet(TableTypeList typeOrder, int jdRefundId);

    Returned jd_AfsserviceHistoryGet(TableTypeList typeOrder, String order);
}
