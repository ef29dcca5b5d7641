/*
 * Holds a total count and a list of FeedBack entries. total is its own field and need not equal
 * the list's size, so a paged list can be shorter than total.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 我的反馈列表接口（getFeedBackList）的返回：一页反馈和总条数；total 大于 0 时显示“我的反馈”入口。
 */
public class MyFeedBackBean implements Serializable {
    /**
     * An unset total reads as 0.
     */
    private int total;
    /**
     * Null when unset.
     */
    private List<FeedBack> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FeedBack> getList() {
        return list;
    }

    public void setList(List<FeedBack> list) {
        this.list = list;
    }

    /**
     * 一条反馈：内容、提交时间，以及客服的回复（未回复时为空）。
     */
    public static class FeedBack implements Serializable {
        /**
         * All three fields are Strings returned as stored; replyContent can be null, so check it
         * before displaying it.
         */
        private String content;
        /**
         * Plain text rather than a date type, so ordering by it depends on its format.
         */
        private String createTime;
        private String replyContent;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }
    }
}
