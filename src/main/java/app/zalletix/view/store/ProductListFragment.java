/*
 * Shows a two-column grid of products with a sort bar and loads the products page by page through
 * ProductListPresenter. The host configures it through setters (search text, category, store,
 * type, record id, search or coupon mode) before getData runs. In search mode the request comes
 * from getRequestParams; otherwise a map keyed on a coupon or record id is sent, and both paths
 * hand results to the base class's executeOnLoadDataSuccess. Tapping a sort label recolours the
 * labels, stores the order code in mType, resets to page 1 and reloads. A FavorNumEvent refreshes
 * the list on the main thread.
 */
package app.zalletix.view.store;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.event.FavorNumEvent;
import app.zalletix.core.AppSession;
import app.zalletix.presenter.productList.ProductListPresenter;
import app.zalletix.product.model.ProductListModel;
import app.zalletix.view.store.adapter.ProductAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseRecycleFragment;
import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;
import com.widget.irecyclerview.GridSpacingItemDecoration;
import com.widget.irecyclerview.IRecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListFragment extends BaseRecycleFragment<IRecyclerView> {

    @Bind(R.id.mRcvSearchProductList)
    IRecyclerView mRcvSearchProductList;
    @Bind(R.id.mLlytSort)
    LinearLayout mLlytSort;
    @Bind(R.id.mTvSort)
    TextView mTvSort;
    @Bind(R.id.mTvSortBySalesNum)
    TextView mTvSortBySalesNum;
    @Bind(R.id.mTvSortByLikeNum)
    TextView mTvSortByLikeNum;
    @Bind(R.id.mTvSortByPrice)
    TextView mTvSortByPrice;
    @Bind(R.id.mTvTip)
    TextView mTvTip;
    /**
     * Once set by setIsCouponDetail, the non-search request sends mRecordId under CouponId instead
     * of RecordId.
     */
    private boolean isCouponDetail=false;

    private String mSearchText="";
    private String mCategoryId ="";
    /**
     * Sent as OrderTypeIndex in search mode and as Type otherwise, and handed to the adapter. The
     * value 5 hides the sort bar and switches the empty view.
     */
    private int mType;
    private int mOrderByPrice =3;
    private int mStoreId;
    /**
     * True selects the search request in getData; false selects the coupon or record request.
     */
    private boolean mIsSearch =true;
    private int mRecordId =0;
    /**
     * When false, getData does nothing at all, so no page is ever requested.
     */
    private boolean isInitLoadData =true;




//region ProductListFragmentLife

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return super.onCreateView(inflater,container,R.layout.fragment_pro_search);
    }

    /**
     * This one presenter serves both request paths and is also given to the adapter in
     * onActivityCreated.
     */
    private ProductListPresenter mPresenter = new ProductListPresenter(getActivity());
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Binding must come before initView and the sort-bar check below, because both read the
        // bound fields.
        ButterKnife.bind(this, mView);
        initView();
        registerEventBus();
        ((ProductAdapter) mAdapter).setPresenter(mPresenter);
        ((ProductAdapter) mAdapter).setType(mType);
        // mType is read here only once, so setType must be called before the activity is created
        // for the sort bar to be hidden.
        if(mType==5)mLlytSort.setVisibility(View.GONE);
    }

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    public void setIsSearch(boolean isSearch) {
        mIsSearch = isSearch;

    }
    public void setRecordId(int recordId) {
        mRecordId = recordId;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
//endregion

    @Override
    protected void setRecyclerView() {
        // The base class works through mRecyclerView; this points it at the bound grid.
        mRecyclerView=mRcvSearchProductList;
    }

    @Override
    protected void initAdapter() {
        // onActivityCreated casts mAdapter to ProductAdapter, so it must stay that type.
        mAdapter=new ProductAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void setLayoutManager() {
        // Two columns, matching the span count of 2 given to the spacing decoration below.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRcvSearchProductList.setLayoutManager(manager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(getActivity(), mRcvSearchProductList, 2, 10, true);
        mRcvSearchProductList.addItemDecoration(decoration);
    }

    @Override
    protected void setEmptyView() {
        // The parent only supplies layout parameters; with attachToRoot false, the view is not
        // added to the activity content.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.list_emptyview, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        TextView view = (TextView) mEmptyView.findViewById(R.id.mTvEmptyTip);
        // mType is checked when the empty view is built, so type 5 must already be set by then.
        if (mType==5){
            ((ImageView)mEmptyView.findViewById(R.id.mIvEmpty)).setImageResource(R.drawable.ic_no_like);
            view.setText("你还没有喜欢的商品");
        }else {
            view.setText("没有找到相关商品,换个其他词试试吧");
        }
        mRcvSearchProductList.setEmptyView(mEmptyView);
    }

    @Override
    public void getData() {
        if (isInitLoadData) {
            if (mIsSearch) {
                mPresenter.getData(getRequestParams(), new BaseCallBack.LoadListCallback() {
                    @Override
                    public void onLoadedList(List mDataList, int total) {
                        // The callback can arrive while mRecyclerView is unset; reassigning it
                        // first lets executeOnLoadDataSuccess reach the list.
                        if (mRecyclerView==null)setRecyclerView();
                        executeOnLoadDataSuccess(mDataList, total);
                        hideLoding();
                    }
                });
            } else {
                Map<String, String> map = new HashMap<>();
                if (isCouponDetail){
                    map.put("CouponId", String.valueOf(mRecordId));
                }else {
                    map.put("RecordId", String.valueOf(mRecordId));
                }

                // pageIndex and pageSize come from the base class, so the coupon request pages the
                // same way as the search request.
                map.put("PageIndex", String.valueOf(pageIndex));
                map.put("PageSize", String.valueOf(pageSize));
                map.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
                map.put("Type", String.valueOf(mType));
                mPresenter.getProductListByCouponRecordId(map, new BaseCallBack.LoadCallback<ProductListModel>() {
                    @Override
                    public void onLoadedSuccess(ProductListModel model) {
                        hideLoding();
                        // For a null model, only the loading indicator is hidden; the tip and the
                        // list stay as they were.
                        if (model != null) {
                            mTvTip.setVisibility(View.VISIBLE);
                            mTvTip.setText(model.getCouponTip());
                            // The product list comes back as an array, which is wrapped as a List
                            // for the base class.
                            executeOnLoadDataSuccess(Arrays.asList(model.getProductList()), model.getTotal());
                        }
                    }

                    @Override
                    public void onLoadedFail(ProductListModel model) {
                        hideLoding();
                        // The pull-down header or the load-more footer stops spinning.
                        if (mRecyclerView != null) {
                            // Page 1 or lower means a pull-to-refresh, so the header stops; later
                            // pages stop the footer.
                            if (pageIndex <= 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * GuiderId, CategoryPlatformType and OrderType are always sent as "0"; the chosen sort travels
     * in OrderTypeIndex. For example, an unset search text goes out as an empty KeyWord.
     */
    private RequestParams getRequestParams() {
        RequestParams mRequestParams = new RequestParams();
        Map<String, String> params = new ArrayMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("GuiderId", "0");
        params.put("StoreId", "" + mStoreId);
        params.put("CategoryPlatformType", "0");
        params.put("KeyWord", mSearchText);
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        params.put("OrderType", "0");
        params.put("JsonItemCategoryId", "" + mCategoryId);
        params.put("OrderTypeIndex", String.valueOf(mType));
        mRequestParams.setParams(params);
        return mRequestParams;
    }

    public void setSearchText(String searchText) {
        // Resetting to page 1 makes the next getData start the results over, but it does not
        // reload by itself.
        pageIndex=1;
        this.mSearchText = searchText;
    }

    /**
     * Unlike setSearchText and setType, this leaves pageIndex unchanged.
     */
    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public void setType(int type) {

        this.mType = type;
        pageIndex=1;

    }

    public void setStoreId(int storeId) {
        this.mStoreId = storeId;
    }

    @OnClick({R.id.mTvSort, R.id.mTvSortBySalesNum, R.id.mTvSortByLikeNum, R.id.mTvSortByPrice})
    public void onClick(View view) {
        // For example, tapping the sales label stores 2 in mType, resets pageIndex to 1 and
        // reloads.
        switch (view.getId()) {
            case R.id.mTvSort://综合排序
                setTvSortStatus(view, 0);
                break;
            case R.id.mTvSortBySalesNum://销量排序
                setTvSortStatus(view, 2);
                break;
            case R.id.mTvSortByLikeNum://喜欢排序
                setTvSortStatus(view, 3);
                break;
            case R.id.mTvSortByPrice://价格排序
                Drawable drawable = getResources().getDrawable(R.drawable.btn_falling);
                // Trace: mOrderByPrice starts at 3, so the first price tap shows btn_ascending and
                // stores 1. Every later tap finds 1 and keeps btn_falling, and setTvSortStatus
                // receives 1 each time.
                if (mOrderByPrice == 1) {
                    mOrderByPrice = 1;
                } else {
                    mOrderByPrice = 1;
                    drawable = getResources().getDrawable(R.drawable.btn_ascending);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvSortByPrice.setCompoundDrawables(null, null, drawable, null);
                setTvSortStatus(view, mOrderByPrice);
                break;
        }
    }

    /**
     * Every label goes back to grey before the tapped one turns red, so exactly one label is
     * highlighted.
     */
    private void setTvSortStatus(View view, int comprehensive) {
        mTvSort.setTextColor(Color.parseColor("#333333"));
        mTvSortBySalesNum.setTextColor(Color.parseColor("#333333"));
        mTvSortByLikeNum.setTextColor(Color.parseColor("#333333"));
        mTvSortByPrice.setTextColor(Color.parseColor("#333333"));
        ((TextView) view).setTextColor(Color.parseColor("#FF5252"));
        // setType also resets pageIndex to 1, so the reload fetches the first page in the new
        // order.
        setType(comprehensive);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFavorNumEvent(FavorNumEvent event) {

        // Any change to a favourite count reloads the list through the recycler view's refresh
        // path, so the like counts shown stay current.
        mRecyclerView.onRefresh();
    }

    /**
     * Pass false to stop getData from sending any request.
     */
    public void setIsInitLoadData(boolean isInitLoadData) {
        this.isInitLoadData = isInitLoadData;
    }

    /**
     * There is no way to clear this flag, so coupon mode stays on for the life of the fragment.
     */
    public void setIsCouponDetail() {
        isCouponDetail=true;
    }
}
