/*
 * Extends the standard JZ video player with a volume toggle, a like and share panel,
 * rounded-corner clipping and event reporting. startWindowFullscreen builds a second instance by
 * reflection and adds it over the activity content. It copies the data source, state, relation
 * data, listener and mute flag to that copy and points fullScreenVideo at it on both players.
 * likeClick and setRelationData write only to fullScreenVideo's like views, so they do nothing
 * until fullscreen has started. playOnThisJzvd clears the link again on return.
 */
package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.LoginManager;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.DecorationVideoRelationEntity;
import app.draleria.bussinessutils.utils.MapFactory;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.buried.point.BPSDK;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class MyDecorationJZVideo extends JZVideoPlayerStandard {

    /**
     * true means the next dealVoice call turns the volume on; false means it turns the volume off.
     */
    private boolean isMute = true;

    private ImageView voice;
    private LottieAnimationView like;
    private TextView likeCount;
    private LoveView loveView;

    private int moduleId;
    private DecorationVideoRelationEntity relationEntity;

    /**
     * On the inline player this points to the fullscreen copy; on the copy it points to itself, so
     * like handling works from either player.
     */
    private MyDecorationJZVideo fullScreenVideo;

    /**
     * Set before the loveView callback calls likeClick, and cleared in setRelationData. While it
     * is set, further loveView callbacks are ignored.
     */
    private boolean requestUrlForClickLike; // 被点击的点赞请求中

    private OnVideoListener onVideoListener;
    private RelativeLayout rootView;

    /**
     * A positive value overrides the four per-corner radii in dispatchDraw.
     */
    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    public MyDecorationJZVideo(Context context) {
        super(context);
    }

    public MyDecorationJZVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Log.e("装修播放器","init---------"+hashCode());
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        voice = (ImageView) findViewById(R.id.voice);
        loveView = (LoveView) findViewById(R.id.loveView);
        // A tap on the voice icon reaches onClick, which calls dealVoice.
        voice.setOnClickListener(this);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        // The like and share panel is inflated and added to rootView only while currentScreen is
        // 2.
        if(2 == currentScreen){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.decoration_jz_operation_right_layout, null);
            like = view.findViewById(R.id.like);
            likeCount = view.findViewById(R.id.likeCount);
            view.findViewById(R.id.flLike).setOnClickListener(this);
            view.findViewById(R.id.flShare).setOnClickListener(this);

            // This callback only adds a like. It needs three things: the entity is not liked
            // ("0"), the like animation has not reached progress 1, and no earlier request is
            // pending.
            loveView.setCallBack(() -> {
                if(relationEntity.isCustomerLike().equals("0")
                        && like.getProgress() != 1
                        && !requestUrlForClickLike){

                    requestUrlForClickLike = true;
                    likeClick();
                }
            });


            // Places the panel centred vertically at the end edge, 20dp in from that edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

            layoutParams.setMarginEnd(DisplayUtils.dip2px(20f));

            view.setLayoutParams(layoutParams);

            rootView.addView(view);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Setting isMute to true before dealVoice makes the toggle run its unmute branch, so after
        // prepare the volume is 1,1, the voice icon shows sound on and isMute is false.
        isMute = true;
        dealVoice();
    }

    @Override
    public void onClick(View v) {
        Log.e("装修播放器","onClick---------"+hashCode());
        // super.onClick runs first for every click; the branches below add extra handling after
        // it.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.start_layout) {
            // With no data source, or no URL at the current index, a no_url toast is shown and
            // nothing starts.
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == CURRENT_STATE_NORMAL) {
                // A source that starts with neither "file" nor "/" is treated as remote. On a
                // non-WiFi network it opens the WiFi dialog instead of playing, until that dialog
                // has been shown once.
                if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file") &&
                        !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // Once past the dialog, non-WiFi playback still starts but shows a data-usage
                // toast first.
                if (!JZUtils.isWifiConnected(getContext())) {
                    ToastCenter.init().showCenter("当前非WiFi网络播放,注意流量消耗");
                }
                startVideo();
                onEvent(101);
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                // After playback completes, a tap toggles the controls instead of starting again.
                onClickUiToggle();
            }
        } else if (i == R.id.retry_btn) {
            // These three branches do nothing beyond the non-WiFi toast.
            if (!JZUtils.isWifiConnected(getContext())) {
                ToastCenter.init().showCenter("当前非WiFi网络播放,注意流量消耗");
            }
        } else if (i == R.id.retry_layout) {
            if (!JZUtils.isWifiConnected(getContext())) {
                ToastCenter.init().showCenter("当前非WiFi网络播放,注意流量消耗");
            }
        }else if (i == R.id.start){
            if (!JZUtils.isWifiConnected(getContext())) {
                ToastCenter.init().showCenter("当前非WiFi网络播放,注意流量消耗");
            }
        }else if(i == R.id.voice){
            dealVoice();
        }else if(i == R.id.flLike){
            // flLike and flShare exist only in the panel inflated by setState.
            likeClick();
        }else if(i == R.id.flShare){
            if(onVideoListener != null){
                onVideoListener.onShare();
            }
        }

    }

    /**
     * Does nothing without a fullscreen copy. If already liked (anything but "0") it shows the
     * unliked image; otherwise it loads video_like.json with images from the "like" assets folder
     * and plays it. Either way the listener then gets onLike with the current entity.
     */
    private void likeClick() {
        if(fullScreenVideo == null){
            return;
        }
        if(!relationEntity.isCustomerLike().equals("0")){
            fullScreenVideo.like.setImageResource(R.drawable.img_video_un_like);
        }else{
            fullScreenVideo.like.setImageAssetsFolder("like");
            // fromFileSync reads and parses the animation file on the calling thread, on each
            // click.
            LottieComposition composition = LottieComposition.Factory.fromFileSync(getContext(), "video_like.json");
            fullScreenVideo.like.setComposition(composition);
            fullScreenVideo.like.playAnimation();
        }

        if(onVideoListener != null){
            onVideoListener.onLike(relationEntity);
        }
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * The entity is stored even when no fullscreen copy exists, so startWindowFullscreen can later
     * pass it on. "1" shows the liked image; any other value, or null, shows the unliked one.
     */
    public void setRelationData(DecorationVideoRelationEntity relationEntity) {
        this.relationEntity = relationEntity;
        if(fullScreenVideo == null){
            return;
        }
        if(relationEntity!= null && relationEntity.isCustomerLike().equals("1")){
            fullScreenVideo.like.setImageResource(R.drawable.img_video_like);
        }else{
            fullScreenVideo.like.setImageResource(R.drawable.img_video_un_like);
        }

        if(relationEntity != null){
            fullScreenVideo.likeCount.setText(relationEntity.getVideoLikes());
        }

        // Clearing the flag on the fullscreen copy lets the loveView callback send a like again.
        if(fullScreenVideo.requestUrlForClickLike){
            fullScreenVideo.requestUrlForClickLike = false;
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if(onVideoListener != null){
            onVideoListener.onStartPlay();
        }
    }

    /**
     * 处理静音
     */
    private void dealVoice() {
        // Works on the shared JZMediaManager media interface, so it changes the volume of whatever
        // that manager is playing, and then flips isMute.
        if (isMute) {
            JZMediaManager.instance().jzMediaInterface.setVolume(1,1);
            voice.setImageResource(R.drawable.img_video_voice);
            isMute = false;
        } else {
            JZMediaManager.instance().jzMediaInterface.setVolume(0,0);
            voice.setImageResource(R.drawable.img_video_voice_close);
            isMute = true;
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the custom layout that holds rootView, voice and loveView, which init looks up.
        return R.layout.jz_layout_standard_my_customer;
    }


    /**
     * Each radius setter calls invalidate so the next dispatchDraw rebuilds the clip path.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        invalidate();
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        invalidate();
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        invalidate();
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the measured size. For example, radius 0 with
        // leftTop 12 and the other corners 0 rounds only the top-left corner.
        Path path = new Path();
        if(radius>0){
            RectF rectF = new RectF(0,0,getMeasuredWidth(),getMeasuredHeight());
            path.addRoundRect(rectF, radius,radius, Path.Direction.CW);
        }else{
            // 左上、右上、右下、左下
            RectF rectF = new RectF(0,0,getMeasuredWidth(),getMeasuredHeight());
            // The array holds an x and y radius pair for each corner, in the order given above.
            float[] radiusArray = new float[]{
                    leftTopRadius, leftTopRadius,
                    rightTopRadius,rightTopRadius,
                    rightBottomRadius,rightBottomRadius,
                    leftBottomRadius,leftBottomRadius};

            path.addRoundRect(rectF,radiusArray, Path.Direction.CW);

            // The anti-alias and bitmap-filter draw filter is set only in the per-corner branch.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        }


        // Clipping before super.dispatchDraw makes the children, such as the video surface and
        // controls, draw inside the rounded shape.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }

    public interface OnVideoListener{
        void onStartPlay();

        void onShare();

        void onLike(DecorationVideoRelationEntity relationEntity);
    }

    public void setOnVideoListener(OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        // Casts the context to AppCompatActivity, so the player must sit in one. On return from
        // fullscreen the top bar's parent is shown again and fullScreenVideo is cleared, which
        // stops like updates.
        View top_bar = ((AppCompatActivity) getContext()).getWindow().getDecorView().findViewById(app.zalletix.draleria.R.id.top_bar);
        if(top_bar != null && top_bar.getParent() != null){
            ((View)top_bar.getParent()).setVisibility(View.VISIBLE);
        }
        fullScreenVideo = null;
    }

    @Override
    public void startWindowFullscreen() {
        // The top bar's parent is hidden while fullscreen is shown.
        View top_bar = ((AppCompatActivity) getContext()).getWindow().getDecorView().findViewById(app.zalletix.draleria.R.id.top_bar);
        if (top_bar != null && top_bar.getParent() != null) {
            ((View) top_bar.getParent()).setVisibility(View.GONE);
        }

        Log.i(TAG, "startWindowFullscreen  [" + this.hashCode() + "] ");
        hideSupportActionBar(getContext());
        ViewGroup vp = (JZUtils.scanForActivity(getContext()))
                .findViewById(Window.ID_ANDROID_CONTENT);
        // Removes any earlier fullscreen view with the same id, so only one copy sits in the
        // content view.
        final View old = vp.findViewById(R.id.jz_fullscreen_id);
        if (old != null) {
            vp.removeView(old);
        }

        // The shared texture view leaves the inline container here so addTextureView can attach it
        // to the copy.
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // Requires a public constructor that takes only a Context on the runtime class. Any
            // exception in this block is only printed.
            Constructor<? extends MyDecorationJZVideo> constructor = getClass().getConstructor(Context.class);
            MyDecorationJZVideo jzVideoPlayer = constructor.newInstance(getContext());
            jzVideoPlayer.setId(R.id.jz_fullscreen_id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            vp.addView(jzVideoPlayer, lp);

            jzVideoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            jzVideoPlayer.setUp(dataSourceObjects, currentUrlMapIndex, JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, objects);
            // The copy is set up as fullscreen before this call, so setState on it runs the
            // override above.
            jzVideoPlayer.setState(currentState);
            jzVideoPlayer.addTextureView();
            JZVideoPlayerManager.setSecondFloor(jzVideoPlayer);
            JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);

            fullScreenVideo = jzVideoPlayer;
            jzVideoPlayer.fullScreenVideo = jzVideoPlayer;
            // Called after fullScreenVideo is set on the copy, so the like icon and count are
            // filled on the copy's panel.
            jzVideoPlayer.setRelationData(relationEntity);
            jzVideoPlayer.moduleId = moduleId;
            jzVideoPlayer.onVideoListener = onVideoListener;
            // The mute flag is copied so the copy's voice toggle continues from the current volume
            // state.
            jzVideoPlayer.isMute = isMute;

            // Resets the inline player's UI to normal while the copy takes over playback.
            onStateNormal();

            jzVideoPlayer.progressBar.setSecondaryProgress(progressBar.getSecondaryProgress());
            jzVideoPlayer.startProgressTimer();
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the event twice: once bare, then with the user ID, module ID and current video URL as
     * parameters.
     */
    public void reportEvent(String eventId){
        Log.e("视频事件上报",eventId);
        BPSDK.getInstance().track(getContext(),eventId);
        HashMap<String,Object> params = MapFactory.ofObjectMap();
        params.put("用户ID", LoginManager.getInstance().getUserInfo().getUserId());
        params.put("模块ID", moduleId);
        params.put("视频URL", getCurrentUrl());
        BPSDK.getInstance().track(getContext(),eventId,params);
    }
}
