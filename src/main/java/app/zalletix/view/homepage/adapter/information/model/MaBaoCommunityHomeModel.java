/*
 * Serializable bean for one page of the information list. Its setters store values as given,
 * except the article list, which is never left null.
 */
package app.zalletix.view.homepage.adapter.information.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯页一页的数据（getInformationList 的 Result）：门店 id、顶部广告图（地址和高度）和这一页的文章。
 */
public class MaBaoCommunityHomeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String informationAdPicUrl;
    /**
     * The ad image height is an int and stays 0 until set.
     */
    private int informationAdHeight;
    /**
     * Starts as an empty list, and the setter swaps null for a new empty list, so callers can
     * iterate getInformationItemList without a null check.
     */
    private List<InformationModel> informationItemList = new ArrayList<>();

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getInformationAdPicUrl() {
        return informationAdPicUrl;
    }

    public void setInformationAdPicUrl(String informationAdPicUrl) {
        this.informationAdPicUrl = informationAdPicUrl;
    }

    public int getInformationAdHeight() {
        return informationAdHeight;
    }

    public void setInformationAdHeight(int informationAdHeight) {
        this.informationAdHeight = informationAdHeight;
    }

    public List<InformationModel> getInformationItemList() {
        return informationItemList;
    }

    public void setInformationItemList(List<InformationModel> informationItemList) {
        this.informationItemList = informationItemList == null ? new ArrayList<InformationModel>() : informationItemList;
    }
}
