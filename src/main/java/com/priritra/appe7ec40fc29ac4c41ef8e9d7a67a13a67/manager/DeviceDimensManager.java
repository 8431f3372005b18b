/*
 * Reports screen metrics for the current activity and converts lengths between pixels, dp, points
 * and sp. One shared instance is kept in a static field, and newInstance replaces it when there is
 * none or when it is handed a different BaseFragmentActivity. The constructor reads the default
 * display's DisplayMetrics once, and every size and conversion method computes from that snapshot.
 * Status bar height comes two ways: from the top of the window's visible frame, or from the
 * platform's "status_bar_height" dimension resource.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces.IContextGetter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;

/**
 * 设备分辨率管理器
 *  
 */
public class DeviceDimensManager implements IContextGetter<BaseFragmentActivity> {

    public static final String TAG = "DeviceScreenManager";

    private static DeviceDimensManager mDeviceScreenManager = null;

    private Context context;

    private DisplayMetrics mDisplayMetrics = null;
    
    private DeviceDimensManager(Context context)
    {

        this.context = context;
        mDisplayMetrics = new DisplayMetrics();
        // mDisplayMetrics is filled only here, so the values stay those of this moment until
        // newInstance builds a new object.
        getActivityContext().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    }

    public static DeviceDimensManager newInstance(Context context)
    {

        // The first call must pass a BaseFragmentActivity, because the constructor casts the
        // context to one. Afterwards, a context that is not such an activity gets the existing
        // instance back.
        if (mDeviceScreenManager == null || context instanceof BaseFragmentActivity && context != mDeviceScreenManager.context)
        {
            mDeviceScreenManager = new DeviceDimensManager(context);
        }
        return mDeviceScreenManager;
    }
    
    @Override
    public BaseFragmentActivity getActivityContext()
    {

        return (BaseFragmentActivity) context;
    }

    /**
     * 返回屏幕的逻辑密度
     * 
     * @return
     */
    public float getDensity()
    {

        return mDisplayMetrics.density;
    }

    public float getDensityDpi()
    {

        return mDisplayMetrics.densityDpi;
    }

    /**
     * 获取设备屏幕的对角线长度（像素）
     * 
     * @return
     */
    public float getDeviceScreenSqrt()
    {

        // Diagonal in pixels, for example 1080x1920 gives sqrt(1166400 + 3686400) ≈ 2202.9.
        return (float) Math.sqrt(getScreenWidth() * getScreenWidth() + getScreenHeight() * getScreenHeight());
    }

    public float getDeviceSize()
    {

        // Diagonal in inches, for example 2202.9 px at 480 dpi ≈ 4.59.
        return getDeviceScreenSqrt() / getDensityDpi();
    }

    /**
     * 返回字体的缩放因子
     * 
     * @return
     */
    public float getScaleDensity()
    {

        return mDisplayMetrics.scaledDensity;
    }

    /**
     * 返回屏幕的高度
     * 
     * @return
     */
    public int getScreenHeight()
    {

        return mDisplayMetrics.heightPixels;
    }

    /**
     * 返回屏幕的宽度
     * 
     * @return
     */
    public int getScreenWidth()
    {

        return mDisplayMetrics.widthPixels;
    }

    /**
     * 获取状态栏高度
     * 
     * @return
     */
    public int getStatusBarHeight()
    {

        Rect frame = new Rect();
        // frame.top of the content view's visible display frame is taken as the bar height. The
        // log prints the whole rectangle.
        getActivityContext().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Log.i(TAG, "frame:" + frame);
        return statusBarHeight;
    }

    /**
     * 返回X方向上的像素密度（X dpi）
     * 
     * @return
     */
    public float getXDpi()
    {

        return mDisplayMetrics.xdpi;
    }

    public int reflectStatusBarHeight()
    {

        int barHeight = 0;
        try
        {
            // On ClassNotFoundException the method logs the failure and returns 0.
            int resId = CommonUtils.getInternalDimenResourcesId("status_bar_height");
            barHeight = getActivityContext().getResources().getDimensionPixelSize(resId);
        }
        catch (ClassNotFoundException e)
        {
            CommonUtils.debugLoggin(TAG, "get status bar height fail");
            e.printStackTrace();
        }
        return barHeight;
    }

    public float toDp(float pixel)
    {

        // densityDpi / 160 is the pixels-per-dp factor, computed in float because getDensityDpi
        // returns float. At 480 dpi the factor is 3.0, so 30 px gives 10 dp.
        return pixel / (getDensityDpi() / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * 长度单位转换：dp转像素
     * 
     * @param dp
     * @return
     */
    public float toPixel(float dp)
    {

        // Inverse of toDp: 10 dp at 480 dpi gives 480 / 160 × 10 = 30 px.
        return getDensityDpi() / DisplayMetrics.DENSITY_DEFAULT * dp;
    }

    /**
     * 长度单位转换:磅转像素
     * 
     * @param pt
     * @return
     */
    public float toPt(float pt)
    {

        // A point is 1/72 inch, measured with the horizontal dpi. For example, 12 pt at 320 xdpi
        // gives 320 × 12 / 72 ≈ 53.3 px.
        return getXDpi() * pt * (1.0f / 72);
    }

    /**
     * 长度单位转换：sp转像素
     * 
     * @param sp
     * @return
     */
    public float toSp(float sp)
    {

        // scaledDensity includes the user's font-size setting, so the same sp value grows with
        // larger system fonts.
        return getScaleDensity() * sp;
    }

}
