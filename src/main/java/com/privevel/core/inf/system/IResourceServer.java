/*
 * Declares service operations for Resource records and their ResourceFile entries, each returning
 * a Returned. List and get calls take Params, while add and edit take entity objects.
 */
package com.privevel.core.inf.system;

import com.privevel.model.entity.Resource;
import com.privevel.model.entity.ResourceFile;

import java.io.File;

import professor.common.util.Params;
import professor.utils.bean.Returned;

public interface IResourceServer {
	public Returned resource_list(Params params);
	
	public Returned resourceFile_list(Params params);
	public Returned resource_get(Params params);
	public Returned resource_add(Resource object);
	public Returned resource_edit(Resource object);
	public Returned resource_del(long id);
	
	public Returned resourceFile_get(Params params);
	/**
	 * Takes the uploaded File, its file name and a Resource together with the ResourceFile.
	 */
	public Returned resourceFile_add(ResourceFile object,File uploadFile, String uploadFileFileName, Resource res);
	/**
	 * Batch form of resourceFile_add. Names arrive as a separate array, and needRename has no
	 * single-file counterpart.
	 */
	public Returned resourceFile_save(ResourceFile object,File[] uploadFiles, String[] uploadFileFileNames, boolean needRename, Resource res);
	public Returned resourceFile_edit(ResourceFile object);
	/**
	 * Deletes by a String idStr, whereas resource_del takes a long id.
	 */
	public Returned resourceFile_del(String idStr);
}
