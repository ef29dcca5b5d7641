/*
 * Collects the request parameters for a paged product list. These are a customer and store id, a
 * page index and size, a sort type and direction, and a category filter as a JSON string. The
 * constants give the allowed orderType and orderTypeIndex values. createJsonItemCategoryId builds
 * the filter from up to three category ids, writing "0" for levels that are not used.
 */
package app.zalletix.model.javabean.productList;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.Logger;

public class TakeAwayConfigBean {
    /**
     * Values for orderType: default order, by sales or by price.
     */
    public static final int ORDER_BY_DEFAULT = 0;
    public static final int ORDER_BY_SALES = 1;
    public static final int ORDER_BY_PRICE = 2;

    /**
     * Values for orderTypeIndex, the sort direction: 0 descending, 1 ascending.
     */
    public static final int ORDER_INDEX_DESC = 0;
    public static final int ORDER_INDEX_ASC = 1;

    private String customerId;
    private int pageIndex;
    private int pageSize;
    private String storeId;
    private int orderType;
    private int orderTypeIndex;
    /**
     * Either set directly or built by createJsonItemCategoryId; the ids are inserted into the JSON
     * text without escaping.
     */
    private String jsonItemCategoryId;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderTypeIndex() {
        return orderTypeIndex;
    }

    public void setOrderTypeIndex(int orderTypeIndex) {
        this.orderTypeIndex = orderTypeIndex;
    }

    public String getJsonItemCategoryId() {
        return jsonItemCategoryId;
    }

    public void setJsonItemCategoryId(String jsonItemCategoryId) {
        this.jsonItemCategoryId = jsonItemCategoryId;
    }

    /**
     * 按照分类查询的时候需要拼接一个分类的json字符串
     */
    public void createJsonItemCategoryId(String oneLevelId, String twoLevelId, String threeLevelId) {
        // Logs the raw ids before any branch replaces missing levels with "0".
        Logger.log("CreateJson " + oneLevelId + " ; " + twoLevelId + " ; " + threeLevelId);
        // All three ids are present, so they are written as given. Example: ("1","2","3") gives
        // FirstCategoryId "1", SecondCategoryId "2", ThirdCategoryId "3".
        if (!StringUtils2.isEmpty(oneLevelId) && !StringUtils2.isEmpty(twoLevelId) && !StringUtils2.isEmpty(threeLevelId)) {
            this.jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"" + oneLevelId +
                    "\"" + ",\"SecondCategoryId\":\"" + twoLevelId
                    + "\",\"ThirdCategoryId\":\"" + threeLevelId + "\"" + "}]}";
        } else if (StringUtils2.isEmpty(threeLevelId)) {
            // The third id is empty, so the third level becomes "0" and the second becomes "0" if
            // it is also empty. The first id is inserted as given, so a null first id is written
            // as the text "null". Example: ("5","","") gives "5","0","0".
            this.jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"" + oneLevelId +
                    "\"" + ",\"SecondCategoryId\":\"" + (StringUtils2.isEmpty(twoLevelId) ? "0" : twoLevelId)
                    + "\",\"ThirdCategoryId\":\"" + "0" + "\"" + "}]}";
        } else if (StringUtils2.isEmpty(twoLevelId)) {
            // Reached only when the third id is present but the second is empty. Both lower levels
            // then become "0", and the third id is dropped. Example: ("5","","9") gives
            // "5","0","0".
            this.jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"" + oneLevelId +
                    "\"" + ",\"SecondCategoryId\":\"" + "0"
                    + "\",\"ThirdCategoryId\":\"" + "0" + "\"" + "}]}";
        } else {
            // Reached only when the second and third ids are present but the first is empty. All
            // three levels become "0". Example: ("","2","9") gives "0","0","0".
            this.jsonItemCategoryId = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"" + "0" +
                    "\"" + ",\"SecondCategoryId\":\"" + "0"
                    + "\",\"ThirdCategoryId\":\"" + "0" + "\"" + "}]}";
        }
    }
}
