/*
 * Manages resource folders and the files in them, keeping the folder tree on disk (through CpFile
 * under "img"/"res") in step with the records stored through ISystemService. Each folder record
 * keeps a path ending in "/", built from its parent's path plus its own name. Adding and deleting
 * folders and files create or delete the disk entry and the record together. Names are checked
 * with isPlainName before they reach the disk. The list and lookup methods wrap the service result
 * in a Returned whose success flag is true only when the result is non-null.
 */
package com.privevel.core.impl.system;

import com.privevel.core.inf.system.IResourceServer;
import com.privevel.model.entity.Resource;
import com.privevel.model.entity.ResourceFile;
import com.privevel.model.service.ISystemService;
import com.privevel.spring.ZCacheServiceManager;

import java.io.File;

import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.bean.Returned;
import professor.utils.filehandler.CpFile;

/**
 * 资料文件夹
 */
public class ResourceServer implements IResourceServer{



	/**
	 * 资料文件夹列表
	 */
	public Returned resource_list(Params params){
		Result result=systemService.resource_list(params);
		Returned returned=null;
		boolean isSuccess=false;
		returned=new Returned();
		if(result!=null){
			isSuccess=true;
			returned.setResult(result);
		}
		
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 资料文件列表
	 */
	public Returned resourceFile_list(Params params){
		Result result=systemService.resourceFile_list(params);
		Returned returned=null;
		boolean isSuccess=false;
		returned=new Returned();
		if(result!=null){
			isSuccess=true;
			returned.setResult(result);
		}
		
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 添加（创建）文件夹
	 */
	public Returned resource_add(Resource object){
		
		Params params=new Params();
		// Rejects names such as "a/b" or ".." before any directory is created.
		if(!isPlainName(object.getName())){
			return new Returned(false,"文件夹名称不合法");
		}
		// A pid of 0 puts the folder at the root, so its path is just "name/". Otherwise the
		// parent is loaded and its path is prefixed, e.g. parent "docs/" plus "img" gives
		// "docs/img/".
		if(object.getPid()==0){
			CpFile cpFile=new CpFile(null,"1.png","img","res");
			cpFile.createDir(object.getName());
			object.setPath(object.getName()+"/");
		}else{
			params.add("id", 1,object.getPid()+"");
			Returned returned = resource_get(params);
			if(returned.isSuccess()){
				Resource resource=(Resource)returned.getObject();
				CpFile cpFile=new CpFile(null,"1.png","img","res");
				cpFile.createDir(resource.getPath()+object.getName());
				object.setPath(resource.getPath()+object.getName()+"/");
			}else{
				return new Returned(false,"文件夹的记录不存在");
			}
		}
		// New folders always start with seq 1.
		object.setSeq(1);
		
		// Clears the parent "id" criterion from the lookup above, so the duplicate check matches
		// on pid and name only.
		params.clear();
		params.add("pid", 1, object.getPid()+"");
		params.add("name", 1, object.getName());
		Object obj=systemService.resource_get(params);
		Returned returned = null;
		boolean isSuccess=false;
		// A folder with the same name under the same parent blocks the save. On success the
		// message carries the new record id.
		if(obj==null){
			String id=systemService.resource_save(object);
			returned=new Returned();
			if(id != null){
				isSuccess=true;
				returned.setMsg(id);
			}else{
				returned.setMsg("保存失败");
			}
		}else{
			returned=new Returned();
			returned.setMsg("存在相同的文件夹");
		}
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 资料文件夹查询
	 */
	public Returned resource_get(Params params){
		Object object=systemService.resource_get(params);
		Returned returned=null;
		boolean isSuccess=false;
		returned=new Returned();
		if(object!=null){
			isSuccess=true;
			returned.setObject(object);
		}
		
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 资料文件夹修改
	 */
	public Returned resource_edit(Resource object){
		
		// Looks for another folder with this pid and name. The edited record's id is passed with
		// mode 2 rather than 1, and any hit blocks the edit.
		Params params=new Params();
		params.add("pid", 1, object.getPid()+"");
		params.add("name", 1, object.getName());
		params.add("id", 2, object.getId()+"");
		Object obj=systemService.resource_get(params);
		Returned returned = null;
		boolean isSuccess=false;
		if(obj==null){
			long value=systemService.resource_edit(object);
			returned=new Returned();
			if(value != 0){
				isSuccess=true;
				returned.setObject(object);
			}else{
				returned.setMsg("修改失败");
			}
		}else{
			returned=new Returned();
			returned.setMsg("存在同名文件夹");
		}
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 资料文件夹删除
	 */
	public Returned resource_del(long id){
		
		Returned returned=null;
		boolean isSuccess=false;
		returned=new Returned();
		Params params=new Params();
		params.add("id", 1, id+"");
		Returned returned_=resource_get(params);
		if(returned_.isSuccess()){
			Resource resource=(Resource)returned_.getObject();
			params.clear();
			params.add("resid", 1, id+"");
			Result result_file=systemService.resourceFile_list(params);
			Params params_child=new Params();
			params_child.add("pid", 1, id+"");
			Result result_dir=systemService.resource_list(params_child);
			
			// Deletes only an empty folder, one with no file records (resid) and no child folders
			// (pid).
			if(result_file.getListSize()==0 && result_dir.getListSize()==0)	{
				CpFile cpFile=new CpFile(null,"1.png","img","res");
				// Drops the trailing "/" that every stored path has, e.g. "docs/img/" becomes
				// "docs/img".
				cpFile.delDir(resource.getPath().substring(0,resource.getPath().length()-1));
				int count=systemService.resource_del(id);
				if(count!=0){
					isSuccess=true;
					returned.setMsg("删除成功！");
				}else{
					isSuccess=true;
					returned.setMsg("不存在该记录！");
				}
			}else{
				returned.setMsg("该目录下存在文件或文件夹");
			}
		}else{
			returned.setMsg("对象获取失败！");
		}
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 资料文件查询
	 */
	public Returned resourceFile_get(Params params){
		Object object=systemService.resourceFile_get(params);
		Returned returned=null;
		boolean isSuccess=false;
		returned=new Returned();
		if(object!=null){
			isSuccess=true;
			returned.setObject(object);
		}
		
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 保存文件
	 */
	public Returned resourceFile_add(ResourceFile object,File uploadFile, String uploadFileFileName,Resource res){
		
		Returned returned=new Returned();
		boolean isSuccess=false;
		// The name check runs only when a file is present; a null file goes to the "文件对象为空"
		// branch.
		if(uploadFile!=null && !isPlainName(uploadFileFileName)){
			returned.setMsg("文件名不合法");
		}else if(uploadFile!=null){
			CpFile cpFile = new CpFile(uploadFile,uploadFileFileName,"img","res");
			String[] paths=null;
			Params params=new Params();
			params.add("id", 1, res.getId()+"");
			Returned returned_=resource_get(params);
			if(returned_.isSuccess()){
				// The caller's res only supplies the id; the stored record is reloaded to get its
				// path.
				res=(Resource)returned_.getObject();
				//获取文件存放路径
				paths=res.getPath().split("/");
				long name = DTUtil.getNowLongTime();
				String fileName=uploadFileFileName;
				// Keeps the text after the last dot, e.g. "photo.jpg" gives "jpg". With no dot,
				// lastIndexOf is -1, so the whole name (e.g. "README") becomes the type.
				fileName = fileName.substring(fileName.lastIndexOf(".")+1);
				Returned returned_cp=cpFile.cpFileOnly("image", paths, "res"+name+"."+fileName);
				if(returned_cp.isSuccess()){
					 // The object passed in is replaced, so only the fields set here are saved.
					 object=new ResourceFile();
					 object.setResid(res.getId());//文件所在文件夹
					 object.setName("res"+name+"."+fileName);//文件名
					 object.setType(fileName);//文件类型
					 object.setPicurl(res.getPath()+"res"+name+"."+fileName);//文件访问服务器路径
					 object.setSeq(1);
					 String id=systemService.resourceFile_save(object);
					 if(id!=null){
						 isSuccess=true;
						 returned.setMsg(id);
					 }else{
						 returned.setMsg("文件记录添加失败！");
					 }
				}else{
					returned.setMsg("上传文件失败！");
				}
			}else{
				returned.setMsg("文件夹的记录不存在");
			}
		}else{
			returned.setMsg("文件对象为空");
		}
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	/**
	 * 保存文件(有重名处理)
	 */
	public Returned  resourceFile_save(ResourceFile object,File[] uploadFiles, String[] uploadFileFileNames,boolean needRename,Resource res){
		
		Returned returned=new Returned();
		boolean isSuccess=false;
		if(uploadFiles.length>0){
			// uploadFileFileNames is indexed in parallel with uploadFiles and must be at least as
			// long. An invalid name skips only that file.
			for(int i=0;i<uploadFiles.length;i++){
				File uploadFile=uploadFiles[i];
				String uploadFileFileName=uploadFileFileNames[i];
				if(!isPlainName(uploadFileFileName)){
					returned.setMsg("文件名不合法");
					continue;
				}
				CpFile cpFile = new CpFile(uploadFile,uploadFileFileName,"img","res");
				String[] paths=null;
				Params params=new Params();
				params.add("id", 1, res.getId()+"");
				Returned returned_=resource_get(params);
				if(returned_.isSuccess()){
					res=(Resource)returned_.getObject();
					//获取文件存放路径
					paths=res.getPath().split("/");
					long name = DTUtil.getNowLongTime();
					//文件类型获取
					String fileName=uploadFileFileName;
					fileName = fileName.substring(fileName.lastIndexOf(".")+1);
					String newName="";//新名称
					// When needRename is true the stored name is "res" plus
					// DTUtil.getNowLongTime() plus the extension; otherwise the uploaded name is
					// kept as is.
					if(needRename){
						newName="res"+name+"."+fileName;
					}else{
						newName=uploadFileFileName;
					}
					Returned returned_cp=cpFile.cpFileOnly("image", paths, newName);
					if(returned_cp.isSuccess()){
						//判断是否存在该文件名文件
						params.clear();
						params.add("resid", 1, res.getId()+"");
						params.add("name", 1, newName);
						Object obj=systemService.resourceFile_get(params);
						if(obj==null){
							object=new ResourceFile();
							object.setResid(res.getId());//文件所在文件夹
							object.setName(newName);//文件名
							object.setType(fileName);//文件类型
							object.setPicurl(res.getPath()+newName);//文件访问服务器路径
							object.setSeq(1);
							String id=systemService.resourceFile_save(object);
							if(id!=null){
								// isSuccess stays true once any file is saved, while the message
								// keeps whatever the last file processed set.
								isSuccess=true;
								returned.setMsg(id);
							}else{
								returned.setMsg("文件记录添加失败！");
							}
						}else{
							returned.setMsg("上传的文件重名了！");
						}
					}else{
						returned.setMsg("上传文件失败！");
					}
				}else{
					returned.setMsg("文件夹的记录不存在");
				}	
			}
			
		}else{
			returned.setMsg("文件对象为空");
		}
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	
	/**
	 * 编辑文件信息
	 */
	public Returned resourceFile_edit(ResourceFile object){
		
		long value=systemService.resourceFile_edit(object);
		Returned returned=null;
		boolean isSuccess=false;
		returned=new Returned();
		if(value!=0){
			isSuccess=true;
			returned.setObject(object);
		}
		
		returned.setSuccess(isSuccess);
		return returned;
	}
	
	
	/**
	 * 删除文件
	 */
	public Returned resourceFile_del(String idStr){
		
		//先删除文件夹下文件
		Params params=new Params();
		if(CheckFunc.isStr(idStr)){
			// idStr is a comma-separated id list. Long.valueOf throws on a piece that is not a
			// number. Each id's record is deleted even if its file or folder lookup fails.
			for(String id:idStr.split(",")){
				params.add("id", 1, id+"");
				Returned returned_=resourceFile_get(params);
				if(returned_.isSuccess()){
					ResourceFile resourceFile=(ResourceFile)returned_.getObject();
					params.add("id", 1, resourceFile.getResid()+"");
					Returned returned_res=resource_get(params);
					if(returned_res.isSuccess()){
						Resource resource=(Resource)returned_res.getObject();
						CpFile cpFile=new CpFile(null,"1.png","img","res");
						cpFile.delFile(resource.getPath(), resourceFile.getName());
					}
					
				}
				systemService.resourceFile_del(Long.valueOf(id));
			}
			return new Returned(true,"删除成功！");
		}else{
			return new Returned(false,"id为空");
		}
	}

	
	/**
	 * Set when the instance is created, so it is ready before any method runs even though it is
	 * declared last.
	 */
	private ISystemService systemService=ZCacheServiceManager.getSystemService();
	
	/**
	 * 名称只能是单级文件(夹)名，不能包含路径分隔符或上级目录
	 */
	private static boolean isPlainName(String name){
		// For example, "a.txt" and "..x" pass, while "", "sub/a", "a\\b" and ".." fail.
		return name!=null && name.length()>0
				&& name.indexOf('/')<0 && name.indexOf('\\')<0
				&& !".".equals(name) && !"..".equals(name);
	}
	
}
