/*
 * Shows the details of one store return request and lets the user cancel it. initView reads
 * storeId and orderBackId from the launching Intent and builds both presenters, and initData then
 * asks for the refund details. The orderRefundsDetailsSuccess callback stores the result in data,
 * fills the goods lists, asks for recommendations, and fills the header (status and amounts) and
 * the footer (order numbers, reason, images, cancel button). Click handling and cancelling read
 * the shared data field, so they rely on that callback having delivered a non-null result first.
 * onResume and onPause open and close a tracking session for this view.
 */
package app.zalletix.zpage.me.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.presenter.order.OrderRefundsDetailsPresenter;
import app.zalletix.presenter.order.OrderRefundsDetailsView;
import app.zalletix.presenter.order.contact.CancelRefundContact;
import app.zalletix.presenter.order.presenter.OrderCancelRefundsPresenter;
import app.zalletix.draleria.R;
import app.zalletix.zpage.me.adapter.RefundDetailsAdapter;
import app.zalletix.zpage.me.adapter.RefundDetailsPicAdapter;
import app.zalletix.zpage.me.adapter.RefundDetailsRecommendAdapter;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * @described 退货详情
 */
public class ReturnedGoodsDetailsStoreActivity extends BaseActivity implements OrderRefundsDetailsView, CancelRefundContact.View, View.OnClickListener {

    /**
     * Separator view; it is hidden together with the goods sections when the refund has no
     * commodities.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status_title)
    TextView tv_status_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_processed)
    TextView tv_processed;
    @BindView(R.id.layout_result)
    RelativeLayout layout_result;
    @BindView(R.id.layout_processed)
    LinearLayout layout_processed;
    @BindView(R.id.tv_back_amount)
    TextView tv_back_amount;
    @BindView(R.id.price_view)
    TextView price_view;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.llRelated)
    LinearLayout llRelated;
    @BindView(R.id.ivPic1)
    ImageView ivPic1;
    @BindView(R.id.ivPic2)
    ImageView ivPic2;
    @BindView(R.id.ivPic3)
    ImageView ivPic3;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tv_orderBackOrder)
    TextView orderBackOrder;
    @BindView(R.id.tv_orderBackNo)
    TextView tv_orderBackNo;
    @BindView(R.id.tv_orderBackReason)
    TextView tv_orderBackReason;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.backType)
    TextView tv_backType;
    @BindView(R.id.rc_refund_details)
    RecyclerView rc_refund_details;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.moreList)
    RecyclerView moreList;
    @BindView(R.id.recommendRecyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.tvUnfold)
    TextView tvUnfold;
    @BindView(R.id.tvUp)
    TextView tvUp;
    @BindView(R.id.moreLayout)
    ConstraintLayout moreLayout;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.tv_return_goods)
    TextView tv_return_goods;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;


    /**
     * Sends the cancel request; its success comes back through cancelRefundsSuccess.
     */
    private OrderCancelRefundsPresenter orderCancelRefundsPresenter;
    /**
     * Loads the refund details and the recommendations; it reports back through
     * orderRefundsDetailsSuccess and getRecommendSuccess.
     */
    private OrderRefundsDetailsPresenter orderRefundsDetailsPresenter;
    /**
     * Read from the "storeId" Intent extra; it goes with both the details request and the
     * recommendation request.
     */
    private String storeId;
    private String orderBackId;
    /**
     * Last result from the details callback, or null if the presenter delivered null; every later
     * fill and click handler reads it.
     */
    private OrderRefundsDetailRequest data;

    /**
     * The second super call passes BaseActivity the page layout and the title bar layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_return_goods_details_store, R.layout.title_orderdetail);
    }

    @Override
    public void initView() {
        super.initView();
        // Both extras may be absent, in which case null ids are passed on to the details request.
        storeId = getIntent().getStringExtra("storeId");
        orderBackId = getIntent().getStringExtra("orderBackId");
        tv_title.setText("退货详情");

        // Starts in the collapsed layout: a picture strip with an expand control, and the full
        // vertical list hidden.
        moreList.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.VISIBLE);
        rc_refund_details.setVisibility(View.GONE);
        // Presenters must exist before initData runs, because initData calls the details presenter
        // right away.
        initPresenter();
    }

    private void initPresenter() {
        orderRefundsDetailsPresenter = new OrderRefundsDetailsPresenter(this, this);
        orderCancelRefundsPresenter = new OrderCancelRefundsPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Asynchronous; the UI is filled only when orderRefundsDetailsSuccess is called.
        orderRefundsDetailsPresenter.getRefundsDetails(orderBackId, storeId);
    }

    /**
     * Needs data to be set, since setHeadData reads it directly.
     */
    private void initHeadView() {
        setHeadData();
        tvUnfold.setOnClickListener(this);
        tvUp.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        copy.setOnClickListener(this);

    }

    private void initFootView() {
        // Only status 10 or 8 keeps the cancel button visible. Any other status hides both the
        // button and the whole bottom bar, while in those two cases the bottom bar is left as the
        // layout defines it.
        if (data.getStatus() == 10 || data.getStatus() == 8) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
        }
        setFootData();
    }

    @Override
    public void orderRefundsDetailsSuccess(OrderRefundsDetailRequest orderRefundsDetail) {
        // Stored before the null check, so a null result replaces any earlier data and nothing
        // else on screen changes.
        data = orderRefundsDetail;
        if (orderRefundsDetail != null) {
            // Flattened display list where each gift is placed right after its commodity. For
            // example, A with a gift G, then B, gives [A, G, B], three rows.
            List<OrderRefundsDetailRequest.OrderBackCommodity> list = new ArrayList<>();
            if (!ListUtils.isEmpty(orderRefundsDetail.getOrderBackCommodityList())) {
                for (OrderRefundsDetailRequest.OrderBackCommodity dto : orderRefundsDetail.getOrderBackCommodityList()) {
                    list.add(dto);
                    if(dto.getGiftDto() != null) {
                        // The gift flag is set on the gift object itself so the adapters can tell
                        // gift rows apart.
                        dto.getGiftDto().setGift(true);
                        list.add(dto.getGiftDto());
                    }
                }
                // Recommendations are requested with the flattened list, so gifts are included.
                orderRefundsDetailsPresenter.getRecommend(storeId, list);
                // Exactly one row, counting gifts, skips the collapsed strip and shows the full
                // list directly. One commodity that has a gift gives two rows and takes the strip
                // path instead.
                if (list.size() == 1) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    // This manager is replaced two lines below by the non-scrolling one, which is
                    // the manager the list keeps.
                    rc_refund_details.setLayoutManager(layoutManager);

                    // Vertical scrolling is turned off so the list lays out all rows inside the
                    // outer page instead of scrolling by itself.
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    layoutManager1.setOrientation(RecyclerView.VERTICAL);
                    rc_refund_details.setLayoutManager(layoutManager1);
                    rc_refund_details.setAdapter(new RefundDetailsAdapter(list));
                    rc_refund_details.setVisibility(View.VISIBLE);
                    moreList.setVisibility(View.GONE);
                    moreLayout.setVisibility(View.GONE);
                } else {
                    // Several rows: a horizontal picture strip is shown for the collapsed state,
                    // and the full list is prepared but stays hidden until the user taps expand.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    moreList.setLayoutManager(layoutManager);
                    moreList.setAdapter(new RefundDetailsPicAdapter(list));

                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    layoutManager1.setOrientation(RecyclerView.VERTICAL);
                    rc_refund_details.setLayoutManager(layoutManager1);
                    rc_refund_details.setAdapter(new RefundDetailsAdapter(list));


                }


            } else {
                // With no commodities, the goods sections are hidden and tvBack is shown instead;
                // no recommendation request is made.
                rlData.setVisibility(View.GONE);
                llDetails.setVisibility(View.GONE);
                constraint.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
            }
            // Header and footer are filled in both branches, but only when the result is non-null.
            initHeadView();
            initFootView();
        }
    }

    @Override
    public void getRecommendSuccess(CategoryCommoditiesResult result) {
        // Fewer than three recommended items leaves the recommendation block hidden and skips
        // building the adapter.
        if (result.getList().size() >= 3) {
            findViewById(R.id.llRecommend).setVisibility(View.VISIBLE);
        } else {
            return;
        }

        RefundDetailsRecommendAdapter refundDetailsRecommendAdapter = new RefundDetailsRecommendAdapter(this);
        refundDetailsRecommendAdapter.setNewData(result.getList());
        // A new decoration is added on each successful call, and offsets from every attached
        // decoration add up.
        recommendRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) return;
                if (parent.getLayoutManager() == null) return;
                // Spacing by position: the first item gets 15dp on the left, the others 10dp, and
                // the last item also gets 15dp on the right. With 4 items, position 3 gets 10dp
                // left and 15dp right.
                int position = parent.getLayoutManager().getPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtils.dp2px(15);
                } else {
                    outRect.left = DisplayUtils.dp2px(10);
                }
                // The size is read from the adapter each time offsets are computed, so it follows
                // later changes to the adapter's data.
                if (position == refundDetailsRecommendAdapter.getData().size() - 1) {
                    outRect.right = DisplayUtils.dp2px(15);
                }
            }
        });
        recommendRecyclerView.setAdapter(refundDetailsRecommendAdapter);

    }

    /**
     * Status first, then the discount row, then the refund amount in two places.
     */
    private void setHeadData() {
        setStatus();

        // An empty discount price hides the coupon row; otherwise the value is shown with a "元"
        // suffix.
        if (StringUtils.isEmpty(data.getDiscountPrice())) {
            rl_coupon.setVisibility(View.GONE);
        } else {
            rl_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(data.getDiscountPrice() + "元");
        }


        // The same refund fee, prefixed with the currency string resource, fills both price views.
        price_view.setText(getResources().getString(R.string.RMB) + data.getRefundFee());
        tv_back_amount.setText(getResources().getString(R.string.RMB) + data.getRefundFee());
    }

    /**
     * Fills the order info block. It also wires the call and cancel buttons here, because the
     * cancel action needs the orderBackId taken from data.
     */
    private void setFootData() {
        orderBackOrder.setText("关联订单：" + data.getOrderNo());
        tv_orderBackNo.setText("退货单号：" + data.getOrderBackNo());
        tv_orderBackReason.setText("申请原因：" + data.getOrderBackReason());
        tv_time.setText("申请时间：" + data.getCreateTime());
        // An empty remark hides the note; a non-empty one only sets its text and leaves visibility
        // as the layout defines it.
        if (StringUtils.isEmpty(data.getRemark())) {
            tv_mark.setVisibility(View.GONE);
        } else {
            tv_mark.setText("退货说明：" + data.getRemark());
        }
        if (StringUtils.isEmpty(data.getGroupOrderNo())) {
            tvTeam.setVisibility(View.GONE);
        } else {
            tvTeam.setText("关联团单号：" + data.getGroupOrderNo());
        }
        // The comma-separated URL list fills up to three image slots in order. For example, "a,b"
        // loads a into ivPic1 and b into ivPic2 and leaves ivPic3 untouched; a count other than 1,
        // 2 or 3 loads no image.
        if (StringUtils.isEmpty(data.getOrderBackUrl())) {
            llRelated.setVisibility(View.GONE);
        } else {
            llRelated.setVisibility(View.VISIBLE);
            String[] videos = data.getOrderBackUrl().split(",");
            if (videos.length == 1) {
                PicassoUtils.loadImage(this, videos[0], ivPic1);
            }
            if (videos.length == 2) {
                PicassoUtils.loadImage(this, videos[0], ivPic1);
                PicassoUtils.loadImage(this, videos[1], ivPic2);
            }
            if (videos.length == 3) {
                PicassoUtils.loadImage(this, videos[0], ivPic1);
                PicassoUtils.loadImage(this, videos[1], ivPic2);
                PicassoUtils.loadImage(this, videos[2], ivPic3);
            }

        }
        // Starts the shared customer service helper with this Activity as its context.
        tv_call.setOnClickListener(v -> CallServiceUtils.getInstance().startService(this));

        // The cancel request uses the id from data rather than the orderBackId extra, and its
        // result arrives in cancelRefundsSuccess.
        tv_cancel.setOnClickListener(v -> orderCancelRefundsPresenter.cancelRefunds(data.getOrderBackId(), this));

        // The type label is shown only when the code is a key in that map; otherwise the view
        // keeps its layout text.
        if (ServiceCenterActivity.typeMap.containsKey(data.getBackType())) {
            tv_backType.setText("退货类型：" + ServiceCenterActivity.typeMap.get(data.getBackType()));
        }
    }

    /**
     * 状态信息
     */
    private void setStatus() {
        // Hidden first; only the result-type branches (3, 4, 5, 2, 12) show it again with the
        // create time.
        tv_create_time.setVisibility(View.GONE);

        // Each status picks one of two panels. layout_processed shows a progress text and icons;
        // layout_result shows a final status line with an icon. Status 9, 11 and any unlisted
        // value change neither panel.
        switch (data.getStatus()) {
            case 0:
                // One timeline segment is restyled for this step; status 15 restyles both
                // segments.
                view_line1.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);

                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_status_title.setText("等待退回商品");
                // drawable is declared inside this case but is in scope for the whole switch, so
                // the later cases only assign it.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_return_return);
                // Bounds must be set before setCompoundDrawables, which does not size the drawable
                // itself; the intrinsic minimum size is used here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_return_goods.setCompoundDrawables(null, drawable, null, null);


                break;

            // Statuses 3 and 4 share one branch that shows the rejection panel with the server's
            // reason, or a default text when the reason is empty.
            case 3:
            case 4://商家拒绝申请
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                ll_reason.setVisibility(View.VISIBLE);
                String rejectReason = "商家拒绝了您的申请,如果有异议,请联系400-0000000";
                tvReason.setText(TextUtils.isEmpty(data.getRejectReason()) ? rejectReason : data.getRejectReason());
                tv_status.setText("商家拒绝申请");
                tv_create_time.setVisibility(View.VISIBLE);
                tv_create_time.setText(data.getCreateTime());
                drawable = getResources().getDrawable(R.drawable.icon_cancel_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(drawable, null, null, null);
                break;
            // Same panel as 3 and 4, with a different status label.
            case 5://商家拒绝收货
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                ll_reason.setVisibility(View.VISIBLE);
                rejectReason = "商家拒绝了您的申请,如果有异议,请联系400-0000000";
                tvReason.setText(TextUtils.isEmpty(data.getRejectReason()) ? rejectReason : data.getRejectReason());
                tv_status.setText("商家拒绝收货");
                tv_create_time.setVisibility(View.VISIBLE);
                tv_create_time.setText(data.getCreateTime());
                drawable = getResources().getDrawable(R.drawable.icon_cancel_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(drawable, null, null, null);
                break;
            // Two steps done: both timeline segments are restyled and icons are set on the return
            // step and the end step.
            case 15:
                view_line1.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);
                view_line2.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);

                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_status_title.setText("等待平台退款");
                drawable = getResources().getDrawable(R.drawable.icon_platform_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvEnd.setCompoundDrawables(null, drawable, null, null);

                drawable = getResources().getDrawable(R.drawable.icon_return_return);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_return_goods.setCompoundDrawables(null, drawable, null, null);

                break;
            // Success panel with a finish icon and no reason row.
            case 2://退款成功
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_status.setText("退款成功");
                drawable = getResources().getDrawable(R.drawable.icon_finish_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(drawable, null, null, null);
                tv_create_time.setVisibility(View.VISIBLE);
                tv_create_time.setText(data.getCreateTime());
                break;
            case 12:
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_status.setText("已取消申请");
                drawable = getResources().getDrawable(R.drawable.icon_cancel_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(drawable, null, null, null);
                tv_create_time.setVisibility(View.VISIBLE);
                tv_create_time.setText(data.getCreateTime());
                break;

            // Listed with no action, so the panels keep their layout visibility.
            case 9:
            case 11:
                break;
            // Processing panel with a waiting title and no icon or timeline changes.
            case 10:
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_status_title.setText("等待商家处理");
                break;
        }
    }


    /**
     * Each start of tracking here is matched by endTrack in onPause with the same event key.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BPSDK.getInstance().startTrack("refund-goods_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("refund-goods_view");
    }

    /**
     * Shows the server message and closes the screen through BaseActivity's finishAnimation.
     */
    @Override
    public void cancelRefundsSuccess(String message) {
        ToastUtils.init().show(message);
        finishAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expand swaps the horizontal strip for the full vertical list and swaps the controls.
            case R.id.tvUnfold://展开 循环列表
                tvUp.setVisibility(View.VISIBLE);
                tvUnfold.setVisibility(View.GONE);

                moreList.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                rc_refund_details.setVisibility(View.VISIBLE);
                break;
            // Collapse is the reverse of expand and restores the initial layout.
            case R.id.tvUp://收起
                moreList.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.VISIBLE);
                rc_refund_details.setVisibility(View.GONE);

                tvUp.setVisibility(View.GONE);
                tvUnfold.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_order://点击跳转详情
                Intent i = new Intent();
                // Only delivery types 3 and 2 open an order page, each with its own Activity and
                // the order number as the "orderNo" extra; any other type does nothing.
                if (data.getDeliveryType() == 3) {
                    i.setClass(ReturnedGoodsDetailsStoreActivity.this, OrderDetailsReachActivity.class);
                    i.putExtra("orderNo", data.getOrderNo());
                    startActivity(i,false);
                } else if (data.getDeliveryType() == 2) {
                    i.setClass(ReturnedGoodsDetailsStoreActivity.this, OrderDetailsStoreDeliveryActivity.class);
                    i.putExtra("orderNo", data.getOrderNo());
                    startActivity(i,false);
                }
                break;
            case R.id.copy://复制
                // Puts the return number on the system clipboard through the text setter of
                // ClipboardManager, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(data.getOrderBackNo());
                ToastUtils.init().show("复制成功!");

                break;

        }
    }
}
