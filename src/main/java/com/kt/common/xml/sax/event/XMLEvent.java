/*
 * Abstract base for the events that event tag trackers pass to their listeners.
 */
package com.kt.common.xml.sax.event;

import java.util.EventObject;

/**
 * The <code>XMLEvent</code> type represents an event fired by the XML parser when some
 * specific operations are performed on the parsed document.
 * 
 * @see EventTagTracker
 */
public abstract class XMLEvent extends EventObject {

  /**
   * Constructs a new <code>EventObject</code> with the specified source.
   * 
   * @param source
   *          The source of the event.
   */
  public XMLEvent(Object source) {
    // EventObject rejects a null source with IllegalArgumentException, so every event must name
    // its source.
    super(source);
  }

}
