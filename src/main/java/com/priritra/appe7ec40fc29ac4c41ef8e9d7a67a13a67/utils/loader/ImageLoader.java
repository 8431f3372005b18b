/*
 * Loads an image from a URL, optionally through a local picture cache keyed by the URL's MD5 hash,
 * and shows it as the background of a View. ImageLoader.build creates an ImageLoaderBuilder whose
 * chained setters fill in the URL, cache flag, placeholders, scaling, rounded corners and
 * animation. displayImage must come last, because it records the target view, shows the default
 * drawable and starts an ImageAsyncTask. The task fetches off the main thread, then on the main
 * thread falls back to a placeholder when nothing loaded, stores the choice in the builder,
 * resizes it and starts the animation.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.AlgorithmUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.BitmapUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ScalingUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片加载，图片缓存，图片压缩处理，图片圆角处理，图片渐变动画，任意控件加载背景图等等
 */
@SuppressLint("NewApi")
public class ImageLoader {

	
	public final static String TAG = "ImageLoader";
	
	public final static float DEFAULT_SCALE = 1f;
	
	/**
	 * Selects which drawable's intrinsic width and height become the target size in
	 * resizeDrawable: the default placeholder, the empty-set drawable, or the drawable last
	 * loaded.
	 */
	public enum RelativeLogic {
		
		DEFAULT,
		
		EMPTY,
		
		LOAD;
	}
	
	/**
	 * Only the builder from the latest build call is kept; each call replaces it.
	 */
	private ImageLoaderBuilder builder;
	
	public ImageLoaderBuilder build(Context context) {
		builder = new ImageLoaderBuilder(context);
		return builder;
	}
	
	/**
	 * Reads the builder's fields again in onPostExecute, so setters called after displayImage
	 * still affect how the result is shown.
	 */
	public static class ImageAsyncTask extends AsyncTask<String, Void, Drawable> {

		private ImageLoaderBuilder builder;
		
		public ImageAsyncTask(ImageLoaderBuilder builder) {
			this.builder = builder;
		}
		
		@Override
		protected Drawable doInBackground(String... urls) {
			Drawable result = null;
			
			try {
				// Only the first URL is used; a FileNotFoundException from the cache path is
				// printed and yields null, which onPostExecute turns into a placeholder.
				String url = urls[0];
				if (builder.isUseCache) {
					result = loadCacheDrawable(url);
				} else {
					result = loadDrawable(url);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
			return result;
		}
		
		public Drawable loadCacheDrawable(String url) throws FileNotFoundException {
			
			CommonUtils.debugLoggin(TAG, "loadCacheDrawable");
			Drawable drawable = null;
			
			// A cache hit decodes the stored picture; a miss downloads through loadDrawable, which
			// stores it under this same key for the next call.
			String bitmapKey = AlgorithmUtils.encodeMd5(url);
			if (BitmapUtils.pictureIsExist(bitmapKey)) {
				Bitmap bitmap = BitmapUtils.getPicture(bitmapKey);
				drawable = CommonUtils.obtainDrawable(builder.getContext(), bitmap);
			} else {
				drawable = loadDrawable(url);
			}
			
			return drawable;
		}

		public Drawable loadDrawable(String url) {
			CommonUtils.debugLoggin(TAG, "loadDrawable");
			Drawable drawable = null;
			Bitmap bitmap = null;
			// An IOException while opening or reading the stream is printed and null is returned.
			try {
				InputStream in = new URL(url).openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
				// The decoded picture is saved as PNG at quality 100 under the MD5 of the URL even
				// when caching is off, so a later cached request can find it.
				BitmapUtils.compressPicture(bitmap, AlgorithmUtils.encodeMd5(url), Bitmap.CompressFormat.PNG, 100);
				
				drawable = CommonUtils.obtainDrawable(builder.getContext(), bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return drawable;
		}

		@Override
		protected void onPostExecute(Drawable result) {
			
			CommonUtils.debugLoggin(TAG, "onPostExecute");
			// A missing result falls back to the empty-set drawable first, then the default one;
			// if the default is null too, nothing new is displayed.
			if (result == null) {
				//set empty drawable
				if (builder.getEmptySetDrawable() != null) {
					CommonUtils.debugLoggin(TAG, "onPostExecute->set empty drawable");
					builder.setLoadDrawable(builder.getEmptySetDrawable());
				} else {
					CommonUtils.debugLoggin(TAG, "onPostExecute->set default drawable");
					builder.setLoadDrawable(builder.getDefaultDrawable());
				}
			} else {
				CommonUtils.debugLoggin(TAG, "onPostExecute->result is not null");
				builder.setLoadDrawable(result);
			}
			
			//set image drawable
			CommonUtils.debugLoggin(TAG, "onPostExecute->resupport drawable");
			// The chosen drawable goes through resizeDrawable, so scaling and rounded corners
			// apply to placeholders as well as to loaded images.
			builder.supportToDisplayBackground(builder.getLoadDrawable());
			
			//set animation
			CommonUtils.debugLoggin(TAG, "ready start animation");
			Animation animation = builder.getAnimation();
			if (animation != null) {
				CommonUtils.debugLoggin(TAG, "set animation params");
				animation.setInterpolator(new AccelerateDecelerateInterpolator());
				// Fill-after keeps the view in the animation's final state instead of snapping
				// back when it ends.
				animation.setFillAfter(true);
				builder.displayView.startAnimation(animation);
				CommonUtils.debugLoggin(TAG, "starting animation");
			}
			
		}
	}
	
	/**
	 * Holds every display option and the state shared with ImageAsyncTask; each setter returns
	 * this so calls can be chained.
	 */
	public static class ImageLoaderBuilder {
		private Drawable loadDrawable;
		
		private boolean isUseCache;
		
		private String loadImageUrl;
		
		private RelativeLogic relativeLogic;
		
		private int randomDrawableId;
		
		private Animation animation;
		
		private boolean isDrawingCorner;
		
		private int defaultDrawableId;
		//set default drawable
		private Drawable defaultDrawable;
		
		private View displayView;
		
		private int emptySetDrawableId;
		//set empty drawable like emailAddress with no avatar drawable
		private Drawable emptySetDrawable;
		
		private ScalingUtils.ScalingLogic scalingLogic;
		
		private Context mContext;
		
		/**
		 * Radius used for corner drawing when setDrawingCorner(true) is set; 10 unless
		 * setRoundCorners changes it.
		 */
		private float roundCorners = 10f;
		
		public ImageLoaderBuilder(Context context) {
			this.mContext = context;
			
			// Loading the bundled default here gives displayImage a placeholder even if
			// setDefaultDrawable is never called.
			defaultDrawable = CommonUtils.obtainDrawable(context, R.drawable.default_drawable);
		}
		
		//set image rounded corners
		private Drawable drawingCorner(Bitmap bitmap) {
			
			return CommonUtils.obtainDrawable(getContext(),
					BitmapUtils.drawCornersToBitmap(bitmap, roundCorners));
		}
		
		private Drawable resizeDrawable(Drawable result) {
			// The cast requires a BitmapDrawable; other Drawable types throw ClassCastException.
			// Scaling runs only when both setScale arguments were given and the reference drawable
			// exists, and corners are drawn afterwards on the scaled bitmap. For example, a 96x96
			// reference passes 96 and 96 to ScalingUtils as the target size. With LOAD, the first
			// call from displayImage finds loadDrawable still null, so the placeholder stays
			// unscaled.
			BitmapDrawable bitmapDrawable = (BitmapDrawable) result;
			if (relativeLogic != null && scalingLogic != null) {
				Drawable scaledDrawable = selectToScaledDrawable(relativeLogic);
				if (scaledDrawable != null && bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
					Bitmap scaledBitmap = ScalingUtils.createScaledBitmap(bitmapDrawable.getBitmap(), 
							scaledDrawable.getIntrinsicWidth(), scaledDrawable.getIntrinsicHeight(), scalingLogic);
					bitmapDrawable = new BitmapDrawable(mContext.getResources(), scaledBitmap);
				}
			}
			
			if (isDrawingCorner) {
				return drawingCorner(bitmapDrawable.getBitmap());
			} else {
				return bitmapDrawable;
			}
		}
		
		private Drawable selectToScaledDrawable(RelativeLogic relativeZoom) {
			Drawable result = null;
			// An unset reference drawable yields null here, which makes resizeDrawable skip
			// scaling.
			switch (relativeZoom) {
			case DEFAULT:
				result = getDefaultDrawable();
				break;
			case EMPTY:
				result = getEmptySetDrawable();
				break;
			case LOAD:
				result = getLoadDrawable();
				break;
			default:
				break;
			}
			
			return result;
		}
		
		private void setLoadDrawable(Drawable loadDrawable) {
			this.loadDrawable = loadDrawable;
		}
		
		//set image on a control with default drawable {View.setBackgroundDrawable((Drawable)})
		public void displayImage(View displayView) {
			// The view must be recorded before any background is set, since
			// supportToDisplayBackground writes to it; the URL must already be set, as the task
			// receives loadImageUrl at this moment.
			this.displayView = displayView;
			if (defaultDrawable != null) {
				CommonUtils.debugLoggin(TAG, "displayImage->support background method--set default image");
				supportToDisplayBackground(defaultDrawable);
			}
			//start loading image{getInputStream.(BitmapFactory.decodeStream(Inputstream)), check(cache or not) down cache}
			new ImageAsyncTask(this).execute(loadImageUrl);
		}
		
		//set image animation values
		public ImageLoaderBuilder setAnimation(int animationId) {
			animation = AnimationUtils.loadAnimation(mContext, animationId);
			// A repeat count of 0 makes the animation play once; the other overloads keep whatever
			// repeat count the animation already has.
			animation.setRepeatCount(0);
			return this;
		}
		
		public ImageLoaderBuilder setAnimation(int animationId, int duration) {
			animation = AnimationUtils.loadAnimation(mContext, animationId);
			animation.setDuration(duration);
			
			return this;
		}
		
		public ImageLoaderBuilder setAnimation(Animation animation, int duration) {
			this.animation = animation;
			this.animation.setDuration(duration);
			return this;
		}
		
		public ImageLoaderBuilder setDefaultDrawable(int drawableId) {
			defaultDrawableId = drawableId;
			defaultDrawable = CommonUtils.obtainDrawable(mContext, drawableId);
			return this;
		}
		
		public ImageLoaderBuilder setDefaultDrawable(Drawable drawable) {
			defaultDrawable = drawable;
			return this;
		}
		
		public ImageLoaderBuilder setDrawingCorner(boolean isDrawingCorner) {
			this.isDrawingCorner = isDrawingCorner;
			return this;
		}
		
		public ImageLoaderBuilder setEmptySetDrawable(int drawableId) {
			emptySetDrawableId = drawableId;
			emptySetDrawable = CommonUtils.obtainDrawable(mContext, drawableId);
			return this;
		}
		
		public ImageLoaderBuilder setEmptySetDrawable(Drawable drawable) {
			emptySetDrawable = drawable;
			return this;
		}
		
		public ImageLoaderBuilder setLoadImageUrl(String url) {
			loadImageUrl = url;
			return this;
		}
		
		public ImageLoaderBuilder setRandomDrawable(String resourcePrefix, int count) {
			// Only the id is stored; getRandomDrawable resolves it again on each call.
			randomDrawableId = CommonUtils.getRandomDrawableId(resourcePrefix, count);
			return this;
		}
		
		public ImageLoaderBuilder setScale(RelativeLogic relativeLogic, ScalingUtils.ScalingLogic logic) {
			this.relativeLogic = relativeLogic;
			this.scalingLogic = logic;
			
			return this;
		}
		
		public ImageLoaderBuilder setUseCache(boolean isUseCache) {
			this.isUseCache = isUseCache;
			return this;
		}

		public Animation getAnimation() {
			return animation;
		}
		
		public Context getContext() {
			return mContext;
		}
		
		public Drawable getDefaultDrawable() {
			return defaultDrawable;
		}
		
		public int getDefaultDrawableId() {
			return defaultDrawableId;
		}
		
		public View getDisplayView() {
			return displayView;
		}
		
		public Drawable getEmptySetDrawable() {
			return emptySetDrawable;
		}
		
		public int getEmptySetDrawableId() {
			return emptySetDrawableId;
		}
		
		public Drawable getLoadDrawable() {
			return loadDrawable;
		}
		
		public Drawable getRandomDrawable() {
			return CommonUtils.obtainDrawable(mContext, randomDrawableId);
		}
		
		public int getRandomDrawableId() {
			return randomDrawableId;
		}
		
		
		public float getRoundCorners() {
			return roundCorners;
		}
		
		public boolean isDrawingCorner() {
			return isDrawingCorner;
		}
		
		public boolean isUseCache() {
			return isUseCache;
		}
		
		public void supportToDisplayBackground(Drawable drawable) {
			CommonUtils.debugLoggin(TAG, "supportToDisplayBackground");
			// Null is ignored, leaving the current background in place; otherwise the drawable is
			// resized first and applied with setBackground or, when
			// CommonUtils.supportDefaultVersion reports false, the older setBackgroundDrawable.
			if (drawable != null) {
				
				Drawable displayDrawable = resizeDrawable(drawable);
				
				if (CommonUtils.supportDefaultVersion()) {//version higher than 15 apis
					
					CommonUtils.debugLoggin(TAG, "support 15 Apis height");
					displayView.setBackground(displayDrawable);
				} else {
					CommonUtils.debugLoggin(TAG, "support 15 Apis before");
					displayView.setBackgroundDrawable(displayDrawable);
				}
				
			}
		}
		
		public ImageLoaderBuilder setRoundCorners(float corners) {
			roundCorners = corners;
			return this;
		}
	}
}
