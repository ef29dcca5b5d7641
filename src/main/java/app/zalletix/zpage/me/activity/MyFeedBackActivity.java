/*
 * Pages the user's feedback from MyFeedBackPresenter into a SmartRefreshLayout list: refresh goes
 * back to page 1, load-more moves pageIndex forward, and the presenter answers through
 * onFeedBackInfoSuccess or onError. loadingPage records which page the pending request was for.
 * The reply is either put in as the first page or appended, and a failed later page is rolled back
 * so it is asked for again. initData builds the presenter before autoRefresh starts the first load
 * through onRefresh.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.MyFeedBackBean;
import app.zalletix.presenter.feedback.MyFeedBackContact;
import app.zalletix.presenter.feedback.MyFeedBackPresenter;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的反馈：分页列出提交过的意见反馈和客服回复，下拉刷新、上拉加载。
 */
public class MyFeedBackActivity extends BaseActivity implements MyFeedBackContact.IView, OnRefreshLoadMoreListener {

    private SmartRefreshLayout smartRefresh;
    private View emptyView;
    private FeedBackAdapter adapter;
    private MyFeedBackPresenter presenter;
    /**
     * Set in initData; it becomes an empty string when the cached JSON parses to null, and
     * requests are still sent with it.
     */
    private String customerId;
    /**
     * pageIndex is the next page to ask for, and loadingPage is the page of the request in flight;
     * they are kept apart so the callbacks act on the page that was actually requested.
     */
    private int pageIndex = 1;
    private int loadingPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_my_feedback, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("我的反馈");
        smartRefresh = findViewById(R.id.srl_my_feedback);
        emptyView = findViewById(R.id.tv_my_feedback_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_my_feedback);
        adapter = new FeedBackAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(this));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new MyFeedBackPresenter(this);
        // The customer ID comes from the cached login JSON, as on the help and feedback page.
        LoginResult.CustomerInfoBean info = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        customerId = info == null ? "" : String.valueOf(info.getCustomerId());
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Clearing the no-more flag lets load-more work again after an earlier last page.
        smartRefresh.resetNoMoreData();
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        load();
    }

    private void load() {
        loadingPage = pageIndex;
        presenter.getMyFeedBackList(customerId, pageIndex);
    }

    @Override
    public void onFeedBackInfoSuccess(MyFeedBackBean item) {
        RefreshHelper.finish(smartRefresh);
        // item is used without a null check, so the presenter must pass a non-null bean.
        List<MyFeedBackBean.FeedBack> list = item.getList();
        if (loadingPage == 1) {
            // Page 1 replaces the rows even when the list is null, so an empty refresh clears old
            // entries; later pages are appended only when non-null.
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more ends when the page is missing, shorter than PAGE_SIZE, or the rows now reach
        // the total. For example, if PAGE_SIZE were 10 and the total 25, pages of 10, 10 and 5
        // stop after the third; with a total of 20, it stops after the second full page.
        if (list == null || list.size() < MyFeedBackPresenter.PAGE_SIZE || adapter.getData().size() >= item.getTotal()) {
            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        RefreshHelper.finish(smartRefresh);
        // The failed page is asked for again on the next load-more.
        if (loadingPage > 1) {
            // For example, a failed page 3 sets pageIndex back to 2, and the next load-more raises
            // it to 3 again; a failed page 1 needs no change.
            pageIndex = loadingPage - 1;
        }
    }

    private static class FeedBackAdapter extends BaseQuickAdapter<MyFeedBackBean.FeedBack, BaseViewHolder> {

        FeedBackAdapter() {
            super(R.layout.item_my_feedback, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyFeedBackBean.FeedBack item) {
            helper.setText(R.id.tv_my_feedback_content, item.getContent());
            helper.setText(R.id.tv_my_feedback_time, item.getCreateTime());
            boolean replied = !StringUtils.isEmpty(item.getReplyContent());
            // setGone with true shows the reply line and with false hides it; rows are reused, so
            // the visibility is set on every bind.
            helper.setGone(R.id.tv_my_feedback_reply, replied);
            if (replied) {
                helper.setText(R.id.tv_my_feedback_reply, "客服回复：" + item.getReplyContent());
            }
        }
    }
}
