/*
 * Overlay shown over a live stream that inflates the live_mask layout into itself, binds its child
 * views with ButterKnife and then switches between two states: breakOff for an interrupted stream
 * with a refresh row, and endLive for a finished one with a duration line. Taps on the refresh
 * row, the back frame and the close icon go to the OnBtnClickListener set through
 * setOnBtnClickListener, and are ignored while none is set. startRefresh and stopRefresh swap the
 * progress bar drawable and disable or enable the refresh row, so a refresh tap blocks further
 * taps until the caller calls stopRefresh or breakOff(false).
 */
package app.zalletix.zpage.live.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalletix.R;
import app.draleria.bussinessutils.utils.CircleTransform;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

public class LiveMaskLayout extends FrameLayout {
    private Context mActivity;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_long)
    TextView mTvLong;
    @BindView(R.id.ll_refreshing)
    LinearLayout mLlRefreshing;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    @BindView(app.zalletix.draleria.R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    /**
     * Null until setOnBtnClickListener is called; every click handler checks it first.
     */
    private OnBtnClickListener mlistener;

    public LiveMaskLayout(@NonNull Activity context) {
        super(context);
        this.mActivity = context;
        init();
    }

    public LiveMaskLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = context;
        init();
    }

    public LiveMaskLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = context;
        init();
    }

    private void init() {
        // With attachToRoot true the returned view is this layout, so the binding below searches
        // the inflated children; binding must follow inflation or the lookups fail.
        View view =  LayoutInflater.from(mActivity).inflate(R.layout.live_mask, LiveMaskLayout.this, true);
        ButterKnife.bind(this, view);
        // The mask starts in the refreshing state, so the refresh row is disabled from
        // construction on.
        startRefresh();
        mLlRefreshing.setOnClickListener((v) -> {
            if (mlistener != null) {
                // The row is disabled before the callback runs, so repeated taps are dropped while
                // the refresh is pending.
                startRefresh();
                mlistener.onRefreshClick();
            }
        });
        mFlBack.setOnClickListener((v) -> {
            if (mlistener != null) {
                mlistener.onCloseCLick();
            }
        });
        mIvClose.setOnClickListener((v) -> {
            if (mlistener != null) {
                mlistener.onCloseCLick();
            }
        });
    }
    /**
     * String.valueOf turns a null headUrl into the text "null" rather than null; the head image
     * uses the same drawable as placeholder and as error image, while the background load has
     * neither.
     */
    public void bindData( String nick,  String headUrl,  String bgUrl) {

        mTvNick.setText(nick);
        Picasso.get()
                .load(String.valueOf(headUrl))
                .transform(new CircleTransform())
                .placeholder(R.drawable.center_icon_moren_touxiang)
                .error(R.drawable.center_icon_moren_touxiang)
                .into(mIvHead);
        Picasso.get().load(bgUrl).into(mIvBg);
    }



    /**
     * Shows the whole mask and the refresh row; isRefresh true keeps the spinner and a disabled
     * row, false shows the static refresh drawable and lets the user tap to retry. It does not
     * hide the back frame or the duration line, so calling it after endLive leaves them showing.
     */
    public void breakOff(boolean isRefresh) {
        setVisibility(VISIBLE);
        mLlRefreshing.setVisibility(VISIBLE);
        if (isRefresh) {
            startRefresh();
        } else {
            stopRefresh();
        }
        mTvContent.setText("直播已中断");
        mIvClose.setVisibility(VISIBLE);
    }



    /**
     * Unlike breakOff this does not make the layout itself visible, so the caller must. For
     * duration "01:20:05" the line reads "直播时长: 01:20:05".
     */
    public void endLive(String duration) {
        mFlBack.setVisibility(VISIBLE);
        mLlRefreshing.setVisibility(GONE);
        stopRefresh();
        mTvContent.setText("直播已结束");
        mTvLong.setVisibility(VISIBLE);
        mTvLong.setText("直播时长: " + duration);
        mIvClose.setVisibility(GONE);
    }




    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mlistener = listener;
    }


    public void startRefresh() {
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_circle));
        mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_circle));
        mLlRefreshing.setEnabled(false);
    }
    public void stopRefresh() {
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.live_refresh2));
        mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.live_refresh2));
        mLlRefreshing.setEnabled(true);
    }
    public interface OnBtnClickListener {
        void onRefreshClick();
        void onCloseCLick();
    }
    
}
