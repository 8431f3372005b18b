/*
 * Fragment base that inflates a layout, loads data and lets the subclass build its children.
 * onCreateView passes layoutRes to createView, which inflates without attaching to the container.
 * createView then stores onLoadData's result and calls onLoadFragmentChildren with the view and
 * that data. Each lifecycle callback logs its name under TAG, and onDetach also hides the back
 * button on the host's top bar.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces.IContextGetter;

public abstract class BaseFragment<T> extends Fragment implements IContextGetter<BaseContentActivity>{

    public static final String TAG = "BaseFragment";

    /**
     * Stays 0 with the no-argument constructor, so setLayoutRes must run before onCreateView
     * inflates it.
     */
    private int layoutRes;

    private T data ;

    public BaseFragment() {
    }

    public BaseFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public View createView(int layoutResID, LayoutInflater inflater,ViewGroup container){
        View view = inflater.inflate(layoutResID,container,false);
        // Runs on every view creation, so a value given earlier through setData is replaced here.
        data = onLoadData();
        onLoadFragmentChildren(view,inflater,data);
        return view;
    }

    @Override
    public BaseContentActivity getActivityContext() {
        // Throws ClassCastException if the host activity is not a BaseContentActivity.
        return (BaseContentActivity)getActivity();
    }

    public T getData() {
        return data;
    }

    public int getLayoutRes() {
        return layoutRes;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG,"onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        Log.i(TAG,"onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG,"onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"onCreateView");
        return createView(layoutRes,inflater,container);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG,"onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.i(TAG,"onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.i(TAG,"onDetach");
        // Runs before super.onDetach, while getActivity still returns the host, and relies on
        // getActivityContext's cast succeeding.
        getActivityContext().getAppModelTopBar().setBackButtonVisible(false);
        super.onDetach();
    }
    /**
     * 加载本地数据
     */
    public abstract T onLoadData();

    public abstract void onLoadFragmentChildren( View view, LayoutInflater inflater,T data);

    @Override
    public void onPause() {
        Log.i(TAG,"onPause");

        super.onPause();
    }

    @Override
    public void onResume() {
        Log.i(TAG,"onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.i(TAG,"onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.i(TAG,"onStop");
        super.onStop();
    }

    /**
     * Only replaces the stored value; the children already built by onLoadFragmentChildren are not
     * rebuilt.
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }


}
