/*
 * Ties each length unit to the Calendar field that TimeUtils adds to. It also gives the text shown
 * after a number of these units.
 */
package com.lorrafen.format.net;

import java.util.Calendar;

/**
 * Units of a time length, with the Calendar field they add to and their display text.
 */
public enum TimeUnitEnum {
    DAY(Calendar.DAY_OF_MONTH, "天"),
    MONTH(Calendar.MONTH, "个月"),
    YEAR(Calendar.YEAR, "年");

    /**
     * Passed to Calendar.add, so DAY moves the day of the month and rolls over into months and
     * years as needed.
     */
    private final int calendarField;
    private final String desc;

    TimeUnitEnum(int calendarField, String desc) {
        this.calendarField = calendarField;
        this.desc = desc;
    }

    public int getCalendarField() {
        return calendarField;
    }

    public String getDesc() {
        return desc;
    }
}
