/*
 * Returns content as a SpannableString with every occurrence of keyStr coloured tv_color_ff5400.
 * Matching is exact and case-sensitive, and occurrences do not overlap. An empty key returns the
 * text unstyled.
 */
package app.zalletix.zpage.search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.zalletix.R
import app.zalletix.common.App

object ChangeTextSubColor {
    fun dealSpan(content : String , keyStr : String) : SpannableString {
        val spanString = SpannableString(content)
        // an empty key would produce zero-length spans
        if (keyStr.isEmpty()) return spanString
        // Each piece except the last is followed by one occurrence. For example, "abcab" split by
        // "ab" gives ["", "c", ""], so spans are set at 0..2 and 3..5.
        val split : List<String> = content.split(keyStr)
        var alreadyLen = 0
        for (index in split.indices) {
            if (index != split.lastIndex) {
                alreadyLen += split[index].length
                val highLightColor = App.getContext().resources.getColor(R.color.tv_color_ff5400)
                spanString.setSpan(
                    ForegroundColorSpan(highLightColor),
                    alreadyLen,
                    alreadyLen + keyStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                alreadyLen += keyStr.length
            }
        }
        return spanString
    }
}
