/*
 * Describes one calendar cell by its year, month and day strings, with flags for the current month
 * and today. It renders the date either as a Gregorian string or as a lunar label.
 */
package app.zalletix.entity.resulte

import com.bigkoo.pickerview.utils.ChinaDate
import com.bigkoo.pickerview.utils.LunarCalendar

data class IntegralSignInCalendarBean(
    val day:String = "",
    val month:String = "",
    val year:String = "",
    val isCurrentMonth:Boolean = true,
    val isToday:Boolean = false,
    var calendarDay: CalendarDay?= null
) {

    fun gregorian():String{
        // Joins the fields exactly as stored, with no padding or checks.
        return "$year-$month-$day"
    }

    fun lunar():String{
        // Throws NumberFormatException when any field is blank, including the empty defaults.
        val ints = LunarCalendar.solarToLunar(year.toInt(), month.toInt(), day.toInt())
        // first day of a lunar month shows the month instead of the day
        val s: String =
            if (ints[2] == 1) {
                ints[1].toString() + "月"
            } else {
                ChinaDate.getChinaDate(ints[2])
            }
        return s
    }
}
