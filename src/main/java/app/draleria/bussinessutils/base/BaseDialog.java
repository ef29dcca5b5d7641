/*
 * Wraps a Dialog whose window has no title and a transparent background, set up through chained
 * calls that each return the same dialog. contentView stores the view that layoutParams re-sets
 * and that show animates, so it must come first for either to act on it. Each window call is
 * skipped when getWindow is null. show runs the framework show and then, if a type was chosen,
 * plays a 250 ms decelerating entrance on the content view.
 */
package app.draleria.bussinessutils.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 自定义内容的对话框基类：无标题、透明窗口背景，配置用链式调用，例如
 * contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)。
 */
public class BaseDialog extends Dialog {

    /**
     * 显示时内容的进入动画
     */
    public enum AnimInType {
        CENTER, LEFT, TOP, RIGHT, BOTTOM
    }

    private static final long ANIM_DURATION = 250;

    protected View mContentView;
    private AnimInType animInType;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Requested in the constructor because a window feature must be set before any content is,
        // and every contentView call comes after this.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public BaseDialog contentView(int layoutResId) {
        // Inflating with no parent drops the root's layout_ attributes, so the size comes from
        // layoutParams or the window rather than from the XML.
        return contentView(LayoutInflater.from(getContext()).inflate(layoutResId, null));
    }

    public BaseDialog contentView(View view) {
        mContentView = view;
        setContentView(view);
        return this;
    }

    /**
     * 与 Dialog.findViewById 相同；在这里重新声明是为了去掉框架上的 @Nullable，
     * 让 Kotlin 子类可以直接 findViewById<TextView>(id).text = ...
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * 内容的布局参数；其宽高同时作为窗口的宽高（如 MATCH_PARENT 让对话框占满屏宽）
     */
    public BaseDialog layoutParams(ViewGroup.LayoutParams params) {
        // With no content yet only the window size is applied; the params are not kept, so a later
        // contentView does not pick them up.
        if (mContentView != null) {
            // Handed to the window's content frame, which turns them into its own kind of layout
            // params (set on the view alone they would not be, and measuring would fail).
            setContentView(mContentView, params);
        }
        Window window = getWindow();
        if (window != null) {
            // For example MATCH_PARENT by WRAP_CONTENT gives a full-width window as tall as its
            // content.
            window.setLayout(params.width, params.height);
        }
        return this;
    }

    public BaseDialog canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BaseDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * 背景变暗的程度，0 不变暗，1 全黑
     */
    public BaseDialog dimAmount(float amount) {
        Window window = getWindow();
        if (window != null) {
            // The dim flag has to be on for the amount to take effect; 0.6 darkens what lies
            // behind by sixty percent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(amount);
        }
        return this;
    }

    public BaseDialog gravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

    /**
     * 窗口占满屏宽（高度随内容），并按 gravity 停靠，例如 Gravity.BOTTOM 为底部弹出
     */
    public BaseDialog fillShow(int gravity) {
        Window window = getWindow();
        if (window != null) {
            // Sets the same window size that layoutParams does, so whichever of the two runs last
            // decides it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
        return this;
    }

    /**
     * 相对 gravity 位置的偏移（像素）
     */
    public BaseDialog offset(int x, int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Offsets count from the gravity edge: with Gravity.BOTTOM, y = 100 lifts the window
            // 100 px off the bottom.
            attributes.x = x;
            attributes.y = y;
            window.setAttributes(attributes);
        }
        return this;
    }

    public BaseDialog animType(AnimInType type) {
        this.animInType = type;
        return this;
    }

    @Override
    public void show() {
        // The animation starts only after super.show, once the content is in the shown window.
        super.show();
        startInAnimation();
    }

    private void startInAnimation() {
        // Content set through the framework setContentView rather than contentView leaves
        // mContentView null, so nothing is animated.
        if (animInType == null || mContentView == null) {
            return;
        }
        Animation animation;
        switch (animInType) {
            case LEFT:
                // Fractions of the view's own size: -1 on a 300 px wide view starts it 300 px to
                // the left and slides it to its laid-out place.
                animation = translate(-1f, 0f);
                break;
            case RIGHT:
                animation = translate(1f, 0f);
                break;
            case TOP:
                animation = translate(0f, -1f);
                break;
            case BOTTOM:
                animation = translate(0f, 1f);
                break;
            case CENTER:
            default:
                // true shares one interpolator, so the decelerate set below drives both scale and
                // fade, as the set's duration does.
                AnimationSet set = new AnimationSet(true);
                // Grows from 80% to full size about the view's centre (pivots at 0.5 of its own
                // width and height).
                set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                set.addAnimation(new AlphaAnimation(0f, 1f));
                animation = set;
                break;
        }
        animation.setDuration(ANIM_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        mContentView.startAnimation(animation);
    }

    private static Animation translate(float fromX, float fromY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0f);
    }
}
