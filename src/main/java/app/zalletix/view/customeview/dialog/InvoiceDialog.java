/*
 * Confirm dialog for leaving unsaved invoice details; pressing confirm sends an empty string to
 * the observer that was set last.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;

import app.zalletix.common.base.BaseObserver;

/**
 * 填写发票时点返回的确认框："确定"放弃填写（观察者收到 onNext），"取消"留在当前页。
 */
public class InvoiceDialog extends BaseTipDialog {

    private BaseObserver<String> observer;

    public InvoiceDialog(Context context) {
        super(context);
        setTexts("提示", "发票信息尚未保存，确定要离开吗？", "取消", "确定");
        // The observer is read at press time, so setObserver may be called after construction.
        setOnSure(() -> {
            if (observer != null) {
                observer.onNext("");
            }
        });
    }

    public void setObserver(BaseObserver<String> observer) {
        this.observer = observer;
    }
}
