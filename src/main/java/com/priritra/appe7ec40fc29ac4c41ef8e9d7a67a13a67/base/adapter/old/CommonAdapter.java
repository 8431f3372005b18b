/*
 * Backs a list widget with an in-memory list of items and binds each item into a row layout.
 * getView inflates the row layout for each new row and looks up the views whose ids are in mTo. It
 * keeps those views as the row's tag, so recycled rows skip the lookup. bindView then hands each
 * found view, with the item, to the subclass's setViewValue. addData, setData and clearData change
 * the list without notifying the widget, so callers must refresh it themselves.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.old;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<DataType> extends BaseAdapter {
    protected Context mContext;
    private List<DataType> mData = new ArrayList<DataType>();
    private LayoutInflater mInflater;
    private int mResource;
    /**
     * Ids of the row's child views to bind; their order sets the order of the setViewValue calls.
     */
    private int[] mTo;

    public CommonAdapter(Context context, int resource, int[] to) {
        mContext = context;
        mResource = resource;
        mTo = to;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void bindView(int position, List<View> views) {
        final DataType dataItem = mData.get(position);
        // A null item skips binding, so a recycled row keeps showing the previous item's values.
        if (dataItem != null) {
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (view != null) {
                    // Called once for each bound view with the same item, so the subclass must
                    // tell the views apart by the view itself, for example by its id.
                    setViewValue(view, dataItem);
                }
            }
        }
    }

    protected final void simpleSetTextView(TextView textView, String value) {
        textView.setText(!TextUtils.isEmpty(value) ? value : "");
    }

    protected final void simpleSetTextViewInHtml(TextView textView,
                                                 String fromHtml) {
        textView.setText(!TextUtils.isEmpty(fromHtml) ? Html.fromHtml(fromHtml)
                : "");
    }

    protected abstract void setViewValue(View view, DataType item);

    public void addData(List<DataType> data) {
        mData.addAll(data);
    }

    public void clearData() {
        mData.clear();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public List<DataType> getData() {
        return mData;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = mInflater.inflate(mResource, parent, false);
            List<View> views = new ArrayList<View>(mTo.length);
            for (int bindingIndex = 0; bindingIndex < mTo.length; bindingIndex++) {
                views.add(view.findViewById(mTo[bindingIndex]));
            }
            view.setTag(views);
        } else {
            // Get the main container view
            view = convertView;
        }

        // The tag holds the view list stored when the row was inflated, so convertView must come
        // from this adapter.
        bindView(position, (List<View>) view.getTag());
        return view;
    }

    public void setData(List<DataType> data) {
        mData.clear();
        mData.addAll(data);
    }
}
