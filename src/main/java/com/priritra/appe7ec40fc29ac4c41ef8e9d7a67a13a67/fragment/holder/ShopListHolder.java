/*
 * Binds a shop row's logo, name and introduction to public fields in one findViewById pass.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class ShopListHolder extends BaseViewHolder {
    public ImageView shopLogo;
    public TextView shopName;
    public TextView shopIntroduction;

    @Override
    public void findViewById(View view) {
        // These lookups use listImage, listTitle and listContent, the same ids NewsListHolder
        // reads, so the shop row layout must declare those ids.
        shopLogo = (ImageView) view.findViewById(R.id.listImage);
        shopName = (TextView) view.findViewById(R.id.listTitle);
        shopIntroduction = (TextView) view.findViewById(R.id.listContent);
    }
}
