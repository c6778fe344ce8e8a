/*
 * Holds the address used to create an authentication session, set once through its setter and read
 * back unchanged by its getter.
 */
package com.kt.web.util;

/**
 * Addresses of the outside services the platform calls (the {@code serviceAccess} bean).
 */
public class ServiceAccessDefinition {

	private String authenticationCreateSessionUrl;

	public String getAuthenticationCreateSessionUrl() {
		return authenticationCreateSessionUrl;
	}

	public void setAuthenticationCreateSessionUrl(String authenticationCreateSessionUrl) {
		this.authenticationCreateSessionUrl = authenticationCreateSessionUrl;
	}
}
