/*
 * After-returning advice that runs once an advised method returns and builds a group key from the
 * target's class name.
 */
package com.dalvetec.spring;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.AfterReturningAdvice;

public class LongCacheAfterAdvice implements AfterReturningAdvice{
	public static Logger logger = LoggerFactory.getLogger(LongCacheAfterAdvice.class);
	@Override
	public void afterReturning(Object returnValue,Method method,Object[] args,Object target)throws Throwable{
		//执行目标对象之后的调用
		String groupKey =  target.getClass().getName();
		// The first argument is appended only when there is one: target class a.B with first
		// argument 42 gives a.B.42.
		if(args!=null && args.length!=0){
			groupKey = groupKey + "." + args[0];
		}
		
	}

}
