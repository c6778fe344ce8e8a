/*
 * Looks up a bean by name in the root web application context bound to the given servlet context.
 */
package com.kt.web.util;

import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class SpringUtil {
    private final static Log log = LogFactory.getLog(SpringUtil.class);

    public static Object getBean(ServletContext servletCtx, String beanName) {

        // getRequiredWebApplicationContext throws IllegalStateException if no root context is
        // loaded, rather than returning null.
        ApplicationContext ctx = WebApplicationContextUtils.getRequiredWebApplicationContext(servletCtx);
        return ctx.getBean(beanName);
    }
}
