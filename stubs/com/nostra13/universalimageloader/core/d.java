/*
 * Stand-in for com.nostra13.universalimageloader.core.d, the name that a shrunk build of Universal
 * Image Loader gave to its loader accessor: d.a() is ImageLoader.getInstance() of the served
 * Universal Image Loader.
 */
package com.nostra13.universalimageloader.core;

public final class d {

    private d() {
    }

    /** The served loader's single instance. */
    public static ImageLoader a() {
        return ImageLoader.getInstance();
    }
}
