/*
 * Scans QR codes from the camera. A full-screen SurfaceView shows the preview, and frames go one
 * at a time to a zxing QRCodeReader through one-shot preview callbacks. The camera is opened in
 * onResume and released in onPause, while the surface callbacks record the holder, and whichever
 * of camera and surface is ready second connects the preview to the surface. A failed decode asks
 * for the next frame; a success stores a thumbnail in ScanResultActivity.bitmap, opens the result
 * screen with the decoded text and finishes.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.zxing;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.zxing.scanner.ScanResultActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ActivityJumper;

import java.io.IOException;

/**
 * 二维码扫描：相机预览帧交给zxing解码，成功后跳到扫描结果界面
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	public static final String TAG = "CaptureActivity";

	/**
	 * Non-null only between a successful open in onResume and onPause; onPreviewFrame checks it to
	 * ignore frames that arrive after release.
	 */
	private Camera camera;
	/**
	 * Null until surfaceCreated and again after surfaceDestroyed.
	 */
	private SurfaceHolder surfaceHolder;
	/**
	 * One reader serves every frame and is reset after each failed decode.
	 */
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SurfaceView surfaceView = new SurfaceView(this);
		setContentView(surfaceView);
		surfaceView.getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open returns null when there is no back-facing camera; a camera already in
			// use throws, which is logged, and the field stays null.
			camera = Camera.open();
		} catch (RuntimeException e) {
			Log.e(TAG, "open camera failed", e);
		}
		if (camera == null) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Rotates only the on-screen preview; the bytes passed to onPreviewFrame keep the
			// sensor's landscape layout.
			camera.setDisplayOrientation(90);
		}
		if (surfaceHolder != null) {
			setPreviewDisplay();
		}
		// 预览可先于surface开始，surface就绪后再设置显示
		camera.setOneShotPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			// The callback is cleared before stopping so that no frame arrives for a released
			// camera; a later onResume opens the camera again.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	private void setPreviewDisplay() {
		try {
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			Log.e(TAG, "setPreviewDisplay failed", e);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// If the camera opened first, the preview is connected now.
		surfaceHolder = holder;
		if (camera != null) {
			setPreviewDisplay();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		if (camera == null) {
			return;
		}
		// The luminance source covers the whole frame with no crop; it reads the first
		// width×height bytes, which are the Y plane of the default NV21 preview format.
		Camera.Size size = camera.getParameters().getPreviewSize();
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false);
		Result result;
		try {
			result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// 未识别，取下一帧
			reader.reset();
			// A one-shot callback fires only once, so it must be set again or scanning would stop
			// after the first miss.
			camera.setOneShotPreviewCallback(this);
			return;
		}
		// renderThumbnail gives a greyscale picture at half the frame's width and height, handed
		// to the next screen through a static field.
		int[] pixels = source.renderThumbnail();
		ScanResultActivity.bitmap = Bitmap.createBitmap(pixels, source.getThumbnailWidth(),
				source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
		ActivityJumper.jumpToScanResultActivity(this, result.getText());
		// finish leads to onPause, which releases the camera.
		finish();
	}
}
