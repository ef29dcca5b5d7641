/*
 * Message centre screen with three entry rows; each row's click listener, set in initView, starts
 * another screen, so the activity keeps no state of its own. The rows lead to the customer-service
 * chat, the conversation list and the user's own coupons, and start is how other screens open it.
 */
package app.zalletix.zpage.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.imcenter.IMListActivity;

/**
 * 消息中心：联系在线客服、我的会话列表，以及优惠券消息（我的优惠券）。
 */
public class IMActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, IMActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes activity_im_message as content and title_default as the title bar to
        // BaseActivity's two-layout overload.
        onCreate(savedInstanceState, R.layout.activity_im_message, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("消息");
        // The chat is started through CallServiceUtils.startXiaoNengChat with this activity as
        // context.
        findViewById(R.id.ll_message_service).setOnClickListener(v ->
                CallServiceUtils.getInstance().startXiaoNengChat(this));
        findViewById(R.id.ll_message_conversation).setOnClickListener(v -> IMListActivity.start(this));
        findViewById(R.id.ll_message_coupon).setOnClickListener(v -> CouponNewActivity.startMyCouponPager(this));
    }
}
