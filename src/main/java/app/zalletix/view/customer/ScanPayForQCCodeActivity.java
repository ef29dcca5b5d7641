/*
 * Shows a customer's payment bar code, masked code number, QR code and balance, and keeps them
 * current. initView binds the views, creates PayForPresenter with this activity as its view and
 * registers for EventBus. Sticky CodeRefreshEvent and PayStatusCheckEvent make the presenter fetch
 * a new code or check the current one, and the presenter answers through showCode and
 * showCodeStatus. onResume starts PayForServer and onStop stops it, except across a trip to a
 * full-size image screen, which isOnclickScycleImage tracks. On API 23 and up the screen
 * brightness is raised while the screen is open and restored in onDestroy.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.event.BarCodeEvent;
import app.zalletix.event.CodeRefreshEvent;
import app.zalletix.event.PayStatusCheckEvent;
import app.zalletix.event.QrImageEvent;
import app.zalletix.model.javabean.customer.PayForCodeBean;
import app.zalletix.model.javabean.customer.PayForCodeStatusBean;
import app.zalletix.presenter.H5.GroupIntroPresenter;
import app.zalletix.presenter.customer.PayForContract;
import app.zalletix.presenter.customer.PayForPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.screen.BrightnessUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class ScanPayForQCCodeActivity extends BaseActivity implements PayForContract.View {
    /**
     * Values of isOnclickScycleImage. NOT_CLICK marks an ordinary resume, which starts the
     * service. CLICK marks that an image screen was opened, so onStop leaves the service running
     * and the next onResume only resets the flag.
     */
    public static final int NOT_CLICK_IMAGE_COMEBACK = 1;       //未点击图片返回
    public static final int CLICK_IMAGE_COMEBACK = 2;            //点击图片返回

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_bar_code)
    ImageView ivBarCode;

    @Bind(R.id.tv_code_nums)
    TextView tvCodeNums;

    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    private PayForPresenter presenter;

    private static final String OPTION_IMAGE = "QC_Image_View";

    /**
     * Set the first time the write-settings page is opened, so later resumes without the
     * permission do not open it again.
     */
    private boolean hasSelected = false;
    private boolean isAutoBright;
    /**
     * Captured once, before the first change to 255, and written back in onDestroy;
     * hasOriginBrightness guards that one-time capture.
     */
    private int originBrightness;
    private boolean hasOriginBrightness;
    /**
     * Null until showCode receives a code and again after status "2"; while it is null, the image
     * clicks and the status check do nothing.
     */
    private PayForCodeBean payForCodeBean;
    private String paycodeUrl;
    private String payCodeText;
    private String payCodeHead;
    private String payCodeTail;
    private String payqrUrl;
    /**
     * Service intent, null until the first startMyService, which is why stopMyService checks it.
     */
    private Intent intent;
    private int isOnclickScycleImage = NOT_CLICK_IMAGE_COMEBACK;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_to_pay_for, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        presenter = new PayForPresenter(this);
        EventBus.getDefault().register(this);
        initTitlebar();
        bindEvent();
    }
    /*初始化事件绑定*/
    private void bindEvent() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // runs finishAnimation once.
        RxView.clicks(findViewById(R.id.ibt_back)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackClicked(aVoid);
            }

            public void onBackClicked(Void v) {
                finishAnimation();
            }
        });
        ivBarCode.setOnClickListener(new View.OnClickListener() {     //条形码
            @Override
            public void onClick(View v) {
                if(payForCodeBean!=null){
                    // Setting the flag before startActivity makes the coming onStop skip
                    // stopMyService. It also makes showCode forward refreshed codes as sticky
                    // events while the image screen is on top.
                    isOnclickScycleImage = CLICK_IMAGE_COMEBACK;
                    Intent it = new Intent(ScanPayForQCCodeActivity.this,ScanPayForBarImageActivity.class);
                    it.putExtra("imageBar",payForCodeBean.getBarCodeUrl());
                    it.putExtra("code",payForCodeBean.getPayCode());
                    startActivity(it);
                }
            }
        });
        ivQrCode.setOnClickListener(new View.OnClickListener() {     //二维码
            @Override
            public void onClick(View v) {
                if(payForCodeBean!=null){
                    isOnclickScycleImage = CLICK_IMAGE_COMEBACK;
                    Intent it = new Intent(ScanPayForQCCodeActivity.this,ScanPayForQCImageActivity.class);
                    it.putExtra("imageQc",payForCodeBean.getQrCodeUrl());
                    startActivity(it);
                    // Called straight after startActivity so the qr_out pair animates this
                    // transition.
                    overridePendingTransition(R.anim.qr_out, R.anim.qr_out_end);
                }
            }
        });
    }
    /*设置titlebar*/
    private void initTitlebar() {
        tvTitle.setText("付款");
        tv_rightBtn.setVisibility(View.VISIBLE);
        tv_rightBtn.setBackgroundResource(R.drawable.icon_payfor_hits);
        /*设置右上角点击意义*/
        tv_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GroupIntroPresenter(ScanPayForQCCodeActivity.this).openIntroPage("扫码支付使用说明");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设备亮度
        if (Build.VERSION.SDK_INT>=23){    //判断build sdk >=23
            // Without write permission, the system settings page for this package opens once. On a
            // later resume with the permission granted, the else branch runs, as it does on every
            // resume after that. If the permission is still missing, neither branch runs.
            if(!hasSelected && !Settings.System.canWrite(this)) {   //用户的手机权限
                hasSelected=true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else if(Settings.System.canWrite(this)){
                // Capturing only before the first change keeps a later resume from recording 255
                // as the original value.
                if (!hasOriginBrightness) {
                    isAutoBright = BrightnessUtils.isAutoBrightness(this);       //判断是否处于自动调节模式
                    originBrightness=BrightnessUtils.getScreenBrightness(this);        //获取当前屏幕亮度值
                    hasOriginBrightness = true;
                }
                // 255 is the top of Android's 0–255 system brightness range.
                BrightnessUtils.setScreenBrightness(this, 255);    //直接设置，无需设置是否是手动
            }
        }
        // A resume after an image screen skips startMyService because onStop left the service
        // running. Resetting the flag means the next ordinary stop and resume stops and restarts
        // the service.
        if(isOnclickScycleImage == NOT_CLICK_IMAGE_COMEBACK){
            startMyService();
        }else{
            isOnclickScycleImage = NOT_CLICK_IMAGE_COMEBACK;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(isOnclickScycleImage!=CLICK_IMAGE_COMEBACK){
            stopMyService();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        stopMyService();
        // Restores only when an original value was captured and writing settings is still allowed.
        // Auto mode is switched back on after the manual value is written.
        if (hasOriginBrightness && (android.os.Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this))){
            //还原最初屏幕亮度
            BrightnessUtils.setScreenBrightness(this, originBrightness);
            //恢复自动调节模式
            if(isAutoBright)
            BrightnessUtils.startAutoBrightness(this);
        }
    }
    /*启动服务*/
    public void startMyService(){
        intent = new Intent(this, PayForServer.class);
        startService(intent);
    }

    public void stopMyService() {
        if(intent!=null){
            stopService(intent);
        }
    }

    /**
     * Because the subscription is sticky, registering in initView delivers the last posted
     * CodeRefreshEvent at once, so a code is requested as the screen opens if such an event is
     * still held.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(CodeRefreshEvent event){
        presenter.getCodeReq();
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(PayStatusCheckEvent event){
        // Skipped while no code is held or the code is empty, so no status request goes out
        // without a code.
        if(payForCodeBean!=null){
            if(!StringUtils2.isEmpty(payForCodeBean.getPayCode())){
                presenter.getCodeStatusReq(payForCodeBean.getPayCode());
            }
        }
    }

    @Override
    public BaseActivity getAppContext() {
        return ScanPayForQCCodeActivity.this;
    }

    @Override
    public void showCode(PayForCodeBean payForCodeBean) {
        this.payForCodeBean = payForCodeBean;
        if (this.payForCodeBean != null) {
            paycodeUrl = payForCodeBean.getBarCodeUrl();
            ImageLoader.getInstance().displayImage(paycodeUrl, ivBarCode);
            payCodeText = payForCodeBean.getPayCode();
            // The code is masked only when it has at least 18 characters: "123456789012345678"
            // displays as "1234**********5678". Characters past the eighteenth are dropped, and a
            // shorter code leaves the previous text in place.
            if(payCodeText.length() >=18){
                payCodeHead = payCodeText.substring(0, 4);
                payCodeTail = payCodeText.substring(14, 18);
                tvCodeNums.setText(payCodeHead + "**********" + payCodeTail);
            }

            payqrUrl = payForCodeBean.getQrCodeUrl();
            ImageLoader.getInstance().displayImage(payqrUrl, ivQrCode);
            tvBalance.setText("零钱 (剩余¥" + payForCodeBean.getAccountBalance() + ")");

            // While an image screen is on top, the refreshed URLs are posted as sticky events so
            // that a screen subscribed to them shows the new code. Stickiness also lets a
            // subscriber that registers later receive the latest code.
            if(isOnclickScycleImage == CLICK_IMAGE_COMEBACK){
                BarCodeEvent codeEvent = new BarCodeEvent();
                codeEvent.setBarCodeUrl(payForCodeBean.getBarCodeUrl());
                codeEvent.setPayCode(payForCodeBean.getPayCode());
                EventBus.getDefault().postSticky(codeEvent);

                QrImageEvent qrImageEvent = new QrImageEvent();
                qrImageEvent.setQrCodeUrl(payForCodeBean.getQrCodeUrl());
                EventBus.getDefault().postSticky(qrImageEvent);

            }

        }
    }

    @Override
    public void showCodeStatus(PayForCodeStatusBean payForCodeStatusBean) {
        // Only status "2" acts. The code is cleared so later PayStatusCheckEvents send no request,
        // the result screen opens with getRealPayOut under "payAccount", and this screen finishes.
        // Any other status leaves everything as it is.
        if (payForCodeStatusBean != null && payForCodeStatusBean.getPayCodeStatus().equals("2")) {
            payForCodeBean = null;
            Intent it = new Intent(ScanPayForQCCodeActivity.this, ResultScanPayForQCActivity.class);
            it.putExtra("payAccount", payForCodeStatusBean.getRealPayOut());
            startActivity(it);
            finish();
        }
    }


}
