/*
 * Fills one list row per News item: an image, a title and content text. When NewsImage is set, the
 * image is loaded by extraImageLoader and swapped for a copy with rounded corners of radius 10
 * once loading finishes. Otherwise a local drawable picked by CommonUtils from the "news_" prefix
 * and 40 is rounded the same way and shown. Both paths then size the image view to the default
 * list item dimensions.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.NewsListHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.News;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.BitmapUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.List;

/**
 * @Description: 资讯列表适配器
 */

public class NewsListAdapter extends BaseViewAdapter<List<News>, News> {


    public static final String TAG = "NewsListAdapter";

    /**
     * Hands the list and the row layout to BaseViewAdapter.
     */
    public NewsListAdapter(Context context, List<News> newses, int itemLayout) {
        super(context, newses, itemLayout);

    }

    @Override
    public void onLoadInflaterData(View convertView, News news) {
        // A new holder is created and its views are looked up again on every bind; nothing is
        // cached on convertView.
        NewsListHolder newsListHolder = new NewsListHolder();
        newsListHolder.findViewById(convertView);

        // The remote image is used only when NewsImage is non-empty.
        if(!CommonUtils.isEmpty(news.NewsImage)) {
            String url = news.NewsImage;
            Globals.extraImageLoader.displayImage(url, newsListHolder.listImage, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The rounded copy replaces the bitmap the loader delivered. This requires the
                    // target view to be an ImageView.
                    Bitmap roundedCornerBitmap = BitmapUtils.drawCornersToBitmap(loadedImage, 10);
                    ((ImageView) view).setImageDrawable(CommonUtils.obtainDrawable(getActivityContext(), roundedCornerBitmap));

                }
            });
        }else{
            // 默认图片显示，带圆角
            int defaultResId = CommonUtils.getRandomDrawableId("news_", 40);
            // The cast expects a bitmap-backed drawable. Any other drawable type would throw
            // ClassCastException here.
            Bitmap defaultImage = ((BitmapDrawable)CommonUtils.obtainDrawable(getActivityContext(),defaultResId)).getBitmap();
            Bitmap roundedCornerBitmap = BitmapUtils.drawCornersToBitmap(defaultImage, 10);
            newsListHolder.listImage.setImageBitmap(roundedCornerBitmap);
        }
        //资讯列表的图片适配正常宽高比例
        ViewAdapterManager.newInstance(getActivityContext()).adapteToDensityDpi(newsListHolder.listImage,R.dimen.default_list_item_width,R.dimen.default_list_item_height);
        // Title and content are set on every bind, whichever image path ran above.
        newsListHolder.listTitle.setText(news.NewsTitle);
        newsListHolder.listContent.setText(news.NewsContent);
    }
}
