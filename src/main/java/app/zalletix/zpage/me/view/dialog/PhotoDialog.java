/*
 * Bottom-anchored dialog offering camera, gallery and cancel, plus the helpers those options use.
 * The helpers launch the system camera or video recorder with an output URI, open the gallery
 * picker, crop a bitmap to a circle and ask the media scanner to index a file. A tap first tells
 * the optional listener which option was chosen. Unless ignoreInternalLogic is set, the dialog
 * then checks permissions, starts the screen for a result and dismisses itself. Results return to
 * the host Activity's onActivityResult under the request codes below, where getUri and getPath
 * expose the target of the last launch. The context must be an Activity, since every launch casts
 * it.
 */
package app.zalletix.zpage.me.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoDialog extends BaseDialog {
    /**
     * Used for permission checks and, cast to Activity, to start the system screens and send
     * broadcasts.
     */
    private Context mContext;

    /**
     * Request codes for startActivityForResult, letting the host tell camera, gallery and video
     * results apart.
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int GALLERY_REQUEST_CODE = 1;
    public static final int CAMERA_VIDEO_REQUEST_CODE = 2;
    /**
     * Output target of the latest camera or video launch; null until one happens.
     */
    private Uri mUri;
    private PhotoDialogOptionClickListener photoDialogOptionClickListener;
    /**
     * When true, taps only notify the listener; the dialog then launches nothing and does not
     * dismiss itself.
     */
    private boolean ignoreInternalLogic;
    private File mCameraSavePath;

    /**
     * Both the camera and the gallery options check this same pair, so the gallery also needs
     * camera permission.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public PhotoDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        contentView(R.layout.dialog_photo_show);
        canceledOnTouchOutside(true);
        animType(BaseDialog.AnimInType.BOTTOM);
        gravity(Gravity.BOTTOM);
        offset(0, 60);

        init(context);
    }

    public void setIgnoreInternalLogic(boolean ignoreInternalLogic) {
        this.ignoreInternalLogic = ignoreInternalLogic;
    }

    /**
     * All three option views share one listener, which dispatches on view id.
     */
    private void init(Context context) {
        TextView tvCamera = (TextView) findViewById(R.id.tv_photo_dialog_camera);
        TextView tvCancel = (TextView) findViewById(R.id.tv_photo_dialog_cancel);
        TextView tvPic = (TextView) findViewById(R.id.tv_photo_dialog_pic);
        tvCamera.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        tvPic.setOnClickListener(onClickListener);
    }

    /**
     * 打开系统相机
     */

    public void openSysCamera() {
        // Used only below API 24, as the MediaStore row title; the file name itself uses
        // System.currentTimeMillis.
        String status = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        //用于保存调用相机拍照后所生成的文件
        mCameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(mContext, "app.zalletix.draleria.fileprovider", mCameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.TITLE, status);
            // Below API 24 the camera writes into this new MediaStore row, so on this path only
            // getUri points at the output, not the file in mCameraSavePath.
            mUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        // With EXTRA_OUTPUT set, the camera writes the full capture to this URI rather than
        // returning a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        ((Activity) mContext).startActivityForResult(intent, CAMERA_REQUEST_CODE);


    }


    /**
     * 跳转系统相机录像
     */
    public void takeVideo() {
        // Same scheme as openSysCamera but for video: an .mp4 file, MediaStore video columns and
        // CAMERA_VIDEO_REQUEST_CODE.
        String status = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        //用于保存调用相机录像后所生成的文件
        mCameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(mContext, "app.zalletix.draleria.fileprovider", mCameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Video.Media.TITLE, status);
            mUri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        ((Activity) mContext).startActivityForResult(intent, CAMERA_VIDEO_REQUEST_CODE);
    }


    /**
     * Set by openSysCamera or takeVideo, replaced by each new launch, and null before either.
     */
    public Uri getUri() {
        return mUri;
    }

    /**
     * The file created by the last launch; from API 24 it is the FileProvider target, while below
     * API 24 the capture goes to the MediaStore row instead.
     */
    public File getPath() {
        return mCameraSavePath;
    }

    /**
     * 系统相册选择
     */
    public void choosePhoto() {
        // The chosen item's URI comes back as the result intent's data under GALLERY_REQUEST_CODE,
        // not through getUri.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) mContext).startActivityForResult(intent, GALLERY_REQUEST_CODE);

    }

    /**
     * 图片圆形处理
     */
    public static Bitmap circleBitmap(Bitmap bitmap) {
        //创建一个边长为原图宽度的正方形图片
        Bitmap mCircleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        //以该图片为底创建一个画布
        Canvas canvas = new Canvas(mCircleBitmap);
        //创建一个画笔并开启抗锯齿
        Paint paint = new Paint();
        // Size, centre and radius all come from the width. Example: a 200x300 source gives a
        // 200x200 result with radius 100 at (100,100), and its lower 100 rows are lost. A 300x200
        // source gives 300x300, with the circle below row 200 left transparent.
        paint.setAntiAlias(true);
        //在画布的正中心画一个圆形
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getWidth() / 2, bitmap.getWidth() / 2, paint);
        //设置图层的模式为SRC_IN，只显示重合的地方
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //画图片
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // The source bitmap is only drawn from, not modified; the caller holds both bitmaps.
        return mCircleBitmap;
    }

    /*
     * 更新图库
     * */
    public void SaveImage(String path) {
        // Writes nothing: it broadcasts a media-scan request so the gallery indexes the existing
        // file at path.
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }

    /**
     * Optional; with none set, taps still run the internal logic.
     */
    public void setPhotoDialogOptionClickListener(PhotoDialogOptionClickListener photoDialogOptionClickListener) {
        this.photoDialogOptionClickListener = photoDialogOptionClickListener;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch notifies the listener first, so it runs even when ignoreInternalLogic
            // suppresses the rest.
            switch (v.getId()) {
                case R.id.tv_photo_dialog_camera:
                    if (photoDialogOptionClickListener != null) {
                        photoDialogOptionClickListener.onClickOption(0);
                    }
                    if (!ignoreInternalLogic) {
                        if (EasyPermissions.hasPermissions(mContext, permissions)) {
                            openSysCamera();
                        } else {
                            // Without both permissions nothing is launched: the request goes out
                            // under CAMERA_REQUEST_CODE and the dialog still dismisses, so any
                            // follow-up is up to the host's permission callback.
                            EasyPermissions.requestPermissions((Activity) mContext, "需要获取您的相册、照相使用权限", CAMERA_REQUEST_CODE, permissions);
                        }
                        dismiss();
                    }
                    break;
                case R.id.tv_photo_dialog_cancel:
                    if (photoDialogOptionClickListener != null) {
                        photoDialogOptionClickListener.onClickOption(2);
                    }
                    if (!ignoreInternalLogic) {
                        dismiss();
                    }
                    break;
                case R.id.tv_photo_dialog_pic:
                    if (photoDialogOptionClickListener != null) {
                        photoDialogOptionClickListener.onClickOption(1);
                    }
                    if (!ignoreInternalLogic) {
                        if (EasyPermissions.hasPermissions(mContext, permissions)) {
                            choosePhoto();
                        } else {
                            // The gallery asks for permissions under the same CAMERA_REQUEST_CODE
                            // as the camera, so the host's permission callback cannot tell the two
                            // apart by code.
                            EasyPermissions.requestPermissions((Activity) mContext, "需要获取您的相册、照相使用权限", CAMERA_REQUEST_CODE, permissions);
                        }
                        dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Hosts implement this to react to a tap, or pair it with setIgnoreInternalLogic(true) to
     * replace the built-in handling entirely.
     */
    public interface PhotoDialogOptionClickListener {
        void onClickOption(int position);
    }


}
