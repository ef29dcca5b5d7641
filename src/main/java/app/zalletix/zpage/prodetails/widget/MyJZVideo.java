package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * The video player of the product pages: it plays muted until the voice button turns the sound
 * on, shows the voice button only while there is a picture to hear, and may shrink to a tiny
 * window when the page scrolls away from it (configWindowTiny).
 */
public class MyJZVideo extends JZVideoPlayerStandard {

    private static final String TAG = "MyJZVideo";

    /** configWindowTiny: the player may go to a tiny window. */
    public static final int TINY_ENABLED = 1;

    private ImageView voiceView;
    private boolean isMulti = true;
    private int tinyMode;

    public MyJZVideo(Context context) {
        super(context);
    }

    public MyJZVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The button that mutes and unmutes this player (owned by the page).
     */
    public void setVoiceView(ImageView voiceView) {
        this.voiceView = voiceView;
        updateVoiceView();
    }

    /**
     * @param isMulti true: muted
     */
    public void setIsMulti(boolean isMulti) {
        this.isMulti = isMulti;
        applyVolume();
    }

    public boolean isMulti() {
        return isMulti;
    }

    /**
     * @param mode TINY_ENABLED lets the player go to a tiny window; 0 keeps it in place
     */
    public void configWindowTiny(int mode) {
        this.tinyMode = mode;
    }

    /**
     * Whether the page may move the playing video to a tiny window now.
     */
    public boolean isTinyCanShow() {
        return tinyMode == TINY_ENABLED
                && currentState == CURRENT_STATE_PLAYING
                && currentScreen == SCREEN_WINDOW_NORMAL;
    }

    /**
     * Shows or hides the title bar over the video.
     */
    public void dealTitleContainer(boolean show) {
        if (topContainer != null) {
            topContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Lets go of the player when its page goes away: the video it plays stops (with its full
     * screen or tiny window) and the page's voice button is no longer held.
     */
    public void clear() {
        release();
        voiceView = null;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        applyVolume();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        updateVoiceView();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        updateVoiceView();
    }

    private void updateVoiceView() {
        if (voiceView != null) {
            voiceView.setEnabled(currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE);
        }
    }

    private void applyVolume() {
        if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) {
            return;
        }
        try {
            float volume = isMulti ? 0f : 1f;
            JZMediaManager.instance().jzMediaInterface.setVolume(volume, volume);
        } catch (RuntimeException e) {
            // No media player behind the manager (nothing is playing).
            Log.w(TAG, "volume not applied: " + e);
        }
    }
}
