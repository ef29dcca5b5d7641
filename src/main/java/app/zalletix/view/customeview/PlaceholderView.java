/*
 * Swaps this layout's whole content between two inflated placeholders: a network-failure layout
 * and a page-error layout. Each show call first clears the previous children. In the network
 * layout, tapping the container spins the circle image at a steady speed, and only after the last
 * run ends is the network listener given that image view. In the error layout, tapping the refresh
 * text goes straight to the retry listener. Both listeners live in fields that are read when the
 * event fires, so they can be set before or after a layout is shown.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

public class PlaceholderView extends RelativeLayout {

    private OnRetryClickListener mOnRetryClickListener;

    private OnNetWorkClickListener mOnNetWorkClickListener;

    private TextView mRetryText;

    private TextView mNetWorkText;

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 网络异常布局
     *
     * @param context
     */
    public void showNetworkView(Context context) {
        // Clearing first keeps repeated calls from stacking layouts, so the lookups below can only
        // find views from the layout just inflated.
        removeAllViews();
        inflate(context, R.layout.layout_placeholder_network, this);
        mNetWorkText = findViewById(R.id.tv_placeholder_refresh_network);
        ImageView ivCircle = (ImageView) findViewById(R.id.ivCircle);
        // The inflated network layout must contain this id; otherwise layout is null and setting
        // the click listener below fails.
        ConstraintLayout layout = findViewById(app.zalletix.draleria.R.id.constraint);
        Animation animation = AnimationUtils.loadAnimation(ivCircle.getContext(), R.anim.network_loading);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
        animation.setInterpolator(lin);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mOnNetWorkClickListener != null) {
                    mOnNetWorkClickListener.netWorkClick(ivCircle);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Two repeats mean three runs in all, and onAnimationEnd fires once, after the third.
        animation.setRepeatCount(2);
        TextView tvRetry = findViewById(R.id.tv_retry);
        tvRetry.setText("网络异常，请切换网络~");
        // Every tap restarts the same Animation instance, so the listener is reached once per
        // finished spin sequence.
        layout.setOnClickListener(view -> ivCircle.startAnimation(animation));
    }

    /**
     * 页面加载错误布局
     */
    public void showErrorView(Context context) {
        removeAllViews();
        inflate(context, R.layout.layout_placeholder_errorview, this);
        mRetryText = findViewById(R.id.tv_placeholder_refresh);
        TextView tvRetry = findViewById(R.id.tv_retry);
        tvRetry.setText("页面加载错误，刷新试试~");
        // Until a retry listener is set, taps on the refresh text do nothing.
        mRetryText.setOnClickListener(view -> {
            if (mOnRetryClickListener != null) {
                mOnRetryClickListener.retryClick(view);
            }
        });

    }


    public interface OnRetryClickListener {
        void retryClick(View view);
    }

    /**
     * Replaces any earlier listener; passing null turns retry taps into no-ops.
     */
    public void setOnRetryClickListener(OnRetryClickListener listner) {
        mOnRetryClickListener = listner;
    }

    public interface OnNetWorkClickListener {
        void netWorkClick(View view);
    }

    /**
     * Replaces any earlier listener; the value is read only when a spin finishes, so it can be set
     * after showNetworkView.
     */
    public void setOnNetWorkClickListener(OnNetWorkClickListener listner) {
        mOnNetWorkClickListener = listner;
    }

}
