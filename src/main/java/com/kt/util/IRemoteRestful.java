package com.kt.util;

/**
 * This declares no methods and serves only as a marker type.
 */
public interface IRemoteRestful {
}
