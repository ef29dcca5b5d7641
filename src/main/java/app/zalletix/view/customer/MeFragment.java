/*
 * Fills the profile header from AppSession and sends each entry tap to its screen. The header is
 * redrawn on the first data load, on resume, when the tab becomes visible again and on refresh,
 * since the fragment stays alive while other tabs are shown. Every tap, including taps on the
 * avatar and nickname, first passes LoginChecker. After that only the entry ids map to a screen,
 * so for a logged-in user the avatar and nickname do nothing.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseFragment;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.core.Customer;
import app.zalletix.utils.LoginChecker;
import app.zalletix.view.baby.BabyInformationActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.found.CollectStoreActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.membercard.MemberCardActivity;
import app.zalletix.view.order.OrdersActivity;
import app.zalletix.view.order.RefundListActivity;
import app.zalletix.view.sendgift.SendGiftActivity;

/**
 * 主页最后一个 tab（我的）：顶部显示头像、昵称和手机号，下面是会员卡、订单、售后、钱包、优惠券、积分、
 * 礼物、宝宝信息、会员特权、评价和收藏门店的入口。没登录时点任何入口先去登录。
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    private ImageView avatarIv;
    private TextView nickTv;
    private TextView mobileTv;

    /**
     * Each id here gets this fragment as its click listener and needs a matching branch in onClick
     * to open anything.
     */
    private static final int[] ENTRY_IDS = {
            R.id.me_member_card_tv, R.id.me_orders_tv, R.id.me_refunds_tv, R.id.me_wallet_tv,
            R.id.me_coupon_tv, R.id.me_integral_tv, R.id.me_gift_tv, R.id.me_baby_tv,
            R.id.me_privilege_tv, R.id.me_evaluate_tv, R.id.me_collect_store_tv};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_old_me, false, false);
    }

    @Override
    public void initView() {
        super.initView();
        avatarIv = (ImageView) findViewById(R.id.me_avatar_iv);
        nickTv = (TextView) findViewById(R.id.me_nick_tv);
        mobileTv = (TextView) findViewById(R.id.me_mobile_tv);
        avatarIv.setOnClickListener(this);
        nickTv.setOnClickListener(this);
        for (int id : ENTRY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        showCustomer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view check keeps the refresh from running before the layout and its text views
        // exist.
        if (view != null) {
            showCustomer();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the tab becomes visible, so a login or profile change made elsewhere
        // appears on return.
        if (!hidden && view != null) {
            showCustomer();
        }
    }

    @Override
    public void onRefresh() {
        showCustomer();
    }

    private void showCustomer() {
        Customer customer = AppSession.customerInfo;
        // When logged out or without customer data, the header shows the login prompt and the
        // default avatar instead.
        if (!AppSession.isLogin() || customer == null) {
            nickTv.setText("登录/注册");
            mobileTv.setText("");
            avatarIv.setImageResource(R.drawable.ic_default_avatar);
            return;
        }
        // The user nick is shown first; the plain name is used only when the nick is empty, and if
        // both are empty the field is blank.
        String nick = !StringUtils2.isEmpty(customer.getUserNick()) ? customer.getUserNick() : customer.getName();
        nickTv.setText(StringUtils2.isEmpty(nick) ? "" : nick);
        mobileTv.setText(maskMobile(customer.getMobile()));
        ImageLoader.getInstance().displayImage(customer.getLogoUrl(), R.drawable.ic_default_avatar, avatarIv);
    }

    /** 13812345678 显示为 138****5678 */
    private static String maskMobile(String mobile) {
        // Numbers shorter than 11 characters come back unchanged and null becomes empty. Longer
        // ones keep the first three and last four characters, so "8613812345678" shows as
        // "861****5678".
        if (mobile == null || mobile.length() < 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    @Override
    public void onClick(View v) {
        // When checkLogin returns false, the method stops here before any screen opens.
        if (!LoginChecker.checkLogin(getActivity())) {
            return;
        }
        int id = v.getId();
        Class<?> target = null;
        if (id == R.id.me_member_card_tv) {
            target = MemberCardActivity.class;
        } else if (id == R.id.me_orders_tv) {
            target = OrdersActivity.class;
        } else if (id == R.id.me_refunds_tv) {
            target = RefundListActivity.class;
        } else if (id == R.id.me_wallet_tv) {
            target = MyWalletActivity.class;
        } else if (id == R.id.me_coupon_tv) {
            target = NewCouponActivity.class;
        } else if (id == R.id.me_integral_tv) {
            target = IntegralParadiseActivity.class;
        } else if (id == R.id.me_gift_tv) {
            target = SendGiftActivity.class;
        } else if (id == R.id.me_baby_tv) {
            target = BabyInformationActivity.class;
        } else if (id == R.id.me_privilege_tv) {
            target = MyPrivilegeActivity.class;
        } else if (id == R.id.me_evaluate_tv) {
            target = EvaluatsCenterActivity.class;
        } else if (id == R.id.me_collect_store_tv) {
            target = CollectStoreActivity.class;
        }
        // Ids with no branch, such as the avatar and nickname, leave target null and open nothing.
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
