/*
 * Every method has an empty default, so implementers override only what they need. WXProxy calls
 * one of onSuccess, onFail or onCancel together with one of onShareSuccess or onShareFailed.
 */
package app.zalletix.sdk;

/**
 * 微信分享结果。页面按需实现：onSuccess / onFail / onCancel，或只关心成败的 onShareSuccess / onShareFailed。
 */
public interface ShareResponseCallBack {

    default void onSuccess() {
    }

    default void onFail(String errorMsg) {
    }

    default void onCancel() {
    }

    default void onShareSuccess() {
    }

    default void onShareFailed() {
    }
}
