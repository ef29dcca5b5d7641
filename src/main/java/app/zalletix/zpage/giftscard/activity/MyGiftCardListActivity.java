/*
 * Shows the customer's gift cards grouped by status. initData loads the status tabs, takes the
 * first tab's status, draws the tabs and calls autoRefresh. The refresh layout then calls
 * onRefresh, which resets the page to 1 and runs loadCards; onLoadMore moves on to the next page.
 * currentStatus and pageIndex are the shared state every card request reads, so a tab click or a
 * finished recharge only has to change them or start a refresh. Each card can open
 * GiftCardRechargeDialog through the adapter's recharge listener.
 */
package app.zalletix.zpage.giftscard.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.MyGiftCardBean;
import app.zalletix.entity.resulte.MyGiftCardListBean;
import app.zalletix.entity.resulte.MyGiftCardTabBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.giftscard.adapter.MyGiftCardListAdapter;
import app.zalletix.zpage.giftscard.view.GiftCardRechargeDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 我的礼品卡：按状态分类的标签，下面是该状态的礼品卡（分页）。可用的卡可充值到余额。
 */
public class MyGiftCardListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private final BaseNPresenter presenter = new BaseNPresenter();
    private final MyGiftCardListAdapter adapter = new MyGiftCardListAdapter();
    /**
     * Status tabs from the server, or a single fallback tab when the server sends none.
     */
    private final List<MyGiftCardTabBean> tabs = new ArrayList<>();
    private LinearLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private TextView emptyView;
    /**
     * Card status sent with each card request; it is replaced by the first tab's status once the
     * tabs load.
     */
    private int currentStatus = 0;
    /**
     * 1-based number of the page last requested. onFail rolls it back when a later page fails.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenters.add(presenter);
        onCreate(savedInstanceState, R.layout.activity_my_gift_card_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("我的礼品卡");
        TextView buy = findViewById(R.id.tv_add);
        buy.setText("购买");
        buy.setVisibility(View.VISIBLE);
        buy.setOnClickListener(v -> startActivity(new android.content.Intent(this, GiftsCardMallActivity.class), false));
        tabLayout = findViewById(R.id.llGiftCardTabs);
        emptyView = findViewById(R.id.tvGiftCardEmpty);
        refreshLayout = findViewById(R.id.giftCardRefresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.giftCardRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The method reference fits because showRechargeDialog returns kotlin.Unit, as the
        // adapter's Kotlin listener type requires.
        adapter.setOnRechargeListener(this::showRechargeDialog);
    }

    @Override
    public void initData() {
        super.initData();
        loadTabs();
    }

    /**
     * Passes the card's face amount, an empty order number and the card number. When the dialog's
     * observer receives a value, autoRefresh reloads page 1 of the current tab.
     */
    private Unit showRechargeDialog(MyGiftCardBean bean) {
        new GiftCardRechargeDialog(this, GiftCardRechargeDialog.TYPE_RECHARGE_ONE, bean.getCardFaceAmount(), "",
                bean.getCardNo(), null, null, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                refreshLayout.autoRefresh();
            }
        }).show();
        return Unit.INSTANCE;
    }

    private void loadTabs() {
        NetFactory.SERVICE_API.getMyGiftCardTabList(MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo(),
                String.valueOf(Constants.getCustomerId()))
                .subscribe(new BSuccessObserver<List<MyGiftCardTabBean>>(presenter) {
                    @Override
                    public void onSuccess(List<MyGiftCardTabBean> list) {
                        tabs.clear();
                        if (list != null) tabs.addAll(list);
                        // When the server sends no tabs, a single "可使用" tab with status 0 is
                        // added, so tabs.get(0) below always has an element.
                        if (tabs.isEmpty()) {
                            MyGiftCardTabBean usable = new MyGiftCardTabBean();
                            usable.setCardStatus(0);
                            usable.setStatusName("可使用");
                            tabs.add(usable);
                        }
                        currentStatus = tabs.get(0).getCardStatus();
                        buildTabs();
                        // autoRefresh leads to onRefresh, which loads page 1 for the chosen
                        // status.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // If the tabs fail to load, no refresh starts, so the card list stays
                        // empty and only the empty label shows.
                        emptyView.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
    }

    private void buildTabs() {
        tabLayout.removeAllViews();
        for (MyGiftCardTabBean tab : tabs) {
            TextView view = new TextView(this);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(14);
            // A tab's count is appended only when it is positive: "可使用(3)" for a count of 3, plain
            // "可使用" for 0.
            view.setText(tab.getCount() > 0 ? tab.getStatusName() + "(" + tab.getCount() + ")" : tab.getStatusName());
            boolean selected = tab.getCardStatus() == currentStatus;
            view.setTextColor(getResources().getColor(selected ? R.color.main_color : R.color.tv_color_666));
            // A click rebuilds every tab to move the highlight, then reloads from page 1 under the
            // new status.
            view.setOnClickListener(v -> {
                currentStatus = tab.getCardStatus();
                buildTabs();
                refreshLayout.autoRefresh();
            });
            // Zero width with weight 1 splits the row evenly across all tabs.
            tabLayout.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void loadCards() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", Constants.getCustomerId());
        map.put("account", LoginManager.getInstance().getUserInfo().getPhone());
        map.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        map.put("cardStatus", currentStatus);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", CommodityRequest.pageSize);
        NetFactory.SERVICE_API.getMyGiftCardList(map).subscribe(new BSuccessObserver<MyGiftCardListBean>(presenter) {
            @Override
            public void onSuccess(MyGiftCardListBean bean) {
                // Both finish calls run because either a refresh or a load-more may have started
                // this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<MyGiftCardBean> list = bean == null || bean.getList() == null ? new ArrayList<>() : bean.getList();
                // Page 1 replaces the list, so switching tabs never mixes statuses; later pages
                // are appended.
                if (pageIndex == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // Example: with 3 pages, load-more stays on after pages 1 and 2 and turns off
                // after page 3. A null response turns it off.
                refreshLayout.setEnableLoadMore(bean != null && pageIndex < bean.getPages());
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            protected boolean onFail(String code, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: if page 2 fails, pageIndex goes back to 1, so the next load-more asks
                // for page 2 again. A failed page 1 stays at 1.
                if (pageIndex > 1) pageIndex--;
                // The empty label depends on what the adapter already holds, so earlier pages stay
                // visible after a failed load-more.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadCards();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex moves on before the request is sent; onFail undoes this if the page fails.
        pageIndex++;
        loadCards();
    }
}
