/*
 * Handles the customer side of online orders: listing and viewing them, placing them from the
 * cart, from a goods bundle or from a shop guide's QR code, and the later cancel, confirm, return,
 * logistics and payment steps. The three placement methods share one path. They read the session
 * customer, check the default address with customerAddJSONV, check each line's price, listing and
 * stock, and build a NetSale. They then submit it through xmO2OSale or xmO2OMatchSale, which pack
 * it into a PI_-keyed map for the order service. Most state-changing calls treat an integer
 * PO_RESULT of 0 as success and otherwise return PO_MESSAGE. The fields hold only service handles,
 * so no per-request state is kept between calls.
 */
package com.privevel.core.impl.order;

import com.privevel.consts.SysConsts;
import com.privevel.core.BaseServer;
import com.privevel.core.inf.order.INetSaleServer;
import com.privevel.core.inf.user.ICouponServer;
import com.privevel.core.inf.user.ICustomerAddServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.model.entity.Cash;
import com.privevel.model.entity.Coupon;
import com.privevel.model.entity.Customer;
import com.privevel.model.entity.CustomerAddress;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsGift;
import com.privevel.model.entity.GoodsMatch;
import com.privevel.model.entity.GoodsMatchItem;
import com.privevel.model.entity.GoodsRushItems;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.NetSale;
import com.privevel.model.entity.NetSaleCart;
import com.privevel.model.entity.NetSaleShipping;
import com.privevel.model.entity.NetSales;
import com.privevel.model.entity.NetSalesReturn;
import com.privevel.model.entity.Plan;
import com.privevel.model.entity.ScanCode;
import com.privevel.model.entity.TableTypeList;
import com.privevel.model.entity.Users;
import com.privevel.model.service.ICustomerAddService;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.INetSaleCartService;
import com.privevel.model.service.INetSaleService;
import com.privevel.spring.ZCacheServiceManager;
import com.privevel.spring.ZDirectServiceManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;

import professor.common.exception.PropertyIllegalException;
import professor.common.func.CheckFunc;
import professor.common.secrity.TickHelper;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.http.CookieUtil;
import professor.utils.lang.StringUtil;

/**
 * 垂直电商订单的管理操作类
 */

public class NetSaleServer extends BaseServer implements INetSaleServer {

    /**
     * Order service handle; every order read, import, cancel, return, logistics and payment call
     * in this class goes through it.
     */
    private INetSaleService netSaleSer = ZDirectServiceManager.getNetSaleService();

    /**
     * Resolves the session id to a Customer and, in saveMatchNetSale, supplies the customer's
     * point string.
     */
    private IUserServer userServer = ZDirectServiceManager.getUserServer();

    /**
     * Goods service from ZCacheServiceManager, used for goods and spec lookups in saveNetSale and
     * saveGuideSale and for goods and rush-item updates in payNetsale.
     */
    private IGoodsService goodsSer = ZCacheServiceManager.getGoodsService();

    /**
     * Goods service from ZDirectServiceManager; it is used only for the spec (stock) lookup in
     * saveNetSale, while the goods lookup in the same loop uses goodsSer.
     */
    private IGoodsService goodsSerD = ZDirectServiceManager.getGoodsService();

    /**
     * Cart service used to list, save, delete and check or uncheck the customer's cart lines.
     */
    private INetSaleCartService netSaleCartSer = ZDirectServiceManager.getNetSaleCartService();

    /**
     * A second goods service handle from ZCacheServiceManager, used only by saveMatchNetSale for
     * bundle, bundle item and spec lookups.
     */
    private IGoodsService goodsService = ZCacheServiceManager.getGoodsService();

    /**
     * Adds filters to the caller's params for the session customer's orders, newest first, and
     * returns the order list, the customer (as object) and the refund-cause map. The params object
     * is changed in place, so the caller sees the added conditions afterwards. An orderTypeId of 0
     * applies no type filter. An orderStatusId outside 1 to 4 applies no status filter.
     */
    @Override
    public Returned netSalelist(Params params, String sid, int orderStatusId, int orderTypeId, int isReturnOrder) {
        // Every later filter is scoped to this customer's getCurcusid, so only that customer's
        // orders are listed.
        Customer customer = this.userServer.getSessionCustomer(sid);
        params.add("createTime", 0, "DESC");
        params.add("cus_id", 1, customer.getCurcusid());
        // 是否查询退货订单
        if (isReturnOrder == 0) {
            // isReturnOrder 0 takes this branch. Any other value, such as 1 or -1, takes the else
            // branch. Both add a return_id condition with an empty value and differ only in the
            // operator code.
            params.add("return_id", 10, "");
        } else {
            params.add("return_id", 11, "");
        }
        // 0:按所有类型查询
        if (orderTypeId != 0) {
            params.add("orderTypeId", 1, String.valueOf(orderTypeId));
        }
        // 根据订单状态区分；其他值按所有状态查询
        switch (orderStatusId) {
            // Each case maps one requested status to a set of stored statuses. For example, 1
            // filters orderStatusId on "1,2" and 3 filters in_orderstatusid on "5,6". Status 6 is
            // matched by both case 3 and case 4.
            case 1:
                params.add("orderStatusId", 8, "1,2");
                break;
            case 2:
                params.add("orderStatusId", 1, "3");
                break;
            case 3:
                params.add("in_orderstatusid", 8, "5,6");
                break;
            case 4:
                params.add("in_orderstatusid", 8, "6,7");
                break;
            default:
                break;
        }
        Result result = this.netSaleSer.netSale_list(params);
        Returned returned = new Returned();
        returned.setResult(result);
        returned.setObject(customer);
        // The refund-cause map travels with the list in the same Returned, so the caller gets
        // causes and orders from one call.
        Map<Integer, String> map = SysConsts.getRefundCause();
        returned.setMap(map);
        return returned;
    }

    /**
     * Loads one order by tb_ord_id, restricted to the session customer, so an id owned by someone
     * else also yields "订单不存在". On success, object holds the order, object2 the customer, msg the
     * isGetReturn string and map the refund causes. Extra data is attached depending on
     * in_orderstatusid. applyReturn reuses this method as its ownership and existence check.
     */
    @Override
    public Returned netSale(String sid, String tb_ord_id) {
        Params params = new Params();
        Customer customer = this.userServer.getSessionCustomer(sid);
        // params carries cus_id and tb_ord_id and is passed on to the address and return-logistics
        // lookups below.
        params.add("cus_id", 1, customer.getCurcusid());
        params.add("tb_ord_id", 1, tb_ord_id);
        NetSale netSale = this.netSaleSer.netSale_get(params);
        if (netSale == null) {
            return new Returned(false, "订单不存在");
        }
        Returned returned = new Returned();
        returned.setObject(netSale);
        returned.setObject2(customer);
        String isGetReturn = this.netSaleSer.isGetReturn(tb_ord_id);
        Map<Integer, String> map = SysConsts.getRefundCause();
        returned.setMap(map);
        returned.setMsg(isGetReturn);
        // For status 1 the order's address is loaded into object4, along with the three address
        // levels needed to redisplay it. These are the top level (parent 0) in result3, the cities
        // of the order's province in result4 and the counties of its city in result5.
        if (netSale.getIn_orderstatusid() == 1) {
            NetSale netSale3 = this.netSaleSer.getNetsaleAddress(params, tb_ord_id);
            returned.setObject4(netSale3);
            ICustomerAddServer customerAddServer = ZDirectServiceManager.getCustomerAddServer();
            Returned returned2 = customerAddServer.loadAddress(1, 0);
            returned.setResult3(returned2.getResult());
            // The second and third loadAddress calls are keyed by the province id and city number
            // read from netSale3, so each list matches the saved address.
            returned2 = customerAddServer.loadAddress(2, netSale3.getProvinceId());
            returned.setResult4(returned2.getResult());
            returned2 = customerAddServer.loadAddress(3, netSale3.getCityNo());
            returned.setResult5(returned2.getResult());
        }
        // The range is inclusive. A status of 21 or 26 gets return logistics in object3. A status
        // of 22 or 23 also gets the logistics company list in result2 from the next check.
        if (netSale.getIn_orderstatusid() >= 21 && netSale.getIn_orderstatusid() <= 26) {
            NetSale netSale2 = this.netSaleSer.getReturnLogistics(params, tb_ord_id);
            returned.setObject3(netSale2);
        }
        if (netSale.getIn_orderstatusid() == 22 || netSale.getIn_orderstatusid() == 23) {
            Result result = this.netSaleSer.v_net_dic_logisticcorp();
            returned.setResult2(result);
        }
        return returned;
    }

    /**
     * Checks a default address field by field and throws PropertyIllegalException whose message is
     * a JSON array string. The else-if chain stops at the first problem, so the array holds at
     * most one message. For example, an address with a consignee and mobile but province id 0
     * reports only the province. A null address, a blank string field or a zero province, city or
     * county id counts as missing. Callers catch the exception and return its message as the
     * failure text.
     */
    private void customerAddJSONV(CustomerAddress customerAddress) throws PropertyIllegalException {
        JSONArray list = new JSONArray();
        if (customerAddress == null) {
            list.add("您暂无收货地址，或未设置一条默认地址");
        } else if (!CheckFunc.isStr(customerAddress.getConsignee())) {
            list.add("请补全您的收货人");
        } else if (!CheckFunc.isStr(customerAddress.getMobile())) {
            list.add("请补全您的收货手机");
        } else if (customerAddress.getProvinceId() == 0) {
            list.add("请选择您的收货省份");
        } else if (customerAddress.getCityNo() == 0) {
            list.add("请选择您的收货城市");
        } else if (customerAddress.getCountyId() == 0) {
            list.add("请选择您的收货地区");
        } else if (!CheckFunc.isStr(customerAddress.getAddress())) {
            list.add("请补全您的收货详情地址");
        } else if (!CheckFunc.isStr(customerAddress.getPostcode())) {
            list.add("请补全您的收货邮编");
        }
        // The list stays empty only when every check in the chain has passed.
        if (!list.isEmpty()) {
            throw new PropertyIllegalException(list.toString());
        }
    }

    /**
     * Places an order from the session customer's checked cart lines. It validates the default
     * address, checks each line's price, listing and stock, rules out forbidden type mixes, and
     * applies an optional coupon. It then has the goods server compute the payable amounts and
     * submits the order through xmO2OSale. After that it marks the coupon used, tries to add a
     * gift, and returns the new order id (msg), a cart count (msg2) and the total (msg3). Any
     * exception becomes a failure prefixed with "保存失败:".
     */
    @Override
    public Returned saveNetSale(String sid, NetSale netSale, String shopStr) {
        try {
            Customer customer = this.userServer.getSessionCustomer(sid);
            double goods_amount = 0.0D;
            Params params = new Params();
            ICustomerAddService customerAddSer = ZDirectServiceManager.getCustomerAddService();
            params.add("cus_id", 1, customer.getCurcusid());
            // Only the address flagged isdefault "1" is considered; a customer with addresses but
            // no default fails validation.
            params.add("isdefault", 1, "1");
            CustomerAddress customerAddress = customerAddSer.customerAddress_get(params);
            try {
                // Validation runs before the cart is read, so an incomplete address stops the
                // order before any stock or coupon checks.
                customerAddJSONV(customerAddress);
            } catch (PropertyIllegalException e) {
                return new Returned(false, e.getMessage());
            }
            Result result = null;
            // params still carries the cus_id and isdefault entries added for the address lookup;
            // the cart query adds cartStatus "1" and newest-first ordering on top of them.
            params.add("cartStatus", 1, "1");
            params.add("createTime", 0, "DESC");
            NetSaleCart netSaleCart = new NetSaleCart();
            netSaleCart.setCus_id(customer.getCurcusid());
            result = this.netSaleCartSer.netSaleCart_list(params, netSaleCart);
            // An empty list of checked lines ends here, which also guarantees that refererStr
            // below is not empty.
            if (result.getListSize() <= 0) {
                return new Returned(false, "购物车里没有商品");
            }
            Cash cash = new Cash();
            cash.setNetSaleCartlist(result.getList());
            // Collects each line's goods_type behind a comma. For example, lines of types 1, 1 and
            // 3 give ",1,1,3".
            String refererStr = "";
            // The client system string is derived from the session id and converted with
            // SysConsts.getClientType. The converted value is used for goods lookups and the
            // order's client type.
            String clientSys = TickHelper.getClientSys(sid);
            for (Object object : cash.getNetSaleCartlist()) {
                NetSaleCart cart = (NetSaleCart) object;
                // A price of zero or less rejects the whole order and names the goods id, color
                // and size so the customer can remove that line.
                if (cart.getPrice() <= 0.0D) {
                    return new Returned(false, "您购买的" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "价格有问题，请返回购物车中删除该商品");
                }
                params.add("goods_sn", 1, cart.getGoo_id());
                Goods goods = this.goodsSer.goods_get(params, SysConsts.getClientType(clientSys));
                // A goods record that is missing or has isvalid 0 is treated as delisted.
                if (goods == null || goods.getIsvalid() == 0) {
                    return new Returned(false, "您购买的" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "不存在或已下架，请返回购物车中删除该商品");
                }
                params.add("barcode", 1, cart.getGoodsid());
                // Stock is read from the spec record found by the line's goodsid as barcode.
                GoodsSpeci goodsSpeci = this.goodsSerD.goodsSpeci_get(params);
                if (goodsSpeci == null) {
                    return new Returned(false, "亲~手速慢了" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "已售罄，请从购物车删除");
                }
                // Presell goods (isPresell non-zero) skip the quantity check, but a missing spec
                // record is rejected above even for them. Example: stock 2 with 3 ordered gives
                // "只剩2件"; stock 0 gives the sold-out message instead.
                if (goodsSpeci.getNumber() < cart.getAmount() && goods.getIsPresell() == 0) {
                    if (goodsSpeci.getNumber() <= 0) {
                        return new Returned(false, "亲~手速慢了" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                                .getSize_name() + "已售罄，请从购物车删除");
                    }
                    return new Returned(false, "亲~手速慢了" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "只剩" + goodsSpeci.getNumber() + "件，请返回购物车修改数量");
                }
                goods_amount += cart.getPrice() * cart.getAmount();
                refererStr = refererStr + "," + cart.getGoods_type();
                // The order type is overwritten on every line, so after the loop it holds the last
                // line's goods_type, unless it is overridden later.
                netSale.setOrderTypeId(cart.getGoods_type());
            }
            // substring(1) drops the leading comma, so ",1,1,3" becomes the array [1, 1, 3].
            String[] arr = refererStr.substring(1).split(",");
            Set<String> unique = new HashSet();
            for (String referer : arr) {
                unique.add(referer);
            }
            // Types 3, 4 and 6 must be bought alone. {1,3} is rejected, {1,2} is accepted, and a
            // cart holding only type 3 passes because the set has one element.
            if (unique.size() > 1) {
                if (unique.contains("3") || unique.contains("4") || unique.contains("6")) {
                    return new Returned(false, "定制商品(不支持退货)、手绘商品(不支持退货)或特惠商品只能单独购买！");
                }
            }
            Coupon coupon = null;
            ICouponServer couponServer = ZDirectServiceManager.getCouponServer();
            // A non-blank coupon code must pass verification for this session and then resolve to
            // a Coupon by its code. Its amount must not exceed goods_amount. For example, a 50
            // coupon on a 40 cart is refused.
            if (CheckFunc.isStr(netSale.getCouponcode())) {
                Returned returned = couponServer.verificationCoupon(netSale.getCouponcode(), sid);
                if (!returned.isSuccess()) {
                    return new Returned(false, returned.getMsg());
                }
                Returned returned2 = couponServer.couponByAccount(netSale.getCouponcode());
                if (!returned2.isSuccess()) {
                    return new Returned(false, returned2.getMsg());
                }
                coupon = returned2.getObject() == null ? null : (Coupon) returned2.getObject();
                if (coupon == null) {
                    return new Returned(false, "您的优惠券不存在或已使用");
                }
                if (coupon.getAmount() > goods_amount) {
                    return new Returned(false, "您的支付金额低于" + coupon.getAmount() + "元，不能使用优惠券 ");
                }
            }
            // The coupon (null when none was given) and the shop string are handed to the goods
            // server, which fills in the plan list and the discount, shipping fee and payable
            // amount read below.
            cash.setCoupon(coupon);
            cash.setShop(shopStr);

            cash = ZDirectServiceManager.getGoodsServer().cash(sid, cash);// 商品支付
            if (cash == null) {
                return new Returned(false, "您的订单金额异常，请重新下单 ");
            }
            String str = "";
            int i = 1;
            // Joins the plan ids with commas and no trailing comma. Plans 7 and 9 give "7,9"; an
            // empty plan list gives "".
            for (Object object : cash.getPlanlist()) {
                Plan p = (Plan) object;
                if (i != cash.getPlanlist().size()) {
                    str = str + p.getId() + ",";
                } else {
                    str = str + p.getId();
                }
                i++;
            }
            // Mall 1 and table type "E" are fixed for these orders. gift and payNetsale filter on
            // the same "E" value.
            netSale.setMallId(1);
            netSale.setTabletype("E");
            netSale.setCus_id(customer.getCurcusid());
            netSale.setPromoteId(str);
            netSale.setClientTypeId(SysConsts.getClientType(clientSys));
            netSale.setDis_money(cash.getConc_price());
            netSale.setLogprice(cash.getShipping_fee());
            netSale.setTotalMoney(cash.getPay_amount());
            // Any line of type 3 forces order type 3, overriding the last-line type set in the
            // loop.
            if (refererStr.contains("3")) {
                netSale.setOrderTypeId(3);
            }
            // The shipping fields come from the default address that passed customerAddJSONV, so
            // none of them is blank or zero here.
            netSale.setConsignee(customerAddress.getConsignee());
            netSale.setMobile(customerAddress.getMobile());
            netSale.setProvinceId(customerAddress.getProvinceId());
            netSale.setCityNo(customerAddress.getCityNo());
            netSale.setCountyId(customerAddress.getCountyId());
            netSale.setAddress(customerAddress.getAddress());
            // Copies the untyped cart list from cash into a typed list for the order.
            List<NetSaleCart> netSaleCartList = new ArrayList();
            for (Object object : cash.getNetSaleCartlist()) {
                NetSaleCart cart = (NetSaleCart) object;
                netSaleCartList.add(cart);
            }
            netSale.setNetSaleCartList(netSaleCartList);

            // On success the returned msg is the new order id, which is used below for the coupon
            // and returned to the caller.
            Returned returned = xmO2OSale(netSale);
            if (!returned.isSuccess()) {
                return new Returned(false, returned.getMsg());
            }

            // The coupon is marked used only after the order exists, and it is tied to the new
            // order id.
            if (CheckFunc.isStr(netSale.getCouponcode())) {
                ZDirectServiceManager.getCouponServer().useCouponItem(netSale.getCus_id(), returned.getMsg(), netSale
                        .getCouponcode());
            }
            // A failed gift result is ignored, so not qualifying for a gift never fails the order.
            // On success the NetSale returned by gift, with the gift line added, replaces the
            // local one.
            Returned returned3 = gift(sid, netSale);
            if (returned3.isSuccess()) {
                netSale = (NetSale) returned3.getObject();
            }
            // msg2 reports how many cart lines match params after the order. params still holds
            // every condition added during this call.
            NetSaleCart netSaleCart2 = new NetSaleCart();
            netSaleCart2.setCus_id(customer.getCurcusid());
            result = this.netSaleCartSer.netSaleCart_list(params, netSaleCart2);
            Returned returned2 = new Returned();
            returned2.setMsg(returned.getMsg());
            returned2.setMsg2(String.valueOf(result.getListSize()));
            returned2.setMsg3(String.valueOf(netSale.getTotalMoney()));
            return returned2;
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, "保存失败:" + e.getMessage());
        }
    }

    /**
     * Looks up one active gift rule for shop "E". It compares min_amount and max_amount with the
     * order total and stime and etime with today's date string, ordered by min_amount descending.
     * When a rule is found and sell_num is still below limit_num, it saves a gift cart line, puts
     * it in front of the order's cart list and raises the rule's sell_num. It runs after the order
     * is imported, so the gift line is not part of the submitted order.
     */
    private Returned gift(String sid, NetSale netSale) {
        Params params = new Params();
        IGoodsService goodsSer = ZDirectServiceManager.getGoodsService();
        String nowtime = DTUtil.getTodayString2();
        params.add("min_amount", 6, netSale.getTotalMoney() + "");
        params.add("max_amount", 4, netSale.getTotalMoney() + "");
        params.add("stime", 6, nowtime);
        params.add("etime", 4, nowtime);
        params.add("in_use", 1, "1");
        params.add("shop", 1, "E");
        params.add("min_amount", 0, "DESC");
        GoodsGift goodsGift = goodsSer.goodsGift_get(params);
        if (goodsGift != null && goodsGift.getSell_num() < goodsGift.getLimit_num()) {
            NetSaleCart netSaleCart = new NetSaleCart();
            netSaleCart.setCus_id(netSale.getCus_id());
            netSaleCart.setSession_id(sid);
            netSaleCart.setGoodsid(goodsGift.getGoods_sn());
            // goo_id is the first six characters of the gift's goods_sn; a goods_sn shorter than
            // six characters makes substring throw.
            netSaleCart.setGoo_id(goodsGift.getGoods_sn().substring(0, 6));
            netSaleCart.setBarcode(goodsGift.getGoods_sn());
            netSaleCart.setAmount(goodsGift.getSale_num());
            netSaleCart.setCartStatus(1);
            netSaleCart.setClientTypeId(SysConsts.getClientType(TickHelper.getClientSys(sid)));
            netSaleCart.setImg_path("//m.shop.example/img/goods/gift.jpg");
            // The gift line is stored with a price of 1.0 and a real price of 0.0.
            netSaleCart.setPrice(1.0D);
            netSaleCart.setRealPrice(0.0D);
            this.netSaleCartSer.netSaleCart_save(netSaleCart);

            // The gift line goes first, followed by the existing lines in their original order.
            List<NetSaleCart> netSaleCartList = new ArrayList();
            netSaleCartList.add(netSaleCart);
            for (NetSaleCart netSaleCart2 : netSale.getNetSaleCartList()) {
                netSaleCartList.add(netSaleCart2);
            }
            netSale.setNetSaleCartList(netSaleCartList);

            // sell_num grows by the quantity given per order. For example, sell_num 10 with
            // sale_num 1 becomes 11, and once it reaches limit_num the rule no longer qualifies.
            goodsGift.setSell_num(goodsGift.getSell_num() + goodsGift.getSale_num());
            goodsSer.goodsGift_edit(goodsGift);

            Returned returned = new Returned();
            returned.setObject(netSale);
            return returned;
        }
        return new Returned(false, "不满足获得赠品的条件或赠品已送完");
    }

    /**
     * Converts a NetSale into the PI_-keyed map taken by importNetSale, together with its cart
     * lines. It returns success with the new order id (PO_TB_ORD_ID) when PO_RESULT is 0,
     * otherwise failure with PO_MESSAGE. Although the method declares Exception, exceptions are
     * caught and returned as a failure carrying their message.
     */
    @Override
    public Returned xmO2OSale(NetSale netSale) throws Exception {
        try {
            // LinkedHashMap keeps the keys in the order they are put here.
            Map<String, Object> netSaleMap = new LinkedHashMap();
            netSaleMap.put("PI_MALLID", netSale.getMallId());
            netSaleMap.put("PI_TABLETYPE", netSale.getTabletype());
            netSaleMap.put("PI_CUS_ID", netSale.getCus_id());
            netSaleMap.put("PI_LOGPRICE", netSale.getLogprice());
            netSaleMap.put("PI_CONSIGNEE", netSale.getConsignee());
            // Optional text fields are sent as "" when blank instead of null.
            netSaleMap.put("PI_TELEPHONE", CheckFunc.isStr(netSale.getTelephone()) ? netSale.getTelephone() : "");
            netSaleMap.put("PI_MOBILE", netSale.getMobile());
            netSaleMap.put("PI_PROVINCEID", netSale.getProvinceId());
            netSaleMap.put("PI_CITYNO", netSale.getCityNo());
            netSaleMap.put("PI_COUNTYID", netSale.getCountyId());
            netSaleMap.put("PI_ADDRESS", netSale.getAddress());
            netSaleMap.put("PI_STREET", CheckFunc.isStr(netSale.getStreet()) ? netSale.getStreet() : "");
            netSaleMap.put("PI_CUS_MEMO", CheckFunc.isStr(netSale.getCus_memo()) ? netSale.getCus_memo() : "");
            netSaleMap.put("PI_PROMOTEID", netSale.getPromoteId());
            netSaleMap.put("PI_COUPONCODE", CheckFunc.isStr(netSale.getCouponcode()) ? netSale.getCouponcode() : "");
            netSaleMap.put("PI_DIS_MONEY", netSale.getDis_money());
            netSaleMap.put("PI_INVOICE_TITLE", CheckFunc.isStr(netSale.getInvoice_title()) ? netSale.getInvoice_title
                    () : "");
            netSaleMap.put("PI_GUIDERID", CheckFunc.isStr(netSale.getGuiderId()) ? netSale.getGuiderId() : "");
            netSaleMap.put("PI_ORIGIN_SHO_ID", CheckFunc.isStr(netSale.getOrigin_sho_id()) ? netSale.getOrigin_sho_id
                    () : "");
            netSaleMap.put("PI_SENDSHO_ID", CheckFunc.isStr(netSale.getOrigin_sho_id()) ? netSale.getOrigin_sho_id() :
                    "");
            // The total is rounded half-up to two decimals before sending; for example, 12.3456
            // becomes 12.35.
            BigDecimal bd = new BigDecimal(netSale.getTotalMoney());
            double totalMoney = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            netSaleMap.put("PI_TOTALMONEY", totalMoney);
            netSaleMap.put("PI_SENDTYPE", netSale.getSendType());
            netSaleMap.put("PI_CLIENTTYPEID", netSale.getClientTypeId());
            netSaleMap.put("PI_ORDERTYPEID", netSale.getOrderTypeId());
            // The same map variable is replaced by the output map, which holds the PO_ keys read
            // below.
            netSaleMap = this.netSaleSer.importNetSale(netSaleMap, netSale.getNetSaleCartList());

            // PO_RESULT is read through its string form, so an Integer or a numeric string both
            // work. A missing PO_MESSAGE becomes the text "null" through string concatenation.
            if ((netSaleMap.get("PO_RESULT") != null) && (Integer.valueOf("" + netSaleMap.get("PO_RESULT")).intValue() ==
                    0)) {
                return new Returned(true, netSaleMap.get("PO_TB_ORD_ID") + "");
            }
            return new Returned(false, netSaleMap.get("PO_MESSAGE") + "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Cancels an order by id through cancelNetsale, passing the constant 1 with it. A blank id
     * fails before any call. Success returns the id as msg. The id is not checked against a
     * session customer here.
     */
    @Override
    public Returned saleCancel(String tb_ord_id) {
        if (!CheckFunc.isStr(tb_ord_id)) {
            return new Returned(false, "订单号不存在");
        }
        Map<String, Object> outMap = new LinkedHashMap();
        outMap = this.netSaleSer.cancelNetsale(1, tb_ord_id);
        if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
            return new Returned(true, tb_ord_id);
        }
        return new Returned(false, outMap.get("PO_MESSAGE") + "");
    }

    /**
     * Confirms receipt of an order through receiptNetsale, with the same blank-id check and
     * PO_RESULT handling as saleCancel.
     */
    @Override
    public Returned saleConfirm(String tb_ord_id) {
        if (!CheckFunc.isStr(tb_ord_id)) {
            return new Returned(false, "订单号不存在");
        }
        Map<String, Object> outMap = new LinkedHashMap();
        outMap = this.netSaleSer.receiptNetsale(1, tb_ord_id);
        if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
            return new Returned(true, tb_ord_id);
        }
        return new Returned(false, outMap.get("PO_MESSAGE") + "");
    }

    /**
     * Opens a return for an order. netSale(sid, ...) first confirms the order exists for the
     * session customer. An isGetReturn value of "0" means nothing can be returned. After
     * applyNetReturn succeeds, the return details are loaded and sent back with the refund causes,
     * the order (object) and the order id (msg).
     */
    @Override
    public Returned applyReturn(String sid, String tb_ord_id) {
        if (!CheckFunc.isStr(tb_ord_id)) {
            return new Returned(false, "订单号不存在");
        }
        Returned returned = netSale(sid, tb_ord_id);
        if (!returned.isSuccess()) {
            return new Returned(false, returned.getMsg());
        }
        // isGetReturn is called again here even though netSale already put the same value into
        // msg; the check only needs the "0" case.
        String isGetReturn = this.netSaleSer.isGetReturn(tb_ord_id);
        if (StringUtil.isThisStr(isGetReturn, "0")) {
            return new Returned(false, "您暂无可退的商品");
        }
        Map<String, Object> outMap = new LinkedHashMap();
        outMap = this.netSaleSer.applyNetReturn(1, tb_ord_id);
        if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
            Result result = this.netSaleSer.getReturnDetail(tb_ord_id);
            Returned returned2 = new Returned();
            Map<Integer, String> map = SysConsts.getRefundCause();
            returned2.setMap(map);
            // Passes on the order loaded by netSale, so the caller does not need a second lookup.
            returned2.setObject(returned.getObject());
            returned2.setMsg(tb_ord_id);
            returned2.setResult(result);
            return returned2;
        }
        return new Returned(false, outMap.get("PO_MESSAGE") + "");
    }

    /**
     * Saves edited return details. Mall id 1 is set on the argument before the service call.
     * Exceptions from the service are not caught here, unlike saveReturn.
     */
    @Override
    public Returned updateReturnDetail(NetSalesReturn netSalesReturn) {
        if (!CheckFunc.isStr(netSalesReturn.getTb_ord_id())) {
            return new Returned(false, "订单号不存在");
        }
        netSalesReturn.setMallId(1);
        Map<String, Object> outMap = new LinkedHashMap();
        outMap = this.netSaleSer.updateReturnDetail(netSalesReturn);
        if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
            return new Returned(true, netSalesReturn.getTb_ord_id());
        }
        return new Returned(false, outMap.get("PO_MESSAGE") + "");
    }

    /**
     * Saves a return record through netReturn_save after setting mall id 1. A blank order id fails
     * first. Exceptions become a failure carrying their message.
     */
    @Override
    public Returned saveReturn(NetSalesReturn netSalesReturn) {
        if (!CheckFunc.isStr(netSalesReturn.getTb_ord_id())) {
            return new Returned(false, "订单号不存在");
        }
        netSalesReturn.setMallId(1);
        Map<String, Object> outMap = new LinkedHashMap();
        try {
            outMap = this.netSaleSer.netReturn_save(netSalesReturn);
            if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
                return new Returned(true, netSalesReturn.getTb_ord_id());
            }
            return new Returned(false, outMap.get("PO_MESSAGE") + "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Same flow as saveReturn but through netReturnALL_save.
     */
    @Override
    public Returned saveReturnAll(NetSalesReturn netSalesReturn) {
        if (!CheckFunc.isStr(netSalesReturn.getTb_ord_id())) {
            return new Returned(false, "订单号不存在");
        }
        netSalesReturn.setMallId(1);
        Map<String, Object> outMap = new LinkedHashMap();
        try {
            outMap = this.netSaleSer.netReturnALL_save(netSalesReturn);
            if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
                return new Returned(true, netSalesReturn.getTb_ord_id());
            }
            return new Returned(false, outMap.get("PO_MESSAGE") + "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Submits return shipping details through submitLogistics. The blank-id message refers to a
     * return order number, and success returns the fixed text "更新成功" rather than the id.
     */
    @Override
    public Returned saveLogistics(NetSale netSale) {
        if (!CheckFunc.isStr(netSale.getTb_ord_id())) {
            return new Returned(false, "退货单号不存在");
        }
        netSale.setMallId(1);
        Map<String, Object> outMap = new LinkedHashMap();
        try {
            outMap = this.netSaleSer.submitLogistics(netSale);
            if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
                return new Returned(true, "更新成功");
            }
            return new Returned(false, outMap.get("PO_MESSAGE") + "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Updates an order through updateNetsale after setting mall id 1, returning "更新成功" when
     * PO_RESULT is 0.
     */
    @Override
    public Returned updateNetsale(NetSale netSale) {
        if (!CheckFunc.isStr(netSale.getTb_ord_id())) {
            return new Returned(false, "订单号不存在");
        }
        netSale.setMallId(1);
        Map<String, Object> outMap = new LinkedHashMap();
        try {
            outMap = this.netSaleSer.updateNetsale(netSale);
            if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
                return new Returned(true, "更新成功");
            }
            return new Returned(false, outMap.get("PO_MESSAGE") + "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Records payment for an order. Only if payNetsale reports PO_RESULT 0 is stock bookkeeping
     * run for each NetSales line. That bookkeeping adds the sale amount to the goods num and to
     * numd on each rush item for that goods_sn. It then calls updateStockBySyncOrder with the
     * active "E" table type. There is no blank-id check here. An exception during the per-line
     * loop is returned as a failure even though the payment call has already succeeded.
     */
    @Override
    public Returned payNetsale(NetSale netSale) {
        try {
            Map<String, Object> outMap = this.netSaleSer.payNetsale(netSale);
            if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue() == 0)) {
                Params params = new Params();
                params.add("in_use", 1, "1");
                params.add("tabletype", 1, "E");
                // Loaded once, before the loop, and shared by every line's stock update.
                TableTypeList tableTypeList = ZDirectServiceManager.getNetSaleOutService().tableTypeList_get(params);
                for (NetSales netSales : netSale.getNetSalesList()) {
                    // params is cleared for each line so one line's goods_sn does not carry over
                    // to the next.
                    params.clear();
                    params.add("goods_sn", 1, netSales.getGoo_id());
                    // The goods lookup uses a fixed client type of 1, unlike the placement
                    // methods, which derive it from the session.
                    Goods goods = this.goodsSer.goods_get(params, 1);
                    // For example, num 100 and saleAmount 2 become 102 before goods_edit saves it.
                    goods.setNum(goods.getNum() + netSales.getSaleAmount());
                    this.goodsSer.goods_edit(goods);
                    // The rush-item query runs with the same params that already hold this line's
                    // goods_sn.
                    params.add("goods_sn", 1, netSales.getGoo_id());
                    Result result2 = this.goodsSer.goodsRushItems_list(params);
                    for (Object o : result2.getList()) {
                        GoodsRushItems goodsRushItems = (GoodsRushItems) o;
                        goodsRushItems.setNumd(goodsRushItems.getNumd() + netSales.getSaleAmount());
                        this.goodsSer.goodsRushItems_edit(goodsRushItems);
                    }
                    ZDirectServiceManager.getNetSaleStockServer().updateStockBySyncOrder(tableTypeList, netSales
                            .getGoodsid(), netSales.getSaleAmount());
                }
                return new Returned(true, netSale.getTb_ord_id() + "：支付成功");
            }
            return new Returned(false, outMap.get("PO_MESSAGE") + "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Places an order for a goods bundle. idStr lists one barcode per bundle item, separated by
     * ";". The bundle must exist with is_use non-zero and a positive pf_price. Each item is
     * matched against the barcodes and checked for listing and stock. The bundle price comes from
     * the customer's point total and is spread over the items in proportion to their mb prices.
     * The order is then submitted through xmO2OMatchSale, with no coupon, promotion or shipping
     * fee. Exceptions become "保存失败:" failures.
     */
    @Override
    public Returned saveMatchNetSale(String sid, NetSale netSale, long goodsmatch_id, String idStr, String shopStr) {
        try {
            Customer customer = this.userServer.getSessionCustomer(sid);
            Params params = new Params();
            ICustomerAddService customerAddSer = ZDirectServiceManager.getCustomerAddService();
            params.add("cus_id", 1, customer.getCurcusid());
            params.add("isdefault", 1, "1");
            CustomerAddress customerAddress = customerAddSer.customerAddress_get(params);
            try {
                customerAddJSONV(customerAddress);
            } catch (PropertyIllegalException e) {
                return new Returned(false, e.getMessage());
            }
            // Cleared so the bundle lookup does not carry the address filters.
            params.clear();
            params.add("id", 1, goodsmatch_id + "");
            GoodsMatch goodsMatch = this.goodsService.goodsMatch_get(params);
            if (goodsMatch != null) {
                if (goodsMatch.getIs_use() == 0) {
                    return new Returned(false, "该搭配已下架");
                }
                params.clear();
                params.setPage(-1);
                params.add("pid", 1, goodsMatch.getId() + "");
                Result result = this.goodsService.goodsMatchItem_list(params);
                if (goodsMatch.getPf_price() <= 0.0D) {
                    return new Returned(false, "您购买的" + goodsMatch.getName() + "价格有问题，不能购买");
                }
                // 判断库存是否存在
                boolean errorflag = true;
                String errorMsg = "";
                String barcodeStr = "";
                // The label lets a failure deep inside the inner loops leave the item loop at
                // once, with errorMsg and errorflag set.
                itemLoop:
                for (Object o : result.getList()) {
                    GoodsMatchItem goodsMatchItem = (GoodsMatchItem) o;
                    params.clear();
                    if (!CheckFunc.isStr(idStr)) {
                        errorMsg = "数据丢失请重新购买";
                        errorflag = false;
                        break;
                    }
                    String[] arr = idStr.split(";");
                    // The barcode count must equal the bundle's item count. For example, a
                    // three-item bundle needs "b1;b2;b3", and two barcodes give "该搭配已发生改变请重新购买".
                    if (arr.length == result.getListSize()) {
                        boolean isexist = false;
                        // Every barcode must resolve to a spec record. isexist becomes true if any
                        // of them belongs to the current item's goods_sn.
                        for (int i = 0; i < arr.length; i++) {
                            params.add("barcode", 1, arr[i]);
                            GoodsSpeci goodsSpeci = this.goodsService.goodsSpeci_get(params);
                            if (goodsSpeci == null) {
                                errorMsg = "数据错误请重新选择";
                                errorflag = false;
                                break itemLoop;
                            }
                            if (goodsMatchItem.getGoods_sn().equals(goodsSpeci.getGoods_sn() + "")) {
                                isexist = true;
                            }
                        }
                        if (isexist) {
                            if (CheckFunc.isStr(idStr)) {
                                // Each barcode is looked up again, now also filtered by this
                                // item's goods_id, so only the barcode belonging to this item
                                // yields a spec. That one is checked for listing and a stock of at
                                // least 1.
                                for (int i = 0; i < arr.length; i++) {
                                    params.add("barcode", 1, arr[i]);
                                    params.add("goods_id", 1, goodsMatchItem.getGoods_id() + "");
                                    GoodsSpeci goodsSpeci = this.goodsService.goodsSpeci_get(params);
                                    if (goodsSpeci != null) {
                                        params.add("goods_sn", 1, goodsMatchItem.getGoods_sn());
                                        Goods goods = ZCacheServiceManager.getGoodsService()
                                                .goods_get(params, SysConsts.getClientType(TickHelper
                                                        .getClientSys(sid)));
                                        if (goods == null || goods.getIsvalid() == 0) {
                                            errorMsg = "您购买的" + goodsMatchItem.getGoods_sn() + goodsSpeci
                                                    .getColor_name() + "/" + goodsSpeci.getSize_name() +
                                                    "不存在或已下架，请返回选择其他搭配";
                                            errorflag = false;
                                            break itemLoop;
                                        }
                                        if (goodsSpeci == null) {
                                            errorMsg = "亲~手速慢了" + goodsMatchItem.getGoods_sn() + "已售罄，请返回选择其他搭配";
                                            errorflag = false;
                                            break itemLoop;

                                        }
                                        if (goodsSpeci.getNumber() < Integer.parseInt("1")) {
                                            if (goodsSpeci.getNumber() <= 0) {
                                                errorMsg = "亲~手速慢了" + goodsMatchItem.getGoods_sn() + goodsSpeci
                                                        .getColor_name() + "/" + goodsSpeci.getSize_name() +
                                                        "已售罄，请返回选择其他搭配";
                                            } else {
                                                errorMsg = "亲~手速慢了" + goodsMatchItem.getGoods_sn() + goodsSpeci
                                                        .getColor_name() + "/" + goodsSpeci.getSize_name() +
                                                        "件，请返回选择其他搭配";
                                            }
                                            errorflag = false;
                                            break itemLoop;
                                        }
                                    }
                                    barcodeStr = barcodeStr + "," + arr[i];
                                }
                            }
                        } else {
                            errorMsg = "该搭配已发生改变请重新购买";
                            errorflag = false;
                            break;
                        }
                    } else {
                        errorMsg = "该搭配已发生改变请重新购买";
                        errorflag = false;
                        break;
                    }
                }

                // Any failure recorded above ends the call with its message before the order
                // fields are set.
                if (!errorflag) {
                    return new Returned(false, errorMsg);
                }
                netSale.setMallId(1);
                netSale.setTabletype("E");
                netSale.setCus_id(customer.getCurcusid());
                netSale.setPromoteId("");
                netSale.setCouponcode("");
                String clientSys = TickHelper.getClientSys(sid);
                netSale.setClientTypeId(SysConsts.getClientType(clientSys));
                int point = 0;
                int total_point = 0;
                if (CheckFunc.isStr(customer.getCurcusid())) {
                    // getPoint returns a comma-separated string. Its second part, total_point,
                    // becomes the bundle's selling price, so a customer with a blank curcusid
                    // orders at 0.
                    String pointStr = this.userServer.getPoint(customer);
                    point = Integer.valueOf(pointStr.split(",")[0]).intValue();
                    total_point = Integer.valueOf(pointStr.split(",")[1]).intValue();
                }
                goodsMatch.setVip_price(total_point);
                // For example, sc_price 500 with total_point 300 gives dis_money 200 and
                // totalMoney 300.
                netSale.setDis_money(goodsMatch.getSc_price() - goodsMatch.getVip_price());
                netSale.setLogprice(0);
                netSale.setTotalMoney(goodsMatch.getVip_price());
                netSale.setOrderTypeId(1);
                netSale.setConsignee(customerAddress.getConsignee());
                netSale.setMobile(customerAddress.getMobile());
                netSale.setProvinceId(customerAddress.getProvinceId());
                netSale.setCityNo(customerAddress.getCityNo());
                netSale.setCountyId(customerAddress.getCountyId());
                netSale.setAddress(customerAddress.getAddress());
                // Sum of the items' mb prices, used as the denominator when the selling price is
                // spread over the items.
                double all_mb_price = 0.0D;
                for (Object o : result.getList()) {
                    GoodsMatchItem goodsMatchItem = (GoodsMatchItem) o;
                    all_mb_price += Double.parseDouble(goodsMatchItem.getMb_priceStr());
                }

                // Lines are appended to the list already on the incoming netSale, so the caller
                // must supply a non-null list. Any lines already in it are sent too.
                List<NetSaleCart> netSaleCartList = netSale.getNetSaleCartList();
                for (Object o : result.getList()) {
                    GoodsMatchItem goodsMatchItem = (GoodsMatchItem) o;
                    NetSaleCart netSaleCart = new NetSaleCart();
                    params.clear();
                    String[] arr = idStr.split(";");
                    if (CheckFunc.isStr(idStr)) {
                        for (int i = 0; i < arr.length; i++) {
                            params.add("barcode", 1, arr[i]);
                            params.add("goods_id", 1, goodsMatchItem.getGoods_id() + "");
                            GoodsSpeci goodsSpeci = this.goodsService.goodsSpeci_get(params);
                            if (goodsSpeci != null) {
                                goodsMatchItem.setColor_nameStr(goodsSpeci.getColor_name());
                                goodsMatchItem.setSize_nameStr(goodsSpeci.getSize_name());
                                goodsMatchItem.setBuy_number("1");
                                // Each item's real price is mb_price × vip_price / all_mb_price.
                                // For example, items at 200 and 300 (sum 500) with vip 300 give
                                // 120 and 180. When the sum is 0, the mb price is used as is to
                                // avoid dividing by zero.
                                if (all_mb_price != 0.0D) {
                                    goodsMatchItem.setBest_priceStr(Double.parseDouble(goodsMatchItem
                                            .getMb_priceStr()) * goodsMatch.getVip_price() / all_mb_price + "");
                                } else {
                                    goodsMatchItem.setBest_priceStr(goodsMatchItem.getMb_priceStr());
                                }
                                String sys = TickHelper.getClientSys(sid);
                                netSaleCart.setClientTypeId(SysConsts.getClientType(sys));
                                netSaleCart.setCus_id(customer.getCurcusid());
                                netSaleCart.setSession_id(sid);
                                netSaleCart.setCartStatus(1);
                                netSaleCart.setGoo_id(goodsSpeci.getGoods_sn() + "");
                                netSaleCart.setGoodsid(goodsSpeci.getBarcode());
                                netSaleCart.setBarcode(goodsSpeci.getBarcode());
                                netSaleCart.setImg_path("");
                                netSaleCart.setPrice(Double.parseDouble(goodsMatchItem.getMb_priceStr()));
                                netSaleCart.setRealPrice(Double.parseDouble(goodsMatchItem.getBest_priceStr()));
                                // Every bundle line is ordered with a quantity of 1, taken from
                                // the buy_number set just above.
                                netSaleCart.setAmount(Integer.parseInt(goodsMatchItem.getBuy_number()));
                                netSaleCartList.add(netSaleCart);
                            }
                        }
                    }
                }
                Returned returned = xmO2OMatchSale(netSale);
                if (!returned.isSuccess()) {
                    return new Returned(false, returned.getMsg());
                }
                Returned returned2 = new Returned();
                returned2.setMsg(returned.getMsg());
                return returned2;
            }
            return new Returned(false, "该搭配不存在");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, "保存失败:" + e.getMessage());
        }
    }

    /**
     * Same mapping and PO_ handling as xmO2OSale, but the total is sent without rounding and the
     * map goes to importMatchNetSale.
     */
    @Override
    public Returned xmO2OMatchSale(NetSale netSale) throws Exception {
        try {
            Map<String, Object> netSaleMap = new LinkedHashMap();
            netSaleMap.put("PI_MALLID", netSale.getMallId());
            netSaleMap.put("PI_TABLETYPE", netSale.getTabletype());
            netSaleMap.put("PI_CUS_ID", netSale.getCus_id());
            netSaleMap.put("PI_LOGPRICE", netSale.getLogprice());
            netSaleMap.put("PI_CONSIGNEE", netSale.getConsignee());
            netSaleMap.put("PI_TELEPHONE", CheckFunc.isStr(netSale.getTelephone()) ? netSale.getTelephone() : "");
            netSaleMap.put("PI_MOBILE", netSale.getMobile());
            netSaleMap.put("PI_PROVINCEID", netSale.getProvinceId());
            netSaleMap.put("PI_CITYNO", netSale.getCityNo());
            netSaleMap.put("PI_COUNTYID", netSale.getCountyId());
            netSaleMap.put("PI_ADDRESS", netSale.getAddress());
            netSaleMap.put("PI_STREET", CheckFunc.isStr(netSale.getStreet()) ? netSale.getStreet() : "");
            netSaleMap.put("PI_CUS_MEMO", CheckFunc.isStr(netSale.getCus_memo()) ? netSale.getCus_memo() : "");
            netSaleMap.put("PI_PROMOTEID", netSale.getPromoteId());
            netSaleMap.put("PI_COUPONCODE", CheckFunc.isStr(netSale.getCouponcode()) ? netSale.getCouponcode() : "");
            netSaleMap.put("PI_DIS_MONEY", netSale.getDis_money());
            netSaleMap.put("PI_INVOICE_TITLE", CheckFunc.isStr(netSale.getInvoice_title()) ? netSale.getInvoice_title
                    () : "");
            netSaleMap.put("PI_GUIDERID", CheckFunc.isStr(netSale.getGuiderId()) ? netSale.getGuiderId() : "");
            netSaleMap.put("PI_ORIGIN_SHO_ID", CheckFunc.isStr(netSale.getOrigin_sho_id()) ? netSale.getOrigin_sho_id
                    () : "");
            netSaleMap.put("PI_SENDSHO_ID", CheckFunc.isStr(netSale.getOrigin_sho_id()) ? netSale.getOrigin_sho_id() :
                    "");
            netSaleMap.put("PI_TOTALMONEY", netSale.getTotalMoney());
            netSaleMap.put("PI_SENDTYPE", netSale.getSendType());
            netSaleMap.put("PI_CLIENTTYPEID", netSale.getClientTypeId());
            netSaleMap.put("PI_ORDERTYPEID", netSale.getOrderTypeId());
            netSaleMap = this.netSaleSer.importMatchNetSale(netSaleMap, netSale.getNetSaleCartList());

            if ((netSaleMap.get("PO_RESULT") != null) && (Integer.valueOf("" + netSaleMap.get("PO_RESULT")).intValue() ==
                    0)) {
                return new Returned(true, netSaleMap.get("PO_TB_ORD_ID") + "");
            }
            return new Returned(false, netSaleMap.get("PO_MESSAGE") + "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Returns the plan list for shop "5" that are in use, taken from the user service.
     */
    @Override
    public Returned guideTwocode() {
        Returned returned = new Returned();
        Params params = new Params();
        params.add("shop", 1, "5");
        params.add("in_use", 1, "1");
        Result result = ZDirectServiceManager.getUserService().planlist(params);
        returned.setResult(result);
        return returned;
    }

    /**
     * Places an order for the session customer from a shop guide's QR code. goodsidNumStr holds
     * barcode_quantity pairs separated by commas, for example "X1_2,Y7_1". The customer's checked
     * cart lines are unchecked first. Each pair's line is then moved from the guide's cart into
     * the customer's cart with the QR quantity. Those lines are checked, priced and submitted like
     * a normal cart order, using a default address created from the guide's details when the
     * customer has none. Exceptions are returned through toString.
     */
    @Override
    public Returned saveGuideSale(String sid, String erp_id, int sendType, String goodsidNumStr) {
        try {
            if (!CheckFunc.isStr(goodsidNumStr)) {
                return new Returned(false, "二维码失效或未勾选商品，请重新生成二维码完成下单");
            }
            Customer customer = this.userServer.getSessionCustomer(sid);
            Params params = new Params();
            params.add("createTime", 0, "DESC");
            params.add("cartStatus", 1, "1");
            params.setPage(-1);
            NetSaleCart netSaleCart = new NetSaleCart();
            netSaleCart.setCus_id(customer.getCurcusid());
            Result result = this.netSaleCartSer.netSaleCart_list(params, netSaleCart);
            // 取消当前购物车中已勾选的商品
            for (Object o : result.getList()) {
                NetSaleCart cart = (NetSaleCart) o;
                cart.setCartStatus(0);
                this.netSaleCartSer.checkedNetSaleCart(cart);
            }
            if (!CheckFunc.isStr(erp_id)) {
                return new Returned(false, erp_id + "：未获取到导购员信息");
            }

            Users users = null;
            // The guide's id is trimmed and upper-cased for the lookup and later stored on the
            // order in the same form.
            params.add("userId", 1, erp_id.trim().toUpperCase());
            users = ZDirectServiceManager.getCustomerService().users_get(params);
            if (users == null) {
                return new Returned(false, erp_id + "：未获取到导购员信息");
            }
            if (!CheckFunc.isStr(users.getCurcusid())) {
                return new Returned(false, erp_id + "：未获取到导购员卡号信息");
            }
            String[] arr = goodsidNumStr.split(",");
            List<NetSaleCart> list = new ArrayList();
            Map<String, Object> netSaleMap = new LinkedHashMap();
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                String string = arr[i];
                // A pair without "_" makes arr2[1] throw, and the outer catch turns it into a
                // failure.
                String[] arr2 = string.split("_");
                NetSaleCart netSaleCart2 = new NetSaleCart();
                netSaleCart2.setCus_id(users.getCurcusid());
                netSaleCart2.setGoodsid(arr2[0]);
                Result result2 = this.netSaleCartSer.netSaleCart_list(params, netSaleCart2);
                // A barcode that is not in the guide's cart is skipped silently; only found lines
                // reach the list.
                if (result2.getListSize() != 0) {
                    netSaleCart2 = (NetSaleCart) result2.getList().get(0);
                    // The guide's line is deleted before being saved again under the customer, so
                    // the same line cannot stay in both carts.
                    netSaleMap = this.netSaleCartSer.netSaleCart_del(netSaleCart2);
                    if ((netSaleMap.get("PO_RESULT") == null) || (Integer.valueOf("" + netSaleMap.get("PO_RESULT"))
                            .intValue() != 0)) {
                        return new Returned(false, netSaleMap.get("PO_MESSAGE") + "");
                    }
                    // The quantity comes from the QR pair, not from the guide's cart line. For
                    // example, "X1_2" orders 2.
                    netSaleCart2.setAmount(Integer.valueOf(arr2[1]).intValue());
                    netSaleCart2.setSession_id(sid);
                    netSaleCart2.setCus_id(customer.getCurcusid());
                    netSaleCart2.setCartStatus(1);
                    this.netSaleCartSer.netSaleCart_save(netSaleCart2);
                    if ((netSaleMap.get("PO_RESULT") == null) || (Integer.valueOf("" + netSaleMap.get("PO_RESULT"))
                            .intValue() != 0)) {
                        return new Returned(false, netSaleMap.get("PO_MESSAGE") + "");
                    }
                    list.add(netSaleCart2);
                }
            }
            // If no pair matched a line in the guide's cart, the QR code is treated as expired.
            if (list.size() == 0) {
                return new Returned(false, "二维码失效或未勾选商品，请重新生成二维码完成下单");
            }
            Result result2 = null;
            String clientSys = TickHelper.getClientSys(sid);
            for (NetSaleCart cart : list) {
                if (cart.getPrice() <= 0.0D) {
                    return new Returned(false, "您购买的" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "价格有问题，请返回购物车中删除该商品");
                }
                params.add("goods_sn", 1, cart.getGoo_id());
                Goods goods = this.goodsSer.goods_get(params, SysConsts.getClientType(clientSys));
                if (goods == null || goods.getIsvalid() == 0) {
                    return new Returned(false, "您购买的" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "不存在或已下架，请返回购物车中删除该商品");
                }
                params.add("barcode", 1, cart.getGoodsid());
                GoodsSpeci goodsSpeci = this.goodsSer.goodsSpeci_get(params);
                if (goodsSpeci == null) {
                    return new Returned(false, "亲~手速慢了" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "已售罄，请从购物车删除");
                }
                // Unlike saveNetSale there is no presell exemption, so any stock below the
                // requested amount is rejected.
                if (goodsSpeci.getNumber() < cart.getAmount()) {
                    if (goodsSpeci.getNumber() <= 0) {
                        return new Returned(false, "亲~手速慢了" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                                .getSize_name() + "已售罄，请从购物车删除");
                    }
                    return new Returned(false, "亲~手速慢了" + cart.getGoo_id() + cart.getColor_name() + "/" + cart
                            .getSize_name() + "只剩" + goodsSpeci.getNumber() + "件，请返回购物车修改数量");
                }
            }
            result2 = new Result(list);
            Cash cash = new Cash();
            cash.setNetSaleCartlist(result2.getList());
            // The shop string "1,5" is fixed here, whereas saveNetSale passes the caller's
            // shopStr.
            cash.setShop("1,5");
            cash = ZDirectServiceManager.getGoodsServer().cash(sid, cash);
            int i = 1;
            String str = "";
            for (Object object : cash.getPlanlist()) {
                Plan p = (Plan) object;
                if (i != cash.getPlanlist().size()) {
                    str = str + p.getId() + ",";
                } else {
                    str = str + p.getId();
                }
                i++;
            }
            NetSale netSale = new NetSale();
            netSale.setMallId(1);
            netSale.setTabletype("E");
            netSale.setCus_id(customer.getCurcusid());
            netSale.setPromoteId(str);
            // The client type is derived from the fixed system string "gu" rather than from the
            // session.
            netSale.setClientTypeId(SysConsts.getClientType("gu"));
            netSale.setDis_money(cash.getConc_price());
            netSale.setLogprice(cash.getShipping_fee());
            netSale.setTotalMoney(cash.getPay_amount());
            netSale.setOrderTypeId(1);
            netSale.setSendType(sendType);
            netSale.setGuiderId(erp_id.trim().toUpperCase());
            // The guide's shop is recorded as both the origin shop and the sending shop.
            netSale.setOrigin_sho_id(users.getSho_id());
            netSale.setSendShop(users.getSho_id());

            ICustomerAddService customerAddSer = ZDirectServiceManager.getCustomerAddService();
            params.add("cus_id", 1, customer.getCurcusid());
            params.add("isdefault", 1, "1");
            CustomerAddress customerAddress = customerAddSer.customerAddress_get(params);
            Map<String, Object> outMap = null;
            // 无默认地址时用导购员信息创建一条默认地址
            if (customerAddress == null) {
                customerAddress = new CustomerAddress();
                customerAddress.setCus_id(customer.getCurcusid());
                customerAddress.setConsignee(CheckFunc.isStr(users.getUsername()) ? users.getUsername() : "门店导购员");
                customerAddress.setMobile(CheckFunc.isStr(users.getMobile()) ? users.getMobile() : "18888888888");
                customerAddress.setProvinceId(users.getProvinceId());
                customerAddress.setCityNo(users.getCityNo());
                customerAddress.setCountyId(users.getCountyId());
                customerAddress.setAddress(users.getAddress());
                outMap = customerAddSer.customerAddress_save(customerAddress);
                if ((outMap.get("PO_RESULT") != null) && (Integer.valueOf("" + outMap.get("PO_RESULT")).intValue
                        () == 0)) {
                    customerAddress.setSeqNo(Integer.valueOf("" + outMap.get("PO_SEQNO")).intValue());
                    customerAddSer.defaultAddress_update(customerAddress);
                } else {
                    return new Returned(false, outMap.get("PO_MESSAGE") + "");
                }
            }
            netSale.setConsignee(customerAddress.getConsignee());
            netSale.setMobile(customerAddress.getMobile());
            netSale.setProvinceId(customerAddress.getProvinceId());
            netSale.setCityNo(customerAddress.getCityNo());
            netSale.setCountyId(customerAddress.getCountyId());
            netSale.setAddress(customerAddress.getAddress());

            List<NetSaleCart> netSaleCartList = new ArrayList();
            for (Object object : cash.getNetSaleCartlist()) {
                NetSaleCart cart = (NetSaleCart) object;
                netSaleCartList.add(cart);
            }
            netSale.setNetSaleCartList(netSaleCartList);
            Returned returned = xmO2OSale(netSale);
            if (!returned.isSuccess()) {
                return new Returned(false, returned.getMsg());
            }
            // As in saveNetSale, a failed gift result is ignored.
            Returned returned3 = gift(sid, netSale);
            if (returned3.isSuccess()) {
                netSale = (NetSale) returned3.getObject();
            }
            NetSaleCart netSaleCart2 = new NetSaleCart();
            netSaleCart2.setCus_id(customer.getCurcusid());
            result = this.netSaleCartSer.netSaleCart_list(params, netSaleCart2);
            Returned returned2 = new Returned();
            returned2.setMsg(returned.getMsg());
            // The new order id is set on the returned NetSale, so the caller receives both the id
            // in msg and the filled order.
            netSale.setTb_ord_id(returned.getMsg());
            returned2.setObject(netSale);
            returned2.setMsg2(String.valueOf(result.getListSize()));
            returned2.setMsg3(String.valueOf(netSale.getTotalMoney()));
            return returned2;
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.toString());
        }
    }

    /**
     * Runs the service's pre-payment check after setting mall id 1. A result of "0" is success.
     * Any other string is returned as the failure message.
     */
    @Override
    public Returned checkBeforePay(NetSale netSale) {
        if (!CheckFunc.isStr(netSale.getTb_ord_id())) {
            return new Returned(false, "订单号不存在");
        }
        netSale.setMallId(1);
        try {
            String out = this.netSaleSer.checkBeforePay(netSale);
            if (!StringUtil.isThisStr(out, "0")) {
                return new Returned(false, out);
            }
            return new Returned(true, out);
        } catch (Exception e) {
            e.printStackTrace();
            return new Returned(false, e.getMessage());
        }
    }

    /**
     * Returns an order's shipping details. The order must belong to the session customer. When the
     * express query finds rows, the first row replaces the passed NetSaleShipping; otherwise the
     * argument is returned unchanged in object2.
     */
    @Override
    public Returned shippingInfo(String sid, NetSaleShipping netSaleShipping) {
        Customer customer = this.userServer.getSessionCustomer(sid);
        Params params = new Params();
        params.add("cus_id", 1, customer.getCurcusid());
        params.add("tb_ord_id", 1, netSaleShipping.getTb_ord_id());
        NetSale netSale = this.netSaleSer.netSale_get(params);
        if (netSale == null) {
            return new Returned(false, netSaleShipping.getTb_ord_id() + "该订单不存在");
        }
        Result result = this.netSaleSer.getNetSaleExpress(params, netSaleShipping);
        if (result.getListSize() > 0) {
            netSaleShipping = (NetSaleShipping) result.getList().get(0);
        }
        Returned returned = new Returned();
        returned.setObject(netSale);
        returned.setObject2(netSaleShipping);
        return returned;
    }

    /**
     * Reads the "scanCodeInfo" cookie value as "customer,time". It stores a scan record of action
     * type 4 for the paid order with that customer and with "time" in the second part replaced by
     * a space, so "atimeb" becomes "a b". It returns success even when the cookie is absent and
     * nothing is written.
     */
    @Override
    public Returned saveScanCodeAfterPay(NetSale netSale, HttpServletRequest request) {
        if (CookieUtil.getLocalInfo(request, "scanCodeInfo") != null) {
            String scanCodeInfo = CookieUtil.getLocalInfo(request, "scanCodeInfo");
            String[] temp = scanCodeInfo.split(",");
            ScanCode scanCode = new ScanCode();
            scanCode.setTb_ord_id(netSale.getTb_ord_id());
            scanCode.setCus_id(temp[0]);
            scanCode.setActiontype(4);
            scanCode.setScantime(temp[1].replace("time", " "));
            ZDirectServiceManager.getUserAddService().updateScanCode(scanCode);
        }
        return new Returned(true, "");
    }
}
