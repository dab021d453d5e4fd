/*
 * Declares the service contract for user addresses and regions: listing, reading, saving, editing
 * and deleting UsersAddress and Region records, plus one update for ScanCode records that returns
 * a Map<String, Object>.
 */
package com.privevel.model.service;

import com.privevel.model.entity.Region;
import com.privevel.model.entity.ScanCode;
import com.privevel.model.entity.UsersAddress;

import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public interface IUserAddService {

	public Result userAddlist(Params params);

	public UsersAddress getUserAddress(Params params);

	public String saveUserAdd(UsersAddress usersAddress);

	public int deleteUserAdd(UsersAddress usersAddress);

	public String editUserAdd(UsersAddress usersAddress);

	public Region getRegion(Params params);

	public Result regionlist(Params params);
	
	public Result regionAllPageList(Params params);

	/**
	 * Takes a UsersAddress and returns one, while editUserAdd returns a String for the same type.
	 */
	public UsersAddress region(UsersAddress userAdd);

	public int region_save(Region region);

	/**
	 * id is an int, while other ids in this file are passed inside objects.
	 */
	public int region_del(int id);

	public long region_edit(Region region);
	
	public Map<String, Object> updateScanCode(ScanCode scanCode);


}
