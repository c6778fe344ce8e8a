/*
 * Keeps an XML string and, on each request, encodes it into a new in-memory byte stream, so the
 * content can be read any number of times. close does nothing because the streams hold no external
 * resources.
 */
package com.kt.common.xml.data;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * XMLStringSource
 * 
 */
public class XMLStringSource implements ISource {

    // ~ Static fields
    /////////////////////////////////////////////
    private static Log LOG = LogFactory.getLog(XMLStringSource.class);

    // ~ Instance fields
    ////////////////////////////////////////////
    protected String source;

    /**
     * This is a charset name. When it is null, the platform default encoding is used.
     */
    protected String charset;

    // ~ Constructors
    ///////////////////////////////////////////////

    /**
     * Constructor accepting the XML string.
     * 
     */
    public XMLStringSource(String strSource) {
        this.source = strSource;
    }

    /**
     * Constructor accepting the XML string and the charset used to encode it.
     * 
     */
    public XMLStringSource(String strSource, String charset) {

        this(strSource);
        this.charset = charset;
    }

    // ~ Methods
    /////////////////////////////////////////////////////////////////

    /*
     * (non-Javadoc)
     * 
     * @see com.kt.common.xml.data.ISource#getStreamSource()
     */
    @Override
    public InputStream getStreamSource() {
        if (source != null) {
            if (charset != null) {
                try {
                    LOG.debug("getting stream source using charset : "
                            + charset);
                    // An unknown charset name makes getBytes throw UnsupportedEncodingException,
                    // which is handled below. For example, "é" encoded as UTF-8 gives two bytes.
                    return new ByteArrayInputStream(source.getBytes(charset));
                } catch (Throwable th) {
                    th.printStackTrace();
                    // On any encoding failure the string is re-encoded with the platform default
                    // charset, so the bytes may not match the encoding the XML declares.
                    return new ByteArrayInputStream(source.getBytes());
                }
            } else {
                return new ByteArrayInputStream(source.getBytes());
            }
        } else {
            // A null string yields a null stream, not an empty one.
            return null;
        }
    }
    
    /* (non-Javadoc)
     * @see com.kt.common.xml.data.ISource#close()
     */
    @Override
    public void close() throws IOException {
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns the raw XML string, or null if none was given.
        return source;
    }
}
