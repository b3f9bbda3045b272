/*
 * Reads calendar fields from a Date, an ISO string or the current clock, and computes period
 * boundaries such as the first or last millisecond of a day, week, month or year. Nearly every
 * method wraps its input in a Joda DateTime in the JVM default zone. It then either reads one
 * field or adjusts fields through property chains such as dayOfYear().withMinimumValue(), and
 * converts the result back to a Date. getWeekOfMonth alone uses java.util.Calendar. Each
 * no-argument overload does the same against the current time, the String overloads expect
 * ISO-8601 text, and no state is kept between calls.
 */
package com.quarovio.date;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public final class IceDateValueUtils {

    private IceDateValueUtils() {
    }

    /**
     * <br>方法描述：取得年份
     * <br>@param date
     */
    public static int getYear(Date date) {
        // Joda takes a null Date as the current instant, so the DateTime-based Date overloads
        // answer for the present moment when given null.
        DateTime dateTime = new DateTime(date);
        return dateTime.getYear();
    }

    /**
     * <br>方法描述：取得当前年份
     */
    public static int getYear() {
        DateTime dateTime = new DateTime();
        return dateTime.getYear();
    }

    /**
     * <br>方法描述：取得月份是本年度第几月
     * <br>@param date
     */
    public static int getMonthOfYear(Date date) {
        // Months are numbered 1 to 12, unlike Calendar.MONTH, which starts at 0; getMonth returns
        // the same value as this method.
        DateTime dateTime = new DateTime(date);
        return dateTime.getMonthOfYear();
    }

    /**
     * <br>方法描述：取得当前月份是本年度第几月
     */
    public static int getMonthOfYear() {
        DateTime dateTime = new DateTime();
        return dateTime.getMonthOfYear();
    }

    /**
     * <br>方法描述：取得星期是本年度第几周
     * <br>@param date
     */
    public static int getWeekOfYear(Date date) {
        // Uses ISO week numbering: weeks start on Monday and week 1 holds the year's first
        // Thursday. Days at the very start of January can therefore fall in week 52 or 53 of the
        // prior week-year, and days late in December in week 1.
        DateTime dateTime = new DateTime(date);
        return dateTime.getWeekOfWeekyear();
    }

    /**
     * <br>方法描述：取得当前星期是本年度第几周
     */
    public static int getWeekOfYear() {
        DateTime dateTime = new DateTime();
        return dateTime.getWeekOfWeekyear();
    }

    /**
     * <br>方法描述：取得天数是本年度第几天
     * <br>@param date
     */
    public static int getDayOfYear(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getDayOfYear();
    }

    /**
     * <br>方法描述：取得当前天数是本年度第几天
     */
    public static int getDayOfYear() {
        DateTime dateTime = new DateTime();
        return dateTime.getDayOfYear();
    }

    /**
     * <br>方法描述：取得月份
     * <br>@param date
     */
    public static int getMonth(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getMonthOfYear();
    }

    /**
     * <br>方法描述：取得当前月份
     */
    public static int getMonth() {
        DateTime dateTime = new DateTime();
        return dateTime.getMonthOfYear();
    }

    /**
     * <br>方法描述：获取日期是本月第几周
     * <br>@param date
     */
    public static int getWeekOfMonth(Date date) {
        // Calendar takes the first day of the week and the minimal days of the first week from the
        // default locale, so this count can disagree with the ISO rules used by getWeekOfYear and
        // getStartDayOfWeek.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * <br>方法描述：获取当前日期是本月第几周
     */
    public static int getWeekOfMonth() {
        return getWeekOfMonth(new Date());
    }

    /**
     * <br>方法描述：取得当前日期是本月第几天
     */
    public static int getDayOfMonth() {
        DateTime dateTime = new DateTime();
        return dateTime.getDayOfMonth();
    }

    /**
     * <br>方法描述：取得日期是本月第几天
     * <br>@param date
     */
    public static int getDayOfMonth(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getDayOfMonth();
    }

    /**
     * <br>方法描述：取得日期是周几
     * <br>@param date
     */
    public static int getDayOfWeek(Date date) {
        // ISO numbering runs from 1 for Monday to 7 for Sunday, unlike Calendar.DAY_OF_WEEK, where
        // Sunday is 1.
        DateTime dateTime = new DateTime(date);
        return dateTime.getDayOfWeek();
    }

    /**
     * <br>方法描述：取得当前日期是周几
     */
    public static int getDayOfWeek() {
        DateTime dateTime = new DateTime();
        return dateTime.getDayOfWeek();
    }

    /**
     * <br>方法描述：取得日期小时(24小时)
     * <br>@param date
     */
    public static int getHourOfDay(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getHourOfDay();
    }

    /**
     * <br>方法描述：取得当前日期小时(24小时)
     */
    public static int getHourOfDay() {
        DateTime dateTime = new DateTime();
        return dateTime.getHourOfDay();
    }

    /**
     * <br>方法描述：取得分钟
     * <br>@param date
     */
    public static int getMinuteOfDay(Date date) {
        DateTime dateTime = new DateTime(date);
        // The value is the minute within the hour, 0 to 59, not the number of minutes since
        // midnight.
        return dateTime.getMinuteOfHour();
    }

    /**
     * <br>方法描述：取得当前日期的分钟
     */
    public static int getMinuteOfDay() {
        DateTime dateTime = new DateTime();
        return dateTime.getMinuteOfHour();
    }

    /**
     * <br>方法描述：取得秒数
     * <br>@param date
     */
    public static int getSecondOfDay(Date date) {
        DateTime dateTime = new DateTime(date);
        // The value is the second within the minute, 0 to 59, not the number of seconds since
        // midnight.
        return dateTime.getSecondOfMinute();
    }

    /**
     * <br>方法描述：取得当前秒数
     */
    public static int getSecondOfDay() {
        DateTime dateTime = new DateTime();
        return dateTime.getSecondOfMinute();
    }

    /**
     * <br>方法描述：获取当前日期时间戳，毫秒级
     */
    public static Long getTimeStampByMilliSecond() {
        DateTime dateTime = new DateTime();
        // Epoch milliseconds do not depend on the zone; the long is boxed into the Long return
        // type.
        return dateTime.getMillis();
    }

    /**
     * <br>方法描述：根据日期获取时间戳，毫秒级
     * <br>@param date
     */
    public static Long getTimeStampByMilliSecond(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getMillis();
    }

    /**
     * <br>方法描述：获取当前日期时间戳，秒级
     */
    public static Long getTimeStampBySecond() {
        DateTime dateTime = new DateTime();
        // Integer division truncates toward zero, so 1999 ms gives 1 s. For instants before the
        // epoch this rounds upward: -1500 ms gives -1.
        return dateTime.getMillis() / 1000;
    }

    /**
     * <br>方法描述：根据日期获时间戳，秒级
     * <br>@param date
     */
    public static Long getTimeStampBySecond(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getMillis() / 1000;
    }

    /**
     * <br>方法描述：根据某日期获取这年的第一天(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartDayOfYear(Date date) {
        DateTime dateTime = new DateTime(date);
        // The chain first sets the day-of-year to 1 while keeping the year and time, then sets
        // millis-of-day to 0. The result is midnight at the start of the year's first day in the
        // default zone.
        return dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这年的第一天(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartDayOfYear(String date) {
        // Joda's ISO converter parses the string, for example a yyyy-MM-dd or yyyy-MM-ddTHH:mm:ss
        // value; other text makes the constructor throw IllegalArgumentException.
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：获取这年的第一天(默认 00:00:00:000)
     */
    public static Date getStartDayOfYear() {
        DateTime dateTime = new DateTime();
        return dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这月的第一天(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartDayOfMonth(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这月的第一天(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartDayOfMonth(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：获取这月的第一天(默认 00:00:00:000)
     */
    public static Date getStartDayOfMonth() {
        DateTime dateTime = new DateTime();
        return dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这周的第一天，周一(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartDayOfWeek(Date date) {
        DateTime dateTime = new DateTime(date);
        // The dayOfWeek minimum is Monday (1) within the same ISO week: from a Wednesday this
        // steps back two days, and from a Sunday six days.
        return dateTime.dayOfWeek().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这周的第一天，周一(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartDayOfWeek(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfWeek().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：获取这周的第一天(默认 00:00:00:000)
     */
    public static Date getStartDayOfWeek() {
        DateTime dateTime = new DateTime();
        return dateTime.dayOfWeek().withMinimumValue().millisOfDay().withMinimumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期，转换为开始时间(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartTimeOfDay(Date date) {
        DateTime dateTime = new DateTime(date);
        // withTimeAtStartOfDay returns the earliest valid instant of the day, which falls after
        // 00:00 in zones where a daylight-saving change skips midnight.
        return dateTime.withTimeAtStartOfDay().toDate();
    }

    /**
     * <br>方法描述：根据某日期，转换为开始时间(默认 00:00:00:000)
     * <br>@param date
     */
    public static Date getStartTimeOfDay(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.withTimeAtStartOfDay().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这年的最后一天(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndDayOfYear(Date date) {
        DateTime dateTime = new DateTime(date);
        // The maximum day-of-year follows the year, 365 or 366 in a leap year. The maximum
        // millis-of-day is 86399999, which is 23:59:59.999.
        return dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这年的最后一天(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndDayOfYear(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：获取这年的最后一天(默认 23:59:59:999)
     */
    public static Date getEndDayOfYear() {
        DateTime dateTime = new DateTime();
        return dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这月的最后一天(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndDayOfMonth(Date date) {
        DateTime dateTime = new DateTime(date);
        // The dayOfMonth maximum depends on the month: for example 30 for April, and 28 or 29 for
        // February.
        return dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这月的最后一天(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndDayOfMonth(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：获取这月的最后一天(默认 23:59:59:999)
     */
    public static Date getEndDayOfMonth() {
        DateTime dateTime = new DateTime();
        return dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这周的最后一天，周日(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndDayOfWeek(Date date) {
        DateTime dateTime = new DateTime(date);
        // The dayOfWeek maximum is Sunday (7) of the same ISO week: from a Wednesday this moves
        // four days forward, and a Sunday stays on the same day.
        return dateTime.dayOfWeek().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期获取这周的最后一天，周日(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndDayOfWeek(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfWeek().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：获取这周的最后一天(默认 23:59:59:999)
     */
    public static Date getEndDayOfWeek() {
        DateTime dateTime = new DateTime();
        return dateTime.dayOfWeek().withMaximumValue().millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期，转换为结束时间(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndTimeOfDay(Date date) {
        DateTime dateTime = new DateTime(date);
        // Only the time changes and the date part stays, so the result is 23:59:59.999 of the
        // given day.
        return dateTime.millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：根据某日期，转换为结束时间(默认 23:59:59:999)
     * <br>@param date
     */
    public static Date getEndTimeOfDay(String date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.millisOfDay().withMaximumValue().toDate();
    }

    /**
     * <br>方法描述：获取当前结束时间(默认 23:59:59:999)
     */
    public static Date getEndTimeOfDay() {
        DateTime dateTime = new DateTime();
        return dateTime.millisOfDay().withMaximumValue().toDate();
    }

}
