/*
 * Opens one of three fixed help pages in the in-app web page: each public method builds a path
 * with its query string, and open puts the session base URL and a slash in front, so the three
 * pages share one base and differ only in path and parameters.
 */
package app.zalletix.presenter.H5;

import android.content.Context;
import android.net.Uri;

import app.zalletix.core.AppSession;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.utils.StoreUtils;

/**
 * 打开说明类的 H5 页面（拼团玩法、会员成长规则、按标题的使用说明），在应用内的网页页面中显示，不带分享。
 */
public class GroupIntroPresenter {

    private final Context context;

    public GroupIntroPresenter(Context context) {
        this.context = context;
    }

    /** 拼团玩法介绍 */
    public void showGroupIntroduction() {
        open("groupIntroduce?storeId=" + StoreUtils.getStoreId(context));
    }

    /** 会员等级与成长值的规则（积分不够兑换特权时查看如何升级） */
    public void openMemberGrowthRule() {
        open("memberGrowthRule?customerId=" + AppSession.getCustomerId()
                + "&businessId=" + Uri.encode(AppSession.getBusinessId()));
    }

    /** 按标题打开使用说明，如“扫码支付使用说明” */
    public void openIntroPage(String title) {
        // A null title is sent as an empty title; Uri.encode escapes characters such as & and =,
        // so a title that contains them cannot split the query.
        open("introduce?title=" + Uri.encode(title == null ? "" : title)
                + "&businessId=" + Uri.encode(AppSession.getBusinessId()));
    }

    private void open(String path) {
        // With a null Context nothing opens and nothing is reported.
        if (context != null) {
            new WebPageHandlePresenter(context).startPage(AppSession.getBaseUrl() + "/" + path, true);
        }
    }
}
