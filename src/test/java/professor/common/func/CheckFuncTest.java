package professor.common.func;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckFuncTest {

	/** A missing cache entry read as cache.get(k)+"" is the text "null" and must count as no value. */
	@Test
	public void isStrRejectsNullTextAndBlank() {
		assertFalse(CheckFunc.isStr(null + ""));
		assertFalse(CheckFunc.isStr(null));
		assertFalse(CheckFunc.isStr("  "));
		assertTrue(CheckFunc.isStr("token"));
	}
}
