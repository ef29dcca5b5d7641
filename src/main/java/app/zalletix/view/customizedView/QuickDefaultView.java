/*
 * Shows four fixed quick entries (coupon, guider station, points and sign-in) and a badge for a
 * count. A tap opens the matching activity. The coupon, points and sign-in entries also log an
 * analytics event, and sign-in first needs network and must pass a fast-click guard. setDynamicNum
 * sets the badge. Each DynamicNumEvent lowers it by one; the view receives these from EventBus
 * only while it is attached to a window. setModularStyle decides whether either path changes the
 * badge.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.event.DynamicNumEvent;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.guiderStation.WayStationActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.integral.SignInActivity;

import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快捷模块-默认样式
 */
public class QuickDefaultView extends LinearLayout implements View.OnClickListener {

    /**
     * Only the sign-in entry consults this guard; a tap it reports as too fast opens nothing and
     * logs nothing.
     */
    public FastClickGuard fastClickAvoider = new FastClickGuard();
    private Context context;
    private TextView mDynamicNumTv;
    private int mGuiderId;
    /**
     * Must be set through setModularStyle before setDynamicNum runs or a DynamicNumEvent arrives,
     * since both call equals on it. "0" enables the event decrement and "1" freezes the badge.
     */
    private String modularStyle;
    /**
     * Badge count as last stored by setDynamicNum, never below 0 there. Example: 1 becomes 0 on an
     * event and the badge hides; a further event gives -1, which setDynamicNum stores as 0.
     */
    private int dynamicNum = 0;


    public QuickDefaultView(Context context) {
        this(context, null);
    }

    public QuickDefaultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final View rootView = LayoutInflater.from(context).inflate(R.layout.default_quick_view, this, true);
        mDynamicNumTv = ((TextView) rootView.findViewById(R.id.item_home_shop_guide_dymatic_message_tv));
        rootView.findViewById(R.id.default_quick_coupon_rl).setOnClickListener(this);
        rootView.findViewById(R.id.default_quick_guider_rl).setOnClickListener(this);
        rootView.findViewById(R.id.default_quick_point_rl).setOnClickListener(this);
        rootView.findViewById(R.id.default_quick_sign_rl).setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects registering the same subscriber twice, so the check keeps a re-attach
        // from failing. Registering on attach means events arrive only while the view is on
        // screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events for a view that has left the window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDynamicNum(DynamicNumEvent event) {
        if (modularStyle.equals("0")) {
            // Under style "0", setDynamicNum stores the decremented count and hides the badge once
            // it reaches 0.
            dynamicNum--;
            setDynamicNum(dynamicNum);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Coupon and points log their event before starting the activity; the guider entry
            // logs none and passes its id plus a refresh flag.
            case R.id.default_quick_coupon_rl:
                MobclickAgent.onEvent(context, "storeCouponEvent");
                context.startActivity(new Intent(context, NewCouponActivity.class));
                break;
            case R.id.default_quick_guider_rl:
                Intent intent = new Intent(context, WayStationActivity.class);
                intent.putExtra("guiderId", mGuiderId);
                intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
                context.startActivity(intent);
                break;
            case R.id.default_quick_point_rl:
                MobclickAgent.onEvent(context, "storePointEvent");
                context.startActivity(new Intent(context, IntegralParadiseActivity.class));
                break;
            case R.id.default_quick_sign_rl:
                // Network is checked before the guard, so an offline tap only shows the error
                // toast. Online, the activity starts and the event is logged only for a tap that
                // is not too fast.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    if (!fastClickAvoider.isFastClick()) {
                        Intent intent1 = new Intent(context, SignInActivity.class);
                        context.startActivity(intent1);
                        MobclickAgent.onEvent(context, "storeRegistrationEvent");
                    }
                } else {
                    ToastUtils.showNetworkError(context);
                }
                break;
            default:
                break;
        }
    }

    public void setGuiderId(int guiderId) {
        mGuiderId = guiderId;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    /**
     * Any style other than "1" stores num and shows it on the badge, hiding the badge when num is
     * not positive; style "1" leaves both as they are.
     */
    public void setDynamicNum(int num) {
        if (!modularStyle.equals("1")) {
            dynamicNum = num > 0 ? num : 0;
            if (dynamicNum > 0) {
                mDynamicNumTv.setText(String.valueOf(dynamicNum));
                mDynamicNumTv.setVisibility(VISIBLE);
            } else {
                mDynamicNumTv.setVisibility(GONE);
            }
        }
    }
}
