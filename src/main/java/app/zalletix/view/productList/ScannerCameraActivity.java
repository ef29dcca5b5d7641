/*
 * Scans barcodes continuously with the camera and can also decode one picked from the photo album.
 * The activityTag extra routes each decoded text. With no tag, ScanCodeModelWork handles it. With
 * "login", the app requests guider info and opens registration. Any other tag returns the text to
 * the caller as "code" and finishes. initView binds the views, asks for camera permission, sets
 * titles and hints for the tag, and then initScanner starts decoding. onResume and onPause start
 * and stop the camera, and onPause also resets duplicate suppression.
 */
package app.zalletix.view.productList;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.modelWork.scan.ScanCodeModelWork;
import app.zalletix.model.modelWork.login.RegisterScanModelWork;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.login.GuiderCodeActivity;
import app.zalletix.view.login.RegisterActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.businessframe.Component.ZXingScanner.ScannerPhotoUtil;
import com.u1city.businessframe.common.permission.PermissionManager;
import com.u1city.module.net.Logger;

import java.util.List;

/**
 * 二维码扫描，activityTag 为 login 时为注册扫码
 */
public class ScannerCameraActivity extends RealBaseActivity implements ScannerPhotoUtil.PhotoScanResult {

    private static final String TAG = ScannerCameraActivity.class.getSimpleName();

    /**
     * 相册选图请求码
     */
    private static final int REQUEST_CODE = 234;
    public static final int SCANNERCAMERA = 100;
    /**
     * Intent extra key for the routing tag. The value REGISTERBYGUILDER ("login") selects the
     * registration flow.
     */
    public static final String ACTIVITYTAG = "activityTag";
    public static final String REGISTERBYGUILDER = "login";
    /**
     * The last accepted decode. The same text is ignored until onPause clears it, so leaving and
     * returning allows the same code to be scanned again.
     */
    private String lastText;
    private BeepManager beepManager;
    private String activityTag;

    @Bind(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeView;

    @Bind(R.id.tv_register_by_guilder)
    TextView hintTv;

    @Bind(R.id.zxing_viewfinder_view)
    ScannerFinderView viewfinderView;

    @Bind(R.id.title_rl)
    View titleRl;

    @Bind(R.id.back_iv)
    ImageView backIv;

    @Bind(R.id.activity_scanner_camera_default_title)
    View defaultTitle;
    @Bind(R.id.activity_scanner_camera_container_rl)
    RelativeLayout scanContainerRl;
    @Bind(R.id.activity_scanner_camera_crop_rl)
    RelativeLayout scanCropViewRl;
    @Bind(R.id.activity_scanner_camera_tips_tv)
    TextView codeToastTv;
    @Bind(R.id.tv_go_guider_code)
    TextView goGuider;
    @Bind(R.id.photo_iv)
    ImageView photoIv;
    @Bind(R.id.capture_scan_line)
    ImageView scanLineIv;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.ibt_back)
    ImageButton backIb;

    private ScannerPhotoUtil photoScanner;
    /**
     * A 1000 ms guard that the camera callback checks before accepting each result.
     */
    private FastClickGuard fastClickAvoider = new FastClickGuard(1000L);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_scanner_camera, 0);
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() != null) {
                // Both checks have to pass. A code held under the camera keeps producing the same
                // text, and only the first result is acted on.
                if (!fastClickAvoider.isFastClick() && !result.getText().equals(lastText)) { // 防抖处理
                    lastText = result.getText();
                    beepManager.playBeepSoundAndVibrate();

                    Logger.debug("********Decode********* :" + result);

                    // An empty or missing tag goes to general code handling, and "login" looks up
                    // the guider.
                    if (StringUtils2.isEmpty(activityTag)) {
                        ScanCodeModelWork.getInstance(ScannerCameraActivity.this).handleCode(lastText);
                    } else if (REGISTERBYGUILDER.equals(activityTag)) {
                        RegisterScanModelWork.requestGuiderInfo(ScannerCameraActivity.this, lastText, call);
                    } else {
                        // Any other tag ends the activity and hands the code back to the caller
                        // that started it for a result.
                        Intent intent = new Intent();
                        intent.putExtra("code", lastText);
                        setResult(RESULT_OK, intent);
                        finishAnimation();
                    }
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * After a guider lookup, a non-null bean opens RegisterActivity with flag 100 and the guider
     * code. A null bean does nothing.
     */
    RegisterScanModelWork.RequestGuiderInfoCallBack call  = new RegisterScanModelWork.RequestGuiderInfoCallBack() {
        @Override
        public void beforeRequest() {

        }

        @Override
        public void doCall(GuideBean guideBean) {
            if(guideBean!=null){
                String guilderId=guideBean.getGuiderCode();
                Intent intent=new Intent(ScannerCameraActivity.this,RegisterActivity.class);
                intent.putExtra("flag",100);
                intent.putExtra("guiderId",guilderId);
                startActivity(intent,true);
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        // Views must be bound before the tag branches below touch them.
        ButterKnife.bind(this);
        getPermission();
        activityTag = getIntent().getStringExtra(ACTIVITYTAG);
        // No tag means product scanning: the top title bar shows, the default title is hidden, and
        // a shop-code hint appears.
        if (StringUtils2.isEmpty(activityTag)) {
            titleRl.setVisibility(View.VISIBLE);
            defaultTitle.setVisibility(View.GONE);
            codeToastTv.setText("将店内二维码/条形码放入框中");
        } else if (REGISTERBYGUILDER.equals(activityTag)) {
            // In registration mode, a hint and a link to enter a guider code by hand are shown.
            // The link opens GuiderCodeActivity and closes the scanner.
            hintTv.setVisibility((View.VISIBLE));
            goGuider.setVisibility(View.VISIBLE);
            goGuider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ScannerCameraActivity.this, GuiderCodeActivity.class);
                    intent.putExtra("flag", 100);
                    startActivity(intent);
                    finishAnimation();
                }
            });
            titleRl.setVisibility(View.VISIBLE);
            defaultTitle.setVisibility(View.GONE);
            codeToastTv.setVisibility(View.GONE);
        } else {
            // Any other tag uses the default title and a plain QR hint.
            titleTv.setText("扫码");
            titleRl.setVisibility(View.GONE);
            defaultTitle.setVisibility(View.VISIBLE);
            codeToastTv.setText("请将二维码放入框中");
            // stopLoading is posted so it runs after the current UI pass, and only for this
            // caller-result mode.
            titleTv.post(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                }
            });
        }

        View statusView = findViewById(R.id.zxing_status_view);
        // The scanner library's own status text is hidden because this layout supplies its own
        // hint.
        statusView.setVisibility(View.GONE);
        initScanner();
    }

    private void initScanner() {
        // Continuous decoding keeps sending results to callback instead of stopping after the
        // first one.
        barcodeView.decodeContinuous(callback);
        beepManager = new BeepManager(this);
        photoScanner = ScannerPhotoUtil.newInstance(this, "没有找到二维码或条形码");
        photoScanner.setPhotoScanResult(this);
        // Keeps the viewfinder overlay lined up with the crop area whenever the layout changes.
        controlKeyboardLayout(scanContainerRl, scanCropViewRl);
    }

    /**
     * activity的根视图，需要跟布局
     *
     * @param root 最外层的view
     */
    private void controlKeyboardLayout(final View root, final View crop) {

        // Runs on every global layout pass. It reads the crop view's y position in the window,
        // subtracts 150 and passes the result to the viewfinder. For example, y = 400 gives a top
        // of 250.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                root.getWindowVisibleDisplayFrame(r);

                int[] location = new int[2];
                crop.getLocationInWindow(location);

                int top = location[1] - 150;
                viewfinderView.setTopDistance(top);
                Logger.debug("rootInvisibleHeight", "rootInvisibleHeight location[1]=" + location[1] + ";top" + top);

            }

        });
    }

    private void getPermission() {
        PermissionCallBack callback = new PermissionCallBack() {
            @Override
            public void onSuccess(String successPermission) {

            }

            @Override
            public void onfail(String faildPermission) {

            }
        };
        PermissionManager.getInstance().requestPermission(this, callback, Manifest.permission.CAMERA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview and decoding run only while the activity is in the foreground.
        barcodeView.resume();
        StatService.onPageStart(this, "商品扫码查询");
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
        // Clearing the last decode here is what lets a repeated code be accepted after the
        // activity resumes.
        lastText = null;
        StatService.onPageEnd(this, "商品扫码查询");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Asks for storage read permission before opening the album. If the permission is refused,
     * nothing happens.
     */
    public void photo() {
        PermissionCallBack callback = new PermissionCallBack() {
            @Override
            public void onSuccess(String successPermission) {
                startPhotoScanter();
            }

            @Override
            public void onfail(String faildPermission) {

            }
        };
        PermissionManager.getInstance().requestPermission(this, callback, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void startPhotoScanter() {
        Intent innerIntent = new Intent();
        // ACTION_OPEN_DOCUMENT needs KitKat, so older devices use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            innerIntent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            innerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        innerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(innerIntent, "选择二维码图片"), REQUEST_CODE);
    }

    @Override
    public void getPhotoResult(int resultCode, String content) {
        Logger.debug(TAG, "handleDecode ---------相册扫码-------->" + content);
        if (REGISTERBYGUILDER.equals(activityTag)) {
            RegisterScanModelWork.requestGuiderInfo(this, content, call);
        } else {
            ScanCodeModelWork.getInstance(this).handleCode(content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful album pick for REQUEST_CODE is decoded; a cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    photoScanner.decodePhoto(data);
                    break;
            }
        }
    }

    /**
     * Either back control closes the scanner, and the photo icon starts an album scan.
     */
    @OnClick({R.id.ibt_back, R.id.back_iv, R.id.photo_iv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.photo_iv:
                photo();
                break;
        }
    }
}
