/*
 * Platform exception for SSL failures that carries an integer error code. The code-only
 * constructor fills in the message from ExceptionMapping.lookUpErrorMessage. The other
 * constructors pass message, cause and code straight to PlatformException.
 */
package com.kt.web.exception;

import com.kt.exception.PlatformException;
import com.kt.util.ExceptionMapping;

/**
 * Exception thrown on SSL error.
 */
public class SSLException extends PlatformException {
    private static final long serialVersionUID = 1L;

    public SSLException() {
        super();
    }

    public SSLException(Integer errorCode) {
        super(ExceptionMapping.lookUpErrorMessage(errorCode), errorCode);
    }

    public SSLException(String msg, Integer errorCode) {
        super(msg, errorCode);
    }

    public SSLException(String msg, Throwable cause, Integer errorCode) {
        super(msg, cause, errorCode);
    }

    public SSLException(Throwable cause, Integer errorCode) {
        super(cause, errorCode);
    }
}
