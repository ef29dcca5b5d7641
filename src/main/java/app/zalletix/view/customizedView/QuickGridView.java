/*
 * Lays out quick-entry icons from a HomeHeadBean as rows of QuickItemView inside one container.
 * setData clears the container and then calls setGridData once per row. Style 0 puts every icon in
 * a single row; other styles split the list into rows of eachLineNum icons. Items of types 15 and
 * 10 receive the bean's coupon and dynamic counts. The type-10 item is kept, so a DynamicNumEvent
 * received while the view is attached can lower the bean's count and pass it on.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.event.DynamicNumEvent;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.model.javabean.homepage.QuickIconBean;

import com.u1city.androidframe.common.device.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快捷模块
 */

public class QuickGridView extends RelativeLayout {

    private LinearLayout defaultStyleLayout;
    /**
     * Most recently built item for a type-10 icon; changeDynamicNum forwards the lowered count to
     * it.
     */
    private QuickItemView mGuidDynamicItemView;
    private int modularStyle;
    private HomeHeadBean homeHeadBean;
    /**
     * Icons per row, taken from the bean; it must be non-zero, since setData and setGridData
     * divide by it.
     */
    private int eachLineNum;

    public QuickGridView(Context context) {
        this(context, null);
    }

    public QuickGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_quick_grid, this, true);
        defaultStyleLayout = (LinearLayout) rootView.findViewById(R.id.quick_default_ll);
        defaultStyleLayout.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setData(int modularStyle, HomeHeadBean homeHeadBean) {
        this.modularStyle = modularStyle;
        this.homeHeadBean = homeHeadBean;
        eachLineNum = homeHeadBean.getEachLineIcon();
        // Style 0 clears existing rows first and puts all icons in one row.
        if (modularStyle == 0) {
            this.clean();
            final LinearLayout wrapLayout = new LinearLayout(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            wrapLayout.setLayoutParams(params);
            wrapLayout.setGravity(Gravity.CENTER);
            setGridData(homeHeadBean.getIconList());
        } else {
            this.clean();
            int totalSize = homeHeadBean.getIconList().size();
            if (totalSize > eachLineNum) {
                // Row count is the ceiling of totalSize / eachLineNum. Example: 7 icons at 3 per
                // row give 7 / 3 + 1 = 3 rows, covering indices [0,3), [3,6) and [6,7).
                int splitNum = totalSize % eachLineNum == 0 ? totalSize / eachLineNum : totalSize / eachLineNum + 1;
                for (int i = 0; i < splitNum; i++) {
                    int splitEndIndex = (i + 1) * eachLineNum;
                    // A short last row ends at the list size.
                    if (splitEndIndex >= homeHeadBean.getIconList().size()) {
                        splitEndIndex = homeHeadBean.getIconList().size();
                    }
                    int splitBeginIndex = i * eachLineNum;
                    setGridData(homeHeadBean.getIconList().subList(splitBeginIndex, splitEndIndex));
                }
            } else {
                // When no more icons exist than fit in one row, a single row holds them all, e.g.
                // 4 icons at 4 per row.
                setGridData(homeHeadBean.getIconList());
            }
        }
    }

    private void setGridData(List<QuickIconBean> iconList) {
        final LinearLayout wrapLayout = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        wrapLayout.setLayoutParams(params);
        wrapLayout.setOrientation(LinearLayout.HORIZONTAL);
        wrapLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Each item's minimum width is an equal share of the screen, e.g. 1080 px / 4 per row =
        // 270 px.
        final int itemWidth = ScreenUtils.getScreenWidth(getContext()) / eachLineNum;
        for (QuickIconBean quickIconBean : iconList) {
            final QuickItemView itemView = new QuickItemView(getContext());
            itemView.setMinimumWidth(itemWidth);
            itemView.setGravity(Gravity.CENTER);
            // Type 15 gets the coupon count and type 10 the dynamic count; all other types get 0,
            // and every item gets the sign point number.
            if (quickIconBean.getAdvertisementType() == 15) {
                itemView.setIconData(quickIconBean, homeHeadBean.getCouponNum(), homeHeadBean.getSignPointNum());
            } else if (quickIconBean.getAdvertisementType() == 10) {
                itemView.setIconData(quickIconBean, homeHeadBean.getDynmaicNum(), homeHeadBean.getSignPointNum());
                mGuidDynamicItemView = itemView;
            } else {
                itemView.setIconData(quickIconBean, 0, homeHeadBean.getSignPointNum());
            }
            wrapLayout.addView(itemView);
        }
        defaultStyleLayout.addView(wrapLayout);
    }


    public void clean() {
        this.defaultStyleLayout.removeAllViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDynamicNum(DynamicNumEvent event) {
        // A non-null item means setData has run, so homeHeadBean is set. The bean's count drops by
        // one and is stored back as text, e.g. 5 becomes "4", so a later setData with the same
        // bean starts from the lowered count.
        if (null != mGuidDynamicItemView) {
            int num = homeHeadBean.getDynmaicNum() - 1;
            homeHeadBean.setDynmaicNum(num + "");
            mGuidDynamicItemView.changeDynamicNum(num);
        }
    }
}
