/*
 * A checked exception for an access token that has expired. Like the other exceptions here, it
 * only hands message and cause to NestableException, which keeps the cause for nested traces.
 */
package com.kt.exception;

import org.apache.commons.lang.exception.NestableException;

/**
 * The <code>ExpiredException</code> type will be thrown if a token has expired i.e. the Access Token granted by a 2nd party to access a resource on the behalf of the end user and is expired.
 * 
 */
public class ExpiredException extends NestableException {

  /**
     * Constructors just delegate to parent.
     */
  public ExpiredException() {
  }

  /**
   * @param msg
   */
  public ExpiredException(String msg) {
    super(msg);
  }

  /**
   * @param msg
   * @param cause
   */
  public ExpiredException(String msg, Throwable cause) {
    // This form keeps the underlying failure as the cause.
    super(msg, cause);
  }

  /**
   * @param cause
   */
  public ExpiredException(Throwable cause) {
    super(cause);
  }
}
