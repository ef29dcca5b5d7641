package app.zalletix.view.customeview;

import android.view.View;
import android.view.ViewGroup;

/**
 * The "pull for more" header of a HorizontalRefreshLayout: the view shown beside the list while it
 * is dragged past its end, and the drag's stages.
 */
public interface RefreshHeader {

    /**
     * Creates the header view; container is the layout it is shown in.
     */
    View getView(ViewGroup container);

    /**
     * A drag past the end has started.
     *
     * @param dragPosition HorizontalRefreshLayout.START or END, the side being dragged
     */
    void onStart(int dragPosition, View refreshHead);

    /**
     * @param distance how far the list has moved, in pixels
     * @param percent  distance over the header's width; 1 and more means releasing now triggers
     */
    void onDragging(float distance, float percent, View refreshHead);

    /**
     * The drag went far enough: releasing now triggers the refresh.
     */
    void onReadyToRelease(View refreshHead);

    /**
     * Released past the trigger distance: the listener is being told.
     */
    void onRefreshing(View refreshHead);
}
