/*
 * Gives a tag tracker a list of listeners that subclasses notify while mapping. fireEvent runs
 * preFireEvent, then each listener in the order added, then postFireEvent. An exception from any
 * step stops the remaining steps and goes to the caller.
 */
package com.kt.common.xml.sax;

import com.kt.common.xml.sax.event.XMLEvent;
import com.kt.common.xml.sax.event.XMLEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>EventTagTracker</code> class extends {@link TagTracker} to allow tag trackers to fire
 * interested events whenever a tag is mapped.
 * 
 */
@SuppressWarnings("rawtypes")
public class EventTagTracker extends TagTracker {

  protected List<XMLEventListener> listeners = new ArrayList<XMLEventListener>();

  /**
   * Only stored and read here; addEventListener does not change it.
   */
  boolean listenerAdded = false;

  public void addEventListener(XMLEventListener listener) {
    listeners.add(listener);
  }

  public void removeEventListener(XMLEventListener listener) {
    listeners.remove(listener);
  }

  protected void fireEvent(XMLEvent event) throws Exception {

    preFireEvent(event);
    
    // The for-each iterator is fail-fast, so a listener that adds or removes listeners during this
    // loop causes a ConcurrentModificationException.
    for (XMLEventListener listener : listeners) {
      listener.xmlEvent(event);
    }
    
    postFireEvent(event);

  }

  protected void preFireEvent(XMLEvent xmlEvent) throws Exception {
  }

  protected void postFireEvent(XMLEvent xmlEvent) throws Exception {
  }

  public boolean isListenerAdded() {
    return listenerAdded;
  }

  public void setListenerAdded(boolean listenerAdded) {
    this.listenerAdded = listenerAdded;
  }

}
