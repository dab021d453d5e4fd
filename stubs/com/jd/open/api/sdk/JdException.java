package com.jd.open.api.sdk;

/**
 * Replacement of the JD platform SDK, written from the project's calls: the checked exception of
 * JdClient.execute, thrown when the call fails in transport or the server answers a non-2xx status.
 */
public class JdException extends Exception {
	private static final long serialVersionUID = 1L;

	public JdException(String message) {
		super(message);
	}

	public JdException(String message, Throwable cause) {
		super(message, cause);
	}
}
