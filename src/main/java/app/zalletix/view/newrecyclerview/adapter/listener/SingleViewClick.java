/*
 * Declares a single callback that receives the int index of a clicked image.
 */
package app.zalletix.view.newrecyclerview.adapter.listener;

/**
 * 单图模块的点击回调，参数为被点的图片序号。
 */
public interface SingleViewClick {
    void onClick(int mPostion);
}
