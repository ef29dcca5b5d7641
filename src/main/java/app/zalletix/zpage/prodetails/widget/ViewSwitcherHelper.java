package app.zalletix.zpage.prodetails.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps one of a set of views shown (for example the banner's video and picture counters): show
 * makes the view at an index visible and hides the others.
 */
public class ViewSwitcherHelper {

    private final List<View> views = new ArrayList<>();
    private int current = -1;

    public ViewSwitcherHelper(View... views) {
        this.views.addAll(Arrays.asList(views));
    }

    public void show(int index) {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view != null) {
                view.setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
        current = index;
    }

    public int getCurrent() {
        return current;
    }
}
