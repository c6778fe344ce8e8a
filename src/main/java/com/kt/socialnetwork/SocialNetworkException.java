/*
 * A checked wrapper that carries only the cause of the failure.
 */
package com.kt.socialnetwork;

/**
 * A call to a social network failed.
 */
public class SocialNetworkException extends Exception {

  private static final long serialVersionUID = 1L;

  public SocialNetworkException(Throwable cause) {
    super(cause);
  }
}
