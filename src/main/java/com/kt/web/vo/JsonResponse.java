/*
 * Carries a REST answer as a serializable bean with an int code, a payload of any type and a
 * message, filled through a constructor or through setters.
 */
package com.kt.web.vo;

import java.io.Serializable;

/**
 * The body of every REST answer: a status code (0 for success), the payload as {@code data}
 * and an optional message.
 */
public class JsonResponse<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private int code;
	private T data;
	private String message;

	public JsonResponse() {
	}

	public JsonResponse(int code, T data) {
		// Leaves the message null by passing on to the three-argument constructor.
		this(code, data, null);
	}

	public JsonResponse(int code, T data, String message) {
		this.code = code;
		this.data = data;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
