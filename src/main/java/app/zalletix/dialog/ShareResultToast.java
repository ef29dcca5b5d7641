package app.zalletix.dialog;

import android.content.Context;

import app.zalletix.center.ToastCenter;

/**
 * 分享等操作结果的提示
 */
public class ShareResultToast {

    /**
     * 提示统一由 ToastCenter 显示，context 只为与页面的构造方式一致
     */
    public ShareResultToast(Context context) {
    }

    public void success() {
        ToastCenter.init().showCenter("分享成功");
    }

    public void fail() {
        ToastCenter.init().showCenter("分享失败");
    }

    public void cancel() {
        ToastCenter.init().showCenter("取消分享");
    }

    /**
     * 成功时显示指定的文字
     */
    public void successByContent(String content) {
        ToastCenter.init().showCenter(content);
    }
}
