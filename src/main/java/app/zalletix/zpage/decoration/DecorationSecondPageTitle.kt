/*
 * A title bar view that inflates its layout into itself when constructed and then keeps references
 * to the shop title group and the cart count text. The other getters and setters look up their
 * child views by id on every call. Callers can set a solid background color or clear it, and can
 * attach back and cart click handlers.
 */
package app.zalletix.zpage.decoration

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.zalletix.R

class DecorationSecondPageTitle @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in initView during construction. Callers can read it but cannot replace it.
     */
    lateinit var shopTitle: ConstraintLayout
        private set

    lateinit var shoppingCartNum: TextView
        private set

    init {
        // Inflation must come before initView, because the lookups there only find children once
        // the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.decoration_second_titlebar, this)
        initView()
    }

    private fun initView() {
        shopTitle = findViewById(app.zalletix.draleria.R.id.shopTitle)
        // Searched within shopTitle rather than the whole view, so the count view must be inside
        // that group.
        shoppingCartNum = shopTitle.findViewById(app.zalletix.draleria.R.id.shopping_cart_num)
    }

    fun setTitleBarBgColor(color: Int) {
        val container = findViewById<RelativeLayout>(R.id.titleContainer)
        // Each call installs a new ColorDrawable, replacing any earlier background.
        container.background = ColorDrawable(color)
    }

    fun recoverAlphaTitleBarBgColor() {
        val container = findViewById<RelativeLayout>(R.id.titleContainer)
        // With no background, whatever lies behind the title bar shows through.
        container.background = null
    }

    /**
     * A null listener is ignored, so any previously set back handler stays in place instead of
     * being cleared.
     */
    fun setBackClickListener(listener: View.OnClickListener?) {
        listener?.let {
            findViewById<ImageView>(R.id.iv_back).setOnClickListener(listener)
        }
    }

    fun getTitleView(): TextView = findViewById(R.id.tv_title)


    fun setCartClickListener(listener: View.OnClickListener?) {
        listener?.let {
            // The whole shopTitle group acts as the cart button, not only the count text.
            shopTitle.setOnClickListener(listener)
        }

    }

    fun getShareView(): ImageView = findViewById(R.id.ivShare)

}
