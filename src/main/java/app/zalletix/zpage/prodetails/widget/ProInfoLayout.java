/*
 * Renders the header section of a product detail page for one commodity. It covers name, selling
 * point, price, sales count, promotion text, pre-sale and deposit timings, purchase limits, SKU
 * summary, coupons, redemption stores, delivery methods and a boost (助力) panel. The host calls
 * setInfoData first. That call stores the bean in mDetailBean and sets the flags that later calls
 * read: isShowSkuPopupWindow for popupSku, and showRegionTag and mRegionTag for saleClick. The
 * other public bind methods each fill one section from separately supplied data. Taps are tracked
 * through BPSDK and then either forwarded through OnProInfoClickListener or handled here by
 * opening popups, dialogs and activities.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.center.Utils;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.common.ext.StringExtKt;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.Convert;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.NumUtils;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.common.utils.TextSizeUtils;
import app.zalletix.dialog.WeightRetreatDialog;
import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.CountDownTimeView;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.pop.ProDetailsSelaPopWindow;
import app.zalletix.view.customeview.pop.SkuPop;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.zalletix.zpage.me.activity.RiseCardActivity;
import app.zalletix.zpage.prodetails.ChooseStoreActivity;
import app.zalletix.zpage.prodetails.DetailsHelper;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.prodetails.presenter.ProNPresenter;
import app.zalletix.zpage.zhuli.SupportActiveCommodityProxy;
import app.zalletix.zpage.zhuli.activity.SupportDetailActivity;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 商品基本信息
 * */
public class ProInfoLayout extends FrameLayout {

    @BindView(R.id.iv_slide)
    ImageView ivSlide;
    @BindView(R.id.rl_open_vip)
    RelativeLayout rlOpenVip;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_describe)
    TextView tvShopDescribe;
    @BindView(R.id.poster)
    TextView poster;
    @BindView(R.id.tv_write_address)
    TextView tv_write_address;

    @BindView(R.id.iv_bj_boost)
    ImageView iv_bj;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_limit_right)
    TextView tv_limit_right;
    @BindView(R.id.tv_details_preSale_tag)
    TextView tvDetailsPreSaleTag;
    @BindView(R.id.tv_details_preSale_time)
    TextView tvDetailsPreSaleTime;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;

    @BindView(R.id.tv_startpurchase)
    TextView tv_startpurchase;
    @BindView(R.id.deliveryWay)
    TextView deliveryWay;

    @BindView(R.id.rl_get_coupon)
    RelativeLayout rlGetCoupon;
    @BindView(app.zalletix.draleria.R.id.getCoupon) // 领优惠
            TextView getCoupon;
    @BindView(R.id.tv_price_tag)
    PriceTagsView tvPriceTag;

    @BindView(R.id.rl_sale)
    RelativeLayout rlSale;
    @BindView(R.id.tv_fullCutDto)
    TextView tvFullCutDto;
    @BindView(app.zalletix.draleria.R.id.tv_sales) // 已售
            TextView tvSales;
    @BindView(R.id.tvWeightRetreat)
    TextView tvWeightRetreat;
    @BindView(R.id.rl_sku)
    LinearLayout rlSku;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_coupon1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon2)
    TextView tvCoupon2;
    @BindView(R.id.tv_yhj)
    TextView tvYhj;
    @BindView(R.id.tv_current_store)
    TextView tv_current_store;
    @BindView(R.id.tag_currentstore)
    TextView tag_currentstore;

    @BindView(R.id.tv_finalpay_time)
    TextView tv_finalpay_time; //支付尾款时间
    @BindView(R.id.tv_finalpay_send_time)
    TextView tv_finalpay_send_time;//尾款发货时间
    @BindView(R.id.tv_real_preSale)
    TextView tv_real_preSale;// 定金预售

    @BindView(R.id.tv_hand_price)
    TextView tv_hand_price;//到手价

    @BindView(R.id.tv_distance)
    TextView tv_distance;//距离
    @BindView(R.id.tv_write_all)
    TextView tv_write_all;
    @BindView(R.id.tv_write_name)
    TextView tv_write_name;
    @BindView(R.id.tv_write_total_store)
    TextView tv_write_total_store;
    @BindView(R.id.tv_write_service)
    TextView tv_write_service;
    //核销门店
    @BindView(R.id.ll_write_off)
    LinearLayout ll_write_off;
    //助力
    @BindView(R.id.rl_boost)
    RelativeLayout rl_boost;
    @BindView(R.id.down_time_view)
    CountDownTimeView down_time_view;
    @BindView(R.id.tv_people_need)
    TextView tv_people_need;
    @BindView(R.id.tv_boost_detail)
    TextView tv_boost_detail;
    @BindView(R.id.tv_boost_price)
    TextView tv_boost_price;
    @BindView(R.id.tv_send_boost)
    TextView tv_send_boost;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Per-coupon tap counter keyed by coupon number. It is created lazily on the first coupon tap
     * in bindCouponData and incremented there, so two taps on the same coupon leave 2 under its
     * key.
     */
    private HashMap<String, Object> map;
    @BindView(R.id.rl_pricesale)
    RelativeLayout rl_pricesale;
    /**
     * Set by initSku on every setInfoData call. It is true only when the commodity has both spec
     * info and stock goods. popupSku reads it to choose between showing the SKU popup and adding
     * one unit straight to the cart, so setInfoData must run before popupSku.
     */
    private boolean isShowSkuPopupWindow;
    @BindView(R.id.tag_flow_sku)
    LinearLayout tagFlowSku;
    @BindView(R.id.tv_sku_more)
    TextView tvSkuMore;
    /**
     * Commodity from the latest setInfoData call. The sale row, boost buttons, detail link and
     * store-list handlers read this field when tapped, so they see the most recent bind rather
     * than the bean present when they were attached.
     */
    private CategoryCommoditiesResult.ListBean mDetailBean;
    /**
     * Tag of the first free-shipping promotion found in setInfoData. saleClick uses it as the name
     * of the extra free-shipping entry it adds to the popup list.
     */
    private String mRegionTag;
    /**
     * Created in init on the constructing thread's looper and handed to DetailsHelper.switchVip in
     * setInfoData. release drops it, so a later setInfoData passes null instead.
     */
    private Handler handler;
    /**
     * Text stored by bindUnRegions. When non-empty and showRegionTag is set, saleClick adds it as
     * the description of the free-shipping entry.
     */
    private String mUnRegions;
    private boolean showRegionTag = false;

    public ProInfoLayout(Activity context) {
        super(context);
        init();
    }

    public ProInfoLayout(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet);
        init();
    }

    public ProInfoLayout(Context mContext, AttributeSet attributeSet, int i) {
        super(mContext, attributeSet, i);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true makes this FrameLayout the parent of the layout root.
        // ButterKnife.bind has to follow, because before inflation the bound ids do not exist in
        // this view tree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pro_info, this, true);
        ButterKnife.bind(this);
        if (handler == null) {
            handler = new Handler();
        }
        rlSale.setOnClickListener(v -> saleClick());
        rlGetCoupon.setOnClickListener(v -> {
                    // A tap that FastClickAvoider reports as too fast returns before both the
                    // tracking event and the listener call.
                    if (new FastClickAvoider().isFastClick()) {
                        return;
                    }
                    BPSDK.getInstance().track(getContext(), "goods_detail_coupon_click");
                    if (mlistener != null) {
                        mlistener.onCouponClick();
                    }
                }
        );
        // The VIP row does not go through the listener; it tracks the tap and starts
        // RiseCardActivity directly from this view's context.
        rlOpenVip.setOnClickListener(v -> {
            BPSDK.getInstance().track(getContext(), "goods_detail_vip_click");
            Intent mIntent = new Intent(getContext(), RiseCardActivity.class);
            getContext().startActivity(mIntent);
        });
        // Unlike the coupon and poster rows, this handler calls mlistener without a null check, so
        // setOnProInfoClickListener must be called before the SKU row can be tapped.
        rlSku.setOnClickListener(v -> mlistener.onSKUCLick());
        poster.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onPostClick();
            }
        });
        tvWeightRetreat.setOnClickListener(v -> new WeightRetreatDialog(getContext()).show());
    }

    //sku
    public void popupSku(SkuPop skuPop, String shopcartDetail,
                         CategoryCommoditiesResult.ListBean mDetailBean, ProNPresenter mPresenter) {
        // The mDetailBean parameter shadows the field, so this method uses the caller's bean, not
        // the one stored by setInfoData. With no bean it does nothing.
        if (mDetailBean == null) {
            return;
        }
        if (isShowSkuPopupWindow) {
            // SKU branch: the popup gets the button mode, the bean as default selection and the
            // stock with promotions, then opens anchored on rlSku. A null popup makes the tap a
            // no-op.
            if (skuPop == null) {
                return;
            }
            skuPop.setButtonShow(shopcartDetail);
            //设置默认数据
            skuPop.setCheckSku(mDetailBean);
            skuPop.checkPromotion(mDetailBean.getStock(), mDetailBean.getPromotionSummaryInfos());
            skuPop.show(rlSku);
        } else {
            // Without specs the tap becomes a direct cart add of quantity 1, cart type 1, at the
            // bean's final price. Store and commodity ids become strings by concatenation with "",
            // and the presenter performs the request.
            AddShopCartModule addShopCartModule = new AddShopCartModule();
            addShopCartModule.setStoreId(mDetailBean.getStoreId() + "");
            addShopCartModule.setCommodityId(mDetailBean.getCommodityId() + "");
            addShopCartModule.setCartType(1);
            addShopCartModule.setQuantity(1);
            addShopCartModule.setSalesPrice(mDetailBean.getFinalPrice());
            mPresenter.addCart(addShopCartModule);
        }
    }

    /**
     * Opens the promotion popup for the stored commodity. It reads mDetailBean and its promotion
     * list before any null check, so it relies on setInfoData having run; rlSale is only made
     * visible by that method anyway.
     */
    private void saleClick() {

        Map<String, Object> map = MapFactory.ofObjectMap();
        // Tracking records only the first promotion's type together with the sale row's current
        // combined text, such as "A | B" when two promotions were appended.
        if (mDetailBean.getPromotionSummaryInfos() != null && mDetailBean.getPromotionSummaryInfos().size() > 0) {
            map.put("活动类型", mDetailBean.getPromotionSummaryInfos().get(0).getPromotionType());
            map.put("活动名称", tvFullCutDto.getText().toString());
        }
        BPSDK.getInstance().track(getContext(), "goods_detail_sale_click", map);
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = mDetailBean.getPromotionSummaryInfos();
        ProDetailsSelaPopWindow proDetailsSelaPopWindow = PopUtils.getInstance().getProDetailsSelaPopWindow(
                getContext(), R.style.PopAnim);
        // The promotions are copied into a new list, so the extra free-shipping entry goes only to
        // the popup and the bean's own promotion list is left unchanged.
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> dataList = new ArrayList<>();
        dataList.addAll(promotionSummaryInfos);
        if (!TextUtils.isEmpty(mUnRegions) && showRegionTag) {
            //包邮
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean freeShipBean = new CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean();
            // The synthetic entry uses type 999 and scope 2. Its name is the tag captured in
            // setInfoData and its description is the unavailable-region text from bindUnRegions.
            freeShipBean.setPromotionType(999);
            freeShipBean.setScope(2);
            freeShipBean.setPromotionName(mRegionTag);
            freeShipBean.setDescription(mUnRegions);
            dataList.add(freeShipBean);
        }

        proDetailsSelaPopWindow.setNewData(mDetailBean, dataList);
        if (mDetailBean != null) {
            proDetailsSelaPopWindow.setCommodityUrl(mDetailBean.getCommodityUrl());
            proDetailsSelaPopWindow.setGiftData(mDetailBean.getGiftStoreCommodityId(),
                    mDetailBean.getGiftStoreCommodityName());
        }
        // The popup comes from PopUtils and is shown at the bottom of the window, anchored on
        // llContent.
        proDetailsSelaPopWindow.showAtLocation(llContent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置助力数据
     */
    public void setBoostData(BoostCommDetailEntity detailEntityBean) {
        // Fills and shows the boost panel from a boost detail. The price gets the ¥ prefix and is
        // styled by TextSizeUtils.getTransferStr. Click handlers set here read mDetailBean when
        // tapped, so setInfoData must have run first.
        LogNUtil.error("商品详情promotionBoostNo:" + detailEntityBean.getPromotionBoostNo());
        rl_boost.setVisibility(View.VISIBLE);
        SpannableString spannableString = TextSizeUtils.getTransferStr("¥" + detailEntityBean.getFinalPrice());
        tv_boost_price.setText(spannableString);
        // The first run of digits in the description is styled. For "need 3 more", money is "3",
        // so length 1 and index 5 go to getTransferStrMon. A description without digits is shown
        // as plain text.
        Matcher mapCompile = Pattern.compile("\\d+") // 正则表达式
                .matcher(detailEntityBean.getBoostDescription());
        String money = mapCompile.find() ? mapCompile.group() : ""; // 金额
        if (TextUtils.isEmpty(money)) {
            tv_people_need.setText(detailEntityBean.getBoostDescription());
        } else {
            SpannableString spannableString1 = TextSizeUtils.getTransferStrMon(detailEntityBean.getBoostDescription(),
                    money.length(), detailEntityBean.getBoostDescription().indexOf(money));
            tv_people_need.setText(spannableString1);
        }
        // Reads the logged-in user's VIP type from LoginManager at bind time. Type 2 shows iv_bj
        // and any other value hides it.
        int vipType = LoginManager.getInstance().getUserInfo().getVipType().getVipType();
        if (vipType == 2) {
            iv_bj.setVisibility(View.VISIBLE);
        } else {
            iv_bj.setVisibility(View.GONE);
        }
        // With no boost number the button offers to start a boost (发起助力); otherwise the boost
        // status selects the label, countdown and action.
        if (TextUtils.isEmpty(detailEntityBean.getPromotionBoostNo())) {
            tv_send_boost.setText("发起助力");
            tv_send_boost.setOnClickListener(p -> {
                // Duration and end time come from the promotion of type 12, which the code marks
                // as boost. If several match, the last one wins. A zero duration or empty end time
                // makes the tap do nothing.
                int boostDuration = 0;
                String limitTime = "";
                for (int i = 0; i < mDetailBean.getPromotionSummaryInfos().size(); i++) {
                    //助力
                    if (mDetailBean.getPromotionSummaryInfos().get(i).getPromotionType() == 12) {
                        boostDuration = mDetailBean.getPromotionSummaryInfos().get(i).getBoostInfo().getBoostDuration();
                        limitTime = mDetailBean.getPromotionSummaryInfos().get(i).getEndTime();
                    }
                }
                if (boostDuration == 0 || TextUtils.isEmpty(limitTime)) {
                    return;
                }
                // A non-empty result from compareSupportDeadlineWithLimitTime is put into a
                // confirmation dialog, and tracking plus onLaunchBoostClick run only when the user
                // confirms. An empty result runs them at once.
                String toWhatTime = new SupportActiveCommodityProxy().with(getContext()).loadData(mDetailBean).compareSupportDeadlineWithLimitTime(boostDuration, limitTime);
                if (!TextUtils.isEmpty(toWhatTime)) {
                    String tempStr = "活动在"+ toWhatTime + "后结束，助力时间有限，确定发起助力吗？";
                    new SupportActiveCommodityProxy().with(getContext()).loadData(mDetailBean).showSupportSingleTitleDialog(getContext(), 1, tempStr, () -> {
                        BPSDK.getInstance().track(getContext(), "goods-detail_start_click");
                        if (mlistener != null) {
                            mlistener.onLaunchBoostClick();
                        }
                    });
                } else {
                    BPSDK.getInstance().track(getContext(),"goods-detail_start_click");
                    if (mlistener != null) {
                        mlistener.onLaunchBoostClick();
                    }
                }
            });
        } else {
            // Status 1 (in progress) and status 2 (success) both show a countdown from
            // getLimitTime against TimeCenter's current time and call onBoostEnd when it finishes.
            // Status 1 turns the button into an invite action, status 2 into an order action, and
            // status 3 leaves the panel as set above.
            switch (detailEntityBean.getStatus()) {
                case 1://助力中
                    tv_send_boost.setText("邀请好友");
                    down_time_view.setVisibility(View.VISIBLE);
                    down_time_view.setAllColor(getResources().getColor(R.color.tv_color_999));
                    down_time_view.setCountDownTime(detailEntityBean.getLimitTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                        //到达倒计时结束时间后的回调
                        if (mlistener != null) {
                            mlistener.onBoostEnd();
                        }
                    });
                    tv_send_boost.setOnClickListener(p -> {
                        //邀请好友
                        BPSDK.getInstance().track(getContext(), "goods-detail_invite_click");
                        if (mlistener != null) {
                            mlistener.onInviteClick();
                        }
                    });

                    break;
                case 2://助力成功
                    tv_people_need.setText("助力成功");
                    tv_people_need.setTextColor(getResources().getColor(R.color.main_color));
                    tv_send_boost.setText("立即下单");
                    tv_send_boost.setOnClickListener(p -> {
                        //立即下单
                        if (mlistener != null) {
                            mlistener.onDealOrderClick();
                        }
                    });
                    down_time_view.setVisibility(View.VISIBLE);
                    down_time_view.setAllColor(getResources().getColor(R.color.tv_color_999));
                    down_time_view.setCountDownTime(detailEntityBean.getLimitTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                        if (mlistener != null) {
                            mlistener.onBoostEnd();
                        }
                    });
                    break;
                case 3://失败

                    break;
                case 4://过期
                    // For status 4 (expired), fail reasons 1 and 2 share one branch that differs
                    // only in its label. Its relaunch flow repeats the start flow above but tracks
                    // the restart event. Any other reason only changes the button text.
                    switch (detailEntityBean.getFailReason()) {
                        case 1://助力失败
                        case 2://下单超时
                            tv_people_need.setText(detailEntityBean.getFailReason() == 1 ? "助力失败" : "下单超时了");
                            tv_people_need.setTextColor(getResources().getColor(R.color.tv_color_black));
                            tv_send_boost.setText("重新发起");
                            tv_send_boost.setOnClickListener(p -> {
                                int boostDuration = 0;
                                String limitTime = "";
                                for (int i = 0; i < mDetailBean.getPromotionSummaryInfos().size(); i++) {
                                    //助力
                                    if (mDetailBean.getPromotionSummaryInfos().get(i).getPromotionType() == 12) {
                                        boostDuration = mDetailBean.getPromotionSummaryInfos().get(i).getBoostInfo().getBoostDuration();
                                        limitTime = mDetailBean.getPromotionSummaryInfos().get(i).getEndTime();
                                    }
                                }
                                if (boostDuration == 0 || TextUtils.isEmpty(limitTime)) {
                                    return;
                                }
                                String toWhatTime = new SupportActiveCommodityProxy().with(getContext()).loadData(mDetailBean).compareSupportDeadlineWithLimitTime(boostDuration, limitTime);
                                if (!TextUtils.isEmpty(toWhatTime)) {
                                    String tempStr = "活动在"+toWhatTime + "后结束，助力时间有限，确定发起助力吗？";
                                    new SupportActiveCommodityProxy().with(getContext()).loadData(mDetailBean).showSupportSingleTitleDialog(getContext(), 1, tempStr, () -> {
                                        BPSDK.getInstance().track(getContext(), "goods-detail_restart_click");
                                        if (mlistener != null) {
                                            mlistener.onLaunchBoostClick();
                                        }
                                    });
                                } else {
                                    BPSDK.getInstance().track(getContext(),"goods-detail_restart_click");
                                    if (mlistener != null) {
                                        mlistener.onLaunchBoostClick();
                                    }
                                }
                            });
                            break;
                        default:
                            tv_send_boost.setText("活动结束");
                            break;
                    }
                    break;
            }
        }
        // The detail link ignores taps until a bean is stored. It opens SupportDetailActivity with
        // the commodity id and this detail's boost number.
        tv_boost_detail.setOnClickListener(p -> {
            //查看详情跳转
            if (null == mDetailBean) {
                return;
            } else {
                BPSDK.getInstance().track(getContext(), "goods-detail_check-assist-detai_click");
                LogNUtil.error("查看详情:" + detailEntityBean.getPromotionBoostNo());
                SupportDetailActivity.start(getContext(), mDetailBean.getCommodityId(), detailEntityBean.getPromotionBoostNo());

            }
        });
    }

    /**
     * 商品信息,设置数据
     */
    public void setInfoData(CategoryCommoditiesResult.ListBean mDetailBean, Activity context, View
            thisView, TextView tvDistanceValue, SubscriptView subscriptView) {
        // Must run before popupSku, saleClick and the boost handlers, because they read
        // mDetailBean and the flags set here. Commodity type 99 hides the service row.
        this.mDetailBean = mDetailBean;
        if (mDetailBean.getCommodityType() == 99) {
            rl_service.setVisibility(View.GONE);
        }

        // CommodityDealProxy returns the minimum purchase at index 0 and the purchase limit at
        // index 1. A minimum of 2 shows the NumUtils-formatted "2件起购"; 0 hides the label.
        int[] numWithPromotion = CommodityDealProxy.getDefault().getNumWithPromotion(mDetailBean);

        int startBuyNum = numWithPromotion[0];
        int lrmitBuyNum = numWithPromotion[1];
        rl_boost.setVisibility(View.GONE);
        tv_startpurchase.setVisibility(startBuyNum > 0 ? View.VISIBLE : View.GONE);
        tv_startpurchase.setText(startBuyNum > 0 ? NumUtils.formatNum(startBuyNum + "") + "件起购" : "");
        // The SKU-level sold count takes precedence over the commodity's total. Either string goes
        // through dealSoldNum, which parses it as an int.
        if (!TextUtils.isEmpty(mDetailBean.getSkuSoldNum())) {
            //有规格销量时显示规格销量
            tvSales.setVisibility(View.VISIBLE);
            tvSales.setText(dealSoldNum(mDetailBean.getSkuSoldNum()));
        } else if (!TextUtils.isEmpty(mDetailBean.getSoldNum())) {
            //否则显示商品整块销量
            tvSales.setVisibility(View.VISIBLE);
            tvSales.setText(dealSoldNum(mDetailBean.getSoldNum()));
        } else {
            tvSales.setVisibility(View.GONE);
        }
        tvShopName.setText(mDetailBean.getCommodityName());
        if (StringUtils.isEmpty(mDetailBean.getSalePoint())) {
            tvShopDescribe.setVisibility(View.GONE);
        } else {
            tvShopDescribe.setText(mDetailBean.getSalePoint());
        }
        HomePageEntity.MatchedStore getCurrentStore = SpManager.getInstance().getCurrentStore();
        // A commodity with a C2M supplier id and isChannelSupplier 0 gets a fixed operator label
        // and an empty store name. Otherwise the current store from SpManager supplies the name
        // and must not be null here.
        if (!StringUtils.isEmpty(this.mDetailBean.getC2mSupplierId()) && this.mDetailBean.getIsChannelSupplier() == 0) {
            tag_currentstore.setText("全球蛙运营");
            tv_current_store.setText("");
        } else {
            tv_current_store.setText(getCurrentStore.getName());
        }
        // Service taps: with isChannelSupplier 0, in-app customer service opens with flag true.
        // With a channel supplier, in-app service is used when UIHelper allows it, and a phone
        // call otherwise. For the call, the contact phone overrides the telephone field, and the
        // channel_phone resource is the fallback when both are empty.
        tv_service.setOnClickListener(v -> {
            if (mDetailBean.getIsChannelSupplier() == 0) {
                CallServiceUtils.getInstance().startCommodityCustomerService(getContext(), true, mDetailBean);
            } else {
                if (UIHelper.isShowService(getContext())) {
                    CallServiceUtils.getInstance().startCommodityCustomerService(getContext(), false, mDetailBean);
                } else {
                    String storePhoneStr = "";
                    if (!TextUtils.isEmpty(getCurrentStore.getContactTel())) {
                        storePhoneStr = getCurrentStore.getContactTel();
                    }
                    if (!TextUtils.isEmpty(getCurrentStore.getContactPhone())) {
                        storePhoneStr = getCurrentStore.getContactPhone();
                    }
                    if (TextUtils.isEmpty(storePhoneStr)) {
                        storePhoneStr = getResources().getString(R.string.channel_phone);
                    }
                    // The cast requires the hosting context to be an Activity.
                    CallServiceUtils.getInstance().startCallPhone((Activity) getContext(), storePhoneStr);
                }
            }
        });
        if (!this.mDetailBean.getIsWeightPro()) {
            tvWeightRetreat.setVisibility(View.GONE);
        } else {
            tvWeightRetreat.setVisibility(View.VISIBLE);
        }

        // The proxy chain formats the price tag and subscript from the bean. The deposit pre-sale
        // branch below calls dealPrice on tvPriceTag again before hiding its source text.
        CommodityDealProxy.getDefault().with(getContext()).settingPrice(tvPriceTag, 12, 12, 14, 24, 20)
                .settingPriceShowOnlyEnd().loadData(mDetailBean)
                .dealSubscript(subscriptView, mDetailBean.getCommodityTags())
                .showWithPriority(subscriptView, thisView, null)
                .dealPrice(tvPriceTag, false, 0, 8);

        //vip信息显示
        if (rlOpenVip != null && tvSubtract != null) {
            // VIP data is parsed from the JSON in Constants.getInfo on each bind. switchVip runs
            // only when both VIP views are bound and a VIP type is present.
            LoginResult.CustomerInfoBean info = Convert.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
            if (info.getVipType() != null) {
                int vipType = info.getVipType().getVipType();
                DetailsHelper.getInstance().switchVip(context, vipType, tvSubtract, rlOpenVip, mDetailBean, ivSlide, handler);
            }
        }
        // These views are reset before the promotion loop because the loop only turns them on.
        // Without the reset, a rebind with different promotions would keep stale rows visible. For
        // the same reason tvFullCutDto is cleared, as the loop appends to its current text, and
        // showRegionTag, which the loop only sets.
        rl_pricesale.setVisibility(View.VISIBLE);
        rlSale.setVisibility(View.GONE);
        tvDetailsPreSaleTag.setVisibility(View.GONE);
        tvDetailsPreSaleTime.setVisibility(View.GONE);
        tv_hand_price.setVisibility(View.GONE);
        tv_finalpay_time.setVisibility(View.GONE);
        tv_finalpay_send_time.setVisibility(View.GONE);
        tv_real_preSale.setVisibility(View.GONE);
        tv_limit.setVisibility(View.GONE);
        tvFullCutDto.setText("");
        showRegionTag = false;

        // Only the first promotion of type 5 is examined. The loop breaks after it whatever its
        // status, and getSourceView is called only for status 1.
        for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean bean : mDetailBean.getPromotionSummaryInfos()) {
            if (bean.getPromotionType() == 5) {
                if (bean.getStatus() == 1) {
                    ShopPriceCenter.getInstance().getSourceView();
                }
                break;
            }
        }

        // initSku runs on every bind, so the SKU row and isShowSkuPopupWindow always match the
        // current bean.
        initSku(mDetailBean);

        //是否显示满减
        if (!ListUtils.isEmpty(mDetailBean.getPromotionSummaryInfos())) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = mDetailBean.getPromotionSummaryInfos();
            // A single promotion of type 12 (boost) hides the sale row and returns early. The
            // limit and delivery sections below are then not touched on this bind.
            if (promotionSummaryInfos.size() == 1 && promotionSummaryInfos.get(0).getPromotionType() == 12) {
                rlSale.setVisibility(View.GONE);
                return;
            }

            // For each promotion: hidePrice may hide the price row. Types in
            // Constants.promotionTypeArray add text to the sale row. Types 4, 8 and 10 fill the
            // timing rows, and the scope decides the limit label.
            for (int i = 0; i < promotionSummaryInfos.size(); i++) {
                CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean bean = promotionSummaryInfos.get(i);
                hidePrice(bean.getPromotionType());
                if (Constants.promotionTypeArray.contains(bean.getPromotionType())) {
                    rlSale.setVisibility(View.VISIBLE);
                    // New text is appended to the row's current text with " | " between entries,
                    // so promotions named A and B give "A | B". Types 14 and 15 contribute their
                    // tag instead of their name.
                    StringBuilder tmpBuilder = new StringBuilder();
                    tmpBuilder.append(tvFullCutDto.getText().toString());
                    if (!TextUtils.isEmpty(tvFullCutDto.getText().toString())) {
                        tmpBuilder.append(" | ");
                    }
                    if (bean.getPromotionType() == 14 || bean.getPromotionType() == 15) {
                        tmpBuilder.append(bean.getTag());
                    } else {
                        tmpBuilder.append(bean.getName());
                    }
                    // showRegionTag is cleared at the start of each bind. The free-shipping tag
                    // is appended at most once per bind, and saleClick relies on it together
                    // with mUnRegions.
                    if (!showRegionTag && bean.getShippingInfo() != null && bean.getShippingInfo().isFree()) {
                        showRegionTag = true;
                        mRegionTag = bean.getShippingInfo().getTag();
                        tmpBuilder.append(" | ").append(bean.getShippingInfo().getTag());
                    }
                    tvFullCutDto.setText(tmpBuilder.toString());
                }

                //预计发货时间
                if (bean.getPromotionType() == 4) {
                    tvDetailsPreSaleTag.setVisibility(View.GONE);
                    tvDetailsPreSaleTime.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(bean.getPresaleInfo().getAfterDate())) {
                        String commodity_startTime_start = DateUtils.getYearToDay(bean.getPresaleInfo().getAfterDate());
                        String timeTxt = CommodityDealProxy.getDefault().dealTimer(commodity_startTime_start);
                        if (!TextUtils.isEmpty(bean.getPresaleInfo().getEndDate())) {
                            String commodity_startTime = DateUtils.getYearToDay(bean.getPresaleInfo().getEndDate());
                            String timeEndTxt = CommodityDealProxy.getDefault().dealTimer(commodity_startTime);
                            timeTxt = timeTxt + "~" + timeEndTxt;
                        } else {
                            timeTxt = timeTxt + "开始";
                        }
                        tvDetailsPreSaleTime.setText("预计" + timeTxt + "发货");
                    } else {
                        tvDetailsPreSaleTime.setText("预计下单" + bean.getPresaleInfo().getAfterDays() + "日后发货");
                    }
                    if (mDetailBean.getStock() == 0) {
                        tv_limit_right.setVisibility(View.GONE);
                    } else {
                        tv_limit_right.setVisibility(View.VISIBLE);
                        tv_limit_right.setText("限量" + NumUtils.formatNum(String.valueOf(mDetailBean.getStock())) + "件");
                    }
                } else if (bean.getPromotionType() == 8) {
                    // Type 8 shows the unified shipping time only when the bean has a non-empty
                    // send time.
                    if (!TextUtils.isEmpty(mDetailBean.getSendTime())) {
                        tvDetailsPreSaleTime.setVisibility(View.VISIBLE);
                        tvDetailsPreSaleTime.setText("拼购该商品预计" + mDetailBean.getSendTime() + "统一发货");
                    }
                } else if (bean.getPromotionType() == 10) {
                    // Type 10 deposit pre-sale replaces the struck-through source price with the
                    // hand price, and hides the whole price row when the deposit status is 1 or 2.
                    CommodityDealProxy.getDefault().with(getContext()).dealPrice(tvPriceTag, false, 0, 8);
                    tvPriceTag.getSourceText().setVisibility(View.GONE);
                    tv_hand_price.setVisibility(View.VISIBLE);
                    if (bean.getDepositPreSaleInfo().getStatus() == 1 || bean.getDepositPreSaleInfo().getStatus() == 2) {
                        rl_pricesale.setVisibility(View.GONE);
                    }
                    dealHandPrice();
                    tv_real_preSale.setVisibility(View.VISIBLE);
                    tv_real_preSale.setText(bean.getLabel());
                    tv_finalpay_time.setVisibility(View.VISIBLE);
                    String finalPayStartTime = bean.getDepositPreSaleInfo().getFinalPayStartTime();
                    String finalPayEndTime = bean.getDepositPreSaleInfo().getFinalPayEndTime();
                    // Final-pay times are split on a space and then on colons. Only the date and
                    // hours:minutes are kept, so "D HH:mm:ss" becomes "D HH:mm". A value without a
                    // space has no index 1 and throws.
                    String[] payTimeStart = finalPayStartTime.split(" ");
                    String[] timeStart = payTimeStart[1].split(":");
                    String finalPayStart = timeStart[0] + ":" + timeStart[1];
                    String[] payTimeEnd = finalPayEndTime.split(" ");
                    String[] timeEnd = payTimeEnd[1].split(":");
                    String finalPayEnd = timeEnd[0] + ":" + timeEnd[1];
                    tv_finalpay_time.setText("支付尾款时间：" + payTimeStart[0] + " " + finalPayStart + " ~ " + payTimeEnd[0] + " " + finalPayEnd);
                    tv_finalpay_send_time.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(bean.getDepositPreSaleInfo().getAfterDate())) {
                        // Only month and day of the after date are shown, so "yyyy-MM-dd HH:mm:ss"
                        // becomes "MM-dd".
                        String[] monthDay = bean.getDepositPreSaleInfo().getAfterDate().split(" ")[0].split("-");
                        String monthDayStr = monthDay[1] + "-" + monthDay[2];
                        tv_finalpay_send_time.setText("预计" + monthDayStr + "发货");
                    } else {
                        tv_finalpay_send_time.setText("付尾款后" + bean.getDepositPreSaleInfo().getAfterDays() + "天发货");
                    }
                }

                //限购数量展示
                if (lrmitBuyNum > 0) {
                    //活动限购展示
                    if (bean.getScope() == 1) {
                        // Only promotions with scope 1 set the limit label. With a limit of 3 it
                        // reads "限购3件", "限拼3件" for type 8, or "限3件优惠" when over-limit purchases
                        // are allowed. A later matching promotion overwrites an earlier one.
                        String buyStr = "限购" + lrmitBuyNum + "件";
                        if (bean.getPromotionType() == 8) {
                            buyStr = "限拼" + lrmitBuyNum + "件";
                        }
                        tv_limit.setVisibility(View.VISIBLE);
                        tv_limit.setText(bean.isOverLimitAvailable() ? "限" + lrmitBuyNum + "件优惠" : buyStr);
                    }

                }
            }
        } else {
            // With no promotions, ShopPriceCenter decides tv_limit from the commodity's own
            // purchase limit.
            ShopPriceCenter.getInstance().dealNoPromotionPurchase(mDetailBean.getCommodityLimitBuyNum(), tv_limit);
        }


        // Delivery types 1, 2 and 3 map to labels and other values are skipped. For [1, 3] the
        // text is " 门店自提 | 快递配送 " once the trailing bar is cut. A list with only unknown types
        // gives an empty string and hides the container.
        if (!ListUtils.isEmpty(this.mDetailBean.getDeliverType())) {
            String deliverWay = "";
            for (Integer sId : this.mDetailBean.getDeliverType()) {
                if (sId == 1)
                    deliverWay += " 门店自提 |";
                if (sId == 2)
                    deliverWay += " 门店配送 |";
                if (sId == 3)
                    deliverWay += " 快递配送 |";
            }
            if (!StringUtils.isEmpty(deliverWay)) {
                if (deliverWay.endsWith("|"))
                    deliverWay = deliverWay.substring(0, deliverWay.length() - 1);
                deliveryWay.setText(deliverWay);
                deliveryWayContainer.setVisibility(View.VISIBLE);
            } else {
                deliveryWayContainer.setVisibility(View.GONE);
            }
        } else {
            deliveryWayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Bound by ButterKnife in init like the fields above, even though it is declared after
     * setInfoData, which uses it.
     */
    @BindView(R.id.deliveryWayContainer)
    LinearLayout deliveryWayContainer;

    /**
     * Below 10000 the count is shown as is: 500 gives "已售500件". From 10000 to 99999 it is shown in
     * units of ten thousand, rounded half-up to two places: 12345 gives "已售1.23万件". From 100000
     * Utils.dealSaleNum formats it. A non-numeric string throws NumberFormatException.
     */
    private String dealSoldNum(String showSoldNum) {
        String soldStr = "已售";
        int soldNum = Integer.parseInt(showSoldNum);
        if (soldNum >= 100000) {
            soldStr += String.format("%s件", Utils.dealSaleNum(soldNum, 2000000));
        } else if (soldNum >= 10000) {
            soldStr += new BigDecimal(soldNum).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).toString() + "万件";
        } else {
            soldStr += soldNum + "件";
        }
        return soldStr;
    }

    //隐藏价格区域
    private void hidePrice(int promotionType) {
        // Promotion types 1, 4, 5, 6 and 8 hide the price row. This method never shows it again;
        // setInfoData makes it visible before its loop.
        if (promotionType == 1 || promotionType == 4
                || promotionType == 5
                || promotionType == 6
                || promotionType == 8) {
            rl_pricesale.setVisibility(View.GONE);
        }
    }

    //核销门店
    public void bindWriteData(int storeCount, List<WriteStoreVo.ListBean> listBeans) {
        // A null or empty store list hides the redemption section. Otherwise only the first store
        // is described, and storeCount supplies the total shown in brackets.
        if (listBeans == null || listBeans.size() <= 0) {
            ll_write_off.setVisibility(View.GONE);
            return;
        }
        ll_write_off.setVisibility(View.VISIBLE);
        WriteStoreVo.ListBean listBean = listBeans.get(0);
        tv_write_name.setText(listBean.getStoreName());
        listBean.setAssignCheckStore(false);
        if (listBean.isAssignCheckStore()) {
            tv_write_total_store.setText("(下单时选择一个门店核销)");
        } else {
            tv_write_total_store.setText("(共" + String.valueOf(storeCount) + "家门店可核销)");
        }
        tv_write_address.setText(listBean.getStoreAddress());
        tv_write_service.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call uses the first store's mobile number and casts the context to
                // ProDetailsActivity, so this section needs that host.
                CallServiceUtils.getInstance().startCallPhone((ProDetailsActivity) getContext(), listBeans.get(0).getContactMobile());
            }
        });
        String distanceLabel = StringExtKt.formatDistance(listBean.getDistance(), false);
        tv_distance.setText(distanceLabel);
        // The all-stores link shows only when more than one store is listed. It opens
        // ChooseStoreActivity with the stored bean's commodity id, so setInfoData must have run
        // first.
        tv_write_all.setVisibility(listBeans.size() > 1 ? View.VISIBLE : View.GONE);
        tv_write_all.setOnClickListener(v -> ChooseStoreActivity.startForPro((ProDetailsActivity) getContext(), mDetailBean.getCommodityId()));
    }


    public void bindCouponNewData(List<CouponNewVo> newData) {
        // Does nothing until views are bound. Only the first two coupons are shown: one coupon
        // uses tvCoupon1 alone, and two or more fill both labels.
        if (rlGetCoupon == null) {
            return;
        }
        if (!ListUtils.isEmpty(newData)) {
            rlGetCoupon.setVisibility(View.VISIBLE);
            if (newData.size() == 1) {
                tvCoupon1.setVisibility(View.VISIBLE);
                tvCoupon2.setVisibility(View.GONE);
                String titleStr = CouponUtil.getCouponCommodityPageTitle(newData.get(0).getType(), newData.get(0).getRequiredMoney(), newData.get(0).getDiscountMoney(), newData.get(0).getDiscount());
                tvCoupon1.setText(titleStr);
            } else {
                tvCoupon1.setVisibility(View.VISIBLE);
                tvCoupon2.setVisibility(View.VISIBLE);
                //运费券显示  运费券  相关的优惠券  特殊处理
                String value1Str = "";
                String value2Str = "";
                // A coupon of type 4 is labelled 运费券 (freight coupon) instead of the CouponUtil
                // title built from its amounts.
                if (newData.get(0).getType() != 4) {
                    value1Str = CouponUtil.getCouponCommodityPageTitle(newData.get(0).getType(), newData.get(0).getRequiredMoney(), newData.get(0).getDiscountMoney(), newData.get(0).getDiscount());
                } else {
                    value1Str = "运费券";
                }
                if (newData.get(1).getType() != 4) {
                    value2Str = CouponUtil.getCouponCommodityPageTitle(newData.get(1).getType(), newData.get(1).getRequiredMoney(), newData.get(1).getDiscountMoney(), newData.get(1).getDiscount());
                } else {
                    value2Str = "运费券";
                }
                tvCoupon1.setText(value1Str);
                tvCoupon2.setText(value2Str);
            }
        } else {
            rlGetCoupon.setVisibility(View.GONE);
        }
    }


    /**
     * Coupon popup created once by openCouponPop with mode 1 and reused. Each call replaces its
     * data before showing it at the bottom over rlGetCoupon.
     */
    private CouponNewPop couponNewPop;

    public void openCouponPop(List<CouponNewVo> newData) {
        if(couponNewPop ==null){
            couponNewPop = new CouponNewPop(getContext(), 1);
        }
        couponNewPop.setCouponData(newData);
        couponNewPop.showAtLocation(rlGetCoupon, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only stores the text, and nothing is redrawn. It takes effect on the next saleClick, and
     * only when setInfoData found a free-shipping promotion.
     */
    public void bindUnRegions(String unRegions) {
        mUnRegions = unRegions;
    }



    public void isShowCouponSection(boolean isHave) {
        if (isHave) {
            rlGetCoupon.setVisibility(View.VISIBLE);
        } else {
            rlGetCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Created by bindCouponData on its first non-empty list. bindCouponSuccessData reads it, so a
     * coupon success must come after a coupon bind.
     */
    private CouponListPop couponPopup;

    /**
     * 优惠券设置数据  显示隐藏区域
     */
    public void bindCouponData(List<StoreCouponReceiveBean> list, boolean hasGetMore, ProNPresenter presenter,
                               ProDetailsActivity prodetailsActivity) {
        if (rlGetCoupon == null) {
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            if (couponPopup == null) {
                couponPopup = PopUtils.getInstance()
                        .getProDetailsCouponPopWindow(getContext(), R.style.PopAnim);
            }
            // The listener is replaced on every call, so taps use the presenter and activity from
            // the latest bind.
            couponPopup.setListener(storeCoupon -> {
                // Inside this lambda, map refers to the counter field until the local HashMap
                // declared below shadows it. The local map carries only the tracking parameters.
                if (map == null) {
                    map = new HashMap<>();
                }
                if (!map.containsKey(storeCoupon.getCouponNo())) {
                    map.put(storeCoupon.getCouponNo(), 1);
                } else {
                    int num = (int) map.get(storeCoupon.getCouponNo());
                    num++;
                    map.put(storeCoupon.getCouponNo(), num);
                }
                HashMap<String, Object> map = MapFactory.ofObjectMap();
                map.put("优惠券ID", storeCoupon.getCouponNo());
                BPSDK.getInstance().track(getContext(), "goods_detail_coupon_id_click", map);
                presenter.getCardVoucher(new DiscountCouponModule(
                        storeCoupon.getCouponNo(), Constants.getStoreId()), prodetailsActivity);
            });
            couponPopup.setNewData(list);
            // Without more coupons to fetch, the summary row shows the first one or two coupons.
            // With more, the popup opens at once and the row is left as it was.
            if (!hasGetMore) {
                rlGetCoupon.setVisibility(View.VISIBLE);
                //左面
                if (list.size() == 1) {
                    tvCoupon1.setVisibility(View.VISIBLE);
                    tvCoupon2.setVisibility(View.GONE);
                    // Labels read 满X减Y, with both amounts formatted by BusinessUtils, e.g.
                    // 满100减20.
                    tvCoupon1.setText("满" + BusinessUtils.getInstance().getPrice(list.get(0).getRequiredMoney()) +
                            "减" + BusinessUtils.getInstance().getPrice(list.get(0).getDiscountMoney()));
                } else {
                    //两个展示
                    tvCoupon1.setVisibility(View.VISIBLE);
                    tvCoupon2.setVisibility(View.VISIBLE);
                    tvCoupon1.setText("满" + BusinessUtils.getInstance().getPrice(list.get(0).getRequiredMoney()) +
                            "减" + BusinessUtils.getInstance().getPrice(list.get(0).getDiscountMoney()));
                    tvCoupon2.setText("满" + BusinessUtils.getInstance().getPrice(list.get(1).getRequiredMoney()) +
                            "减" + BusinessUtils.getInstance().getPrice(list.get(1).getDiscountMoney()));
                }
            } else {
                couponPopup.showAtLocation(rlGetCoupon, Gravity.BOTTOM, 0, 0);
            }
        } else {
            rlGetCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 优惠券领取完刷新数据
     */
    public void bindCouponSuccessData(DiscountCouponResult result) {
        // Shows a toast, then copies the received, remaining, repeat and limit counts onto every
        // popup item whose coupon number matches, refreshing each such row. A null result changes
        // nothing.
        if (result != null) {
            ToastUtils.init().show("优惠券领取成功");
            List<StoreCouponReceiveBean> objectList = couponPopup.getData();
            for (int i = 0; i < objectList.size(); i++) {
                StoreCouponReceiveBean storeCouponReceiveBean = objectList.get(i);
                if (storeCouponReceiveBean.getCouponNo().equals(result.getCouponNo())) {
                    storeCouponReceiveBean.setGetNum(result.getGetNum());
                    storeCouponReceiveBean.setNum(result.getNum());
                    storeCouponReceiveBean.setAllowedRepeat(result.isAllowedRepeat());
                    storeCouponReceiveBean.setLimitNum(result.getLimitNum());
                    storeCouponReceiveBean.setHasReceivedNum(result.getHasReceivedNum());
                    couponPopup.notifyItemChanged(i, storeCouponReceiveBean);
                }
            }
        }
    }

    private void initSku(CategoryCommoditiesResult.ListBean bean) {
        // The SKU row is hidden when either the spec list or the stock list is empty, because the
        // popup needs both.
        if (ListUtils.isEmpty(bean.getSpecInfo()) || ListUtils.isEmpty(bean.getStockGoods())) {
            rlSku.setVisibility(View.GONE);
            isShowSkuPopupWindow = false;
        } else {
            rlSku.setVisibility(View.VISIBLE);
            isShowSkuPopupWindow = true;
            //设置sku显示
            if (bean.getSpecInfo().size() > 1) {
                tvSku.setVisibility(View.VISIBLE);
                tvSpecifications.setText("规格");
                tagFlowSku.setVisibility(View.GONE);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < bean.getSpecInfo().size(); i++) {
                    stringBuilder.append(bean.getSpecInfo().get(i).getSpecName());
                    if (i < bean.getSpecInfo().size() - 1) {
                        stringBuilder.append("; ");
                    }
                }
                tvSku.setText(stringBuilder.toString() + "可供选择");
            } else {
                tvSku.setVisibility(View.GONE);
                tagFlowSku.setVisibility(View.VISIBLE);
                // Existing tags are removed first so a rebind does not stack new tags onto old
                // ones.
                tagFlowSku.removeAllViews();
                tvSpecifications.setText("规格选择");
                for (int i = 0; i < bean.getSpecInfo().get(0).getSpecValues().size(); i++) {
                    if (i == 3) {
                        break;
                    }
                    TextView textView = getTextView(bean.getSpecInfo().get(0).getSpecValues().get(i), i);
                    tagFlowSku.addView(textView);
                }
            }
        }
    }

    public boolean getIsShowSkuPop() {
        return isShowSkuPopupWindow;
    }

    /**
     * Builds one value tag: a single line at most 14 ems wide, ellipsized at the end, with 10dp
     * top and bottom margins. Index 2, the third and last tag initSku adds, gets no right-hand
     * separator drawable; with fewer values the last tag keeps its separator.
     */
    public TextView getTextView(String s, int i) {
        LinearLayout.LayoutParams mTextViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int maringTopDp = DisplayUtils.dp2px(10);
        int drawableLeftPadDp = DisplayUtils.dp2px(5);
        TextView textView = new TextView(getContext());

        textView.setSingleLine();
        textView.setMaxEms(14);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        mTextViewLayoutParams.setMargins(0, maringTopDp, 0, maringTopDp);
        textView.setPadding(0, 0, drawableLeftPadDp, 0);
        textView.setTextColor(getResources().getColor(R.color.tv_color_666));
        if (i != 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.bg_vertical_line);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        textView.setCompoundDrawablePadding(drawableLeftPadDp);
        textView.setLayoutParams(mTextViewLayoutParams);
        textView.setText(s);
        return textView;
    }

    /**
     * Only drops the handler reference. The views stay usable, but the next setInfoData passes
     * null to switchVip.
     */
    public void release() {
        if (handler != null) {
            handler = null;
        }
    }

    /**
     * Builds the hand price with three text sizes. For final price "59.90" the text is "到手¥59.90":
     * characters 0-3 (the prefix) get 12dp and 3-5 ("59") get 18dp. From the dot up to, but not
     * including, the last character gets 14dp.
     */
    private void dealHandPrice() {
        //到手价
        String moneyStr = mDetailBean.getFinalPrice();
        tv_hand_price.setText("到手¥" + moneyStr);
        tv_hand_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tv_hand_price.getText().toString());
        stringBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(12)), 0, 3, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The split is on a literal dot, so strings[0] is the integer part. A price with no dot
        // gives the whole string and has no 14dp part.
        String[] strings = moneyStr.split("\\.");
        stringBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(18)), 3, strings[0].length() + 3, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (moneyStr.contains(".")) {
            stringBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(14)), strings[0].length() + 3, tv_hand_price.length() - 1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_hand_price.setText(stringBuilder);
    }


    /**
     * 活动回调
     */

    public interface OnProInfoClickListener {
        //立即发起助力
        void onLaunchBoostClick();

        //邀请
        void onInviteClick();

        //立即下单
        void onDealOrderClick();

        //倒计时结束
        void onBoostEnd();

        // sku点击
        void onSKUCLick();

        // 优惠券
        void onCouponClick();

        //海报
        void onPostClick();
    }

    /**
     * Receives the panel's actions. Most handlers check it for null, but the SKU row handler calls
     * it directly.
     */
    OnProInfoClickListener mlistener;

    /**
     * Replaces any previous listener. Handlers read the field when tapped, so a listener set after
     * binding still receives later taps.
     */
    public void setOnProInfoClickListener(OnProInfoClickListener mlistener) {
        this.mlistener = mlistener;
    }

}
