/*
 * Shows one monthly-recommendation module as a paged banner of sellers. Each page is a seller card
 * with logo, name, slogan, up to three products and a follow toggle. The constructor binds views
 * and attaches a MyBannerAdapter whose page callback builds one card per SalerModel through
 * createSalerView and bindSalerView. bindData must run after construction: it sets the title, the
 * more link and indicator visibility, then hands at most six sellers to the adapter and rewinds to
 * page 0. The follow toggle keeps its state in the button background's drawable level and changes
 * it only after the attention request succeeds.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.StoreRefreshHelper;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.store.StoreAttentionManager;
import app.zalletix.utils.ImageUrlUtil;
import app.zalletix.view.attention.PopCancelAttention;
import app.zalletix.view.homepage.tradingAreaModel.ModularData;
import app.zalletix.view.homepage.tradingAreaModel.SalerModel;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendModel;
import app.zalletix.view.homepage.view.monthlyrecommend.MyBannerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseAppCompatActivity;
import com.base.mvp.BaseCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsavo.RequestParams;
import app.draleria.bussinessutils.utils.ListUtils;
import com.utils.StoreIdParser;
import com.utils.ThrottledClickListener;
import app.draleria.bussinessutils.utils.ToastUtils;
import com.utils.image.ImageOptionsFactory;
import com.viewpagerindicator.LinePageIndicator;
import com.u1city.androidframe.customView.BannerViewPager;

import java.util.List;
import java.util.Map;

public class MonthlyBannerPageDynamicHolder implements View.OnClickListener {
    @Bind(R.id.bvp_trading_area_banner)
    BannerViewPager mBannerViewpager;
    @Bind(R.id.mTvRecommendSalerTitle)
    TextView mTvRecommendSalerTitle;
    @Bind(R.id.mTvMoreSaler)
    TextView mTvMoreSaler;
    @Bind(R.id.monthly_recommend_pageindeicator)
    LinePageIndicator mLinePageIndicator;

    private View itemView;
    /**
     * One options object, reused for every logo and product image load in this holder.
     */
    private DisplayImageOptions displayOptions = ImageOptionsFactory.createOptions(R.drawable.ic_default_rectangle);
    private Context context;
    private MyBannerAdapter bannerAdapter;
    private int currentPosition = -1;
    /**
     * Stored by bindData so the more click can read the module id and title from it.
     */
    private MonthlyRecommendModel recommendModel;
    private List<SalerModel> salerModels;
    private StoreAttentionManager storeAttentionManager;
    /**
     * Called by the banner adapter for each page it shows. Every call inflates a fresh card, so
     * card views are not shared between sellers.
     */
    private MyBannerAdapter.OnShowItemViewListener showItemViewListener = new MyBannerAdapter.OnShowItemViewListener() {
        @Override
        public View onShow(final SalerModel salerModel) {
            return createSalerView(salerModel);

        }
    };


    private View createSalerView(SalerModel salerModel) {
        // Inflated with a null parent, so the card gets no layout params from a container at this
        // point.
        View view = LayoutInflater.from(context).inflate(R.layout.monthly_recommend_saler_linear_item, null);
        bindSalerView(view, salerModel);
        return view;
    }


    public MonthlyBannerPageDynamicHolder(View itemView) {
        this.itemView = itemView;
        context = itemView.getContext();
        // Binding must come first, because every following line dereferences the bound fields.
        ButterKnife.bind(this, itemView);
        bannerAdapter = new MyBannerAdapter(362, showItemViewListener);
        mBannerViewpager.setAdapter(bannerAdapter);
        // The adapter is set before the indicator is attached. LinePageIndicator refuses a
        // ViewPager that has no adapter.
        mLinePageIndicator.setViewPager(mBannerViewpager);
        storeAttentionManager=new StoreAttentionManager(context);
        mTvMoreSaler.setOnClickListener(this);

    }


    /**
     * Expects a payload whose data and inner list are both non-null. For example, nine sellers
     * make the indicator visible and pass the first six to the adapter. One seller hides the
     * indicator but keeps its space, because it uses INVISIBLE rather than GONE.
     */
    public void bindData(BaseDataBean<MonthlyRecommendModel> monthlyRecommendModel) {
        recommendModel = monthlyRecommendModel.getData();
        mTvRecommendSalerTitle.setText(recommendModel.getModularTitle());
        if (recommendModel.getIsShowMore() == 1) {
            mTvMoreSaler.setVisibility(View.VISIBLE);
        } else {
            mTvMoreSaler.setVisibility(View.INVISIBLE);
        }
        salerModels = recommendModel.getInnerModelList();
        // Visibility is judged on the full list, before the cap of six is applied.
        if (salerModels.size() <= 1) {
            mLinePageIndicator.setVisibility(View.INVISIBLE);
        } else {
            mLinePageIndicator.setVisibility(View.VISIBLE);
        }
        List<SalerModel> list;
        if (salerModels.size() > 6) {
            // subList returns a view backed by salerModels, not a copy, so later changes to the
            // source list show through to the adapter's data.
            list = salerModels.subList(0, 6);
            bannerAdapter.setDatas(list);
        }else{
            bannerAdapter.setDatas(salerModels);
        }
        // Rewinds to the first page so that a rebound holder does not stay on a page index left
        // from earlier data.
        mBannerViewpager.setCurrentItem(0);

    }

    /**
     * Fills one card. Each listener captures this salerModel, but the follow button reads its
     * current state from its own background level, not from the model.
     */
    private void bindSalerView(View view, final SalerModel salerModel) {
        final ImageView monthlyRecommendStoreLogo = (ImageView) view.findViewById(R.id.mIvMonthlyRecommendStoreLogo);
        TextView monthlyRecommendStoreTitle = (TextView) view.findViewById(R.id.mTvMonthlyRecommendStoreTitle);

        ((ViewGroup) monthlyRecommendStoreLogo.getParent()).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
               ActivityContextHelper.openStoreDetail((Activity) context, Integer.parseInt(salerModel.getStoreId()));
            }
        });
        final ImageView monthlyRecommendStoreTvFllowed = (ImageView) view.findViewById(R.id.mTvMonthlyRecommendStoreFollowed);
        TextView monthlyRecommendStoreSlogan = (TextView) view.findViewById(R.id.mTvMonthlyRecommendStoreSlogan);
        LinearLayout monthlyRecommendStoreLlyt = (LinearLayout) view.findViewById(R.id.mLlytMonthlyRecommendStorePictureContent);
        // The background level is the follow state. On tap, level 0 sends a follow request with
        // status 1, level 1 opens the unfollow pop-up, and any other level does nothing.
        monthlyRecommendStoreTvFllowed.getBackground().setLevel(salerModel.getFollowStatus());
        monthlyRecommendStoreTvFllowed.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                int level = monthlyRecommendStoreTvFllowed.getBackground().getLevel();
                if (level == 0) {

                    // The level becomes 1 only in onSuccess. A failed request leaves the button
                    // unchanged, so a later tap tries again.
                    storeAttentionManager.setIsAttentionStoreAction(buildAttentionRequest(StoreIdParser.parse(salerModel.getStoreId()), 1), new BaseCallBack.SubmitCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showToast(context, "关注成功");
                            StoreRefreshHelper.notifyRefresh();
                            monthlyRecommendStoreTvFllowed.getBackground().setLevel(1);
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                } else if (level == 1) {
                    // Unfollowing waits for the user to confirm in the pop-up. Only then is a
                    // status-0 request sent, and the level drops to 0 on success.
                    PopCancelAttention.showCancelAttentionPop(context, v, new PopCancelAttention.OnItemBtClick() {
                        @Override
                        public void setNotAttention() {
                            storeAttentionManager.setIsAttentionStoreAction(buildAttentionRequest(StoreIdParser.parse(salerModel.getStoreId()), 0), new BaseCallBack.SubmitCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showMessage(context, "已经取消关注");
                                    StoreRefreshHelper.notifyRefresh();
                                    monthlyRecommendStoreTvFllowed.getBackground().setLevel(0);
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }
                    });
                }
            }
        });
        String storeLable = salerModel.getStoreName();
        // The literal text "null" is treated like an empty name, so it never shows on screen. The
        // slogan below gets the same handling.
        if (TextUtils.isEmpty(storeLable) || storeLable.equals("null")) {
            storeLable = "";
        }
        monthlyRecommendStoreTitle.setText(storeLable);
        String storeLogo = salerModel.getStoreLogo();
        // getSizedImageUrl is given 100 for the logo here and 200 for product images below.
        ImageLoader.getInstance().displayImage(ImageUrlUtil.getSizedImageUrl(storeLogo, 100), monthlyRecommendStoreLogo, displayOptions);

        String storeSlogan = salerModel.getStoreSign();
        if (TextUtils.isEmpty(storeSlogan) || storeSlogan.equals("null")) {
            storeSlogan = "";
        }
        monthlyRecommendStoreSlogan.setText(storeSlogan);
        //图文信息
        List<ModularData> modularDatas = ListUtils.toList(salerModel.getProductList());
        // Up to three products fill the first children of the picture container, in order. For
        // example, five products bind children 0, 1 and 2 and ignore the rest. Two products leave
        // the third child as inflated.
        if (modularDatas != null && modularDatas.size() > 0) {
            int endIndex = 3;
            for (int j = 0; j < Math.min(endIndex, modularDatas.size()); j++) {
                final ModularData modularData = modularDatas.get(j);
                RelativeLayout relativeLayout = (RelativeLayout) monthlyRecommendStoreLlyt.getChildAt(j); //图文信息集合
                // The product travels as the view's tag. The click handler reads it back from the
                // tag and checks its type before use.
                relativeLayout.setTag(modularData);
                relativeLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        if (v.getTag() != null && v.getTag() instanceof ModularData) {
                            ModularData modularData1=(ModularData) v.getTag();
                            CenterNavigator.startGoodsDetail(context, modularData1.getLocalItemId() + "", modularData1.getStoreId() + "");
                        }
                    }

                });
                //价格
                TextView price = (TextView) relativeLayout.findViewById(R.id.tv_price);
                price.setText("￥ " + modularData.getMemberPrice());
                //图片
                ImageView thumb_image = (ImageView) relativeLayout.findViewById(R.id.imageview_back);
                ImageLoader.getInstance().displayImage(ImageUrlUtil.getSizedImageUrl(modularData.getPicUrl(), 200), thumb_image, displayOptions);

            }
        }
    }

    /**
     * Builds the follow or unfollow request. When logged out, both CustomerId and StoreId are sent
     * as "0". Logged in as customer 42 and following store 7, the result is CustomerId "42",
     * StoreId "7", AttentionStatus "1".
     */
    private RequestParams buildAttentionRequest(int mDataId, int status) {
        RequestParams mRequestParams;
        mRequestParams = new RequestParams();
        Map<String, String> params = new ArrayMap<>();
        params.put("CustomerId", AppSession.isLogin()?String.valueOf(AppSession.getCustomerId()) : "0");
        params.put("StoreId", AppSession.isLogin() ? String.valueOf(mDataId) : "0");
        params.put("AttentionStatus", String.valueOf(status));
        mRequestParams.setParams(params);
        return mRequestParams;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //更多推荐
            case R.id.mTvMoreSaler:
                // The cast requires the holder's context to be a BaseAppCompatActivity.
                // recommendModel holds a value only after bindData has run.
                CenterNavigator.startModularMore((BaseAppCompatActivity) context,recommendModel.getModularId(),recommendModel.getModularTitle());
                break;
        }
    }
}
