package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class CommentData extends AbModel {

	private static final long serialVersionUID = 1L;

	public int dataId; // id值
	public int requestType; // 请求值类型 请求端口 2为新闻 3为Weibo 6本地广告

}
