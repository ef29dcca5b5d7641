/*
 * Shows share popups for a secondary page and keeps the share image, path and title between calls.
 * A share call first computes a mini-program path and title from the page id and share config. It
 * then takes a bitmap from the cache, from a download, or from the bundled shar_app drawable, and
 * shows one reused share dialog with a WeChat message built from these values. Poster sharing
 * needs a QR code path from the server: showSharePosterPop requests it, and the success handler
 * calls showSharePosterPop again. The fields parent, pageId, path, title and shareConfig must be
 * set by a share call before image callbacks, poster calls or dialog clicks read them.
 */
package app.zalletix.zpage.decoration;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.OtherPlatformEventRecordManager;
import app.zalletix.common.ReportEventType;
import app.zalletix.common.TrackParamsHelp;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.dialog.SavePosterDialog;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.remote.NetFactory;
import app.zalletix.sdk.WxReqHelper;

import com.bumptech.glide.Glide;
import com.buried.point.BPSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds share state between calls. The share bitmap is cached with its URL, and the QR path and
 * both dialogs are built once and reused, so later calls with a different page or config keep the
 * earlier poster.
 */
public class DecorationSecondPresenter{
    private WxReqHelper wxReqHelper ;
    /**
     * Written together with shareBmpUrl, so the cache check compares against the URL this bitmap
     * actually came from.
     */
    private Bitmap shareBmp;
    private String shareBmpUrl;
    private String path;
    private int pageId;
    private View parent;
    private SharePopDialog sharePopDialog;
    private ShareConfig shareConfig;

    /**
     * Stays null until the server answers; while it is null, showSharePosterPop fetches it instead
     * of showing the poster.
     */
    private String posterQrcodePath;
    private SavePosterDialog posterDialog;
    private int pageTag;
    private String title;

    /**
     * On each bitmap emitted by BmpCenter, caches it with its URL. Unless preloading, it shows the
     * popup using the path and title the fields hold when the callback runs. A preload therefore
     * fills the cache so a later showSharePop with the same URL skips the download.
     */
    public void getUrlBmp(final Context context, final String url,final boolean isPreLoad) {

        BmpCenter.getBmpByUrl(Glide.with(context), url, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                shareBmp = bitmap;
                shareBmpUrl = url;
                if(!isPreLoad){
                    showSharePop(parent,path,title,shareBmp);
                }
            }
        });

    }

    /**
     * 全部分享
     */
    public void showSharePop(View parent, final ShareConfig shareConfig, int pageId,int pageTag) {
        this.parent = parent;
        this.pageId = pageId;
        this.pageTag=pageTag;
        this.shareConfig = shareConfig;
        // Tag 1 builds a stores-list marketing path with the page id and the current customer id,
        // so getUserInfo() must be non-null here. Any other tag builds a seckill path; for
        // example, pageId 12 gives "/pages/seckill/seckill?pageId=12&storeId=…&channelId=…".
        if(pageTag==1){
            path = "/pages/stores-list/stores-list?isMarketing=true"+"&pageIds="+pageId+
                    "&shareCustomerId="+ LoginManager.getInstance().getUserInfo().getCustomerId();

        }else {
            path = "/pages/seckill/seckill?pageId=" + pageId + "&storeId=" + Constants.getStoreId() + "&channelId=" + Constants.getChannelId();
        }
        title = shareConfig.getShareContent() ;
        // A cached bitmap skips the download only when it came from the same image URL.
        if(shareBmp!=null && TextUtils.equals(shareBmpUrl, shareConfig.getShareUrl())){
            showSharePop(parent,path,title,shareBmp);
        }else {
            getUrlBmp(parent.getContext(), shareConfig.getShareUrl(), false);
        }

    }

    /**
     * Works like getUrlBmp, except that an empty or null URL decodes the bundled shar_app drawable
     * synchronously and returns without any download. Storing that URL lets a later call with the
     * same URL reuse the drawable through the cache check.
     */
    public void getSolitaireBmp(final Context context, final String url, final boolean isPreLoad) {
        if(TextUtils.isEmpty(url)){
            shareBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shar_app);
            shareBmpUrl = url;
            if(!isPreLoad){
                showSharePop(parent,path,title,shareBmp);
            }
            return;
        }
        BmpCenter.getBmpByUrl(Glide.with(context), url, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                shareBmp = bitmap;
                shareBmpUrl = url;
                if(!isPreLoad){
                    showSharePop(parent,path,title,shareBmp);
                }
            }
        });

    }
    /**
     * Sets the solitaire fields first, then reuses the cached bitmap only when its URL matches the
     * config's share URL.
     */
    public void showSolitaireSharePop(View view, ShareConfig shareConfig, int id) {
        createSloitaireParam(view,shareConfig,id);
        if(shareBmp!=null && TextUtils.equals(shareBmpUrl, shareConfig.getShareUrl())){
            showSharePop(view,path,title,shareBmp);
        }else {
            getSolitaireBmp(view.getContext(), shareConfig.getShareUrl(), false);
        }
    }

    /**
     * Unlike showSolitaireSharePop, always fetches the image again and skips the cache before the
     * popup opens.
     */
    public void shareSolitaireToWx(View view, ShareConfig shareConfig, int id) {
        createSloitaireParam(view,shareConfig,id);
        getSolitaireBmp(view.getContext(), shareConfig.getShareUrl(), false);
    }

    /**
     * Always builds a stores-list path keyed by solitairePageId and leaves pageTag unchanged.
     */
    public void createSloitaireParam(View parent, ShareConfig shareConfig, int pageId) {
        this.parent = parent;
        this.pageId = pageId;
        this.shareConfig = shareConfig;
        path = "/pages/stores-list/stores-list?solitairePageId=" + pageId + "&storeId=" + Constants.getStoreId() + "&channelId=" + Constants.getChannelId();
        title = shareConfig.getShareContent() ;

    }

    public void showSharePosterPop() {
        if (posterQrcodePath == null ) {
            getShareMiniQrcodeUrl(parent.getContext());
            return;
        }

        // The dialog is built once with the title, share URL and QR path of the first call; later
        // calls only show it. An empty or null title uses a fixed default caption.
        if (posterDialog == null) {
            posterDialog = new SavePosterDialog((AppCompatActivity) parent.getContext(), title == null || title.isEmpty() ? "优惠多多，活动多多，快来扫码逛逛吧~" : title, shareConfig.getShareUrl(), posterQrcodePath);
        }
        // An empty or null share URL gives the poster the bundled shar_app cover instead.
        if (shareConfig.getShareUrl() == null || shareConfig.getShareUrl().isEmpty()) {
            posterDialog.setLocalBillCover(R.drawable.shar_app);
        }
        posterDialog.show();
    }

    private void showSharePop(final View view, final String sharePath, final String title, final Bitmap bitmap) {
        // Created once from the first view's context, which must be an Activity for the cast. The
        // click listener reads the pageId field at click time, so tracking uses the latest page.
        if(sharePopDialog==null){
            final Activity activity = (Activity)view.getContext();
            sharePopDialog = new SharePopDialog(activity);
            sharePopDialog.setOnDismissListener(activity);
            sharePopDialog.addPostShare();
            sharePopDialog.setonItemCLickListener(new SharePopDialog.onItemCLickListener() {
                @Override
                public void onItemClick(int type) {
                    // 99 is the poster share item
                    if(type!=99){
                        // Every non-poster item sends a guide event and a page_share_click track
                        // event, both carrying pageId as the share id.
                        OtherPlatformEventRecordManager.Companion.getINSTANCE().reportGuideEvent(ReportEventType.SHARE_IN_SECONDARY_PAGER, pageId + "");
                        Map<String, String> map = TrackParamsHelp.Companion.getINSTANCE().generateReportParams();
                        map.put("share_id", pageId + "");
                        BPSDK.getInstance().track(activity,"page_share_click", map);
                    }else {
                        showSharePosterPop();
                    }
                }
            });
        }
        if(!sharePopDialog.isShowing()){
            sharePopDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        // Runs on every call, even when the dialog is already open, so the message always carries
        // the latest path, title and bitmap.
        sharePopDialog.buildWxMsg("", sharePath, title, bitmap);

    }


    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    public void hideSharePop() {
        if(sharePopDialog!=null&&sharePopDialog.isShowing()){
            sharePopDialog.dismiss();
        }
    }

    public void getShareMiniQrcodeUrl(Context c) {
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        String easyChannelId = c.getString(R.string.easy_channel_id);
        // Falls back to the easy_channel_id string resource when no matched store info is saved.
        String channelNo = MatchedStoreInfoHelper.Companion.getINSTANCE().getSaveMatcherStoreInfo() == null ? easyChannelId : MatchedStoreInfoHelper.Companion.getINSTANCE().getSaveMatcherStoreInfo().getChannelNo();
        Map map = new HashMap<>();
        map.put("qrCodeType", "7");
        map.put("channelId", userInfo.getChannelId());
        map.put("channelNo", channelNo);
        map.put("secondPageId", pageId+"");
        map.put("shareCustomerId", String.valueOf(userInfo.getCustomerId()));

        NetFactory.SERVICE_API.getShareUrl(map)
                .subscribe(new SuccessObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Stores the path before calling back, so the re-entry passes the null
                        // check and builds the dialog.
                        posterQrcodePath = s;
                        showSharePosterPop();
                    }
                });
    }
}
