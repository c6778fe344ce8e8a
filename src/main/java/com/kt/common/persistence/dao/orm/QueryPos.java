/*
 * Keeps a cursor that starts at position 0 and moves one step on each add(), so the calls must
 * come in the order the "?" marks appear; one instance serves a single binding pass over one
 * query.
 */
package com.kt.common.persistence.dao.orm;

import java.sql.Timestamp;

import org.hibernate.Query;

/**
 * Binds values to the positional "?" parameters of a query, one after the other.
 */
public class QueryPos {

	private final Query query;

	private int pos;

	private QueryPos(Query query) {
		this.query = query;
	}

	public static QueryPos getInstance(Query query) {
		return new QueryPos(query);
	}

	public void add(int value) {
		query.setInteger(pos++, value);
	}

	public void add(long value) {
		query.setLong(pos++, value);
	}

	public void add(String value) {
		query.setString(pos++, value);
	}

	public void add(Timestamp value) {
		query.setTimestamp(pos++, value);
	}

	public void add(Object value) {
		query.setParameter(pos++, value);
	}
}
