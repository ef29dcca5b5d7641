/*
 * Shows one store's full-reduce promotion: a header with banner, tip text and countdown above a
 * paged grid of its goods, plus share, cart, scroll-to-top and back actions. initView reads
 * storeId and fullReduceId from the launching Intent, binds views and builds the empty view,
 * header and adapter. onDataPrepare sends each page request through the single shared callback
 * field. showData parses the reply into fullReduceListGoodsBean, which startShare later reads, and
 * chooses between the empty state and the goods list. showActivityStatusInfo runs a countdown
 * whose finish triggers a fresh load, and onDestroy cancels that countdown.
 */
package app.zalletix.view.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.center.ViewStyler;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.homepage.FullReduceListGoodsBean;
import app.zalletix.model.javabean.homepage.PromotionGoodsBean;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.utils.TimerUtil;
import app.zalletix.view.MainActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.module.util.ListUtils;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.framework.model.analysis.JsonAnalyzer;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.ResultCallback;
import com.u1city.module.pulltorefresh.PullToRefreshHeadableGridView;
import com.u1city.module.widget.HeadableGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareEngineConfig;

public class ProFullCutActivity extends BaseAbsActivity<PullToRefreshHeadableGridView> implements View.OnClickListener
       {

    @Bind(R.id.activity_full_cut_activity_title)
    TextView fullCutActivityTitle;
    @Bind(R.id.image_nogoods)
    ImageView       imageNogoods;
    @Bind(R.id.textNoneData)
    TextView        textNoneData;
    @Bind(R.id.btn_goto)
    Button          btnGoto;
    @Bind(R.id.shopping_cart_iv)
    ImageView       shoppingCartIv;
    @Bind(R.id.pull_to_refresh_adapter_view)
    PullToRefreshHeadableGridView pullToRefreshAdapterView;
    @Bind(R.id.scroll_top_iv)
    ImageView       scrollTopIv;
    RelativeLayout listNoneData;
    @Bind(R.id.ibt_back)
    ImageButton     ibtBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;

    HeadableGridView   mHgv;
    @Bind(R.id.tv_title)
    TextView           tvTitle;
    @Bind(R.id.tv_add)
    TextView           tvAdd;

    private TextView countDownTimeTv;
    ImageView  bannerIv;
    TextView   activityTitle;

    protected View headView;

    private TimerUtil timerUtil;
    /**
     * Remaining promotion time in milliseconds: end time minus server time. It keeps its previous
     * value when either time fails to parse.
     */
    protected long endPromitionMillisecond;
    private String fullReduceId;

    protected String storeId;
    /**
     * Starts as an empty bean so startShare has an object to read before any reply arrives. Each
     * parsed reply replaces it, and it becomes null if parsing returns null.
     */
    private FullReduceListGoodsBean fullReduceListGoodsBean = new FullReduceListGoodsBean();
    /**
     * Status code from the last reply, compared in showData and showActivityStatusInfo: 4 forces
     * the empty state, 2 starts the countdown, and 1 colors the status text.
     */
    protected int fullReduceStatus;
    /**
     * Copied in onDataPrepare because one callback object serves every request and cannot capture
     * the flag itself. The callback passes this copy on to executeOnLoadDataSuccess.
     */
    protected boolean isFirstLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_full_cut, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must run first, because every @Bind field used below is null until it does.
        ButterKnife.bind(this);

        // Both extras are sent with every goods request and are also placed in the share link.
        storeId = getIntent().getStringExtra("storeId");
        fullReduceId = getIntent().getStringExtra("fullReduceId");
        // Kept so the scroll-top click can scroll the grid directly.
        mHgv = pullToRefreshAdapterViewBase.getRefreshableView();

        initEmptyView();
        initHeadView();
        initAdapter();

        CenterNavigator.setupScrollTop(pullToRefreshAdapterViewBase,fullCutActivityTitle,scrollTopIv);
    }

    @Override
    public void initAdapter() {
        adapter = new FullCutGoodsAdapter(this,storeId);
        initAdapter(adapter);
    }

    private void initHeadView() {
        ivShare.setImageResource(R.drawable.ic_black_share_it);

        // The header is inflated after ButterKnife.bind, so its views are looked up from headView
        // rather than bound. It is attached as a grid header in initHeadView, which runs before
        // initAdapter installs the adapter.
        headView = LayoutInflater.from(this).inflate(R.layout.item_pro_full_cut_head, null);
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);

        bannerIv = (ImageView) headView.findViewById(R.id.banner_iv);
        countDownTimeTv = (TextView) headView.findViewById(R.id.activity_full_cut_head_view_time);
        activityTitle = (TextView) headView.findViewById(R.id.activity_full_cut_head_view_title);
    }

    private void initEmptyView() {
        ViewStyler.getInstance().styleButton(btnGoto);
        btnGoto.setOnClickListener(this);
        // Default empty-state text. The failure path or the no-items path replace it with the
        // server message.
        textNoneData.setText("当前门店活动已结束");
    }

    @Override
    protected void onDataPrepare(final boolean isFirstLoading) {
        this.isFirstLoading = isFirstLoading;
        // Turns off the callback's progress display for every page load, including the first one.
        callback.setShowProgress(false);
        ApiManager.getInstance().getFullReduceGoods("" + AppSession.getCustomerId(),
                this.indexPage,
                getPageSize(),
                fullReduceId,
                this.storeId,
                (ResultCallback) callback);

    }

    protected HttpCallback callback = new HttpCallback(this) {

        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            showData(response);
        }

        @Override
        public void onFailure(ApiResponse response) {
            super.onFailure(response);
            shoppingCartIv.setVisibility(View.GONE);
            textNoneData.setText(response.getMessage());
            ivShare.setVisibility(View.GONE);
            // Passes no models and a total of 0, so the list shows its empty state with the
            // message set above.
            executeOnLoadDataSuccess(null, 0, isFirstLoading);
        }

        @Override
        public void onComplete(int code) {
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }


    };

    protected void showData(ApiResponse response) {
        // If parsing returns null, nothing on the screen changes and no load result is reported.
        fullReduceListGoodsBean = (FullReduceListGoodsBean) new JsonAnalyzer().parse(response.getResult(), FullReduceListGoodsBean.class);
        if(fullReduceListGoodsBean != null){
            headView.setVisibility(View.VISIBLE);

            //满减活动标题（以下商品+满减类型）
            String fullReduceTips = "";
            // Joins the tips with "; " after each one except the last. For example, tips ["A","B"]
            // become "A; B". The joined text is then prefixed and written to both the title bar
            // and the header.
            if(fullReduceListGoodsBean.getFullReduceTipsList() != null && fullReduceListGoodsBean.getFullReduceTipsList().length >0){
                for (int i = 0; i < fullReduceListGoodsBean.getFullReduceTipsList().length; i++) {
                    String fullReduceTip ;
                    if(i == fullReduceListGoodsBean.getFullReduceTipsList().length -1 ){
                        fullReduceTip = fullReduceTips + fullReduceListGoodsBean.getFullReduceTipsList()[i] ;
                    } else {
                        fullReduceTip = fullReduceTips + fullReduceListGoodsBean.getFullReduceTipsList()[i] + "; ";
                    }
                    fullReduceTips = fullReduceTip;
                }
                StringUtils2.setText(fullCutActivityTitle, "以下商品" + fullReduceTips);
                StringUtils2.setText(activityTitle,"以下商品" + fullReduceTips);
            }

            fullReduceStatus = fullReduceListGoodsBean.getFullReduceStatus();
            List<PromotionGoodsBean> promotionGoodsBeanList = fullReduceListGoodsBean.getItemList();

            StringUtils2.setText(tvTitle, fullReduceListGoodsBean.getFullReduceName());

            // Status 4 is checked before the item list, so it shows the fixed message even when
            // items came back.
            if (fullReduceStatus == 4) {
                shoppingCartIv.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                textNoneData.setText("当前门店活动已结束");
                executeOnLoadDataSuccess(null, response.getTotal(), isFirstLoading);
            } else if (ListUtils.isEmpty(fullReduceListGoodsBean.getItemList())) {
                shoppingCartIv.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                textNoneData.setText(response.getMessage() + "");
                executeOnLoadDataSuccess(null, response.getTotal(), isFirstLoading);
            } else {
                ivShare.setVisibility(View.VISIBLE);
                // Status text or countdown is set up before the banner image and goods are shown.
                showActivityStatusInfo(fullReduceListGoodsBean);

                if (!StringUtils2.isEmpty(fullReduceListGoodsBean.getPicUrl())) {
                    bannerIv.setVisibility(View.VISIBLE);
                    String imageUrl = ImageUrlBuilder.build(this, fullReduceListGoodsBean.getPicUrl(), 800);
                    ImageLoader.getInstance().display(imageUrl, R.drawable.list_loading_goods2, bannerIv);
                } else {
                    bannerIv.setVisibility(View.GONE);
                }

                if (!StringUtils2.isEmpty(fullReduceListGoodsBean.getPicUrlHeight())) {
                    // Scales the reported height by the screen width over 750. For example, a
                    // 1080-pixel-wide screen with picUrlHeight "300" gives 1080 / 750 * 300 = 432
                    // pixels.
                    float imageHeight = ScreenUtils.getScreenWidth(this) / 750f * NumberParser.parse(fullReduceListGoodsBean.getPicUrlHeight());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) imageHeight);
                    bannerIv.setLayoutParams(params);
                }

                if (promotionGoodsBeanList.size() > 0) {
                    headView.findViewById(R.id.listNoneData).setVisibility(View.GONE);
                    // Hands this page and the server's total to the base class, together with the
                    // stored first-load flag.
                    executeOnLoadDataSuccess(promotionGoodsBeanList, response.getTotal(), isFirstLoading);
                } else {
                    ivShare.setVisibility(View.GONE);
                    headView.findViewById(R.id.listNoneData).setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    protected void showActivityStatusInfo(FullReduceListGoodsBean fullReduceListGoodsBean) {
        // Both server time and end time must match this pattern. Otherwise the ParseException is
        // only logged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = fullReduceListGoodsBean.getServerTime();
        String endTime = fullReduceListGoodsBean.getEndTime();
        if (fullReduceStatus == 2) {
            countDownTimeTv.setTextColor(getResources().getColor(R.color.light_text_color));
            try {
                Date endDate = simpleDateFormat.parse(endTime);
                Date startDate = simpleDateFormat.parse(startTime);
                // For example, an end time 90 seconds after the server time gives 90000 ms.
                endPromitionMillisecond = endDate.getTime() - startDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (endPromitionMillisecond > 0) {
                // A timer is only created when none exists. A later load while one is running
                // leaves it counting from its original start.
                if (timerUtil == null) {
                    timerUtil = new TimerUtil();
                    timerUtil.setMode(1);
                    timerUtil.setCountdownListener(new TimerUtil.CountdownListener() {
                        @Override
                        public void onTick(SpannableStringBuilder time) {
                            ProFullCutActivity.this.countDownTimeTv.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, data is requested again as a first load.
                            ProFullCutActivity.this.getData(true);
                        }
                    });
                    timerUtil.start(endPromitionMillisecond, 1000L);

                }
            }
        } else {
            // Any status other than 2 stops and drops the timer, so a later status 2 creates a new
            // one.
            if (timerUtil != null) {
                timerUtil.cancel();
                timerUtil = null;
            }
            String countDownTimeInfo = fullReduceListGoodsBean.getFullReduceStatusInfo();
            StringUtils2.setText(countDownTimeTv, countDownTimeInfo);
            if (fullReduceStatus == 1) {
                // For status 1, colors the span from index 0 to length - 2 in the main color. A
                // 10-character info text gets indices 0 to 8.
                countDownTimeTv.setText(SpanUtils.colorText(countDownTimeInfo, getResources().getColor(R.color.main_color), 0, countDownTimeInfo.length() - 2));
            }
        }

    }

    @OnClick({R.id.scroll_top_iv, R.id.ibt_back, R.id.shopping_cart_iv, R.id.btn_goto,R.id.iv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scroll_top_iv:
                // Starts a smooth scroll, then setSelection jumps straight to the top. The
                // scroll-top button is then hidden.
                mHgv.smoothScrollToPosition(0);
                mHgv.setSelection(0);
                scrollTopIv.setVisibility(View.GONE);
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.shopping_cart_iv:
                CenterNavigator.openShoppingCart(this);
                break;
            case R.id.btn_goto:
                // Opens MainActivity, then broadcasts the home-fragment action for receivers of
                // that action.
                startActivity(new Intent(this, MainActivity.class), true);
                sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
                break;
            case R.id.iv_share:
                startShare(v);
                break;
        }
    }

    protected void startShare(final View v) {
        // Does nothing when no user is logged in.
        if (AppSession.isLoggedIn()) {
            final String fullReduceName = fullReduceListGoodsBean.getFullReduceName();
            // The link carries the base URL, the BUSINESS_ID string resource, this promotion's id,
            // the guider id and the store id, with app=1.
            final String shareUrl = String.format(
                    "%s/easyPromotionFullCut?tmallShopId=%s&fullCutId=%s&guideId=%s&app=1&storeId=%s",
                    AppSession.getBaseUrl(),
                    getResources().getString(R.string.BUSINESS_ID),
                    fullReduceId,
                    AppSession.customer.getGuideBean().getGuiderId(),
                    storeId);

            String businessLogo = "";
            if (!StringUtils2.isEmpty(fullReduceListGoodsBean.getBusinessLogo())) {
                businessLogo = fullReduceListGoodsBean.getBusinessLogo();
            }

            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(fullReduceName);
            shareContent.setImageUrl(businessLogo);
            shareContent.setContent(fullReduceListGoodsBean.getShareSummary());
            // The raw link is passed through ShareLinkBuilder before it is attached.
            shareContent.setUrl(ShareLinkBuilder.build(shareUrl));

            ShareEngineConfig config = new ShareEngineConfig();
            config.setQrCodeTip("扫码查看更多商品信息");
            shareContent.setEngineConfig(config);

            // Platforms are chosen from the prepared content by ShareHelper.
            Platform[] platform = ShareHelper.getPlatforms(shareContent);

            ShareManager.getInstance().share(ProFullCutActivity.this, shareContent, platform, null, null);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the GoodsTagModelWork instance obtained for this context.
        GoodsTagModelWork.getInstance(this).clear();
        // Cancelling stops onTick from writing to views, and onFinish from reloading, after the
        // screen is gone.
        if (timerUtil != null) {
            timerUtil.cancel();
            timerUtil = null;
        }
        // Unbinding comes last, after the timer no longer touches any bound view.
        ButterKnife.unbind(this);
    }
}
