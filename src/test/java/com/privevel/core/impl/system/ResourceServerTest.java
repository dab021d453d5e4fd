/*
 * Exercises the resource library against the database and the res folder on disk. It creates a top
 * folder and a child folder, uploads one file into the child, and checks the refusals for a
 * duplicate name, a bad name and a non-empty folder. It then deletes the file, the child and the
 * top folder, and expects the whole tree gone from disk. The @After hook removes every resource
 * and resource_file row whose path starts with zzt15/, so a failed run leaves no rows behind.
 */
package com.privevel.core.impl.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.sql;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import com.privevel.core.inf.system.IResourceServer;
import com.privevel.model.entity.Resource;
import com.privevel.spring.ZDirectServiceManager;

import professor.utils.bean.Returned;

/** The resource library through ResourceServer, as ZDirectServiceManager hands it out, on the configured res folder. */
public class ResourceServerTest {
	/**
	 * The top folder named zzt15 lands here, so every disk assertion relies on the service writing
	 * folders under /tmp/shop/img/res.
	 */
	private static final File ROOT = new File("/tmp/shop/img/res/zzt15");
	private final IResourceServer server = ZDirectServiceManager.getResourseServer();

	@After
	public void remove() throws Exception {
		// resource_file rows go first because they are chosen through the ids of resource rows,
		// which must still exist for the subquery.
		sql("egdb", "DELETE FROM resource_file WHERE resid IN (SELECT id FROM resource WHERE path LIKE 'zzt15/%')",
				"DELETE FROM resource WHERE path LIKE 'zzt15/%'");
	}

	@Test
	public void foldersAndFilesGoToDiskAndADuplicateNameInOneFolderIsRefused() throws Exception {
		// A pid of 0 makes a top-level folder.
		long top = add("zzt15", 0);
		long child = add("img", top);
		assertTrue(new File(ROOT, "img").isDirectory());
		// A child's path is the parent's path plus its own name and a slash: zzt15/ and img give
		// zzt15/img/.
		assertEquals("zzt15/img/", sql("egdb", "SELECT path FROM resource WHERE id = " + child));
		assertEquals("存在相同的文件夹", server.resource_add(folder("img", top)).getMsg());
		assertEquals("文件夹名称不合法", server.resource_add(folder("..", top)).getMsg());

		File upload = File.createTempFile("zzt15", ".txt");
		Files.write(upload.toPath(), "hello".getBytes());
		// Only the id of the target folder matters for the upload, so name stays null and pid 0.
		Resource res = folder(null, 0);
		res.setId(child);
		// Files and names line up by index, and the given name a.txt, not the temp file's name,
		// becomes the stored name.
		Returned saved = server.resourceFile_save(null, new File[] { upload }, new String[] { "a.txt" }, false, res);
		assertTrue(saved.getMsg(), saved.isSuccess());
		assertEquals("上传的文件重名了！", server.resourceFile_save(null, new File[] { upload }, new String[] { "a.txt" }, false, res).getMsg());
		// On success the message carries the new resource_file id, and picurl is the folder path
		// plus the upload name.
		assertEquals("zzt15/img/a.txt", sql("egdb", "SELECT picurl FROM resource_file WHERE id = " + saved.getMsg()));

		// A folder that holds files or folders stays, on disk too.
		assertEquals("该目录下存在文件或文件夹", server.resource_del(top).getMsg());
		// The top folder is refused because it holds img, and img is refused because it holds
		// a.txt, so deletion must go file, child, top.
		assertEquals("该目录下存在文件或文件夹", server.resource_del(child).getMsg());
		assertTrue(new File(ROOT, "img/a.txt").isFile());

		assertTrue(server.resourceFile_del(saved.getMsg()).isSuccess());
		assertFalse(new File(ROOT, "img/a.txt").exists());
		assertEquals("删除成功！", server.resource_del(child).getMsg());
		assertEquals("删除成功！", server.resource_del(top).getMsg());
		// Removing the last folder also removes ROOT itself from disk.
		assertFalse(ROOT.exists());
		upload.delete();
	}

	/**
	 * Fails the test with the service's own message if it refuses; on success that message is the
	 * new id, which Long.parseLong returns.
	 */
	private long add(String name, long pid) {
		Returned returned = server.resource_add(folder(name, pid));
		assertTrue(returned.getMsg(), returned.isSuccess());
		return Long.parseLong(returned.getMsg());
	}

	/**
	 * A folder request needs only a name and a parent id.
	 */
	private static Resource folder(String name, long pid) {
		Resource resource = new Resource();
		resource.setName(name);
		resource.setPid(pid);
		return resource;
	}
}
