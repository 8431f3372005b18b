/*
 * Holds two image views and three text views of a list row whose ids carry the list2 prefix, set
 * by a single findViewById call on the inflated view.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class WeiXListHolder extends BaseViewHolder {
    public ImageView list2IsDisTop;
    public ImageView list2Image;
    public TextView list2Title;
    public TextView list2From;
    public TextView list2Time;

    @Override
    public void findViewById(View view) {
        // The list2 ids keep these lookups apart from the list ids that NewsListHolder and
        // ShopListHolder read.
        list2IsDisTop = (ImageView) view.findViewById(R.id.list2IsDisTop);
        list2Image = (ImageView) view.findViewById(R.id.list2Image);
        list2Title = (TextView) view.findViewById(R.id.list2Title);
        list2From = (TextView) view.findViewById(R.id.list2From);
        list2Time = (TextView) view.findViewById(R.id.list2Time);
    }
}
