package professor.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Replacement of the in-house framework, written from the project's calls: MD5 of text.
 */
public class Security {

	/** Upper-case 32-character hex MD5 of the UTF-8 bytes; null stays null. */
	public static String MD5(String s) {
		if (s == null) {
			return null;
		}
		return hex(digest("MD5", s.getBytes(StandardCharsets.UTF_8))).toUpperCase();
	}

	static byte[] digest(String algorithm, byte[] bytes) {
		try {
			return MessageDigest.getInstance(algorithm).digest(bytes);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return sb.toString();
	}
}
