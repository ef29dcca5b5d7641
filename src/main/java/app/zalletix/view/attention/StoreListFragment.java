/*
 * Shows a paged list of stores whose request, row layout, header and empty view all depend on
 * mType, which comes from the arguments bundle or from setmType. getData builds parameters from
 * mType, the search and filter fields and the inherited paging state. It sends them through
 * ApiManager and hands the parsed rows to callback, which shows the search header for
 * followed-store lists and passes the page on to the base class. Each row shows logo, name and up
 * to three products. It then adds either a follow toggle or a follow date with guide contact and a
 * menu that opens PopCancelAttention. Following and unfollowing post AttentionChangedEvent, and
 * this fragment answers that, like LoginSuccessEvent, with a fresh getData.
 */
package app.zalletix.view.attention;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.event.AttentionChangedEvent;
import app.zalletix.event.CloseLoginEvent;
import app.zalletix.event.LoginSuccessEvent;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.javabean.store.ProductBean;
import app.zalletix.model.javabean.store.StoreListBean;
import app.zalletix.sdk.IM.IMChatTarget;
import app.zalletix.sdk.IM.IMStatus;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.view.dailog.OpenStoreDailog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseRecycleFragment;
import com.base.mvp.BaseCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsavo.JsonListParser;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import app.draleria.bussinessutils.utils.ListUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import app.draleria.bussinessutils.utils.ToastUtils;
import com.utils.image.ImageOptionsFactory;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.irecyclerview.IRecyclerView;
import com.widget.irecyclerview.RecycleBaseAdapter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreListFragment extends BaseRecycleFragment<IRecyclerView> {
    /**
     * Argument keys: TYPE holds one of the int TYPE_* values, and TITLE holds the heading used
     * when the type is TYPE_SPECIAL.
     */
    public final static String TYPE = "TYPE_STORE_LIST";
    public final static String TITLE = "TITLE";
    /**
     * Acts like TYPE_ATTENTION in the request, rows, header and empty view. The only difference is
     * that initView also hides the attention top bar.
     */
    public final static int TYPE_ATTENTION_TYPE = -1;
    /**
     * 我关注的列表
     */
    public final static int TYPE_ATTENTION = 0;
    /**
     * 店铺专区
     */
    public final static int TYPE_SPECIAL = 1;
    /**
     * 搜索页
     */
    public final static int TYPE_SEARCH = 2;
    /**
     * Followed stores reached from the list header. The request sends IsAttention 1 and rows use
     * the follow-date layout, but unlike the two attention types its rows also show product
     * prices.
     */
    public final static int TYPE_SEARCH_ATTENTION = 3;
    /**
     *全部店铺
     */
    public final static int TYPE_COMMON = 4;

    private OpenStoreDailog mOpenStoreDailog;
    @Bind(R.id.mIvMessage)
    ImageView mIvMessage;
    @Bind(R.id.mIRecyclerView)
    IRecyclerView mIRecyclerView;
    @Bind(R.id.mLlAttention)
    LinearLayout mLlAttention;
    @Bind(R.id.mRlPre)
    RelativeLayout mRlPre;
    @Bind(R.id.mLlTip)
    LinearLayout mLlTip;
    @Bind(R.id.mStoreListTopTv)
    TextView mStoreListTopTv;

    /**
     * Placeholders while images load: a square default for store logos and product pictures, and a
     * guide default for the guide avatar.
     */
    DisplayImageOptions options = ImageOptionsFactory.create(R.drawable.ic_default_square);
    DisplayImageOptions optionsGauide = ImageOptionsFactory.create(R.drawable.img_default_guider);

    private View mHeadView;

    /**
     * Stays the value used when no arguments are set, as with newInstance, unless setmType changes
     * it.
     */
    private int mType = TYPE_ATTENTION;

    private String mTitle = "";
    private String mSearchKeyWord = "";
    private int mModularId = 0;
    private String mCategoryId = "";

    private boolean isInitLoadData = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                // Bundle.getInt returns 0 for a missing TYPE, which is TYPE_ATTENTION. getString
                // returns null for a missing TITLE, which initView's isEmpty check handles.
                mType = getArguments().getInt(TYPE);
                mTitle = getArguments().getString(TITLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needed for the two @Subscribe handlers at the end of the class to receive refresh
        // events.
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates fragment_attention and keeps it as mView, which
        // onActivityCreated binds from.
        return super.onCreateView(inflater, container, R.layout.fragment_attention);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding has to come before initView, because initView and the list setup use the bound
        // views right away.
        ButterKnife.bind(this, mView);

        initView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request is sent as soon as the view exists; its rows reach the list later
        // through callback.
        getData();
    }

    @Override
    protected View getTopBarView(View view) {
        // Only the two followed-store types supply a top bar view; every other type returns null.
        if (mType == TYPE_ATTENTION || mType == TYPE_ATTENTION_TYPE)
            return view.findViewById(R.id.mLlAttention);
        return null;
    }

    /**
     * Sent as ModularId only for TYPE_SPECIAL requests, so it has to be set before getData runs to
     * take effect.
     */
    public void setModularId(int modularId) {
        this.mModularId = modularId;
    }

    public void setModularTitle(String title) {
        // Writes straight into the bound title view, so it may only be called after
        // onActivityCreated has bound the views. An empty or null title leaves the current text.
        if (!TextUtils.isEmpty(title))
            mStoreListTopTv.setText(title);
    }

    /**
     * Sent as CategoryId only for TYPE_COMMON and only when it is not empty.
     */
    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public static StoreListFragment newInstance() {
        // No arguments are attached, so onCreate keeps whatever mType holds: TYPE_ATTENTION, or
        // the value given to setmType.
        StoreListFragment fragment = new StoreListFragment();
        return fragment;
    }

    /**
     * Sent as StoreName in every request, including the followed-store types; it is empty by
     * default.
     */
    public void setSearchKeyWord(String searchKeyWord) {
        this.mSearchKeyWord = searchKeyWord;
    }

    /**
     * mType drives initView, the request, row layout, header and empty view, so it has to be set
     * before the fragment's view is created.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }


    @Override
    protected void initView() {
        mIvMessage.setBackgroundResource(R.drawable.ic_news_shop);
        // Only the three listed types change visibility here. TYPE_SEARCH, TYPE_SEARCH_ATTENTION
        // and TYPE_COMMON keep whatever visibility the layout gives both bars.
        switch (mType) {
            case TYPE_ATTENTION_TYPE:
                mLlAttention.setVisibility(View.GONE);
                mRlPre.setVisibility(View.GONE);
                break;
            case TYPE_ATTENTION:
                mLlAttention.setVisibility(View.VISIBLE);
                mRlPre.setVisibility(View.GONE);
                break;
            case TYPE_SPECIAL:
                mRlPre.setVisibility(View.VISIBLE);
                mLlAttention.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mTitle)) {
                    mStoreListTopTv.setText(mTitle);
                }
                break;
        }
        super.initView();
    }

    /**
     * Example: TYPE_SPECIAL, logged out, mModularId 5, pageIndex 1 and pageSize 20 give CustomerId
     * "0", StoreName "", IsAttention "0", ModularId "5", PageIndex "1" and PageSize "20".
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new ArrayMap<>();
        // 类型(0:我关注的商家,1:类目专区,2:查找店铺)
//IsAttention:是否关注店铺(0:否1:是)
        params.put("CustomerId", AppSession.isLogin() ? String.valueOf(AppSession.getCustomerId(mContext)) : "0");
        params.put("StoreName", mSearchKeyWord);
        switch (mType) {
            case TYPE_ATTENTION_TYPE:
            case TYPE_ATTENTION:
            case TYPE_SEARCH_ATTENTION:
                params.put("IsAttention", "1");
                break;
            case TYPE_SPECIAL:
                params.put("IsAttention", "0");
                params.put("ModularId", mModularId + "");
                break;
            case TYPE_SEARCH:
                params.put("IsAttention", "0");
                break;
            case TYPE_COMMON:
                params.put("IsAttention", "0");
                // An empty category leaves CategoryId out of the request entirely rather than
                // sending an empty value.
                if(!StringUtils2.isEmpty(mCategoryId))
                    params.put("CategoryId", mCategoryId);
                break;
        }

        // pageIndex and pageSize are inherited paging state, so each call asks for whatever page
        // the base class is on at that moment.
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        return params;
    }

    @Override
    protected void setRecyclerView() {
        // The base class works through mRecyclerView, and initAdapter uses it too. This hands over
        // the bound IRecyclerView, so binding must already have happened.
        this.mRecyclerView = mIRecyclerView;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new RecycleBaseAdapter<StoreListBean>(getActivity(), R.layout.item_shop_list) {

            @Override
            public void convertViewHolder(BaseViewHolder holder, final StoreListBean bean) {
                // Rows are recycled, so all three product slots and their prices are hidden first.
                // Only the slots used by this store are shown again below.
                final ImageView[] imageView = new ImageView[]{(ImageView) holder.getView(R.id.mIvProductOne),
                        (ImageView) holder.getView(R.id.mIvProductTwo), (ImageView) holder.getView(R.id.mIvProductThree)};
                imageView[0].setVisibility(View.GONE);
                imageView[1].setVisibility(View.GONE);
                imageView[2].setVisibility(View.GONE);
                final TextView textViews[] = new TextView[]{(TextView) holder.getView(R.id.mTvPriceOneReal),
                        (TextView) holder.getView(R.id.mTvPriceTwoReal),
                        (TextView) holder.getView(R.id.mTvPriceThreeReal)};

                textViews[0].setVisibility(View.GONE);
                textViews[1].setVisibility(View.GONE);
                textViews[2].setVisibility(View.GONE);

                ImageLoader
                        .getInstance().displayImage(bean.getStoreLogo(),
                        (ImageView) holder.getView(R.id.mIvShopLogo), options);
                holder.setText(R.id.mTvShopName, bean.getStoreName());

                List<ProductBean> productList = ListUtils.nonNull(bean.getProductList());
                final RelativeLayout mRlGuide = (RelativeLayout) holder.getView(R.id.mRlGuide);
                // A store with no products shows the no-products block instead of the thumbnail
                // row.
                if (productList.size() > 0) {
                    holder.getView(R.id.mLlProNotList).setVisibility(View.GONE);
                    holder.getView(R.id.mLlProList).setVisibility(View.VISIBLE);
                    for (int i = 0; i < productList.size(); i++) {
                        // Only three slots exist. For example, five products fill indexes 0 to 2
                        // and the loop stops at index 3.
                        if (i > 2) {
                            break;
                        }
                        ProductBean item = productList.get(i);

                        ImageLoader
                                .getInstance().displayImage(item.getPicUrl(), imageView[i], options);
                        imageView[i].setVisibility(View.VISIBLE);

                        // Prices stay hidden in the two followed-store types and appear for every
                        // other type.
                        if (mType != TYPE_ATTENTION && mType != TYPE_ATTENTION_TYPE) {
                            textViews[i].setText("￥ " + item.getMemberPrice());
                            textViews[i].setVisibility(View.VISIBLE);
                        }

                        // The item id is parsed as an int, so getLocalItemId must hold a decimal
                        // integer or parseInt throws while the row binds. The ids are copied into
                        // finals so each thumbnail opens its own product.
                        final int localItemId = Integer.parseInt(productList.get(i).getLocalItemId());
                        final int storeId = productList.get(i).getStoreId();
                        imageView[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CenterNavigator.openProduct((BaseActivity) mContext, String.valueOf(localItemId), String.valueOf(storeId));
                            }
                        });
                    }

                } else {
                    holder.getView(R.id.mLlProNotList).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mLlProList).setVisibility(View.GONE);
                }

                //店铺首页
                holder.setOnClickListener(R.id.mRlStore, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the store area opens that store's detail page by store id.
                        ActivityContextHelper.openStoreDetail(getActivity(), bean.getStoreId());
                    }
                });
                // Types other than the three followed-store types take this branch. The else
                // branch below serves TYPE_ATTENTION, TYPE_ATTENTION_TYPE and
                // TYPE_SEARCH_ATTENTION.
                if (mType != TYPE_ATTENTION && mType != TYPE_ATTENTION_TYPE && mType != TYPE_SEARCH_ATTENTION) {
                    //店铺专区之类的相关
                    if (mType == TYPE_SPECIAL) {
                        // A missing store sign is written as an empty string so a recycled row
                        // does not keep the previous store's text.
                        if (!StringUtils2.isEmpty(bean.getStoreSign())) {
                            holder.setText(R.id.mTvAttenTime, bean.getStoreSign());
                        } else {
                            holder.setText(R.id.mTvAttenTime, "");
                        }

                        // Follow status 0 shows the add icon; any other value shows the followed
                        // icon.
                        if (bean.getFollowStatus() == 0)
                        {
                            holder.setImageResource(R.id.mIvRight, R.drawable.ic_add_attention);
                        }
                        else
                        {
                            holder.setImageResource(R.id.mIvRight, R.drawable.ic_already_concerned);
                        }

                        holder.getView(R.id.mIvRight).setVisibility(View.VISIBLE);
                        holder.setOnClickListener(R.id.mRlRight, new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // The status is read from the bean at tap time. Status 1 opens the
                                // unfollow popup, and any other value sends a follow request.
                                if (bean.getFollowStatus() == 1) {
                                    createPopView(v, bean.getStoreId(), bean.getGuiderId());
                                } else {
                                    showLoading();
                                    // Follow request with flag "1". On success, the
                                    // AttentionChangedEvent it posts reaches
                                    // refreshStoreAttention, which reloads the list so the icon
                                    // shows the new status.
                                    ApiManager.getInstance()
                                            .setAttention(String.valueOf(AppSession.getCustomerId(mContext)), bean.getStoreId(), "1",
                                                    String.valueOf(bean.getGuiderId()),
                                                    new HttpCallback(getActivity()) {
                                                        @Override
                                                        public void onSuccess(ApiResponse response) throws Exception {
                                                            hideLoding();
                                                            EventBus.getDefault().post(new CloseLoginEvent());
                                                            EventBus.getDefault().post(new AttentionChangedEvent());
                                                            ToastUtils.show(getActivity(), "关注成功");
                                                        }

                                                        @Override
                                                        public void onFailure(int errorCode) {
                                                            hideLoding();
                                                        }
                                                    });
                                }
                            }
                        });
                        // The guide area is hidden for store-zone rows.
                        mRlGuide.setVisibility(View.GONE);
                    }else if(mType == TYPE_SEARCH || mType == TYPE_COMMON)
                    {
                        if (!StringUtils2.isEmpty(bean.getStoreSign())) {
                            holder.setText(R.id.mTvAttenTime, bean.getStoreSign());
                        } else {
                            holder.setText(R.id.mTvAttenTime, "");
                        }
                        // Search and all-store rows show neither the right-hand icon nor the
                        // guide.
                        holder.getView(R.id.mIvRight).setVisibility(View.GONE);
                        mRlGuide.setVisibility(View.GONE);
                    }
                } else {
                    holder.setText(R.id.mTvAttenTime, "关注时间 " + bean.getFollowDate());
                    holder.getView(R.id.mIvRight).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.mIvRight, R.drawable.ic_menu_black);

                    // Guider id 0 hides the guide area. Any other id fills it with the guide's
                    // nick and avatar and enables the contact button.
                    if (bean.getGuiderId() == 0)
                        mRlGuide.setVisibility(View.GONE);
                    else {
                        holder.setText(R.id.mTvGuide, bean.getGuiderNick());
                        ImageLoader
                                .getInstance().displayImage(bean.getGuiderLogo(), (ImageView) holder.getView(R.id.mRivGuide), optionsGauide);
                        mRlGuide.setVisibility(View.VISIBLE);
                        holder.setOnClickListener(R.id.mTvContGuide, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The logged-in check decides which openChat call is made: with a
                                // logged-in IM session the chat opens directly, otherwise an
                                // IMChatTarget with null is passed.
                                if(IMStatus.isLoggedIn())
                                {
                                    ImManager.getInstance().openChat(getActivity());
                                }
                                else
                                {
                                    ImManager.getInstance().openChat(getActivity(),new IMChatTarget(null));
                                }

                            }
                        });
                    }

                    // In the followed-store types, the right-hand menu opens the unfollow popup
                    // without checking follow status.
                    holder.setOnClickListener(R.id.mRlRight, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            createPopView(v, bean.getStoreId(), bean.getGuiderId());
                        }
                    });
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initHeader() {
        // Only followed-store types get a header. For other types mHeadView stays null, and
        // onLoadedList checks the same types before touching it.
        if (mType == TYPE_ATTENTION || mType == TYPE_ATTENTION_TYPE) {
            // Inflated with the application context and no parent, since IRecyclerView adds it as
            // a header itself.
            mHeadView = LayoutInflater.from(App.getContext().getApplicationContext())
                    .inflate(R.layout.layout_textview_search, null);
            // Tapping the header opens a new store list in TYPE_SEARCH_ATTENTION mode to search
            // followed stores.
            mHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查询店铺
                    CenterNavigator.openStoreList(((BaseActivity) getActivity()), StoreListFragment.TYPE_SEARCH_ATTENTION);
                }
            });
            // Hidden until onLoadedList receives a non-empty page, so an empty result shows only
            // the empty view.
            mHeadView.setVisibility(View.GONE);
            mIRecyclerView.addHeaderView(mHeadView);
        }
    }

    @Override
    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mIRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void setEmptyView() {
        if (mType == TYPE_ATTENTION || mType == TYPE_ATTENTION_TYPE) {
            // Inflated against the activity content root without attaching, so layout params come
            // from that root while setEmptyView decides where the view goes.
            this.mEmptyView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.empty_store_list, (ViewGroup) getActivity().findViewById(android.R.id.content), false);

            TextView mTvAttention = (TextView) mEmptyView.findViewById(R.id.mTvAttention);
            // The empty followed-stores view offers a way to go and follow stores.
            mTvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查询店铺
                    CenterNavigator.openAttentionStores((BaseActivity) getActivity());
                }
            });
            mIRecyclerView.setEmptyView(mEmptyView);
        } else {
            this.mEmptyView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.list_emptyview, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
            TextView mTvEmptyTip = (TextView) mEmptyView.findViewById(R.id.mTvEmptyTip);
            // The message depends on the type; only a search with no hits gets a prompt to try
            // another keyword.
            switch (mType) {
                case TYPE_ATTENTION_TYPE:
                case TYPE_ATTENTION:
                    mTvEmptyTip.setText("暂时没有店铺~");
                    break;
                case TYPE_SEARCH:
                    mTvEmptyTip.setText("没找到您搜索的店铺，换个词试试吧~");
                    break;
                case TYPE_SPECIAL:
                    mTvEmptyTip.setText("暂时没有店铺~");
                    break;
                case TYPE_SEARCH_ATTENTION:
                case TYPE_COMMON:
                    mTvEmptyTip.setText("暂时没有店铺~");
                    break;
            }
            mIRecyclerView.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void getData() {
        // On success the loading indicator is hidden, "storeList" is parsed and the page count
        // goes to the paging callback. On failure the loading indicator is hidden too, the
        // pull-down header or the load-more footer stops, and a load-more steps the page back,
        // so the next one asks for the same page again.
        ApiManager.getInstance().getStoreList(getRequestParams(), new HttpCallback(getActivity()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                hideLoding();

                JsonListParser<StoreListBean> listParser = new JsonListParser<StoreListBean>();
                List<StoreListBean> storeLis = listParser.parse(response.getString("storeList"), StoreListBean.class);
                callback.onLoadedList(storeLis, response.getPageCount());
            }

            @Override
            public void onFailure(int errorCode) {
                hideLoding();
                executeOnLoadDataFailure();
            }
        });
    }

    /**
     * Receives each parsed page before the base paging logic does.
     */
    private BaseCallBack.LoadListCallback<StoreListBean> callback = new BaseCallBack.LoadListCallback<StoreListBean>() {
        @Override
        public void onLoadedList(List<StoreListBean> datas, int totalPage) {
            // The header is built lazily on the first page. For non-followed types initHeader
            // builds nothing, and the type test below keeps mHeadView from being used while null.
            if (mHeadView == null)
                initHeader();
            // Example: an empty page hides the search header, and a page with one or more stores
            // shows it. A null list leaves the header as it was.
            if (datas != null && (mType == TYPE_ATTENTION_TYPE || mType == TYPE_ATTENTION)) {
                if (datas.size() == 0)
                    mHeadView.setVisibility(View.GONE);
                else
                    mHeadView.setVisibility(View.VISIBLE);
            }
            // Adding rows, tracking the last page through totalPage and showing the empty view are
            // left to the base class.
            executeOnLoadDataSuccess(datas, totalPage);
        }
    };

    private void createPopView(View attentionView, final int storeId, final int guiderId)
    {
        // The anchor view only gives the popup a window to attach to; the popup itself fills the
        // screen.
        PopCancelAttention.showCancelAttentionPop(getActivity(), attentionView, new PopCancelAttention.OnItemBtClick() {
            @Override
            public void setNotAttention() {
                // Unfollow sends flag "0" with the same customer, store and guide ids as the
                // follow request. On success, AttentionChangedEvent makes this list reload.
                ApiManager.getInstance()
                        .setAttention(String.valueOf(AppSession.getCustomerId(mContext)), storeId, "0",
                                String.valueOf(guiderId),
                                new HttpCallback(getActivity()) {
                                    @Override
                                    public void onSuccess(ApiResponse response) throws Exception {
                                        EventBus.getDefault().post(new AttentionChangedEvent());
                                    }

                                    @Override
                                    public void onFailure(int errorCode) {

                                    }
                                });
            }
        });
    }

    @OnClick({R.id.mLlytBack})
    public void onClick(View view) {
        // Only the back area is routed here, through the debounced listener the view binder
        // attaches.
        switch (view.getId()) {
            case R.id.mLlytBack:
                // finishAnimation comes from the base class and closes the page with its
                // transition.
                finishAnimation();
                break;
        }
    }

    /**
     * Runs on the main thread because getData's results update views. Any follow change, including
     * one from this fragment's own rows, reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStoreAttention(AttentionChangedEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessRefreshEvent(LoginSuccessEvent event)
    {
        getData();
    }

    public void setIsInitLoadData(boolean isInitLoadData) {
        this.isInitLoadData = isInitLoadData;
    }
}
