/*
 * A single stateless helper that works on the String alone, without parsing it.
 */
package com.kt.common.util;

/**
 * Formatting helpers for XML documents held as text.
 * 
 */
public class XMLFormatter {

    /**
     * Removes whatever stands before the XML declaration (white space, a byte-order mark), so
     * that a parser accepts the text. Text without a declaration is returned as it is.
     */
    public static String fixProlog(String xml) {
        int start = xml == null ? -1 : xml.indexOf("<?xml");
        return start > 0 && xml.substring(0, start).replace('\uFEFF', ' ').trim().length() == 0 ? xml.substring(start) : xml;
    }
}
