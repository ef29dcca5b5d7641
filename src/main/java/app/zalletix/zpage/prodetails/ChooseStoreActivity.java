/*
 * Shows a pageable list of stores for a commodity, either only for viewing or for picking one to
 * hand back to the caller. A static start method puts the mode and ids into the intent. initView
 * reads them and sets up the views and the adapter, and initData fetches page 1 through the
 * presenter. The presenter answers in onSuccess, which replaces or appends rows and decides
 * whether more pages exist, while onRefresh and onLoadMore move pageIndex and fetch again. Picking
 * a store finishes with RESULT_WRITE and the chosen bean.
 */
package app.zalletix.zpage.prodetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.prodetails.adapter.ChooseStoreAdapter;
import app.zalletix.zpage.prodetails.contact.ChooseStoreContact;
import app.zalletix.zpage.prodetails.presenter.ChooseStorePresenter;
import app.zalletix.zpage.store.NormalClassifyFooter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseStoreActivity extends BaseActivity implements ChooseStoreContact.View, OnLoadMoreListener, OnRefreshLoadMoreListener {
    /**
     * Every start method uses this request code. A caller checks it together with RESULT_WRITE in
     * onActivityResult and then reads the "listBean" extra.
     */
    public static final int REQUEST_WRITE = 90;
    public static final int RESULT_WRITE = 91;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageButton ibt_back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(app.zalletix.draleria.R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    /**
     * pageIndex is the page last requested, starting at 1. total is the highest page onLoadMore
     * may request, and it is raised only when a full page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total;
    private List<WriteStoreVo.ListBean> storeList = new ArrayList<>();
    private ChooseStoreAdapter chooseGuideAdapter;
    //商品id
    private String storeCommodityId;
    //门店id
    private String storeId;
    private String diffStoreNo;
    private String difIndusMerchantId;

    //是否能选择门店
    private boolean canSelect;
    /**
     * A value of 1 gives the title 查看门店 and any other value gives 选择门店; the value is also passed
     * to the adapter.
     */
    private int showStyle = 1;

    private ChooseStorePresenter chooseGuidePresenter;

    /**
     * 跳转查看门店，不能选择
     */
    public static void startForPro(Activity activity, String gid) {
        Intent intent = new Intent(activity, ChooseStoreActivity.class);
        intent.putExtra("storeCommodityId", gid);
        intent.putExtra("canSelect", false);
        intent.putExtra("showStyle", 1);
        activity.startActivityForResult(intent, REQUEST_WRITE);
    }

    /**
     * 跳转选择门店
     */
    public static void startForOrder(Activity activity, String gid, String mId, String diffStoreNo, String diffChannelId) {
        Intent intent = new Intent(activity, ChooseStoreActivity.class);
        intent.putExtra("storeCommodityId", gid);
        intent.putExtra("canSelect", true);
        intent.putExtra("storeId", mId);
        intent.putExtra("showStyle", 1);
        intent.putExtra("diffStoreNo", diffStoreNo);
        intent.putExtra("diffChannelId", diffChannelId);
        activity.startActivityForResult(intent, REQUEST_WRITE);
    }

    /**
     * 跳转选择门店
     */
    public static void startForConfirmOrder(Activity activity, String gid, String mId) {
        Intent intent = new Intent(activity, ChooseStoreActivity.class);
        intent.putExtra("storeCommodityId", gid);
        intent.putExtra("canSelect", true);
        intent.putExtra("storeId", mId);
        intent.putExtra("showStyle", 2);
        activity.startActivityForResult(intent, REQUEST_WRITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_choosestore, R.layout.title_default);
        setStatusBar();
        setStatusBarMode();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Must run before initRecycleView, because the adapter is built with canSelect, storeId
        // and showStyle taken from the intent.
        dealIntentData();
        if (showStyle == 1) {
            tvTitle.setText("查看门店");
        } else {
            tvTitle.setText("选择门店");
        }
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ibt_back.setOnClickListener(view -> {
            finish();
        });
        // The bottom back button is made visible only in view-only mode; otherwise it keeps the
        // visibility the layout gives it.
        if (!canSelect) {
            btn_back.setVisibility(View.VISIBLE);
        }
        btn_back.setOnClickListener(view -> {
            finish();
        });
        initSmartRefresh();
        initRecycleView();
    }


    private void dealIntentData() {
        storeCommodityId = getIntent().getStringExtra("storeCommodityId");
        storeId = getIntent().getStringExtra("storeId");
        // Missing extras fall back to view-only mode with style 1. The diff values stay null
        // unless startForOrder supplied them.
        canSelect = getIntent().getBooleanExtra("canSelect", false);
        showStyle = getIntent().getIntExtra("showStyle", 1);
        diffStoreNo = getIntent().getStringExtra("diffStoreNo");
        difIndusMerchantId = getIntent().getStringExtra("diffChannelId");
    }

    private void initSmartRefresh() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(this));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(this));
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        chooseGuideAdapter = new ChooseStoreAdapter(this, canSelect, storeId, showStyle);
        recycler.setAdapter(chooseGuideAdapter);
        // Selecting a store returns it as the Serializable "listBean" with RESULT_WRITE and closes
        // the screen.
        chooseGuideAdapter.setOnChildClickListener(listBean -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listBean", listBean);
            intent.putExtras(bundle);
            setResult(RESULT_WRITE, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        if (chooseGuidePresenter == null) {
            chooseGuidePresenter = new ChooseStorePresenter(this);
        }
        // The presenter is created once and reused, so the diff values are set again before every
        // request, including refresh and load-more.
        chooseGuidePresenter.setDifIndusMerchantId(difIndusMerchantId);
        chooseGuidePresenter.setDifStoreNo(diffStoreNo);
        chooseGuidePresenter.getList(getString(R.string.easy_channel_id), storeCommodityId,
                this, pageIndex, pageSize);
    }

    @Override
    public void onSuccess(List<WriteStoreVo.ListBean> listBeanList) {
        storeList.addAll(listBeanList);
        finishReFresh();
        if (listBeanList != null && listBeanList != null) {
            if (chooseGuideAdapter != null) {
                // Page 1, from the first load or a refresh, replaces the adapter's rows; later
                // pages are appended.
                if (pageIndex == 1) {
                    chooseGuideAdapter.setNewData(listBeanList);
                } else {
                    chooseGuideAdapter.addData(listBeanList);
                }
            }
            // A short page marks the end: with a page size of 10, a page 2 returning 4 rows stops
            // load-more. A full page sets total to pageIndex + 1, so page 1 with 10 rows allows
            // page 2.
            if (listBeanList.size() < pageSize) {
                if (chooseGuideAdapter != null) {
                    chooseGuideAdapter.loadMoreEnd();
                }
                RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                return;
            } else {
                total = pageIndex + 1;
            }

            finishLoadMore(0);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        // After a short page, total was never raised and pageIndex now exceeds it. The increment
        // is undone and the footer closes after 100 ms without a request.
        if (pageIndex <= total) {
            loadData();
        } else {
            pageIndex = pageIndex - 1;
            finishLoadMore(100);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes onSuccess replace the rows rather than append them.
        pageIndex = 1;
        loadData();
    }

    private void finishLoadMore(int delayed) {
        RefreshHelper.finishLoadMoreWithDelay(smartRefresh, delayed);
    }

    private void finishReFresh() {
        RefreshHelper.finishRefresh(smartRefresh);
    }
}
