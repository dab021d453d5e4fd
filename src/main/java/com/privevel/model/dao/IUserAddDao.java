/*
 * Declares data access for UsersAddress records, keyed by Long through the shared Dao base, along
 * with Region rows and a ScanCode update that returns a Map<String, Object>.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.Region;
import com.privevel.model.entity.ScanCode;
import com.privevel.model.entity.UsersAddress;

import java.util.Map;

import professor.common.dao.Dao;
import professor.common.util.Params;
import professor.common.util.Result;

public interface IUserAddDao extends Dao<UsersAddress, Long> {
	Result userAddlist(Params params);

	UsersAddress getUserAddress(Params params);

	String saveUserAdd(UsersAddress usersAddress);

	/**
	 * Deletes by passing the whole entity. region_del below is keyed by an int id, the region_id,
	 * instead.
	 */
	int deleteUserAdd(UsersAddress usersAddress);

	/**
	 * Returns a String, while region_edit returns a long, so the two edit results cannot be
	 * handled alike.
	 */
	String editUserAdd(UsersAddress usersAddress);

	Region getRegion(Params params);

	Result regionlist(Params params);

	Result regionAllPagelist(Params params);

	int region_save(Region region);

	long region_edit(Region region);

	int region_del(int id);

	Map<String, Object> scanCodeUpdate(ScanCode scanCode);
}
