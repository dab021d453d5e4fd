/*
 * Adds only a serialVersionUID to UUCallCheckedException, and its value differs from
 * UserExistException's.
 */
package com.privevel.exception;

import professor.common.exception.UUCallCheckedException;

/**
 * extends UUCallCheckedException
 */
public class UserPwdException extends UUCallCheckedException {

	private static final long serialVersionUID = 3771308481285199441L;

}
