/*
 * Binds two image views and two text views of a news row to public fields through one findViewById
 * call on the inflated layout.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class NewsListHolder extends BaseViewHolder {
    public ImageView listIsDisTop;
    public ImageView listImage;
    public TextView listTitle;
    public TextView listContent;

    @Override
    public void findViewById(View view) {
        // The ids listImage, listTitle and listContent are also read by ShopListHolder, so
        // renaming them in a layout affects both holders.
        listIsDisTop = (ImageView) view.findViewById(R.id.listIsDisTop);
        listImage = (ImageView) view.findViewById(R.id.listImage);
        listTitle = (TextView) view.findViewById(R.id.listTitle);
        listContent = (TextView) view.findViewById(R.id.listContent);
    }
}
