/*
 * A title bar inflated from a fixed layout. bindView finds the middle area, title text, left and
 * right containers and seven buttons, and sizes every button through ViewAdapterManager from width
 * and height dimens. The other methods work on those bound views: getters hand them out,
 * visibility setters switch buttons between VISIBLE and GONE, and title setters apply text, color
 * and size. Background setters pick the newer or older View API based on
 * CommonUtils.supportDefaultVersion. Since every field stays null until bindView runs, any of
 * these calls made before binding would throw NullPointerException.
 */
package com.priritra.view.menu.topbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.menu.base.BaseMenuBar;
import com.viewpagerindicator.R;

/**
 * <p>
 * <h>标题栏控件</h>
 * </p>
 */
@SuppressLint("NewApi")
public class AppModelTopBar extends BaseMenuBar {

	private LinearLayout rightLayout, leftLayout, middleView;
	private Button backButton, shareButton, commentButton, buyButton, searchButton, backLoginButton, nearbyButton;

	private TextView middleTitle;

	public AppModelTopBar(Context context) {
		super(context, R.layout.model8_title_bar_layout);
	}

	public AppModelTopBar(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.model8_title_bar_layout);
	}

	private void setButtonAdapterDimens(View v) {
		// A ViewAdapterManager is obtained through newInstance on every call, and the view is
		// resized from the two top-bar button dimens.
		ViewAdapterManager.newInstance(getContext()).adapteToDensityDpi(v, R.dimen.model8_top_bar_btn_width, R.dimen.model8_top_bar_btn_height);
	}

	/**
	 * 向左布局添加view
	 * 
	 * @param view
	 *            要添加的View视图
	 * @param id
	 */
	public void addLeftLayoutView(View view, Object id) {
		// Forwards to the base class's addChildrenView with the left container bound in bindView.
		addChildrenView(leftLayout, view, id);
	}

	/**
	 * 向右布局添加view
	 * 
	 * @param view
	 *            要添加的View视图
	 * @param id
	 */
	public void addRightLayoutView(View view, Object id) {
		addChildrenView(rightLayout, view, id);
	}

	@Override
	public View bindView(View view) {
		middleView = (LinearLayout) view.findViewById(R.id.middleView);
		middleTitle = (TextView) view.findViewById(R.id.middleTitle);
		leftLayout = (LinearLayout) view.findViewById(R.id.leftLayout);
		rightLayout = (LinearLayout) view.findViewById(R.id.rightLayout);
		backButton = (Button) view.findViewById(R.id.backBtn);
		shareButton = (Button) view.findViewById(R.id.shareBtn);
		commentButton = (Button) view.findViewById(R.id.commentBtn);
		buyButton = (Button) view.findViewById(R.id.buyButton);
		searchButton = (Button) view.findViewById(R.id.searchButton);
		backLoginButton = (Button) view.findViewById(R.id.backLoginButton);
		nearbyButton = (Button) view.findViewById(R.id.nearbyButton);
		// All seven buttons share the same width and height dimens, so they size alike whatever
		// their layout declares.
		setButtonAdapterDimens(shareButton);
		setButtonAdapterDimens(commentButton);
		setButtonAdapterDimens(backButton);
		setButtonAdapterDimens(buyButton);
		setButtonAdapterDimens(searchButton);
		setButtonAdapterDimens(backLoginButton);
		setButtonAdapterDimens(nearbyButton);
		return view;
	}

	/** 得到标题栏的后退按钮对象 */
	public Button getBackButton() {
		return backButton;
	}

	/** 得到标题栏的LOGO按钮对象 */
	public Button getBackLogoButton() {
		return backLoginButton;
	}

	/** 得到标题栏的购买按钮对象 */
	public Button getBuyButton() {
		return buyButton;
	}

	/** 得到标题栏的评论按钮对象 */
	public Button getCommentButton() {
		return commentButton;
	}

	/** 得到标题栏左布局 */
	public LinearLayout getLeftLayout() {
		return leftLayout;
	}

	/** 得到标题中央View */
	public LinearLayout getMiddleView() {
		return middleView;
	}

	public Button getNearByButton() {
		return nearbyButton;
	}

	/** 得到标题栏右布局 */
	public LinearLayout getRightLayout() {
		return rightLayout;
	}

	/** 得到标题栏的搜索按钮对象 */
	public Button getSearchButton() {
		return searchButton;
	}

	/**
	 * 得到标题栏的分享按钮对象
	 */
	public Button getShareButton() {
		return shareButton;
	}

	/**
	 * @param w
	 *            宽度
	 * @param h
	 *            高度
	 */
	public void setAppModelTitleBarParams(int w, int h) {
		// This replaces the bar's own layout params with LinearLayout.LayoutParams, which matches
		// a bar placed in a LinearLayout parent.
		setLayoutParams(new LinearLayout.LayoutParams(w, h));
	}

	/**
	 * 设置后退按钮是否可见
	 */
	public void setBackButtonVisible(boolean flag) {
		if (flag) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			// GONE, unlike INVISIBLE, also frees the button's space, so neighbouring views shift
			// into it.
			backButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置LOGO按钮是否可见
	 */
	public void setBackLoginButtonVisible(boolean flag) {
		if (flag) {
			backLoginButton.setVisibility(View.VISIBLE);
		} else {
			backLoginButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题栏中央布局的背景
	 * 
	 * @param resId
	 */
	public void setBackgroundToMiddle(int resId) {
		middleView.setBackgroundResource(resId);
	}

	public void setBackgroundToMiddle(Bitmap bitmap) {
		// The bitmap is turned into a Drawable with the bar's context and goes through the
		// Drawable overload.
		setBackgroundToMiddle(CommonUtils.obtainDrawable(getContext(), bitmap));
	}

	public void setBackgroundToMiddle(Drawable drawable) {
		// View.setBackground exists only from API 16; the deprecated setBackgroundDrawable covers
		// older versions, which is why the class suppresses NewApi.
		if (CommonUtils.supportDefaultVersion()) {
			middleView.setBackground(drawable);
		} else {
			middleView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * 设置购买按钮是否可见
	 */
	public void setBuyButtonVisible(boolean flag) {
		if (flag) {
			buyButton.setVisibility(View.VISIBLE);
		} else {
			buyButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置评论按钮是否可见
	 */
	public void setCommentButtonVisible(boolean flag) {
		if (flag) {
			commentButton.setVisibility(View.VISIBLE);
		} else {
			commentButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题栏中央布局，并为其注册点击监听
	 * 
	 * @param middleView
	 *            中央布局
	 */
	public void setMiddleView(LinearLayout middleView) {
		// Only the field is replaced; the given layout is not added to this bar here, and later
		// getMiddleView and setBackgroundToMiddle calls act on it instead of the bound one.
		this.middleView = middleView;
		this.middleView.setOnClickListener(this);
	}

	public void setNearbyButtonVisible(boolean flag) {
		if (flag) {
			nearbyButton.setVisibility(View.VISIBLE);
		} else {
			nearbyButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置搜索按钮是否可见
	 */
	public void setSearchButtonVisible(boolean flag) {
		if (flag) {
			searchButton.setVisibility(View.VISIBLE);
		} else {
			searchButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题栏的分享按钮是否可见
	 */
	public void setShareButtonVisible(boolean flag) {
		if (flag) {
			shareButton.setVisibility(View.VISIBLE);
		} else {
			shareButton.setVisibility(View.GONE);
		}
	}

	public void setTitle(int resId) {
		// The resource is resolved to a string, so the title gets the defaults of
		// setTitle(String).
		String title = getResources().getString(resId);
		setTitle(title);
	}

	public void setTitle(int resId, int textColor, int textSize) {
		String title = getResources().getString(resId);
		setTitle(title, textColor, textSize);
	}

	public void setTitle(String title) {
		// Defaults are black text at size 16; TextView.setTextSize treats this value as scaled
		// pixels.
		setTitle(title, Color.BLACK, 16);
	}

	/**
	 * @param title
	 *            标题栏词条
	 * @param appModelTitleTextColor
	 *            标题栏词条颜色
	 * @param appModelTitleTextSize
	 *            标题栏词条大小
	 */
	public void setTitle(String title, int appModelTitleTextColor, int appModelTitleTextSize) {
		middleTitle.setText(title);
		middleTitle.setTextColor(appModelTitleTextColor);
		middleTitle.setTextSize(appModelTitleTextSize);
	}

	/**
	 * Works on any Button passed in, not only this bar's, loading the resource through CommonUtils
	 * with the bar's context before choosing the API by version.
	 */
	public void setTopBarButtonBackground(Button btn, int resId) {
		if (CommonUtils.supportDefaultVersion()) {
			btn.setBackground(CommonUtils.obtainDrawable(getContext(), resId));
		} else {
			btn.setBackgroundDrawable(CommonUtils.obtainDrawable(getContext(), resId));
		}
	}

}
