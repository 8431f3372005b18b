/*
 * Adds a back path inside one activity on top of the fragment host. A fragment that implements
 * IFragmentCanBackCallback registers itself, which shows the top-bar back button, hides the bottom
 * bar and resizes the container. The back key and the top-bar back button both go through
 * onClickBack. That method either switches to the fragment class stored in the inherited back
 * cache under canBackClassName and drops that entry, or, when nothing is registered, finishes the
 * activity with a left-to-right scene transition. Once the cache is empty the registration is
 * undone and the bottom bar comes back.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.menu.bottombar.AppModelBottomBar;
import com.priritra.view.menu.topbar.AppModelTopBar;

/**
 * 带内容操作的Activity，可重用与所有中间内容操作的Activity
 * 滑动手势
 * 
 */
public abstract class BaseContentActivity extends GestureDetectorActivity implements BaseFragmentActivity.OnClickTopBarListener {
	/*--------------------------------------------------------------------
	 * Private Field
	 --------------------------------------------------------------------*/
	private boolean isRegisterFragmentCanBack = false;
	/**
	 * Cached from the inherited bar in onCreate, so the register and unregister button methods
	 * below can only be called after onCreate; before that they dereference null.
	 */
	private AppModelTopBar mAppModelTopBar;
	private AppModelBottomBar mAppModelBottomBar;
	/**
	 * Set from the callback on registration, then overwritten by every checkFragmentCanBack call
	 * with whether the cache still holds canBackClassName.
	 */
	private boolean canBack = true;
	/**
	 * Key for the back cache. switchFragment stores entries under the fragment's class name, so a
	 * lookup only hits when onCanBack returns that same name.
	 */
	private String canBackClassName;
	/**
	 * 启禁用二级Fragment堆栈向前功能
	 */
	public static final int NOTIFY_CANBACKABLE = 0x0d3b;
	public static final int NOTIFY_UNCANBACKABLE = 0x0d3c;
	
	/**
	 * 判断当前Fragment是否能回退
	 * @return 是true，否false
	 */
	private boolean checkFragmentCanBack(){
		canBack = getFragmentBackCache().isExist(canBackClassName);
		return canBack;
	}
	/*--------------------------------------------------------------------
	 * Interfaces 接口部分
	 --------------------------------------------------------------------*/
	/**
	 * 判断业务Fragment能实现的功能
	 */
	public interface IFragmentCanBackCallback{
		/**
		 * 获得当前业务Fragment的标识
		 * @return String
		 */
		String onCanBack();
		
		/**
		 * 获得当前Fragment是否可启禁用
		 * @return true可启用，false不可启用（既不可回退，每次点击Back都是上一次的Activity）
		 */
		boolean onCanBackable();
	}
	
	
	/*--------------------------------------------------------------------
	 * Override Methods
	 --------------------------------------------------------------------*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置操作栏可见
		setTopBarVisible(true);
		
		// 根据系统版本设置顶部栏及返回按钮的背景
		if(CommonUtils.supportDefaultVersion()){
			// Both branches apply the same two drawables; the version check only picks
			// setBackground or the older setBackgroundDrawable.
			getAppModelTopBar().setBackground(CommonUtils.obtainDrawable(this, R.drawable.bg_top_bar_details));
			getAppModelTopBar().getBackButton().setBackground(CommonUtils.obtainDrawable(this, R.drawable.selector_top_bar_back2));
		}else{
			getAppModelTopBar().setBackgroundDrawable(CommonUtils.obtainDrawable(this, R.drawable.bg_top_bar_details));
			getAppModelTopBar().getBackButton().setBackgroundDrawable(CommonUtils.obtainDrawable(this, R.drawable.selector_top_bar_back2));
		}
		
		//获得顶部和底部控件
		mAppModelTopBar = getAppModelTopBar();
		mAppModelBottomBar = getAppModelBottomBar();
		
		// Makes this activity the single top-bar listener, so the inherited onClick sends button
		// presses to the handlers below; a later setOnClickTopBarListener call would replace it.
		setOnClickTopBarListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			//同顶部返回按钮: 回到上一个Fragment或结束当前Activity
			onClickBack(this, keyCode);
			// super.onKeyDown is skipped for the back key, so every outcome of a back press comes
			// from onClickBack.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClickBack(BaseFragmentActivity activity, long actionId) {
		if(isRegisterFragmentCanBack){
			// When registered but the cache has no entry for canBackClassName, nothing happens and
			// the press is swallowed.
			if(checkFragmentCanBack()){
				//获得上个Fragment
				Class<? extends Fragment> tempClass = getFragmentBackCache().obtain(canBackClassName);
				//切换到上一个Fragment中(不保存至返回栈)
				switchFragmentToAnimation(tempClass, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT,false);
				
				// Removed after the switch, which passes isReturn as false and so records no new
				// entry. Example: with cache {B to A}, back from B shows A, the cache becomes
				// empty and the registration is undone.
				getFragmentBackCache().remove(canBackClassName);
				if(getFragmentBackCache().isEmpty()){
					unregisterFragmentCanBack();
				}
			}
		}
		else{
			//结束当前Activity
			ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
		}
	}
	
	@Override
	public void onClickBackLogin(BaseFragmentActivity activity, long actionId) {
	}
	@Override
	public void onClickSearch(BaseFragmentActivity activity, long actionId) {
	}
	@Override
	public void onClickNearBy(BaseFragmentActivity activity, long actionId) {
	}
	@Override
	public void onClickComment(BaseFragmentActivity activity, long actionId) {
	}
	@Override
	public void onClickBuy(BaseFragmentActivity activity, long actionId) {
	}
	@Override
	public void onClickShare(BaseFragmentActivity activity, long actionId) {
	}
	/*--------------------------------------------------------------------
	 * Public Methods
	 --------------------------------------------------------------------*/
	/**
	 * 监听系统返回事件
	 */
	public void registerBackButton(){
		mAppModelTopBar.setBackButtonVisible(true);
	}
	/**
	 * 监听系统返回登录事件
	 */
	public void registerBackLoginButton(){
		mAppModelTopBar.setBackLoginButtonVisible(true);
	}
	/**
	 * 监听系统购买事件
	 */
	public void registerBuyButton(){
		mAppModelTopBar.setBuyButtonVisible(true);
	}
	/**
	 * 监听系统评论事件
	 */
	public void registerCommentButton(){
		mAppModelTopBar.setCommentButtonVisible(true);
	}
	/**
	 * 注册允许BaseContentActivity监听Fragment的返回功能
	 * @param mCallback IFragmentCanBackCallback
	 */
	public void registerFragmentCanBack(IFragmentCanBackCallback mCallback){
		canBackClassName = mCallback.onCanBack();
		canBack = mCallback.onCanBackable();
		// Proceeds only while the bottom bar is visible. Because registering hides it, a second
		// call during an active registration only updates canBackClassName and canBack.
		if(mAppModelBottomBar.getVisibility()==View.VISIBLE&&canBack){
			isRegisterFragmentCanBack = true;
			//启用Back按钮
			registerBackButton();
	
			setBottomBarVisible(false);
			// Recomputes the container height now that the bottom bar is gone.
			adapterFragmentContainer();
		}
	}
	/**
	 * 监听附近事件
	 */
	public void registerNearbyButton(){
		mAppModelTopBar.setNearbyButtonVisible(true);
	}
	/**
	 * 监听搜索事件
	 */
	public void registerSearchButton(){
		mAppModelTopBar.setSearchButtonVisible(true);
	}
	/**
	 * 监听分享事件
	 */
	public void registerShareButton(){
		mAppModelTopBar.setShareButtonVisible(true);
	}
	/**
	 * 不监听系统返回事件
	 */
	public void unregisterBackButton(){
		mAppModelTopBar.setBackButtonVisible(false);
	}
	/**
	 * 不监听系统返回登录事件
	 */
	public void unregisterBackLoginButton(){
		mAppModelTopBar.setBackLoginButtonVisible(false);
	}
	/**
	 * 不监听系统购买事件
	 */
	public void unregisterBuyButton(){
		mAppModelTopBar.setBuyButtonVisible(false);
	}
	/**
	 * 不监听系统评论事件
	 */
	public void unregisterCommentButton(){
		mAppModelTopBar.setCommentButtonVisible(false);
	}
	/**
	 * 注销BaseContentActivity监听Fragment的返回功能
	 */
	public void unregisterFragmentCanBack(){
		Log.i("GestureDetectorActivity", "unregisterFragmentCanBack");
		isRegisterFragmentCanBack = false;
		//禁用Back按钮
		unregisterBackButton();
		// No height recalculation is needed when registration went through
		// adapterFragmentContainer, because its pre-draw listener stays registered and reads the
		// bar visibilities before each draw.
		setBottomBarVisible(true);
	}
	/**
	 * 不监听附近事件
	 */
	public void unregisterNearbyButton(){
		mAppModelTopBar.setNearbyButtonVisible(false);
	}
	/**
	 * 不监听搜索事件
	 */
	public void unregisterSearchButton(){
		mAppModelTopBar.setSearchButtonVisible(false);
	}
	/**
	 * 不监听分享事件
	 */
	public void unregisterShareButton(){
		mAppModelTopBar.setShareButtonVisible(false);
	}
}
