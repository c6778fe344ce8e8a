/*
 * Wraps an InputStream supplied by the caller and hands back that same stream on every request, so
 * its content can be read only once. Closing the source closes the wrapped stream.
 */
package com.kt.common.xml.data;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * XMLStreamSource
 * 
 */
public class XMLStreamSource implements ISource {

    // ~ Static fields
    /////////////////////////////////////////////
    private static Log LOG = LogFactory.getLog(XMLStreamSource.class);

    // ~ Instance fields
    ////////////////////////////////////////////
    private InputStream is;

    // ~ Constructors
    ///////////////////////////////////////////////

    /**
     * Constructor accepting the stream source.
     * 
     */
    public XMLStreamSource(InputStream streamSource) {
        is = streamSource;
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
        // Every call returns the same stream object, so a second reader continues from wherever
        // the first one stopped.
        return is;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.kt.common.xml.data.ISource#close()
     */
    @Override
    public void close() throws IOException {
        // If the source was built with a null stream, this throws a NullPointerException.
        is.close();
    }

}
