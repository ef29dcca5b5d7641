/*
 * Shows the user's withdrawal applications page by page. onRefresh and onLoadMore set pageIndex
 * and call load, which asks getWithDrawRecord for that page. The reply's list replaces the adapter
 * contents for page 1 and is appended otherwise. The empty text follows the total count, a page
 * shorter than PAGE_SIZE closes the footer, and a failed load-more page is rolled back. Each row
 * shows the method, time, amount and status, plus the reason for a failed application.
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.WithDrawDetailVo;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.util.MoneyUtil;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录（api/guides/app/apply/list）：每次申请的金额、方式、时间和状态，失败的显示原因。
 */
public class WithDrawRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * A page with fewer than 20 rows is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout smartRefresh;
    private View emptyView;
    private final RecordAdapter adapter = new RecordAdapter();
    private final BaseNPresenter requests = new BaseNPresenter();
    /**
     * 1-based page of the current request. onFail lowers it after a failed load-more so that page
     * is asked for again.
     */
    private int pageIndex = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithDrawRecordActivity.class));
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_commission_order_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("提现记录");
        smartRefresh = findViewById(R.id.smartRefresh);
        emptyView = findViewById(R.id.emptyText);
        ((TextView) emptyView).setText("暂无提现记录");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(this));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        smartRefresh.autoRefresh();
    }

    private void load() {
        // Captured so that only the page-1 reply replaces the list, even if pageIndex changes
        // meanwhile.
        final int page = pageIndex;
        NetFactory.SERVICE_API.getWithDrawRecord(pageIndex, PAGE_SIZE)
                .subscribe(new BSuccessObserver<WithDrawDetailVo>(requests) {
                    @Override
                    public void onSuccess(WithDrawDetailVo vo) {
                        RefreshHelper.finish(smartRefresh);
                        // A null reply or a null list counts as an empty page. On page 1 the empty
                        // text shows; on later pages loading ends.
                        List<WithDrawDetailVo.ListBean> data = vo == null || vo.getList() == null ? new ArrayList<>() : vo.getList();
                        adapter.setData(data, page == 1);
                        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        if (data.size() < PAGE_SIZE) {
                            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        RefreshHelper.finish(smartRefresh);
                        // Example: a failed page 4 sets pageIndex back to 3, so the next load-more
                        // asks for page 4 again; a failed refresh stays on page 1.
                        if (page > 1) {
                            pageIndex--;
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Lets load-more run again after an earlier short page marked the end.
        smartRefresh.resetNoMoreData();
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.onDestroy();
    }

    /**
     * Maps the apply status to its label; any value other than 1, 2 or 3 shows no text.
     */
    private static String statusText(int status) {
        switch (status) {
            case 1:
                return "申请中";
            case 2:
                return "提现成功";
            case 3:
                return "提现失败";
            default:
                return "";
        }
    }

    /**
     * Static, since it uses only the static statusText and its own list.
     */
    private static class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
        private final List<WithDrawDetailVo.ListBean> list = new ArrayList<>();

        /**
         * replace is true only for page 1; otherwise rows are appended. The whole list is redrawn
         * either way.
         */
        void setData(List<WithDrawDetailVo.ListBean> data, boolean replace) {
            if (replace) {
                list.clear();
            }
            list.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordViewHolder(Decoration.createView(parent.getContext(), R.layout.item_withdraw_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            WithDrawDetailVo.ListBean bean = list.get(position);
            // An empty method name gives the plain label; otherwise the name is appended, so a
            // name X gives 提现到X.
            holder.type.setText(TextUtils.isEmpty(bean.getApplyTypeName()) ? "提现" : "提现到" + bean.getApplyTypeName());
            holder.time.setText(bean.getCreateTime());
            // Amount without trailing zeros: "12.50" shows ¥12.5, and a missing amount shows ¥0.
            holder.amount.setText("¥" + MoneyUtil.toNormalMoney(bean.getApplyAmount()));
            holder.status.setText(statusText(bean.getApplyStatus()));
            // The reason row shows only for a failed application that has a reason. It is hidden
            // in every other case because row views are reused.
            if (bean.getApplyStatus() == 3 && !TextUtils.isEmpty(bean.getInvalidReason())) {
                holder.reason.setVisibility(View.VISIBLE);
                holder.reason.setText(bean.getInvalidReason());
            } else {
                holder.reason.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        final TextView type;
        final TextView time;
        final TextView amount;
        final TextView status;
        final TextView reason;

        RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.recordType);
            time = itemView.findViewById(R.id.recordTime);
            amount = itemView.findViewById(R.id.recordAmount);
            status = itemView.findViewById(R.id.recordStatus);
            reason = itemView.findViewById(R.id.recordReason);
        }
    }
}
