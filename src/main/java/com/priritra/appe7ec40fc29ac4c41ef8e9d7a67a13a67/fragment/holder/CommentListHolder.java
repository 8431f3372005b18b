/*
 * Keeps the avatar image and three text views of a comment row, looked up once by findViewById on
 * the inflated view and read afterwards through the public fields.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class CommentListHolder extends BaseViewHolder {
    public ImageView accountHead;
    public TextView commentDate;
    public TextView accountName;
    public TextView commentDes;

    @Override
    public void findViewById(View view) {
        // A missing id leaves the matching field null instead of failing here.
        accountHead = (ImageView) view.findViewById(R.id.accountHead);
        commentDate = (TextView) view.findViewById(R.id.commentDate);
        accountName = (TextView) view.findViewById(R.id.accountName);
        commentDes = (TextView) view.findViewById(R.id.commentDes);
    }
}
