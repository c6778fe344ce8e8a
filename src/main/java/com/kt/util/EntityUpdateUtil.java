package com.kt.util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * Applies updators to entities held as context variables, then saves each changed entity through
 * its service.
 */
public class EntityUpdateUtil {

	@Autowired
	private EntityServiceUtil entityServiceUtil;
	
	/**
	 * This method is to update entities with field update blocks. It supports
	 * to update more than one field from an object and from more than one
	 * objects
	 * 
	 * @param updators
	 * @param context
	 * @param delta
	 */
	public void update(List<EntityUpdator> updators,
			StandardEvaluationContext context, boolean delta)
			throws SecurityException, IllegalArgumentException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		// Grouping first means each entity is looked up, changed and saved once, however many
		// updators touch it.
		Map<String, List<EntityUpdator>> updatorGroups = groupProperties(updators);
		Set entities = updateProperties(updatorGroups, context, delta);
		updateEntities(entities);
	}

	/**
	 * Groups the updators by the name of the entity they update
	 * 
	 * @param updators
	 * @return
	 */
	private Map<String, List<EntityUpdator>> groupProperties(
			List<EntityUpdator> updators) {
		Map<String, List<EntityUpdator>> groups = new HashMap<String, List<EntityUpdator>>();
		for (EntityUpdator updator : updators) {
			List<EntityUpdator> group = groups.get(updator.getEntity());
			if (group == null) {
				group = new ArrayList<EntityUpdator>();
				groups.put(updator.getEntity(), group);
			}
			group.add(updator);
		}
		return groups;
	}

	/**
	 * Update properties for the entities
	 * 
	 * @param updateObjects
	 * @param context
	 * @param delta
	 * @return
	 */
	private Set updateProperties(
			Map<String, List<EntityUpdator>> updateObjects,
			StandardEvaluationContext context, boolean delta) {
		// This is a HashSet, so two names bound to the same object give one save, and the save
		// order is not defined.
		Set updatedObjects = new HashSet();
		for (String entityName : updateObjects.keySet()) {
			// The group key is the variable name as stored in the context.
			Object entity = context.lookupVariable(entityName);
			if (entity == null) {
				throw new IllegalArgumentException("Cannot find entity: "
						+ entityName
						+ " in EvaluationContext for update. "
						+ "Please supply the entity in the context object.");
			}

			BeanWrapper entityWrapper = new BeanWrapperImpl(entity);

			List<EntityUpdator> updators = updateObjects.get(entityName);
			for (EntityUpdator updator : updators) {
				if (delta) {
					// In delta mode both values go through toString and parseDouble, so null or
					// non-numeric values throw. For example, 3 plus 2 writes 5.0, and BeanWrapper
					// converts it to the property type.
					double value = Double.parseDouble(entityWrapper
							.getPropertyValue(updator.getProperty()).toString());
					double updateValue = Double.parseDouble(updator.getValue()
							.toString());
					value += updateValue;
					entityWrapper.setPropertyValue(updator.getProperty(), value);
				} else {
					// Without delta the value is written as given, and BeanWrapper converts it to
					// the property type.
					entityWrapper.setPropertyValue(updator.getProperty(),
							updator.getValue());
				}
			}
			updatedObjects.add(entity);
		}
		return updatedObjects;
	}

	/**
	 * Update the entities
	 * 
	 * @param entities
	 */
	private void updateEntities(Set entities) throws SecurityException,
			IllegalArgumentException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		for (Object entity : entities) {
			entityServiceUtil.updateEntity(entity);
		}
	}
}
