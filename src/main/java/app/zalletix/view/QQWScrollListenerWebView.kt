package app.zalletix.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class QQWScrollListenerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    public var scrollBottomListener: (() -> Unit)? = null
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Notify the listener when the page is scrolled to (near) the bottom
        if ((contentHeight * scale).toInt() - 10 <= (height + scrollY)){
            scrollBottomListener?.invoke()
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }
}
