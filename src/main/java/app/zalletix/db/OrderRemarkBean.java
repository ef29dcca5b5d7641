package app.zalletix.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//订单备注快捷标签表
@Entity
public class OrderRemarkBean {
    @Id(autoincrement = true)
    private Long id;
    private String content;    //备注内容
    private Long createTime;    //保存时间
    @Generated
    public OrderRemarkBean(Long id, String content, Long createTime) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
    }
    @Generated
    public OrderRemarkBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public Long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
