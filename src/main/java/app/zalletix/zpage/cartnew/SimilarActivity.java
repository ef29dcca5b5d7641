/*
 * Shows products whose names match a keyword, in a two-column staggered grid. start() puts the
 * keyword into the launching intent, and initView reads it back and builds the presenter, the
 * adapter and the column spacing. The base class's refresh and paging logic calls onDataPrepare to
 * request a page. The presenter answers through onGoodsListSuccess, which either shows an empty
 * layout or passes the rows and total count back to the base class. The other SearchContact
 * callbacks do nothing.
 */
package app.zalletix.zpage.cartnew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.more.MoreProductAdapter;
import app.zalletix.presenter.search.GoodsSearchModule;
import app.zalletix.presenter.search.SearchContact;
import app.zalletix.presenter.search.SearchPresenter;
import app.zalletix.draleria.R;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;

import java.util.List;

public class SimilarActivity extends BaseRefreshRecActvity implements SearchContact.View {
    @BindView(app.zalletix.R.id.tv_cart_num)
    TextView tv_cart_num;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private SearchPresenter searchPresenter;
    private String keyWord;
    private MoreProductAdapter adapter;

    /**
     * The extra key "keyWord" must match the key read in initView; a null keyword is passed
     * through unchanged.
     */
    public static void start(Context context, String keyWord) {
        Intent intent = new Intent(context, SimilarActivity.class);
        intent.putExtra("keyWord", keyWord);
        context.startActivity(intent);
    }

    @Override
    protected void setOnRetryClick() {

    }

    @Override
    protected void setOnNetWorkClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from app.zalletix.R, while iv_back is bound from the draleria R class.
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_similar, 0);
    }


    @Override
    public void initView() {
        super.initView();
        iv_back.setOnClickListener(v -> finish());
        searchPresenter = new SearchPresenter(this);
        // Read after the presenter exists and before any page is requested, because onDataPrepare
        // copies keyWord into every query.
        keyWord = getIntent().getStringExtra("keyWord");
        // Starts with no rows; they arrive later through executeOnLoadDataSuccess.
        adapter = new MoreProductAdapter(null);
        initGridAdapter(adapter, 2, 1);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dp10 = Decoration.getDp10();
                int dp15 = Decoration.getDp15();
                // Span 0 gets dp15 on the left and dp5 on the right, and span 1 gets the reverse.
                // The outer edges therefore get the wide margin, and the gap between the columns
                // is dp5 plus dp5. Every item also gets dp10 below it.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                // left column gets the wide outer margin on the left, right column on the right
                if (spanIndex % 2 == 0) {
                    outRect.left = dp15;
                    outRect.right = Decoration.getDp5();
                } else {
                    outRect.left = Decoration.getDp5();
                    outRect.right = dp15;
                }
                outRect.bottom = dp10;
                // A staggered grid can move an item to the other column after its offsets were
                // computed. After layout, this posted check compares the span index again and, if
                // it changed, recomputes all decorations so the margins match the new column.
                view.post(() -> {
                    if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() != spanIndex) {
                        recyclerView.invalidateItemDecorations();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void onSolIdSuccess(String s) {

    }

    @Override
    public void onFilterSuccess(List<CategoryFilterBean> filterBeans) {

    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        // A new query object is built for each request, so the current pageSize and indexPage
        // fields of the base class decide which page is fetched. The isDrawDown parameter is not
        // read here.
        GoodsSearchModule searchModule = new GoodsSearchModule();
        searchModule.setStoreId(Constants.getStoreId());
        searchModule.setPageSize(pageSize);
        searchModule.setPageIndex(indexPage);
        searchModule.setCommodityName(keyWord);
        searchPresenter.getGoodsList(searchModule, this);
    }

    @Override
    public void onGoodsListSuccess(CategoryCommoditiesResult goodsListData) {
        // Stored before the empty check, so the total is updated even when the page comes back
        // empty.
        totalCount = goodsListData.getTotal();
        // A null or empty list replaces the content with the empty_search layout instead of
        // handing anything to executeOnLoadDataSuccess.
        if (goodsListData.getList() == null || goodsListData.getList().size() == 0) {
            adapter.setEmptyView(app.zalletix.R.layout.empty_search, recyclerView);
        } else {
            // isDrawDown here is an inherited field, not the parameter of onDataPrepare.
            executeOnLoadDataSuccess(goodsListData.getList(), totalCount, isDrawDown);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is still null if the activity is destroyed before initView has run.
        if (adapter != null) {
            adapter.removeListener();
        }
    }
}
