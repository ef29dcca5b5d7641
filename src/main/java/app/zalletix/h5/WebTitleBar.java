/*
 * Drives an H5 page's title bar through a list of views picked by fixed index. Every call goes
 * through view(), which yields null for an index the list lacks, so a shorter or null list just
 * leaves those parts untouched. initTitleBar sets the starting state and click handlers. setTitle,
 * setShowClose and showShare then change single parts as the page loads.
 */
package app.zalletix.h5;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.ShareEntity;
import app.zalletix.h5.bean.WebPageBean;
import app.zalletix.h5.presenter.WebPageSharePresenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * H5 页面的标题栏。视图按顺序为：标题、关闭、门店图标、分享图标、标题栏布局、返回图标、返回文字。
 */
public class WebTitleBar {

    private static final int TITLE = 0;
    private static final int CLOSE = 1;
    private static final int STORE = 2;
    private static final int SHARE = 3;
    private static final int LAYOUT = 4;
    private static final int BACK_ICON = 5;
    private static final int BACK_TEXT = 6;

    private final List<View> titleViews;

    public WebTitleBar(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    private View view(int index) {
        // Null for a null list or an index past its end. A five-view list, for example, has no
        // back icon or back text.
        return titleViews != null && index < titleViews.size() ? titleViews.get(index) : null;
    }

    /**
     * 初始：显示标题栏和返回，隐藏关闭、门店和分享；关闭直接结束页面，返回文字同返回键
     */
    public void initTitleBar(Activity activity) {
        setVisible(LAYOUT, true);
        setVisible(BACK_ICON, true);
        setVisible(CLOSE, false);
        setVisible(STORE, false);
        setVisible(SHARE, false);
        View close = view(CLOSE);
        if (close != null) close.setOnClickListener(v -> activity.finish());
        View backText = view(BACK_TEXT);
        // On a ComponentActivity this goes through the back dispatcher, so the back text gets the
        // same web-history handling as the system back key.
        if (backText != null) backText.setOnClickListener(v -> activity.onBackPressed());
    }

    public void setTitle(String title) {
        View view = view(TITLE);
        if (view instanceof TextView) {
            ((TextView) view).setText(title == null ? "" : title);
        }
    }

    /**
     * 网页可以后退时显示关闭按钮
     */
    public void setShowClose(boolean show) {
        setVisible(CLOSE, show);
    }

    /**
     * 页面参数指定了标题时使用它（返回 true）；否则返回 false，由网页提供标题
     */
    public boolean setTitleBarByType(WebPageBean bean, Activity activity) {
        // An empty title counts as none, so the page's own title is kept.
        if (bean == null || TextUtils.isEmpty(bean.getTitle())) {
            return false;
        }
        setTitle(bean.getTitle());
        return true;
    }

    /**
     * 网页的分享参数到达后：页面不隐藏分享且可以分享时显示分享图标，点击弹出分享框（微信好友、朋友圈）
     */
    public void showShare(WebPageSharePresenter share, WebPageBean bean, Activity activity) {
        // A null bean does not hide sharing. Only hideShare true, a null presenter or canShare
        // false does.
        boolean canShare = share != null && share.canShare() && (bean == null || !bean.isHideShare());
        setVisible(SHARE, canShare);
        View icon = view(SHARE);
        if (icon == null || !canShare) return;
        // The share values are read on tap, not when the icon is shown, so the dialog gets the
        // presenter's latest link, title and image.
        icon.setOnClickListener(v -> {
            JsonObject data = new JsonObject();
            data.addProperty("webpageUrl", share.getShareTargetUrl());
            data.addProperty("title", share.getTitle());
            data.addProperty("description", share.getSummary());
            data.addProperty("thumbData", share.getImageUrl());
            SharePopDialog dialog = new SharePopDialog(activity);
            dialog.addShareWxTimeLine();
            dialog.buildWxH5Req(new Gson().fromJson(data, ShareEntity.class), 0, 1);
            dialog.showAtLocation(icon, Gravity.BOTTOM, 0, 0);
        });
    }

    private void setVisible(int index, boolean visible) {
        View view = view(index);
        // GONE rather than INVISIBLE, so hidden buttons free their space in the bar.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
