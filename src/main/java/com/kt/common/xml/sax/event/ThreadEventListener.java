package com.kt.common.xml.sax.event;

/**
 * The <code>ThreadEventListener</code> interface marks listeners handling events in a thread.
 * 
 */
public interface ThreadEventListener extends XMLEventListener {

}
