/*
 * Keeps the brand groups in one list that drives both adapters. setData and reset edit the list,
 * copy it into GoodsBrandAdapter and refresh RowsAdapter; RowsAdapter's row count is the list
 * size, and GoodsBrandAdapter.getView draws its rows. This object is also the click listener
 * handed to GoodsBrandAdapter, so brand cells report back to onClick, which posts the events.
 */
package app.zalletix.view.productList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.model.javabean.productList.GoodsClassBrandBean;

/**
 * 分类页右侧的品牌区：每个品牌分类一行（标题加品牌格子，由 GoodsBrandAdapter 画），放在给定的 RecyclerView 里。
 * setData 在上拉加载时追加，否则替换；点品牌格子时发出 BrandMessageEvent（state 1，带品牌），
 * 和 GoodsMessageEvent（state 1），由页面打开品牌专区或全部品牌。show 把品牌区挂到 RecyclerView 上，reset 清空。
 */
public class GoodsBrandView implements View.OnClickListener {

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final GoodsBrandAdapter brandAdapter;
    private final List<GoodsClassBrandBean.GoodsBrandBean> brands = new ArrayList<>();
    private final RowsAdapter rowsAdapter = new RowsAdapter();
    /**
     * Never null; the setter turns null into an empty string.
     */
    private String showBrandName = "";
    /**
     * Stored as passed to setData rather than counted from the list; reset leaves it unchanged.
     */
    private int total;

    public GoodsBrandView(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.brandAdapter = new GoodsBrandAdapter(activity, this);
        // Calling show here attaches the rows as soon as the object is built.
        show();
    }

    /** 挂到 RecyclerView 上（竖向列表） */
    public void show() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(rowsAdapter);
    }

    @SuppressWarnings("unchecked")
    public void setData(List<GoodsClassBrandBean.GoodsBrandBean> list, boolean append, int total) {
        this.total = total;
        // Example: five groups, then an append of three more, give eight rows; a replace with a
        // null list leaves zero rows.
        if (!append) {
            brands.clear();
        }
        if (list != null) {
            brands.addAll(list);
        }
        // GoodsBrandAdapter receives a fresh copy, so its models and brands change together only
        // here and in reset.
        brandAdapter.setModels(new ArrayList<Object>(brands));
        rowsAdapter.notifyDataSetChanged();
    }

    public int getTotal() {
        return total;
    }

    /** "1" 时品牌格子下显示品牌名 */
    public void setShowBrandName(String showBrandName) {
        this.showBrandName = showBrandName == null ? "" : showBrandName;
    }

    public String getShowBrandName() {
        return showBrandName;
    }

    public void reset() {
        brands.clear();
        brandAdapter.setModels(new ArrayList<Object>());
        rowsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views whose tag is not a brand are ignored. A brand click posts BrandMessageEvent first
        // and then GoodsMessageEvent, both with state 1.
        if (tag instanceof GoodsClassBrandBean.GoodsBrandBean.BrandList) {
            GoodsClassBrandBean.GoodsBrandBean.BrandList brand = (GoodsClassBrandBean.GoodsBrandBean.BrandList) tag;
            EventBus.getDefault().post(new BrandMessageEvent(1, brand));
            // 综合分类页（GoodsClassFragment）收的是 GoodsMessageEvent
            GoodsMessageEvent event = new GoodsMessageEvent();
            event.setState(1);
            event.setBrandList(brand);
            EventBus.getDefault().post(event);
        }
    }

    /** 每行交给 GoodsBrandAdapter.getView 画 */
    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder is a full-width FrameLayout that only hosts the row view returned by
            // getView.
            android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewGroup frame = (ViewGroup) holder.itemView;
            // The frame's current child is passed back as the reusable view; the frame is cleared
            // and refilled only when getView returns a different view.
            View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
            View row = brandAdapter.getView(position, old, frame);
            if (row != old) {
                frame.removeAllViews();
                frame.addView(row);
            }
        }

        @Override
        public int getItemCount() {
            return brands.size();
        }
    }
}
