/*
 * Static lookup methods that fetch service objects by bean name from one Spring
 * ApplicationContext, loaded from the classpath XML file when the class is first initialized.
 * Every getter shares that context, passes a fixed bean id and casts the result to the matching
 * com.privevel.model.service interface.
 */
package com.privevel.spring;

import com.privevel.model.service.IChartService;
import com.privevel.model.service.ICommunityService;
import com.privevel.model.service.ICustomService;
import com.privevel.model.service.ICustomerAddService;
import com.privevel.model.service.IGoodsService;
import com.privevel.model.service.ILogService;
import com.privevel.model.service.INetSaleCartService;
import com.privevel.model.service.INetSaleService;
import com.privevel.model.service.IOrderService;
import com.privevel.model.service.IStoreService;
import com.privevel.model.service.ISystemService;
import com.privevel.model.service.ITaobaoService;
import com.privevel.model.service.IUserAddService;
import com.privevel.model.service.IUserService;
import com.privevel.model.service.IWechatService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ZCacheServiceManager
{
	/**
	 * Built once during class initialization, so the first access to any getter pays for the XML
	 * load; if loading fails, that access throws ExceptionInInitializerError and later ones fail
	 * with NoClassDefFoundError.
	 */
	private static ApplicationContext	spring	= new ClassPathXmlApplicationContext("/com/privevel/spring/applicationContext.xml");

	public static IUserService getUserService()
	{
		// The string must equal a bean id in applicationContext.xml; an unknown id makes getBean
		// throw NoSuchBeanDefinitionException, and a bean of another type fails the cast with
		// ClassCastException.
		return (IUserService) spring.getBean("userService");
	}

	public static IGoodsService getGoodsService()
	{
		return (IGoodsService) spring.getBean("goodsService");
	}

	public static IOrderService getOrderService()
	{
		return (IOrderService) spring.getBean("orderService");
	}

	public static IUserAddService getUserAddService()
	{
		return (IUserAddService) spring.getBean("userAddService");
	}

	public static IStoreService getStoreService()
	{
		return (IStoreService) spring.getBean("storeService");
	}

	public static IWechatService getWechatService()
	{
		return (IWechatService) spring.getBean("wechatService");
	}

	public static ITaobaoService getTaobaoService()
	{
		return (ITaobaoService) spring.getBean("taobaoService");
	}

	public static ILogService getLogService()
	{
		return (ILogService) spring.getBean("logService");
	}

	public static IChartService getChartService()
	{
		return (IChartService) spring.getBean("chartService");
	}

	public static ICommunityService getCommunityService()
	{
		return (ICommunityService) spring.getBean("communityService");
	}

	public static ISystemService getSystemService()
	{
		return (ISystemService) spring.getBean("systemService");
	}

	public static ICustomService getCustomService()
	{
		return (ICustomService) spring.getBean("customService");
	}

	/**
	 * 获取线上销售记录
	 * 
	 * @return
	 */
	public static INetSaleService getNetSaleService()
	{
		// Bean ids follow the getter name without its get prefix and with a lowercase first
		// letter, as netSaleService here; keep that pattern when adding getters.
		return (INetSaleService) spring.getBean("netSaleService");
	}

	/**
	 * 获取线上购物车
	 * 
	 * @return
	 */
	public static INetSaleCartService getNetSaleCartService()
	{
		return (INetSaleCartService) spring.getBean("netSaleCartService");
	}

	/**
	 * 获取客户地址
	 * 
	 * @return
	 */
	public static ICustomerAddService getCustomerAddService()
	{
		// Whether repeated calls return one shared instance is set by the bean's scope in the XML,
		// which in Spring defaults to singleton.
		return (ICustomerAddService) spring.getBean("customerAddService");
	}
}
