/*
 * Declares no methods; each instance only holds a log service taken from ZDirectServiceManager
 * when it is constructed.
 */
package com.dalvetec.core.dao.jd;

import com.privevel.model.service.ILogService;
import com.privevel.spring.ZDirectServiceManager;
import com.dalvetec.core.inf.jd.ICategoryDao;

public class CategoryDao implements ICategoryDao {

	ILogService logSer = ZDirectServiceManager.getLogService();

}
