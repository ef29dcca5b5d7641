package app.zalletix.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//装修页面缓存表
@Entity
public class DecorationCache {
    @Id(autoincrement = true)
    private Long id;
    private String pageId;    //页面id
    private String storeId;    //门店id
    private String content;    //页面数据json
    private Long updateTime;    //缓存时间
    @Generated
    public DecorationCache(Long id, String pageId, String storeId, String content, Long updateTime) {
        this.id = id;
        this.pageId = pageId;
        this.storeId = storeId;
        this.content = content;
        this.updateTime = updateTime;
    }
    @Generated
    public DecorationCache() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPageId() {
        return this.pageId;
    }
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
    public String getStoreId() {
        return this.storeId;
    }
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public Long getUpdateTime() {
        return this.updateTime;
    }
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
