package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.xml;

/**
 * Pull 解析回调
 */
public interface SimpleXmlPullParseListener {

	/**
	 * 开始标签
	 */
	void startElement(String tagName, XmlPullAttributes attribute);

	/**
	 * 标签内的文本
	 */
	void character(String text);

	/**
	 * 结束标签
	 */
	void endElement(String tagName);
}
