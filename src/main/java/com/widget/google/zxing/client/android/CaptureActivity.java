/*
 * A subclass of the zxing-android-embedded capture screen that adds a way to return text decoded
 * from a picture as the SCAN_RESULT extra, with RESULT_OK.
 */
package com.widget.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 扫码页：用 zxing-android-embedded 的相机扫码界面扫描条码/二维码，扫到的内容以
 * "SCAN_RESULT" 附加数据返回给打开它的页面（RESULT_OK）。
 * 子类可重写 getPhotoCaptureData 处理从相册图片识别出的内容（需调用 super，它负责返回结果）。
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {

    public static final String EXTRA_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 从图片识别出的内容：作为结果返回
     */
    public void getPhotoCaptureData(String data) {
        // setResult only records the result. The opener receives it once the activity finishes,
        // for example through finishAnimation.
        Intent result = new Intent();
        result.putExtra(EXTRA_RESULT, data);
        setResult(Activity.RESULT_OK, result);
    }

    /**
     * 关闭页面
     */
    public void finishAnimation() {
        finish();
    }
}
