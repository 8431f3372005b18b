/*
 * Turns a list of ads into a self-advancing image carousel. addAds builds one full-size image per
 * ad, startAutoSlide flips them every four seconds once there are two or more, and releaseViews
 * cancels pending image loads before dropping the images. Each new image slides in from the right
 * while the old one leaves to the left.
 */
package com.priritra.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Ad;

import java.util.List;

/**
 * 自动轮播的广告图片，点击打开广告链接
 */
public class AdNavigationView extends ViewFlipper {

	/** 轮播间隔（毫秒） */
	public static final int SLIDE_INTERVAL = 4000;

	public AdNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(SLIDE_INTERVAL);
		setInAnimation(slide(1.0F, 0F));
		// Offsets are fractions of the view's own width: the incoming child moves from 1.0 (one
		// width to the right) to 0, and the outgoing one from 0 to -1.0.
		setOutAnimation(slide(0F, -1.0F));
	}

	private static Animation slide(float fromX, float toX) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F);
		animation.setDuration(500);
		return animation;
	}

	public void addAds(List<Ad> ads) {
		for (final Ad ad : ads) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Globals.extraImageLoader.displayImage(ad.getImageUrl(), imageView);
			// Ads with an empty or null link get no click listener, so tapping them does nothing.
			if (!TextUtils.isEmpty(ad.getLink())) {
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// If no installed app can handle the link, the exception is caught and
							// only logged, so the tap does not crash.
							getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink())));
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				});
			}
			addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	public void startAutoSlide() {
		// With zero or one image there is nothing to flip to, so flipping is not started.
		if (getChildCount() > 1) {
			startFlipping();
		}
	}

	public void stopSlide() {
		stopFlipping();
	}

	public void releaseViews() {
		for (int i = 0; i < getChildCount(); i++) {
			// Cancels any image load still running for each child before the views are removed, so
			// a late load does not fill a dropped image.
			Globals.extraImageLoader.cancelDisplayTask((ImageView) getChildAt(i));
		}
		removeAllViews();
	}
}
