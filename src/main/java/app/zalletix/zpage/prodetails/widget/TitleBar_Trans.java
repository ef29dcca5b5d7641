/*
 * Provides a title bar whose back and share images forward taps to one listener registered through
 * setOnTitleTransListener. Taps made while no listener is set do nothing.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.view.controls.StatusBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TitleBar_Trans extends FrameLayout {

    @BindView(R.id.status_bar)
    StatusBarView trans_statusBar;
    @BindView(app.zalletix.draleria.R.id.iv_back)
    ImageView trans_iv_back;
    @BindView(R.id.trans_share)
    ImageView transShare;

    /**
     * Holds a single listener. Each call to setOnTitleTransListener replaces it, and passing null
     * turns both buttons into no-ops.
     */
    private OnTitleTransListener mlistener;

    public interface OnTitleTransListener {
        void onCLoseClick();

        void onShareClick();
    }

    public TitleBar_Trans(Activity context) {
        super(context);
        init();
    }

    public TitleBar_Trans(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBar_Trans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the bar's layout is added under this frame and the frame
        // is returned, so the bound views are searched within the widget itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pro_titlebar_trans, this, true);
        ButterKnife.bind(this, view);

        // Each lambda reads mlistener at tap time, so a listener set after init still receives
        // clicks.
        trans_iv_back.setOnClickListener(v -> {
            if (mlistener != null) mlistener.onCLoseClick();
        });
        transShare.setOnClickListener(v -> {
            if (mlistener != null) mlistener.onShareClick();
        });
    }

    // Only the back and share buttons are toggled; the bar itself stays as it is.
    @Override
    public void setVisibility(int visibility) {
        // GONE here collapses only the two images; the frame keeps its own visibility and its
        // layout space.
        trans_iv_back.setVisibility(visibility);
        transShare.setVisibility(visibility);

    }

    public void setOnTitleTransListener(OnTitleTransListener listener) {
        mlistener = listener;
    }
}
