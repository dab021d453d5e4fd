package professor.common.exception;

/**
 * Replacement of the in-house framework, written from the project's calls: a checked validation error
 * whose message is shown to the user.
 */
public class PropertyIllegalException extends Exception {
	private static final long serialVersionUID = 1L;

	public PropertyIllegalException(String message) {
		super(message);
	}
}
