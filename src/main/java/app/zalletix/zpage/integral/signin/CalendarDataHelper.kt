/*
 * Builds the day list for the current month's sign-in calendar, padded with days of the previous
 * and next month so the grid fills whole Sunday-first weeks. getTime reads the clock and passes
 * the year, the 1-based month and today to setSolar. setSolar asks calculateDayCountInMonth for
 * the month length and insertBimonthlyDay for the padding at both ends. The listener also receives
 * the month number followed by 月 as the label.
 */
package app.zalletix.zpage.integral.signin

import app.zalletix.entity.resulte.IntegralSignInCalendarBean
import java.util.Calendar

class CalendarDataHelper {
    private val startDay = 1//本月开始天数
    private var endDay = 31
    fun getTime(listener: (list: MutableList<IntegralSignInCalendarBean>, date: String) -> Unit) {
        val calendar = Calendar.getInstance()
        calendar.apply {
            timeInMillis = System.currentTimeMillis()
            listener(
                setSolar(
                    get(Calendar.YEAR),
                    get(Calendar.MONTH) + 1,
                    get(Calendar.DAY_OF_MONTH)
                ), "${get(Calendar.MONTH) + 1}月"
            )
        }
    }

    private fun setSolar(
        year: Int,
        month: Int,
        currentDay: Int
    ): MutableList<IntegralSignInCalendarBean> {
        val list = mutableListOf<IntegralSignInCalendarBean>()
        // endDay is overwritten on every call, so the loop always stops at this month's last day.
        endDay = calculateDayCountInMonth(year, month)
        for (dayLoop in startDay..endDay) {
            // Padding is attached around the first and last real day, which keeps the
            // previous-month days ahead of day 1 and the next-month days after the last day.
            if (dayLoop == startDay) {
                list.addAll(insertBimonthlyDay(year, month, dayLoop, -1))
            }
            list.add(
                IntegralSignInCalendarBean(
                    dayLoop.toString(),
                    month.toString(),
                    year.toString(),
                    false,
                    year == year && month == month && dayLoop == currentDay
                )
            )
            if (dayLoop == endDay) {
                list.addAll(insertBimonthlyDay(year, month, dayLoop, 1))
            }
        }
        return list
    }


    private fun insertBimonthlyDay(
        year: Int,
        monty: Int,
        day: Int,
        differenceMonth: Int
    ): MutableList<IntegralSignInCalendarBean> {
        val list = mutableListOf<IntegralSignInCalendarBean>()
        val cal_1 = Calendar.getInstance()// 获取当前日期 
        cal_1.set(year, monty - 1, day)
        // This is the weekday of the given date as 0 for Sunday through 6 for Saturday, and for
        // day 1 it equals the number of previous-month days to show.
        var firstDayWeek = cal_1.get(Calendar.DAY_OF_WEEK) - 1
        //获取现在的年份和月份
        cal_1.apply {
            // The padding's year and month come from the clock shifted by differenceMonth, so in
            // January with -1 they become December of the year before.
            timeInMillis = System.currentTimeMillis()
            add(Calendar.MONTH, differenceMonth)
        }
        val solarYear: Int = cal_1.get(Calendar.YEAR)
        val solarMonth: Int = cal_1.get(Calendar.MONTH) + 1
        val maxDay = calculateDayCountInMonth(solarYear, solarMonth)
        if (differenceMonth >= 0) {
            // After the last day only the rest of the week is filled: a Thursday last day (index
            // 4) gives 7 - 4 - 1 = 2 days, numbered 1 and 2.
            firstDayWeek = 7 - firstDayWeek - 1
        }
        (0 until firstDayWeek).forEach {
            val bean = IntegralSignInCalendarBean(
                if (differenceMonth < 0) {
                    maxDay - it
                } else {
                    it + 1
                }.toString(), solarMonth.toString(), solarYear.toString(), false, false
            )
            //月的后缀
            if (differenceMonth < 0) {
                // Previous-month days are generated from maxDay downward and prepended, so a
                // Wednesday start after a 30-day month yields 28, 29, 30 in order.
                list.add(0, bean)
            } else {
                list.add(bean)
            }
        }
        return list
    }


    /**
     * 根据年 月 获取对应的月份 天数
     */
    private fun calculateDayCountInMonth(year: Int, month: Int): Int {
        val big = arrayOf("1", "3", "5", "7", "8", "10", "12")
        val little = arrayOf("4", "6", "9", "11")
        // Months outside 1 to 12 match neither array and give 0.
        var maxDate = if (month.toString() in big) 31 else 0
        maxDate = if (month.toString() in little) 30 else maxDate
        maxDate =
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {//判断是否为闰年，非整百年能被4整除为闰，整百年能被400整除的为闰
                if (month == 2) 29 else maxDate
            } else {
                if (month == 2) 28 else maxDate
            }
        return maxDate
    }


}
