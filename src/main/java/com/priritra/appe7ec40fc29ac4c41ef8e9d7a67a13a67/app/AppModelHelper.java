/*
 * Helper owned by an activity that handles common chores: tracking the activity in the
 * application's stack, building single-entry Bundles, showing toasts from any thread, and starting
 * activities and services. The constructor casts the given Context to Activity, and getAppModel
 * casts that activity's Application to AppModel, so both casts must hold. The host activity
 * forwards its lifecycle calls here: onCreate pushes the activity onto the stack and onDestroy
 * pops it, while the other hooks do nothing. exitProcess tears down global state and pops every
 * activity held in the stack.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.priritra.view.utils.FastDialogBuilder;

import java.io.Serializable;

public class AppModelHelper
{    
    public static final String SERVICE_EXTRAS = "service_bundle";
    
    public static final String TAG = "AppModelHelper"; 
    private Activity activity;
    /**
     * Created on the thread that constructs this helper, so posted toasts run on that thread's
     * looper; that thread must have a Looper, which holds when the helper is built on the UI
     * thread.
     */
    private Handler helperHandler = new Handler(); 
    
    public AppModelHelper(Context context)
    {
        // Throws ClassCastException if the context is not an Activity, for example an application
        // context.
        this.activity = (Activity)context;
    }
    
    /**
     * 退出程序，并清空应用的缓存
     */
    public void exitProcess()
    {   
        // Globals is released first, then ShareSDK is stopped and the dialog builder released, and
        // finally all activities are popped; the value returned by popAllActivity is only logged.
        Globals.release();
        ShareSDK.stopSDK(getActivity());
        FastDialogBuilder.release();
        Log.i(TAG, TAG+"-------"+getAppModel().getApplicationStack().popAllActivity());
    }
    
    /**
     * 获取Activity对象
     * @return Activity
     */
    public Activity getActivity()
    {
        return this.activity;
    }
    
    
    /**
     * 获取AppModel资源对象
     */
    public AppModel getAppModel()
    {
        // Works only when the process's Application instance is an AppModel; otherwise this cast
        // throws ClassCastException.
        return (AppModel)(getActivity().getApplication());
    }
    
    /**
     * 根据Activity获取Resources资源对象
     */
    public Resources getResources()
    {
        return activity.getResources();
    }
    
    
    /**
     * 记载解析视图
     * @param resource
     * @param root
     * @param attachToRoot
     * @return
     */
    public View inflateView(int resource, ViewGroup root,
            boolean attachToRoot)
    {
        // Inflates with the activity's inflater; when attachToRoot is true and root is non-null,
        // LayoutInflater returns root rather than the inflated view.
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(resource, root, attachToRoot);
        if(view == null)
        {
            return null;
        }
        
        return view;
    }
    
    
    /**
     * 创建Bundle
     * @return
     */
    public Bundle obtainBundle()
    {
        // Every obtain*Bundle helper starts from this, so each call returns a new Bundle holding
        // only the one entry it adds.
        return new Bundle();
    }
    
    /**
     * 创建Bundle
     * @return
     */
    public Bundle obtainBundleToBundle(String name,Bundle value)
    {
        // Nests value under one key; for example, name "service_bundle" gives a bundle whose only
        // entry is the nested bundle.
        Bundle bundle = obtainBundle();
        bundle.putBundle(name, value);
        return bundle;
    }
    
    
    /**
     * 创建携带Int值的Bundle
     * @param name 键名
     * @param value 键值
     * @return
     */
    public Bundle obtainIntBundle(String name,int value)
    {
        Bundle bundle = obtainBundle();
        bundle.putInt(name, value);
        return bundle;
    }
    
    /**
     * 创建携带Parcelable值的Bundle
     * @param name 键名
     * @param value 键值
     * @return
     */
    public Bundle obtainParcelableBundle(String name, Parcelable value)
    {
        Bundle bundle = obtainBundle();
        bundle.putParcelable(name, value);
        return bundle;
    }
    
    /**
     * 创建携带可以序列化值的Bundle
     * @param name 键名
     * @param value 键值
     * @return
     */
    public Bundle obtainSerializableBundle(String name,Serializable value)
    {
        Bundle bundle = obtainBundle();
        bundle.putSerializable(name, value);
        return bundle;
    }
    
    
    /**
     * 创建携带String值的Bundle
     * @param name 键名
     * @param value 键值
     * @return
     */
    public Bundle obtainStringBundle(String name,String value)
    {
        Bundle bundle = obtainBundle();
        bundle.putString(name, value);
        return bundle;
    }
    
    /**
     * Activity 性命周期开始方法
     * 
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState)
    {
        // Must be forwarded from the host activity's onCreate; without the matching onDestroy
        // call, the activity stays referenced in the application stack.
        putActivityToStack();
    }
    
    /**
     * Activity 性命周期销毁方法
     * 
     */    
    public void onDestroy()
    {
        popActivityToStack();
    }
    
    /**
     * Activity 性命周期开始方法
     * 
     */
    public void onStart()
    {
    }
    
    /**
     * Activity 性命周期停止方法
     * 
     */
    public void onStop()
    {
        
    }
    
    public void onResume(){
    }
    
    public void onPause(){
    }
    
    /**
     * 把Activity 从Stack中弹出
     * 
     */
    protected void popActivityToStack()
    {
        this.getAppModel().getApplicationStack().popActivity(this.getActivity());
    }
    
    /**
     * 把Activity 添加到Stack
     * 
     */
    protected void putActivityToStack()
    {
        this.getAppModel().getApplicationStack().putActivity(this.getActivity());
    }
    
    /**
     * 在线程中运行
     * 
     * @param thread Runnable
     */
    public void runOnThread(Runnable thread)
    {
        // Starts a new, unpooled thread on each call; the runnable must not touch views, which is
        // why the runOnUiThread toast variants exist.
        new Thread(thread).start();
    }
    
    /**
     * 在ui线程中长时间显示
     * 
     * @param resId 字符串ID
     */
    public void runOnUiThreadLongToast(int resId)
    {
        // The string is resolved on the calling thread, then the toast is posted to the UI thread.
        runOnUiThreadLongToast(this.getResources().getString(resId));
    }
    
    
    /**
     * 在ui线程中长时间显示
     * 
     * @param info 提示性信息
     */
    public void runOnUiThreadLongToast(final String info)
    {
        // runOnUiThread runs the toast immediately when already on the UI thread and queues it
        // otherwise.
        getActivity().runOnUiThread(new Runnable()
        {
            public void run()
            {
                showLongToast(info);
            }
        });
    }
    
    
    /**
     * 在ui线程中短时间显示字符串
     * 
     * @param resId 字符串ID
     */
    public void runOnUiThreadShortToast(int resId)
    {
        runOnUiThreadShortToast(this.getResources().getString(resId));
    }
    
    /**
     * 在ui线程中段时间显示
     * 
     * @param info 提示性信息
     */
    public void runOnUiThreadShortToast(final String info)
    {
        getActivity().runOnUiThread(new Runnable()
        {
            public void run()
            {
                showShortToast(info);
            }
        });
    }
    
    
    /**
     * 显示Toast 显示信息,只显示一次
     * 
     * @param info 字符串ID
     */    
    public void showHandlerToast(final int info, final int duration)
    {
        // duration is passed straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        showHandlerToast(getResources().getString(info), duration);
    }
    
    /**
     * 显示Toast显示信息,只显示一次
     * 
     * @param info 提示性信息
     */
    public void showHandlerToast(final String info, final int duration)
    {
        // Always posted, even from the handler's own thread, so the toast appears after the
        // current message finishes rather than inline.
        helperHandler.post(new Runnable(){
            @Override
            public void run()
            {
                Toast.makeText(activity, info, duration).show();
            }
        });
        
    }
       
    /**
     * 显示长时间Toast 显示信息
     * 
     * @param info 字符串ID
     */
    public void showLongToast(int info)
    {
        showLongToast(getResources().getString(info));
    }
    
    /**
     * 显示长时间Toast 显示信息
     * 
     * @param info 提示性信息
     */
    public void showLongToast(String info)
    {
        // Must run on the UI thread; the runOnUiThread variants make that hop for callers on other
        // threads.
        Toast toast = Toast.makeText(activity, info, Toast.LENGTH_LONG);
        toast.show();
    }
    
    /**
     * 显示短时间Toast消息
     * 
     * @param info        信息
     */
    public void showShortToast(int info)
    {
        showShortToast(getResources().getString(info));
    }
    
    /**
     * 显示短时间Toast
     * 
     * @param info 提示性信息
     */
    public void showShortToast(String info)
    {
        // Same threading rule as showLongToast; only the duration differs.
        Toast toast = Toast.makeText(activity, info, Toast.LENGTH_SHORT);
        toast.show();
    }
    
    /**
     * 开始一个指定的Activity 
     * 
     * @param flag        唯一标识
     * @param closeCurrent true 关闭当前的activity  false 不关闭
     */
    public void startActivity(int flag, boolean closeCurrent)
    {
       // Uses the runtime class of whatever the stack returns for flag as the target, with no
       // action and no extras; a null lookup result throws NullPointerException.
       startActivity(null, getAppModel().getApplicationStack().getFlag(flag).getClass(), null, closeCurrent);
    }
    
    /**
     * 开始一个指定的Activity  
     * 
     * @param clazz       Activity 
     */
    public void startActivity(Class<?> clazz, boolean closeCurrent)
    {
        startActivity(null, clazz, null, closeCurrent);
    }
    
    /**
     * 根据Inten： Action 和 Url 打开Activity
     * 
     * @param action action
     * @param url    路径地址
     */
    public void startActivity(String action, Uri url)
    {
        // Implicit intent: if no installed component handles the action and URI, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(action, url);
        activity.startActivity(intent);
    }
    
    /**
     * 开始一个指定的Activity  
     * 
     * @param action        intent action
     * @param clazz       指定的类
     * @param bundle      Bundle
     * @param closeCurrent true 关闭当前的activity  false 不关闭
     */
    public void startActivity(String action, Class<?> clazz, Bundle bundle, boolean closeCurrent)
    {
        // A null action is accepted; setClass makes the intent explicit, so the action matters
        // only to the target.
        Intent intent = new Intent(action);
        intent.setClass(this.getActivity(), clazz);
        
        if (bundle != null)
        {
            intent.putExtras(bundle);
        }
        
        activity.startActivity(intent);
        
        // finish() runs after startActivity, so the new screen has already been requested when
        // this one closes.
        if (closeCurrent)
        {
            this.getActivity().finish();
        }
    }
    
    /**
     * 开启有返回值的远程Activity
     * @param action Activity 动作
     * @param clazz Activity
     * @param bundle 参数
     * @param closeCurrent 关闭当前的Activity
     * @param requestCode 请求码
     */
    public void startActivityForResult(String action, Class<?> clazz, Bundle bundle, boolean closeCurrent, int requestCode)
    {
        Intent intent = new Intent(action);
        intent.setClass(this.getActivity(), clazz);
        
        if (bundle != null)
        {
            intent.putExtras(bundle);
        }
        
        // With closeCurrent true, the current activity finishes right away and so does not receive
        // onActivityResult for requestCode.
        activity.startActivityForResult(intent, requestCode);
        
        if (closeCurrent)
        {
            this.getActivity().finish();
        }
    }
    
    /**
     * 开始一个服务
     */
    public void startService(Class<?> clazz, Bundle bundle)
    {
        Intent intent = new Intent(activity, clazz);
        // The whole bundle is nested under SERVICE_EXTRAS, so the service reads it with
        // getBundleExtra(SERVICE_EXTRAS) rather than as individual extras.
        intent.putExtra(SERVICE_EXTRAS,bundle);
        activity.startService(intent);
    }
}
