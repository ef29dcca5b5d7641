/*
 * Shows and tears down two floating windows through EasyFloat: a live-stream player float tagged
 * live and a non-draggable share-earn badge tagged earn. One lazily created instance holds the
 * current player and video view, so showLiveFloat fills them, releaseVideoPlayer stops them, and
 * onDestroy stops the player tagged on the live float's view before dismissing the activity's
 * floats. Callers should go through getInstance and call onDestroy when the host activity ends.
 */
package app.zalletix.floatview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class FloatUtils {

    private onShareClickListener listener;
    private static FloatUtils INSTANCE;

    private TXCloudVideoView mVideoView;
    private TXLivePlayer mLivePlayer;

    public interface onShareClickListener {
        void onShareClick();
    }

    public static FloatUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FloatUtils();
        }
        return INSTANCE;
    }

    /**
     * 显示直播悬浮框
     */
    public void showLiveFloat(Activity activity, String playUrl) {

        // An empty or null URL shows nothing and leaves the player fields unchanged.
        if (TextUtils.isEmpty(playUrl)) return;
        EasyFloat.with(activity)
                .setTag("live")
                .setLayout(R.layout.float_live, view -> {
                    View ivClose = view.findViewById(app.zalletix.draleria.R.id.iv_close);

                    ivClose.setOnClickListener(v -> {
                        releaseVideoPlayer();
                        EasyFloat.hide(activity,"live");
                    });

                    // Releases before finishing, so the stream is stopped before the host activity
                    // goes away.
                    view.findViewById(R.id.video_view).setOnClickListener(v ->{
                        releaseVideoPlayer();
                        activity.finish();
                    });

                    mVideoView = view.findViewById(R.id.video_view);
                    // A fresh player is made each time this layout is built, and it replaces the
                    // fields. Only the newest player is reachable by releaseVideoPlayer; the
                    // video view keeps its own, which onDestroy releases.
                    mLivePlayer = new TXLivePlayer(activity);
                    mVideoView.setTag(mLivePlayer);
                    mLivePlayer.setPlayerView(mVideoView);
                    mLivePlayer.startPlay(playUrl,TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                })
                .setGravity(Gravity.END | Gravity.BOTTOM, -50,-380)
                .setSidePattern(SidePattern.RESULT_SIDE)
                .show();
    }

    /**
     * 销毁悬浮播放器
     */
    public void releaseVideoPlayer() {
        // Null checks let this run before any live float was shown; the fields are not cleared, so
        // a second call acts on the same player and view again.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }

        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
    }


    /**
     * 分享有赚
     */
    public void showShareEarnFloat(Activity activity,String earnAmount, onShareClickListener listener) {
        if(TextUtils.isEmpty(earnAmount)){
            return;
        }
        EasyFloat.with(activity)
                .setTag("earn")
                .setLayout(R.layout.float_shareeran, view -> {
                    TextView tvEarnAmount = view.findViewById(R.id.tv_earn);
                    // Prefixes the U+00A5 currency sign, so an earnAmount of 12.5 shows as ¥12.5.
                    tvEarnAmount.setText("\u00a5" + earnAmount);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the listener passed to this call, not the field; a null
                            // listener throws only when the badge is tapped.
                            listener.onShareClick();
                        }
                    });
                })
                .setGravity(Gravity.END | Gravity.BOTTOM, -30, -400)
                .setSidePattern(SidePattern.RESULT_SIDE)
                .setDragEnable(false)
                .show();
    }

    /**
     * Stops the live player of this activity's float, then dismisses the floats.
     */
    public void onDestroy(Activity activity) {
        View liveFloat = EasyFloat.getFloatView(activity, "live");
        if (liveFloat != null) {
            TXCloudVideoView videoView = liveFloat.findViewById(R.id.video_view);
            ((TXLivePlayer) videoView.getTag()).stopPlay(true);
            videoView.onDestroy();
        }
        EasyFloat.dismiss(activity);
    }


}
