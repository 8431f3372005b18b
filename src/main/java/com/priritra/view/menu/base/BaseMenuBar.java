/*
 * Base for bar layouts: construction inflates the given layout resource, hands it to the
 * subclass's bindView and adds the view bindView returns. The bar itself acts as click, radio
 * check-change and list item-click listener, and forwards each event to the matching callback set
 * through its setters; an event with no callback set is dropped.
 */
package com.priritra.view.menu.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public abstract class BaseMenuBar extends LinearLayout implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

	private LayoutInflater inflater;  //用于导入布局
	private View rootView;  //主布局
	private OnTopBarListener onTopBarListener;
	private OnBottomBarListener onBottomBarListener;
	public interface OnTopBarListener {
		public void onChildrenClick(View v);
	}
	public interface OnBottomBarListener {
		public void onChildrenChanged(RadioGroup rg, int checkid);
	}
	
	private OnTypeBarListener onTypeBarListener;
	
	public interface OnTypeBarListener {
		public void onChildrenItemClick(AdapterView<?> parent, View view,
				int position, long id);
	}
	
	public BaseMenuBar(Context context, int layout) {
		super(context);
		this.initView(context, layout);
	}

	public BaseMenuBar(Context context, AttributeSet attrs, int layout) {
		super(context, attrs);
		this.initView(context, layout);
	}

	/**
	 * Runs inside the superclass constructor chain, before a subclass's own fields are
	 * initialized; the returned view is what gets added to this bar.
	 */
	public abstract View bindView(View rootView);
	
	public void initView(Context context, int layout) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// In the layout editor preview nothing is inflated, rootView stays null and bindView is
		// not called.
		if (this.isInEditMode()) {
			return;
		}
		// Not attached here, so the view bindView returns is the only one added.
		rootView = inflater.inflate(layout, this, false);
		this.addView(this.bindView(rootView));
	}

	/**
	 * The tag lets onChildrenClick tell children apart; registering this bar as click listener
	 * routes their clicks to onTopBarListener.
	 */
	protected void addChildrenView(ViewGroup group, View child, Object tag) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		child.setTag(tag);
		child.setOnClickListener(this);
		group.addView(child, params);
	}

	
	public OnTopBarListener getOnTopBarListener() {
		return onTopBarListener;
	}
	
	public OnBottomBarListener getOnBottomBarListener() {
		return onBottomBarListener;
	}
	
	public OnTypeBarListener getOnTypeBarListener() {
		return onTypeBarListener;
	}
	
	public LayoutInflater getLayoutInflater() {
		return inflater;
	}

	/**
	 * Unlike View.getRootView, returns the inflated layout, or null in edit mode.
	 */
	@Override
	public View getRootView() {
		return rootView;
	}

	//设置监听器
	public void setOnTypeBarListener(OnTypeBarListener listener){
		this.onTypeBarListener = listener;
	}
	
	public void setOnTitleBarListener(OnTopBarListener listener){
		// Null is ignored, so once set this listener cannot be cleared here, unlike
		// setOnTypeBarListener.
		if(listener!=null)
		this.onTopBarListener = listener;
	}
	
	public void setOnBottomBarListener(OnBottomBarListener listener) {
		if(listener!=null)
		this.onBottomBarListener = listener;
	}
	//触发监听器
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Reached only if a subclass registers this bar on a RadioGroup.
			if(onBottomBarListener!=null)
			onBottomBarListener.onChildrenChanged(group, checkedId);
		}

		@Override
		public void onClick(View v) {
			if(onTopBarListener!=null)
			onTopBarListener.onChildrenClick(v);
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {	
		  if(onTypeBarListener!=null)	
			onTypeBarListener.onChildrenItemClick(parent, view, position, id);
		}
		
}
