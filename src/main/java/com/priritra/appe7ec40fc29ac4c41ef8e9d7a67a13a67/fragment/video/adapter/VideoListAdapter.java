/*
 * Binds one Video to a list row. The title, description and formatted creation time go into text
 * views, the thumbnail is loaded asynchronously and given rounded corners, and the image view is
 * resized for the screen density.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.VideoListHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Video;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.BitmapUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

public class VideoListAdapter extends BaseViewAdapter<List<Video>, Video> {

	public VideoListAdapter(Context activityContext, List<Video> dataList, int layoutId) {
		super(activityContext, dataList, layoutId);
	}

	@Override
	public void onLoadInflaterData(final View convertView, Video data) {
		// Builds a new holder on every bind, looking up the row's child views again inside
		// convertView.
		final VideoListHolder holder = new VideoListHolder();
		holder.findViewById(convertView);

		holder.videoTitle.setText(data.getVideo_name());
		holder.videoDesc.setText(data.getVideo_desc());
		// Renders the creation date as year-month-day followed by hours and minutes on a 24-hour
		// clock.
		holder.videoCreateDate.setText(CommonUtils.dateFormat("yyyy-MM-dd HH:mm", data.getVideo_createDate()));

		// Rounding happens in the completion callback, after the bitmap has loaded; the view
		// passed in is the holder's ImageView, hence the cast below.
		Globals.extraImageLoader.displayImage(data.getVideo_picture(), holder.videoImage, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// BitmapUtils rounds the corners with radius 10, and the result is wrapped as a
				// drawable using the adapter's context.
				Bitmap bitmap = BitmapUtils.drawCornersToBitmap(loadedImage, 10.0F);
				((ImageView) view).setImageDrawable(CommonUtils.obtainDrawable(
						getActivityContext(),
						bitmap));
			}
		});

		// Runs right after the image load starts, so the view is sized from the default list item
		// dimensions whenever the image arrives.
		ViewAdapterManager.newInstance(getActivityContext()).adapteToDensityDpi(holder.videoImage,
				R.dimen.default_list_item_width, R.dimen.default_list_item_height);

	}
}
