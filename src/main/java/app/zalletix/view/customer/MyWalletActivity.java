/*
 * Runs the customer wallet screen: binds its views, tints the header when the main-colour theme is
 * on, and wires throttled clicks to account detail, card recharge, online recharge, pay-password
 * change and scan-to-pay screens. Each resume asks the presenter for the current customer's
 * wallet, and the presenter reports back through showMyWalletData. That method fills in the
 * balance and shows or hides each entry according to string flags on the bean. Views must be bound
 * before the toolbar and click wiring touch them, and they are unbound in onDestroy.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.MyWalletBean;
import app.zalletix.presenter.customer.MyWalletContract;
import app.zalletix.presenter.customer.MyWalletPresenter;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.net.Logger;
import com.u1city.module.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MyWalletActivity extends RealBaseActivity implements MyWalletContract.View{
    @Bind(R.id.tv_title)                   TextView mTitleTv;
    @Bind(R.id.ll_wallet_bg_head)          RelativeLayout   ll_wallet_bg_head;
    @Bind(R.id.ll_account_bg)              LinearLayout     ll_account_bg;
    @Bind(R.id.tv_account_detail)          TextView         tv_account_detail;
    @Bind(R.id.tv_tishi)                   TextView         tv_tishi;
    @Bind(R.id.modify_pay_password_tv)     TextView         mModifyPayPwdTv;
    @Bind(R.id.account_balance_tv)         TextView         mAccountBalanceTv;
    @Bind(R.id.account_detail_rl)          RelativeLayout   mAccountDetailRl;
    @Bind(R.id.recharge_card_rl)           RelativeLayout   mRechargeCardRl;
    @Bind(R.id.my_wallet_remark_tv)        TextView         mMyWalletRemarkTv;
    @Bind(R.id.online_recharge_rl)         RelativeLayout   mOnlineRechargeRl;
    @Bind(R.id.rl_my_wallet)               RelativeLayout   rl_my_wallet;

    private MyWalletContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle, R.layout.activity_my_wallet,R.layout.title_default);
    }

    @Override
    public void initView() {
        // Binding has to come first: initToolbar and bindEvent both dereference the bound fields
        // and would throw NullPointerException on unbound nulls.
        ButterKnife.bind(this);
        // onResume calls mPresenter, so it must be assigned before the first resume reaches that
        // call.
        mPresenter = new MyWalletPresenter(this);
        initToolbar();
        bindEvent();
    }

    private void bindEvent(){
        // throttleFirst passes the first click and drops any more clicks within the next second,
        // so a double tap opens only one screen. For example, taps at 0 ms and 400 ms navigate
        // once, while a tap at 1200 ms navigates again. Every handler below uses the same window.
        RxView.clicks(findViewById(R.id.ibt_back)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishAnimation();
            }
        });
        //账户明细
        RxView.clicks(mAccountDetailRl).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(MyWalletActivity.this,AccountDetailActivity.class),false);
            }
        });
        RxView.clicks(mRechargeCardRl).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                // rechargeType 1 marks the recharge-card entry. The online-recharge handler opens
                // the same RechargeActivity with 2, so this extra is the only thing that tells the
                // two entries apart.
                intent.putExtra("rechargeType",1);
                intent.setClass(MyWalletActivity.this,RechargeActivity.class);
                startActivity(intent,false);
            }
        });
        //修改密码
        RxView.clicks(mModifyPayPwdTv).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(MyWalletActivity.this,ModifyPayPwdActivity.class),false);
            }
        });
        //在线充值按钮
        RxView.clicks(mOnlineRechargeRl).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("rechargeType",2);
                intent.setClass(MyWalletActivity.this,RechargeActivity.class);
                startActivity(intent,false);
            }
        });
        RxView.clicks(rl_my_wallet).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.setClass(MyWalletActivity.this, ScanPayForQCCodeActivity.class);
                startActivity(intent, false);
            }
        });
    }

    private void initToolbar(){
        mTitleTv.setText("");
        // The tinting runs only under the main-colour theme. Otherwise the backgrounds, icon and
        // text colours keep whatever the layout defines.
        if (StoreUtils.isMainColorTheme()){
            ll_wallet_bg_head.setBackgroundResource(R.color.main_color);
            ll_account_bg.setBackgroundResource(R.drawable.ll_account_bg_pic);

            Drawable drawable= getResources().getDrawable(R.drawable.ic_account_pic_bg);
            // setCompoundDrawables does not size the drawable itself, so bounds are set to its
            // intrinsic minimum size first. Without this step the icon would not appear at its
            // natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_account_detail.setCompoundDrawables(drawable, null, null, null);
            mAccountBalanceTv.setTextColor(getResources().getColor(R.color.main_color));
            tv_tishi.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取会员钱包信息
        mPresenter.getCustomerWallet(AppSession.getCustomerId()+"");
        StatService.onPageStart(this, "");
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each visible period of this page is reported as
        // one start and end with the same empty page name.
        StatService.onPageEnd(this, "");
    }
    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showMyWalletData(MyWalletBean bean) {
        Logger.e(bean.toString());
        mAccountBalanceTv.setText(bean.getAccountAmount());
        // The flags arrive as strings. "1".equals is null-tolerant, so a null or any value other
        // than "1" hides the entry.
        mModifyPayPwdTv.setVisibility("1".equals(bean.getIsOpenAccountBalancePwdPay())?View.VISIBLE:View.GONE);
        String shopRemark = bean.getBusinessName()+"店铺内购物使用，在收藏门店及推荐门店中购物不可使用。";
        String otherRemark = "1.若需账户充值，可前往"+bean.getBusinessName()+"线下门店中操作。\n\n2.余额仅限在"+bean.getStoreName()+"店铺内购物使用，在收藏门店及推荐门店中购物不可使用。";
        // The same rechargeable-card flag chooses the remark and the card row. With "1", a
        // one-sentence remark naming the business is shown. Otherwise a two-point remark is shown,
        // pointing to the business's offline stores for top-ups and naming the store, and the card
        // row is hidden.
        mMyWalletRemarkTv.setText("1".equals(bean.getIsOpenRechargeableCard()) ? shopRemark : otherRemark);
        mRechargeCardRl.setVisibility("1".equals(bean.getIsOpenRechargeableCard())?View.VISIBLE:View.GONE);
        mOnlineRechargeRl.setVisibility("1".equals(bean.getIsOpenOnlineRecharge())?View.VISIBLE:View.GONE);
        // Scan-to-pay uses the opposite default from the other flags: it is hidden only for
        // exactly "0". A null, "1" or any other value leaves it visible.
        if (bean.getIsOpenScanCodePay()!=null&&bean.getIsOpenScanCodePay().equals("0")){
            rl_my_wallet.setVisibility(View.GONE);
        }else{
            rl_my_wallet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class's onDestroy and nulls the bound fields through the generated
        // binder's unbind.
        ButterKnife.unbind(this);
    }
}
