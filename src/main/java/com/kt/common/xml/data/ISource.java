/*
 * Supplies an XML input stream and a way to release it.
 */
package com.kt.common.xml.data;

import java.io.IOException;
import java.io.InputStream;

/**
 * ISource
 * 
 */
public interface ISource {
    public InputStream getStreamSource();

    public void close() throws IOException;
}
