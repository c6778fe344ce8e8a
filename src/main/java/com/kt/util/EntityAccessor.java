/*
 * Mutable bean with no logic of its own that holds the settings for reaching one entity: its id
 * and entity name, a finder name, up to three keys each paired with a type name, and the parts of
 * a REST call (URL, HTTP method, root object, request body, query parameters, headers) plus a
 * post-processor for the response. Every accessor just reads or writes its own field, so nothing
 * is validated, defaulted or derived here.
 */
package com.kt.util;

import java.util.Map;

public class EntityAccessor {
	private String id;
	private String entity;
	private String finder;
	private String key;
	private String keyType;
	/**
	 * The second and third keys and their type names start as null, as every other field does, and
	 * nothing here checks which of them are set.
	 */
	private String key2 = null;
	private String key2Type = null;
	private String key3 = null;
	private String key3Type = null;
	
	private String restfulUrl;
	private String restfulHttpMethod;
	private String restfulRootObject;
	private String restfulRequestBody;
	/**
	 * An IPostProcessor turns the raw response body string, together with an evaluation context,
	 * into the Object to use.
	 */
	private IPostProcessor postProcessor;
	private Map<String, String> restfulMapParameters;
	private Map<String, String> restfulHeaders;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getEntity() {
		return entity;
	}
	public void setEntity(String entity) {
		this.entity = entity;
	}

	public IPostProcessor getPostProcessor() {
		return postProcessor;
	}
	public void setPostProcessor(IPostProcessor postProcessor) {
		this.postProcessor = postProcessor;
	}
	public String getFinder() {
		return finder;
	}
	public void setFinder(String finder) {
		this.finder = finder;
	}
	
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getKeyType() {
		return keyType;
	}
	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}
	public String getKey2() {
		return key2;
	}
	public void setKey2(String key2) {
		this.key2 = key2;
	}
	public String getKey2Type() {
		return key2Type;
	}
	public void setKey2Type(String key2Type) {
		this.key2Type = key2Type;
	}
	public String getKey3() {
		return key3;
	}
	public void setKey3(String key3) {
		this.key3 = key3;
	}
	public String getKey3Type() {
		return key3Type;
	}
	public void setKey3Type(String key3Type) {
		this.key3Type = key3Type;
	}
	public String getRestfulUrl() {
		return restfulUrl;
	}
	public void setRestfulUrl(String restfulUrl) {
		this.restfulUrl = restfulUrl;
	}
	public String getRestfulHttpMethod() {
		return restfulHttpMethod;
	}
	public void setRestfulHttpMethod(String restfulHttpMethod) {
		this.restfulHttpMethod = restfulHttpMethod;
	}
	public String getRestfulRootObject() {
		return restfulRootObject;
	}
	public void setRestfulRootObject(String restfulRootObject) {
		this.restfulRootObject = restfulRootObject;
	}
	
	public String getRestfulRequestBody() {
		return restfulRequestBody;
	}

	public void setRestfulRequestBody(String restfulRequestBody) {
		this.restfulRequestBody = restfulRequestBody;
	}

	/**
	 * Returns the stored map itself, so changes made by the caller show up in this accessor.
	 */
	public Map<String, String> getRestfulMapParameters() {
		return restfulMapParameters;
	}

	/**
	 * Keeps the caller's map reference without copying it; null is stored as given.
	 */
	public void setRestfulMapParameters(Map<String, String> restfulMapParameters) {
		this.restfulMapParameters = restfulMapParameters;
	}

	public Map<String, String> getRestfulHeaders() {
		return restfulHeaders;
	}

	public void setRestfulHeaders(Map<String, String> restfulHeaders) {
		this.restfulHeaders = restfulHeaders;
	}
	
	
}
