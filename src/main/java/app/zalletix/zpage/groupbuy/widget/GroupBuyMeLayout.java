package app.zalletix.zpage.groupbuy.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.entity.resulte.FinalPayVo;
import app.zalletix.entity.resulte.GroupBuyMeBean;
import app.zalletix.zpage.groupbuy.adapter.AutoRollMeAdapter;
import app.zalletix.zpage.order.activity.OrderListActivity;

/**
 * “我的”页的待付尾款 / 拼团卡片：一行高的自动轮播列表（AutoRollMeAdapter），每行是商品图、名称和
 * 付尾款倒计时；多于一条时自动滚动。点击“付尾款”打开待付款订单列表。
 * The owner calls release() when it goes away, which stops the rolling and the countdowns.
 */
public class GroupBuyMeLayout extends FrameLayout {

    /**
     * OrderListActivity's status filter for orders awaiting payment.
     */
    private static final int STATUS_WAIT_PAY = 7;

    private TextView tvTitle;
    private AutoRollRecyclerView recyclerView;
    private AutoRollMeAdapter adapter;

    public GroupBuyMeLayout(Context context) {
        this(context, null);
    }

    public GroupBuyMeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupBuyMeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_groupbuy_me, this, true);
        tvTitle = findViewById(R.id.tv_groupbuy_me_title);
        recyclerView = findViewById(R.id.rv_groupbuy_me);
        adapter = new AutoRollMeAdapter(context);
        recyclerView.setLayoutManager(new SmoothScrollLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), OrderListActivity.class);
            intent.putExtra(OrderListActivity.STATUS, STATUS_WAIT_PAY);
            getContext().startActivity(intent);
        });
    }

    /**
     * My group-buy orders waiting for payment.
     */
    public void setData(List<GroupBuyMeBean> list) {
        tvTitle.setText("我的拼团");
        show(list);
    }

    /**
     * Pre-sale orders whose final payment is due: each is shown with its payment deadline.
     */
    public void setFinalPayData(List<FinalPayVo> list) {
        tvTitle.setText("待付尾款");
        List<GroupBuyMeBean> rows = new ArrayList<>();
        if (list != null) {
            for (FinalPayVo vo : list) {
                GroupBuyMeBean bean = new GroupBuyMeBean();
                bean.setGroupOrderNo(vo.getOrderNo());
                bean.setTitle(vo.getCommodityName());
                bean.setCommodityUrl(vo.getPicUrl());
                bean.setEndTime(vo.getFinalPayEndTime());
                rows.add(bean);
            }
        }
        show(rows);
    }

    private void show(List<GroupBuyMeBean> rows) {
        recyclerView.stop();
        adapter.setNewData(rows == null ? new ArrayList<>() : rows);
        recyclerView.scrollToPosition(0);
        if (rows != null && rows.size() > 1) {
            recyclerView.start();
        }
    }

    public void release() {
        if (recyclerView != null) {
            recyclerView.stop();
        }
        if (adapter != null) {
            adapter.onDestroy();
        }
    }
}
