/*
 * A ScrollView whose constructors and touch interception all pass straight to ScrollView, so it
 * scrolls and intercepts exactly as a stock ScrollView does.
 */
package com.priritra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class UnInterceptScrollView extends ScrollView {

	public UnInterceptScrollView(Context context) {
		super(context);
	}

	public UnInterceptScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public UnInterceptScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Returns the ScrollView decision unchanged for every event.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
}
