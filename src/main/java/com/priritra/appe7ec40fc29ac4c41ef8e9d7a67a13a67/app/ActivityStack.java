/*
 * Tracks open activities in insertion order, treating the last one added as current, along with a
 * separate map from integer flags to activities. putActivity appends, popActivity finishes and
 * removes one activity, and popAllActivity finishes them all and clears the flags. The flag map is
 * not tied to the list: setFlag does not add to it, and popping leaves flags in place.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app;

import android.app.Activity;
import android.util.SparseArray;

import java.util.LinkedList;

public class ActivityStack
{
    
    private LinkedList<Activity> activityStack = new LinkedList<Activity>();
    /**
     * Entries leave only through getFlag or removeAllFlags.
     */
    private SparseArray<Activity> activityFlags = new SparseArray<Activity>();
    
    /**
     * 获取当前现实的Activity
     */
    public Activity getCurrentActivity()
    {
        // Throws NoSuchElementException when nothing has been put.
        return activityStack.getLast();
    }
    
    /**
     * 获取指定的Activity，并从activityFlags中删除
     * 
     * @param flag Activity的唯一标识
     * @return 返回指定的Activity
     */
    public Activity getFlag(int flag)
    {
        Activity activity = activityFlags.get(flag);
        // Reading consumes the flag, so a second call returns null.
        activityFlags.remove(flag);
        return activity;
    }
    
    /**
     * 判断是否在Stack中存在指定的Flag的Activity
     * @param flag Activity的唯一标识
     * @return
     */
    public boolean isExistFlag(int flag)
    {
        return  activityFlags.get(flag) != null ? true : false;
    }
    
    /**
     * 关闭所有Activity：
     * 
     */
    public boolean popAllActivity()
    {
        // 遍历副本，popActivity会从activityStack中删除元素
        for (Activity activity : new LinkedList<Activity>(activityStack))
        {
            // With an empty stack the loop never runs, so the flags are not cleared.
            removeAllFlags();
            popActivity(activity);
        }
        return activityStack.isEmpty();
    }

    /**
     * 将指定的Activity 加入到Stack中
     *
     * @param aty       Activity
     */
    public boolean putActivity(Activity aty)
    {
        // Duplicates are appended again, and popActivity removes one occurrence per call.
        return   aty != null ? activityStack.add(aty) : false;
    }
    
    /**
     * 清空FlagStack：
     * 
     */
    public void removeAllFlags()
    {
        activityFlags.clear();
    }
    
    
    /**
     * 弹出Stack中指定的Activity
     * 
     * @param aty       Activity
     */
    public void popActivity(Activity aty)
    {
        if (aty != null)
        {
            aty.finish();
            activityStack.remove(aty);
        }
    }
    
    
    /**
     * 设置Activity的唯一标识 ：
     * 
     * @param flag 唯一标识
     * @param aty  Activity
     */
    public void setFlag(int flag, Activity aty)
    {
        activityFlags.put(flag, aty);
    }
        
}
