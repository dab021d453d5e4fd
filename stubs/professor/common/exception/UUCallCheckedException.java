package professor.common.exception;

/**
 * Replacement of the in-house framework, written from the project's calls: the checked failure of a
 * stored-procedure step (thrown and caught by the DAOs around CallProc).
 */
public class UUCallCheckedException extends Exception {
	private static final long serialVersionUID = 1L;

	public UUCallCheckedException() {
		super();
	}

	public UUCallCheckedException(String message) {
		super(message);
	}
}
