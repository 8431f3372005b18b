/*
 * Holds the views of a goods detail screen: name, original and discounted prices, shop logo, name
 * and phone text, and two WebViews for detail and purchase notes. The findViewById override fills
 * each public field from the given root view by resource id, so the fields stay null until it
 * runs.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class GoodsDetailHolder extends BaseViewHolder {
    public TextView goodsName;//商品名
    public TextView goodsPrices;//商品价格(划掉的)
    public TextView goodsOfferPrices;//商品优惠后价格
    public ImageView shopLogo;//店家logo
    public TextView shopName;//店家名称
    public TextView shopPhoneCall;//店家打入电话
    public WebView goodsDetail;//商品详情
    public WebView goodsBuyNote;//商品购买须知

    @Override
    public void findViewById(View view) {
        goodsName = (TextView) view.findViewById(R.id.goodsName);
        goodsPrices = (TextView) view.findViewById(R.id.goodsPrices);
        goodsOfferPrices = (TextView) view.findViewById(R.id.goodsOfferPrices);
        // OR-ing keeps the paint's existing flags and only adds strike-through to the original
        // price; this must follow the goodsPrices lookup, or it dereferences null.
        goodsPrices.getPaint().setFlags(goodsPrices.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        shopLogo = (ImageView) view.findViewById(R.id.shopLogo);
        shopName = (TextView) view.findViewById(R.id.shopName);
        shopPhoneCall = (TextView) view.findViewById(R.id.shopPhoneCall);
        goodsDetail = (WebView) view.findViewById(R.id.goodsDetail);
        goodsBuyNote = (WebView) view.findViewById(R.id.goodsBuyNote);
    }
}
