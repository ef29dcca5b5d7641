/*
 * Represents one guider post, with its text, time, pictures, goods and comments, plus praise and
 * read state. isPraised, praiseNum and commentTotal are stored as text and set as String, but
 * their getters return int and parse the text on each call. Each list except goodsModels is
 * returned exactly as stored, null included. getGoodsModels() creates an empty list on first use
 * and keeps it.
 */
package app.zalletix.model.javabean.guiderStation;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.comment.CommentBean;
import com.u1city.androidframe.common.collection.NumberParser;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A dynamic (post) of the guider: text, pictures, goods, praise and comments. The flags and counts
 * arrive as text; isPraised/isRead "1" means praised/read.
 */
public class DarenDynamicBean implements Serializable {
    private String themeId; // 动态id
    private String dynamicContents;
    private String created; // yyyy-MM-dd HH:mm:ss
    /**
     * Set as text and read as an int through getIsPraised(), which has the same name as the setter
     * but a different type.
     */
    private String isPraised;
    private String praiseNum;
    private String commentTotal;
    /**
     * Unlike the praise flag, the read flag is both set and read as text.
     */
    private String isRead; // "0" 未读 "1" 已读
    private ArrayList<ShopGuideImageBean> picUrlList;
    private ArrayList<GoodsBean> goodsModels;
    /**
     * Returned as stored, so it is null until something sets it.
     */
    private ArrayList<CommentBean> commentContentList;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getDynamicContents() {
        return dynamicContents;
    }

    public void setDynamicContents(String dynamicContents) {
        this.dynamicContents = dynamicContents;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public ArrayList<ShopGuideImageBean> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(ArrayList<ShopGuideImageBean> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setGoodsModels(ArrayList<GoodsBean> goodsModels) {
        this.goodsModels = goodsModels;
    }

    public ArrayList<CommentBean> getCommentContentList() {
        return commentContentList;
    }

    public void setCommentContentList(ArrayList<CommentBean> commentContentList) {
        this.commentContentList = commentContentList;
    }

    public int getIsPraised() {
        // Parses isPraised on each call with NumberParser.toInt. Changing the text through
        // setIsPraised changes the next result.
        return NumberParser.toInt(isPraised);
    }

    public int getPraiseNum() {
        // Parses the stored praise count text on each call.
        return NumberParser.toInt(praiseNum);
    }

    public int getCommentTotal() {
        // Parses the stored comment count text on each call.
        return NumberParser.toInt(commentTotal);
    }

    /** The goods of the dynamic; never null. */
    public ArrayList<GoodsBean> getGoodsModels() {
        // The new list is saved back into the field. Later calls return that same list, so goods a
        // caller adds to it stay in the bean.
        if (goodsModels == null) {
            goodsModels = new ArrayList<>();
        }
        return goodsModels;
    }
}
