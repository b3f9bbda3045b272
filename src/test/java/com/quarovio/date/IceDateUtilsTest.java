/*
 * Checks IceDateFormatUtils and IceDateValueUtils against one fixed instant, so every expected
 * string, field and period bound can be written as a literal. fixZoneAndClock saves the JDK and
 * Joda default zones and the default locale, switches them, builds now and pins Joda's clock to
 * it. restore puts everything back after the class. The helper at builds expected dates in the
 * same zone, so the comparisons do not depend on the machine's settings.
 */
package com.quarovio.date;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Date formatting, parsing, fields and period bounds: the clock is fixed at Thursday
 * 2026-03-05 10:20:30.123 in Asia/Shanghai.
 */
public class IceDateUtilsTest {
    /**
     * Shanghai has no daylight saving, so no expected time here is shifted by a clock change.
     */
    private static final DateTimeZone ZONE = DateTimeZone.forID("Asia/Shanghai");
    private static TimeZone savedZone;
    private static DateTimeZone savedJodaZone;
    private static Locale savedLocale;
    private static Date now;

    @BeforeClass
    public static void fixZoneAndClock() {
        savedZone = TimeZone.getDefault();
        savedJodaZone = DateTimeZone.getDefault();
        savedLocale = Locale.getDefault();
        // Both defaults are changed because formatting or parsing may go through java.util or
        // through Joda, and each reads its own default zone.
        TimeZone.setDefault(ZONE.toTimeZone());
        DateTimeZone.setDefault(ZONE);
        // The locale is fixed as well, so any locale-dependent text or week rule gives the same
        // result on every machine.
        Locale.setDefault(Locale.US);
        now = at(2026, 3, 5, 10, 20, 30, 123);
        // Only Joda's clock is pinned. A no-argument method that read the JDK clock directly would
        // see the real time and fail its assertion.
        DateTimeUtils.setCurrentMillisFixed(now.getTime());
    }

    @AfterClass
    public static void restore() {
        // Releases the pinned clock and restores the zones and locale, so later test classes in
        // the same JVM run with their usual settings.
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(savedZone);
        DateTimeZone.setDefault(savedJodaZone);
        Locale.setDefault(savedLocale);
    }

    private static Date at(int y, int mo, int d, int h, int mi, int s, int ms) {
        return new DateTime(y, mo, d, h, mi, s, ms, ZONE).toDate();
    }

    @Test
    public void datesBecomeText() {
        assertEquals("2026-03-05 10:20:30", IceDateFormatUtils.dateToString(now));
        assertEquals("2026/03/05 10:20", IceDateFormatUtils.dateToString(now, "yyyy/MM/dd HH:mm"));
        assertEquals("2026年03月05日", IceDateFormatUtils.getDateByChinese());
        assertEquals("2026年03月05日", IceDateFormatUtils.getDateByChinese(now));
        // A late-evening ISO time is expected to stay on 5 March, which holds when the text is
        // read in the Shanghai default zone.
        assertEquals("2026年03月05日", IceDateFormatUtils.getDateByChinese("2026-03-05T23:59:00"));
        assertEquals("20260305", IceDateFormatUtils.getNowDateFormateOne());
        assertEquals("2026-03-05", IceDateFormatUtils.getNowDateFormateTwo());
        assertEquals("2026/03/05", IceDateFormatUtils.getNowDateFormateThree());
        assertEquals("20260305102030", IceDateFormatUtils.getNowDateFormateFour());
        assertEquals("2026-03-05 10:20:30", IceDateFormatUtils.getNowDateTime());
        // 3725 seconds is 3600 + 120 + 5, which gives 1 hour, 2 minutes and 5 seconds; the parts
        // are not zero-padded.
        assertEquals("1:2:5", IceDateFormatUtils.formatSecond(3725));
        // 90000 seconds is exactly 25 hours; hours do not wrap at 24.
        assertEquals("25:0:0", IceDateFormatUtils.formatSecond(90000));
    }

    @Test
    public void textAndTimestampsBecomeDates() {
        // Zero milliseconds, so both the seconds-only text and the seconds timestamp come back to
        // exactly this instant.
        Date whole = at(2026, 3, 5, 10, 20, 30, 0);
        assertEquals(whole, IceDateFormatUtils.stringToDate("2026-03-05 10:20:30"));
        assertEquals(at(2026, 3, 5, 0, 0, 0, 0), IceDateFormatUtils.stringToDate("05/03/2026", "dd/MM/yyyy"));
        // ten digits are seconds, any other length milliseconds
        assertEquals(whole, IceDateFormatUtils.getTimeStampToDate(whole.getTime() / 1000));
        // now.getTime() has 13 digits, so it is read as milliseconds and keeps the 123 ms.
        assertEquals(now, IceDateFormatUtils.getTimeStampToDate(now.getTime()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void textOutsideThePatternIsRefused() {
        // The default pattern needs a time part; date-only text is expected to throw rather than
        // return null.
        IceDateFormatUtils.stringToDate("2026-03-05");
    }

    @Test
    public void dateFieldsAndTimestamps() {
        assertEquals(2026, IceDateValueUtils.getYear(now));
        assertEquals(2026, IceDateValueUtils.getYear());
        assertEquals(3, IceDateValueUtils.getMonthOfYear(now));
        assertEquals(3, IceDateValueUtils.getMonth());
        // ISO week 1 of 2026 starts on Monday 29 December 2025, and 2 March is nine weeks later,
        // so 5 March falls in week 10.
        assertEquals(10, IceDateValueUtils.getWeekOfYear(now));
        assertEquals(1, IceDateValueUtils.getWeekOfYear(at(2025, 12, 29, 0, 0, 0, 0)));
        // 31 days of January, 28 of February and 5 of March give 64.
        assertEquals(64, IceDateValueUtils.getDayOfYear(now));
        assertEquals(1, IceDateValueUtils.getWeekOfMonth(now));
        assertEquals(5, IceDateValueUtils.getDayOfMonth());
        // Days count from Monday as 1, so Thursday is 4.
        assertEquals(4, IceDateValueUtils.getDayOfWeek(now));
        assertEquals(10, IceDateValueUtils.getHourOfDay(now));
        assertEquals(20, IceDateValueUtils.getMinuteOfDay(now));
        assertEquals(30, IceDateValueUtils.getSecondOfDay());
        // The timestamp methods return Long, so the expected value is boxed and the two are
        // compared with equals.
        assertEquals(Long.valueOf(now.getTime()), IceDateValueUtils.getTimeStampByMilliSecond());
        assertEquals(Long.valueOf(now.getTime() / 1000), IceDateValueUtils.getTimeStampBySecond(now));
    }

    @Test
    public void periodBounds() {
        assertEquals(at(2026, 1, 1, 0, 0, 0, 0), IceDateValueUtils.getStartDayOfYear(now));
        assertEquals(at(2026, 12, 31, 23, 59, 59, 999), IceDateValueUtils.getEndDayOfYear("2026-03-05T10:20:30"));
        assertEquals(at(2026, 3, 1, 0, 0, 0, 0), IceDateValueUtils.getStartDayOfMonth());
        // 2024 is a leap year, so February ends on the 29th; the month length has to come from the
        // given date.
        assertEquals(at(2024, 2, 29, 23, 59, 59, 999), IceDateValueUtils.getEndDayOfMonth("2024-02-10"));
        // Weeks start on Monday, so Thursday 5 March goes back three days to 2 March.
        assertEquals(at(2026, 3, 2, 0, 0, 0, 0), IceDateValueUtils.getStartDayOfWeek(now));
        // a Sunday belongs to the week that began on the Monday before it
        assertEquals(at(2026, 3, 2, 0, 0, 0, 0), IceDateValueUtils.getStartDayOfWeek(at(2026, 3, 8, 12, 0, 0, 0)));
        assertEquals(at(2026, 3, 8, 23, 59, 59, 999), IceDateValueUtils.getEndDayOfWeek());
        assertEquals(at(2026, 3, 5, 0, 0, 0, 0), IceDateValueUtils.getStartTimeOfDay(now));
        assertEquals(at(2026, 3, 5, 23, 59, 59, 999), IceDateValueUtils.getEndTimeOfDay(now));
    }
}
