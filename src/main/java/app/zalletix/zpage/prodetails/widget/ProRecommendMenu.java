package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.CookBookListEntity;
import app.zalletix.entity.EatData;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.prodetails.adapter.RecommendMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐菜谱 on the product page: the recipe the product is used in (its card opens the recipe page)
 * followed by the recipe's other ingredients, each with its cart button, in one row.
 */
public class ProRecommendMenu extends FrameLayout {

    private final RecyclerView recyclerView;

    public ProRecommendMenu(Context context) {
        this(context, null);
    }

    public ProRecommendMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProRecommendMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_pro_recommend_menu, this, true);
        recyclerView = findViewById(R.id.recycler_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void initMenu(Activity activity, CookBookListEntity entity) {
        if (entity == null || entity.getList().isEmpty()) {
            setVisibility(GONE);
            return;
        }
        EatData eatData = entity.getList().get(0);
        List<CategoryCommoditiesResult.ListBean> rows = new ArrayList<>();
        // The first row is the recipe card (item type 0); the ingredients follow as type 1.
        rows.add(new CategoryCommoditiesResult.ListBean());
        if (eatData.getCommodityList() != null) {
            for (CategoryCommoditiesResult.ListBean bean : eatData.getCommodityList()) {
                bean.setItemType(true);
                rows.add(bean);
            }
        }
        RecommendMenuAdapter adapter = new RecommendMenuAdapter(rows);
        adapter.setEatData(eatData);
        recyclerView.setAdapter(adapter);
        setVisibility(VISIBLE);
    }
}
