/*
 * Runs the checkout screen for an order. initView takes the checkout data that ConfirmDataProxy
 * prepared earlier, plus the intent extras, and binds them and most views to a ConfirmOrder
 * helper; initData then renders everything through setData. Switching between express delivery
 * (type 2) and self pickup (type 3), changing the address or choosing a pickup point sends a new
 * check request through ConfirmOrderPresenter, and its callbacks (orderCheck, buyShopNowSuccess)
 * replace confirmBean and call setData again. Submitting runs the dealWhenSubmit checks, which may
 * pass through confirmation dialogs, before submitOrder is sent. RxBus events, registered in
 * onStart and dropped in onDestroy, feed address and real-name changes into the same state.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.dialog.ConfirmOrderPickPop;
import app.zalletix.dialog.ConfirmOrderStockPop;
import app.zalletix.dialog.DiscountDialog;
import app.zalletix.dialog.LimitingDialog;
import app.zalletix.dialog.RealNamePop;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NoticeResult;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.proxy.ConfirmDataProxy;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.SwitchButton;
import app.zalletix.view.customeview.dialog.LoadingDialog;
import app.zalletix.view.customeview.dialog.PrepayDialog;
import app.zalletix.view.customeview.dialog.SelfSatisfyDialog;
import app.zalletix.view.customeview.dialog.StoreOverweightDialog;
import app.zalletix.zpage.address.AddressManagementActivity;
import app.zalletix.zpage.address.BuildAddressActivity;
import app.zalletix.zpage.confirmorder.adapter.ConfirmInvalidShopAdapter;
import app.zalletix.zpage.confirmorder.adapter.ConfirmShopAdapter;
import app.zalletix.zpage.confirmorder.contact.ConfirmContact;
import app.zalletix.zpage.confirmorder.contact.ConfirmOrderPresenter;
import app.zalletix.zpage.confirmorder.pick.OrderPickDialogLeftEntity;
import app.zalletix.zpage.confirmorder.pick.OrderPickDialogRightEntity;
import app.zalletix.zpage.confirmorder.pick.base.PickDialog;
import app.zalletix.zpage.confirmorder.widget.DiscountsLayout;
import app.zalletix.zpage.confirmorder.widget.VerificationPop;
import app.zalletix.zpage.pay.PaySuccessActivity;
import app.zalletix.zpage.prodetails.ChooseStoreActivity;
import app.zalletix.zpage.prodetails.widget.CouponNewPop;
import app.zalletix.zpage.product.ProductListActivity;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 结算订单类
 */
public class ConfirmOrderActivity extends BaseActivity implements ConfirmContact.View, PickerOptions.OnPickerOptionsClickListener, RealNamePop.PriorityListener, ConfirmOrderPickPop.ConfirmListener {
    @BindView(R.id.scrollView)
    SpringScrollView scrollView;
    @BindView(R.id.ll_confirm_order_activity_root)
    RelativeLayout root;

    // 地址管理
    @BindView(R.id.tv_confirm_order_activity_name)
    TextView aName;
    @BindView(R.id.tv_confirm_order_activity_phone)
    TextView aPhone;
    @BindView(R.id.tv_confirm_order_activity_address)
    TextView aAddress;
    @BindView(R.id.rl_address_build)
    RelativeLayout mAddressBuild;
    @BindView(R.id.rl_address_details)
    ConstraintLayout mAddressDetails;
    @BindView(R.id.pickRoot)
    RelativeLayout pickRoot;
    @BindView(R.id.icon)
    ImageView storeDeliveryArrows;
    @BindView(R.id.ivAccountBg)
    ImageView ivAccountBg;
    @BindView(R.id.storePickPhoneTop)
    TextView storePickPhoneTop;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_address_delivery)
    RelativeLayout rl_address_delivery;
    /**
     * Bound from the draleria library's R class, not the app's own; setData hides it when the
     * verification flow has exactly one store to choose from.
     */
    @BindView(app.zalletix.draleria.R.id.tv_change_address)
    TextView tv_change_address;

    @BindView(R.id.tv_confirm_order_activity_storeName)
    TextView tvStoreName;
    @BindView(R.id.pick_address)
    TextView pick_address;
    @BindView(R.id.btn_rl_address_build)
    TextView newAddress;
    @BindView(R.id.pick_name)
    TextView pick_name;
    @BindView(R.id.iv_confirm_order_activity_coupon)
    TextView ivCoupon;
    @BindView(R.id.llDiscountLayout)
    LinearLayout llDiscountLayout;
    @BindView(R.id.rl_realName)
    RelativeLayout rlRealName;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvReplenish)
    TextView tvReplenish;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.rlAgreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;

    @BindView(R.id.rv_confirm_order_activity_shop)
    RecyclerView rvShop;
    @BindView(R.id.rv_confirm_order_activity_invalidShop)
    RecyclerView rvInvalidShop;
    @BindView(R.id.ll_confirm_order_activity_coupon)
    ConstraintLayout ll_coupon;
    @BindView(R.id.tv_couponNum)
    TextView tvCouponNum;
    @BindView(R.id.tv_title_storeDelivery)
    TextView tv_title_storeDelivery;
    @BindView(R.id.tv_title_storePick)
    TextView tv_title_storePick;
    @BindView(R.id.tv_recent)
    TextView tv_recent;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.tvPackingFee)
    TextView tvPackingFee;
    @BindView(R.id.tv_confirm_order_activity_amount)
    TextView tvAmount;
    @BindView(R.id.llTilt)
    ConstraintLayout llTilt;


    //仓库
    @BindView(R.id.stockLayout)
    ConstraintLayout stockLayout;
    @BindView(R.id.iv_item_shop_cart_place)
    TextView cartPlace;
    @BindView(R.id.tvStock)
    TextView tvStock;


    @BindView(R.id.allTotal)
    TextView allTotal;
    //自提时间
    @BindView(R.id.ll_confirm_order_activity_address_time)
    LinearLayout llTime;
    //自提点选择布局
    @BindView(R.id.ll_confirm_order_activity_address_pickUp)
    LinearLayout llPickUp;
    @BindView(R.id.tvStartPayPrice)
    TextView tvStartPayPrice;
    //连锁选择自提点 去选择
    @BindView(R.id.ll_a)
    LinearLayout ll_a;
    @BindView(R.id.tvAloneTilt)
    TextView tvAloneTilt;
    @BindView(R.id.llAloneTilt)
    RelativeLayout llAloneTilt;
    @BindView(R.id.tvPaymentPrice)
    TextView tvPaymentPrice;

    @BindView(R.id.sumTotal)
    ConstraintLayout sumTotal;

    @BindView(R.id.ll_confirm_order_activity_valid)
    LinearLayout llValid;
    @BindView(R.id.ll_confirm_order_activity_invalid)
    LinearLayout llInValid;
    @BindView(R.id.ll_confirm_order_activity_delivery_time)
    RelativeLayout llATime;
    @BindView(R.id.order_remark)
    ConstraintLayout orderRemark;
    @BindView(R.id.ll_confirm_order_activity_carriage)
    ConstraintLayout mLinearLayoutCarriage;
    @BindView(R.id.ll_confirm_order_activity_heft)
    ConstraintLayout mLinearLayoutHeft;
    @BindView(R.id.tv_confirm_order_activity_carriage)
    TextView tvCarriage;
    @BindView(R.id.tv_confirm_order_activity_heft)
    TextView mTvHeft;
    @BindView(R.id.tv_deal_carriage)
    TextView mDealCarriage;
    @BindView(R.id.tv_deal_heft)
    TextView mDealHeft;
    @BindView(R.id.tv_notice)
    TextView mNotice;
    @BindView(R.id.tv_confirm_order_activity_bj)
    TextView mTextViewBj;
    @BindView(R.id.ll_confirm_order_activity_bj)
    ConstraintLayout mRelativeLayoutBj;
    @BindView(R.id.addressCut)
    ImageView addressCut;
    /**
     * Row hidden or shown by the helper's dealIntegral together with the coupon, subtotal and
     * remark rows, depending on whether the order is paid in points.
     */
    @BindView(R.id.ll_confirm_order_activity_amount)
    ConstraintLayout shopPrice;          // 商品计算 Key:Value

    @BindView(R.id.tv_confirm_order_activity_total)
    TextView tvTotal;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(app.zalletix.draleria.R.id.tvTitle)
    TextView tvTitle;
    @BindView(app.zalletix.draleria.R.id.back)
    ImageButton back;
    @BindView(R.id.tv_confirm_order_activity_c2m)
    TextView tvC2M;

    @BindView(R.id.tv_confirm_order_activity_address_pickUp_time)           //选择自提时间处
            TextView pTime;
    @BindView(R.id.tv_confirm_order_activity_pickUp_call)            //联系商家
            TextView pCall;
    @BindView(R.id.tv_confirm_order_activity_address_pickUp_address)
    TextView pAddress;

    // 留言
    //编辑留言
    @BindView(R.id.edOrderRemark)
    TextView edOrderRemark;

    @BindView(R.id.et_confirm_order_activity_address_pickUp_name)            //自提人姓名
            EditText pName;
    @BindView(R.id.et_confirm_order_activity_address_pickUp_phone)            //自提人电话
            EditText pPhone;
    @BindView(R.id.tv_address_pickUp_name)
    TextView tv_address_pickUp_name;
    @BindView(R.id.tv_address_pickUp_phone)
    TextView tv_address_pickUp_phone;

    //预售
    @BindView(R.id.constraintEarnest)             //定金预售
            ConstraintLayout constraintEarnest;
    @BindView(R.id.tvEarnest)
    TextView tvEarnest;
    @BindView(R.id.constraintShopProtocol)        //退货说明
            ConstraintLayout constraintShopProtocol;
    @BindView(R.id.btnSwitch)          //退定金 按钮开关
            SwitchButton btnSwitch;
    @BindView(R.id.tvPaymentTime)
    TextView tvPaymentTime;
    @BindView(R.id.constraintSubtotal)             //商品金额标题
            ConstraintLayout constraintSubtotal;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.tvStartPrice)
    TextView tvStartPrice;
    @BindView(R.id.constraintPackingFee)
    ConstraintLayout constraintPackingFee;

    // 积分兑换
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;
    @BindView(R.id.constraintIntegral)
    ConstraintLayout constraintIntegral;
    @BindView(R.id.tvActualIntegral)
    TextView tvActualIntegral;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.llActual)
    LinearLayout llActual;


    /**
     * Cart-checkout request read from the "module" extra. AddressChangeEvent uses whether it is
     * null to choose between checkOrder with this module and buyShopNow with shopModule.
     */
    private ConfirmSubmitModule selectModule;
    /**
     * Read from the boolean "type" extra; it selects the C branch of dealWhenSubmit and the
     * s2mShow layout in setData instead of the per-delivery-type logic.
     */
    private boolean isC2M;
    /**
     * When non-empty, every submit path shows the helper's hint dialog instead of submitting. It
     * is replaced on each orderCheck and buyShopNowSuccess callback, so a later check can clear
     * it.
     */
    private String tipMsg;
    private LoginResult.CustomerInfoBean customerInfo;
    /**
     * Current checkout snapshot. Each presenter callback replaces it with the first element of the
     * returned list before setData renders it again.
     */
    private ConfirmShopBean confirmBean;
    private ConfirmShopAdapter mShopAdapter;
    private DiscountDialog mDiscountDialog;
    /**
     * Set only by isHasAddressList and addressListError. It decides whether tapping the
     * empty-address row opens the address list (request 2) or the new-address page (request 1).
     */
    private boolean isHasAddress = false;
    private LimitingDialog limitingDialog;
    private NoticeResult mNoticeResult;
    //超出
    private StoreOverweightDialog storeOverweightDialog;
    // 我要补仓dialog
    private ConfirmOrderStockPop confirmOrderStockPop;
    private String groupOrderNo;


    private VerificationPop verificationPop;
    private String verificationStoreName, verificationStoreAddress, verificationStoreDistance;

    /**
     * The value "buyNow" sends every refresh through buyShopNow with shopModule. Any other value,
     * including null or empty, uses checkOrder with selectModule.
     */
    private String confirmType; //购物车  详情

    @BindView(R.id.tv_confirm_order_activity_discount)
    TextView mDiscount;
    @BindView(R.id.ll_confirm_order_activity_discount)
    ConstraintLayout mLinearLayoutDiscount;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;

    private String mExtraWeight;
    /**
     * The list and the discount total are reassigned to the helper's results after every
     * recalculation (resetData, dealSelect). The objects given to bindDiscountSource in initView
     * are the initial empty list and zero amount.
     */
    private List<DiscountResult> mDiscountResultList = new ArrayList<>();
    //辅助计算优惠价格
    private BigDecimal discountPrice = new BigDecimal("0.0");
    /**
     * Handed to the helper once in initView; it is never read or written again in this class.
     */
    private Map<String, Integer> discountMap = new HashMap<>();

    //自提地址
    private List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> selfPickConfigVos;
    private PickDialog pickDialog;
    /**
     * Store id sent to ChooseStoreActivity. It is filled from the verification store in setData or
     * from a request 90 result, and stays null until then.
     */
    private String storeId;
    private double lng, lat;
    /**
     * Index of the chosen pickup point in selfPickConfigVos. The value -1 means none was chosen
     * from the list, so buildTimeData uses the first configured point's time zones and the pickup
     * submit goes to submitPick, skipping pickCut. Tapping the pickup tab or accepting the
     * overweight dialog resets it to -1.
     */
    private int position = -1;
    /**
     * Stays true until a pickup point comes back from the list (request 3). submitPick uses it to
     * choose between filling the confirmation pop from the bean and refreshing it with the chosen
     * point.
     */
    private boolean isPickResult = true;
    //自提点起送金额
    private String initPurchaseAmount;
    private String deliveryStartTime;
    private String deliveryEndTime;
    /**
     * Starts at -1. setData first pushes 0 into the helper and then reads the helper's value back
     * after dealMail(false).
     */
    private int commodityType = -1;
    private String cdName;
    private String cdCad;
    private String id;
    private String frontImg;
    private String sideImg;
    private BuyShopNowModule shopModule;
    private ConfirmOrder confirmOrderHelp;
    /**
     * Assigned only in initView, from the first supported delivery entry. Its type drives the
     * branches in setData, buildTimeData, dealWhenSubmit, the packing fee and the coupon filter.
     */
    private ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean deliveryBean;
    //自提时间数据
    private List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.SelectableTimeZones> selectableTimeZones;
    private List<OrderPickDialogLeftEntity> pickSectionLeftEntities;
    private boolean isChangeAddress = false;
    private boolean isGather = false;
    private LoadingDialog loadingDialog;
    private CouponNewPop couponNewPop;
    private CouponNewVo couponNewVo;
    private FastClickAvoider fastClickAvoider;
    /**
     * True until setData reads the helper's value. When false, the address row always opens the
     * address list, and a C2M submit stops with a toast asking for another address.
     */
    private boolean isC2MdefaultAddressCanService = true;
    private ConfirmOrderPickPop confirmOrderPickPop;
    /**
     * Set by pickCut. Once it is true, a later pickup submit skips the up-front minimum-amount
     * dialog and goes straight to pickCut or submitPick.
     */
    private boolean isPicCut = false;
    /**
     * Never read or written again in this class.
     */
    private int heXiaoType = 1;
    private SelfSatisfyDialog selfSatisfyDialog;
    /**
     * Updated by dealTime and passed to buildSubmit. It is true only when the first slot of a day
     * is selected and that slot reports itself as timely.
     */
    private boolean isTimeLy;
    private ConfirmOrderPresenter mPresenter;

    @Override
    protected void onStart() {
        super.onStart();
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the checkout layout to BaseActivity's three-argument onCreate overload.
        onCreate(savedInstanceState, R.layout.activity_confim_order, 0);
    }

    /**
     * Builds dialogs and helpers, loads the checkout data and binds it to the ConfirmOrder helper,
     * then sets up the lists and the delivery-type tabs. setData, called from initData, needs
     * mShopAdapter, deliveryBean and confirmOrderHelp, all of which are created here.
     */
    @Override
    public void initView() {
        super.initView();
        // Each dialog is created only while its field is still null, so running initView again
        // keeps the existing instances and their listeners.
        if (mDiscountDialog == null)
            mDiscountDialog = new DiscountDialog(ConfirmOrderActivity.this);
        if (confirmOrderStockPop == null)
            confirmOrderStockPop = new ConfirmOrderStockPop(ConfirmOrderActivity.this);   //我要补仓
        if (fastClickAvoider == null)
            fastClickAvoider = new FastClickAvoider();

        if (confirmOrderPickPop == null)
            confirmOrderPickPop = new ConfirmOrderPickPop(this);
        if (limitingDialog == null)
            limitingDialog = new LimitingDialog(this);
        if (storeOverweightDialog == null)
            storeOverweightDialog = new StoreOverweightDialog(this);  //超出重量
        if (selfSatisfyDialog == null) selfSatisfyDialog = new SelfSatisfyDialog(this);
        confirmOrderPickPop.setConfirmListener(this);
        String info = Constants.getInfo();
        // Customer info is rebuilt from the JSON cached by Constants.getInfo; its customer id is
        // used later for the real-name card lookup.
        customerInfo = new Gson().fromJson(info, LoginResult.CustomerInfoBean.class);

        confirmType = getIntent().getStringExtra("confirmType");
        groupOrderNo = getIntent().getStringExtra("groupOrderNo");
        isC2M = getIntent().getBooleanExtra("type", false);
        tipMsg = getIntent().getStringExtra("msg");
        loadingDialog = new LoadingDialog(this);

        // The proxy is cleared right after it is read, so confirmBean is the only holder of this
        // data. Later lines dereference it without a null check.
        confirmBean = ConfirmDataProxy.getInstance().getConfirmData();
        ConfirmDataProxy.getInstance().clearData();
        // Only one of the two modules is normally expected: "module" for cart checkout,
        // "buyNowModule" for buying directly from product details.
        selectModule = (ConfirmSubmitModule) getIntent().getSerializableExtra("module");
        shopModule = (BuyShopNowModule) getIntent().getSerializableExtra("buyNowModule");

        confirmOrderHelp = new ConfirmOrder();
        // The helper receives its views in groups and then the data through bindData. The boolean
        // and String arguments (isC2MdefaultAddressCanService, isChangeAddress, mExtraWeight,
        // isGather) are passed by value, so later changes to those fields here do not reach the
        // helper through these calls.
        confirmOrderHelp.bindTitleView(this, llTilt, tvAloneTilt, llAloneTilt);
        //实名购买
        confirmOrderHelp.bindMailView(rlRealName, rlAgreement, tvCheck, tvRealName, tvClose, tvReplenish);
        //优惠 绑定信息
        confirmOrderHelp.bindDiscountSource(mDiscountResultList, discountPrice, discountMap, mDiscount, mTextViewBj, mRelativeLayoutBj);
        //地址绑定
        confirmOrderHelp.bindAddressView(mAddressBuild, mAddressDetails, aName, aPhone, aAddress, pickRoot, storeDeliveryArrows, ivAccountBg, storePickPhoneTop);
        //配送信息绑定
        confirmOrderHelp.bindAddressTime(view1, pCall, llPickUp, rl_address_delivery, cartPlace, mLinearLayoutCarriage, llATime, stockLayout, mNotice, llTime);
        //优惠券绑定
        confirmOrderHelp.bindCouponsView(tvStoreName, pick_address, newAddress, pick_name, tvCouponNum, ivCoupon, tvAmount, mDiscountDialog, isC2MdefaultAddressCanService, isChangeAddress, ll_coupon);
        //运费绑定
        confirmOrderHelp.bindFreightView(mDealCarriage, tvCarriage, mExtraWeight, mLinearLayoutHeft, mDealHeft, mTvHeft);
        //金额信息
        confirmOrderHelp.bindAmountView(tvTotal, tvCommit, tvSubtotal, isGather);
        //预购信息
        confirmOrderHelp.bindPrepay(constraintShopProtocol, btnSwitch, constraintEarnest, tvEarnest, tvStartPrice, tvStartPayPrice, tvPaymentTime, tvPaymentPrice);
        // 传入数据 到  ConfirmOrder中
        confirmOrderHelp.bindData(customerInfo, confirmType, groupOrderNo, isC2M, tipMsg, confirmBean, selectModule, shopModule);

        // differentShop and dealMail(true) run on the data bound just above; dealMail(true) fills
        // the real-name values read out below.
        confirmOrderHelp.differentShop();
        confirmOrderHelp.dealMail(true);

        //实名认证初始化
        commodityType = confirmOrderHelp.getCommodityType();
        // Real-name values are copied out of the helper here, again in setData, and replaced by
        // RealNameEvent or refreshPriorityUI; dealWhenSubmit checks them on C2M orders.
        cdName = confirmOrderHelp.getCdName();
        cdCad = confirmOrderHelp.getCdCad();
        id = confirmOrderHelp.getCdId();
        frontImg = confirmOrderHelp.getCdFontImg();
        sideImg = confirmOrderHelp.getCdSideImg();

        // The notice is parsed only when the cached string is non-empty; otherwise mNoticeResult
        // stays null and showNotice receives null.
        if (!StringUtils.isEmpty(Constants.getNotice()))
            mNoticeResult = new Gson().fromJson(Constants.getNotice(), NoticeResult.class);
        mPresenter = new ConfirmOrderPresenter(this, this);

        // Without a delivery config, the method returns before mShopAdapter and deliveryBean are
        // set and before the address list is requested.
        if (confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() == null) {
            return;
        }
        if (deliveryBean == null) {   // 配送类型
            deliveryBean = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList().get(0);
        }


        // The adapter starts with no data; setData fills it. Its "look all" link opens the product
        // list with the whole checkout bean.
        mShopAdapter = new ConfirmShopAdapter(null, new ConfirmShopAdapter.ConfirmShopLookAllListener() {
            @Override
            public void onLookAll() {
                if (confirmBean != null) {
                    Intent intent = new Intent(ConfirmOrderActivity.this, ProductListActivity.class);
                    intent.putExtra("extra_data", confirmBean);
                    startActivity(intent);
                }
            }
        });
        rvShop.setAdapter(mShopAdapter);
        rvShop.setHasFixedSize(true);
        //失效商品
        ConfirmInvalidShopAdapter confirmInvalidShopAdapter = new ConfirmInvalidShopAdapter(R.layout.item_shop_cart_fragment_item_exception, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvalidShop.setLayoutManager(linearLayoutManager);
        rvInvalidShop.setAdapter(confirmInvalidShopAdapter);
        rvInvalidShop.setHasFixedSize(true);

        // The tabs are bound to the initial deliveryBean before dealTitle and dealDefault render
        // them. The address-list request answers through isHasAddressList or addressListError.
        confirmOrderHelp.bindTitleSelect(tv_title_storeDelivery, tv_title_storePick, rl_address, deliveryBean);
        confirmOrderHelp.dealTitle();
        confirmOrderHelp.dealDefault();
        confirmOrderHelp.dealAloneTilt();
        mPresenter.getAddressList();
    }

    /**
     * True only on the buy-now path when the commodity type is 99; on cart checkout shopModule is
     * null, so it is false.
     */
    private boolean isVerification() {
        return shopModule != null && shopModule.getCommodityType() == 99;
    }

    //新核销接口
    private boolean isVerificationNewInterface() {
        // The newer verification data is present only when the checkout bean carries a
        // VerificationStore object.
        return confirmBean != null && confirmBean.getVerificationStore() != null;
    }

    /**
     * Reads the first valid partition, so it needs a non-empty partition list. Both call sites
     * test isVerificationNewInterface first.
     */
    private boolean isVerAssignCheckStore() {
        return confirmBean.getValidPartition().get(0).isAssignCheckStore() == 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-view tracking starts here and ends in onPause, so each visible stretch is reported
        // as a separate span.
        BPSDK.getInstance().startTrack("order-confirm_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("order-confirm_view");
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void setStatusBarMode() {
        //设置状态栏 黑色字体图标，状态栏
        StatusBarUtil.setLightMode(this, true);
    }

    /**
     * The parameter shadows the pickup-point field and is the tab index: 0 is express, 1 is
     * pickup. It checks isEnable in the store-info list but reads the type from the
     * delivery-config list at the same index, so both lists must line up. It then writes that type
     * into the request module and asks for a new check; the answer comes back through orderCheck
     * or buyShopNowSuccess and re-renders. Example: the pickup tab calls resetData(1); if entry 1
     * is enabled and has type 3, pickDefault(true) runs, the module gets delivery type 3 and
     * checkOrder is sent.
     */
    private void resetData(int position) {
        confirmOrderHelp.dealDiscountDetails();
        mDiscountResultList = confirmOrderHelp.getDiscountResultList();
        discountPrice = confirmOrderHelp.getBigDecimal();
        // If the tab's entry is missing or disabled, nothing is recalculated or requested; only
        // the discount details above are refreshed.
        if (confirmBean.getStoreDeliveryInfo().getStoreInfo() != null && !ListUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList())
                && confirmBean.getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList().get(position).isIsEnable()) {
            // 自提
            if (confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList().get(position).getType() == 3) {
                confirmOrderHelp.pickDefault(true);
                // 物流配送
            } else if (confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList().get(position).getType() == 2) {
                confirmOrderHelp.setPick(false);
                // Orders paid in points hide both the weight and carriage rows, because no
                // delivery fee applies.
                mLinearLayoutHeft.setVisibility(confirmBean.isIntegral() ? View.GONE : View.VISIBLE); //积分兑换 不显示配送费
                mLinearLayoutCarriage.setVisibility(confirmBean.isIntegral() ? View.GONE : View.VISIBLE);
                confirmOrderHelp.showNotice(mNoticeResult);
                confirmOrderHelp.showFreight(confirmBean.getStoreDeliveryInfo());
                mExtraWeight = confirmOrderHelp.extraWeight();
            }
            // The selected entry's type is written into whichever request module matches
            // confirmType, so the server prices the order for that delivery type.
            ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean bean = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList().get(position);
            if (!StringUtils.isEmpty(confirmType)) {
                if (StringUtils.isEquals("buyNow", confirmType)) {  // BuyNow  详情过来的
                    shopModule.setDeliveryType(bean.getType());
                    mPresenter.buyShopNow(shopModule);
                } else {   //  结算     购物车过来的
                    selectModule.setDeliveryType(bean.getType());
                    mPresenter.checkOrder(selectModule);
                }
            } else {
                selectModule.setDeliveryType(bean.getType());
                mPresenter.checkOrder(selectModule);
            }
            // Reports the chosen delivery type through the helper's tracking call.
            confirmOrderHelp.BPSDK(bean.getType());
        }
    }

    @Override
    public void initData() {
        super.initData();
        setData(confirmBean);   // 绑定数据
    }

    /**
     * One handler for every bound click; it dispatches on the view id.
     */
    @OnClick({app.zalletix.draleria.R.id.back, R.id.rl_address_details, R.id.rl_address_build, R.id.btn_rl_address_build, R.id.ll_confirm_order_activity_address_time, R.id.ll_confirm_order_activity_coupon, R.id.ll_confirm_order_activity_discount, R.id.tv_confirm_order_activity_pickUp_call,
            R.id.tv_title_storeDelivery, R.id.tv_title_storePick, R.id.rl_realName, R.id.tvCheck, R.id.stockLayout, R.id.storePickPhoneTop, R.id.edOrderRemark, R.id.orderLayout, R.id.constraintShopProtocol, R.id.pick_name,
            R.id.ll_confirm_order_activity_delivery_time, R.id.ll_a, R.id.tv_delivery_time, R.id.sumTotal, R.id.tv_commit})
    public void OnClick(View v) {
        // The web-page presenter is created on every click but used only by the agreement and
        // money-back cases.
        WebPageHandlePresenter webPageHandlePresenter = new WebPageHandlePresenter(this);
        switch (v.getId()) {
            case R.id.btn_rl_address_build:
            case R.id.rl_address_build:
                // When the default address cannot be served, the user always goes to the address
                // list. Otherwise the list opens if addresses exist, and the new-address page
                // opens if not. Any RESULT_OK answer with data is handled as an address change in
                // onActivityResult.
                if (!isC2MdefaultAddressCanService) {  //判断C是否能配送
                    isChangeAddress = false;
                    Intent intent = new Intent(ConfirmOrderActivity.this, AddressManagementActivity.class);
                    intent.putExtra("confirmOrder", true);
                    startActivityForResult(intent, 2);
                } else {                              //C 能配送 进行判断
                    if (isHasAddress) {
                        Intent intent = new Intent(ConfirmOrderActivity.this, AddressManagementActivity.class);
                        intent.putExtra("confirmOrder", true);
                        startActivityForResult(intent, 2);
                    } else {                  //   新建地址
                        Intent intent = new Intent(ConfirmOrderActivity.this, BuildAddressActivity.class);
                        intent.putExtra("mark", 1);
                        intent.putExtra("confirmOrder", true);
                        startActivityForResult(intent, 1);
                        BPSDK.getInstance().track(ConfirmOrderActivity.this, "order-confirm_new-address_click");
                    }
                }
                break;
            case R.id.rl_address_details:    //点击收货地址
                Intent intent = new Intent(ConfirmOrderActivity.this, AddressManagementActivity.class);
                intent.putExtra("confirmOrder", true);
                // The address list is told it is for delivery when the single-mode title shows the
                // express label "快递配送".
                if (llAloneTilt.getVisibility() == View.VISIBLE && tvAloneTilt.getText().equals("快递配送")) {
                    intent.putExtra("isDelivery", true);
                }
                startActivityForResult(intent, 2);   //跳转至修改收货地址页面
                BPSDK.getInstance().track(this, "order-confirm_address_click");
                break;
            case app.zalletix.draleria.R.id.back:
                onBackPressed();
                break;
            case R.id.ll_confirm_order_activity_coupon:   //优惠券
                // The coupon row does nothing while its label is the "no usable coupon" text.
                if (StringUtils.isEquals("无可用优惠券", tvCouponNum.getText().toString())) {
                    return;
                }
                // On the first open, the pop is created and the first usable coupon is marked
                // selected; this relies on a non-empty coupon list whenever the label is not the
                // "none" text.
                if (couponNewPop == null) {
                    couponNewPop = new CouponNewPop(this, 3);
                    confirmBean.getUsableCoupons().get(0).setSelected(true);
                }
                couponNewPop.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                List<CouponNewVo> couponData = new ArrayList<>();
                // Only coupons whose useDeliveryType text contains the current delivery type's
                // digit are offered. For example, "2,3" is shown for both express and pickup, and
                // a coupon with an empty value is dropped.
                for (CouponNewVo couponVo : confirmBean.getUsableCoupons()) {
                    if (!TextUtils.isEmpty(couponVo.getUseDeliveryType()) && couponVo.getUseDeliveryType().contains(String.valueOf(deliveryBean.getType())))
                        couponData.add(couponVo);
                }
                couponNewPop.setCouponData(couponData);
                // A choice goes to dealSelect; position -1 means the coupon was cleared.
                couponNewPop.setOnCouponItemClickListener((couponVo, couponPosition) -> dealSelect(couponVo, couponPosition)); //优惠选择
                break;
            case R.id.ll_confirm_order_activity_discount:  // 满减优惠
                if (!mDiscountDialog.isShowing()) {
                    mDiscountDialog.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                }
                // The dialog is shown only if hidden, but its data is always reset to the latest
                // discount list.
                mDiscountDialog.setData(mDiscountResultList);
                break;
            case R.id.orderLayout:
            case R.id.edOrderRemark:
                BPSDK.getInstance().track(this, "order_notes_common_click");
                // The remark page gets the current text; its answer returns with request code 0
                // and result code 2.
                Intent remark = new Intent(ConfirmOrderActivity.this, OrderRemarkActivity.class);
                remark.putExtra("context", edOrderRemark.getText().toString().trim());
                startActivityForResult(remark, 0);
                break;
            case R.id.rl_realName:   //  实名购买
                // The fast-click guard prevents several real-name lookups from one burst of taps;
                // the result arrives in getRealNameCdList.
                if (!fastClickAvoider.isFastClick())
                    mPresenter.getRealNameCdList("" + customerInfo.getCustomerId());
                break;
            case R.id.ll_a:
            case R.id.pick_name:
                // Commodity type 99 opens the store chooser with the current storeId. All other
                // orders open the pickup-point list with request code 3.
                if (shopModule != null && shopModule.getCommodityType() == 99) {
                    ChooseStoreActivity.startForConfirmOrder(this, shopModule.getCommodityId(), storeId);
                } else {
                    //自取  选择点
                    startActivityForResult(confirmOrderHelp.startPickListActivity(), 3);
                }
                break;
            case R.id.storePickPhoneTop:  //  自提点  导航
                // In the verification flow, navigation always uses index 1. Otherwise it uses the
                // chosen pickup index, which may still be -1, together with the stored
                // coordinates.
                if (isVerification() && isVerificationNewInterface()) {
                    confirmOrderHelp.dealNavigation(1, lat, lng);
                } else
                    confirmOrderHelp.dealNavigation(position, lat, lng);
                BPSDK.getInstance().track(this, "order-confirm_navigation_click");
                break;
            case R.id.tv_title_storeDelivery:     // tv_title_storeDelivery   选择快递配送
                // ConfirmHelp.dealClick decides whether the switch is allowed. Only then does the
                // helper change tabs and resetData(0) request new prices.
                if (ConfirmHelp.getInstance().dealClick(confirmBean, 0)) {
                    confirmOrderHelp.selectStoreDelivery();
                    resetData(0);      //界面渲染 数据更新
                }
                break;
            case R.id.tv_title_storePick:        //选择自提
                // The pickup selection is cleared before switching, so time data falls back to the
                // first pickup point's schedule.
                position = -1;
                if (ConfirmHelp.getInstance().dealClick(confirmBean, 1)) {
                    confirmOrderHelp.selectStorePick();
                    resetData(1);   //界面渲染 数据更新
                }
                BPSDK.getInstance().track(this, "order-confirm_pickuppoint_click");
                break;
            case R.id.tv_confirm_order_activity_pickUp_call:
                UIHelper.startToPhone(this, confirmBean.getStoreDeliveryInfo().getStoreInfo().getContactMobile());
                break;
            case R.id.ll_confirm_order_activity_address_time:   //自提时间
                // pickDialog is created in setData. Both time rows open the same dialog, whose
                // content buildTimeData filled for the current delivery type.
                pickDialog.show();
                BPSDK.getInstance().track(this, "order-confirm_pickup-time"); //自提时间
                break;
            case R.id.ll_confirm_order_activity_delivery_time:        //快递配送时间
            case R.id.tv_delivery_time:
                pickDialog.show();
                BPSDK.getInstance().track(this, "order-confirm_deliver-time");
                break;
            case R.id.stockLayout:    //其他商品 继续购买
                if (!confirmOrderStockPop.isShowing()) {
                    confirmOrderStockPop.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                }
                // The stock pop gets ConfirmHelp's stock options and the tvStock label, so a
                // choice can change the label text.
                confirmOrderStockPop.setData(ConfirmHelp.getInstance().getStock(), tvStock);
                break;
            case R.id.tvCheck: //《直邮协议用户需知》
                // The agreement page's title is passed as a query parameter made from the app name
                // resource.
                webPageHandlePresenter.startPage(Constants.GLOBAL_AGREEMENT+"?title="+getResources().getString(R.string.app_name)); //直邮协议用户需知
                break;
            case R.id.tv_commit:  // 提交定单
                // The verification flow with an assigned store asks for confirmation of the pickup
                // store first. Example: name "A" and distance "1.2" show as "A(1.2km)".
                if (isVerification() && isVerificationNewInterface() && isVerAssignCheckStore()) {
                    if (verificationPop == null)
                        verificationPop = PopUtils.getInstance().getVerificationPop(this);

                    String verificationStoreText = verificationStoreName + "(" + verificationStoreDistance + "km)";
                    // With no store address, the pop is dismissed and dropped so it is rebuilt on
                    // the next submit, and the order is submitted at once.
                    if (TextUtils.isEmpty(verificationStoreAddress)) {//无配送点，直接提交订单
                        verificationPop.dismiss();
                        verificationPop = null;
                        dealWhenSubmit();
                        return;
                    }
                    verificationPop.setData(verificationStoreText, verificationStoreAddress);//提货门店
                    verificationPop.show(root);

                    // The pop is always dismissed; only the "sure" value goes on to submission.
                    verificationPop.setObserver(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            verificationPop.dismiss();
                            //点击确认按钮 提交
                            if ("sure".equals(s)) {
                                dealWhenSubmit();
                            }
                        }
                    });
                } else {
                    dealWhenSubmit();
                }
                break;
            case R.id.constraintShopProtocol:
                webPageHandlePresenter.startPage(Constants.MONEY_BACK);
                break;
            case R.id.sumTotal:
                // The row is visible only when there is more than one partition; it opens the full
                // product list.
                if (confirmBean != null) {
                    Intent tent = new Intent(this, ProductListActivity.class);
                    tent.putExtra("extra_data", confirmBean);
                    startActivity(tent);
                }
                break;
        }
    }

    /**
     * Checks run before submission, in order. A gathered order only shows ConfirmHelp's dialog. A
     * C2M order checks the hint message, then address coverage, then (when the real-name rows are
     * shown) name and card, both ID images and the agreement checkbox. Other orders split by
     * delivery type: pickup checks the minimum amount, express checks coverage and weight, and any
     * other type only checks the hint message.
     */
    private void dealWhenSubmit() {
        if (isGather) {
            ConfirmHelp.getInstance().showDialog(this);
        } else {
            ToastUtils.init();
            // C 逻辑
            if (isC2M) {
                if (!TextUtils.isEmpty(tipMsg)) {    // 提交订单提示
                    showHintDialog(false);
                } else if (!isC2MdefaultAddressCanService) {
                    ToastCenter.init().showCenter(isChangeAddress ? "当前地址无法送达，请切换地址哦" : "默认地址无法送达，请切换地址哦");
                } else {
                    if (rlRealName.getVisibility() == View.VISIBLE && rlAgreement.getVisibility() == View.VISIBLE) {
                        if (StringUtils.isEmpty(cdName) || StringUtils.isEmpty(cdCad)) {
                            ToastUtils.init().show("请填写实名信息");
                            return;
                        }
                        if (StringUtils.isEmpty(frontImg) || StringUtils.isEmpty(sideImg)) {
                            ToastUtils.init().show("请完善实名信息");
                            return;
                        }
                        if (!checkBox.isChecked()) {
                            ToastUtils.init().show("请同意《直邮协议用户需知》");
                            return;
                        }
                        dealSubmit();
                    } else {
                        dealSubmit();
                    }
                }
            // A   逻辑
            } else {
                // On the first pickup submit where a minimum amount applies, isPicCut is still
                // false, so the shortfall dialog appears and the flag stays false. Once pickCut
                // has run, later submits go to pickCut if a point was chosen, or to submitPick if
                // not.
                if (deliveryBean.getType() == 3) {                       //自提
                    if (confirmOrderHelp.isPickPurchase() && !isPicCut) {
                        isPicCut = false;
                        showPurchaseAmountDialog(confirmOrderHelp.getPurchaseAmount());
                    } else {
                        if (position != -1) {
                            pickCut();
                        } else {
                            submitPick();
                        }
                    }
                } else if (deliveryBean.getType() == 2) {                //快递
                    if (confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() != null) {
                        List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> supportDeliveryList = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSupportDeliveryList();
                        if (!ListUtils.isEmpty(supportDeliveryList)) {
                            for (ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean supportDeliveryListBean : supportDeliveryList) {
                                // Any express entry marked not enabled blocks submission with an
                                // out-of-range toast, even if other entries are enabled.
                                if (supportDeliveryListBean.getType() == 2 && !supportDeliveryListBean.isEnable()) {  //是否 可以 配送
                                    ToastCenter.init().showCenter("当前地址不在配送范围内请更换");
                                    return;
                                }
                            }
                        }
                    }
                    // An overweight order goes to storeWeightHint, which can switch the order to
                    // pickup; otherwise the address and time checks follow.
                    if (confirmOrderHelp.isStoreWeight()) {
                        storeWeightHint();
                    } else
                        modeDistribution();
                } else {
                    if (!TextUtils.isEmpty(tipMsg)) {
                        showHintDialog(false);
                    } else
                        dealSubmit();
                }
            }
        }
        // Submit tracking runs unless one of the early returns above fired. The amount is the
        // total label without the yuan sign, for example "¥12.50" becomes "12.50".
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("订单实付金额", tvTotal.getText().toString().replace("¥", ""));
        BPSDK.getInstance().track(this, "order-confirm_submit_click", map);
    }


    /**
     * Position -1 clears the coupon: the coupon entry is removed, the other discounts are
     * recalculated, and the label shows the count of all usable coupons (not only the filtered
     * ones) followed by "张可用". Otherwise the CouponUtil title, without the "无门槛" prefix, becomes
     * the label. Only reduction-type titles or type 3 add the coupon to the discount total; type 3
     * adds its discountReduceMoney and the others add discountMoney. Example: a helper total of
     * 5.00 and a coupon worth 3 show "¥8.00".
     */
    private void dealSelect(CouponNewVo couponVo, int position) {
        if (position == -1) {
            couponNewVo = null;
            for (int i = 0; i < mDiscountResultList.size(); i++) {
                if (mDiscountResultList.get(i).getName().equals("优惠券")) {
                    mDiscountResultList.remove(i);
                }
            }
            confirmOrderHelp.dealDiscountDetails();
            mDiscountResultList = confirmOrderHelp.getDiscountResultList();
            discountPrice = confirmOrderHelp.getBigDecimal();
            mDiscountDialog.setData(mDiscountResultList);
            mDiscount.setText("¥" + discountPrice.toString());
            tvCouponNum.setText(confirmBean.getUsableCoupons().size() + "张可用");
            ivCoupon.setVisibility(View.GONE);
        } else {
            couponNewVo = couponVo;
            String couponPageTitle = CouponUtil.getCouponCommodityPageTitle(couponNewVo.getType(), couponNewVo.getRequiredMoney(), couponNewVo.getDiscountMoney(), couponNewVo.getDiscount());   //优惠券 title
            tvCouponNum.setText(couponPageTitle.replaceFirst("无门槛", ""));    //   重新定义优惠
            ivCoupon.setVisibility(View.GONE);
            if (tvCouponNum.getText().toString().contains("减") || couponNewVo.getType() == 3) {
                confirmOrderHelp.dealDiscountDetails();
                mDiscountResultList = confirmOrderHelp.getDiscountResultList();
                discountPrice = confirmOrderHelp.getBigDecimal();
                discountPrice = discountPrice.add(new BigDecimal(couponNewVo.getType() == 3 ? couponNewVo.getDiscountReduceMoney() : couponNewVo.getDiscountMoney()));
                mDiscountDialog.setData(mDiscountResultList);
                mDiscount.setText("¥" + discountPrice.toString());
            }
        }
        // The single discount row stays hidden after every change, as in setData and discountShow.
        // Either way the helper's dialog and payable amount are recalculated.
        mLinearLayoutDiscount.setVisibility(View.GONE);
        confirmOrderHelp.bindDiscountDialog(mDiscountDialog, couponNewVo);
        confirmOrderHelp.calculateAmount();
    }

    /**
     * The observer is attached only when the dialog exists and is not already showing. onComplete
     * switches to pickup the same way the pickup tab does, and onNext closes the screen. The
     * dialog layout follows whether the title tabs are visible, and it shows the helper's weight
     * limit.
     */
    private void storeWeightHint() {
        if (storeOverweightDialog != null && !storeOverweightDialog.isShowing()) {  //重量超出
            storeOverweightDialog.setObserver(new BaseObserver<String>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    position = -1;
                    if (ConfirmHelp.getInstance().dealClick(confirmBean, 1)) {
                        confirmOrderHelp.selectStorePick();
                        resetData(1);
                    }
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    finishAnimation();
                }
            });
        }
        storeOverweightDialog.bottomStyle(llTilt.getVisibility() == View.VISIBLE);
        storeOverweightDialog.setOverweight(confirmOrderHelp.getOrderWeightLimit() + "");
        storeOverweightDialog.show();
    }

    /**
     * When the pre-sale protocol row is visible and the deposit switch is off, a prepay dialog
     * must be confirmed first; confirming turns the switch on and submits. In every other case the
     * order is submitted at once. The parameters are rebuilt at submission, so they reflect the
     * latest fields.
     */
    private void dealSubmit() {
        //判断是否显示预购协议
        if (constraintShopProtocol.getVisibility() == View.VISIBLE) {
            // 判断是否同意协议
            if (!confirmOrderHelp.isReturnDeposit()) {
                // A new dialog is created on every submit in this state, so isShowing is checked
                // on a fresh instance.
                PrepayDialog prepayDialog = new PrepayDialog(ConfirmOrderActivity.this);
                prepayDialog.setObserver(new BaseObserver() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        btnSwitch.setChecked(true);
                        mPresenter.submitOrder(buildSubmitOrderParams());
                    }
                });
                if (!prepayDialog.isShowing()) {
                    prepayDialog.show();
                }
            } else {
                mPresenter.submitOrder(buildSubmitOrderParams());
            }
        } else {
            mPresenter.submitOrder(buildSubmitOrderParams());
        }

    }


    /**
     * Express checks: a visible empty-address row means there is no address. An empty delivery
     * time shows the timely or normal prompt and turns the hint red. A non-empty hint message
     * shows the hint dialog; otherwise the order is submitted.
     */
    public void modeDistribution() {
        if (mAddressBuild.getVisibility() == View.VISIBLE) {
            ToastUtils.init().show("请完善收货地址");
        } else if (StringUtils.isEmpty(tv_delivery_time.getText().toString())) {
            ToastUtils.init().show(ConfirmHelp.getInstance().isTimeLy(confirmBean) ? "请选择预计送达时间" : "请选择配送时间");
            tv_delivery_time.setHintTextColor(Color.parseColor("#f23d3d"));
        } else {
            if (!TextUtils.isEmpty(tipMsg)) {
                showHintDialog(false);
            } else
                dealSubmit();
        }
    }


    /**
     * Handles answers from the address, remark, pickup-list and store-chooser pages. The blocks
     * are independent ifs, so one answer can match more than one of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更换发货地址 事件
        if (resultCode == RESULT_OK && data != null) {
            // Any RESULT_OK answer with data, whatever the request code, is treated as an address
            // change. The address id goes to the App context, the config id goes to
            // MatchedStoreInfoHelper, and a new check is sent. The local storeId shadows the
            // field, and the cached store id from Constants replaces it when the helper's o2oTOc2m
            // flag is set.
            String addressId = data.getStringExtra("deliveryId");
            String configId = data.getStringExtra("configId");
            String storeId = data.getStringExtra("storeId");
            AddressListBean addressBean = (AddressListBean) data.getSerializableExtra("matchedStore");
            data.getBooleanExtra("whetherScope", false);
            if (addressBean != null) {
                aName.setText(addressBean.getName());
                aAddress.setText(addressBean.getAddress());
                aPhone.setText(addressBean.getMobile());
            }
            App.getContext().addressId = addressId;
            MatchedStoreInfoHelper.Companion.getINSTANCE().setSelfPickConfigId(configId);
            isChangeAddress = true;
            // Choosing an address from the list in express-only mode sets the helper's o2oTOc2m
            // flag, which changes which store id is sent just below.
            if (llAloneTilt.getVisibility() == View.VISIBLE && tvAloneTilt.getText().equals("快递配送")) {
                confirmOrderHelp.setO2oTOc2m(true);
            }
            if (StringUtils.isEquals("buyNow", confirmType)) {
                mPresenter.buyShopNow(confirmOrderHelp.buyShopNowParam(addressId, configId, confirmOrderHelp.o2oTOc2m() ? Constants.getStoreId() : storeId));
            } else {
                mPresenter.checkOrder(confirmOrderHelp.shopNowParam(addressId, configId, confirmOrderHelp.o2oTOc2m() ? Constants.getStoreId() : storeId));
            }
        } // 留言
        // The remark answer (request 0, result 2) reads its extras directly, so the remark page
        // must return data.
        if (requestCode == 0 && resultCode == 2) {
            Bundle bundle = data.getExtras();
            String remark = bundle.getString("remark");
            edOrderRemark.setText(remark);
        }
        //指定自提点时间
        if (requestCode == 3 && resultCode == PickListActivity.RESULT_PICK) {
            // A pickup point chosen from the list: its index is stored in position, its
            // coordinates, names and time zones are copied, and isPickResult turns false so the
            // confirmation pop uses the chosen point.
            isPickResult = false;
            selfPickConfigVos = (List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos>) data.getExtras().getSerializable("selfPickConfigVos");
            position = data.getIntExtra("position", -1); //selfPickConfigVos 节点
            lng = selfPickConfigVos.get(position).getLng();
            lat = selfPickConfigVos.get(position).getLat();
            pick_address.setText(selfPickConfigVos.get(position).getName());
            tvStoreName.setText(selfPickConfigVos.get(position).getName());
            pick_name.setText(selfPickConfigVos.get(position).getAddress());
            selectableTimeZones = selfPickConfigVos.get(position).getSelectableTimeZones();
            // VIP type 1 uses the normal minimum amount and other types use the VIP one. Any
            // failure here, such as a missing user or a value that cannot be parsed in pickCut, is
            // only logged.
            try {
                if (LoginManager.getInstance().getUserInfo().getVipType().getVipType() == 1) {
                    initPurchaseAmount = selfPickConfigVos.get(position).getInitPurchaseAmount();
                } else {
                    initPurchaseAmount = selfPickConfigVos.get(position).getInitPurchaseAmountVip();
                }
                if (confirmOrderHelp.isPickPurchase()) {  //是否自提起售
                    pickCut();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The time options are rebuilt from the chosen point's zones, and the first slot
            // becomes the default through dealTime(0, 0).
            if (!ListUtils.isEmpty(selfPickConfigVos)) {
                buildTimeData();  //设置 分类gson数据
                pickDialog.setData(pickSectionLeftEntities);
            }
        }

        // The store chooser's answer (request 90, result 91) replaces the verification store. Its
        // coordinates arrive as strings and are parsed into the navigation fields, and the pickup
        // contact form is filled.
        if (requestCode == 90 && resultCode == 91) {
            WriteStoreVo.ListBean result = (WriteStoreVo.ListBean) data.getExtras().getSerializable("listBean");
            if (result != null) {
                verificationStoreName = result.getStoreName();
                verificationStoreAddress = result.getStoreAddress();
                verificationStoreDistance = result.getDistance();
                lng = Double.valueOf(result.getLng());
                lat = Double.valueOf(result.getLat());
                storeId = result.getStoreId();

                pick_address.setText(result.getStoreName());
                pick_name.setText(result.getStoreAddress());
                pName.setText(result.getContactName());
                pPhone.setText(result.getContactMobile());
            }
        }
    }

    /**
     * The pickup point's minimum is compared with the order amount, both parsed as doubles.
     * Example: a minimum of "30" and an amount of "25.5" show the shortfall dialog; an amount of
     * "30" or more continues to the pickup form checks.
     */
    private void pickCut() {
        isPicCut = true;
        double init = Double.parseDouble(initPurchaseAmount);         //自提点  起送金额
        double amount = Double.parseDouble(confirmBean.getAmount());    //  商品金额
        if (amount < init) {
            showPurchaseAmountDialog(initPurchaseAmount);
        } else {     //自提 点校验
            submitPick();
        }
    }

    /**
     * Pickup form checks run in this order: name, phone, time (empty time turns the hint red),
     * then phone format. After them, the hint message is shown if one is set. Commodity type 99
     * submits at once; other orders show the confirmation pop, whose confirm button leads through
     * confirmPick to dealSubmit.
     */
    private void submitPick() {
        if (StringUtils.isEmpty(pName.getText().toString())) {
            ToastUtils.init().show("提货人不能为空");
        } else if (StringUtils.isEmpty(pPhone.getText().toString())) {
            ToastUtils.init().show("提货人电话不能为空");
        } else if (StringUtils.isEmpty(pTime.getText().toString())) {
            ToastUtils.init().show("请选择自提时间");
            pTime.setHintTextColor(Color.parseColor("#f23d3d"));
        } else if (!PatternUtil.isMobileNO(pPhone.getText().toString())) {
            ToastUtils.init().show("请输入正确的手机号码");
        } else {
            if (!TextUtils.isEmpty(tipMsg)) {
                showHintDialog(false);
            } else {
                if (shopModule != null && shopModule.getCommodityType() == 99) {
                    dealSubmit();
                } else {
                    if (isPickResult) {
                        confirmOrderPickPop.setDataPick(confirmBean, pTime.getText().toString());
                    } else {
                        confirmOrderPickPop.refreshData(pTime.getText().toString(), pick_address.getText().toString(), pick_name.getText().toString(), lat, lng);
                    }
                    if (!confirmOrderPickPop.isShowing()) {
                        confirmOrderPickPop.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the current fields at call time, so the times, pickup index, contact
     * fields and remark must be set before any submit.
     */
    private List<ConfirmSubmitOrderModule> buildSubmitOrderParams() {
        return confirmOrderHelp.buildSubmit(deliveryStartTime, deliveryEndTime, position, pName, pPhone, selfPickConfigVos, edOrderRemark, confirmOrderStockPop, isTimeLy);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onStart, so events stop reaching this screen once it is
        // destroyed.
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Event code 1 opens the change-delivery popup; the event's bean itself is not used.
     */
    @Subscribe(code = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmShopBean bean) {
        PopUtils.getInstance().getChangeDeliveryPopup(this, R.style.PopAnim).showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hintLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * Server messages are matched by exact text. The "all items invalid" message switches the view
     * to the expired state without a toast. Every other non-empty message is shown, and the mixed
     * pre-sale message also closes the screen.
     */
    @Override
    public void onError(String t) {
        if ("您选的商品已失效，请重新选择。".equals(t)) {   //全部失效
            confirmOrderHelp.allExpiry();
        } else if (!StringUtils.isEmpty(t)) {
            ToastUtils.init().show(t);
        }
        if ("购物车商品结算出错!预售商品不能与其他商品混合结算！".equals(t)) {
            finishAnimation();
        }
    }

    /**
     * Only the first bean is used. With isContinue set, the refreshed data is submitted at once
     * and the screen is not re-rendered; otherwise setData redraws the screen with it.
     */
    @Override
    public void orderCheck(List<ConfirmShopBean> confirmShopBeans, String tipMsg, boolean isContinue) {
        confirmBean = confirmShopBeans.get(0);
        this.tipMsg = tipMsg;
        if (isContinue) {
            if (mPresenter != null) mPresenter.submitOrder(buildSubmitOrderParams());
        } else {
            setData(confirmBean);
        }
    }


    /**
     * Renders a checkout bean, either the first one or one returned by a check. It runs on every
     * refresh, so it may show the overweight or minimum-amount dialogs again and may reset the
     * default time slot.
     */
    private void setData(ConfirmShopBean confirmBean) {
        // The time dialog is created only once; each selection goes to dealTime, and the lambda's
        // null return stands for Kotlin's Unit.
        if (pickDialog == null) {
            pickDialog = new PickDialog(this, (Function2<Integer, Integer, Unit>) (integer, integer2) -> {
                dealTime(integer, integer2);
                return null;
            });
        }
        confirmOrderHelp.dealIntegral(confirmBean.getIntegral(), mLinearLayoutDiscount, shopPrice, ll_coupon, constraintSubtotal, orderRemark, constraintIntegral, tvIntegral); //积分兑换
        confirmOrderHelp.dealActualIntegral(confirmBean.getIntegral(), llActual, llIntegral, tvActualIntegral);
        // A non-zero points value changes the title to the exchange confirmation text.
        tvTitle.setText(confirmBean.getIntegral() != 0 ? "确认兑换" : "订单结算");   //订单title

        String Reimbursed = "其他商品继续购买(缺货商品退款)";
        tvStock.setText(Reimbursed);
        // The commodity type is reset to 0 before dealMail(false), then read back and pushed to
        // the helper again.
        commodityType = 0;
        confirmOrderHelp.refreshCommodityType(commodityType);
        confirmOrderHelp.dealMail(false);

        commodityType = confirmOrderHelp.getCommodityType();
        confirmOrderHelp.refreshCommodityType(commodityType);
        cdName = confirmOrderHelp.getCdName();
        cdCad = confirmOrderHelp.getCdCad();
        id = confirmOrderHelp.getCdId();
        frontImg = confirmOrderHelp.getCdFontImg();
        sideImg = confirmOrderHelp.getCdSideImg();
        // The helper receives the new bean before dealAddress and dealAloneTilt draw from it.
        confirmOrderHelp.bindRefresh(confirmBean);
        confirmOrderHelp.dealAddress();
        confirmOrderHelp.dealAloneTilt();

        // The carriage row is hidden only when the helper has set its text to exactly "¥0.00".
        mLinearLayoutCarriage.setVisibility(tvCarriage.getText().equals("¥0.00") ? View.GONE : View.VISIBLE); //隐藏 快递费用

        if (confirmBean.getStoreDeliveryInfo() != null && confirmBean.getStoreDeliveryInfo().getStoreInfo() != null) {
            tvStoreName.setText(confirmBean.getStoreDeliveryInfo().getStoreInfo().getName());
        }

        // Outside C2M the layout follows deliveryBean's type: express shows the delivery time row
        // and home-delivery slots; pickup shows the pickup time, the address rows and either the
        // verification store or the order's address contact.
        if (!isC2M) {
            if (deliveryBean.getType() != 3) {     // 快递配送
                pickDialog.setTitle((ConfirmHelp.getInstance().isTimeLy(confirmBean)) ? "选择预计送达时间" : "选择配送时间");
                if (deliveryBean.getType() == 2) {  // 快递配送
                    llATime.setVisibility(View.VISIBLE);  // 快递配送时间选择
                    // A missing home-delivery config inside this chain is logged, and the time
                    // dialog keeps its earlier data.
                    try {
                        if (!ListUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getHomeDeliveryConfig().getSelectableTimeZones())) {
                            buildTimeData();            //物流配送 赋值
                            pickDialog.setData(pickSectionLeftEntities);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    llATime.setVisibility(View.GONE);  // 快递配送时间选择
                }
                confirmOrderHelp.storeShow();    //快递配送 显示
                confirmOrderHelp.showNotice(mNoticeResult);
            } else {     //自提点
                pickDialog.setTitle("选择自提时间");
                llTime.setVisibility(View.VISIBLE);       //自提时间
                llPickUp.setVisibility(View.VISIBLE);    //自提点地址

                if (!ListUtils.isEmpty(confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos())) {
                    buildTimeData();  //设置 分类gson数据
                    pickDialog.setData(pickSectionLeftEntities);
                }
                confirmOrderHelp.pickShow();
                // In the verification flow, the pickup form is filled from the store the server
                // chose rather than from the delivery address.
                if (isVerification() && isVerificationNewInterface()) {//核销接口更新
                    ConfirmShopBean.VerificationStore verificationStoreBean = confirmBean.getVerificationStore(); //自提点
                    verificationStoreName = verificationStoreBean.getStoreName();
                    verificationStoreAddress = verificationStoreBean.getStoreAddress();
                    verificationStoreDistance = verificationStoreBean.getDistance();
                    pick_address.setText(verificationStoreBean.getStoreName());
                    pick_name.setText(verificationStoreBean.getStoreAddress());
                    pName.setText(verificationStoreBean.getContactName());
                    pPhone.setText(verificationStoreBean.getContactMobile());
                } else {
                    if (confirmBean.getAddress() != null) {
                        pName.setText(confirmBean.getAddress().getName());
                        pPhone.setText(confirmBean.getAddress().getMobile());
                    }
                }
            }
        } else {
            confirmOrderHelp.s2mShow();   // C  两种配送配送
            confirmOrderHelp.showNotice(mNoticeResult);
        }
        confirmOrderHelp.dealLayout(confirmBean, tv_delivery_time);  //固定layout 收货地址
        // With no valid items, the whole screen switches to the expired state. Otherwise the
        // adapter and layout manager are set again: more than one partition scrolls sideways and
        // shows the total row, and a single partition lists vertically.
        if (ListUtils.isEmpty(confirmBean.getValidPartition())) {   //合法 商品
            llValid.setVisibility(View.GONE);
            confirmOrderHelp.allExpiry();
        } else {
            llValid.setVisibility(View.VISIBLE);
            List<ConfirmShopBean.ValidPartitionBean> data = confirmOrderHelp.dealData();  //获取 处理后的 数据
            sumTotal.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(data.size() > 1 ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
            rvShop.setLayoutManager(linearLayoutManager);
            rvShop.setAdapter(mShopAdapter);
            mShopAdapter.setNewData(data);
            allTotal.setText("共" + confirmOrderHelp.allTotal() + "件");
        }

        if (ListUtils.isEmpty(confirmBean.getInvalidPartition())) {
            llInValid.setVisibility(View.GONE);
        } else {
            llInValid.setVisibility(View.GONE);
            confirmOrderHelp.portionExpiry(confirmBean.getInvalidPartition().size());
        }
        //   打包费  计算
        ConfirmShopBean.CheckoutPriceInfo checkOutPriceInfo = confirmBean.getCheckoutPriceInfo();
        // The packing fee defaults to "0.00". Express uses the delivery fee and pickup uses the
        // self-pickup fee when present. The row's visibility is changed here only on buy-now
        // orders other than type 99; the text and the helper's value are always updated.
        if (checkOutPriceInfo != null) {
            ConfirmShopBean.CheckoutPriceInfo.PackingFee packingFee = checkOutPriceInfo.getPackingFee();
            if (packingFee != null) {
                String fee = "0.00";
                if (deliveryBean.getType() == 2 && packingFee.getDeliveryPackingExpense() != null) {
                    fee = packingFee.getDeliveryPackingExpense();
                }
                if (deliveryBean.getType() == 3 && packingFee.getSelfPackingExpense() != null) {
                    fee = packingFee.getSelfPackingExpense();
                }
                if (shopModule != null && shopModule.getCommodityType() != 99) {
                    constraintPackingFee.setVisibility("0.00".equals(fee) ? View.GONE : View.VISIBLE);
                }
                tvPackingFee.setText("¥" + fee);
                confirmOrderHelp.setPackingFee(fee);
            }
        }
        // The payable total is computed after the packing fee, so the fee is included.
        confirmOrderHelp.setTotalAmount();     //设置实付金额       商品总金额   优惠总金额 +合计价格 == 共计价格
        confirmOrderHelp.dealDepositPreSale(tvShopPrice, tvAmount, mLinearLayoutDiscount, llDiscountLayout, constraintSubtotal);  // 根据不同类型生成订单页面

        // These values are derived by the helper from the new bean and read back here; isGather in
        // turn decides the first branch of dealWhenSubmit.
        isC2MdefaultAddressCanService = confirmOrderHelp.isC2MdefaultAddressCanService();
        couponNewVo = confirmOrderHelp.couponBean();
        mExtraWeight = confirmOrderHelp.extraWeight();
        isGather = confirmOrderHelp.isGather();
        mLinearLayoutDiscount.setVisibility(View.GONE);

        // Every render re-checks the limits: an overweight express order or a pickup order below
        // its minimum opens its dialog at once.
        if (deliveryBean.getType() == 2 && confirmOrderHelp.isStoreWeight()) {
            storeWeightHint();
        }

        if (deliveryBean.getType() == 3 && confirmOrderHelp.isPickPurchase()) {
            showPurchaseAmountDialog(confirmOrderHelp.getPurchaseAmount());
        }

        discountShow();

        // Commodity type 99 uses the verification layout. An assigned store shows the store picker
        // and navigation, a single store cannot be changed, and without an assigned store those
        // rows are hidden. Coordinates and storeId come from the verification store, and the
        // packing fee row is always hidden.
        if (shopModule != null && shopModule.getCommodityType() == 99) {
            if (isVerificationNewInterface()) {
                if (isVerAssignCheckStore()) {
                    ll_a.setVisibility(View.VISIBLE);
                    tv_recent.setVisibility(View.VISIBLE);
                    pick_name.setVisibility(View.VISIBLE);
                    storePickPhoneTop.setVisibility(View.VISIBLE);
                    if (confirmBean != null && confirmBean.getVerificationStore() != null
                            && confirmBean.getVerificationStore().getVerificationStoreSize() == 1) {
                        tv_recent.setVisibility(View.GONE);
                        tv_change_address.setVisibility(View.GONE);
                        ll_a.setClickable(false);
                    }

                    llTime.setVisibility(View.GONE);
                } else {
                    ll_a.setVisibility(View.GONE);
                    pick_name.setVisibility(View.GONE);
                    storePickPhoneTop.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                }

                lat = confirmBean.getVerificationStore().getLat();
                lng = confirmBean.getVerificationStore().getLng();
                storeId = confirmBean.getVerificationStore().getStoreId() + "";
                constraintPackingFee.setVisibility(View.GONE);
            } else {
                ll_a.setVisibility(View.GONE);
                pick_name.setVisibility(View.GONE);
                storePickPhoneTop.setVisibility(View.GONE);
                constraintPackingFee.setVisibility(View.GONE);
            }
        }
        // Orders paid in points hide every fee row, overriding the choices made above.
        if (confirmBean.isIntegral()) {
            mLinearLayoutCarriage.setVisibility(View.GONE);
            mLinearLayoutHeft.setVisibility(View.GONE);
            constraintPackingFee.setVisibility(View.GONE);
        }
    }

    /**
     * The discount rows are rebuilt from the helper's list, one name and price per row; removing
     * the old views first prevents duplicates on refresh.
     */
    private void discountShow() {
        mLinearLayoutDiscount.setVisibility(View.GONE);
        llDiscountLayout.removeAllViews();
        List<DiscountResult> discountResultList = confirmOrderHelp.getDiscountResultList();
        for (int i = 0; i < discountResultList.size(); i++) {
            DiscountsLayout discountsLayout = new DiscountsLayout(this);
            discountsLayout.bindData(discountResultList.get(i).getName(), discountResultList.get(i).getPrice(), 0);
            llDiscountLayout.addView(discountsLayout);
        }
    }

    //商品未达 起送金额 提示框
    private void showPurchaseAmountDialog(String purchaseAmount) {
        // The observer is attached and the dialog shown only when it is not already showing.
        // onComplete opens the pickup list (request 3) to choose another point, and onNext closes
        // the screen.
        if (selfSatisfyDialog != null && !selfSatisfyDialog.isShowing()) {
            selfSatisfyDialog.setObserver(new BaseObserver<String>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    startActivityForResult(confirmOrderHelp.startPickListActivity(), 3);
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    finishAnimation();
                }
            });
            try {
                // The shortfall is the minimum minus the order amount; for example, "30" minus
                // "25.5" gives "4.5". A value that cannot be parsed is only logged and the dialog
                // still appears.
                selfSatisfyDialog.setPrice(new BigDecimal(purchaseAmount).subtract(new BigDecimal(confirmBean.getAmount())).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            selfSatisfyDialog.bottomStyle(confirmOrderHelp.selfPickConfigVosSize());
            selfSatisfyDialog.show();
        }
    }

    /**
     * Builds a new slot list on every call. Non-pickup types read the home-delivery config. Pickup
     * with no point chosen falls back to the first configured point's zones; otherwise the zones
     * copied from the chosen point are used. When any slots exist, the first day's first slot
     * becomes the default.
     */
    private void buildTimeData() {  // 组织时间数据
        pickSectionLeftEntities = new ArrayList<>();
        if (deliveryBean.getType() != 3) {
            ConfirmHelp.getInstance().getHomeDeliveryConfig(confirmBean, pickSectionLeftEntities);
        } else {
            if (position == -1 && confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig() != null && confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos().size() > 0) {
                selectableTimeZones = confirmBean.getStoreDeliveryInfo().getStoreDeliveryConfig().getSelfPickConfigVos().get(0).getSelectableTimeZones();
            }
            ConfirmHelp.getInstance().getSelfPickConfigVos(selectableTimeZones, pickSectionLeftEntities);
        }
        if (!ListUtils.isEmpty(pickSectionLeftEntities)) {   // 设置默认时间
            dealTime(0, 0);
        }
    }


    /**
     * The helper writes the chosen slot into both the delivery and pickup time views and works out
     * its start and end. Example: (1, 0) takes the second day's first slot and reads its timely
     * flag, while (0, 2) always gives false.
     */
    private void dealTime(int left, int right) {
        confirmOrderHelp.setDeliveryTimeData(pickSectionLeftEntities, tv_delivery_time, pTime, left, right);
        deliveryStartTime = confirmOrderHelp.getDeliveryStartTime();
        deliveryEndTime = confirmOrderHelp.getDeliveryEndTime();
        OrderPickDialogRightEntity rightEntities = pickSectionLeftEntities.get(left).getChildList().get(right);
        isTimeLy = right == 0 ? rightEntities.isTimeLy() : false;
    }

    /**
     * Closing the pickup confirmation pop needs no action; submission arrives through confirmPick.
     */
    @Override
    public void dismiss() { }

    /**
     * Slot choice is handled by pickDialog's callback, so this listener method does nothing.
     */
    @Override
    public void submit(int left, int right) { }

    /**
     * An order paid in points is paid through integralPay with the new order number, and
     * completion arrives in integralPaySuccess. Any other order is passed to the helper together
     * with the shop adapter.
     */
    @Override
    public void submitOrderSuccess(ConfirmSuccessBean confirmSuccessBean) {
        if (confirmSuccessBean.getIntegral() != 0) {
            mPresenter.integralPay(confirmOrderHelp.getPayIntegralParams(), confirmSuccessBean.getOrderNo());
        } else {
            confirmOrderHelp.submitOrderSuccess(confirmSuccessBean, mShopAdapter);
        }
    }

    /**
     * Only this one error code opens the hint dialog, in its special-error mode; other codes are
     * ignored here.
     */
    @Override
    public void dealSpecialError(String errorCode) {
        if (errorCode != null && errorCode.equals("MS082008")) {
            showHintDialog(true);
        }
    }

    /**
     * Shows the limiting dialog at most once at a time.
     */
    @Override
    public void onLimitingError() {
        if (limitingDialog != null && !limitingDialog.isShowing()) {
            limitingDialog.show();
        }
    }

    /**
     * With saved real-name records, a pop opens with the current card preselected; with none, the
     * user goes to the page that adds one.
     */
    @Override
    public void getRealNameCdList(List<RealNameResult> resultList) {
        if (!ListUtils.isEmpty(resultList)) {
            RealNamePop realNamePop = PopUtils.getInstance().getRealNamePop(this);
            realNamePop.setPriorityListener(this);
            realNamePop.setCardId(cdCad);
            confirmOrderHelp.dealRealNameCd(realNamePop, resultList, root);
        } else {
            startActivity(new Intent(this, RealNameActivity.class));
        }
    }

    /**
     * Confirming the pickup pop goes to dealSubmit, so the pre-sale deposit check still applies.
     */
    @Override
    public void confirmPick() {
        dealSubmit();
    }

    @Override
    public void integralPaySuccess() {
        // After payment in points the success page opens and this screen closes.
        PaySuccessActivity.start(this, "integral");
        finishAnimation();
    }

    /**
     * The label offers switching or creating an address. setCompoundDrawables draws only with
     * bounds set, so the icon's bounds are set from its minimum size first.
     */
    @Override
    public void isHasAddressList(List<AddressListBean> addressListBeans) {
        if (!ListUtils.isEmpty(addressListBeans)) {
            isHasAddress = true;
            newAddress.setText("请切换收货地址");
            newAddress.setCompoundDrawables(null, null, null, null);
        } else {
            isHasAddress = false;
            Drawable drawable = getResources().getDrawable(R.drawable.icon_wait_indent);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            newAddress.setText("请新建收货地址");
            newAddress.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * A failed address request is treated as having no addresses, so the address row opens the
     * new-address page.
     */
    @Override
    public void addressListError() {
        isHasAddress = false;
    }

    /**
     * On cart checkout, the new address and the App's store id go into selectModule. Otherwise
     * shopModule gets the address and MatchedStoreInfoHelper's delivery config id. Either way the
     * order is checked again and the screen refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmOrderEvent.AddressChangeEvent e) {
        if (e != null) {
            String addressId = (String) e.getParams().get("addressId");

            ((Integer) e.getParams().get("configId")).intValue();
            if (selectModule != null) {
                selectModule.setAddressId(addressId);
                selectModule.setStoreId(App.getContext().storeId);
                mPresenter.checkOrder(selectModule);
            } else {
                shopModule.setAddressId(addressId);
                shopModule.setDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
                mPresenter.buyShopNow(shopModule);
            }
        }
    }

    /**
     * Real-name data from elsewhere replaces the local values that dealWhenSubmit checks; the
     * label shows name and card separated by two spaces.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealNameEvent.RealNameEventData data) {//实名认证数据同步
        if (data != null) {
            cdName = (String) data.getParams().get("name");
            cdCad = (String) data.getParams().get("card");
            frontImg = (String) data.getParams().get("frontImg");
            sideImg = (String) data.getParams().get("sideImg");

            if (!StringUtils.isEmpty(frontImg) && !StringUtils.isEmpty(sideImg)) {
                tvClose.setText("新增");
            } else {
                tvClose.setText("修改");
            }
            tvReplenish.setVisibility(View.GONE);
            tvRealName.setText(cdName + "  " + cdCad);
        }
    }

    @Override
    public void buyShopNowSuccess(List<ConfirmShopBean> confirmShopBeans, String tipMsg, boolean isContinue) {
        // Works like orderCheck on the buy-now path: the first bean and the hint message are kept,
        // then the order is submitted or re-rendered depending on isContinue.
        confirmBean = confirmShopBeans.get(0);
        this.tipMsg = tipMsg;
        if (isContinue) {
            if (mPresenter != null) mPresenter.submitOrder(buildSubmitOrderParams());
        } else {
            setData(confirmBean);
        }
    }

    // 实名更新
    @Override
    public void refreshPriorityUI(String name, String card, String sideImg, String frontImg) {
        // Called by RealNamePop with a chosen record. The values it stores satisfy the real-name
        // checks in dealWhenSubmit as long as both image paths are non-empty.
        cdName = name;
        cdCad = card;
        this.frontImg = frontImg;
        this.sideImg = sideImg;
        tvReplenish.setVisibility(View.GONE);
        tvRealName.setText(name + "  " + card);
    }


    /**
     * isSpecialError is true only when dealSpecialError calls this; every submit path passes
     * false.
     */
    private void showHintDialog(boolean isSpecialError) {
        confirmOrderHelp.showHintDialog(isSpecialError);
    }

    /**
     * True asks for a new check with the extra flag set, choosing buyShopNow or checkOrder by
     * confirmType as resetData does. False submits the current parameters straight away.
     */
    public void dealContinueShopping(boolean isContinueShopping) {
        if (isContinueShopping) {  // 是否 继续 购物“ 回调
            if (!StringUtils.isEmpty(confirmType)) {
                if (StringUtils.isEquals("buyNow", confirmType)) { // BuyNow
                    if (mPresenter != null) mPresenter.buyShopNow(shopModule, true);
                } else {
                    if (mPresenter != null) mPresenter.checkOrder(selectModule, true);
                }
            } else {
                if (mPresenter != null) mPresenter.checkOrder(selectModule, true);
            }
        } else {
            if (mPresenter != null) mPresenter.submitOrder(buildSubmitOrderParams());  // 继续 提交 订单
        }
    }
}
