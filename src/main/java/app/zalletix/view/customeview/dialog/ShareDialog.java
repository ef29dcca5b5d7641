/*
 * Shows a QR code for the app's share link and, when the share button is tapped, sends the same
 * link to WeChat as a web page message. The constructor does all the setup: it parses the
 * logged-in customer from stored JSON, inflates and binds the layout, draws the QR code and
 * registers the dialog with the shared WXProxy. The proxy's share result callbacks then show as
 * toasts.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.sdk.ShareResponseCallBack;
import app.zalletix.sdk.WXProxy;
import app.zalletix.sdk.WxReqHelper;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class ShareDialog extends BaseDialog implements ShareResponseCallBack {
    @BindView(app.zalletix.draleria.R.id.iv_close) ImageView ivClose;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.share) TextView share;
    private ShareResultToast shareResultToast;
    private WXProxy wxProxy;
    private LoginResult.CustomerInfoBean customerInfoBean;
    private Context context;
    /**
     * Thumbnail image decoded once in the constructor and attached to each share request.
     */
    private Bitmap mBitmap;
    private WxReqHelper wxReqHelper;

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
        if (customerInfoBean == null) {
            // Customer info is parsed from the JSON string returned by Constants.getInfo(). Its
            // customer id is read right below and again in onClick, so that JSON must parse to a
            // non-null object.
            customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_pull, null);
        ButterKnife.bind(this, view);
        contentView(view).canceledOnTouchOutside(true);
        shareResultToast = new ShareResultToast(context);
        wxProxy = WXProxy.getInstance();
        // Registering here routes onSuccess, onFail and onCancel for shares sent through the
        // singleton proxy to this dialog.
        wxProxy.registerShareResponseCallBack(this);
        wxReqHelper = new WxReqHelper();
        // The QR payload is SHARE_APP, then startTag, a hyphen and the customer id, drawn at 500
        // by 500 pixels. onClick builds the identical string, so the scanned code and the shared
        // link match.
        img.setImageBitmap(ZXingUtils.createQRImage(context.getString(R.string.SHARE_APP) + context.getString(R.string.startTag) + "-" + customerInfoBean.getCustomerId(), 500, 500));
        mBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.shar_app)).getBitmap();
    }

    @OnClick({R.id.share, app.zalletix.draleria.R.id.iv_close})
    void onClick(View view) {
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.iv_close:
                dismiss();
                break;
            case R.id.share:
                // The dialog closes before the request is sent. The share outcome still comes back
                // through the callbacks below, because this dialog stays registered on wxProxy.
                dismiss();
                SendMessageToWX.Req req = wxReqHelper.buildWXWebPageObj(context.getString(R.string.SHARE_APP) + context.getString(R.string.startTag) + "-" + customerInfoBean.getCustomerId(), context.getResources().getString(
                        R.string.shar_app), context.getResources().getString(R.string.shar_context), mBitmap, 0);
                wxProxy.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Each result callback only forwards to the matching toast. The failure message passed to
        // onFail is not displayed.
        shareResultToast.success();
    }

    @Override
    public void onFail(String msg) {
        shareResultToast.fail();
    }

    @Override
    public void onCancel() {
        shareResultToast.cancel();
    }
}
