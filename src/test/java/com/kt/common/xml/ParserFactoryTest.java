package com.kt.common.xml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParserFactoryTest {

  static final String XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
      + "<xs:element name='count' type='xs:int'/></xs:schema>";

  /** Records element names, text and validation errors. */
  static class Recorder extends DefaultHandler {
    List<String> seen = new ArrayList<String>();

    public void startElement(String uri, String local, String raw, Attributes attrs) {
      seen.add(local);
    }

    public void characters(char[] ch, int start, int length) {
      seen.add(new String(ch, start, length));
    }

    public void error(SAXParseException e) {
      seen.add("error");
    }
  }

  @Test
  public void parsersLeaveExternalEntitiesUnresolved() throws Exception {
    File secret = File.createTempFile("secret", ".txt");
    secret.deleteOnExit();
    Files.write(secret.toPath(), "SECRET".getBytes());
    String doc = "<!DOCTYPE r [<!ENTITY e SYSTEM \"" + secret.toURI() + "\">]><r>x&e;</r>";

    String text = ParserFactory.getDocumentBuilder().parse(new InputSource(new StringReader(doc)))
        .getDocumentElement().getTextContent();
    assertEquals("x", text);

    Recorder handler = new Recorder();
    XMLReader reader = ParserFactory.getXMLReader(handler, null);
    reader.parse(new InputSource(new StringReader(doc)));
    assertEquals("the given handler receives the events", "[r, x]", handler.seen.toString());
  }

  @Test
  public void validatingReaderReportsInvalidDocument() throws Exception {
    for (String value : new String[] {"12", "twelve"}) {
      Recorder handler = new Recorder();
      XMLReader reader = ParserFactory.getXMLReader(true, new ByteArrayInputStream(XSD.getBytes()), handler, null);
      reader.setErrorHandler(handler);
      reader.parse(new InputSource(new StringReader("<count>" + value + "</count>")));
      assertEquals(value, !value.equals("12"), handler.seen.contains("error"));
    }
  }
}
