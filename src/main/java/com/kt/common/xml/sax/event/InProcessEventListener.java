package com.kt.common.xml.sax.event;

/**
 * The <code>InProcessEventListener</code> interface marks listeners handling events in process.
 * 
 */
public interface InProcessEventListener extends XMLEventListener {

}
