package app.zalletix.zpage.commodity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.ShareConfig;

import com.bumptech.glide.Glide;

/**
 * Shares a page to WeChat as a mini-program card: shows the share pop at the bottom of the screen
 * and builds the card from a ShareConfig (miniPath, shareContent as title) with the picture set by
 * setShareBmp, or else the picture at shareUrl once it has loaded. With showPoster the pop also
 * offers the poster item (99), which the caller handles in its item listener.
 */
public class SharePresenter {

    private SharePopDialog sharePopDialog;
    private Bitmap shareBmp;

    public SharePresenter() {
    }

    public Bitmap getShareBmp() {
        return shareBmp;
    }

    public void setShareBmp(Bitmap shareBmp) {
        this.shareBmp = shareBmp;
    }

    public void showSharePop(View parent, ShareConfig config) {
        showSharePop(parent, config, false, null);
    }

    public void showSharePop(View parent, ShareConfig config, boolean showPoster, SharePopDialog.onItemCLickListener listener) {
        Activity activity = activityOf(parent == null ? null : parent.getContext());
        if (activity == null || activity.isFinishing() || config == null) {
            return;
        }
        hideSharePop();
        sharePopDialog = new SharePopDialog(activity, R.style.PopAnim);
        if (showPoster) {
            sharePopDialog.addPostShare();
        }
        if (listener != null) {
            sharePopDialog.setonItemCLickListener(listener);
        }
        sharePopDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        final SharePopDialog dialog = sharePopDialog;
        final String path = config.getMiniPath() == null ? "" : config.getMiniPath().trim();
        final String title = config.getShareContent() == null ? "" : config.getShareContent();
        if (shareBmp != null || TextUtils.isEmpty(config.getShareUrl())) {
            dialog.buildWxMsg("", path, title, shareBmp);
        } else {
            // The card waits for its picture; a picture that cannot load leaves the card without.
            BmpCenter.getBmpByUrl(Glide.with(activity), config.getShareUrl(), new BaseObserver<Bitmap>() {
                @Override
                public void onNext(Bitmap bitmap) {
                    super.onNext(bitmap);
                    dialog.buildWxMsg("", path, title, bitmap);
                }
            });
        }
    }

    public void hideSharePop() {
        if (sharePopDialog != null && sharePopDialog.isShowing()) {
            sharePopDialog.dismiss();
        }
        sharePopDialog = null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
