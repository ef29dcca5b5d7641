/*
 * Shows one coupon record in detail and lets the user open its redemption codes, its applicable
 * goods or stores, and a share sheet. initView reads the coupon type, record id, code and flags
 * from the launching intent, binds the views, styles the title bar by type and wires throttled
 * click handlers. initData then sends two independent requests: one for the detail record and one
 * for the QR and bar code image URLs. The detail response fills shared fields such as couponId,
 * couponValue, subTitle, the applicable lists and the share counters, which the click handlers
 * read later. couponType drives several switch statements covering types 1, 3, 4 and 5.
 */
package app.zalletix.view.coupon;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.productList.TicketToGoodsListActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.util.ListUtils;
import com.u1city.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;
import com.utils.ArrayUtils;
import com.widget.MyTextView;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;
import moncity.amapcenter.OnceLocationManager;
import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareEngineConfig;
import moncity.umengcenter.share.view.ShareView;

import org.json.JSONException;

import rx.functions.Action1;

public class VoucherDetailNewActivity extends RealBaseActivity {
    private static final String TAG = VoucherDetailNewActivity.class.getSimpleName();

    /**
     * Created on first use in ShowQrAndBarCodeDialog and reused for later taps.
     */
    private AlertDialog dialogCode;
    /**
     * Notice dialog shown by dialogShow when the share limit is reached. It is built once, in
     * initShareFullDialog.
     */
    private BaseDialog dialog;
    private ImageView dialogCloseView;

    /**
     * Count of friends who already claimed through sharing, kept as the server's string.
     * shareToFriends compares it as text with totalIncrementCoupon, while the receive row parses
     * it as a number.
     */
    private String alreadyIncrementCoupon;

    /**
     * Customer coordinates, copied from App in initData and sent with the detail request.
     */
    private double longitude = 0, latitude = 0;

    private DisplayImageOptions imageOptions2 = DisplayOptions.getImageOptions(R.drawable.list_loading_goods2);

    /**
     * Filled by mQrcodeStandardCallBack. Until that response arrives it is null, and the code
     * dialog then skips the matching image.
     */
    private String barCodeUrl;
    private String qrCodeUrl;
    @Bind(R.id.mCouponDetailCompactStore)
    MyTextView mCouponCompactStores;
    @Bind(R.id.mCompactStoreShowMoreIv)
    ImageView mCompactStoreShowMoreIv;
    @Bind(R.id.voucher_explain)
    TextView mVoucherExplain;
    @Bind(R.id.coupon_value)
    TextView mCouponValueTv;
    @Bind(R.id.head_image_iv)
    ImageView mHeadImageIv;
    @Bind(R.id.ibt_back)
    ImageButton mBackBtn;
    @Bind(R.id.solid_line)
    View mTopBarLine;
    @Bind(R.id.qr_code_iv)
    ImageView mQrCodeIv;
    @Bind(R.id.useCouponTerminalTips)
    TextView mUseCouponTerminalTipsTv;
    @Bind(R.id.coupon_code)
    TextView mCouponCodeTv;
    @Bind(R.id.limit_time)
    TextView mLimitTimeTv;
    @Bind(R.id.coupon_from)
    TextView mCouponFromTv;
    @Bind(R.id.limit_range)
    TextView mLimitRangeTv;
    @Bind(R.id.mWithMoreTv)
    TextView mWithMoreTv;
    @Bind(R.id.limit_range_right_arrow_iv)
    ImageView mLimitRangeRightArrow;
    @Bind(R.id.ramark_tv)
    TextView mRemarkTv;
    @Bind(R.id.ramark_label)
    TextView mRemarkLabelTv;
    @Bind(R.id.receive_info_rl)
    RelativeLayout mReceiveInfoRl;
    @Bind(R.id.receive_info)
    TextView mReceiveInfoTv;
    @Bind(R.id.receive_info_right_arrow)
    ImageView mReceiveInfoRightArrow;
    @Bind(R.id.limit_store_rl)
    LinearLayout mLimitStoreRl;
    @Bind(R.id.voucher_detail_btn_ll)
    LinearLayout mCouponDetailBtnLl;
    @Bind(R.id.can_use_deposit_tips_tv)
    TextView mCanUserDepositTipsTv;

    /**
     * Coupon kind from the intent extra CouponType, defaulting to 1. The switches handle 1, 3, 4
     * and 5; any other value keeps the layout's defaults.
     */
    private int couponType;
    private String couponCode, recordId, shareAddValue, couponValue, subTitle, couponId;
    /**
     * An isApplicableItem of 1 selects the item-list branch of the range tap. useCouponTerminal
     * starts from the intent (default 2) and is replaced by the server value; a value of 1 means
     * no code dialog and no store row.
     */
    private int totalIncrementValue, isApplicableItem, useCouponTerminal;
    private String totalIncrementCoupon;
    private String localItemId;

    private String mCouponTitle;
    /**
     * When true, taps on the range and store rows are ignored and the range arrow stays hidden.
     */
    private boolean isHistoryCoupon;
    private CouponDetailBean mCouponDetailBean;
    private List<CouponDetailBean.ApplicableItem> applicableItemList;
    private List<CouponDetailBean.ApplicableCategory> applicableCategoryList;

    @Override
    protected void onCreate(Bundle bundle) {
        // Hands the content and title layouts to the base class. The view lookups are done in
        // initView, not here.
        super.onCreate(bundle, R.layout.activity_voucher_detail_new, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before initTopBar, which uses mBackBtn and mTopBarLine right away.
        ButterKnife.bind(this);
        Intent i = getIntent();
        // The extras are read before initTopBar because initVoucherView, reached through it,
        // switches on couponType.
        couponType = i.getIntExtra("CouponType", 1);
        recordId = i.getStringExtra("recordId");
        useCouponTerminal = i.getIntExtra("useCouponTerminal", 2);
        couponCode = i.getStringExtra("couponCode");
        isHistoryCoupon = i.getBooleanExtra("isHistoryCoupon", false);
        initTopBar();
        initShareFullDialog();
        // Special stores hide the header icon and recolour the value text. setCouponDetailData
        // later picks a different value format for them.
        if (StoreUtils.isSpecialStore()){
            mHeadImageIv.setVisibility(View.GONE);
            mCouponValueTv.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Builds the share-limit notice once. Its initView stores the content and button views into
     * the activity fields declared near the end of the class, and dialogShow then writes to those
     * fields.
     */
    private void initShareFullDialog() {
        dialog = new BaseDialog(this, R.layout.dialog_voucher_value, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_know_btn:
                        dialog.dismiss();
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                dialogContentView = (TextView) findViewById(R.id.dialog_content_tv);
                dialogOkButton = (TextView) findViewById(R.id.dialog_know_btn);
                dialogOkButton.setOnClickListener(this);
            }
        };
        // Touching outside the notice does not close it; the know button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.init();
    }

    /**
     * Title text view of the top bar. It is assigned in initTopBar and read by initVoucherView.
     */
    private TextView title;

    /**
     * title has to be found before initVoucherView runs, since that method sets its text by type.
     * bindEvent comes last, so every view it subscribes to is already bound.
     */
    private void initTopBar() {
        mBackBtn.setImageResource(R.drawable.ic_back_white);
        mTopBarLine.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.tv_title);
        title.setTextSize(20);
        title.setTextColor(Color.parseColor("#ffffff"));
        initVoucherView();
        bindEvent();
    }

    /**
     * Every handler uses throttleFirst(1, SECONDS): after a handled tap, further taps within one
     * second are dropped. For example, taps at 0 s and 0.4 s open only one screen or dialog.
     */
    private void bindEvent() {
        RxView.clicks(mCouponDetailBtnLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Coupons with terminal 1 have no code to show. The same value keeps the
                        // QR icon hidden in setCouponDetailData.
                        if (useCouponTerminal == 1)
                            return;
                        // The URLs come from the separate QR request and may still be null at this
                        // point.
                        ShowQrAndBarCodeDialog(qrCodeUrl, barCodeUrl);
                    }
                });

        RxView.clicks(findViewById(R.id.ibt_back))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishAnimation();
                    }
                });

        RxView.clicks(findViewById(R.id.share_to_friends_rl))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToFriends();
                    }
                });

        RxView.clicks(findViewById(R.id.limit_range_rl))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isHistoryCoupon)
                            return;
                        // Gift coupons (type 4) jump to the redeemable product at the first
                        // limited store. If the detail or its store list has not loaded, the tap
                        // does nothing.
                        if (couponType == 4) {
                            if (mCouponDetailBean == null || mCouponDetailBean.getStoreLimitList() == null
                                    || mCouponDetailBean.getStoreLimitList().length == 0)
                                return;
                            Intent intent = new Intent();
                            intent.putExtra("itemId", localItemId);
                            intent.putExtra("storeId", mCouponDetailBean.getStoreLimitList()[0].getStoreId() + "");
                            intent.setClass(VoucherDetailNewActivity.this, ProDetailActivity.class);
                            startActivity(intent);
                        } else if (isApplicableItem == 1) {
                            Intent intent = new Intent();
                            switch (couponType) {
                                case 1:
                                    intent.putExtra("secondTitle", couponValue + "元代金券");
                                    break;
                                case 3:
                                    intent.putExtra("secondTitle", subTitle.replace("可用", "") + "减" + couponValue + "元优惠券");
                                    break;
                                case 4:
                                    intent.putExtra("secondTitle", couponValue + "元礼品券");
                                    break;
                                case 5:
                                    // Keeps only the text before the first full-width parenthesis
                                    // in subTitle. If there is no such parenthesis, the whole
                                    // subTitle is used.
                                    intent.putExtra("secondTitle", subTitle.split("（")[0] + couponValue + "元福利券");
                                    break;
                            }
                            intent.putExtra("recordId", recordId);
                            intent.putExtra("isApplicableItem", isApplicableItem);
                            intent.putExtra("useCouponTerminal", useCouponTerminal);
                            intent.putExtra("ticketDetail", "ticketDetail");
                            intent.setClass(VoucherDetailNewActivity.this, TicketToGoodsListActivity.class);
                            startActivity(intent);
                        } else if (applicableCategoryList != null && applicableCategoryList.size() > 0) {
                            Intent intent = new Intent();
                            switch (couponType) {
                                case 1:
                                    intent.putExtra("secondTitle", couponValue + "元代金券");
                                    break;
                                case 3:
                                    intent.putExtra("secondTitle", subTitle.replace("可用", "") + "减" + couponValue + "元优惠券");
                                    break;
                                case 4:
                                    intent.putExtra("secondTitle", couponValue + "元礼品券");
                                    break;
                                case 5:
                                    intent.putExtra("secondTitle", subTitle.split("（")[0] + couponValue + "元福利券");
                                    break;
                            }
                            intent.putExtra("recordId", recordId);
                            intent.putExtra("applicableCategoryList", (Serializable) applicableCategoryList);
                            intent.putExtra("useCouponTerminal", useCouponTerminal);
                            intent.putExtra("ticketDetail", "ticketDetail");
                            intent.setClass(VoucherDetailNewActivity.this, TicketToGoodsListActivity.class);
                            startActivity(intent);
                        }
                    }
                });

        RxView.clicks(findViewById(R.id.receive_info_rl))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The claim-history screen opens only when at least one friend has
                        // claimed, matching the arrow rule in setCouponDetailData. It receives the
                        // record id, parsed to an int, under the key couponId.
                        if (NumberParser.parseInt(alreadyIncrementCoupon) > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("couponId", NumberParser.parseInt(recordId));
                            intent.setClass(VoucherDetailNewActivity.this, FuVoucherReceiveDetailActivity.class);
                            startActivity(intent, false);
                        }
                    }
                });

        RxView.clicks(findViewById(R.id.limit_store_rl))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isHistoryCoupon)
                            return;
                        // Uses couponId from the detail response, so it is null before that
                        // response arrives.
                        Intent i = new Intent();
                        i.putExtra("couponId", couponId);
                        i.setClass(VoucherDetailNewActivity.this, VoucherApplyStoreActivity.class);
                        startActivity(i, false);
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // The location comes from the app-wide customer position, not from a fresh fix.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        // The two requests are independent, so their callbacks can arrive in either order. The
        // detail call uses the intent's recordId parsed to an int; the QR call uses the intent's
        // couponCode.
        ApiManager.getInstance().getCouponDetail(AppSession.getCustomerId(), NumberParser.parseInt(recordId), longitude, latitude, mStandardCallback);
        ApiManager.getInstance().getCouponQrCode(AppSession.getCustomerId() + "", couponCode, mQrcodeStandardCallBack);
    }

    HttpCallback mQrcodeStandardCallBack = new HttpCallback(this) {

        @Override
        public void onSuccess(ApiResponse response) {
            // Only stores the two image URLs; nothing is displayed until the user taps the coupon
            // button.
            try {
                barCodeUrl = response.getString("barCodeUrl");
                qrCodeUrl = response.getString("qrCodeUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int code) {
            ToastUtils.showNetError(VoucherDetailNewActivity.this);
        }
    };


    HttpCallback mStandardCallback = new HttpCallback(this) {

        @Override
        public void onSuccess(ApiResponse data) throws Exception {
            // Parses the data payload into a CouponDetailBean and hands it to setCouponDetailData,
            // which updates both fields and views.
            CouponDetailBean bean = new JsonParser<CouponDetailBean>().parseObject(data.getData(), CouponDetailBean.class);
            setCouponDetailData(bean);
        }

        @Override
        public void onFailure(int arg0) {
            ToastUtils.showNetError(VoucherDetailNewActivity.this);
        }
    };


    /**
     * Copies the response into the fields the click handlers use, then fills the views. Most texts
     * are overwritten only when the server value is non-empty; otherwise the layout text stays.
     */
    private void setCouponDetailData(CouponDetailBean mCouponDetailBean) {
        this.mCouponDetailBean = mCouponDetailBean;
        String useCouponTerminalTips, couponCode, couponMemo, startTime, endTime, couponFrom, backPic;
        useCouponTerminalTips = mCouponDetailBean.getUseCouponTerminalTips();
        // Replaces the intent value, so from here on the coupon button and store row follow the
        // server's terminal setting.
        useCouponTerminal = mCouponDetailBean.getUseCouponTerminal();
        couponId = mCouponDetailBean.getCouponId();
        // This local variable shadows the field. The screen shows the code from the response, but
        // the code dialog keeps showing the intent's couponCode.
        couponCode = mCouponDetailBean.getCouponCode();
        couponValue = mCouponDetailBean.getCouponValue();
        startTime = mCouponDetailBean.getStartTime();
        endTime = mCouponDetailBean.getEndTime();
        couponFrom = mCouponDetailBean.getCouponFrom();
        mCouponDetailBean.getTotalStoreNum();
        mCouponDetailBean.getStoreList();
        couponMemo = mCouponDetailBean.getCouponMemo();
        mCouponDetailBean.getUseRangeTips();
        alreadyIncrementCoupon = mCouponDetailBean.getAlreadyIncrementCoupon();
        totalIncrementCoupon = mCouponDetailBean.getTotalIncrementCoupon();
        totalIncrementValue = mCouponDetailBean.getTotalIncrementValue();
        shareAddValue = mCouponDetailBean.getShareAddValue();
        backPic = mCouponDetailBean.getBackPic();
        subTitle = mCouponDetailBean.getSubTitle();
        mCouponTitle = mCouponDetailBean.getTitle();
        applicableItemList = mCouponDetailBean.getApplicableItemList();
        applicableCategoryList = mCouponDetailBean.getApplicableCategoryList();
        // Only a parsed value of 1 selects the item-list branch of the range tap.
        isApplicableItem = NumberParser.parseInt(mCouponDetailBean.getIsApplicableItem());
        localItemId = mCouponDetailBean.getLocalItemId();

        if (!StringUtils2.isEmpty(useCouponTerminalTips)) {
            mUseCouponTerminalTipsTv.setText(useCouponTerminalTips);
        }

        if (!StringUtils2.isEmpty(couponCode)) {
            mCouponCodeTv.setText(couponCode);
        }
        // With terminal 1 the QR icon and store row keep their layout state; any other value shows
        // both.
        if (useCouponTerminal != 1) {
            mQrCodeIv.setVisibility(View.VISIBLE);
            findViewById(R.id.limit_store_rl).setVisibility(View.VISIBLE);
        }
        // A range joined by a dash needs both ends. If either one is empty, the period reads 永久.
        if (!StringUtils2.isEmpty(startTime) && !StringUtils2.isEmpty(endTime)) {
            mLimitTimeTv.setText(startTime + "-" + endTime);
        } else {
            mLimitTimeTv.setText("永久");
        }

        if (!StringUtils2.isEmpty(couponFrom)) {
            mCouponFromTv.setText(couponFrom);
        }
        mLimitRangeTv.setText(mCouponTitle);
        setCompactStoreShow(mCouponDetailBean);

        if (!StringUtils2.isEmpty(couponMemo)) {
            mRemarkTv.setText(couponMemo);
            mRemarkLabelTv.setVisibility(View.VISIBLE);
            mRemarkTv.setVisibility(View.VISIBLE);
        }
        if (!StringUtils2.isEmpty(backPic)) {
            // Loads the header picture with the loading drawable as placeholder. For special
            // stores the view remains hidden from initView.
            ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(this, backPic, 55), R.drawable.list_loading_goods2, mHeadImageIv);
        }

        // The tip shows only when the value is exactly the string 0; an empty or any other value
        // hides it. Its text is replaced below only when the server sends one.
        if (!StringUtils2.isEmpty(mCouponDetailBean.getIsCanUseDeposit()) && mCouponDetailBean.getIsCanUseDeposit().equals("0")) {
            mCanUserDepositTipsTv.setVisibility(View.VISIBLE);
        }else{
            mCanUserDepositTipsTv.setVisibility(View.GONE);
        }

        if (!StringUtils2.isEmpty(mCouponDetailBean.getCanUseDepositTips())) {
            mCanUserDepositTipsTv.setText(mCouponDetailBean.getCanUseDepositTips());
        }

        // Type 2 and unknown types match no case, so the icon, value text and explanation keep
        // their layout state.
        switch (couponType) {
            case 1:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_dai_and_fu_icon);
                // For couponValue 50, a special store shows 代金券   ¥50 and other stores show
                // 50元代金券.
                if (StoreUtils.isSpecialStore())
                    mCouponValueTv.setText("代金券" + "   ¥" + couponValue);
                else
                    mCouponValueTv.setText(couponValue + "元代金券");
                mVoucherExplain.setText("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。\n"
                        + "2.本券不得兑换现金不设找零。\n"
                        + "3.最终解释权归示例商城及示例商城商家所有。");
                break;
            case 3:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_you_icon);
                // With subTitle 满100可用 and couponValue 10, this shows 满100减10元.
                mCouponValueTv.setText(subTitle.replace("可用", "") + "减" + couponValue + "元");
                mVoucherExplain.setText("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。\n"
                        + "2.本券不得兑换现金不设找零。\n"
                        + "3.最终解释权归示例商城及示例商城商家所有。");
                break;
            // Gift coupons keep the layout icon and set no value text, because initVoucherView
            // hides coupon_value. Only the range label changes, to name the redeemable goods.
            case 4:
                ((TextView) findViewById(R.id.limit_range_label)).setText("兑换商品：");
                mVoucherExplain.setText("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。\n"
                        + "2.本券不得兑换现金不设找零。\n"
                        + "3.最终解释权归示例商城及示例商城商家所有。");
                break;
            case 5:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_dai_and_fu_icon);
                mReceiveInfoRl.setVisibility(View.VISIBLE);
                mCouponValueTv.setText(subTitle + "元");
                mVoucherExplain.setText("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。\n"
                        + "2.福利券分享在用户获得福利券时即可参与，福利券分享给好友成功领取后，可获得一定金额的增值。\n"
                        + "3.每张福利券均有最多领取次数的限制，及最多增值金额的限制。\n"
                        + "4.本券不得兑换现金不设找零。\n"
                        + "5.最终解释权归示例商城及示例商城商家所有。");
                // With 3 of 10 claims and shareAddValue 2.5, this reads 已有3/10人领取福利，每次增值2元, since
                // the int cast drops the fraction.
                String receiveText = "已有" + alreadyIncrementCoupon + "/" + totalIncrementCoupon + "人领取福利，"
                        + "每次增值" + (int) NumberParser.parseDouble(shareAddValue) + "元";
                mReceiveInfoTv.setText(Html.fromHtml(receiveText));
                // The arrow appears only when the claim-history tap would open a screen, that is,
                // when claims are above zero.
                if (StringUtils2.isEmpty(alreadyIncrementCoupon) || NumberParser.parseInt(alreadyIncrementCoupon) <= 0) {
                    mReceiveInfoRightArrow.setVisibility(View.GONE);
                } else {
                    mReceiveInfoRightArrow.setVisibility(View.VISIBLE);
                }
        }

        // Any one of an item list, a local item or a category list marks the range row as leading
        // somewhere. History coupons never show the arrow.
        if (isApplicableItem == 1 || !StringUtils2.isNullOrEmpty(localItemId) || !ListUtils.isEmpty(applicableCategoryList)) { //适用部分商品显示箭头
            if (!isHistoryCoupon)
                mLimitRangeRightArrow.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Does nothing unless the detail lists limited stores, so the row then keeps its layout state.
     * With one store it names that store and links to its detail. With more it shows the total
     * count and links to the store list; for example, totalStoreNum 12 gives 12家门店可用.
     */
    protected void setCompactStoreShow(CouponDetailBean bean) {
        if (bean.getStoreLimitList() != null && bean.getStoreLimitList().length > 0) {
            final List<StoreBean> stores = ArrayUtils.toList(bean.getStoreLimitList());
            int count = stores.size();
            // The more-text is hidden but keeps its space (INVISIBLE), while the more-arrow is
            // shown.
            mWithMoreTv.setVisibility(View.INVISIBLE);
            mCompactStoreShowMoreIv.setVisibility(View.VISIBLE);
            switch (count) {
                case 0:
                    mCouponCompactStores.setText("所有门店");
                    mCompactStoreShowMoreIv.setVisibility(View.INVISIBLE);
                    mLimitStoreRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
                case 1:
                    StoreBean storeBean = stores.get(0);
                    mCouponCompactStores.setText(storeBean.getStoreName());
                    // setOnClickListener replaces the listener that bindEvent installed on this
                    // view through RxView.clicks. With a single store, a tap therefore opens that
                    // store's detail, with no throttling and no history check.
                    mLimitStoreRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityContextHelper.openStoreDetail(VoucherDetailNewActivity.this, stores.get(0).getStoreId());
                        }
                    });
                    break;
                default:
                    // The count shown is the server's totalStoreNum, not the size of the
                    // limited-store list.
                    mCouponCompactStores.setText(bean.getTotalStoreNum()+"家门店可用");
                    // Subscribing again installs a new listener over the one from bindEvent, with
                    // the same behaviour.
                    RxView.clicks(mLimitStoreRl)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    if (isHistoryCoupon)
                                        return;
                                    Intent i = new Intent();
                                    i.putExtra("couponId", couponId);
                                    i.setClass(VoucherDetailNewActivity.this, VoucherApplyStoreActivity.class);
                                    startActivity(i, false);
                                }
                            });
                    break;
            }
        }
    }

    private void initLocation() {
        OnceLocationManager.getInstance().requestLocation(this, new OnceLocationBusiness.LocationInfoListener() {

            @Override
            public void getLocation(LocationInfo locationInfo) {
                latitude = locationInfo.getLatitude();
                longitude = locationInfo.getLongitude();
            }
        });
    }

    /**
     * Called from initTopBar before any data arrives, so it styles the screen only by the intent's
     * couponType. Type 4 hides the value text, and only type 5 reveals the share row.
     */
    public void initVoucherView() {
        RelativeLayout top_layout = (RelativeLayout) findViewById(R.id.top_bar);
        switch (couponType) {
            case 1:
                title.setText("代金券详情");
                top_layout.setBackgroundColor(getResources().getColor(R.color.main_color));
                mCanUserDepositTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 3:
                title.setText("优惠券详情");
                top_layout.setBackgroundColor(getResources().getColor(R.color.main_color));
                findViewById(R.id.voucher_detail_btn_ll).setBackgroundResource(R.drawable.ic_voucher_detail_dai_02);
                mCanUserDepositTipsTv.setTextColor(Color.parseColor("#ffac39"));
                break;
            case 4:
                title.setText("礼品券详情");
                top_layout.setBackgroundColor(getResources().getColor(R.color.main_color));
                findViewById(R.id.coupon_value).setVisibility(View.GONE);
                findViewById(R.id.voucher_detail_btn_ll).setBackgroundResource(R.drawable.ic_voucher_detail_dai_03);
                mCanUserDepositTipsTv.setTextColor(Color.parseColor("#ff8a57"));
                break;
            case 5:
                title.setText("福利券详情");
                top_layout.setBackgroundColor(getResources().getColor(R.color.main_color));
                findViewById(R.id.share_to_friends_rl).setVisibility(View.VISIBLE);
                mCanUserDepositTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

    /**
     * Reuses one AlertDialog. url1 is the QR code image and url2 the bar code image, as passed by
     * the coupon button.
     */
    protected void ShowQrAndBarCodeDialog(String url1, String url2) {

        if (dialogCode == null)
            dialogCode = new AlertDialog.Builder(this).create();
        // setContentView comes after show() because AlertDialog installs its own layout when first
        // shown, which would replace an earlier content view. Resetting the content on every call
        // also starts each display from a fresh layout.
        dialogCode.show();
        dialogCode.getWindow().setContentView(R.layout.dialog_integral_record_code);
        ImageView image1 = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code_image);
        ImageView image2 = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code2_image);
        if (!StringUtils2.isEmpty(url1)) {
            ImageLoader.getInstance().displayImage(url1, R.drawable.list_loading_goods2, image1);
        }
        if (!StringUtils2.isEmpty(url2)) {
            // The bar code image is made visible only when a URL exists.
            image2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(url2, R.drawable.list_loading_goods2, image2);
        }
        TextView title = (TextView) dialogCode.getWindow().findViewById(R.id.dialog_code_title_tv);
        // Type 2 and unknown types keep the layout's title text.
        switch (couponType) {
            case 1:
                title.setText("代金券号");
                break;
            case 3:
                title.setText("优惠券号");
                break;
            case 4:
                title.setText("礼品券号");
                break;
            case 5:
                title.setText("福利券号");
                break;
        }
        TextView code = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        code.setPadding(0, 20, 0, 0);
        // Uses the couponCode field, which holds the value from the launching intent.
        code.setText("券号：" + couponCode);
        ((TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_tag)).setText("线下消费时，请向店员出示该二维码");
        ((ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCode.dismiss();
            }
        });
    }

    private void shareToFriends() {
        // Sharing stops when the claimed count equals the limit as text, for example 10 and 10.
        // TextUtils.equals is also true when both are null, as before the detail arrives.
        if (TextUtils.equals(alreadyIncrementCoupon, totalIncrementCoupon)) {
            dialogShow(0, "该券分享领取次数已达上限，不能分享了哦~");
        } else {
            String desc = "";
            String shareImageUrl = AppSession.getShareImageUrl();
            MobclickAgent.onEvent(this, "memberSendWearfareEvent");
            if (AppSession.userInfo == null || AppSession.userInfo.getGuideBean() == null) {
                AppSession.refreshUserInfo(this);
            }
            String title = "快来领取" + AppSession.userInfo.getGuideBean().getBusinessName() + "的优惠券吧!";
            // The landing link carries recordId as couponDetailId and is passed through
            // ShareLinkBuilder before use.
            String linkUrl = AppSession.getBaseUrl() + "/coupon/vacToGet?couponDetailId=" + recordId;
            // The wording depends on the server's terminal value, through getUseTextByType.
            desc = "领取" + AppSession.userInfo.getGuideBean().getBusinessName() + "的优惠券，" + getUseTextByType(useCouponTerminal) + "时直接抵用，赶紧来领取~";

            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(title);
            shareContent.setContent(desc);
            shareContent.setImageUrl(shareImageUrl);
            shareContent.setTargetUrl(ShareLinkBuilder.build(linkUrl));

            ShareEngineConfig config = new ShareEngineConfig();
            String engineTitle = "扫码免费领取优惠券";
            config.setTitle(engineTitle);
            shareContent.setEngineConfig(config);

            // The share sheet shows the per-claim bonus in red, truncated to whole yuan like the
            // receive row; for example, 2.5 shows as 2元.
            String redDescription = "<font color='#343434'>每个好友成功领取后,该券都将获得</font><font color='#FF0000'>"
                    + (int) NumberParser.parseDouble(shareAddValue) + "元</font><font color='#343434'>增值</font>";
            Platform[] platforms = ShareHelper.getPlatforms(shareContent);
            ShareView shareView = new ShareView(this);
            shareView.setContent(Html.fromHtml(redDescription));
            ShareManager.getInstance().share(this, shareContent, platforms, shareView, null);
        }
    }

    /**
     * Maps 0, 1 and 2 to offline, online, and both. Any other value yields an empty string inside
     * the share text.
     */
    private String getUseTextByType(int type) {
        String result = "";
        if (type == 0) {
            result = "线下门店消费";
        } else if (type == 1) {
            result = "在线购物";
        } else if (type == 2) {
            result = "在线购物或线下消费";
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references after the base teardown; the view fields are null from here
        // on.
        ButterKnife.unbind(this);
    }

    private TextView dialogContentView, dialogOkButton;

    /**
     * Writes msg into the text view captured by the dialog's initView during initShareFullDialog,
     * then shows the shared dialog.
     */
    private void dialogShow(int code, String msg) {
        dialogContentView.setText(msg);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same label, so the two events pair
        // up.
        StatService.onPageStart(this, "券详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "券详情");
    }
}
