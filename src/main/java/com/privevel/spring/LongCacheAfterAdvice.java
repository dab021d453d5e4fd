/*
 * Deletes one Redis key through ShardedRedisClient each time an advised method returns normally; a
 * failed delete is printed and swallowed, so the advised call still completes for its caller.
 */
package com.privevel.spring;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.AfterReturningAdvice;

import professor.utils.cache.ShardedRedisClient;

public class LongCacheAfterAdvice implements AfterReturningAdvice
{
	public LongCacheAfterAdvice()
	{
		super();
	}

	public static Logger	logger	= LoggerFactory.getLogger(LongCacheAfterAdvice.class);

	public void afterReturning(Object returnValue, Method method, Object[] args, Object target) throws Throwable
	{
		String methodName = method.getName();
		// The key is the method name up to its first underscore, e.g. listGoods_byStore gives
		// listGoods; a name with no underscore is used whole.
		String groupKey = methodName.split("_")[0];
		try
		{
			ShardedRedisClient redisClient = new ShardedRedisClient();
			redisClient.del(groupKey);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
