package app.zalletix.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//接龙购物车表
@Entity
public class SolitaireCartBean {
    @Id(autoincrement = true)
    private Long id;
    private String userId;      //用户id
    private String storeId;     //当前门店
    private Long pageId;        //页面id
    private Long quantity;      //商品数量
    private Long storeCommodityId; //	storeCommodityId
    private String shopInfo;    // 接龙商品信息
    @Generated(hash = 678435122)
    public SolitaireCartBean(Long id, String userId, String storeId, Long pageId,
            Long quantity, Long storeCommodityId, String shopInfo) {
        this.id = id;
        this.userId = userId;
        this.storeId = storeId;
        this.pageId = pageId;
        this.quantity = quantity;
        this.storeCommodityId = storeCommodityId;
        this.shopInfo = shopInfo;
    }
    @Generated(hash = 972173287)
    public SolitaireCartBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getStoreId() {
        return this.storeId;
    }
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public Long getPageId() {
        return this.pageId;
    }
    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }
    public Long getQuantity() {
        return this.quantity;
    }
    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }
    public Long getStoreCommodityId() {
        return this.storeCommodityId;
    }
    public void setStoreCommodityId(Long storeCommodityId) {
        this.storeCommodityId = storeCommodityId;
    }
    public String getShopInfo() {
        return this.shopInfo;
    }
    public void setShopInfo(String shopInfo) {
        this.shopInfo = shopInfo;
    }
}
