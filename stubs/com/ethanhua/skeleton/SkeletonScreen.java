/*
 * Stand-in for the skeleton-screen library (com.ethanhua.skeleton.SkeletonScreen): placeholder rows
 * shown while the real content loads.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
