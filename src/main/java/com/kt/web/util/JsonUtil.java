/*
 * All methods share one static ObjectMapper, which Jackson allows once it is configured. Read and
 * write failures come out as an unchecked IllegalArgumentException with the text or object in the
 * message.
 */
package com.kt.web.util;

import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * JSON text to and from objects (Jackson 1, as the models' annotations).
 */
public class JsonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String toString(Object object) {
		return toString(object, false);
	}

	public static String toString(Object object, boolean pretty) {
		try {
			if (pretty) {
				return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(object);
			}
			return MAPPER.writeValueAsString(object);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot write JSON of " + object, e);
		}
	}

	public static <T> T toObject(String json, Class<T> clazz) {
		try {
			// Jackson 1's parse and mapping errors are IOExceptions, so the catch below takes
			// them.
			return MAPPER.readValue(json, clazz);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read " + clazz.getName() + " from JSON: " + json, e);
		}
	}

	/**
	 * @return the {@code code} of a JsonResponse in JSON text
	 */
	public static int getJsonResponseStatusCode(String json) {
		// path() gives a missing node rather than null, so an absent code does not throw a
		// NullPointerException.
		return readTree(json).path("code").getIntValue();
	}

	/**
	 * @return the {@code data} of a JsonResponse in JSON text, as the given class
	 */
	public static <T> T convertJsonResponseObject(String json, Class<T> clazz) {
		JsonNode data = readTree(json).get("data");
		// An absent data field and a JSON null both give null; otherwise convertValue maps the
		// subtree to clazz.
		return data == null || data.isNull() ? null : MAPPER.convertValue(data, clazz);
	}

	private static JsonNode readTree(String json) {
		try {
			return MAPPER.readTree(json);
		} catch (IOException e) {
			throw new IllegalArgumentException("Not JSON: " + json, e);
		}
	}
}
