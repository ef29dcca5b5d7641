/*
 * Runs the online recharge screen: the customer picks an amount from a grid or types one, chooses
 * a payment method, and the recharge is submitted through the presenter and then paid with one of
 * two payment SDK tasks. initView creates the presenter, binds the views and requests recharge
 * info for amount "0". setData fills the pay-method list, the tips line and the amount grid from
 * the returned bean, and each debounced edit of the amount field requests info again. A pay click
 * submits with isSecondConfirm "1", and the view callbacks toast and startPay then show a confirm
 * dialog, resubmit with "0", or hand the order to doPay, whose SDK callbacks end in paySuccess,
 * payFailure or payCancel. The listeners share rechargeAmount, mSelectPayMenthod, isSecondConfirm
 * and indexPosition as plain fields, so whichever listener writes last decides what the next
 * submit sends.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.presenter.customer.OnlineRechargeContract;
import app.zalletix.presenter.customer.OnlineRechargePresenter;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.PayTask;
import app.zalletix.sdk.pay.PaymentTask;
import app.zalletix.view.dailog.RechargeDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.u1city.module.util.ListUtils;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.text.cipher.CipherUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.net.Logger;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 在线充值
 */
public class OnlineRechargeFragment extends BaseFragment implements OnlineRechargeContract.View, IPayResult<OnlineRechargeDataBean> {

    /**
     * All server requests of this screen go through this presenter. initView creates it before
     * onLoadData or any listener can use it.
     */
    private OnlineRechargeContract.Presenter mPresenter;

    @Bind(R.id.rl_top)
    LinearLayout rl_top;

    @Bind(R.id.recharge_amount_et)
    EditText mRechargeAmountEt;

    @Bind(R.id.third_party_pay_elv)
    ExactlyListView mThirdPartyPayElv;

    @Bind(R.id.pay_btn)
    TextView mPayBtn;

    /**
     * Built only on the first setData that carries a non-empty pay-method list. Later beans do not
     * replace its items.
     */
    private CommonAdapter<OnlineRechargeBean.PayMethod> mPayTypeAdapter;

    @Bind(R.id.get_amount_tips_tv)
    TextView mGetAmountTipsTv;
    @Bind(R.id.get_amount_tips_ll)
    LinearLayout mGetAmountTipsLl;

    @Bind(R.id.recharge_result_vs)
    ViewStub mRechargeResultVs;

    @Bind(R.id.ll_layout_old_head)
    LinearLayout ll_layout_old_head;

    @Bind(R.id.gridview)
    ExactlyGridView gridview;

    /**
     * Latest bean from setData, null until the first one arrives. The amount listener reads its
     * maximum recharge amount and skips that check while it is null.
     */
    private OnlineRechargeBean mBean;
    private CommonAdapter<OnlineRechargeBean.PayMonyeBean> gridViewAdapter;
    /**
     * Copy of the grid's amount list, kept for the pay click. When the amount field is empty, the
     * click takes the amount of the selected grid item from here.
     */
    private List<OnlineRechargeBean.PayMonyeBean> savePayMoneyList = new ArrayList<>();
    /**
     * Index of the selected grid item. It drives which cell shows the check mark and which amount
     * the pay click falls back to.
     */
    private int indexPosition;

    /**
     * Amount sent on submit. The debounced text listener sets it, and the pay click sets it from
     * the grid when the field is empty.
     */
    private String rechargeAmount;
    /**
     * "1" marks a first submit and "0" a confirmed resubmit. startPay reads it to decide between
     * paying and resubmitting.
     */
    private String isSecondConfirm = "1";
    /**
     * Starts at 2, so doPay takes its case-2 branch until a pay-method row is clicked and replaces
     * it with that row's method.
     */
    private int mSelectPayMenthod = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_online_recharge, false, true);
    }

    @Override
    public void initView() {
        // The presenter must exist before onLoadData below, and the views must be bound before
        // super.initView and bindEvent touch them.
        mPresenter = new OnlineRechargePresenter(this);
        ButterKnife.bind(this, view);
        super.initView();
        // A preselected index left in RechargeActivity.index is used once, then reset to -1 so a
        // later fragment starts at item 0.
        if (RechargeActivity.index != -1) {
            indexPosition = RechargeActivity.index;
            RechargeActivity.index = -1;
        } else {
            indexPosition = 0;
        }
        // The first request uses amount "0", so the screen gets its pay methods and amount grid
        // before anything is typed.
        onLoadData("0");
        bindEvent();
    }

    private void bindEvent() {
        // Each text change reaches onAmountChanged only after 600 ms with no further change. The
        // result is then delivered on the main thread, since onAmountChanged writes to views.
        // RxBinding also emits the current text on subscribe; that empty text only sets
        // rechargeAmount to "".
        RxTextView.textChanges(mRechargeAmountEt)
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(getAppContext().<CharSequence>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        onAmountChanged(charSequence);
                    }

                    public void onAmountChanged(CharSequence key) {
                        rechargeAmount = key.toString();
                        if (!StringUtils2.isEmpty(key.toString())) {
                            // When the typed amount exceeds the maximum, the field is reset to
                            // that maximum. The reset is itself a text change, so it comes back
                            // through this listener and, no longer over the limit, loads data. For
                            // example, with a maximum of "5000", typing "6000" shows the toast,
                            // sets the field to "5000", and after the debounce requests info for
                            // "5000".
                            if (mBean != null && NumberParser.parseDouble(key.toString()) > NumberParser.parseDouble(mBean.getMaxRechargeAmount())) {
                                ToastUtils.show(getActivity(), "" + mBean.getMaxRechargeAmount() + "");
                                RxTextView.text(mRechargeAmountEt).call(mBean.getMaxRechargeAmount());
                            } else {
                                onLoadData(key.toString());
                            }
                        }
                    }
                });

        // Only the first click in each one-second window passes, so a double tap submits once.
        RxView.clicks(mPayBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(getAppContext().<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onPayClick(aVoid);
                    }

                    public void onPayClick(Void aVoid) {
                        // A typed amount takes priority; the grid selection is used only when the
                        // field is empty. For example, with an empty field, amounts ["100","500"]
                        // and indexPosition 1, the amount becomes "500".
                        if (StringUtils2.isEmpty(mRechargeAmountEt.getText().toString()) && savePayMoneyList != null && savePayMoneyList.size() > 0 && savePayMoneyList.get(indexPosition).getAmountMoney() != null)
                            rechargeAmount = savePayMoneyList.get(indexPosition).getAmountMoney();
                        // Stops on an empty amount or one that parses to zero or less, before
                        // anything is sent.
                        if (StringUtils2.isEmpty(rechargeAmount) || NumberParser.parseInt(rechargeAmount) <= 0) {
                            ToastUtils.show(getActivity(), "");
                            return;
                        }
                        // Reset to "1" so every new pay click starts the confirmation flow again,
                        // even after a dialog or startPay left it at "0".
                        isSecondConfirm = "1";
                        mPresenter.submitPayOnlineRecharge(AppSession.getCustomerId() + "", rechargeAmount, mSelectPayMenthod + "", isSecondConfirm);
                    }
                });

        RxAdapterView.itemClicks(mThirdPartyPayElv)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .compose(getAppContext().<Integer>bindToLifecycle())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        onPayTypeClick(integer);
                    }

                    public void onPayTypeClick(Integer position) {
                        togglePayTypeCheck(position);
                        // The clicked row's method code decides the branch taken in doPay.
                        mSelectPayMenthod = NumberParser.parseInt(mPayTypeAdapter.getItem(position).getPayMethod());
                    }
                });
    }

    /**
     * Unchecks the checkbox of every child row, then checks the row at position. This uses the
     * adapter position as a child index and does nothing while the list has no children.
     */
    private void togglePayTypeCheck(int position) {
        if (mThirdPartyPayElv.getChildCount() > 0) {
            for (int i = 0; i < mThirdPartyPayElv.getChildCount(); i++) {
                CheckBox payCheckCb = ButterKnife.findById(mThirdPartyPayElv.getChildAt(i), R.id.pay_check_cb);
                payCheckCb.setChecked(false);
            }
            CheckBox payCheckCb = ButterKnife.findById(mThirdPartyPayElv.getChildAt(position), R.id.pay_check_cb);
            payCheckCb.setChecked(true);
        }
    }

    /**
     * Requests recharge info for the current customer and the given amount. The reply comes back
     * through setData.
     */
    public void onLoadData(String amount) {
        mPresenter.getOnlineRechargeInfo(AppSession.getCustomerId() + "", amount);
    }

    @Override
    public void onRefresh() {

    }

    public static Fragment newInstance() {
        return new OnlineRechargeFragment();
    }

    @Override
    public BaseActivity getAppContext() {
        // Assumes the host activity is a BaseActivity; any other host makes this cast throw. The
        // three Rx subscriptions in bindEvent get their lifecycle binding from it.
        return (BaseActivity) getActivity();
    }


    /**
     * 弹出是否继续充值的确认框
     */
    @Override
    public void toast(String s) {
        // Confirming the dialog resubmits the same amount and method with isSecondConfirm "0",
        // which startPay then treats as confirmed.
        RechargeDialog.MyClick mOnClickListener = new RechargeDialog.MyClick() {
            @Override
            public void toClickSave() {
                isSecondConfirm = "0";
                mPresenter.submitPayOnlineRecharge(AppSession.getCustomerId() + "", rechargeAmount, mSelectPayMenthod + "", isSecondConfirm);
            }
        };
        RechargeDialog rechargeDialog = new RechargeDialog(getActivity(), R.style.TotalBuildDialog);
        rechargeDialog.setMyClick(mOnClickListener);
        rechargeDialog.show();
        // The prompt text is the given message followed by a fixed question asking whether to
        // continue the recharge.
        rechargeDialog.setTv_hit(s + "您是否要继续充值!");
    }

    @Override
    public void showCheckRechargeDialog(OnlineRechargeBean bean) {

    }

    @Override
    public void showRechargeResultSuccess(OnlineRechargeSuccessBean bean) {
        // A null result leaves the screen unchanged.
        if (bean == null) {
            return;
        }
        // The stub leaves the view at its first inflate; a later result fills the view it left.
        View resultView = mRechargeResultVs.getParent() != null ? mRechargeResultVs.inflate() : ButterKnife.findById(view, R.id.recharge_result_ll);
        // The result layout's info section is made visible on every call, whether the view was
        // just inflated or reused.
        ButterKnife.findById(resultView, R.id.recharge_info_ll).setVisibility(View.VISIBLE);
        TextView resultTipsTv = ButterKnife.findById(resultView, R.id.result_tips_tv);
        TextView rechargeAmountTv = ButterKnife.findById(resultView, R.id.recharge_amount_tv);
        TextView donateAmountTv = ButterKnife.findById(resultView, R.id.donate_amount_tv);
        TextView accountBalanceTv = ButterKnife.findById(resultView, R.id.account_balance_tv);
        TextView orderNoTv = ButterKnife.findById(resultView, R.id.order_no_tv);
        TextView payTipsTv = ButterKnife.findById(resultView, R.id.pay_tips_tv);
        TextView payTimeTv = ButterKnife.findById(resultView, R.id.pay_time_tv);
        TextView backWalletTv = ButterKnife.findById(resultView, R.id.back_wallet_tv);
        String status = bean.getStatus();
        // Only statuses "1" and "2" change the headline; any other status leaves its previous
        // text.
        if (status.equals("1")) {
            resultTipsTv.setText("支付确认中，请稍后");
        } else if (status.equals("2")) {
            resultTipsTv.setText("");
        }
        payTipsTv.setText("" + bean.getPayTypeTips());
        orderNoTv.setText(""+bean.getRechargeOrderNo());
        accountBalanceTv.setText("" + bean.getAccountAmount());
        // Shows the donation amount and the coupon tips joined by a comma. With donation "10" and
        // no coupon tips, the line reads "10,".
        donateAmountTv.setText("" + bean.getDonationAmount() + "," + (StringUtils2.isEmpty(bean.getGivingCoupleTips()) ? "" : bean.getGivingCoupleTips()));
        donateAmountTv.setVisibility(View.VISIBLE);
        rechargeAmountTv.setText("" + bean.getRechargeAmount());
        payTimeTv.setText("" + bean.getPayTime());

        // The back-wallet link opens MyWalletActivity. Its click stream is not bound to the
        // lifecycle, unlike those in bindEvent.
        RxView.clicks(backWalletTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onWalletClick(aVoid);
                    }

                    public void onWalletClick(Void aVoid) {
                        startActivity(new Intent(getActivity(), MyWalletActivity.class), true);
                    }
                });
    }

    @Override
    public void setData(OnlineRechargeBean bean) {
        // A null bean changes nothing, and mBean keeps the previous value.
        if (bean != null) {
            mBean = bean;
            /*-----------第三方支付信息------------*/
            if (bean.getSupportPayMethodList() != null && bean.getSupportPayMethodList().size() > 0) {
                if (mPayTypeAdapter == null) {
                    mPayTypeAdapter = new CommonAdapter<OnlineRechargeBean.PayMethod>(getActivity(), R.layout.item_online_thirdpart_pay_list, bean.getSupportPayMethodList()) {
                        @Override
                        protected void convert(ViewHolder holder, OnlineRechargeBean.PayMethod item, int position) {
                            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.empty_image_shop, (ImageView) holder.getView(R.id.pay_logo_iv));
                            holder.setText(R.id.pay_title_tv, item.getTitle());

                            //默认第一个选中
                            if (position == 0) {
                                holder.setChecked(R.id.pay_check_cb, true);
                            }
                        }
                    };
                    mThirdPartyPayElv.setAdapter(mPayTypeAdapter);
                }
            }

            /*-----------产品信息------------*/
            if (bean.getOnlineRechargeList() != null && bean.getOnlineRechargeList().size() > 0) {
                // Every entry of the tip list is shown on one line, joined with ";". For example,
                // ["a","b"] becomes "a;b".
                List<String> getAmountTipsList = bean.getOnlineRechargeList();

                if (!ListUtils.isEmpty(getAmountTipsList)) {
                    mGetAmountTipsLl.setVisibility(View.VISIBLE);
                    String tipsStr = StringUtils2.join(getAmountTipsList, ";");
                    mGetAmountTipsTv.setText(tipsStr);
                } else {
                    mGetAmountTipsLl.setVisibility(View.GONE);
                }
                // Lets the tips line scroll when its joined text is longer than the view.
                mGetAmountTipsTv.setMovementMethod(new ScrollingMovementMethod());
            }

            if (bean.getOnlineMoneyAmountList() != null && bean.getOnlineMoneyAmountList().size() > 0) {
                // The copy is refilled before the grid adapter is rebuilt, so the pay click and
                // the grid read the same amounts.
                savePayMoneyList.clear();
                savePayMoneyList.addAll(bean.getOnlineMoneyAmountList());
                // Unlike the pay-method adapter, this one is rebuilt on every bean that has
                // amounts, so the grid follows the latest list.
                gridViewAdapter = new CommonAdapter<OnlineRechargeBean.PayMonyeBean>(getActivity(), R.layout.item_gridview_online_thirdpart_pay, bean.getOnlineMoneyAmountList()) {
                    @Override
                    protected void convert(ViewHolder holder, OnlineRechargeBean.PayMonyeBean item, final int position) {

                        holder.setText(R.id.tv_nums, item.getAmountMoney());
                        holder.setText(R.id.tv_yuan, "");
                        holder.setText(R.id.tv_hit, "" + item.getPresentAmountMoneyTips());
                        holder.setText(R.id.tv_quan, StringUtils2.isEmpty(item.getGivingCoupleTips()) ? "" : item.getGivingCoupleTips());
                        // Each amount must be an integer string, since Integer.parseInt throws on
                        // anything else. At most 1000 gets the first background, 1001 to 5000 the
                        // second, and over 5000 the third; for example "2000" gets item_three_two.
                        int tag = Integer.parseInt(item.getAmountMoney());
                        if (tag<=1000){
                            holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.item_three_one);
                        }else if (tag > 1000&&tag<=5000) {
                            holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.item_three_two);
                        } else if (tag>5000) {
                            holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.item_three_three);
                        }
                        // Only the cell at indexPosition shows the check mark. The others stay
                        // INVISIBLE, so they keep their layout space.
                        if (position == indexPosition) {
                            holder.getView(R.id.iv_item_three_check).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.iv_item_three_check).setVisibility(View.INVISIBLE);
                        }
                        holder.getView(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Selecting a cell redraws the whole grid, so the check mark moves
                                // to it. The amount field is not cleared, so a typed amount still
                                // wins at pay time.
                                indexPosition = position;
                                gridViewAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
                gridview.setAdapter(gridViewAdapter);
            }else{
                // With no amount list, the grid is left as it was and the older header layout is
                // shown instead.
                ll_layout_old_head.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void startPay(OnlineRechargeDataBean bean) {
        Logger.e(bean.toString());
        // "real" pays at once. An empty show value pays only after confirmation ("0"); on a first
        // submit ("1") it flips to "0" and resubmits the same request. Any other value does
        // nothing.
        if (bean.getShow().equals("real")) {
            doPay(mSelectPayMenthod, bean);
        } else if (bean.getShow().equals("") && isSecondConfirm.equals("0")) {
            doPay(mSelectPayMenthod, bean);
        } else if (bean.getShow().equals("") && isSecondConfirm.equals("1")) {
            isSecondConfirm = "0";
            mPresenter.submitPayOnlineRecharge(AppSession.getCustomerId() + "", rechargeAmount, mSelectPayMenthod + "", isSecondConfirm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every bound view field after the view is gone.
        ButterKnife.unbind(this);
    }


    /**
     * 支付
     */
    private void doPay(int payMethod, final OnlineRechargeDataBean bean) {
        // 解密用的密钥：BUSINESS_ID + 用户ID + 手机号后四位
        String businessKey = getResources().getString(R.string.BUSINESS_ID) + AppSession.getCustomerId() + AppSession.currentUser.getMobile().substring((AppSession.currentUser.getMobile().length() - 4), (AppSession.currentUser.getMobile().length()));
        // The "0" pattern formats with no decimal places, rounding the fraction away.
        DecimalFormat decimalFormat = new DecimalFormat("0");
        // Only methods 1 and 2 start a payment. Any other code returns without paying or giving
        // feedback. The key above needs a mobile number of at least four characters, or substring
        // throws.
        switch (payMethod) {
            case 1:
                Logger.e("appid：" + bean.getAppid());
                String app_id        = CipherUtils.decrypt(businessKey, bean.getAppid(), 1);
                String mch_id        = CipherUtils.decrypt(businessKey, bean.getApiKey(), 1);
                String weixin_mechId = CipherUtils.decrypt(businessKey, bean.getMerchanId(), 1);
                // Price fields arrive encrypted and are decrypted with the key built above. Method
                // 1 sends the decrypted price times 100 as a whole number; for example "12.34"
                // becomes 1234.0 and then "1234".
                String orderPrice    = decimalFormat.format(Double.parseDouble(String.valueOf(NumberParser.parseDouble(CipherUtils.decrypt(businessKey, bean.getOrderPriceStr(), 1)) * 100.0)));
                PayTask.PayTaskBuilder payTaskBuilder = new PayTask.PayTaskBuilder();
                payTaskBuilder.setAppId(app_id);
                payTaskBuilder.setApiKey(mch_id);
                payTaskBuilder.setTradeNo(bean.getOrderNo() + "");
                payTaskBuilder.setMerchantId(weixin_mechId);
                payTaskBuilder.setOrderNo(bean.getOrderNo());
                payTaskBuilder.setNotifyUrl(bean.getNotifyUrl());
                payTaskBuilder.setTitle(bean.getTitle());
                payTaskBuilder.setTotalFee(orderPrice + "");
                // Result code 0 calls paySuccess, -1 payFailure and -2 payCancel. Any other code
                // is only logged.
                PayTask payTask = new PayTask(getActivity(), payTaskBuilder, new IPayCallBack() {
                    @Override
                    public void payCallBack(int resultCode) {
                        Logger.e(resultCode + "");
                        switch (resultCode) {
                            case -2:
                                payCancel();
                                break;
                            case -1:
                                payFailure();
                                break;
                            case 0:
                                paySuccess(bean);
                                break;
                        }
                    }
                });
                payTask.pay();
                break;
            case 2:
                PaymentTask.PaymentParams paymentParams = new PaymentTask.PaymentParams();
                paymentParams.setPartner(CipherUtils.decrypt(businessKey, bean.getParnter(), 1));
                paymentParams.setPrivateKey(CipherUtils.decrypt(businessKey, bean.getPrivateKey(), 1));
                paymentParams.setPublicKey(bean.getPublickey());
                paymentParams.setSeller(CipherUtils.decrypt(businessKey, bean.getSeller(), 1));
                paymentParams.setNotifyUrl(bean.getNotifyUrl());
                paymentParams.setOrderNo(bean.getOrderNo());
                // When the order count parses above 1, the app name is used as the title instead
                // of the single item's title.
                paymentParams.setTitle(NumberParser.parseInt(bean.getNum()) > 1 ? App.getContext().getString(R.string.app_name) + "" : bean.getTitle());
                // Method 2 sends the decrypted price itself rounded to a whole number, not
                // multiplied by 100; for example "12.34" becomes "12".
                paymentParams.setPrice(decimalFormat.format(NumberParser.parseDouble(CipherUtils.decrypt(businessKey, bean.getOrderPriceStr(), 1))));
                paymentParams.setTradeNo(bean.getOrderNo());
                paymentParams.setCurrency(CipherUtils.decrypt(businessKey, bean.getCurrency(), 1));
                paymentParams.setAccountType(bean.getAccountType());
                PaymentTask paymentTask = new PaymentTask(getActivity(), paymentParams, new IPayCallBack() {
                    @Override
                    public void payCallBack(int resultCode) {
                        Logger.e(resultCode + "");
                        switch (resultCode) {
                            case -2:
                                payCancel();
                                break;
                            case -1:
                                payFailure();
                                break;
                            case 0:
                                paySuccess(bean);
                                break;
                        }
                    }
                });
                paymentTask.pay();
                break;
        }
    }

    @Override
    public void paySuccess(OnlineRechargeDataBean bean) {
        // After the SDK reports success, the recharge result is fetched from the server by order
        // id rather than built from local data.
        mPresenter.getRechargeSuccessInfo(AppSession.getCustomerId() + "", bean.getOrderId());
    }

    @Override
    public void payFailure() {
        Logger.e("payFailure");
        // A failed payment leaves this screen and opens PayFailureActivity.
        startActivity(new Intent(getActivity(), PayFailureActivity.class), false);
    }

    @Override
    public void payCancel() {
        // Cancelling is only logged, so the user stays on the form and can pay again.
        Logger.e("payCancel");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
