/*
 * Shows a list of notice strings as single-line TextViews inside a ViewFlipper, cycling one at a
 * time every three seconds with the notify_in and notify_out animations. addNotice replaces all
 * children and keeps the list, so onClick can map a tapped view's index tag back to its string and
 * pass both to the registered listener. Flipping is decided when the view is attached, only if
 * more than one notice is held, and it is stopped on detach.
 */
package app.zalletix.view.homepage.view.hotnews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.zalletix.R;

import app.draleria.bussinessutils.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class NoticeView extends ViewFlipper implements View.OnClickListener {

    private List<String> mNotices;
    private Context mContext;
    private OnNoticeClickListener mOnNoticeClickListener;

    /**
     * Does not call init, so mContext stays null; addNotice then returns without adding views, and
     * no interval, padding or animations are set.
     */
    public NoticeView(Context context) {
        super(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = new WeakReference<>(context).get();
        if (mContext != null) {
            setFlipInterval(3000);
            // Five dp on every side; at a density of 2.0 each side gets 10 px.
            setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5));
            setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_in));
            setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_out));
        }
    }

    /**
     * A null or empty list is ignored and the current notices stay. Otherwise the list is kept by
     * reference, since onClick reads it later, and each string becomes a child whose tag is its
     * index.
     */
    public void addNotice(List<String> notices) {
        if (ListUtils.isEmpty(notices)) {
            return;
        }
        if (mContext == null) {
            return;
        }
        this.mNotices = notices;
        //清除掉原来的view
        removeAllViews();
        final int len = mNotices.size();
        for (int i = 0; i < len; i++) {
            String model = notices.get(i);
            TextView tv = new TextView(mContext);
            tv.setSingleLine();
            tv.setText(model);
            tv.setTextSize(16);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTag(i);
            tv.setOnClickListener(this);
            // -1 is MATCH_PARENT, so each notice fills the whole flipper.
            addView(tv, new FrameLayout.LayoutParams(-1, -1));
        }

    }


    @Override
    public void onClick(View v) {
        // The tag set in addNotice is the notice's index in mNotices. Nothing is reported when no
        // listener is set.
        int pos = (int) v.getTag();
        String model = mNotices.get(pos);
        if (mOnNoticeClickListener != null) {
            mOnNoticeClickListener.onNotieClick(pos, model);
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.mOnNoticeClickListener = listener;
    }

    private int dp2px(float dp) {
        // applyDimension multiplies by the display density and the cast drops the fraction, e.g. 5
        // dp at density 1.5 gives 7.5 and then 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    public interface OnNoticeClickListener {
        void onNotieClick(int pos, String model);
    }

    @Override
    protected void onAttachedToWindow() {
        // In this class flipping is only started here, so notices added after attachment do not
        // start it. A single notice is held still, since there is nothing to flip to.
        if (!ListUtils.isEmpty(mNotices)) {
            if (mNotices.size() == 1) {
                stopFlipping();
            } else {
                startFlipping();
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the three-second cycle from running while the view is off the window.
        stopFlipping();
        super.onDetachedFromWindow();
    }
}
