/*
 * Stand-in for the banner library 1.x (com.youth.banner.listener.OnBannerListener): a click on the
 * page with this index of the banner's images.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
