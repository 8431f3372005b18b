/*
 * Builds a bottom navigation bar of radio buttons from a list of menus, one button per menu.
 * bindView must run before addBottomMenu, because it finds the RadioGroup and registers this bar
 * as the group's checked-change listener, and addBottomMenu adds its buttons to that group.
 * addBottomMenu also records each menu's type-to-tag pair in a map, so callers can find a button
 * later by type, id or tag. setCheckedMain then selects one button and attaches a click handler to
 * it.
 */
package com.priritra.view.menu.bottombar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.menu.base.BaseMenuBar;
import com.priritra.view.menu.factory.AbMenuFactory;
import com.viewpagerindicator.R;

import java.util.HashMap;
import java.util.List;

/**
 * setCompoundDrawablesRelativeWithIntrinsicBounds needs API 17, and this annotation hides lint's
 * warning about that call.
 */
@SuppressLint("NewApi")
public class AppModelBottomBar extends BaseMenuBar {

    public static final String TAG = AppModelBottomBar.class.getSimpleName();
    // 底部菜单容器
    private RadioGroup bottomMenuGroup;
    // 底部菜单列表
    private List<BottomMenu> bottomMenus;
    // 标签列表
    private HashMap<AbMenuFactory.MenuType, Object> tags = new HashMap<AbMenuFactory.MenuType, Object>();

    public AppModelBottomBar(Context context) {
        super(context, R.layout.model8_bottom_bar_layout);
    }

    public AppModelBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.model8_bottom_bar_layout);
    }

    private void inputTags(List<BottomMenu> menus) {
        for (BottomMenu bottomMenu : menus) {
            tags.put(bottomMenu.getParams().getType(), bottomMenu.getParams().getTag());
        }
    }

    public enum DrawableLocation {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * The list is kept by reference, so getBottomMenu and getBottomMenuCount read the caller's
     * list. Every menu's params must be a BottomMenuParams, or the cast inside the loop throws
     * ClassCastException.
     */
    public void addBottomMenu(List<BottomMenu> menus, int layoutMenuBar) {
        bottomMenus = menus;
        inputTags(bottomMenus);

        for (BottomMenu bottomMenu : menus) {
            // Inflating with the group as parent but attachToRoot false lets the button take
            // layout params from the RadioGroup. The explicit addView below then attaches it once.
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(layoutMenuBar,
                                                                                bottomMenuGroup,
                                                                                false);
            // This id is the one getRadioButton(int) searches for and the one reported by the
            // group's checked-change callback.
            radioButton.setId(bottomMenu.getParams().getId());
            radioButton.setText(bottomMenu.getParams().getName());
            radioButton.setTag(bottomMenu.getParams().getTag());
            setDrawableLocation(radioButton,
                                CommonUtils.obtainDrawable(getContext(),
                                                           bottomMenu.getParams().getDrawableId()),
                                ((BottomMenuParams) bottomMenu.getParams()).getDrawableLocation());
            bottomMenuGroup.addView(radioButton);

        }
    }

    @Override
    public View bindView(View parentView) {
        // The layout must contain a RadioGroup with id bottomMenuGroup. Without it, the next line
        // throws NullPointerException.
        bottomMenuGroup = (RadioGroup) parentView.findViewById(R.id.bottomMenuGroup);
        bottomMenuGroup.setOnCheckedChangeListener(this);
        return parentView;
    }

    /**
     * Position runs from 0 to getBottomMenuCount() minus 1. A position outside that range throws
     * IndexOutOfBoundsException.
     */
    public BottomMenu getBottomMenu(int position) {
        return bottomMenus.get(position);
    }

    public int getBottomMenuCount() {
        return bottomMenus.size();
    }

    /**
     * Returns null for a type that no added menu used.
     */
    public Object getBottomMenuTag(AbMenuFactory.MenuType menuType) {
        return tags.get(menuType);
    }

    public RadioButton getRadioButton(int id) {
        return (RadioButton) bottomMenuGroup.findViewById(id);
    }

    /**
     * findViewWithTag compares with equals and returns the first match, so buttons with equal tags
     * cannot be told apart.
     */
    public RadioButton getRadioButton(Object tag) {
        return (RadioButton) bottomMenuGroup.findViewWithTag(tag);
    }

    /**
     * Nothing happens when no button carries the tag. Checking the button makes the RadioGroup
     * notify its listener, which is this bar.
     */
    public void setCheckedMain(Object tag, View.OnClickListener onClick) {
        RadioButton radioButton = (RadioButton) bottomMenuGroup.findViewWithTag(tag);
        if (!CommonUtils.isEmpty(radioButton)) {
            radioButton.setOnClickListener(onClick);
            radioButton.setChecked(true);
        }
    }

    /**
     * The relative setter treats LEFT as start and RIGHT as end, so the two swap sides in
     * right-to-left layouts. A null location throws NullPointerException at the switch.
     */
    public void setDrawableLocation(RadioButton radioButton, Drawable drawable,
                                    DrawableLocation whereLocation) {
        switch (whereLocation) {
        case LEFT:
            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            break;
        case TOP:
            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
            break;
        case RIGHT:
            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            break;
        case BOTTOM:
            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            break;
        }
    }
}
