/*
 * Builds a monthly recommendation block with a title, an optional "more" link and up to six store
 * rows, each inflated from a layout and filled from a SalerModel. The constructor binds the views
 * and creates the attention presenter, so it must run before bindData. bindData clears and refills
 * the row container on every call. Each row opens the store when tapped and shows up to three
 * product tiles that open goods detail. It also toggles the follow state through the presenter,
 * using the follow icon's background drawable level (0 or 1) as the state that the click logic and
 * the success callbacks both read and write.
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
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.common.StoreRefreshHelper;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.store.StoreAttentionManager;
import app.zalletix.store.StoreContract;
import app.zalletix.utils.ImageUrlUtil;
import app.zalletix.view.attention.PopCancelAttention;
import app.zalletix.view.homepage.tradingAreaModel.ModularData;
import app.zalletix.view.homepage.tradingAreaModel.SalerModel;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendModel;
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

import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the "more" link only, while each row gets its own
 * ThrottledClickListener instances.
 */
public class MonthlyLinearDynamicViewHolder implements View.OnClickListener {
    @Bind(R.id.mTvMoreSaler)
    TextView mTvMoreSaler;
    @Bind(R.id.mLlytMonthlyStyle1Root)
    LinearLayout mLlytMonthlyStyle1Root;
    @Bind(R.id.mTvRecommendSalerTitle)
    TextView mTvRecommendSalerTitle;

    private MonthlyRecommendModel model;
    /**
     * Built once from ic_default_rectangle and reused for every store logo and product image this
     * holder loads.
     */
    private DisplayImageOptions displayOptions = ImageOptionsFactory.create(R.drawable.ic_default_rectangle);
    private int selectedIndex = -1;
    private Context context;
    private List<SalerModel> salerModels;
    private LinearLayout rootLayout;
    private StoreContract.StoreListPresenter presenter;

    /**
     * The view passed in is cast to LinearLayout and kept as rootLayout, whose visibility bindData
     * switches between GONE and VISIBLE.
     */
    public MonthlyLinearDynamicViewHolder(View view) {
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        rootLayout = (LinearLayout) view;
        // The "more" link starts hidden, and only bindData can show it, when the model's show-more
        // flag is 1.
        mTvMoreSaler.setVisibility(View.INVISIBLE);
        mTvMoreSaler.setOnClickListener(this);
        if(presenter==null)
        {
            presenter=new StoreAttentionManager(context);
        }
    }

    /**
     * A null model or an empty inner list hides the whole root and returns early, leaving any
     * earlier rows in place but hidden. Otherwise the old rows are removed before new ones are
     * added, so rebinding the same holder never stacks rows.
     */
    public void bindData(BaseDataBean<MonthlyRecommendModel> baseDataBean) {
        model = baseDataBean.getData();
        if (model == null || model.getInnerModelList().size() == 0) {
            rootLayout.setVisibility(View.GONE);
            return;
        } else {
            if (mLlytMonthlyStyle1Root.getChildCount() > 0) {
                mLlytMonthlyStyle1Root.removeAllViews();
            }
            rootLayout.setVisibility(View.VISIBLE);
        }
        int resultCount = 0;
        mTvRecommendSalerTitle.setText(model.getModularTitle());
        if (model.getIsShowMore() == 1) {
            mTvMoreSaler.setVisibility(View.VISIBLE);
        } else {
            mTvMoreSaler.setVisibility(View.INVISIBLE);
        }
        salerModels = model.getInnerModelList();
        // At most six stores are shown: a list of nine yields rows for indexes 0 to 5, while a
        // list of four yields all four.
        resultCount = salerModels.size() <= 6 ? salerModels.size() : 6;

        for (int index = 0; index < resultCount; index++) {
            View childView = createItemView(salerModels.get(index));
            if (childView != null) {
                mLlytMonthlyStyle1Root.addView(childView);
            }
        }

    }

    private View createItemView(final SalerModel saler) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.monthly_recommend_saler_linear_item, null);
        bindStoreItem(view, saler);
        return view;
    }

    private void bindStoreItem(View view, final SalerModel saler) {
        final ImageView storeLogo = (ImageView) view.findViewById(R.id.mIvMonthlyRecommendStoreLogo);
        TextView storeTitle = (TextView) view.findViewById(R.id.mTvMonthlyRecommendStoreTitle);
        ((ViewGroup) storeLogo.getParent()).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                ActivityContextHelper.openStoreDetail((Activity) (context), Integer.parseInt(saler.getStoreId()));
            }
        });
        final ImageView storeStatus = (ImageView) view.findViewById(R.id.mTvMonthlyRecommendStoreFollowed);
        TextView storeSlogan = (TextView) view.findViewById(R.id.mTvMonthlyRecommendStoreSlogan);
        LinearLayout storePictureContent = (LinearLayout) view.findViewById(R.id.mLlytMonthlyRecommendStorePictureContent);
        // The model's follow status becomes the drawable level. The click handler reads the level
        // back instead of the model, so the icon holds the current follow state after any toggles.
        storeStatus.getBackground().setLevel(saler.getFollowStatus());
        storeStatus.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                int currentLevel=storeStatus.getBackground().getLevel();
                // At level 0 the store is followed directly with status 1. At level 1 a cancel
                // popup is first shown, anchored at the tapped view, and only its setNotAttention
                // callback sends status 0. Any other level does nothing.
                if(currentLevel==0)
                {
                    presenter.setIsAttentionStoreAction(buildAttentionParams(StoreIdParser.parse(saler.getStoreId()),1), new BaseCallBack.SubmitCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showSuccess(context, "\u5173\u6ce8\u6210\u529f");
                            StoreRefreshHelper.refresh();
                            // The level changes only after the request succeeds, and onFail leaves
                            // the icon as it was.
                            storeStatus.getBackground().setLevel(1);

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }else if(currentLevel==1)
                {
                    PopCancelAttention.showCancelAttentionPop(context,view,new PopCancelAttention.OnItemBtClick(){
                        @Override
                        public void setNotAttention() {
                            presenter.setIsAttentionStoreAction(buildAttentionParams(StoreIdParser.parse(saler.getStoreId()),0), new BaseCallBack.SubmitCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showInfo(context, "\u5df2\u7ecf\u53d6\u6d88\u5173\u6ce8");
                                    StoreRefreshHelper.refresh();

                                    storeStatus.getBackground().setLevel(0);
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
        String title = saler.getStoreName();
        // The title is blanked both when it is empty and when it holds the literal text "null",
        // and the slogan below gets the same treatment.
        storeTitle.setText((TextUtils.isEmpty(title) || title.equals("null")) ? "" : title);

        ImageLoader.getInstance().displayImage(ImageUrlUtil.getSizedUrl(saler.getStoreLogo(), 100), storeLogo, displayOptions);
        title = saler.getStoreSign();
        storeSlogan.setText((TextUtils.isEmpty(title) || title.equals("null")) ? "" : title);

        // Products fill the first three children of the picture container, which the layout must
        // provide as RelativeLayouts. With fewer than three products, the remaining tiles keep
        // their layout defaults.
        List<ModularData> contents = ListUtils.toList(saler.getProductList());
        if (contents != null && contents.size() > 0) {
            for (int i = 0; i < Math.min(3, contents.size()); i++) {
                ModularData modularData = contents.get(i);
                RelativeLayout relativeLayout = (RelativeLayout) storePictureContent.getChildAt(i);
                // The product is stored as the tile's tag so the listener reads it from the
                // clicked view. The instanceof check skips a missing or foreign tag.
                relativeLayout.setTag(modularData);
                relativeLayout.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        if (v.getTag() != null && v.getTag() instanceof ModularData) {
                            ModularData modularData = (ModularData) v.getTag();
                            // Both ids are turned into strings by concatenating them with an empty
                            // string.
                            CenterNavigator.openGoodsDetail(context, "" + modularData.getLocalItemId(), "" + modularData.getStoreId());
                        }
                    }
                });
                TextView saleRate = (TextView) relativeLayout.findViewById(R.id.tv_price);
                saleRate.setText("\uffe5 " + modularData.getMemberPrice());
                ImageView logo = (ImageView) relativeLayout.findViewById(R.id.imageview_back);
                // Product images request a sized URL with 200, while store logos use 100.
                ImageLoader.getInstance().displayImage(ImageUrlUtil.getSizedUrl(modularData.getPicUrl(), 200), logo, displayOptions);
            }
        }
    }

    /**
     * 封装参数(关注，取消关注)
     */
    private RequestParams buildAttentionParams(int storeId,int attentionStatus) {
        // When no user is logged in, both CustomerId and StoreId are sent as "0". AttentionStatus
        // is always the value passed in (1 to follow, 0 to unfollow).
        RequestParams params = new RequestParams();
        Map<String, String> map = new ArrayMap<>();
        map.put("CustomerId", AppSession.isLogin() ? String.valueOf(AppSession.getCustomerId()) : "0");
        map.put("StoreId", AppSession.isLogin() ? String.valueOf(storeId) : "0");
        map.put("AttentionStatus", String.valueOf(attentionStatus));
        params.setParams(map);
        return params;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvMoreSaler:
                // The context is cast to BaseAppCompatActivity here, and model is whatever the
                // last bindData call set.
                CenterNavigator.openMoreSalers((BaseAppCompatActivity) context, model.getModularId(), model.getModularTitle());
                break;
            default:
                break;
        }
    }
}
