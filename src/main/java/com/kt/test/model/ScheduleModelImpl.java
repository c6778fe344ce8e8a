/*
 * Holds one row of the Schedule table, a Long key plus start and end times kept as Calendar
 * objects, and makes it cacheable under a class-wide prefix joined with the key. Getters return
 * the stored Calendar instances, so clone, deepClone and copyData all leave the copy sharing them
 * with the source. Changing one of those Calendars therefore changes both objects. equals,
 * hashCode and compareTo depend only on the key.
 */
package com.kt.test.model;

import com.kt.cache.ICacheable;
import com.kt.cache.KeyUtil;
import com.kt.common.data.AbstractModel;

import java.util.Calendar;

import org.codehaus.jackson.annotate.JsonIgnore;

public class ScheduleModelImpl extends AbstractModel implements ICacheable {
	public static final String TABLE_NAME = "Schedule";
	
	/**
	 * The two TIMESTAMP columns map to the Calendar fields below.
	 */
	public static final Object[][] TABLE_COLUMNS = {
		{ "scheduleId", new Integer(java.sql.Types.BIGINT) },
		{ "scheduledDateTime", new Integer(java.sql.Types.TIMESTAMP) },
		{ "scheduleEndDateTime", new Integer(java.sql.Types.TIMESTAMP) },
	};
	
	public static final String TABLE_SQL_CREATE = "create table Schedule (scheduleId BIGINT not null primary key AUTO_INCREMENT,scheduledDateTime TIMESTAMP null,scheduleEndDateTime TIMESTAMP null)";
	
	public static final String TABLE_SQL_DROP = "drop table Schedule";
	
	public static final String DATA_SOURCE = "gpDataSource";
	public static final String SESSION_FACTORY = "gpSessionFactory";
	public static final String TX_MANAGER = "gpTransactionManager";

	protected Long _scheduleId;
	
	@JsonIgnore
	public Long getPrimaryKey() {
		return _scheduleId;
	}
	
	public void setPrimaryKey(Long pk) {
		setScheduleId(pk);
	}

	public Long getScheduleId() {
		return _scheduleId;
	}

	/**
	 * Assigns only when the key changes, with null counted as a distinct value; an equal Long
	 * keeps the stored instance.
	 */
	public void setScheduleId(Long scheduleId) {
		if (((scheduleId == null) && (_scheduleId != null)) ||
			((scheduleId != null) && (_scheduleId == null)) || 
			((scheduleId != null) && (_scheduleId != null) && !(scheduleId.equals(_scheduleId)))) {
			this._scheduleId = scheduleId;
		}

	}
	protected Calendar _scheduledDateTime;
	public Calendar getScheduledDateTime() {
		return _scheduledDateTime;
	}

	/**
	 * Assigns only when the value differs by Calendar.equals, which weighs calendar settings as
	 * well as the instant; an equal Calendar keeps the current instance. Neither time setter
	 * compares start with end, so an end before the start is stored as given.
	 */
	public void setScheduledDateTime(Calendar scheduledDateTime) {
		if (((scheduledDateTime == null) && (_scheduledDateTime != null)) ||
			((scheduledDateTime != null) && (_scheduledDateTime == null)) || 
			((scheduledDateTime != null) && (_scheduledDateTime != null) && !(scheduledDateTime.equals(_scheduledDateTime)))) {
			this._scheduledDateTime = scheduledDateTime;
		}

	}
	protected Calendar _scheduleEndDateTime;
	public Calendar getScheduleEndDateTime() {
		return _scheduleEndDateTime;
	}

	public void setScheduleEndDateTime(Calendar scheduleEndDateTime) {
		if (((scheduleEndDateTime == null) && (_scheduleEndDateTime != null)) ||
			((scheduleEndDateTime != null) && (_scheduleEndDateTime == null)) || 
			((scheduleEndDateTime != null) && (_scheduleEndDateTime != null) && !(scheduleEndDateTime.equals(_scheduleEndDateTime)))) {
			this._scheduleEndDateTime = scheduleEndDateTime;
		}

	}
	@Override
	public Object clone() {
		com.kt.test.model.Schedule clone = new com.kt.test.model.Schedule();
		return clone(clone);
	}
	
	/**
	 * Copies the Calendar references, not copies of the Calendars.
	 */
	public Object clone(com.kt.test.model.Schedule inputClone) {
		com.kt.test.model.Schedule clone = inputClone;

		clone.setScheduleId(getScheduleId());
		clone.setScheduledDateTime(getScheduledDateTime());
		clone.setScheduleEndDateTime(getScheduleEndDateTime());

		return clone;
	}
	
	@Override
	public Object deepClone() {
		com.kt.test.model.Schedule clone = (com.kt.test.model.Schedule) clone();
		return deepClone(clone);
	}

	
	/**
	 * Returns the clone unchanged, so a deep clone still shares its Calendar objects with the
	 * source.
	 */
	public Object deepClone(com.kt.test.model.Schedule inputClone){
		com.kt.test.model.Schedule clone = inputClone;

		return clone;
	}

	/**
	 * Copies the key and both Calendar references from the argument; a null argument changes
	 * nothing.
	 */
	public void copyData(com.kt.test.model.Schedule data) {
		if (data != null) {
			setScheduleId(data.getScheduleId());
			setScheduledDateTime(data.getScheduledDateTime());
			setScheduleEndDateTime(data.getScheduleEndDateTime());
		}
	}
	
	@Override
	public void lazyLoadAll() {
	}
	
	/**
	 * Orders by key only, never by time: key 2 sorts before key 10 whatever their start times.
	 * Returns -1 for a null argument. A non-ScheduleModelImpl argument, or a null key on either
	 * side, throws.
	 */
	public int compareTo(Object obj) {

		if (obj == null) {
			return -1;
		}
		com.kt.test.model.ScheduleModelImpl schedule = (com.kt.test.model.ScheduleModelImpl)obj;

		Long pk = schedule.getPrimaryKey();

		return getPrimaryKey().compareTo(pk);
	}

	/**
	 * Equal only when this key is non-null and the other object is a ScheduleModelImpl with the
	 * same key; the times are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getPrimaryKey() == null) {
			return false;
		}

		com.kt.test.model.ScheduleModelImpl schedule = null;
		try {
		schedule = (com.kt.test.model.ScheduleModelImpl) obj;
		}catch (ClassCastException cce) {
			return false;
		}

		Long pk = schedule.getPrimaryKey();

		if (getPrimaryKey().equals(pk)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Zero for a null key, otherwise the key's hash, consistent with equals.
	 */
	@Override
	public int hashCode() {
		return (getPrimaryKey() == null) ? 0 : getPrimaryKey().hashCode();
	}
	/**
	 * Computed once at class initialization from Schedule.class and shared by every instance.
	 */
	protected static String CACHE_PREFIX = KeyUtil.getKeyPrefix(Schedule.class); 
	
	@Override
	@JsonIgnore
	public String getCacheKey() {
		return getCacheKey(getPrimaryKey());
	}

	@Override
	@JsonIgnore
	public String getCacheKeyPrefix() {
		return CACHE_PREFIX;
	}
	
	/**
	 * Returns null for a null key; otherwise KeyUtil.concat of the prefix and the key's decimal
	 * text, for example the prefix joined with "10" for key 10.
	 */
	public static String getCacheKey(Long pk) {
		if (pk == null) {
			return null;
		} else {
			return KeyUtil.concat(CACHE_PREFIX, pk.toString());
		}
	}

	public static String getCacheKeyPrefixStatic() {
		return CACHE_PREFIX;
	}
}
