/*
 * Hands out DOM DocumentBuilders and SAX XMLReaders with external general and parameter entities
 * switched off where the parser supports it. The static initializer builds two shared
 * DocumentBuilderFactory instances once: a plain one, and a namespace-aware validating one fixed
 * to W3C XML Schema. A validating builder is made by setting that call's schema sources on the
 * shared factory under its lock. A new SAX reader is created for every call. The short overloads
 * pass false or null down to the longest form. A failure prints its stack trace and is rethrown
 * wrapped with a message.
 */
package com.kt.common.xml;

import java.io.InputStream;
import java.net.URI;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class ParserFactory {
	private static Log LOG = LogFactory.getLog(ParserFactory.class);

	private static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";

	private static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

	private static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

	private static final String VALIDATION = "http://xml.org/sax/features/validation";

	private static final String SCHEMA_VALIDATION = "http://apache.org/xml/features/validation/schema";

	private static final String EXTERNAL_GENERAL_ENTITIES = "http://xml.org/sax/features/external-general-entities";

	private static final String EXTERNAL_PARAMETER_ENTITIES = "http://xml.org/sax/features/external-parameter-entities";

	protected static DocumentBuilderFactory docBuildFactory;

	protected static DocumentBuilderFactory valDocBuildFactory;

	static {
		docBuildFactory = DocumentBuilderFactory.newInstance();
		// Entity features go on the factory before any builder is made, so every builder inherits
		// them. If the parser does not support them, only a warning is logged.
		disableExternalEntities(docBuildFactory);

		valDocBuildFactory = DocumentBuilderFactory.newInstance();
		disableExternalEntities(valDocBuildFactory);
		valDocBuildFactory.setNamespaceAware(true);
		valDocBuildFactory.setValidating(true);
		// With this schema language, validating builders check against W3C XML Schema rather than
		// a DTD. It is set only here and never changed afterwards.
		valDocBuildFactory.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
	}

	/**
	 * prevents resolving external entities; unsupported features are logged
	 * and ignored.
	 * 
	 */
	private static void disableExternalEntities(DocumentBuilderFactory factory) {
		try {
			factory.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
			factory.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
		} catch (ParserConfigurationException e) {
			LOG.warn("unable to disable external entities", e);
		}
	}

	/**
	 * get non-validating DocumentBuilder.
	 * 
	 */
	public static DocumentBuilder getDocumentBuilder() throws Exception {
		return getDocumentBuilder(false);
	}

	/**
	 * get DocumentBuilder.
	 * 
	 */
	public static DocumentBuilder getDocumentBuilder(boolean isValidating)
			throws Exception {
		return getDocumentBuilder(isValidating, null);
	}

	/**
	 * get DocumentBuilder.
	 * 
	 */
	public static DocumentBuilder getDocumentBuilder(boolean isValidating,
			URI[] schemas) throws Exception {

		DocumentBuilder docBuilder = null;
		try {
			if (isValidating) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("getting validating DocumentBuilder");
				}

				String[] strSchemas = null;
				if (schemas != null) {
					for (int i = 0; i < schemas.length; i++) {
						if (LOG.isDebugEnabled()) {
							LOG.debug("setting schemas attribute to DocumentBuilder : "
									+ schemas[i]);
						}
					}

					// Each URI becomes its toString form, in the same order. For example, two URIs
					// give a two-element String array used as the schema source list.
					strSchemas = convertToString(schemas);
				}
				// The shared static factory is set and used under its lock, so each builder gets
				// the schemas of its own call; null schemas remove the attribute.
				synchronized (valDocBuildFactory) {
					valDocBuildFactory.setAttribute(JAXP_SCHEMA_SOURCE,
							strSchemas);
					docBuilder = valDocBuildFactory.newDocumentBuilder();
				}
			} else {
				// The plain factory is used without a lock because nothing changes its settings
				// after static initialization.
				docBuilder = docBuildFactory.newDocumentBuilder();
			}
		} catch (Exception e) {
			e.printStackTrace();
			String msg = "Error creating new DocumentBuilder";
			throw new Exception(msg, e);
		}
		return docBuilder;
	}

	/**
	 * Get a non-validating XMLReader with the default SAX parser.
	 * 
	 */
	public static XMLReader getXMLReader() throws Exception {
		return getXMLReader(null);
	}

	/**
	 * Get a non-validating XMLReader.
	 * 
	 */
	public static XMLReader getXMLReader(String parserClass) throws Exception {
		return getXMLReader(false, parserClass);
	}

	/**
	 * Get a non-validating XMLReader.
	 * 
	 */
	public static XMLReader getXMLReader(ContentHandler handler,
			String parserClass) throws Exception {
		return getXMLReader(false, handler, parserClass);
	}

	/**
	 * Get a XMLReader with a given SAX parser versus the default parser.
	 * 
	 */
	public static XMLReader getXMLReader(boolean isValidating,
			String parserClass) throws Exception {

		return getXMLReader(isValidating, null, null, parserClass);
	}

	/**
	 * Get a XMLReader with a given SAX parser versus the default parser.
	 * 
	 */
	public static XMLReader getXMLReader(boolean isValidating,
			ContentHandler handler, String parserClass) throws Exception {

		return getXMLReader(isValidating, null, handler, parserClass);
	}

	/**
	 * Get a XMLReader with a given SAX parser versus the default parser.
	 * 
	 */
	public static XMLReader getXMLReader(boolean isValidating,
			InputStream schema, ContentHandler handler, String parserClass)
			throws Exception {

		XMLReader xmlReader = null;
		try {
			// parserClass is the class name of a SAX driver. When it is null, XMLReaderFactory
			// picks its default driver.
			if (parserClass != null) {
				xmlReader = XMLReaderFactory.createXMLReader(parserClass);
			} else {
				xmlReader = XMLReaderFactory.createXMLReader();
			}

			try {
				xmlReader.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
				xmlReader.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
			} catch (SAXException se) {
				LOG.warn("unable to disable external entities", se);
			}

			if (isValidating) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("getting validating SAXParser");
				}

				// Unlike the entity features, a parser that rejects these validation settings
				// makes the whole call fail through the outer catch.
				xmlReader.setFeature(VALIDATION, true);
				xmlReader.setFeature(SCHEMA_VALIDATION, true);
				xmlReader.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);

				// The schema stream is used only for a validating reader. With isValidating false,
				// any schema passed in is ignored.
				if (schema != null) {
					xmlReader.setProperty(JAXP_SCHEMA_SOURCE, schema);
				}
			}
			if (handler != null) {
				xmlReader.setContentHandler(handler);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String msg = "Error creating new SAXParser";
			throw new Exception(msg, e);
		}
		return xmlReader;
	}

	/**
	 * Requires a non-null array. A null element throws a NullPointerException.
	 */
	private static String[] convertToString(URI[] schema) {

		int length = schema.length;
		String[] strs = new String[length];
		for (int i = 0; i < length; i++) {
			strs[i] = schema[i].toString();
		}
		return strs;
	}
}
