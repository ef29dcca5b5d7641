/*
 * Pager adapter that builds one StoreCategoryFragment per category, passing that category's id
 * under the "CATEGORYID" argument key. Page count and tab titles come from the same list, which is
 * held by reference, so changes to it need a notifyDataSetChanged call.
 */
package app.zalletix.view.store.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.zalletix.store.model.StoreCategoryModel;
import app.zalletix.view.store.StoreCategoryFragment;

import java.util.List;

/**
 * 店铺分类pagerAdapter
 */

public class StoreCategoryAdapter extends FragmentPagerAdapter {

    private List<StoreCategoryModel> mList;

    public StoreCategoryAdapter(FragmentManager fm, List<StoreCategoryModel> list) {
        super(fm);

        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // a fresh instance each time is expected.
        fragment = new StoreCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORYID", mList.get(position).getStoreCategoryId());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }
}
