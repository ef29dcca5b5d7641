/*
 * Parses and formats the server's date-time text and computes differences between instants. Most
 * methods go through parse, which tries the full date-time pattern and then the date-only one.
 * They treat a null result as unreadable and return false, 0 or the input text instead of
 * throwing. Each format call builds a new SimpleDateFormat with Locale.CHINA and the default time
 * zone. A separate static timestamp gates isFastClick.
 */
package app.draleria.bussinessutils.utils;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。服务端的时间文本为 "yyyy-MM-dd HH:mm:ss"（也接受只有日期的 "yyyy-MM-dd"）。
 */
public class DateUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_TIME = "HH:mm:ss";

    /** 两次点击的最小间隔（毫秒） */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Elapsed realtime of the last accepted click, shared by every caller of isFastClick. A value
     * of 0 means no click has been accepted yet.
     */
    private static long lastClickTime;

    private DateUtils() {
    }

    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe and a shared
     * instance could mix up concurrent results.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"；为空或格式不符时返回 null
     */
    public static Date parse(String time) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        try {
            // SimpleDateFormat is lenient by default and only needs a matching prefix. Trailing
            // characters after the seconds are ignored, and out-of-range fields roll over: month
            // 13 becomes January of the next year.
            return format(PATTERN_DATE_TIME).parse(text);
        } catch (ParseException e) {
            try {
                // Reached for text with a date but no time part, which yields midnight of that day
                // in the default zone.
                return format(PATTERN_DATE).parse(text);
            } catch (ParseException ignored) {
                return null;
            }
        }
    }

    /**
     * 毫秒时间戳转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatLong2String(long time) {
        return format(PATTERN_DATE_TIME).format(new Date(time));
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 转成 pattern 指定的格式；无法解析时原样返回（null 返回 ""）
     */
    public static String formatByUser(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            // Unparseable text is returned unchanged.
            return time == null ? "" : time;
        }
        return format(pattern).format(date);
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowTime() {
        return formatLong2String(System.currentTimeMillis());
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentTime() {
        return getNowTime();
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String getCurrentTimeDate() {
        return format(PATTERN_DATE).format(new Date());
    }

    /**
     * days 天之前的日期 "yyyy-MM-dd"，例如 getOldDate(1) 为昨天
     */
    public static String getOldDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls across month and year boundaries, and a negative days value moves forward
        // into the future.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(PATTERN_DATE).format(calendar.getTime());
    }

    /**
     * dateOne 是否晚于 dateTwo（相等为 false）；任一无法解析时为 false
     */
    public static boolean isDateOneBigger(String dateOne, String dateTwo) {
        Date one = parse(dateOne);
        Date two = parse(dateTwo);
        // An unreadable side makes the result false rather than throwing, the same answer as "not
        // later".
        return one != null && two != null && one.getTime() > two.getTime();
    }

    /**
     * dateOne 是否晚于或等于 dateTwo；任一无法解析时为 false
     */
    public static boolean isDateOneBiggerwithequal(String dateOne, String dateTwo) {
        Date one = parse(dateOne);
        Date two = parse(dateTwo);
        return one != null && two != null && one.getTime() >= two.getTime();
    }

    /**
     * 该时间是否在今天
     */
    public static boolean isToday(String time) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        // Comparing formatted day strings makes this a calendar-day check in the default zone, not
        // a 24-hour window.
        return format(PATTERN_DATE).format(date).equals(getCurrentTimeDate());
    }

    /**
     * 从 currentTime（毫秒时间戳）到 endTime 还有多少秒；已过或无法解析时为 0
     */
    public static long calSeconds(long currentTime, String endTime) {
        Date end = parse(endTime);
        if (end == null) {
            return 0;
        }
        // Integer division truncates, so 1500 ms left counts as 1 s; an end already past goes
        // negative and is clamped to 0.
        long seconds = (end.getTime() - currentTime) / 1000;
        return Math.max(seconds, 0);
    }

    /**
     * 两个时间相差的天数（带小数），end 早于 start 时为负数；无法解析时为 0
     */
    public static double computingDifferentDays(String start, String end) {
        Date startDate = parse(start);
        Date endDate = parse(end);
        if (startDate == null || endDate == null) {
            return 0;
        }
        // Exact milliseconds divided by the length of a day, so times 36 hours apart give 1.5.
        return (endDate.getTime() - startDate.getTime()) / (24d * 60 * 60 * 1000);
    }

    /**
     * 毫秒数转 "HH:mm:ss"，小时不按天折回，例如 90061000 为 "25:01:01"
     */
    public static String getTimeStr(long millis) {
        // Negative input is clamped to 0 and yields "00:00:00". The hour field widens past two
        // digits, so 100 hours prints "100:00:00".
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 时长（毫秒）转 "HH:mm:ss"
     */
    public static String getSecondToTime(long millis) {
        return getTimeStr(millis);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 取日期部分 "yyyy-MM-dd"；为空时为 ""
     */
    public static String getYearToDay(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time);
        if (date == null) {
            // For unreadable text, everything before the first space is returned. If there is no
            // space, or the text starts with one, the whole text is returned.
            int space = time.indexOf(' ');
            return space > 0 ? time.substring(0, space) : time;
        }
        return format(PATTERN_DATE).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 的日期部分 "yyyy-MM-dd"
     */
    public static String getDateTimeFromDate(String time) {
        return getYearToDay(time);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 的时间部分 "HH:mm:ss"；没有时间部分时为 ""
     */
    public static String getTimeFromDate(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        String text = time.trim();
        try {
            // Only full date-time text parses here; date-only text falls through to the catch.
            return format(PATTERN_TIME).format(format(PATTERN_DATE_TIME).parse(text));
        } catch (ParseException e) {
            int space = text.indexOf(' ');
            // The fallback keeps whatever follows the first space. Date-only text has no space and
            // so gives "".
            return space > 0 ? text.substring(space + 1) : "";
        }
    }

    /**
     * 禁言截止时间（秒级时间戳）是否还没到，即仍在禁言中
     */
    public static boolean compareDate(long untilSeconds) {
        // Seconds are scaled to milliseconds before comparing with the wall clock, so an until
        // value of 0 always gives false.
        return untilSeconds * 1000 > System.currentTimeMillis();
    }

    /**
     * 会员码刷新用的当前时间，"HHmmss" 六位数字
     */
    public static String getNowQrBarTime() {
        // Formatted in the default zone with the same locale as every other pattern here.
        return format("HHmmss").format(new Date());
    }

    /**
     * 风控信息里的日期，"yyyyMMdd"
     */
    public static String getYLNeedDate() {
        return format("yyyyMMdd").format(new Date());
    }

    /**
     * 风控信息里的时间，"yyyyMMddHHmmss"
     */
    public static String getYLNeedDateTime() {
        return format("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 距上次（被放行的）点击满 1 秒时为 true，即这次点击可以执行；不足 1 秒为 false（点击过快）。
     * 两处调用都按此用：BuildAddressActivity 为 false 时不保存，ModityShopCartFragment 为 true 时才领券。
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot block or release clicks.
        long now = SystemClock.elapsedRealtime();
        // The first call passes because lastClickTime starts at 0. A rejected click leaves the
        // timestamp unchanged, so taps 600 ms and 1100 ms after an accepted one are rejected and
        // accepted respectively.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
