/*
 * A vertical list of title and description rows, each built from view_discount_item and added with
 * its own top margin through addItem.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

public class DiscountGroup extends LinearLayout {

   /**
    * Only the three-argument constructor reads this from the DiscountGroup styleable; the other
    * constructors leave it at 0.
    */
   private int divide = 0;

    public DiscountGroup(Context context) {
        super(context);
        init();
    }

    public DiscountGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscountGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiscountGroup);
        if (ta != null) {
            // Index 0 is the first attribute declared in the DiscountGroup styleable, read in
            // pixels with 0 as the default.
            divide = ta.getDimensionPixelOffset(0, 0);
            ta.recycle();
        }
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addItem(String title, String desc, int topMargin,int descColor) {
        DiscountItem item = new DiscountItem(getContext(), title, desc,descColor);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // topMargin is in pixels and spaces this row from the previous one; the first row gets it
        // too.
        layoutParams.topMargin = topMargin;
        addView(item, layoutParams);
    }

    static class DiscountItem extends RelativeLayout {
        public DiscountItem(Context context, String title, String desc,int descColor) {
            super(context);
            // Inflating with this as root attaches the layout's children directly to the item.
            View view = LayoutInflater.from(context).inflate(R.layout.view_discount_item, this);
            TextView titleTextView = view.findViewById(butterknife.R.id.title);
            TextView descTextView = view.findViewById(app.zalletix.draleria.R.id.desc);
            titleTextView.setText(title);
            descTextView.setText(desc);
            // Any nonzero ARGB value is applied, including opaque ones such as 0xFFFF0000,
            // which are negative ints. Passing 0 keeps the layout's own color.
            if (descColor != 0){
                descTextView.setTextColor(descColor);
            }
        }
    }
}
