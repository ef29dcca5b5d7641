/*
 * Provides a SmartRefresh footer that inflates its own layout and switches between a loading
 * spinner and a no-more-data block. ButterKnife binds the views in the constructor, so
 * setBackground and setNoMoreData depend on that binding. Whether the description text appears in
 * the no-more-data state is decided by setIsShowNoDataDes at the moment that state is entered.
 */
package app.zalletix.zpage.decoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class DecorationFooter extends InternalAbstract implements RefreshFooter {
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.noMoreData)
    LinearLayout noMoreDataLayout;
    @BindView(R.id.root)
    ConstraintLayout root;

    private boolean mNoMoreData = false;
    //是否展示没有更多数据
    private boolean mIsShowNoDataDes = false;


    public DecorationFooter(Context context) {
        this(context, null);
    }

    /**
     * Takes effect only the next time setNoMoreData switches to true; calling it while the no-more
     * state is already shown changes nothing.
     */
    public void setIsShowNoDataDes(boolean isShow) {
        this.mIsShowNoDataDes = isShow;
    }

    public DecorationFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorationFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translate makes the footer move together with the content during a pull.
        mSpinnerStyle = SpinnerStyle.Translate;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_decoration_footer, this);
        ButterKnife.bind(this, rootView);
    }

    public void setBackground(int color) {
        root.setBackgroundColor(color);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            loading.setVisibility(noMoreData ? GONE : VISIBLE);
            if (noMoreData) {
                tvBottom.setVisibility(mIsShowNoDataDes ? VISIBLE : GONE);
            }
            noMoreDataLayout.setVisibility(noMoreData ? VISIBLE : GONE);
        }
        return true;
    }
}
