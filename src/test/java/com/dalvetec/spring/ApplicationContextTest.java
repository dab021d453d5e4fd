/*
 * Takes each platform DAO bean from the static getters of ZCacheSyncManager and checks, bean by
 * bean, that it is a Spring AOP proxy whose target is the expected DAO class and whose first
 * advisor holds LongCacheAfterAdvice.
 */
package com.dalvetec.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.aop.framework.Advised;
import org.springframework.aop.support.AopUtils;

import com.dalvetec.core.dao.taobao.AliO2oShopDao;

/**
 * com/dalvetec/spring/applicationContext.xml through ZCacheSyncManager: each getter's bean is its
 * platform DAO behind a proxy on the interface that carries LongCacheAfterAdvice.
 */
public class ApplicationContextTest {

	@Test
	public void everyGetterReturnsItsDaoWithTheAdvice() {
		// Each row pairs a getter's bean with the implementation class its proxy must wrap; the
		// two platform variants share simple names, so their packages are spelled out.
		Object[][] beans = { { ZCacheSyncManager.getTItemDao(), com.dalvetec.core.dao.taobao.ItemDao.class },
				{ ZCacheSyncManager.getJItemDao(), com.dalvetec.core.dao.jd.ItemDao.class },
				{ ZCacheSyncManager.getTTradeDao(), com.dalvetec.core.dao.taobao.TradeDao.class },
				{ ZCacheSyncManager.getJTradeDao(), com.dalvetec.core.dao.jd.TradeDao.class },
				{ ZCacheSyncManager.getTLogisticDao(), com.dalvetec.core.dao.taobao.LogisticDao.class },
				{ ZCacheSyncManager.getJLogisticDao(), com.dalvetec.core.dao.jd.LogisticDao.class },
				{ ZCacheSyncManager.getTRefundDao(), com.dalvetec.core.dao.taobao.RefundDao.class },
				{ ZCacheSyncManager.getJRefundDao(), com.dalvetec.core.dao.jd.RefundDao.class },
				{ ZCacheSyncManager.getAlio2oShopDao(), AliO2oShopDao.class },
				{ ZCacheSyncManager.getCategoryDao(), com.dalvetec.core.dao.taobao.CategoryDao.class },
				{ ZCacheSyncManager.getTAuthDao(), com.dalvetec.core.dao.taobao.AuthDao.class },
				{ ZCacheSyncManager.getJAuthDao(), com.dalvetec.core.dao.jd.AuthDao.class } };
		for (Object[] bean : beans) {
			// The expected class is the failure message, which names the bean that is not proxied.
			assertTrue(String.valueOf(bean[1]), AopUtils.isAopProxy(bean[0]));
			assertEquals(bean[1], AopUtils.getTargetClass(bean[0]));
			// Only the first advisor is checked, so any other advice placed before it fails this
			// line.
			assertTrue(((Advised) bean[0]).getAdvisors()[0].getAdvice() instanceof LongCacheAfterAdvice);
		}
	}
}
