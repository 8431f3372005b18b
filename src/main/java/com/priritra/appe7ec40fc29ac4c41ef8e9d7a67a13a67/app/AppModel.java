/*
 * Application subclass that, on creation, initializes Globals with itself and builds the
 * ActivityStack, and holds the AppIndexModel that other code sets and reads.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app;

import android.app.Application;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppIndexModel;

public class AppModel extends Application{

	public static final String TAG = "AppModel";
	
	private ActivityStack activityStack;
	private AppIndexModel appIndexModel;
	
	/**
	 * 获取首页的AppIndex
	 * @return
	 */
	public AppIndexModel getAppIndexModel()
	{
	    return appIndexModel; 	    
	}
	
	/**
	 * 获取控制栈
	 */
	public ActivityStack getApplicationStack(){
		// This is null until onCreate has run initStack.
		return this.activityStack;
	}
	
	/**
	 * 初始化控制栈
	 */
	private void initStack()
	{
		this.activityStack = new ActivityStack();	
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		Globals.initiailize(this);
		initStack();
	}

    /**
     * 设置首页的AppIndex
     * @param appIndexModel 首页的AppIndex
     */
    public void setAppIndexModel(AppIndexModel appIndexModel)
    {
        // Replaces any previous model, and a null is stored as given.
        this.appIndexModel = appIndexModel;
    }

	
}
