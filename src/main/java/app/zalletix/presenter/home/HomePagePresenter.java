package app.zalletix.presenter.home;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import app.zalletix.common.SpManager;
import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.dialog.HomePopDialog;
import app.zalletix.dialog.NewUserCouponDialog;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.ChannelConfig;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.NewUserCouponResult;
import app.zalletix.presenter.ad.HomePopModule;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.ListUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The home tab's requests (home page, frame, announcement, pop-ups, new-user coupons, channel
 * config) and its pop-up queue. Dialogs are queued in the order they are added (update, store
 * picker, home pop-up, new-user coupons) and shown one at a time: showPop shows the first one
 * queued when none is showing, and when it is closed the next one is offered through
 * HomePageView.showPop, so nothing pops up over another screen.
 * The last home page answer for a position is kept, so that the tab can still be drawn (isCache)
 * when the network is down.
 */
public class HomePagePresenter extends BasePresenter {

    private static final String SP_NAME = "home_page";
    private static final String KEY_HOME_PAGE = "home_page_info";

    private HomePageView mView;
    private final List<Dialog> dialogs = new ArrayList<>();
    private Dialog showingDialog;
    private final Gson gson = new Gson();

    public HomePagePresenter(HomePageView view, RxAppCompatActivity activity) {
        super(view, activity);
        mView = view;
    }

    /**
     * SuccessObserver whose subscription ends with detachView.
     */
    private abstract class Observer<T> extends SuccessObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            addDisposable(d);
        }
    }

    /**
     * 渠道配置（积分商城开关）, kept in SpManager for the screens that read it.
     */
    public void getConfigByChannelNo(String channelNo) {
        NetFactory.SERVICE_API.getConfigByChannelNo(channelNo)
                .subscribe(new Observer<ChannelConfig>() {
                    @Override
                    public void onSuccess(ChannelConfig channelConfig) {
                        SpManager.getInstance().keepChannelConfig(channelConfig);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 首页信息: address, matched store and decoration for a position, or for the store the user
     * picked (storeId, with the picked store in storeEntity).
     */
    public void getHomePageInfo(String lat, String lng, String customerId, String adCode, String storeId, MacthedStoreEntity storeEntity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("customerId", customerId);
        if (!TextUtils.isEmpty(adCode)) {
            params.put("adCode", adCode);
        }
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        final String cacheKey = KEY_HOME_PAGE;
        final String cacheOwner = lat + "," + lng + "," + storeId + "," + customerId;
        NetFactory.SERVICE_API.getHomePageInfo(params)
                .subscribe(new Observer<HomePageEntity>() {
                    @Override
                    public void onSuccess(HomePageEntity homePageEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hintLoadingDialog();
                        if (storeEntity != null && homePageEntity.getMatchedStore() != null
                                && TextUtils.isEmpty(homePageEntity.getMatchedStore().getName())) {
                            // The picked store's name stands in when the answer carries none.
                            homePageEntity.getMatchedStore().setName(storeEntity.getStoreName());
                        }
                        SpManager.getInstance().putString(SP_NAME, cacheKey, gson.toJson(homePageEntity));
                        SpManager.getInstance().putString(SP_NAME, cacheKey + "_owner", cacheOwner);
                        mView.dealHomePageInfo(homePageEntity, false);
                        // The page is up: the dialogs queued meanwhile (update, store picker) may
                        // show now.
                        if (mView != null && !dialogs.isEmpty()) {
                            mView.showPop();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (mView == null) {
                            return true;
                        }
                        mView.onError(message);
                        // Only a failed connection falls back to the copy kept; a refusal of the
                        // server (e.g. a store still being decorated) is shown as it is.
                        if (NetErrorUtils.CODE_NETWORK.equals(code) || NetErrorUtils.CODE_TIMEOUT.equals(code)) {
                            HomePageEntity cache = cacheOwner.equals(SpManager.getInstance().getString(SP_NAME, cacheKey + "_owner"))
                                    ? readCache(cacheKey) : null;
                            if (cache != null) {
                                mView.dealHomePageInfo(cache, true);
                            }
                        }
                        return true;
                    }
                });
    }

    private HomePageEntity readCache(String key) {
        String json = SpManager.getInstance().getString(SP_NAME, key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, HomePageEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 首页顶部背景
     */
    public void getMerHomeFramePage(String channelId) {
        NetFactory.SERVICE_API.getMerHomeFramePage(channelId)
                .subscribe(new Observer<MerHomeFramePageResult>() {
                    @Override
                    public void onSuccess(MerHomeFramePageResult result) {
                        if (mView != null) {
                            mView.getMerHomeFramePage(result);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 门店公告
     */
    public void getNotice(String channelId) {
        NetFactory.SERVICE_API_2.getNotice(channelId)
                .subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        if (mView != null && "0".equals(entity.getCode())) {
                            mView.getNotice(entity.getData());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 首页弹窗: the first pop-up not yet shown today is queued.
     */
    public void getAppHomePopUps(String channelId, String storeId) {
        NetFactory.SERVICE_API_2.getAppHomePopUps(channelId, storeId)
                .subscribe(new Observer<BaseResultEntity<List<HomePopModule>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<List<HomePopModule>> entity) {
                        if (!"0".equals(entity.getCode()) || ListUtils.isEmpty(entity.getData())) {
                            return;
                        }
                        Activity activity = rxActivity;
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        HomePopDialog homePopDialog = new HomePopDialog(activity);
                        homePopDialog.setData(entity.getData());
                        if (homePopDialog.isCanShow()) {
                            addDialog(homePopDialog);
                            if (mView != null) {
                                mView.showPop();
                            }
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 新人优惠券: the coupons handed to a new customer of this store are shown once.
     */
    public void getNewUserCoupons(String storeId, String channelId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("channelId", channelId);
        NetFactory.SERVICE_API.getNewUserCoupons(params)
                .subscribe(new Observer<List<NewUserCouponResult>>() {
                    @Override
                    public void onSuccess(List<NewUserCouponResult> list) {
                        if (ListUtils.isEmpty(list)) {
                            return;
                        }
                        Activity activity = rxActivity;
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        NewUserCouponDialog dialog = new NewUserCouponDialog(activity);
                        dialog.setData(list);
                        addDialog(dialog);
                        if (mView != null) {
                            mView.showPop();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * Queues a dialog (once).
     */
    public void addDialog(Dialog dialog) {
        if (dialog != null && !dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    /**
     * Takes a dialog out of the queue (it will not be shown by showPop).
     */
    public void removeDialog(Dialog dialog) {
        dialogs.remove(dialog);
    }

    /**
     * Shows the queued dialog at index (0: the first queued) unless a queued dialog is showing
     * already. A dialog leaves the queue when it is shown; closing it offers the next one.
     */
    public void showPop(int index) {
        if (showingDialog != null && showingDialog.isShowing()) {
            return;
        }
        showingDialog = null;
        if (index < 0 || index >= dialogs.size()) {
            return;
        }
        Activity activity = rxActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = dialogs.remove(index);
        showingDialog = dialog;
        dialog.setOnDismissListener(d -> {
            if (showingDialog == dialog) {
                showingDialog = null;
            }
            if (mView != null && !dialogs.isEmpty()) {
                mView.showPop();
            }
        });
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // The window went away meanwhile: the dialog is dropped.
            showingDialog = null;
        }
    }

    /**
     * Closes the dialog showing and empties the queue (the home tab's view is going away).
     */
    public void hideAllDialog() {
        if (showingDialog != null && showingDialog.isShowing()) {
            showingDialog.setOnDismissListener(null);
            showingDialog.dismiss();
        }
        showingDialog = null;
        dialogs.clear();
    }

    @Override
    public void detachView() {
        hideAllDialog();
        super.detachView();
        mView = null;
    }
}
