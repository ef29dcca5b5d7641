/*
 * Holds calendar progress: continuous day counts, coupon and integral totals, a day list and
 * optional toast text, each defaulted when absent.
 */
package app.zalletix.entity.resulte

data class IntegralCalendarEntity(
    val continueDays : Int = 0 ,
    val couponNum : Int? = null ,
    val dateStr : String? = "" ,
    val dayList : List<CalendarDay> = emptyList() ,
    val dec : String? = "" ,
    val integralNum : Int? = 0 ,
    val needContinueDays : Int? = 0 ,
    val toastIcon : String? = null ,
    val toastMsg : String? = null ,
)
