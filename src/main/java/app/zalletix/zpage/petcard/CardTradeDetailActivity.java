/*
 * Lists the transactions of one stored-value card, page by page, in a pull-to-refresh list. The
 * card number comes from the launch intent; if it is absent the screen shows an error and closes.
 * Refresh resets currentPage to 1 and load-more raises it, then doRequest asks
 * CardTradeDetailPresenter for that page. getTradeListSuccess replaces the list for page 1 and
 * appends later pages, while onError rolls currentPage back. Tapping a row opens
 * OneTradeDetailActivity with that transaction.
 */
package app.zalletix.zpage.petcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.entity.resulte.PageInationEntity;
import app.zalletix.entity.resulte.PetCardTradeEntity;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.petcard.adapter.CardTradeDetailAdapter;
import app.zalletix.zpage.petcard.contact.CardTradeDetailContact;
import app.zalletix.zpage.petcard.presenter.CardTradeDetailPresenter;
import app.zalletix.zpage.store.NormalClassifyFooter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CardTradeDetailActivity extends BaseActivity implements CardTradeDetailContact.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_card_trade_detail)
    RecyclerView rvCardTradeDetail;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private CardTradeDetailPresenter mPresenter;
    /**
     * Holds the 1-based page of the latest request; it is changed before the request is sent, not
     * after the request succeeds.
     */
    private int currentPage = 1;
    private String cardNo;
    private CardTradeDetailAdapter adapter;

    /**
     * The card number is passed as the "cardNo" string extra, and initView reads it back under the
     * same key.
     */
    public static void start(Context context, String cardNo) {
        Intent intent = new Intent(context, CardTradeDetailActivity.class);
        intent.putExtra("cardNo", cardNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_cardtrade_detail, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            cardNo = intent.getStringExtra("cardNo");
        }
        // Covers a missing intent as well as a missing or empty extra. Returning here leaves
        // mPresenter null, and the null checks in initData and doRequest then send no request.
        if (TextUtils.isEmpty(cardNo)) {
            ToastCenter.init().showCenter("数据错误");
            finishAnimation();
            return;
        }
        tvTitle.setText("交易明细");
        mPresenter = new CardTradeDetailPresenter(this);
        adapter = new CardTradeDetailAdapter(this, null);
        rvCardTradeDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Rows are separated by a decoration sized from the dp_1 dimension and drawn in #f5f5f5,
        // and setLastHaveOffsets gives the last row an offset too.
        BaseDecoration baseDecoration = new BaseDecoration(3, (int) getResources().getDimension(R.dimen.dp_1));
        baseDecoration.setDrawColor(Color.parseColor("#f5f5f5"));
        baseDecoration.setLastHaveOffsets(true);
        rvCardTradeDetail.addItemDecoration(baseDecoration);
        rvCardTradeDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Reads from the adapter field instead of the adapter1 parameter; both are the
                // same adapter, because the listener is set on it.
                PetCardTradeEntity bean = adapter.getData().get(position);
                OneTradeDetailActivity.start(CardTradeDetailActivity.this, bean);
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(this);
        srlRefresh.setRefreshHeader(new DecorationAnimHeader(this));
        srlRefresh.setRefreshFooter(new NormalClassifyFooter(this));
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses currentPage, which is still 1 at this point.
        if (mPresenter != null)
            mPresenter.getTradeList(cardNo, currentPage, CardTradeDetailActivity.this);
    }

    @Override
    public void getTradeListSuccess(PageInationEntity<PetCardTradeEntity> pageInationEntity) {
        // Both finish calls are made because this callback answers either a refresh or a load-more
        // and cannot tell which one it is.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // The page index returned in the result, not currentPage, decides between replacing and
        // appending.
        if (pageInationEntity.getPageIndex() == 1) {
            if (pageInationEntity.getList() == null || pageInationEntity.getList().size() == 0) {
                // The empty view is set only when the first page has no rows; later empty pages
                // just append nothing.
                adapter.setEmptyView(R.layout.empty_view);
            }
            adapter.setNewData(pageInationEntity.getList());
        } else {
            adapter.addData(pageInationEntity.getList());
        }
        // Load-more stays enabled only while pages remain; e.g. pageIndex 2 of pages 3 keeps it
        // on, and pageIndex 3 of 3 turns it off.
        srlRefresh.setEnableLoadMore(pageInationEntity.getPageIndex() < pageInationEntity.getPages());
    }

    @Override
    public void showLoadingDialog() {

        showLoading();
    }

    @Override
    public void hintLoadingDialog() {

        hintLoading();
    }

    @Override
    public void onError(String errormsg) {
        hintLoadingDialog();
        // A failed load-more leaves currentPage on the page that was not loaded, so step back to
        // the last loaded page and let the next load-more ask for it again.
        if (currentPage > 1) {
            currentPage--;
        }
        // Ends whichever spinner is running, the same way the success path does.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
    }

    @OnClick(R.id.ibt_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onError undoes this if the request fails.
        currentPage++;
        doRequest();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, which makes getTradeListSuccess replace the list.
        currentPage = 1;
        doRequest();
    }

    /**
     * Shared by refresh and load-more; it sends whatever currentPage the caller has just set.
     */
    private void doRequest() {
        if (mPresenter != null)
            mPresenter.getTradeList(cardNo, currentPage, CardTradeDetailActivity.this);
    }
}
