/*
 * Home screen that hosts a top bar and a bottom tab bar, with the tabs swapping fragments into one
 * shared container. onCreate loads the app name and the bottom menus into Globals, then
 * initFramework wires both bars, fits the container to them and starts the update check.
 * onChildrenChanged picks a fragment and a title by tab index, the top bar buttons open the search
 * and nearby activities, and the back key asks before exiting the process.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.nearbysearch.NearSearchActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.search.SearchListActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.main.fragment.MainFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment.MoreListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.nearby.NearbyFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment.ShopsListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.video.fragment.VideoListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Menu;
import com.priritra.view.menu.base.BaseMenuBar;
import com.priritra.view.menu.bottombar.AppModelBottomBar;
import com.priritra.view.menu.factory.AbMenuFactory;
import com.priritra.view.menu.topbar.AppModelTopBar;
import com.priritra.view.utils.AutoUpdateBuilder;
import com.priritra.view.utils.FastDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DPI自适用示例
 * 
 * */
public class MainActivity extends BaseContentActivity implements
		BaseMenuBar.OnTopBarListener, BaseMenuBar.OnBottomBarListener {

	public static final String TAG = "MainActivity";

	/**
	 * Default tab labels in order. initDefaultNames turns each one into a Menu, giving eight
	 * entries.
	 */
	private static String[] names = { "首页", "商家", " 附近", "视频",
			"更多", "资信", "微博", "微信" };

	private AppModelTopBar titleBar;
	private AppModelBottomBar bottomBar;
	/**
	 * initDefaultNames appends to this list without clearing it, so after the single call in
	 * onCreate it holds exactly eight menus.
	 */
	private List<Menu> defaultNames = new ArrayList<Menu>();

	/**
	 * Builds Menu objects that carry only a name and passes them to Globals.loadBottomMenus as the
	 * default menu input.
	 */
	public List<Menu> initDefaultNames() {
		for (String string : names) {
			Menu menu = new Menu();
			menu.setMenuName(string);
			defaultNames.add(menu);
		}
		return defaultNames;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app name has to be loaded before any tab change, because tab 0 uses Globals.appName
		// as its title. The bottom menus must also be in Globals before initFramework, which
		// builds the bar from Globals.bottomMenus.
		Globals.loadAppName();
		Globals.loadBottomMenus(this, initDefaultNames());

		initFramework();
	}

	/**
	 * 设置了自适应导航栏 需要重新设置container的位置
	 * */
	public void initFramework() {
		Globals.loadUpdateInfo();
		setDetectTouch(false);

		// Both bars are shown before they are fetched and configured. Every later step up to
		// adapterFragmentContainer changes their size or content, so that call must stay last
		// among the layout steps.
		setTopBarVisible(true);
		setBottomBarVisible(true);

		// 获取顶部模块
		titleBar = getAppModelTopBar();

		// 设置top事件
		titleBar.setOnTitleBarListener(this);

		// 自适应
		ViewAdapterManager
				.newInstance(this)
				.adapteToDensityDpi(titleBar.getNearByButton(),
						R.dimen.model8_top_location_btn_width,
						R.dimen.model8_top_location_btn_height);

		// 设置顶部背景
		titleBar.setBackgroundResource(R.drawable.top_bar_background_2);

		// 获取底部模块
		bottomBar = getAppModelBottomBar();

		// 设置底部事件
		bottomBar.setOnBottomBarListener(this);

		// 加载底部菜单
		bottomBar.addBottomMenu(Globals.bottomMenus,
				R.layout.model8_radio_button);

		// 首次默认显示
		bottomBar.setCheckedMain(
				bottomBar.getBottomMenuTag(AbMenuFactory.MenuType.INDEX),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.i(TAG, "bottomBar---main----click");
						// Clicking the initial INDEX tab switches to MainFragment directly through
						// this listener.
						switchFragmentToAnimation(MainFragment.class,
								ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
					}
				});
		bottomBar.setBackgroundResource(R.drawable.bg_default_middle_view_n);

		// 适配main,底部和顶部动态最适用内部以解决自适应问题
		adapterFragmentContainer();

		// The update check starts only after the layout is complete.
		AutoUpdateBuilder.build(getAppModelHelper()).start();

	}

	@Override
	public void onChildrenClick(View v) {
		// Child clicks are only logged and trigger no navigation.
		Log.i(TAG, "view:" + v);
	}

	@Override
	public void onClickSearch(BaseFragmentActivity activity, long actionId) {
		ActivitySceneManager.sceneTo(getAppModelHelper(),
				SearchListActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
	}

	@Override
	public void onClickNearBy(BaseFragmentActivity activity, long actionId) {
		ActivitySceneManager.sceneTo(getAppModelHelper(),
				NearSearchActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
	}

	@Override
	public void onChildrenChanged(RadioGroup view, int index) {
		// For an index outside 0–4, titleName stays empty. The title is then set to "" while the
		// current fragment stays in place.
		String titleName = "";
		switch (index) {
		case 0:
			titleName = Globals.appName;
			switchFragmentToAnimation(MainFragment.class,
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
			break;
		case 1:
			titleName = getString(R.string.bottom_menu_shops);
			// The shops tab is the only one that passes arguments to its fragment: an int extra
			// "canback" and a string extra "search_all_shop".
			Bundle bundle = new Bundle();
			bundle.putInt("canback", 3388);
			bundle.putString("search_all_shop", "search_all_shop");
			switchFragmentToAnimation(ShopsListFragment.class, bundle,
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
			break;
		case 2:
			titleName = getString(R.string.bottom_menu_nearby);
			switchFragmentToAnimation(NearbyFragment.class,
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
			break;
		case 3:
			titleName = getString(R.string.bottom_menu_vedio);
			switchFragmentToAnimation(VideoListFragment.class,
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
			break;
		case 4:
			titleName = getString(R.string.bottom_menu_more);
			switchFragmentToAnimation(MoreListFragment.class,
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
			break;

		default:
			break;
		}

		// Every handled tab, and the default case, resets the title to white at size 22, so this
		// style overrides whatever an earlier screen set.
		setTopBarTitle(titleName, Color.WHITE, 22);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key opens the exit prompt. Confirming calls exitProcess, and cancelling
		// closes the dialog through the static dismissPromptDialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			FastDialogBuilder.showPromptDialog(this,
					R.string.check_sure_exit, R.string.dialog_sure,
					R.string.dialog_cancle, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getAppModelHelper().exitProcess();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FastDialogBuilder.dismissPromptDialog();
						}
					});
		}
		// Returns false for every key, including back, without calling super.onKeyDown.
		return false;
	}
}
