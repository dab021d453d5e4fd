package professor.common.exception;

/**
 * Replacement of the in-house framework, written from the project's calls: the unchecked error that the
 * data layer throws when the database fails.
 */
public class DataAccessException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DataAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
