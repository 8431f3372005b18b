/*
 * Binds each SearchResult to a product_list_item row through CommonAdapter. setViewValue gets one
 * view from the TO list and fills it by its id. The logo is loaded by the shared image loader and
 * scaled to the dimensions for density. The name and description are set as text. A non-empty
 * price gets a yen sign and is put into a format string.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.old.CommonAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.SearchResult;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;

/**
 * 搜索列表适配器
 */
public class SearchListAdapter extends CommonAdapter<SearchResult> {

	private static final int LAYOUT_RES_ID = R.layout.product_list_item;
	/**
	 * tjImage is listed here but has no case in setViewValue, so this method leaves it untouched.
	 */
	private static final int[] TO = new int[] { R.id.tjImage, R.id.nameText, R.id.image,
			R.id.descText, R.id.priceText };

	public SearchListAdapter(Context context) {
		super(context, LAYOUT_RES_ID, TO);
	}

	@Override
	protected void setViewValue(View view, SearchResult searchResult) {

		switch (view.getId()) {
		case R.id.image:

			Globals.extraImageLoader.displayImage(searchResult.logo, (ImageView) view);
			// The image view's size is adjusted to the logo width and height dimens for each bound
			// row.
			ViewAdapterManager.newInstance(mContext).adapteToDensityDpi((ImageView) view,
					R.dimen.model8_goods_logo_width, R.dimen.model8_goods_logo_height);
			break;
		case R.id.nameText:
			simpleSetTextView((TextView) view, searchResult.name);
			break;
		case R.id.priceText:
			String priceText = searchResult.price;
			// An empty price skips formatting and is set as is. A price of "12.5" becomes "￥12.5",
			// which is then inserted into format_price_text.
			if (!CommonUtils.isEmpty(priceText)) {
				priceText = "￥" + priceText;
				priceText = mContext.getString(R.string.format_price_text, priceText);
			}
			simpleSetTextView((TextView) view, priceText);
			break;
		case R.id.descText:
			simpleSetTextView((TextView) view, searchResult.Introduction);
			break;
		}

	}

}
