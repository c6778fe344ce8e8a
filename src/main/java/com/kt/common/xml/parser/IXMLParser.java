package com.kt.common.xml.parser;

import java.io.InputStream;
import java.io.Reader;

import org.apache.commons.configuration.Configuration;

/**
 * The <code>IXMLParser</code> interface defines the API for parsing and mapping xml content to
 * objects.
 * 
 * @see SaxMapper
 */
public interface IXMLParser
{

  /**
   * Mapp the specified XML content to objects.
   * 
   * @param contentUrl
   *          The location of the content, on the file system or a HTTP URL.
   * 
   * @return The xml document mapped to objects.
   * 
   * @throws Exception
   */
  Object fromXML(String contentUrl) throws Exception;

  /**
   * Mapp the specified XML content to objects.
   * 
   * @param inStream
   *          The input stream containing the content.
   * 
   * @return The xml document mapped to objects.
   * 
   * @throws Exception
   */
  Object fromXML(InputStream inStream) throws Exception;

  /**
   * Mapp the specified XML content to objects.
   * 
   * @param reader
   *          The reader for accessing the content.
   * 
   * @return The xml document mapped to objects.
   * 
   * @throws Exception
   */
  Object fromXML(Reader reader) throws Exception;
  
  /**
   * Parses the XML content but does not mapp the data to objects.
   * 
   * @param contentUrl
   *          The URL used to access content.
   * 
   * @throws Exception
   */
  void parse(String contentUrl) throws Exception;

  /**
   * Parses the XML content but does not mapp the data to objects.
   * 
   * @param inStream
   *          The input stream containg the content.
   * 
   * @throws Exception
   */
  void parse(InputStream inStream) throws Exception;

  /**
   * Parses the XML content but does not mapp the data to objects.
   * 
   * @param reader
   *          The reader for accessing the content.
   * 
   * @throws Exception
   */
  void parse(Reader reader) throws Exception;

  /**
   * Retrieves the configuration object used to initialize the parser..
   * 
   * @return The parser configuration.
   */
  Configuration getConfig();

  /**
   * Allows programmatic modification of the parser configuration.
   * 
   * @param config
   *          The new configuration.
   */
  void setConfig(Configuration config);
  
  /**
   * Sets up the parser based on the current configuration.
   */
  void init();
  
}
