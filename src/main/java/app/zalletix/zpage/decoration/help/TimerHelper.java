/*
 * Converts timestamp strings between text formats, measures time spans and runs countdowns that
 * report to a BaseObserver. A lazily built singleton holds the SimpleDateFormat fields the methods
 * share, and most parsing expects the "yyyy-MM-dd HH:mm:ss" shape of yyysdf. Parse errors are
 * printed and replaced by a fallback: 0 for spans and day counts, an empty string, or the input
 * unchanged. The countdown methods first use calculateTime to turn start and end into
 * milliseconds. They then start a CountDownTimer or an Rx timer and push its ticks and its finish
 * to the observer.
 */
package app.zalletix.zpage.decoration.help;

import android.text.TextUtils;
import android.util.Log;

import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseObserver;
import app.draleria.bussinessutils.utils.CountDownTimer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimerHelper {

    private static volatile TimerHelper instance;

    /**
     * Double-checked lazy creation; the volatile field makes the instance built inside the lock
     * visible to threads that skip the lock.
     */
    public static TimerHelper getInstance() {
        if (instance == null) {
            synchronized (NestScrollHelper.class) {
                if (instance == null) {
                    instance = new TimerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The formats are public, non-final fields, and several methods rebuild one if it is null
     * before using it.
     */
    public SimpleDateFormat yyymd = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat md = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat hmsSdf = new SimpleDateFormat("HH:mm:ss");
    public SimpleDateFormat yyysdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    public SimpleDateFormat yyyyMMdd_HHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public SimpleDateFormat MMdd_HHmm = new SimpleDateFormat("MM-dd HH:mm");
    public SimpleDateFormat HHmm = new SimpleDateFormat("HH:mm");
    private String TAG = this.getClass().getSimpleName();
    /**
     * Sent to countdown observers when a timer finishes, in place of a time string.
     */
    public static final String TIMEOVER = "0";

    /**
     * Milliseconds in one day (86,400,000), used to turn the span between two midnights into whole
     * days.
     */
    public long oneDay = 24 * 60 * 60 * 1000;


    /**
     * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string, or 0 when the string is empty
     * or fails to parse.
     */
    public long formatTime(String datetime) {
        long std = 0;
        if (TextUtils.isEmpty(datetime)) return std;
        if (yyysdf != null) {
            try {
                std = yyysdf.parse(datetime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return std;

        } else {
            return std;
        }

    }

    public String getYmd(String datetime) {
        if (yyymd != null) {
            try {
                // DateFormat.parse reads from the start of the string and ignores trailing text,
                // so a full date-time input comes back as just its date part.
                return yyymd.format(yyymd.parse(datetime));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }

    }

    public String getMd(String datetime) {
        if (md != null) {
            try {
                // Parses with the full date-time format and prints only month and day. A date
                // without a time part fails to parse and yields an empty string.
                return md.format(yyysdf.parse(datetime));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }

    }

    public String getMd(Long time) {
        if (md != null) {
            return md.format(time);
        } else {
            return "";
        }

    }

    public String getMdHm(Long time) {
        if (MMdd_HHmm != null) {
            return MMdd_HHmm.format(time);
        } else {
            return "";
        }

    }

    public String getYmdHms(String datetime) {
        if (yyysdf != null) {
            try {
                return yyysdf.format(yyysdf.parse(datetime));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    public String getYmd(Long datetime) {
        return yyymd != null ? yyymd.format(datetime) : "";
    }

    /**
     * 获取小时数
     */
    public String getHour(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }
        // Input without a colon makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String substring = datetime.substring(datetime.indexOf(" ") + 1, datetime.indexOf(":"));
        // A leading zero is stripped, so "09" becomes "9".
        if (substring.startsWith("0")) {
            substring = substring.replace("0", "");
        }
        return substring;
    }

    /**
     * 获取hh:mm
     */
    public String getHourAndMinute(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }
        // Cuts from after the space to the last colon, so "... 09:05:30" gives "09:05".
        return datetime.substring(datetime.indexOf(" ") + 1, datetime.lastIndexOf(":"));

    }


    /**
     * 解析到几月几号 小时：分钟 名
     */
    public String parseTimeStyle1(String time) {
        // The outer catch absorbs any other Throwable, and every failure path returns the input
        // unchanged.
        try {
            try {
                Date date = yyysdf.parse(time);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int month = c.get(Calendar.MONTH) + 1; // 获取月份
                int date1 = c.get(Calendar.DATE);


                int hour = c.get(Calendar.HOUR_OF_DAY);//获得小时
                int minute = c.get(Calendar.MINUTE);//获得分钟
                String timeMinute;
                String timeHour;
                // Only hour and minute get a leading zero; month and day are printed as plain
                // numbers, so 9:05 appears as 09:05 after them.
                if (hour < 10)
                    timeHour = "0" + hour;
                else
                    timeHour = String.valueOf(hour);

                if (minute < 10)
                    timeMinute = "0" + minute;
                else
                    timeMinute = String.valueOf(minute);


                StringBuffer buffer = new StringBuffer();

                buffer.append(month).append("月").append(date1).append("日").append(" ").append(timeHour).append(":").append(timeMinute);

                String result = buffer.toString();

                return result;
            } catch (ParseException e) {
                e.printStackTrace();
            }


            return time;

        } catch (Throwable e) {

        }
        return time;
    }


    /**
     * 解析到几月几号 小时：分钟 名
     */
    public String parseTimeStyle3(String time) {
        try {
            try {
                Date date = yyysdf.parse(time);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int month = c.get(Calendar.MONTH) + 1; // 获取月份
                int date1 = c.get(Calendar.DATE);


                int hour = c.get(Calendar.HOUR_OF_DAY);//获得小时
                int minute = c.get(Calendar.MINUTE);//获得分钟
                String timeMinute;
                String timeHour;
                if (hour < 10)
                    timeHour = "0" + hour;
                else
                    timeHour = String.valueOf(hour);

                if (minute < 10)
                    timeMinute = "0" + minute;
                else
                    timeMinute = String.valueOf(minute);


                StringBuffer buffer = new StringBuffer();

                // Same as parseTimeStyle1 except that no space separates the day from the time.
                buffer.append(month).append("月").append(date1).append("日").append(timeHour).append(":").append(timeMinute);

                String result = buffer.toString();

                return result;
            } catch (ParseException e) {
                e.printStackTrace();
            }


            return time;

        } catch (Throwable e) {

        }
        return time;
    }

    /**
     * 解析到 小时：分钟
     */
    public String parseTimeStyle2(String time) {
        Calendar c = null;
        try {
            try {
                // Parses a bare time and drops the seconds, so "09:05:30" gives "09:05".
                Date date = hmsSdf.parse(time);
                c = Calendar.getInstance();
                c.setTime(date);
                int hour = c.get(Calendar.HOUR_OF_DAY);//获得小时
                int minute = c.get(Calendar.MINUTE);//获得分钟
                String timeMinute;
                String timeHour;
                if (hour < 10)
                    timeHour = "0" + hour;
                else
                    timeHour = String.valueOf(hour);

                if (minute < 10)
                    timeMinute = "0" + minute;
                else
                    timeMinute = String.valueOf(minute);

                StringBuffer buffer = new StringBuffer();
                buffer.append(timeHour).append(":").append(timeMinute);

                String result = buffer.toString();

                return result;
            } catch (ParseException e) {
                e.printStackTrace();
            }


            return time;

        } catch (Throwable e) {

        }
        return time;
    }


    /**
     * 计算时间差
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public long calculateTime(Object start, Object end) {
        // Each bound may be a "yyyy-MM-dd HH:mm:ss" String or a Long in milliseconds; any other
        // type, including null or an Integer, counts as 0. A parse failure or a negative span
        // gives 0, so an end already past means no wait. Example: "... 10:00:00" to "... 10:01:30"
        // on the same day gives 90000.
        long result = 0;
        try {
            long time1 = 0;
            long time2 = 0;
            if (start instanceof String) {
                Date startDate = this.yyysdf.parse((String) start);
                time1 = startDate.getTime();
            } else if (start instanceof Long) {
                time1 = (long) start;
            }

            if (end instanceof String) {
                Date endDate = this.yyysdf.parse((String) end);
                time2 = endDate.getTime();
            } else if (end instanceof Long) {
                time2 = (long) end;
            }

            result = time2 - time1;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result >= 0 ? result : 0;
    }

    /**
     * 判断是不是今天
     */
    public boolean isToday(String time) {
        boolean ifTody = true;
        try {
            // "24:00:00" still parses because SimpleDateFormat is lenient by default and rolls it
            // to midnight at the start of the next day. A time between the two bounds, inclusive,
            // counts as today, and a parse failure leaves the result true.
            String s1 = yyymd.format(new Date()) + " 24:00:00";
            String s2 = yyymd.format(new Date()) + " 00:00:00";
            Date d1 = yyysdf.parse(time);
            Date d2 = yyysdf.parse(s1);
            Date d3 = yyysdf.parse(s2);

            if (d1.after(d2) || d1.before(d3)) {
                ifTody = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ifTody;
    }


    /**
     * 返回与今天的时间差
     */
    public int getDay(String expireTime) {
        if (!TextUtils.isEmpty(expireTime)) {
            long l = 0;
            try {
                // Both sides are cut to their dates by the date-only parse, and now comes from
                // TimeCenter.getRealCurrentTime rather than new Date(). The span is divided by
                // oneDay and truncated, so an expiry three days ahead gives 3 and a past one gives
                // a negative count.
                l = (yyymd.parse(expireTime).getTime() - yyymd.parse(yyymd.format(new Date(TimeCenter.getRealCurrentTime()))).getTime()) / oneDay;
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            return (int) (l);
        }
        return 0;
    }

    public int getDay(String time1, String time2) {
        if (!TextUtils.isEmpty(time1)) {
            long l = 0;
            try {
                // Counts days from time2 to time1, both reduced to their dates. Only time1 is
                // checked for emptiness, and an unparsable time2 gives 0 through the catch.
                l = (yyymd.parse(time1).getTime() - yyymd.parse(time2).getTime()) / oneDay;
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            return (int) (l);
        }
        return 0;
    }


    /**
     * 返回一组时间
     *
     * @param start     开始时间
     * @param end       结束时间
     * @param linkTime  秒数回调
     */
    public CountDownTimer startTimer(Object start, Object end, BaseObserver<String> linkTime) {
        return startTimer(calculateTime(start, end), linkTime);
    }

    public CountDownTimer startTimerWithDay(Object start, Object end, BaseObserver<String> linkTime) {
        return startTimerWithDay(calculateTime(start, end), linkTime);
    }


    /**
     * 启动计时器
     */
    public CountDownTimer startTimer(long time, BaseObserver<String> linkTime) {
        // Ticks arrive as "HH:mm:ss" joined from the timer's strings. onGetDayTime does nothing in
        // this listener, so no day part is reported here.
        CountDownTimer countDownTimer = new CountDownTimer(time);
        countDownTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
            @Override
            public void onGetTime(String hour, String minute, String second) {
                String timeText = hour + ":" + minute + ":" + second;
                if (linkTime != null) {
                    linkTime.onNext(timeText);
                }
            }

            @Override
            public void onGetDayTime(String day, String hour, String minute, String second) {

            }

            @Override
            public void onFinished() {
                // The finish is reported as "0", which no "HH:mm:ss" tick can equal.
                if (linkTime != null) {
                    linkTime.onNext(TIMEOVER);
                }
            }
        });
        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * 启动计时器
     */
    public CountDownTimer startTimerWithDay(long time, BaseObserver<String> linkTime) {
        CountDownTimer countDownTimer = new CountDownTimer(time);
        countDownTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {


            @Override
            public void onGetTime(String hour, String minute, String second) {

            }

            @Override
            public void onGetDayTime(String day, String hour, String minute, String second) {
                String timeText = hour + ":" + minute + ":" + second;

                // A day count of "00" is blanked, so the observer gets ",01:02:03" instead of
                // "00,01:02:03"; with days it gets, for example, "02,01:02:03". Splitting on the
                // comma recovers both parts.
                if (day != null && day.equals("00")) {
                    day = "";
                }

                if (linkTime != null) {
                    linkTime.onNext(day + "," + timeText);
                }
            }

            @Override
            public void onFinished() {
                if (linkTime != null) {
                    linkTime.onNext(TIMEOVER);
                }
            }
        });

        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * Rx计时器
     *
     * @param start     开始时间：String 或 long
     * @param end       结束时间：String 或 long
     * @param linkTime  输出：true-完成
     */
    public Disposable startRxTimer(Object start, Object end, BaseObserver<Boolean> linkTime) {
        return startRxTimer(calculateTime(start, end), linkTime);
    }

    public Disposable startRxTimer(long time, BaseObserver<Boolean> linkTime) {
        Log.d(TAG, "开始计时,时长：" + time + "ms");
        // Observable.timer emits once after the delay and then completes. The completion is moved
        // to the Android main thread, where the observer receives true, and a span of 0 fires at
        // once. retry(1) resubscribes once if the timer errors, and disposing the returned
        // Disposable cancels a timer that has not fired yet.
        return Observable.timer(time, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Log.d(TAG, "计时结束");
                    if (linkTime != null) {
                        linkTime.onNext(true);
                    }
                }).subscribe();
    }

    /**
     * 获取当前的时间  根据特定的格式
     */
    public String getCurrentTimeToString(SimpleDateFormat format) {
        // Uses the device clock, not TimeCenter.
        Date nowDate = new Date();
        return format.format(nowDate);
    }

    /**
     * 格式化消息中心的时间
     * 今日，
     * 昨日，
     * 同年，11-21 12:00
     * 例如： 今日 11：12
     *      昨日 11：12
     *      11-12 11：12
     *      2017-11-12 11:12
     */
    public String formatTimeOfUnite(String sourceTime) {
        // Rebuilds any shared format that was set to null before it is used.
        if (yyymd == null) {
            yyymd = new SimpleDateFormat("yyyy-MM-dd");
        }
        String todayStr = yyymd.format(new Date(System.currentTimeMillis()));

        if (yyyyMMdd_HHmm == null) {
            yyyyMMdd_HHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        try {
            Date sourceDate = yyyyMMdd_HHmm.parse(sourceTime);
            // The date-only format ignores the time part, so the difference is 0 for today and
            // exactly one day for yesterday. For example, yesterday's "... 11:12" gives "昨日
            // 11:12".
            long todayChazhi = yyymd.parse(todayStr).getTime() - yyymd.parse(sourceTime).getTime();
            if (todayChazhi == 0) {
                if (HHmm == null) {
                    HHmm = new SimpleDateFormat("HH:mm");
                }
                return "今日 " + HHmm.format(sourceDate);
            } else {
                if (todayChazhi == 24 * 60 * 60 * 1000) {
                    if (HHmm == null) {
                        HHmm = new SimpleDateFormat("HH:mm");
                    }
                    return "昨日 " + HHmm.format(sourceDate);
                } else {
                    if (yyyy == null) {
                        yyyy = new SimpleDateFormat("yyyy");
                    }
                    // Parsing with "yyyy" keeps only the year, giving January 1 of it, so a
                    // difference of 0 means the same year and the shorter MM-dd HH:mm form is
                    // used. A future time falls through to these branches as well.
                    long sameYearChazhi = yyyy.parse(todayStr).getTime() - yyyy.parse(sourceTime).getTime();
                    if (sameYearChazhi == 0) {
                        if (MMdd_HHmm == null) {
                            MMdd_HHmm = new SimpleDateFormat("MM-dd HH:mm");
                        }
                        return MMdd_HHmm.format(sourceDate);
                    } else {
                        return yyyyMMdd_HHmm.format(sourceDate);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, so unparsable input is shown as given.
        return sourceTime;
    }

    /**
     * @param sourceTime 指定时间，如："2017-08-24 17:05:52"
     * @param pattern   指定时间格式，如："yyyy/MM/dd HH:mm:ss"
     */
    public String getTime(String sourceTime, String pattern) {
        // The pattern is built on each call from the caller's string; an invalid pattern makes the
        // constructor throw IllegalArgumentException, which is not caught here. The source has to
        // match yyysdf, or it is returned unchanged.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if (yyysdf == null) {
            yyysdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            Date sourDate = yyysdf.parse(sourceTime);
            String dateString = format.format(sourDate);
            return dateString;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sourceTime;
    }


}
