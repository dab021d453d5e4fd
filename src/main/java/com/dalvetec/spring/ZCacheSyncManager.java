/*
 * Hands out data-access objects for the taobao and jd interface packages through static getters.
 * Each getter looks up one bean by name in a shared Spring context and casts it to the interface
 * it returns, so each name string here must match a bean definition in the XML.
 */
package com.dalvetec.spring;

import com.dalvetec.core.inf.taobao.IAliO2oShopDao;
import com.dalvetec.core.inf.taobao.IAuthDao;
import com.dalvetec.core.inf.taobao.ICategoryDao;
import com.dalvetec.core.inf.taobao.IItemDao;
import com.dalvetec.core.inf.taobao.ILogisticDao;
import com.dalvetec.core.inf.taobao.IRefundDao;
import com.dalvetec.core.inf.taobao.ITradeDao;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ZCacheSyncManager {
	
	/**
	 * Created when the class first loads; if the XML is missing or invalid, class initialization
	 * fails with ExceptionInInitializerError and later uses get NoClassDefFoundError.
	 */
	private static ApplicationContext spring = new ClassPathXmlApplicationContext("/com/dalvetec/spring/applicationContext.xml");
	
	/**
	 * 淘宝商品数据模块
	 * @return
	 */
	public static IItemDao getTItemDao() {
		// getBean throws when no bean has this name, and a bean of another type fails the cast
		// with ClassCastException.
		return ((IItemDao) spring.getBean("tbItemDao"));
	}
	/**
	 * 京东商品数据模块
	 * @return
	 */
	public static com.dalvetec.core.inf.jd.IItemDao getJItemDao() {
		// The fully qualified type keeps the jd interface apart from the imported one with the
		// same simple name.
		return ((com.dalvetec.core.inf.jd.IItemDao) spring.getBean("jdItemDao"));
	}
	
	/**
	 * 淘宝订单模块
	 * @return
	 */
	public static ITradeDao getTTradeDao(){
		return ((ITradeDao) spring.getBean("tbTradeDao"));
	}
	/**
	 * 京东订单模块
	 * @return
	 */
	public static com.dalvetec.core.inf.jd.ITradeDao getJTradeDao(){
		return ((com.dalvetec.core.inf.jd.ITradeDao) spring.getBean("jdTradeDao"));
	}
	/**
	 * 淘宝订单物流模块
	 * @return
	 */
	public static ILogisticDao getTLogisticDao(){
		return ((ILogisticDao) spring.getBean("tbLogisticDao"));
	}
	/**
	 * 京东订单物流模块
	 * @return
	 */
	public static com.dalvetec.core.inf.jd.ILogisticDao getJLogisticDao(){
		return ((com.dalvetec.core.inf.jd.ILogisticDao) spring.getBean("jdLogisticDao"));
	}
	/**
	 * 淘宝订单售后模块
	 * @return
	 */
	public static IRefundDao getTRefundDao(){
		return ((IRefundDao) spring.getBean("tbRefundDao"));
	}
	/**
	 * 京东订单售后模块
	 * @return
	 */
	public static com.dalvetec.core.inf.jd.IRefundDao getJRefundDao(){
		return ((com.dalvetec.core.inf.jd.IRefundDao) spring.getBean("jdRefundDao"));
	}
	
	public static IAliO2oShopDao getAlio2oShopDao(){
		return ((IAliO2oShopDao) spring.getBean("alio2oShopDao"));
	}
	
	public static ICategoryDao getCategoryDao() {
		return ((ICategoryDao) spring.getBean("tbCategoryDao"));
	}
	/**
	 * 淘宝授权模块
	 * @return
	 */
	public static IAuthDao getTAuthDao(){
		// Unlike the tb- and jd-prefixed names above, the auth beans are named tAuthDao and
		// jAuthDao.
		return ((IAuthDao) spring.getBean("tAuthDao"));
	}
	/**
	 * 京东授权模块
	 * @return
	 */
	public static com.dalvetec.core.inf.jd.IAuthDao getJAuthDao(){
		return ((com.dalvetec.core.inf.jd.IAuthDao) spring.getBean("jAuthDao"));
	}
	
	
}
