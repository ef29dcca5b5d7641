/*
 * Shows one gift order in detail. initView reads the TradeId and GiftType extras, binds the views
 * and asks SendGiftDeatilPresenter for the order, and the presenter hands the result back through
 * show. show picks one of three panels by the type string "3", "1" or "2" and fills it from
 * GiftOrderDetailModel. In every case it also wires the customer-service phone and time. Image
 * taps open ProDetailActivity with the order's item and store ids, and in the type "1" panel the
 * unclaimed part can be passed on through the share sheet. Back, by button or key, ends through
 * finishAnimation, and onDestroy releases the bound views.
 */
package app.zalletix.view.sendgift;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.sendgift.GiftOrderDetailModel;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.presenter.sendgift.SendGiftDeatilContract;
import app.zalletix.presenter.sendgift.SendGiftDeatilPresenter;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.productDetail.ProDetailActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ListUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.concurrent.TimeUnit;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

import rx.functions.Action1;

/**
 * 派礼订单详情，按赠送类型显示对应的布局。
 */
public class DeatilSendGiftActivity extends BaseActivity implements SendGiftDeatilContract.View {
    /**
     * ibtBack closes the screen through bindEvent, and tvTitle and tvGiftBus are set once in
     * initTitle.
     */
    @Bind(R.id.ibt_back)
    ImageButton ibtBack;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_gift_bus)
    TextView tvGiftBus;
    /**
     * Panel for type "3". For type "1", "2" or "3", show makes exactly one of llMetome, llToFriend
     * and llFriendtome visible; for any other type it touches none of them.
     */
    @Bind(R.id.ll_metome)
    LinearLayout llMetome;
    @Bind(R.id.tv_firstline_name)
    TextView tvFirstlineName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_content_left)
    ImageView ivContentLeft;
    @Bind(R.id.tv_name_something)
    TextView tvNameSomething;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.is_get)
    TextView isGet;
    @Bind(R.id.tv_price2)
    TextView tvPrice2;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @Bind(R.id.tv_real_pay)
    TextView tvRealPay;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_send_goostime)
    TextView tvSendGoostime;
    @Bind(R.id.tv_get_goodstime)
    TextView tvGetGoodstime;
    @Bind(R.id.ll_to_friend)//我赠送他们
            LinearLayout llToFriend;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    /**
     * Its rows come from the order's received list. It sits inside scrollView, which is why show
     * turns off its focus and scrolls back up after filling it.
     */
    @Bind(R.id.listview)
    ExactlyListView mRemarkListView;

    /**
     * Header for the part of a type "1" gift that no one has claimed yet. It is hidden when the
     * order's num and recivedNum strings are equal.
     */
    @Bind(R.id.ll_top_head)
    LinearLayout ll_top_head;
    @Bind(R.id.iv_good_bg_head)
    ImageView iv_good_bg_head;
    @Bind(R.id.tv_name_head)
    TextView tv_name_head;
    @Bind(R.id.tv_price_head)
    TextView tv_price_head;
    @Bind(R.id.is_get_hit_head)
    TextView is_get_hit_head;
    @Bind(R.id.tv_to_otherhead)//赠送TA
            TextView tv_to_otherhead;
    @Bind(R.id.tv_price2_2)
    TextView tv_price2_2;
    @Bind(R.id.tv_score2)
    TextView tvScore2;
    @Bind(R.id.tv_goods_num2)
    TextView tvGoodsNum2;
    @Bind(R.id.tv_real_pay2)
    TextView tvRealPay2;
    @Bind(R.id.tv_order_number2)
    TextView tvOrderNumber2;
    @Bind(R.id.tv_order_time2)
    TextView tvOrderTime2;
    @Bind(R.id.tv_pay_time2)
    TextView tvPayTime2;
    @Bind(R.id.tv_send_goostime2)
    TextView tvSendGoostime2;
    @Bind(R.id.tv_get_goodstime2)
    TextView tvGetGoodstime2;

    @Bind(R.id.ll_friend_to_me)//朋友直接赠送我
            LinearLayout llFriendtome;
    @Bind(R.id.tv_firstline_name3)
    TextView tvFirstlineName3;
    @Bind(R.id.tv_phone3)
    TextView tvPhone3;
    @Bind(R.id.tv_address3)
    TextView tvAddress3;
    @Bind(R.id.iv_content_left3)
    ImageView ivContentLeft3;
    @Bind(R.id.tv_name_something3)
    TextView tvNameSomething3;
    @Bind(R.id.tv_price3)
    TextView tvPrice3;
    @Bind(R.id.ll_code_parent)//验证码布局
            LinearLayout ll_code_parent;
    @Bind(R.id.tv_yanzhengma3)
    TextView tvYanzhengma3;
    @Bind(R.id.is_get3)
    TextView isGet3;
    @Bind(R.id.tv_ordernum2_3)
    TextView tvOrdernum23;
    @Bind(R.id.tv_by_3)
    TextView tvBy3;
    @Bind(R.id.tv_zhengyan)
    TextView tvZhengyan;
    /**
     * Customer-service row. It is made visible at the end of show for any non-null model, whatever
     * the type.
     */
    @Bind(R.id.rl_kefu)
    RelativeLayout rl_kefu;
    @Bind(R.id.tv_service_phone)
    TextView tv_service_phone;
    @Bind(R.id.tv_service_time)
    TextView tv_service_time;

    /**
     * Both come from the launching Intent's extras under the keys TradeId and GiftType and stay
     * fixed for the activity's life. show compares type with "3", "1" and "2", so type must be
     * non-null by then.
     */
    private String tradeId, type;
    private SendGiftDeatilPresenter presenter;
    /**
     * Set at the start of show to the same object as its parameter; the type "1" list reads its
     * receiver list from here.
     */
    private GiftOrderDetailModel giftOrderDetailModel;

    /**
     * Passes the content layout and the title layout to BaseActivity's three-argument onCreate;
     * nothing else is set up here.
     */
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b, R.layout.activity_detail_send_gift, R.layout.title_send_gift);
    }

    @Override
    public void initView() {
        // Binding must come first: initTitle and bindEvent use tvTitle, tvGiftBus and ibtBack,
        // which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        super.initView();
        initTitle();
        bindEvent();

        // getExtras() is used without a null check, so whoever starts this activity must supply
        // both extras.
        Bundle bundle = getIntent().getExtras();
        tradeId = bundle.getString("TradeId");
        type = bundle.getString("GiftType");
        presenter = new SendGiftDeatilPresenter(this);
        // Concatenation turns the customer id into a string, for example 42 becomes "42". It is
        // sent with the gift type and trade id, and the loaded model comes back through show.
        presenter.reqDeatilListData(AppSession.getCustomerId() + "", type, tradeId);
    }

    private void initTitle() {
        tvTitle.setText("派礼详情");
        // INVISIBLE rather than GONE, so tv_gift_bus still takes up its space in the title layout.
        tvGiftBus.setVisibility(View.INVISIBLE);
    }

    private void bindEvent() {
        // throttleFirst lets through only the first click in each 400 ms window. Taps at 0 ms and
        // 150 ms call finishAnimation once; a tap at 450 ms gets through again.
        RxView.clicks(ibtBack).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishAnimation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After unbind every bound field is null, so no view field may be used past this point.
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and
        // finishAnimation closes the screen instead. Other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Supplies this activity as the context that the SendGiftDeatilContract.View contract asks
     * for.
     */
    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    /**
     * Receives the loaded order; a null model leaves the screen untouched, including the
     * customer-service row. detailModel is final because every click listener and the list adapter
     * created below capture it.
     */
    @Override
    public void show(final GiftOrderDetailModel detailModel) {
        if (detailModel != null) {
            this.giftOrderDetailModel = detailModel;
            // Type "3" panel: recipient name, phone and address, the goods line, and the order's
            // price, points, count, total and times. Each text falls back to "" when
            // StringUtils2.isEmpty reports the value empty.
            if (type.equals("3")) {
                llMetome.setVisibility(View.VISIBLE);
                llToFriend.setVisibility(View.GONE);
                llFriendtome.setVisibility(View.GONE);
                tvFirstlineName.setText(StringUtils2.isEmpty(detailModel.getReciveName()) ? "" : detailModel.getReciveName());
                tvPhone.setText(StringUtils2.isEmpty(detailModel.getRecivePhone()) ? "" : detailModel.getRecivePhone());
                tvAddress.setText(StringUtils2.isEmpty(detailModel.getReciveAddress()) ? "" : detailModel.getReciveAddress());
                ImageLoader.getInstance().displayImage(detailModel.getPicUrl(), R.drawable.ic_default_square, ivContentLeft);
                // Tapping the goods image opens ProDetailActivity with the extras itemId and
                // storeId taken from this order.
                ivContentLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DeatilSendGiftActivity.this, ProDetailActivity.class);
                        intent.putExtra("itemId", detailModel.getBusinessItemId());
                        intent.putExtra("storeId", detailModel.getStoreId());
                        startActivity(intent);
                    }
                });
                tvNameSomething.setText(StringUtils2.isEmpty(detailModel.getTitle()) ? "" : detailModel.getTitle());
                // Unlike the other texts, the price keeps a number as its fallback: an empty price
                // shows "¥0.00", while "12.50" shows "¥12.50".
                tvPrice.setText("¥" + (StringUtils2.isEmpty(detailModel.getPrice()) ? "0.00" : (detailModel.getPrice())));
                // In this panel the isGet label is always hidden.
                isGet.setVisibility(View.GONE);
                tvPrice2.setText(StringUtils2.isEmpty(detailModel.getPrice()) ? "" : (detailModel.getPrice()));
                tvScore.setText(StringUtils2.isEmpty(detailModel.getIntegral()) ? "" : (detailModel.getIntegral()));
                tvGoodsNum.setText(StringUtils2.isEmpty(detailModel.getNum()) ? "" : (detailModel.getNum()));
                tvRealPay.setText(StringUtils2.isEmpty(detailModel.getTotalFee()) ? "" : (detailModel.getTotalFee()));
                tvOrderNumber.setText(StringUtils2.isEmpty(detailModel.getTradeNo()) ? "" : (detailModel.getTradeNo()));
                tvOrderTime.setText(StringUtils2.isEmpty(detailModel.getCreatedStr()) ? "" : (detailModel.getCreatedStr()));
                tvPayTime.setText(StringUtils2.isEmpty(detailModel.getPayTimeStr()) ? "" : (detailModel.getPayTimeStr()));
                tvSendGoostime.setText(StringUtils2.isEmpty(detailModel.getSengTimeStr()) ? "" : (detailModel.getSengTimeStr()));
                tvGetGoodstime.setText(StringUtils2.isEmpty(detailModel.getReciveTimeStr()) ? "" : (detailModel.getReciveTimeStr()));
            } else if (type.equals("1")) {
                //我送他它们
                llMetome.setVisibility(View.GONE);
                // Type "1" panel: the unclaimed header, the receiver list and the order summary.
                llToFriend.setVisibility(View.VISIBLE);
                llFriendtome.setVisibility(View.GONE);
                // A focusable list inside a ScrollView can take focus when it gets its adapter and
                // pull the page down to itself. Turning focus off, together with smoothScrollTo
                // below, keeps the page at its top.
                mRemarkListView.setFocusable(false);

                // TextUtils.equals compares the two values as text, and two nulls count as equal.
                // num "3" with recivedNum "3" hides the header and "3" with "2" shows it; "3" with
                // "03" also shows it, since no number is parsed.
                if (TextUtils.equals(detailModel.getNum(), detailModel.getRecivedNum())) {
                    ll_top_head.setVisibility(View.GONE);
                } else {
                    ll_top_head.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(detailModel.getPicUrl(), R.drawable.ic_default_square, iv_good_bg_head);
                    iv_good_bg_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DeatilSendGiftActivity.this, ProDetailActivity.class);
                            intent.putExtra("itemId", detailModel.getBusinessItemId());
                            intent.putExtra("storeId", detailModel.getStoreId());
                            startActivity(intent);
                        }
                    });
                    tv_name_head.setText(StringUtils2.isEmpty(detailModel.getTitle()) ? "" : detailModel.getTitle());
                    tv_price_head.setText(StringUtils2.isEmpty(detailModel.getPrice()) ? "" : detailModel.getPrice());
                    // The header always reads as unclaimed, because it is only shown while num and
                    // recivedNum differ.
                    is_get_hit_head.setText("未领取");
                    tv_to_otherhead.setVisibility(View.VISIBLE);
                    // Shares an invitation for the unclaimed gift to the platforms that
                    // ShareHelper picks for this content.
                    tv_to_otherhead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fallbacks: an empty title becomes a fixed default gift name, and an
                            // empty giftSendPeople becomes the signed-in user's mobile number, so
                            // AppSession.user must be set when this runs.
                            String goodsName = !StringUtils2.isEmpty(detailModel.getTitle()) ? detailModel.getTitle() : "惊喜大礼包";
                            String customerNickName = AppSession.user.getMobile();
                            String giftSendPeople = !StringUtils2.isEmpty(detailModel.getGiftSendPeople()) ? detailModel.getGiftSendPeople() : customerNickName;
                            String shareText = giftSendPeople + "为您送上一份" + goodsName + ",快来领取。";
                            // With server URL S, tradeId 88, storeId 5 and customer id 42, this
                            // gives
                            // S/easyPromotionGiftShare?tradeId=88&storeId=5&shareAgentId=42&app=1.
                            // The link goes through ShareLinkBuilder.build before it is shared.
                            String url = String.format("%s/easyPromotionGiftShare?tradeId=%s&storeId=%s&shareAgentId=%s&app=1", AppSession.getServerUrl(), detailModel.getTradeId(), detailModel.getStoreId(), AppSession.getCustomerId() + "");
                            String imageUrl = detailModel.getPicUrl();
                            ShareContent shareContent = new ShareContent();
                            shareContent.setText(shareText);
                            shareContent.setTitle("打开礼包，填写收货地址完成领取吧!");
                            shareContent.setImage(imageUrl);
                            shareContent.setUrl(ShareLinkBuilder.build(url));
                            Platform[] platforms = ShareHelper.getPlatforms(shareContent);
                            ShareManager.getInstance().share(DeatilSendGiftActivity.this, shareContent, platforms, null, null);
                        }
                    });
                }

                // Here giftOrderDetailModel is the same object as detailModel. When
                // ListUtils.isEmpty reports the receiver list empty, the list view is hidden
                // instead.
                if (!ListUtils.isEmpty(giftOrderDetailModel.getRecivedList())) {
                    mRemarkListView.setVisibility(View.VISIBLE);
                    //给listview设置数据
                    mRemarkListView.setAdapter(new CommonAdapter<GiftOrderDetailModel.ReceiverModel>(DeatilSendGiftActivity.this, R.layout.item_to_fri, giftOrderDetailModel.getRecivedList()) {
                        @Override
                        protected void convert(ViewHolder viewHolder, final GiftOrderDetailModel.ReceiverModel receiverModel, int i) {
                            // Each row shows the receiver's avatar and name, then the goods
                            // picture, title and a price with a ¥ prefix.
                            ImageLoader.getInstance().displayImage(receiverModel.getRecivedAvatarUrl(), R.drawable.ic_default_square, (ImageView) viewHolder.getView(R.id.iv_friend_head));
                            viewHolder.setText(R.id.tv_friend_name, receiverModel.getRecivedName());
                            ImageLoader.getInstance().displayImage(receiverModel.getPicUrl(), R.drawable.ic_default_square, (ImageView) viewHolder.getView(R.id.iv_good_bg));
                            // The row image opens the product using the itemId and storeId of the
                            // whole order (detailModel), not values from the row's ReceiverModel.
                            viewHolder.getView(R.id.iv_good_bg).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(DeatilSendGiftActivity.this, ProDetailActivity.class);
                                    intent.putExtra("itemId", detailModel.getBusinessItemId());
                                    intent.putExtra("storeId", detailModel.getStoreId());
                                    startActivity(intent);
                                }
                            });
                            viewHolder.setText(R.id.tv_name_something2, receiverModel.getTitle());
                            viewHolder.setText(R.id.tv_price_friend, "¥" + receiverModel.getPrice());
                        }
                    });
                    //滚回顶部
                    scrollView.smoothScrollTo(0, 0);
                } else {
                    mRemarkListView.setVisibility(View.GONE);
                }

                // Order summary of the type "1" panel, filled with the same "" fallbacks as the
                // type "3" panel but into the views with a 2 suffix.
                tv_price2_2.setText(StringUtils2.isEmpty(detailModel.getPrice()) ? "" : (detailModel.getPrice()));
                tvScore2.setText(StringUtils2.isEmpty(detailModel.getIntegral()) ? "" : (detailModel.getIntegral()));
                tvGoodsNum2.setText(StringUtils2.isEmpty(detailModel.getNum()) ? "" : (detailModel.getNum()));
                tvRealPay2.setText(StringUtils2.isEmpty(detailModel.getTotalFee()) ? "" : (detailModel.getTotalFee()));
                tvOrderNumber2.setText(StringUtils2.isEmpty(detailModel.getTradeNo()) ? "" : (detailModel.getTradeNo()));
                tvOrderTime2.setText(StringUtils2.isEmpty(detailModel.getCreatedStr()) ? "" : (detailModel.getCreatedStr()));
                tvPayTime2.setText(StringUtils2.isEmpty(detailModel.getPayTimeStr()) ? "" : (detailModel.getPayTimeStr()));
                tvSendGoostime2.setText(StringUtils2.isEmpty(detailModel.getSengTimeStr()) ? "" : (detailModel.getSengTimeStr()));
                tvGetGoodstime2.setText(StringUtils2.isEmpty(detailModel.getReciveTimeStr()) ? "" : (detailModel.getReciveTimeStr()));
            } else if (type.equals("2")) {
                // Type "2" panel: recipient details, goods line, trade number, the sender from
                // getGiftSendPeople and the gift remark.
                llMetome.setVisibility(View.GONE);
                llToFriend.setVisibility(View.GONE);
                llFriendtome.setVisibility(View.VISIBLE);
                tvFirstlineName3.setText(StringUtils2.isEmpty(detailModel.getReciveName()) ? "" : detailModel.getReciveName());
                tvPhone3.setText(StringUtils2.isEmpty(detailModel.getRecivePhone()) ? "" : detailModel.getRecivePhone());
                tvAddress3.setText(StringUtils2.isEmpty(detailModel.getReciveAddress()) ? "" : detailModel.getReciveAddress());
                ImageLoader.getInstance().displayImage(detailModel.getPicUrl(), R.drawable.ic_default_square, ivContentLeft3);
                ivContentLeft3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DeatilSendGiftActivity.this, ProDetailActivity.class);
                        intent.putExtra("itemId", detailModel.getBusinessItemId());
                        intent.putExtra("storeId", detailModel.getStoreId());
                        startActivity(intent);
                    }
                });
                tvNameSomething3.setText(StringUtils2.isEmpty(detailModel.getTitle()) ? "" : detailModel.getTitle());
                // Here an empty price shows only "¥", not the "¥0.00" of the type "3" panel.
                tvPrice3.setText("¥" + (StringUtils2.isEmpty(detailModel.getPrice()) ? "" : (detailModel.getPrice())));
                // The layout holding tvYanzhengma3 stays hidden in this panel.
                ll_code_parent.setVisibility(View.GONE);
                tvOrdernum23.setText(StringUtils2.isEmpty(detailModel.getTradeNo()) ? "" : (detailModel.getTradeNo()));
                tvBy3.setText(StringUtils2.isEmpty(detailModel.getGiftSendPeople()) ? "" : (detailModel.getGiftSendPeople()));
                tvZhengyan.setText(StringUtils2.isEmpty(detailModel.getGiftRemark()) ? "" : detailModel.getGiftRemark());
            }
            // Set up for every type, after the branch. The phone number is read from detailModel
            // at tap time, not when the listener is created.
            tv_service_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    String phone = detailModel.getServicePhone();
                    // A number such as 4001234567 becomes the URI tel:4001234567, which is handed
                    // to StoreUtils.dial. An empty or null number shows a toast instead.
                    if (!TextUtils.isEmpty(phone)) {
                        StoreUtils.dial(DeatilSendGiftActivity.this, Uri.parse("tel:" + phone));
                    } else {
                        ToastUtils.show(DeatilSendGiftActivity.this, "暂未获取到联系方式.");
                    }
                }
            });
            tv_service_time.setText(StringUtils2.isEmpty(detailModel.getServiceTime()) ? "" : detailModel.getServiceTime());
            // Making rl_kefu visible happens only here, so the row appears once a non-null model
            // has arrived.
            rl_kefu.setVisibility(View.VISIBLE);
        }
    }

}
