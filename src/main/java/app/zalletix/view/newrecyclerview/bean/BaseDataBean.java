/*
 * A generic list row: getItemType returns itemType, which the multi-type adapter uses to choose a
 * layout and binding. data carries the parsed content, whose class depends on that type. The class
 * is Serializable, so T's runtime value must also be serializable for serialization to succeed.
 */
package app.zalletix.view.newrecyclerview.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 自定义页面的一个模块（列表中的一行）：itemType 是它在 BaseRecyclerAdapter 中的样式
 * （决定布局和绑定方式），data 是按样式解析出的内容，另有模块的 id、类型、样式、标题、宽高（设计稿像素，
 * 按 750 宽换算）和它在列表中的位置。
 */
public class BaseDataBean<T> implements MultiItemEntity, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * CustomDataPresenter sets this to 0 for unknown modules and for modules whose content could
     * not be read.
     */
    private int itemType;
    /**
     * Its type is unchecked at runtime; holders test it with instanceof before casting.
     */
    private T data;
    private int position;
    private int modularId;
    /**
     * Keeps the raw type from the server even when itemType has been reset to 0.
     */
    private int modularType;
    private int modularStyle;
    private String modularTitle;
    private String modularIcon;
    /**
     * A design-pixel width; the presenter defaults it to 750 when the field is absent.
     */
    private int modularWidth;
    private int modularHeight;
    private int storeId;

    public BaseDataBean() {
    }

    public BaseDataBean(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getModularId() {
        return modularId;
    }

    public void setModularId(int modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return modularType;
    }

    public void setModularType(int modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(int modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public int getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(int modularWidth) {
        this.modularWidth = modularWidth;
    }

    public int getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(int modularHeight) {
        this.modularHeight = modularHeight;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
