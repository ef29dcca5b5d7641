/*
 * Builds the brand filter inside the given container: an "all brands" checkbox over a list of
 * brand rows, plus confirm and reset buttons. The checked state of each brand lives on its
 * GoodsAllBrandBean, and allBrandCb is checked exactly when no brand is. Row taps and selectAll
 * keep that true. Confirm only calls rightEnter. The selection is then read through
 * isAllBrandSelected and the beans returned by getAdapter.
 */
package app.zalletix.view.productList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

/**
 * 搜索页右侧抽屉里的品牌筛选：第一行"全部品牌"，下面每个品牌一行可勾选（勾了某个品牌就不再是全部品牌，
 * 勾"全部品牌"会清掉其他勾选），"确定"交给页面的 AllBrandGoods.rightEnter 按所选品牌重新搜索。
 */
public class GoodsSecondDrawerLayoutView implements View.OnClickListener {

    public interface AllBrandGoods {
        void rightEnter();
    }

    private final Activity activity;
    private final AllBrandGoods allBrandGoods;
    private final CheckBox allBrandCb;
    private final SpinnerAdapter adapter = new SpinnerAdapter();

    public GoodsSecondDrawerLayoutView(Activity activity, RelativeLayout container, AllBrandGoods allBrandGoods) {
        this.activity = activity;
        this.allBrandGoods = allBrandGoods;
        View content = LayoutInflater.from(activity).inflate(R.layout.view_goods_second_drawer, container, true);
        allBrandCb = (CheckBox) content.findViewById(R.id.drawer_all_brand_cb);
        // Starts in the all-brands state.
        allBrandCb.setChecked(true);
        // A CheckBox toggles itself before onClick runs, and selectAll then forces it back on, so
        // tapping a checked "all brands" leaves it checked.
        allBrandCb.setOnClickListener(this);
        ((ListView) content.findViewById(R.id.drawer_brand_lv)).setAdapter(adapter);
        content.findViewById(R.id.drawer_confirm_tv).setOnClickListener(this);
        content.findViewById(R.id.drawer_reset_tv).setOnClickListener(this);
    }

    /**
     * Beans keep whatever checked state they arrive with, and allBrandCb is not updated here.
     */
    public void setBrandList(List<GoodsAllBrandBean> brands) {
        adapter.brands.clear();
        if (brands != null) {
            adapter.brands.addAll(brands);
        }
        adapter.notifyDataSetChanged();
    }

    public boolean isAllBrandSelected() {
        return allBrandCb.isChecked();
    }

    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    private void selectAll() {
        allBrandCb.setChecked(true);
        for (GoodsAllBrandBean brand : adapter.brands) {
            brand.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.drawer_all_brand_cb || id == R.id.drawer_reset_tv) {
            // Reset and the all-brands box do the same thing: check all and uncheck every brand.
            selectAll();
        } else if (id == R.id.drawer_confirm_tv) {
            if (allBrandGoods != null) {
                // No selection is passed; the callback reads it from this view.
                allBrandGoods.rightEnter();
            }
        }
    }

    /** 品牌列表 */
    public class SpinnerAdapter extends BaseAdapter {

        /**
         * The outer class reads and fills this list directly.
         */
        private final List<GoodsAllBrandBean> brands = new ArrayList<>();

        @Override
        public int getCount() {
            return brands.size();
        }

        @Override
        public Object getItem(int position) {
            return brands.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_drawer_brand, parent, false);
            }
            final GoodsAllBrandBean brand = brands.get(position);
            ((TextView) convertView.findViewById(R.id.item_drawer_brand_name_tv)).setText(brand.getBrandName());
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_drawer_brand_cb);
            // Set on every bind from the bean, so a recycled row shows the state of its new brand.
            checkBox.setChecked(brand.isChecked());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brand.setChecked(!brand.isChecked());
                    checkBox.setChecked(brand.isChecked());
                    // Example: checking brand A unchecks "all brands"; unchecking A again, with
                    // nothing else checked, re-checks it.
                    boolean any = false;
                    for (GoodsAllBrandBean b : brands) {
                        any |= b.isChecked();
                    }
                    allBrandCb.setChecked(!any);
                }
            });
            return convertView;
        }
    }
}
