/*
 * Shows a live camera preview, then takes and shows a photo when the capture button is tapped. A
 * tap first asks for storage permission, then autofocuses and shoots; the JPEG is rotated, saved
 * to filePath, scaled to 800 pixels wide and shown in editPic. The surface callbacks own the
 * camera: surfaceCreated opens it, surfaceChanged configures it and starts the preview, and
 * surfaceDestroyed releases it. The cancel label switches between retake and cancel, and done adds
 * the photo to PictureHolder.pictures when the intent extra equals "addbyCamera".
 */
package com.widget.choosepicture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.commonmodule.R;

import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.utils.permissionUtils.PermissionUtils;
import com.widget.choosepicture.utils.BitmapCache;
import com.widget.choosepicture.utils.PictureHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomerCameraActivity extends Activity implements AutoFocusCallback, Callback, OnClickListener {
	SurfaceView mySurfaceView;

	Camera myCamera;

	Context mContext;

	SurfaceHolder holder;

	Button capture;

	ImageView editPic;

	/**
	 * The path is fixed, so each capture overwrites the previous file.
	 */
	String filePath = "/sdcard/Pictures.jpg";

	/**
	 * When false, the next startCamera call focuses and shoots; when true, it restarts the preview
	 * instead.
	 */
	boolean isClicked = false;

	private TextView doneTv, canceTv;

	private Bitmap icon;

	private String state;

	public static final int SUCSSER = 8;

	/**
	 * 是否有从摄像机获取图片 判断doneTv是否可见
	 */
	private boolean isCamera;

	private Animation operatingAnim;

	OnClickListener editOnClickListener = new OnClickListener() {
		public void onClick(View v) {

		}
	};

	OnClickListener takePicture = new OnClickListener() {
		public void onClick(View v) {
			// Storage permission is needed before shooting because the photo is written to
			// filePath; a refusal closes the activity.
			PermissionUtils.getInstance().requestPermission(CustomerCameraActivity.this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallBack() {
						@Override
						public void onSuccess(String successPermission) {
							editPic.setImageResource(R.drawable.loading_bg);
							editPic.startAnimation(operatingAnim);
							startCamera();
						}

						@Override
						public void onfail(String failPermission) {
							finish();
						}
					});
		}
	};
	/**
	 * 照相成功后调用的接口函数，返回的数据为拍摄图片的字节数组。将字节数组转换成bitmap格式并旋转，通过compress保存成JPEG格式的图片，
	 * 再缩放后显示
	 */
	PictureCallback pictureCallback = new PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			canceTv.setText("重拍");
			BufferedOutputStream bos = null;
			try {
				Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
				File myCaptureFile = new File(filePath);

				bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
				Matrix matrix = new Matrix();
				// The 90-degree turn matches the portrait display orientation set in
				// surfaceChanged, so the saved image is upright like the preview.
				matrix.postRotate(90);
				Bitmap tBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
				tBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();
				// The saved file is read back, and icon is rotated again only when getDegree
				// reports a positive angle.
				int degree = BitmapCache.getDegree(filePath);
				// This scales the already-rotated bitmap, so its width is the sensor image's
				// height.
				icon = changeBitmapToDrawable(tBitmap);
				if (degree > 0) {
					icon = BitmapCache.rotateBitmap(icon, degree);
				}
				doneTv.setVisibility(View.VISIBLE);
				isCamera = true;
				editPic.setImageBitmap(icon);

				if (null != operatingAnim) {
					operatingAnim.cancel();
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (null != operatingAnim) {
					operatingAnim.cancel();
				}
				editPic.setImageBitmap(null);
				Toast.makeText(mContext, "拍照失败", Toast.LENGTH_SHORT).show();
			} finally {
				// This closes the stream when an exception skipped the close inside the try.
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
	};

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 这句必须放在setContentView之前
		// Portrait is locked so the fixed 90-degree preview and photo rotations stay correct.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		setContentView(R.layout.activity_customer_camera);
		state = getIntent().getStringExtra("AddbyCamera");

		operatingAnim = AnimationUtils.loadAnimation(this, com.u1city.module.R.anim.rotate_dialog);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		mySurfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
		canceTv = (TextView) findViewById(R.id.cancel_tv);
		canceTv.setOnClickListener(this);
		doneTv = (TextView) findViewById(R.id.done_tv);
		doneTv.setVisibility(View.GONE);
		doneTv.setOnClickListener(this);
		holder = mySurfaceView.getHolder();
		holder.addCallback(this);
		mContext = this;
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		capture = (Button) this.findViewById(R.id.capture); // 捕获按钮
		editPic = (ImageView) findViewById(R.id.editPic);
		capture.setOnClickListener(takePicture);
		editPic.setOnClickListener(editOnClickListener);

	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		// This relies on surfaceCreated having opened myCamera first; surface callbacks always
		// deliver created before changed.
		Camera.Parameters parameters = myCamera.getParameters();
		parameters.setPictureFormat(PixelFormat.JPEG);
		myCamera.setParameters(parameters);
		myCamera.setDisplayOrientation(90);
		myCamera.startPreview();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (myCamera == null) { // 初始化
			// Camera.open() with no argument opens the first back-facing camera.
			myCamera = Camera.open();
			try {
				myCamera.setPreviewDisplay(holder); // 在指定的Holder上进行预览
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera is released whenever the surface goes away, and surfaceCreated reopens it
		// when the surface returns.
		setDone();
	}

	/**
	 * 开启焦点监听，调用startcamera会触发对焦
	 */
	private void startCamera() {
		// Trace: the first tap sees false, focuses and sets true, and a failed focus resets it to
		// false. Retake sets it to true, so this call restarts the preview and clears it to false,
		// and the next capture tap focuses again.
		if (!isClicked) {
			myCamera.autoFocus(this);// 开启焦点监听
			isClicked = true;
		} else {
			if (myCamera != null) {
				myCamera.startPreview();
				isClicked = false;
			}
		}
	}

	/**
	 * 聚焦由事件处理,由于获取了聚焦状态, 所以可以由此监听触发动作 判断是否聚焦成功,是则开始拍照
	 * 
	 */
	public void onAutoFocus(boolean success, Camera camera) {
		// A failed focus stops the loading animation and clears isClicked, so the next tap focuses
		// again.
		if (success) {
			Camera.Parameters parameters = myCamera.getParameters();
			parameters.setPictureFormat(PixelFormat.JPEG);
			myCamera.setParameters(parameters);
			// Only the JPEG callback is passed, so pictureCallback receives compressed bytes.
			myCamera.takePicture(null, null, pictureCallback);
		} else {
			isClicked = false;
			if (null != operatingAnim) {
				operatingAnim.cancel();
			}
			editPic.setImageBitmap(null);
		}
	}

	// 按比例缩放图片，使宽度为800
	public Bitmap changeBitmapToDrawable(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// For example, a rotated 2448x3264 bitmap gets a scale of 800/2448, about 0.327, which
		// gives roughly 800x1067; narrower images are enlarged instead.
		float scale = (float) 800 / width;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); // 长和宽放大缩小的比例

		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	private void setDone() {
		myCamera.stopPreview();
		myCamera.release();
		myCamera = null;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes the activity; repeats and other keys return false
		// without being handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}

	private boolean isFirast = true;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancel_tv) {
			// The retake label shows that a photo is on screen, so this branch discards it and
			// reopens the preview.
			if (canceTv.getText().equals("重拍")) {
				canceTv.setText("取消");
				isCamera = false;
				editPic.setImageBitmap(null);
				isClicked = true;
				doneTv.setVisibility(View.GONE);
				startCamera();

			} else {
				finish();
			}

		} else if (id == R.id.done_tv) {
			if (icon == null) {
				return;
			}
			// Done only closes the activity after a real capture and while isFirast is still true;
			// otherwise it just sets isFirast to false.
			if (isCamera && isFirast) {
				if (state != null && state.equals("addbyCamera"))
					PictureHolder.pictures.add(icon);
				finish();
			} else {
				isFirast = false;
			}
		}
	}
}
