/*
 * Runs the splash screen. Startup waits behind a privacy consent dialog until consent is stored.
 * After that it initializes the SDKs, asks for a connect timing value, fetches a start-page advert
 * (except on first launch) and, 500 ms later, checks the app version. Every version-check outcome
 * calls startTimer, which runs the advert countdown or moves on at once. The countdown ending, or
 * a tap on the skip text, calls nextActivity to choose the next screen, while a tap on the advert
 * follows its link. The callbacks fill mLinkType, mLinkValue, isTime and isFirstIn, which are read
 * later, so until those callbacks arrive the defaults 0, null and false apply.
 */
package app.zalletix;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.center.BottomMenuHelper;
import app.zalletix.center.ChangeAppLogoCenter;
import app.zalletix.center.VersionControl;
import app.zalletix.common.App;
import app.zalletix.common.AppManager;
import app.zalletix.common.Constants;
import app.zalletix.common.DecorationSecondSourceMap;
import app.zalletix.common.JiGuangHelp;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.permission.PermissionUtils;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.ad.StartADModule;
import app.zalletix.presenter.ad.StartAdPresenter;
import app.zalletix.presenter.ad.StartAdView;
import app.zalletix.presenter.login.ConnectPresenter;
import app.zalletix.presenter.login.ConnectView;
import app.zalletix.view.customeview.dialog.LoginPrivacyConfirmDialog;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.login.LoginActivity;
import app.zalletix.zpage.login.OauthActivity;
import app.zalletix.zpage.store.event.RefreshLoadingEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.DeviceUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStartActivity extends BaseActivity implements StartAdView, View.OnClickListener, ConnectView {

    @BindView(R.id.advertImage)
    ImageView advertImage;
    @BindView(R.id.timer)
    TextView timer;

    /**
     * Index into the advert list that rotates across launches. It is saved through
     * Constants.cacheAdCount, so each launch shows the next advert.
     */
    private int adCount;
    /**
     * Set only by createTimer, and only when the advert's extend data parses. While it is null,
     * startTimer goes straight to nextActivity.
     */
    private CountDownTimer mTimer;
    private StartAdPresenter mStartAdPresenter;
    /**
     * True only when connectTime reported a value of 3 or less. It gates the OauthActivity route
     * in nextActivity.
     */
    private boolean isTime;
    private ConnectPresenter connectPresenter;
    /**
     * Taken from the first content item of the advert shown and used when the advert is tapped.
     */
    private int mLinkType;
    private String mLinkValue;
    private Gson gson = new Gson ();
    /**
     * Filled in dealInitRequest. When true, no advert is requested and nextActivity opens
     * WelcomeActivity.
     */
    private boolean isFirstIn = false;
    /**
     * Each show method dismisses both dialogs first, so at most one of these fields is non-null at
     * a time.
     */
    private LoginPrivacyConfirmDialog loginPrivacyConfirmDialog;
    private LoginPrivacyConfirmDialog loginPrivacyReConfirmDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //app已在运行、被带回前台时，直接结束当前的activity
        if ((getIntent ().getFlags () & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish ();
            return;
        }
        // The early return above skips this call, so an instance that is only finishing never
        // inflates the layout.
        onCreate(savedInstanceState, R.layout.activity_app_start, 0);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        ChangeAppLogoCenter.getInstance().getConfig();
        //下载静态图片阻止点击事件
        advertImage.setClickable(false);
        if ("0".equals(Constants.getPrivacyConfirmInfo())) {//首次未同意
            dealPrivacyDialog(true);
        } else if ("0".equals(Constants.getPrivacyUpdateConfirmInfo())) {//隐私更新未同意
            dealPrivacyDialog(false);
        } else {
            // Consent is already on record. In this class the SDKs are set up here or only after
            // consent has just been stored.
            App.getContext().initSDK();
            dealInitRequest();
        }
    }

    /**
     * 首次隐私协议弹窗
     */
    private void showFirstPrivacyDialog(boolean isFirstConfirm) {
        // Dismissing both dialogs first keeps the first and second dialogs from stacking when the
        // user moves between them.
        dismissPrivacyDialog();
        loginPrivacyConfirmDialog = DialogUtils.getInstance().getLoginPrivacyFirstConfirmDialog(this, isFirstConfirm);
        loginPrivacyConfirmDialog.setClickListener(data -> {
            // "cancel" leads to the re-confirm dialog. Any other value counts as acceptance and
            // stores "1" for both the first-time and the update consent, so initData skips both
            // dialogs next launch.
            if (data.equals("cancel")) {
                showSecondPrivacyDialog(isFirstConfirm);
            } else {
                Constants.cachePrivacyConfirmInfo("1");
                Constants.cachePrivacyUpdateConfirmInfo("1");
                App.getContext().initSDK();
                dealInitRequest();
            }
            return null;
        });
        loginPrivacyConfirmDialog.show();
    }

    /**
     * 二次确认弹窗
     */
    private void showSecondPrivacyDialog(boolean isFirstConfirm) {
        dismissPrivacyDialog();
        loginPrivacyReConfirmDialog = DialogUtils.getInstance().getLoginPrivacyReConfirmDialog(this, isFirstConfirm);
        loginPrivacyReConfirmDialog.setClickListener(data -> {
            // Declining a second time opens MainActivity with no SDK setup or version check and
            // closes the splash. Confirming reopens the first dialog with the same flag, so the
            // user can move between the two dialogs without limit.
            if (data.equals("cancel")) {
                startActivity(new Intent(this, MainActivity.class), true);
                finish();
            } else {
                showFirstPrivacyDialog(isFirstConfirm);
            }
            return null;
        });
        loginPrivacyReConfirmDialog.show();
    }

    /**
     * The flag is true for first-time consent and false for an updated policy. It passes unchanged
     * into both dialog factories.
     */
    private void dealPrivacyDialog(boolean isFirstConfirm) {
        showFirstPrivacyDialog(isFirstConfirm);
    }

    private void dismissPrivacyDialog() {
        if (loginPrivacyReConfirmDialog != null) {
            loginPrivacyReConfirmDialog.dismiss();
            loginPrivacyReConfirmDialog = null;
        }
        if (loginPrivacyConfirmDialog != null) {
            loginPrivacyConfirmDialog.dismiss();
            loginPrivacyConfirmDialog = null;
        }
    }

    private void dealInitRequest() {
        mStartAdPresenter = new StartAdPresenter(this);
        //极光
        connectPresenter = new ConnectPresenter(this);
        connectPresenter.connectTime(this);

        // The assignment inside the condition stores the first-load flag and asks for an advert
        // only when the flag is false. An empty or null channel id falls back to
        // FLAVOR_CHANNELLED.
        if (!(isFirstIn = Constants.getIsFirstLoad())) {
            String channelId = Constants.getChannelId();
            mStartAdPresenter.getStartADPage(TextUtils.isEmpty(channelId) ? Constants.FLAVOR_CHANNELLED : channelId);

        }
        if (timer != null) {
            // The delay is posted on the skip view, so checkVersion runs 500 ms later on the main
            // thread, and only if the view was bound.
            timer.postDelayed(() -> checkVersion(), 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BPSDK.getInstance().startTrack("ad_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the "ad_view" track begun in onResume and attaches the current channel id.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("渠道", Constants.getChannelId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BPSDK.getInstance().endTrack("ad_view",jsonObject);
    }

    @Override
    @OnClick({R.id.timer, R.id.advertImage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advertImage:
                // Cancelling the countdown keeps onFinish from starting a second navigation after
                // this tap.
                cancelTimer();
                if (Constants.getLoginStatus()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent, true);


                    // The saved link fields go into a one-item detail list so that
                    // DecorationClickProxy can route them the same way as other decoration links,
                    // on top of the MainActivity just started.
                    List<DecorationEntity.DecorationDetail> list = new ArrayList<>();
                    DecorationEntity.DecorationDetail detail = new DecorationEntity.DecorationDetail();
                    detail.setLinkValue(mLinkValue);
                    detail.setLinkType(mLinkType);
                    list.add(detail);
                    // Link type 21 also posts a refresh event and sets MainActivity.isClassify.
                    // Every other type clears that flag.
                    if (mLinkType == 21) {
                        RxBus.getDefault().post(new RefreshLoadingEvent().new RefreshEvent(true));
                        MainActivity.isClassify = true;
                    } else {
                        MainActivity.isClassify = false;
                    }
                    if (mLinkType == 8) {
                    }
                    DecorationClickProxy.getInstance().jumpByLinkType(v.getContext(), list.get(0));
                    DecorationSecondSourceMap.Companion.getInstance().setAppStartPageAdvertiseClick(true);
                } else {
                    // A user who is not logged in goes to LoginActivity, and the advert link is
                    // ignored.
                    startPage(LoginActivity.class);
                }
                // finish() does not end this method, so the "ad_click" event below is still
                // tracked.
                AppStartActivity.this.finish();
                BPSDK.getInstance().track(this, "ad_click");
                break;
            case R.id.timer:
                // The skip text takes the same route as a countdown that runs out.
                cancelTimer();
                nextActivity();
                break;
        }

    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void AdSuccess(List<StartADModule> pstAdPageList) {
        if (!ListUtils.isEmpty(pstAdPageList)) {
            // The advert becomes tappable only once a non-empty list arrives, since initData
            // switched clicks off.
            advertImage.setClickable(true);
            adCount = Constants.getAdCount();
            // Wraps the saved index. With 3 adverts a saved 3 becomes 0 and a saved 1 stays 1. The
            // increment below then stores 2, so the next launch shows the third advert.
            adCount = adCount < pstAdPageList.size() ? adCount : 0;
            if (adCount <= pstAdPageList.size()) {
                StartADModule startADModel = pstAdPageList.get(adCount);
                String extend = startADModel.getExtend();
                // Only the first module's first content item is used: its value is loaded as the
                // image and its link fields are saved.
                if (!ListUtils.isEmpty(startADModel.getPageModuleList())) {
                    List<StartADModule.pageModuleListBean.pmContentListBean> pmContentList = startADModel.getPageModuleList().get(0).getPmContentList();
                    if (!ListUtils.isEmpty(pmContentList)) {
                        Glide.with(this).load(pmContentList.get(0).getValue()).into(advertImage);
                        mLinkType = pmContentList.get(0).getLinkType();
                        mLinkValue = pmContentList.get(0).getLinkValue();
                    }
                }
                // The extend JSON holds the countdown length. Gson returns null for null input,
                // and in that case no timer is made and startTimer moves on at once.
                StartADModule.AdExtend adExtend = gson.fromJson(extend, StartADModule.AdExtend.class);
                if (null != adExtend) {
                    createTimer(adExtend.getTime());
                }
                adCount++;
                Constants.cacheAdCount(adCount);
            }
        }
    }

    /**
     * Builds the countdown but does not start it. startTimer starts it after the version check.
     * The time is in seconds, so 5 becomes 5000 ms.
     */
    private void createTimer(final int time) {
        if (mTimer != null) {
            // The old timer is cancelled so that only one countdown can reach nextActivity.
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new CountDownTimer(time * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // Integer division truncates, so 4999 ms shows as "跳过 4s".
                long secondsLeft = millisUntilFinished / 1000;
                if (timer != null) {
                    timer.setText("跳过 " + secondsLeft + "s");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                nextActivity();
            }
        };
    }

    private void startTimer() {
        // The activity may already be finishing, for example after an advert tap, so no countdown
        // or navigation starts.
        if (isFinishing()) {
            return;
        }
        if (mTimer != null) {
            if (timer != null) {
                timer.setVisibility(View.VISIBLE);
            }
            mTimer.start();
        } else {
            // No countdown exists when this is a first launch, the advert failed, or the extend
            // data was missing, so navigation happens at once.
            nextActivity();
        }
    }

    @Override
    public void getLoginCheck(LoginResult loginBean) {
        // Answers mStartAdPresenter.getLoginCheck from nextActivity. A non-empty token is stored
        // through LoginManager and opens MainActivity, and anything else opens the login screen.
        if (!StringUtils.isEmpty(loginBean.getToken())) {
            LoginManager.getInstance().loginIn(loginBean);
            startPage(MainActivity.class);
        } else {
            startPage(LoginActivity.class);
        }
    }

    @Override
    public void onCheckTokenError(String msg) {
        // A failed token check clears the login status and the session's city, address and
        // coordinate fields on App. It also resets the last tab, opens login, and asks AppManager
        // to finish every activity it tracks.
        Constants.cacheLoginStatus(false);
        LoginManager.getInstance().logout();
        App.getContext().cityName = null;
        App.getContext().addressId = null;
        App.getContext().address = null;
        App.getContext().customerCityType = null;
        App.getContext().customerLat = 0;
        App.getContext().customerLng = 0;
        App.getContext().addressBean = null;
        App.getContext().current_lng = 0;
        App.getContext().current_lat = 0;
        App.getContext().current_city_code = null;
        startPage(LoginActivity.class);
        MainActivity.lastTabCurrent = 0;
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onAdError(String res) {

    }

    @Override
    public void jumpPage() {
        // Routes by LoginManager's current login state.
        if (LoginManager.getInstance().isLogin()) {
            startPage(MainActivity.class);
        } else {
            startPage(LoginActivity.class);
        }
    }

    /**
     * 禁用返回键
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops onFinish from navigating after the activity is gone.
        // Dismissing the dialogs avoids leaking their windows.
        cancelTimer();
        dismissPrivacyDialog();
    }


    /**
     * 检查版本信息
     */
    private void checkVersion() {
        // When permissionUserRejectBefore returns true, the listener goes on the VersionControl
        // singleton, the update dialog is bound and version data is fetched, and the method
        // returns here. Otherwise the stored grant is cleared and checkUpdate runs instead. In
        // both branches every listener outcome calls startTimer, so the splash always continues.
        if (PermissionUtils.INSTANCE.permissionUserRejectBefore(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            VersionControl.getInstance().setVersionUpdateListener(new VersionControl.VersionUpdateListener() {
                @Override
                public void onNoUpdate() {
                    startTimer();
                }

                @Override
                public void onGoNext() {
                    startTimer();

                }

                @Override
                public void onError(String msg) {
                    startTimer();

                }
            });
            VersionControl.getInstance().bindUpdateDialog(this);
            VersionControl.getInstance().getVersionData(this);
            return;
        } else {
            PermissionUtils.INSTANCE.clearGrantedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        VersionControl versionControl = VersionControl.getInstance()
                .checkUpdate(this, true, false, new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // A true result from checkUpdate also triggers the remote bottom-menu
                        // config check.
                        if (aBoolean) {
                            BottomMenuHelper.checkRemoteConfigMenu(AppStartActivity.this);
                        }
                    }
                });
        //设置接口回调
        versionControl.setVersionUpdateListener(new VersionControl.VersionUpdateListener() {
            @Override
            public void onNoUpdate() {
                startTimer();
            }

            @Override
            public void onGoNext() {
                startTimer();

            }

            @Override
            public void onError(String msg) {
                startTimer();

            }
        });
    }

    /**
     * A first launch opens WelcomeActivity. A logged-in user with stored info is checked through
     * getLoginCheck. In every other case, OauthActivity opens only when a SIM card is present,
     * JiGuangHelp.isHasApprove is false and isTime is true, and otherwise LoginActivity opens with
     * "isShow" set to true.
     */
    private void nextActivity() {
        if (isFirstIn) {
            startPage(WelcomeActivity.class);
        } else {
            if (Constants.getLoginStatus()) {
                if (StringUtils.isEmpty(Constants.getInfo())) {
                    if (DeviceUtils.ishasSimCard(this) && !JiGuangHelp.isHasApprove(this) && isTime) {
                        OauthActivity.start(this);
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("isShow", true);
                        startActivity(intent, true);
                    }
                } else {
                    mStartAdPresenter.getLoginCheck();
                }
            } else {
                if (DeviceUtils.ishasSimCard(this) && !JiGuangHelp.isHasApprove(this) && isTime) {
                    OauthActivity.start(this);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isShow", true);
                    startActivity(intent, true);
                }
            }
        }
    }


    /**
     * Opens the given class through the base startActivity overload with true, the same call the
     * other routes use.
     */
    private void startPage(Class clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent, true);
    }

    @Override
    public void connectTime(String str) {
        if (!StringUtils.isEmpty(str)) {
            // A reply of "2" sets isTime to true and App.isJiGaung to false, while "5" does the
            // reverse. An empty reply leaves both unchanged.
            isTime = Integer.parseInt(str) <= 3 ? true : false;
            App.getContext().isJiGaung = !isTime;
        }
    }


    @Override
    public void onJiGuangError() {
        // An error turns off the OauthActivity route in nextActivity.
        isTime = false;
    }

}
