/*
 * Pauses Universal Image Loader while the list moves, according to two flags for dragging and for
 * fling, and resumes it when scrolling stops. Paused loading reduces decoding work during
 * scrolling.
 */
package com.widget.xrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 列表滚动（拖动 / 惯性滑动）时暂停 Universal Image Loader 的加载，停下后恢复。
 */
public class PauseOnScrollListener extends RecyclerView.OnScrollListener {

    private final ImageLoader imageLoader;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        this.imageLoader = imageLoader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Idle resumes whatever the flags, so a pause from either dragging or settling is
                // always lifted when the list comes to rest.
                imageLoader.resume();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (pauseOnScroll) {
                    // While the finger drags the list, loading is paused only if pauseOnScroll was
                    // set.
                    imageLoader.pause();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (pauseOnFling) {
                    // During the fling that follows a drag, loading is paused only if pauseOnFling
                    // was set.
                    imageLoader.pause();
                }
                break;
            default:
                break;
        }
    }
}
