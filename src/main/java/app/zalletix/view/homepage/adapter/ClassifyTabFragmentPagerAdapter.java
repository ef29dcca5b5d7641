/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of titles.
 * setFragmentsAndTitles replaces both lists and notifies the pager. Because getItemPosition
 * returns POSITION_NONE, every notify makes the pager rebuild all of its pages. The page count
 * follows the titles list, so the two lists are expected to be the same length.
 */
package app.zalletix.view.homepage.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTabFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * title数据源
     */
    private List<String> mTitles = new ArrayList<String>();
    /**
     * fragment数据源
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private boolean isShowTitle = true;

    public ClassifyTabFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    /**
     * Copies the elements into the adapter's own lists, so later changes to the caller's lists are
     * not seen until this method is called again.
     */
    public void setFragmentsAndTitles(List<? extends Fragment> fragments, List<String> titles) {
        if (mFragments.size() > 0) {
            mFragments.clear();
        }
        if (mTitles.size() > 0) {
            mTitles.clear();
        }
        mFragments.addAll(fragments);
        mTitles.addAll(titles);
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return (position >= 0 && position < mFragments.size() && mFragments.size() != 0) ? mFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        // The count is taken from the titles, not the fragments; a position beyond the fragment
        // list would get null from getItem.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and re-create all pages, so
        // a new fragment list takes effect.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
