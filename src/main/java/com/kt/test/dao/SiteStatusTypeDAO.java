/*
 * DAO contract for SiteStatusType entities: generic operations plus bulk removal and a count.
 */
package com.kt.test.dao;

import com.kt.common.persistence.dao.GenericDao;
import com.kt.test.model.SiteStatusType;

public interface SiteStatusTypeDAO
	extends GenericDao<SiteStatusType, Long> {

	public void removeAll();

 	public int countAll();
}
