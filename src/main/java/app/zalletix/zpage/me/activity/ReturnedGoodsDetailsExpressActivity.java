/*
 * Shows the details of one goods-return request and lets the user edit the return shipment, cancel
 * the request, call support or open the related order. onCreate reads storeId and orderBackId from
 * the intent, and every onResume asks the details presenter to load the request again. The
 * presenter answers through orderRefundsDetailsSuccess, which stores the response in the shared
 * field data. It then builds the commodity list, requests recommendations, picks a single-item or
 * multi-item layout, and fills the head, foot and status sections in that order. Click handlers
 * read data, so they assume a load has already succeeded.
 */
package app.zalletix.zpage.me.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.presenter.order.OrderRefundsDetailsPresenter;
import app.zalletix.presenter.order.OrderRefundsDetailsView;
import app.zalletix.presenter.order.contact.CancelRefundContact;
import app.zalletix.presenter.order.presenter.OrderCancelRefundsPresenter;
import app.zalletix.zpage.me.adapter.RefundDetailsAdapter;
import app.zalletix.zpage.me.adapter.RefundDetailsPicAdapter;
import app.zalletix.zpage.me.adapter.RefundDetailsRecommendAdapter;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the details view for the refund presenter and as the view for the cancel contract, so
 * both presenters deliver their results to methods of this class.
 */
public class ReturnedGoodsDetailsExpressActivity extends BaseActivity implements View.OnClickListener, OrderRefundsDetailsView, CancelRefundContact.View {

    /**
     * Holds the full vertical list of returned items; it is visible when there is exactly one item
     * or after tvUnfold is tapped.
     */
    @BindView(R.id.rc_refund_details)
    RecyclerView rc_refund_details;
    @BindView(R.id.layout_result)
    RelativeLayout layout_result;
    @BindView(R.id.layout_processed)
    LinearLayout layout_processed;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The id comes from the app.zalletix.draleria resource class rather than this module's R, and
     * the onClick switch matches it through the same class.
     */
    @BindView(app.zalletix.draleria.R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_platform_back)
    TextView tv_platform_back;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.tv_back_reason)
    TextView tvBackReason;
    @BindView(R.id.price_view)
    TextView price_view;
    @BindView(R.id.backType)
    TextView tv_backType;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    /**
     * Collapse toggle; it is shown only while the full list is expanded, and it swaps visibility
     * with tvUnfold in onClick.
     */
    @BindView(R.id.tvUp)
    TextView tvUp;
    @BindView(R.id.tvUnfold)
    TextView tvUnfold;
    @BindView(app.zalletix.draleria.R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.moreLayout)
    ConstraintLayout moreLayout;
    /**
     * Horizontal strip of item pictures that stands in for the full list when there are several
     * items.
     */
    @BindView(R.id.moreList)
    RecyclerView moreList;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.tv_return_goods)
    TextView tv_return_goods;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.ll_refused_reason)
    LinearLayout ll_refused_reason;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.layout_user)
    RelativeLayout layout_user;
    @BindView(app.zalletix.draleria.R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_userinfo)
    TextView tv_userinfo;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.rl_backExpress)
    RelativeLayout rlBackExpress;
    @BindView(R.id.backExpress_edit)
    TextView backExpressEdit;
    @BindView(R.id.tv_refused_reason)
    TextView tv_refused_reason;
    @BindView(R.id.ll_backExpress)
    RelativeLayout llBackExpress;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.backExpress_deliver_name)
    TextView backExpressDeliverName;
    @BindView(R.id.backExpress_deliver_no)
    TextView backExpressDeliverNo;
    @BindView(R.id.rl_backExpress_details)
    RelativeLayout rlBackExpressDetails;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.ivPic1)
    ImageView ivPic1;
    @BindView(R.id.ivPic2)
    ImageView ivPic2;
    @BindView(R.id.ivPic3)
    ImageView ivPic3;
    @BindView(R.id.tv_orderBackNo)
    TextView tv_orderBackNo;
    @BindView(R.id.tv_orderBackOrder)
    TextView tv_orderBackOrder;
    @BindView(R.id.tv_orderBackReason)
    TextView tv_orderBackReason;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_time_foot)
    TextView tv_time_foot;
    @BindView(R.id.llRelated)
    LinearLayout llRelated;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.recommendRecyclerView)
    RecyclerView recommendRecyclerView;
    /**
     * Title view bound through the io.rong.imkit resource class; initView sets its text.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    /**
     * Both come from intent extras and feed the details request on every resume; orderBackId is
     * also sent when cancelling, and storeId when requesting recommendations.
     */
    private String orderBackId, storeId;
    private OrderRefundsDetailsPresenter orderRefundsDetailsPresenter;
    /**
     * Last successful response; it is null until the first orderRefundsDetailsSuccess, and the
     * click, head, foot and status code dereference it without a check.
     */
    private OrderRefundsDetailRequest data;
    private OrderCancelRefundsPresenter orderCancelRefundsPresenter;

    /**
     * The extras are read before the three-argument base onCreate, so both ids are already set
     * before any base layout setup that call runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getIntent().getStringExtra("storeId");
        orderBackId = getIntent().getStringExtra("orderBackId");
        onCreate(savedInstanceState, R.layout.activity_return_goods_details_express, R.layout.title_orderdetail);
    }


    /**
     * Starts in the collapsed multi-item state, with the strip shown and the full list hidden;
     * orderRefundsDetailsSuccess may switch to the single-item layout later.
     */
    @Override
    public void initView() {
        super.initView();
        tv_title.setText("退货详情");
        moreList.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.VISIBLE);
        rc_refund_details.setVisibility(View.GONE);
        // onResume dereferences orderRefundsDetailsPresenter, so this call must come before the
        // first onResume.
        initPresenter();
        initRecommondRecycleView();
    }

    /**
     * Spaces the horizontal recommendation cards. With four items, position 0 gets 15dp on the
     * left, positions 1 to 3 get 10dp, and position 3 also gets 15dp on the right. A single item
     * gets 15dp on both sides.
     */
    private void initRecommondRecycleView() {
        recommendRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are skipped while no adapter or layout manager is attached, because both
                // are needed to find the position and the item count.
                if (parent.getAdapter() == null) return;
                if (parent.getLayoutManager() == null) return;
                int position = parent.getLayoutManager().getPosition(view);

                if (position == 0) {
                    outRect.left = DisplayUtils.dp2px(15);
                } else {
                    outRect.left = DisplayUtils.dp2px(10);
                }

                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DisplayUtils.dp2px(15);
                }
            }
        });
    }

    private void initPresenter() {
        orderRefundsDetailsPresenter = new OrderRefundsDetailsPresenter(this, this);
        orderCancelRefundsPresenter = new OrderCancelRefundsPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Writes the price as the currency string followed by the refund fee, then sets the reason. It
     * registers this activity as click listener for edit, express details, both fold toggles and
     * copy; setting a listener again on each reload replaces the old one.
     */
    private void initHeadView() {
        price_view.setText(getResources().getString(R.string.RMB) + data.getRefundFee());
        tvBackReason.setText(data.getOrderBackReason());
        btn_edit.setOnClickListener(this);
        rlBackExpressDetails.setOnClickListener(this);
        tvUnfold.setOnClickListener(this);
        tvUp.setOnClickListener(this);
        copy.setOnClickListener(this);
    }

    /**
     * Fills the fixed info rows under the item list. The bottom bar is shown only for status 8 or
     * 10. The remark, group-order and evidence-image rows are hidden when their values are empty.
     */
    private void initFootView() {
        if (data.getStatus() == 10 || data.getStatus() == 8) {
            layout_bottom.setVisibility(View.VISIBLE);
        } else {
            layout_bottom.setVisibility(View.GONE);
        }
        tv_orderBackReason.setText("申请原因：" + data.getOrderBackReason());
        tv_orderBackNo.setText("退货单号：" + data.getOrderBackNo());
        tv_orderBackOrder.setText("关联订单：" + data.getOrderNo());
        tv_time_foot.setText("申请时间：" + data.getCreateTime());
        if (StringUtils.isEmpty(data.getRemark())) {
            tv_mark.setVisibility(View.GONE);
        } else {
            tv_mark.setText("退货说明：" + data.getRemark());
        }
        // The return-type label is looked up in ServiceCenterActivity.typeMap, and an unknown back
        // type leaves the row's text untouched.
        if (ServiceCenterActivity.typeMap.containsKey(data.getBackType())) {
            tv_backType.setText("退货类型：" + ServiceCenterActivity.typeMap.get(data.getBackType()));
        }
        if (StringUtils.isEmpty(data.getGroupOrderNo())) {
            tvTeam.setVisibility(View.GONE);
        } else {
            tvTeam.setText("关联团单号：" + data.getGroupOrderNo());
        }
        if (StringUtils.isEmpty(data.getOrderBackUrl())) {
            llRelated.setVisibility(View.GONE);
        } else {
            llRelated.setVisibility(View.VISIBLE);
            // Evidence images come as one comma-separated string; each branch below matches an
            // exact count from one to three. For example, "a,b" loads a into ivPic1 and b into
            // ivPic2 and leaves ivPic3 as it was. "a," splits to one entry, because String.split
            // drops trailing empty strings.
            String[] urls = data.getOrderBackUrl().split(",");
            if (urls.length == 1) {
                PicassoUtils.loadImage(this, urls[0], ivPic1);
            }
            if (urls.length == 2) {
                PicassoUtils.loadImage(this, urls[0], ivPic1);
                PicassoUtils.loadImage(this, urls[1], ivPic2);
            }
            if (urls.length == 3) {
                PicassoUtils.loadImage(this, urls[0], ivPic1);
                PicassoUtils.loadImage(this, urls[1], ivPic2);
                PicassoUtils.loadImage(this, urls[2], ivPic3);
            }
        }

        llOrder.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }


    /**
     * A new Intent is built on every click and only used by the branches that start another
     * screen. The other branches ignore it.
     */
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            // Three different views open the shipment edit screen. The first express record is
            // sent only when the list is non-empty, and the supplier info only when it is
            // non-null, along with the return number and item list.
            case R.id.btn_edit:
            case R.id.rl_backExpress_details:
            case R.id.backExpress_edit:
                it.setClass(this, ApplyEditReturnedGoodsActivity.class);
                it.putExtra("orderBackNo", data.getOrderBackNo());
                if (!ListUtils.isEmpty(data.getExpressInfos())) {
                    it.putExtra("expressInfoBean", (Serializable) data.getExpressInfos().get(0));
                }
                if (data.getSupplierInfo() != null) {
                    it.putExtra("supplierInfoBean", data.getSupplierInfo());
                }
                it.putParcelableArrayListExtra("orderBackCommodity", (ArrayList) data.getOrderBackCommodityList());
                startActivity(it, false);
                break;
            // Collapses the view back to the picture strip; tvUp hides itself and shows tvUnfold,
            // so only one toggle is visible at a time.
            case R.id.tvUp:
                moreList.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.VISIBLE);
                rc_refund_details.setVisibility(View.GONE);
                tvUp.setVisibility(View.GONE);
                tvUnfold.setVisibility(View.VISIBLE);
                break;
            // Expands the view to the full vertical list and swaps the toggles the other way.
            case R.id.tvUnfold:
                tvUp.setVisibility(View.VISIBLE);
                tvUnfold.setVisibility(View.GONE);
                moreList.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                rc_refund_details.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_order:
                it.setClass(this, OrderDetailsExpressActivity.class);
                it.putExtra("orderNo", data.getOrderNo());
                startActivity(it, false);
                break;
            case R.id.tv_call:
                CallServiceUtils.getInstance().startService(this);
                break;
            // Sends the cancel request for orderBackId; the result arrives in
            // cancelRefundsSuccess.
            case app.zalletix.draleria.R.id.tv_cancel:
                orderCancelRefundsPresenter.cancelRefunds(orderBackId, this);
                break;
            // Copies the return number to the clipboard with the android.content
            // ClipboardManager.setText call and confirms it with a toast.
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(data.getOrderBackNo());
                ToastUtils.init().show("复制成功!");
                break;
            default:
                break;
        }
    }


    /**
     * Handles a loaded response. A null response leaves the screen as it was. Otherwise each
     * returned item is added, followed right away by its gift, if any, which is flagged as a gift
     * on the response object itself. For example, items A (with gift G) and B give [A, G, B], a
     * size of 3, so the multi-item layout is used. An empty item list hides the item sections and
     * shows tvBack, and no recommendation request is made.
     */
    @Override
    public void orderRefundsDetailsSuccess(OrderRefundsDetailRequest data) {
        this.data = data;
        if (this.data != null) {
            List<OrderRefundsDetailRequest.OrderBackCommodity> orderBackCommodityList = new ArrayList<>();//要显示的商品图片列表
            if (!ListUtils.isEmpty(data.getOrderBackCommodityList())) {
                for (OrderRefundsDetailRequest.OrderBackCommodity orderBackCommodity : data.getOrderBackCommodityList()) {
                    orderBackCommodityList.add(orderBackCommodity);
                    // A single item that carries a gift yields two rows, so it also takes the
                    // multi-item branch.
                    if (orderBackCommodity.getGiftDto() != null) {
                        orderBackCommodity.getGiftDto().setGift(true);
                        orderBackCommodityList.add(orderBackCommodity.getGiftDto());
                    }
                }

                //获取推荐商品
                orderRefundsDetailsPresenter.getRecommend(this.storeId, orderBackCommodityList);

                // Exactly one row: the full list is shown directly and the strip is hidden, so the
                // fold toggles have nothing to collapse to.
                if (orderBackCommodityList.size() == 1) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    rc_refund_details.setLayoutManager(linearLayoutManager);

                    // Returning false from canScrollVertically keeps the list from scrolling by
                    // itself, so vertical gestures reach the enclosing scroll container.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    rc_refund_details.setLayoutManager(layoutManager);
                    RefundDetailsAdapter commodityDetailsAdapter = new RefundDetailsAdapter(orderBackCommodityList);
                    rc_refund_details.setAdapter(commodityDetailsAdapter);
                    rc_refund_details.setVisibility(View.VISIBLE);
                    moreList.setVisibility(View.GONE);
                    moreLayout.setVisibility(View.GONE);
                } else {
                    // Several rows: the strip gets the picture adapter, and the full list is
                    // prepared with the same row list but stays hidden until tvUnfold is tapped.
                    LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    moreList.setLayoutManager(linearLayoutManager);
                    RefundDetailsPicAdapter refundDetailsPicAdapter = new RefundDetailsPicAdapter(orderBackCommodityList);
                    moreList.setAdapter(refundDetailsPicAdapter);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    rc_refund_details.setLayoutManager(layoutManager);
                    RefundDetailsAdapter commodityDetailsAdapter = new RefundDetailsAdapter(orderBackCommodityList);
                    rc_refund_details.setAdapter(commodityDetailsAdapter);
                }
            } else {
                // With no items, the data, details, constraint and divider views are hidden and
                // tvBack is shown in their place.
                rlData.setVisibility(View.GONE);
                llDetails.setVisibility(View.GONE);
                constraint.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
            }

            // setStatus runs last, so its visibility choices for tv_cancel and the result and
            // progress panels override anything set before it.
            initHeadView();
            initFootView();
            setStatus();
        }
    }

    /**
     * The recommendation block is shown only when at least three items come back. With fewer,
     * llRecommend keeps whatever visibility the layout gives it. A new adapter is created on each
     * call.
     */
    @Override
    public void getRecommendSuccess(CategoryCommoditiesResult result) {
        if (result.getList().size() >= 3) {
            findViewById(R.id.llRecommend).setVisibility(View.VISIBLE);
            RefundDetailsRecommendAdapter refundDetailsRecommendAdapter = new RefundDetailsRecommendAdapter(this);
            refundDetailsRecommendAdapter.setNewData(result.getList());
            recommendRecyclerView.setAdapter(refundDetailsRecommendAdapter);
        }
    }

    /**
     * Uses only the first express record. When one exists, the prompt row is hidden and the
     * carrier name and number are shown with an edit link. Otherwise only the prompt row to fill
     * in the shipment is shown.
     */
    private void editBackExpressInfo() {
        if (!ListUtils.isEmpty(data.getExpressInfos())) {
            rlBackExpress.setVisibility(View.GONE);
            llBackExpress.setVisibility(View.VISIBLE);
            backExpressEdit.setVisibility(View.VISIBLE);
            backExpressEdit.setVisibility(View.VISIBLE);

            backExpressDeliverNo.setText(data.getExpressInfos().get(0).getExpressNo());
            backExpressDeliverNo.setVisibility(View.VISIBLE);
            backExpressDeliverName.setText(data.getExpressInfos().get(0).getExpressCompany());
            backExpressDeliverName.setVisibility(View.VISIBLE);
            backExpressEdit.setOnClickListener(this);
            rlBackExpressDetails.setVisibility(View.VISIBLE);
            // The time shown here is the return request's createTime, and concatenating with an
            // empty string turns it into text.
            tvLogisticsTime.setText(data.getCreateTime() + "");
        } else {
            rlBackExpress.setVisibility(View.VISIBLE);
            llBackExpress.setVisibility(View.GONE);
            rlBackExpressDetails.setVisibility(View.GONE);
        }
    }

    /**
     * The return-goods step and its first connector are shown only for back type 0. The status
     * then picks which panel, texts and icons appear. A status that matches no case leaves the
     * views as the layout and earlier calls left them.
     */
    private void setStatus() {
        if (data.getBackType() == 0) {
            tv_return_goods.setVisibility(View.VISIBLE);
            view_line1.setVisibility(View.VISIBLE);
        } else {
            tv_return_goods.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
        }

        switch (data.getStatus()) {
            // Status 0 colours the first connector and puts the return icon above the return-goods
            // step. It hides the cancel button and the result panel.
            case 0://待退回商品
                view_line1.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);
                tvStatusName.setText("等待退回商品");
                layout_result.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                Drawable top_return_goods = getResources().getDrawable(R.drawable.icon_return_return);
                top_return_goods.setBounds(0, 0, top_return_goods.getMinimumWidth(), top_return_goods.getMinimumHeight());
                tv_return_goods.setCompoundDrawables(null, top_return_goods, null, null);
                // The supplier address block appears only for back type 0 with delivery type 1. It
                // dereferences the supplier info, so responses of that kind must carry it.
                if (data.getBackType() == 0 && data.getDeliveryType() == 1) {
                    llAddress.setVisibility(View.VISIBLE);
                    layout_user.setVisibility(View.VISIBLE);
                    tv_userinfo.setText(data.getSupplierInfo().getContactName() + "  " + data.getSupplierInfo().getContactTel());
                    tv_address.setText(data.getSupplierInfo().getAddress());
                    editBackExpressInfo();
                }
                break;
            // Status 2 shows the result panel with the time and a left-side finish icon. For back
            // type 0 with delivery type 1 it also shows the shipment, but read-only.
            case 2://退款成功
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tv_status.setText("退款成功");
                tvTime.setText(data.getCreateTime());
                if (data.getBackType() == 0 && data.getDeliveryType() == 1) {
                    llAddress.setVisibility(View.VISIBLE);
                    layout_user.setVisibility(View.VISIBLE);
                    tv_userinfo.setText(data.getSupplierInfo().getContactName() + "  " + data.getSupplierInfo().getContactTel());
                    tv_address.setText(data.getSupplierInfo().getAddress());
                    editBackExpressInfo();
                    // These lines run after editBackExpressInfo so they override it. INVISIBLE
                    // keeps the edit link's space in the row while it is hidden and no longer
                    // clickable.
                    backExpressEdit.setVisibility(View.INVISIBLE);
                    rlBackExpress.setVisibility(View.GONE);
                    backExpressEdit.setClickable(false);
                }
                Drawable top_finish = getResources().getDrawable(R.drawable.icon_finish_indent);
                top_finish.setBounds(0, 0, top_finish.getMinimumWidth(), top_finish.getMinimumHeight());
                tv_status.setCompoundDrawables(top_finish, null, null, null);
                break;
            // Status 12 shows the result panel with the request time and the left-side cancel
            // icon.
            case 12://已取消申请
                tvTime.setVisibility(View.VISIBLE);
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_status.setText("已取消申请");
                tvTime.setText(data.getCreateTime());
                Drawable top_cancel_3 = getResources().getDrawable(R.drawable.icon_cancel_indent);
                top_cancel_3.setBounds(0, 0, top_cancel_3.getMinimumWidth(), top_cancel_3.getMinimumHeight());
                tv_status.setCompoundDrawables(top_cancel_3, null, null, null);
                break;
            // Status 3 shows the result panel with the time hidden and no reason row, unlike
            // status 4 and status 5.
            case 3://拒绝退款
                tvTime.setVisibility(View.GONE);
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_status.setText("拒绝退款");
                Drawable top_cancel_4 = getResources().getDrawable(R.drawable.icon_cancel_indent);
                top_cancel_4.setBounds(0, 0, top_cancel_4.getMinimumWidth(), top_cancel_4.getMinimumHeight());
                tv_status.setCompoundDrawables(top_cancel_4, null, null, null);
                break;
            case 4://拒绝退货
                // Status 4 shows the refused-return text and the reject reason, with the time
                // hidden.
                tvTime.setVisibility(View.GONE);
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_status.setText("拒绝退货");
                ll_refused_reason.setVisibility(View.VISIBLE);
                tv_refused_reason.setText(data.getRejectReason());
                Drawable top_cancel_1 = getResources().getDrawable(R.drawable.icon_cancel_indent);
                top_cancel_1.setBounds(0, 0, top_cancel_1.getMinimumWidth(), top_cancel_1.getMinimumHeight());
                tv_status.setCompoundDrawables(top_cancel_1, null, null, null);
                break;
            // Status 5 shows both the time and the reject reason, using the same cancel icon as
            // statuses 3, 4 and 12.
            case 5://商家拒绝申请
                tvTime.setVisibility(View.VISIBLE);
                layout_result.setVisibility(View.VISIBLE);
                layout_processed.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_status.setText("商家拒绝申请");
                tvTime.setText(data.getCreateTime());
                ll_refused_reason.setVisibility(View.VISIBLE);
                tv_refused_reason.setText(data.getRejectReason());
                Drawable top_cancel_2 = getResources().getDrawable(R.drawable.icon_cancel_indent);
                top_cancel_2.setBounds(0, 0, top_cancel_2.getMinimumWidth(), top_cancel_2.getMinimumHeight());
                tv_status.setCompoundDrawables(top_cancel_2, null, null, null);
                break;
            // Statuses 8, 10 and 22 show the in-progress panel with the cancel button. Statuses 8
            // and 10 also get the bottom bar from initFootView, but status 22 does not.
            case 8:
            case 10:
            case 22:
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
                break;
            // Statuses 6 and 9 colour both connectors and set icons on the return and platform
            // steps. Like status 0, they show the address and shipment block for back type 0 with
            // delivery type 1.
            case 6:
            case 9://等待平台退款
                view_line2.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);
                view_line1.setBackgroundResource(R.drawable.bg_rd_f2_f2_2p_v);
                tvStatusName.setText("等待平台退款");
                tv_cancel.setVisibility(View.GONE);
                layout_result.setVisibility(View.GONE);
                layout_processed.setVisibility(View.VISIBLE);
                Drawable top_return_goods2 = getResources().getDrawable(R.drawable.icon_return_return);
                top_return_goods2.setBounds(0, 0, top_return_goods2.getMinimumWidth(), top_return_goods2.getMinimumHeight());
                tv_return_goods.setCompoundDrawables(null, top_return_goods2, null, null);
                Drawable top_pingtai = getResources().getDrawable(R.drawable.icon_platform_indent);
                top_pingtai.setBounds(0, 0, top_pingtai.getMinimumWidth(), top_pingtai.getMinimumHeight());
                tv_platform_back.setCompoundDrawables(null, top_pingtai, null, null);
                if (data.getBackType() == 0 && data.getDeliveryType() == 1) {
                    llAddress.setVisibility(View.VISIBLE);
                    layout_user.setVisibility(View.VISIBLE);
                    tv_userinfo.setText(data.getSupplierInfo().getContactName() + "  " + data.getSupplierInfo().getContactTel());
                    tv_address.setText(data.getSupplierInfo().getAddress());
                    editBackExpressInfo();
                }
                break;
        }
    }

    /**
     * Reloads on every resume, so returning from the edit screen shows updated shipment data. Page
     * tracking starts here under the same key that onPause ends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderRefundsDetailsPresenter.getRefundsDetails(orderBackId, storeId);
        BPSDK.getInstance().startTrack("c2m-refund-view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("c2m-refund-view");
    }

    /**
     * Shows the server's message as a toast, then calls the base finishAnimation.
     */
    @Override
    public void cancelRefundsSuccess(String msg) {
        ToastUtils.init().show(msg);
        finishAnimation();
    }
}
