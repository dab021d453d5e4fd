/*
 * Serves user addresses, regions and scan codes by delegating to a UserAddDao, with one piece of
 * logic of its own: region fills in province, city and area names on an address from the full
 * region list. The other methods pass their arguments to the DAO and return its result as is.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.IUserAddDao;
import com.privevel.model.dao.impl.UserAddDao;
import com.privevel.model.entity.Region;
import com.privevel.model.entity.ScanCode;
import com.privevel.model.entity.UsersAddress;
import com.privevel.model.service.IUserAddService;

import java.util.List;
import java.util.Map;

import professor.common.util.Params;
import professor.common.util.Result;

public class UserAddService implements IUserAddService {
	private IUserAddDao dao = new UserAddDao();

	public Result userAddlist(Params params) {
		return dao.userAddlist(params);
	}

	public UsersAddress getUserAddress(Params params) {
		return dao.getUserAddress(params);
	}

	public String saveUserAdd(UsersAddress usersAddress) {
		return dao.saveUserAdd(usersAddress);
	}

	public int deleteUserAdd(UsersAddress usersAddress) {
		return dao.deleteUserAdd(usersAddress);
	}

	public String editUserAdd(UsersAddress usersAddress) {
		return dao.editUserAdd(usersAddress);
	}

	/**
	 * Loads regions through regionlist with a new empty Params, then sets the province, city or
	 * area name when the address id equals a region id and that region's type is 1, 2 or 3
	 * respectively. Example: province_id 5 and a type 1 region with id 5 set provinceStr to that
	 * region's name. Names with no match keep their prior value, a later match overwrites an
	 * earlier one, and the same address object is returned.
	 */
	public UsersAddress region(UsersAddress userAdd) {
		Params params = new Params();
		List list = regionlist(params).getList();
		for (Object o : list) {
			Region region = (Region) o;
			if (userAdd.getProvince_id() == region.getRegion_id() && region.getRegion_type() == 1) {
				userAdd.setProvinceStr(region.getRegion_name());
			}
			if (userAdd.getCity_id() == region.getRegion_id() && region.getRegion_type() == 2) {
				userAdd.setCityStr(region.getRegion_name());
			}
			if (userAdd.getArea_id() == region.getRegion_id() && region.getRegion_type() == 3) {
				userAdd.setAreaStr(region.getRegion_name());
			}
		}
		return userAdd;
	}

	public Region getRegion(Params params) {
		return dao.getRegion(params);
	}

	public Result regionlist(Params params) {
		return dao.regionlist(params);
	}

	public int region_save(Region region) {
		return dao.region_save(region);
	}
	
	public int region_del(int id){
		return dao.region_del(id);
	}
	
	public long region_edit(Region region){
		return dao.region_edit(region);
	}
	
	/**
	 * Forwards to the DAO's regionAllPagelist, whose name differs in case from this method's.
	 */
	public Result regionAllPageList(Params params) {
		return dao.regionAllPagelist(params);
	}

	@Override
	public Map<String, Object> updateScanCode(ScanCode scanCode) {
		return dao.scanCodeUpdate(scanCode);
	}

}
