/*
 * Hosts one fragment at a time in a frame container between a top bar and a bottom bar. onCreate
 * removes the title, inflates the layout and runs initialize, which sets up globals, the
 * AppModelHelper and the fragment back cache before it finds the bars and routes every top-bar
 * button to onClick. onClick forwards each press to the one OnClickTopBarListener. switchFragment
 * swaps fragments in a single transaction keyed by class name, parks the passed Bundle in a global
 * store under that name and can record which fragment class to return to. Lifecycle callbacks are
 * forwarded to the helper, and a static Handler shared by every instance passes messages to a
 * static callback.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.AppModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.AppModelHelper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache.FirstLevelCache;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.webview.AMWebViewFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceDimensManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceStorageManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.FileOperationManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.NetworkManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.menu.bottombar.AppModelBottomBar;
import com.priritra.view.menu.topbar.AppModelTopBar;

/**
 * 全局统一的Fragment切换模式，所有具体的Fragment实现都通过此类来调用
 * 处理所有Fragment的切换
 * 
 */
public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener{

	
	/*--------------------------------------------------------------------
	 * Constants
	 --------------------------------------------------------------------*/
	public static final String TAG = "BaseFragmentActivity";
	/**
	 * Type codes accepted by getSystemManger; any other value yields an exception object instead
	 * of a manager.
	 */
	public static final int DEVICE_DIMENS_MANAGER = 0;
	public static final int DEVICE_STORAGE_MANAGER = 1;
	public static final int FILE_OPERATION_MANAGER = 2;
	public static final int NETWORK_MANAGER = 3;
	public static final int VIEW_ADAPTER_MANAGER = 4;
	/*--------------------------------------------------------------------
	 * Static Field
	 --------------------------------------------------------------------*/
	
	private static Handler mainHandler = new Handler(){
		// Built with the no-argument Handler constructor during class initialization, so it is
		// bound to the looper of the thread that first initializes this class, and one instance is
		// shared by all activities of this type.
		public void handleMessage(android.os.Message msg) {
			// Messages that arrive while no callback is set are dropped.
			if(mCallback!=null){
				mCallback.handleMessage(msg);
			}
		}
	};
	/**
	 * Static, so setMainHandleCallback on any instance replaces the callback for all of them, and
	 * the last activity to set it receives every message.
	 */
	private static HandleCallback mCallback;
	/*--------------------------------------------------------------------
	 * Private Field
	 --------------------------------------------------------------------*/
	private Fragment mCurrentFragment;
	/**
	 * Class name of the current fragment, which is also its transaction tag. It stays empty until
	 * the first switch, and while empty nothing is detached.
	 */
	private String mCurrentFragmentTag;
	private AppModelTopBar appModelTopBar;
	private AppModelBottomBar appModelBottomBar;
	private AppModel appModel;
	private AppModelHelper appModelHelper;
	private RelativeLayout mainContainer;
	private FrameLayout contentContainer;
	private OnClickTopBarListener onClickTopBarListener;
	/**
	 * Maps a fragment's class name to the Fragment class it was entered from. saveBackFragment
	 * fills it and subclasses consume it on back navigation.
	 */
	private FirstLevelCache<Class<? extends Fragment>> fragmentBackCache;
	/**
	 * Last view inflated by setContentViewToContainer; null until then.
	 */
	private View extraView = null;
	/*--------------------------------------------------------------------
	 * Interfaces 接口部分
	 --------------------------------------------------------------------*/
	/**
	 * 顶部View操作监听事件
	 * 	onClickShare---分享事件
	 * 	onClickComment--评论事件
	 * 	onClickBuy--购买事件
	 * 
	 */
	public interface OnClickTopBarListener{
		public void onClickBack(BaseFragmentActivity baseFragmentActivity,long actionId);
		public void onClickBackLogin(BaseFragmentActivity baseFragmentActivity,long actionId);
		public void onClickSearch(BaseFragmentActivity baseFragmentActivity,long actionId);
		public void onClickNearBy(BaseFragmentActivity baseFragmentActivity,long actionId);
		public void onClickComment(BaseFragmentActivity baseFragmentActivity,long actionId);
		public void onClickBuy(BaseFragmentActivity baseFragmentActivity,long actionId);
		public void onClickShare(BaseFragmentActivity baseFragmentActivity,long actionId);
	}
	
	/**
	 * 主Handler回调
	 *
	 */
	public interface HandleCallback{
		void handleMessage(Message msg);
	}
	
	
	/*--------------------------------------------------------------------
	 * Override Methods
	 --------------------------------------------------------------------*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//Fragment自己发出的请求(高16位带Fragment序号)由FragmentActivity转给它
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode>>16 is non-zero for requests started from a fragment, which super already
		// routes, so only activity-level codes reach the current fragment here. Example: 5>>16 is
		// 0, so 5 is forwarded; 0x10005>>16 is 1, so it is not. A negative code shifts to a
		// negative value and is not forwarded either.
		if(mCurrentFragment!=null&&(requestCode>>16)==0){
			mCurrentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "BaseFragmentActivity----------onCreate");
		//去除标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Runs after requestWindowFeature, which has to come before any content is added, and
		// before initialize, because initWidget looks up views from this layout.
		setContentView(R.layout.model8_activity_main);
		
		initialize(savedInstanceState);
	}
	@Override
	public void onClick(View v) {
		// With no listener set, every top-bar press is ignored, and ids outside the cases below
		// are ignored as well. The pressed view's id is passed on as actionId.
		if(onClickTopBarListener!=null){
			switch (v.getId()) {
				case R.id.shareBtn:
					onClickTopBarListener.onClickShare(this,v.getId());
					break;
				case R.id.commentBtn:
					onClickTopBarListener.onClickComment(this,v.getId());
					break;
				case R.id.backBtn:
					onClickTopBarListener.onClickBack(this,v.getId());
					break;
				case R.id.backLoginButton:
					onClickTopBarListener.onClickBackLogin(this,v.getId());
					break;
				case R.id.buyButton:
					onClickTopBarListener.onClickBuy(this,v.getId());
					break;
				case R.id.nearbyButton:
					onClickTopBarListener.onClickNearBy(this,v.getId());
					break;
				case R.id.searchButton:
					onClickTopBarListener.onClickSearch(this,v.getId());
					break;
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		Log.i(TAG, "BaseFragmentActivity----------onDestroy");
		// The helper is torn down before super.onDestroy, whereas the other lifecycle methods call
		// super first and then the helper.
		appModelHelper.onDestroy();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		Log.i(TAG, "BaseFragmentActivity----------onPause");
		super.onPause();
		appModelHelper.onPause();
	}
	@Override
	protected void onResume() {
		Log.i(TAG, "BaseFragmentActivity----------onResume");
		super.onResume();
		appModelHelper.onResume();
	}
	@Override
	protected void onStart() {
		Log.i(TAG, "BaseFragmentActivity----------onStart");
		super.onStart();
		appModelHelper.onStart();
	}
	@Override
	protected void onStop() {
		Log.i(TAG, "BaseFragmentActivity----------onStop");
		super.onStop();
		appModelHelper.onStop();
	}
	/*--------------------------------------------------------------------
	 * Private Methods
	 --------------------------------------------------------------------*/
	
	/**
	 * 初始化运行环境
	 */
	private void initialize(Bundle savedInstanceState){
		Log.i(TAG, "BaseFragmentActivity----------initialize");
		//初始化全局系统环境
		Globals.initiailize(this);
		// Globals is set up first, then the helper and the cache, and the widgets last.
		initSimple(savedInstanceState);
		initWidget();
	}
	/**
	 * 初始化一些简单的型数据变量值
	 */
	private void initSimple(Bundle savedInstanceState){
		// Throws ClassCastException if the application class is not an AppModel.
		appModel = (AppModel)getApplication();
		appModelHelper = new AppModelHelper(this);
		// The helper has to exist before onStart, onResume and the other forwarders run, because
		// they call it without a null check.
		appModelHelper.onCreate(savedInstanceState);

		fragmentBackCache = new FirstLevelCache<Class<? extends Fragment>>();
	}

	/**
	 * 初始化大型布局，等布局数据
	 */
	private void initWidget(){
		mainContainer = (RelativeLayout)findViewById(R.id.main_container);

		appModelTopBar = (AppModelTopBar)mainContainer.findViewById(R.id.topBar);
		// The activity itself is the click listener for every top-bar button, so all presses end
		// up in onClick.
		appModelTopBar.getBackButton().setOnClickListener(this);
		appModelTopBar.getShareButton().setOnClickListener(this);
		appModelTopBar.getCommentButton().setOnClickListener(this);
		appModelTopBar.getBuyButton().setOnClickListener(this);
		appModelTopBar.getSearchButton().setOnClickListener(this);
		appModelTopBar.getBackLogoButton().setOnClickListener(this);
		appModelTopBar.getNearByButton().setOnClickListener(this);
		
		contentContainer = (FrameLayout)findViewById(R.id.fragmentContainer);

		appModelBottomBar = (AppModelBottomBar)mainContainer.findViewById(R.id.bottomBar);
	}
	/**
	 * 根据TopBar和BottomBar的高度动态设置Fragment容器的具体高度
	 */
	public void adapterFragmentContainer(){
		ViewTreeObserver vto = getContentContainer().getViewTreeObserver(); 
	    // Each call adds another listener and none is removed. The height is therefore recomputed
	    // before every draw from the bars' current visibility, and later visibility changes need
	    // no further call.
	    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() { 
	    	public boolean onPreDraw() { 
	    		int topHeight = 0;
	    		int bottomHeight = 0;
	    		// A bar counts only when VISIBLE; GONE or INVISIBLE bars contribute a height of 0.
	    		if(appModelTopBar.getVisibility()==View.VISIBLE){
	    			topHeight = appModelTopBar.getMeasuredHeight(); 
	    		}
	    		if(appModelBottomBar.getVisibility()==View.VISIBLE){
	    			bottomHeight = appModelBottomBar.getMeasuredHeight();
	    		}
	    		//动态设置Fragment容器的高度
	    		contentContainer.getLayoutParams().height = DeviceDimensManager.newInstance(getApplicationContext()).
	    				getScreenHeight()-(topHeight+bottomHeight+DeviceDimensManager.newInstance(getApplicationContext()).reflectStatusBarHeight());
	    		// Example of the height just set: screen 1920, visible top bar 144, hidden bottom
	    		// bar, status bar 72 gives 1920-(144+0+72)=1704. Returning true lets the pending
	    		// draw go ahead.
	    		return true; 
	    	} 
	    }); 
	}
	
	/*--------------------------------------------------------------------
	 * Public Methods
	 --------------------------------------------------------------------*/
	/**
	 * 向容器中添加View内容
	 * @param v
	 */
	public void addContent(View v){
		contentContainer.addView(v);
	}
	/**
	 * 向容器中增加View内容
	 * @param v
	 * @param index
	 */
	public void addContentToContainer(View v,int index){
		contentContainer.addView(v, index);
	}
	/**
	 * 向容器中增加View内容
	 * @param v
	 * @param width
	 * @param height
	 */
	public void addContentToContainer(View v,int width,int height){
		contentContainer.addView(v, width, height);
	}
	/**
	 * 向容器中增加View内容
	 * @param v
	 * @param index
	 * @param params
	 */
	public void addContentToContainer(View v,int index,FrameLayout.LayoutParams params){
		contentContainer.addView(v, index, params);
	}
	/**
	 * 向容器中增加View内容
	 * @param v
	 * @param params
	 */
	public void addContentToContainer(View v,FrameLayout.LayoutParams params){
		contentContainer.addView(v, params);
	}
	
	/**
	 * 设置Fragment切换使用动画。
	 * 如果popDirection参数为null，则将采用FragmentTransaction的默认动画，具体见FragmentTransaction.setCustomAnimations()
	 * @param popDirection
	 */
	public void fragmentUseAnimations(FragmentTransaction transaction,ActivitySceneManager.PopDirection popDirection){
		// A null direction leaves the transaction's animations unchanged. Otherwise the
		// combination's enter and exit animations apply to operations added to the transaction
		// after this call.
		if(popDirection!=null){
			ActivitySceneManager.AnimationCombination mAnimationCombination = popDirection.obtain();
			transaction.setCustomAnimations(mAnimationCombination.enterAnim, mAnimationCombination.exitAnim);
		}
	}
	
	public AppModel getAppModel() {
		return appModel;
	}
	/**
	 * @desc 返回底部view
	 * @return
	 */
	public AppModelBottomBar getAppModelBottomBar() {
		return appModelBottomBar;
	}

	public AppModelHelper getAppModelHelper() {
		return appModelHelper;
	}
	/**
	 * @desc 返回顶部bar
	 * @return
	 */
	public AppModelTopBar getAppModelTopBar() {
		return appModelTopBar;
	}
	public FrameLayout getContentContainer() {
		return contentContainer;
	}
	public Fragment getCurrentFragment() {
		return mCurrentFragment;
	}
	public String getCurrentFragmentTag() {
		return mCurrentFragmentTag;
	}
	public View getExtraView() {
		return extraView;
	}
	/**
	 * 返回Fragment的回退缓存
	 * @return FirstLevelCache
	 */
	public FirstLevelCache<Class<? extends Fragment>> getFragmentBackCache() {
		return fragmentBackCache;
	}
	/**
	 * 获得主Handler，只有一个Handler，统一管理。
	 * @return Handler
	 */
	public Handler getMainHandler() {
		return mainHandler;
	}
	/**
	 * 返回操作监听事件
	 * @return OnClickTopBarListener
	 */
	public OnClickTopBarListener getOnClickTopBarListener() {
		return onClickTopBarListener;
	}
	/**
	 *  获取Manager，未知类型时返回IllegalArgumentException对象
	 * @param type
	 * @return
	 */
	public Object getSystemManger(int type) {
		Object object = null;
		switch(type){
			case DEVICE_DIMENS_MANAGER:
				// Each case returns whatever that manager's newInstance gives; the dimension,
				// network and view-adapter managers get this activity as context.
				object = DeviceDimensManager.newInstance(this);
				break;
			case DEVICE_STORAGE_MANAGER:
				object = DeviceStorageManager.newInstance();
				break;
			case FILE_OPERATION_MANAGER:
				object = FileOperationManager.newInstance();
				break;
			case NETWORK_MANAGER:
				object = NetworkManager.newInstance(this);
				break;
			case VIEW_ADAPTER_MANAGER:
				object = ViewAdapterManager.newInstance(this);
				break;
			default:
				// An unknown type returns an IllegalArgumentException instead of throwing it, so
				// callers must check the result's type before casting.
				object = new IllegalArgumentException("CauseBy:not found the manager");
				break;
		}
		return object;
	}
	/**
	 * 是否允许压入返回栈
	 * @param transaction
	 * @param isAddBackStack
	 */
	public void isAddBackStack(FragmentTransaction transaction,boolean isAddBackStack){
		// Adds an unnamed back-stack entry; with false the transaction is not recorded on the back
		// stack.
		if(isAddBackStack){
			//添加至返回栈
			transaction.addToBackStack(null);
		}
	}
	
	/**
	 * 保存需要传递的Bundle数据
	 * @param nameKey
	 * @param bundle
	 */
	public void saveBundleData(String nameKey,Bundle bundle){
		// A null bundle stores nothing, so this call leaves any earlier entry under the same key
		// in place.
		if(bundle!=null){
			Globals.fragmentBundle.store(nameKey, bundle);
		}
	}
	/**
	 * 设置底部View
	 * @param appModelBottomBar
	 */
	public void setAppModelBottomBar(AppModelBottomBar appModelBottomBar) {
		// Only swaps the reference. setBottomBarVisible and the pre-draw listener act on whichever
		// bar is set here.
		this.appModelBottomBar = appModelBottomBar;
	}
	/**
	 * 设置顶部bar
	 * @param appModelTopBar
	 */
	public void setAppModelTopBar(AppModelTopBar appModelTopBar) {
		// Only swaps the reference: the new bar's buttons are not registered with onClick, unlike
		// the bar found in initWidget.
		this.appModelTopBar = appModelTopBar;
	}
	/**
	 * 设置底部View可见性
	 * @param visible
	 */
	public void setBottomBarVisible(boolean visible){
		if(visible){
			appModelBottomBar.setVisibility(View.VISIBLE);
			appModelBottomBar.startAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_in_self_bottom));
		}
		else{
			// GONE rather than INVISIBLE, so the container height computation counts this bar as
			// 0.
			appModelBottomBar.setVisibility(View.GONE);
			appModelBottomBar.startAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_out_self_bottom));
		}
	}
	/**
	 * 设置容器的背景图片及其父容器的布局参数
	 * @param idRes
	 * @param w
	 * @param h
	 */
	public void setContainerParams(int idRes,int w,int h){
		contentContainer.setBackgroundResource(idRes);
		// Replaces the container's layout params entirely, which drops any rules from the layout
		// file. If adapterFragmentContainer has been called, its listener later overwrites the
		// height h given here.
		contentContainer.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
	}
	public void setContentContainer(FrameLayout contentContainer) {
		// Changes where addContent and the addContentToContainer methods put views, but
		// switchFragment still adds fragments to R.id.fragmentContainer.
		this.contentContainer = contentContainer;
	}
	/**
	 * 将外部的内容显示在看对应的容器内
	 * @param id
	 */
	public void setContentViewToContainer(int id){
		// Inflated with the container as parent so its layout params suit a FrameLayout, but not
		// attached, and then added once by addContent. extraView keeps only the latest view.
		extraView = getLayoutInflater().inflate(id, contentContainer,false);
		addContent(extraView);
	}
	/**
	 * 设置当前加载的Fragment
	 * @param currentFragment
	 */
	public void setCurrentFragment(Fragment currentFragment) {
		this.mCurrentFragment = currentFragment;
	}
	public void setCurrentFragmentTag(String currentFragmentTag) {
		this.mCurrentFragmentTag = currentFragmentTag;
	}

	/**
	 * 设置主Handler回调接口
	 * @param handleCallback HandleCallback
	 */
	public void setMainHandleCallback(HandleCallback handleCallback){
		// Writes the static field through this, so it changes the callback seen by every instance.
		this.mCallback = handleCallback;
	}
	/**
	 * 设置主线程Handler
	 * @param mainHandler
	 */
	public void setMainHandler(Handler mainHandler) {
		// Also static, so the replacement is shared by all instances, and its messages reach
		// mCallback only if that handler forwards them itself.
		this.mainHandler = mainHandler;
	}
	
	/**
	 * 设置监听器
	 * @param onClickTopBarListener
	 */
	public void setOnClickTopBarListener(
			OnClickTopBarListener onClickTopBarListener) {
		this.onClickTopBarListener = onClickTopBarListener;
	}
	
	/**
	 * 设置Top Bar的标题
	 * @param idRes
	 */
	public void setTopBarTitle(int idRes){
		setTopBarTitle(getString(idRes));
	}
	/**
	 * 设置Top Bar的标题
	 * @param idRes
	 * @param textColor
	 * @param textSize
	 */
	public void setTopBarTitle(int idRes,int textColor,int textSize){
		setTopBarTitle(getString(idRes),textColor,textSize);
	}
	
	/**
	 * 设置Top Bar的标题
	 * @param title
	 */
	public void setTopBarTitle(String title){
		this.getAppModelTopBar().setTitle(title);
	}
	/**
	 * 设置Top Bar的标题
	 * @param title
	 * @param textColor
	 * @param textSize
	 */
	public void setTopBarTitle(String title,int textColor,int textSize){
		this.getAppModelTopBar().setTitle(title,textColor,textSize);
	}
	
	/**
	 * 设置顶部操作栏展示或隐藏
	 * @param visible
	 */
	public void setTopBarVisible(boolean visible){
		if(visible){
			appModelTopBar.setVisibility(View.VISIBLE);
			appModelTopBar.startAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_in_self_top));
		}
		else{
			appModelTopBar.setVisibility(View.GONE);
			appModelTopBar.startAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_out_self_top));
		}
	}
	
	/**
	 * 切换到Activity下某个Fragment
	 * @param fragmentClass
	 */
	public void switchFragment(Class<? extends Fragment> fragmentClass,boolean isAddStack){
		// Switches with no animation, no bundle and no back entry.
		switchFragment(fragmentClass,false,null,null,isAddStack);
	}
	/**
	 * 切换到Activity下某个Fragment
	 * @param fragmentClass Fragment类型
	 * @param isReturn 是否返回上个Fragment
	 * @param mBundle 需要传递的数据
	 * @param popDirection 布局工具类,布局进出方式
	 * @param isAddBackStack 是否将此Fragment压入返回栈
	 */
	public void switchFragment(Class<? extends Fragment> fragmentClass,boolean isReturn,Bundle mBundle,ActivitySceneManager.PopDirection popDirection,boolean isAddBackStack){
		Log.i(TAG, "BaseFragmentActivity----------switchFragment");
		//获得FragmentManager管理类
		FragmentManager fragmentManager = getSupportFragmentManager();
		//开启事务
		FragmentTransaction tranaction = fragmentManager.beginTransaction();
		
		// Captured before the fields are overwritten so it can be saved as the fragment to return
		// to.
		Fragment tempMemoFragment = mCurrentFragment;
		// 已有当前Fragment时，先将其分离
		if (!CommonUtils.isEmpty(mCurrentFragmentTag)) {
			Fragment fragment = fragmentManager.findFragmentByTag(mCurrentFragmentTag);
			// Detach removes the old fragment's view but keeps the instance under its tag, so a
			// later switch to the same class reattaches it instead of creating a new one.
			tranaction.detach(fragment);
		}
		//将需要切换的Fragment和Bundle绑定
		String fragmentName = fragmentClass.getName();
		// The bundle travels through the global store under the target class name, not through
		// setArguments.
		saveBundleData(fragmentName, mBundle);
		//使用动画
		fragmentUseAnimations(tranaction, popDirection);
		// The custom animations set just above were added after the detach, so they apply to the
		// add or attach below but not to the detach.
		Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);
		// 第一次运行应用时，fragment为空，否则不为空
		if (fragment == null) {
			// Fragment.instantiate creates the class by reflection, so the fragment needs a public
			// no-argument constructor. It is added with its class name as tag so that the lookup
			// above finds it next time.
			fragment = Fragment.instantiate(this, fragmentName);
			tranaction.add(R.id.fragmentContainer, fragment, fragmentName);
		} else {
			tranaction.attach(fragment);
		}
		//是否将此Fragment压入返回栈
		isAddBackStack(tranaction, isAddBackStack);
		//提交事务
		tranaction.commitAllowingStateLoss();
		
		// The commit allows state loss, so a switch after onSaveInstanceState does not throw but
		// may not survive a restore. The fields are updated at once even though the commit itself
		// runs later.
		mCurrentFragmentTag = fragmentName;
		mCurrentFragment = fragment;
		
		// A back entry is recorded only when isReturn is true and the new fragment implements
		// IFragmentCanBackCallback. Example: with current A, switching to B with isReturn true
		// maps B's class name to A.class, and back from B in BaseContentActivity then switches to
		// A. The wrappers in this class pass false, so only the five-argument call records
		// entries.
		if(mCurrentFragment instanceof BaseContentActivity.IFragmentCanBackCallback && isReturn){
			saveBackFragment(mCurrentFragmentTag, tempMemoFragment);
		}
	}
	/**
	 * 切换到某个Fragment
	 * @param fragmentClass
	 * @param bundle
	 * @param popDirection
	 * @param isAddStack
	 */
	public void switchFragmentToAnimation(Class<? extends Fragment> fragmentClass,Bundle bundle,ActivitySceneManager.PopDirection popDirection,boolean isAddStack){
		switchFragment(fragmentClass,false,bundle,popDirection,isAddStack);
	}
	/**
	 * 切换到某个Fragment
	 * @param fragmentClass
	 * @param popDirection
	 */
	public void switchFragmentToAnimation(Class<? extends Fragment> fragmentClass,ActivitySceneManager.PopDirection popDirection,boolean isAddStack){
		switchFragmentToAnimation(fragmentClass,null,popDirection,isAddStack);
	}
	/**
	 * 保存回退Fragment，同一标识只保存第一次传入的Fragment
	 * @param mTag
	 * @param mFragment
	 */
	public void saveBackFragment(String mTag,Fragment mFragment){
		// Null arguments and a tag already in the cache are ignored, so the first origin recorded
		// for a fragment wins until its entry is removed.
		if(mTag==null||mFragment==null||fragmentBackCache.isExist(mTag)){
			return;
		}
		Log.d(TAG, "Save Fragment:"+mFragment.getClass().getName());
		// Only the class is kept, so going back reuses whatever instance the fragment manager
		// holds under that class name, or creates a new one.
		fragmentBackCache.store(mTag, mFragment.getClass());
	}
	
	/**
	 * 切换到Web显示的Fragment
	 * @param webData
	 * @param popDirection
	 */
	public void switchWebViewFragment(WebData webData,ActivitySceneManager.PopDirection popDirection){
		// Passes the WebData under the key web_data, and never adds to the back stack or records a
		// return entry.
		switchFragmentToAnimation(AMWebViewFragment.class,getAppModelHelper().obtainSerializableBundle("web_data", webData),popDirection,false);
	}
	
	/**
	 * 默认的顶部工具条的处理事件
	 */
	public abstract class DefaultTopBarHandler implements OnClickTopBarListener{
		/**
		 * Every handler here does nothing, so a subclass overrides only the buttons it needs.
		 * Since the class is inner, each instance needs an enclosing activity.
		 */
		@Override
		public void onClickBack(BaseFragmentActivity baseFragmentActivity,long actionId) {
		}
		@Override
		public void onClickBackLogin(BaseFragmentActivity baseFragmentActivity,long actionId) {
		}
		@Override
		public void onClickBuy(BaseFragmentActivity baseFragmentActivity,long actionId) {
		}
		@Override
		public void onClickComment(BaseFragmentActivity baseFragmentActivity,long actionId) {
		}
		@Override
		public void onClickNearBy(BaseFragmentActivity baseFragmentActivity,long actionId) {
		}
		@Override
		public void onClickSearch(BaseFragmentActivity baseFragmentActivity,long actionId) {
		}
		@Override
		public void onClickShare(BaseFragmentActivity baseFragmentActivity,long actionId) {
		}
	}
}
