/*
 * Resizes views by writing their layout params, either from two dimension resources passed through
 * the device density or by scaling a view's measured size just before it is drawn. One instance is
 * kept, and it is replaced whenever a different context is passed.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewAdapterManager {
	public static final String TAG = "AdapterManager";
	private static ViewAdapterManager adapterManager = null;
	
	private Context mContext = null;
	
	private ViewAdapterManager(Context context) {
		mContext = context;
	}
	
	/**
	 * Contexts are compared by reference, so any other context object builds a new instance bound
	 * to it.
	 */
	public static ViewAdapterManager newInstance(Context context) {
		if(adapterManager == null || adapterManager.mContext != context) {
			adapterManager = new ViewAdapterManager(context);
		}
		return adapterManager;
	}
	
	/**
	 * 单位转换的前提是单位唯一
	 * @param view
	 * @param res_wid_id
	 * @param res_hei_id
	 */
	public void adapteToDensityDpi(View view, int res_wid_id, int res_hei_id) {
		DeviceDimensManager manager = DeviceDimensManager.newInstance(mContext);
		float density = manager.getDensity();
		int orig_widthPx = mContext.getResources().getDimensionPixelSize(res_wid_id);
		int orig_heightPx = mContext.getResources().getDimensionPixelSize(res_hei_id);
		// The density product is truncated toward zero by the int cast, so fractional pixels are
		// dropped.
		int widthPx = (int) (density*manager.toDp(orig_widthPx));
		int heightPx = (int) (density*manager.toDp(orig_heightPx));
		Log.i(TAG, "density:" + manager.getDensity() + ",densityDpi:" + manager.getDensityDpi());
		resetView(view, widthPx, heightPx);
	}

	/**
	 * Only changes fields of the existing LayoutParams, which must be non-null, and asks for no
	 * layout, so the new size shows at the next layout pass.
	 */
	public void resetView(View view, int widthPx, int heightPx) {
		view.getLayoutParams().width = widthPx;
		view.getLayoutParams().height = heightPx;
	}
	
	/**
	 * Scales the view once, at its next pre-draw when its size is measured; a 200x100 view with
	 * scales 1.5 and 0.5 gets params of 300x50.
	 */
	public void useViewTreeObserver(final View view,final float scaleWidth,final float scaleHeight){
        ViewTreeObserver vto = view.getViewTreeObserver(); 
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				int width = view.getWidth(); 
		        int height = view.getHeight(); 
		        view.getLayoutParams().width = (int) (width*scaleWidth);
		        view.getLayoutParams().height = (int) (height*scaleHeight);
		        // Removing the listener stops later draws from scaling the already scaled size
		        // again.
		        view.getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}
		});
	}
}
