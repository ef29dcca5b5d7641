/*
 * Stand-in for the maker's moncity.umengcenter library (share and push over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller's listener hears that it failed.
 */
package moncity.umengcenter.share.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The share board frame; the real one lays out the platform icons in it.
 */
public class ShareBoard extends LinearLayout {

    public ShareBoard(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
