/*
 * Inflates a layout holding a horizontal RecyclerView of commodities into this frame and binds its
 * views. bindPeopleBuyData then fills the list, and hides the surrounding ConstraintLayout when
 * there is nothing to show. All three constructors call init, so the adapter exists before any
 * data is passed in.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.draleria.R;
import app.zalletix.zpage.decoration.adapter.HorizontalScrollCommodityAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ProPeopleBuyLayout extends FrameLayout {

    @BindView(app.zalletix.R.id.buys)
    RecyclerView recyclerViewBus;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;

    private HorizontalScrollCommodityAdapter mCommodityAdapter;

    public ProPeopleBuyLayout(Activity context) {
        super(context);
        init();
    }

    public ProPeopleBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProPeopleBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the inflated views are added under this FrameLayout and
        // the call returns the frame itself. ButterKnife therefore searches the whole widget for
        // the bound ids.
        View view = LayoutInflater.from(getContext()).inflate(app.zalletix.R.layout.layout_peopleplebuy, this,true);
        ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Asks the layout manager to prefetch four items; this count takes effect when this
        // RecyclerView sits inside another scrolling RecyclerView.
        manager.setInitialPrefetchItemCount(4);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewBus.setLayoutManager(manager);
        mCommodityAdapter = new HorizontalScrollCommodityAdapter(true);
        recyclerViewBus.setAdapter(mCommodityAdapter);
    }

    public void bindPeopleBuyData(List<CategoryCommoditiesResult.ListBean> mListBusBeans) {
        // An empty list sets the section to GONE, so it takes no space, and the early return
        // leaves the adapter's earlier items in place. A non-empty list makes the section visible
        // and hands the new list to the adapter.
        constraint.setVisibility(ListUtils.isEmpty(mListBusBeans) ? View.GONE : View.VISIBLE);

        if (ListUtils.isEmpty(mListBusBeans)) return;

        if (mCommodityAdapter != null) {
            mCommodityAdapter.setDataList(mListBusBeans);
        }
    }
}
