/*
 * Stand-in for the skeleton-screen library (com.ethanhua.skeleton.Skeleton): where a skeleton
 * screen is built.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    /** A skeleton for this list: placeholder rows in place of its adapter until hide. */
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
