/*
 * Checks SaxMapper through LibraryMapper, which builds a tree of TagTrackers that follows only the
 * path library/book/title and collects one "id:title" string per book. The same document must map
 * to the same list when read from a URI string, a byte stream, a Reader or an XMLSafeReader. After
 * a plain parse the tag stack must be back to one entry. The other tests check that
 * XMLParserFactory returns a configured, initialised mapper, and that EventTagTracker fires its
 * events to listeners in the order they were added.
 */
package com.kt.common.xml.sax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kt.common.util.XMLSafeReader;
import com.kt.common.xml.parser.XMLParserFactory;
import com.kt.common.xml.sax.event.XMLEvent;
import com.kt.common.xml.sax.event.XMLEventListener;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.configuration.BaseConfiguration;
import org.junit.Test;
import org.xml.sax.Attributes;

public class SaxMapperTest {

  /**
   * The title inside note lies at book/note/title, a path no tracker follows, so only A and B
   * become titles.
   */
  static final String DOC = "<?xml version=\"1.0\"?><library><book id=\"1\"><title>A</title>"
      + "<note><title>not a book title</title></note></book><book id=\"2\"><title>B</title></book></library>";

  /** Maps the books of a library to "id:title" strings and fires an event per book. */
  public static class LibraryMapper extends SaxMapper {
    /**
     * Created anew in createTagTrackerNetwork. Each entry is built in two steps: the id first,
     * then the title.
     */
    List<String> books;
    /**
     * Set by init, which the factory test shows XMLParserFactory calls.
     */
    boolean initialised;
    /**
     * Assigned only in createTagTrackerNetwork, yet the listener test uses it right after new
     * LibraryMapper(), so building a mapper already builds the network.
     */
    EventTagTracker bookTracker;

    public void init() {
      initialised = true;
    }

    /**
     * What fromXML returns, as the assertions comparing its result with a List show.
     */
    public Object getMappedObject() {
      return books;
    }

    public TagTracker createTagTrackerNetwork() {
      books = new ArrayList<String>();
      // On the end of title, the last entry, an id with a colon, is replaced by itself plus the
      // text, so 1: becomes 1:A.
      final TagTracker title = new TagTracker() {
        public void onEnd(String ns, String local, String raw, CharArrayWriter contents) {
          books.add(books.remove(books.size() - 1) + contents.toString());
        }
      };
      // onStart opens the entry from the id attribute. onEnd runs after the nested title has
      // completed the entry, so listeners get 1:A, not 1:.
      bookTracker = new EventTagTracker() {
        public void onStart(String ns, String local, String raw, Attributes attr) {
          books.add(attr.getValue("id") + ":");
        }
        public void onEnd(String ns, String local, String raw, CharArrayWriter contents) throws Exception {
          fireEvent(new XMLEvent(books.get(books.size() - 1)) {});
        }
      };
      bookTracker.track("title", title);
      TagTracker library = new TagTracker();
      library.track("book", bookTracker);
      // Each tracker follows only the one child name it tracks, so the tree mirrors the single
      // mapped path.
      TagTracker root = new TagTracker();
      root.track("library", library);
      return root;
    }
  }

  @Test
  public void mapsDocumentFromEverySource() throws Exception {
    List<String> expected = java.util.Arrays.asList("1:A", "2:B");
    File file = File.createTempFile("library", ".xml");
    file.deleteOnExit();
    Files.write(file.toPath(), DOC.getBytes(StandardCharsets.UTF_8));

    // The file's URI, passed as a string.
    assertEquals(expected, new LibraryMapper().fromXML(file.toURI().toString()));
    assertEquals(expected, new LibraryMapper().fromXML(new ByteArrayInputStream(DOC.getBytes(StandardCharsets.UTF_8))));
    assertEquals(expected, new LibraryMapper().fromXML(new StringReader(DOC)));
    // A byte order mark and whitespace before the declaration; the unchanged result shows
    // XMLSafeReader gets past them.
    assertEquals(expected, new LibraryMapper().fromXML(new XMLSafeReader("\uFEFF \n" + DOC)));

    LibraryMapper parsed = new LibraryMapper();
    // parse fills books without going through fromXML.
    parsed.parse(new StringReader(DOC));
    assertEquals(expected, parsed.books);
    assertEquals("the stack is balanced after the document", 1, parsed.tagStack.size());
  }

  @Test
  public void safeReaderKeepsADocumentWithoutDeclaration() throws Exception {
    // No declaration at the start, but declaration text inside CDATA; the expected title shows
    // XMLSafeReader leaves that text in place.
    String doc = "<library><book id=\"1\"><title><![CDATA[see <?xml version=\"1.0\"?> docs]]></title></book></library>";
    assertEquals(java.util.Arrays.asList("1:see <?xml version=\"1.0\"?> docs"),
        new LibraryMapper().fromXML(new XMLSafeReader(doc)));
  }

  @Test
  public void factoryReturnsConfiguredParserSetUp() throws Exception {
    BaseConfiguration config = new BaseConfiguration();
    // The class name is stored under the key xml.parser, which is passed to the factory with a
    // class loader.
    config.setProperty("xml.parser", LibraryMapper.class.getName());
    LibraryMapper parser = (LibraryMapper) XMLParserFactory.getXMLParser(config, "xml.parser", getClass().getClassLoader());
    // The same configuration object is handed on, and init has run.
    assertSame(config, parser.getConfig());
    assertTrue(parser.initialised);
  }

  @Test
  public void eventTrackerFiresToListenersInOrder() throws Exception {
    final List<String> heard = new ArrayList<String>();
    LibraryMapper mapper = new LibraryMapper();
    // Two listeners, added in order, on the tracker built with the mapper.
    for (final String name : new String[] {"first", "second"}) {
      mapper.bookTracker.addEventListener(new XMLEventListener() {
        public void xmlEvent(XMLEvent event) {
          heard.add(name + " " + event.getSource());
        }
      });
    }
    mapper.fromXML(new StringReader(DOC));
    // For each book, both listeners hear it in the order they were added before the next book's
    // event fires.
    assertEquals(java.util.Arrays.asList("first 1:A", "second 1:A", "first 2:B", "second 2:B"), heard);
  }
}
