/*
 * Uploads an ID-card photo, has the server recognise it, and adds or updates the customer's
 * real-name record. ossCard turns a local path or content URI into a multipart part and uploads
 * it. On success it hands the URL to the view, then starts recognition with the same front/back
 * type. Save and update each show the loading dialog first and report through submitSuccess or
 * onError.
 */
package app.zalletix.zpage.confirmorder.contact;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.RealResult;
import app.zalletix.remote.NetFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 实名信息：上传身份证照片并识别姓名、号码，新增或更新顾客的实名信息。
 */
public class RealPresenter extends BaseNPresenter {

    private final RealContact.View mView;

    public RealPresenter(RealContact.View view) {
        this.mView = view;
    }

    /**
     * 上传一张身份证照片（本地路径或 content:// 地址），成功后识别照片内容
     *
     * @param type 1 正面，2 反面
     */
    public void ossCard(String path, Context context, int type) {
        // A null or empty path, or any photo buildPart cannot read, gives null and ends here with
        // a prompt, so no request is sent.
        MultipartBody.Part part = TextUtils.isEmpty(path) ? null : buildPart(context, path);
        if (part == null) {
            mView.onError("没有取到图片，请重新选择");
            return;
        }
        NetFactory.SERVICE_API.saveOssCard(part).subscribe(new BDialogObserver<String>(this, context) {
            @Override
            public void onSuccess(String url) {
                mView.ossCard(url);
                // Recognition starts only after a successful upload, because it needs the server
                // URL. The view already holds that URL by the time check or checkError arrives.
                checkCard(url, type);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }

    /**
     * Sends the uploaded URL and the type (1 front, 2 back) as a map. A failure here is reported
     * through checkError, not onError.
     */
    private void checkCard(String url, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("type", type);
        NetFactory.SERVICE_API.checkCard(map).subscribe(new BSuccessObserver<RealResult>(this) {
            @Override
            public void onSuccess(RealResult result) {
                mView.check(result);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.checkError(message);
                return true;
            }
        });
    }

    /** 新增实名信息 */
    public void saveAttachment(HashMap<String, Object> map) {
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.saveAttachment(map).subscribe(new BSuccessObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                mView.hintLoadingDialog();
                mView.submitSuccess("保存成功");
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }

    /** 更新已有的实名信息（补充身份证照片） */
    public void updateAttachment(HashMap<String, Object> map) {
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.updateAttachment(map).subscribe(new BSuccessObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                mView.hintLoadingDialog();
                mView.submitSuccess("更新成功");
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }

    private static MultipartBody.Part buildPart(Context context, String path) {
        if (path.startsWith("content://")) {
            Uri uri = Uri.parse(path);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return null;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                String type = context.getContentResolver().getType(uri);
                // If the resolver reports no MIME type, JPEG is assumed. The upload name follows
                // the type: "image/png" gives idcard.png, while null or "image/jpeg" gives
                // idcard.jpg.
                if (type == null) type = "image/jpeg";
                RequestBody body = RequestBody.create(MediaType.parse(type), out.toByteArray());
                return MultipartBody.Part.createFormData("file", type.contains("png") ? "idcard.png" : "idcard.jpg", body);
            } catch (IOException | SecurityException e) {
                // An unreadable or permission-denied URI becomes null, which ossCard reports as a
                // missing picture.
                return null;
            }
        }
        File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        // A missing path or a directory returns null.
        if (!file.isFile()) return null;
        // The extension check ignores case, so a.PNG is sent as image/png. Every other name,
        // including .webp, is sent as image/jpeg under its own file name.
        boolean png = file.getName().toLowerCase().endsWith(".png");
        RequestBody body = RequestBody.create(MediaType.parse(png ? "image/png" : "image/jpeg"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
