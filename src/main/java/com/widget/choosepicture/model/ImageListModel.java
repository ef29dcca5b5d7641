/*
 * Plain data for one album bucket: its name, image count and images.
 */
package com.widget.choosepicture.model;

import java.util.ArrayList;

/**
 * 一个相册目录（bucket）及其中的图片
 */
public class ImageListModel {

    public int count;
    public String bucketName;
    public ArrayList<ImageModel> imageList;
}
