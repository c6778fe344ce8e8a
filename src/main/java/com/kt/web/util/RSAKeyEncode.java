/*
 * Two choices, Base64 or Hex, for the text form of RSA keys.
 */
package com.kt.web.util;

/**
 * key format encode type applied
 */
public enum RSAKeyEncode {
    Base64,Hex
}
