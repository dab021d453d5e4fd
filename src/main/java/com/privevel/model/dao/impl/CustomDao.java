/*
 * Reads and writes CustomPlay, Cuspic and CuspicItems rows in the e_db_rmsdb database, each method
 * being one call into AbstractDao with the entity class as mapping token. Lists and single fetches
 * take caller-built Params, and edits key the update on the entity's own id. Deletes build an "and
 * id=" condition from a long, and saves store a new entity and return a String.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts.E_DB_Name;
import com.privevel.model.dao.ICustomDao;
import com.privevel.model.entity.Cuspic;
import com.privevel.model.entity.CuspicItems;
import com.privevel.model.entity.CustomPlay;

import professor.common.dao.impl.AbstractDao;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;

public class CustomDao extends AbstractDao<CustomPlay, Long> implements ICustomDao{

	
	@Override
	public Result customPlay_list(Params params) {
		return list(CustomPlay.class,params,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public CustomPlay customPlay_get(Params params) {
		return get(CustomPlay.class,params,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public long customPlay_edit(CustomPlay customPlay) {
		return update(CustomPlay.class,customPlay,customPlay.getId(),E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public String customPlay_save(CustomPlay customPlay) {
		// Any atime the caller set is overwritten with DTUtil.getTodayString2() before saving;
		// customPlay_edit does not touch atime, so edits keep whatever the entity holds.
		customPlay.setAtime(DTUtil.getTodayString2());
		return save(CustomPlay.class,customPlay,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public int customPlay_del(long id) {
		// id 5 gives "and id=5"; being a long, it holds only digits and an optional minus sign.
		String condition = "and id=" + id;
		return delete(CustomPlay.class,condition,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public int cuspic_del(long id) {
		String condition = "and id=" + id;
		return delete(Cuspic.class,condition,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public long cuspic_edit(Cuspic cuspic) {
		return update(Cuspic.class,cuspic,cuspic.getId(),E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public Cuspic cuspic_get(Params params) {
		return get(Cuspic.class,params,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public Result cuspic_list(Params params) {
		return list(Cuspic.class,params,E_DB_Name.e_db_rmsdb.value());
	}



	@Override
	public String cuspic_save(Cuspic cuspic) {
		// Unlike customPlay_save, this sets no fields before storing.
		return save(Cuspic.class,cuspic,E_DB_Name.e_db_rmsdb.value());
	}
	
	
	@Override
	public long cuspicItems_edit(CuspicItems cuspicItems) {
		return update(CuspicItems.class,cuspicItems,cuspicItems.getId(),E_DB_Name.e_db_rmsdb.value());
	}


	@Override
	public CuspicItems cuspicItems_get(Params params) {
		return get(CuspicItems.class,params,E_DB_Name.e_db_rmsdb.value());
	}


	@Override
	public Result cuspicItems_list(Params params) {
		return list(CuspicItems.class,params,E_DB_Name.e_db_rmsdb.value());
	}


	@Override
	public String cuspicItems_save(CuspicItems cuspicItems) {
		// CuspicItems are saved as given, with no fields filled in here.
		return save(CuspicItems.class,cuspicItems,E_DB_Name.e_db_rmsdb.value());
	}
	
	
	@Override
	public int cuspicItems_del(long id) {
		String condition = "and id=" + id;
		// Same id-only delete, removing just the CuspicItems row with that id.
		return delete(CuspicItems.class,condition,E_DB_Name.e_db_rmsdb.value());
	}


}
