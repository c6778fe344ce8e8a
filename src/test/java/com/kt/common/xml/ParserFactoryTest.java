/*
 * Checks the DOM builders and SAX readers that ParserFactory hands out, both plain and validating.
 * One test parses a document whose internal DTD declares an external entity pointing at a temp
 * file, and checks that neither parser puts the file's text into the result. The other tests check
 * schema validation. A builder given schema URIs validates against those, a builder given null
 * uses the schema the document names, and a reader built from an XSD stream reports invalid
 * content. Recorder collects what the parser reports, so each test compares one list.
 */
package com.kt.common.xml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.junit.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParserFactoryTest {

  /**
   * One element, count, of type xs:int. Swapping the type to xs:string gives a second schema that
   * accepts text such as twelve.
   */
  static final String XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
      + "<xs:element name='count' type='xs:int'/></xs:schema>";

  /** Records element names, text and validation errors. */
  static class Recorder extends DefaultHandler {
    /**
     * Local names, text chunks and the word error, in the order the parser reports them.
     */
    List<String> seen = new ArrayList<String>();

    public void startElement(String uri, String local, String raw, Attributes attrs) {
      seen.add(local);
    }

    public void characters(char[] ch, int start, int length) {
      seen.add(new String(ch, start, length));
    }

    /**
     * Validation failures arrive here as recoverable errors; fatalError keeps DefaultHandler's
     * behaviour of throwing.
     */
    public void error(SAXParseException e) {
      seen.add("error");
    }
  }

  @Test
  public void parsersLeaveExternalEntitiesUnresolved() throws Exception {
    File secret = File.createTempFile("secret", ".txt");
    secret.deleteOnExit();
    Files.write(secret.toPath(), "SECRET".getBytes());
    // The entity's system id is the temp file's URI. Expanding it would add the file's text after
    // x.
    String doc = "<!DOCTYPE r [<!ENTITY e SYSTEM \"" + secret.toURI() + "\">]><r>x&e;</r>";

    String text = ParserFactory.getDocumentBuilder().parse(new InputSource(new StringReader(doc)))
        .getDocumentElement().getTextContent();
    // Only x remains, so the builder did not insert the file's content.
    assertEquals("x", text);

    Recorder handler = new Recorder();
    // The handler is given when the reader is created, not set afterwards; the second argument is
    // null here.
    XMLReader reader = ParserFactory.getXMLReader(handler, null);
    reader.parse(new InputSource(new StringReader(doc)));
    // Only the element and x arrive, with no text from the file.
    assertEquals("the given handler receives the events", "[r, x]", handler.seen.toString());
  }

  @Test
  public void validatingBuilderUsesTheSchemasOfItsOwnCall() throws Exception {
    File intXsd = File.createTempFile("count", ".xsd");
    File stringXsd = File.createTempFile("count", ".xsd");
    intXsd.deleteOnExit();
    stringXsd.deleteOnExit();
    Files.write(intXsd.toPath(), XSD.getBytes());
    Files.write(stringXsd.toPath(), XSD.replace("xs:int", "xs:string").getBytes());
    // Valid against stringXsd, which the document names, but invalid against intXsd, since twelve
    // is not an int.
    String doc = "<count xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:noNamespaceSchemaLocation='"
        + stringXsd.toURI() + "'>twelve</count>";
    // with no schemas given, the document's own schema applies, not those of the call before
    for (URI[] schemas : new URI[][] {{intXsd.toURI()}, null}) {
      Recorder handler = new Recorder();
      DocumentBuilder builder = ParserFactory.getDocumentBuilder(true, schemas);
      // Set after creation so validation errors reach the Recorder.
      builder.setErrorHandler(handler);
      builder.parse(new InputSource(new StringReader(doc)));
      // An error is expected with intXsd, and none with null, where the document's stringXsd
      // applies.
      assertEquals(schemas != null, handler.seen.contains("error"));
    }
  }

  @Test
  public void validatingReaderReportsInvalidDocument() throws Exception {
    for (String value : new String[] {"12", "twelve"}) {
      Recorder handler = new Recorder();
      // A new stream on each pass, because a stream can be read only once.
      XMLReader reader = ParserFactory.getXMLReader(true, new ByteArrayInputStream(XSD.getBytes()), handler, null);
      reader.setErrorHandler(handler);
      reader.parse(new InputSource(new StringReader("<count>" + value + "</count>")));
      // 12 is a valid int and gives no error; twelve gives one. value doubles as the assertion
      // message.
      assertEquals(value, !value.equals("12"), handler.seen.contains("error"));
    }
  }
}
