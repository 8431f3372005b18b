/*
 * Holds the items of a list and inflates row views through the activity's AppModelHelper, leaving
 * the binding of each row to onLoadInflaterData. The context is cast to BaseFragmentActivity on
 * every getView, so it must be one. refreshData handles paged loading: page 1 replaces the
 * contents and later pages append. The caller reads the returned boolean to decide whether a page
 * arrived.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces.IContextGetter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces.ILoadViewData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewAdapter<T extends List<V>, V> extends BaseAdapter implements IContextGetter<BaseFragmentActivity>,
        ILoadViewData<T, V> {
    private List<V> data = new ArrayList<V>();
    private Context context;
    private int resource;
    private ImageLoader imageLoader;
    public BaseViewAdapter(Context context, T data, int resource) {
        // The caller's list object itself is kept, so later clears and adds in refreshData change
        // that list. getCount and refreshData dereference it, so null must not be passed.
        this.data = data;
        this.resource = resource;
        this.context = context;
        imageLoader = new ImageLoader();
    }

    @Override
    public BaseFragmentActivity getActivityContext() {
        return (BaseFragmentActivity)context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are replaced or inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("BaseViewAdapter","getView");
        if (convertView == null) {
            // The view is inflated without attaching it, because the ListView attaches the rows it
            // gets back.
            convertView = getActivityContext().getAppModelHelper().inflateView(resource, parent, false);
        }

        // Binding runs for recycled views too, so onLoadInflaterData must set every field or stale
        // values from an earlier row remain.
        onLoadInflaterData(convertView,data.get(position));
        return convertView;
    }

    @Override
    public boolean refreshData(int page,T dataList) {
        boolean success = false;
        if(dataList!=null){
            // With 20 items per page, page 1 leaves 20 items and page 2 makes 40. An empty page 2
            // leaves 40 and still returns true. A page of 0 or below changes nothing yet also
            // returns true.
            if(page==1){
                data.clear();
                data.addAll(dataList);
            }else if(page>1){
                if(!dataList.isEmpty()){
                   for (int i = 0;i<dataList.size();i++){
                       data.add(dataList.get(i));
                   }
                }
            }

            notifyDataSetChanged();
            success = true;
        }else{
            // A null list only refreshes the view and returns false, which
            // BaseRefreshListFragment.onUpdate treats as no more data.
            notifyDataSetChanged();
        }
        return success;
    }
}
