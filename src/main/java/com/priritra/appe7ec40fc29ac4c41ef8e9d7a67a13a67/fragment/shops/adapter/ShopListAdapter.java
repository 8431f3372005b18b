/*
 * Fills one shop row from a Shop. A fresh holder is bound to the row view, and the shop logo is
 * loaded through the shared image loader. Once loading finishes, the logo's corners are rounded
 * with a radius of 10f. The logo is then sized from the default list item dimensions, and the shop
 * name and introduction are set as text.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.ShopListHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Shop;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.BitmapUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

/**
 * 商店列表展示
 *
 */
public class ShopListAdapter extends BaseViewAdapter<List<Shop>, Shop> {

    public ShopListAdapter(Context context, List<Shop> data, int layoutResID) {
        super(context, data, layoutResID);
    }

    @Override
    public void onLoadInflaterData(View convertView, Shop itemData) {
        // A new holder is built and bound on every call instead of being reused, so the child
        // views are looked up again for each row.
        ShopListHolder holder = new ShopListHolder();
        holder.findViewById(convertView);
        // The listener takes over setting the image. It rounds the loaded bitmap and sets it as a
        // drawable on the view the loader hands back, which is the logo ImageView passed in here.
        Globals.extraImageLoader.displayImage(itemData.getShop_logo(), holder.shopLogo, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Bitmap roundedBitmap = BitmapUtils.drawCornersToBitmap(loadedImage, 10f);
                ((ImageView) view).setImageDrawable(CommonUtils.obtainDrawable(getActivityContext(), roundedBitmap));
            }
        });
        // The logo's size comes from the two default list item dimension resources, adjusted for
        // screen density through the view adapter manager.
        ViewAdapterManager.newInstance(getActivityContext()).adapteToDensityDpi(holder.shopLogo, R.dimen.default_list_item_width, R.dimen.default_list_item_height);
        holder.shopName.setText(itemData.getShop_name());
        holder.shopIntroduction.setText(itemData.getIntroduction());
    }
}
