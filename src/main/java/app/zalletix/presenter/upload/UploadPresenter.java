package app.zalletix.presenter.upload;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.remote.NetFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传一张本地图片（supports/upload，multipart 的 "file" 部分），答复是图片的访问地址。
 */
public class UploadPresenter extends BaseNPresenter {

    private UploadView mView;
    private Activity mActivity;

    public UploadPresenter(UploadView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * @param context 显示加载框的页面，为 null 时用构造时的页面
     * @param path    本地图片路径或 content:// 地址（拍照或相册选取的结果）；取不到图片时提示并不上传
     */
    public void getUpload(Context context, String path) {
        // An empty path skips buildPart and ends in the same error as an unreadable image; a null
        // context falls back to the activity given at construction, here and for the observer
        // below.
        MultipartBody.Part part = TextUtils.isEmpty(path) ? null : buildPart(context != null ? context : mActivity, path);
        if (part == null) {
            mView.onError("没有取到图片，请重新选择");
            return;
        }
        NetFactory.SERVICE_API
                .getUpload(part)
                .subscribe(new BDialogObserver<String>(this, context != null ? context : mActivity) {
                    @Override
                    public void onSuccess(String url) {
                        mView.getUpload(url);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * Returns null rather than throwing when the resolver cannot open or read the address, or when
     * the path is not an existing regular file.
     */
    private static MultipartBody.Part buildPart(Context context, String path) {
        if (path.startsWith("content://")) {
            Uri uri = Uri.parse(path);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8192-byte chunks until read returns -1, so the whole image sits in
                // memory before the body is built.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                String type = context.getContentResolver().getType(uri);
                if (type == null) {
                    type = "image/jpeg";
                }
                // A type containing "png" gives "image.png"; anything else, the image/jpeg
                // fallback included, gives "image.jpg".
                String name = "image." + (type.contains("png") ? "png" : "jpg");
                RequestBody body = RequestBody.create(MediaType.parse(type), out.toByteArray());
                return MultipartBody.Part.createFormData("file", name, body);
            } catch (IOException | SecurityException e) {
                return null;
            }
        }
        File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        if (!file.isFile()) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse(mimeType(file.getName())), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * Example: "IMG_1.JPG" gives the extension "jpg", which is looked up in MimeTypeMap; if the
     * map has no answer, jpg or jpeg give image/jpeg and png gives image/png, while a name without
     * a dot or with an unknown extension ends as image/jpeg.
     */
    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null && ("jpg".equals(extension) || "jpeg".equals(extension))) {
                type = "image/jpeg";
            } else if (type == null && "png".equals(extension)) {
                type = "image/png";
            }
        }
        return type != null ? type : "image/jpeg";
    }
}
