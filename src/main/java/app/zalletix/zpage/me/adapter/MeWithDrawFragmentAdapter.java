/*
 * Supplies the withdraw ViewPager with fragments and tab titles. It reads both by index from
 * caller-owned lists that are held without copying.
 */
package app.zalletix.zpage.me.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 提现页的两个标签（余额 / 银行卡）：一页一个 fragment，标题与 fragment 按下标一一对应。
 */
public class MeWithDrawFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public MeWithDrawFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the selected page reaches RESUMED; a neighbour kept alive stays
        // STARTED until the user switches to it.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        // A null fragment list means no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list or a short one gives empty tab text for the extra positions.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
