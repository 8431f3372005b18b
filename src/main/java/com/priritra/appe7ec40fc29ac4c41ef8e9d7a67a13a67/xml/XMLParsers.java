/*
 * Walks an XML string with Android's pull parser and reports start tags, text and end tags to the
 * listener in document order. setInput must come first. A parse or read error is logged and ends
 * the walk, so the listener may have seen only part of the document.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.xml;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Xml文件解析器
 */
public class XMLParsers {

	private static final String TAG = "XMLParsers";

	private String input;

	/**
	 * 设置要解析的 Xml 文本
	 */
	public void setInput(String input) {
		this.input = input;
	}

	/**
	 * 用 Pull 方式解析，逐个事件回调
	 */
	public void usePullParse(SimpleXmlPullParseListener listener) {
		XmlPullParser parser = Xml.newPullParser();
		try {
			// A null input makes StringReader throw NullPointerException, which these catch blocks
			// don't cover.
			parser.setInput(new StringReader(input));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					listener.startElement(parser.getName(), new XmlPullAttributes());
					break;
				// Whitespace between tags also arrives here as TEXT.
				case XmlPullParser.TEXT:
					listener.character(parser.getText());
					break;
				case XmlPullParser.END_TAG:
					listener.endElement(parser.getName());
					break;
				default:
					break;
				}
				// next() skips comments and processing instructions, so only the three cases above
				// reach the listener.
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			Log.e(TAG, "Xml 解析失败", e);
		} catch (IOException e) {
			Log.e(TAG, "Xml 读取失败", e);
		}
	}
}
