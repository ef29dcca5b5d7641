/*
 * Shows a paged, two-column staggered grid of commodities for the comma-separated product ids
 * passed in the intent. When the base class asks for a page through onDataPrepare, the presenter
 * loads it and calls back either showData or onError, which pass the result or the failure to the
 * base class's paging helpers. An optional banner header is built from the comma-separated image
 * list in extra_data. The share config is prepared in initView and gets its URL from the first
 * commodity of the latest non-empty page. The cart-count badge follows NumHelper through a
 * listener registered in initView and removed in onDestroy.
 */
package app.zalletix.more;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.DefaultImageLoader;
import app.zalletix.common.Constants;
import app.zalletix.common.RecycleViewScrollToTopHelper;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.draleria.R;
import app.zalletix.zpage.commodity.SharePresenter;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.List;

public class MoreProductActivity extends BaseRefreshRecActvity implements MoreProductContract.View, NumHelper.OnShopNumChangeListener {

    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_empty_click)
    TextView tv_empty_click;
    @BindView(R.id.iv_go_top)
    ImageView iv_to_top;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.shopTitle)
    ConstraintLayout shopTitle;
    @BindView(R.id.shopping_cart_num)
    TextView shopping_cart_num;


    private MoreProductAdapter productAdapter;
    private MoreProductPresenter presenter;
    /**
     * Replaced in initView by the intent's "products" extra, then split on commas for each
     * request.
     */
    private String productIds = "1228,1227";
    /**
     * Replaced in initView by Constants.getStoreId().
     */
    private String storeId = "86";
    private SharePresenter sharePresenter;
    private ShareConfig shareConfig;
    /**
     * Saved in onDataPrepare so that showData can pass the same flag on to
     * executeOnLoadDataSuccess.
     */
    private boolean isDrawDown;
    private RecycleViewScrollToTopHelper recycleViewScrollToTopHelper;
    /**
     * Also chooses the share path key: 22 gives an empty commodityIdsKey.
     */
    private int pageType;
    private int groupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content layout and the title layout to the base class's overload, which sets
        // up the page; initView is expected to run from there.
        onCreate(savedInstanceState, R.layout.activity_more_product, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("更多商品");
        tv_empty.setText("抱歉，暂无符合条件的商品");
        iv_empty.setImageResource(R.drawable.img_default_commodity_small);
        presenter = new MoreProductPresenter(this, this);
        iv_share.setVisibility(View.VISIBLE);
        presenters.add(presenter);

        smartRefreshLayout.setRefreshHeader(new DecorationAnimHeader(this));
        smartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(this));
        storeId = Constants.getStoreId();
        productIds = getIntent().getStringExtra("products");
        pageType = getIntent().getIntExtra("pageType", 0);
        groupType = getIntent().getIntExtra("group_type", 0);
        final String extraData = getIntent().getStringExtra("extra_data");
        final DecorationEntity.DecorationDetail decorationDetail = (DecorationEntity.DecorationDetail) getIntent().getSerializableExtra("extra_data_other");
        if (shareConfig == null) {
            shareConfig = new ShareConfig();
        }

        shareConfig.setShareContent("更多超值商品等你来抢");
        // For example, pageType 22 with products "1,2" gives "...info=1,2&commodityIdsKey=", while
        // any other type gives "...&commodityIdsKey=channelCommodityIds".
        String commodityIdsKey = pageType==22 ? "" : "channelCommodityIds";
        shareConfig.setMiniPath("/pages/stores-list/stores-list?info="+productIds+"&commodityIdsKey="+commodityIdsKey);
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.setShareBmp(BitmapFactory.decodeResource(getResources(), R.drawable.share_pic));
        productAdapter = new MoreProductAdapter(null);
        // The item decoration below casts each child's layout params to
        // StaggeredGridLayoutManager.LayoutParams, so this grid must use a staggered layout
        // manager.
        initGridAdapter(productAdapter, 2, 1);
        // The header is added only for a non-empty extra_data, and the position-0 check in the
        // decoration tests the same condition, so the two must stay in step.
        if (!TextUtils.isEmpty(extraData)) {
            View header = Decoration.createView(this, R.layout.view_more_banner);
            dealHeader(header, extraData, decorationDetail);
            productAdapter.addHeaderView(header);
        }
        recyclerView.setBackgroundColor(getResources().getColor(R.color.background_color));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dp5 = Decoration.getDp5();
                int dp10 = Decoration.getDp10();
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                //获取spanIndex
                int spanIndex = layoutParams.getSpanIndex();
                // Even spans get 10 on the outer left and 5 inside, and odd spans get 5 inside and
                // 10 on the outer right. The gap between columns is then 5 + 5 = 10, the same as
                // the outer margins.
                if (spanIndex % 2 == 0) {
                    outRect.left = dp10;
                    outRect.right = dp5;
                } else {
                    outRect.left = dp5;
                    outRect.right = dp10;
                }
                int position = parent.getLayoutManager().getPosition(view);
                // When a header exists it sits at position 0 and spans the width, so it gets equal
                // 10/10 side insets instead of the column rule.
                if (!TextUtils.isEmpty(extraData) && position == 0) {
                    outRect.left = dp10;
                    outRect.right = dp10;
                }
                outRect.bottom = dp10;
                // The span index read during layout may change once layout settles; if it differs
                // after the post, the decorations are invalidated so the insets are computed again
                // for the new column.
                view.post(() -> {
                    if (layoutParams.getSpanIndex() != spanIndex) {
                        recyclerView.invalidateItemDecorations();
                    }
                });
            }
        });
        shopTitle.setVisibility(View.VISIBLE);
        shopping_cart_num.setText(NumHelper.getInstance().getFinalShopNum());
        NumHelper.getInstance().registShopNumChangeListener(this);
        dealScrollerToTop();
    }

    private void dealScrollerToTop() {
        recycleViewScrollToTopHelper = new RecycleViewScrollToTopHelper(recyclerView, iv_to_top, false);
    }

    private void hideGoToTopView() {
        if (recycleViewScrollToTopHelper != null) {
            recycleViewScrollToTopHelper.clearState();
        }
    }

    private void dealHeader(View header, String extraData, DecorationEntity.DecorationDetail decorationDetail) {
        if (header == null || TextUtils.isEmpty(extraData)) {
            return;
        }
        Banner banner = (Banner) header.findViewById(R.id.banner);
        banner.setDelayTime(2000);
        banner.setBannerStyle(0);
        banner.setImageLoader(new DefaultImageLoader(ImageView.ScaleType.CENTER_CROP));
        List<String> banners = Arrays.asList(extraData.split(","));
        // Autoplay is on only when there is more than one image; for example "a.jpg,b.jpg"
        // rotates, while "a.jpg" stays still.
        boolean isAutoPlay = !ListUtils.isEmpty(banners) && banners.size() != 1;
        banner.isAutoPlay(isAutoPlay);
        banner.setImages(banners);
        banner.start();
        if (decorationDetail != null) {
            // A tap on any banner position opens the same decoration target; without
            // decorationDetail the banner has no click action.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    DecorationClickProxy.getInstance().jumpByLinkType(MoreProductActivity.this, decorationDetail);
                }
            });
        }
    }

    @Override
    protected void setOnNetWorkClick() {
        getData(true);
    }

    @Override
    protected void setOnRetryClick() {
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // indexPage and pageSize come from the base class, which advances them for refresh and
        // load-more.
        presenter.loadData(storeId, indexPage, pageSize, productIds.split(","), pageType, groupType);
    }


    @OnClick({R.id.ibt_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            case R.id.iv_share:
                if (sharePresenter != null) {
                    sharePresenter.showSharePop(parent, shareConfig);
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    /**
     * Clears the loader, ends the base class's loading state and resets the scroll-to-top button,
     * so a failed page leaves no spinner showing.
     */
    @Override
    public void onError(String error) {
        hintLoadingDialog();
        executeOnLoadFinish();
        hideGoToTopView();
    }

    @Override
    public void showData(CategoryCommoditiesResult categoryCommoditiesResult) {
        hintLoadingDialog();
        totalCount = categoryCommoditiesResult.getTotal();
        // The raw page and getCurrentIndex() go to MoreProductJumpDataHelper, and the adapter
        // receives the list that the helper returns; NumHelper still gets the raw list below.
        List<CategoryCommoditiesResult.ListBean> listBeans = MoreProductJumpDataHelper.Companion.getInstance().insert(categoryCommoditiesResult.getList(), getCurrentIndex());
        executeOnLoadDataSuccess(listBeans, totalCount, isDrawDown);
        NumHelper.getInstance().bindPurchase(categoryCommoditiesResult.getList());
        // Each non-empty page overwrites the share URL with its first commodity's URL, so sharing
        // uses the most recently loaded page.
        if (!ListUtils.isEmpty(categoryCommoditiesResult.getList())) {
            shareConfig.setShareUrl(categoryCommoditiesResult.getList().get(0).getCommodityUrl());
        }
        hideGoToTopView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (productAdapter != null) {
            productAdapter.removeListener();
        }
        hintLoadingDialog();

        if (sharePresenter != null) {
            sharePresenter.hideSharePop();
        }
        if (recycleViewScrollToTopHelper != null) {
            recycleViewScrollToTopHelper.cancelTimer();
        }
        // NumHelper and MoreProductJumpDataHelper are shared instances that outlive this activity,
        // so the listener is removed and the helper's data cleared here.
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
        MoreProductJumpDataHelper.Companion.getInstance().clear();
    }

    @Override
    public void onResult(String shopNum, String totalMoney) {
        // The badge view is checked for null before the count from NumHelper is written to it.
        if (shopping_cart_num != null) shopping_cart_num.setText(shopNum);
    }

    /**
     * Exposes the cart-count badge view to callers outside the activity.
     */
    public View getSpikeShop() {
        return shopping_cart_num;
    }
}
