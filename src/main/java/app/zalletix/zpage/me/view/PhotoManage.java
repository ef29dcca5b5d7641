package app.zalletix.zpage.me.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import app.zalletix.zpage.me.view.dialog.PhotoDialog;

/**
 * Turns the result of PhotoDialog's camera or gallery into what the upload takes: a local file path,
 * or the content:// address when the picture has no readable file. Returns null when there is no
 * picture (cancelled camera, empty result).
 */
public class PhotoManage {

    private static volatile PhotoManage instance;

    private PhotoManage() {
    }

    public static PhotoManage getInstance() {
        if (instance == null) {
            synchronized (PhotoManage.class) {
                if (instance == null) {
                    instance = new PhotoManage();
                }
            }
        }
        return instance;
    }

    /**
     * 拍照结果：相机把照片写在 PhotoDialog 给的文件（7.0 以下是它给的 MediaStore 地址）里。
     */
    public String getCamera(Activity activity, PhotoDialog photoDialog, Intent data) {
        if (photoDialog != null) {
            File file = photoDialog.getPath();
            if (file != null && file.isFile() && file.length() > 0) {
                return file.getAbsolutePath();
            }
            Uri uri = photoDialog.getUri();
            // 7.0 以下相机写进 MediaStore 给的地址，不在上面的文件里
            if (uri != null && MediaStore.AUTHORITY.equals(uri.getAuthority())) {
                return uriToPath(activity, uri);
            }
        }
        // 有的相机不写指定文件，而把照片地址放在返回的 Intent 里
        return data != null && data.getData() != null ? uriToPath(activity, data.getData()) : null;
    }

    /**
     * 相册选取结果：返回的 Intent 带着所选图片的地址。
     */
    public String getPhoto(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return uriToPath(activity, data.getData());
    }

    private String uriToPath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.toString();
        }
        if (activity != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String path = index >= 0 ? cursor.getString(index) : null;
                    if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                        return path;
                    }
                }
            } catch (RuntimeException ignored) {
                // 提供方没有 _data 列或不让查：下面交出 content:// 地址，由上传去读
            }
        }
        return uri.toString();
    }
}
