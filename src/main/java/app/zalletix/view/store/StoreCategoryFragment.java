/*
 * Lists the stores of one category in a paged IRecyclerView. The category id comes from the
 * fragment arguments; an empty id sets isIdEmpty, and then each row also shows its store's
 * category name. The overridden hooks supply the recycler, adapter, layout manager and empty view
 * to BaseRecycleFragment. getData requests the page given by the base class's pageIndex and
 * pageSize and passes the parsed stores and the total back through executeOnLoadDataSuccess or
 * executeOnLoadDataFailure. Tapping a row opens one shared OpenStoreDailog for that store.
 */
package app.zalletix.view.store;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.store.StoreListBean;
import app.zalletix.view.dailog.OpenStoreDailog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecycleFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsavo.JsonListParser;
import com.ixsavo.RequestParams;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.utils.image.ImageOptionsFactory;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.irecyclerview.IRecyclerView;
import com.widget.irecyclerview.RecycleBaseAdapter;

import java.util.List;
import java.util.Map;

public class StoreCategoryFragment extends BaseRecycleFragment<IRecyclerView> {

    /**分类id*/
    public static final String CATEGORYID = "CATEGORYID";

    /**
     * Becomes null if the arguments lack CATEGORYID; null and empty both count as empty below.
     */
    private String mCategoryId = "";

    @Bind(R.id.mIRecyclerView) IRecyclerView mIRecyclerView;
    DisplayImageOptions options = ImageOptionsFactory.create(R.drawable.ic_default_square);

    private boolean isIdEmpty = false;
    /**
     * Created on the first row tap and reused afterwards, with the store id reset before each
     * show.
     */
    private OpenStoreDailog mOpenStoreDailog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_irecyclerview, container, false );
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The try covers getArguments() returning null; in that case mCategoryId keeps its initial
        // empty value.
        try {
            mCategoryId = getArguments().getString(CATEGORYID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(mCategoryId)){
            isIdEmpty = true;
        }
        // Called only after the id is known, because the getData call inside initView sends
        // mCategoryId.
        initView();
    }
    @Override
    protected void initView() {
        // The base setup runs first, and only then is the first page requested.
        super.initView();
        getData();
    }


    /**
     * Holds the same fields that getData passes to ApiManager, keyed by name, with the customer id
     * from AppSession and the page counters from the base class.
     */
    private RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("CustomerId", String.valueOf(AppSession.getCustomerId(mContext)));
        paramMap.put("IsAttention", "0");
        paramMap.put("CategoryId", mCategoryId);
        paramMap.put("PageIndex", String.valueOf(pageIndex));
        paramMap.put("PageSize", String.valueOf(pageSize));
        requestParams.setParams(paramMap);
        return requestParams;
    }

    @Override
    protected void setRecyclerView() {
        // Hands the bound view to the base class, which works through mRecyclerView.
        mRecyclerView = mIRecyclerView;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new RecycleBaseAdapter<StoreListBean>(getActivity(), R.layout.item_shop_category_list) {
            @Override
            public void convertViewHolder(BaseViewHolder vh, final StoreListBean item) {
                vh.setText(R.id.mTvShopName, item.getStoreName());
                // isIdEmpty is fixed for the whole fragment, so every recycled holder takes the
                // same branch and a hidden label never has to be shown again.
                if(isIdEmpty) {
                    vh.setText(R.id.mTvShopCategory, item.getCategoryName());
                }else {
                    vh.getView(R.id.mTvShopCategory).setVisibility(View.GONE);
                }
                // The logo loads asynchronously, using the square placeholder set in options.
                ImageLoader.getInstance().displayImage(item.getStoreLogo(), (ImageView) vh.getView(R.id.mIvShopLogo), options);
                vh.setOnClickListener(R.id.mRlShop, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOpenStoreDailog==null){
                            mOpenStoreDailog =new OpenStoreDailog(getActivity());
                        }
                        mOpenStoreDailog.setStoreId(item.getStoreId());
                        mOpenStoreDailog.show();
                    }
                });
            }
        };
        mIRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initHeader() {
    }

    @Override
    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mIRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void setEmptyView() {
        // Inflated against the content view so its layout params resolve, but not attached there;
        // it is handed to the recycler as its empty view with the tip text set.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.list_emptyview, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        TextView mTvEmptyTip = (TextView) mEmptyView.findViewById(R.id.mTvEmptyTip);
        mTvEmptyTip.setText("暂时没有店铺~");
        mIRecyclerView.setEmptyView(mEmptyView);
    }

    @Override
    protected void getData() {
        // The fixed "0" sits where getRequestParams puts IsAttention; pageIndex and pageSize come
        // from the base class.
        ApiManager.getInstance().getStoreListByCategory(String.valueOf(AppSession.getCustomerId(mContext)), "0", mCategoryId, pageIndex, pageSize, new HttpCallback(getActivity()) {
            @Override
            public void onError(int errorType) {
                // The pull-down header or the load-more footer stops; a load-more steps the page
                // back, so the next one asks for the same page again.
                executeOnLoadDataFailure();
            }

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // Stores are parsed from the response's storeList field, and the total is passed
                // along with them for the base class's paging.
                JsonListParser<StoreListBean> parser = new JsonListParser<StoreListBean>();
                List<StoreListBean> list = parser.parseList(response.getString("storeList"), StoreListBean.class);
                executeOnLoadDataSuccess(list, response.getTotal());
            }
        });
    }

}
