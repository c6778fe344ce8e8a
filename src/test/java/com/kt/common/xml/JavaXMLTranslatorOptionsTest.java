/*
 * Checks that JavaXMLTranslatorOptions loads a Castor mapping from a string or a byte-stream
 * source and applies it to a Marshaller or an Unmarshaller, so a Player round-trips through the
 * mapped XML names. It also checks that CastorEntityResolver answers only for the mapping DTD's
 * public id. A malformed mapping must come out of setOptions as an exception with a fixed message.
 */
package com.kt.common.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kt.common.xml.castor.CastorEntityResolver;
import com.kt.common.xml.data.XMLStreamSource;
import com.kt.common.xml.data.XMLStringSource;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.junit.Test;

public class JavaXMLTranslatorOptionsTest {

  /**
   * Binds name to the attribute nick and score to the child element points of player. The DOCTYPE
   * uses CastorEntityResolver.PUB_ID, the one id the second test shows the resolver answering.
   */
  static final String MAPPING = "<?xml version=\"1.0\"?>\n<!DOCTYPE mapping PUBLIC \""
      + CastorEntityResolver.PUB_ID + "\" \"http://castor.org/mapping.dtd\">\n<mapping>"
      + "<class name=\"" + Player.class.getName() + "\"><map-to xml=\"player\"/>"
      + "<field name=\"name\" type=\"string\"><bind-xml name=\"nick\" node=\"attribute\"/></field>"
      + "<field name=\"score\" type=\"integer\"><bind-xml name=\"points\" node=\"element\"/></field>"
      + "</class></mapping>";

  /**
   * Castor reads and writes this bean through its getters and setters; its property names are the
   * ones MAPPING binds.
   */
  public static class Player {
    private String name;
    private int score;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public int getScore() {
      return score;
    }

    public void setScore(int score) {
      this.score = score;
    }
  }

  @Test
  public void marshalsAndUnmarshalsThroughMapping() throws Exception {
    Player player = new Player();
    player.setName("ann");
    player.setScore(7);

    JavaXMLTranslatorOptions out = new JavaXMLTranslatorOptions();
    out.setMappingSrc(new XMLStringSource(MAPPING, "UTF-8"));
    StringWriter xml = new StringWriter();
    Marshaller marshaller = new Marshaller(xml);
    // setOptions is called before marshal so the mapping is already in place when the object is
    // written.
    out.setOptions(marshaller);
    marshaller.marshal(player);
    // The whole XML is the failure message, so a mismatch shows what was actually written.
    assertTrue(xml.toString(), xml.toString().contains("<player nick=\"ann\"><points>7</points></player>"));

    JavaXMLTranslatorOptions in = new JavaXMLTranslatorOptions();
    // The same mapping, now read from bytes, covering the second kind of source.
    in.setMappingSrc(new XMLStreamSource(new ByteArrayInputStream(MAPPING.getBytes("UTF-8"))));
    // The class loader of this test class, which loaded the nested Player class.
    in.setLoader(getClass().getClassLoader());
    Unmarshaller unmarshaller = new Unmarshaller(Player.class);
    in.setOptions(unmarshaller);
    Player back = (Player) unmarshaller.unmarshal(new StringReader(xml.toString()));
    assertEquals("ann", back.getName());
    assertEquals(7, back.getScore());
  }

  @Test
  public void resolverServesOnlyTheMappingDtdAndBadMappingFails() throws Exception {
    CastorEntityResolver resolver = CastorEntityResolver.newInstance();
    // For the known public id, the resolver returns an InputSource with a byte stream.
    assertNotNull(resolver.resolveEntity(CastorEntityResolver.PUB_ID, "http://castor.org/mapping.dtd").getByteStream());
    // Any other id gives null, which under the SAX EntityResolver contract leaves resolution to
    // the parser.
    assertNull(resolver.resolveEntity("-//other//EN", "other.dtd"));

    JavaXMLTranslatorOptions options = new JavaXMLTranslatorOptions();
    // An unclosed mapping element, so building the mapping in setOptions fails.
    options.setMappingSrc(new XMLStringSource("<mapping><class/>"));
    try {
      options.setOptions(new Marshaller(new StringWriter()));
      fail("a broken mapping is reported");
    } catch (Exception e) {
      // The caller gets this fixed message rather than the parser's own one.
      assertEquals("Exception creating mapping from mappingSource", e.getMessage());
    }
  }
}
