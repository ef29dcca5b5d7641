package app.zalletix.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//搜索历史表
@Entity
public class SearchHistory {
    @Id(autoincrement = true)
    private Long id;
    private String historyContent;    //搜索内容
    @Generated
    public SearchHistory(Long id, String historyContent) {
        this.id = id;
        this.historyContent = historyContent;
    }
    @Generated
    public SearchHistory() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getHistoryContent() {
        return this.historyContent;
    }
    public void setHistoryContent(String historyContent) {
        this.historyContent = historyContent;
    }
}
