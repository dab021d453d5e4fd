/*
 * Tests the community service against egdb. Before each test, rows() registers two member sessions
 * and inserts their users and one promotion plan; remove() clears the rows the tests create, both
 * before and after each test. share() posts an entry with two images as member A and returns its
 * id. The thumbs-up and detail tests build on that entry, with member B acting on it. Results come
 * back as Returned, whose msg carries either a message or a new id.
 */
package com.privevel.core.impl.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Db.sql;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dralafen.PmsController;
import com.privevel.core.inf.community.ICommunityServer;
import com.privevel.model.entity.Community;
import com.privevel.model.entity.CommunityComments;
import com.privevel.model.entity.Customer;
import com.privevel.spring.ZDirectServiceManager;

import professor.utils.bean.Returned;
import professor.utils.filehandler.FileHandler;

/** The community through CommunityServer, as ZDirectServiceManager hands it out; members log in through memcached. */
public class CommunityServerTest {
	/**
	 * The eighth character of each session id (index 7, 'a' or 'b') picks the member, so A belongs
	 * to card zzt15a (user 15161) and B to zzt15b (user 15162).
	 */
	private static final String A = "wczzt15a", B = "pczzt15b";
	private final ICommunityServer server = ZDirectServiceManager.getCommunityServer();

	@Before
	public void rows() throws Exception {
		// Clearing first keeps leftovers of an aborted run from clashing with the fixed ids
		// inserted next.
		remove();
		// The plan's money of 2 is the amount the thumbs-up test later finds credited to the
		// author.
		sql("egdb", "INSERT INTO eb_users (user_id, curcusid) VALUES (15161, 'zzt15a'), (15162, 'zzt15b')",
				"INSERT INTO plan (id, name, modes, way, type, stime, etime, amount, money, in_use) "
						+ "VALUES (15161, '晒单点赞', 3, 1, 5, '2000-01-01', '2099-12-31', 0, 2, 1)");
		for (String sid : new String[] { A, B }) {
			Customer customer = new Customer();
			customer.setCurcusid("zzt15" + sid.charAt(7));
			customer.setCus_name("会员" + sid.charAt(7));
			// Stores the customer under its session id, which is how the server calls below
			// resolve A and B to members.
			PmsController.setCustomer(sid, customer);
		}
	}

	@After
	public void remove() throws Exception {
		// community_img goes before community because its subquery finds the images through
		// zzt15a's community rows.
		sql("egdb", "DELETE FROM eb_users WHERE user_id IN (15161, 15162)", "DELETE FROM eb_users_extra WHERE user_id IN (15161, 15162)",
				"DELETE FROM eb_users_money WHERE user_id IN (15161, 15162) OR curcusid IN ('zzt15a', 'zzt15b')",
				"DELETE FROM community_img WHERE community_id IN (SELECT id FROM community WHERE curcusid = 'zzt15a')",
				"DELETE FROM community WHERE curcusid = 'zzt15a'", "DELETE FROM community_thumbs WHERE curcusid IN ('zzt15a', 'zzt15b')",
				"DELETE FROM community_comments WHERE curcusid = 'zzt15b'", "DELETE FROM plan WHERE id = 15161");
	}

	@Test
	public void anUploadTurnedByItsExifOrientationIsStoredUnderTheConfiguredFolder() throws Exception {
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		// An all-black JPEG, 40 wide and 20 high, sent as a base64 data URI.
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
		Returned returned = server.upload("data:image/jpeg;base64," + Base64.getEncoder().encodeToString(jpg.toByteArray()), 6, "userCuspic");
		String prefix = "http://localhost:8080/cuspic/" + FileHandler.namedBydate("yyMM") + "/";
		assertTrue(returned.getMsg(), returned.getMsg().startsWith(prefix));
		// substring(29) drops the 29-character host-and-folder part of the URL, leaving the yyMM
		// folder and file name to resolve under the local image root.
		BufferedImage stored = ImageIO.read(new File("/tmp/shop/img/cuspic/" + returned.getMsg().substring(29)));
		// Written 40 by 20, the image reads back 20 by 40, so the stored file was turned a
		// quarter.
		assertEquals(20, stored.getWidth());
		assertEquals(40, stored.getHeight());
		// An empty data string is refused with a message instead of a URL.
		assertEquals("至少晒出一张图片哦~", server.upload("", 1, "userCuspic").getMsg());
	}

	@Test
	public void anotherMembersThumbsUpCountsOnceAndPaysThePromotionToTheAuthor() throws Exception {
		long id = share();
		// The author's own thumbs-up is refused.
		assertEquals("您不能赞自己的晒单", server.thumbsup(A, id).getMsg());
		Returned returned = server.thumbsup(B, id);
		assertTrue(returned.getMsg(), returned.isSuccess());
		assertEquals("您已赞过该晒单", server.thumbsup(B, id).getMsg());
		// After one refusal, one success and one repeat, the entry counts one thumb, the author
		// (user 15161) holds the plan's 2 coins, and one money record exists for zzt15a.
		assertEquals("1", sql("egdb", "SELECT thumbs FROM community WHERE id = " + id));
		assertEquals("2", sql("egdb", "SELECT money FROM eb_users_extra WHERE user_id = 15161"));
		assertEquals("1", sql("egdb", "SELECT COUNT(*) FROM eb_users_money WHERE curcusid = 'zzt15a'"));
	}

	@Test
	public void theDetailListsItsOwnImagesCommentsAndThumbsAndOnlyTheWriterDeletesAComment() throws Exception {
		long id = share();
		server.thumbsup(B, id);
		CommunityComments comment = new CommunityComments();
		comment.setCommunity_id(id);
		comment.setContent("不错!");
		// reply answers with the saved comment in getObject, carrying its generated id.
		long commentId = ((CommunityComments) server.reply(B, comment).getObject()).getId();
		// The text is kept without its marks, as unicode escapes.
		assertEquals("\\u4e0d\\u9519", sql("egdb", "SELECT content FROM community_comments WHERE id = " + commentId));

		Returned detail = server.detail(B, id);
		assertEquals("1", detail.getMsg());
		// The list sizes match what the test created: two image URLs, one comment and one thumb.
		assertEquals(2, detail.getResult().getListSize());
		assertEquals(1, detail.getResult3().getListSize());
		assertEquals(1, detail.getResult4().getListSize());
		// An id of -1 matches no entry.
		assertEquals("未查到该晒单", server.detail(B, -1).getMsg());

		// A, who did not write the comment, is answered as if it were missing, while B, its
		// writer, deletes it.
		assertEquals("未查到该评论", server.delCommunityComments(A, commentId).getMsg());
		assertTrue(server.delCommunityComments(B, commentId).isSuccess());
		// The unknown goods number zzt15none is refused.
		assertFalse(server.addGoodsSn(A, "zzt15none").isSuccess());
	}

	private long share() throws Exception {
		Community community = new Community();
		community.setContent("好看!");
		// Images go as one comma-separated string, and msg answers with the new entry's id, which
		// is parsed at the end.
		Returned returned = server.share(A, community, "http://x/1.jpg,http://x/2.jpg");
		assertTrue(returned.getMsg(), returned.isSuccess());
		// A WeChat client's text loses its marks; the first image is the cover.
		assertEquals("\\u597d\\u770b http://x/1.jpg", sql("egdb", "SELECT CONCAT_WS(' ', content, img) FROM community WHERE id = " + returned.getMsg()));
		return Long.parseLong(returned.getMsg());
	}
}
