/*
 * DAO contract for SiteGroup entities: generic operations plus bulk removal and a count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.SiteGroup;

public interface SiteGroupDAO
	extends GenericDao<SiteGroup, Long> {

	public void removeAll();

 	public int countAll();
}
