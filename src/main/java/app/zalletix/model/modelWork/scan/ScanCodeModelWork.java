/*
 * Turns one scanned string into navigation. A link opens through CenterNavigator as a type-3
 * BaseModel, and any other text starts a product search with that text as the keyword. Each
 * instance wraps one activity, and getInstance always builds a new one, so no page is kept between
 * scans.
 */
package app.zalletix.model.modelWork.scan;

import android.app.Activity;
import android.widget.Toast;

import app.zalletix.center.CenterNavigator;

import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;

/**
 * 处理扫到的码（首页扫一扫）：网页链接（http / https）按链接打开（BaseModel type 3，与首页广告的链接相同），
 * 其他内容（商品条码等）作为关键字搜索商品。
 */
public class ScanCodeModelWork {

    /** BaseModel 的类型：打开链接 */
    public static final int TYPE_URL = 3;

    private final Activity activity;

    private ScanCodeModelWork(Activity activity) {
        this.activity = activity;
    }

    /** 绑定发起扫码的页面；每次扫码结果都用当前页面处理 */
    public static ScanCodeModelWork getInstance(Activity activity) {
        return new ScanCodeModelWork(activity);
    }

    public void handleCode(String code) {
        // A scan that arrives after the page has started finishing is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String text = code == null ? "" : code.trim();
        if (text.length() == 0) {
            // Uses the application context, so the toast does not hold on to the activity.
            Toast.makeText(activity.getApplicationContext(), "未识别到内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // CenterNavigator takes a BaseActivity, so any other activity gets no navigation and no
        // message.
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        BaseActivity page = (BaseActivity) activity;
        if (isUrl(text)) {
            BaseModel model = new BaseModel();
            model.setType(TYPE_URL);
            model.setUrl(text);
            CenterNavigator.openModel(page, model);
        } else {
            CenterNavigator.startSearchResult(page, text);
        }
    }

    private static boolean isUrl(String text) {
        String lower = text.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
