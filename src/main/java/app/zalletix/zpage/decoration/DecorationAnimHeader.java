package app.zalletix.zpage.decoration;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zalletix.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * The app's pull-to-refresh header (also the default header of every SmartRefreshLayout, see
 * App): a spinner and a line of text that follows the pull ("下拉刷新" / "释放刷新" / "正在刷新" /
 * "刷新完成"). setOnMoving reports the pull while it moves: whether the header is being pulled
 * (or springs back) and how far, from 0 (closed) to 1 (fully open); the home page fades its top
 * bar with it.
 */
public class DecorationAnimHeader extends InternalAbstract implements RefreshHeader {

    /**
     * Told of the header's movement: moving is false once it is back at rest, percent is the
     * open part of the header (0..1).
     */
    public interface OnMovingListener {
        void onMoving(boolean moving, float percent);
    }

    private final ProgressBar progress;
    private final TextView title;
    private OnMovingListener onMovingListener;
    /** The colour last given to setBg (0 until then). */
    private int bgColor;

    public DecorationAnimHeader(Context context) {
        this(context, null);
    }

    public DecorationAnimHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorationAnimHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.Translate;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        content.setPadding(0, padding, 0, padding);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        content.addView(progress, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(getResources().getColor(R.color.tv_color_666));
        title.setText("下拉刷新");
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = padding / 2;
        content.addView(title, titleParams);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(content, params);
    }

    /**
     * Background colour of the header (e.g. the page's background, or transparent).
     */
    public void setBg(int color) {
        bgColor = color;
        setBackgroundColor(color);
    }

    public int getBg() {
        return bgColor;
    }

    public void setOnMoving(OnMovingListener listener) {
        onMovingListener = listener;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (onMovingListener != null) {
            float open = Math.max(0f, Math.min(1f, percent));
            onMovingListener.onMoving(offset > 0, open);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                progress.setVisibility(GONE);
                title.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                title.setText("释放刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                progress.setVisibility(VISIBLE);
                title.setText("正在刷新");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(GONE);
        title.setText(success ? "刷新完成" : "刷新失败");
        // Milliseconds the result stays before the header closes.
        return 300;
    }
}
