/*
 * Supplies one sticky item to a vlayout DelegateAdapter: a ViewPager with one EatMoreFragment page
 * for each title entry of a StickyAnchorAdapter. The constructor builds the fragment list. The
 * first bind sets the pager's height from the host Activity's page state, links the pager to the
 * anchor adapter's tabs and installs an AnchorPagerAdapter over that list. Later binds return at
 * once. setNewData refills the same list and refreshes the pager adapter and pager captured by
 * that first bind, so it relies on a bind having already run. setStyle has to be called before the
 * first bind for style 8 to take effect.
 */
package app.zalletix.zpage.decoration.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.more.eat.EatMoreFragment;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class EatStickyBottomAdapter extends DelegateAdapter.Adapter<EatStickyBottomAdapter.StickyBottomHolder> {
    private LayoutHelper layoutHelper;
    private StickyAnchorAdapter anchorAdapter;
    private FragmentManager fragmentManager;
    /**
     * The same list instance goes to the AnchorPagerAdapter on the first bind and again through
     * setFragments in setNewData. setNewData clears and refills it rather than replacing it.
     */
    private List<Fragment> fragmentList;
    /**
     * Stays null until the first successful bind. Once it is set, onBindViewHolder skips all
     * setup.
     */
    private AnchorPagerAdapter anchorPagerAdapter;
    private DecorationEntity.DecorationModule decorationModule;
    private DecorationExtendEntity extendEntity;
    /**
     * Holds the holder's pager from the first bind, so setNewData can reset its offscreen limit.
     */
    private ViewPager viewPager;

    /**
     * Fragments are built only when an anchor adapter is given. With null the list stays empty,
     * and no pager adapter is ever installed.
     */
    public EatStickyBottomAdapter(LayoutHelper layoutHelper_DecorationBanner,StickyAnchorAdapter shopBannerAdapter, FragmentManager supportFragmentManager, int goodsitemHeight, DecorationEntity.DecorationModule decorationModuleBean,DecorationExtendEntity extendEntity) {
        this.layoutHelper = layoutHelper_DecorationBanner;
        this.anchorAdapter = shopBannerAdapter;
        this.fragmentManager = supportFragmentManager;
        this.decorationModule = decorationModuleBean;
        this.extendEntity = extendEntity;
        fragmentList = new ArrayList<>();
        if (anchorAdapter != null) {
            for (int i = 0; i < shopBannerAdapter.getStickTitleEntityList().size(); i++) {
                // The same index i selects both getIndexIdStrs(i) and title i, so the two sources
                // must line up. For example, three titles give three fragments, and fragment 2
                // uses getIndexIdStrs(2) and the id string of title 2.
                Fragment fragment = EatMoreFragment.newInstance(shopBannerAdapter.getIndexIdStrs(i), true,true, shopBannerAdapter.getStickTitleEntityList().get(i).getIdStr(), false,false,extendEntity);
                fragmentList.add(fragment);
            }
        }
    }

    /**
     * Only the fragments are rebuilt from the shopBannerAdapter passed in. The stored
     * anchorAdapter, module and extend entity fields are not replaced. The offscreen limit is set
     * to the new page count, for example 4 for four titles, so every page stays alive.
     */
    public void setNewData(int goodsitemHeight, StickyAnchorAdapter shopBannerAdapter, DecorationEntity.DecorationModule decorationModuleBean,DecorationExtendEntity extendEntity) {
        fragmentList.clear();
        if (shopBannerAdapter != null) {
            for (int i = 0; i < shopBannerAdapter.getStickTitleEntityList().size(); i++) {
                Fragment fragment = EatMoreFragment.newInstance(shopBannerAdapter.getIndexIdStrs(i), true,true, shopBannerAdapter.getStickTitleEntityList().get(i).getIdStr(), false,false,extendEntity);
                fragmentList.add(fragment);
            }
        }
        anchorPagerAdapter.setFragments(fragmentList);
        anchorPagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Starts at -1. Only the value 8 is checked: it switches the top offset to dp_91 and binds the
     * tabs through bindViewPager instead of the tab proxy.
     */
    private int style = -1;

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public StickyBottomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Decoration.createView(parent.getContext(), R.layout.view_decoration_stick_bottom);
        return new StickyBottomHolder(view);
    }

    @Override
    public void onBindViewHolder(StickyBottomHolder holder, final int position) {

        // Setup runs once per adapter instance, so rebinding never recomputes the height or
        // rebinds the tabs.
        if (anchorPagerAdapter != null) return;

        int deductHeight;
        viewPager = holder.viewPager;

        Activity activity = (Activity) holder.itemView.getContext();

        // top is the space kept above the pager. deductHeight becomes the available decoration
        // height minus top.
        int top = Decoration.getDistance(R.dimen.dp_62);
        if (style == 8) {
            top = Decoration.getDistance(R.dimen.dp_91);
        }
        deductHeight = Decoration.getCalculateDecorationRealHeightOfFlod() - top;
        // For MainActivity the result is as follows. When isFirstPage is false, the pager uses the
        // interesting-life height minus top. When isFirstPage is true and childTabIsFirst is true,
        // it uses the expansion height minus top and the top margin. When isFirstPage is true and
        // childTabIsFirst is false, it uses the fold height minus top.
        if (activity instanceof MainActivity) {
            // later checks override earlier ones
            if (((MainActivity) activity).getChildTabIsFirst()) {
                deductHeight = Decoration.getCalculateDecorationRealHeightOfExpansion() - top - Decoration.getTopMargin();
            }
            if (!((MainActivity) activity).getChildTabIsFirst() && ((MainActivity) activity).getIsFirstPage()) {
                deductHeight = Decoration.getCalculateDecorationRealHeightOfFlod() - top;
            }
            if (!((MainActivity) activity).getIsFirstPage()) {
                deductHeight = Decoration.getCalculateInterestingLifePageHeight() - top;
            }
        } else {
            // Any host other than MainActivity uses the non-main-page height.
            deductHeight = Decoration.getNotMainPageCalculateDecorationRealHeight() - top;
        }

        // The width fills the parent. These params replace whatever layout params the inflated
        // pager had.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, deductHeight);
        viewPager.setLayoutParams(layoutParams);

        // An exception here is printed and swallowed. If it happens before the AnchorPagerAdapter
        // is created, that field stays null and the next bind runs the whole setup again.
        try {
            if (anchorAdapter != null) {


                if (style == 8) {
                    anchorAdapter.bindViewPager(viewPager);
                } else {
                    anchorAdapter.getTabProxy().bind(viewPager);
                }
                // The offscreen limit equals the title count, so switching tabs never destroys a
                // page.
                int size = anchorAdapter.getStickTitleEntityList().size();
                anchorPagerAdapter = new AnchorPagerAdapter(fragmentManager, fragmentList);
                viewPager.setOffscreenPageLimit(size);
                viewPager.setAdapter(anchorPagerAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one item, even when fragmentList is empty.
        return 1;
    }

    class StickyBottomHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.viewPager)
        ViewPager viewPager;

        public StickyBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
