/*
 * Fragment typed on a list of MoreMenu entries that loads no data and adds no views of its own.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;
import com.priritra.view.menu.more.MoreMenu;

import java.util.List;

public class MeberInfoFragment extends BaseFragment<List<MoreMenu>> {

	@Override
	public List<MoreMenu> onLoadData() {
		// Gives back null, not an empty list, as the loaded entry.
		return null;
	}

	/**
	 * The empty body leaves the root view unchanged.
	 */
	@Override
	public void onLoadFragmentChildren(View rootView, LayoutInflater inflater, List<MoreMenu> entry) {

	}

}
