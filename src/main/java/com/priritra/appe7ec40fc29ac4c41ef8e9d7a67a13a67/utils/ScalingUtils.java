/*
 * Draws a bitmap into a new ARGB_8888 bitmap with bitmap filtering, choosing the source and target
 * rectangles by the scaling mode.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片缩放工具类
 */
public class ScalingUtils {

	/**
	 * 缩放方式：FIT 保持比例完整放入目标尺寸，CROP 保持比例填满目标尺寸并裁掉多余部分
	 */
	public enum ScalingLogic {
		FIT, CROP
	}

	/**
	 * 按缩放方式生成缩放后的图片
	 */
	public static Bitmap createScaledBitmap(Bitmap bitmap, int dstWidth, int dstHeight, ScalingLogic logic) {
		int srcWidth = bitmap.getWidth();
		int srcHeight = bitmap.getHeight();
		float srcAspect = (float) srcWidth / srcHeight;
		float dstAspect = (float) dstWidth / dstHeight;
		Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
		Rect dstRect;
		if (logic == ScalingLogic.CROP) {
			// CROP example: a 400x200 source (aspect 2) and a 100x100 target (aspect 1) give width
			// 200 and left 100, so the middle (100,0)-(300,200) is drawn into 100x100.
			if (srcAspect > dstAspect) {
				int width = (int) (srcHeight * dstAspect);
				int left = (srcWidth - width) / 2;
				srcRect = new Rect(left, 0, left + width, srcHeight);
			} else {
				int height = (int) (srcWidth / dstAspect);
				int top = (srcHeight - height) / 2;
				srcRect = new Rect(0, top, srcWidth, top + height);
			}
			dstRect = new Rect(0, 0, dstWidth, dstHeight);
		} else if (srcAspect > dstAspect) {
			// FIT example: a 400x200 source into 100x100 gives a 100x50 target, with the whole
			// image kept.
			dstRect = new Rect(0, 0, dstWidth, (int) (dstWidth / srcAspect));
		} else {
			dstRect = new Rect(0, 0, (int) (dstHeight * srcAspect), dstHeight);
		}
		// In FIT mode the result has the fitted size, not the one asked for; the source bitmap is
		// left as it is.
		Bitmap scaled = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		new Canvas(scaled).drawBitmap(bitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
		return scaled;
	}
}
