/*
 * One calendar day, with its award rule text and check-in flag.
 */
package app.zalletix.entity.resulte

data class CalendarDay(
    val awardRule: String? = "",
    val day: String = "",
    val isCheckIn: Boolean = false,
)
