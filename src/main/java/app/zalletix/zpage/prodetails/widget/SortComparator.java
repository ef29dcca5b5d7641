package app.zalletix.zpage.prodetails.widget;

import app.zalletix.entity.resulte.PosterBean;

import java.util.Comparator;

/**
 * Orders poster pictures by their corner number (the order they were picked): ascending or
 * descending.
 */
public class SortComparator implements Comparator<PosterBean> {

    private final boolean ascending;

    public SortComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(PosterBean o1, PosterBean o2) {
        int result = Integer.compare(o1.getCornerIndex(), o2.getCornerIndex());
        return ascending ? result : -result;
    }
}
