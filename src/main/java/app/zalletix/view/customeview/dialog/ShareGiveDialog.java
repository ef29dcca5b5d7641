/*
 * Offers a lucky red packet for sharing: an animated GIF is shown, and the share button sends a
 * WeChat mini program message whose path carries the packet's order, package and config numbers.
 * The constructor sets up the layout, size, animation and the WXProxy result callback. setData
 * must supply the CouponPackageBean before share is tapped, because onClick reads it directly.
 * Share outcomes are reported as toasts, and each share tap is also recorded as a tracking event.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.CouponPackageBean;
import app.zalletix.draleria.R;
import app.zalletix.sdk.ShareResponseCallBack;
import app.zalletix.sdk.WXProxy;
import app.zalletix.sdk.WxReqHelper;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.buried.point.BPSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class ShareGiveDialog extends BaseDialog implements ShareResponseCallBack {
    @BindView(app.zalletix.R.id.share) TextView share;
    @BindView(R.id.cancel) TextView cancel;
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(app.zalletix.R.id.ivImg) ImageView ivImg;
    private Activity activity;

    private WXProxy wxProxy;
    private WxReqHelper wxReqHelper;
    private Bitmap mBitmap;
    private ShareResultToast shareResultToast;
    /**
     * Set only through setData and null until then.
     */
    private CouponPackageBean packageBean;


    public ShareGiveDialog(Context context) {
        super(context, app.zalletix.R.style.dialog_common);
        contentView(app.zalletix.R.layout.dialog_share_give).canceledOnTouchOutside(false);
        // The cast requires an Activity as the context; its resources are used later for the share
        // title.
        activity= (Activity) context;
        // Binding runs after contentView so the annotated views can be found in the dialog's
        // content.
        ButterKnife.bind(this);

        // Full width and content height, with a centered entry animation; touches outside do not
        // close it.
        layoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)).animType(AnimInType.CENTER)
                .canceledOnTouchOutside(false);
        shareResultToast = new ShareResultToast(context);
        wxProxy = WXProxy.getInstance();
        wxProxy.registerShareResponseCallBack(this);
        wxReqHelper = new WxReqHelper();
        // Decoded once and used as the mini program message thumbnail.
        mBitmap =((BitmapDrawable) context.getResources().getDrawable( app.zalletix.R.drawable.share_packet)).getBitmap();
        Glide.with(context).asGif().load(app.zalletix.R.drawable.pay_redpacket_grant).into(ivImg);
    }



    @OnClick({R.id.cancel,R.id.iv_close, app.zalletix.R.id.share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
            case R.id.iv_close:
                dismiss();
                break;

            case app.zalletix.R.id.share:
                dismiss();
                // The title puts the app's share name in square brackets ahead of a fixed
                // invitation to grab the red packet.
                String title = String.format("【%s】快来拼手气抢红包",activity.getResources().getString(app.zalletix.R.string.shar_app));
                // Example: order A1, package P2 and config C3 give
                // /pages/stores-list/stores-list?isluckyRedPacket=true&orderNoLucky=A1&packageNo=P2&configNo=C3.
                // The values are joined as they are, without URL encoding.
                String path = "/pages/stores-list/stores-list?isluckyRedPacket=true&orderNoLucky=" + packageBean.getOrderNo() + "&packageNo=" + packageBean.getPackageNo() + "&configNo=" + packageBean.getConfigNo();

                SendMessageToWX.Req req = wxReqHelper.buildWXminiProgramObj(" ",  path,  title ,mBitmap);
                wxProxy.sendReq(req);
                // The click is tracked after the request is handed to the proxy, with an empty
                // property map.
                BPSDK.getInstance().track(getContext(),"lucky-red-envelope_send_click", MapFactory.ofObjectMap());
                break;
            default:
                break;
         }
    }

    @Override
    public void onSuccess() {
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

    public void setData(CouponPackageBean packageBean){
        this.packageBean = packageBean;
    }
}
