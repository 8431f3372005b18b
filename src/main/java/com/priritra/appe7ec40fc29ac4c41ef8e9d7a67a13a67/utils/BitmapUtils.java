/*
 * Saves bitmaps as files in an image cache directory on the SD-card storage, reads them back by
 * name, and draws rounded-corner copies. Every name-based method goes through createCompressPath,
 * which creates the cache directory on demand and maps a name to IMG_CACHE_PATH + name + ".png".
 * compressPicture stores a file and, on success, records its path in the static caches map.
 * drawCornersToBitmap works only in memory and touches no file.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceStorageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 对于图片的操作
 */
public class BitmapUtils {
	private static HashMap<String, String> caches = new HashMap<String, String>();

	/**
	 * Built once when the class loads, from the SD-card directory that DeviceStorageManager
	 * reports.
	 */
	public static final String IMG_CACHE_PATH = DeviceStorageManager.newInstance().getDirectory(DeviceStorageManager.DirectoryType.SDCARD_DIRECTORY) + "/Priritra/imgCache/";

	/**
	 * 压缩图片并存入
	 * 
	 * @param bitmap
	 * @param bitmapName
	 * @throws FileNotFoundException
	 */
	public static boolean compressPicture(Bitmap bitmap, String bitmapName, Bitmap.CompressFormat compressFormat, int quality) throws FileNotFoundException {

		// The file always gets a ".png" suffix, whatever compressFormat is passed.
		FileOutputStream out = new FileOutputStream(createCompressPath(bitmapName));
		boolean isCompress = bitmap.compress(compressFormat, quality, out);
		try {
			out.close();
		} catch (IOException e) {
			// A failed close turns the result false even when compress reported success, so the
			// path is then not recorded.
			isCompress = false;
		}
		if (isCompress) {
			// The map is written only here; entries are keyed by the bare name.
			caches.put(bitmapName, createCompressPath(bitmapName).toString());
		}
		return isCompress;
	}

	/**
	 * 构造压缩后图片路径
	 * 
	 * @param name
	 * @return
	 */
	public static File createCompressPath(String name) {

		File dirs = new File(IMG_CACHE_PATH);
		if (!dirs.exists()) {

			dirs.mkdirs();
		}
		return new File(IMG_CACHE_PATH + name + ".png");
	}

	/**
	 * 删除本地图片
	 * 
	 * @return
	 */
	public static boolean deleteCompressPicture(String name) {

		if (pictureIsExist(name)) {
			return createCompressPath(name).delete();
		}
		return false;
	}

	/**
	 * 绘制圆角图片
	 * 
	 * @param bitmap
	 * @return
	 */
	public static Bitmap drawCornersToBitmap(Bitmap bitmap, float pixels) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// The output keeps the source size but uses ARGB_4444, which stores 4 bits per channel.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);

		final int color = 0xFF424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);
		final RectF rectF = new RectF(rect);

		paint.setColor(color);
		paint.setAntiAlias(true);
		// First clears to transparent, then paints an opaque rounded-rect mask; with SRC_IN the
		// bitmap is drawn only where the mask has alpha, so corners of radius pixels stay
		// transparent and the mask color never shows.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(rectF, pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * 获得原图
	 * 
	 * @param name
	 * @return
	 */
	public static Bitmap getPicture(String name) throws FileNotFoundException {
		return obtainPicture(name);
	}

	/**
	 * 获得图片
	 * 
	 * @param name
	 * @return
	 */
	public static Bitmap obtainPicture(String name) throws FileNotFoundException {

		// Throws FileNotFoundException when nothing is stored under the name; decodeStream returns
		// null if the file can't be decoded.
		FileInputStream in = new FileInputStream(BitmapUtils.createCompressPath(name));
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 判断图片是否存存在
	 * 
	 * @param name
	 * @return
	 */
	public static boolean pictureIsExist(String name) {

		// Checks the file on disk only, not the caches map.
		return BitmapUtils.createCompressPath(name).exists();
	}
}
