/*
 * Search-result goods page: the base class inflates the layout, and data initialisation then sets
 * the recycler view up as a two-column vertical staggered grid. getData fills the shared list with
 * placeholder items and builds a goods adapter over that list.
 */
package app.zalletix.zpage.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.common.base.BaseFragment;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.draleria.R;
import app.zalletix.zpage.search.adapter.SearchGoodsAdapter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：搜索结果 - 商品列表
 */
public class SearchGoodsFragment extends BaseFragment {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private SearchGoodsAdapter adapter;
    /**
     * Backing list for the goods adapter. It starts empty, and in this class only getData adds to
     * it.
     */
    private List<CategoryCommoditiesResult.ListBean> data = new ArrayList<>();
    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, app.zalletix.R.layout.fragment_search_goods, false, true);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        // Two spans in vertical orientation give two columns whose cells may differ in height, and
        // the grid scrolls vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
    }

    /**
     * 测试数据
     */
    private void getData() {
        // Six default-constructed beans act as test rows. The adapter is created only after they
        // are added, and it is given this same list.
        data.add(new CategoryCommoditiesResult.ListBean());
        data.add(new CategoryCommoditiesResult.ListBean());
        data.add(new CategoryCommoditiesResult.ListBean());
        data.add(new CategoryCommoditiesResult.ListBean());
        data.add(new CategoryCommoditiesResult.ListBean());
        data.add(new CategoryCommoditiesResult.ListBean());
        adapter = new SearchGoodsAdapter(data);
    }

}
