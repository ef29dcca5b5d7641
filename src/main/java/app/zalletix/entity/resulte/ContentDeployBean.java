/*
 * Groups an item's int id and name with its phrase strings; the setter stores the given list
 * reference and the getter returns it, so changing that list changes this bean.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 评价项（如物流、配送、快递）及其可选的评价短语
 */
public class ContentDeployBean {
    private int itemId;
    private String itemName;
    private List<String> contentList;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }
}
