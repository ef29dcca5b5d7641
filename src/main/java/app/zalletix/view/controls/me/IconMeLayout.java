/*
 * Shows a menu tile made of an icon and a title, both read from the view's XML attributes when it
 * is built. After inflation, callers can show a count badge with setOrderNum and toggle a hint
 * text with setHintTextVisibility.
 */
package app.zalletix.view.controls.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

public class IconMeLayout extends RelativeLayout {
    private int icon_drawable; // 图片资源
    private String icon_text; // 显示文本内容

    private TextView tv_payment_num;
    private TextView tv_hint;
    private TextView tv_title;
    private ImageView iv_icon; // 图片

    public IconMeLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public IconMeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public IconMeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 19) {// 19表示Android 4.4
            // 系统版本小于4.4的
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.IconMeLayout);
        // Indices 0 and 1 follow the attribute order in R.styleable.IconMeLayout; with null attrs,
        // as in the one-argument constructor, they fall back to resource 0 and a null title.
        icon_drawable = array.getResourceId(0, 0);
        icon_text = array.getString(1);
        // Recycled right after reading, since a TypedArray must not be used after recycle.
        array.recycle();

        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_mine_icon, this);
        tv_payment_num = view.findViewById(R.id.tv_payment_num);
        tv_hint = view.findViewById(R.id.tv_hint);
        tv_title = view.findViewById(R.id.tv_title);
        iv_icon = view.findViewById(R.id.iv_icon);

        iv_icon.setImageResource(icon_drawable);
        tv_title.setText(icon_text);
    }

    /**
     * A positive count shows the badge with the number, so 5 shows "5"; zero or a negative count
     * hides it.
     */
    public void setOrderNum(int orderNum) {
        if(orderNum>0){
            tv_payment_num.setVisibility(VISIBLE);
            tv_payment_num.setText(String.valueOf(orderNum));
        }else {
            tv_payment_num.setVisibility(GONE);
        }
    }

    /**
     * Passes View.VISIBLE, INVISIBLE or GONE straight to the hint text.
     */
    public void setHintTextVisibility(int visibility) {
        tv_hint.setVisibility(visibility);
    }
}
