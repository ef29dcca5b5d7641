/*
 * getItem and getCount read the fragment list and getPageTitle reads the title list. Both lists
 * are held by reference rather than copied, so the caller must keep them in the same order.
 */
package app.zalletix.zpage.me.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 「我的」各标签页的 ViewPager 适配器：一页一个 fragment，标题与 fragment 按下标一一对应。
 * 持有调用方的列表本身，调用方往列表里追加后 notifyDataSetChanged 即可。
 */
public class MeFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public MeFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // 页面的 setUserVisibleHint 照旧被调用，懒加载的 fragment 靠它知道自己被显示
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null list or a position past its end gives an empty title. For
        // example, three fragments with two titles leave the third tab blank.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
