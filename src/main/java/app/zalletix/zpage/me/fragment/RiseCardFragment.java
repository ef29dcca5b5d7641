/*
 * Shows the membership card types a customer can buy, with each card's coupons, price and points
 * cost, and lets the customer pay by Alipay, WeChat, points or a stored-value pet card. The
 * fragment is the view for three presenters: PlatinumPresenter loads the card list and creates the
 * order, PayPresenter runs the chosen payment against the returned order number, and
 * CustomersInfoPresenter refetches customer data once payment succeeds. Control runs from a pay
 * click through createParams and openPlatinumMember to getPayMsgSuccess, then to paySuccess and
 * finally getCustomersInfo. The adapter's selected index, payChannel, myIntegral and tradeNo carry
 * state between these callbacks, so the card list must be loaded before any pay or points logic
 * runs.
 */
package app.zalletix.zpage.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.DistrictResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.MemberCardTypeBean;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.orderpay.PayPresenter;
import app.zalletix.presenter.orderpay.PaySuccessView;
import app.zalletix.presenter.platinum.PayPlatinumModule;
import app.zalletix.presenter.platinum.PlatinumPresenter;
import app.zalletix.presenter.platinum.PlatinumView;
import app.zalletix.presenter.store.CustomersInfoPresenter;
import app.zalletix.presenter.store.CustomersInfoView;
import app.zalletix.proxy.StoredValueProxy;
import app.zalletix.view.customeview.StoredValueView;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.me.activity.ActivateCodeActivity;
import app.zalletix.zpage.me.activity.OpenMemberFailedActivity;
import app.zalletix.zpage.me.adapter.RiseCardCouponAdapter;
import app.zalletix.zpage.me.adapter.RiseCardTypeAdapter;
import app.zalletix.zpage.me.view.SelectView;
import app.zalletix.zpage.me.view.dialog.PlatinumDialog;
import app.zalletix.zpage.settlement.SettlementActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RiseCardFragment extends BaseFragment implements PlatinumView, PaySuccessView, CustomersInfoView {

    @BindView(R.id.agreeCoupon)
    ImageView agreeCoupon;
    @BindView(R.id.cardTypeRecyclerView)
    RecyclerView cardTypeRecyclerView;
    @BindView(app.zalletix.draleria.R.id.couponRecyclerView)
    RecyclerView couponRecyclerView;
    @BindView(R.id.cb_rise_card_fragment_wx)
    CheckBox cbWx;
    @BindView(R.id.cb_rise_card_fragment_ali)
    CheckBox cbAli;
    @BindView(app.zalletix.draleria.R.id.tv_price)
    TextView mCardPay;
    @BindView(R.id.ckAgree)
    CheckBox ckAgree;
    @BindView(R.id.inviteCode)
    EditText inviteCode;
    @BindView(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @BindView(R.id.flCoupon)
    FrameLayout flCoupon;
    @BindView(R.id.ll_fragment_rise_card_pay)
    LinearLayout ll_fragment_rise_card_pay;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    /**
     * Stored-value card row; it is not used directly but wrapped by petCardPayProxy in
     * initListener, which reports its checked state.
     */
    @BindView(R.id.petCardPay)
    StoredValueView petCardPay;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.cb_integral)
    CheckBox cbIntegral;
    /**
     * Separate points-pay button, visible only while cbIntegral is checked; its text and enabled
     * state come from showBtnIntegral.
     */
    @BindView(R.id.btn_integralPay)
    Button mBtnIntegral;
    @BindView(R.id.fl_integral)
    FrameLayout rl_integral;
    @BindView(R.id.tv_needIntegral)
    TextView tvNeedIntegral;
    @BindView(R.id.tv_myIntegral)
    TextView tvMyIntegral;

    private RiseCardTypeAdapter riseCardTypeAdapter;
    private RiseCardCouponAdapter riseCardCouponAdapter;
    private PlatinumPresenter mPlatinumPresenter;
    private SelectView mSelectView;
    private PlatinumDialog mPlatinumDialog;
    private PayPresenter mPresenter;
    /**
     * Defaults to empty so the comparison in getCustomersInfo never sees null when no arguments
     * were passed.
     */
    private String fromType = "";
    /**
     * Set on each pay click and read again later in getPayMsgSuccess when the order comes back, so
     * it must still hold the channel chosen at click time.
     */
    private String payChannel;
    /**
     * Customer's points balance; it stays 0 until showInfo runs, and 0 makes showBtnIntegral
     * disable the points button without looking at the card.
     */
    private int myIntegral;
    /**
     * Trade number of a pending third-party payment, set by dealTradeNo and cleared by
     * dismissThirdPayYinLianDialog; non-empty means the exception dialog may be shown on resume.
     */
    private String tradeNo;
    private ThirdPayExceptionDialog mThirdPayExceptionDialog;
    private CustomersInfoPresenter mCustomersInfoPresenter;
    StoredValueProxy petCardPayProxy;

    /**
     * Puts fromType into the arguments bundle rather than a field, because Fragment arguments
     * survive recreation while fields do not.
     */
    public static RiseCardFragment newInstance(String fromType) {
        RiseCardFragment riseCardFragment = new RiseCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fromType", fromType);
        riseCardFragment.setArguments(bundle);
        return riseCardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_rise_card, false, true);
    }

    @Override
    public void init() {
        super.init();
        // Arguments are null when the fragment was built without newInstance; fromType then keeps
        // its empty default.
        if (getArguments() != null) {
            fromType = getArguments().getString("fromType", "");
        }

        llAliPay.setVisibility(Constants.isOpenAliPay() ? View.VISIBLE : View.GONE);
        rl_integral.setVisibility(Constants.isOpenInteGral()? View.VISIBLE:View.GONE);
        initListener();
        initCardAdapter();
        initCouponAdapter();
    }

    private void initCouponAdapter() {
        riseCardCouponAdapter = new RiseCardCouponAdapter();
        // Coupons are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        couponRecyclerView.setLayoutManager(layoutManager);
        couponRecyclerView.setAdapter(riseCardCouponAdapter);
        // Sets every coupon cell's offsets to zero so the cells sit flush in the grid.
        couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                ((GridLayoutManager) couponRecyclerView.getLayoutManager()).getSpanCount();
                outRect.set(0, 0, 0, 0);
            }
        });
    }

    private void initListener() {
        // The four payment choices are made mutually exclusive here: checking one unchecks the
        // others. Unchecking fires the other listeners with isChecked false, which do nothing, so
        // the calls do not loop; it also means no method can be left selected.
        cbAli.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbWx.setChecked(false);
                cbIntegral.setChecked(false);
                mBtnIntegral.setVisibility(View.GONE);
                selectPetCard(false);
            }
        });
        cbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAli.setChecked(false);
                cbIntegral.setChecked(false);
                mBtnIntegral.setVisibility(View.GONE);
                selectPetCard(false);
            }
        });

        // Unlike the other two boxes, checking points shows the points button, whose text depends
        // on the selected card and balance.
        cbIntegral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAli.setChecked(false);
                cbWx.setChecked(false);
                showBtnIntegral();
                selectPetCard(false);
            }
        });
        // The pet card row shows once the server allows pet-card payment and the customer has a card.
        petCardPayProxy = new StoredValueProxy(petCardPay, false, new BaseObserver<>());
        // Choosing the pet card clears the other three boxes, and each of those boxes calls
        // selectPetCard(false) when checked, completing the exclusion.
        petCardPayProxy.setOnCheckedListener((isChecked, petCardEntity) -> {
            if (isChecked) {
                cbAli.setChecked(false);
                cbWx.setChecked(false);
                cbIntegral.setChecked(false);
                mBtnIntegral.setVisibility(View.GONE);
            }
        });
    }

    private void initCardAdapter() {
        riseCardTypeAdapter = new RiseCardTypeAdapter();
        riseCardTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A tap on the already selected card is ignored, so nothing is redrawn or tracked
            // twice.
            if (position == riseCardTypeAdapter.getSelectedIndex()) {
                return;
            }
            MemberCardTypeBean newMemberCardTypeBean = riseCardTypeAdapter.getData().get(position);
            newMemberCardTypeBean.setSelected(true);
            dealCouponUI(newMemberCardTypeBean.getCoupons());
            // The old card is deselected through getSelectedIndex before setSelectedIndex moves
            // it; swapping these steps would clear the new card instead. Example: selected 0, tap
            // 2 gives item 0 cleared and redrawn, index set to 2, item 2 redrawn.
            riseCardTypeAdapter.getData().get(riseCardTypeAdapter.getSelectedIndex()).setSelected(false);
            riseCardTypeAdapter.notifyItemChanged(riseCardTypeAdapter.getSelectedIndex());
            riseCardTypeAdapter.setSelectedIndex(position);
            riseCardTypeAdapter.notifyItemChanged(position);
            mCardPay.setText(newMemberCardTypeBean.getCardPrice());
            // setNeedInteText runs before showBtnIntegral because it unchecks the points box for
            // cards with no points cost, which keeps showBtnIntegral from parsing a null value.
            setNeedInteText();
            showBtnIntegral();

            // 卡类型 1:周卡 2:月卡 3:季卡 4:年卡
            int cardType = newMemberCardTypeBean.getCardType();
            switch (cardType) {
                case 1:
                    BPSDK.getInstance().track(mContext, "vip_confirm_weekly_click");
                    break;
                case 2:
                    BPSDK.getInstance().track(mContext, "vip_confirm_month_click");
                    break;
                case 3:
                    BPSDK.getInstance().track(mContext, "vip_confirm_season_click");
                    break;
                case 4:
                    BPSDK.getInstance().track(mContext, "vip_confirm_year_click");
                    break;
                default:
                    break;
            }
        });
        cardTypeRecyclerView.setAdapter(riseCardTypeAdapter);
        cardTypeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Despite its name, left holds the adapter position of the item.
                int left = parent.getChildAdapterPosition(view);
                // Every card gets a 10dp left gap and only the last also gets a 10dp right gap;
                // with three cards the offsets are 10, 10, and 10 plus 10 on the right. The first
                // and middle branches give the same result.
                if (left == 0) {
                    outRect.set(Decoration.getDp10(), 0, 0, 0);
                } else if (left == riseCardTypeAdapter.getData().size() - 1) {
                    outRect.set(Decoration.getDp10(), 0, Decoration.getDp10(), 0);
                } else {
                    outRect.set(Decoration.getDp10(), 0, 0, 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with endTrack in onPause, so the page-view timer spans only the time the fragment
        // is resumed.
        BPSDK.getInstance().startTrack("vip_view");
        // Returning from an external payment app resumes the fragment, so a pending third-party
        // trade is checked here; mPresenter must already be created by initData.
        startCountDownDialog();
    }

    /***
     * 取消选中宠物卡支付方式
     */
    private void selectPetCard(boolean isSelect){
        if(petCardPayProxy !=null){
            petCardPayProxy.setSelect(isSelect);
        }
    }

    @Override
    public void initData() {
        super.initData();

        mCustomersInfoPresenter = new CustomersInfoPresenter(this);

        mPresenter = new PayPresenter(this, ((RxAppCompatActivity) getActivity()));
        mPlatinumPresenter = new PlatinumPresenter(this);
        mPlatinumPresenter.getIntegralInfo();
        mPlatinumPresenter.getInfo();
    }

    private void startCountDownDialog() {
        // The dialog appears only for a YinLian payment that has a trade number and was not
        // cancelled by the customer.
        if (mPresenter.getIsYinLianPay() && !StringUtils.isEmpty(tradeNo) && !mPresenter.isCustomerCancel()) {
            // Copies the trade number so the retry query keeps the number even after tradeNo is
            // cleared by a later callback.
            final String finalTradeNo = tradeNo;
            // Any dialog already showing is closed first so only one exception dialog is on
            // screen.
            if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
                mThirdPayExceptionDialog.dismiss();
            }
            mThirdPayExceptionDialog = DialogUtils.getInstance().getThirdPayExceptionDialog(getActivity());
            // The dialog's listener queries the payment result for the saved trade number, which
            // then reports through paySuccess, onThirdPayFailed or onThirdPayKnown.
            mThirdPayExceptionDialog.setListener(() -> mPresenter.queryThirdPayResult(finalTradeNo))
                    .show();
        }
    }

    @Override
    public void onPayFail() {
        // A failed payment reuses the same pending-trade check as onResume.
        startCountDownDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("vip_view");
    }

    @OnClick({R.id.ll_wxPay, R.id.ll_aliPay, R.id.ll_fragment_rise_card_pay, R.id.rlActiveCard, R.id.agreementRise
            , R.id.rl_rise_card_fragment_wx, R.id.rl_rise_card_fragment_ali, R.id.fl_integral
            , R.id.cb_integral,R.id.btn_integralPay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the points button and the main pay bar lead to the same checks.
            case R.id.btn_integralPay:
            case R.id.ll_fragment_rise_card_pay:
                // The member agreement box must be ticked before any channel is read.
                if (!ckAgree.isChecked()) {
                    ToastCenter.init().showCenter("请先同意会员协议");
                    return;
                }
                // Channels are tried in the order Alipay, WeChat, points, pet card; only points is
                // validated first, by checkLegal, before the order is created.
                if (cbAli.isChecked()) {
                    payChannel = "ALIPAY";
                    createParams();
                } else if (cbWx.isChecked()) {
                    payChannel = "WXPAY";
                    createParams();
                } else if (cbIntegral.isChecked()) {
                    payChannel = "INTEGRAL";
                    if (checkLegal()) {
                        createParams();
                    }
                } else if(petCardPayProxy != null && petCardPayProxy.isSelect()){
                    payChannel = Constants.PAYCHANNEL_PET_CARD;
                    createParams();
                }else {
                    ToastUtils.init().show("请选择支付方式");
                }
                // The pay click is tracked even when no method was chosen; only the agreement
                // check returns before it.
                BPSDK.getInstance().track(mContext, "vip_get_click");
                break;
            case R.id.rlActiveCard:
                Intent intent = new Intent(getActivity(), ActivateCodeActivity.class);
                startActivity(intent);
                BPSDK.getInstance().track(getActivity(), "vip_upper-code_click");
                break;
            case R.id.agreementRise:
                WebPageHandlePresenter webPageHandlePresenter = new WebPageHandlePresenter(getContext());
                webPageHandlePresenter.startPage(Constants.VIP_DETAIL);
                BPSDK.getInstance().track(mContext, "vip_contract_click");
                break;
            // Row clicks only tick the box; the box's listener clears the other methods.
            case R.id.ll_wxPay:
                cbWx.setChecked(true);
                break;
            case R.id.rl_rise_card_fragment_wx:
                cbWx.setChecked(true);
                mBtnIntegral.setVisibility(View.GONE);
                break;
            case R.id.ll_aliPay:
                cbAli.setChecked(true);
                break;
            case R.id.rl_rise_card_fragment_ali:
                cbAli.setChecked(true);
                mBtnIntegral.setVisibility(View.GONE);
                break;
            // Both the points frame and its box tick points and refresh the points button.
            case R.id.fl_integral:
            case R.id.cb_integral:
                cbIntegral.setChecked(true);
                showBtnIntegral();
                break;
            default:
                break;
        }
    }

    private void showBtnIntegral() {
        // The active background is restored first so a grey disabled look from an earlier card
        // does not carry over.
        mBtnIntegral.setBackgroundResource(R.drawable.bg_rd_f23_d3d_22p);
        if (cbIntegral.isChecked()) {
            mBtnIntegral.setVisibility(View.VISIBLE);
            // A zero balance disables the button without reading the card, so it works even before
            // a card is selected.
            if(myIntegral == 0){
                mBtnIntegral.setText("积分不足");
                mBtnIntegral.setBackgroundResource(R.drawable.bg_round_gray_e0);
                mBtnIntegral.setEnabled(false);
                return;
            }
            MemberCardTypeBean cardBean = riseCardTypeAdapter.getData().get(riseCardTypeAdapter.getSelectedIndex());
            setBtnIntegralContent(cardBean.getCardIntegral());
        } else {
            mBtnIntegral.setVisibility(View.GONE);
        }
    }

    private void setBtnIntegralContent(String integral) {
        // Compares balance with cost parsed as an integer. Example: a balance of 500 and a cost of
        // 800 gives a grey disabled "积分不足" button; a balance of 1000 enables it as "积分支付800积分".
        // The enabled state is restored here because the other branch and showBtnIntegral can
        // leave it false.
        if (myIntegral < Integer.parseInt(integral)) {
            mBtnIntegral.setText("积分不足");
            mBtnIntegral.setBackgroundResource(R.drawable.bg_round_gray_e0);
            mBtnIntegral.setEnabled(false);
        } else {
            mBtnIntegral.setEnabled(true);
            mBtnIntegral.setText("积分支付" + integral + "积分");
        }
    }

    private boolean checkLegal() {
        MemberCardTypeBean cardBean = riseCardTypeAdapter.getData().get(riseCardTypeAdapter.getSelectedIndex());
        // A null or zero points cost returns false without a message, so the points click then
        // does nothing; the null check short-circuits before parseInt.
        if (cardBean.getCardIntegral() == null || Integer.parseInt(cardBean.getCardIntegral()) == 0) {
            return false;
        } else {
            // Only a balance below the cost shows the "您的积分不足" toast.
            if (myIntegral < Integer.parseInt(cardBean.getCardIntegral())) {
                ToastCenter.init().showCenter("您的积分不足");
                return false;
            } else {
                return true;
            }
        }
    }

    private void createParams() {
        PayPlatinumModule payMsg = new PayPlatinumModule();
        PayPlatinumModule.VipCommodityBean vipCommodityBean = new PayPlatinumModule.VipCommodityBean();
        // The order always holds exactly one item, the commodity number of the selected card.
        vipCommodityBean.setVipCommodityNo(riseCardTypeAdapter.getData().get(riseCardTypeAdapter.getSelectedIndex()).getVipCommodityNo());
        // Only points orders set these order source and order type values; other channels leave
        // them unset.
        if (payChannel.equals("INTEGRAL")) {
            payMsg.setOrderSource("4");
            payMsg.setOrderType("6");
        }
        payMsg.setOrderItems(Collections.singletonList(vipCommodityBean));
        payMsg.setStoreId(Constants.getStoreId());
        // The invite code text is sent as the shopping guide and may be an empty string.
        payMsg.setShoppingGuide(inviteCode.getText().toString());
        mPlatinumPresenter.openPlatinumMember(Collections.singletonList(payMsg), getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tradeNo too, so a pending trade does not outlive the view.
        dismissThirdPayYinLianDialog();
        if (null != mSelectView || null != mPlatinumDialog) {
            mSelectView = null;
            mPlatinumDialog = null;
        }
        if(petCardPayProxy!=null){
            // The proxy is released with the view that it wraps.
            petCardPayProxy.clear();
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String msg) {
        hintLoading();
        // Any error also drops the pending trade, so the exception dialog will not reappear on the
        // next resume.
        dismissThirdPayYinLianDialog();
        ToastUtils.init().show(msg);
    }

    @Override
    public void getPlatinum(DistrictResult districtResult) {

    }

    @Override
    public void getPlatinumDay(String str) {
        ToastUtils.init().show(str);
    }

    @Override
    public void getPayMsgSuccess(ConfirmSuccessBean confirmSuccessBean) {
        // Guards against an order result arriving with no channel chosen.
        if (StringUtils.isEmpty(payChannel)) {
            ToastUtils.init().show("请选择支付方式");
            return;
        }
        PayModule payMsg = new PayModule();
        payMsg.setPayChannel(payChannel);
        // Points, Alipay and pet card are matched by name; every other channel, which in practice
        // is WeChat, falls through to the WeChat call at the end.
        if (payChannel.equals("INTEGRAL")) {
            mPresenter.getPayIntegral(payMsg, confirmSuccessBean.getOrderNo());
        } else if (StringUtils.isEquals("ALIPAY", payChannel)) {
            mPresenter.getPayAliMsg(payMsg, confirmSuccessBean.getOrderNo());
        } else if(payChannel.equals(Constants.PAYCHANNEL_PET_CARD)){
            // Any exception while building the pet card request is caught and only printed, so no
            // payment starts and the customer sees no message.
            try {
                if(petCardPayProxy!=null){
                    // The pet card payment sends the service type string, the channel and the
                    // selected card's number along with the order number.
                    HashMap<String, Object> params = MapFactory.ofObjectMap();
                    params.put("serviceType", getString(R.string.order_pay));
                    params.put("payChannel", payChannel);
                    params.put("cardNo", petCardPayProxy.getPetCard().getStrCardNo());
                    mPresenter.dealPetCardPay(params,confirmSuccessBean.getOrderNo());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            mPresenter.getPayWxMsg(payMsg, confirmSuccessBean.getOrderNo());
        }
    }

    @Override
    public void onOftenBuyData(CategoryCommoditiesResult categoryCommoditiesResult) {

    }

    @Override
    public void showMemberCardList(List<MemberCardTypeBean> result) {
        // An empty list changes nothing, leaving the pay areas as they were.
        if (result.size() > 0) {
            ll_pay_way.setVisibility(View.VISIBLE);
            ll_fragment_rise_card_pay.setVisibility(View.VISIBLE);
            MemberCardTypeBean tBean = result.get(0);
            // The first card is marked selected before setNewData so it draws selected, and
            // setSelectedIndex(0) must come before setNeedInteText and showBtnIntegral, which read
            // that index.
            tBean.setSelected(true);
            riseCardTypeAdapter.setNewData(result);
            riseCardTypeAdapter.setSelectedIndex(0);
            dealCouponUI(result.get(0).getCoupons());
            mCardPay.setText(tBean.getCardPrice());
            setNeedInteText();
            showBtnIntegral();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 处理优惠券
     */
    private void dealCouponUI(List<MemberCardTypeBean.Coupons> coupons) {
        // The coupon frame and the coupon tick are hidden or shown together, so the tick never
        // appears without coupons.
        if (ListUtils.isEmpty(coupons)) {
            flCoupon.setVisibility(View.GONE);
            agreeCoupon.setVisibility(View.GONE);
        } else {
            flCoupon.setVisibility(View.VISIBLE);
            agreeCoupon.setVisibility(View.VISIBLE);
            riseCardCouponAdapter.setData(coupons);
        }
    }

    /**
     * 设置几积分可兑换，字体加颜色
     */
    private void setNeedInteText() {
        MemberCardTypeBean cardBean = riseCardTypeAdapter.getData().get(riseCardTypeAdapter.getSelectedIndex());
        // isShowIntegralLayout is called first because it writes the text in the form that the
        // spans below expect.
        isShowIntegralLayout(cardBean.getCardIntegral(), cardBean.getCardLimitNum());
        if (cardBean.getCardIntegral() == null) {
            return;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(tvNeedIntegral.getText().toString());
        // Colours the text by position: the leading character grey, the cost digits red, the rest
        // grey. Example: "需800积分兑换" has 8 characters, so 0 to 1 is grey, 1 to 4 is red and 4 to 8
        // is grey.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_666)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_d7000f)), 1, cardBean.getCardIntegral().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tv_color_666)), cardBean.getCardIntegral().length() + 1, tvNeedIntegral.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNeedIntegral.setText(style);
    }

    /**
     * 积分信息
     *
     * @param cardIntegral 兑换所需积分
     */
    private String isShowIntegralLayout(String cardIntegral, Integer cardLimitNum) {
        // A card with no points cost hides the row with INVISIBLE, so it still keeps its space,
        // and unchecks the points box.
        if (cardIntegral == null) {
            rl_integral.setVisibility(View.INVISIBLE);
            cbIntegral.setChecked(false);
            return "";
        }
        // Otherwise the row's visibility follows the same points switch used in init.
        rl_integral.setVisibility(Constants.isOpenInteGral() ? View.VISIBLE : View.GONE);
        tvNeedIntegral.setText("需" + cardIntegral + "积分兑换");
        tvLimit.setText("(限兑" + cardLimitNum + "次)");
        // A limit of 0 hides the limit text.
        tvLimit.setVisibility(cardLimitNum == 0 ? View.GONE : View.VISIBLE);
        return cardIntegral;
    }

    @Override
    public void showInfo(CustomersInfoResult customersInfoResult) {
        // The balance is kept for showBtnIntegral, setBtnIntegralContent and checkLegal, which
        // compare it with the card's cost.
        myIntegral = customersInfoResult.getCustomerAccountVo().getBonusPoints();
        tvMyIntegral.setText("您的当前积分余额:" + customersInfoResult.getCustomerAccountVo().getBonusPoints() + " 积分");
    }

    @Override
    public void onIntegralPaySuccess() {
        ToastCenter.init().showCenter("支付成功");
        // Points success shows its own toast and then takes the same path as the other channels.
        paySuccess();
    }

    @Override
    public void paySuccess() {
        // Clears any pending trade, then refetches customer info, whose result arrives in
        // getCustomersInfo.
        dismissThirdPayYinLianDialog();
        if (mCustomersInfoPresenter != null) {
            mCustomersInfoPresenter.getCustomersInfo(getActivity());
        }
    }

    @Override
    public void onThirdPayFailed() {
        dismissThirdPayYinLianDialog();
    }

    private void dismissThirdPayYinLianDialog() {
        // tradeNo is cleared even when no dialog is showing, but the dialog reference is dropped
        // only when one was showing.
        tradeNo = null;
        if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
            mThirdPayExceptionDialog.dismiss();
            mThirdPayExceptionDialog = null;
        }
    }

    @Override
    public void getCustomersInfo(CustomersInfoResult customersInfoResult) {
        // Reads the cached customer JSON, overwrites the VIP type, a fixed VIP name, money saved
        // and expiry with the server's values, and writes it back so other screens see the new
        // membership.
        LoginResult.CustomerInfoBean infoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        LoginResult.CustomerInfoBean.VipType vipTypeBean = infoBean.getVipType();

        vipTypeBean.setVipType(Integer.valueOf(customersInfoResult.getCustomerVipInfoDto().getCustomerVipType()));
        vipTypeBean.setVipName("白金会员");
        infoBean.setEconomicalMoney(customersInfoResult.getCustomerVipInfoDto().getEconomicalMoney());
        infoBean.setVipExpireTime(customersInfoResult.getCustomerVipInfoDto().getExpireTime());
        infoBean.setVipType(vipTypeBean);
        Constants.cacheInfo(new Gson().toJson(infoBean));
        BPSDK.getInstance().track(mContext,"vip-complete_view");
        // When opened from SettlementActivity, fromType equals that class's simple name, so the
        // fragment returns RESULT_OK and closes its activity; otherwise it stays open and shows
        // the platinum dialog.
        if(SettlementActivity.class.getSimpleName().equals(fromType)){
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }else {
            mPlatinumDialog = DialogUtils.getInstance().getPlatinumDialog((BaseActivity) mContext);
            mPlatinumDialog.show();
        }
    }

    @Override
    public void dealTradeNo(String tradeNo) {
        // Kept for startCountDownDialog, which offers a result query for this trade on resume or
        // failure.
        this.tradeNo = tradeNo;
    }

    @Override
    public void onThirdPayKnown(ThirdPayResultBean result) {
        // A known third-party result clears the pending trade and opens the failed-membership
        // screen.
        dismissThirdPayYinLianDialog();
        Intent intent = new Intent(getActivity(), OpenMemberFailedActivity.class);
        startActivity(intent);
    }

}
