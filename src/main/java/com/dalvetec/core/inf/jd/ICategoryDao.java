package com.dalvetec.core.inf.jd;

/**
 * 京东商品类目管理
 */
public interface ICategoryDao {
}
