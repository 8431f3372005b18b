package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * Model, 继承自 BaseModel ,是一条微博的数据对象
 * 
 */
public class Weibo extends BaseModel{

	private static final long serialVersionUID = 1L;
	public  int WeiBoId;//数据id
	public String WeiBoContent;//数据内容
	public String WeiBoSource;//来自那个手机
	public String WeiBoURL;//数据url
	public String WeiBoImg;//数据标题图片
	public String WeiBoImage;//gif图片
	public long WeiBoAddTime;
	public long WeiBoIsDisTop;
	/**
	 * @return the weiBoId
	 */
	public int getWeiBoId() {
		return WeiBoId;
	}
	/**
	 * @return the weiBoContent
	 */
	public String getWeiBoContent() {
		return WeiBoContent;
	}
	/**
	 * @return the weiBoSource
	 */
	public String getWeiBoSource() {
		return WeiBoSource;
	}
	/**
	 * @return the weiBoURL
	 */
	public String getWeiBoURL() {
		return WeiBoURL;
	}
	/**
	 * @return the weiBoImg
	 */
	public String getWeiBoImg() {
		return WeiBoImg;
	}
	/**
	 * @return the weiBoImage
	 */
	public String getWeiBoImage() {
		return WeiBoImage;
	}
	/**
	 * @return the weiBoAddTime
	 */
	public long getWeiBoAddTime() {
		return WeiBoAddTime;
	}
	/**
	 * @return the weiBoIsDisTop
	 */
	public long getWeiBoIsDisTop() {
		return WeiBoIsDisTop;
	}
	/**
	 * @param weiBoId the weiBoId to set
	 */
	public void setWeiBoId(int weiBoId) {
		WeiBoId = weiBoId;
	}
	/**
	 * @param weiBoContent the weiBoContent to set
	 */
	public void setWeiBoContent(String weiBoContent) {
		WeiBoContent = weiBoContent;
	}
	/**
	 * @param weiBoSource the weiBoSource to set
	 */
	public void setWeiBoSource(String weiBoSource) {
		WeiBoSource = weiBoSource;
	}
	/**
	 * @param weiBoURL the weiBoURL to set
	 */
	public void setWeiBoURL(String weiBoURL) {
		WeiBoURL = weiBoURL;
	}
	/**
	 * @param weiBoImg the weiBoImg to set
	 */
	public void setWeiBoImg(String weiBoImg) {
		WeiBoImg = weiBoImg;
	}
	/**
	 * @param weiBoImage the weiBoImage to set
	 */
	public void setWeiBoImage(String weiBoImage) {
		WeiBoImage = weiBoImage;
	}
	/**
	 * @param weiBoAddTime the weiBoAddTime to set
	 */
	public void setWeiBoAddTime(long weiBoAddTime) {
		WeiBoAddTime = weiBoAddTime;
	}
	/**
	 * @param weiBoIsDisTop the weiBoIsDisTop to set
	 */
	public void setWeiBoIsDisTop(long weiBoIsDisTop) {
		WeiBoIsDisTop = weiBoIsDisTop;
	}

}
