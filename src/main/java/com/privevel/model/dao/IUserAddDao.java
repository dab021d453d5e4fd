package com.privevel.model.dao;

import com.privevel.model.entity.Region;
import com.privevel.model.entity.ScanCode;
import com.privevel.model.entity.UsersAddress;

import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface IUserAddDao extends Dao<UsersAddress, Long> {
	Result userAddlist(Params p);

	UsersAddress getUserAddress(Params params);

	String saveUserAdd(UsersAddress ua);

	/**
	 * Deletes by passing the whole entity. region_del below is keyed by an int gradeId instead of
	 * a row id.
	 */
	int deleteUserAdd(UsersAddress ua);

	/**
	 * Unlike region_edit, this edit returns a String.
	 */
	String editUserAdd(UsersAddress ua);

	Region getRegion(Params p);

	Result regionlist(Params p);

	Result regionAllPagelist(Params params);

	int region_save(Region r);

	long region_edit(Region e);

	int region_del(int gradeId);

	Map<String, Object> scanCodeUpdate(ScanCode s);
}
