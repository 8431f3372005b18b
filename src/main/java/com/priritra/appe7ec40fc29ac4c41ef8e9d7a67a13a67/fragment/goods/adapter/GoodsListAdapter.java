/*
 * Fills one list row with a Goods item's data. A new GoodsListHolder looks up the row's child
 * views. The shared extraImageLoader then fetches the logo asynchronously, and its listener rounds
 * the image's corners before showing it. The logo view is resized for screen density, and the
 * name, price and introduction texts are set.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.GoodsListHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Goods;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.BitmapUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

/**
 * 商品列表适配器
 */
public class GoodsListAdapter extends BaseViewAdapter<List<Goods>, Goods> {

	public GoodsListAdapter(Context activityContext, List<Goods> list, int layoutId) {
		super(activityContext, list, layoutId);
	}

	@Override
	public void onLoadInflaterData(View convertView, Goods item) {
		// A new holder is built on each call rather than reused, so the view lookups repeat for
		// every row bound.
		GoodsListHolder holder = new GoodsListHolder();
		holder.findViewById(convertView);
		Globals.extraImageLoader.displayImage(item.getGoods_logo(), holder.goodsLogo,
				new SimpleImageLoadingListener() {

					// Runs only when the image loads successfully, and the failure paths are left
					// to the default listener.
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						/** 为图片绘制圆角 */
						Bitmap compitBitmap = BitmapUtils.drawCornersToBitmap(loadedImage, 10f);
						/** ImageView加载bitmap资源文件  */
						((ImageView) view).setImageDrawable(CommonUtils.obtainDrawable(getActivityContext(),
								compitBitmap));
					}
				});
		/** 适配按屏幕密度适配组件的尺寸  */
		ViewAdapterManager.newInstance(getActivityContext()).adapteToDensityDpi(holder.goodsLogo,
				R.dimen.default_list_item_width, R.dimen.default_list_item_height);
		holder.goodsTitle.setText(item.getGoods_name());
		// Concatenates the raw price after a yuan sign with no number formatting, so an offer
		// price of 25.5 shows as "￥25.5".
		holder.goodsOfferPrice.setText("￥" + item.getGoods_offerPrice());
		holder.goodsIntroduction.setText(item.getGoods_introduction());
	}

}
