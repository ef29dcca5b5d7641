/*
 * ViewPager adapter that serves the given fragments in list order, one page per fragment.
 */
package app.zalletix.view.sendgift;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 送礼页的三个页签（送给自己、送给好友、好友送我）的 ViewPager 适配器。
 */
public class SendGiftFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public SendGiftFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behavior only the current page's fragment is resumed; the others are held at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
