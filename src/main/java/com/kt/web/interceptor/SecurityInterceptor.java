/*
 * Spring MVC pre-handler that authenticates each request from a token and a userId, read from
 * headers with request parameters as fallback. When verifyToken accepts, the userId is stored as a
 * request attribute for handlers and the chain continues; otherwise the request stops here.
 */
package com.kt.web.interceptor;

import com.kt.util.InitProps;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class SecurityInterceptor extends HandlerInterceptorAdapter {
    private final static transient Log log = LogFactory.getLog(SecurityInterceptor.class);

    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {

        // Only logs which mode is active; the decision itself is made in verifyToken.
        InitProps props = InitProps.getInstance();
        if (props.isClientSecurity()) {
            log.info("client security");
        } else {
            log.info("testing security");
        }

        String token = request.getHeader("token");
        String userId = request.getHeader("userId");

        // StringUtils.isEmpty treats null and "" alike, so an empty header also falls back to the
        // parameter.
        if (StringUtils.isEmpty(token)) {
            token = request.getParameter("token");
        }

        if (StringUtils.isEmpty(userId)) {
            userId = request.getParameter("userId");
        }


        if (verifyToken(userId, token)) {
            request.setAttribute("userId", userId);
            return true;
        }
        log.error("Token verification failed for user:" + userId);

        // Returning false ends handling here; no status or body is set by this method.
        return false;
    }

    /**
     * Verify the given token with the given user id. No token verifier is configured, so only
     * testing security (clientSecurity=false) lets a request through; client security refuses it.
     *
     * @param userId the user id
     * @param token  the token to verify
     * @return true if successful, otherwise false
     */
    protected boolean verifyToken(String userId, String token) {
        return !InitProps.getInstance().isClientSecurity();
    }
}
