/*
 * Mutable bean describing an API endpoint: its name, its URI and whether it is flagged as secure.
 * It only holds data and checks nothing about the values.
 */
package com.kt.web.util;

public class ApiDefinition {
    private String name;
    private String apiUri;
    private boolean secureApi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApiUri() {
        return apiUri;
    }

    public void setApiUri(String apiUri) {
        this.apiUri = apiUri;
    }

    public boolean isSecureApi() {
        return secureApi;
    }

    public void setSecureApi(boolean secureApi) {
        this.secureApi = secureApi;
    }
}
