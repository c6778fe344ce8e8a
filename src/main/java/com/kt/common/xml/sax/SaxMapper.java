/*
 * Drives a SAX parse and maps the document to objects through a stack of TagTracker objects. The
 * constructor creates one XMLReader and pushes the root tracker returned by
 * createTagTrackerNetwork. Each start and end tag goes to the tracker on top of the stack, which
 * receives the stack itself and may push or pop trackers. Text between tags builds up in one
 * shared buffer. The public fromXML and parse overloads wrap their input in an InputSource, and
 * fromXML returns getMappedObject once parsing ends. The reader, stack and buffer are instance
 * fields, so one instance handles one parse at a time.
 */
package com.kt.common.xml.sax;

import com.kt.common.xml.parser.IXMLParser;

import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.Reader;
import java.util.Stack;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.lang.time.StopWatch;
import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * The <code>SaxMapper</code> is a base class that can be used in the implementation of the SAX 2.0
 * API. Together with {@link TagTracker} classes, this class facilitates parsing XML documents and
 * mapping them to Java objects.
 * 
 */
@SuppressWarnings("rawtypes")
public abstract class SaxMapper extends DefaultHandler implements IXMLParser {

  /**
   * The logger used by this class.
   */
  private static final Logger LOG = Logger.getLogger(SaxMapper.class);

  /**
   * The object used for mapping.
   */
  protected Stack<TagTracker> tagStack = new Stack<TagTracker>();

  /**
   * The XMLReader instance used for parsing.
   */
  @SuppressWarnings("deprecation")
  protected XMLReader xr;

  /**
   * The buffer used to build the characters between tags.
   */
  protected CharArrayWriter contents = new CharArrayWriter();

  /**
   * Set to <code>true</code> when the document is parsed without mapping.
   */
  protected boolean parseOnly;
  
  /**
   * The configuration for this parser.
   */
  protected Configuration config;
  
  /**
   * A utility used for logging the time for parsing the XML.
   */
  protected StopWatch t = new StopWatch();

  /**
   * Creates a new instance of the mapper.
   */
  public SaxMapper() {
    // Create the SAX 2 parser
    try {
      // If creating the reader or setting a feature throws, the exception is only printed and
      // construction goes on, and xr may still be null.
      xr = XMLReaderFactory.createXMLReader();
      // Do not resolve external entities
      xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // With both features off, the reader does not load external general or parameter entities
      // that the document references.
      xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (Exception e) {e.printStackTrace();}

    LOG.debug("Creating the tag tracker network.");
    // The constructor calls this abstract method before the subclass constructor body and the
    // subclass field initialisers have run, so it must not depend on those fields.
    tagStack.push(createTagTrackerNetwork());
    LOG.debug("Tag tracker network created.");
  }

  /**
   * Called be the framework when the mapper is configured.
   */
  abstract public void init();

  /**
   * Returns the mapped object to the caller.
   * 
   * @return The mapped object.
   */
  abstract public Object getMappedObject();

  /**
   * Sets-up the TagTracker network to be used in the translation.
   */
  abstract public TagTracker createTagTrackerNetwork();

  /**
   * Performs the parsing of the XML content and datarapping it to a bean instance.
   * 
   * @param url
   *          The location of the content.
   * 
   * @return The bean instance mapper from the XML document.
   * 
   * @throws Exception
   *           Wrapped exception thrown by the xml parser.
   */
  public Object fromXML(final String url) throws Exception {
    // InputSource treats the String as a system identifier, which the reader resolves and opens
    // itself.
    return fromXML(new InputSource(url));
  }

  /**
   * Performs the parsing of the XML content and datarapping it to a bean instance.
   * 
   * @param is
   *          InputStream containing content.
   * 
   * @return The bean instance mapper from the XML document.
   * 
   * @throws Exception
   *           Wrapped exception thrown by the xml parser.
   */
  public Object fromXML(InputStream is) throws Exception {
    return fromXML(new InputSource(is));
  }

  /**
   * Performs the parsing of the XML content and datarapping it to a bean instance.
   * 
   * @param r
   *          Reader for content.
   * 
   * @return The bean instance mapper from the XML document.
   * 
   * @throws Exception
   *           Wrapped exception thrown by the xml parser.
   */
  public Object fromXML(Reader r) throws Exception {
    return fromXML(new InputSource(r));
  }
  
  /**
   * Parses the XML content but does not mapp the data to objects.
   * 
   * @param contentUrl
   *          The URL used to access content.
   * 
   * @throws Exception
   */
  public void parse(String contentUrl) throws Exception {
    parse(new InputSource(contentUrl));
  }

  /**
   * Parses the XML content but does not mapp the data to objects.
   * 
   * @param inStream
   *          The input stream containg the content.
   * 
   * @throws Exception
   */
  public void parse(InputStream inStream) throws Exception {
    parse(new InputSource(inStream));
  }

  /**
   * Parses the XML content but does not mapp the data to objects.
   * 
   * @param reader
   *          The reader for accessing the content.
   * 
   * @throws Exception
   */
  public void parse(Reader reader) throws Exception {
    parse(new InputSource(reader));
  }
  
  /**
   * Part of the SAX event callback set. This method performs most of the
   * mapping from XML to Java.
   * 
   * @param namespaceURI
   *          Namespace URI.
   * 
   * @param localName
   *          The name of the tag event.
   * 
   * @param rawName
   *          The element type name.
   * 
   * @throws SAXException
   *           SAXException wrapping any exception thrown in the mapped object
   *           by any of the functions invoked from here.
   * 
   * @see DefaultHandler
   */
  public void startElement(String namespaceURI, String localName, String rawName, Attributes list) throws SAXException {

    // The buffer is cleared at every start tag but never at an end tag. For <a>x<b>y</b></a> it
    // holds "y" both when b ends and when a ends.
    contents.reset();

    TagTracker activeTracker = tagStack.peek();

    try {
      // Passing tagStack lets the top tracker push a child tracker, and that child then receives
      // the nested elements.
      activeTracker.startElement(namespaceURI, localName, rawName, list, tagStack);
    } catch (Exception e) {
      LOG.error(e.getClass().getName(), e);
      e.printStackTrace();
      // Wrapping the failure in a SAXException ends the parse and propagates it out of xr.parse,
      // so the calling fromXML or parse throws it.
      throw new SAXException(e);
    }

  }

  /**
   * Part of the SAX event callback set. This method performs most of the
   * mapping from XML to Java.
   * 
   * @param namespaceURI
   *          Namespace URI.
   * 
   * @param localName
   *          The name of the tag event.
   * 
   * @param rawName
   *          The element type name.
   * 
   * @throws SAXException
   *           SAXException wrapping any exception thrown in the mapped object
   *           by any of the functions invoked from here.
   * 
   * @see DefaultHandler
   */
  public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {

    TagTracker activeTracker = tagStack.peek();

    try {
      // The tracker gets the shared buffer, not a copy, and it may pop itself off tagStack so that
      // its parent handles the next tags.
      activeTracker.endElement(namespaceURI, localName, rawName, contents, tagStack);
    } catch (Exception e) {
      e.printStackTrace();
      throw new SAXException(e);
    }

  }

  /**
   * Part of the SAX event callback set. This method performs most of the
   * mapping from XML to Java.
   * 
   * @param ch
   *          The character array containing data.
   * 
   * @param offset
   *          Start position for reading the data within the character array.
   * 
   * @param length
   *          Number of consecutive data bytes to be used.
   * 
   * @see DefaultHandler
   */
  public void characters(char[] ch, int offset, int length) throws SAXException {
    // SAX may split one text run across several calls, and appending joins the pieces into one
    // value.
    contents.write(ch, offset, length);
  }

  /**
   * Performs the parsing of the XML content and datarapping it to a bean
   * instance.
   * 
   * @param in
   *          The document to be parsed.
   * 
   * @return The bean instance mapper from the XML document.
   * 
   * @throws Exception
   *           Wrapped exception thrown by the xml parser.
   */
  protected Object fromXML(final InputSource in) throws Exception {

    // Registering this handler before every parse ties the reader's callbacks to this instance's
    // stack and buffer.
    xr.setContentHandler(this);

    StopWatch t1 = new StopWatch();
    
    LOG.debug("About to parse XML document.");
    t1.start();
    xr.parse(in);
    t1.stop();
    
    LOG.info("XML document parsing complete in time : " + t1.getTime());
    
    // This is reached only after xr.parse returns normally, so a parse failure never returns a
    // partly mapped object.
    return getMappedObject();
  }

  /**
   * Parses the XML document, without doing any mapping.
   * 
   * @param in
   *          The document to be parsed.
   * 
   * @throws Exception
   *           Wrapped exception thrown by the xml parser.
   */
  protected void parse(final InputSource in) throws Exception {

    // Nothing in this class resets the flag, so after one parse call a later fromXML on the same
    // instance still sees it as true.
    parseOnly = true;
    xr.setContentHandler(this);

    StopWatch t1 = new StopWatch();
    
    LOG.debug("About to parser XML document.");
    t1.start();
    xr.parse(in);
    t1.stop();
    
    LOG.info("XML document parsing complete in time : " + t1.getTime());

  }
  
  /**
   * @return the config
   */
  public Configuration getConfig() {
    return config;
  }

  /**
   * @param config the config to set
   */
  public void setConfig(Configuration config) {
    this.config = config;
  }
  
}
