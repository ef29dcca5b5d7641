/*
 * Renders many home-page module styles from one RecyclerView holder by handing each bind to a
 * helper holder for that style. Most helpers are created on the first call and reused afterwards,
 * so their constructor arguments are fixed from then on and later calls pass only fresh data. The
 * single-image, image-carousel and grid helpers are instead rebuilt on every call. The new-arrival
 * and special-sale sections are bound inline against views looked up by id. The caller picks the
 * method and must have inflated a layout holding the views that method uses.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.javabean.homepage.HomeContentBean;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.model.javabean.homepage.NewArrivalBean;
import app.zalletix.view.homepage.NewsArrivalPagerAdapter;
import app.zalletix.view.newrecyclerview.adapter.listener.SingleViewClick;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.module.base.BaseActivity;
import com.viewpagerindicator.LinePageIndicator;

import java.util.List;

/**
 * 模块自定义holder
 */
public class CustomViewHolder extends BaseViewHolder {

    /**
     * Each helper field starts null. Most are created on first use and then reused, keeping the
     * itemView and constructor arguments they were built with.
     */
    private StoreHeadViewHolder storeHeadViewholder;
    private AllBranceViewHolder allBranceViewHolder;
    private DivideImageHolder divideImageHolder;
    private GuiderInfoHolder guiderInfoHolder;
    private SpaceItemHolder itemHolder;
    private HorizontalViewHolder horizontalViewHolder;
    private SingleImageHolder singleImageHolder;
    private UnknowTypeHolder unknowTypeHolder;
    private ImagesViewPageHolder imagesViewPageHolder;
    private GridViewHolder gridViewHolder;
    private ViewPagerHolder viewPagerHolder;
    private LiveShowListViewHolder liveShowListViewHolder;
    private PromotionWithSinglePicCarouselViewHolder promotionWithSinglePicCarouselViewHolder;
    private ViewPageBannerHolder viewPageBannerHolder;
    private PromotionWithLeftSlideHolder mPromotionWithLeftSlideHolder;
    private PromotionWithBigPicLeftSlideHolder mPromotionWithBigPicLeftSlideHolder;

    private StoreHotNewsHolder storeHotNewsHolder;
    private MoreAdRecycyleViewHolder moreAdRecycyleViewHolder;
    private StoreNewsWithSmallPicHolder storeNewsWithSmallPicHolder;
    private StoreNewsWithTitleHolder storeNewsWithTitleHolder;

    private StoreNewsWithGoodsHolder storeNewsWithGoodsHolder;

    private SingleGoodCarouseHolder singleGoodCarouseHolder;
    private BannerByStyleFiveHolder bannerByStyleFiveHolder;
    private BannerByStyleEightHolder bannerByStyleEightHolder;
    private BannerStyleServen styleServen;
    //横向店铺集合
    private StoreVViewHolder storeVView;

    private StoreNesWithSmallTitleViewHolder smallNews;

    //月度
    private MonthlyBannerPageDynamicHolder mMonthlyBannerPageDynamicHolder;
    private MonthlyLinearDynamicViewHolder mMonthlyLinearDynamicViewHolder;
    private MonthlyGridDynamicViewHolder mMonthlyGridDynamicViewHolder;

    private Activity activity;
    /**
     * Holds at most one entry, mapping the adapter position last bound without refresh to its
     * data. Only setPromotionWithLeftSlideHolder reads or writes it.
     */
    private SparseArray<BaseDataBean> promotionBeans = new SparseArray<>();

    /**
     * -1 means no position was set; this class only stores and returns the value.
     */
    private int mCurrentPositon=-1;

    public CustomViewHolder(View view) {
        super(view);
    }

    public void setSingleView(Context mContext, BaseDataBean<List<BannerAdBean>> data, int distance) {
        // A new SingleImageHolder is built on every call, and its click callback does nothing.
        singleImageHolder = new SingleImageHolder(itemView, new SingleViewClick() {
            @Override
            public void onClick(int mPostion) {
            }
        });
        singleImageHolder.setPosition(mContext, data, distance);
    }

    /**
     * 对未知样式的处理
     */
    public void unKnowView(Activity activity) {
        // The field is updated on every call, but the helper keeps the activity from the first
        // call.
        this.activity = activity;
        if (unknowTypeHolder == null) {
            unknowTypeHolder = new UnknowTypeHolder(itemView, activity);
        }
    }

    public void horizontalViewHolder(Context mContext, BaseDataBean<HomeGoodsModulesBean> data, int type, int distance) {
        if (horizontalViewHolder == null) {
            // type and distance only reach the constructor, so later calls with other values keep
            // the first ones.
            horizontalViewHolder = new HorizontalViewHolder(mContext, itemView, type, distance);
        }
        horizontalViewHolder.bindData(data);
    }

    public void spaceItemHolder(BaseDataBean<SpaceItemBean> data) {
        if (itemHolder == null) {
            // This helper is given the whole holder rather than itemView.
            itemHolder = new SpaceItemHolder(this);
        }
        itemHolder.bindData(data);
    }

    public void guiderInfoHolder(BaseDataBean<HomeHeadBean> data, Context mContext) {
        if (guiderInfoHolder == null) {
            guiderInfoHolder = new GuiderInfoHolder(itemView, mContext);
        }
        guiderInfoHolder.bindData(data);
    }

    public void divideImageHolder(Context mContext, BaseDataBean data, int distance) {
        if (divideImageHolder == null) {
            // mContext reaches only the constructor, while distance goes to every bindData call,
            // so distance can change between binds.
            divideImageHolder = new DivideImageHolder(mContext, itemView);
        }
        divideImageHolder.bindData(data, distance);
    }

    public void allBranceViewHolder(BaseDataBean data) {
        if (allBranceViewHolder == null) {
            allBranceViewHolder = new AllBranceViewHolder(itemView);
        }
        allBranceViewHolder.bindBrandStore(data);
    }

    /**
     * 图片轮播
     */
    public void imagesViewPageHolder(BaseDataBean data, int type, int distance) {
        // Built anew on every call, unlike the lazily reused helpers, so no state from a previous
        // bind carries over.
        imagesViewPageHolder = new ImagesViewPageHolder(itemView);
        imagesViewPageHolder.bindData(data, type, distance);
    }

    public void gridViewHolder(BaseDataBean data, String type, int distance) {
        gridViewHolder = new GridViewHolder(itemView);
        gridViewHolder.setData(data, type, distance);
    }

    public void viewPagerHolder(BaseDataBean data) {
        if (viewPagerHolder == null) {
            viewPagerHolder = new ViewPagerHolder(itemView);
        }
        viewPagerHolder.bindData(data);
    }

    public void liveShowListViewHolder(BaseDataBean data) {
        if (liveShowListViewHolder == null) {
            liveShowListViewHolder = new LiveShowListViewHolder(itemView);
        }
        liveShowListViewHolder.bindData(data);
    }

    public void setPromotionWithSinglePicCarouselViewHolder(BaseDataBean data) {
        if (promotionWithSinglePicCarouselViewHolder == null) {
            promotionWithSinglePicCarouselViewHolder = new PromotionWithSinglePicCarouselViewHolder(itemView);
        }
        promotionWithSinglePicCarouselViewHolder.bindData(data);
    }

    public void setViewPageBannerHolder(BaseDataBean data) {
        if (viewPageBannerHolder == null) {
            viewPageBannerHolder = new ViewPageBannerHolder(itemView);
        }
        // Unlike most helpers, this one receives the module height as its own argument on each
        // bind.
        viewPageBannerHolder.bindData(data, data.getModularHeight());
    }

    /**
     *  热点新闻模版
     */
    public void setStoreHotNewsHolder(BaseDataBean data, Context mContext, int moudleStyle) {
        if (storeHotNewsHolder == null) {
            // moudleStyle is fixed at creation; later calls with another style still use the first
            // one.
            storeHotNewsHolder = new StoreHotNewsHolder(itemView,mContext,moudleStyle);
        }
        storeHotNewsHolder.bindNews(data);
    }

    public void setMoreAdRecycyleViewHolder(BaseDataBean data){
        if(moreAdRecycyleViewHolder==null){
            moreAdRecycyleViewHolder=new MoreAdRecycyleViewHolder(itemView);
        }
        // Width and height come from the same bean and are passed alongside it on every bind.
        moreAdRecycyleViewHolder.bind(data,data.getModularWidth(),data.getModularHeight());
    }
    public void setStoreNewsWithSmallPicHolder(BaseDataBean data,int pageType){
        if(storeNewsWithSmallPicHolder==null){
            // pageType only takes effect when the helper is first created.
            storeNewsWithSmallPicHolder=new StoreNewsWithSmallPicHolder(itemView,pageType);
        }
        storeNewsWithSmallPicHolder.bindData(data);
    }
    public void setStoreNewsWithTitleHolder(BaseDataBean data){
        if(storeNewsWithTitleHolder==null){
            storeNewsWithTitleHolder=new StoreNewsWithTitleHolder(itemView);
        }
        storeNewsWithTitleHolder.bindData(data);
    }

    public void setStoreNewsWithGoodsHolder(BaseDataBean data) {
        if (storeNewsWithGoodsHolder == null) {
            storeNewsWithGoodsHolder = new StoreNewsWithGoodsHolder(itemView);
        }
        storeNewsWithGoodsHolder.bindData(data);
    }

    /**
     *  单个商品轮播
     */
    public void setSingleGoodCarouseHolder(BaseDataBean data, int distance, int goodIndex) {
        if (singleGoodCarouseHolder == null) {
            // distance and goodIndex are captured once here; later binds change only the data.
            singleGoodCarouseHolder = new SingleGoodCarouseHolder(itemView, distance, goodIndex);
        }
        singleGoodCarouseHolder.bindData(data);
    }

    /**
     * banner模版5
     */
    public void setBannerByStyleFiveHolder(BaseDataBean data) {
        // Reusing the helper keeps the grid settings from its constructor; setData then installs a
        // fresh adapter for the new list.
        if (bannerByStyleFiveHolder == null) {
            bannerByStyleFiveHolder = new BannerByStyleFiveHolder(itemView);
        }
        bannerByStyleFiveHolder.setData(data);
    }

    /**
     * banner模版8
     */
    public void setBannerByStyleEightHolder(BaseDataBean data) {
        if (bannerByStyleEightHolder == null) {
            bannerByStyleEightHolder = new BannerByStyleEightHolder(itemView);
        }
        bannerByStyleEightHolder.setData(data);
    }

    public void setBannerStyleServenHolder(BaseDataBean data, Context context){
        if(styleServen==null){
            // The context is passed on each bind, so the helper uses the latest one.
            styleServen=new BannerStyleServen();
        }
        styleServen.bindBannerViews(this, data, context);
    }


    /**
     * 促销视图
     */
    public void setPromotionWithLeftSlideHolder(BaseDataBean data, Context context, boolean isRefresh) {
        if (mPromotionWithLeftSlideHolder == null) {
            // The context is used only the first time the helper is created.
            mPromotionWithLeftSlideHolder = new PromotionWithLeftSlideHolder(context,itemView);
        }

        // Binding is remembered per adapter position. A bind without refresh records the position,
        // and a later bind at that position is skipped, even with new data, until this holder binds
        // another position. Refresh binds are not recorded, so they keep binding until a
        // non-refresh bind records the position.
        if (promotionBeans.get(getAdapterPosition()) == null) {
            // Only a position with no record reaches this point. Clearing drops any earlier
            // position, so the map never holds more than one entry.
            promotionBeans.clear();
            if (!isRefresh) {
                promotionBeans.put(getAdapterPosition(), data);
            }
            mPromotionWithLeftSlideHolder.bindData(data,isRefresh);
        }
    }

    /**
     * 促销大图
     */
    public void setPromotionWithBigPicLeftSlideHolder(BaseDataBean data, Context context) {
        if (mPromotionWithBigPicLeftSlideHolder == null) {
            // Built without a view; itemView is supplied on each bindData call instead.
            mPromotionWithBigPicLeftSlideHolder = new PromotionWithBigPicLeftSlideHolder(context);
        }
         mPromotionWithBigPicLeftSlideHolder.bindData(itemView, data);
    }


    /**
     * 新品
     */
    public void initNewsArrival(BaseDataBean data,Context context){
        // Assumes the bean's data is a HomeContentBean; other data throws ClassCastException.
        HomeContentBean homeContentBean= (HomeContentBean) data.getData();
        // These views must exist in the inflated item layout; getView looks them up by id on each
        // call.
        LinearLayout layout_newsArrival= (LinearLayout) getView(R.id.layout_news_arrival_ll);
        TextView tv_more= (TextView) getView(R.id.tv_news_arrival_more);
        // A value of 1 shows the more link, but its click listener is empty, so taps do nothing.
        if(homeContentBean.getIsNewProduct()==1){
            layout_newsArrival.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tv_more.setVisibility(View.VISIBLE);
        }else{
            // Without the flag the more link is removed from the layout entirely.
            tv_more.setVisibility(View.GONE);
        }
        LinePageIndicator indicator= (LinePageIndicator) getView(R.id.layout_news_arrival_indicator);
        NewsArrivalPagerAdapter adapter=new NewsArrivalPagerAdapter((BaseActivity)context);
        ViewPager  viewPager= (ViewPager) getView(R.id.layout_news_arrival_viewpager);
        // The height keeps a 35:69 ratio to the width minus 30dp. On a 1080px screen at density 3,
        // (1080-90)*35/69 = 502px after integer division.
        viewPager.getLayoutParams().height= (ScreenUtils.getScreenWidth(context)-ScreenUtils.dip2px(context,30.0F))*35/69;
        // The adapter is attached before its data is set. The branch below sets it again after the
        // data arrives, so the pager rebuilds its pages.
        viewPager.setAdapter(adapter);

        // getNewLocalItems must not be null; an empty list hides the whole section.
        if(homeContentBean.getNewLocalItems().size()>0){
            layout_newsArrival.setVisibility(View.VISIBLE);
            adapter.setNewArrivalBeen(homeContentBean.getNewLocalItems());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // setViewPager needs a pager that already has an adapter, which is why it is called
            // only after setAdapter.
            indicator.setViewPager(viewPager);
        }else{
            layout_newsArrival.setVisibility(View.GONE);
        }


        // The indicator only shows with two or more pages; INVISIBLE keeps its space in the
        // layout.
        if(homeContentBean.getNewLocalItems().size()>1){
            indicator.setVisibility(View.VISIBLE);
        }else{
            indicator.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * 特卖
     */
    public void initSpecialSale(BaseDataBean data, Context context) {
        // Unchecked cast: the bean must carry a List of NewArrivalBean.
        List<NewArrivalBean> specialItems = (List<NewArrivalBean>) data.getData();
        LinearLayout llyt_ad = (LinearLayout) getView(R.id.llyt_ad);
        llyt_ad.setVisibility(View.GONE);

        // The banner's click listener is empty, so tapping it does nothing.
        ImageView bannerIV = (ImageView) getView(R.id.head_home_fragment_special_sales_banner_iv);
        // The height is one third of the screen width, for example 360px on a 1080px screen.
        bannerIV.getLayoutParams().height=ScreenUtils.getScreenWidth(context)/3;
        bannerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only the first item is shown; any further items are ignored.
        if (specialItems.size() > 0) {
            NewArrivalBean item = specialItems.get(0);
            llyt_ad.setVisibility(View.VISIBLE);
            final String bannerUrl = item.getBannerUrl();
            // The loading drawable shows until the banner image arrives.
            ImageLoader.getInstance().display(bannerUrl, R.drawable.list_loading_special_banner, bannerIV);
        } else {
            llyt_ad.setVisibility(View.GONE);
        }

    }

    /**
     * 横向店铺集合
     */
    public void setStoreStylePullTableHolder(BaseDataBean data, Context context) {
        if (storeVView == null) {
            // The context is captured once at creation; later calls change only the data shown.
            storeVView = new StoreVViewHolder(itemView, context);
        }
        storeVView.setData(data);
    }

    public void setStoreNewsWithSmallTitleHolder(BaseDataBean data){
        if(smallNews == null){
            smallNews = new StoreNesWithSmallTitleViewHolder(itemView);
        }
        smallNews.bindModule(data);
    }


    /**
     * 月度主题
     */
    public void setMonthlyBannerPagerHolder(BaseDataBean data){
        if(mMonthlyBannerPageDynamicHolder == null){
            mMonthlyBannerPageDynamicHolder = new MonthlyBannerPageDynamicHolder(itemView);
        }
        mMonthlyBannerPageDynamicHolder.bindData(data);
    }

    public void setMonthlyLinearHolder(BaseDataBean data){
        if(mMonthlyLinearDynamicViewHolder == null){
            mMonthlyLinearDynamicViewHolder = new MonthlyLinearDynamicViewHolder(itemView);
        }
        mMonthlyLinearDynamicViewHolder.bindData(data);
    }

    public void setMonthlyGridHolder(BaseDataBean data){
        if(mMonthlyGridDynamicViewHolder == null){
            mMonthlyGridDynamicViewHolder = new MonthlyGridDynamicViewHolder(itemView);
        }
        mMonthlyGridDynamicViewHolder.bindData(data);
    }

    /**
     * Callers set and read this value; none of the binding methods here use it.
     */
    public void setmCurrentPositon(int mCurrentPositon) {
        this.mCurrentPositon = mCurrentPositon;
    }

    public int getmCurrentPositon() {
        return mCurrentPositon;
    }
}
