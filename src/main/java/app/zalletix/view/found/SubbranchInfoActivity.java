/*
 * Shows one branch store's details: a header with a picture banner, name, address, distance and
 * phone, above a paged list of the store's sale activities. The store id is taken from the
 * launching intent. Each page load fetches the store detail and one page of activities together,
 * rebuilds the header bean from the response, and hands the activity list to the base list
 * activity. Clicks on the header open a map or a dial dialog, the title button opens a share
 * board, and list rows open an activity's detail page for the loaded store.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.found.SaleActivityBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.view.customView.CallConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.BannerViewPager;
import com.u1city.businessframe.common.permission.PermissionRequester;
import com.u1city.businessframe.util.format.DistanceFormatter;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.util.ListUtils;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.view.ShareBoard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * @desc 门店分店详情
 */
public class SubbranchInfoActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    /**
     * Rebuilt from every successful response; it stays null until the first one, and the share
     * action and row clicks do nothing while it is null.
     */
    private SubbranchInfoBean subbranchInfoBean;
    private View headView;
    private TextView subbranchAddress;
    private TextView subbranchDistance;
    private TextView subbranchPhone;
    private TextView subbranchName;
    private CirclePageIndicator bannerIndicator;
    private BannerViewPager bannerImage;
    /**
     * Banner picture URLs: the store's picUrl entries followed by its banner URL, when that URL is
     * not empty.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * Store id sent with every detail request; set once in onCreate.
     */
    private String mStoreId;
    private double latitude, longitude;
    private String city;
    private View line3;
    private View line4;
    /**
     * Created on the first call request and reused for later ones.
     */
    private CallConfirmDialog confirmDialog;
    @Bind(R.id.iv_share)
    ImageView mRightBtn;
    /**
     * Parses only the leading year-month-day part of an activity end time; see onGetView.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取分店详情所需的storeId（发现的门店列表传来的是门店本身 subbranchInfo）
        SubbranchInfoBean handed = (SubbranchInfoBean) getIntent().getSerializableExtra("subbranchInfo");
        // The condition groups as (has "storeId" extra || no handed bean). An explicit "storeId"
        // extra wins even when a bean is also passed, and the bean's id is used only when the
        // extra is absent and the bean is present. With neither, getStringExtra returns null.
        mStoreId = getIntent().hasExtra("storeId") || handed == null ? getIntent().getStringExtra("storeId") : handed.getStoreId();
        // Hands the list layout and the default title layout to the base activity.
        super.onCreate(savedInstanceState, R.layout.activity_simple_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        initTitle();

        // The header holds the banner, the store info rows and the sale section heading; lookups
        // for those views below go through headView.
        headView = LayoutInflater.from(this).inflate(R.layout.head_subbranch_info, null);
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);
        // Lets the base list show its header and footer views.
        setShowHeadViewOrFootView(true);
        initAdapter();
        RelativeLayout callLayout = (RelativeLayout) findViewById(R.id.rl_call);
        callLayout.setOnClickListener(this);
        LinearLayout subbranchInfoAddressLayout = (LinearLayout) findViewById(R.id.subbranch_info);
        subbranchInfoAddressLayout.setOnClickListener(this);
        line4 = findViewById(R.id.line4);
        line3 = findViewById(R.id.line3);
        //门店轮播图
        bannerImage = (BannerViewPager) headView.findViewById(R.id.subbranch_info_head_image);
        bannerIndicator = (CirclePageIndicator) headView.findViewById(R.id.subbranch_info_head_indicator);
        //分店地址，电话号码和距离
        subbranchAddress = (TextView) headView.findViewById(R.id.subbranch_address);
        subbranchDistance = (TextView) headView.findViewById(R.id.subbranch_distance);
        subbranchPhone = (TextView) headView.findViewById(R.id.subbranch_phone);
        subbranchName = (TextView) headView.findViewById(R.id.tv_subbranch_name);
        pullToRefreshAdapterViewBase.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first two rows of the list come before the data rows, so row 2 maps to model
                // 0 and row 3 to model 1. Positions outside the model range are ignored.
                int index = position - 2;
                if (index < 0 || index > getCount() - 1) {
                    return;
                }
                SaleActivityBean saleActivity = (SaleActivityBean) getModels().get(index); //有Headview，选中position-2
                if (saleActivity != null) {
                    // The detail page is opened with the loaded store's id, so clicks do nothing
                    // until the store info has arrived.
                    if (subbranchInfoBean != null)
                        CenterNavigator.openSaleDetail(SubbranchInfoActivity.this, saleActivity.getItemWikipediaId() + "", NumberParser.format(subbranchInfoBean.getStoreId()));
                }
            }
        });
        bindEvent();
    }

    private void bindEvent() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens one share board.
        RxView.clicks(mRightBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareToThirdpart();
            }
        });
    }

    /**
     * 分享给好友
     */
    private void shareToThirdpart() {
        if (subbranchInfoBean == null)
            return;
        // Fills the session first when no customer is loaded yet, because the link below reads the
        // guider id from it.
        if (AppSession.customer == null)
            AppSession.init(this);
        String logoUrl = AppSession.getLogoUrl();
        String title = subbranchInfoBean.getStoreName();
        // Builds the store page link from the session base URL, store id, guider id and share
        // agent id; it becomes the target URL after ShareLinkBuilder.build.
        String content = AppSession.getBaseUrl() + "/storeDetail?storeId=" +
                subbranchInfoBean.getStoreId() + "&guideId=" +
                AppSession.getCustomer().getGuiderId() +
                "&shareAgentId=" + AppSession.getShareAgentId();
        // The store address is used as the share description, not as a link.
        String targetUrl = subbranchInfoBean.getAddress();
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setDescription(targetUrl);
        shareContent.setImageUrl(logoUrl);
        shareContent.setTargetUrl(ShareLinkBuilder.build(content));
        // The platforms offered on the board come from ShareHelper for this content.
        Platform[] platforms = ShareHelper.getPlatforms(shareContent);
        ShareBoard shareBoard = new ShareBoard(this);
        ShareManager.getInstance().share(this, shareContent, platforms, shareBoard, null);
    }

    /**
     * 门店轮播图
     */
    private void initBannerView() {
        // Replaces the picture list on each header refresh, so pages from an earlier response are
        // not kept.
        mPicList = app.draleria.bussinessutils.utils.ListUtils.toList(subbranchInfoBean.getPicUrl());
        if (!StringUtils2.isEmpty(subbranchInfoBean.getBannerUrl())) {
            mPicList.add(subbranchInfoBean.getBannerUrl());
        }
        // The indicator is hidden only for exactly one picture. With two or more, or with none
        // (the adapter then shows one placeholder page), it stays visible; for example, two picUrl
        // entries plus a banner URL give three pages and a visible indicator.
        if (!ListUtils.isEmpty(mPicList) && mPicList.size() == 1) {
            bannerIndicator.setVisibility(View.INVISIBLE);
        } else {
            bannerIndicator.setVisibility(View.VISIBLE);
        }
        if (subbranchInfoBean != null) {
            bannerImage.setAdapter(new BannerAdapter(mPicList));
        }

        // The indicator is attached after the new adapter is set so it reads the new page count.
        bannerIndicator.setViewPager(bannerImage);
    }

    /**
     * 分店信息
     */
    private void initSubbranchMessageInfo() {

        StringUtils2.setText(subbranchName, subbranchInfoBean.getStoreName());
        StringUtils2.setText(subbranchAddress, subbranchInfoBean.getAddress());
        // A customer position of exactly 0,0 is taken as no location, and the distance row is
        // hidden.
        if (App.getContext().customerLng == 0 && App.getContext().customerLat == 0) {
            subbranchDistance.setVisibility(View.GONE);
        } else {
            subbranchDistance.setVisibility(View.VISIBLE);
            // The distance is turned into a string and parsed back to a double before formatting,
            // so the bean's distance is read whatever its stored type.
            subbranchDistance.setText(DistanceFormatter.format(NumberParser.parseDouble(subbranchInfoBean.getDistance() + "")));
        }
        StringUtils2.setText(subbranchPhone, subbranchInfoBean.getTelephone());
    }

    private void initTitle() {
        TextView titleTextView = (TextView) findViewById(R.id.tv_title);
        titleTextView.setText("分店详情");
        titleTextView.setTextSize(20F);
        ImageButton backButton = (ImageButton) findViewById(R.id.ibt_back);
        backButton.setOnClickListener(this);

        mRightBtn.setImageResource(R.drawable.ic_share);
        mRightBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 加载数据
     */
    @Override
    protected void onDataPrepare(final boolean isRefresh) {


        // The current page index is sent as a string along with the customer's longitude, latitude
        // and city, which the server uses for the distance value.
        ApiManager.getInstance().getStoreDetail(mStoreId, "" + this.getIndexPage(),
                App.getContext().customerLng, App.getContext().customerLat, App.getContext().customerCity, new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        if (response.isSuccess()) {
                            // The header is rebuilt from every successful page, not just the
                            // first.
                            buildSubbranchInfoModel(response);

                            // Activities are read from the "itemWikipediaModels" field of the same
                            // response.
                            ArrayList<SaleActivityBean> saleInfos = (ArrayList<SaleActivityBean>) new JsonParser<SaleActivityBean>().parseList(response.getString("itemWikipediaModels"), SaleActivityBean.class);
                            // With no activities on this page, the sale section heading and both
                            // divider lines are hidden; otherwise they are shown again.
                            if (ListUtils.isEmpty(saleInfos)) {
                                SubbranchInfoActivity.this.findViewById(R.id.sale_info_head).setVisibility(View.GONE);
                                line3.setVisibility(View.GONE);
                                line4.setVisibility(View.GONE);
                            } else {
                                SubbranchInfoActivity.this.findViewById(R.id.sale_info_head).setVisibility(View.VISIBLE);
                                line3.setVisibility(View.VISIBLE);
                                line4.setVisibility(View.VISIBLE);
                            }
                            // The base list uses the total count and the refresh flag to decide
                            // whether to replace or append this page.
                            executeOnLoadDataSuccess(saleInfos, response.getTotalCount(), isRefresh);
                        } else {
                            // Both an unsuccessful response and a network failure end the loading
                            // state without touching the list.
                            executeOnLoadFinish();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo) {
                        executeOnLoadFinish();
                    }

                });


    }

    /**
     * 显示界面数据
     */
    @Override
    protected void viewHandler() {
        super.viewHandler();
        // With no activities in total, the list footer is hidden.
        if (getTotalCount() <= 0) {
            setFooterVisible(View.GONE);
        }
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {

        // Rows are inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_subbranch_sale_info, null);
        }
        TextView saleTitle = (TextView) ViewHolderUtil.findView(convertView, R.id.subbranch_sales_title);
        TextView saleDate = (TextView) ViewHolderUtil.findView(convertView, R.id.subbranch_date);
        TextView saleStatus = (TextView) ViewHolderUtil.findView(convertView, R.id.subbranch_sales_status);
        ImageView saleImage = (ImageView) ViewHolderUtil.findView(convertView, R.id.iv_sale_image);

        // The position here is the data position; header rows are not counted.
        SaleActivityBean bean = (SaleActivityBean) getModels().get(position);
        if (!StringUtils2.isEmpty(bean.getItemWikipediaTitle())) {
            saleTitle.setText(bean.getItemWikipediaTitle());
        }
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        if (!StringUtils2.isEmpty(bean.getItemWikipediaUrl())) {
            ImageLoader.getInstance().display(bean.getItemWikipediaUrl(), R.drawable.list_loading_goods2, saleImage);
        }
        if (!StringUtils2.isEmpty(startTime) && !StringUtils2.isEmpty(endTime)) {
            // Only the text before the first space of each time is shown. If either time is empty,
            // the date text is cleared.
            saleDate.setText(startTime.split(" ")[0] + " 至 " + endTime.split(" ")[0]);
        } else {
            saleDate.setText("");
        }
        // The end time is parsed with the yyyy-MM-dd format. DateFormat.parse reads the leading
        // date and ignores any time after it, so the end counts from midnight of that day in the
        // default time zone.
        Date enddate = null;
        try {
            if (endTime != null)
                enddate = sdf.parse(endTime.trim());
        } catch (ParseException e) {
            // An end time that cannot be parsed leaves enddate null, which shows the ended status.
            e.printStackTrace();
        }
        Date nowdate = new Date();
        // Shows "in progress" only when the parsed end is later than now; a missing or unparsable
        // end shows "ended".
        if (enddate != null && enddate.getTime() > nowdate.getTime()) {
            saleStatus.setText("活动中");
        } else {
            saleStatus.setText("已结束");
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.subbranch_info:
                Intent intent = new Intent();
                // The map screen receives the current store bean under "detail_subbranch_info".
                intent.putExtra("detail_subbranch_info", subbranchInfoBean);
                intent.setClass(SubbranchInfoActivity.this, SubbranchMapActivity.class);
                startActivity(intent, false);
                break;
            case R.id.rl_call:
                // The phone is read back from the header text, so dialing is offered only once the
                // store info has filled in a non-empty phone.
                String phone = ((TextView) findViewById(R.id.subbranch_phone)).getText().toString();
                if (!StringUtils2.isEmpty(phone)) {

                    callSubbranch(phone);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callSubbranch(final String phone) {

        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(this);
            confirmDialog.setCustomTitle("是否拨打" + phone);
            confirmDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in; the permission
                    // request is made before it is started.
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    PermissionRequester.getInstance().request(SubbranchInfoActivity.this, new PermissionCallBack() {
                        @Override
                        public void onSuccess(String permisson) {
                            startActivity(intent);
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onfail(String permisson) {

                            confirmDialog.dismiss();
                        }
                    }, "android.permission.CALL_PHONE");

                }
            });
            // The confirm button only closes the dialog.
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Baidu page timing under the page label; onPause ends it under the same label so
        // the two stay paired.
        StatService.onPageStart(this, "分店详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "分店详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in initView.
        ButterKnife.unbind(this);
    }

    /**
     * 解析分店信息并刷新头部
     */
    private void buildSubbranchInfoModel(ApiResponse response) {
        if (response.isSuccess()) {
            JSONObject main = null;
            try {
                // The response data is turned back into a JSON object, and the store fields are
                // read from its "tmallShopStoreModel" member.
                main = new JSONObject(response.getData().toString());
                JSONObject subbranchInfo = (JSONObject) main.opt("tmallShopStoreModel");
                // A new bean replaces the old one before any field is read.
                subbranchInfoBean = new SubbranchInfoBean();
                // optString fields fall back to an empty value when absent. getString fields throw
                // JSONException when missing, which stops parsing and leaves every later field
                // unset.
                subbranchInfoBean.setStoreName(subbranchInfo.optString("storeName"));
                subbranchInfoBean.setAddress(subbranchInfo.optString("address"));
                subbranchInfoBean.setLng(subbranchInfo.optString("lng"));
                subbranchInfoBean.setLat(subbranchInfo.optString("lat"));
                subbranchInfoBean.setDistance(subbranchInfo.optString("distance"));
                subbranchInfoBean.setStoreId(subbranchInfo.getString("storeId"));
                subbranchInfoBean.setTmallShopId(subbranchInfo.getString("tmallShopId"));
                subbranchInfoBean.setStoreNo(subbranchInfo.getString("storeNo"));
                subbranchInfoBean.setAreaCode(subbranchInfo.getString("areaCode"));
                subbranchInfoBean.setTelephone(subbranchInfo.getString("telephone"));
                subbranchInfoBean.setCity(subbranchInfo.optString("city"));
                // saleActivity is stored only when it is not empty.
                if (!StringUtils2.isEmpty(subbranchInfo.getString("saleActivity"))) {

                    subbranchInfoBean.setSaleActivity(subbranchInfo.getString("saleActivity"));
                }

                // picUrl is checked as a string first, then read as a JSON array; each element is
                // cast to String, one URL per banner page.
                if (!StringUtils2.isEmpty(subbranchInfo.getString("picUrl"))) {
                    JSONArray picUrls = subbranchInfo.getJSONArray("picUrl");
                    String[] urls = new String[picUrls.length()];
                    for (int i = 0; i < picUrls.length(); i++) {

                        urls[i] = (String) picUrls.get(i);
                    }
                    subbranchInfoBean.setPicUrl(urls);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The header is refreshed even after a JSONException, using whatever fields were set
            // before it. With no bean yet, the header is left as it is.
            if (subbranchInfoBean != null) {
                this.initBannerView();
                initSubbranchMessageInfo();
            }
        }
    }

    /**
     * Each picture gets its own ImageView, built once when the adapter is created; pages are added
     * and removed from that fixed list, never rebuilt.
     */
    private class BannerAdapter extends PagerAdapter {
        private ArrayList<ImageView> images = null;

        public BannerAdapter(List<String> pics) {
            images = new ArrayList<ImageView>();
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            // Banner height is 8/15 of the screen width; for example, a 1080-pixel-wide screen
            // gives 576 pixels.
            params.height = ScreenUtils.getScreenWidth(SubbranchInfoActivity.this) * 8 / 15;
            params.width = ViewPager.LayoutParams.MATCH_PARENT;
            // With no pictures, a single placeholder image becomes the only page.
            if (pics != null && pics.size() > 0)
                for (int i = 0; i < pics.size(); i++) {
                    ImageView imageView = new ImageView(SubbranchInfoActivity.this);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.getInstance().display(pics.get(i), R.drawable.list_loading_goods2, imageView);
                    images.add(imageView);
                }
            else {
                ImageView imageView = new ImageView(SubbranchInfoActivity.this);
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.list_loading_banner);
                images.add(imageView);
            }
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page is added only when it is not already a child. Adding a view that already has
            // a parent throws IllegalStateException.
            if (container.indexOfChild(images.get(position)) == -1)
                container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so a plain identity check matches a view
            // to its page.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the pager but keeps it in the list, so it is added
            // again when the page is shown.
            container.removeView(images.get(position));
        }
    }
}
