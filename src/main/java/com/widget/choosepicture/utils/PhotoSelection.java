/*
 * Static state for the picture picker, held in mutable lists that outlive any one screen and stay
 * filled until callers clear them. loadImage decodes on the calling thread through a single
 * BitmapCache. That cache's memory is the process-wide LRU, so previews loaded here are shared
 * with every other BitmapCache.
 */
package com.widget.choosepicture.utils;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图页（PicActivity）的共享选择状态：已选图片路径（按选择顺序）、已解码的预览图、
 * 调用页里已有的图片（与已选路径一起计入 6 张上限），以及确认后是否关闭调用页。
 */
public class PhotoSelection {

    /** 已选图片的路径，按选择顺序 */
    public static final List<String> selectedPaths = new ArrayList<>();
    /** 已选图片解码后的预览图，与 selectedPaths 中解码成功的路径依次对应 */
    public static final List<Bitmap> loadedImages = new ArrayList<>();
    /** 调用页中已有（非本页选出）的图片路径 */
    public static final List<String> extraImages = new ArrayList<>();
    /** 为 true 时，确认选择后选图页多关闭一次（连同调用页），用后复位 */
    public static boolean finishPending = false;

    /**
     * One instance for all callers. Only the main-thread handler is per instance; the memory cache
     * is static.
     */
    private static final BitmapCache CACHE = new BitmapCache();

    /**
     * Private so that only the static members are used.
     */
    private PhotoSelection() {
    }

    /**
     * 同步解码一张已选图片的预览图（按 EXIF 方向旋转）
     *
     * @throws IOException 文件不存在或无法解码
     */
    public static Bitmap loadImage(String path) throws IOException {
        return CACHE.loadBitmap(path);
    }
}
