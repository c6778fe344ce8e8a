/*
 * Each tracker is shared by all occurrences of its tag, since the same instance is pushed each
 * time the tag appears, so any state a subclass keeps between onStart and onEnd belongs to the
 * latest occurrence. An unregistered tag pushes the shared SKIP, whose map is empty, so everything
 * nested below it is skipped too.
 */
package com.kt.common.xml.sax;

import java.io.CharArrayWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * The <code>TagTracker</code> class is one node of the tracker network that {@link SaxMapper}
 * drives. The tracker on top of the stack is the active one: on a start tag it activates the child
 * tracker registered for that tag, on the end tag the active tracker finishes and pops itself.
 * Subclasses register their children with {@link #track(String, TagTracker)} and override
 * {@link #onStart} and {@link #onEnd}.
 * 
 */
public class TagTracker {

  /**
   * Tracks tags that have no registered tracker, so the stack stays balanced.
   */
  private static final TagTracker SKIP = new TagTracker();

  /**
   * The child trackers by tag name.
   */
  protected Map<String, TagTracker> trackers = new HashMap<String, TagTracker>();

  public TagTracker() {
  }

  /**
   * Registers the tracker that handles the child tag of the given name.
   */
  public void track(String tagName, TagTracker tracker) {
    trackers.put(tagName, tracker);
  }

  /**
   * Called on the active tracker for the start of a child tag.
   */
  public void startElement(String namespaceURI, String localName, String rawName, Attributes attr,
      Stack<TagTracker> tagStack) throws Exception {
    // SAX reports an empty localName when namespace processing is off, so the qualified rawName is
    // used as the key instead.
    TagTracker tracker = trackers.get(localName == null || localName.length() == 0 ? rawName : localName);
    if (tracker == null) {
      tracker = SKIP;
    }
    tracker.onStart(namespaceURI, localName, rawName, attr);
    tagStack.push(tracker);
  }

  /**
   * Called on the active tracker for the end of its own tag.
   */
  public void endElement(String namespaceURI, String localName, String rawName, CharArrayWriter contents,
      Stack<TagTracker> tagStack) throws Exception {
    // onEnd runs while this tracker is still on top, and the pop then makes its parent active
    // again for the next sibling.
    onEnd(namespaceURI, localName, rawName, contents);
    tagStack.pop();
  }

  /**
   * Hook run when the tag of this tracker starts.
   */
  public void onStart(String namespaceURI, String localName, String rawName, Attributes attr) throws Exception {
  }

  /**
   * Hook run when the tag of this tracker ends, with the text read since the last start tag.
   */
  public void onEnd(String namespaceURI, String localName, String rawName, CharArrayWriter contents)
      throws Exception {
  }

}
