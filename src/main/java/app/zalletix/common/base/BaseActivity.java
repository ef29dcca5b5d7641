package app.zalletix.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.AppManager;
import app.zalletix.view.customeview.dialog.LoadingDialog;
import app.draleria.bussinessutils.utils.FastClickAvoider;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen of the app.
 * A screen calls onCreate(savedInstanceState, layoutId, titleLayoutId) from its own onCreate: the
 * title bar layout (0 for none) is put above the content layout, the title bar's back button
 * (ibt_back) closes the screen unless the screen binds it itself, ButterKnife binds the fields,
 * and then setStatusBar, setStatusBarMode, init, initView, initData and setEvent run in that order.
 * The screen is kept in AppManager's stack while it lives, hears about the network going away and
 * coming back (onNetBreakUp / onNetReConnected), and has a loading dialog (showLoading /
 * hintLoading). startActivity(intent, true) opens the next screen and closes this one;
 * finishAnimation() closes it with the slide-out animation.
 * As a presenter's view (BaseView) it shows that loading dialog and shows errors as a toast.
 * Presenters added to presenters (BasePresenter or BaseNPresenter) are detached when the screen is
 * destroyed, which stops their running requests.
 */
public class BaseActivity extends RxAppCompatActivity implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    protected final List<Object> presenters = new ArrayList<>();

    /** Screens use it to drop a second tap that comes too soon after the first. */
    protected FastClickAvoider fastClickAvoider = new FastClickAvoider();

    private LoadingDialog loadingDialog;
    private BroadcastReceiver networkReceiver;
    private boolean networkConnected = true;
    /** The title bar inflated above the content, or null without one. */
    private View titleView;
    /** True when the screen binds its title bar's back button (ibt_back) itself. */
    private boolean customerDealBackClick;
    /** When the screen last came to the front (elapsed real time, ms). */
    private long resumeTime = SystemClock.elapsedRealtime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Sets up the screen; see the class comment.
     *
     * @param layoutResID      the content layout
     * @param titleLayoutResID the title bar layout put above it, or 0 for none
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResID, int titleLayoutResID) {
        // The int form: screens override it to inflate their data binding.
        setContentView(layoutResID);
        if (titleLayoutResID != 0) {
            setContentView(withTitleView(titleLayoutResID));
        }
        View back = findViewById(R.id.ibt_back);
        if (back != null && !customerDealBackClick) {
            back.setOnClickListener(v -> finishAnimation());
        }
        // Not unbound in onDestroy: screens still touch their views after super.onDestroy().
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarMode();
        init();
        initView();
        initData();
        setEvent();
        registerNetworkReceiver();
    }

    /**
     * The content layout through inflateContent, as the content view.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(inflateContent(LayoutInflater.from(this), layoutResID, (ViewGroup) findViewById(android.R.id.content)));
    }

    /**
     * The content view taken out of the window, with the title bar above it in a vertical
     * LinearLayout.
     */
    private View withTitleView(int titleLayoutResID) {
        ViewGroup frame = findViewById(android.R.id.content);
        View content = frame.getChildAt(0);
        frame.removeView(content);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = LayoutInflater.from(this).inflate(titleLayoutResID, root, false);
        root.addView(titleView);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /**
     * Inflates the content layout (not attached to parent, whose layout params it takes).
     */
    protected View inflateContent(LayoutInflater inflater, int layoutResID, ViewGroup parent) {
        return inflater.inflate(layoutResID, parent, false);
    }

    /**
     * Runs before initView.
     */
    public void init() {
    }

    /**
     * Finds and prepares the views (ButterKnife fields are bound already).
     */
    public void initView() {
    }

    /**
     * Loads the screen's data; runs after initView.
     */
    public void initData() {
    }

    /**
     * Sets the listeners; runs after initData.
     */
    public void setEvent() {
    }

    /**
     * Colours the status bar; by default white, to match the white title bars.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Status bar icons; by default dark, for a light status bar.
     */
    protected void setStatusBarMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Opens intent with the slide-in animation.
     *
     * @param isFinish whether this screen closes as the next one opens
     */
    public void startActivity(Intent intent, boolean isFinish) {
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Opens intent for a result with the slide-in animation.
     *
     * @param isFinish whether this screen closes as the next one opens
     */
    public void startActivityForResult(Intent intent, int requestCode, boolean isFinish) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Closes the screen with the slide-out animation.
     */
    public void finishAnimation() {
        finish();
        overridePendingTransition(0, R.anim.push_right_out);
    }

    /**
     * Whether the screen binds its title bar's back button itself; call it before
     * onCreate(savedInstanceState, layoutId, titleLayoutId), which otherwise makes that button close
     * the screen.
     */
    public void isCustomerDealBackClick(boolean customerDealBackClick) {
        this.customerDealBackClick = customerDealBackClick;
    }

    /**
     * Sets a click listener on the title bar (nothing without one).
     */
    public void setTitleOnClickListener(View.OnClickListener listener) {
        if (titleView != null) {
            titleView.setOnClickListener(listener);
        }
    }

    /**
     * Sets the text of the title bar's title (tv_title); nothing without one.
     */
    public void setTitleContent(String title) {
        View tvTitle = findViewById(R.id.tv_title);
        if (tvTitle instanceof TextView) {
            ((TextView) tvTitle).setText(title);
        }
    }

    /**
     * Seconds the screen has been in front since it last resumed.
     */
    public long getStayTime() {
        return (SystemClock.elapsedRealtime() - resumeTime) / 1000;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

    /**
     * Makes the status bar transparent, with the activity's content drawn under it.
     */
    public void statusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * The loading shown while a page's content loads; the same loading dialog as showLoading.
     */
    public void showAnimLoading() {
        showLoading();
    }

    public void hideAnimLoading() {
        hintLoading();
    }

    /**
     * Shows the loading dialog (one per screen; a second call while it shows does nothing).
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Hides the loading dialog, if it shows.
     */
    public void hintLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String msg) {
        hintLoading();
        showToast(msg);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastCenter.init().showCenter(msg);
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * The network has gone away while the screen was open (or was missing when it opened).
     */
    public void onNetBreakUp() {
    }

    /**
     * The network is back after onNetBreakUp.
     */
    public void onNetReConnected() {
    }

    private void registerNetworkReceiver() {
        if (networkReceiver != null) {
            return;
        }
        networkConnected = isNetworkConnected(this);
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = isNetworkConnected(context);
                if (connected == networkConnected) {
                    return;
                }
                networkConnected = connected;
                if (connected) {
                    onNetReConnected();
                } else {
                    onNetBreakUp();
                }
            }
        };
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (!networkConnected) {
            onNetBreakUp();
        }
    }

    @SuppressWarnings("deprecation")
    static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onDestroy() {
        for (Object presenter : presenters) {
            if (presenter instanceof BasePresenter) {
                ((BasePresenter) presenter).detachView();
            } else if (presenter instanceof BaseNPresenter) {
                ((BaseNPresenter) presenter).detachView();
            }
        }
        presenters.clear();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        hintLoading();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
