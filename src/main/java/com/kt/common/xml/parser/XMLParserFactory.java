/*
 * Builds an XML parser from configuration: the inherited getClass supplies the instance whose
 * class is named under the key, which then gets the same configuration and is initialised.
 */
package com.kt.common.xml.parser;

import com.kt.common.factory.ClassFactory;

import org.apache.commons.configuration.Configuration;

/**
 * The <code>XMLParserFactory</code> can be used to dynamically retrieve an initialize a xml parser
 * based on the framework configuration.
 *
 */
public class XMLParserFactory extends ClassFactory {

  /**
   * Retrieves the xml parser configured for use in the application.
   * 
   * @param config
   *          The framework configuration.
   * @param key
   *          Indicates the property for the parser class name.
   * @param cl
   *          The class loader used to load the parser class.
   *          
   * @return The xml parser configured for use.
   * 
   * @throws Exception
   */
  public static IXMLParser getXMLParser(Configuration config, String key, ClassLoader cl) throws Exception {
    IXMLParser parser = (IXMLParser) getClass(config, key, cl);
    if (parser != null) {
      // The configuration is set before init because init sets the parser up from it; a null
      // result skips both steps and is returned as is.
      parser.setConfig(config);
      parser.init();
    }
    return parser;
  }
  
}
