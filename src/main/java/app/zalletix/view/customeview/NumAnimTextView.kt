/*
 * Shows an integer that counts from the previously set value to a new one over 1.5 seconds with a
 * decelerating curve. setAnimText drives an ObjectAnimator on the TextNum property, which reaches
 * setTextNum through its setter name. The animator is ended when the view leaves the window.
 */
package app.zalletix.view.customeview

import android.animation.ObjectAnimator
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView

class NumAnimTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Target of the last setAnimText call, used as the start value of the next animation.
     */
    private var currentText = "0"

    private var objectAnimator: ObjectAnimator? = null


    init {
        initAttr()
    }

    override fun onDetachedFromWindow() {
        objectAnimator?.end()
        objectAnimator = null
        super.onDetachedFromWindow()
    }

    private fun initAttr() {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    fun setAnimText(end: String) {
        // Skips work when the view already shows end or an animation towards it was already
        // started.
        if (text.toString() == end || currentText == end) {
            return
        }
        try {
            objectAnimator?.end()
            ObjectAnimator.ofInt(this, "TextNum", currentText.toInt(), end.toInt())
                    .apply {
                        duration = 1500
                        interpolator = DecelerateInterpolator()
                    }
                    .also {
                        it.start()
                        objectAnimator = it
                    }

        } catch (e: Exception) {
            // Reached when either value is not an integer and toInt throws; currentText still
            // becomes end below.
            text = "0"
        }
        currentText = end
    }

    fun setTextNum(content: Int) {
        text = content.toString()
    }
}
