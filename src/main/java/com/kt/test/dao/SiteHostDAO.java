/*
 * DAO contract for SiteHost entities: generic operations plus bulk removal and a count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.SiteHost;

public interface SiteHostDAO
	extends GenericDao<SiteHost, Long> {

	public void removeAll();

 	public int countAll();
}
