/*
 * Clips its children to a rounded rectangle with 15dp corners on a white fill. onSizeChanged
 * rebuilds the path to match the new bounds, and dispatchDraw clips to it before drawing the fill
 * and the children.
 */
package app.zalletix.view.customeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import app.zalletix.common.utils.DisplayUtils

class ProDetailRoundRectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mRadius = DisplayUtils.dip2px(15f).toFloat()
    val mPath = Path()
    private val mRectF = RectF()


    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.apply {
            // save and restore keep the clip from affecting anything drawn after the children.
            save()
            clipPath(mPath)
            drawColor(Color.WHITE)
            super.dispatchDraw(canvas)
            restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPath.reset()
        mRectF.set(0f,0f,w.toFloat(),h.toFloat())
        mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW)
    }
}
