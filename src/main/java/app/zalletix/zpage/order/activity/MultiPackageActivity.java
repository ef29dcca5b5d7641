/*
 * Lists the packages an order was split into, for the order number passed to start(). initData
 * fetches the order details, writes a notice with the number of packages still waiting for pickup
 * and fills the package list. For an order with status 3 whose first split has outbound status 6,
 * it also fetches the self-pickup deadline. When the booked pickup window has passed, it then
 * shows a timeout notice with that deadline. mDetailData keeps the fetched details for that second
 * callback to read.
 */
package app.zalletix.zpage.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.order.adapter.MultiPackageAdapter;
import app.draleria.bussinessutils.utils.DateUtils;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultiPackageActivity extends BaseActivity {

    private String orderNo;
    private MultiPackageAdapter adapter;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(app.zalletix.draleria.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(app.zalletix.R.id.tv_notice)
    TextView tvNotice;
    @BindView(app.zalletix.R.id.tv_notice_timeout)
    TextView tv_notice_timeout;

    private OrderDetailsBeanRequest mDetailData;

    /**
     * The order number travels in the "orderNo" extra and is read back in onCreate.
     */
    public static void start(Context context,String orderNo){
        Intent intent = new Intent(context,MultiPackageActivity.class);
        intent.putExtra("orderNo",orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the base layout call below, so orderNo is already set for anything that call
        // triggers; an empty value makes initData return without a request.
        orderNo = getIntent().getStringExtra("orderNo");

        this.onCreate(savedInstanceState,app.zalletix.R.layout.activity_multipackage,app.zalletix.R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("包裹详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiPackageAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        if (TextUtils.isEmpty(orderNo)){
            return;
        }
        NetFactory.SERVICE_API.getOrderDetails(orderNo).subscribe(new DialogObserver<OrderDetailsBeanRequest>(this) {
            @Override
            public void onSuccess(OrderDetailsBeanRequest data) {
                // The pickup-deadline request is made only when the order status is 3 and the
                // first split's outbound status is 6.
                if (data.getOrderStatus() == 3 && data.getOrderSplits().get(0).getOutboundStatus() == 6){
                    getSelfPickBackTime();
                }
                mDetailData = data;
                // Zero not-yet-sent packages gives a generic notice with no count; e.g. 2 gives a
                // notice saying 2 packages await pickup.
                if (data.getOrderPackage().getNotSendPackageNum() == 0){
                    tvNotice.setText("该订单已拆成多个包裹备货,还有包裹待提货");
                }else{
                    tvNotice.setText("该订单已拆成多个包裹备货，" + data.getOrderPackage().getNotSendPackageNum()+ "个包裹待提货");
                }
                adapter.setNewData(data.getOrderPackage().getPackageList());
            }
        });
    }

    private void getSelfPickBackTime(){
        NetFactory.SERVICE_API.getSelfPickBackTime(orderNo).subscribe(new SuccessObserver<SelfPickBackTimeVo>() {
            @Override
            public void onSuccess(SelfPickBackTimeVo vo) {
                // The current time from TimeCenter is formatted to a string and compared with the
                // first split's booked pickup end time. Only a later current time shows the
                // timeout notice with vo.getOverTime as the deadline. Without detail data the
                // notice is hidden, and when the time has not passed its visibility is left as it
                // was.
                if (null != mDetailData) {
                    long curTime = TimeCenter.getRealCurrentTime();
                    String curString = DateUtils.formatLong2String(curTime);
                    if (DateUtils.isDateOneBigger(curString, mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo())) {
                        tv_notice_timeout.setVisibility(View.VISIBLE);
                        String noticeTimeout = "尚未提货,请在" + vo.getOverTime() + "前提货，超时将自动退款";
                        tv_notice_timeout.setText(noticeTimeout);
                    }

                } else {
                    tv_notice_timeout.setVisibility(View.GONE);
                }
            }
        });
    }
}
