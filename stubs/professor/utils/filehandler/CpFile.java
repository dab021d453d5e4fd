package professor.utils.filehandler;

import java.io.File;
import java.io.IOException;

import professor.cfg4u.instance.ConstInstance;
import professor.utils.bean.Returned;
import professor.utils.config.ConfigDeal;

/**
 * Replacement of the in-house framework, written from the project's calls: stores uploaded files under the
 * folder of a kind of upload. The folder of keyd is ConfigDeal.getConfig(keyd, blob) of the remote setting
 * ConstInstance("server", kind) (e.g. kind "img", keyd "res" or "userCuspic"). The web address of a stored
 * file is ConstInstance("domain", base) + ConstInstance(base, keyd) + the path inside that folder, as the
 * project itself builds it for resource files.
 */
public class CpFile {

	private final File src;
	private final String fileName;
	private final String kind;
	private final String keyd;

	public CpFile(File src, String fileName, String kind, String keyd) {
		this.src = src;
		this.fileName = fileName;
		this.kind = kind;
		this.keyd = keyd;
	}

	/** Copies the file to subDirs/fileName in keyd's folder; msg is its web address. */
	public Returned cpImg(String base, String[] subDirs) {
		Returned returned = cpFileOnly(base, subDirs, fileName);
		if (returned.isSuccess()) {
			returned.setMsg(ConstInstance.getValuedByKeyd("domain", base) + ConstInstance.getValuedByKeyd(base, keyd)
					+ returned.getMsg());
		}
		return returned;
	}

	/** Copies the file to subDirs/newName in keyd's folder; msg is that path inside the folder. */
	public Returned cpFileOnly(String base, String[] subDirs, String newName) {
		String relPath = newName;
		for (int i = subDirs.length - 1; i >= 0; i--) {
			if (subDirs[i].length() > 0) {
				relPath = subDirs[i] + "/" + relPath;
			}
		}
		File folder = folder();
		if (src == null || folder == null) {
			return new Returned(false, src == null ? "文件对象为空" : "未配置" + keyd + "的存放目录");
		}
		try {
			FileHandler.copy(src, new File(folder, relPath));
			return new Returned(true, relPath);
		} catch (IOException e) {
			e.printStackTrace();
			return new Returned(false, e.getMessage());
		}
	}

	/** Makes the folder relPath inside keyd's folder. */
	public boolean createDir(String relPath) {
		File folder = folder();
		return folder != null && (new File(folder, relPath).isDirectory() || new File(folder, relPath).mkdirs());
	}

	/** Deletes the folder relPath inside keyd's folder with everything in it. */
	public boolean delDir(String relPath) {
		File folder = folder();
		return folder != null && relPath.length() > 0 && delete(new File(folder, relPath));
	}

	/** Deletes relDir/name inside keyd's folder. */
	public boolean delFile(String relDir, String name) {
		File folder = folder();
		return folder != null && new File(new File(folder, relDir), name).delete();
	}

	private File folder() {
		String path = ConfigDeal.getConfig(keyd, ConstInstance.getValuedByKeyd("server", kind));
		return path == null ? null : new File(path);
	}

	private static boolean delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return f.delete();
	}
}
