/*
 * A checked exception for a failed change to an entity or a failed write to the persistence
 * engine. The constructors only delegate to NestableException, which keeps any cause.
 */
package com.kt.exception;

import org.apache.commons.lang.exception.NestableException;

/**
 * The <code>EntityUpdateException</code> will be thrown when attempting to modify an entity or send changes to the persistence engine and failing to do so.
 * 
 */
public class EntityUpdateException extends NestableException {

  /**
     * Constructors just delegate to parent.
     */
  public EntityUpdateException() {
  }

  /**
   * @param msg
   */
  public EntityUpdateException(String msg) {
    super(msg);
  }

  /**
   * @param msg
   * @param cause
   */
  public EntityUpdateException(String msg, Throwable cause) {
    // Use this form when wrapping a lower-level failure, so its cause and stack trace are kept.
    super(msg, cause);
  }

  /**
   * @param cause
   */
  public EntityUpdateException(Throwable cause) {
    super(cause);
  }

}
