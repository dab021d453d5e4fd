package professor.utils.encrypt;

/**
 * Replacement of the in-house framework, written from the project's calls: SHA-1 digests.
 */
public class SHA1 {

	/** Lower-case hex SHA-1 of the bytes. */
	public String getDigestOfString(byte[] bytes) {
		return Security.hex(Security.digest("SHA-1", bytes));
	}
}
