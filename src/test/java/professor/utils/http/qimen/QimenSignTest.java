package professor.utils.http.qimen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The signature of a Qimen request as AliO2oShopDao builds it (value worked out apart, by the published rule). */
public class QimenSignTest {

	@Test
	public void signsSortedDecodedParametersAndBody() {
		String url = "http://qimen.api.taobao.com/router/qimen/service?method=taobao.qimen.store.create"
				+ "&timestamp=2024-01-02+03%3A04%3A05&format=xml&app_key=k1&v=1.0&sign_method=md5&customerId=c9";
		assertEquals("97480A5CC6FD2564CFDE233441930A8C", QimenSign.sign(url, "<request><a>1</a></request>", "sec"));
	}
}
