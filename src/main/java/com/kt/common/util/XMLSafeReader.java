package com.kt.common.util;

import java.io.StringReader;

/**
 * XMLSafeReader class. extends StringReader to always ensure that the XML
 * prolog is in the correct format for XML documents.
 * 
 */
public class XMLSafeReader extends StringReader {

    // ~ Constructors
    ///////////////////////////////////////////////

    /**
     * constructor accepts String XML document.
     * 
     */
    public XMLSafeReader(String xml) {
        // The prolog is fixed once, here; the reader serves the fixed text, not the string passed
        // in.
        super(XMLFormatter.fixProlog(xml));
    }
}
