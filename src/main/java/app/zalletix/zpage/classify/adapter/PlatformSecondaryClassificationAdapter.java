/*
 * Binds each secondary category to a row that holds a name header and a nested three-column grid
 * of its third-level categories. Each grid is driven by its own ThirdAdapter, which shows a
 * picture and a name per entry. Tapping a grid entry opens the search results screen with that
 * entry's name as the query. The classify value is only stored and returned here; no code in this
 * adapter reads it.
 */
package app.zalletix.zpage.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.PlatformSecondaryClassificationBean;
import app.zalletix.entity.resulte.PlatformThirdClassificationBean;
import app.zalletix.zpage.search.SearchResultActivity;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类: the right pane. Each entry shows its name and its sub-categories as a three-column
 * grid (picture and name); tapping a sub-category searches the goods by its name.
 */
public class PlatformSecondaryClassificationAdapter extends BaseQuickAdapter<PlatformSecondaryClassificationBean, BaseViewHolder> {

    /**
     * Column count of the nested grid. For example, seven sub-categories fill rows of 3, 3 and 1.
     */
    private static final int SPAN = 3;
    private final Context context;
    /**
     * Which screen shows the categories: 1 the platform's category screen.
     */
    private int classify;

    public PlatformSecondaryClassificationAdapter(int layoutResId, List<PlatformSecondaryClassificationBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getClassify() {
        return classify;
    }

    /**
     * Replaces the entries shown.
     */
    public void setDataList(List<PlatformSecondaryClassificationBean> list) {
        // A null list is replaced by an empty one, so the adapter never holds null data.
        setNewData(list == null ? new ArrayList<>() : list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformSecondaryClassificationBean item) {
        String name = item.getName();
        // The select variant is hidden on every bind and only the normal header can show. The
        // normal header is visible when the name is non-empty and gone when it is null or empty.
        helper.setGone(R.id.ll_item_platform_classify_activity_secondary_select, false);
        helper.setGone(R.id.ll_item_platform_classify_activity_secondary_normal, !StringUtils.isEmpty(name));
        // Null is mapped to an empty string, so the text is always replaced, even on a recycled
        // row.
        helper.setText(R.id.tv_item_platform_classify_activity_secondary_tagName_normal, name == null ? "" : name);

        RecyclerView thirdList = helper.getView(R.id.rv_item_platform_classify_activity_secondary_third);
        thirdList.setVisibility(View.VISIBLE);
        // A new layout manager and a new ThirdAdapter are built on every bind, recycled rows
        // included, so a grid never shows another row's children. A null child list gives an empty
        // grid.
        thirdList.setLayoutManager(new GridLayoutManager(context, SPAN));
        ThirdAdapter thirdAdapter = new ThirdAdapter(item.getList() == null ? new ArrayList<>() : item.getList());
        thirdAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The entry is read back through the adapter at the tapped position. A null result is
            // ignored, so such a tap does nothing.
            PlatformThirdClassificationBean third = thirdAdapter.getItem(position);
            if (third != null) {
                SearchResultActivity.start(context, third.getName());
            }
        });
        thirdList.setAdapter(thirdAdapter);
    }

    /**
     * One sub-category: picture and name.
     */
    static class ThirdAdapter extends BaseQuickAdapter<PlatformThirdClassificationBean, BaseViewHolder> {
        ThirdAdapter(List<PlatformThirdClassificationBean> data) {
            super(R.layout.item_platform_classify_activity_third, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlatformThirdClassificationBean item) {
            TextView name = helper.getView(R.id.tv_item_platform_classify_activity_third_name);
            name.setText(item.getName());
            ImageView pic = helper.getView(R.id.iv_item_platform_classify_activity_third_pic);
            // The image loads with the context the adapter inherits from BaseQuickAdapter, through
            // the shared image helper.
            GlideNUtils.loadImage(mContext, item.getPicUrl(), pic);
        }
    }
}
