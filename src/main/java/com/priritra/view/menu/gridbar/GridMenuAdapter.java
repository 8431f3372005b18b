/*
 * Binds one grid cell per BaseTypeMenuModel, showing the model's image and name. The image loads
 * asynchronously through the shared loader. When it finishes, a copy with rounded corners replaces
 * the loaded bitmap in the target view. After binding, the image view is sized through
 * ViewAdapterManager using a dimension resource and scale factors.
 */
package com.priritra.view.menu.gridbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BaseTypeMenuModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.BitmapUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.viewpagerindicator.R;

import java.util.List;

public class GridMenuAdapter extends BaseViewAdapter<List<BaseTypeMenuModel>, BaseTypeMenuModel> {

    public static final String TAG = GridMenuAdapter.class.getSimpleName();

    /**
     * These fields are reassigned on every bind, so they only ever refer to the most recently
     * bound cell.
     */
    private ImageView menuImg;
    private TextView menuText;

    public GridMenuAdapter(Context context, List<BaseTypeMenuModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onLoadInflaterData(View childView, BaseTypeMenuModel data) {
        menuImg = (ImageView) childView.findViewById(R.id.menuImg);
        menuText = (TextView) childView.findViewById(R.id.menuText);

        // 添加图片监听器
        Globals.extraImageLoader.displayImage(data.getTypeImg(), menuImg, new SimpleImageLoadingListener() {

            // view is the ImageView passed to displayImage, which makes the cast safe.
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // 加载完成后绘制圆角
                Bitmap cornerBitmap = BitmapUtils.drawCornersToBitmap(loadedImage, 10.0F);
                ((ImageView) view).setImageDrawable(CommonUtils.obtainDrawable(getActivityContext(),
                                                                               cornerBitmap));
            }
        });

        menuText.setText(data.getTypeName());

        // 设置布局
        ViewAdapterManager.newInstance(getActivityContext()).adapteToDensityDpi(menuImg,
                                                                                R.dimen.model8_top3_btn_height,
                                                                                R.dimen.model8_top3_btn_height);
        // 设置按钮高度
        ViewAdapterManager.newInstance(getActivityContext()).useViewTreeObserver(menuImg,
                                                                                 1.0F,
                                                                                 1.0F);
    }
}
