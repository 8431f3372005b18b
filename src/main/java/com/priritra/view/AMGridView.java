/*
 * Grid that asks for the full height of all its rows, so every item shows at once inside a
 * scrolling parent.
 */
package com.priritra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在滚动容器中展开全部条目的GridView
 */
public class AMGridView extends GridView {

	public AMGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, since its top two
		// bits carry the mode; AT_MOST with it lets the grid take as much height as its rows need.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
