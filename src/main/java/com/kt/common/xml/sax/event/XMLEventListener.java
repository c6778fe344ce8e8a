package com.kt.common.xml.sax.event;

import java.util.EventListener;

/**
 * The <code>XMLEventListener</code> interface receives <code>XMLEvent</code>s.
 * 
 */
public interface XMLEventListener extends EventListener {

  /**
   * Invoked when a <code>XMLEvent</code> is fired.
   * 
   * @param event
   *          The event being fired.
   * 
   * @throws Exception
   *           Any exceptions thrown during event processing.
   */
  public void xmlEvent(XMLEvent event) throws Exception;

}
