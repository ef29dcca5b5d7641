/*
 * Shows a popup of share options and sends prepared WeChat requests. initView binds the views,
 * adds the session option, and registers with the shared WXProxy instance so share results show as
 * toasts. Callers prepare requests with buildWxMsg or buildWxH5Req, which store them in a
 * SparseArray keyed by share type. Tapping an option sends the stored request for its type, while
 * the poster type only reaches the listener.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.center.BmpCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.adapter.ShareAdapter;
import app.zalletix.entity.resulte.ShareEntity;
import app.zalletix.entity.resulte.ShareFlavorEntity;
import app.zalletix.draleria.R;
import app.zalletix.sdk.ShareResponseCallBack;
import app.zalletix.sdk.WXProxy;
import app.zalletix.sdk.WxReqHelper;
import app.zalletix.share.ShareFlavorFactory;
import app.zalletix.zpage.order.widget.ShareLayout;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class SharePopDialog extends BasePopupWindow implements ShareResponseCallBack {

    @BindView(app.zalletix.R.id.ll_countainer)
    LinearLayout ll_countainer;

    @BindView(R.id.iv_close)
    ImageView iv_close;
    private ShareAdapter shareAdapter;
    private onItemCLickListener mListener;
    /**
     * Keyed by share type or scene. A later build for the same key replaces the earlier request.
     */
    private SparseArray<SendMessageToWX.Req> reqSparseArray = new SparseArray<>();
    private WXProxy wxProxy;
    private WxReqHelper wxReqHelper;
    private ShareResultToast shareResultToast;
    /**
     * Kept because lightOff takes the Activity, while the inherited mContext is used for the rest.
     */
    private Activity activity;

    public SharePopDialog(Activity context) {
        this(context, app.zalletix.R.style.PopAnim);
    }

    public SharePopDialog(Activity context, int style) {
        super(context, app.zalletix.R.layout.dialog_share, style);
        activity=context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

        iv_close.setOnClickListener(v -> dismiss());
        addShareFlavor(ShareFlavorFactory.WxSession());

        shareResultToast = new ShareResultToast(mContext);
        wxProxy = WXProxy.getInstance();
        // Share results reported by WXProxy to this callback reach onSuccess, onFail and onCancel
        // below.
        wxProxy.registerShareResponseCallBack(this);
        wxReqHelper = new WxReqHelper();
    }



    @Override
    public void initListener() {

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y){
        super.showAtLocation(parent,gravity,x,y);
        // The background is dimmed after the popup is shown, using the Activity passed to the
        // constructor.
        lightOff(activity);
    }


    public void addPostShare() {
        addShareFlavor(ShareFlavorFactory.Post());
    }

    public void addShareWxTimeLine(){
        addShareFlavor(ShareFlavorFactory.WxTimeLine());
    }

    /**
     * Each call appends a new option row, so adding the same flavor twice shows the option twice.
     */
    public void addShareFlavor(ShareFlavorEntity shareFlavorEntity) {
        ShareLayout shareLayout = new ShareLayout(mContext);
        shareLayout.bindData(shareFlavorEntity);
        shareLayout.setShareItemClick(share_type -> {
            // Poster share, handled by the listener only
            if (share_type == ShareFlavorFactory.TYPE_POST) {
                if (mListener != null) {
                    mListener.onItemClick(share_type);
                }
                dismiss();
            } else {
                if (mListener != null) {
                    mListener.onItemClick(share_type);
                }
                // The listener always hears a WeChat-type tap. The popup sends and closes only if
                // a request was built for that type; otherwise it stays open.
                if (reqSparseArray != null && reqSparseArray.get(share_type) != null) {
                    wxProxy.sendReq(reqSparseArray.get(share_type));
                    dismiss();
                }
            }
        });
        ll_countainer.addView(shareLayout);
    }


    /**
     * 发起分享请求
     */
    public void sendReq(){
        // Sends the session request without a tap. Nothing happens if none has been built yet.
        if (reqSparseArray != null && reqSparseArray.get(SendMessageToWX.Req.WXSceneSession) != null) {
            wxProxy.sendReq(reqSparseArray.get(SendMessageToWX.Req.WXSceneSession));
        }
    }


    /**
     * 预处理 小程序分享
     * @param webpageUrl
     * @param path
     * @param title
     * @param imgBitmap
     */
    public void buildWxMsg(String webpageUrl, String path, String title, Bitmap imgBitmap){
        SendMessageToWX.Req req = wxReqHelper.buildWXminiProgramObj(webpageUrl,path, title, imgBitmap);
        // Stored under the scene the helper set on the request, replacing any earlier request for
        // that scene.
        reqSparseArray.put(req.scene, req);
    }


    /**
     * 预处理 h5分享
     * @param shareData
     */
    public void buildWxH5Req(ShareEntity shareData, int... shareTypes){

        // The thumbnail loads asynchronously, so the requests exist only after onNext runs. A tap
        // before then finds no request and leaves the popup open.
        BmpCenter.getBmpByUrl(Glide.with(mContext), shareData.getThumbData(), new BaseObserver<Bitmap>(){

            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);

                // The base request is built for the session scene, and the other types are derived
                // from it.
                SendMessageToWX.Req req = wxReqHelper.buildWXWebPageObj(shareData.getWebpageUrl(), shareData.getTitle(), shareData.getDescription(),bitmap,SendMessageToWX.Req.WXSceneSession);
                for (int shareType : shareTypes) {
                    // WXSceneSession reuses the built request. Other types get a copy from
                    // reCreateReq. Passing no shareTypes stores nothing.
                    reqSparseArray.put(shareType,shareType == SendMessageToWX.Req.WXSceneSession?req:wxReqHelper.reCreateReq(req, shareType ));
                }
            }
        });
    }


    @Override
    public void onSuccess() {
        shareResultToast.success();
    }

    @Override
    public void onFail(String errorMsg) {
        shareResultToast.fail();
    }

    @Override
    public void onCancel() {
        shareResultToast.cancel();
    }

    public interface onItemCLickListener {
        void onItemClick(int type);
    }

    /**
     * Only one listener is kept, and a later call replaces it. With null, taps only send or
     * dismiss.
     */
    public void setonItemCLickListener(onItemCLickListener listener) {
        this.mListener = listener;
    }

}
