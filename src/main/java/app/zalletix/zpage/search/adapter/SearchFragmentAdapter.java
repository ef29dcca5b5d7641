/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles, matched by index. Both
 * lists are kept by reference, so their order is the tab order, and only the page on screen is
 * moved to the resumed state.
 */
package app.zalletix.zpage.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the product-and-store search (综合 / 店铺), one title each.
 */
public class SearchFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public SearchFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list that is null or shorter than the fragment list is allowed: those positions
        // get an empty title instead of an exception.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}
