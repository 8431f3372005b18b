/*
 * Bundles what a web page screen needs: a title, the content string, and two flags that control
 * showing progress and allowing built-in zoom.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class WebData extends AbModel {

	/**
	 * 用于传递web页面 数据显示
	 */
	private static final long serialVersionUID = 1L;
	public String title;
	public String data;
	public boolean isUseProgress;
	public boolean isBuiltInZoom;
	
	public String getData() {
		return data;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Boolean getters follow the isX form, while setters drop the is prefix; for example,
	 * setBuiltInZoom writes isBuiltInZoom.
	 */
	public boolean isBuiltInZoom() {
		return isBuiltInZoom;
	}
	public boolean isUseProgress() {
		return isUseProgress;
	}
	public void setBuiltInZoom(boolean isBuiltInZoom) {
		this.isBuiltInZoom = isBuiltInZoom;
	}
	public void setData(String data) {
		this.data = data;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUseProgress(boolean isUseProgress) {
		this.isUseProgress = isUseProgress;
	}
	@Override
	public String toString() {
		// Prints data in full, so a large page body yields a long string.
		return "WebData [title=" + title + ", data=" + data
				+ ", isUseProgress=" + isUseProgress + ", isBuiltInZoom="
				+ isBuiltInZoom + "]";
	}
	
	
	
}
