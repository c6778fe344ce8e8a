/*
 * Concrete Schedule type; all members come from ScheduleModelImpl.
 */
package com.kt.test.model;

public class Schedule extends ScheduleModelImpl {
}
