package app.zalletix.zpage.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.zalletix.entity.resulte.StoreHomeTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's pages: one DecorationFragment per configured home tab, in tab order, with the
 * tab title as page title (read by the indicator).
 */
public class StoreFragmentAdapter extends FragmentPagerAdapter {

    private final List<StoreHomeTabEntity> tabs;

    public StoreFragmentAdapter(FragmentManager fm, List<StoreHomeTabEntity> tabs) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.tabs = tabs == null ? new ArrayList<>() : tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /**
     * The tabs are rebuilt with new fragments on every store load, so item ids follow the
     * fragment instance rather than the position: a new adapter never reuses a fragment that the
     * FragmentManager still holds from the previous store under the same position tag.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(tabs.get(position).getFragment());
    }
}
