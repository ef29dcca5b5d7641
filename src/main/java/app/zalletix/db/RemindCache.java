package app.zalletix.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//门店优惠券提醒记录表
@Entity
public class RemindCache {
    @Id(autoincrement = true)
    private Long id;
    private String storeId;    //门店id
    private String date;    //提醒日期
    @Generated
    public RemindCache(Long id, String storeId, String date) {
        this.id = id;
        this.storeId = storeId;
        this.date = date;
    }
    @Generated
    public RemindCache() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getStoreId() {
        return this.storeId;
    }
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public String getDate() {
        return this.date;
    }
    public void setDate(String date) {
        this.date = date;
    }
}
