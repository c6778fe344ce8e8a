/*
 * Resolves the Castor mapping DTD, found by its public ID, to a copy bundled on the classpath. One
 * instance is shared, created on the first request.
 */
package com.kt.common.xml.castor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * CastorEntityResolver
 * 
 */
public class CastorEntityResolver implements EntityResolver {

	// ~ Static fields
	/////////////////////////////////////////////////

	public static final String PUB_ID = "-//EXOLAB/Castor Object Mapping DTD Version 1.0//EN";

	public static final String DTD = "/org/exolab/castor/mapping/mapping.dtd";

	private static Log LOG = LogFactory.getLog(CastorEntityResolver.class);

	private static CastorEntityResolver instance;

	// ~ Methods
	/////////////////////////////////////////////////////////////////

	/**
	 * gets the singleton instance.
	 * 
	 */
	public static synchronized CastorEntityResolver newInstance() {
		// Because the method is synchronized, concurrent first calls still create just one
		// instance. Despite its name, every call returns that same object.
		if (instance != null) {
			return instance;
		}
		instance = new CastorEntityResolver();
		return instance;
	}

	/**
	 * resolves Castor entities, specifically castor for pubIDs :<br>
	 * 
	 * -//EXOLAB/Castor Object Mapping DTD Version 1.0//EN <br>
	 * 
	 */
	@Override
	public InputSource resolveEntity(String pubID, String sysID) {
		try {
			if (LOG.isInfoEnabled()) {
				LOG.info("Resolving Castor entity with public ID : " + pubID
						+ " and system ID : " + sysID);
			}

			// Only an exact public ID match is resolved, and the system ID is used only in the
			// log. Returning null lets the parser fall back to its own resolution.
			if (pubID != null && pubID.equals(PUB_ID)) {
				return new InputSource(CastorEntityResolver.class
						.getResourceAsStream(DTD));
			}
			return null;
		} catch (Exception e) {
			// Errors are printed and swallowed, and the method then returns null.
			e.printStackTrace();
		}
		return null;
	}
}
