/*
 * Turns server-supplied pickup dates and time slots into the two-level parent and child lists used
 * by the settlement pick dialog, and reads choices back out of them. dealPickTimeZone builds the
 * lists and labels each date relative to today, with a weekday computed from the date.
 * dealDeliveryDefaultPosition then stores the first valid slot in the Module, and getTime turns a
 * chosen parent index and child index into a "date time:00" string. All date labelling goes
 * through one SimpleDateFormat that the object creates lazily and keeps.
 */
package app.zalletix.zpage.settlement.pick

import android.util.Log

import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.ToStoreSelectableTimeZone

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

object TimeZoneHelper {

    /**
     * Created on the first formatPickDate call and reused by every later call.
     */
    private var format: SimpleDateFormat? = null

    /**
     * Hides the delivery time first, then scans dates and their slots in order. The first valid
     * slot sets both positions and shows the time, and the early return stops later valid slots
     * from replacing it. With a null or empty list, or no valid slot, the flag stays false and the
     * old positions are left as they were.
     */
    fun dealDeliveryDefaultPosition(
        module: Module,
        timeZone: java.util.ArrayList<SettlementPickDialogParentEntity>?
    ) {
        module.deliverySelectTimeIsShow = false
        // Select the first valid time slot, if any
        timeZone?.takeIf { it.isNotEmpty() }?.forEachIndexed { i, parentBean ->
            parentBean.getChildList().forEachIndexed { j, childBean ->
                if (childBean.valid) {
                    module.selectTimeZone_DataPosition = i
                    module.selectTimeZone_TimePosition = j
                    module.deliverySelectTimeIsShow = true
                    return
                }
            }
        }
    }

    /**
     * Null input gives an empty list. Each date becomes one parent, and each slot becomes a child
     * with the content "key - value". When nowArriveStatus is 1, only the first slot of the date
     * labelled 今天 gets 立即配送 as its second argument and true as its third.
     */
    fun dealPickTimeZone(
        baseInfo: List<ToStoreSelectableTimeZone>?,
        nowArriveStatus: Int = 0
    ): ArrayList<SettlementPickDialogParentEntity> {
        if (baseInfo == null) return arrayListOf()
        return arrayListOf<SettlementPickDialogParentEntity>().apply {
            baseInfo.forEach { timeZonesDatesBean ->
                val parentBean =
                    "${timeZonesDatesBean.date}   ${timeZonesDatesBean.dateOfWeek}"
                val childList = arrayListOf<SettlementPickDialogChildEntity>()
                val realDate = formatPickDate(timeZonesDatesBean.date)
                timeZonesDatesBean.timeZoneList
                    .forEachIndexed { index, timeZonesListBean ->
                        val key = timeZonesListBean.key
                        val value = timeZonesListBean.value
                        val content = "$key - $value"
                        val isFirstTimeZone =
                            nowArriveStatus == 1 && index == 0 && realDate == "今天"
                        childList.add(
                            SettlementPickDialogChildEntity(
                                content,
                                if (isFirstTimeZone) "立即配送" else content,
                                isFirstTimeZone,
                                timeZonesListBean.valid,
                                timeZonesListBean.message
                            )
                        )
                    }
                add(
                    SettlementPickDialogParentEntity(
                        parentBean, "${realDate} ${
                        formatWeek(
                            timeZonesDatesBean.date, timeZonesDatesBean.dateOfWeek
                        )
                        }", childList
                    )
                )
            }
        }
    }

    /**
     * Uses find, so a year-month-day pattern anywhere in the text counts.
     */
    private fun checkContainsData(content: String): Boolean {
        return Pattern.compile(
            "\\d{4}-\\d{1,2}-\\d{1,2}"
        ).matcher(content).find()
    }

    /**
     * Formatting now and parsing it back gives today's midnight, so the time of day is ignored. A
     * target on that day gives 今天, and a target exactly 86,400,000 ms later gives 明天. Any other
     * date loses its year, so "yyyy-MM-dd" becomes "MM-dd". A parse failure falls through to the
     * same stripping, and text without the pattern comes back unchanged.
     */
    private fun formatPickDate(targetTime: String): String {
        format?:SimpleDateFormat("yyyy-MM-dd").let { format = it }
        val nowDate = format!!.format(Date(System.currentTimeMillis()))
        try {
            val nowTime = format!!.parse(nowDate).time
            val timeZoneTime = format!!.parse(targetTime).time
            return when {
                nowTime - timeZoneTime == 0L -> {
                    "今天"
                }
                timeZoneTime - nowTime == 1000 * 60 * 60 * 24L -> {
                    "明天"
                }
                else -> {
                    if (checkContainsData(targetTime)) {
                        targetTime.substring(
                            targetTime.indexOf("-") + 1
                        )
                    } else {
                        targetTime
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (checkContainsData(targetTime)) {
            targetTime.substring(
                targetTime.indexOf("-") + 1
            )
        } else {
            targetTime
        }
    }

    /**
     * Text without the date pattern keeps the supplied weekday. Otherwise the month is lowered by
     * one because Calendar months start at 0. DAY_OF_WEEK runs from 1 (Sunday) to 7, so
     * subtracting 1 maps it onto labels 0 to 6.
     */
    private fun formatWeek(date: String, week: String): String {
        if (!checkContainsData(date)) return week
        return date.split("-")
            .let {
                Calendar.getInstance()
                    .apply {
                        set(
                            it[0].toInt(),
                            it[1].toInt() - 1,
                            it[2].toInt()
                        )
                    }
            }
            .run {
                when (get(Calendar.DAY_OF_WEEK) - 1) {
                    0 -> "(周日)"
                    1 -> "(周一)"
                    2 -> "(周二)"
                    3 -> "(周三)"
                    4 -> "(周四)"
                    5 -> "(周五)"
                    6 -> "(周六)"
                    else -> {
                        week
                    }
                }
            }
    }


    /**
     * A null or empty list gives "". The positions are not range-checked, so they must point to an
     * existing parent and child. The date is the parent's real content up to its first space. The
     * time is the child's real content before the hyphen for a start, or after it for an end,
     * trimmed, with seconds added. For example, "09:00 - 10:00" with isStart false gives "<date>
     * 10:00:00".
     */
    fun getTime(
        list: ArrayList<SettlementPickDialogParentEntity>?,
        leftPosition: Int,
        rightPosition: Int,
        isStart: Boolean
    ): String {
        if (list.isNullOrEmpty()) return ""
        val date = list[leftPosition].realContent()
        val time = list[leftPosition].getChildList()[rightPosition].realContent()
        return "${
            date.substring(
                0, date.indexOf(" ")
            )
        } ${
        if (isStart) time.split("-")[0].trim() else {
            time.split(
                "-"
            )[1].trim()
        }
        }:00"
            .apply {
                Log.e(
                    if (isStart) "开始时间" else "结束时间",
                    "date---$date---time$time----------->$this"
                )
            }
    }

}
