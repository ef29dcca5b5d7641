package app.zalletix.zpage.confirmorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.ConfirmOrderStockPop;
import app.zalletix.dialog.DiscountDialog;
import app.zalletix.dialog.RealNamePop;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.view.customeview.SwitchButton;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.confirmorder.adapter.ConfirmShopAdapter;
import app.zalletix.zpage.confirmorder.pick.OrderPickDialogLeftEntity;
import app.zalletix.zpage.confirmorder.pick.OrderPickDialogRightEntity;
import app.zalletix.zpage.pay.PayActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

/**
 * The rendering and order-building side of ConfirmOrderActivity (the older confirm page used for
 * buy now, group, pre-sale, points and boost purchases). The activity hands it its views once
 * (bind* methods) and the order data (bindData / bindRefresh), then asks it to show the delivery
 * mode, address, time, coupon, real-name and amount rows and to build the submit body.
 * <p>
 * Delivery types: 1 express (C2M), 2 home delivery, 3 self pick. The helper and the activity share
 * the activity's current SupportDeliveryListBean; selectStoreDelivery / selectStorePick set its
 * type, so the activity's checks see the chosen mode.
 */
public class ConfirmOrder {

    /**
     * Prefixed to every shown amount; decimal() strips it again, so a shown amount parses back to
     * a number.
     */
    private static final String RMB = "¥";
    /**
     * Text colours markTabs gives the selected tab and the other one.
     */
    private static final String COLOR_SELECTED = "#333333";
    private static final String COLOR_NORMAL = "#999999";
    /**
     * Compared with getType() of the support entries and with deliveryType of postFeeList entries,
     * and written as the submit body's delivery type.
     */
    private static final int TYPE_EXPRESS = 1;
    private static final int TYPE_DELIVERY = 2;
    private static final int TYPE_PICK = 3;

    /**
     * Set only by bindTitleView; dialogs, tracking, navigation and the pay-page start all need it,
     * so bindTitleView must run before any of them.
     */
    private Activity activity;

    // title (delivery / pick tabs, or one fixed mode)
    private ConstraintLayout llTilt;
    private TextView tvAloneTilt;
    private RelativeLayout llAloneTilt;
    private TextView tvTitleDelivery;
    private TextView tvTitlePick;
    private RelativeLayout rlAddress;

    // real name (cross-border goods)
    private RelativeLayout rlRealName;
    private RelativeLayout rlAgreement;
    private TextView tvCheck;
    private TextView tvRealName;
    private TextView tvClose;
    private TextView tvReplenish;

    // discounts
    private List<DiscountResult> discountResultList = new ArrayList<>();
    /**
     * Subtracted from the pay amount in calculateAmount; dealDiscountDetails resets it to zero.
     */
    private BigDecimal discountPrice = BigDecimal.ZERO;
    private Map<String, Integer> discountMap = new HashMap<>();
    private TextView tvDiscount;
    private TextView tvBj;
    private ConstraintLayout layoutBj;

    // address
    private RelativeLayout addressBuild;
    private ConstraintLayout addressDetails;
    private TextView aName;
    private TextView aPhone;
    private TextView aAddress;
    private RelativeLayout pickRoot;
    private ImageView storeDeliveryArrows;
    private ImageView ivAccountBg;
    private TextView storePickPhoneTop;

    // delivery / pick rows
    private View view1;
    private TextView pCall;
    private LinearLayout llPickUp;
    private RelativeLayout rlAddressDelivery;
    private TextView cartPlace;
    private ConstraintLayout layoutCarriage;
    private RelativeLayout llDeliveryTime;
    private ConstraintLayout stockLayout;
    private TextView tvNotice;
    private LinearLayout llPickTime;

    // coupons
    private TextView tvStoreName;
    private TextView pickAddress;
    private TextView newAddress;
    private TextView pickName;
    private TextView tvCouponNum;
    private TextView ivCoupon;
    private TextView tvAmount;
    private DiscountDialog discountDialog;
    private ConstraintLayout llCoupon;

    // freight
    private TextView tvDealCarriage;
    private TextView tvCarriage;
    /**
     * Comes from bindFreightView, and showFreight overwrites it with "0".
     */
    private String extraWeight;
    private ConstraintLayout layoutHeft;
    private TextView tvDealHeft;
    private TextView tvHeft;

    // amounts
    private TextView tvTotal;
    private TextView tvCommit;
    private TextView tvSubtotal;

    // pre-sale
    private ConstraintLayout constraintShopProtocol;
    private SwitchButton btnSwitch;
    private ConstraintLayout constraintEarnest;
    private TextView tvEarnest;
    private TextView tvStartPrice;
    private TextView tvStartPayPrice;
    private TextView tvPaymentTime;
    private TextView tvPaymentPrice;

    // data
    private LoginResult.CustomerInfoBean customerInfo;
    /**
     * Compared with "buyNow" only to pick the source label of the success tracking event.
     */
    private String confirmType;
    /**
     * Written into the submit body, and into the success bean when the server sends no group
     * number.
     */
    private String groupOrderNo;
    private boolean isC2M;
    /**
     * Shown by showHintDialog unless the dialog is for the special error.
     */
    private String tipMsg;
    private ConfirmShopBean confirmBean;
    private ConfirmSubmitModule selectModule;
    private BuyShopNowModule shopModule;
    /**
     * Same instance the activity holds: selectStoreDelivery and selectStorePick change its type in
     * place, and submittedType, couponFitsMode and the re-check bodies read it.
     */
    private ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryBean;

    /**
     * Chosen coupon, or null for none; it counts toward the amount and the submit body only while
     * couponFitsMode accepts it for the current mode.
     */
    private CouponNewVo couponNewVo;
    /**
     * Kept as the string that is submitted; decimal() parses it for the amount, and an empty value
     * is stored as "0.00".
     */
    private String packingFee = "0.00";
    /**
     * Set from the delivery type by bindTitleSelect and changed by setPick; dealDefault and
     * dealAddress read it.
     */
    private boolean isPick;
    /**
     * When set, the order counts as C2M: express type, no tabs and the address range check.
     */
    private boolean o2oTOc2m;
    private boolean isGather;
    /**
     * Starts true and is recomputed by every dealAddress, which overwrites the value passed to
     * bindCouponsView.
     */
    private boolean isC2MdefaultAddressCanService = true;
    private boolean isChangeAddress;
    /**
     * dealMail sets 1 when any goods are cross-border, and realInfo sends the buyer's identity
     * only for 1 or 2.
     */
    private int commodityType;
    private String cdName;
    private String cdCad;
    private String cdId;
    private String cdFrontImg;
    private String cdSideImg;
    /**
     * Filled by setDeliveryTimeData as "date HH:mm:00"; null until a slot has been picked.
     */
    private String deliveryStartTime;
    private String deliveryEndTime;
    /**
     * Scaled result of the last calculateAmount; dealDepositPreSale shows it as the deposit, so it
     * must run after calculateAmount.
     */
    private BigDecimal payAmount = BigDecimal.ZERO;

    // ---------------------------------------------------------------- binding

    public void bindTitleView(Activity activity, ConstraintLayout llTilt, TextView tvAloneTilt, RelativeLayout llAloneTilt) {
        this.activity = activity;
        this.llTilt = llTilt;
        this.tvAloneTilt = tvAloneTilt;
        this.llAloneTilt = llAloneTilt;
    }

    public void bindMailView(RelativeLayout rlRealName, RelativeLayout rlAgreement, TextView tvCheck, TextView tvRealName,
                             TextView tvClose, TextView tvReplenish) {
        this.rlRealName = rlRealName;
        this.rlAgreement = rlAgreement;
        this.tvCheck = tvCheck;
        this.tvRealName = tvRealName;
        this.tvClose = tvClose;
        this.tvReplenish = tvReplenish;
    }

    public void bindDiscountSource(List<DiscountResult> discountResultList, BigDecimal discountPrice, Map<String, Integer> discountMap,
                                   TextView tvDiscount, TextView tvBj, ConstraintLayout layoutBj) {
        // Null arguments keep the empty defaults, so these three fields are never null.
        if (discountResultList != null) this.discountResultList = discountResultList;
        if (discountPrice != null) this.discountPrice = discountPrice;
        if (discountMap != null) this.discountMap = discountMap;
        this.tvDiscount = tvDiscount;
        this.tvBj = tvBj;
        this.layoutBj = layoutBj;
    }

    public void bindAddressView(RelativeLayout addressBuild, ConstraintLayout addressDetails, TextView aName, TextView aPhone,
                                TextView aAddress, RelativeLayout pickRoot, ImageView storeDeliveryArrows, ImageView ivAccountBg,
                                TextView storePickPhoneTop) {
        this.addressBuild = addressBuild;
        this.addressDetails = addressDetails;
        this.aName = aName;
        this.aPhone = aPhone;
        this.aAddress = aAddress;
        this.pickRoot = pickRoot;
        this.storeDeliveryArrows = storeDeliveryArrows;
        this.ivAccountBg = ivAccountBg;
        this.storePickPhoneTop = storePickPhoneTop;
    }

    public void bindAddressTime(View view1, TextView pCall, LinearLayout llPickUp, RelativeLayout rlAddressDelivery, TextView cartPlace,
                                ConstraintLayout layoutCarriage, RelativeLayout llDeliveryTime, ConstraintLayout stockLayout,
                                TextView tvNotice, LinearLayout llPickTime) {
        this.view1 = view1;
        this.pCall = pCall;
        this.llPickUp = llPickUp;
        this.rlAddressDelivery = rlAddressDelivery;
        this.cartPlace = cartPlace;
        this.layoutCarriage = layoutCarriage;
        this.llDeliveryTime = llDeliveryTime;
        this.stockLayout = stockLayout;
        this.tvNotice = tvNotice;
        this.llPickTime = llPickTime;
    }

    public void bindCouponsView(TextView tvStoreName, TextView pickAddress, TextView newAddress, TextView pickName, TextView tvCouponNum,
                                TextView ivCoupon, TextView tvAmount, DiscountDialog discountDialog,
                                boolean isC2MdefaultAddressCanService, boolean isChangeAddress, ConstraintLayout llCoupon) {
        this.tvStoreName = tvStoreName;
        this.pickAddress = pickAddress;
        this.newAddress = newAddress;
        this.pickName = pickName;
        this.tvCouponNum = tvCouponNum;
        this.ivCoupon = ivCoupon;
        this.tvAmount = tvAmount;
        this.discountDialog = discountDialog;
        this.isC2MdefaultAddressCanService = isC2MdefaultAddressCanService;
        // isChangeAddress is only stored here.
        this.isChangeAddress = isChangeAddress;
        this.llCoupon = llCoupon;
    }

    public void bindFreightView(TextView tvDealCarriage, TextView tvCarriage, String extraWeight, ConstraintLayout layoutHeft,
                                TextView tvDealHeft, TextView tvHeft) {
        this.tvDealCarriage = tvDealCarriage;
        this.tvCarriage = tvCarriage;
        this.extraWeight = extraWeight;
        this.layoutHeft = layoutHeft;
        this.tvDealHeft = tvDealHeft;
        this.tvHeft = tvHeft;
    }

    public void bindAmountView(TextView tvTotal, TextView tvCommit, TextView tvSubtotal, boolean isGather) {
        this.tvTotal = tvTotal;
        this.tvCommit = tvCommit;
        this.tvSubtotal = tvSubtotal;
        this.isGather = isGather;
    }

    public void bindPrepay(ConstraintLayout constraintShopProtocol, SwitchButton btnSwitch, ConstraintLayout constraintEarnest,
                           TextView tvEarnest, TextView tvStartPrice, TextView tvStartPayPrice, TextView tvPaymentTime,
                           TextView tvPaymentPrice) {
        this.constraintShopProtocol = constraintShopProtocol;
        this.btnSwitch = btnSwitch;
        this.constraintEarnest = constraintEarnest;
        this.tvEarnest = tvEarnest;
        this.tvStartPrice = tvStartPrice;
        this.tvStartPayPrice = tvStartPayPrice;
        this.tvPaymentTime = tvPaymentTime;
        this.tvPaymentPrice = tvPaymentPrice;
    }

    public void bindData(LoginResult.CustomerInfoBean customerInfo, String confirmType, String groupOrderNo, boolean isC2M,
                         String tipMsg, ConfirmShopBean confirmBean, ConfirmSubmitModule selectModule, BuyShopNowModule shopModule) {
        this.customerInfo = customerInfo;
        this.confirmType = confirmType;
        this.groupOrderNo = groupOrderNo;
        this.isC2M = isC2M;
        this.tipMsg = tipMsg;
        this.confirmBean = confirmBean;
        this.selectModule = selectModule;
        this.shopModule = shopModule;
        // The default coupon is chosen against the current deliveryBean; if bindTitleSelect has
        // not run yet, any first non-null coupon fits.
        this.couponNewVo = defaultCoupon();
    }

    /**
     * The activity's current delivery mode; the helper changes its type when the user switches tabs.
     */
    public void bindTitleSelect(TextView tvTitleDelivery, TextView tvTitlePick, RelativeLayout rlAddress,
                                ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryBean) {
        this.tvTitleDelivery = tvTitleDelivery;
        this.tvTitlePick = tvTitlePick;
        this.rlAddress = rlAddress;
        this.deliveryBean = deliveryBean;
        // isPick is taken from the type once here and afterwards follows setPick.
        this.isPick = deliveryBean != null && deliveryBean.getType() == TYPE_PICK;
    }

    /**
     * A re-checked order replaces the data; the chosen coupon stays when the new order still offers
     * it.
     */
    public void bindRefresh(ConfirmShopBean confirmBean) {
        this.confirmBean = confirmBean;
        CouponNewVo kept = null;
        if (couponNewVo != null && confirmBean != null && confirmBean.getUsableCoupons() != null) {
            // The coupon is matched by couponDetailNo. For example, with A chosen and the new list
            // [B, A], the new A object is kept with its updated amounts; if A is gone, the first
            // fitting coupon is used instead.
            for (CouponNewVo vo : confirmBean.getUsableCoupons()) {
                if (vo != null && StringUtils.isEquals(vo.getCouponDetailNo(), couponNewVo.getCouponDetailNo())) {
                    kept = vo;
                    break;
                }
            }
        }
        couponNewVo = kept != null ? kept : defaultCoupon();
        // Order matters: the discount reset and the freight row come before calculateAmount, which
        // reads discountPrice and freight().
        showCoupon();
        dealDiscountDetails();
        showFreight(confirmBean == null ? null : confirmBean.getStoreDeliveryInfo());
        calculateAmount();
    }

    // ---------------------------------------------------------------- title / delivery mode

    private List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> supportList() {
        // Reads the support list under storeDeliveryConfig; supportEnabled and
        // ConfirmHelp.dealClick read the list under storeInfo instead.
        if (confirmBean == null || confirmBean.getStoreDeliveryInfo() == null
                || confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() == null
                || confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList() == null) {
            return new ArrayList<>();
        }
        return confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList();
    }

    private boolean supports(int type) {
        for (ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean bean : supportList()) {
            if (bean != null && bean.getType() == type) return true;
        }
        return false;
    }

    /**
     * Two tabs when the store offers both home delivery and self pick (not for C2M orders).
     */
    public void dealTitle() {
        // Example: a non-C2M store whose list has types 2 and 3 gets the tabs; one with only type
        // 3, or any C2M order, gets none.
        boolean twoModes = !isC2M && !o2oTOc2m && supports(TYPE_PICK) && (supports(TYPE_DELIVERY) || supports(TYPE_EXPRESS));
        setVisible(llTilt, twoModes);
    }

    /**
     * Only one mode: its name is shown alone instead of the tabs.
     */
    public void dealAloneTilt() {
        // Reads the visibility that dealTitle sets, so dealTitle must run first.
        if (llTilt != null && llTilt.getVisibility() == View.VISIBLE) {
            setVisible(llAloneTilt, false);
            return;
        }
        setVisible(llAloneTilt, true);
        if (tvAloneTilt != null) {
            // Express wins over pick, and pick over store delivery, whose entry name is used when
            // it has one.
            if (isC2M || o2oTOc2m || (deliveryBean != null && deliveryBean.getType() == TYPE_EXPRESS)) {
                tvAloneTilt.setText("快递配送");
            } else if (isPick) {
                tvAloneTilt.setText("到店自提");
            } else {
                tvAloneTilt.setText(deliveryBean != null && !TextUtils.isEmpty(deliveryBean.getName()) ? deliveryBean.getName() : "门店配送");
            }
        }
    }

    /**
     * Shows the mode the order opened with.
     */
    public void dealDefault() {
        if (isPick) {
            markTabs(false);
            pickShow();
        } else {
            markTabs(true);
            if (isC2M) s2mShow();
            else storeShow();
        }
        // Runs last because it reads isPick, which the branches above use but do not change.
        dealAddress();
    }

    public void selectStoreDelivery() {
        // Takes the type of the first entry that is not self pick. For example, [3, 1] gives
        // express 1; a list with only pick entries, or an empty one, keeps store delivery 2.
        int type = TYPE_DELIVERY;
        for (ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean bean : supportList()) {
            if (bean != null && bean.getType() != TYPE_PICK) {
                type = bean.getType();
                break;
            }
        }
        // Changing the shared bean is what makes the activity's checks, the coupon fit and
        // submittedType follow the new tab.
        if (deliveryBean != null) deliveryBean.setType(type);
        markTabs(true);
        // setPick(false) only clears the flag; storeShow is what brings the delivery rows back.
        setPick(false);
        storeShow();
        dealAddress();
    }

    public void selectStorePick() {
        if (deliveryBean != null) deliveryBean.setType(TYPE_PICK);
        markTabs(false);
        setPick(true);
        pickShow();
        dealAddress();
    }

    private void markTabs(boolean delivery) {
        if (tvTitleDelivery != null) {
            tvTitleDelivery.setSelected(delivery);
            tvTitleDelivery.setTextColor(Color.parseColor(delivery ? COLOR_SELECTED : COLOR_NORMAL));
            tvTitleDelivery.setTypeface(delivery ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (tvTitlePick != null) {
            tvTitlePick.setSelected(!delivery);
            tvTitlePick.setTextColor(Color.parseColor(!delivery ? COLOR_SELECTED : COLOR_NORMAL));
            tvTitlePick.setTypeface(!delivery ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Self pick chosen by the user (pick rows on, delivery rows off).
     */
    public void pickDefault(boolean isPick) {
        setPick(isPick);
        if (isPick) {
            pickShow();
        } else {
            storeShow();
        }
    }

    /**
     * Turning pick on hides the freight, weight and delivery-time rows; turning it off hides
     * nothing, so callers follow it with storeShow.
     */
    public void setPick(boolean isPick) {
        this.isPick = isPick;
        if (isPick) {
            setVisible(layoutCarriage, false);
            setVisible(layoutHeft, false);
            setVisible(llDeliveryTime, false);
        }
    }

    /**
     * Home delivery: address and delivery time rows.
     */
    public void storeShow() {
        setVisible(rlAddress, true);
        setVisible(rlAddressDelivery, true);
        setVisible(pickRoot, false);
        setVisible(llPickUp, false);
        setVisible(llPickTime, false);
        setVisible(storeDeliveryArrows, true);
        // The time row appears only for store delivery (type 2); express and C2M orders choose no
        // time.
        setVisible(llDeliveryTime, submittedType() == TYPE_DELIVERY);
        // Points orders never ask how to handle missing stock.
        setVisible(stockLayout, !isIntegral());
        setVisible(view1, true);
        if (cartPlace != null) cartPlace.setText("如遇缺货");
    }

    /**
     * Self pick: pick point, pick person and pick time rows.
     */
    public void pickShow() {
        setVisible(rlAddress, false);
        setVisible(rlAddressDelivery, false);
        setVisible(pickRoot, true);
        setVisible(llPickUp, true);
        setVisible(llPickTime, true);
        setVisible(llDeliveryTime, false);
        setVisible(layoutCarriage, false);
        setVisible(layoutHeft, false);
        setVisible(storePickPhoneTop, true);
        setVisible(stockLayout, !isIntegral());
        setVisible(view1, true);
        if (cartPlace != null) cartPlace.setText("如遇缺货");
        // The point rows are filled from the first pick point only while they are empty, so a
        // point already chosen from the list is not overwritten on later calls.
        ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos first = firstPickConfig();
        if (first != null) {
            if (pickAddress != null && TextUtils.isEmpty(pickAddress.getText())) pickAddress.setText(first.getName());
            if (pickName != null && TextUtils.isEmpty(pickName.getText())) pickName.setText(first.getAddress());
        }
        if (pCall != null) {
            // The call button appears only when the store has a contact mobile to dial.
            pCall.setVisibility(confirmBean != null && confirmBean.getStoreDeliveryInfo() != null
                    && confirmBean.getStoreDeliveryInfo().getStoreInfo() != null
                    && !TextUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getStoreInfo().getContactMobile()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * C2M (express from the factory): address only; no time, no pick, no stock choice.
     */
    public void s2mShow() {
        setVisible(llTilt, false);
        setVisible(rlAddress, true);
        setVisible(rlAddressDelivery, true);
        setVisible(pickRoot, false);
        setVisible(llPickUp, false);
        setVisible(llPickTime, false);
        setVisible(llDeliveryTime, false);
        setVisible(stockLayout, false);
    }

    public void showNotice(NoticeResult noticeResult) {
        if (tvNotice == null) return;
        String notice = noticeResult == null ? null : noticeResult.getConfirmPagePoint();
        if (TextUtils.isEmpty(notice)) {
            tvNotice.setVisibility(View.GONE);
        } else {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(notice);
        }
    }

    /**
     * The freight of the chosen delivery type: the row shows it (the activity hides it at ¥0.00)
     * and no overweight row is shown.
     */
    public void showFreight(ConfirmShopBean.StoreDeliveryInfoBean storeDeliveryInfo) {
        // Example: a baseFee of "5" is shown as "¥5.00"; a missing entry is shown as "¥0.00".
        if (tvCarriage != null) tvCarriage.setText(RMB + freight().setScale(2, RoundingMode.HALF_UP).toPlainString());
        if (tvDealCarriage != null) tvDealCarriage.setVisibility(View.GONE);
        setVisible(layoutHeft, false);
        if (tvDealHeft != null) tvDealHeft.setVisibility(View.GONE);
        if (tvHeft != null) tvHeft.setText(RMB + "0.00");
        extraWeight = "0";
    }

    /**
     * The base fee of the checked order's postFeeList entry for the type the order is submitted
     * with; 0 when it sends none.
     */
    private BigDecimal freight() {
        // The first postFeeList entry with the submitted type and a freight object wins; baseFee
        // goes through decimal(), so "¥6" counts as 6 and unparseable text counts as 0.
        int type = submittedType();
        if (confirmBean != null && confirmBean.getStoreDeliveryInfo() != null && confirmBean.getStoreDeliveryInfo().getPostFeeList() != null) {
            for (ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean fee : confirmBean.getStoreDeliveryInfo().getPostFeeList()) {
                if (fee != null && fee.getDeliveryType() == type && fee.getDeliveryFreightVo() != null) {
                    return decimal(fee.getDeliveryFreightVo().getBaseFee());
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /** The delivery type the order is submitted with: express for C2M goods, else the chosen one (store delivery by default). */
    private int submittedType() {
        // C2M or o2oTOc2m always gives express; otherwise a missing bean gives store delivery, and
        // a bean gives its current type.
        return isC2M || o2oTOc2m ? TYPE_EXPRESS : deliveryBean == null ? TYPE_DELIVERY : deliveryBean.getType();
    }

    public String extraWeight() {
        return extraWeight;
    }

    /**
     * Whether the order is over the store's delivery weight limit (no weight limit comes with this
     * order, so never).
     */
    public boolean isStoreWeight() {
        return false;
    }

    public String getOrderWeightLimit() {
        return "";
    }

    public void BPSDK(int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Tracks the delivery-mode click, with the mode label derived from the type: 3 pick, 1
        // express, anything else store delivery.
        map.put("配送方式", type == TYPE_PICK ? "到店自提" : (type == TYPE_EXPRESS ? "快递配送" : "门店配送"));
        BPSDK.getInstance().track(activity, "order-confirm_delivery-mode_click", map);
    }

    // ---------------------------------------------------------------- address

    /**
     * The delivery address of the order, or the "new address" row when there is none.
     */
    public void dealAddress() {
        // An address counts only if it has a non-empty id, so an address object without an id
        // shows the new-address row.
        boolean hasAddress = confirmBean != null && confirmBean.getAddress() != null
                && !TextUtils.isEmpty(confirmBean.getAddress().getId());
        if (hasAddress) {
            setVisible(addressDetails, true);
            setVisible(addressBuild, false);
            if (aName != null) aName.setText(confirmBean.getAddress().getName());
            if (aPhone != null) aPhone.setText(confirmBean.getAddress().getMobile());
            if (aAddress != null) aAddress.setText(fullAddress(confirmBean.getAddress()));
        } else {
            setVisible(addressDetails, false);
            setVisible(addressBuild, true);
        }
        // express / C2M orders need an address inside the delivery range
        isC2MdefaultAddressCanService = !(isC2M || o2oTOc2m) || (hasAddress && supportEnabled(TYPE_EXPRESS, true));
        if (ivAccountBg != null) ivAccountBg.setVisibility(isPick ? View.GONE : View.VISIBLE);
    }

    /**
     * Joins province, city, district and detail, skipping a city equal to its province. Example:
     * province "A", city "A", district "B" and detail "ABx" give "ABx", because a detail that
     * already starts with the built prefix is returned alone.
     */
    private static String fullAddress(app.zalletix.entity.resulte.AddressListBean address) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(address.getProvince())) builder.append(address.getProvince());
        if (!TextUtils.isEmpty(address.getCity()) && !StringUtils.isEquals(address.getCity(), address.getProvince())) builder.append(address.getCity());
        if (!TextUtils.isEmpty(address.getDistrict())) builder.append(address.getDistrict());
        if (!TextUtils.isEmpty(address.getAddress())) {
            String detail = address.getAddress();
            if (builder.length() > 0 && detail.startsWith(builder.toString())) {
                return detail;
            }
            builder.append(detail);
        }
        return builder.toString();
    }

    /**
     * Whether the store entry of the given type is enabled; a store without that entry answers
     * whenMissing.
     */
    private boolean supportEnabled(int type, boolean whenMissing) {
        if (confirmBean == null || confirmBean.getStoreDeliveryInfo() == null || confirmBean.getStoreDeliveryInfo().getStoreInfo() == null
                || confirmBean.getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList() == null) {
            return whenMissing;
        }
        for (ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean bean : confirmBean.getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList()) {
            // The first entry with the type decides; any later duplicates are not looked at.
            if (bean != null && bean.getType() == type) return bean.isEnable();
        }
        return whenMissing;
    }

    public boolean isC2MdefaultAddressCanService() {
        return isC2MdefaultAddressCanService;
    }

    public void setO2oTOc2m(boolean o2oTOc2m) {
        this.o2oTOc2m = o2oTOc2m;
    }

    public boolean o2oTOc2m() {
        return o2oTOc2m;
    }

    /**
     * The buy-now body again, for another address / store.
     */
    public BuyShopNowModule buyShopNowParam(String addressId, String configId, String storeId) {
        // Reuses the body from bindData. addressId is always overwritten, even with null, while
        // empty config and store ids keep their earlier values.
        if (shopModule == null) shopModule = new BuyShopNowModule();
        shopModule.setAddressId(addressId);
        if (!TextUtils.isEmpty(configId)) shopModule.setDeliveryConfigId(configId);
        if (!TextUtils.isEmpty(storeId)) shopModule.setStoreId(storeId);
        if (deliveryBean != null) shopModule.setDeliveryType(deliveryBean.getType());
        return shopModule;
    }

    /**
     * The cart checkout body again, for another address / store.
     */
    public ConfirmSubmitModule shopNowParam(String addressId, String configId, String storeId) {
        // Same rules as buyShopNowParam, applied to the cart checkout body.
        if (selectModule == null) selectModule = new ConfirmSubmitModule();
        selectModule.setAddressId(addressId);
        if (!TextUtils.isEmpty(configId)) selectModule.setStoreDeliveryConfigId(configId);
        if (!TextUtils.isEmpty(storeId)) selectModule.setStoreId(storeId);
        if (deliveryBean != null) selectModule.setDeliveryType(deliveryBean.getType());
        return selectModule;
    }

    // ---------------------------------------------------------------- pick point / time

    private List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> pickConfigs() {
        if (confirmBean == null || confirmBean.getStoreDeliveryInfo() == null
                || confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() == null
                || confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos() == null) {
            return new ArrayList<>();
        }
        return confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos();
    }

    private ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos firstPickConfig() {
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> list = pickConfigs();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean selfPickConfigVosSize() {
        // True only when there is more than one pick point, that is, when a list is worth opening.
        return pickConfigs().size() > 1;
    }

    public Intent startPickListActivity() {
        // Hands over all pick points and the text of the current point row (null if that row is
        // not bound).
        return PickListActivity.createIntent(activity, pickConfigs(), pickAddress == null ? null : pickAddress.getText().toString());
    }

    /**
     * Navigation to the pick point: the one chosen from the list (position), else the given
     * coordinates, else the first pick point.
     */
    public void dealNavigation(int position, double lat, double lng) {
        double toLat = lat;
        double toLng = lng;
        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> list = pickConfigs();
        // Coordinates of 0,0 mean none were given; then the chosen position is used, or the first
        // point when the position is out of range.
        if (toLat == 0 && toLng == 0) {
            if (position >= 0 && position < list.size()) {
                toLat = list.get(position).getLat();
                toLng = list.get(position).getLng();
            } else if (!list.isEmpty()) {
                toLat = list.get(0).getLat();
                toLng = list.get(0).getLng();
            }
        }
        // A point without coordinates ends in a toast and no navigation.
        if (toLat == 0 && toLng == 0) {
            app.zalletix.center.ToastCenter.init().showCenter("暂无门店位置");
            return;
        }
        // The navigation dialog needs a FragmentActivity's fragment manager; with any other
        // activity nothing is shown.
        if (activity instanceof FragmentActivity) {
            DialogUtils.getInstance().getNaviDialog(String.valueOf(toLat), String.valueOf(toLng))
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        }
    }

    /**
     * Whether self pick needs a minimum goods amount the order does not reach (first pick point).
     */
    public boolean isPickPurchase() {
        String min = getPurchaseAmount();
        // No minimum, no goods amount or unparseable numbers never block self pick.
        if (TextUtils.isEmpty(min) || confirmBean == null || TextUtils.isEmpty(confirmBean.getAmount())) return false;
        try {
            // Example: amount "18.5" against a minimum "20" compares below, so self pick is
            // refused.
            return new BigDecimal(confirmBean.getAmount()).compareTo(new BigDecimal(min)) < 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The first pick point's minimum (the member minimum for paying members).
     */
    public String getPurchaseAmount() {
        ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos first = firstPickConfig();
        if (first == null) return null;
        // A missing customer, a missing vip type or vip type 1 counts as an ordinary member and
        // gets the ordinary minimum; any other vip type gets the member minimum.
        boolean ordinary = customerInfo == null || customerInfo.getVipType() == null || customerInfo.getVipType().getVipType() == 1;
        return ordinary ? first.getInitPurchaseAmount() : first.getInitPurchaseAmountVip();
    }

    /**
     * Writes the chosen slot (day left, slot right) to the delivery-time and pick-time rows and
     * keeps its start / end ("yyyy-MM-dd HH:mm:00").
     */
    public void setDeliveryTimeData(List<OrderPickDialogLeftEntity> entities, TextView tvDeliveryTime, TextView pTime, int left, int right) {
        // Out-of-range indexes leave the shown text and the stored start and end times unchanged.
        if (ListUtils.isEmpty(entities) || left < 0 || left >= entities.size()) return;
        OrderPickDialogLeftEntity day = entities.get(left);
        if (day.getChildList() == null || right < 0 || right >= day.getChildList().size()) return;
        OrderPickDialogRightEntity slot = day.getChildList().get(right);
        String date = day.realContent();
        // The day's real content may carry more after a space; only the part before it is used as
        // the date.
        if (date != null && date.contains(" ")) date = date.substring(0, date.indexOf(" "));
        String time = slot.realContent();
        deliveryStartTime = slotTime(date, time, true);
        deliveryEndTime = slotTime(date, time, false);
        // An immediate slot is shown without its day label; any other slot is shown as day label,
        // space, slot text.
        String show = slot.isTimeLy() ? slot.strategyContent() : day.strategyContent() + " " + slot.strategyContent();
        if (tvDeliveryTime != null) tvDeliveryTime.setText(show);
        if (pTime != null) pTime.setText(show);
    }

    /**
     * Example: date D and slot "10:00-12:00" give start "D 10:00:00" and end "D 12:00:00". A slot
     * with no digit gives "" for both, and a slot with a single time gives that time for both.
     */
    private static String slotTime(String date, String time, boolean start) {
        if (TextUtils.isEmpty(time)) return "";
        // "立即送达(预计 10:30)" style slots carry no range; the times of such a slot are the day's
        // times in it, if any
        String range = time;
        int digit = -1;
        for (int i = 0; i < range.length(); i++) {
            if (Character.isDigit(range.charAt(i))) {
                digit = i;
                break;
            }
        }
        if (digit < 0) return "";
        // Text before the first digit is dropped and both kinds of closing parenthesis are
        // removed, so "立即送达(预计 10:30)" becomes "10:30".
        range = range.substring(digit).replace(")", "").replace("）", "");
        String[] parts = range.split("-");
        String part = (start || parts.length < 2 ? parts[0] : parts[1]).trim();
        return (date == null ? "" : date + " ") + part + ":00";
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    /**
     * Hint of the delivery-time row by the kind of slots.
     */
    public void dealLayout(ConfirmShopBean confirmBean, TextView tvDeliveryTime) {
        if (tvDeliveryTime != null) {
            // The hint depends on whether the first home-delivery slot today is immediate.
            tvDeliveryTime.setHint(ConfirmHelp.getInstance().isTimeLy(confirmBean) ? "请选择预计送达时间" : "请选择配送时间");
        }
        // Points orders also lose the stock row here, because a later storeShow or pickShow may
        // have shown it again.
        if (isIntegral()) setVisible(stockLayout, false);
    }

    // ---------------------------------------------------------------- goods

    /**
     * Goods rows for the list: one vertical row (with its gift count) for a single item, else
     * picture cells (items and their gifts) in a horizontal strip.
     */
    public List<ConfirmShopBean.ValidPartitionBean> dealData() {
        List<ConfirmShopBean.ValidPartitionBean> result = new ArrayList<>();
        if (confirmBean == null || ListUtils.isEmpty(confirmBean.getValidPartition())) return result;
        List<ConfirmShopBean.ValidPartitionBean> valid = confirmBean.getValidPartition();
        // A single goods line keeps its own row type and its gifts are not expanded; with several
        // lines each item is followed by one picture cell per gift. The order's own beans get
        // their item type changed.
        if (valid.size() == 1) {
            valid.get(0).setItemType(ConfirmShopAdapter.NUMBER_ONE);
            result.add(valid.get(0));
            return result;
        }
        for (ConfirmShopBean.ValidPartitionBean bean : valid) {
            bean.setItemType(ConfirmShopAdapter.NUMBER_ONE_PIC);
            result.add(bean);
            if (bean.getGiftDetailVos() != null) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean gift : bean.getGiftDetailVos()) {
                    // Gift cells are new beans that are not added to validPartition, so allTotal
                    // and buildSubmit never see them twice.
                    ConfirmShopBean.ValidPartitionBean cell = new ConfirmShopBean.ValidPartitionBean();
                    cell.setItemType(ConfirmShopAdapter.NUMBER_ONE_PIC);
                    cell.setGift(true);
                    cell.setPicUrl(gift.getPictureUrl());
                    cell.setCommodityName(gift.getGiftName());
                    cell.setQuantity(gift.getQuantity());
                    result.add(cell);
                }
            }
        }
        return result;
    }

    /**
     * All pieces, gifts included.
     */
    public int allTotal() {
        // Example: two goods lines with quantities 2 and 1, where the first has a gift of quantity
        // 1, give 4.
        int total = 0;
        if (confirmBean == null || confirmBean.getValidPartition() == null) return total;
        for (ConfirmShopBean.ValidPartitionBean bean : confirmBean.getValidPartition()) {
            total += bean.getQuantity();
            if (bean.getGiftDetailVos() != null) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean gift : bean.getGiftDetailVos()) {
                    total += gift.getQuantity();
                }
            }
        }
        return total;
    }

    /**
     * Every item is invalid: nothing can be submitted.
     */
    public void allExpiry() {
        if (tvCommit != null) {
            tvCommit.setEnabled(false);
            // Half alpha shows that the disabled button cannot be used.
            tvCommit.setAlpha(0.5f);
        }
        app.zalletix.center.ToastCenter.init().showCenter("您选的商品已失效，请重新选择。");
    }

    /**
     * Some items are invalid and left out of the order.
     */
    public void portionExpiry(int size) {
        if (size > 0) {
            app.zalletix.center.ToastCenter.init().showCenter(size + "件商品已失效，已为您移除");
        }
    }

    /**
     * Separate orders across stores are not supported here; shows the store of the order.
     */
    public void differentShop() {
        if (tvStoreName != null && confirmBean != null && confirmBean.getStoreDeliveryInfo() != null
                && confirmBean.getStoreDeliveryInfo().getStoreInfo() != null) {
            tvStoreName.setText(confirmBean.getStoreDeliveryInfo().getStoreInfo().getName());
        }
        // Clearing isGather is the only effect on order state; the store name row is set only when
        // the store info exists.
        isGather = false;
    }

    public boolean isGather() {
        return isGather;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void refreshCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    // ---------------------------------------------------------------- real name (cross-border)

    /**
     * Cross-border goods (commodityType 1 or 2) need the buyer's real name, ID number and ID
     * photos, and the direct-mail agreement.
     */
    public void dealMail(boolean init) {
        boolean sea = false;
        if (confirmBean != null && confirmBean.getValidPartition() != null) {
            for (ConfirmShopBean.ValidPartitionBean bean : confirmBean.getValidPartition()) {
                // The beans carry commodityType as a string, so only "1" and "2" match.
                if ("1".equals(bean.getCommodityType()) || "2".equals(bean.getCommodityType())) {
                    sea = true;
                    break;
                }
            }
        }
        // Set to 1 when any goods are cross-border but never reset when none are, so a value from
        // refreshCommodityType or an earlier call can remain.
        if (sea) commodityType = 1;
        setVisible(rlRealName, sea);
        setVisible(rlAgreement, sea);
        if (!sea) return;
        // Without both a name and an ID number the row asks to add them; with both it shows them
        // and asks to complete only while a photo is missing.
        if (TextUtils.isEmpty(cdName) || TextUtils.isEmpty(cdCad)) {
            if (tvRealName != null) tvRealName.setText("");
            setVisible(tvReplenish, true);
            if (tvReplenish != null) tvReplenish.setText("请填写实名信息");
            if (tvClose != null) tvClose.setText("新增");
        } else {
            if (tvRealName != null) tvRealName.setText(cdName + "  " + cdCad);
            setVisible(tvReplenish, TextUtils.isEmpty(cdFrontImg) || TextUtils.isEmpty(cdSideImg));
            if (tvReplenish != null) tvReplenish.setText("请完善实名信息");
            if (tvClose != null) tvClose.setText("修改");
        }
    }

    public String getCdName() {
        return cdName;
    }

    public String getCdCad() {
        return cdCad;
    }

    public String getCdId() {
        return cdId;
    }

    public String getCdFontImg() {
        return cdFrontImg;
    }

    public String getCdSideImg() {
        return cdSideImg;
    }

    /**
     * Offers the saved real-name records; the one picked is kept here too and handed on to the
     * activity.
     */
    public void dealRealNameCd(RealNamePop realNamePop, List<RealNameResult> resultList, RelativeLayout root) {
        if (realNamePop == null) return;
        // The activity is told of the pick only if it implements the pop's listener; otherwise
        // only these fields change.
        final RealNamePop.PriorityListener pageListener = activity instanceof RealNamePop.PriorityListener
                ? (RealNamePop.PriorityListener) activity : null;
        final List<RealNameResult> list = resultList == null ? new ArrayList<>() : resultList;
        realNamePop.setPriorityListener((name, card, back, front) -> {
            cdName = name;
            cdCad = card;
            cdSideImg = back;
            cdFrontImg = front;
            // cdId is reset, then taken from the saved record with the same ID number (the last
            // match wins), so a newly entered identity is submitted without an id.
            cdId = null;
            for (RealNameResult result : list) {
                if (StringUtils.isEquals(result.getIdCardNo(), card)) {
                    cdId = result.getId();
                }
            }
            if (pageListener != null) pageListener.refreshPriorityUI(name, card, back, front);
        });
        realNamePop.setData(list);
        realNamePop.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    private String realInfo() {
        // Orders that are not cross-border submit an empty JSON object instead of the buyer's
        // identity.
        if (commodityType != 1 && commodityType != 2) return "{}";
        RealNameResult info = new RealNameResult();
        info.setId(cdId);
        info.setName(cdName);
        info.setIdCardNo(cdCad);
        info.setIdCardFrontUrl(cdFrontImg);
        info.setIdCardBackUrl(cdSideImg);
        return new Gson().toJson(info);
    }

    // ---------------------------------------------------------------- coupons and discounts

    private CouponNewVo defaultCoupon() {
        if (confirmBean == null || ListUtils.isEmpty(confirmBean.getUsableCoupons())) return null;
        for (CouponNewVo vo : confirmBean.getUsableCoupons()) {
            // The first non-null coupon that fits the current delivery mode becomes the default.
            if (vo != null && couponFitsMode(vo)) return vo;
        }
        return null;
    }

    private boolean couponFitsMode(CouponNewVo vo) {
        // useDeliveryType is checked as text for the type's digit. For example "2,3" fits store
        // delivery and self pick but not express, and an empty value fits every mode.
        return TextUtils.isEmpty(vo.getUseDeliveryType()) || deliveryBean == null
                || vo.getUseDeliveryType().contains(String.valueOf(deliveryBean.getType()));
    }

    private void showCoupon() {
        if (tvCouponNum == null) return;
        // Three states: no coupons at all, a fitting chosen coupon shown as its deduction, or the
        // count of usable coupons when none fits.
        if (confirmBean == null || ListUtils.isEmpty(confirmBean.getUsableCoupons())) {
            tvCouponNum.setText("无可用优惠券");
        } else if (couponNewVo != null && couponFitsMode(couponNewVo)) {
            tvCouponNum.setText("-" + RMB + couponMoney(couponNewVo).setScale(2, RoundingMode.HALF_UP).toPlainString());
        } else {
            tvCouponNum.setText(confirmBean.getUsableCoupons().size() + "张可用");
        }
        setVisible(ivCoupon, false);
        setVisible(llCoupon, !isIntegral());
    }

    public CouponNewVo couponBean() {
        return couponNewVo;
    }

    /**
     * The coupon chosen in the pop (null: none).
     */
    public void bindDiscountDialog(DiscountDialog discountDialog, CouponNewVo couponNewVo) {
        this.discountDialog = discountDialog;
        // The picked coupon is stored without a fit check; calculateAmount, showCoupon and
        // buildSubmit check the fit when they use it.
        this.couponNewVo = couponNewVo;
        if (discountDialog != null) discountDialog.setData(discountResultList);
    }

    private static BigDecimal couponMoney(CouponNewVo vo) {
        if (vo == null) return BigDecimal.ZERO;
        // Type 3 coupons take their amount from the reduce-money field; all others use
        // discountMoney.
        String money = vo.getType() == 3 ? vo.getDiscountReduceMoney() : vo.getDiscountMoney();
        return decimal(money);
    }

    /**
     * Discount lines other than the coupon: the platinum price saving of ordinary members is only
     * advertised (layoutBj), not deducted.
     */
    public void dealDiscountDetails() {
        // Resets the list, discountPrice and the map before anything is worked out; nothing below
        // adds back to discountPrice.
        discountResultList = new ArrayList<>();
        discountPrice = BigDecimal.ZERO;
        discountMap.clear();
        if (tvDiscount != null) tvDiscount.setText(RMB + "0.00");
        BigDecimal saving = BigDecimal.ZERO;
        if (confirmBean != null && confirmBean.getValidPartition() != null) {
            for (ConfirmShopBean.ValidPartitionBean bean : confirmBean.getValidPartition()) {
                if (bean.getPriceMap() == null || TextUtils.isEmpty(bean.getPriceMap().getPlatinumVipPrice())) continue;
                // The per-unit saving is multiplied by the quantity. For example, sales price 10,
                // platinum price 8 and quantity 3 give 6, shown as "¥6.00"; lines where the
                // platinum price is not lower are skipped.
                BigDecimal diff = decimal(bean.getPriceMap().getSalesPrice()).subtract(decimal(bean.getPriceMap().getPlatinumVipPrice()));
                if (diff.signum() > 0) saving = saving.add(diff.multiply(new BigDecimal(bean.getQuantity())));
            }
        }
        // Same rule as getPurchaseAmount: no customer or vip type 1 counts as ordinary.
        boolean ordinary = customerInfo == null || customerInfo.getVipType() == null || customerInfo.getVipType().getVipType() == 1;
        if (ordinary && saving.signum() > 0 && !isIntegral()) {
            setVisible(layoutBj, true);
            if (tvBj != null) tvBj.setText("开通白金会员本单可省" + RMB + saving.setScale(2, RoundingMode.HALF_UP).toPlainString());
        } else {
            setVisible(layoutBj, false);
        }
    }

    public List<DiscountResult> getDiscountResultList() {
        return discountResultList;
    }

    public BigDecimal getBigDecimal() {
        return discountPrice;
    }

    // ---------------------------------------------------------------- amounts

    public void setPackingFee(String packingFee) {
        this.packingFee = TextUtils.isEmpty(packingFee) ? "0.00" : packingFee;
    }

    public void setTotalAmount() {
        calculateAmount();
    }

    /**
     * Pay amount = goods + freight + packing fee - discounts - coupon, never below 0.
     */
    public void calculateAmount() {
        BigDecimal goods = confirmBean == null ? BigDecimal.ZERO : decimal(confirmBean.getAmount());
        BigDecimal coupon = couponNewVo != null && couponFitsMode(couponNewVo) ? couponMoney(couponNewVo) : BigDecimal.ZERO;
        // Example: goods 100, freight 5, packing fee 1, discounts 0 and coupon 10 give 96.00; a
        // coupon of 120 would give a negative total, which is raised to 0.00.
        BigDecimal total = goods.add(freight()).add(decimal(packingFee)).subtract(discountPrice).subtract(coupon);
        if (total.signum() < 0) total = BigDecimal.ZERO;
        payAmount = total.setScale(2, RoundingMode.HALF_UP);
        String text = RMB + payAmount.toPlainString();
        if (tvTotal != null) tvTotal.setText(text);
        if (tvSubtotal != null) tvSubtotal.setText(text);
        if (tvAmount != null) tvAmount.setText(RMB + goods.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // The button reads as an exchange for points orders and as a submit otherwise.
        if (tvCommit != null) tvCommit.setText(isIntegral() ? "立即兑换" : "提交订单");
    }

    /**
     * Points exchange: the money rows give way to the points row.
     */
    public void dealIntegral(int integral, ConstraintLayout discountLayout, ConstraintLayout shopPrice, ConstraintLayout couponLayout,
                             ConstraintLayout subtotalLayout, ConstraintLayout orderRemark, ConstraintLayout integralLayout, TextView tvIntegral) {
        // An integral of 0 means a money order; the discount row is only ever hidden here, never
        // shown again.
        boolean points = integral != 0;
        if (points) setVisible(discountLayout, false);
        setVisible(shopPrice, !points);
        setVisible(couponLayout, !points);
        setVisible(subtotalLayout, !points);
        setVisible(orderRemark, !points);
        setVisible(integralLayout, points);
        if (points && tvIntegral != null) tvIntegral.setText(integral + "积分");
    }

    public void dealActualIntegral(int integral, LinearLayout llActual, LinearLayout llIntegral, TextView tvActualIntegral) {
        boolean points = integral != 0;
        setVisible(llActual, !points);
        setVisible(llIntegral, points);
        if (points && tvActualIntegral != null) tvActualIntegral.setText(String.valueOf(integral));
    }

    private boolean isIntegral() {
        return confirmBean != null && confirmBean.isIntegral();
    }

    public PayModule getPayIntegralParams() {
        PayModule payModule = new PayModule();
        // Points orders pay through the "INTEGRAL" channel and set nothing else on the pay body.
        payModule.setPayChannel("INTEGRAL");
        return payModule;
    }

    /**
     * Deposit pre-sale (order type 10): the goods row, protocol and deposit rows; other orders
     * hide them.
     */
    public void dealDepositPreSale(TextView tvShopPrice, TextView tvAmount, ConstraintLayout discountLayout, LinearLayout llDiscountLayout,
                                   ConstraintLayout subtotalLayout) {
        BigDecimal goods = confirmBean == null ? BigDecimal.ZERO : decimal(confirmBean.getAmount());
        if (tvShopPrice != null) tvShopPrice.setText(RMB + goods.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // Only order type "10" shows the protocol and deposit rows; the deposit shown is
        // payAmount, so calculateAmount must already have run.
        boolean preSale = confirmBean != null && "10".equals(confirmBean.getOrderType());
        setVisible(constraintShopProtocol, preSale);
        setVisible(constraintEarnest, preSale);
        if (preSale) {
            String deposit = RMB + payAmount.toPlainString();
            if (tvEarnest != null) tvEarnest.setText(deposit);
            if (tvStartPrice != null) tvStartPrice.setText("定金");
            if (tvStartPayPrice != null) tvStartPayPrice.setText(deposit);
            if (tvPaymentTime != null) tvPaymentTime.setText("尾款支付时间以活动页为准");
            if (tvPaymentPrice != null) tvPaymentPrice.setText("--");
            // During pre-sale the goods amount row shows the deposit as well, replacing the goods
            // total that calculateAmount put there.
            if (tvAmount != null) tvAmount.setText(deposit);
            setVisible(llDiscountLayout, false);
        } else {
            setVisible(llDiscountLayout, true);
        }
    }

    /**
     * Whether the buyer agreed that the deposit is not refunded (the protocol switch).
     */
    public boolean isReturnDeposit() {
        return btnSwitch != null && btnSwitch.isChecked();
    }

    // ---------------------------------------------------------------- submit

    /**
     * The submit body (one order).
     *
     * @param position the pick point chosen from the list, -1 for the first one
     */
    public List<ConfirmSubmitOrderModule> buildSubmit(String startTime, String endTime, int position, EditText pName, EditText pPhone,
                                                      List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> selfPickConfigVos,
                                                      TextView remark, ConfirmOrderStockPop stockPop, boolean isTimeLy) {
        List<ConfirmSubmitOrderModule> list = new ArrayList<>();
        if (confirmBean == null) return list;
        ConfirmSubmitOrderModule module = new ConfirmSubmitOrderModule();
        // The type comes from submittedType, so a C2M order is always submitted as express
        // whatever tab is shown.
        int type = submittedType();

        ConfirmSubmitOrderModule.DeliveryBean delivery = new ConfirmSubmitOrderModule.DeliveryBean();
        delivery.setDeliveryType(type);
        if (type == TYPE_PICK) {
            List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> configs =
                    ListUtils.isEmpty(selfPickConfigVos) ? pickConfigs() : selfPickConfigVos;
            ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos config = null;
            if (position >= 0 && position < configs.size()) config = configs.get(position);
            else if (!configs.isEmpty()) config = configs.get(0);
            if (config != null) {
                delivery.setConfigId(config.getConfigId());
                // The whole chosen point is sent as JSON next to its config id.
                delivery.setStoreDeliveryInfo(new Gson().toJson(config));
            } else {
                // With no pick point at all, the config id falls back to the one held by the
                // matched-store helper.
                delivery.setConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getSelfPickConfigId());
            }
            delivery.setBuyerName(pName == null ? "" : pName.getText().toString().trim());
            delivery.setBuyerPhone(pPhone == null ? "" : pPhone.getText().toString().trim());
            delivery.setBespokeTimeFrom(startTime);
            delivery.setBespokeTimeTo(endTime);
        } else if (type == TYPE_DELIVERY) {
            String configId = null;
            if (confirmBean.getStoreDeliveryInfo() != null && confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() != null
                    && confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getHomeDeliveryConfig() != null) {
                configId = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getHomeDeliveryConfig().getConfigId();
            }
            // An empty home-delivery config id falls back to the matched-store helper's delivery
            // config id.
            delivery.setConfigId(TextUtils.isEmpty(configId) ? MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId() : configId);
            delivery.setBespokeTimeFrom(startTime);
            delivery.setBespokeTimeTo(endTime);
        }
        module.setDelivery(delivery);
        // The immediate flag is sent only for store delivery, whatever the caller passes.
        module.setTimeLy(type == TYPE_DELIVERY && isTimeLy);

        List<ConfirmSubmitOrderModule.ExtraFeesBean> fees = new ArrayList<>();
        ConfirmSubmitOrderModule.ExtraFeesBean fee = new ConfirmSubmitOrderModule.ExtraFeesBean();
        fee.setType(1);
        // Freight is sent as the plain base fee for delivery and express, and as "0" for self
        // pick.
        fee.setExpense(type == TYPE_PICK ? "0" : freight().toPlainString());
        fees.add(fee);
        module.setExtraFees(fees);
        module.setBaseFreight("0.00");
        module.setOtherFeeDetail("{}");
        module.setPackageFee(packingFee);

        // A store id that is not numeric becomes 0, because parseInt swallows the error.
        module.setStoreId(parseInt(storeId()));
        if (!TextUtils.isEmpty(confirmBean.getOrderType())) module.setOrderType(confirmBean.getOrderType());
        module.setOrderSource("4");
        if (!TextUtils.isEmpty(groupOrderNo)) module.setGroupOrderNo(groupOrderNo);
        module.setLat(String.valueOf(App.getContext().customerLat));
        module.setLng(String.valueOf(App.getContext().customerLng));
        if (type != TYPE_PICK) {
            // Without an order address the app-wide addressId is used, and a null becomes "".
            String addressId = confirmBean.getAddress() != null ? confirmBean.getAddress().getId() : App.getContext().addressId;
            module.setAddressId(addressId == null ? "" : addressId);
        }
        module.setRealInfo(realInfo());
        module.setBuyerRemark(remark == null ? "" : remark.getText().toString().trim());
        if (stockPop != null && type != TYPE_PICK && !isIntegral()) {
            // The pop's position is an index into ConfirmHelp.getStock(); a negative position is
            // sent as 0, the default choice. Self-pick and points orders send no stock handling.
            module.setStockHandle(String.valueOf(Math.max(0, stockPop.getPosition())));
        }

        List<ConfirmSubmitOrderModule.DiscountsBean> discounts = new ArrayList<>();
        // The coupon goes into the body only if it still fits the submitted mode, matching what
        // calculateAmount deducted.
        if (couponNewVo != null && couponFitsMode(couponNewVo)) {
            ConfirmSubmitOrderModule.DiscountsBean coupon = new ConfirmSubmitOrderModule.DiscountsBean();
            coupon.setDiscountNo(couponNewVo.getCouponDetailNo());
            coupon.setDiscountType("1");
            discounts.add(coupon);
        }
        module.setDiscounts(discounts);

        List<ConfirmSubmitOrderModule.OrderItemsBean> items = new ArrayList<>();
        if (confirmBean.getValidPartition() != null) {
            for (ConfirmShopBean.ValidPartitionBean bean : confirmBean.getValidPartition()) {
                ConfirmSubmitOrderModule.OrderItemsBean item = new ConfirmSubmitOrderModule.OrderItemsBean();
                item.setCommodityId(parseInt(bean.getCommodityId()));
                item.setQuantity(bean.getQuantity());
                item.setItemId(bean.getItemId());
                item.setCommodityName(bean.getCommodityName());
                item.setCommodityUrl(bean.getPicUrl());
                item.setPrice(bean.getPriceMap() == null ? null : bean.getPriceMap().getSalesPrice());
                item.setGifts(bean.getGiftDetailVos());
                // A SKU is attached only for a single-item order whose body carries a non-zero
                // skuId.
                if (selectModule != null && selectModule.getSkuId() != 0 && confirmBean.getValidPartition().size() == 1) {
                    item.setSkuId(String.valueOf(selectModule.getSkuId()));
                }
                items.add(item);
            }
        }
        module.setOrderItems(items);
        list.add(module);
        return list;
    }

    /**
     * Lookup order: the checked order's store, the buy-now body, the cart body, and finally the
     * app's constant store id.
     */
    private String storeId() {
        if (confirmBean != null && confirmBean.getStoreDeliveryInfo() != null && confirmBean.getStoreDeliveryInfo().getStoreInfo() != null
                && !TextUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getStoreInfo().getStoreId())) {
            return confirmBean.getStoreDeliveryInfo().getStoreInfo().getStoreId();
        }
        if (shopModule != null && !TextUtils.isEmpty(shopModule.getStoreId())) return shopModule.getStoreId();
        if (selectModule != null && !TextUtils.isEmpty(selectModule.getStoreId())) return selectModule.getStoreId();
        return Constants.getStoreId();
    }

    /**
     * The order exists: on to the pay page, which takes over; this page closes.
     */
    public void submitOrderSuccess(ConfirmSuccessBean bean, ConfirmShopAdapter adapter) {
        if (bean == null || activity == null) return;
        // The piece count includes gifts, because it comes from allTotal.
        bean.setCommodityTotalSize(allTotal());
        if (TextUtils.isEmpty(bean.getPicUrl()) && adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            bean.setPicUrl(adapter.getData().get(0).getPicUrl());
        }
        if (TextUtils.isEmpty(bean.getOrderGroupNo()) && !TextUtils.isEmpty(groupOrderNo)) {
            bean.setOrderGroupNo(groupOrderNo);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("订单号", bean.getOrderNo());
        map.put("来源", StringUtils.isEquals("buyNow", confirmType) ? "立即购买" : "购物车");
        BPSDK.getInstance().track(activity, "order-confirm_submit_success", map);
        Intent intent = new Intent(activity, PayActivity.class);
        // The cast requires the success bean to be Serializable so the pay page can receive it as
        // an extra.
        intent.putExtra("successBean", (Serializable) bean);
        activity.startActivity(intent);
        // The pay page is started before this page finishes, so going back from it does not return
        // here.
        activity.finish();
    }

    /**
     * The server's hint before submit (tipMsg), or the "goods changed" hint of error MS082008.
     * The buyer may go on (re-check and submit) or stay.
     */
    public void showHintDialog(final boolean isSpecialError) {
        if (activity == null || activity.isFinishing()) return;
        // A special error, or a missing tip, gets the fixed "goods changed" text instead of the
        // server's tip.
        String content = isSpecialError || TextUtils.isEmpty(tipMsg)
                ? "订单中的商品信息有变动，是否继续提交订单？" : tipMsg;
        final HintDialog dialog = new HintDialog(activity, "温馨提示", content, "再想想", "继续提交", null);
        dialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
            }

            @Override
            public void onRightClickListener() {
                if (activity instanceof ConfirmOrderActivity) {
                    // a special error re-checks first; a plain hint submits as it stands
                    ((ConfirmOrderActivity) activity).dealContinueShopping(isSpecialError);
                }
            }

            @Override
            public void onCentreClickListener() {
            }
        });
        dialog.show();
    }

    // ---------------------------------------------------------------- util

    private static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Strips "¥" and spaces; empty or unparseable text counts as zero, so a bad amount makes no
     * change to a sum instead of failing.
     */
    private static BigDecimal decimal(String value) {
        if (TextUtils.isEmpty(value)) return BigDecimal.ZERO;
        try {
            return new BigDecimal(value.replace(RMB, "").trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static int parseInt(String value) {
        // Empty or non-numeric text gives 0, for both store ids and commodity ids.
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
