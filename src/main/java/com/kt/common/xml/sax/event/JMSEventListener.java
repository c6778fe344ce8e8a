package com.kt.common.xml.sax.event;

/**
 * The <code>JMSEventListener</code> class ignores the events it receives.
 * 
 */
public class JMSEventListener implements XMLEventListener {

  /* (non-Javadoc)
   * @see com.kt.common.xml.sax.event.XMLEventListener#xmlEvent(com.kt.common.xml.sax.event.XMLEvent)
   */
  public void xmlEvent(XMLEvent event) throws Exception {
  }

}
