package com.taobao.api;

/**
 * Replacement of the Taobao platform SDK, written from the project's calls: the checked failure of
 * TaobaoClient.execute (transport error or a non-2xx reply).
 */
public class ApiException extends Exception {
	private static final long serialVersionUID = 1L;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(Throwable cause) {
		super(cause);
	}
}
