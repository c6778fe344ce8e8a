package com.kt.common.persistence.dao.hibernate;

import com.kt.common.db.QueryUtils;
import com.kt.common.persistence.dao.orm.QueryPos;

import java.util.List;

public class HibernateQueryUtils extends QueryUtils {


     /**
     * Make sure id list not huge.
     *
     * @param ids
     * @param qPos
     */
    public static void bindIdList(List ids, QueryPos qPos) {
        // Each id is bound as the next positional parameter, in list order. A null or empty list,
        // or a null qPos, binds nothing, so the query needs one placeholder per id.
        if (ids != null && ids.size() >0 && qPos != null) {
            for (Object id: ids) {
                qPos.add(id);
            }
        }
        
            
    }
    
    /**
     * This method assumes user has already specified appropriate query.
     *
     * @param fromObj
     * @param toObj
     * @param qPos
     */
    public static void bindRange(Object fromObj, Object toObj, QueryPos qPos) {
        
            // Only non-null bounds are bound, from before to, so the query needs placeholders for
            // exactly those bounds. When both are null, nothing is bound.
            if (fromObj != null || toObj !=null) {
                if (qPos != null) {
                    if (fromObj != null) {
                        if (toObj !=null) {
                            qPos.add(fromObj);
                            qPos.add(toObj);
                        } else {
                            qPos.add(fromObj);
                        }
                    } else {
                    qPos.add(toObj);
                 
                    }
                }
            }
        
        
            
    }
    
}
