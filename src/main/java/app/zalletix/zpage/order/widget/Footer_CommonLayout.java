/*
 * Fills the footer of an order-details screen from an order bean: receiver and address, buyer
 * memo, freight rows, product total, discounts, payment and group-buy rows and, for deposit
 * orders, a deposit and final-payment timeline. Callers use bindFootData for delivered orders or
 * bindReachData for in-store pickup, each with an overload for the deposit wrapper. Each one runs
 * a commonData overload first, then either initNormalData or the pickup rows. mDiscountResultList
 * and discountPrice are reset by every commonData call, while isExtennd and mlistener last across
 * rebinds. mActivity is set only by the Activity constructor, and the copy, write-off,
 * group-dialog and deposit code all read it.
 */
package app.zalletix.zpage.order.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.dialog.DiscountDialog;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.DiscountResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.zpage.confirmorder.ConfirmHelp;
import app.zalletix.zpage.confirmorder.widget.DiscountsLayout;
import app.zalletix.zpage.groupbuy.dialog.GroupOrderInfoDialog;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.zalletix.zpage.order.adapter.DiffIndustryStoreInfoAdapter;
import app.zalletix.zpage.order.widget.extendtext.ETextView;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通的 订单详情底部部分
 */
public class Footer_CommonLayout extends FrameLayout {
    /**
     * Bound through an id from app.zalletix.draleria.R rather than the app's own R. ButterKnife
     * still finds it inside the inflated footer view tree.
     */
    @BindView(app.zalletix.draleria.R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_consigneeName)
    TextView tvConsigneeName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_deal_heft)
    TextView tvDealHeft;
    /**
     * Amount column of the overweight-freight row; tvDealHeft holds the matching label text.
     */
    @BindView(R.id.tv_confirm_order_activity_heft)
    TextView mTvHeft;
    /**
     * showFreight hides this row before deciding on it, and the reach bindings and order type 7
     * hide it as well.
     */
    @BindView(R.id.ll_overweight_freight)
    LinearLayout llOverweightFreight;
    @BindView(R.id.tv_deal_carriage)
    TextView tvDealCarriage;
    /**
     * Amount column of the base-freight row. The reach bindings overwrite it with a zero amount.
     */
    @BindView(R.id.tv_confirm_order_activity_carriage)
    TextView tvCarriage;
    @BindView(R.id.ll_base_freight)
    LinearLayout llBaseFreight;
    @BindView(R.id.ll_product_price)
    LinearLayout llProductPrice;
    @BindView(R.id.tv_depositMoneyInfo)
    TextView tvDepositMoneyInfo;
    @BindView(R.id.tv_deposit_value)
    TextView tvDepositValue;
    @BindView(R.id.tv_depositPayStatus)
    TextView tvDepositPayStatus;
    @BindView(R.id.tv_deposit_pay_time_input)
    TextView tvDepositPayTimeInput;
    @BindView(R.id.llDepositPayTime)
    LinearLayout llDepositPayTime;
    @BindView(R.id.tv_final_pay_time_input)
    TextView tvFinalPayTimeInput;
    @BindView(R.id.llFinalPayTime)
    LinearLayout llFinalPayTime;
    @BindView(R.id.iv_final_line)
    ImageView ivFinalLine;
    @BindView(R.id.tv_finalPayStatus)
    TextView tvFinalPayStatus;
    @BindView(R.id.tv_finalPayValue)
    TextView tvFinalPayValue;
    @BindView(R.id.iv_final_point)
    ImageView ivFinalPoint;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Summary discount row. Both commonData overloads set it to GONE whichever branch they take,
     * so only the itemized llDiscountLayout list is shown.
     */
    @BindView(R.id.ll_confirm_order_activity_discount)
    RelativeLayout mLinearLayoutDiscount;
    /**
     * Container rebuilt by commonData with one DiscountsLayout child per entry in
     * mDiscountResultList.
     */
    @BindView(R.id.llDiscountLayout)
    LinearLayout llDiscountLayout;
    @BindView(R.id.tv_realPay)
    TextView tvRealPay;
    @BindView(R.id.tv_order_input)
    TextView tvOrderInput;
    @BindView(R.id.tv_createTime_input)
    TextView tvCreateTimeInput;
    @BindView(R.id.tv_mack)
    TextView tvMack;
    @BindView(R.id.layout_mack)
    LinearLayout layoutMack;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.ll_call)
    RelativeLayout llCall;
    @BindView(R.id.llPayStore)
    LinearLayout llPayStore;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    /**
     * A new dialog is created on each click of the discount row in the deposit variant of
     * commonData; earlier instances are not reused.
     */
    private DiscountDialog mDiscountDialog;
    /**
     * Memo view for delivered orders. dealMemo limits it to one line with an expand suffix.
     */
    @BindView(R.id.tv_memo)
    ETextView tvMemo;
    @BindView(R.id.ll_reach)
    LinearLayout ll_reach;
    @BindView(R.id.tv_memo_reach)
    ETextView tv_Memo_reach;
    @BindView(R.id.iv_group1)
    ImageView iv_group1;
    @BindView(R.id.iv_group2)
    ImageView iv_group2;
    @BindView(R.id.layout_group)
    LinearLayout layout_group;
    @BindView(R.id.tv_pickupinfo)
    TextView tv_pickupinfo;
    /**
     * Holds the platinum-member savings message. It is filled only when vipType is 2 and a
     * non-zero member discount entry exists.
     */
    @BindView(R.id.tv_bj_save)
    TextView mTvBjSave;
    @BindView(R.id.ll_confirm_order_activity_bj)
    LinearLayout mLlBj;
    /**
     * Finished-time row. It is visible only for order status 6 and is hidden again when no finish
     * time can be read.
     */
    @BindView(R.id.llFinish)
    LinearLayout llFinish;
    @BindView(R.id.tv_groupNo)
    TextView tv_groupNo;
    @BindView(R.id.llGroupTime)
    LinearLayout llGroupTime;
    @BindView(R.id.tv_groupTime_input)
    TextView tvGroupTimeInput;
    @BindView(R.id.tv_finish_input)
    TextView tvFinishInput;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    //包装费
    @BindView(R.id.rlPackageFee)
    RelativeLayout rlPackageFee;
    @BindView(R.id.tvPackageFee)
    TextView tvPackageFee;
    //同城配送 配送时间
    @BindView(R.id.ll_receiving_time)
    LinearLayout rlReceivingTime;
    @BindView(R.id.tv_receiving_time)
    TextView tvReceivingTime;
    @BindView(R.id.rl_send_time)
    RelativeLayout rlSendTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;

    //支付信息
    @BindView(R.id.tv_pay_store_input)
    TextView tv_pay_store_input;
    @BindView(R.id.tv_pay_type_input)
    TextView tvPayTypeInput;
    @BindView(R.id.tv_pay_time_input)
    TextView tvPayTimeInput;
    @BindView(R.id.llPayTime)
    LinearLayout llPayTime;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    //核销信息
    @BindView(R.id.tvPickShopInfo)
    TextView tvPickShopInfo;
    @BindView(R.id.writeOffRecyclerView)
    RecyclerView writeOffRecyclerView;
    @BindView(R.id.tvSelfPickPeopleInfo)
    TextView tvSelfPickPeopleInfo;
    @BindView(R.id.llWriteOffInfo)
    LinearLayout llWriteOffInfo;
    @BindView(R.id.tv_extend)
    TextView tv_extend;
    @BindView(R.id.ll_extend)
    LinearLayout ll_extend;
    @BindView(R.id.ll_receipt_info)
    LinearLayout ll_receipt_info;
    @BindView(R.id.ll_outofstock)
    LinearLayout ll_outofstock;

    /**
     * Parsed once in init from the JSON held by Constants.getInfo(). showFreight and both
     * commonData overloads call getVipType() on it, so they expect the parse to have produced an
     * object.
     */
    private LoginResult.CustomerInfoBean mCustomerInfo;
    /**
     * Host activity, assigned only by the Activity constructor. The clipboard, write-off adapter,
     * group dialog and deposit drawables all read it.
     */
    private Activity mActivity;
    /**
     * Running total of discount-map prices plus coupon amounts. Each commonData call resets it to
     * zero before adding.
     */
    private BigDecimal discountPrice = new BigDecimal("0.0");
    /**
     * Name and price pairs that feed the itemized discount rows, the member-savings lookup and
     * DiscountDialog. It is cleared at the start of every commonData call.
     */
    private List<DiscountResult> mDiscountResultList = new ArrayList<>();
    /**
     * Receives expand and collapse clicks from the more-items row. While it is null, clicks on
     * that row change nothing.
     */
    private OnFooterClickListener mlistener;

    /**
     * Constructor used for XML inflation. mActivity stays unset on this path.
     */
    public Footer_CommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Footer_CommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor for code that creates the footer directly. Only this path gives the view a host
     * activity.
     */
    public Footer_CommonLayout(Activity activity) {
        super(activity);
        // The activity is stored before init() so later bindings can use it.
        mActivity=activity;
        init();
    }

    private void init() {
        // Passing true for attachToRoot adds the layout as a child of this frame and returns this
        // frame, so ButterKnife searches the frame itself.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_order_footer, this, true));
        //数据初始化
        mCustomerInfo = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);

    }

    /**
     * 初始化普通实体
     *
     * @param orderDetails
     */
    public void initNormalData(OrderDetailsBeanRequest orderDetails) {
        // Builds the receiver line as name and phone separated by three spaces. The address line
        // is province, city and district, each appended only when not empty, followed by the
        // street part.
        OrderDetailsBeanRequest.Address address = orderDetails.getAddress();
        tvConsigneeName.setText(address.getConsigneeName() + "   " + address.getConsigneePhone());
        StringBuilder adresseeSb = new StringBuilder();
        if (!StringUtils.isEmpty(address.getProvince())) {
            adresseeSb.append(address.getProvince());
        }
        if (!StringUtils.isEmpty(address.getCity())) {
            adresseeSb.append(address.getCity());
        }
        if (!StringUtils.isEmpty(address.getDistrict())) {
            adresseeSb.append(address.getDistrict());
        }
        // For a comma-separated street every part except the last is appended with no separator,
        // so "Road 5,Room 2,extra" gives "Road 5Room 2". String.split drops trailing empty parts,
        // so "Road 5," yields only "Road 5" and nothing is appended.
        if (address.getAddress().contains(",")) {
            String[] addressStr = address.getAddress().split(",");
            for (int i = 0; i < addressStr.length; i++) {
                if (i < addressStr.length - 1) {
                    adresseeSb.append(addressStr[i]);
                }
            }
        } else {
            adresseeSb.append(address.getAddress());
        }
        tvAddress.setText("地址: " + adresseeSb.toString());
        // The memo is configured after the first measure pass; see dealMemo.
        dealMemo(tvMemo, orderDetails);

        //物流
        showFreight(orderDetails);
        //同城配送时间
        if (orderDetails.getOrderSplits().get(0).getCityDeliveryInfo().getBespokeTimeTo() != null) {
            String[] DeliveryEndTime = orderDetails.getOrderSplits().get(0).getCityDeliveryInfo().getBespokeTimeTo().split(" ");
            // Order type 4 shows the send-time row and hides the receiving-time row. Any other
            // type does the opposite and sets the receiving text only when deliveryType is not
            // "1".
            if (orderDetails.getOrderType() == 4) {
                rlSendTime.setVisibility(View.VISIBLE);
                rlReceivingTime.setVisibility(View.GONE);
                tvSendTime.setText(orderDetails.getOrderSplits().get(0).getCityDeliveryInfo().getBespokeTimeFrom() + " - " + DeliveryEndTime[1]);
            } else {
                rlSendTime.setVisibility(View.GONE);
                rlReceivingTime.setVisibility(View.VISIBLE);
                if (!"1".equals(orderDetails.getDeliveryType())) {
                    tvReceivingTime.setText(orderDetails.getOrderSplits().get(0).getCityDeliveryInfo().getBespokeTimeFrom() + " - " + DeliveryEndTime[1]);
                }
            }
        }

    }

    /**
     * 为底部布局绑定数据
     */
    public void bindFootData(OrderDetailsBeanRequest orderDetails) {
        // commonData fills the price, payment and discount rows first. initNormalData then adds
        // the address, memo, freight and delivery-time rows.
        commonData(orderDetails);
        initNormalData(orderDetails);
    }

    /**
     * 定金布局
     *
     * @param orderDetailsDepositBean
     */
    public void bindFootData(OrderDetailsDepositBean orderDetailsDepositBean) {
        // Returns without touching any view when the wrapper, its details or its deposit info is
        // missing. The footer then keeps whatever it showed before.
        if (orderDetailsDepositBean == null || orderDetailsDepositBean.getDetailsBean() == null || orderDetailsDepositBean.getDepositInfoBean() == null) {
            return;
        }
        commonData(orderDetailsDepositBean);
        initNormalData(orderDetailsDepositBean.getDetailsBean());
    }

    /**
     * 异业布局额外数据
     *
     * @param orderDetails
     */
    public void bindFootDiffIndustryInfo(OrderDetailsBeanRequest orderDetails) {
        // Adds the paying-store row and, when receive infos exist, a write-off list. The adapter
        // is built with mActivity, so the footer needs the Activity constructor for this call.
        llPayStore.setVisibility(View.VISIBLE);
        tv_pay_store_input.setText(orderDetails.getStore().getName());
        if (!ListUtils.isEmpty(orderDetails.getReceiveInfos())) {
            llWriteOffInfo.setVisibility(View.VISIBLE);
            // The adapter is handed the full receive-info list through setShowLeastData and
            // attached to the RecyclerView.
            DiffIndustryStoreInfoAdapter diffIndustryStoreInfoAdapter = new DiffIndustryStoreInfoAdapter(mActivity);
            diffIndustryStoreInfoAdapter.setShowLeastData(orderDetails.getReceiveInfos());
            writeOffRecyclerView.setAdapter(diffIndustryStoreInfoAdapter);
        } else {
            llWriteOffInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 处理备注 和右侧展开
     *
     * @param textView
     * @param orderDetails
     */
    private void dealMemo(ETextView textView, OrderDetailsBeanRequest orderDetails) {
        // Aligns the memo to the end, then waits for the next pre-draw, because getMeasuredWidth
        // is only meaningful after layout. initWidth needs that real width before the text can be
        // cut to one line.
        textView.setGravity(Gravity.END);
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first so the setup runs once per bind rather than on every frame.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                int realWidth = textView.getMeasuredWidth();
                textView.initWidth(realWidth);
                //设置最大行数
                textView.setMaxLines(1);
                //设置按钮状态-展开、收起是否在新行，原文颜色，按钮文字颜色
                textView.setCloseInNewLine(true);
                textView.setOpenSuffixColor(getResources().getColor(R.color.color_orange));
                textView.setCloseSuffixColor(getResources().getColor(R.color.color_orange));
                // Shows a placeholder when the buyer remark is empty. Returning true lets the
                // current frame draw.
                textView.setOriginalText(StringUtils.isEmpty(orderDetails.getBuyerRemark()) ? "暂无备注" : orderDetails.getBuyerRemark());
                return true;
            }
        });
    }

    /**
     * 处理物流布局
     *
     * @param orderDetails
     */
    private void showFreight(OrderDetailsBeanRequest orderDetails) {
        // Starts with the overweight row hidden and parses otherFeeDetail as JSON. Gson returns
        // null for a null or empty string, which leads to the plain zero-freight branch at the
        // end.
        llOverweightFreight.setVisibility(View.GONE);
        ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean.DeliveryFreightVo freightVo
                = new Gson().fromJson(orderDetails.getOtherFeeDetail(), ConfirmShopBean.StoreDeliveryInfoBean.PostFeeListBean.DeliveryFreightVo.class);

        if (freightVo != null) {

            // Default label and base fee; an empty fee shows as ¥0.00. Free-reason values other
            // than 1 and 2 keep this text.
            tvDealCarriage.setText("基础运费");

            tvCarriage.setText(StringUtils.isEmpty(freightVo.getBaseFee()) ? "¥0.00" : "¥" + freightVo.getBaseFee());
            //免邮规则类型 1vip免邮，2包邮
            switch (freightVo.getFreeReason()) {
                //会员免运费
                case 1: {
                    tvCarriage.setText("¥0.00");
                    String title = (mCustomerInfo.getVipType().getVipType() == 2) ? "白金会员免运费" : "黑金会员免运费";
                    // With no base freight, or a base freight equal to "0.00", only the plain
                    // label is shown. Otherwise the original fee is shown struck through inside
                    // parentheses.
                    if (StringUtils.isEmpty(freightVo.getBaseFreight()) || StringUtils.isEquals(freightVo.getBaseFreight(), "0.00")) {
                        tvDealCarriage.setText("基础运费");
                    } else {
                        String shipping = "基础运费(" + title + "¥" + freightVo.getBaseFreight() + ")";
                        SpannableString spipping = new SpannableString(shipping);
                        // Index 12 is where ¥ falls: "基础运费(" takes indices 0 to 4 and either
                        // seven-character title takes 5 to 11. The strike therefore runs from ¥ to
                        // just before the closing parenthesis, and both titles must stay seven
                        // characters long for this to hold.
                        spipping.setSpan(new StrikethroughSpan(), 12, spipping.length() - 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线
                        // 14sp covers everything except the last two characters, and 12sp covers
                        // index 4, the opening parenthesis, through the end. Only the
                        // four-character label lies outside the 12sp range.
                        spipping.setSpan(new AbsoluteSizeSpan(14, true), 0, spipping.length() - 2
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spipping.setSpan(new AbsoluteSizeSpan(12, true), 4, spipping.length()
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDealCarriage.setText(spipping);
                    }
                    break;
                }
                //满多少元免运费
                case 2: {
                    // Threshold free shipping. When the threshold and base freight are both "0.00"
                    // the plain label is used. Either way the amount column shows ¥0.00.
                    if (StringUtils.isEquals(freightVo.getDeliveryFreeAmount(), "0.00") && StringUtils.isEquals(freightVo.getBaseFreight(), "0.00")) {
                        tvDealCarriage.setText("基础运费");
                        tvCarriage.setText("¥0.00");
                    } else {
                        String mRmb = "基础运费(满" + freightVo.getDeliveryFreeAmount()
                                + "元免运费" + freightVo.getBaseFreight() + ")";
                        SpannableString mString = new SpannableString(mRmb);
                        // The strike covers the four characters just before the closing
                        // parenthesis, which is the whole base freight for a four-character amount
                        // such as 8.00.
                        mString.setSpan(new StrikethroughSpan(), mString.length() - 5, mString.length() - 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线
                        mString.setSpan(new AbsoluteSizeSpan(14, true), 0, mString.length() - 2
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mString.setSpan(new AbsoluteSizeSpan(12, true), 4, mString.length()
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDealCarriage.setText(mString);
                        tvCarriage.setText("¥0.00");
                    }
                    break;
                }
            }//switch
            //超重免除原因 0不包重，1vip免超，2包重
            switch (freightVo.getOverweightFreeReason()) {
                case 0:
                    // Reason 0 shows the row only when an overweight value exists and the
                    // overweight fee parses to a non-zero float. The fee string must be numeric
                    // for Float.valueOf.
                    if (StringUtils.isEmpty(freightVo.getOverweight()) || Float.valueOf(freightVo.getOverweightFee()) == 0) {
                        llOverweightFreight.setVisibility(View.GONE);
                    } else {
                        llOverweightFreight.setVisibility(View.VISIBLE);
                        // Total weight is divided by 1000 to one decimal, rounding up, and
                        // labelled kg. The excess is that figure minus baseWeight, so 2310 gives
                        // 2.4 and a base weight of "2" gives an excess of 0.4.
                        String chongliang = "超重运费(" + "订单总重" + (new BigDecimal(orderDetails.getItemTotalWeight()).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP))
                                + "kg，共超重" + (new BigDecimal(orderDetails.getItemTotalWeight()).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP)).subtract(new BigDecimal(freightVo.getBaseWeight()))
                                + "kg)";
                        // This label only gets the two size spans; nothing is struck through.
                        tvDealHeft.setText(dealTextView(chongliang));
                        mTvHeft.setText("¥" + freightVo.getOverweightFee());
                    }
                    break;
                case 1:
                    llOverweightFreight.setVisibility(View.VISIBLE);
                    // Reason 1 always shows the row with the saved fee struck through. The strike
                    // runs over the five characters before the closing parenthesis, for example
                    // "12.50" as the saved fee.
                    String mZhongLiangRmb = "超重运费(共超重" + freightVo.getOverweight() + "kg，白金会员免超重运费¥" + freightVo.getOverweightSavingFee() + ")";
                    SpannableString mZhongLiangString = new SpannableString(mZhongLiangRmb);
                    mZhongLiangString.setSpan(new StrikethroughSpan(), mZhongLiangString.length() - 6, mZhongLiangString.length() - 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线
                    mZhongLiangString.setSpan(new AbsoluteSizeSpan(14, true), 0, mZhongLiangString.length() - 2
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mZhongLiangString.setSpan(new AbsoluteSizeSpan(12, true), 4, mZhongLiangString.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDealHeft.setText(mZhongLiangString);
                    mTvHeft.setText("¥" + freightVo.getOverweightFee());
                    break;
                // Reason 2 keeps the row hidden. Other values leave it hidden from the start of
                // the method.
                case 2:
                    llOverweightFreight.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no parsed freight detail both base-freight cells fall back to the label and a
            // zero amount.
            tvDealCarriage.setText("基础运费");
            tvCarriage.setText("¥0.00");
        }
    }

    /**
     * Applies 14sp to all but the last two characters and 12sp from index 4 to the end, so the
     * leading four-character label stays at 14sp. The string needs at least two characters for the
     * first range to be valid.
     */
    private SpannableString dealTextView(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length() - 2
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 4, spannableString.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Hides the out-of-stock section; no binding method shows it again.
     */
    public void hideOutOfStock() {
        ll_outofstock.setVisibility(GONE);
    }

    /**
     * 到店  绑定信息
     *
     * @param orderDetails
     */
    public void bindReachData(OrderDetailsBeanRequest orderDetails) {
        // Pickup variant. It runs commonData, then hides the receipt and freight rows and shows
        // the reach section. initNormalData is not called, so the address and delivery-time rows
        // keep their layout defaults.
        commonData(orderDetails);
        ll_receipt_info.setVisibility(GONE);
        ll_reach.setVisibility(VISIBLE);
        llBaseFreight.setVisibility(GONE);
        llOverweightFreight.setVisibility(GONE);
        // Reads the self-pickup contact from the first order split, so both the split and its
        // selfPickUpInfo must exist.
        tv_pickupinfo.setText(orderDetails.getOrderSplits().get(0).getSelfPickUpInfo().getCustomerName() + " " + orderDetails.getOrderSplits().get(0).getSelfPickUpInfo().getCustomerPhone());
        // Freight does not apply to pickup orders, so the amount is forced to zero.
        tvCarriage.setText("¥0.00");
        dealMemo(tv_Memo_reach, orderDetails);

    }

    /**
     * 到店 定金数据
     *
     * @param orderDetailsDepositBean
     */
    public void bindReachData(OrderDetailsDepositBean orderDetailsDepositBean) {
        // Unlike bindFootData, this guard does not check the deposit info. When that is null,
        // commonData returns early but the pickup rows below are still filled from the details
        // bean.
        if (orderDetailsDepositBean == null || orderDetailsDepositBean.getDetailsBean() == null) {
            return;
        }
        commonData(orderDetailsDepositBean);
        ll_receipt_info.setVisibility(GONE);
        ll_reach.setVisibility(VISIBLE);
        llBaseFreight.setVisibility(GONE);
        llOverweightFreight.setVisibility(GONE);
        tv_pickupinfo.setText(orderDetailsDepositBean.getDetailsBean().getOrderSplits().get(0).getSelfPickUpInfo().getCustomerName() + " " + orderDetailsDepositBean.getDetailsBean().getOrderSplits().get(0).getSelfPickUpInfo().getCustomerPhone());
        tvCarriage.setText("¥0.00");
        dealMemo(tv_Memo_reach, orderDetailsDepositBean.getDetailsBean());
    }

    /**
     * Must be set before the more-items row is clicked, because the click handler does nothing
     * while the listener is null.
     */
    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.mlistener = listener;
    }

    /**
     * Expand state of the more-items row. It starts false, is flipped only by clicks and is not
     * reset by rebinding.
     */
    private boolean isExtennd = false;

    /**
     * Non-deposit binding shared by delivered and pickup orders. It resets the discount state,
     * then fills the rows in order: product total, more-items row, contact and package fee, copy
     * button, payment, discounts, member banner, group info and finish time. The type-7 hiding
     * comes last.
     */
    public void commonData(OrderDetailsBeanRequest orderDetails) {
        mDiscountResultList.clear();
        discountPrice = new BigDecimal("0.0");
        // Sums price times count as floats, then rounds to two places half-up. Items "19.90" × "2"
        // give about 39.8f, whose widened double turns into 39.80 after setScale and prints as
        // ¥39.80.
        float productPrice = 0;
        for (OrderItem orderItem : orderDetails.getOrderItems()) {
            productPrice += Float.parseFloat(orderItem.getPrice()) * Float.parseFloat(orderItem.getCount());  //商品总价
        }
        BigDecimal mProductTotal = new BigDecimal(productPrice);
        double setScale = mProductTotal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvProductPrice.setText("¥" + String.format("%.2f", setScale));
        //绑定商品信息
        if (orderDetails.getOrderItems().size() > 3) {
            ll_extend.setVisibility(VISIBLE);
            tv_extend.setText("还有" + (orderDetails.getOrderItems().size() - 3) + "种商品");
            // The listener receives the state before the toggle, so false means the list is about
            // to expand. The label and arrow then flip to collapse, and clicking again reverses
            // both.
            tv_extend.setOnClickListener(v -> {
                if (mlistener != null) {
                    if (!isExtennd) {
                        mlistener.onExtendClick(isExtennd);
                        isExtennd = true;
                        tv_extend.setText("收起列表");
                        Drawable drawable = getResources().getDrawable(R.drawable.arrow_up_main);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_extend.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        mlistener.onExtendClick(isExtennd);
                        isExtennd = false;
                        tv_extend.setText("还有" + (orderDetails.getOrderItems().size() - 3) + "种商品");
                        Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_main);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_extend.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            });
        } else {
            ll_extend.setVisibility(GONE);
        }

        //显示联系门店和包装费
        dealAuxiliary(orderDetails);

        //订单的创建时间、订单号、支付方式
        tvCopy.setOnClickListener(v -> {
            ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            myClipboard.setText(orderDetails.getOrderNo());
            ToastUtils.init().show("复制成功!");
        });

        // Pay time row appears only when a pay time string exists.
        if (StringUtils.isEmpty(orderDetails.getPayTime())) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTimeInput.setText(orderDetails.getPayTime());
        }
        // Payment type names are joined with '+' in list order, so two entries "A" and "B" read
        // "A+B". A null or empty list leaves the row hidden.
        String mPayType = null;
        if (orderDetails.getOrderPayInfos() != null && orderDetails.getOrderPayInfos().size() > 0) {
            for (OrderDetailsBeanRequest.OrderPayInfosBean orderPayInfosBean : orderDetails.getOrderPayInfos()) {
                if (mPayType == null) {
                    mPayType = orderPayInfosBean.getPayTypeName();
                } else {
                    mPayType = mPayType + '+' + orderPayInfosBean.getPayTypeName();
                }
            }
        }

        if (!TextUtils.isEmpty(mPayType)) {
            llPayType.setVisibility(View.VISIBLE);
            tvPayTypeInput.setText(mPayType);
        } else {
            llPayType.setVisibility(View.GONE);
        }

        // Shows getOrderFee as it stands, without reformatting.
        tvRealPay.setText("实付金额: ￥" + orderDetails.getOrderFee());

        tvOrderInput.setText(orderDetails.getOrderNo());
        tvCreateTimeInput.setText(orderDetails.getCreateTime());

        // Seller comments row is hidden when the comments are empty.
        if (StringUtils.isEmpty(orderDetails.getComments())) {
            layoutMack.setVisibility(GONE);
        } else {
            layoutMack.setVisibility(VISIBLE);
            tvMack.setText(orderDetails.getComments());
        }

        // Each discount-map entry and each used coupon adds its amount to discountPrice and
        // appends a row to mDiscountResultList. Coupons all share one fixed name. Amounts go
        // through new BigDecimal(String), so they must be numeric strings.
        List<OrderDetailsBeanRequest.DiscountMapBean> discountMap = orderDetails.getDiscountMap();
        List<OrderDetailsBeanRequest.UsedCouponsBean> usedCoupons = orderDetails.getUsedCoupons();
        if (!ListUtils.isEmpty(discountMap)) {
            for (int i = 0; i < discountMap.size(); i++) {
                discountPrice = discountPrice.add(new BigDecimal(discountMap.get(i).getDiscountPrice()));
                mDiscountResultList.add(new DiscountResult(discountMap.get(i).getDiscountName(), discountMap.get(i).getDiscountPrice()));
            }
        }
        if (!ListUtils.isEmpty(usedCoupons)) {
            for (int i = 0; i < usedCoupons.size(); i++) {
                discountPrice = discountPrice.add(new BigDecimal(usedCoupons.get(i).getDiscountMoney()));
                mDiscountResultList.add(new DiscountResult("优惠券", usedCoupons.get(i).getDiscountMoney()));
            }
        }
        // BigDecimal.toString is never empty, so only the float zero test decides. A zero sum
        // hides both discount views. Otherwise the list is cleared with removeAllViews before
        // re-adding, so rebinding does not duplicate rows.
        if (StringUtils.isEmpty(discountPrice.toString()) || Float.parseFloat(discountPrice.toString()) == 0) {
            mLinearLayoutDiscount.setVisibility(View.GONE);
            llDiscountLayout.setVisibility(View.GONE);
        } else {
            mLinearLayoutDiscount.setVisibility(View.GONE);
            llDiscountLayout.setVisibility(View.VISIBLE);
            llDiscountLayout.removeAllViews();
            for (int i = 0; i < mDiscountResultList.size(); i++) {
                DiscountsLayout discountsLayout = new DiscountsLayout(getContext());
                discountsLayout.bindData(mDiscountResultList.get(i).getName(), mDiscountResultList.get(i).getPrice(), 0);
                llDiscountLayout.addView(discountsLayout);
            }
        }
        // For vipType 2 the member-discount text comes from the last list entry with the
        // member-discount name. The banner shows unless that price is empty, "0", "0.0" or "0.00".
        if (mCustomerInfo.getVipType().getVipType() == 2) {
            String vipDiscount = "";
            for (int i = 0; i < mDiscountResultList.size(); i++) {
                if (StringUtils.isEquals("会员优惠", mDiscountResultList.get(i).getName())) {
                    vipDiscount = mDiscountResultList.get(i).getPrice();
                }
            }
            if (!StringUtils.isEmpty(vipDiscount) && !vipDiscount.equals("0") && !vipDiscount.equals("0.0") && !vipDiscount.equals("0.00")) {
                mLlBj.setVisibility(View.VISIBLE);
                mTvBjSave.setText("尊敬的白金会员,本单为您节省 " + vipDiscount + "元");

            } else {
                mLlBj.setVisibility(View.GONE);
            }
        } else {
            mLlBj.setVisibility(View.GONE);
        }
        // Order type 8 is group buy. It shows up to two member avatars, with the second image made
        // visible only when a second entry exists, plus the group number. The success time appears
        // when the status is neither 1 nor 2 and a time exists. These rows are only ever made
        // visible here.
        if (orderDetails.getOrderType() == 8) {
            if (orderDetails.getGroupInfo().getProcessGroupDetailVoList() != null && orderDetails.getGroupInfo().getProcessGroupDetailVoList().size() > 0) {
                layout_group.setVisibility(VISIBLE);
                GlideNUtils.loadIcon(iv_group1, orderDetails.getGroupInfo().getProcessGroupDetailVoList().get(0).getCustomerLogo());
                if (orderDetails.getGroupInfo().getProcessGroupDetailVoList().size() > 1) {
                    iv_group2.setVisibility(VISIBLE);
                    GlideNUtils.loadIcon(iv_group2, orderDetails.getGroupInfo().getProcessGroupDetailVoList().get(1).getCustomerLogo());
                }
            } else {
                layout_group.setVisibility(GONE);
            }
            tv_groupNo.setVisibility(View.VISIBLE);
            tv_groupNo.setText("团编号: " + orderDetails.getGroupInfo().getGroupOrderNo());

            if (orderDetails.getOrderStatus() != 1 && orderDetails.getOrderStatus() != 2 && !TextUtils.isEmpty(orderDetails.getGroupInfo().getSuccessTime())) {
                llGroupTime.setVisibility(View.VISIBLE);
                tvGroupTimeInput.setText(orderDetails.getGroupInfo().getSuccessTime());
            }
        }
        // The finished row is shown first for status 6, then hidden again when the first split has
        // no finish time. Any exception while reading splits also hides it.
        llFinish.setVisibility(orderDetails.getOrderStatus() == 6 ? View.VISIBLE : View.GONE);
        try {
            if (orderDetails.getOrderStatus() == 6) {
                List<OrderDetailsBeanRequest.OrderSplit> orderSplits = orderDetails.getOrderSplits();
                if (!ListUtils.isEmpty(orderSplits)) {
                    OrderDetailsBeanRequest.OrderSplit orderSplit = orderSplits.get(0);
                    if (orderSplit != null) {
                        if (orderSplit.getFinishTime() != null) {
                            tvFinishInput.setText(orderSplit.getFinishTime());
                        } else {
                            llFinish.setVisibility(GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            llFinish.setVisibility(GONE);
        }

        // The group dialog needs a FragmentManager, which it takes from mActivity when that is one
        // of the three order-detail activities. With any other host, or none, the click shows
        // nothing.
        layout_group.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOrderInfoDialog groupDialog = GroupOrderInfoDialog.newInstance();
                groupDialog.bindData(orderDetails.getGroupInfo());
                if (mActivity instanceof OrderDetailsExpressActivity)
                    groupDialog.show(((OrderDetailsExpressActivity) mActivity).getSupportFragmentManager(), null);
                if (mActivity instanceof OrderDetailsStoreDeliveryActivity)
                    groupDialog.show(((OrderDetailsStoreDeliveryActivity) mActivity).getSupportFragmentManager(), null);
                if (mActivity instanceof OrderDetailsReachActivity)
                    groupDialog.show(((OrderDetailsReachActivity) mActivity).getSupportFragmentManager(), null);

            }
        });

        // Order type 7 hides the pricing rows. It runs last so it overrides every visibility set
        // above.
        if (orderDetails.getOrderType() == 7) {
            llProductPrice.setVisibility(View.GONE);
            llBaseFreight.setVisibility(View.GONE);
            llOverweightFreight.setVisibility(View.GONE);
            mLinearLayoutDiscount.setVisibility(View.GONE);
            tvRealPay.setVisibility(View.GONE);
        }
    }

    /**
     * 处理联系门店和包装费
     *
     * @param orderDetails
     */
    private void dealAuxiliary(OrderDetailsBeanRequest orderDetails) {
        // The contact row appears only for deliveryType "2" with a non-empty store contact. The
        // hint dialog takes the button's own context cast to Activity, not mActivity.
        if ("2".equals(orderDetails.getDeliveryType())) {
            if (!StringUtils.isEmpty(orderDetails.getStore().getStoreContact())) {
                llCall.setVisibility(View.VISIBLE);
                tvCall.setOnClickListener(v -> {
                    ConfirmHelp.getInstance().showHintDialog(orderDetails.getStore().getStoreContact(), (Activity) tvCall.getContext());
                });
            } else {
                llCall.setVisibility(View.GONE);
            }
        } else {
            llCall.setVisibility(View.GONE);
        }
        // Package fee is compared with "0.00" as a string, so getPackageFee must be non-null. Any
        // other text, including "0", shows the row.
        if (!orderDetails.getPackageFee().equals("0.00")) {
            rlPackageFee.setVisibility(View.VISIBLE);
            tvPackageFee.setText("¥" + orderDetails.getPackageFee());
        } else {
            rlPackageFee.setVisibility(View.GONE);
        }
    }


    /**
     * Deposit variant of commonData. It returns before touching anything when any part of the
     * wrapper is missing. It then resets the discount state and builds the deposit timeline first,
     * so the pay-time rows below can override what initDepositView set.
     */
    public void commonData(OrderDetailsDepositBean orderDetailsDepositBean) {
        if (orderDetailsDepositBean == null || orderDetailsDepositBean.getDetailsBean() == null || orderDetailsDepositBean.getDepositInfoBean() == null) {
            return;
        }
        OrderDetailsBeanRequest orderDetails = orderDetailsDepositBean.getDetailsBean();
        DepositInfoBean depositInfoBean = orderDetailsDepositBean.getDepositInfoBean();
        mDiscountResultList.clear();
        discountPrice = new BigDecimal("0.0");
        initDepositView(orderDetailsDepositBean.getDepositInfoBean());

        // The deposit pay time is shown whenever the deposit is paid, even when initDepositView
        // hid the row because the final-payment period has not started. The final pay time needs
        // the final payment made and a non-empty order pay time.
        if (depositInfoBean.isDepositPay()) {
            llDepositPayTime.setVisibility(View.VISIBLE);
            tvDepositPayTimeInput.setText(depositInfoBean.getDepositPayTime());

            //尾款已经支付
            if (depositInfoBean.isFinalPay() && !StringUtils.isEmpty(orderDetails.getPayTime())) {
                llFinalPayTime.setVisibility(View.VISIBLE);
                tvFinalPayTimeInput.setText(orderDetails.getPayTime());
            }
        }

        // Same float sum and half-up rounding as the non-deposit variant.
        float productPrice = 0;
        for (OrderItem orderItem : orderDetails.getOrderItems()) {
            productPrice += Float.parseFloat(orderItem.getPrice()) * Float.parseFloat(orderItem.getCount());  //商品总价
        }
        BigDecimal mProductTotal = new BigDecimal(productPrice);
        double setScale = mProductTotal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvProductPrice.setText("¥" + String.format("%.2f", setScale));
        //绑定商品信息
        if (orderDetails.getOrderItems().size() > 3) {
            ll_extend.setVisibility(VISIBLE);
            tv_extend.setText("还有" + (orderDetails.getOrderItems().size() - 3) + "种商品");
            tv_extend.setOnClickListener(v -> {
                if (mlistener != null) {
                    if (!isExtennd) {
                        mlistener.onExtendClick(isExtennd);
                        isExtennd = true;
                        tv_extend.setText("收起列表");
                        Drawable drawable = getResources().getDrawable(R.drawable.arrow_up_main);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_extend.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        mlistener.onExtendClick(isExtennd);
                        isExtennd = false;
                        tv_extend.setText("还有" + (orderDetails.getOrderItems().size() - 3) + "种商品");
                        Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_main);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_extend.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            });
        } else {
            ll_extend.setVisibility(GONE);
        }

        //显示联系门店和包装费
        dealAuxiliary(orderDetails);

        //订单的创建时间、订单号、支付方式
        tvCopy.setOnClickListener(v -> {
            ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            myClipboard.setText(orderDetails.getOrderNo());
            ToastUtils.init();
            ToastUtils.init().show("复制成功!");
        });

        // The generic pay-time row is always hidden here, because the timeline rows above show the
        // deposit and final payment times.
        llPayTime.setVisibility(View.GONE);
        String mPayType = null;
        if (orderDetails.getOrderPayInfos() != null && orderDetails.getOrderPayInfos().size() > 0) {
            for (OrderDetailsBeanRequest.OrderPayInfosBean orderPayInfosBean : orderDetails.getOrderPayInfos()) {
                if (mPayType == null) {
                    mPayType = orderPayInfosBean.getPayTypeName();
                } else {
                    mPayType = mPayType + '+' + orderPayInfosBean.getPayTypeName();
                }
            }
        }

        if (!TextUtils.isEmpty(mPayType)) {
            llPayType.setVisibility(View.VISIBLE);
            tvPayTypeInput.setText(mPayType);
        } else {
            llPayType.setVisibility(View.GONE);
        }

        // This variant uses a full-width colon and a space after the currency sign.
        tvRealPay.setText("实付金额：¥ " + orderDetails.getOrderFee());

        tvOrderInput.setText(orderDetails.getOrderNo());
        tvCreateTimeInput.setText(orderDetails.getCreateTime());

        if (StringUtils.isEmpty(orderDetails.getComments())) {
            layoutMack.setVisibility(GONE);
        } else {
            layoutMack.setVisibility(VISIBLE);
            tvMack.setText(orderDetails.getComments());
        }

        // Discount totals and rows are built the same way as in the non-deposit variant.
        List<OrderDetailsBeanRequest.DiscountMapBean> discountMap = orderDetails.getDiscountMap();
        List<OrderDetailsBeanRequest.UsedCouponsBean> usedCoupons = orderDetails.getUsedCoupons();
        if (!ListUtils.isEmpty(discountMap)) {
            for (int i = 0; i < discountMap.size(); i++) {
                discountPrice = discountPrice.add(new BigDecimal(discountMap.get(i).getDiscountPrice()));
                mDiscountResultList.add(new DiscountResult(discountMap.get(i).getDiscountName(), discountMap.get(i).getDiscountPrice()));
            }
        }
        if (!ListUtils.isEmpty(usedCoupons)) {
            for (int i = 0; i < usedCoupons.size(); i++) {
                discountPrice = discountPrice.add(new BigDecimal(usedCoupons.get(i).getDiscountMoney()));
                mDiscountResultList.add(new DiscountResult("优惠券", usedCoupons.get(i).getDiscountMoney()));
            }
        }
        if (StringUtils.isEmpty(discountPrice.toString()) || Float.parseFloat(discountPrice.toString()) == 0) {
            mLinearLayoutDiscount.setVisibility(View.GONE);
            llDiscountLayout.setVisibility(View.GONE);
        } else {
            mLinearLayoutDiscount.setVisibility(View.GONE);
            llDiscountLayout.setVisibility(View.VISIBLE);
            llDiscountLayout.removeAllViews();
            for (int i = 0; i < mDiscountResultList.size(); i++) {
                DiscountsLayout discountsLayout = new DiscountsLayout(getContext());
                discountsLayout.bindData(mDiscountResultList.get(i).getName(), mDiscountResultList.get(i).getPrice(), 0);
                llDiscountLayout.addView(discountsLayout);
            }
        }
        // Only this variant attaches the dialog listener. It passes the live list that was just
        // rebuilt, and a new dialog is created on each click.
        mLinearLayoutDiscount.setOnClickListener(v -> {
            mDiscountDialog = new DiscountDialog(mActivity);
            mDiscountDialog.setData(mDiscountResultList);
            if (!mDiscountDialog.isShowing())
                mDiscountDialog.showAtLocation(mLinearLayoutDiscount, Gravity.BOTTOM, 0, 0);
        });
        // Member banner logic is the same as in the non-deposit variant.
        if (mCustomerInfo.getVipType().getVipType() == 2) {
            String vipDiscount = "";
            for (int i = 0; i < mDiscountResultList.size(); i++) {
                if (StringUtils.isEquals("会员优惠", mDiscountResultList.get(i).getName())) {
                    vipDiscount = mDiscountResultList.get(i).getPrice();
                }
            }
            if (!StringUtils.isEmpty(vipDiscount) && !vipDiscount.equals("0") && !vipDiscount.equals("0.0") && !vipDiscount.equals("0.00")) {
                mLlBj.setVisibility(View.VISIBLE);
                mTvBjSave.setText("尊敬的白金会员,本单为您节省 " + vipDiscount + "元");
            } else {
                mLlBj.setVisibility(View.GONE);
            }
        } else {
            mLlBj.setVisibility(View.GONE);
        }
        // Group-buy rows are filled as in the non-deposit variant.
        if (orderDetails.getOrderType() == 8) {
            if (orderDetails.getGroupInfo().getProcessGroupDetailVoList() != null && orderDetails.getGroupInfo().getProcessGroupDetailVoList().size() > 0) {
                layout_group.setVisibility(VISIBLE);
                GlideNUtils.loadIcon(iv_group1, orderDetails.getGroupInfo().getProcessGroupDetailVoList().get(0).getCustomerLogo());
                if (orderDetails.getGroupInfo().getProcessGroupDetailVoList().size() > 1) {
                    iv_group2.setVisibility(VISIBLE);
                    GlideNUtils.loadIcon(iv_group2, orderDetails.getGroupInfo().getProcessGroupDetailVoList().get(1).getCustomerLogo());
                }
            } else {
                layout_group.setVisibility(GONE);
            }
            tv_groupNo.setVisibility(View.VISIBLE);
            tv_groupNo.setText("团编号: " + orderDetails.getGroupInfo().getGroupOrderNo());
            if (orderDetails.getOrderStatus() != 1 && orderDetails.getOrderStatus() != 2 && !TextUtils.isEmpty(orderDetails.getGroupInfo().getSuccessTime())) {
                llGroupTime.setVisibility(View.VISIBLE);
                tvGroupTimeInput.setText(orderDetails.getGroupInfo().getSuccessTime());
            }
        }
        // Finished-time handling is the same as in the non-deposit variant.
        llFinish.setVisibility(orderDetails.getOrderStatus() == 6 ? View.VISIBLE : View.GONE);
        try {
            if (orderDetails.getOrderStatus() == 6) {
                List<OrderDetailsBeanRequest.OrderSplit> orderSplits = orderDetails.getOrderSplits();
                if (!ListUtils.isEmpty(orderSplits)) {
                    OrderDetailsBeanRequest.OrderSplit orderSplit = orderSplits.get(0);
                    if (orderSplit != null) {
                        if (orderSplit.getFinishTime() != null) {
                            tvFinishInput.setText(orderSplit.getFinishTime());
                        } else {
                            llFinish.setVisibility(GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            llFinish.setVisibility(GONE);
        }

        // Group dialog is opened the same way, through the host activity's FragmentManager.
        layout_group.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOrderInfoDialog groupDialog = GroupOrderInfoDialog.newInstance();
                groupDialog.bindData(orderDetails.getGroupInfo());
                if (mActivity instanceof OrderDetailsExpressActivity)
                    groupDialog.show(((OrderDetailsExpressActivity) mActivity).getSupportFragmentManager(), null);
                if (mActivity instanceof OrderDetailsStoreDeliveryActivity)
                    groupDialog.show(((OrderDetailsStoreDeliveryActivity) mActivity).getSupportFragmentManager(), null);
                if (mActivity instanceof OrderDetailsReachActivity)
                    groupDialog.show(((OrderDetailsReachActivity) mActivity).getSupportFragmentManager(), null);

            }
        });

        // As above, type 7 hides the pricing rows and must stay the last step.
        if (orderDetails.getOrderType() == 7) {
            llProductPrice.setVisibility(View.GONE);
            llBaseFreight.setVisibility(View.GONE);
            llOverweightFreight.setVisibility(View.GONE);
            mLinearLayoutDiscount.setVisibility(View.GONE);
            tvRealPay.setVisibility(View.GONE);
        }
    }

    /**
     * 定金。
     *
     * @param depositInfoBean
     */
    private void initDepositView(DepositInfoBean depositInfoBean) {
        // b is DateUtils.isDateOneBigger called with the formatted real current time first and
        // finalPayStartTime second. Its true branch is the one commented as the start of final
        // payment.
        llDeposit.setVisibility(View.VISIBLE);
        boolean b = DateUtils.isDateOneBigger(DateUtils.formatLong2String(TimeCenter.getRealCurrentTime())
                , depositInfoBean.getFinalPayStartTime());
        // The summary reads pre-sale price, extra reduction after the deposit and final amount.
        // The final amount is marked paid or due from isFinalPay.
        String money = depositInfoBean.isFinalPay() ? "已付" : "需付";
        tvDepositMoneyInfo.setText("预售价¥" + depositInfoBean.getPreSale()
                + "，付定金后再减¥" + depositInfoBean.getReduceMoney() + "，尾款" + money + "¥" + depositInfoBean.getFinalMoney());
        // The deposit status text and both amount cells are set before branching, because they do
        // not depend on timing.
        tvDepositPayStatus.setText(depositInfoBean.isDepositPay() ? "定金（已付款）" : "定金（等待买家付款）");
        tvDepositValue.setText("¥" + depositInfoBean.getDepositMoney());
        tvFinalPayValue.setText("¥" + depositInfoBean.getFinalMoney());

        // Once the final-payment period has started, the dot, line, status text and colours all
        // follow isFinalPay: selected drawables and the accent colour when paid, unselected
        // drawables and the support colour when not.
        if (b) {//尾款开始
            ivFinalPoint.setBackground(depositInfoBean.isFinalPay() ?
                    mActivity.getResources().getDrawable(R.drawable.bg_ovel_select) :
                    mActivity.getResources().getDrawable(R.drawable.bg_ovel_unselect));

            ivFinalLine.setBackground(depositInfoBean.isFinalPay() ?
                    mActivity.getResources().getDrawable(R.drawable.bg_final_pay_line_select) :
                    mActivity.getResources().getDrawable(R.drawable.bg_final_pay_line_unselect));

            tvFinalPayStatus.setText(depositInfoBean.isFinalPay() ? "尾款（已付款）" : "尾款（待付款）");

            tvFinalPayStatus.setTextColor(depositInfoBean.isFinalPay() ?
                    mActivity.getResources().getColor(R.color.color_ff5400) :
                    mActivity.getResources().getColor(R.color.color_support));

            tvFinalPayValue.setTextColor(depositInfoBean.isFinalPay() ?
                    mActivity.getResources().getColor(R.color.color_ff5400) :
                    mActivity.getResources().getColor(R.color.color_support));

        } else {
            // Before the final-payment period, both pay-time rows are hidden and the final stage
            // is drawn as not started. commonData may show the deposit row again right after this
            // returns.
            llFinalPayTime.setVisibility(View.GONE);
            llDepositPayTime.setVisibility(View.GONE);
            ivFinalPoint.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_ovel_unselect));
            ivFinalLine.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_final_pay_line_unselect));

            tvFinalPayStatus.setText("尾款（未开始）");
            tvFinalPayStatus.setTextColor(mActivity.getResources().getColor(R.color.color_support));
            tvFinalPayValue.setTextColor(mActivity.getResources().getColor(R.color.color_support));
        }
    }


    /**
     * Callback for the more-items row. The argument is the expand state before the click, so false
     * means the list is about to open.
     */
    public interface OnFooterClickListener {
        /**
         * 点击订单商品 展开的逻辑
         *
         * @param isExtended 是否展开状态 true为展开状态
         */
        void onExtendClick(boolean isExtended);
    }
}
