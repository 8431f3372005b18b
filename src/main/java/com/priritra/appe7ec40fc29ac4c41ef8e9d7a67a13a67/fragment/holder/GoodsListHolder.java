/*
 * Looks up and stores the image and three text views of a goods row; callers must call
 * findViewById on the inflated row first, since the public fields are null until then.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class GoodsListHolder extends BaseViewHolder {
    public ImageView goodsLogo;
    public TextView goodsTitle;
    public TextView goodsOfferPrice;
    public TextView goodsIntroduction;

    @Override
    public void findViewById(View view) {
        // Each lookup is cast to its field's declared type, so changing a widget's type in the
        // layout throws here.
        goodsLogo = (ImageView) view.findViewById(R.id.goodsLogo);
        goodsTitle = (TextView) view.findViewById(R.id.goodsTitle);
        goodsOfferPrice = (TextView) view.findViewById(R.id.goodsOfferPrice);
        goodsIntroduction = (TextView) view.findViewById(R.id.goodsIntroduction);
    }
}
