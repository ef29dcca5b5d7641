/*
 * Holds the activity that shows an H5 page and hands it out through getActivity; it adds no other
 * behaviour.
 */
package app.zalletix.h5.presenter;

import android.app.Activity;

/**
 * H5 页面的页面级操作（持有所在页面）
 */
public class WebPagePresenter {

    private final Activity activity;

    public WebPagePresenter(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
