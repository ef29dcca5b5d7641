/*
 * Builds a PopupWindow from a layout inflated in the constructor, which then hands control to the
 * subclass's initView and initListener; lightOff dims or restores the host activity's own window.
 * Because the hooks run from this constructor, they see mContext and mContentView already set but
 * run before the subclass's own field initialisers and constructor body.
 */
package app.draleria.bussinessutils.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗基类：构造时加载布局作为内容（宽占满、高自适应），然后依次调用 initView、initListener。
 * 页面变暗用 lightOff(activity)，恢复用 lightOff(activity, 1f) 或 setOnDismissListener(activity)。
 */
public abstract class BasePopupWindow extends PopupWindow {

    /** 弹出时页面的透明度 */
    private static final float DIM_ALPHA = 0.5f;

    protected Context mContext;
    protected View mContentView;

    /**
     * @param animationStyle 弹窗的动画样式，0 为不设置
     */
    public BasePopupWindow(Context context, int layoutResId, int animationStyle) {
        this(context, layoutResId, animationStyle, true);
    }

    /**
     * @param cancelable false 时点外面和返回键都不会关闭，只能由弹窗自己 dismiss
     */
    public BasePopupWindow(Context context, int layoutResId, int animationStyle, boolean cancelable) {
        super(context);
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not focusable when cancelable is false, which also keeps views in the popup from taking
        // key input such as typing.
        setFocusable(cancelable);
        setOutsideTouchable(cancelable);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 0 keeps PopupWindow's own default animation.
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
        initView();
        initListener();
    }

    public abstract void initView();

    public abstract void initListener();

    /**
     * 页面变暗
     */
    public void lightOff(Activity activity) {
        lightOff(activity, DIM_ALPHA);
    }

    /**
     * 设置页面透明度，1f 为恢复
     */
    public void lightOff(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha of the whole activity window: 0.5 shows it half transparent, 1 makes it opaque
        // again.
        params.alpha = alpha;
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            // At 1 the dim flag is cleared as well, so restoring undoes both changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    /**
     * 关闭时恢复页面亮度
     */
    public void setOnDismissListener(final Activity activity) {
        // PopupWindow keeps one dismiss listener, so this replaces any set before.
        setOnDismissListener(() -> lightOff(activity, 1f));
    }
}
