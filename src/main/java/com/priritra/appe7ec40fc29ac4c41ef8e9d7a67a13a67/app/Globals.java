/*
 * Static holder for app-wide state: utilities, the parsed home-page models, menu lists, ad image
 * lists and two Gson instances. initiailize sets up ShareSDK, the preference and image-loading
 * utilities, the models, the user id and the more-menu list once, guarded by isInitailized.
 * release clears part of that state and resets the flag, so a later initiailize runs again. The
 * load* methods that read appIndexModel depend on initiailize having created it; this class only
 * creates the models and never fills them. None of the fields are guarded by locks.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.LoadingActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache.FirstLevelCache;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.FileOperationManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AccountModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Ad;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppIndexModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppTypeTwoModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.IndexMenu;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Menu;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.UpdateInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.PreferenceUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.old.PreferencesUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.xml.SimpleXmlPullParseListener;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.xml.XMLParsers;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.xml.XmlPullAttributes;
import com.priritra.view.menu.bottombar.BottomMenu;
import com.priritra.view.menu.bottombar.BottomMenuFactory;
import com.priritra.view.menu.factory.AbMenuFactory;
import com.priritra.view.menu.more.MoreMenu;
import com.priritra.view.menu.more.MoreMenuFactory;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Globals
{

    private static final String TAG = "Globals";

    /**
     * Cached copy of the name kept in preferences; filled by loadAppName.
     */
    public static String appName;

    /**
     * Xml文件解析器
     */
    public static XMLParsers parser;

    /**
     * 上下文
     */
    private static Context context;

    /**
     * 公司Logo图片
     */
    public static Drawable companyLogo;

    /**
     * 用户Id
     */

    public static String appUserId;

    /**
     * Preferences工具类（旧）
     */
    public static PreferencesUtils preferencesUtils;

    /**
     * Preference工具类
     */
    public static PreferenceUtils preferenceUtils;

    /**
     * 首页客户端栏目实体类
     */
    public static AppIndexModel appIndexModel;

    /**
     * Ⅱ级页面客户端栏目实体类
     */
    public static AppTypeTwoModel appTypeTwoModel;

    /**
     * APP账户信息（登陆、收藏）
     */
    public static AccountModel appAccount;

    /**
     * 底部导航条模型：缓存
     */
    public static List<BottomMenu> bottomMenus;

    /**
     * 更多界面的模型：缓存
     */
    public static List<MoreMenu> moreMenus;

    /**
     * 二级scrollview——fragment控制器
     */
    public static FirstLevelCache<Bundle> fragmentBundle;

    /**
     * 栏目
     */
    public static List<Menu> menus;

    /**
     * 首页图标
     */
    public static List<IndexMenu> indexMenus;

    /**
     * 新闻Ⅰ的滚动图片
     */
    public static List<Ad> NewsAdList;

    /**
     * 产品的滚动图片
     */
    public static List<Ad> ProductAdList;

    /**
     * 公司的滚动图片
     */
    public static List<Ad> CompanyAdList;

    /**
     * 销售的滚动图片
     */
    public static List<Ad> SellAdList;

    /**
     * 官方微博的图片
     */
    public static List<Ad> WeiBoImageList;

    /**
     * 视频的图片
     */
    public static List<Ad> VideoImageList;

    /**
     * 官方微信的图片
     */
    public static List<Ad> WeiXinImageList;

    /**
     * 闪屏界面
     */
    public static LoadingActivity loadingActivity = null;

    /**
     * 客户端更新信息
     *
     */
    public static UpdateInfo updateInfo;

    /**
     * Set true at the end of initiailize and false by release; while it is true, initiailize does
     * nothing, even when called with a different context.
     */
    public static boolean isInitailized = false;

    /**
     * 调用方
     */
    public static String caller = "";
    
    /**
     * 首页模块数据 JavaBean所用的GSON
     */
    public final static Gson GSON2 = new GsonBuilder().disableHtmlEscaping().create();
    
    /**
     * 使用Gson解析的JSON工具
     */
    public final static Gson gson = new GsonBuilder().disableHtmlEscaping().
    											setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).
    											create();

    /**
     * 第三方的图片加载框架
     */
    public static com.nostra13.universalimageloader.core.ImageLoader extraImageLoader;

    /**
     * 异步图片加载器
     */
    public static com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.loader.ImageLoader imageLoader;

    private static void initImageLoader(Context context)
    {
    	// These options apply to every display call that passes none of its own: memory and disk
    	// caching, power-of-two downsampling, RGB_565 at 2 bytes per pixel instead of 4 for
    	// ARGB_8888 (a 400x300 image takes 240,000 bytes instead of 480,000), and one placeholder
    	// for loading, empty URI and failure.
    	DisplayImageOptions options=new DisplayImageOptions.Builder()
    	.cacheInMemory(true)// 是否缓存到内存
    	.cacheOnDisc(true)//是否缓存到手机sdcard
    	.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//图片质量
    	.bitmapConfig(Bitmap.Config.RGB_565)// 设置最低的显示方式，默认是ARGB_8888
    	.showStubImage(R.drawable.ic_list_item_image_default)//在图片加载未完成时显示
    	.showImageForEmptyUri(R.drawable.ic_list_item_image_default)//在图片地址为空时显示
    	.showImageOnFail(R.drawable.ic_list_item_image_default)//在图片获取错误时显示
    	.build();
    	
    	
        // 获取到配置的Builder
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY-2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();

        // 全局的ImageLoader
        extraImageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // Loader threads run at NORM_PRIORITY-2, that is 5-2=3, so they yield to normal-priority
        // work; MD5 names keep cached files valid as file names whatever the URL contains.
        extraImageLoader.init(config);
    }

    /**
     * 初始化模型
     */
    private static void initModel()
    {
        // Each call replaces the models with fresh empty instances; their data is filled outside
        // this class before the load* methods read them.
        appIndexModel = new AppIndexModel();
        appTypeTwoModel = new AppTypeTwoModel();
        appAccount = new AccountModel();
    }

    /**
     * 初始化PreferencesUtil （旧）
     */
    private static void initPreferencesUtil(Context context)
    {
        preferencesUtils = PreferencesUtils.getInstance(context);
    }

    /**
     * 初始化工具集合
     */
    private static void initUtils(Context context)
    {
        // preferenceUtils must exist before loadAppUserId reads it, which is why initiailize calls
        // initUtils first.
        preferenceUtils = PreferenceUtils.newInstance(context);
        fragmentBundle = new FirstLevelCache<Bundle>();
        imageLoader = new com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.loader.ImageLoader();
        // parseAppUserId needs the parser during loadAppUserId, within the same initiailize call.
        parser = new XMLParsers();
        initImageLoader(context);
        initPreferencesUtil(context);
    }

    /**
     * 全局数据初始化
     */
    public static void initiailize(Context context)
    {

        // Only the context passed on the first call is stored; later calls with other contexts
        // change nothing until release resets the flag.
        if (!isInitailized)
        {
            Log.i(TAG, TAG + "------------initiailize");
            /** 上下文 **/
            Globals.context = context;
            /** 初始化 ShareSDK **/
            ShareSDK.initSDK(Globals.context);

            /** 初始化工具 **/
            initUtils(Globals.context);

            /** 初始化模型 **/
            initModel();

            /** 加载用户Id **/
            loadAppUserId(Globals.context);

            /** 加载更多菜单 **/
            loadMoreMenus(Globals.context);

            // The flag is set only after every step has run; an exception in any step leaves it
            // false, so the next call repeats every step.
            isInitailized = true;
        }

    }

    /**
     * 加载首页滚动广告数据
     */
    public static void loadAds()
    {
        // Each list is converted from the matching JSON array in appIndexModel; if appIndexModel
        // is null, before initiailize or after release, this throws NullPointerException.
        NewsAdList = ReflecterUtils.JSONReflecter.toModel(appIndexModel.getNewsAdList(), Ad.class);
        SellAdList = ReflecterUtils.JSONReflecter.toModel(appIndexModel.getSellAdList(), Ad.class);
        ProductAdList = ReflecterUtils.JSONReflecter.toModel(appIndexModel.getProductAdList(), Ad.class);
        CompanyAdList = ReflecterUtils.JSONReflecter.toModel(appIndexModel.getCompanyAdList(), Ad.class);
        WeiBoImageList = ReflecterUtils.JSONReflecter.toModel(appIndexModel.getWeiBoImageList(), Ad.class);
        VideoImageList = ReflecterUtils.JSONReflecter.toModel(appIndexModel.getVideoImageList(), Ad.class);
        WeiXinImageList = ReflecterUtils.JSONReflecter.toModel(appIndexModel.getWeiXinImageList(), Ad.class);
    }

    /**
     * 加载App名字
     */
    public static void loadAppName()
    {
        // The stored preference wins; the model's name is consulted only when the stored name is
        // empty.
        Globals.appName = Globals.preferenceUtils.getAppName();

        // Both inner branches write the chosen value back to preferences and to appName, so the
        // two stay in step.
        if (CommonUtils.isEmpty(Globals.appName) && Globals.appIndexModel != null)
        {
            String name = appIndexModel.appName;
            if (!CommonUtils.isEmpty(name))
            {
                Globals.preferenceUtils.putAppName(name);
                Globals.appName = name;
            }
            else
            {
                Globals.preferenceUtils.putAppName("");
                Globals.appName = "";
            }
        }
    }

    /**
     * 加载App用户
     */
    private static void loadAppUserId(Context context)
    {
        // With no stored id, the id is read from the bundled asset appUserId.plist; this branch
        // never writes the parsed id back to preferences, so the asset is read again on each
        // initiailize.
        if (TextUtils.isEmpty(Globals.preferenceUtils.getAppUserId()))
        {
        	FileOperationManager fileOperationManager = FileOperationManager.newInstance();
            try
            {
                String xml = fileOperationManager.readToAsset(context, "appUserId.plist");
                parseAppUserId(xml);
            }
            catch (IOException e)
            {
                // A read failure only prints the stack trace and leaves appUserId as it was,
                // possibly null.
                e.printStackTrace();
            }
        }
        else
        {
            appUserId = Globals.preferenceUtils.getAppUserId();
        }
    }

    /**
     * 加载更多菜单对象
     */
    private static void loadMoreMenus(Context context)
    {
        // A new list of eight entries is built each time; list order follows these calls.
        moreMenus = new ArrayList<MoreMenu>();
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_LOGIN));
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_ORDER));
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_RECOMMEND));
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_NEARBY_SEARCH));
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_CODE_SCAN));
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_CODE_APP));
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_SHOP_CART));
        moreMenus.add(MoreMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE_ABOUT_US));
    }

    /**
     * 加载底部栏目
     */
    public static void loadBottomMenus(Context context, List<Menu> dbMenus)
    {
        Log.e(TAG, "loadBottomMenus");
        bottomMenus = new ArrayList<BottomMenu>();

        // The menu array from appIndexModel takes precedence; dbMenus is used only when that array
        // is empty.
        JSONArray menuArray = Globals.appIndexModel.getMenu();
        if (!CommonUtils.isEmpty(menuArray))
        {
            menus = ReflecterUtils.JSONReflecter.toModel(menuArray, Menu.class);
        }
        else
        {
            menus = dbMenus;
        }

        BottomMenu indexMenu = BottomMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.INDEX);
        // Each bottom menu's id is used as an index into menus, so menus must hold at least max id
        // + 1 entries; for example, an id of 4 needs five entries, or get throws
        // IndexOutOfBoundsException.
        indexMenu.getParams().setName(Globals.menus.get(indexMenu.getParams().getId()).menuName);

        BottomMenu shopsMenu = BottomMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.SHOPS);
        shopsMenu.getParams().setName(Globals.menus.get(shopsMenu.getParams().getId()).menuName);

        BottomMenu nearbyMenu = BottomMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.NEARBY);
        nearbyMenu.getParams().setName(Globals.menus.get(nearbyMenu.getParams().getId()).menuName);

        BottomMenu vedioMenu = BottomMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.VEDIO);
        vedioMenu.getParams().setName(Globals.menus.get(vedioMenu.getParams().getId()).menuName);

        BottomMenu moreMenu = BottomMenuFactory.getInstance().createMenu(context, AbMenuFactory.MenuType.MORE);
        moreMenu.getParams().setName(Globals.menus.get(moreMenu.getParams().getId()).menuName);

        // Add order sets bar order: index, shops, nearby, video, more.
        bottomMenus.add(indexMenu);
        bottomMenus.add(shopsMenu);
        bottomMenus.add(nearbyMenu);
        bottomMenus.add(vedioMenu);
        bottomMenus.add(moreMenu);
    }

    /**
     * 加载版本，并写入缓存
     */
    public static void loadUpdateInfo()
    {
        Log.i(TAG, "获取更新信息.....");
        // Replaces updateInfo on every call with a fresh conversion of the model's update JSON.
        updateInfo = ReflecterUtils.JSONReflecter.toModel(Globals.appIndexModel.getAppUpdateInfo(), UpdateInfo.class);
    }

    /**
     * 解析XML数据
     */
    private static void parseAppUserId(String result)
    {
        // parser must be non-null; after release it stays null until initiailize runs again.
        parser.setInput(result);
        parser.usePullParse(new SimpleXmlPullParseListener()
        {
            // Holds the currently open tag so character() knows where text belongs; reset to "" at
            // every end tag.
            private String tagName = "";

            @Override
            public void startElement(String tagName, XmlPullAttributes attribute)
            {
                this.tagName = tagName;
            }

            @Override
            public void endElement(String tagName)
            {
                this.tagName = "";
            }

            @Override
            public void character(String text)
            {
                // Text inside any string element overwrites appUserId, so with several string
                // elements the last one wins; text read after an end tag is ignored.
                if (this.tagName.equals("string"))
                {
                    appUserId = text;
                }
            }
        });
    }

    /**
     * 释放资源
     */
    public static void release()
    {
        // Clears only some fields: context, menus, moreMenus, the ad lists and both image loaders
        // keep their values; resetting isInitailized lets the next initiailize rebuild utilities
        // and models.
        Log.i(TAG, "Globals------------release");
    	ShareSDK.stopSDK(context);
    	appUserId = null;
    	companyLogo = null;
    	bottomMenus = null;
        preferenceUtils = null;
        parser = null;
        bottomMenus = null;
        // Declared at the end of the class; field order does not matter for static fields used
        // inside methods.
        companyLogoUrl = null;
        appIndexModel = null;
        isInitailized = false;
    }

    /**
     * 公司Logo图片的地址
     */
    public static String companyLogoUrl;
}
