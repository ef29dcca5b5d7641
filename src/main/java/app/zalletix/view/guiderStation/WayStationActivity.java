/*
 * Shows one guider's station page: a header with the guider's profile, store, distance, coupon
 * count and an unread-chat marker, above a pull-to-refresh list that shows either the guider's
 * posts or dated photo albums. A DataLoader drives the list. Its data source asks ApiManager for
 * the guider's dynamics, and GuiderStationCallBack receives the result and keeps the lists,
 * totals, guide bean, coupon list and load status for both tabs. The shared field tabTag selects
 * the tab; the adapter, footer logic and empty views all read it, so it must always match the list
 * last handed to the loader. Broadcasts and EventBus events refresh parts of the page after it is
 * built.
 */
package app.zalletix.view.guiderStation;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.event.DynamicNumEvent;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.core.SearchHistoryManager;
import app.zalletix.model.remote.station.GuiderStationCallBack;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.comment.CommentBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.guiderStation.DarenDynamicBean;
import app.zalletix.model.javabean.guiderStation.NewphotosBean;
import app.zalletix.model.javabean.guiderStation.PhotosBean;
import app.zalletix.model.javabean.guiderStation.ShopGuideImageBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.sdk.IM.IMChatTarget;
import app.zalletix.sdk.IM.IMStatus;
import app.zalletix.sdk.IM.ImClient;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.sdk.IM.ImUnreadEvent;
import app.zalletix.utils.LoginChecker;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.coupon.RobWelfareActivity;
import app.zalletix.view.found.SubbranchInfoActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.businessframe.Component.emojimaster.EmojiconTextView;
import com.u1city.businessframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.u1city.businessframe.Component.pictureSaver.ShopGuideDialog;
import com.u1city.businessframe.util.format.DistanceFormatter;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.businessframe.framework.model.cache.image.RoundImageTransform;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.NetworkUtils;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.ResultCallback;
import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareEngineConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own header and title clicks, the avatar dialog's save callbacks, and the loader's
 * footer decisions through handledView.
 */
public class WayStationActivity extends RealBaseActivity implements View.OnClickListener, ShopGuideDialog.DialogShopGuide, DataLoader.ViewHandler {
    private static final String TAG = "WayStationActivity";
    private WayStationAdapter adapter;
    private PullToRefreshListView mListView;
    /**
     * The callback and the tab-switch methods both feed this loader. They call setData with the
     * callback's cached list for the current tab.
     */
    private DataLoader wayStationDataLoader;//数据加载处理类
    /**
     * Read from the launching intent and false when absent. When true, setHeadDatas broadcasts
     * ACTION_REFRESH_CUSTOMER_HOME each time the header is filled.
     */
    private boolean hasToCallRefresh = false;

    private MagnifyImageSaveTool imageSaveTool;
    /**
     * Set to the guider's logo URL in setHeadDatas. It is the QR text of the avatar dialog, the
     * image for the save dialog and the share image, so it stays null until header data arrives.
     */
    private String url;
    private ImageView backIv, sharesIv;//关闭界面  分享
    private TextView tvTitle;//标题
    private LayoutInflater layoutInflater;
    private static final int TAB_DYNAMIC = 0;
    private static final int TAB_PHOTOS = 1;
    /**
     * Either TAB_DYNAMIC or TAB_PHOTOS. Only onClick changes it, and it always calls setPage right
     * after so the list content follows.
     */
    private int tabTag = 0;//菜单索引
    private View headView;
    private ImageView photoIv, guideV;//头像 指引购物
    private TextView nameTv, locationTv, shopNameTv, welfareNumberTv;//昵称
    /**
     * A new empty bean is created and handed to the callback before every request. setHeadDatas
     * later reads the store name, distance and background from it.
     */
    private SubbranchInfoBean model;
    private GuideBean guideBean;
    /**
     * Remembers whether the callback reported the sticky header part as visible. Switching back to
     * the dynamic tab uses it to show that part again after the photos tab hid it.
     */
    private boolean isRlIn;
    private RelativeLayout isTopRl, dynamicRl, photosRl;//定位  动态  相册
    private TextView dynamicTv, photosTv;
    private ImageView headBackgroundIv;//背景图片
    private ImageView headBackgroundOverlayIv;
    private View unReadTv;
    /**
     * Receives the response of requestGuiderDynamics. Its status string is read in handledView to
     * decide whether the empty-state footer may show.
     */
    private GuiderStationCallBack wayStationCallBack;
    /**
     * Holds every photo of every album as one flat list. It is rebuilt whenever a
     * StickyGridAdapter is constructed, and the photo click handler uses it to find the index of
     * the tapped photo in the full gallery.
     */
    private List<PhotosBean> photoList = new ArrayList<>();
    /**
     * Shared by all photo grids, so a second tap in quick succession on any photo is ignored.
     */
    private FastClickGuard fastClickAvoider = new FastClickGuard();
    /**
     * Defaults to 0 when the extra is missing. The request reads the same extra again from the
     * intent itself.
     */
    private int guiderId;
    private String city;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes both the page layout and the title overlay layout to the base activity.
        super.onCreate(savedInstanceState, R.layout.activity_waystation, R.layout.title_shopguide_new_overlay);
        // The filter is set before anything else, so the base class delivers these actions to
        // onReceiveBroadCast.
        setFilter();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extra means no home-page refresh broadcast later.
            hasToCallRefresh = intent.getBooleanExtra("EXTRA_HAS_TO_CALL_REFREASH", false);
        }
        guiderId = intent.getIntExtra("guiderId", 0);
        // Subscribes for ImUnreadEvent. onDestroy must unregister it, or the bus keeps a reference
        // to this activity.
        EventBus.getDefault().register(this);
    }

    /**
     * The two UPDATE_ actions have no branch in onReceiveBroadCast here. They reach only the base
     * class handler.
     */
    private void setFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_FOR_ROB_WELFARE");
        filter.addAction("ACTION_REFRESH_DYNAMIC_WELFARE");
        filter.addAction("ACTION_REFRESH_PHOTOS_WELFARE");
        filter.addAction("UPDATE_LIKE_NUM");
        filter.addAction("UPDATE_FIRST_COMMENT");
        setIntentFilter(filter);
    }

    //接受领取优惠券信息 刷新
    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        // Each branch reuses data already held by the callback or installs a new data source. None
        // of them rebuilds the views.
        String action = intent.getAction();
        // 接受领取优惠券信息
        if ("ACTION_REFRESH_FOR_ROB_WELFARE".equals(action)) {
            // Reinstalls the data source. The boolean argument is not read by onDataPrepare.
            onDataPrepare(true);
        } else if ("ACTION_REFRESH_DYNAMIC_WELFARE".equals(action)) {
            // 刷新动态
            setHeadDatas();
            // Gives the loader the cached dynamic list and total, and passes its own refreshing
            // flag back unchanged.
            wayStationDataLoader.setData(wayStationCallBack.getDynamicList(), wayStationCallBack.getDynamicTotal(), wayStationDataLoader.isRefreshing());
        } else if ("ACTION_REFRESH_PHOTOS_WELFARE".equals(action)) {
            //刷新相册
            wayStationDataLoader.setData(wayStationCallBack.getPhotoList(), wayStationCallBack.getPhotoTotal(), wayStationDataLoader.isRefreshing());
        }
        // Called last, so the base class also sees every action, including those not handled
        // above.
        super.onReceiveBroadCast(context, intent);
    }

    /**
     * Delivered on the main thread because it changes the visibility of a header view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImUnreadEvent e) {
        if (e.isRead()) {
            unReadTv.setVisibility(View.GONE);
        } else {
            unReadTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order matters: the list view must exist before the header is added to it. The loader
     * needs the list view, the data source needs the loader, and setPage needs both the header
     * views and the loader.
     */
    @Override
    public void initView() {
        super.initView();
        mListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_adapter_view);
        imageSaveTool = new MagnifyImageSaveTool();
        initTitle();
        initHeadView();
        initDataLoader();
        // Only installs the data source. If the user is not logged in, nothing is installed and
        // the list stays empty.
        onDataPrepare(true);
        // tabTag starts at TAB_DYNAMIC, so the page opens on the posts tab.
        setPage(tabTag);
    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * Does nothing for a logged-out user. The DataSource requests the page the loader is currently
     * on; the callback then receives the result and hands it back to the loader.
     */
    private void onDataPrepare(boolean hasNext) {
        if (!AppSession.isLogin()) return;
        wayStationDataLoader.setDataSource(new DataLoader.DataSource() {
            @Override
            public void onDataPrepare(boolean isRefresh) {
                // A fresh model each time, so header data from an earlier load is not mixed with
                // the new response.
                model = new SubbranchInfoBean();
                wayStationCallBack.setModel(model);
                // The guider id comes straight from the intent extra (0 if absent), and the page
                // index from the loader. The callback object doubles as the ResultCallback.
                ApiManager.getInstance().requestGuiderDynamics(AppSession.getUserId(), getIntent().getIntExtra("guiderId", 0), wayStationDataLoader.getPageIndex(), (ResultCallback) wayStationCallBack);
            }
        });
    }

    /**
     * The callback is created first, and setDataLoader runs last so the callback can push results
     * into a fully configured loader.
     */
    private void initDataLoader() {
        wayStationCallBack = new GuiderStationCallBack(this);
        wayStationDataLoader = new DataLoader(this, mListView);
        // With this activity as view handler, handledView decides which footer the loader shows.
        wayStationDataLoader.setViewHandler(this);//数据加载处理类,处理内容为空的处理
        adapter = new WayStationAdapter();
        wayStationDataLoader.setAdapter(adapter);//数据加载处理类,处理内容为空的处理
        // The callback starts on the posts tab, matching the initial tabTag.
        wayStationCallBack.setTabIndex(TAB_DYNAMIC);
        wayStationCallBack.setDataLoader(wayStationDataLoader);
    }

    /**
     * Switches the callback back to posts and re-binds the cached posts without issuing a new
     * request.
     */
    private void dynamicDataLoader() {
        wayStationCallBack.setTabIndex(TAB_DYNAMIC);
        wayStationDataLoader.setData(wayStationCallBack.getDynamicList(), wayStationCallBack.getDynamicTotal(), wayStationDataLoader.isRefreshing());
    }

    //标题
    private void initTitle() {
        backIv = (ImageView) findViewById(R.id.ibt_back);
        backIv.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextColor(getResources().getColor(R.color.dark_text_color));
        tvTitle.setTextSize(20);
        // The title is the store name followed by "说".
        tvTitle.setText(StoreUtils.getStoreName(this) + "说");
        sharesIv = (ImageView) findViewById(R.id.unread_share_iv);
        sharesIv.setOnClickListener(this);
        // Applies the back and share icons. The middle id goes to no view.
        setTitleIcon(R.drawable.ic_black_return, R.drawable.ic_black_wangwang, R.drawable.ic_black_share_it);
    }

    //头部
    private void initHeadView() {
        layoutInflater = getLayoutInflater();
        // Inflated without a parent; the list view supplies the layout params once the header is
        // added.
        headView = layoutInflater.inflate(R.layout.head_shop_guide, null);

        dynamicTv = (TextView) headView.findViewById(R.id.head_shop_guide_dynamic_tv);
        photosTv = (TextView) headView.findViewById(R.id.head_shop_guide_photos_tv);

        locationTv = (TextView) headView.findViewById(R.id.head_shop_guide_path_tv);
        locationTv.setOnClickListener(this);
        headView.findViewById(R.id.center_rl).setOnClickListener(this);
        headBackgroundIv = (ImageView) headView.findViewById(R.id.head_shop_guide_background_iv);
        headBackgroundOverlayIv = (ImageView) headView.findViewById(R.id.head_shop_guide_background_overlay_iv);
        // With the new theme the overlay view is hidden, so the overlay drawable set in
        // setHeadDatas does not show.
        if (StoreUtils.isNewTheme()) {
            headBackgroundOverlayIv.setVisibility(View.GONE);
        }
        photoIv = (ImageView) headView.findViewById(R.id.head_shop_guide_photo_riv);
        photoIv.setOnClickListener(this);
        nameTv = (TextView) headView.findViewById(R.id.head_shop_guide_title_tv);
        nameTv.setOnClickListener(this);
        headView.findViewById(R.id.center_v).setOnClickListener(this);
        TextView contentTv = (TextView) headView.findViewById(R.id.head_shop_guide_content_tv);
        contentTv.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the header layout the same when IM is disabled.
        if (IMStatus.isImDisabled()) {
            contentTv.setVisibility(View.INVISIBLE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
        }
        shopNameTv = (TextView) headView.findViewById(R.id.head_shop_name_tv);
        guideV = (ImageView) headView.findViewById(R.id.head_shop_guide_top_iv);
        guideV.setOnClickListener(this);
        welfareNumberTv = (TextView) headView.findViewById(R.id.head_shop_guide_number_tv);
        unReadTv = headView.findViewById(R.id.head_shop_guide_im_note_tv);

        // The initial marker comes from the stored unread count; later ImUnreadEvent events toggle
        // it.
        if (SharedPrefUtil.getInt(this, "UN_READ_COUNT") > 0) {
            unReadTv.setVisibility(View.VISIBLE);
        } else {
            unReadTv.setVisibility(View.GONE);
        }

        isTopRl = (RelativeLayout) headView.findViewById(R.id.head_shop_guide_stick_ll);

        dynamicRl = (RelativeLayout) headView.findViewById(R.id.head_shop_guide_dynamic_rl);
        dynamicRl.setOnClickListener(this);
        photosRl = (RelativeLayout) headView.findViewById(R.id.head_shop_guide_photos_rl);
        photosRl.setOnClickListener(this);

        // The header is added here, before initDataLoader sets the adapter; older ListView
        // versions reject a header added after setAdapter.
        mListView.getRefreshableView().addHeaderView(headView);
        // The IM manager receives the unread marker wrapped as a chat target, so IM updates can
        // reach this header.
        ImManager.getInstance().register(new IMChatTarget(unReadTv));
    }

    private void setTitleIcon(int backIvID, int more1IvID, int more2IvID) {
        backIv.setImageResource(backIvID);
        sharesIv.setImageResource(more2IvID);
    }

    /**
     * One adapter serves both tabs. Each row is cast to DarenDynamicBean or NewphotosBean
     * according to tabTag, so the loader's data must belong to the tab tabTag names.
     */
    class WayStationAdapter extends U1CityAdapter {

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // view starts null, so a fresh row is inflated on every call. Visibilities not set
            // below come from the layout defaults.
            View view = null;
            if (tabTag == TAB_DYNAMIC) {
                // Valid only while the loader holds the posts list.
                DarenDynamicBean model = (DarenDynamicBean) getItem(position);
                if (view == null)
                    view = layoutInflater.inflate(R.layout.item_shop_guide, null);
                LinearLayout clickLl = (LinearLayout) ViewHolderUtil.get(view, R.id.item_shop_guide_ll);
                ImageView oneIv = (ImageView) ViewHolderUtil.get(view, R.id.item_shop_guide_one_image_iv);
                View twoRl = ViewHolderUtil.get(view, R.id.item_shop_guide_two_image_layout);
                ImageView twoImageA = (ImageView) ViewHolderUtil.get(view, R.id.item_shop_guide_two_image_a_iv);
                ImageView twoImageB = (ImageView) ViewHolderUtil.get(view, R.id.item_shop_guide_two_image_b_iv);
                TextView dateTv = (TextView) ViewHolderUtil.get(view, R.id.item_shop_guide_date_tv);
                TextView shareTv = (TextView) ViewHolderUtil.get(view, R.id.item_shop_guide_share_tv);
                ExactlyGridView imageGv = (ExactlyGridView) ViewHolderUtil.get(view, R.id.item_shop_guide_egv);
                TextView contentTv = (TextView) ViewHolderUtil.get(view, R.id.item_shop_guide_content_tv);
                TextView likeTv = (TextView) ViewHolderUtil.get(view, R.id.item_shop_guide_like_tv);
                TextView commentTv = (TextView) ViewHolderUtil.get(view, R.id.item_shop_guide_comment_tv);
                EmojiconTextView firstCommentTv = (EmojiconTextView) ViewHolderUtil.get(view, R.id.item_shop_guide_first_comment_tv);
                ExactlyGridView goodsEgv = (ExactlyGridView) ViewHolderUtil.get(view, R.id.item_shop_guide_goods_egv);
                ExactlyListView goodsEl = (ExactlyListView) ViewHolderUtil.get(view, R.id.item_shop_one_goods_lv);

                // The bean is stored as the tag so the share and like handlers can read it back
                // from the clicked view.
                shareTv.setTag(model);
                shareTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startShare(v);
                    }
                });
                likeTv.setTag(model);
                likeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSubmitDynamicFavor(v);
                    }
                });
                // The position is stored under tag_position, and the listener fetches the bean
                // with getItem.
                commentTv.setTag(R.id.tag_position, position);
                commentTv.setOnClickListener(onCommentClickListener);

                firstCommentTv.setUseSystemDefault(false);
                firstCommentTv.setTag(R.id.tag_position, position);
                firstCommentTv.setOnClickListener(onDynmicClickListener);

                // 0 shows the word "评论", above 999 is capped at "999+", and any other count prints
                // as is. For example, 1200 shows "999+" and 37 shows "37".
                if (model.getCommentTotal() == 0) {
                    commentTv.setText("评论");
                } else if (model.getCommentTotal() > 999) {
                    commentTv.setText("999+");
                } else {
                    StringUtils2.setTextSafe(commentTv, "" + model.getCommentTotal());
                }
                // Only the first comment is shown, and only if its author name is not empty.
                ArrayList<CommentBean> commentList = model.getCommentContentList();
                if (commentList != null && commentList.size() > 0) {
                    CommentBean commentBean = commentList.get(0);
                    if (commentBean != null && !StringUtils2.isEmpty(commentBean.getCommentName())) {
                        // 第一条评论处理
                        String commentContent = commentBean.getCommentName() + ":  " + commentBean.getCommentContent();
                        // The span covers the name plus the colon. For author "ab" and text "hi",
                        // the content is "ab:  hi" and characters 0 to 3, "ab:", get the normal
                        // text color.
                        firstCommentTv.setVisibility(View.VISIBLE);
                        firstCommentTv.setText(SpanUtils.colorSpan(commentContent, getResources().getColor(R.color.normal_text_color)
                                , 0, commentBean.getCommentName().length() + 1));
                    }
                } else {
                    firstCommentTv.setVisibility(View.GONE);
                }
                // 1 means liked: main color and filled icon. 0 means not liked: light color and
                // outline icon. Any other value keeps the layout's style.
                int isPraised = model.getIsPraised();
                if (isPraised == 1) {
                    likeTv.setTextColor(getResources().getColor(R.color.main_color));
                    StringUtils2.setTextSafe(likeTv, "" + model.getPraiseNum());
                    likeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.way_ic_selected, 0, 0, 0);
                } else if (isPraised == 0) {
                    likeTv.setTextColor(getResources().getColor(R.color.light_text_color));
                    StringUtils2.setTextSafe(likeTv, "" + model.getPraiseNum());
                    likeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.way_ic_fabulous, 0, 0, 0);
                }
                // The count is written again regardless of isPraised, so it shows even when the
                // flag has another value.
                StringUtils2.setTextSafe(likeTv, "" + model.getPraiseNum());

                // Each freshly inflated row has no adapter, so each call attaches new adapters to
                // the image grid and both goods views.
                if (imageGv.getAdapter() == null)
                    imageGv.setAdapter(new ShopGuideImageAdapter(WayStationActivity.this));
                if (goodsEgv.getAdapter() == null)
                    goodsEgv.setAdapter(new ShopGuideGoodsAdapter(WayStationActivity.this));
                if (goodsEl.getAdapter() == null)
                    goodsEl.setAdapter(new ShopGuideGoodsAdapter(WayStationActivity.this));

                String date = model.getCreated();
                // A 19-character value shaped like "yyyy-MM-dd HH:mm:ss" shows the date, three
                // spaces, then substring(10,16). That part includes the space before the time and
                // drops the seconds. Other lengths show unchanged.
                if (!StringUtils2.isEmpty(date)) {
                    dateTv.setText((date.length() == 19 ? (date.substring(0, 10) + "   " + date.substring(10, 16)) : date));
                }
                if (!StringUtils2.isEmpty(model.getDynamicContents()))
                    contentTv.setText(model.getDynamicContents());

                // The layout depends on the image count: 1 uses the single image view and hides
                // the grid; 5 shows the first two in the two-image layout and the other three in a
                // 3-column grid; 2 and 4 use two columns; any other count uses three.
                ArrayList<ShopGuideImageBean> images = model.getPicUrlList();
                if (images != null) {
                    ViewGroup.LayoutParams params = imageGv.getLayoutParams();
                    if (images.size() == 1) {
                        oneIv.setVisibility(View.VISIBLE);
                        imageGv.setVisibility(View.GONE);
                        String imageHalf = images.get(0).getHalfUrl();
                        ImageLoader.getInstance().display(imageHalf, R.drawable.list_loading_goods2, oneIv);
                    } else if (images.size() == 5) {
                        twoRl.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().display(images.get(0).getHalfUrl(), R.drawable.list_loading_goods2, twoImageA);
                        ImageLoader.getInstance().display(images.get(1).getHalfUrl(), R.drawable.list_loading_goods2, twoImageB);
                        // 前两张已单独显示，从网格数据中移除
                        images = new ArrayList<>(images.subList(2, images.size()));
                        // Screen width minus 44dp plus 20dp. On a 1080px screen at density 3 this
                        // is (1080 - 132) + 60 = 1008px.
                        params.width = (ScreenUtils.getScreenWidth(WayStationActivity.this) - ScreenUtils.dpToPx(WayStationActivity.this, 44)) + ScreenUtils.dpToPx(WayStationActivity.this, 20.0F);
                        imageGv.setNumColumns(3);
                    } else if (images.size() == 2){
                        // Two images span the full screen width.
                        params.width = ScreenUtils.getScreenWidth(WayStationActivity.this);
                        imageGv.setNumColumns(2);

                    } else if(images.size() == 4){
                        // Two-thirds of (screen minus 44dp) plus 130dp. At 1080px and density 3:
                        // (948 * 2) / 3 = 632, and 632 + 390 = 1022px.
                        params.width = ((ScreenUtils.getScreenWidth(WayStationActivity.this) - ScreenUtils.dpToPx(WayStationActivity.this, 44)) * 2) / 3 + ScreenUtils.dpToPx(WayStationActivity.this, 130.0F);
                        imageGv.setNumColumns(2);
                    } else {
                        imageGv.setNumColumns(3);
                        params.width = (ScreenUtils.getScreenWidth(WayStationActivity.this) - ScreenUtils.dpToPx(WayStationActivity.this, 44)) + ScreenUtils.dpToPx(WayStationActivity.this, 20.0F);
                    }
                    // The width is applied before the data so the grid lays out with the chosen
                    // width. The theme id goes to the image adapter as the dynamic id.
                    imageGv.setLayoutParams(params);
                    ((ShopGuideImageAdapter) imageGv.getAdapter()).setData(images);
                    ((ShopGuideImageAdapter) imageGv.getAdapter()).setDynamicId(model.getThemeId());
                }
                // The goods list must not be null, since its size is read directly.
                final ArrayList<GoodsBean> goodsModelList = model.getGoodsModels();
                if (goodsModelList.size() > 0) {
                    // A single product uses the list view; two or more use the grid. With none,
                    // the grid is hidden.
                    if (goodsModelList.size() == 1) {
                        goodsEl.setVisibility(View.VISIBLE);
                        goodsEgv.setVisibility(View.GONE);
                        ((ShopGuideGoodsAdapter) goodsEl.getAdapter()).setData(goodsModelList);
                    } else {
                        goodsEgv.setVisibility(View.VISIBLE);
                        goodsEl.setVisibility(View.GONE);
                        ((ShopGuideGoodsAdapter) goodsEgv.getAdapter()).setData(goodsModelList);
                    }
                } else {
                    goodsEgv.setVisibility(View.GONE);
                }
                // A tap anywhere on the row opens the detail like the first-comment tap, with
                // action -1.
                clickLl.setTag(R.id.tag_position, position);
                clickLl.setOnClickListener(onDynmicClickListener);
            } else {
                // Each photos row is one album date group with its own photo grid.
                NewphotosBean model = (NewphotosBean) getItem(position);
                if (view == null)
                    view = layoutInflater.inflate(R.layout.item_newphotos_myphotos, null);
                ExactlyGridView gv_data = (ExactlyGridView) ViewHolderUtil.get(view, R.id.gv_data);
                TextView tv_date_newphotos = (TextView) ViewHolderUtil.get(view, R.id.tv_date_newphotos);
                TextView tv_num_shopguide = (TextView) ViewHolderUtil.get(view, R.id.tv_num_shopguidenew);

                // Shows the album's photo total followed by " 张".
                tv_num_shopguide.setText(model.getTotal() + " 张");
                tv_date_newphotos.setText(model.getAlbumDate());

                // Building the StickyGridAdapter also rebuilds the shared photoList from every
                // album.
                if (gv_data.getAdapter() == null)
                    gv_data.setAdapter(new StickyGridAdapter(WayStationActivity.this, model.getAlbumList()));
            }
            return view;
        }

        /**
         * Marks the post as read, then opens its detail with action type -1.
         */
        private View.OnClickListener onDynmicClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.tag_position);
                DarenDynamicBean darenDynamicBean = (DarenDynamicBean) getItem(position);
                handleDynamicNum(darenDynamicBean);

                setDynamicDetail(darenDynamicBean, -1);
            }
        };
        /**
         * Same as the row click, but passes action type 1 to the detail page.
         */
        private View.OnClickListener onCommentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.tag_position);
                DarenDynamicBean darenDynamicBean = (DarenDynamicBean) getItem(position);
                handleDynamicNum(darenDynamicBean);
                setDynamicDetail(darenDynamicBean, 1);
            }
        };

        /**
         * The operation is 1 (like) when isPraised is 0 and 0 (unlike) for any other value. The
         * local bean changes only after the server reports success.
         */
        private void setSubmitDynamicFavor(final View v) {
            final DarenDynamicBean darenBean = (DarenDynamicBean) v.getTag();
            int operate = 0;
            if (darenBean.getIsPraised() == 0) {
                operate = 1;
            } else {
                operate = 0;
            }
            // The user id is sent as a string, and the post is identified by its theme id.
            ApiManager.getInstance().praiseDynamic("" + AppSession.getUserId(), darenBean.getThemeId(), operate, new HttpCallback(WayStationActivity.this) {
                @Override
                public void onSuccess(ApiResponse apiResponse) throws Exception {
                    //点赞成功，
                    if (apiResponse.isSuccess()) {
                        //点赞过了    操作为：取消点赞
                        if (darenBean.getIsPraised() == 1) {
                            // Undo a like: with a count of 5, the flag becomes "0" and the count
                            // "4", both stored as strings.
                            darenBean.setIsPraised("0");
                            darenBean.setPraiseNum(darenBean.getPraiseNum() - 1 + "");
                            ((TextView) v).setCompoundDrawables(App.getContext().getResources().getDrawable(R.drawable.way_ic_fabulous), null, null, null);
                            //没赞过   操作为：点赞
                        } else {
                            ((TextView) v).setCompoundDrawables(App.getContext().getResources().getDrawable(R.drawable.way_ic_selected), null, null, null);
                            darenBean.setIsPraised("1");
                            // Like: a count of 5 becomes "6" and the flag "1".
                            darenBean.setPraiseNum(darenBean.getPraiseNum() + 1 + "");
                        }
                        // Rebinding the rows redraws the like color, icon and count from the
                        // updated bean.
                        notifyDataSetChanged();
                        // Flags the loader data as changed after a local edit.
                        wayStationDataLoader.setChanged(true);
                    }
                }

                // A failure, or a response where isSuccess is false, leaves the bean and the view
                // unchanged.
                @Override
                public void onFailure(int errorCode) {
                }
            });
        }

        private void startShare(View view) {

            // The post bean was stored as the share view's tag in getView. Nothing is shared if it
            // is null.
            final DarenDynamicBean model = (DarenDynamicBean) view.getTag();
            if (model != null) {

                String themeId = model.getThemeId();
                // The link is the share host plus "/dynamicDetail" with the theme id and
                // version=new.
                String url = String.format("%s/dynamicDetail?id=%s&version=new", AppSession.getShareHost(), themeId);
                ShopGuideImageBean imageBean;
                // Stays empty when the post has no pictures; otherwise the first picture's
                // half-size URL is used.
                String imageUrl = "";
                if (model.getPicUrlList() != null && model.getPicUrlList().size() > 0) {
                    imageBean = model.getPicUrlList().get(0);
                    imageUrl = imageBean.getHalfUrl();
                }
                final ShareContent base = new ShareContent();
                base.setTitle("很有意思哟，你也看看~");
                base.setContent(model.getDynamicContents());
                base.setImageUrl(imageUrl);
                // The current user id is appended as shareAgentId before the link goes through
                // ShareLinkBuilder.
                base.setTargetUrl(ShareLinkBuilder.build(url + "&shareAgentId=" + AppSession.getUserId()));
                ShareEngineConfig shareEngineConfig = new ShareEngineConfig();
                String tips = "扫码查看更多动态信息";
                // The QR caption shown by the share engine.
                shareEngineConfig.setQrDesc(tips);
                base.setEngineConfig(shareEngineConfig);
                base.setFullScreen(true);

                // ShareHelper chooses the target platforms for this content.
                Platform[] platforms = ShareHelper.getPlatforms(base);

                ShareManager.getInstance().share(WayStationActivity.this, base, platforms, null, null);

            }

        }
    }

    /**
     * Shows one album's photos as a thumbnail grid. The constructor also refills the activity's
     * photoList with every album from the callback, so a tap can open the full gallery at the
     * right position.
     */
    public class StickyGridAdapter extends BaseAdapter {
        private List<PhotosBean> list;


        /**
         * The context argument is not stored, and photoList is cleared before it is refilled so
         * photos are not repeated.
         */
        public StickyGridAdapter(Context context, ArrayList<PhotosBean> list) {
            if (!photoList.isEmpty()) {
                photoList.clear();
            }
            for (NewphotosBean photosBean : wayStationCallBack.getPhotoList()) {
                photoList.addAll(photosBean.getAlbumList());
            }
            // This is the album's own photo list. getCount reads its size, so it must not be null.
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public PhotosBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PhotosBean model = getItem(position);
            String url = model.getHalfUrl();
            View view;
            // Unlike the outer adapter, this one reuses recycled grid cells.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.item_photos_grida, parent, false);
            } else {
                view = convertView;
            }

            ImageView iv = (ImageView) ViewHolderUtil.get(view, R.id.item_grida_image);
            // The photo bean itself is the tag, so the click handler can look it up in photoList.
            iv.setTag(R.id.tag_position, model);
            iv.setOnClickListener(listener);
            // Thumbnails load at size 200 from the half-size URL; the gallery uses each photo's
            // full URL.
            String imageUrl = ImageUrlBuilder.build(WayStationActivity.this, url, 200);
            ImageLoader.getInstance().display(imageUrl, R.drawable.list_loading_goods2, iv);
            return view;

        }

        //查看大图
        private View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Ignores taps that come too soon after the previous one.
                if (fastClickAvoider.isFastClick()) {
                    return;
                }
                // Builds one BaseModel per photo across all albums. For albums of 3 and 4 photos,
                // tapping the second photo of the second album gives currentPosition 4. indexOf
                // returns -1 if the bean is not in photoList.
                List<BaseModel> temp = new ArrayList<>();
                final PhotosBean sectionModel = (PhotosBean) v.getTag(R.id.tag_position);
                int currentPosition = photoList.indexOf(sectionModel);
                for (PhotosBean photosBean : photoList) {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setPicUrl(photosBean.getUrl());
                    temp.add(baseModel);
                }
                // Opens the magnifier at the tapped position, using the tapped view as the anchor.
                if (list != null) {
                    imageSaveTool.setDatas(WayStationActivity.this, temp, currentPosition);
                    imageSaveTool.setShowDown(v);
                }
            }
        };
    }

    /**
     * Tab页选择不同的翻页视图
     *
     * @param currentTag
     */
    private void setPage(int currentTag) {
        // The posts tab shows the sticky part again only if the last header data marked it
        // visible; the photos tab always hides it.
        switch (currentTag) {
            case TAB_DYNAMIC:
                if (isRlIn) {
                    isTopRl.setVisibility(View.VISIBLE);
                }
                dynamic();
                break;
            case TAB_PHOTOS:
                isTopRl.setVisibility(View.GONE);
                photos();
                break;

            default:
                break;
        }
    }

    /**
     * 动态Tab被点击 动态列表显示
     */
    private void dynamic() {
        // Without network, the empty-state footer is shown, but the tab still switches.
        if (!NetworkUtils.isNetworkAvailable(WayStationActivity.this)) {
            setNotNet();
        }
        // Indicator colors are updated before the data is re-bound.
        toggleIndicator(TAB_DYNAMIC);
        dynamicDataLoader();

    }

    /**
     * 相册Tab被点击 动态列表显示
     */
    private void photos() {
        if (!NetworkUtils.isNetworkAvailable(WayStationActivity.this)) {
            setNotNet();
        }
        toggleIndicator(TAB_PHOTOS);
        // refresh runs before the callback's tab index moves to photos; then the cached photo list
        // and total are given to the loader.
        wayStationDataLoader.refresh();
        wayStationCallBack.setTabIndex(TAB_PHOTOS);
        //给相册数据加载器传递数组 以及 请求参数
        wayStationDataLoader.setData(wayStationCallBack.getPhotoList(), wayStationCallBack.getPhotoTotal(), wayStationDataLoader.isRefreshing());
    }


    /**
     * 填充头部的变量数据
     */
    private void setHeadDatas() {
        // Resets the tab labels to the posts-selected style. It needs both model and the
        // callback's guide bean to be set.
        setDynamicsTextColor();
        guideBean = wayStationCallBack.getGuideBean();
        String shopBack = model.getShopBack();
        if (!StringUtils2.isEmpty(shopBack)) {
            // A rounded transform with radius 20 draws the store background. The overlay drawable
            // depends on whether a background URL exists.
            RoundImageTransform roundImageTransform = new RoundImageTransform(this, headBackgroundIv, 20);
            ImageLoader.getInstance().displayWithTransform(this, shopBack, roundImageTransform);
            headBackgroundOverlayIv.setImageResource(R.drawable.shape_shop_guider_head_back);
        } else {
            headBackgroundOverlayIv.setImageResource(R.drawable.guide_station_head_back);
        }

        // Kept in url for the avatar dialog, the save dialog and the share image.
        url = guideBean.getGuiderLogo();
        ImageLoader.getInstance().displayDefault(url, R.drawable.img_default_guider, photoIv);
        if (!StringUtils2.isEmpty(guideBean.getGuiderNick()))
            nameTv.setText(guideBean.getGuiderNick());

        shopNameTv.setText(model.getStoreName());
        // The distance is first formatted to two decimals, so 1.234 becomes "1.23", then cleaned
        // by NumberParser and formatted by DistanceFormatter. It is shown after "距离".
        String distanceText = DistanceFormatter.formatDistance(NumberParser.toPlainNumber(new DecimalFormat("0.00").format(model.getDistance())));
        locationTv.setText("距离" + distanceText);

        // With coupons, the coupon icon shows and the text reads "N张券可抢" with its first character
        // in red; for 3 coupons that is "3张券可抢" with "3" red. With none, the icon is hidden and
        // the text cleared.
        int size = wayStationCallBack.getWelfareList().size();
        if (size > 0) {
            guideV.setVisibility(View.VISIBLE);
            welfareNumberTv.setText(SpanUtils.colorSpan(size + "张券可抢", "#ff0000", 0, 1));
        } else {
            guideV.setVisibility(View.GONE);
            welfareNumberTv.setText("");
        }
        // Stores the guider in search history and refreshes the session's guide info.
        SearchHistoryManager.getInstance(this).saveGuide(guideBean);
        AppSession.refreshGuideInfo(this);
        if (hasToCallRefresh) {
            sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
        }

        // Remembered in isRlIn so setPage can restore the sticky part on the posts tab.
        if (wayStationCallBack.isTopVisible()) {
            isRlIn = true;
            isTopRl.setVisibility(View.VISIBLE);
        } else {
            isTopRl.setVisibility(View.GONE);
            isRlIn = false;
        }
    }

    /**
     * 切换动态和相册tab的显示效果
     *
     * @param position 当前索引
     */
    private void toggleIndicator(int position) {
        // The indicator views are looked up on every call rather than kept in fields.
        View dynamicIndicatorV = headView.findViewById(R.id.head_shop_guide_dynamic_indicator_view);
        View photosIndicatorV = headView.findViewById(R.id.head_shop_guide_photos_indicator_view);

        if (position == TAB_DYNAMIC) {
            setDynamicsTextColor();
            dynamicIndicatorV.setVisibility(View.VISIBLE);
            photosIndicatorV.setVisibility(View.INVISIBLE);
        } else {
            // The unselected tab uses grey #848484 and the selected one uses the main color.
            dynamicTv.setTextColor(Color.parseColor("#848484"));
            dynamicTv.setText("动态");
            photosTv.setTextColor(getResources().getColor(R.color.main_color));
            photosTv.setText("相册");
            photosIndicatorV.setVisibility(View.VISIBLE);
            dynamicIndicatorV.setVisibility(View.INVISIBLE);
        }
    }

    private void setDynamicsTextColor() {
        dynamicTv.setTextColor(getResources().getColor(R.color.main_color));
        dynamicTv.setText("动态");
        photosTv.setTextColor(Color.parseColor("#848484"));
        photosTv.setText("相册");
    }


    @Override
    public void handledView() {
        // Does nothing without network. When rows exist, the posts tab shows the "no more data"
        // footer only once every page is loaded: total 25, page 3, size 10 gives 25 <= 30, so it
        // shows; at page 2, 25 <= 20 fails. The photos tab always shows it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (adapter.getCount() > 0) {
                if (tabTag == TAB_DYNAMIC) {
                    if (wayStationDataLoader.getTotal() <= wayStationDataLoader.getPageIndex() * wayStationDataLoader.getPageSize()) {
                        wayStationDataLoader.setFooterLayout(R.layout.footer_adapterview_none_data);
                        wayStationDataLoader.setFooterVisibility(View.VISIBLE);
                    }
                } else {
                    wayStationDataLoader.setFooterLayout(R.layout.footer_adapterview_none_data);
                    wayStationDataLoader.setFooterVisibility(View.VISIBLE);
                }
            } else {
                // With no rows, the footer is an empty view specific to the tab. It shows only
                // after the callback status is "end" or "error", and status must not be null.
                if (tabTag == TAB_DYNAMIC) {
                    wayStationDataLoader.setFooterLayout(R.layout.way_dynamic_none_date);
                } else {
                    wayStationDataLoader.setFooterLayout(R.layout.way_photos_none_date);
                }
                if (wayStationCallBack != null) {
                    if (wayStationCallBack.status.equals("end") || wayStationCallBack.status.equals("error")) {
                        wayStationDataLoader.setFooterVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * 当网络异常时候   提示网络 异常
     */
    private void setNotNet() {
        // Picks the offline empty view for the current tab and shows it as the footer.
        if (tabTag == TAB_DYNAMIC) {
            wayStationDataLoader.setFooterLayout(R.layout.empty_view_dynamic);
        } else {
            wayStationDataLoader.setFooterLayout(R.layout.empty_view_photos);
        }
        wayStationDataLoader.setFooterVisibility(View.VISIBLE);
    }

    /**
     * 处理导购未读条数
     */
    private void handleDynamicNum(DarenDynamicBean bean) {
        // Posts DynamicNumEvent only for a post still marked "0". The local flag then becomes "1",
        // so repeated taps do not post again. getIsRead must not be null.
        if (bean.getIsRead().equals("0")) {
            DynamicNumEvent evnet = new DynamicNumEvent();
            EventBus.getDefault().post(evnet);
            bean.setIsRead("1");
        }
    }

    private void setDynamicDetail(DarenDynamicBean bean, int actionType) {
        // actionType is -1 for a row or first-comment tap and 1 for the comment button.
        CenterNavigator.openDynamicDetail(this, bean.getThemeId(), actionType);
    }


    /**
     * Both dialog callbacks offer to save the guider logo held in url.
     */
    @Override
    public void settings(ShopGuideDialog activity) {
        /*
         * 调用保存图片功能
		 */
        imageSaveTool.setSaveDialog(this, url);
    }

    @Override
    public void longClick(ShopGuideDialog dialog) {
        /*
         * 调用保存图片功能
		 */
        imageSaveTool.setSaveDialog(this, url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics sessions opened in onResume.
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "导购小站");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tied to this activity before unregistering from EventBus,
        // matching the register in onCreate.
        ApiManager.getInstance().cancel(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "导购小站");
        // Refreshes guide info if the session has none; the share branch of onClick reads
        // AppSession.guideInfo.
        if (AppSession.guideInfo == null) {
            AppSession.refreshGuideInfo(this);
        }
    }

    private void startSubbranchInfoActivity() {
        // Does nothing until setHeadDatas has loaded the guide bean.
        if (guideBean == null) {
            return;
        }
        MobclickAgent.onEvent(this, "guiderBranchDetailEvent");
        // 导购门店分店详情
        Intent intent = new Intent(this, SubbranchInfoActivity.class);
        intent.putExtra("storeId", guideBean.getStoreId());
        startActivity(intent, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result reloads the list, whatever the request or result code.
        wayStationDataLoader.refresh();
    }

    @Override
    public void onClick(View v) {
        // Several ids lead to the same action: the nickname, center area, center view and distance
        // text all open the branch details.
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.head_shop_guide_top_iv:
                MobclickAgent.onEvent(this, "guiderWelfareEvent");
                startActivity(new Intent(WayStationActivity.this, RobWelfareActivity.class));
                break;
            case R.id.head_shop_guide_photo_riv:
                MobclickAgent.onEvent(this, "guiderHeaderEvent");
                // The avatar dialog opens only after the logo URL is known, and uses that URL as
                // its QR string.
                if (!StringUtils2.isEmpty(url))
                    new ShopGuideDialog(this)
                            .setShopGuideDialog(this)
                            .setQRString(url).show();
                break;
            case R.id.head_shop_guide_title_tv:
            case R.id.center_rl:
                startSubbranchInfoActivity();
                break;
            case R.id.head_shop_guide_content_tv:
                // After the login check, the store id and guide bean are stored, and the IM client
                // logs out and back in before the chat opens.
                if (LoginChecker.checkLogin(this)) {
                    MobclickAgent.onEvent(this, "guiderContactEvent");
                    SharedPrefUtil.putString(this, "guide_station_id", NumberParser.toText(model.getStoreId()));
                    AppSession.setGuideBean(guideBean);
                    ImClient.getInstance().logout();
                    ImClient.getInstance().login();
                    ImManager.getInstance().openChat(this, new IMChatTarget(unReadTv), false);
                }
                break;
            case R.id.center_v:
            case R.id.head_shop_guide_path_tv:
                startSubbranchInfoActivity();
                break;
            case R.id.head_shop_guide_dynamic_rl:
                MobclickAgent.onEvent(this, "guiderTabDynamicEvent");
                // Set tabTag before setPage, because the adapter and footers read it.
                tabTag = TAB_DYNAMIC;
                setPage(tabTag);
                break;
            case R.id.head_shop_guide_photos_rl:
                MobclickAgent.onEvent(this, "guiderTabPhotosEvent");
                tabTag = TAB_PHOTOS;
                setPage(tabTag);
                break;
            case R.id.unread_share_iv:
                // Sharing works only after the header data is loaded.
                if (guideBean != null) {
                    MobclickAgent.onEvent(this, "guiderShareEvent");
                    ShareContent base = new ShareContent();
                    base.setTitle("快来认领一个24小时为你服务的专属" + StoreUtils.getStoreName(this) + "吧~");
                    // Falls back to the session's default share image when the logo URL is empty.
                    if (!StringUtils2.isEmpty(url))
                        base.setImageUrl(url);
                    else
                        base.setImageUrl(AppSession.getDefaultShareUrl());
                    // The guider id in the link comes from the session's guide info, not from
                    // guideBean, so AppSession.guideInfo must be set.
                    base.setTargetUrl(ShareLinkBuilder.build(AppSession.getShareHost() + "/shoppingExclusiveGuide?guideId=" + AppSession.guideInfo.getGuideBean().getGuiderId() + "&shareAgentId=" + AppSession.getUserId()));
                    String guiderBusinessName = AppSession.guideInfo.getGuideBean().getBusinessName();
                    // The share text is the guider's nickname, or a newline plus the business name
                    // when there is no nickname.
                    if (!StringUtils2.isEmpty(AppSession.guideInfo.getGuideBean().getGuiderNick())) {
                        base.setContent(AppSession.guideInfo.getGuideBean().getGuiderNick());
                    } else {
                        base.setContent("\n" + guiderBusinessName);
                    }
                    ShareEngineConfig shareEngineConfig = new ShareEngineConfig();
                    String tips = "扫码认领专属" + StoreUtils.getStoreName(this);
                    shareEngineConfig.setQrDesc(tips);
                    base.setEngineConfig(shareEngineConfig);
                    Platform[] platforms = ShareHelper.getPlatforms(base);

                    ShareManager.getInstance().share(WayStationActivity.this, base, platforms, null, null);
                }
                break;
        }
    }


}
