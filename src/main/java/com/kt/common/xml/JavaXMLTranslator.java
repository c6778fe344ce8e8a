package com.kt.common.xml;

/**
 * JavaXMLTranslator describes a translator from java objects to XML.
 * 
 */
public class JavaXMLTranslator {
}
