package com.kt.common.db;

import java.util.List;

public class QueryUtils {

	public QueryUtils() {
	}
	
	/**
	 * Utility method to add AND to the where clause of an SQL statement,
	 * assuming WHERE is already present.  Always returns true.
	 * 
	 * @param buf the statement being built
	 * @return true
	 */
	public static boolean appendLogicalOperator(StringBuffer buf) {
		return appendLogicalOperator(buf, true, false); 
	}
	
	/**
	 * Utility method to add a logical operator ( i.e. WHERE, AND ) to
	 * a where clause of an SQL statement.  If the where clause is empty,
	 * Add WHERE to the statement.  Otherwise, add AND to the statement.
	 * Returns true, notifying the caller that WHERE is now present.
	 * 
	 * @param buf the statement being built
	 * @param whereExists whether WHERE has already been added
	 * @return true
	 */
	public static boolean appendLogicalOperator(StringBuffer buf, boolean whereExists) {
		return appendLogicalOperator(buf, whereExists, false); 
	}
	
	/**
	 * Utility method to add a logical operator ( i.e. WHERE, AND, OR ) to
	 * a where clause of an SQL statement.  If the where clause is empty,
	 * Add WHERE to the statement.  Otherwise, add OR or AND to the statement,
	 * depending on orOperator.  Returns true, notifying the caller that
	 * WHERE is now present.
	 * 
	 * @param buf the statement being built
	 * @param whereExists whether WHERE has already been added
	 * @param orOperator use OR instead of AND
	 * @return true
	 */
	public static boolean appendLogicalOperator(StringBuffer buf, boolean whereExists, boolean orOperator) {
		// The return value is meant to be passed back as whereExists for the next condition, so
		// only the first call writes WHERE.
		boolean result = whereExists;
		if (!whereExists){
			buf.append(" WHERE ");
			result = true;
		} else if (orOperator) {
			buf.append(" OR ");
		} else {
			buf.append(" AND ");
		}
		return result; 
	}
	
	/**
	 * Every element must be a SortField, or a ClassCastException is thrown. A null or empty list,
	 * or a null buffer, appends nothing. Column names are appended as text, not bound. For
	 * example, [name lowered, date desc] gives " ORDER BY LOWER(name), date DESC ".
	 */
	public static void appendOrderBy(List orderBy, StringBuffer buf) {
		if (orderBy != null && orderBy.size() > 0 && buf != null) {
			boolean firstCol = true;
			buf.append(" ORDER BY ");
			for (int i=0; i<orderBy.size(); i++) {
				SortField sort = (SortField)orderBy.get(i);
				if (firstCol)
					firstCol = false;
				else
					buf.append(", ");
				if (sort.isLower())
					buf.append("LOWER(");
				buf.append(sort.getValue());
				if (sort.isLower())
					buf.append(")");
				if (sort.isDesc())
					buf.append(" DESC ");
			}
		}
	}

	/**
	 * This writes one placeholder per id, so three ids give "field IN ( ?, ?, ? ) ", and the
	 * caller binds the ids in list order. When any argument is null or the list is empty, nothing
	 * is written, never an empty IN ().
	 */
	public static void appendIdList(String field, List ids, StringBuffer buf) {
		if (ids != null && ids.size() > 0 && buf != null && field != null) {
			boolean firstClause = true; 
			buf.append(field);
			buf.append(" IN ( ");
			for (int i=0; i<ids.size(); i++) {
				if (firstClause)
					firstClause = false;
				else 
					buf.append(", ");
				
				buf.append("?");
			}
			buf.append(" ) ");
		}
	}
	
	/**
	 * With both bounds, BETWEEN includes both ends. With one bound, the comparison excludes it.
	 * The caller binds only the non-null values, from before to.
	 */
	public static void appendRange(String field, Object fromObj, Object toObj, StringBuffer buf) {
		if ((fromObj != null || toObj != null) && buf != null) {
			if (fromObj != null) {
				if (toObj != null) {
					buf.append( field + " BETWEEN ? AND ?");
				} else {
					buf.append( field + " > ?");
				}
			} else {
				buf.append( field + " < ?");
			}
		}
	}
	
}
