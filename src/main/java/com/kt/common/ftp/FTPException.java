/*
 * Checked exception that FTPManager throws for connection, login, listing, retrieval and directory
 * failures, optionally wrapping the underlying cause.
 */
package com.kt.common.ftp;

import org.apache.commons.lang.exception.NestableException;

public class FTPException extends NestableException {

    public FTPException() {
        super();
    }

    public FTPException(String msg) {
        super(msg);
    }

    public FTPException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public FTPException(Throwable cause) {
        super(cause);
    }

}
