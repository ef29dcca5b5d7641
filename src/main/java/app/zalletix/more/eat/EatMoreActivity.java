/*
 * Shows a two-column staggered grid of eat entries loaded page by page through CommodityRequest,
 * either for the marketing ids passed in the "eat" extra or for the current channel.
 * Pull-to-refresh and load-more both go through loadData, whose observer fills or appends to the
 * adapter and closes the matching SmartRefreshLayout state. The fields pageIndex and isNoMoreData
 * are shared by onRefresh, onLoadMore and the error path, which rolls the page back. A share
 * button sends a mini-program request built from the same ids or channel, and a
 * RefreshEatMoreEvent on the RxBus triggers a full refresh.
 */
package app.zalletix.more.eat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.more.eat.event.RefreshEatMoreEvent;
import app.zalletix.draleria.R;
import app.zalletix.sdk.ShareResponseCallBack;
import app.zalletix.sdk.WXProxy;
import app.zalletix.sdk.WxReqHelper;
import app.zalletix.view.customeview.ParentRecyclerView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.decoration.DecorationFooter;
import app.zalletix.zpage.decoration.adapter.EatAdapter;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class EatMoreActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.decorationSmartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.decorationRecyclerView)
    ParentRecyclerView recyclerView;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.tv_title)
    TextView tv_title;


    //分页
    private int pageIndex = 1;
    /**
     * Only used to decide that a later page shorter than this is the last one.
     */
    private int pageSize = 10;
    //加载更多
    private boolean isNoMoreData = false;

    //是否显示分类
    private boolean isShowCategory;

    private EatAdapter eatAdapter;

    private CommodityRequest commodityRequest;

    /**
     * Marketing ids from the "eat" extra; a non-empty value also turns refresh and load-more off.
     */
    private String ids;
    private boolean isGetDataFromChannel;

    private WxReqHelper wxReqHelper = new WxReqHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the page layout and the default title layout to the base class overload.
        onCreate(savedInstanceState, R.layout.fragment_docoration, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unRegister in onDestroy so the event subscription ends with the activity.
        RxBus.getDefault().register(this);
        tv_title.setText("推荐");
        isShowCategory = getIntent().getBooleanExtra("eat_more_is_show_category", false);

        initShare();
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(this));
        DecorationFooter decorationFooter = new DecorationFooter(this);
        smartRefresh.setRefreshFooter(decorationFooter);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setOnRefreshListener(this);

        eatAdapter = new EatAdapter(0, true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(eatAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.background_color));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter type 1 gets no spacing at all.
                if (eatAdapter == null || eatAdapter.getType() == 1) {
                    return;
                }
                int dp10 = Decoration.getDp10();
                int dp15 = Decoration.getDp15();
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // Span 0 gets 10dp outside and 5dp inside, span 1 the mirror, so the middle gutter
                // is 5 + 5 = 10dp, the same as each outer edge.
                if (layoutParams.getSpanIndex() % 2 == 0) {//左边间距10  右边间距5
                    outRect.left = dp10;
                    outRect.right = Decoration.getDp5();
                } else {
                    outRect.left = Decoration.getDp5();
                    outRect.right = dp10;
                }
                outRect.bottom = dp10;
                // Layout positions 0 and 1 are the first row of the two spans, so only they get a
                // top margin.
                if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                    outRect.top = dp10;
                }
            }
        });

        ids = getIntent().getStringExtra("eat");
        isGetDataFromChannel = getIntent().getBooleanExtra("EAT_IS_GET_DATA_FROM_CHANNEL", false);

        // With explicit ids the list is one fixed request, so the refresh header and footer are
        // disabled.
        if (!TextUtils.isEmpty(ids)) {
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
        } else {
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
        }

        // With no ids and no channel flag nothing is loaded here; data then arrives only through a
        // pull refresh or a RefreshEatMoreEvent.
        if (!TextUtils.isEmpty(ids) || isGetDataFromChannel) {
            loadData(ids, isGetDataFromChannel, 1, 0);
        }
    }


    private Bitmap bitmap;

    private void initShare() {
        iv_share.setVisibility(View.VISIBLE);

        iv_share.setOnClickListener((v) -> {
            // The share image is decoded once on first tap and reused; onDestroy recycles it.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_eat_share);
            }
            String path;
            // For example, with ids "12" the page path becomes
            // "/pages/stores-list/stores-list?marketingPageIds=12&shareCustomerId=" plus the
            // logged-in customer id.
            if (isGetDataFromChannel) {
                path = "marketingChannelId=" + Constants.getChannelId();
            } else {
                path = "marketingPageIds=" + ids;
            }

            WXProxy.getInstance().sendReq(
                    wxReqHelper.buildWXminiProgramObj(null
                            , "/pages/stores-list/stores-list?" + path + "&shareCustomerId=" + LoginManager.getInstance().getUserInfo().getCustomerId()
                            , ""
                            , bitmap));

        });

        // The share result handlers are all empty, so success, cancel and failure leave the screen
        // unchanged.
        WXProxy.getInstance().registerShareResponseCallBack(new ShareResponseCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(String message) {
            }
        });

    }


    @OnClick({R.id.ibt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
        RxBus.getDefault().unRegister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The field is advanced before the request; onError moves it back if that page fails.
        if (!isNoMoreData) {
            pageIndex++;
            loadData(ids, isGetDataFromChannel, pageIndex, 0);
        } else {
            if (smartRefresh != null) {
                // Closes the footer after a 500 ms delay without requesting anything.
                smartRefresh.finishLoadMore(500);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting both fields here lets load-more run again after the last page was reached.
        pageIndex = 1;
        isNoMoreData = false;

        loadData(ids, isGetDataFromChannel, 1, 0);
    }

    private void finishLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }

    private void finishRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    private void finishLoadMoreWithNoMoreData() {
        isNoMoreData = true;
        if (smartRefresh != null) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The pageIndex parameter shadows the field; the observer uses the value passed in, so a late
     * response still knows which page it answers.
     */
    public void loadData(String marketingId, boolean isFromChannel, int pageIndex, int tagId) {
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }

        showLoading();
        commodityRequest.getMarketingList(marketingId, isFromChannel, pageIndex, tagId, new BaseObserver<HashMap<Integer, List<EatEntity>>>() {
            @Override
            public void onNext(HashMap<Integer, List<EatEntity>> integerListHashMap) {
                super.onNext(integerListHashMap);
                hintLoading();

                if (integerListHashMap != null) {

                    // Results are keyed by tag id; every call here passes 0.
                    List<EatEntity> eatEntities = integerListHashMap.get(tagId);
                    if (eatAdapter != null) {
                        if (!ListUtils.isEmpty(eatEntities)) {
                            // Page one replaces the list; later pages append, and a page shorter
                            // than pageSize, for example 7 of 10, marks the end.
                            if (pageIndex == 1) {
                                finishRefresh();
                                eatAdapter.setDataList(eatEntities);
                            } else {
                                if (eatEntities.size() < pageSize) {
                                    finishLoadMoreWithNoMoreData();
                                } else {
                                    finishLoadMore();
                                }
                                eatAdapter.addDataList(eatEntities);
                            }
                        } else {
                            if (pageIndex == 1) {
                                // An empty first page clears the grid, while an empty later page
                                // only marks the end.
                                eatAdapter.empty();
                                finishRefresh();
                            } else {
                                finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hintLoading();
                if (pageIndex == 1) {
                    finishRefresh();
                } else {
                    finishLoadMore();
                    // Writes through the outer instance because the parameter hides the field;
                    // with page 3 failing the field returns to 2, so the next load-more retries
                    // page 3.
                    EatMoreActivity.this.pageIndex = pageIndex - 1;
                }
                ToastCenter.init().showCenter(e.getMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEatMoreEvent event) {
        // Goes through onRefresh so paging state is reset before page one is reloaded.
        onRefresh(smartRefresh);
    }

}
