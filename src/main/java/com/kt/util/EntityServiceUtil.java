package com.kt.util;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * This class is the helper class to load entities
 *
 */
public class EntityServiceUtil {

	private static final String ID_FINDER = "findById";

	@Autowired
	private ApplicationContext context;

	/**
	 * Resolves a class by name, including the primitive types long, short,
	 * int, float, double, char, byte and boolean
	 * 
	 * @param className
	 * @return
	 * @throws ClassNotFoundException
	 */
	public static Class getClassByName(String className)
			throws ClassNotFoundException {
		// Primitive names need their own branch because Class.forName does not resolve them. Other
		// names go to Class.forName.
		if ("long".equals(className)) {
			return long.class;
		}
		if ("short".equals(className)) {
			return short.class;
		}
		if ("int".equals(className)) {
			return int.class;
		}
		if ("float".equals(className)) {
			return float.class;
		}
		if ("double".equals(className)) {
			return double.class;
		}
		if ("char".equals(className)) {
			return char.class;
		}
		if ("byte".equals(className)) {
			return byte.class;
		}
		if ("boolean".equals(className)) {
			return boolean.class;
		}

		return Class.forName(className);
	}
	
	/**
	 * update an entity, find the appropriate service to update the entity
	 * 
	 * @param entity
	 */
	public void updateEntity(Object entity) throws SecurityException,
			NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		// The service is chosen by the entity's runtime class, so a subclass has its own bean
		// name.
		Object service =  getServiceByEntityClass(entity.getClass().getName());
		Method updator = getEntityUpdator(service, entity);
		updator.invoke(service, entity);
	}

	/**
	 * get updator method for the entity
	 * 
	 * @param service
	 * @param entity
	 * @return
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	public static Method getEntityUpdator(Object service, Object entity)
			throws SecurityException, NoSuchMethodException {
		// This picks the update method with the fewest parameters; the entity plays no part in the
		// choice. Spring returns null when no such method exists.
		return BeanUtils.findMethodWithMinimalParameters(service.getClass(),
				"update");
	}

	/**
	 * get the entity finder method
	 * 
	 * @param service
	 * @param finder
	 * @param parameterTypes
	 * @return
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	public static Method getEntityFinder(Object service, String finder,
			Class[] parameterTypes) throws SecurityException,
			NoSuchMethodException {
		// findById is always looked up with one Serializable parameter, whatever parameterTypes
		// holds, because getMethod needs the exact declared types.
		if (ID_FINDER.equals(finder)) {
			return service.getClass().getMethod(finder, Serializable.class);
		} else {
			return service.getClass().getMethod(finder, parameterTypes);
		}
	}
	
	/**
	 * Get spring bean with the input entity class plus ".transaction"
	 * suffix. The client is expected to use the transactional service to
	 * handle transactions
	 * 
	 * @param className
	 * @return
	 */
	public Object getServiceByEntityClass(String className) {
		// Example: "a.b.model.User" gives the bean "a.b.service.UserService.transaction". A name
		// with no dot makes substring throw.
		int entityNameIdx = className.lastIndexOf(".");
		//drop the 5-character entity package name, keeping the dot before it
		String packagePath = className
				.substring(0, entityNameIdx - 5);

		String entityName = className
				.substring(entityNameIdx + 1);
		
		return context.getBean(packagePath + "service."
				+ entityName + "Service.transaction");
	}

	/**
	 * This method is to find an entity. The entity is loaded from the service
	 * of the entity class based on the finder and the keys
	 * 
	 * @param entityClass
	 * @param finderName
	 * @param keys
	 * @param keyTypes
	 * @return
	 * @throws ClassNotFoundException
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public Object getEntity(String entityClass, String finderName,
			Object[] keys, Class[] keyTypes) throws ClassNotFoundException,
			SecurityException, NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		Object service = getServiceByEntityClass(entityClass);
		Method finder = getEntityFinder(service, finderName, keyTypes);
		// The keys must match the finder's parameters in count and order. An exception from the
		// finder arrives wrapped in InvocationTargetException.
		return finder.invoke(service, keys);
	}

	 
}
