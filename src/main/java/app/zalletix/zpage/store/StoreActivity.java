/*
 * Shows one store's page. At start it reads the store and channel ids from the launching intent
 * and asks StoreHomePresenter for the page frame and the store header; both come back through the
 * StoreHomeView callbacks. The frame callback paints the background and picks a four-tab or
 * three-tab bottom bar. It then builds FragmentTabHost tabs from the items list, while viewHandler
 * or viewHandler_two keep the bar's text, icons and current tab in step. The header callback fills
 * the name, logo, distance and member badge and keeps the result in storeData, which the settings
 * popup and the follow callback read; a follow goes through CollectStorePresenter and ends in a
 * header reload.
 */
package app.zalletix.zpage.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CollectStoreResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.StoreHomeBeanResult;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.entity.resulte.TabItemBean;
import app.zalletix.presenter.collect.CollectStorePresenter;
import app.zalletix.presenter.collect.CollectStoreView;
import app.zalletix.presenter.store.StoreHomeModule;
import app.zalletix.presenter.store.StoreHomePresenter;
import app.zalletix.presenter.store.StoreHomeView;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.FragmentTabHost;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.cartnew.CartFragment;
import app.zalletix.zpage.search.NewSearchActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.store.fragment.StoreClassifyFragment;
import app.zalletix.zpage.store.fragment.StoreHomeFragment;
import app.zalletix.zpage.store.fragment.StoreServiceFragment;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * @packName app.zalletix.zpage.store
 * @describe 门店详情页
 */

public class StoreActivity extends BaseActivity implements View.OnClickListener, StoreHomeView, CollectStoreView {

    /**
     * Intent extra keys. STORE_SUPERMARKET is used both as the key of an extra and as the value
     * that extra is compared against in the close and back handling.
     */
    public static final String STORE_ID = "storeId";
    public static final String CHANNEL_ID = "channelId";
    public static final String STORE_SUPERMARKET = "762";

    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;
    @BindView(R.id.ll_cart)
    LinearLayout ll_cart;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.iv_home_big)
    ImageView iv_home_big;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    @BindView(R.id.tv_cart)
    TextView tv_cart;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_store_logo)
    ImageView iv_store_logo;
    @BindView(R.id.tv_storename)
    TextView tv_storename;
    @BindView(R.id.tv_AllianceMember)
    TextView tv_AllianceMember;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.ll_store_activity_background)
    LinearLayout ll_store_activity_background;

    /**
     * Null until the frame callback builds the bottom bar; viewHandler and viewHandler_two call
     * setCurrentTab on it, so they must not run before that.
     */
    private FragmentTabHost mTabHost;
    /**
     * getBottomView appends to this list and then turns each entry into one FragmentTabHost tab,
     * so an entry's position is its tab index.
     */
    private List<TabItemBean> items = new ArrayList<>();
    /**
     * pressedDrawableIds lines up by index with views (four tabs) and pressedDrawableIds_two with
     * views_two (three tabs); on each switch the handler reapplies icon i to view i.
     */
    private int[] pressedDrawableIds = new int[]{R.drawable.selector_tab_store_home, R.drawable.selector_tab_store_goods, R.drawable.selector_tab_store_cart, R.drawable.selector_tab_store_kefu};
    private int[] pressedDrawableIds_two = new int[]{R.drawable.selector_tab_store_goods, R.drawable.selector_tab_store_cart, R.drawable.selector_tab_store_kefu};

    private String storeId;
    private String channelId;

    private String mStoreSupermarket;

    /**
     * Filled by getMerHomeFramePage from the layout ids for the chosen style; the entries stay
     * null until then.
     */
    private TextView[] views = new TextView[4];
    private TextView[] views_two = new TextView[3];

    private StoreHomePresenter storeHomePresenter;

    /**
     * Request code for the store list screen; onActivityResult reloads only when a result comes
     * back with this code.
     */
    private static final int REQCODE = 100;
    private CollectStorePresenter collectStorePresenter;
    /**
     * Latest header result. It is null until the first getStoreHome callback, which is why the
     * settings click checks it.
     */
    private StoreHomeBeanResult storeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_store, 0);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        super.initView();
        // Presenters are created here and initData uses storeHomePresenter, so this must run
        // before initData.
        initPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra(STORE_ID);
            channelId = intent.getStringExtra(CHANNEL_ID);
            mStoreSupermarket = intent.getStringExtra(STORE_SUPERMARKET);
        }
        // Both requests go out with whatever ids the intent carried; a missing extra leaves the id
        // null.
        storeHomePresenter.getMerHomeFramePage(channelId);
        getStoreInfo();
    }

    private void getStoreInfo() {
        StoreHomeModule storeHomeModule = new StoreHomeModule();
        // Current coordinates from the App context are sent as strings so the result can carry the
        // distance shown in tv_distance.
        storeHomeModule.setLat(String.valueOf(App.getContext().current_lat));
        storeHomeModule.setLng(String.valueOf(App.getContext().current_lng));
        storeHomePresenter.getStoreHome(storeId, storeHomeModule);
    }

    @Override
    @OnClick({app.zalletix.draleria.R.id.iv_close, R.id.iv_setting, R.id.iv_store_logo, R.id.tv_search, R.id.tv_storename})
    public void onClick(View v) {
        switch (v.getId()) {
            case app.zalletix.draleria.R.id.iv_close:
                // Only when the extra matched STORE_SUPERMARKET does closing post a ToMainFragment
                // event and reset the cached store-page flag before finishing.
                if (STORE_SUPERMARKET.equals(mStoreSupermarket)) {
                    RxBus.getDefault().post(new ShoppingCartEvent().new ToMainFragment(true));
                    Constants.cacheIsStorePageId(false);
                    finishAnimation();
                }
                finishAnimation();
                break;
            case R.id.iv_setting:
                if (storeData != null) {
                    // The popup's follow action hands the store id and follow flag to
                    // CollectStorePresenter, whose success lands in getFollowSucceed.
                    PopUtils.getInstance().getStoreSettingPopWindow(this, 0, storeData,
                            (storeId, isFollow) -> collectStorePresenter.getFollow(storeId, isFollow))
                            .showAsDropDown(iv_setting, 0, 0);
                }
                break;
            case R.id.iv_store_logo:
                // Opens StoreListActivity for a result, so a picked store can replace this one
                // inside the same activity.
                startActivityForResult(new Intent(this, StoreListActivity.class), REQCODE, false);
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, NewSearchActivity.class);
                intent.putExtra("FORM_CONTEXT", 2);
                startActivity(intent, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with REQCODE counts. The returned store id replaces storeId and the
        // header is fetched again, while the tab frame stays as built.
        if (resultCode == 200 && requestCode == REQCODE) {
            String storeID = data.getStringExtra(STORE_ID);
            storeId = storeID;
            getStoreInfo();
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the close button: the supermarket case posts the event and resets the flag
        // first, and either way the activity finishes itself instead of passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (STORE_SUPERMARKET.equals(mStoreSupermarket)) {
                RxBus.getDefault().post(new ShoppingCartEvent().new ToMainFragment(true));
                Constants.cacheIsStorePageId(false);
                finishAnimation();
            } else {
                finishAnimation();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void getStoreHome(StoreHomeBeanResult storeHomeBeanResult) {
        // Kept for the settings popup and for getFollowSucceed, which reads its focus flag.
        storeData = storeHomeBeanResult;
        PicassoUtils.loadCircleImage(this, storeHomeBeanResult.getStoreUrl(), iv_store_logo);
        tv_storename.setText(storeHomeBeanResult.getName());
        // The ids from the result overwrite the intent values and are cached in Constants, so
        // later code sees the store actually shown.
        storeId = storeHomeBeanResult.getStoreId();
        channelId = storeHomeBeanResult.getChannelId();

        Constants.cacheStoreId(storeId);
        Constants.cacheChannelId(channelId);

        // The distance is shown as returned, wrapped in a meters label; for example, 350 becomes
        // 距您350米.
        tv_distance.setText("距您" + storeHomeBeanResult.getDistance() + "米");
        if (storeHomeBeanResult.isAllianceMember()) {
            tv_AllianceMember.setVisibility(View.VISIBLE);
        } else {
            tv_AllianceMember.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMerHomeFramePage(MerHomeFramePageResult result) {
        // A null result leaves the default background and builds no bottom bar.
        if (result == null) {
            return;
        }

//        获取商户首页框架模块
        List<MerHomeFramePageResult.PageModuleListBean> pageModuleList = result.getPageModuleList();
//        获取背景
        String value = pageModuleList.get(0).getPmContentList().get(0).getValue();
        // Module 0 holds the background. Style 2 means its first content value is an image URL
        // loaded as a bitmap; any other style means a colour string that is parsed below.
        if (pageModuleList.get(0).getStyle() == 2) {
            Glide.with(this)
                    .asBitmap()
                    .load(value).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(resource);
                    // This runs in the callback once Glide has decoded the bitmap, so the
                    // background can change after the page is already visible.
                    ll_store_activity_background.setBackground(drawable);
                }
            });
        } else {
            // Drops the first five characters, keeps the text up to the first ")" and splits it on
            // commas into alpha, red, green and blue. For example, a remainder of "255,128,0,64)"
            // gives Color.argb(255, 128, 0, 64). A value without ")" or with non-numeric parts
            // throws here.
            String substring = value.substring(5);
            substring = substring.substring(0, substring.indexOf(")"));
            String[] split = substring.split(",");
            int alpha = Integer.valueOf(split[0]);//透明度
            int red = Integer.valueOf(split[1]);//红
            int green = Integer.valueOf(split[2]);//绿
            int blue = Integer.valueOf(split[3]);//蓝
            int argb = Color.argb(alpha, red, green, blue);
            ll_store_activity_background.setBackgroundColor(argb);
        }
//        底部tab
        int style = pageModuleList.get(1).getStyle();
//        两种形式  样式1 4个tab  样式2 3个tab
        if (style == 1) {
            // Module 1's style picks the bar. Style 1 shows the home slot and wires four tab texts
            // to onClickListener; style 2 hides it and wires three tab texts to
            // onClickListener_two; any other style builds no tabs.
            ll_home.setVisibility(View.VISIBLE);
            views[0] = findViewById(R.id.tv_home);
            views[1] = findViewById(R.id.tv_classify);
            views[2] = findViewById(R.id.tv_cart);
            views[3] = findViewById(R.id.tv_service);
            views[0].setOnClickListener(onClickListener);
            views[1].setOnClickListener(onClickListener);
            views[2].setOnClickListener(onClickListener);
            views[3].setOnClickListener(onClickListener);
            getBottomView(style);
        } else if (style == 2) {
            ll_home.setVisibility(View.GONE);
            views_two[0] = findViewById(R.id.tv_classify);
            views_two[1] = findViewById(R.id.tv_cart);
            views_two[2] = findViewById(R.id.tv_service);
            views_two[0].setOnClickListener(onClickListener_two);
            views_two[1].setOnClickListener(onClickListener_two);
            views_two[2].setOnClickListener(onClickListener_two);
            getBottomView(style);
        }
    }

    /**
     * 添加底部导航tab
     */
    private void getBottomView(int tabStyle) {
        // Found through the framework tab host id; setup must run before any addTab call.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        if (tabStyle == 1) {
            // The first tab is highlighted as the default selection.
            viewHandler(0);
            items.add(new TabItemBean(R.drawable.selector_tab_store_home, StoreHomeFragment.class, "首页"));
            items.add(new TabItemBean(R.drawable.selector_tab_store_goods, StoreClassifyFragment.class, "分类"));
            items.add(new TabItemBean(R.drawable.selector_tab_store_cart, CartFragment.class, "购物车"));
            items.add(new TabItemBean(R.drawable.selector_tab_store_kefu, StoreServiceFragment.class, "客服"));

        } else if (tabStyle == 2) {
            viewHandler_two(0);
            items.add(new TabItemBean(R.drawable.selector_tab_store_goods, StoreClassifyFragment.class, "分类"));
            items.add(new TabItemBean(R.drawable.selector_tab_store_cart, CartFragment.class, "购物车"));
            items.add(new TabItemBean(R.drawable.selector_tab_store_kefu, StoreServiceFragment.class, "客服"));
        }

        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < items.size(); i++) {
            TabItemBean mTabItemBean = items.get(i);
            // Each tab's tag and indicator are its index as a string and its fragment class comes
            // from the item, so tabs map one to one with the text views by position.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("" + i).setIndicator("" + i);
            mTabHost.addTab(tabSpec, mTabItemBean.getClzz(), null);
        }
        mTabHost.initTab();
    }


    @Override
    public void getAppCategoryCommodities(CategoryCommoditiesResult appCategoryCommodities) {

    }

    @Override
    public void getStoreCategoryList(List<StorePrimaryClassificationBean> storeCategory) {

    }

    @Override
    public void onError(String e) {

    }

    @Override
    public void getSucceedList(CollectStoreResult collectStoreResult) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void getFollowSucceed(String s) {
        // Reads the flag from storeData as it was before the follow call, so true means the user
        // just unfollowed; getStoreInfo then refreshes storeData.
        if (storeData.isFocusOn()) {
            ToastUtils.init().show("取消关注成功");
        } else {
            ToastUtils.init().show("关注成功");
        }
        getStoreInfo();
    }

    /**
     * Maps each text view id to its index in views. onClickListener_two does the same for
     * views_two, where classify is 0 instead of 1.
     */
    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_home:
                viewHandler(0);
                break;
            case R.id.tv_classify:
                viewHandler(1);
                break;
            case R.id.tv_cart:
                viewHandler(2);
                break;
            case R.id.tv_service:
                viewHandler(3);
                break;
        }
    };

    private View.OnClickListener onClickListener_two = view -> {
        switch (view.getId()) {
            case R.id.tv_classify:
                viewHandler_two(0);
                break;
            case R.id.tv_cart:
                viewHandler_two(1);
                break;
            case R.id.tv_service:
                viewHandler_two(2);
                break;
        }
    };

    public void viewHandler(int id) {
        // An out-of-range id returns without touching the bar.
        if (id < 0 || id >= views.length) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            TextView v = views[i];
            // Every tab gets its icon reset through getDrawableById, because setCompoundDrawables
            // only draws a drawable whose bounds are already set.
            v.setCompoundDrawables(null, getDrawableById(pressedDrawableIds[i]), null, null);
            if (i == id) {
                // Selecting the home tab swaps the small home text for the large image. Any other
                // selection brings the text back and colours the chosen tab.
                if (id == 0) {
                    iv_home_big.setVisibility(View.VISIBLE);
                    tv_home.setVisibility(View.GONE);
                    iv_home_big.setImageResource(R.drawable.dianpu_tab_logo_z);
                } else {
                    iv_home_big.setVisibility(View.GONE);
                    tv_home.setVisibility(View.VISIBLE);
                    v.setTextColor(getResources().getColor(R.color.main_color));
                    v.setSelected(true);
                }
                // The service tab also opens the call dialog each time it is selected.
                if (id == 3) {
                    showDialog();
                }
            } else {
                v.setTextColor(getResources().getColor(R.color.tv_color_666));
                v.setSelected(false);
            }
        }
        // Switches the fragment to the same index, so the order of views must match the order of
        // items.
        mTabHost.setCurrentTab(id);
    }

    public void viewHandler_two(int id) {
        if (id < 0 || id >= views_two.length) {
            return;
        }
        for (int i = 0; i < views_two.length; i++) {
            TextView v = views_two[i];
            v.setCompoundDrawables(null, getDrawableById(pressedDrawableIds_two[i]), null, null);
            if (i == id) {
                v.setTextColor(getResources().getColor(R.color.main_color));
                v.setSelected(true);
                // As in viewHandler, the service tab, here at index 2, opens the call dialog on
                // each selection.
                if (id == 2) {
                    showDialog();
                }
            } else {
                v.setTextColor(getResources().getColor(R.color.tv_color_666));
                v.setSelected(false);
            }
        }
        mTabHost.setCurrentTab(id);
    }

    private Drawable getDrawableById(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // Bounds come from the drawable's minimum size; for example, a 48x48 minimum gives the
        // rectangle 0,0,48,48.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void initPresenter() {
        storeHomePresenter = new StoreHomePresenter(this, this);
        collectStorePresenter = new CollectStorePresenter(this, this);
    }

    private void showDialog() {
        // The left button only dismisses. The right button dismisses and places a call through
        // UIHelper to the same number shown in the dialog. The centre button does nothing.
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(this, "010-5550100", "", "取消", "呼叫", null);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onCentreClickListener() {
            }

            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                UIHelper.startToPhone(StoreActivity.this, "010-5550100");
            }
        });
        hintDialog.show();
    }

}
