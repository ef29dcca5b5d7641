/*
 * Shows one refund/after-sale record: onCreate reads a store id and a record id from the launching
 * intent, initData asks the presenter for the details, and the presenter hands them back through
 * orderRefundsDetailsSuccess. That callback stores the record in data. The header, footer, click
 * handlers and cancel dialog all read data, so they only work once it has arrived. The callback
 * also flattens the returned commodities, adding each gift as its own entry, and passes that list
 * to the presenter for recommendations, which come back through getRecommendSuccess. Clicks switch
 * between a horizontal thumbnail strip and a full vertical list, copy the refund number, open the
 * linked order, call customer service, or confirm a cancellation. A successful cancellation closes
 * the screen, and the page view is tracked between onResume and onPause.
 */
package app.zalletix.zpage.me.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.presenter.order.OrderRefundsDetailsPresenter;
import app.zalletix.presenter.order.OrderRefundsDetailsView;
import app.zalletix.draleria.R;
import jaydenxiao.com.expandabletextview.ExpandableTextView;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.me.adapter.RefundDetailsAdapter;
import app.zalletix.zpage.me.adapter.RefundDetailsPicAdapter;
import app.zalletix.zpage.me.adapter.RefundDetailsRecommendAdapter;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 */

public class RefundDetailsActivity extends BaseActivity implements OrderRefundsDetailsView, View.OnClickListener {
    /**
     * Created in initView through initPresenter. initData calls it without a null check, so
     * initPresenter must run before initData.
     */
    private OrderRefundsDetailsPresenter orderRefundsDetailsPresenter;
    /**
     * Copied from the intent extras in onCreate and passed unchanged to the presenter for both the
     * detail request and the recommendation request; null if the activity was started without
     * these extras.
     */
    private String storeId, orderBackId;
    /**
     * Null until orderRefundsDetailsSuccess runs, and still null if the presenter returns null.
     * The copy, order-link and cancel paths dereference it.
     */
    private OrderRefundsDetailRequest data;
    @BindView(R.id.layout_result)
    RelativeLayout layout_result;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.moreLayout)
    ConstraintLayout moreLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.layout_processed)
    LinearLayout layout_processed;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.price_view)
    TextView price_view;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_status_title)
    TextView tv_status_title;
    @BindView(R.id.tv_orderBackNo)
    TextView tv_orderBackNo;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_orderBackOrder)
    TextView tv_orderBackOrder;
    @BindView(R.id.tv_back_amount)
    TextView tv_back_amount;
    @BindView(R.id.tv_red_border)
    TextView tv_red_border;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_processed)
    TextView tv_processed;
    @BindView(R.id.backType)
    TextView tv_backType;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tvUnfold)
    TextView tvUnfold;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;
    @BindView(R.id.tvUp)
    TextView tvUp;
    @BindView(R.id.tv_merchant_refund)
    TextView tv_merchant_refund;
    @BindView(R.id.rc_refund_details)
    RecyclerView rc_refund_details;
    @BindView(R.id.moreList)
    RecyclerView moreList;
    @BindView(R.id.recommendRecyclerView)
    RecyclerView recommendRecyclerView;
    private ExpandableTextView expand_text_view;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void start(Context context, String storeId, String orderBackId) {
        Intent intent = new Intent(context, RefundDetailsActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("orderBackId", orderBackId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read before the base class's three-argument onCreate takes the content and
        // title layouts, so both fields are set before any later setup that uses them.
        storeId = getIntent().getStringExtra("storeId");
        orderBackId = getIntent().getStringExtra("orderBackId");
        onCreate(savedInstanceState, R.layout.activity_refund_details, R.layout.title_orderdetail);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("退款详情");
        // Default collapsed state: the thumbnail strip and its container are visible and the full
        // list is hidden. This matches what the tvUp click restores.
        moreList.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.VISIBLE);
        rc_refund_details.setVisibility(View.GONE);
        // The cancel listener is attached here, before any data exists, but setStatus only makes
        // the button visible for status 8 or 10.
        tv_red_border.setOnClickListener(this);
        initPresenter();
    }

    private void initPresenter() {
        orderRefundsDetailsPresenter = new OrderRefundsDetailsPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // The result comes back asynchronously through orderRefundsDetailsSuccess, and
        // recommendations follow through getRecommendSuccess.
        orderRefundsDetailsPresenter.getRefundsDetails(orderBackId, storeId);
    }

    private void initHeadView() {
        setHeadData();
    }

    /**
     * Click listeners that read data are attached only here, which runs only after a non-null
     * record has been stored.
     */
    private void initFootView() {
        setFootData();
        llOrder.setOnClickListener(this);
        tvUnfold.setOnClickListener(this);
        tvUp.setOnClickListener(this);
        copy.setOnClickListener(this);
        tv_call.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void orderRefundsDetailsSuccess(OrderRefundsDetailRequest data) {
        // Stored even when null. With null, nothing below runs and the layout keeps its initial
        // state.
        this.data = data;
        if (data!=null){
            // Flattened display list in which each gift follows the item it belongs to and is
            // flagged with setGift(true). For example, items A (with a gift) and B become [A, A's
            // gift, B], so the size is 3.
            List<OrderRefundsDetailRequest.OrderBackCommodity> orderBackCommodities = new ArrayList();
            if (!ListUtils.isEmpty(data.getOrderBackCommodityList())) {
                for (OrderRefundsDetailRequest.OrderBackCommodity item : data.getOrderBackCommodityList()) {
                    orderBackCommodities.add(item);
                    if (item.getGiftDto()!=null){
                        item.getGiftDto().setGift(true);
                        orderBackCommodities.add(item.getGiftDto());
                    }
                }

                // Recommendations are requested with the flattened list, gifts included.
                orderRefundsDetailsPresenter.getRecommend(storeId, orderBackCommodities);

                // The full list is shown directly only when the flattened list has exactly one
                // entry. A single item that carries a gift gives two entries and takes the
                // thumbnail branch.
                if (orderBackCommodities.size() == 1) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rc_refund_details.setLayoutManager(linearLayoutManager);
                    // Overriding canScrollVertically to return false stops this list from
                    // scrolling on its own.
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    rc_refund_details.setLayoutManager(linearLayoutManager1);
                    rc_refund_details.setAdapter(new RefundDetailsAdapter(orderBackCommodities));
                    rc_refund_details.setVisibility(View.VISIBLE);
                    moreList.setVisibility(View.GONE);
                    moreLayout.setVisibility(View.GONE);
                } else {
                    // Several entries: the horizontal strip gets the picture adapter. The vertical
                    // list below is also filled but stays hidden until tvUnfold is clicked.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    moreList.setLayoutManager(linearLayoutManager);
                    moreList.setAdapter(new RefundDetailsPicAdapter(orderBackCommodities));

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    rc_refund_details.setLayoutManager(linearLayoutManager1);
                    rc_refund_details.setAdapter(new RefundDetailsAdapter(orderBackCommodities));
                }
            }else{
                // No commodities: the product sections are hidden and tvBack is shown instead, but
                // the header and footer are still filled below.
                rlData.setVisibility(View.GONE);
                llDetails.setVisibility(View.GONE);
                constraint.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
            }

            initHeadView();
            initFootView();
        }
    }

    @Override
    public void cancelRefundsSuccess(String msg) {
        // Shows the presenter's message, then closes this screen.
        ToastUtils.init().show(msg);
        finishAnimation();
    }

    @Override
    public void getRecommendSuccess(CategoryCommoditiesResult categoryCommoditiesResult) {

        // The recommendation block is revealed only when at least 3 items come back. With fewer,
        // llRecommend keeps whatever visibility the layout gives it.
        if (categoryCommoditiesResult.getList().size() >= 3) {
            findViewById(R.id.llRecommend).setVisibility(View.VISIBLE);
            RefundDetailsRecommendAdapter refundDetailsRecommendAdapter = new RefundDetailsRecommendAdapter(this);
            refundDetailsRecommendAdapter.setNewData(categoryCommoditiesResult.getList());
            // Spacing for the horizontal row: the first card gets 15dp on the left, every other
            // card 10dp, and the last card another 15dp on the right. With 3 items: pos 0 gets
            // left 15; pos 1 gets left 10; pos 2 gets left 10 and right 15.
            recommendRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // No offsets can be computed without an adapter and a layout manager, so the
                    // default from super is kept.
                    if (parent.getAdapter() == null) {
                        return;
                    }
                    if (parent.getLayoutManager() == null) {
                        return;
                    }
                    int pos = parent.getLayoutManager().getPosition(view);
                    if (pos == 0) {
                        outRect.left = DisplayUtils.dp2px(15);
                    } else {
                        outRect.left = DisplayUtils.dp2px(10);
                    }
                    if (pos == refundDetailsRecommendAdapter.getData().size() - 1) {
                        outRect.right = DisplayUtils.dp2px(15);
                    }
                }
            });
            recommendRecyclerView.setAdapter(refundDetailsRecommendAdapter);
        }
    }

    /**
     * setStatus runs first so the status block is chosen before amounts are filled in.
     */
    private void setHeadData() {
        setStatus();
        Gson gson = new Gson();
        // Parses the stored customer info JSON from Constants.getInfo(); the VIP type read on the
        // next line is not used further here.
        LoginResult.CustomerInfoBean customerInfoBean = gson.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        customerInfoBean.getVipType().getVipType();
        // The discount row shows only when a discount price is present, and the amount is suffixed
        // with the yuan character.
        if (StringUtils.isEmpty(data.getDiscountPrice())) {
            rl_coupon.setVisibility(View.GONE);
        } else {
            rl_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(data.getDiscountPrice() + "元");
        }
        // The currency string resource is prefixed to the raw fee, so a fee of "12.50" shows as
        // that symbol followed by 12.50.
        price_view.setText(getResources().getString(R.string.RMB) + data.getRefundFee());
        tv_back_amount.setText(data.getOrderBackReason());
    }

    /**
     * Fills the footer labels (return number, apply time, linked order) with fixed Chinese
     * prefixes.
     */
    private void setFootData() {
        tv_orderBackNo.setText("退货单号：" + data.getOrderBackNo());
        tv_time.setText("申请时间：" + data.getCreateTime());
        tv_orderBackOrder.setText("关联订单：" + data.getOrderNo());
        // An empty remark hides its row. When a remark exists, only the text is set, so visibility
        // comes from the layout.
        if (StringUtils.isEmpty(data.getRemark())) {
            tv_mark.setVisibility(View.GONE);
        } else {
            tv_mark.setText("退货说明：" + data.getRemark());
        }
        // The group order row follows the same rule as the remark row: hidden when empty,
        // otherwise text only.
        if (StringUtils.isEmpty(data.getGroupOrderNo())){
            tvTeam.setVisibility(View.GONE);
        }else {
            tvTeam.setText("关联团单号："+data.getGroupOrderNo());
        }

        // The back type is shown only if ServiceCenterActivity.typeMap knows the code. Otherwise
        // the view keeps its layout text.
        if (ServiceCenterActivity.typeMap.containsKey(data.getBackType())) {
            tv_backType.setText("退货类型：" + ServiceCenterActivity.typeMap.get(data.getBackType()));
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the cancel, call, collapse/expand, copy and open-order buttons. Only
        // tv_red_border is registered in initView; the others are registered in initFootView.
        switch (v.getId()) {
            case R.id.tv_red_border:
                cancelAfterSale();
                break;
            case R.id.tv_call:
                CallServiceUtils.getInstance().startService(this);
                break;
            // tvUp and tvUnfold swap each other and swap the thumbnail strip with the full
            // vertical list.
            case R.id.tvUp:
                moreList.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.VISIBLE);
                rc_refund_details.setVisibility(View.GONE);
                tvUp.setVisibility(View.GONE);
                tvUnfold.setVisibility(View.VISIBLE);
                break;
            case R.id.tvUnfold:
                tvUp.setVisibility(View.VISIBLE);
                tvUnfold.setVisibility(View.GONE);
                moreList.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                rc_refund_details.setVisibility(View.VISIBLE);
                break;
            case R.id.copy:
                // Copies the return number shown in the footer, then confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(data.getOrderBackNo());
                ToastUtils.init().show("复制成功!");
                break;
            case R.id.ll_order: //订单详情
                Intent intent=new Intent();
                // Delivery type 3, 2 and 1 each open a different order-detail screen with the same
                // orderNo extra. Any other value opens nothing.
                if (data.getDeliveryType()==3){
                    intent.setClass(this, OrderDetailsReachActivity.class);
                    intent.putExtra("orderNo", data.getOrderNo());
                    startActivity(intent,false);
                }else if (data.getDeliveryType()==2){
                    intent.setClass(this, OrderDetailsStoreDeliveryActivity.class);
                    intent.putExtra("orderNo", data.getOrderNo());
                    startActivity(intent,false);
                }else if (data.getDeliveryType()==1){
                    intent.setClass(this, OrderDetailsExpressActivity.class);
                    intent.putExtra("orderNo", data.getOrderNo());
                    startActivity(intent,false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The create time is hidden first and re-shown only for the finished states 2, 3 and 12. A
     * status not listed in the switch leaves both layouts as they were.
     */
    private void setStatus() {
        tv_create_time.setVisibility(View.GONE);
        switch (data.getStatus()) {
            case 2://退款成功
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_status.setText("退款成功");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_finish_indent);
                // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set
                // from its minimum size first or the icon would not be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(drawable, null, null, null);
                tv_create_time.setVisibility(View.VISIBLE);
                tv_create_time.setText(data.getCreateTime());
                break;
            case 3://商家拒绝
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_status.setText("商家拒绝申请");
                tv_create_time.setVisibility(View.VISIBLE);
                tv_create_time.setText(data.getCreateTime());
                ll_reason.setVisibility(View.VISIBLE);
                // Uses the server's reject reason, or falls back to a fixed default message when
                // it is empty.
                tv_refund_reason.setText(TextUtils.isEmpty(data.getRejectReason())?"商家拒绝了您的申请,如果有异议,请联系400-0000000":data.getRejectReason());
                drawable = getResources().getDrawable(R.drawable.icon_cancel_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(drawable, null, null, null);
                break;
            case 8://申请售后
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_status_title.setText("等待商家处理");
                break;
            case 9://待平台处理
            // Statuses 9 and 11 share one branch, and 15 repeats the same settings. Each shows the
            // waiting-for-platform title, swaps the line background and puts the platform icon
            // above tv_merchant_refund.
            case 11://待平台处理
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_status_title.setText("等待平台退款");
                view_line.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);
                drawable = getResources().getDrawable(R.drawable.icon_platform_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_merchant_refund.setCompoundDrawables(null, drawable, null, null);
                break;
            case 15://待平台处理
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_status_title.setText("等待平台退款");
                view_line.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);
                drawable = getResources().getDrawable(R.drawable.icon_platform_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_merchant_refund.setCompoundDrawables(null, drawable, null, null);
                break;
            // Status 22 shows the same waiting-for-merchant block as status 8 but never shows the
            // cancel button.
            case 22:
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_status_title.setText("等待商家处理");
                break;
            case 12://售后已取消
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_status.setText("已取消申请");
                tv_create_time.setVisibility(View.VISIBLE);
                tv_create_time.setText(data.getCreateTime());
                drawable = getResources().getDrawable(R.drawable.icon_cancel_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(drawable, null, null, null);
                break;
        }
        // The cancel button shows only for status 8 or 10. Status 10 has no case in the switch
        // above, so its layouts keep their earlier state.
        if (data.getStatus() == 8 || data.getStatus() == 10) {
            tv_red_border.setVisibility(View.VISIBLE);
        }else{
            tv_red_border.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page-view track; onPause ends it with the same key, so the two must stay
        // paired.
        BPSDK.getInstance().startTrack("refund-order_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("refund-order_view");
    }
    /**
     *撤销本次售后申请
     */
    private void cancelAfterSale(){
        // Confirmation dialog: the left button ("think again") only dismisses it, and the right
        // button ("continue") sends the cancel request.
        final HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(this,
                "撤销本次售后申请！",
                "如果问题未解决，您还可以再次发起申请",
                "再想想",
                "继续",null);
        // Both button labels use the same colour.
        hintDialog.setLeftColor(Color.parseColor("#007aff"));
        hintDialog.setRightColor(Color.parseColor("#007aff"));
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onCentreClickListener() {

            }

            @Override
            public void onRightClickListener() {
                // Sends the cancel request with the record's own orderBackId from data, not the
                // intent extra. On success, cancelRefundsSuccess closes the screen.
                orderRefundsDetailsPresenter.cancelRefunds(data.getOrderBackId());
            }
        });
        hintDialog.show();
    }
}
