/*
 * A title-bar frame that shows an unread-message badge and opens the message center when tapped.
 * The badge is set from AppSession.msgCount when the view is built and each time it is attached.
 * While attached, it is also set from each ImUnreadEvent, delivered on the main thread. A tap
 * first checks login and stops there if the check fails. It then lets the page pick the guide
 * through the optional listener, and after that opens the message center.
 */
package app.zalletix.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.sdk.IM.ImUnreadEvent;
import app.zalletix.utils.LoginChecker;

/**
 * 标题栏上的消息按钮：图标右上角显示未读消息数（超过 99 显示 99+，没有时隐藏），
 * 未读数来自 AppSession.msgCount 和 IM 发出的 ImUnreadEvent。点击时（已登录）先让页面通过
 * OnSetGuiderBeanListener 设定要聊天的导购，再打开消息中心。
 */
public class MessageView extends FrameLayout implements View.OnClickListener {

    public interface OnSetGuiderBeanListener {
        void setGuider();
    }

    private TextView msgNumTv;
    private OnSetGuiderBeanListener mOnSetGuiderListener;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the badge text view becomes a child of this frame.
        LayoutInflater.from(context).inflate(R.layout.view_message, this, true);
        msgNumTv = (TextView) findViewById(R.id.view_message_num_tv);
        setOnClickListener(this);
        showCount(AppSession.msgCount);
    }

    public void setmOnSetGuiderListener(OnSetGuiderBeanListener listener) {
        this.mOnSetGuiderListener = listener;
    }

    public void showCount(int count) {
        // Zero and negative counts hide the badge; 100 shows 99+, and 7 shows 7.
        if (count <= 0) {
            msgNumTv.setVisibility(GONE);
        } else {
            msgNumTv.setVisibility(VISIBLE);
            msgNumTv.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids registering twice. Registration on attach and unregistration on detach
        // mean events are received only while the view is attached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Re-reads the session count because events sent while the view was detached were not
        // received.
        showCount(AppSession.msgCount);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImUnreadEvent event) {
        showCount(event.getCount());
    }

    @Override
    public void onClick(View v) {
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }
        if (mOnSetGuiderListener != null) {
            // The listener runs before the message center is opened.
            mOnSetGuiderListener.setGuider();
        }
        CenterNavigator.openMessageCenter(getContext());
    }
}
