/*
 * Shows one category of information items, chosen by type, as a paged vertical list with an
 * optional advertisement header. Loading is lazy: onCreateView and setUserVisibleHint call getData
 * only while the page is visible and no load has succeeded yet. loadData asks for page pageIndex
 * with the store id, city id, page size and type. A successful response records the total, parses
 * the "information" object, takes the store id from it, shows or hides the banner through
 * setTopBanner, and hands the item list to executeOnLoadDataSuccess. The base class hooks supply
 * the recycler view, adapter, layout manager, header and empty view; initHeader creates the banner
 * view that setTopBanner later fills.
 */
package app.zalletix.view.homepage.adapter.information.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.view.homepage.adapter.information.model.InformationModel;
import app.zalletix.view.homepage.adapter.information.model.MaBaoCommunityHomeModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecycleFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.utils.DensityUtils;
import com.utils.StoreIdParser;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.irecyclerview.IRecyclerView;
import com.widget.irecyclerview.RecycleBaseAdapter;
import com.widget.irecyclerview.SpacesItemDecoration;

public class InformationTabItemFragment extends BaseRecycleFragment<IRecyclerView> {

    /**
     * Becomes true only after a successful response, and from then on the visibility checks stop
     * loading again.
     */
    private boolean isLoadCompleted = false;

    /*底部是否需要更多数据*/
    private int pageSize = 10;
    /**
     * The page number sent to the server starts at 1; onFailure steps it back by one, but never
     * below 1.
     */
    private int pageIndex = 1;

    private boolean hasMore = true;

    /**
     * Starts at 0 for the first request, then is replaced by the store id parsed from each
     * successful response.
     */
    private int storeId;

    /**
     * The header view created in initHeader; setTopBanner resizes it and toggles its visibility.
     */
    private LinearLayout mTopAdvertisement;

    /**
     * The total item count from the last successful response, passed to executeOnLoadDataSuccess.
     */
    private int mTotla;

    private String advPicUrl = "";
    private String advType = "";
    private String advLinkValue = "";

    /**
     * Display options with a default placeholder, shared by the banner and every list image.
     */
    private DisplayImageOptions options = DisplayOptions.createSimple(R.drawable.ic_img_default);
    /**
     * The category sent with each request, set through setType; it is YANXUAN (1) or ZHUANTI (2).
     */
    private int type;
    public static final int YANXUAN = 1;
    public static final int ZHUANTI = 2;
    @Bind(R.id.mIRecyclerView)
    IRecyclerView iRecycleView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife binds iRecycleView before initView runs.
        View view = inflater.inflate(R.layout.information_item_fragment_layout, null, false);
        ButterKnife.bind(this, view);
        initView();
        // Handles the case where the page is already visible when its view is created.
        if (getUserVisibleHint() && !isLoadCompleted) {
            getData();
        }

        return view;
    }

    /**
     * Returns this so the call can be chained right after the constructor, as
     * InformationTabFragment does.
     */
    public Fragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getActivity check skips calls made before the fragment is attached; loadData needs
        // the activity for the city id and the callback.
        if (isVisibleToUser && !isLoadCompleted && getActivity() != null) {
            getData();

        }
    }

    /**
     * 加载数据
     */
    private void loadData() {

        ApiManager.getInstance().getInformationList(storeId,
                AppSession.getCityId(getActivity()),
                pageIndex,
                pageSize,
                type,
                new HttpCallback(getActivity()) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                        // A response that is not a success leaves isLoadCompleted false, so the
                        // next time the page becomes visible it loads again.
                        if (apiResponse.isSuccess()) {
                            InformationTabItemFragment.this.isLoadCompleted = true;
                            InformationTabItemFragment.this.mTotla = apiResponse.getTotalCount();
                            JsonParser<MaBaoCommunityHomeModel> jsonParser = new JsonParser<>();
                            MaBaoCommunityHomeModel maBaoCommunityHome = jsonParser.parse(apiResponse.getString("information"), MaBaoCommunityHomeModel.class);
                            storeId = StoreIdParser.parse(maBaoCommunityHome.getStoreId());
                            setTopBanner(maBaoCommunityHome);
                            executeOnLoadDataSuccess(maBaoCommunityHome.getInformationItemList(), mTotla);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo) {
                        // Undoes a page advance after a failure, keeping pageIndex at 1 or above.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 设置广告图
     *
     * @param maBaoCommunityHome
     */
    private void setTopBanner(MaBaoCommunityHomeModel maBaoCommunityHome) {
        // The banner is shown only when the response has a non-empty ad picture URL; otherwise it
        // is hidden with GONE.
        if (!com.u1city.androidframe.common.text.StringUtils2.isEmpty(maBaoCommunityHome.getInformationAdPicUrl())) {
            //如果为普通布局文件则没有布局参数，则设置
            if (mTopAdvertisement.getLayoutParams() == null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
                mTopAdvertisement.setLayoutParams(layoutParams);
            }
            //设置高度
            int targetShowHeight =  maBaoCommunityHome.getInformationAdHeight() > 400 ? maBaoCommunityHome.getInformationAdHeight() : 400;
            // The width is reset to the screen width on every call, not only when new params are
            // created.
            mTopAdvertisement.getLayoutParams().width = DensityUtils.getScreenWidth(getActivity());
            mTopAdvertisement.findViewById(R.id.mAdvertisementIv).getLayoutParams().height = targetShowHeight;

            //重绘不可少！！！
            mTopAdvertisement.requestLayout();
            mTopAdvertisement.setVisibility(View.VISIBLE);
            ImageView advIv = (ImageView) mTopAdvertisement.findViewById(R.id.mAdvertisementIv);
            ImageLoader.getInstance().displayImage(maBaoCommunityHome.getInformationAdPicUrl() == null ?
                            "" :
                            maBaoCommunityHome.getInformationAdPicUrl(),
                    advIv, options);


        } else {
            mTopAdvertisement.setVisibility(View.GONE);

        }


    }

    @Override
    protected void setRecyclerView() {
        // The ButterKnife-bound view becomes the base class's mRecyclerView, which the other hooks
        // below work on.
        mRecyclerView = iRecycleView;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new RecycleBaseAdapter<InformationModel>(getContext(), R.layout.information_item_view_layout) {
            @Override
            public void convertViewHolder(BaseViewHolder holder, InformationModel mItem) {

                ImageLoader.getInstance().displayImage(mItem.getPicUrl(),(ImageView)holder.getView(R.id.mInformationItemIv),options);
                // When a tag is present the tag view shows it; with no tag the view is INVISIBLE,
                // so it still keeps its space in the row.
                if (!com.u1city.androidframe.common.text.StringUtils2.isEmpty(mItem.getTag())) {
                    holder.getView(R.id.mInformationTagTv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.mInformationTagTv, mItem.getTag());
                }else{
                    holder.getView(R.id.mInformationTagTv).setVisibility(View.INVISIBLE);
                }
                if (!com.u1city.androidframe.common.text.StringUtils2.isEmpty(mItem.getTitle())) {
                    holder.setText(R.id.mInformationSign, mItem.getTitle());
                }

            }
        };

        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void setLayoutManager() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getActivity(), mRecyclerView, 10, 3);
        mRecyclerView.addItemDecoration(spacesItemDecoration);

        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initHeader() {
        mTopAdvertisement = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_top_advertisement, null);

        // Adds the banner as a list header; it keeps its layout until setTopBanner sizes it.
        mRecyclerView.addHeaderView(mTopAdvertisement);
    }

    @Override
    protected void setEmptyView() {
        // Inflated with the activity's content view as parent for its layout params but not
        // attached to it.
        mEmptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.empty_store_list, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        // Hides the attention control and replaces the tip text for this list's empty state.
        mEmptyView.findViewById(R.id.mTvAttention).setVisibility(View.INVISIBLE);
        ((TextView) mEmptyView.findViewById(R.id.mEmptyViewTip)).setText("暂时还没有数据哦～");
        mRecyclerView.setEmptyView(mEmptyView);
    }

    @Override
    protected void getData() {
        // The base class's load hook; here it simply runs loadData for the current page.
        loadData();
    }
}
