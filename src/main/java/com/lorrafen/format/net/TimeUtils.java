/*
 * Works out future moments from the device clock in the default time zone.
 */
package com.lorrafen.format.net;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * @return the moment that lies the given length after now
     */
    public static Date getTimeAfterNow(int length, TimeUnitEnum unit) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day: 1 MONTH from January 31 gives the last day of February. A
        // negative length gives a moment in the past.
        calendar.add(unit.getCalendarField(), length);
        return calendar.getTime();
    }
}
