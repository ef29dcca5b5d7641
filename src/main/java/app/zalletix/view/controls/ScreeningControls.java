/*
 * A filter bar with a sales sort, a price sort that toggles direction, and a horizontal list of
 * categories, all reporting to one OnScreeningChangeListener. A click on either sort restyles both
 * labels so the chosen one is large, bold and dark while the other is reset, then notifies the
 * listener. The price sort also flips the shared isDown2Up flag first. Category taps keep
 * curSelectCategoryPos and the adapter's selected position in step and report a category code.
 * setListener must be called before any category can be tapped, since that path calls the listener
 * directly.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.zpage.search.adapter.SearchCategoryAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.buried.point.BPSDK;

import java.util.List;

public class ScreeningControls extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    private TextView rbSales, rbPrice, tv_filter;

    private RecyclerView categoryRv;

    private SearchCategoryAdapter filterAdapter;

    /**
     * Starts true, so the first price click flips it to false and shows the top arrow; the second
     * flips it back to true with the bottom arrow, and so on.
     */
    private boolean isDown2Up = true;

    /**
     * -1 means no category is selected; every change here is mirrored into
     * filterAdapter.setSelectPos so the highlight matches.
     */
    private int curSelectCategoryPos = -1;

    private OnScreeningChangeListener mListener;

    public void setListener(OnScreeningChangeListener listener) {
        mListener = listener;
    }

    public interface OnScreeningChangeListener {
        void onSaleClick();
        void onPriceClick(boolean isDown2Up);
        void onFilterClick(String categoryCode);
    }

    public ScreeningControls(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ScreeningControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public ScreeningControls(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_screening_contral, this);
        categoryRv = findViewById(app.zalletix.draleria.R.id.categoryRv);
        LinearLayout llSales = findViewById(app.zalletix.draleria.R.id.ll_sales);
        LinearLayout llPrice = findViewById(app.zalletix.draleria.R.id.ll_price);
        rbSales = findViewById(R.id.rb_sales);
        rbPrice = findViewById(R.id.rb_price);

        RelativeLayout rlSelect = findViewById(R.id.rl_select);
        tv_filter = findViewById(R.id.tv_filter);
        rbSales.setTag(0);
        rbPrice.setTag(0);
        llSales.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        rbSales.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        rlSelect.setOnClickListener(this);
        tv_filter.setOnClickListener(this);

        initRecycleView();

        initAdapter();
    }

    private void initRecycleView() {
        // calculateSpeedPerPixel returns milliseconds per pixel, so smooth scrolls go at
        // 300/densityDpi ms per pixel, much slower than the library default; at 480 dpi that is
        // 0.625 ms per pixel, so a 1000 px scroll takes about 625 ms.
        categoryRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller mScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 300f / displayMetrics.densityDpi;
                    }
                };
                mScroller.setTargetPosition(position);
                startSmoothScroll(mScroller);
            }
        });
        // getDimension returns pixels as a float, and the cast to int drops any fraction.
        BaseDecoration itemDecoration = new BaseDecoration(1, (int) getResources().getDimension(R.dimen.dp_12));
        categoryRv.addItemDecoration(itemDecoration);
    }

    private void initAdapter() {
        // Starts with no data; setCategoryData fills it later through setNewData.
        filterAdapter = new SearchCategoryAdapter(null);
        categoryRv.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already selected item clears the selection and reports an empty code:
            // tap 2 selects 2, tap 2 again resets to -1 and sends "".
            if (curSelectCategoryPos == position) {
                curSelectCategoryPos = -1;
                filterAdapter.setSelectPos(-1);
                mListener.onFilterClick("");
                return;
            }
            curSelectCategoryPos = position;
            filterAdapter.setSelectPos(position);
            // The tracking event and the filter callback only happen for a non-null entry, but the
            // selection has already moved to this position either way.
            final CategoryFilterBean categoryFilterBean = (CategoryFilterBean) adapter.getData().get(position);
            if (categoryFilterBean != null) {
                BPSDK.getInstance().track(getContext(), "searchResult_cat_click");
                mListener.onFilterClick(categoryFilterBean.getCategoryCode());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All three drawables are loaded fresh on every click, and each is bounded by the red
        // rect's minimum size.
        Drawable drawable = getResources().getDrawable(R.drawable.filter_red_rect);
        Drawable checkNoDrawable = getResources().getDrawable(R.drawable.iv_screening_check_no);
        Drawable filterGray = getResources().getDrawable(R.drawable.filter_grey);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        checkNoDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        filterGray.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The container and its label share a case, so a click on either one gives the same
        // result.
        switch (v.getId()) {
            case app.zalletix.draleria.R.id.ll_sales:
            case R.id.rb_sales:
                // Sales becomes active with the red rect below it, 16sp and bold. Price is reset
                // to the neutral arrow, 14sp and regular, leaving isDown2Up unchanged.
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                rbSales.setTextColor(getResources().getColor(R.color.color_222));
                rbSales.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rbSales.getPaint().setFakeBoldText(true);//粗体

                rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, checkNoDrawable, null);
                rbPrice.setTextColor(getResources().getColor(R.color.tv_color_666));
                rbPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rbPrice.getPaint().setFakeBoldText(false);//粗体

                if (null != mListener) {
                    mListener.onSaleClick();
                }

                break;
            case app.zalletix.draleria.R.id.ll_price:
            case R.id.rb_price:
                // The flag is flipped before the listener is called, so onPriceClick receives the
                // new direction.
                if (isDown2Up) {
                    isDown2Up = false;
                    checkNoDrawable = getResources().getDrawable(R.drawable.iv_screening_check_top);
                    checkNoDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // The active price label shows the direction arrow on the right and the red
                    // rect underneath.
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, checkNoDrawable, drawable);
                } else {
                    isDown2Up = true;
                    checkNoDrawable = getResources().getDrawable(R.drawable.iv_screening_check_bottom);
                    checkNoDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, checkNoDrawable, drawable);
                }

                // All drawables are cleared from sales, including its underline, so only price
                // looks active.
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSales.setTextColor(getResources().getColor(R.color.tv_color_666));
                rbSales.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rbSales.getPaint().setFakeBoldText(false);//粗体

                rbPrice.setTextColor(getResources().getColor(R.color.color_222));
                rbPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rbPrice.getPaint().setFakeBoldText(true);//粗体

                if (null != mListener) {
                    mListener.onPriceClick(isDown2Up);
                }
                break;

        }
    }

    /**
     * Both labels take this color until the next sort click, which resets their colors.
     */
    public void setTextColor(int color) {
        rbSales.setTextColor(color);
        rbPrice.setTextColor(color);
    }

    public void hideCategory() {
        categoryRv.setVisibility(GONE);
    }

    /**
     * A null or empty list hides the category row instead of showing an empty strip.
     */
    public void setCategoryData(List<CategoryFilterBean> data) {
        if (!ListUtils.isEmpty(data)) {
            if (null == filterAdapter) {
                initAdapter();
            }
            // The selection is reset before the new data arrives, so an old position cannot
            // highlight a different category in the new list.
            curSelectCategoryPos = -1;
            filterAdapter.setSelectPos(-1);
            filterAdapter.setNewData(data);
            categoryRv.setVisibility(VISIBLE);
        } else {
            hideCategory();
        }
    }

    /**
     * The bar itself is shown but the categories stay hidden until setCategoryData receives a
     * non-empty list.
     */
    public void setScreeningVisible() {
        setVisibility(VISIBLE);
        hideCategory();
    }
}
