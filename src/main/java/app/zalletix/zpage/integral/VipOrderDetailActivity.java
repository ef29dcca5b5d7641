/*
 * Shows the detail of one points-redemption order. initView reads the order number from the
 * intent, asks OrderDetailsPresenter for the VIP card order and wires the copy and call buttons.
 * onOrderDetailsSuccess then fills the views from the returned bean. Only the first order item and
 * the first payment record are displayed, and the other OrderDetailContact callbacks do nothing
 * here.
 */
package app.zalletix.zpage.integral;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.entity.resulte.ThirdDeliveryInfoBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.presenter.order.OrderDetailContact;
import app.zalletix.presenter.order.OrderDetailsPresenter;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VipOrderDetailActivity extends BaseActivity implements OrderDetailContact.View {


    @BindView(io.rong.imkit.R.id.tv_title)
    TextView title;
    @BindView(R.id.tvCopy)
    TextView tvCopy;

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(app.zalletix.draleria.R.id.tvName)
    TextView tvName;
    @BindView(app.zalletix.draleria.R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWay)
    TextView tvWay;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.ivImg)
    ImageView ivImg;

    /**
     * Used by both image branches in onOrderDetailsSuccess: a center crop plus corners rounded by
     * the dp_6 dimension.
     */
    private RequestOptions requestOptions;
    private OrderDetailsPresenter orderDetailsPresenter;
    private OrderDetailsBeanRequest orderDetails;



    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, VipOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_vip_order, R.layout.title_orderdetail);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("订单详情");
        String orderNo = getIntent().getStringExtra("orderNo");
        orderDetailsPresenter=new OrderDetailsPresenter(this);
        orderDetailsPresenter.getVipCadOrderDetails(orderNo,this);
        // Copies the order number taken from the intent, not the one returned by the server, and
        // confirms with a toast.
        tvCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(orderNo);
            ToastUtils.init().show("复制成功!");
        });
        // Built only once per activity instance, even if initView runs again.
        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(),
                    new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
        }
        tv_call.setOnClickListener(view -> {
            CallServiceUtils.getInstance().startService(this);
        });
    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsBeanRequest orderDetailsBean) {
        // A null response leaves every field at its layout default.
        if (orderDetailsBean != null) {
            this.orderDetails = orderDetailsBean;
            // The status text is fixed to "completed" whatever state the bean reports.
            tvStatus.setText("兑换完成");
            tvOrderNo.setText("订单编号:  " + orderDetailsBean.getOrderNo());
            List<OrderItem> items = orderDetailsBean.getOrderItems();
            // With no items, the name, points and image stay unset.
            if (!ListUtils.isEmpty(items)) {
                OrderItem orderItem = items.get(0);
                tvName.setText(orderItem.getName());
                // For example, an item worth 200 points shows "消耗:  200积分".
                tvNumber.setText("消耗:  " + orderItem.getIntegral() + "积分");
                String imageUrl = orderItem.getPicUrl();
                // A non-empty picture URL is loaded through Decoration.dealPic; an empty one falls
                // back to the bundled VIP image with the same rounding.
                if (!StringUtils.isEmpty(imageUrl)) {
                    Decoration.dealPic(this, imageUrl, ivImg
                            , 0, 0, requestOptions, null);
                } else {
                    Glide.with(this).load(R.drawable.img_integral_vip).apply(requestOptions).into(ivImg);
                }
                
            }
            tvTime.setText("下单时间:  " + orderDetailsBean.getCreateTime());
            List<OrderDetailsBeanRequest.OrderPayInfosBean> orderPayInfos = orderDetailsBean.getOrderPayInfos();
            // The payment method shows the first pay record's type name; with no records the field
            // keeps its layout text.
            if (!ListUtils.isEmpty(orderPayInfos)) {
                OrderDetailsBeanRequest.OrderPayInfosBean orderPayInfosBean = orderPayInfos.get(0);
                tvWay.setText("支付方式: " + orderPayInfosBean.getPayTypeName());
            }
            
        }
    }

    @Override
    public void onWriteListSuccess(List<WriteStoreVo.ListBean> storeList) {
        
    }

    @Override
    public void onDeleteOrderSuccess() {

    }

    @Override
    public void onPickBackTimeSuccess(SelfPickBackTimeVo pickBackTimeBean) {

    }

    @Override
    public void onThirdDeliveryInfoSuccess(ThirdDeliveryInfoBean thirdDeliveryInfoBean) {

    }

    @Override
    public void onThirdPhoneSuccess(String Phone_) {

    }

    @Override
    public void onDepositInfoBeanSuccess(DepositInfoBean DepositInfo) {

    }
}
