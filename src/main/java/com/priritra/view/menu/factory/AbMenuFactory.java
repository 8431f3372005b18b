/*
 * Defines a generic factory contract that turns a menu type into some result for a given Context,
 * plus an enum catalogue of the menu entries that can be built. Each enum constant bundles an id
 * taken from the bottom-bar or more-menu factory constants, a string resource for its label, a
 * drawable resource, a tag and the side of the label where the drawable sits. Bottom-bar entries
 * place the icon on top, and more-menu entries place it on the left. Callers read these values
 * through the obtain accessors, and the label text is resolved against a Context only when asked
 * for.
 */
package com.priritra.view.menu.factory;

import android.content.Context;

import com.priritra.view.menu.bottombar.AppModelBottomBar.DrawableLocation;
import com.priritra.view.menu.bottombar.BottomMenuFactory;
import com.priritra.view.menu.more.MoreMenuFactory;
import com.viewpagerindicator.R;

public abstract class AbMenuFactory<Type, Result> {

    /**
     * Subclasses build the Result for one Type; the Context is passed in so resources, such as the
     * enum's labels, can be resolved during creation.
     */
    public abstract Result createMenu(Context context, Type type);

    public enum MenuType {

        // for bottom menu
        INDEX(BottomMenuFactory.INDEX_ID, R.string.bottom_menu_index, R.drawable.selector_bottom_menu_home, R.string.bottom_menu_index_tag,
                 DrawableLocation.TOP),
        NEARBY(BottomMenuFactory.NEARBY_ID, R.string.bottom_menu_nearby, R.drawable.selector_bottom_menu_location, R.string.bottom_menu_nearby,
                   DrawableLocation.TOP),
        SHOPS(BottomMenuFactory.SHOPS_ID, R.string.bottom_menu_shops, R.drawable.selector_bottom_menu_weibo, R.string.bottom_menu_weibo_tag,
                  DrawableLocation.TOP),
        VEDIO(BottomMenuFactory.VEDIO_ID, R.string.bottom_menu_vedio, R.drawable.selector_bottom_menu_vedio, R.string.bottom_menu_vedio_tag,
                  DrawableLocation.TOP),
        MORE(BottomMenuFactory.MORE_ID, R.string.bottom_menu_more, R.drawable.selector_bottom_menu_more, R.string.bottom_menu_more_tag, DrawableLocation.TOP),
        // for more menu
        MORE_LOGIN(MoreMenuFactory.MORE_LOGIN_ID, R.string.more_menu_login, R.drawable.more_drawable_login, R.string.more_menu_login_tag, DrawableLocation.LEFT),
        MORE_ORDER(MoreMenuFactory.MORE_ORDER_ID, R.string.more_menu_order, R.drawable.more_drawable_order, R.string.more_menu_order_tag, DrawableLocation.LEFT),
        MORE_RECOMMEND(MoreMenuFactory.MORE_RECOMMEND_ID, R.string.more_menu_recommend, R.drawable.app_recommend_drawable, R.string.more_menu_recommend_tag, DrawableLocation.LEFT),
        MORE_NEARBY_SEARCH(MoreMenuFactory.MORE_NEARBY_SEARCH_ID, R.string.more_menu_nearby_search, R.drawable.more_drawable_nearby_search, R.string.more_menu_nearby_search_tag,
                               DrawableLocation.LEFT),
        MORE_CODE_SCAN(MoreMenuFactory.MORE_CODE_SCAN_ID, R.string.more_menu_zxing, R.drawable.more_drawable_code_scan, R.string.more_menu_zxing_tag, DrawableLocation.LEFT),
        MORE_CODE_APP(MoreMenuFactory.MORE_CODE_APP_ID, R.string.more_menu_zxing_app, R.drawable.more_drawable_code_app, R.string.more_menu_zxing_app_tag, DrawableLocation.LEFT),
        MORE_ABOUT_US(MoreMenuFactory.MORE_ABOUT_US_ID, R.string.more_menu_about_us, R.drawable.more_drawable_about_us, R.string.more_menu_about_us_tag, DrawableLocation.LEFT),
        MORE_SHOP_CART(MoreMenuFactory.SHOP_CART_ID, R.string.shoppingcart, R.drawable.more_drawable_shop_cart, R.string.more_menu_shop_tag, DrawableLocation.LEFT);

        private int id;
        private int resId;
        private int drawableId;
        /**
         * Although typed as Object, every constant passes a string resource id here, so this holds
         * a boxed Integer rather than the resolved text.
         */
        private Object tag;
        private DrawableLocation location;

        MenuType(int id, int resId, int drawableId, Object tag, DrawableLocation location) {
            this.id = id;
            this.resId = resId;
            this.drawableId = drawableId;
            this.tag = tag;
            this.location = location;

        }

        public int obtainDrawableId() {
            return drawableId;
        }

        public DrawableLocation obtainDrawableLocation() {
            return location;
        }

        public int obtainId() {
            return id;
        }

        /**
         * Looks the label up at call time, so the text follows the given Context's current locale
         * and configuration; the enum itself stores only the resource id.
         */
        public String obtainName(Context context) {
            return context.getString(resId);
        }

        /**
         * Returns the boxed resource id exactly as stored; callers that need text must resolve it
         * themselves, for example with Context.getString on the Integer value.
         */
        public Object obtainTag() {
            return tag;
        }
    }
}
