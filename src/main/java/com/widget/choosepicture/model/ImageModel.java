/*
 * Mutable bean for one gallery image: an id, the full file path, an optional system thumbnail path
 * and a selection flag. ImageBucketAdapter passes the two paths to BitmapCache when it loads a
 * bucket cover.
 */
package com.widget.choosepicture.model;

/**
 * 相册里的一张图片
 */
public class ImageModel {

    private String imageId;
    private String imagePath;
    /** 系统缩略图的路径，可能为 null */
    private String thumbnailPath;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
