/*
 * Loads the Spring context through ZCacheServiceManager and checks two things. Each of the fifteen
 * getters must return an AOP proxy whose target is the matching service class. A goods write must
 * clear its Redis cache group while a read leaves its group alone. The cache test needs a Redis
 * server on the local host at port 6379.
 */
package com.privevel.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.aop.support.AopUtils;

import com.privevel.model.service.impl.ChartService;
import com.privevel.model.service.impl.CommunityService;
import com.privevel.model.service.impl.CustomService;
import com.privevel.model.service.impl.CustomerAddService;
import com.privevel.model.service.impl.GoodsService;
import com.privevel.model.service.impl.LogService;
import com.privevel.model.service.impl.NetSaleCartService;
import com.privevel.model.service.impl.NetSaleService;
import com.privevel.model.service.impl.OrderService;
import com.privevel.model.service.impl.StoreService;
import com.privevel.model.service.impl.SystemService;
import com.privevel.model.service.impl.TaobaoService;
import com.privevel.model.service.impl.UserAddService;
import com.privevel.model.service.impl.UserService;
import com.privevel.model.service.impl.WechatService;

import redis.clients.jedis.JedisPooled;

/**
 * com/privevel/spring/applicationContext.xml through ZCacheServiceManager: each getter's bean is its
 * service behind a proxy on the interface, and LongCacheAfterAdvice clears the Redis group of a write.
 */
public class ApplicationContextTest {

	@Test
	public void everyGetterReturnsItsServiceBehindAProxy() {
		// Each pair is a getter's bean and the implementation class expected behind it.
		Object[][] beans = { { ZCacheServiceManager.getUserService(), UserService.class },
				{ ZCacheServiceManager.getGoodsService(), GoodsService.class },
				{ ZCacheServiceManager.getOrderService(), OrderService.class },
				{ ZCacheServiceManager.getUserAddService(), UserAddService.class },
				{ ZCacheServiceManager.getStoreService(), StoreService.class },
				{ ZCacheServiceManager.getWechatService(), WechatService.class },
				{ ZCacheServiceManager.getTaobaoService(), TaobaoService.class },
				{ ZCacheServiceManager.getLogService(), LogService.class },
				{ ZCacheServiceManager.getChartService(), ChartService.class },
				{ ZCacheServiceManager.getCommunityService(), CommunityService.class },
				{ ZCacheServiceManager.getSystemService(), SystemService.class },
				{ ZCacheServiceManager.getCustomService(), CustomService.class },
				{ ZCacheServiceManager.getNetSaleService(), NetSaleService.class },
				{ ZCacheServiceManager.getNetSaleCartService(), NetSaleCartService.class },
				{ ZCacheServiceManager.getCustomerAddService(), CustomerAddService.class } };
		for (Object[] bean : beans) {
			// isAopProxy is true for both JDK and CGLIB proxies, and the message names the class
			// whose bean was not one.
			assertTrue(String.valueOf(bean[1]), AopUtils.isAopProxy(bean[0]));
			// getTargetClass unwraps the proxy, so this fails if a getter's bean is backed by the
			// wrong service.
			assertEquals(bean[1], AopUtils.getTargetClass(bean[0]));
		}
	}

	@Test
	public void aWriteClearsTheCacheGroupOfItsMethodAndAReadDoesNot() {
		JedisPooled redis = new JedisPooled("127.0.0.1", 6379);
		try {
			redis.set("goodsTxt", "cached");
			// A read leaves the seeded goodsTxt key in place.
			ZCacheServiceManager.getGoodsService().goodsTxt_get(new professor.common.util.Params());
			assertTrue(redis.exists("goodsTxt"));
			redis.set("category", "cached");
			// No row has id -1: the delete changes nothing, the advice still clears "category".
			assertEquals(0, ZCacheServiceManager.getGoodsService().category_del(-1L));
			assertFalse(redis.exists("category"));
		} finally {
			// The connection pool is closed even when an assertion fails.
			redis.close();
		}
	}
}
