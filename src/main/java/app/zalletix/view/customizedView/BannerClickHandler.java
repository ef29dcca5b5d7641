/*
 * Maps a banner ad onto a BaseModel and hands it to CenterNavigator, which opens the target. The
 * class is a static helper and cannot be instantiated.
 */
package app.zalletix.view.customizedView;

import android.content.Context;

import com.u1city.businessframe.framework.model.javabean.BaseModel;

import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.homepage.BannerAdBean;

/**
 * 广告图的点击：按广告类型（advertisementType，同 CenterNavigator 的 AD_TYPE_*）和 linkId 打开
 * 自定义页面、商品、促销、品牌、分类或文章；linkId 是网页地址时打开网页。
 */
public class BannerClickHandler {

    private BannerClickHandler() {
    }

    public static void handleClick(Context context, BannerAdBean bannerAd) {
        // A null context or a null banner does nothing.
        if (context == null || bannerAd == null) {
            return;
        }
        CenterNavigator.navigate(context, toModel(bannerAd));
    }

    /**
     * Package-private, so BannerFactory and other code in this package can reuse the mapping. It
     * copies the fields one by one.
     */
    static BaseModel toModel(BannerAdBean bannerAd) {
        BaseModel model = new BaseModel();
        model.setType(bannerAd.getAdvertisementType());
        model.setTitle(bannerAd.getTitle());
        model.setContent(bannerAd.getContent());
        model.setPicUrl(bannerAd.getBannerUrl());
        model.setLinkId(bannerAd.getLinkId());
        String linkId = bannerAd.getLinkId();
        // Any linkId starting with "http", https included, is also set as the URL; other values go
        // only into linkId.
        if (linkId != null && linkId.startsWith("http")) {
            model.setUrl(linkId);
        }
        model.setStoreId(bannerAd.getStoreId());
        return model;
    }
}
