/*
 * Both entry points ignore the live id and end in the same toast; no page opens and nothing is
 * kept between calls.
 */
package app.zalletix.presenter.liveShow;

import android.app.Activity;

import com.u1city.androidframe.common.toast.ToastUtils;

/**
 * 进入直播间 / 直播详情。
 * 直播视频服务在这个版本里没有接入（没有播放 SDK），这里是它的替身：不打开任何直播页面，
 * 只提示顾客直播暂不可用，不假装已经进入直播。
 */
public class LiveShowPlayPresenter {

    private final Activity activity;

    public LiveShowPlayPresenter(Activity activity) {
        this.activity = activity;
    }

    /** 进入正在直播的直播间 */
    public void enterLiveRoom(String liveId) {
        unavailable();
    }

    /** 打开（预告或回放的）直播详情 */
    public void enterLiveDetail(String liveId) {
        unavailable();
    }

    private void unavailable() {
        // A null or finishing activity skips the toast, so a call during teardown does nothing.
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.showShort(activity, "暂不支持观看直播");
        }
    }
}
