/*
 * Supplies a single vlayout row that holds category tabs over a pager of product pages. setList
 * puts up to two VIP categories in front of the given categories, derives the tab titles and an
 * empty flag, then refreshes. On bind, the row either shows the empty layout or builds a
 * MagicIndicator tab strip through TabProxy and a ViewPager with one InteGralCommodityFragment per
 * category. The fragmentAdapter field records that the pager has been built, and the
 * FragmentManager given at construction hosts the page fragments.
 */
package app.zalletix.zpage.integral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.proxy.TabProxy;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.AnchorPagerAdapter;
import app.zalletix.zpage.integral.InteGralCommodityFragment;
import app.zalletix.zpage.integral.IntegralActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @Description 积分商城
 */
public class IntegralMallAdapter extends DelegateAdapter.Adapter<IntegralMallAdapter.IntegralMallViewHolder> {

    /**
     * Categories backing the pages, VIP entries first; null until setList receives a non-null
     * list.
     */
    private List<IntegralConfigEntity.IntegralCategories> list;
    /**
     * Set by the first bind that builds the pager; while it is non-null, onBindViewHolder skips
     * all further setup.
     */
    private AnchorPagerAdapter fragmentAdapter;
    /**
     * Tab titles, one per entry of list and in the same order, so tab i names page i.
     */
    private List<String> titleList;
    //列表是否为空
    private boolean isEmpty = false;
    /**
     * Passed to AnchorPagerAdapter to host the category fragments.
     */
    private FragmentManager fragmentManager;

    public IntegralMallAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Inserts the non-null VIP categories into the caller's own list, so with both present the
     * tabs read vipZeroCategory, vipPrivilegeCategory, then the given categories. A null list
     * returns at once and leaves the earlier state as it was.
     */
    public void setList(List<IntegralConfigEntity.IntegralCategories> list, IntegralConfigEntity.VipCategory vipZeroCategory, IntegralConfigEntity.VipCategory vipPrivilegeCategory) {
        if (list == null) {
            return;
        }
        List<IntegralConfigEntity.IntegralCategories> vipList = new ArrayList<>();
        if (vipZeroCategory != null) {
            // Copies the four shared fields into an IntegralCategories so VIP and normal
            // categories share one list type.
            IntegralConfigEntity.IntegralCategories integralCategories = new IntegralConfigEntity.IntegralCategories();
            integralCategories.setCategoryId(vipZeroCategory.getCategoryId());
            integralCategories.setCategoryName(vipZeroCategory.getCategoryName());
            integralCategories.setCategoryCode(vipZeroCategory.getCategoryCode());
            integralCategories.setCategoryType(vipZeroCategory.getCategoryType());
            vipList.add(integralCategories);
        }
        if (vipPrivilegeCategory != null) {
            IntegralConfigEntity.IntegralCategories integralCategories = new IntegralConfigEntity.IntegralCategories();
            integralCategories.setCategoryId(vipPrivilegeCategory.getCategoryId());
            integralCategories.setCategoryName(vipPrivilegeCategory.getCategoryName());
            integralCategories.setCategoryCode(vipPrivilegeCategory.getCategoryCode());
            integralCategories.setCategoryType(vipPrivilegeCategory.getCategoryType());
            vipList.add(integralCategories);
        }
        // Index 0 puts the VIP entries ahead of the given categories, in the order they were added
        // above.
        list.addAll(0, vipList);
        this.list = list;
        titleList = new ArrayList<>();
        for (IntegralConfigEntity.IntegralCategories category : list) {
            titleList.add(category.getCategoryName());
        }

        // True only when there are no VIP and no normal categories; for example, an empty list
        // with two null VIP arguments gives true.
        isEmpty = titleList.isEmpty();

        notifyDataSetChanged();
    }

    @Override
    public IntegralMallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralMallViewHolder(Decoration.createView(parent.getContext(), R.layout.item_intergral_mall));
    }


    /**
     * Binds the single row: it resets the layout params each time, and on the first bind with data
     * it builds the tabs and pages.
     */
    @Override
    public void onBindViewHolder(@NonNull IntegralMallViewHolder holder, int position) {
        // Full width, height set by content.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));

        // After the first build the row keeps its tabs and fragments, so a later setList changes
        // list and titleList but not the pages already shown.
        if (fragmentAdapter != null) {
            return;
        }
        // With no categories, the empty layout is shown and fragmentAdapter stays null, so a later
        // bind with data can still build the pager.
        if (isEmpty) {
            //分类为空
            holder.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        holder.emptyLayout.setVisibility(View.GONE);


        Context context = holder.itemView.getContext();
        //tab标题
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#222222"));
        // The unit is raw pixels, not sp, so the text is 14px at every screen density.
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
        colorTransitionPagerTitleView.setPadding(Decoration.getDistance(R.dimen.dp_10), 0, Decoration.getDp10(), 0);
        //tab下标
        CustomerLinePagerIndicator customerLinePagerIndicator = new CustomerLinePagerIndicator(context);
        customerLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        customerLinePagerIndicator.setGradientColor(context.getResources().getColor(R.color.tab_commodity_start), context.getResources().getColor(R.color.tab_commodity_end));
        customerLinePagerIndicator.setRoundRadius(context.getResources().getDimension(R.dimen.dp_2));
        customerLinePagerIndicator.setYOffset(Decoration.getDistance(R.dimen.dp_7));
        customerLinePagerIndicator.setLineHeight(Decoration.getDistance(R.dimen.dp_3));
        customerLinePagerIndicator.setLineWidth(Decoration.getDistance(R.dimen.dp_16));
        // TabProxy joins the indicator, the title template and the pager; titles are passed next,
        // only once setList has produced them.
        TabProxy tabProxy = new TabProxy.Builder()
                .addContext(context)
                .addMagicIndicator(holder.anchor)
                .addIPagerTitleView(colorTransitionPagerTitleView)
                .addIPagerIndicator(customerLinePagerIndicator)
                .addViewPager(holder.viewpager)
                .build();
        if (titleList != null) {
            tabProxy.setTitleList(titleList);
        }

        // The cast needs the pager's parent in item_intergral_mall to be a ConstraintLayout.
        // Inside an IntegralActivity the pager takes that activity's calculated height; elsewhere
        // the layout's own height stays.
        ConstraintLayout.LayoutParams tpLayoutParams = (ConstraintLayout.LayoutParams) holder.viewpager.getLayoutParams();
        if (tpLayoutParams != null) {
            if (context instanceof IntegralActivity) {
                IntegralActivity integralActivity = (IntegralActivity) context;
                tpLayoutParams.height = integralActivity.getCalculateHeight();
                holder.viewpager.setLayoutParams(tpLayoutParams);
            }
        }
        //fragment列表
        List<Fragment> fragments = new ArrayList<>();
        // One page per category, keyed by id and type, in the same order as titleList so that tab
        // and page indices match.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(InteGralCommodityFragment.newInstance(list.get(i).getCategoryId(), list.get(i).getCategoryType()));
        }
        fragmentAdapter = new AnchorPagerAdapter(fragmentManager, fragments);
        // The limit equals the page count, so with 5 categories every page stays alive while the
        // user swipes between tabs.
        holder.viewpager.setOffscreenPageLimit(fragments.size());
        holder.viewpager.setAdapter(fragmentAdapter);
    }

    /**
     * Returns 0 only before any non-null setList, when list is null and isEmpty is false;
     * otherwise it returns one row, which shows either the tabs or the empty layout.
     */
    @Override
    public int getItemCount() {
        if (list == null && !isEmpty) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * vlayout places this adapter's one item with a SingleLayoutHelper.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * ButterKnife.bind fills the three fields from the item view through the matching _ViewBinding
     * class.
     */
    class IntegralMallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.anchor)
        MagicIndicator anchor;
        @BindView(app.zalletix.draleria.R.id.viewpager)
        ViewPager viewpager;
        @BindView(R.id.emptyLayout)
        ConstraintLayout emptyLayout;

        public IntegralMallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
