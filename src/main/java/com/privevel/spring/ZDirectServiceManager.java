/*
 * Static lookup methods that hand out service objects by implementation class through
 * BeanFactory.getBean, casting each result to its interface. No state is kept here, and every call
 * goes back to BeanFactory, so whether callers share one instance is decided there. The getters
 * come in two interface families: com.privevel.model.service types first, then
 * com.privevel.core.inf server types. Every getter of ZCacheServiceManager has a same-named,
 * same-typed getter here, resolved by class instead of by bean name from an XML context.
 */
package com.privevel.spring;

import com.privevel.core.impl.community.CommunityServer;
import com.privevel.core.impl.goods.CartServer;
import com.privevel.core.impl.goods.GoodsServer;
import com.privevel.core.impl.goods.NetSaleCartServer;
import com.privevel.core.impl.money.MoneyServer;
import com.privevel.core.impl.order.AliO2OServer;
import com.privevel.core.impl.order.NetOrderServer;
import com.privevel.core.impl.order.NetSaleOutServer;
import com.privevel.core.impl.order.NetSaleServer;
import com.privevel.core.impl.order.OrderServer;
import com.privevel.core.impl.order.ShippingServer;
import com.privevel.core.impl.order.TaobaoServer;
import com.privevel.core.impl.stock.NetSaleStockServer;
import com.privevel.core.impl.stock.StockServer;
import com.privevel.core.impl.system.ResourceServer;
import com.privevel.core.impl.user.CouponServer;
import com.privevel.core.impl.user.CustomerAddServer;
import com.privevel.core.impl.user.RegServer;
import com.privevel.core.impl.user.UserAddServer;
import com.privevel.core.impl.user.UserServer;
import com.privevel.core.impl.wechat.UserShareServer;
import com.privevel.core.impl.wechat.WechatAccountServer;
import com.privevel.core.impl.wechat.WechatMenuServer;
import com.privevel.core.impl.wechat.WechatMideaServer;
import com.privevel.core.impl.wechat.WechatMsgServer;
import com.privevel.core.impl.wechat.WechatServer;
import com.privevel.core.impl.wechat.WechatUserServer;
import com.privevel.core.impl.wechat.WechatWebServer;
import com.privevel.core.inf.community.ICommunityServer;
import com.privevel.core.inf.goods.ICartServer;
import com.privevel.core.inf.goods.IGoodsServer;
import com.privevel.core.inf.goods.INetSaleCartServer;
import com.privevel.core.inf.money.IMoneyServer;
import com.privevel.core.inf.order.IAliO2OServer;
import com.privevel.core.inf.order.INetOrderServer;
import com.privevel.core.inf.order.INetSaleOutServer;
import com.privevel.core.inf.order.INetSaleServer;
import com.privevel.core.inf.order.IOrderServer;
import com.privevel.core.inf.order.IShippingServer;
import com.privevel.core.inf.order.ITaobaoServer;
import com.privevel.core.inf.stock.INetSaleStockServer;
import com.privevel.core.inf.stock.IStockServer;
import com.privevel.core.inf.system.IResourceServer;
import com.privevel.core.inf.user.ICouponServer;
import com.privevel.core.inf.user.ICustomerAddServer;
import com.privevel.core.inf.user.IRegServer;
import com.privevel.core.inf.user.IUserAddServer;
import com.privevel.core.inf.user.IUserServer;
import com.privevel.core.inf.wechat.IUserShareServer;
import com.privevel.core.inf.wechat.IWechatAccountServer;
import com.privevel.core.inf.wechat.IWechatMenuServer;
import com.privevel.core.inf.wechat.IWechatMideaServer;
import com.privevel.core.inf.wechat.IWechatMsgServer;
import com.privevel.core.inf.wechat.IWechatServer;
import com.privevel.core.inf.wechat.IWechatUserServer;
import com.privevel.core.inf.wechat.IWechatWebServer;
import com.privevel.model.service.ICartService;
import com.privevel.model.service.IChartService;
import com.privevel.model.service.ICommunityService;
import com.privevel.model.service.ICouponService;
import com.privevel.model.service.ICustomService;
import com.privevel.model.service.ICustomerAddService;
import com.privevel.model.service.ICustomerService;
import com.privevel.model.service.IExpressService;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.INetGoodsService;
import com.privevel.model.service.INetSaleCartService;
import com.privevel.model.service.INetSaleOutService;
import com.privevel.model.service.INetSaleService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStockService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.ISystemService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.model.service.IUserAddService;
import com.privevel.model.service.IUserService;
import com.privevel.model.service.IWechatService;
import com.privevel.model.service.impl.CartService;
import com.privevel.model.service.impl.ChartService;
import com.privevel.model.service.impl.CommunityService;
import com.privevel.model.service.impl.CouponService;
import com.privevel.model.service.impl.CustomService;
import com.privevel.model.service.impl.CustomerAddService;
import com.privevel.model.service.impl.CustomerService;
import com.privevel.model.service.impl.ExpressService;
import com.privevel.model.service.impl.GoodsService;
import com.privevel.model.service.impl.LogService;
import com.privevel.model.service.impl.NetGoodsService;
import com.privevel.model.service.impl.NetSaleCartService;
import com.privevel.model.service.impl.NetSaleOutService;
import com.privevel.model.service.impl.NetSaleService;
import com.privevel.model.service.impl.OrderService;
import com.privevel.model.service.impl.StockService;
import com.privevel.model.service.impl.StoreService;
import com.privevel.model.service.impl.SystemService;
import com.privevel.model.service.impl.TaobaoService;
import com.privevel.model.service.impl.UserAddService;
import com.privevel.model.service.impl.UserService;
import com.privevel.model.service.impl.WechatService;

import professor.common.util.BeanFactory;

/**
 * To add a service, import both its interface and its implementation class and write a getter of
 * the same shape; the class literal is the only key, so no name string or XML entry is involved.
 */
public class ZDirectServiceManager
{
	/**
	 * 关于用户信息
	 * 
	 * @return
	 */
	public static IUserService getUserService()
	{
		// Same IUserService type as ZCacheServiceManager.getUserService, but keyed by the
		// UserService class rather than the "userService" bean id, so renaming that bean does not
		// touch this path.
		return (IUserService) BeanFactory.getBean(UserService.class);
	}

	/**
	 * 关于商品信息
	 * 
	 * @return
	 */
	public static IGoodsService getGoodsService()
	{
		// The cast is checked at run time: if BeanFactory yields an object for GoodsService that
		// is not an IGoodsService, this throws ClassCastException, while a null result passes the
		// cast and reaches the caller unchanged.
		return (IGoodsService) BeanFactory.getBean(GoodsService.class);
	}

	/**
	 * 关于订单信息
	 * 
	 * @return
	 */
	public static IOrderService getOrderService()
	{
		// IOrderService here and IOrderServer from getOrderServer are different types, so a
		// variable declared as one cannot hold the other.
		return (IOrderService) BeanFactory.getBean(OrderService.class);
	}

	/**
	 * 库存服务
	 * 
	 * @return
	 */
	public static IStockService getStockService()
	{
		// ZCacheServiceManager has no stock getter, so code moving between the two managers must
		// use this one; getStockServer and getNetSaleStockServer return two further, distinct
		// stock types.
		return (IStockService) BeanFactory.getBean(StockService.class);
	}

	public static ITaobaoService getTaobaoService()
	{
		// Same ITaobaoService type as ZCacheServiceManager.getTaobaoService; the core-side
		// ITaobaoServer comes from getTaobaoServer.
		return (ITaobaoService) BeanFactory.getBean(TaobaoService.class);
	}

	/**
	 * 店铺
	 * 
	 * @return
	 */
	public static IStoreService getStoreService()
	{
		// No server-family store getter exists in this class, so IStoreService is reached only
		// here or through the "storeService" bean of ZCacheServiceManager.
		return (IStoreService) BeanFactory.getBean(StoreService.class);
	}

	public static ICartService getCartService()
	{
		// Four cart types are handed out here: ICartService, ICartServer from getCartServer, and
		// INetSaleCartService and INetSaleCartServer from the net-sale cart getters.
		return (ICartService) BeanFactory.getBean(CartService.class);
	}

	public static IUserAddService getUserAddService()
	{
		// Its core-side namesake, getUserAddServer, returns IUserAddServer, which a variable of
		// this return type cannot hold.
		return (IUserAddService) BeanFactory.getBean(UserAddService.class);
	}

	/**
	 * 关于微信服务
	 * 
	 * @return
	 */
	public static IWechatService getWechatService()
	{
		// The model family has only this one WeChat interface, while the core family splits the
		// area over seven Wechat-named getters, from getWechatServer to getWechatAccountServer.
		return (IWechatService) BeanFactory.getBean(WechatService.class);
	}

	/**
	 * 系统日志
	 * 
	 * @return
	 */
	public static ILogService getLogService()
	{
		// Log and chart lookups exist only in the model family; this class has no server-family
		// getter for either.
		return (ILogService) BeanFactory.getBean(LogService.class);
	}

	/**
	 * 图表分析
	 * 
	 * @return
	 */
	public static IChartService getChartService()
	{
		// Each call repeats the BeanFactory lookup, so a caller needing the service many times can
		// keep the returned reference instead of calling again.
		return (IChartService) BeanFactory.getBean(ChartService.class);
	}

	public static ISystemService getSystemService()
	{
		// The core family's system-package type, IResourceServer, comes from getResourseServer
		// under that spelling, not from a getSystemServer.
		return (ISystemService) BeanFactory.getBean(SystemService.class);
	}

	/**
	 * 社区服务
	 * 
	 * @return
	 */
	public static ICommunityService getCommunityService()
	{
		// Returns ICommunityService; getCommunityServer returns the core-side ICommunityServer
		// from CommunityServer.
		return (ICommunityService) BeanFactory.getBean(CommunityService.class);
	}

	/**
	 * 关于商城的
	 * 
	 * @return
	 */
	public static INetGoodsService getNetGoodsService()
	{
		// Model-family only: no INetGoodsServer getter exists here, and goods on the core side
		// come from getGoodsServer.
		return (INetGoodsService) BeanFactory.getBean(NetGoodsService.class);
	}

	/**
	 * 关于客户的服务
	 * 
	 * @return
	 */
	public static ICustomService getCustomService()
	{
		// getCustomService and getCustomerService differ by one syllable but return different
		// types, ICustomService from CustomService and ICustomerService from CustomerService;
		// check which one the caller's variable needs.
		return (ICustomService) BeanFactory.getBean(CustomService.class);
	}

	/**
	 * 线下客户
	 * 
	 * @return
	 */
	public static ICustomerService getCustomerService()
	{
		// ZCacheServiceManager has no getter for ICustomerService; it offers only
		// getCustomService.
		return (ICustomerService) BeanFactory.getBean(CustomerService.class);
	}

	/**
	 * 线下客户地址
	 * 
	 * @return
	 */
	public static ICustomerAddService getCustomerAddService()
	{
		// Same type as ZCacheServiceManager.getCustomerAddService; the core-side
		// ICustomerAddServer comes from getCustomerAddServer near the end of the class.
		return (ICustomerAddService) BeanFactory.getBean(CustomerAddService.class);
	}

	/**
	 * 关于线上出售的订单
	 * 
	 * @return
	 */
	public static INetSaleService getNetSaleService()
	{
		// With getNetSaleCartService and getNetSaleOutService, this forms a model-side net-sale
		// trio, each matched by name with a Server getter in the core family.
		return (INetSaleService) BeanFactory.getBean(NetSaleService.class);
	}

	/**
	 * 线上购物车
	 */
	public static INetSaleCartService getNetSaleCartService()
	{
		// Keyed by NetSaleCartService, which is not CartService, so this and getCartService hand
		// out separate objects of separate types.
		return (INetSaleCartService) BeanFactory.getBean(NetSaleCartService.class);
	}

	/**
	 * 线下出货
	 * 
	 * @return
	 */
	public static INetSaleOutService getNetSaleOutService()
	{
		// Has no ZCacheServiceManager counterpart; its core-side namesake is getNetSaleOutServer.
		return (INetSaleOutService) BeanFactory.getBean(NetSaleOutService.class);
	}

	/**
	 * 关于物流
	 * 
	 * @return
	 */
	public static IExpressService getExpressService()
	{
		// No core getter shares this name; the core family's shipping lookup, getShippingServer,
		// returns a separate type, IShippingServer.
		return (IExpressService) BeanFactory.getBean(ExpressService.class);
	}

	/**
	 * 关于优惠码
	 * 
	 * @return
	 */
	public static ICouponService getCouponService()
	{
		// ICouponService from CouponService, distinct from the ICouponServer that getCouponServer
		// returns from CouponServer.
		return (ICouponService) BeanFactory.getBean(CouponService.class);
	}

	/**
	 * 全网订单
	 * 
	 * @return
	 */
	public static INetOrderServer getNetOrderServer()
	{
		// This getter and all after it return com.privevel.core.inf server types, a family separate
		// from the com.privevel.model.service types above. Stock, order, user, goods, cart and net
		// sale, among others, appear in both with different return types, so pick the family the
		// caller expects.
		return (INetOrderServer) BeanFactory.getBean(NetOrderServer.class);
	}

	/**
	 * 物流服务
	 * 
	 * @return
	 */
	public static IShippingServer getShippingServer()
	{
		// Keyed by ShippingServer from the core order package, the same package as NetOrderServer,
		// OrderServer and TaobaoServer.
		return (IShippingServer) BeanFactory.getBean(ShippingServer.class);
	}

	/**
	 * 库存服务
	 * 
	 * @return
	 */
	public static IStockServer getStockServer()
	{
		// IStockServer from StockServer; getNetSaleStockServer at the end returns
		// INetSaleStockServer, another type, so choose by the caller's declared variable type.
		return (IStockServer) BeanFactory.getBean(StockServer.class);
	}

	/**
	 * 订单服务
	 * 
	 * @return
	 */
	public static IOrderServer getOrderServer()
	{
		// Keyed by the core OrderServer class, not the model OrderService used by getOrderService.
		return (IOrderServer) BeanFactory.getBean(OrderServer.class);
	}

	public static IUserServer getUserServer()
	{
		// The other core user-package types handed out here are IRegServer, IUserAddServer,
		// ICouponServer and ICustomerAddServer, each from its own getter.
		return (IUserServer) BeanFactory.getBean(UserServer.class);
	}

	public static IGoodsServer getGoodsServer()
	{
		// A cast failure here shows up at the call site as ClassCastException rather than as an
		// error from BeanFactory.
		return (IGoodsServer) BeanFactory.getBean(GoodsServer.class);
	}

	public static ICouponServer getCouponServer()
	{
		return (ICouponServer) BeanFactory.getBean(CouponServer.class);
	}

	public static ITaobaoServer getTaobaoServer()
	{
		// Returns ITaobaoServer; both this and getAliO2OServer come from the core order package.
		return (ITaobaoServer) BeanFactory.getBean(TaobaoServer.class);
	}

	public static IWechatServer getWechatServer()
	{
		// Reaches the core WechatServer class; the six more specific Wechat-named getters below
		// each use their own implementation class.
		return (IWechatServer) BeanFactory.getBean(WechatServer.class);
	}

	/**
	 * 微信会员服务
	 * 
	 * @return
	 */
	public static IUserAddServer getUserAddServer()
	{
		// Despite the similar name, this returns IUserAddServer, not the IUserAddService of
		// getUserAddService.
		return (IUserAddServer) BeanFactory.getBean(UserAddServer.class);
	}

	/**
	 * 会员服务
	 * 
	 * @return
	 */
	public static IRegServer getRegServer()
	{
		// Keyed by RegServer from the core user package; no model-family getter here returns a reg
		// type.
		return (IRegServer) BeanFactory.getBean(RegServer.class);
	}

	/**
	 * 微信用户
	 * 
	 * @return
	 */
	public static IWechatUserServer getWechatUserServer()
	{
		return (IWechatUserServer) BeanFactory.getBean(WechatUserServer.class);
	}

	/**
	 * 微信消息
	 * 
	 * @return
	 */
	public static IWechatMsgServer getWechatMsgServer()
	{
		// Each Wechat-named getter is keyed by its own class, so asking for messages here never
		// yields the menu or media server.
		return (IWechatMsgServer) BeanFactory.getBean(WechatMsgServer.class);
	}

	/**
	 * 微信附件
	 * 
	 * @return
	 */
	public static IWechatMideaServer getWechatMideaServer()
	{
		// The method and types are spelled Midea, matching WechatMideaServer and
		// IWechatMideaServer; callers must use that spelling.
		return (IWechatMideaServer) BeanFactory.getBean(WechatMideaServer.class);
	}

	/**
	 * 微信菜单
	 * 
	 * @return
	 */
	public static IWechatMenuServer getWechatMenuServer()
	{
		return (IWechatMenuServer) BeanFactory.getBean(WechatMenuServer.class);
	}

	/**
	 * 购物车
	 * 
	 * @return
	 */
	public static ICartServer getCartServer()
	{
		// ICartServer from CartServer, distinct from the model-side ICartService of
		// getCartService.
		return (ICartServer) BeanFactory.getBean(CartServer.class);
	}

	public static ICommunityServer getCommunityServer()
	{
		return (ICommunityServer) BeanFactory.getBean(CommunityServer.class);
	}

	public static IMoneyServer getMoneyServer()
	{
		// IMoneyServer has no model-family counterpart in this class.
		return (IMoneyServer) BeanFactory.getBean(MoneyServer.class);
	}

	public static IWechatWebServer getWechatWebServer()
	{
		return (IWechatWebServer) BeanFactory.getBean(WechatWebServer.class);
	}

	public static IResourceServer getResourseServer()
	{
		// The method is spelled getResourseServer while its types are ResourceServer and
		// IResourceServer; callers must use the method's spelling.
		return (IResourceServer) BeanFactory.getBean(ResourceServer.class);
	}

	public static IUserShareServer getUserShareServer()
	{
		// UserShareServer comes from the core wechat package even though its name lacks Wechat.
		return (IUserShareServer) BeanFactory.getBean(UserShareServer.class);
	}

	public static IWechatAccountServer getWechatAccountServer()
	{
		return (IWechatAccountServer) BeanFactory.getBean(WechatAccountServer.class);
	}

	public static IAliO2OServer getAliO2OServer()
	{
		// AliO2OServer comes from the core order package and has no model-family counterpart here.
		return (IAliO2OServer) BeanFactory.getBean(AliO2OServer.class);
	}

	public static INetSaleServer getNetSaleServer()
	{
		return (INetSaleServer) BeanFactory.getBean(NetSaleServer.class);
	}

	public static INetSaleCartServer getNetSaleCartServer()
	{
		// INetSaleCartServer is separate from getNetSaleCartService's INetSaleCartService; these
		// two getters differ only in their last word.
		return (INetSaleCartServer) BeanFactory.getBean(NetSaleCartServer.class);
	}

	public static INetSaleOutServer getNetSaleOutServer()
	{
		return (INetSaleOutServer) BeanFactory.getBean(NetSaleOutServer.class);
	}

	public static ICustomerAddServer getCustomerAddServer()
	{
		// ICustomerAddServer, the core twin by name of getCustomerAddService's
		// ICustomerAddService.
		return (ICustomerAddServer) BeanFactory.getBean(CustomerAddServer.class);
	}

	/**
	 * saler库存服务
	 * 
	 * @return
	 */
	public static INetSaleStockServer getNetSaleStockServer()
	{
		// INetSaleStockServer is distinct from IStockServer of getStockServer and IStockService of
		// getStockService, so the three stock lookups are not interchangeable.
		return (INetSaleStockServer) BeanFactory.getBean(NetSaleStockServer.class);
	}

}
