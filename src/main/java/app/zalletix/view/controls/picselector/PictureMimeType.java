/*
 * Static forwards to the PictureSelector library's mime-type values, so callers can pass a
 * chooseMode without importing the library's class.
 */
package app.zalletix.view.controls.picselector;

/**
 * 选图类型（图片、视频、音频或全部），取 PictureSelector 库的值，用于 openGallery(chooseMode)。
 */
public final class PictureMimeType {

    /**
     * Never instantiated; only the static methods are used.
     */
    private PictureMimeType() {
    }

    public static int ofAll() {
        return com.luck.picture.lib.config.PictureMimeType.ofAll();
    }

    public static int ofImage() {
        return com.luck.picture.lib.config.PictureMimeType.ofImage();
    }

    public static int ofVideo() {
        return com.luck.picture.lib.config.PictureMimeType.ofVideo();
    }

    public static int ofAudio() {
        return com.luck.picture.lib.config.PictureMimeType.ofAudio();
    }
}
