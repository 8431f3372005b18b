/*
 * Holds one menu entry's id, drawable id, display name, tag and menu type, along with the Context
 * it was built from. The two-argument constructor copies each value from the given MenuType, while
 * the one-argument constructor stores only the context and leaves the rest at defaults for the
 * setters to fill.
 */
package com.priritra.view.menu.base;

import android.content.Context;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces.IContextGetter;
import com.priritra.view.menu.factory.AbMenuFactory;

import java.io.Serializable;

public class BaseMenuParams implements Serializable,IContextGetter<BaseFragmentActivity>{
	
	private static final long serialVersionUID = 1L;
	
	private int id;
	private int drawableId;
	private String name;
	private Object tag;
	private Context context;
	private AbMenuFactory.MenuType type;
	
	public BaseMenuParams(Context context){
		this.context = context;
	}
	
	public BaseMenuParams(Context context,AbMenuFactory.MenuType type){
		this.context = context;
		// The type must be non-null, since every following line calls a method on it; the name is
		// resolved against the supplied context.
		this.setType(type);
		this.setId(type.obtainId());
		this.setName(type.obtainName(context));
		this.setTag(type.obtainTag());
		this.setDrawableId(type.obtainDrawableId());
	}
	
	public void setDrawableId(int drawableId){
		this.drawableId = drawableId;
	}
	
	public int getDrawableId(){
		return drawableId;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public int getId(){
		return id;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
	
	public void setTag(Object tag){
		this.tag = tag;
	}
	
	public Object getTag(){
		return tag;
	}
	
	@Override
	public BaseFragmentActivity getActivityContext() {
		// The stored Context is cast on every call, so a context that is not a
		// BaseFragmentActivity throws ClassCastException here.
		return (BaseFragmentActivity)context;
	}

	public AbMenuFactory.MenuType getType() {
		return type;
	}

	public void setType(AbMenuFactory.MenuType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "BaseMenuParams [id=" + id + ", drawableId=" + drawableId
				+ ", name=" + name + ", tag=" + tag + ", context=" + context
				+ ", type=" + type + "]";
	}
	

}
