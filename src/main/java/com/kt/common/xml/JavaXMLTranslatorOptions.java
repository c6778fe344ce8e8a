/*
 * Gathers Castor settings (validation, document and extended-type flags, a class loader and a
 * mapping source) and copies them onto a Marshaller or an Unmarshaller through setOptions. The
 * Mapping is built from mappingSrc on the first setOptions call and cached in the mapping field,
 * so later calls reuse it and the source stream is read only once. Marshallers get the three flags
 * and the mapping but never the loader. Unmarshallers get validation, the loader and the mapping.
 * Set the loader before the first setOptions call, because the loader is captured when the Mapping
 * is created.
 */
package com.kt.common.xml;

import com.kt.common.xml.castor.CastorEntityResolver;
import com.kt.common.xml.data.ISource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

/**
 * JavaXMLTranslatorOptions holds the options applied to Castor marshallers
 * and unmarshallers when translating between java objects and XML.
 * 
 */
public class JavaXMLTranslatorOptions {

	// ~ Static fields/initializers
	/////////////////////////////////////////////

	private static Log LOG = LogFactory.getLog(JavaXMLTranslatorOptions.class);

	// ~ Instance fields
	////////////////////////////////////////////

	private boolean validation;

	private boolean marshalAsDocument;

	private boolean marshalExtendedType;

	private ISource mappingSrc = null;

	private Mapping mapping;

	private ClassLoader loader;

	// ~ Methods
	/////////////////////////////////////////////////////////////////

	/**
	 * set options on a marshaller.
	 * 
	 */
	public void setOptions(Marshaller marshall) throws Exception {
		marshall.setValidation(validation);
		marshall.setMarshalAsDocument(marshalAsDocument);
		marshall.setMarshalExtendedType(marshalExtendedType);
		try {
			// A mapping is applied only when mappingSrc is non-null, so a Mapping given through
			// setMapping alone is never passed to the marshaller.
			if (mappingSrc != null) {
				marshall.setMapping(createMapping());
			}
		} catch (Exception e) {
			String msg = "Exception creating mapping from mappingSource";
			// Any failure while building or applying the mapping is rethrown with this message,
			// and the original exception is kept as the cause.
			throw new Exception(msg, e);
		}
	}

	/**
	 * set options on a unmarshaller.
	 * 
	 */
	public void setOptions(Unmarshaller unmarshall) throws Exception {
		unmarshall.setValidation(validation);
		// A null loader leaves the unmarshaller's own class loading unchanged.
		if (loader != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("setting classloader : " + loader);
			}
			unmarshall.setClassLoader(loader);
		}
		try {
			if (mappingSrc != null) {
				unmarshall.setMapping(createMapping());
			}
		} catch (Exception e) {
			String msg = "Exception creating mapping from mappingSource";
			throw new Exception(msg, e);
		}
	}

	private Mapping createMapping() throws Exception {
		// When mapping is already set, from an earlier call or from setMapping, it is returned as
		// it is and mappingSrc is ignored.
		if (mapping == null && mappingSrc != null) {
			InputSource is = new InputSource(mappingSrc.getStreamSource());
			if (loader != null) {
				// The Mapping keeps this loader, so calling setLoader later does not affect a
				// mapping that is already cached.
				mapping = new Mapping(loader);
			} else {
				mapping = new Mapping();
			}
			// The resolver lets the mapping file's DOCTYPE public ID resolve to the DTD bundled on
			// the classpath.
			mapping.setEntityResolver(CastorEntityResolver.newInstance());
			mapping.loadMapping(is);
		}
		if(LOG.isDebugEnabled()) {
			LOG.debug("mapping : " + mapping);
		}
		return mapping;
	}

	public ClassLoader getLoader() {
		return loader;
	}

	public void setLoader(ClassLoader loader) {
		this.loader = loader;
	}

	public Mapping getMapping() {
		return mapping;
	}

	public void setMapping(Mapping mapping) {
		this.mapping = mapping;
	}

	public ISource getMappingSrc() {
		return mappingSrc;
	}

	public void setMappingSrc(ISource mappingSrc) {
		this.mappingSrc = mappingSrc;
	}

	public boolean isMarshalAsDocument() {
		return marshalAsDocument;
	}

	public void setMarshalAsDocument(boolean marshalAsDocument) {
		this.marshalAsDocument = marshalAsDocument;
	}

	public boolean isMarshalExtendedType() {
		return marshalExtendedType;
	}

	public void setMarshalExtendedType(boolean marshalExtendedType) {
		this.marshalExtendedType = marshalExtendedType;
	}

	public boolean isValidation() {
		return validation;
	}

	public void setValidation(boolean validation) {
		this.validation = validation;
	}

}
