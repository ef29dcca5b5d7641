package app.zalletix.zpage.decoration.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages under an anchor bar (one fragment per anchor, e.g. DecorationAnchorFragment), in
 * anchor order. setFragments replaces the pages (call notifyDataSetChanged after it); pages that
 * are no longer in the list are dropped from the pager.
 */
public class AnchorPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;

    public AnchorPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
