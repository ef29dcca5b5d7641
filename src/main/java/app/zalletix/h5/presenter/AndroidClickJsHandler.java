/*
 * Bridges clicks from page script to native actions on the hosting activity. clickOnAndroid is the
 * method exposed to the WebView. For the phone case it hands showDialog to mHandler, so the
 * confirmation dialog is built on the handler's thread instead of the script-bridge thread. In
 * that dialog the right button dismisses it and dials the number, and the left button only
 * dismisses it.
 */
package app.zalletix.h5.presenter;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.xiaonengchat.CustomerServiceChatUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.buried.point.BPSDK;

public class AndroidClickJsHandler {

    private BaseActivity baseActivity;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this object, so
     * posted work runs there; the handler must therefore be created on the UI thread for the
     * dialog to be shown safely.
     */
    private Handler mHandler = new Handler();

    public AndroidClickJsHandler(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Called from page script. Type 1 opens online customer service, type 2 asks (on the main
     * thread) before dialling phoneNum, and any other type does nothing. Always returns 0.
     */
    @JavascriptInterface
    public int clickOnAndroid(int type, String phoneNum) {
        switch (type) {
            case 1:
                // Online chat starts, and the click is tracked, only when a platform id is
                // configured; with an empty id the user gets a "not yet available" toast instead.
                if (!StringUtils.isEmpty(Constants.getPlatFormId())){
                    CustomerServiceChatUtils.Companion.getInstance().startChat(baseActivity, 1, false, null);
                    BPSDK.getInstance().track(baseActivity, "service_online_click");
                }else {
                    ToastUtils.init().show("暂未开通，敬请期待~");
                }
                break;
            case 2:
                // The script-bridge call returns right away; the dialog appears later, when the
                // posted lambda runs with the captured phoneNum.
                mHandler.post(() -> showDialog(phoneNum));
                break;
        }
        return 0;
    }

    private void showDialog(String ss){
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(baseActivity, ss, "", "取消", "呼叫", null);
        // The centre button is left without an action, so only cancel and call react.
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onCentreClickListener() {

            }
            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                UIHelper.startToPhone(baseActivity, ss);
            }
        });
        hintDialog.show();
    }

}
