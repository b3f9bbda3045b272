/*
 * Converts between java.util.Date, epoch timestamps, strings and second counts with Joda-Time,
 * using the fixed patterns held in the constants below. Formatting methods either wrap a Date in a
 * DateTime or read the clock through LocalDateTime.now(), then render the value with a pattern.
 * The parse methods build a DateTimeFormatter on each call and convert the result back to a Date.
 * All methods are static and keep no state, so they may be called in any order.
 */
package com.quarovio.date;

import java.util.Date;

import org.apache.commons.lang.time.StopWatch;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class IceDateFormatUtils {
    private static final String DATEFORMAT_HH_MM = "HH:mm";
    private static final String DATEFORMAT_HH_MM_SS = "HH:mm:ss";
    private static final String DATEFORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    private static final String DATEFORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private static final String DATEFORMAT_YYYYLMMLDD = "yyyy/MM/dd";
    private static final String DATEFORMAT_YYYYMMDD = "yyyyMMdd";
    private static final String DATEFORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    /**
     * Both constants serve only formatSecond, which uses 60 as the seconds-per-minute and
     * minutes-per-hour modulus.
     */
    private static final int ONE_MINUTE_SECOND = 60;
    private static final int ONE_HOUR_SECOND = 3600;

    private IceDateFormatUtils() {
    }

    /**
     * java.util.Date to String
     * @param date
     */
    public static String dateToString(Date date) {
        // Joda treats a null Date as the current instant, so a null argument formats the present
        // time in the JVM default zone instead of failing.
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(DATEFORMAT_YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * java.util.Date to String
     * @param date
     * @param format
     */
    public static String dateToString(Date date, String format) {
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(format);
    }

    /**
     * <br>方法描述：格式化秒数
     * <br>@param secondValue 总秒数
     */
    public static String formatSecond(int secondValue) {
        // Example: 3725 gives hours 3725/3600 = 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5.
        // The result is "1:2:5", with no zero padding and no day part, so hours can exceed 23.
        Seconds secs = Seconds.seconds(secondValue);
        int sh = secs.toStandardHours().getHours();
        int sm = secs.toStandardMinutes().getMinutes() % ONE_MINUTE_SECOND;
        int ss = ((secondValue % ONE_HOUR_SECOND) % ONE_MINUTE_SECOND);
        return sh + ":" + sm + ":" + ss;
    }

    /**
     * 获取中文日期
     */
    public static String getDateByChinese() {
        DateTime dateTime = new DateTime();
        return dateTime.toString("yyyy年MM月dd日");
    }

    /**
     * 获取中文日期
     * @param date
     */
    public static String getDateByChinese(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.toString("yyyy年MM月dd日");
    }

    /**
     * 获取中文日期
     * @param date
     */
    public static String getDateByChinese(String date) {
        // The string goes through Joda's ISO converter, so it must be ISO-8601 date or date-time
        // text; anything else makes the constructor throw IllegalArgumentException.
        DateTime dateTime = new DateTime(date);
        return dateTime.toString("yyyy年MM月dd日");
    }

    /**
     * <br>方法描述：获取当前日期，格式 yyyyMMddHHmmss
     */
    public static String getNowDateFormateFour() {
        // LocalDateTime carries no zone, so the text is the wall clock of the JVM default zone at
        // the moment of the call.
        LocalDateTime localDateTime = LocalDateTime.now();
        return localDateTime.toString(DATEFORMAT_YYYYMMDDHHMMSS);
    }

    /**
     * <br>方法描述：获取当前日期，格式 yyyyMMdd
     */
    public static String getNowDateFormateOne() {
        LocalDateTime localDateTime = LocalDateTime.now();
        return localDateTime.toString(DATEFORMAT_YYYYMMDD);
    }

    /**
     * <br>方法描述：获取当前日期，格式 yyyy/MM/dd
     */
    public static String getNowDateFormateThree() {
        LocalDateTime localDateTime = LocalDateTime.now();
        return localDateTime.toString(DATEFORMAT_YYYYLMMLDD);
    }

    /**
     * <br>方法描述：获取当前日期，格式 yyyy-MM-dd
     */
    public static String getNowDateFormateTwo() {
        LocalDateTime localDateTime = LocalDateTime.now();
        return localDateTime.toString(DATEFORMAT_YYYY_MM_DD);
    }

    /**
     * <br>方法描述：取得当前时间，默认格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowDateTime() {
        LocalDateTime localDateTime = LocalDateTime.now();
        return localDateTime.toString(DATEFORMAT_YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * <br>方法描述：时间戳转化为日期
     * <br>@param timeStamp
     */
    public static Date getTimeStampToDate(long timeStamp) {
        // 时间戳长度如果是10位，乘以1000
        if (Long.toString(timeStamp).length() == 10) {
            // A 10-digit value, 1000000000 to 9999999999, is read as epoch seconds and scaled to
            // milliseconds. Longer values such as 13-digit ones are taken as milliseconds already,
            // and shorter ones are not scaled.
            timeStamp *= 1000;
        }
        // The millis become a wall-clock time in the JVM default zone, and toDate maps that wall
        // time back to an instant in the same zone.
        LocalDateTime localDateTime = new LocalDateTime(timeStamp);
        return localDateTime.toDate();
    }

    /**
     * String to Date parse format
     *  "yyyy-MM-dd HH:mm:ss"
     * @param date
     */
    public static Date stringToDate(String date) {
        // The whole text must match yyyy-MM-dd HH:mm:ss and is read in the default zone; text that
        // does not match makes parse throw IllegalArgumentException.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(DATEFORMAT_YYYY_MM_DD_HH_MM_SS);
        return DateTime.parse(date, formatter).toDate();
    }

    /**
     * String to Date parse dic format
     * @param date
     * @param format
     */
    public static Date stringToDate(String date, String format) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
        return DateTime.parse(date, formatter).toDate();
    }

    private void stopWatch() {
        StopWatch st = new StopWatch();
        st.start();

        st.stop();
        System.out.println("花费时间：" + st.getTime() + "毫秒");
    }
}
