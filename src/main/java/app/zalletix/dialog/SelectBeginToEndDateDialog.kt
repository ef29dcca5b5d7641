package app.zalletix.dialog

import android.app.Activity
import android.app.DatePickerDialog
import app.zalletix.center.ToastCenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 选择起止日期：先选开始日期，再选结束日期（不早于开始日期、不晚于今天），
 * 两个都选好后以 "yyyy-MM-dd" 交给 onSelected。中途取消则不回调。
 */
class SelectBeginToEndDateDialog(
    private val activity: Activity,
    private val onSelected: (beginDate: String, endDate: String) -> Unit
) {

    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    fun showTimeSelect() {
        val today = Calendar.getInstance()
        val beginPicker = DatePickerDialog(
            activity,
            { _, year, month, day ->
                val begin = Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }
                showEndSelect(begin)
            },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        beginPicker.setTitle("选择开始日期")
        beginPicker.datePicker.maxDate = today.timeInMillis
        beginPicker.show()
    }

    private fun showEndSelect(begin: Calendar) {
        val today = Calendar.getInstance()
        val endPicker = DatePickerDialog(
            activity,
            { _, year, month, day ->
                val end = Calendar.getInstance().apply { set(year, month, day, 23, 59, 59) }
                if (end.before(begin)) {
                    ToastCenter.init().showCenter("结束日期不能早于开始日期")
                    return@DatePickerDialog
                }
                onSelected(format.format(begin.time), format.format(end.time))
            },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        endPicker.setTitle("选择结束日期")
        endPicker.datePicker.minDate = begin.timeInMillis
        endPicker.datePicker.maxDate = today.timeInMillis
        endPicker.show()
    }
}
