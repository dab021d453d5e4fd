/*
 * Subclasses UUCallCheckedException, adding nothing but a serialVersionUID shared with
 * UserExistException.
 */
package com.privevel.exception;

import professor.common.exception.UUCallCheckedException;

/**
 * extends UUCallCheckedException
 */
public class NumberExistException extends UUCallCheckedException {

	private static final long serialVersionUID = 4749191520363388706L;

}
