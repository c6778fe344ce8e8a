/*
 * A checked exception for a failure while building an action's context. Every constructor only
 * hands its arguments to NestableException, which keeps the cause for nested stack traces.
 */
package com.kt.exception;

import org.apache.commons.lang.exception.NestableException;

/**
 * The <code>ContextPreparationException</code> will be thrown if a failure occurs during creating
 * the context for an action.
 * 
 */
public class ContextPreparationException extends NestableException {

  /**
     * Constructors just delegate to parent.
     */
  public ContextPreparationException() {
  }

  /**
   * @param msg
   */
  public ContextPreparationException(String msg) {
    super(msg);
  }

  /**
   * @param msg
   * @param cause
   */
  public ContextPreparationException(String msg, Throwable cause) {
    // When rethrowing, this form keeps the original failure attached to the new message.
    super(msg, cause);
  }

  /**
   * @param cause
   */
  public ContextPreparationException(Throwable cause) {
    super(cause);
  }

}
