/*
 * Video list entry whose public field names match JSON keys for JSONReflecter. video_createDate is
 * read with getLong and stays 0 when the key is missing or null.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * 视频列表项
 */
public class Video extends BaseModel {
	private static final long serialVersionUID = 1L;

	public String video_name;// 标题
	public String video_desc;// 简介
	public long video_createDate;// 发布时间
	public String video_picture;// 图片地址
	public String video_androidUrl;// 安卓播放地址

	public String getVideo_name() {
		return video_name;
	}
	public String getVideo_desc() {
		return video_desc;
	}
	public long getVideo_createDate() {
		return video_createDate;
	}
	public String getVideo_picture() {
		return video_picture;
	}
	public String getVideo_androidUrl() {
		return video_androidUrl;
	}
}
