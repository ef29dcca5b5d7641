package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.decoration.adapter.HorizontalScrollCommodityAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import java.util.List;

/**
 * The panel over the bottom bar of a product that is sold out or off the shelf: why ("商品被抢光啦,
 * 看看相似商品吧~") and a row of other goods people buy. The page folds the row away and back when
 * the panel is tapped.
 */
public class SaleOutLayout extends FrameLayout {

    private final TextView tvSaleOut;
    private final LinearLayout moveLayout;
    private final RecyclerView recyclerView;
    private final HorizontalScrollCommodityAdapter adapter;

    public SaleOutLayout(Context context) {
        this(context, null);
    }

    public SaleOutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleOutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_sale_out, this, true);
        tvSaleOut = findViewById(R.id.tv_sale_out);
        moveLayout = findViewById(R.id.ll_move);
        recyclerView = findViewById(R.id.recycler_sale_out);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new HorizontalScrollCommodityAdapter(true);
        recyclerView.setAdapter(adapter);
    }

    public void bindText(String text) {
        tvSaleOut.setText(text);
    }

    /**
     * The goods shown under the message; the row is hidden when there are none.
     */
    public void bindPeopleBuyData(List<CategoryCommoditiesResult.ListBean> list) {
        if (ListUtils.isEmpty(list)) {
            moveLayout.setVisibility(View.GONE);
            return;
        }
        moveLayout.setVisibility(View.VISIBLE);
        adapter.setDataList(list);
    }

    /**
     * The part that folds away (its height is how far the panel moves).
     */
    public LinearLayout getMoveLayout() {
        return moveLayout;
    }

    /**
     * The row of goods.
     */
    public View getView() {
        return recyclerView;
    }

    public TextView getTvSaleOut() {
        return tvSaleOut;
    }

    /**
     * ll_move: keeps the row's height while the page folds the row away (row gone), so the panel
     * moved down by that height leaves its words just above the bottom bar.
     */
    public static class MoveLayout extends LinearLayout {

        public MoveLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rowHeight = getMeasuredHeight();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (getChildAt(0).getVisibility() == GONE) {
                setMeasuredDimension(getMeasuredWidth(), rowHeight);
            }
        }
    }
}
