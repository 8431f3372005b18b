/*
 * Stores the three image views and three text views of a video row, filled by findViewById from
 * the inflated row view and left null until that call.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class VideoListHolder extends BaseViewHolder {
    public ImageView videoImage;
    public ImageView videoIsDisTop;
    public ImageView videoIcon;
    public TextView videoTitle;
    public TextView videoDesc;
    public TextView videoCreateDate;

    @Override
    public void findViewById(View view) {
        // Every field is reassigned on each call, so calling it again with another view rebinds
        // the holder to that view's children.
        videoImage = (ImageView) view.findViewById(R.id.videoImage);
        videoIsDisTop = (ImageView) view.findViewById(R.id.videoIsDisTop);
        videoIcon = (ImageView) view.findViewById(R.id.videoIcon);
        videoTitle = (TextView) view.findViewById(R.id.videoTitle);
        videoDesc = (TextView) view.findViewById(R.id.videoDesc);
        videoCreateDate = (TextView) view.findViewById(R.id.videoCreateDate);
    }
}
