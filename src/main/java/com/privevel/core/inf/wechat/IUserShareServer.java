package com.privevel.core.inf.wechat;

import com.privevel.model.entity.UserShare;

import java.io.File;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface IUserShareServer {

	public Returned userShare_list(Params params);
	public Returned userShare_get(Params params);
	public Returned userShare_save(UserShare userShare);
	public Returned userShare_edit(UserShare userShare);
	/**
	 * Deletes by a long id, while list, get and the order and user queries take Params.
	 */
	public Returned userShare_del(long id);
	
	public Returned userShare_orderslist(Params params);	
	public Returned userShare_userInfo(Params params);
	/**
	 * The File and its uploadFileFileName are passed separately.
	 */
	public Returned userShare_upload(File uploadFile, String uploadFileFileName);

}
