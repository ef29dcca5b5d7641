/*
 * Shows a paged, pull-to-refresh grid of goods for either a country pavilion, when a CountryId
 * extra is present, or a homepage module, when it is absent. initView reads the intent extras and
 * sets up the title bar and the GoodsAdapter. Only in the module case does it add a banner header,
 * followed by the scroll-to-top button and the empty-list view. onDataPrepare uses countryId to
 * choose requestCountry or requestModular, then passes the parsed GoodsBean list to
 * executeOnLoadDataSuccess. The country response stores countryTitle, which the share button later
 * places in the shared title and text.
 */
package app.zalletix.view.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.view.GoodsAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.pulltorefresh.PullToRefreshHeadableGridView;
import com.u1city.module.widget.HeadableGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

import org.json.JSONException;

import rx.functions.Action1;

/**
 * The generic argument sets the type of pullToRefreshAdapterViewBase, which is why the callbacks
 * can cast it to PullToRefreshHeadableGridView.
 */
public class NationalPavilionActivity extends BaseAbsActivity<PullToRefreshHeadableGridView> implements View.OnClickListener {
    private static final String TAG = "NationalPavilionActivity";
    /**
     * These fields are package-private so that NationalPavilionActivity$$ViewBinder can assign and
     * clear them.
     */
    @Bind(R.id.image_nogoods)
    ImageView imageNogoods;
    @Bind(R.id.textNoneData)
    TextView textNoneData;
    @Bind(R.id.custom_empty_view)
    RelativeLayout listNone;
    @Bind(R.id.scroll_top_iv)
    ImageView mScrollTopIv;

    /**
     * 国家馆Id
     */
    private String countryId;
    /**
     * Filled only by the country response, with 馆 appended when it is missing, and read by
     * startShare for the share title and text.
     */
    private String countryTitle;
    /**
     * 门店Id
     */
    private String storeId;

    /**
     * Comes from the "ModularId" extra, or -1 when the extra is absent, and is sent as a string to
     * requestModular.
     */
    private int modularId;

    /**
     * Read from the "pageType" extra, with a default of 0, and passed to requestModular.
     */
    private int modularType;
    private int pageType;
    /**
     * Created only when countryId is empty, so setBanner must run only on the module path, where
     * it is guaranteed to exist.
     */
    private View bannerView;
    private ImageView headerIv;
    private TextView titleTv;
    private ImageView shareIv;
    /**
     * The grid inside the pull-to-refresh widget, taken in initView and used by the scroll-to-top
     * click.
     */
    HeadableGridView mHgv;

    /**
     * 模块类型
     */
    public static final String MODULARTYOE = "modularType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the page layout and the default title-bar layout to the base activity.
        super.onCreate(savedInstanceState, R.layout.activity_national_pavilion, R.layout.title_default);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These names must match the onPageStart names in onResume so that each page-start is
        // paired with its page-end.
        StatService.onPageEnd(this, "国家馆");
        StatService.onPageEnd(this, "商品列表");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Missing string extras give null; countryId being null or empty decides the module path
        // both here and in onDataPrepare.
        modularId = intent.getIntExtra("ModularId", -1);
        countryId = intent.getStringExtra("CountryId");
        storeId = intent.getStringExtra("storeId");
        modularType = intent.getIntExtra("pageType", 0);

        // The adapter field is declared in the base class, so the cast is needed to call
        // setGoodsType.
        adapter = new GoodsAdapter(this);
        initTitle();
        ((GoodsAdapter) adapter).setGoodsType(2);
        // 没有国家馆Id时按模块展示，带横幅头部
        if (StringUtils2.isEmpty(countryId))
            initHeadView();

        // The header is added before initAdapter, so it is already in place when the adapter is
        // attached.
        initAdapter(adapter);

        setFooterViewBgColor(R.color.white);

        // Assigned before bindEvent because the scroll-to-top handler calls it.
        mHgv = (HeadableGridView) pullToRefreshAdapterViewBase.getRefreshableView();
        CenterNavigator.bindScrollTop(pullToRefreshAdapterViewBase, mScrollTopIv);
        bindEvent();

        //没有数据时的界面
        listNone.setBackgroundColor(Color.WHITE);
        // Sets the picture and the 12sp message shown when the list has no goods.
        imageNogoods.setImageResource(R.drawable.empty_image_product_list);
        textNoneData.setTextSize(12);
        textNoneData.setText("暂无相关商品,先去别的地方逛逛吧~");
    }

    private void bindEvent() {
        // throttleFirst lets only the first tap in any one-second window through, so rapid taps
        // start just one scroll.
        RxView.clicks(mScrollTopIv)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mHgv.smoothScrollToPosition(0);
                        // After the animated scroll starts, setSelection(0) jumps straight to the
                        // top, so the grid ends there even if the animation is cut short; the
                        // button is then hidden.
                        mHgv.setSelection(0);
                        mScrollTopIv.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The width is the screen width minus 20dp, and the height scales advertisementHeight from a
     * 750-wide design. For example, a 1080px screen at density 3 gives w = 1080 - 60 = 1020, and
     * advertisementHeight 300 gives h = 1020*300/750 = 408, using integer division.
     */
    private void setBanner(int advertisementHeight, String url) {
        int w = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 20);
        int h = (w * advertisementHeight) / 750;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, h);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // If the height is zero or negative, or the url is empty, the banner is hidden but the
        // image load below still runs.
        if ((h > 0) && !StringUtils2.isEmpty(url)) {
            headerIv.setLayoutParams(layoutParams);
            bannerView.setVisibility(View.VISIBLE);
        } else
            bannerView.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(url, R.drawable.list_loading_goods2, headerIv);
    }

    private void initHeadView() {
        // The header is inflated with no parent, so the root attributes in the layout give it no
        // layout params.
        bannerView = LayoutInflater.from(this).inflate(R.layout.header_national, null);
        headerIv = (ImageView) bannerView.findViewById(R.id.header_top_iv);
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(bannerView);
    }

    /**
     * Looks up views from the title-bar layout; the back and share buttons both route to onClick.
     */
    private void initTitle() {
        //标题栏
        findViewById(R.id.ibt_back).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.tv_title);
        shareIv = (ImageView) findViewById(R.id.iv_share);
        shareIv.setImageResource(R.drawable.ic_black_share_it);
        shareIv.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ApiManager.getInstance().cancelRequests(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "国家馆");
        StatService.onPageStart(this, "商品列表");
        MobclickAgent.onResume(this);
        // Restores the session when its user is null, because onDataPrepare and startShare read
        // login state and user data from it.
        if (AppSession.user == null) {
            AppSession.init(this);
        }
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        // When no user is logged in, no request is made for this page.
        if (AppSession.isLogin()) {
            // This callback serves only the module request; the country request has its own
            // callback below.
            HttpCallback httpCallback = new HttpCallback(this) {

                // Ends the refresh indicator on a failed request; the page data is left unchanged.
                @Override
                public void onError(int statusCode) {
                    ((PullToRefreshHeadableGridView) pullToRefreshAdapterViewBase).onRefreshComplete();
                }

                @Override
                public void onResult(ApiResponse apiResponse) {
                    JsonParser<GoodsBean> parser = new JsonParser<>();
                    try {
                        //设置横幅
                        String title = apiResponse.getString("modularTitle");
                        String avertUrl = apiResponse.getString("modularBannerUrl");
                        int advertisementHeight = apiResponse.getInt("advertisementHeight");
                        setBanner(advertisementHeight, avertUrl);
                        StringUtils2.setTextSafe(titleTv, title);
                        //设置具体商品
                        List<GoodsBean> listMore = parser.parseList(apiResponse.getString("modularItemList"), GoodsBean.class);
                        // The total from the response is passed on with the page so paging can
                        // tell when everything has loaded.
                        executeOnLoadDataSuccess(listMore, apiResponse.getTotal(), isRefresh);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((PullToRefreshHeadableGridView) pullToRefreshAdapterViewBase).onRefreshComplete();
                    }
                }
            };

            if (StringUtils2.isEmpty(countryId)) {
                // agentId, modularId, page index and page size are sent as strings, while storeId
                // is converted to a number with NumberParser; requestCountry takes the raw storeId
                // string.
                ApiManager.getInstance().requestModular(modularType, AppSession.getAgentId() + "", modularId + "", getIndexPage() + "", getPageSize() + "", NumberParser.parse(storeId), httpCallback);
            } else {
                ApiManager.getInstance().requestCountry(AppSession.getAgentId() + "", countryId, storeId, getIndexPage() + "", getPageSize() + "", new HttpCallback(this) {
                    @Override
                    public void onError(int arg0) {
                        ((PullToRefreshHeadableGridView) pullToRefreshAdapterViewBase).onRefreshComplete();
                    }

                    @Override
                    public void onResult(ApiResponse apiResponse) throws Exception {
                        JsonParser<GoodsBean> parser = new JsonParser<>();
                        try {
                            countryTitle = apiResponse.getString("countryTitle");
                            // For example, a title of 日本 becomes 日本馆, while a title that already
                            // contains 馆, or an empty title, is left as it is.
                            if (!StringUtils2.isEmpty(countryTitle) && !countryTitle.contains("馆")) {
                                countryTitle += "馆";
                            }
                            StringUtils2.setTextSafe(titleTv, countryTitle);
                            List<GoodsBean> list = parser.parseList(apiResponse.getString("countryItemList"), GoodsBean.class);
                            executeOnLoadDataSuccess(list, apiResponse.getTotal(), isRefresh);

                            // The share button appears only when the country has at least one item
                            // in total.
                            if (apiResponse.getTotal() > 0) {
                                shareIv.setVisibility(View.VISIBLE);
                            } else {
                                shareIv.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ((PullToRefreshHeadableGridView) pullToRefreshAdapterViewBase).onRefreshComplete();
                        }
                    }
                });
            }
        }
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        // Grid cells are drawn by the GoodsAdapter set in initView, so this method supplies no
        // view.
        return null;
    }

    /**
     * Runs only when a user is logged in. The title and text combine the business name with
     * countryTitle, and the link carries the agent, store and country ids with an empty location
     * value.
     */
    private void startShare(View view) {
        if (AppSession.isLogin()) {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(AppSession.user.getGuideBean().getBusinessName() + countryTitle);
            String businessLogo = AppSession.user.getGuideBean().getBusinessLogo();
            // The image is set only when the business has a logo.
            if (!StringUtils2.isEmpty(businessLogo)) {
                shareContent.setImageUrl(businessLogo);
            }
            shareContent.setUrl(ShareLinkBuilder.build(AppSession.getBaseUrl() + "/nationalPavilionList?shareAgentId=" +
                    AppSession.getAgentId() + "&storeId=" + storeId + "&countryId=" + countryId + "&location="));
            shareContent.setText(AppSession.user.getGuideBean().getBusinessName() + countryTitle + "，更多好货等你来抢~");

            // The platform choices are built from the finished content, so every field must be set
            // before this call.
            Platform[] platforms = ShareHelper.buildPlatforms(shareContent);
            ShareManager.getInstance().share(NationalPavilionActivity.this, shareContent, platforms, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button closes the page with an animation; the share button starts sharing.
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_share://分享功能
                startShare(v);
                break;
        }
    }
}
