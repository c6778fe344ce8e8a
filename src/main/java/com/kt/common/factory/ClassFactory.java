package com.kt.common.factory;

import org.apache.commons.configuration.Configuration;
import org.apache.log4j.Logger;

public class ClassFactory {

    private static final Logger LOG = Logger.getLogger(ClassFactory.class);

    /**
     * This retrieves the class identified by a key in the configuration object.
     */
    public static Object getClass(Configuration config, String key) throws Exception {
        return getClass(config, key, null);
    }

    /**
     * This retrieves the class identified by a key in the configuration object and with a given
     * class loader.
     */
    public static Object getClass(Configuration config, String key, ClassLoader cl) throws Exception {

        Object instance = null;

        if (config != null && config.getString(key) != null) {
            if (cl != null)
                instance = Class.forName(config.getString(key), true, cl).newInstance();
            else
                instance = Class.forName(config.getString(key)).newInstance();
        }

        return instance;
    }

}
