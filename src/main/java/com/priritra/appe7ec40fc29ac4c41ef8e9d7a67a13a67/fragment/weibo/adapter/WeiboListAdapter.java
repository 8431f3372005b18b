/*
 * Binds one Weibo item to a list row. Each call wraps the row view in a fresh WeiXListHolder and
 * starts an asynchronous image load through the shared loader in Globals. The load's callback
 * rounds the bitmap's corners before showing it. The image view is then sized from dimension
 * resources, and the title, a fixed source label and a formatted time are filled in.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.weibo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.WeiXListHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Weibo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.BitmapUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

public class WeiboListAdapter extends BaseViewAdapter<List<Weibo>, Weibo> {

	public WeiboListAdapter(Context context, List<Weibo> entity, int rId) {
		super(context, entity, rId);
	}

	@Override
	public void onLoadInflaterData(View view, Weibo data) {
		// A new holder is built and its views are looked up on every bind, so no holder state
		// carries over between rows.
		WeiXListHolder holder = new WeiXListHolder();
		holder.findViewById(view);

		String imageUrl = data.getWeiBoImage();
		String title = data.getWeiBoContent();
		// The add time is shown to the minute, without seconds.
		String time = CommonUtils.dateFormat("yyyy-MM-dd HH:mm",
				data.getWeiBoAddTime());

		Globals.extraImageLoader.displayImage(imageUrl, holder.list2Image,
				new SimpleImageLoadingListener() {

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						
						// Rounding happens only inside onLoadingComplete, so a failed load never
						// reaches this code and the image view is left as the loader leaves it.
						Bitmap roundedCornerBitmapHandler = BitmapUtils
								.drawCornersToBitmap(loadedImage, 10f);

						((ImageView) view)
								.setImageDrawable(CommonUtils
										.obtainDrawable(
												getActivityContext(),
												roundedCornerBitmapHandler));
					}
				});

		// Sizing runs on every bind and does not wait for the image load.
		ViewAdapterManager.newInstance(getActivityContext())
				.adapteToDensityDpi(holder.list2Image,
						R.dimen.default_list_item_width,
						R.dimen.default_list_item_height);

		holder.list2Title.setText(title);
		// The source label is a fixed literal and is not read from the Weibo item.
		holder.list2From.setText("其他");
		holder.list2Time.setText(time);
	}
}
