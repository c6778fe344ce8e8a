/*
 * A checked exception, so callers must catch or declare it; the constructors only pass the message
 * and cause on to Exception.
 */
package com.kt.socialnetwork;

/**
 * A signed request from a social network does not carry a valid signature.
 */
public class InvalidSignatureException extends Exception {

  private static final long serialVersionUID = 1L;

  public InvalidSignatureException() {
    super();
  }

  public InvalidSignatureException(String message) {
    super(message);
  }

  public InvalidSignatureException(String message, Throwable cause) {
    super(message, cause);
  }
}
