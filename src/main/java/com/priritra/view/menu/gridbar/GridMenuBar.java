/*
 * Shows menu models in a grid view inflated from a fixed layout, with the column count chosen on
 * each call. bindView looks up the grid and registers this bar as its item click listener. That
 * must happen before addGridMenus, because the grid field is assigned only in bindView. Each
 * addGridMenus call rebuilds the backing list and installs a fresh adapter.
 */
package com.priritra.view.menu.gridbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BaseTypeMenuModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.AMGridView;
import com.priritra.view.menu.base.BaseMenuBar;
import com.viewpagerindicator.R;

import java.util.ArrayList;
import java.util.List;

public class GridMenuBar<T extends BaseTypeMenuModel> extends BaseMenuBar {

    private static final int DEFAULT_GRID_COUNT = 2;

    private AMGridView menuGrid;

    private GridMenuAdapter adapter;
    
    // 网格按钮信息
    private List<BaseTypeMenuModel> mGridMenus = new ArrayList<BaseTypeMenuModel>();

    public GridMenuBar(Context context) {
        super(context, R.layout.model8_grid_bar_layout);
    }

    public GridMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.model8_grid_bar_layout);
    }

    public void addGridMenus(List<T> menus, int countNumber) {

        // Clearing matters for the placeholder branch, which appends to the existing list; the
        // other branch replaces the list outright.
        mGridMenus.clear();

        menuGrid.setNumColumns(countNumber);

        if (CommonUtils.isEmpty(menus)) {

            // 无数据时填充占位菜单
            int gridCount = countNumber * DEFAULT_GRID_COUNT;
            for (int i = 0; i < gridCount; i++) {

                BaseTypeMenuModel menuModel = new BaseTypeMenuModel();

                menuModel.setTypeName(getContext().getString(R.string.grid_menu_not_types_name));

                mGridMenus.add(menuModel);
            }
        } else {
            // Copies the caller's list, so later changes to it do not reach the grid unless this
            // method is called again.
            mGridMenus = new ArrayList<BaseTypeMenuModel>(menus);
        }

        // A new adapter is created on every call, so the grid always shows the list built just
        // above and not an older one.
        adapter = new GridMenuAdapter(getContext(), mGridMenus, R.layout.model8_grid_menu_layout);

        menuGrid.setAdapter(adapter);
    }

    @Override
    public View bindView(View parentView) {
        menuGrid = (AMGridView) parentView.findViewById(R.id.menuGrid);
        menuGrid.setOnItemClickListener(this);
        return parentView;
    }

}
